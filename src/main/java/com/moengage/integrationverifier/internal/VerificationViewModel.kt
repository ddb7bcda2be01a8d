/*
 * Records whether this device is a test device through the repository and reports each outcome to
 * whichever callback is set when the work finishes. Each public call queues one runnable on
 * TaskManager. That runnable reads callback only at its end, so a callback unregistered in the
 * meantime receives nothing.
 */
package com.moengage.integrationverifier.internal

import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.rest.ApiResult
import com.moengage.integrationverifier.internal.model.NetworkResult
import com.moengage.integrationverifier.internal.model.RequestType

/**
 * Runs the registration work off the main thread and reports to the registered callback, if any.
 */
internal class VerificationViewModel(private val repository: VerificationRepository) {

    /**
     * Volatile because the calling thread writes it and the runnables that TaskManager runs read
     * it.
     */
    @Volatile
    private var callback: Callback? = null

    fun registerCallback(callback: Callback) {
        this.callback = callback
    }

    fun unregisterCallback() {
        callback = null
    }

    fun isRegisteredForVerification() {
        TaskManager.getInstance().executeRunnable {
            callback?.isDeviceRegisteredForValidation(repository.isRegistered())
        }
    }

    fun registerDevice() {
        change(true, RequestType.REGISTER_DEVICE)
    }

    fun unregisterDevice() {
        change(false, RequestType.UNREGISTER_DEVICE)
    }

    private fun change(registered: Boolean, requestType: RequestType) {
        TaskManager.getInstance().executeRunnable {
            // The result is SUCCESS only when SharedPreferences.commit reports that the write
            // reached storage; a failed commit becomes FAILURE.
            val result = if (repository.setRegistered(registered)) ApiResult.SUCCESS else ApiResult.FAILURE
            callback?.networkResult(NetworkResult(result, requestType))
        }
    }
}
