package com.weltaren.model;

/** Stand-in for the Weltaren ad SDK's popup ad types. */
public enum WeltarenAdType {
	STANDARD, VIDEO, INTERSTITIAL;

	public static WeltarenAdType fromOrdinal(int ordinal) {
		return values()[ordinal];
	}
}
