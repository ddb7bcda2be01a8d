/*
 * Gives screens several entry names for the same analytics calls. AnalyticsEventTracker,
 * AnalyticsUtils and AnalyticsDispatcher.logEvent all pass an AnalyticsEvent to
 * AnalyticsTracker2.trackAnalyticsEvent. The remaining objects forward to AnalyticsTracker's
 * static methods or to AnalyticsTracker2's instance. None of them holds state.
 */
package com.obvevel.commerce.utils.analytics

import com.moengage.core.Properties
import java.io.Serializable

// Names under which screens reach AnalyticsTracker2, AnalyticsTracker and ActivityHolder.

typealias AnalyticsUserProperties = ActivityHolder

/**
 * Same type as AnalyticsUserProperties.
 */
typealias AnalyticsContext = ActivityHolder

object AnalyticsEventTracker {
    fun trackAnalyticsEvent(event: AnalyticsEvent) = AnalyticsTracker2.trackAnalyticsEvent(event)
}

object AnalyticsUtils {
    fun push(event: AnalyticsEvent) = AnalyticsTracker2.trackAnalyticsEvent(event)
}

object AnalyticsDispatcher {
    fun logEvent(event: AnalyticsEvent) = AnalyticsTracker2.trackAnalyticsEvent(event)

    /**
     * Sends a MoEngage Properties object under eventName through the AnalyticsTracker2 instance,
     * not through trackAnalyticsEvent.
     */
    fun trackEvent(eventName: String, properties: Properties) = AnalyticsTracker2.instance.sendMoeEvent(eventName, properties)
}

object AnalyticsHelper {
    /** A document screen was opened. */
    fun logEvent(documentType: String, activityHolder: ActivityHolder) =
        AnalyticsTracker.trackDocumentPage(activityHolder, documentType)
}

object AnalyticsParamsHelper {
    /**
     * The mask 12 sets bits 2 and 3, so the two nulls give way to addCommonParams' own defaults;
     * activityHolder and params are passed as given.
     */
    fun addCommonParams(activityHolder: ActivityHolder, params: HashMap<String, *>) =
        AnalyticsTracker.`addCommonParams$default`(AnalyticsTracker.INSTANCE, activityHolder, params, null, null, 12)
}

object EventTracker {
    /**
     * The cast only changes the static type; the same map object reaches trackEventWithMap.
     */
    @Suppress("UNCHECKED_CAST")
    fun logEvent(eventName: String, activityHolder: ActivityHolder, properties: HashMap<String, out Serializable?>) =
        AnalyticsTracker.trackEventWithMap(eventName, activityHolder, properties as HashMap<String, Serializable>)

    /**
     * Reorders the arguments into logEvent; the event sent is the same.
     */
    fun logSellerEvent(activityHolder: ActivityHolder, properties: HashMap<String, out Serializable?>, eventName: String) =
        logEvent(eventName, activityHolder, properties)
}

object MoEngageTracker {
    /**
     * Same forwarding as EventTracker.logEvent.
     */
    @Suppress("UNCHECKED_CAST")
    fun trackEvent(eventName: String, activityHolder: ActivityHolder, properties: HashMap<String, out Serializable?>) =
        AnalyticsTracker.trackEventWithMap(eventName, activityHolder, properties as HashMap<String, Serializable>)

    /** A listing page was shown (AnalyticsTracker's search-event fields). */
    fun trackPageView(
        eventName: String, vertical: String?, activityHolder: ActivityHolder, categoryName: String?,
        categoryId: String?, searchedChar: String?, searchedTermCount: Int?, searchedType: String?,
        toggleView: String?, pincode: String?, city: String?, currentPincode: String?, currentCity: String?,
        toggleChange: String?, productListedCount: Int?, pageType: String?,
    ) = AnalyticsTracker.`trackSearchEvent$default`(
        eventName, vertical, activityHolder, categoryName, categoryId, searchedChar, searchedTermCount,
        searchedType, toggleView, pincode, city, currentPincode, currentCity, toggleChange, productListedCount, pageType, 0
    )

    /**
     * With mask 0, no argument is defaulted, so the given nulls reach the tracker unchanged, as in
     * trackPageView.
     */
    fun trackClickEvent(
        eventName: String, categoryName: String?, categoryId: String?, pincode: String?, city: String?,
        activityHolder: ActivityHolder,
    ) = AnalyticsTracker.`trackCategorySelectWithDefaults$default`(eventName, categoryName, categoryId, pincode, city, activityHolder, 0)
}
