/*
 * Pairs a constraint layout root with a nudge view, exposing the root under two field names.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.moengage.widgets.NudgeView;

public final class NudgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NudgeView nudgeView;

  public NudgeBinding(@NonNull ConstraintLayout rootView, @NonNull NudgeView nudgeView) {
    this.rootView = rootView;
    // rootLayout is the same object as rootView, so a change made through one field shows through
    // the other.
    this.rootLayout = rootView;
    this.nudgeView = nudgeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
