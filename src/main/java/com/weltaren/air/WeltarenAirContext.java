/*
 * Bridges an AIR native extension to the Weltaren SDK on Android. getFunctions maps each
 * ActionScript-callable name to a FunctionExecutor whose Performer reads positional FREObject
 * arguments, calls a static Weltaren method with the context's Activity, and returns either null
 * or a string. Results that arrive later come back through dispatchStatusEventAsync: the shared
 * listener field reports SDK lifecycle callbacks, while count, points and sponsored-by requests
 * each get their own listener. Staging and verbose flags live in static Weltaren fields, so they
 * are shared by every context in the process.
 */
package com.weltaren.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.weltaren.Weltaren;
import com.weltaren.WeltarenCountListener;
import com.weltaren.WeltarenError;
import com.weltaren.WeltarenEventListener;
import com.weltaren.WeltarenGetPointsListener;
import com.weltaren.model.WeltarenAdType;

import java.util.HashMap;
import java.util.Map;

public class WeltarenAirContext extends FREContext {

	private static final String AIR_PLUGIN_VERSION = "Air-Mercury-1.0.0";
	
	/**
	 * Passed to Weltaren.init; each lifecycle callback becomes a status event whose code is the
	 * callback name and whose level is empty, except errors, which carry the error constant's
	 * name.
	 */
	private WeltarenEventListener listener = new WeltarenEventListener() {

		public void onShowOffers() {
			dispatchStatusEventAsync("onShowOffers", "");
		}

		public void onCloseOffers() {
			dispatchStatusEventAsync("onCloseOffers", "");
		}

		public void onShowPopup() {
			dispatchStatusEventAsync("onShowPopup", "");
		}

		public void onClosePopup() {
			dispatchStatusEventAsync("onClosePopup", "");
		}

		public void onInitialized() {
			dispatchStatusEventAsync("onInitialized", "");
		}

		public void onError(WeltarenError error) {
			// name() gives the enum constant's declared name, while the count and points listeners
			// below use toString(), so the two can differ if WeltarenError overrides toString.
			dispatchStatusEventAsync("onError", error.name());
		}
	};

