package com.obvevel.commerce.ui.smeprofile;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Injector hook for Hilt integration; the activity component implements it.
 */
@OriginatingElement(
    topLevelClass = AccountDeletionInProgressActivity.class
)
@EntryPoint
@InstallIn(
    ActivityComponent.class
)
public interface AccountDeletionInProgressInjector {
  /**
   * Called by the context listener with no argument, unlike the other injectors here, which
   * receive the activity.
   */
  void inject();
}
