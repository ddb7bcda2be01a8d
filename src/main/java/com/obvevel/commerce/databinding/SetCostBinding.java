/*
 * Holds a ConstraintLayout root and five required children: a price text, a quantity edit field,
 * minus and plus images, and a quantity text. bind finds each child by ID in a fixed order and
 * passes them to the constructor only once all are found. The first absent ID is named in a
 * NullPointerException.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SetCostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textPricePerSet;

  @NonNull
  public final TextInputEditText editQuantity;

  @NonNull
  public final AppCompatImageView imageMinus;

  @NonNull
  public final AppCompatImageView imagePlus;

  @NonNull
  public final MaterialTextView textQuantity;

  /**
   * imageMinus and imagePlus share a type, as do the two text views, so swapping either pair of
   * arguments still compiles but binds the wrong view.
   */
  public SetCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textPricePerSet, @NonNull TextInputEditText editQuantity,
      @NonNull AppCompatImageView imageMinus, @NonNull AppCompatImageView imagePlus,
      @NonNull MaterialTextView textQuantity) {
    this.rootView = rootView;
    this.textPricePerSet = textPricePerSet;
    this.editQuantity = editQuantity;
    this.imageMinus = imageMinus;
    this.imagePlus = imagePlus;
    this.textQuantity = textQuantity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetCostBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the failing lookup's value after
    // break.
    int id;
    missingId: {
      id = R.id.textPricePerSet;
      MaterialTextView textPricePerSet = ViewBindings.findChildViewById(rootView, id);
      if (textPricePerSet == null) {
        break missingId;
      }

      id = R.id.editQuantity;
      TextInputEditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      id = R.id.imageMinus;
      AppCompatImageView imageMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageMinus == null) {
        break missingId;
      }

      id = R.id.imagePlus;
      AppCompatImageView imagePlus = ViewBindings.findChildViewById(rootView, id);
      if (imagePlus == null) {
        break missingId;
      }

      id = R.id.textQuantity;
      MaterialTextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; it runs only
      // after all five lookups succeed.
      return new SetCostBinding((ConstraintLayout) rootView, textPricePerSet, editQuantity,
          imageMinus, imagePlus, textQuantity);
    }
    // Example: if textPricePerSet, editQuantity and imageMinus are found but imagePlus is not, id
    // is R.id.imagePlus and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
