package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.moengage.widgets.NudgeView;

/**
 * Holds a ConstraintLayout root, a nested ToolbarBinding header, nudgeView and four
 * DividerTextBinding action rows. The nested fields are bindings, not views. There is no bind()
 * here; the constructor only stores what it gets.
 */
public final class NudgeBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding headerBinding;

  @NonNull
  public final NudgeView nudgeView;

  @NonNull
  public final DividerTextBinding actionButtonOne;

  @NonNull
  public final DividerTextBinding actionButtonTwo;

  @NonNull
  public final DividerTextBinding actionButtonThree;

  @NonNull
  public final DividerTextBinding actionButtonFour;

  public NudgeBinding3(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding headerBinding,
      @NonNull NudgeView nudgeView, @NonNull DividerTextBinding actionButtonOne,
      @NonNull DividerTextBinding actionButtonTwo, @NonNull DividerTextBinding actionButtonThree,
      @NonNull DividerTextBinding actionButtonFour) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.nudgeView = nudgeView;
    this.actionButtonOne = actionButtonOne;
    this.actionButtonTwo = actionButtonTwo;
    this.actionButtonThree = actionButtonThree;
    this.actionButtonFour = actionButtonFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
