/*
 * Keeps no state: initialize and dispose do nothing, and every createContext call gives a new
 * WeltarenAirContext whatever the type.
 */
package com.weltaren.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/** The class that the AIR runtime starts the extension with, as extension.xml names it. */
public class WeltarenAirExtension implements FREExtension {

	public void initialize() {
	}

	public FREContext createContext(String contextType) {
		return new WeltarenAirContext();
	}

	public void dispose() {
	}
}
