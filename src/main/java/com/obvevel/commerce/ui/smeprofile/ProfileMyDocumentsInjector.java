package com.obvevel.commerce.ui.smeprofile;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Injector hook for Hilt integration; the activity component implements it.
 */
@OriginatingElement(
    topLevelClass = ProfileMyDocumentsActivity.class
)
@EntryPoint
@InstallIn(
    ActivityComponent.class
)
public interface ProfileMyDocumentsInjector {
  /**
   * Called by the context listener with no argument; the activity is not passed in.
   */
  void inject();
}
