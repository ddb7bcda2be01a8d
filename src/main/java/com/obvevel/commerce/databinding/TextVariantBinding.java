/*
 * Binds a ConstraintLayout row that holds one MaterialTextView. bind checks that the text view
 * exists under the root and builds the binding, throwing a NullPointerException that names the ID
 * when it does not.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class TextVariantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView textVariant;

  public TextVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView textVariant) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.textVariant = textVariant;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextVariantBinding bind(@NonNull View rootView) {
    // contentLayout is the root itself, not a child, so both fields point to the same
    // ConstraintLayout; the cast throws ClassCastException before the text lookup when the root
    // has another type.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    MaterialTextView textVariant = ViewBindings.findChildViewById(rootView, R.id.textVariant);
    if (textVariant == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textVariant);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TextVariantBinding((ConstraintLayout) rootView, contentLayout, textVariant);
  }
}
