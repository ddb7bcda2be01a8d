/*
 * Pairs a CoordinatorLayout root with a NudgeView widget, both stored as given by the constructor,
 * with getRoot returning the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.moengage.widgets.NudgeView;

public final class NudgeViewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NudgeView nudgeView;

  public NudgeViewBinding(@NonNull CoordinatorLayout rootView, @NonNull NudgeView nudgeView) {
    this.rootView = rootView;
    this.nudgeView = nudgeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
