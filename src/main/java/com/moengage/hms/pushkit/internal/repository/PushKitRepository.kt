/*
 * Forwards every LocalRepository call unchanged to the LocalRepository passed in the constructor.
 * Callers depend on this one repository type while the storage behind it, such as
 * LocalRepositoryImpl, stays replaceable.
 */
package com.moengage.hms.pushkit.internal.repository

import com.moengage.core.model.FeatureStatus

internal class PushKitRepository constructor(private val localRepository: LocalRepository) :
    LocalRepository {

    override fun getPushToken() : String = localRepository.getPushToken()

    override fun getFeatureStatus() : FeatureStatus = localRepository.getFeatureStatus()

    override fun savePushToken(pushToken: String) {
        localRepository.savePushToken(pushToken)
    }

    override fun setPushService(service: String) {
        localRepository.setPushService(service)
    }

    override fun isPushNotificationOptedOut() : Boolean{
        return localRepository.isPushNotificationOptedOut()
    }

}
