/*
 * Performs the one-time Hilt injection for an InjectableSellerActivity when its context becomes
 * available. It casts the generated component to RecordScreenInjector and the activity to
 * RecordScreenActivity.
 */
package com.obvevel.commerce.ui.onboarding.seller;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SellerActivityContextListener implements OnContextAvailableListener {
    public SellerActivityContextListener(InjectableSellerActivity activity) {
      this.activity = activity;
    }

    public final InjectableSellerActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
      InjectableSellerActivity activity = this.activity;
      // The flag is set before the injector runs, so repeated context callbacks do not inject
      // again. The casts require a RecordScreenActivity whose component implements
      // RecordScreenInjector.
      if (!activity.injected) {
        activity.injected = true;
        RecordScreenInjector injector = (RecordScreenInjector) activity.generatedComponent();
        RecordScreenActivity recordScreenActivity = (RecordScreenActivity) activity;
        injector.injectRecordScreenActivity();
      }
    }
}
