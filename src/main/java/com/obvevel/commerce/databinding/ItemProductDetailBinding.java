/*
 * Binds a product detail row made of a key text view and a value text view inside a
 * ConstraintLayout root. bind looks up key and then value, and either returns the binding or
 * throws naming the first one that is absent, so a caller never gets a half-filled instance.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ItemProductDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView key;

  @NonNull
  public final MaterialTextView value;

  public ItemProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView key,
      @NonNull MaterialTextView value) {
    this.rootView = rootView;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a row missing both views reports R.id.key, the
    // first one tried.
    missingId: {
      id = R.id.key;
      MaterialTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; a root of another type fails
      // here with ClassCastException after both lookups succeed.
      return new ItemProductDetailBinding((ConstraintLayout) rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
