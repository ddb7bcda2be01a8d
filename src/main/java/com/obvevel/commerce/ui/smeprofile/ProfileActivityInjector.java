package com.obvevel.commerce.ui.smeprofile;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Injector hook for Hilt integration; the activity component implements it.
 */
@OriginatingElement(
    topLevelClass = ProfileActivity.class
)
@EntryPoint
@InstallIn(
    ActivityComponent.class
)
public interface ProfileActivityInjector {
  /**
   * The context listener casts the component to this type and passes the activity itself.
   */
  void inject(ProfileActivity profileActivity);
}
