package com.weltaren;

/** Stand-in for the Weltaren ad SDK's errors. */
public enum WeltarenError {
	INVALID_APP_ID, NO_AD_AVAILABLE, INVALID_SPONSORED_BY
}
