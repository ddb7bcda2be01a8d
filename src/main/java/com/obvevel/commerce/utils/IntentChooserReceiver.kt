/*
 * Handles the broadcast sent after the user picks a target in a share chooser, logging the chosen
 * component and reporting a "Sharing" analytics event. Event properties come from an optional map
 * extra. The chosen package and its display label, looked up through the package manager, are
 * added to them.
 */
package com.obvevel.commerce.utils

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import java.io.Serializable
import timber.log.Timber

class IntentChooserReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val extras = intent?.extras

        // Component the user picked in the share chooser
        val data = extras?.get(Intent.EXTRA_CHOSEN_COMPONENT)
        Timber.d(data.toString())

        // Track share event with props and app name
        val eventProps = mutableMapOf<String, Serializable?>()
        // Only entries with a String key and a non-null Serializable value are kept; an extra that
        // is not a Map yields no properties.
        val secureProps = when (val p = intent?.getSerializableExtra("ANALYTICS_EVENT_PROPS")) {
            is Map<*, *> -> p.mapNotNull { (k, v) ->
                val key = k as? String
                val value = v as? Serializable
                if (key != null && value != null) key to value else null
            }.toMap()
            else -> emptyMap()
        }
        eventProps.putAll(secureProps)
        val eventName = intent?.getStringExtra("ANALYTICS_EVENT_NAME") ?: "Link Shared"
        val componentName = intent?.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
        val pkg = componentName?.packageName
        // Falls back to the package name when the label is empty or the lookup throws, and is null
        // when no component was chosen.
        val appName = pkg?.let { packageName ->
            try {
                val pm = context?.packageManager
                val ai = pm?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                val label = ai?.let { pm.getApplicationLabel(it)?.toString() }
                label?.takeIf { it.isNotEmpty() } ?: packageName
            } catch (t: Exception) {
                Timber.e(t)
                packageName
            }
        }
        if (pkg != null) {
            eventProps["package"] = pkg
        }
        // Put unconditionally, possibly as null. It is written after the copied props, so a
        // same-named key from the extra is overwritten.
        eventProps["app_name"] = appName

        Timber.d("SecureProps:::" + eventProps.keys.joinToString(","))
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                "Sharing",
                eventName,
                eventProps
            )
        )
    }

}
