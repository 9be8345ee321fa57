/*
 * String codes sent as the first argument of dispatchStatusEventAsync, so ActionScript listeners
 * can tell which native callback produced a status event; each result code is paired with an error
 * code.
 */
package com.weltaren.air;

public class ListenerEventNames {

	public static final String GET_POINTS_EVENT_ON_GET_POINTS = "getPointsEventOnGetPoints";
	public static final String GET_POINTS_EVENT_ON_GET_POINTS_ERROR = "getPointsEventOnGetPointsError";
	public static final String SPONSORED_BY_EVENT_NAME_ON_READY = "sponsoredByEventOnReady";
	public static final String SPONSORED_BY_EVENT_NAME_ON_ERROR = "sponsoredByEventOnError";
	public static final String COUNT_EVENT_ON_OFFERS_COUNT = "countEventOnOffersCount";
	public static final String COUNT_EVENT_ON_OFFERS_COUNT_ERROR = "countEventOnOffersCountError";
	public static final String COUNT_EVENT_ON_POPUPS_COUNT = "countEventOnPopupsCount";
	public static final String COUNT_EVENT_ON_POPUPS_COUNT_ERROR = "countEventOnPopupsCountError";
}
