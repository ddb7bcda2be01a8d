/*
 * Keeps a TimerState beside an InternalCountDownTimer that ticks every second over totalMillis, so
 * that start and stop act only from the states that allow them. start rebuilds the internal timer
 * after RESET, the state InternalCountDownTimer.onFinish sets after notifying the listener, then
 * starts it from UNKNOWN and moves to RUNNING. stop cancels a running, resumed or paused timer and
 * marks it STOPPED.
 */
package com.obvevel.commerce.view.countdowntimer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A countdown timer that keeps its state and reports ticks to a {@link TickListener}. */
public final class ManagedCountDownTimer {
    @Nullable
    public TickListener listener;
    @NotNull
    public TimerState state;
    @Nullable
    public InternalCountDownTimer tickTimer;
    public long totalMillis;
    public enum TimerState {
        RUNNING,
        FINISHED,
        PAUSED,
        RESUMED,
        UNKNOWN,
        RESET,
        STOPPED;
    }

    /**
     * Create a new timer
     *
     * @param totalSec The total duration of ths timer in seconds
     */
    public ManagedCountDownTimer(long totalSec) {
        this.totalMillis = 10000;
        this.state = TimerState.UNKNOWN;
        // Seconds become milliseconds here, for example 90 becomes 90000.
        this.totalMillis = totalSec * 1000;
        this.tickTimer = new InternalCountDownTimer(this, this.totalMillis);
    }

    public final void start() {
        if (this.state == TimerState.RESET) {
            // A fresh internal timer is built from totalMillis, and UNKNOWN lets the next check
            // start it in the same call.
            this.tickTimer = new InternalCountDownTimer(this, this.totalMillis);
            this.state = TimerState.UNKNOWN;
        }
        if (this.state == TimerState.UNKNOWN) {
            if (this.tickTimer != null) this.tickTimer.start();
            this.state = TimerState.RUNNING;
        }
    }

    public final void stop() {
        if (this.state == TimerState.RESUMED
                || this.state == TimerState.RUNNING
                || this.state == TimerState.PAUSED) {
            this.state = TimerState.STOPPED;
            if (this.tickTimer != null) this.tickTimer.cancel();
            if (this.tickTimer != null) this.tickTimer.onFinish();
        }
    }
    public interface TickListener {
        void onTick(int remaining, long readableTimeInSecond);
        void onFinish();
    }
}
