/*
 * A singleton that keeps the shared state of an OTP-assist payment in static fields: the view
 * model, the timeout timer, the secure-status hash and the GMT date it was built with.
 * requestSecureHash builds the string to sign and hands it to the merchant callback, which answers
 * through onHashGenerated. reportError ends the flow with an error. The timeout timer doubles as a
 * once-only flag shared with ApiResponseHandler: the first path that cancels and nulls it sends
 * the merchant callback.
 */
package com.payu.otpassist.apis;

import android.os.Handler;
import android.os.Looper;

import com.payu.otpassist.CallbackHolder;
import com.payu.otpassist.listeners.PayUHashGenerationListener;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OtpAssistManager implements PayUHashGenerationListener {

  @NotNull
  public static final OtpAssistManager INSTANCE = new OtpAssistManager();
  @Nullable
  public static String secureTxnHash;
  public static int retryCount;
  public static int maxRetries;
  @Nullable
  public static String sessionKey;
  @Nullable
  public static String gmtDate;
  @Nullable
  public static String transactionId;
  @Nullable
  public static OtpAssistViewModel viewModel;
  /**
   * Created when the class loads. Once any path cancels it, it stays null, and from then on this
   * class and ApiResponseHandler send no further callbacks.
   */
  @Nullable
  public static Timer timeoutTimer = new Timer();

  public final void reportError(int code, @NotNull String message) {
    OtpAssistViewModel currentViewModel = viewModel;
    if (currentViewModel != null) {
      // An empty string is posted to the view model on every error, even when the timer is already
      // gone.
      currentViewModel.postOnMainThread("");
    }
    Timer timer = timeoutTimer;
    if (timer != null) {
      timer.cancel();
      timeoutTimer = null;
      // The error callback is posted to the main looper, so it runs on the main thread whatever
      // thread reportError is called from.
      Handler handler = new Handler(Looper.getMainLooper());
      MainThreadTask task = new MainThreadTask(code, message);
      handler.post(task);
    }
    currentViewModel = viewModel;
    if (currentViewModel != null) {
      currentViewModel.sendAnalyticsEvent("otp_assist_event", "error");
    }
  }

  public final void requestSecureHash(@Nullable String hashString) {
    if (hashString == null) {
      hashString = "";
    }
    HashMap<String, String> hashMap = new HashMap<>();
    Date date = new Date();
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
    calendar.setTime(date);
    // Field 12 is Calendar.MINUTE, so the current instant moves back 330 minutes: 12:00 UTC
    // becomes 06:30 UTC, which the Kolkata formatter below prints as 12:00 GMT.
    calendar.add(12, -330);
    Date time = calendar.getTime();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    // Formatting the shifted time in India Standard Time (UTC+5:30) yields the GMT wall-clock time.
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
    String format = simpleDateFormat.format(time);
    // Stored in the shared static state. It matches the date embedded in the string sent for
    // signing.
    OtpAssistManager.gmtDate = format;

    // Build hashString: {input}|{date}|

    hashMap.put("hashString", android.support.v4.media.c.e(hashString, "|").append(format).append("|").toString());
    hashMap.put("hashName", "check_secure_txn_status");
    PayUOtpAssistCallback payUOtpAssistCallback = CallbackHolder.callback;
    if (payUOtpAssistCallback != null) {
      // With no callback registered, nothing is requested and secureTxnHash keeps its previous
      // value.
      payUOtpAssistCallback.generateHash(hashMap, this);
    }
  }

  @Override
  public final void onHashGenerated(@NotNull HashMap<String, String> hashMap) {
    // The signed value is read under the same name sent as hashName above. A null or empty value
    // ends the flow with error 1001 instead of being stored.
    String str = hashMap.get("check_secure_txn_status");
    if (str == null || str.length() == 0) {
      reportError(1001, "Hash is null or empty, please verify.");
    } else {
      OtpAssistManager.secureTxnHash = str;
    }
  }
}
