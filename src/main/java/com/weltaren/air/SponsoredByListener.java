/*
 * Turns the SDK's sponsored-by callbacks into status events on the FREContext it was built with,
 * so each instance answers one context. The event's level string carries the payload.
 */
package com.weltaren.air;

import com.adobe.fre.FREContext;
import com.weltaren.WeltarenError;
import com.weltaren.WeltarenSponsoredByListener;
import com.weltaren.model.WeltarenSponsoredBy;

/**
 * Answers one getSponsoredBy request through the context that made it: the banner as the JSON text
 * of WeltarenSponsoredByUtil, or the error's text.
 */
class SponsoredByListener implements WeltarenSponsoredByListener {

	private final FREContext context;

	SponsoredByListener(FREContext context) {
		this.context = context;
	}

	public void onSponsoredByRetrieved(WeltarenSponsoredBy sponsoredBy) {
		// The level holds the JSON, which the tests read back with inflateSponsoredByObj.
		context.dispatchStatusEventAsync(ListenerEventNames.SPONSORED_BY_EVENT_NAME_ON_READY, WeltarenSponsoredByUtil.deflateSponsoredByObj(sponsoredBy));
	}

	public void onError(WeltarenError error) {
		// The text is whatever WeltarenError.toString gives; for an enum without an override that
		// is the constant's name, such as NO_AD_AVAILABLE.
		context.dispatchStatusEventAsync(ListenerEventNames.SPONSORED_BY_EVENT_NAME_ON_ERROR, error.toString());
	}
}
