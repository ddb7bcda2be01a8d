/*
 * Pairs a ConstraintLayout root with a nested ToolbarBinding2, so toolbar views are reached
 * through that inner binding while getRoot returns the outer layout; construction only stores both
 * references.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A custom containerLayout with a Toolbar.*/
public final class ToolbarContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding2 toolbar;

  public ToolbarContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding2 toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
