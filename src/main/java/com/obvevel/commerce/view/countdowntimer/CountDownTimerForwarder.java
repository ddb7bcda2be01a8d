/*
 * Relays a ManagedCountDownTimer's callbacks to one NormalCountDownView: each tick calls onStart
 * on the view's listener, when one is set, and then redraws the remaining time, and finishing
 * calls onStop.
 */
package com.obvevel.commerce.view.countdowntimer;

public final class CountDownTimerForwarder implements ManagedCountDownTimer.TickListener {

    public final NormalCountDownView view;

    public CountDownTimerForwarder(NormalCountDownView view) {
        this.view = view;
    }

    @Override
    public final void onTick(int tag, long timeInMillis) {
        var localCountDownListener = view.getCountDownTimerListeners();
        if (localCountDownListener != null) {
            localCountDownListener.onStart();
        }

        NormalCountDownView.updateTimerText(view, timeInMillis);
    }

    @Override
    public final void onFinish() {
        var localCountDownListener = view.getCountDownTimerListeners();
        if (localCountDownListener != null) {
            localCountDownListener.onStop();
        }
    }
}
