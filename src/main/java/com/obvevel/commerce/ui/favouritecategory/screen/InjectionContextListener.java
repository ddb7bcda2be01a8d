/*
 * Runs member injection when the activity's context becomes available, casting its generated
 * component to FavouriteCategoryInjector.
 */
package com.obvevel.commerce.ui.favouritecategory.screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionContextListener implements OnContextAvailableListener {
  public final FavouriteCategoryBaseActivity activity;

  public InjectionContextListener(FavouriteCategoryBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The injected flag is set before injecting, so a second context-available callback does not
    // inject again.
    if (!activity.injected) {
      activity.injected = true;
      ((FavouriteCategoryInjector) activity.generatedComponent()).inject((FavouriteCategorySelectionActivity) activity);
    }
  }
}
