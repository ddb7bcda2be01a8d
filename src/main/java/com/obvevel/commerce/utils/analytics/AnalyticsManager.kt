package com.obvevel.commerce.utils.analytics

import com.moengage.core.Properties

/** AnalyticsTracker2's event calls under the name AnalyticsTracker and the seller store use. */
object AnalyticsManager {
    fun trackMoeAnalyticsEvent(event: MoeAnalyticsEvent) = AnalyticsTracker2.instance.trackMoeAnalyticsEvent(event)

    fun trackAnalyticsEvent(event: AnalyticsEvent) = AnalyticsTracker2.trackAnalyticsEvent(event)

    fun logEvent(event: AnalyticsEvent) = AnalyticsTracker2.trackAnalyticsEvent(event)

    fun trackMoEngageEvent(eventName: String, properties: Properties) =
        AnalyticsTracker2.instance.sendMoeEvent(eventName, properties)
}
