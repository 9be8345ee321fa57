package com.weltaren;

import com.weltaren.model.WeltarenSponsoredBy;

/** Stand-in for the Weltaren ad SDK's listener that getSponsoredBy answers. */
public interface WeltarenSponsoredByListener {

	void onSponsoredByRetrieved(WeltarenSponsoredBy sponsoredBy);

	void onError(WeltarenError error);
}
