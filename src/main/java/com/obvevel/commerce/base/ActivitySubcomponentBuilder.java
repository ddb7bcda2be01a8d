/*
 * Collects the singleton and retained component references when constructed, takes the fragment
 * through a chainable setter, and on build() creates an ActivityComponentImpl from the singleton
 * component, the retained component reached through activityRetainedCImpl, and
 * activityRetainedCImpl itself.
 */
package com.obvevel.commerce.base;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component (ActivityComponentImpl) for one fragment of the activity that
 * created this builder. Hilt's FragmentComponentManager calls fragment() and build().
 */
public final class ActivitySubcomponentBuilder implements FragmentComponentBuilder {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

  public Fragment fragment;

  public ActivitySubcomponentBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
  }

  @Override
  public ActivitySubcomponentBuilder fragment(Fragment fragment) {
    this.fragment = fragment;
    // Returning this lets the caller chain fragment(f).build() in one expression.
    return this;
  }

  @Override
  public ActivityComponentImpl build() {
    // Each call constructs a new component object.
    return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl.retainedComponentImpl, activityRetainedCImpl);
  }
}
