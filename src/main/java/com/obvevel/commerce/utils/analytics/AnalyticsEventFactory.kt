package com.obvevel.commerce.utils.analytics

/**
 * The form Kotlin callers use: AnalyticsEvent with named arguments and defaults. The device id is
 * read, as the Java constructor does with bit 128.
 */
fun AnalyticsEvent(
    category: String,
    eventName: String? = null,
    secureProps: Map<String, *>? = null,
    action: String? = null,
    name: String? = null,
    value: Float? = null,
    path: String? = null,
    isNonInteractive: Boolean = false,
    props: Map<String, String?>? = null,
): AnalyticsEvent = AnalyticsEvent(category, eventName, secureProps, action, name, value, path, isNonInteractive, props, 128)
