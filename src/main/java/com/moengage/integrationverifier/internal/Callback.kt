package com.moengage.integrationverifier.internal

import com.moengage.integrationverifier.internal.model.NetworkResult

/**
 * Results that VerificationViewModel hands to the screen.
 */
internal interface Callback {

    fun isDeviceRegisteredForValidation(isRegistered: Boolean)

    fun networkResult(result: NetworkResult)
}
