package com.weltaren;

/** Stand-in for the Weltaren ad SDK's listener that init registers (the SDK can't be had). */
public interface WeltarenEventListener {

	void onShowOffers();

	void onCloseOffers();

	void onShowPopup();

	void onClosePopup();

	void onInitialized();

	void onError(WeltarenError error);
}
