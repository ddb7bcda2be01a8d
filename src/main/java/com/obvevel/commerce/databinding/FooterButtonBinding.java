/*
 * Keeps a ConstraintLayout root, one MaterialButton and an included section held as an
 * ActionBarBinding3, all set only through the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FooterButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ActionBarBinding3 headerState;

  /**
   * The parameter order (root, headerState, actionButton) differs from the field order, and the
   * root is stored as rootLayout, which getRoot returns.
   */
  public FooterButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding3 headerState,
      @NonNull MaterialButton actionButton) {
    this.rootLayout = rootView;
    this.headerState = headerState;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
