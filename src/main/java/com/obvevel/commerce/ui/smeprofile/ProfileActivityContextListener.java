/*
 * Registered by HiltProfileActivity's constructor. When the context first becomes available it
 * casts the lazily built component to ProfileActivityInjector and injects the activity as a
 * ProfileActivity.
 */
package com.obvevel.commerce.ui.smeprofile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once its context is available, at most once.
 */
public final class ProfileActivityContextListener implements OnContextAvailableListener {
  public final HiltProfileActivity activity;

  public ProfileActivityContextListener(HiltProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Raised first, so any later callback does nothing.
      activity.injected = true;
      ((ProfileActivityInjector) activity.generatedComponent()).inject(((ProfileActivity) activity));
    }
  }
}
