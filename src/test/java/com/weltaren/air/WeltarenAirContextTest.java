/*
 * The tests expect what the inventory behind Weltaren holds: 'ads-app' has 3 offers, 12 points and
 * a banner with ad id 42, 'empty-app' has no ad for the popup call, and 'no-app' is unknown. Ad
 * calls return null and report through status events, so most checks compare the events in order.
 */
package com.weltaren.air;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.ExtensionHost;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.weltaren.Weltaren;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/** Each ActionScript function as the host runs it: through WeltarenAirExtension, createContext, getFunctions and call. */
public class WeltarenAirContextTest {

	private FREContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void start() {
		FREExtension extension = new WeltarenAirExtension();
		extension.initialize();
		context = extension.createContext("");
		functions = context.getFunctions();
		// init runs before every test so that the show and count calls find the SDK set up; the
		// onInitialized event it leaves is cleared by the next call.
		call("init");
	}

	/** A host line, "name|slot0|...", as the host reads it; gives what the call returned, then each status event as "code level". */
	private List<String> call(String line) {
		// The limit of -1 keeps trailing empty slots: 'showOffers||ads-app||space|||' gives seven
		// argument slots, where the default split would give four.
		String[] parts = line.split("\\|", -1);
		// Clearing before the call, not after, leaves exactly this call's events in the context's
		// list.
		context.getStatusEvents().clear();
		FREObject result = functions.get(parts[0]).call(context, ExtensionHost.arguments(parts));
		List<String> out = new ArrayList<String>();
		out.add(result == null ? null : result.getAsString());
		for (String[] event : context.getStatusEvents()) {
			// Code and level are joined by a space, so an event with an empty level ends in a
			// space, as in 'onShowPopup '.
			out.add(event[0] + " " + event[1]);
		}
		return out;
	}

	private static List<String> answer(String... values) {
		return Arrays.asList(values);
	}

	@Test
	public void init() {
		assertEquals(answer(null, "onInitialized "), call("init"));
	}

	@Test
	public void showPopup() {
		// The same function reports show and then close when the inventory has the ad, and a
		// single onError when it has none.
		assertEquals(answer(null, "onShowPopup ", "onClosePopup "), call("showPopup||ads-app||space|params|||1"));
		assertEquals(answer(null, "onError NO_AD_AVAILABLE"), call("showPopup||empty-app||space||||0"));
	}

	@Test
	public void showOffers() {
		assertEquals(answer(null, "onShowOffers ", "onCloseOffers "), call("showOffers||ads-app||space|||"));
	}

	@Test
	public void showNonIncentivised() {
		assertEquals(answer(null, "onShowPopup ", "onClosePopup "), call("showNonIncentivised||ads-app||space|1|||level"));
	}

	@Test
	public void getOffersCount() {
		assertEquals(answer(null, "countEventOnOffersCount 3"), call("getOffersCount||ads-app||space|||"));
		assertEquals(answer(null, "countEventOnOffersCountError INVALID_APP_ID"), call("getOffersCount||no-app||space|||"));
	}

	@Test
	public void getPopupsCount() {
		assertEquals(answer(null, "countEventOnPopupsCount 1"), call("getPopupsCount||ads-app||space|1|||level"));
	}

	@Test
	public void getPoints() {
		// The points reach the event as the text of a double, hence 12.0 and not 12.
		assertEquals(answer(null, "getPointsEventOnGetPoints 12.0"), call("getPoints||ads-app||space|level"));
	}

	@Test
	public void getSponsoredBy() {
		List<String> answer = call("getSponsoredBy||ads-app||space|||");
		// The JSON is not fixed, so the expected list reuses the second entry. This checks only
		// for a null return and exactly one event; the next lines check the JSON by reading it
		// back.
		assertEquals(answer(null, answer.get(1)), answer);
		String json = answer.get(1).substring("sponsoredByEventOnReady ".length());
		assertEquals(42, WeltarenSponsoredByUtil.inflateSponsoredByObj(json).getAdid());
	}

	@Test
	public void showSponsoredBy() {
		// Feeds a real banner's JSON to the show call; 'not json' inflates to null, which the SDK
		// reports as INVALID_SPONSORED_BY.
		String json = call("getSponsoredBy||ads-app||space|||").get(1).substring("sponsoredByEventOnReady ".length());
		assertEquals(answer(null, "onShowPopup ", "onClosePopup "), call("showSponsoredBy||ads-app||space||||" + json));
		assertEquals(answer(null, "onError INVALID_SPONSORED_BY"), call("showSponsoredBy||ads-app||space||||not json"));
	}

	@Test
	public void getAndShowSponsoredBy() {
		List<String> answer = call("getAndShowSponsoredBy||ads-app||space|||");
		// The banner event comes before show and close because getSponsoredBy answers its listener
		// first and shows afterwards.
		assertEquals(answer(null, answer.get(1), "onShowPopup ", "onClosePopup "), answer);
		assertTrue(answer.get(1).startsWith("sponsoredByEventOnReady {"));
	}

	@Test
	public void staging() {
		call("setStaging|true");
		assertEquals("true", call("getStaging").get(0));
		call("setStaging|false");
		assertEquals("false", call("getStaging").get(0));
	}

	@Test
	public void verbose() {
		call("setVerbose|true");
		assertEquals("true", call("getVerbose").get(0));
		call("setVerbose|false");
		assertEquals("false", call("getVerbose").get(0));
	}

	@Test
	public void getSDKVersion() {
		assertEquals(Weltaren.getVersion(), call("getSDKVersion").get(0));
	}
}
