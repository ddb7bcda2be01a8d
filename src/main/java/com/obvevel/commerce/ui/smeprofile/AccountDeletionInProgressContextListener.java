/*
 * Registered by the Hilt base activity's constructor. On the first context-available callback it
 * fetches the activity's generated component, casts it to the entry-point interface and calls its
 * no-argument inject.
 */
package com.obvevel.commerce.ui.smeprofile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once its context is available, at most once.
 */
public final class AccountDeletionInProgressContextListener implements OnContextAvailableListener {
  public final HiltAccountDeletionInProgressActivity activity;

  public AccountDeletionInProgressContextListener(HiltAccountDeletionInProgressActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Set before injecting so repeats skip.
      activity.injected = true;
      ((AccountDeletionInProgressInjector) activity.generatedComponent()).inject();
    }
  }
}
