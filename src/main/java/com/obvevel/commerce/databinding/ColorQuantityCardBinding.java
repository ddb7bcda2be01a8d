/*
 * Holds direct references to the views of a card layout whose root is a CardView, so callers reach
 * them without repeated lookups. The static bind method looks up each required child by ID and
 * either builds the binding or throws an exception that names the first ID it could not find.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.selection.CircularColorWithTextView;

public final class ColorQuantityCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CircularColorWithTextView colorView;

  @NonNull
  public final MaterialTextView textQuantity;

  public ColorQuantityCardBinding(@NonNull CardView rootView,
      @NonNull CircularColorWithTextView colorView, @NonNull MaterialTextView textQuantity) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.textQuantity = textQuantity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorQuantityCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return while id still holds the ID
    // that was not found, so one throw path serves every check.
    missingId: {
      id = R.id.textColor;
      CircularColorWithTextView textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.textQuantity;
      MaterialTextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      // The root must itself be a CardView; any other view class fails this cast with
      // ClassCastException even after both child lookups succeed.
      return new ColorQuantityCardBinding((CardView) rootView, textColor, textQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
