// Stand-in for the MoEngage SDK class com.moengage.pushbase.MoEPushHelper (not served): tells a
// MoEngage push (its payload carries push_from=moengage) from the app's own.
package com.moengage.pushbase

import android.os.Bundle

class MoEPushHelper private constructor() {

    fun isFromMoEngagePlatform(payload: Map<String, String>): Boolean =
        payload["push_from"] == "moengage"

    fun isFromMoEngagePlatform(payload: Bundle): Boolean =
        payload.getString("push_from") == "moengage"

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