	/**
	 * Called by the AIR runtime to learn the native functions; a new map and new executors are
	 * built on every call, and each key is the name ActionScript uses when calling into the
	 * extension.
	 */
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("init", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				// The shared listener reaches the SDK only here, so lifecycle events depend on
				// this function having been called.
				Weltaren.init(getActivity(), listener);
				return null;
			}
		}));
		functionMap.put("showPopup", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				// env is never read from the arguments and is always passed as null.
				String env = null;
				// Arguments are positional: slots 0 and 2 are skipped and a null slot becomes a
				// null string; argv needs at least eight entries here, otherwise reading slot 7
				// throws ArrayIndexOutOfBoundsException.
				String appId = argv[1] == null ? null : argv[1].getAsString();
				String adspaceId = argv[3] == null ? null : argv[3].getAsString();
				String customParams = argv[4] == null ? null : argv[4].getAsString();
				String usrStat = argv[5] == null ? null : argv[5].getAsString();
				String level = argv[6] == null ? null : argv[6].getAsString();
				// A missing ad type falls back to ordinal 0, so a null slot 7 selects whatever
				// constant fromOrdinal maps 0 to.
				int adTypeOrdinal = argv[7] == null ? 0 : argv[7].getAsInt();
				Weltaren.showPopup(getActivity(), env, appId, adspaceId, customParams, usrStat, level, WeltarenAdType.fromOrdinal(adTypeOrdinal));
				return null;
			}
		}));
		functionMap.put("showOffers", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				// Same slots as showPopup for appId through level, but no ad type, so argv needs
				// at least seven entries.
				String appId = argv[1] == null ? null : argv[1].getAsString();
				String adspaceId = argv[3] == null ? null : argv[3].getAsString();
				String customParams = argv[4] == null ? null : argv[4].getAsString();
				String usrStat = argv[5] == null ? null : argv[5].getAsString();
				String level = argv[6] == null ? null : argv[6].getAsString();
				Weltaren.showOffers(getActivity(), appId, adspaceId, customParams, usrStat, level);
				return null;
			}
		}));
		// Returns null at once; the count arrives later as a status event, so ActionScript must
		// listen for the count event codes rather than use the return value.
		functionMap.put("getOffersCount", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				String appId = argv[1] == null ? null : argv[1].getAsString();
				String adspaceId = argv[3] == null ? null : argv[3].getAsString();
				String customParams = argv[4] == null ? null : argv[4].getAsString();
				String usrStat = argv[5] == null ? null : argv[5].getAsString();
				String level = argv[6] == null ? null : argv[6].getAsString();
				Weltaren.countOffers(getActivity(), appId, adspaceId, customParams, usrStat, level, new WeltarenCountListener() {

					// Offer counting reports only through onOffersCount, so a popup count here is
					// dropped.
					public void onPopupCount(int count) {
					}

					public void onOffersCount(int count) {
						// The level carries the count as decimal text, e.g. 12 becomes "12".
						dispatchStatusEventAsync(ListenerEventNames.COUNT_EVENT_ON_OFFERS_COUNT, "" + count);
					}

					public void onError(WeltarenError error) {
						dispatchStatusEventAsync(ListenerEventNames.COUNT_EVENT_ON_OFFERS_COUNT_ERROR, error.toString());
					}
				});
				return null;
			}
		}));
		functionMap.put("getPopupsCount", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				// The layout differs from showPopup: the ad type sits in slot 4 and customParams,
				// usrStat and level shift to slots 5 to 7, so callers must order arguments per
				// function.
				String appId = argv[1] == null ? null : argv[1].getAsString();
				String adspaceId = argv[3] == null ? null : argv[3].getAsString();
				String customParams = argv[5] == null ? null : argv[5].getAsString();
				String usrStat = argv[6] == null ? null : argv[6].getAsString();
				String level = argv[7] == null ? null : argv[7].getAsString();
				int adTypeOrdinal = argv[4] == null ? 0 : argv[4].getAsInt();
				Weltaren.countPopups(getActivity(), WeltarenAdType.fromOrdinal(adTypeOrdinal), appId, adspaceId, customParams, usrStat, level, new WeltarenCountListener() {

					public void onPopupCount(int count) {
						dispatchStatusEventAsync(ListenerEventNames.COUNT_EVENT_ON_POPUPS_COUNT, "" + count);
					}

					// Popup counting reports through onPopupCount; an offers count here is
					// ignored.
					public void onOffersCount(int count) {
					}

					public void onError(WeltarenError error) {
						dispatchStatusEventAsync(ListenerEventNames.COUNT_EVENT_ON_POPUPS_COUNT_ERROR, error.toString());
					}
				});
				return null;
			}
		}));
		functionMap.put("getPoints", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				// Only slots 1, 3 and 4 are read, with level in slot 4 rather than slot 6.
				String appId = argv[1] == null ? null : argv[1].getAsString();
				String adspaceId = argv[3] == null ? null : argv[3].getAsString();
				String level = argv[4] == null ? null : argv[4].getAsString();
				Weltaren.getPoints(getActivity(), appId, adspaceId, level, new WeltarenGetPointsListener() {
					
					public void onPointsRetrieved(double points) {
						// String.valueOf on a double yields text such as "12.0" for 12 points, so
						// the level needs number parsing on the ActionScript side.
						dispatchStatusEventAsync(ListenerEventNames.GET_POINTS_EVENT_ON_GET_POINTS, String.valueOf(points));
					}

					public void onError(WeltarenError error) {
						dispatchStatusEventAsync(ListenerEventNames.GET_POINTS_EVENT_ON_GET_POINTS_ERROR, error.toString());
					}
				});
				return null;
			}
		}));
		functionMap.put("showNonIncentivised", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				String env = null;
				// Uses the getPopupsCount slot layout, with the ad type in slot 4 rather than
				// showPopup's slot 7; env is again always null.
				String appId = argv[1] == null ? null : argv[1].getAsString();
				String adspaceId = argv[3] == null ? null : argv[3].getAsString();
				String customParams = argv[5] == null ? null : argv[5].getAsString();
				String usrStat = argv[6] == null ? null : argv[6].getAsString();
				String level = argv[7] == null ? null : argv[7].getAsString();
				int adTypeOrdinal = argv[4] == null ? 0 : argv[4].getAsInt();
				Weltaren.showNonIncentivisedPopup(getActivity(), env, appId, adspaceId, customParams, usrStat, level, WeltarenAdType.fromOrdinal(adTypeOrdinal));
				return null;
			}
		}));
		functionMap.put("getSponsoredBy", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				// Fetches sponsored-by data with showDefault false; the result is reported through
				// SponsoredByListener, not the return value.
				String appId = argv[1] == null ? null : argv[1].getAsString();
				String adspaceId = argv[3] == null ? null : argv[3].getAsString();
				String customParams = argv[4] == null ? null : argv[4].getAsString();
				String usrStat = argv[5] == null ? null : argv[5].getAsString();
				String level = argv[6] == null ? null : argv[6].getAsString();
				getSponsoredBy(appId, adspaceId, customParams, usrStat, level, false);
				
				return null;
			}
		}));
		functionMap.put("showSponsoredBy", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				String appId = argv[1] == null ? null : argv[1].getAsString();
				String adspaceId = argv[3] == null ? null : argv[3].getAsString();
				String customParams = argv[4] == null ? null : argv[4].getAsString();
				String usrStat = argv[5] == null ? null : argv[5].getAsString();
				String level = argv[6] == null ? null : argv[6].getAsString();
				// Slot 7 is expected to hold the JSON string written by deflateSponsoredByObj. If
				// it cannot be parsed, inflateSponsoredByObj returns null and that null is passed
				// on.
				String sponsoredByObj = argv[7] == null ? null : argv[7].getAsString();
				Weltaren.showSponsoredBy(getActivity(), appId, adspaceId, customParams, usrStat, level, WeltarenSponsoredByUtil.inflateSponsoredByObj(sponsoredByObj));
				return null;
			}
		}));
		functionMap.put("getAndShowSponsoredBy", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				String appId = argv[1] == null ? null : argv[1].getAsString();
				String adspaceId = argv[3] == null ? null : argv[3].getAsString();
				String customParams = argv[4] == null ? null : argv[4].getAsString();
				String usrStat = argv[5] == null ? null : argv[5].getAsString();
				String level = argv[6] == null ? null : argv[6].getAsString();
				// Same arguments as getSponsoredBy, differing only in passing showDefault true.
				getSponsoredBy(appId, adspaceId, customParams, usrStat, level, true);
				return null;
			}
		}));
		functionMap.put("setStaging", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				// argv[0] is not null-checked, so a call with no argument or a null value throws
				// inside perform; the flag is a static field, so it is shared by every context in
				// the process.
				Weltaren.staging = argv[0].getAsBool();
				return null;
			}
		}));
		functionMap.put("getStaging", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				// Rendered as the text "true" or "false".
				return String.valueOf(Weltaren.staging);
			}
		}));
		functionMap.put("setVerbose", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				// Same null rule and static scope as setStaging.
				Weltaren.verbose = argv[0].getAsBool();
				return null;
			}
		}));
		functionMap.put("getVerbose", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				return String.valueOf(Weltaren.verbose);
			}
		}));
		functionMap.put("getSDKVersion", new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				return Weltaren.getVersion();
			}
		}));
		return functionMap;
	}

	private void getSponsoredBy(String appId, String adspaceId, String customParams, String usrStat, String level, boolean showDefault) {
		// Both sponsored-by entry points end here; a new SponsoredByListener bound to this context
		// is created per request, so each request gets its own listener instance.
		Weltaren.getSponsoredBy(getActivity(), appId, adspaceId, customParams, usrStat, level, new SponsoredByListener(this), showDefault);
	}

	@Override
	public void dispose() {
		
	}
}
