/*
 * Gives a GpayJsBridge a 100-second window. When the time runs out, it reports the bridge's stored
 * result through notifyCallbackAndFinish if the activity is still alive. Ticks do nothing.
 */
package com.payu.gpay.intent;

import android.os.CountDownTimer;

public final class GpayTimeoutTimer extends CountDownTimer {
    public final GpayJsBridge bridge;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (bridge.activity!=null && !bridge.activity.isFinishing() && !bridge.activity.isDestroyed()) {
            bridge.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (bridge.activity!=null && !bridge.activity.isFinishing() && !bridge.activity.isDestroyed()) {
                        bridge.notifyCallbackAndFinish();
                    }
                }
            });
        }
    }

    public GpayTimeoutTimer(GpayJsBridge bridge) {
        // 100000 ms is the 100-second limit; the 1000 ms tick interval drives only the empty
        // onTick.
        super(100000L, 1000L);
        this.bridge = bridge;
    }
}
