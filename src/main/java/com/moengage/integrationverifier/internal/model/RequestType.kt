/*
 * The registration change that a NetworkResult reports: adding or removing the test device.
 */
package com.moengage.integrationverifier.internal.model

internal enum class RequestType {
    REGISTER_DEVICE,
    UNREGISTER_DEVICE
}
