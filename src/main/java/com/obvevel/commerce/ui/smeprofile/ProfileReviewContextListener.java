/*
 * Registered by HiltProfileReviewActivity's constructor. When the context first becomes available
 * it casts the lazily built component to ProfileReviewInjector and injects the activity as a
 * ProfileReviewActivity.
 */
package com.obvevel.commerce.ui.smeprofile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once its context is available, at most once.
 */
public final class ProfileReviewContextListener implements OnContextAvailableListener {
  public final HiltProfileReviewActivity activity;

  public ProfileReviewContextListener(HiltProfileReviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Raised before injecting, so later callbacks do nothing.
      activity.injected = true;
      ((ProfileReviewInjector) activity.generatedComponent()).inject(((ProfileReviewActivity) activity));
    }
  }
}
