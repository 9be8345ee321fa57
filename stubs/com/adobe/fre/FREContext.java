package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AIR runtime's FREContext (the runtime can't be had). Status events are kept in
 * order, code and level, for the host to read, as AIR queues them for ActionScript.
 */
public abstract class FREContext {

	private final List<String[]> statusEvents = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/** No Activity here: nothing outside an Android app hands one in. */
	public Activity getActivity() {
		return null;
	}

	/**
	 * Only records the event here; AIR delivers it to ActionScript as a StatusEvent.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		statusEvents.add(new String[] { code, level });
	}

	public List<String[]> getStatusEvents() {
		return statusEvents;
	}
}
