/*
 * Declares the push kit's local storage contract: read and save the push token, the feature
 * status, the push service name and the push opt-out flag.
 */
package com.moengage.hms.pushkit.internal.repository

import com.moengage.core.model.FeatureStatus

internal interface LocalRepository {

    fun getPushToken(): String

    fun getFeatureStatus(): FeatureStatus

    fun savePushToken(pushToken: String)

    fun setPushService(service: String)

    fun isPushNotificationOptedOut(): Boolean
}
