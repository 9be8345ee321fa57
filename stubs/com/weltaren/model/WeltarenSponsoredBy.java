package com.weltaren.model;

import android.graphics.Bitmap;

/** Stand-in for the Weltaren ad SDK's sponsored-by banner. */
public class WeltarenSponsoredBy {

	private final String imageUrl;
	private final String clickUrl;
	private final String tokenName;
	private final String brandName;
	private final double tokenAmount;
	private final WeltarenAdType adType;
	private final int adid;
	private final Bitmap image;

	public WeltarenSponsoredBy(String imageUrl, String clickUrl, String tokenName, String brandName, double tokenAmount, WeltarenAdType adType, int adid, Bitmap image) {
		this.imageUrl = imageUrl;
		this.clickUrl = clickUrl;
		this.tokenName = tokenName;
		this.brandName = brandName;
		this.tokenAmount = tokenAmount;
		this.adType = adType;
		this.adid = adid;
		this.image = image;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public String getTokenName() {
		return tokenName;
	}

	public String getBrandName() {
		return brandName;
	}

	public double getTokenAmount() {
		return tokenAmount;
	}

	public WeltarenAdType getAdType() {
		return adType;
	}

	public int getAdid() {
		return adid;
	}
}
