/*
 * Binds a key-value row. bind finds the key and value text views under a constraint layout root
 * and returns a binding holding both, or throws naming the first missing id. The key is looked up
 * before the value, so that order decides which id the error reports.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class KeyValueRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtKey;

  @NonNull
  public final AppCompatTextView txtValue;

  public KeyValueRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtKey, @NonNull AppCompatTextView txtValue) {
    this.rootView = rootView;
    this.txtKey = txtKey;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyValueRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtKey;
      // The generic lookup casts to the assigned type. A view with this id that is not an
      // AppCompatTextView raises ClassCastException instead of the missing-view error.
      AppCompatTextView txtKey = ViewBindings.findChildViewById(rootView, id);
      if (txtKey == null) {
        break missingId;
      }

      id = R.id.txtValue;
      AppCompatTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new KeyValueRowBinding((ConstraintLayout) rootView, txtKey, txtValue);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
