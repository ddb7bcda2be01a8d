/*
 * Binds the seller-name and city text views under a LinearLayout root. bind resolves
 * sellerNameText, then cityText, and either builds the binding or throws naming the missing id.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class LayoutPdpSellerDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView sellerNameText;

  @NonNull
  public final MaterialTextView cityText;

  /**
   * Both text parameters are MaterialTextView, so only their position decides which field each
   * fills; a reversed call compiles and shows each text in the other's view.
   */
  public LayoutPdpSellerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView sellerNameText, @NonNull MaterialTextView cityText) {
    this.rootView = rootView;
    this.sellerNameText = sellerNameText;
    this.cityText = cityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpSellerDetailsBinding bind(@NonNull View rootView) {
    // On a break, id still holds the failed lookup. If only cityText is absent, sellerNameText has
    // already passed and the message names cityText.
    int id;
    missingId: {
      id = R.id.sellerNameText;
      MaterialTextView sellerNameText = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameText == null) {
        break missingId;
      }

      id = R.id.cityText;
      MaterialTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new LayoutPdpSellerDetailsBinding((LinearLayout) rootView, sellerNameText, cityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
