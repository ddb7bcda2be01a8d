/*
 * Performs the one-time member injection for an OlmGraphBaseActivity once the activity reports
 * that its context is ready. It reads and sets the activity's injected flag and casts the
 * activity's component to OlmGraphActivityInjector.
 */
package com.obvevel.commerce.ui.order;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OlmGraphContextListener implements OnContextAvailableListener {
  public final OlmGraphBaseActivity activity;

  public OlmGraphContextListener(OlmGraphBaseActivity activity) {
    this.activity = activity;
  }

  // Injects the activity's members once, as soon as a context is available.
  @Override
  public final void onContextAvailable(Context context) {
    OlmGraphBaseActivity baseActivity = this.activity;
    if (!baseActivity.injected) {
      // The flag is set before injecting, so any later context callback finds it true and returns,
      // even if this injection threw.
      baseActivity.injected = true;
      ((OlmGraphActivityInjector) baseActivity.generatedComponent()).injectOlmGraphActivity((OlmGraphActivity) baseActivity);
    }
  }
}
