/*
 * Receives payment outcome calls from JavaScript in a WebView and records them in fields on this
 * object. Success, failure and PayU-failure calls store their message and the success flag, then
 * start a 15-second countdown. When it finishes, a task runs on the UI thread if the host activity
 * is neither finishing nor destroyed. Cancel calls skip the countdown and run their task on the UI
 * thread at once, under the same check.
 */
package com.payu.threedsui.webivew;

import android.app.Activity;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import androidx.activity.c;

import com.payu.threedsui.ThreeDsConstants;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentWebInterface {
   @NotNull
   public final Activity activity;
   /**
    * Starts false and becomes true only in onSuccess; onPayuFailure resets it, and onFailure
    * leaves it as it was.
    */
   public boolean paymentSucceeded;
   @Nullable
   public String responseMessage;
   @Nullable
   public CountDownTimer timeoutTimer;
   @Nullable
   public String payuFailureMessage;

   public PaymentWebInterface(@NotNull Activity activity) {
      this.activity = activity;
   }

   @JavascriptInterface
   public final void onCancel() {
      this.onCancel("");
   }

   @JavascriptInterface
   public final void onFailure(@Nullable String message) {
      this.responseMessage = message;
      this.startTimeoutTimer();
   }

   @JavascriptInterface
   public final void onPayuFailure(@NotNull String message) {
      Activity current = this.activity;
      if (current != null) {
         this.paymentSucceeded = false;
         // The message goes to its own field, so any responseMessage from an earlier callback
         // stays in place.
         this.payuFailureMessage = message;
         this.startTimeoutTimer();
      }

   }

   @JavascriptInterface
   public final void onSuccess(@NotNull String message) {
      this.responseMessage = message;
      this.paymentSucceeded = true;
      this.startTimeoutTimer();
   }

   /**
    * JavaScript bridge calls arrive off the UI thread, so the work is handed to the UI thread, and
    * only while the activity is still alive.
    */
   @JavascriptInterface
   public final void onCancel(@NotNull String message) {
      Activity current = this.activity;
      if (current != null) {
         Boolean finishing = current.isFinishing();
         if (finishing != null) {
            if (!finishing.booleanValue()) {
               current = this.activity;
               Boolean destroyed = current == null ? null : current.isDestroyed();
               if (destroyed != null) {
                  if (!destroyed) {
                     current = this.activity;
                     if (current != null) {
                        current.runOnUiThread(new c(this, 9));
                     }
                  }
               }
            }
         }
      }

   }

   public final void startTimeoutTimer() {
      Objects.requireNonNull(ThreeDsConstants.Companion.INSTANCE);
      // Counts down 15000 ms in 1000 ms ticks, so onFinish fires about 15 seconds after the
      // callback; each call replaces the field with a new timer.
      this.timeoutTimer = new CountDownTimer(15000L, 1000L) {
         @Override
         public final void onFinish() {
            Activity current = PaymentWebInterface.this.activity;
            if (current != null) {
               Boolean finishing = current.isFinishing();
               if (finishing != null) {
                  if (!finishing) {
                     current = PaymentWebInterface.this.activity;
                     Boolean destroyed = current == null ? null : current.isDestroyed();
                     if (destroyed != null) {
                        if (!destroyed) {
                           current = PaymentWebInterface.this.activity;
                           if (current != null) {
                              current.runOnUiThread(new androidx.core.app.a(PaymentWebInterface.this, 5));
                           }
                        }
                     }
                  }
               }
            }

         }

         @Override
         public final void onTick(long millisUntilFinished) {
         }
      }.start();
   }
}
