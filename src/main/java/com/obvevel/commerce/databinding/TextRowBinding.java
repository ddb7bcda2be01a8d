/*
 * Holds a row of four text views under a ConstraintLayout root. It performs no lookup of its own,
 * so the caller supplies each view to the constructor, and getRoot returns the root passed there.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textFirst;

  @NonNull
  public final MaterialTextView textSecond;

  @NonNull
  public final MaterialTextView textThird;

  @NonNull
  public final MaterialTextView textFourth;

  /**
   * The four text views are stored in the order given, so textFirst to textFourth mean only the
   * argument positions the caller chose.
   */
  public TextRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView textFirst,
      @NonNull MaterialTextView textSecond, @NonNull MaterialTextView textThird,
      @NonNull MaterialTextView textFourth) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
