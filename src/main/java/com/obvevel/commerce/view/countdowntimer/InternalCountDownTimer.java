package com.obvevel.commerce.view.countdowntimer;

import android.os.CountDownTimer;

/**
 * {@link CountDownTimer} that passes its ticks and its end on to the listener of its
 * {@link ManagedCountDownTimer}.
 */
public final class InternalCountDownTimer extends CountDownTimer {
   public final ManagedCountDownTimer owner;

   @Override
   public void onTick(long millisUntilFinished) {
      // Despite its name, remaining holds elapsed whole seconds. millisUntilFinished is floored to
      // whole seconds first. For example, total 10000 with 7400 left gives (10000 - 7000) / 1000 =
      // 3.
      int remaining = (int)((this.owner.totalMillis - millisUntilFinished / 1000 * 1000) / 1000);
      // The seconds left, floored, so 7400 becomes 7.
      long readableTimeInSecond = millisUntilFinished /1000;
      ManagedCountDownTimer.TickListener tickListener = this.owner.listener;
      if (tickListener != null) {
         tickListener.onTick(remaining, readableTimeInSecond);
      }

   }

   @Override
   public void onFinish() {
      // The finish is reported only in FINISHED, RUNNING or RESUMED. In other states, such as
      // STOPPED, it is dropped.
      if (this.owner.state == ManagedCountDownTimer.TimerState.FINISHED ||
              this.owner.state == ManagedCountDownTimer.TimerState.RUNNING ||
              this.owner.state == ManagedCountDownTimer.TimerState.RESUMED
      ) {
         ManagedCountDownTimer.TickListener tickListener = this.owner.listener;
         if (tickListener != null) {
            tickListener.onFinish();
         }

         ManagedCountDownTimer timer = this.owner;
         // RESET makes the next start() build a new tick timer with the full duration.
         timer.state = ManagedCountDownTimer.TimerState.RESET;
      }

   }
   
   /**
    * Create a new instance of the timer
    *
    * @param owner The timer whose listener receives the events
    * @param millisInFuture The total duration of ths timer
    */
   public InternalCountDownTimer(ManagedCountDownTimer owner, long millisInFuture) {
      // Ticks arrive every 1000 ms, which is what the per-second values in onTick rely on.
      super(millisInFuture, 1000L);
      this.owner = owner;
   }
}
