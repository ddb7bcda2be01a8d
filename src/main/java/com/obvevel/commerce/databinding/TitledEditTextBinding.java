/*
 * Binds a ConstraintLayout that holds an AppCompatEditText and a MaterialTextView. bind finds both
 * by id in order and returns a binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class TitledEditTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final MaterialTextView titleText;

  public TitledEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.editText = editText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The view must already be inflated and must be a ConstraintLayout. If editText is missing, the
   * message names editText even when titleText is missing too, because the checks stop at the
   * first failure.
   */
  @NonNull
  public static TitledEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TitledEditTextBinding((ConstraintLayout) rootView, editText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
