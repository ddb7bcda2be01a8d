/*
 * Pairs a ConstraintLayout root with a dismiss text view. The constructor stores both exactly as
 * given and does no lookup, so callers must pass views taken from that layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class VerifyLocationInfoBinding implements ViewBinding {
  /**
   * Named root here rather than rootView; getRoot() returns this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView txtDismiss;

  public VerifyLocationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtDismiss) {
    this.root = rootView;
    this.txtDismiss = txtDismiss;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
