package com.weltaren;

/** Stand-in for the Weltaren ad SDK's listener of the user's points. */
public interface WeltarenGetPointsListener {

	void onPointsRetrieved(double points);

	void onError(WeltarenError error);
}
