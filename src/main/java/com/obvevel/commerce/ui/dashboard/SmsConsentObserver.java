/*
 * Observer with two shared instances chosen by kind: smsConsentHandler for kind 0 and faqHandler
 * for kind 1. Kind 0 takes an ApiResponse and, when it succeeded and carries data, saves the
 * SmsConsent in Pref and records an analytics event. Any other kind hands a non-null Resource to
 * the response-logging handler supplied by the help FAQ helper.
 */
package com.obvevel.commerce.ui.dashboard;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.terms.SmsConsent;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.help.faq.FreshchatHelper;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import org.jetbrains.annotations.NotNull;

public final class SmsConsentObserver implements Observer {
   public final int kind;
   @NotNull
   public static final SmsConsentObserver smsConsentHandler = new SmsConsentObserver(0);
   @NotNull
   public static final SmsConsentObserver faqHandler = new SmsConsentObserver(1);

   public SmsConsentObserver(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            ApiResponse response = (ApiResponse)value;
            int requestCode = DashboardActivity.REQUEST_CODE;
            // Consent is saved and the event recorded only together; a failure or empty data does
            // neither.
            if (response.isSuccess() && response.getData() != null) {
               Pref.INSTANCE.saveSmsConsent((SmsConsent)response.getData());
               AnalyticsTracker2.INSTANCE.onSmsConsentSaved();
            }
            break;
         }
         default: {
            Resource resource = (Resource)value;
            FreshchatHelper helper = FreshchatHelper.INSTANCE;
            resource.handle(helper.getLogFreshchatResponse());
         }
      }

   }
}
