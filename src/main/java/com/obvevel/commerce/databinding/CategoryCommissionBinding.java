/*
 * Binds a MaterialCardView root with three text views, and only offers bind, so it works over an
 * already inflated view. bind searches for categoryName, additionalCommissionText and
 * stockHandlingCommissionText in that order and throws at the first not found. The message
 * therefore names one id even when several are missing.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CategoryCommissionBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView categoryName;

  @NonNull
  public final MaterialTextView additionalCommissionText;

  @NonNull
  public final MaterialTextView stockHandlingCommissionText;

  /**
   * All three text arguments are MaterialTextView, so any reordering compiles. They must follow
   * the field order or the commission texts land in the wrong fields.
   */
  public CategoryCommissionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView categoryName, @NonNull MaterialTextView additionalCommissionText,
      @NonNull MaterialTextView stockHandlingCommissionText) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.additionalCommissionText = additionalCommissionText;
    this.stockHandlingCommissionText = stockHandlingCommissionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryCommissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryName;
      MaterialTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.additionalCommissionText;
      MaterialTextView additionalCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (additionalCommissionText == null) {
        break missingId;
      }

      id = R.id.stockHandlingCommissionText;
      MaterialTextView stockHandlingCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (stockHandlingCommissionText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; the cast is checked only after all three children are
      // found.
      return new CategoryCommissionBinding((MaterialCardView) rootView, categoryName,
          additionalCommissionText, stockHandlingCommissionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
