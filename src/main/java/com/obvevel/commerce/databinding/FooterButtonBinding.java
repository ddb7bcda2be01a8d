package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FooterButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ActionsBinding headerState;

  /**
   * Takes headerState before actionButton, the reverse of field order. headerState is a binding
   * object, not a view.
   */
  public FooterButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ActionsBinding headerState,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.headerState = headerState;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
