/*
 * Binds the onboarding layout: a CoordinatorLayout root holding a ViewPager2, a TabLayout, a
 * NudgeView, two plain Views and an included section wrapped in its own ContainerBinding2. bind
 * checks each id in turn and throws, naming the first one that is absent. The included section's
 * view goes to ContainerBinding2.bind as soon as it is found, before the later ids are checked.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;

public final class ActivityNewOnboardingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a binding object rather than a view; the section's children are reached through that
   * object's fields.
   */
  @NonNull
  public final ContainerBinding2 bottomSheetLayout;

  @NonNull
  public final View viewAlphaBg;

  @NonNull
  public final NudgeView nudge;

  @NonNull
  public final View divider;

  public ActivityNewOnboardingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 viewpager, @NonNull TabLayout tabLayout,
      @NonNull ContainerBinding2 bottomSheetLayout, @NonNull View viewAlphaBg,
      @NonNull NudgeView nudge, @NonNull View divider) {
    this.rootView = rootView;
    this.viewpager = viewpager;
    this.tabLayout = tabLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.viewAlphaBg = viewAlphaBg;
    this.nudge = nudge;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_new_onboarding, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityNewOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to the failing id, which the throw below
    // reports.
    missingId: {
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetLayout;
      // The include is first found as a plain View. Only after the null check is it passed to
      // ContainerBinding2.bind, so a missing include is reported under this id rather than failing
      // inside the nested bind.
      View bottomSheetLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutView == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves bind directly, since nothing here catches it.
      // viewAlphaBg, nudge and divider are then never checked.
      ContainerBinding2 bottomSheetLayout = ContainerBinding2.bind(bottomSheetLayoutView);

      id = R.id.viewAlphaBg;
      View viewAlphaBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAlphaBg == null) {
        break missingId;
      }

      id = R.id.nudge;
      NudgeView nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. getRoot returns
      // this typed field, so callers get CoordinatorLayout without casting.
      return new ActivityNewOnboardingBinding((CoordinatorLayout) rootView, viewpager, tabLayout,
          bottomSheetLayout, viewAlphaBg, nudge, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
