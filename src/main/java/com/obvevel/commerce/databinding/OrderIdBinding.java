/*
 * Binds a frame-layout row with an order ID text and a seller-name text. bind looks up three
 * children in order and leaves the labeled block at the first missing one, then throws an error
 * naming its ID. Otherwise it wraps the found views.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class OrderIdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final MaterialTextView orderIdText;

  @NonNull
  public final MaterialTextView sellerNameText;

  public OrderIdBinding(@NonNull FrameLayout rootLayout, @NonNull MaterialTextView orderIdText,
      @NonNull MaterialTextView sellerNameText) {
    this.rootLayout = rootLayout;
    this.orderIdText = orderIdText;
    this.sellerNameText = sellerNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderIdBinding bind(@NonNull View rootLayout) {
    int id;
    missingId: {
      id = R.id.textOrderId;
      MaterialTextView orderIdText = ViewBindings.findChildViewById(rootLayout, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.textSellerNameAndStatus;
      MaterialTextView sellerNameText = ViewBindings.findChildViewById(rootLayout, id);
      if (sellerNameText == null) {
        break missingId;
      }

      // The separator is only checked for presence: bind throws if the layout lacks it, but no
      // field keeps it.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootLayout, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new OrderIdBinding((FrameLayout) rootLayout, orderIdText, sellerNameText);
    }
    // id still holds whichever lookup failed. For example, a missing separator leaves
    // R.id.viewSeparator here, and its resource name ends the message.
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
