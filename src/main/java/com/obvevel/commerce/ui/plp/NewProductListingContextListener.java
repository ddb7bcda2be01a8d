/*
 * Injects the product listing activity's fields once, when its context becomes available, by
 * casting the activity's generated component to NewProductListingInjector.
 */
package com.obvevel.commerce.ui.plp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class NewProductListingContextListener implements OnContextAvailableListener {
  public final NewProductListingBaseActivity activity;

  public NewProductListingContextListener(NewProductListingBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // injected is set before inject runs, so later callbacks for the same activity skip injection.
    if (!activity.injected) {
      activity.injected = true;
      ((NewProductListingInjector) activity.generatedComponent())
          // Ok cast as only the generated @AndroidEntryPoint class extends the base activity.
          .inject((NewProductListingActivity) activity);
    }
  }
}
