/*
 * Holds a text view and a material button under their constraint layout root as final fields. The
 * constructor alone fills them, from views the caller already has.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TextButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialButton actionButton;

  public TextButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.textView = textView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the constraint layout, the view to attach in place of either child.
    return rootView;
  }
}
