/*
 * Observes LiveData results for the dashboard, with the constructor's kind choosing the branch: 0
 * handles the terms response, 1 the pincode lookup, and every other value the pay-later credit
 * data. Each branch casts the emitted object to ApiResponse and its data to the type it expects,
 * so an observer attached to the wrong stream throws ClassCastException. Outcomes go to the
 * activity's views and flags and to the shared Pref store.
 */
package com.obvevel.commerce.ui.dashboard;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.address.PincodeInfo;
import com.obvevel.commerce.api.model.paylater.CreditData;
import com.obvevel.commerce.api.model.terms.SmsConsent;
import com.obvevel.commerce.api.model.terms.TncResponse;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.TermsConditionsDialog;
import com.obvevel.commerce.ui.bottomsheet.AccountInfoBottomSheet;
import com.obvevel.commerce.utils.ViewUtils2;

import kotlin.text.StringsKt;
import timber.log.Timber;

public final class DashboardObserver2 implements Observer {
    public final int kind;

    public final DashboardActivity activity;

    public DashboardObserver2(DashboardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                DashboardActivity dashboardActivity = this.activity;
                ApiResponse response = (ApiResponse) obj;
                // Cleared before any check, so it is turned off whatever the response holds.
                dashboardActivity.getDashboardViewModel().getBaseViewModel().setVisible(false);
                // Null, failed or data-less responses skip consent and terms handling and go
                // straight to proceedAfterTermsCheck.
                if (response != null && response.isSuccess() && response.getData() != null) {
                    TncResponse data = (TncResponse) response.getData();
                    SmsConsent smsConsent = data.getSmsConsent();
                    // A missing consent counts as 0 days and so always marks consent pending. For
                    // example, 20 days left leaves the flag untouched, while 14 sets it.
                    int validityDays = smsConsent != null ? smsConsent.getValidityDays() : 0;
                    Pref.INSTANCE.saveSmsConsent(data.getSmsConsent());
                    Timber.Forest.d("SMS Consent - Validity = %d", validityDays);
                    // Consent valid for less than 15 more days
                    if (validityDays < 15) {
                        dashboardActivity.setSmsConsentPending(true);
                    }
                    // With no terms in the data, the dialog is shown, wired to the activity's
                    // termsHandler and termsListener, instead of proceedAfterTermsCheck being
                    // called here.
                    if (data.getTerms() == null) {
                        new TermsConditionsDialog(dashboardActivity, dashboardActivity.termsHandler, dashboardActivity.termsListener).showDialog();
                    } else {
                        dashboardActivity.proceedAfterTermsCheck();
                    }
                } else {
                    dashboardActivity.proceedAfterTermsCheck();
                }
                return;
            }
            case 1: {
                DashboardActivity dashboardActivity = this.activity;
                ApiResponse response = (ApiResponse) obj;
                AccountInfoBottomSheet sheet = dashboardActivity.getAccountInfoSheet();
                // With a null sheet, only the Pref updates below happen.
                if (sheet != null) {
                    sheet.updatePinCodeInfo(response);
                }
                PincodeInfo data = (PincodeInfo) response.getData();
                if (data != null) {
                    int pincode = data.getPincode();
                    Pref pref = Pref.INSTANCE;
                    // The stored pincode is text, and toIntOrNull yields null for non-numeric
                    // values, which keeps the city unchanged. A stored "560001" with info pincode
                    // 560001 sets the city, while a stored "abc" does not.
                    Integer savedPincode = StringsKt.toIntOrNull(pref.getPincode());
                    // Only take over the city when the info belongs to the saved pincode
                    if (savedPincode != null && pincode == savedPincode.intValue()) {
                        pref.setCity(data.getCity());
                    }
                    // Unlike the city, the state is written whenever data is present, with null
                    // stored as an empty string.
                    String state = data.getState();
                    pref.setState(state == null ? "" : state);
                }
                return;
            }
            default: {
                DashboardActivity dashboardActivity = this.activity;
                ApiResponse response = (ApiResponse) obj;
                // Failed responses or missing credit data leave all pay-later views unchanged.
                if (response.isSuccess()) {
                    CreditData data = (CreditData) response.getData();
                    if (data != null) {
                        // Priority order: a hidden banner hides the card, a set-up limit shows the
                        // card with limit details, and otherwise the card shows an activation
                        // hint.
                        if (data.isBannerHidden()) {
                            ViewUtils2.hide(dashboardActivity.binding.dashboardContent.payLaterCard);
                        } else if (data.getLimitSetUp()) {
                            // 0 is View.VISIBLE.
                            dashboardActivity.binding.dashboardContent.payLaterDivider.setVisibility(0);
                            dashboardActivity.binding.dashboardContent.payLaterCard.setVisibility(0);
                            Pref pref = Pref.INSTANCE;
                            // Persists into Pref that pay-later is set up, along with the FI code.
                            pref.putBoolean("Paylater", true);
                            pref.setFiId(data.getFiCode());
                            String soaUrl = data.getSoaUrl();
                            if (soaUrl != null) {
                                dashboardActivity.setPayLaterUrl(soaUrl);
                            }
                            Number unUtilizedLimit = data.getUnUtilizedLimit();
                            if (unUtilizedLimit != null) {
                                // A zero or negative unused limit hides the amount and shows the
                                // ineligibility reason when one is given. A positive value such as
                                // 2500.0 is instead formatted through price_with_value, and a null
                                // limit changes neither view.
                                double doubleValue = unUtilizedLimit.doubleValue();
                                if (doubleValue <= 0.0) {
                                    ViewUtils2.hide(dashboardActivity.binding.dashboardContent.payLaterLimit);
                                    String inEligibilityReason = data.getInEligibilityReason();
                                    if (inEligibilityReason != null) {
                                        dashboardActivity.binding.dashboardContent.payLaterInfo.setText(inEligibilityReason);
                                        dashboardActivity.binding.dashboardContent.payLaterInfo.setTextColor(-16776961);
                                    }
                                } else {
                                    dashboardActivity.binding.dashboardContent.payLaterLimit.setText(
                                            dashboardActivity.getString(R.string.price_with_value, Double.valueOf(doubleValue)));
                                }
                            }
                        } else {
                            // Card visibility here follows FeatureToggles.d_3, but in both cases
                            // the limit is hidden and the activation hint is shown.
                            if (ch.qos.logback.core.joran.conditional.FeatureToggles.d_3) {
                                dashboardActivity.binding.dashboardContent.payLaterDivider.setVisibility(0);
                                dashboardActivity.binding.dashboardContent.payLaterCard.setVisibility(0);
                            } else {
                                ViewUtils2.hide(dashboardActivity.binding.dashboardContent.payLaterCard);
                            }
                            ViewUtils2.hide(dashboardActivity.binding.dashboardContent.payLaterLimit);
                            dashboardActivity.binding.dashboardContent.payLaterInfo.setText(
                                    dashboardActivity.getString(R.string.activate_paylater_hint));
                            dashboardActivity.binding.dashboardContent.payLaterInfo.setTextColor(-16776961);
                            String activationStatus = data.getActivationStatus();
                            // Only ACTIVATION_PENDING and REJECTED, as checked by f.g, set the
                            // activity's pay-later status. REJECTED counts only when reactivation
                            // is not allowed, and any other status leaves the status as it was.
                            if (ch.qos.logback.core.net.ssl.f.g(activationStatus, "ACTIVATION_PENDING")) {
                                dashboardActivity.setPayLaterStatus("ACTIVATION_PENDING");
                            } else if (ch.qos.logback.core.net.ssl.f.g(activationStatus, "REJECTED")
                                    && !data.isReactivationAllowed()) {
                                dashboardActivity.setPayLaterStatus("REJECTED");
                                String inEligibilityReason = data.getInEligibilityReason();
                                if (inEligibilityReason != null) {
                                    dashboardActivity.setPayLaterMessage(inEligibilityReason);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
