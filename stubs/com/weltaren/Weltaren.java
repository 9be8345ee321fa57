package com.weltaren;

import android.app.Activity;

import com.weltaren.model.WeltarenAdType;
import com.weltaren.model.WeltarenSponsoredBy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

/**
 * Stand-in for the Weltaren ad SDK, an ad service that can't be had. It answers from the small ad
 * inventory in inventory.json beside it: per app id, the user's points, the number of offers, the
 * number of popups per ad type and one sponsored-by entry. An ad is shown by reporting it shown,
 * then closed.
 */
public class Weltaren {

	private static final String VERSION = "weltaren-stand-in-1.0.0";

	public static boolean staging;
	public static boolean verbose;

	private static final JSONObject inventory = readInventory();
	private static WeltarenEventListener eventListener;

	public static String getVersion() {
		return VERSION;
	}

	public static void init(Activity activity, WeltarenEventListener listener) {
		eventListener = listener;
		listener.onInitialized();
	}

	public static void showOffers(Activity activity, String appId, String adspaceId, String customParams, String usrStat, String level) {
		JSONObject app = inventory.optJSONObject(appId);
		show(app, app != null && app.optInt("offers") > 0, true);
	}

	public static void showPopup(Activity activity, String env, String appId, String adspaceId, String customParams, String usrStat, String level, WeltarenAdType adType) {
		JSONObject app = inventory.optJSONObject(appId);
		show(app, app != null && popups(app, adType) > 0, false);
	}

	public static void showNonIncentivisedPopup(Activity activity, String env, String appId, String adspaceId, String customParams, String usrStat, String level, WeltarenAdType adType) {
		showPopup(activity, env, appId, adspaceId, customParams, usrStat, level, adType);
	}

	public static void showSponsoredBy(Activity activity, String appId, String adspaceId, String customParams, String usrStat, String level, WeltarenSponsoredBy sponsoredBy) {
		JSONObject app = inventory.optJSONObject(appId);
		if (sponsoredBy == null) {
			eventListener.onError(WeltarenError.INVALID_SPONSORED_BY);
		} else {
			show(app, app != null && app.has("sponsoredBy"), false);
		}
	}

	public static void countOffers(Activity activity, String appId, String adspaceId, String customParams, String usrStat, String level, WeltarenCountListener listener) {
		JSONObject app = inventory.optJSONObject(appId);
		if (app == null) {
			listener.onError(WeltarenError.INVALID_APP_ID);
		} else {
			listener.onOffersCount(app.optInt("offers"));
		}
	}

	public static void countPopups(Activity activity, WeltarenAdType adType, String appId, String adspaceId, String customParams, String usrStat, String level, WeltarenCountListener listener) {
		JSONObject app = inventory.optJSONObject(appId);
		if (app == null) {
			listener.onError(WeltarenError.INVALID_APP_ID);
		} else {
			listener.onPopupCount(popups(app, adType));
		}
	}

	public static void getPoints(Activity activity, String appId, String adspaceId, String level, WeltarenGetPointsListener listener) {
		JSONObject app = inventory.optJSONObject(appId);
		if (app == null) {
			listener.onError(WeltarenError.INVALID_APP_ID);
		} else {
			listener.onPointsRetrieved(app.optDouble("points"));
		}
	}

	public static void getSponsoredBy(Activity activity, String appId, String adspaceId, String customParams, String usrStat, String level, WeltarenSponsoredByListener listener, boolean showDefault) {
		JSONObject app = inventory.optJSONObject(appId);
		JSONObject entry = app == null ? null : app.optJSONObject("sponsoredBy");
		if (app == null) {
			listener.onError(WeltarenError.INVALID_APP_ID);
		} else if (entry == null) {
			listener.onError(WeltarenError.NO_AD_AVAILABLE);
		} else {
			WeltarenSponsoredBy sponsoredBy = new WeltarenSponsoredBy(entry.optString("imageUrl"), entry.optString("clickUrl"), entry.optString("tokenName"),
					entry.optString("brandName"), entry.optDouble("tokenAmount"), WeltarenAdType.valueOf(entry.optString("adType")), entry.optInt("adId"), null);
			listener.onSponsoredByRetrieved(sponsoredBy);
			if (showDefault) {
				showSponsoredBy(activity, appId, adspaceId, customParams, usrStat, level, sponsoredBy);
			}
		}
	}

	private static int popups(JSONObject app, WeltarenAdType adType) {
		return app.optJSONObject("popups").optInt(adType.name());
	}

	/** Reports the ad shown and closed, or why there is none to show. */
	private static void show(JSONObject app, boolean available, boolean offers) {
		if (app == null) {
			eventListener.onError(WeltarenError.INVALID_APP_ID);
		} else if (!available) {
			eventListener.onError(WeltarenError.NO_AD_AVAILABLE);
		} else if (offers) {
			eventListener.onShowOffers();
			eventListener.onCloseOffers();
		} else {
			eventListener.onShowPopup();
			eventListener.onClosePopup();
		}
	}

	private static JSONObject readInventory() {
		Scanner scanner = new Scanner(Weltaren.class.getResourceAsStream("inventory.json"), "UTF-8");
		try {
			return new JSONObject(scanner.useDelimiter("\\A").next());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		} finally {
			scanner.close();
		}
	}
}
