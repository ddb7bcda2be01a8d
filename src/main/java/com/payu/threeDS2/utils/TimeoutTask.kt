package com.payu.threeDS2.utils

import android.os.Handler
import android.os.Looper
import androidx.camera.core.n0
import com.payu.threedsbase.interfaces.listeners.PaymentResultListener
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * Timer task that posts a callback for [listener] on the main thread unless
 * [fired] or [cancelled] is already set, and then marks [fired].
 */
internal class TimeoutTask(
    @JvmField val fired: Ref.BooleanRef,
    @JvmField val cancelled: Ref.BooleanRef,
    @JvmField val listener: PaymentResultListener
) : TimerTask() {

    override fun run() {
        // TimerTask runs on the timer thread, so the callback is posted to the main looper; fired
        // is set even when skipped, so later runs do nothing.
        if (!fired.element && !cancelled.element) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(n0(listener, 7))
        }
        fired.element = true
    }

    companion object {
        const val THREE_DS_RESPONSE_FAILED = 0
    }
}
