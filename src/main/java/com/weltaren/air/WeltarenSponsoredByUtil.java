/*
 * Turns a WeltarenSponsoredBy into a flat JSON object of seven keys and rebuilds one from that
 * text, so the object can travel to ActionScript and come back in showSponsoredBy. Both directions
 * catch JSONException, print it and signal failure with an empty string or null rather than
 * throwing.
 */
package com.weltaren.air;

import com.weltaren.model.WeltarenAdType;
import com.weltaren.model.WeltarenSponsoredBy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries a WeltarenSponsoredBy across the AIR boundary as a JSON string. Keys must stay identical in
 * both methods.
 */
class WeltarenSponsoredByUtil {

	public static final String JSON_KEY_IMAGE_URL = "sby_key_img_url";
	public static final String JSON_KEY_CLICK_URL = "sby_key_click_url";
	public static final String JSON_KEY_TOKEN_NAME = "sby_key_token_name";
	public static final String JSON_KEY_BRAND_NAME = "sby_key_brand_name";
	public static final String JSON_KEY_CREDIT_AMOUNT = "sby_key_credit_amount";
	public static final String JSON_KEY_AD_TYPE = "sby_key_ad_type";
	public static final String JSON_KEY_AD_ID = "sby_key_ad_id";

	/**
	 * Returns "" if any put fails. The ad type is stored as its ordinal, so reordering WeltarenAdType
	 * changes what an older string inflates to.
	 */
	public static String deflateSponsoredByObj(WeltarenSponsoredBy sByObj) {
		JSONObject sbyJson = new JSONObject();
		try {
			sbyJson.put(JSON_KEY_IMAGE_URL, sByObj.getImageUrl());
			sbyJson.put(JSON_KEY_CLICK_URL, sByObj.getClickUrl());
			sbyJson.put(JSON_KEY_TOKEN_NAME, sByObj.getTokenName());
			sbyJson.put(JSON_KEY_BRAND_NAME, sByObj.getBrandName());
			// getTokenAmount is stored under the credit-amount key and read back with getDouble,
			// so it round-trips as a double.
			sbyJson.put(JSON_KEY_CREDIT_AMOUNT, sByObj.getTokenAmount());
			sbyJson.put(JSON_KEY_AD_TYPE, sByObj.getAdType().ordinal());
			sbyJson.put(JSON_KEY_AD_ID, sByObj.getAdid());
			return sbyJson.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public static WeltarenSponsoredBy inflateSponsoredByObj(String sponsoredByObj) {
		try {
			// Any missing key or wrong-typed value makes a get call throw JSONException, so one
			// absent field yields null for the whole object; the empty string from a failed
			// deflate also yields null, since it is not valid JSON.
			JSONObject jo = new JSONObject(sponsoredByObj);
			String imageUrl = jo.getString(JSON_KEY_IMAGE_URL);
			String clickUrl = jo.getString(JSON_KEY_CLICK_URL);
			String tokenName = jo.getString(JSON_KEY_TOKEN_NAME);
			String brandName = jo.getString(JSON_KEY_BRAND_NAME);
			double creditAmount = jo.getDouble(JSON_KEY_CREDIT_AMOUNT);
			int adTypeOrdinal = jo.getInt(JSON_KEY_AD_TYPE);
			// The ordinal is mapped back through fromOrdinal, the same path used for ad type
			// arguments in WeltarenAirContext.
			WeltarenAdType adType = WeltarenAdType.fromOrdinal(adTypeOrdinal);
			int adId = jo.getInt(JSON_KEY_AD_ID);
			// The eighth constructor argument has no JSON key and is always null after inflation.
			return new WeltarenSponsoredBy(imageUrl, clickUrl, tokenName, brandName, creditAmount, adType, adId, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}	
}
