package com.weltaren;

/** Stand-in for the Weltaren ad SDK's listener of offer and popup counts. */
public interface WeltarenCountListener {

	void onPopupCount(int count);

	void onOffersCount(int count);

	void onError(WeltarenError error);
}
