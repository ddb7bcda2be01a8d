/*
 * Reports the outcome of a referral code submission. showResult stops the submit button's loading
 * state, shows a success or failure dialog with this object as its callback, and logs a
 * "referral_input" event. A positive click on that dialog dismisses the bottom sheet; the negative
 * and close callbacks do nothing. binding must be set before showResult runs, because it reads the
 * button and input field without a null check.
 */
package com.obvevel.commerce.ui.referrals;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.media.session.h;

import androidx.appcompat.app.AppCompatDialog;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.FormScreenBinding;
import com.obvevel.commerce.utils.DialogUtils;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReferralCodeDialog implements DialogUtils.DialogActionCallback {
    @Nullable
    public BottomSheetDialog dialog;
    @Nullable
    public FormScreenBinding binding;
    @NotNull
    public final Context context;
    @NotNull
    public final OnCodeEnteredListener listener;
    /**
     * Starts empty; showResult passes it as the autofill code to every event it logs.
     */
    @NotNull
    public String autofillCode;

    public ReferralCodeDialog(@NotNull Context context, @NotNull ReferralCodeDialog.OnCodeEnteredListener listener) {
        this.context = context;
        this.listener = listener;
        autofillCode = "";
    }

    /**
     * moe becomes the event's action label. The autofill flag and the page name are added to
     * eventProp before the event is built, so both reach the tracker.
     */
    public final void trackReferralEvent(String moe, String referralCode, String autofillCode) {
        HashMap eventProp = h.f("Referral Code", referralCode, "Autofilled Code", autofillCode);
        boolean isCodeAutofilled = f.g(autofillCode, referralCode);
        eventProp.put("Is Code Autofilled", isCodeAutofilled);
        eventProp.put("page-name", "Dashboard");
        String eventName = "referral_input";
        AnalyticsEvent event = new AnalyticsEvent(eventName, moe, eventProp, null, null, null, null, false, null,
                1016);
        AnalyticsTracker2.INSTANCE.trackAnalyticsEvent(event);
    }

    public final void showResult(boolean isSuccess, @Nullable String message) {
        binding.button.setLoading(false);
        if (isSuccess) {
            // A non-null message replaces the default title, while the body always comes from
            // resources.
            String titleString = message != null ? message : context.getString(R.string.referral_success_title);
            DialogUtils.INSTANCE.showGenericDialog(context, R.drawable.ic_success_circle,
                    titleString, context.getString(R.string.referral_success_message),
                    null, null,
                    null, null, false, this,
                    null, null, false, false,
                    false);
            // The bottom sheet is dismissed only on success; on failure it stays open.
            this.dismissDialog();
            // The entered text is read from the binding after the dismiss, and the same text goes
            // to the event below.
            AnalyticsTracker2.INSTANCE.getMoeHelper().g("referral_code",
                    String.valueOf(binding.inputField.getText()));
            this.trackReferralEvent("Referee Code Success",
                    String.valueOf(binding.inputField.getText()),
                    autofillCode);
        } else {
            // Same title rule as success: message if non-null, else the failure title resource.
            String titleString = message != null ? message : context.getString(R.string.referral_failure_title);
            DialogUtils.INSTANCE.showGenericDialog(context, R.drawable.ic_failure_circle,
                    titleString, context.getString(R.string.referral_failure_message),
                    null, null,
                    null, null, false, this,
                    null, null, false, false,
                    false);
            this.trackReferralEvent("Referee Code Failure", String.valueOf(binding.inputField.getText()),
                    autofillCode);
        }
    }

    @Override
    public void onPositiveClick() {
        this.dismissDialog();
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onCloseClick() {
    }

    /**
     * Does nothing when no dialog has been set.
     */
    public final void dismissDialog() {
        AppCompatDialog currentDialog = dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    public final boolean isDialogShowing() {
        Dialog currentDialog = dialog;
        // Reports false when no dialog has been set, without touching a dialog.
        return currentDialog != null ? currentDialog.isShowing() : false;
    }

    public interface OnCodeEnteredListener {
        void onCodeEntered(@NotNull String code);
    }
}
