/*
 * Binds an inflated tree with a ConstraintLayout root, two text views and a ShimmerFrameLayout.
 * bind checks the three children in the order txtStoreName, txtStoreAddress, addressShimmer and
 * throws for the first absent one. Only then does it cast the root and call the constructor, which
 * stores the views unchanged. There is no inflate, so the caller inflates the layout first.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class StoreAddressLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtStoreName;

  @NonNull
  public final MaterialTextView txtStoreAddress;

  @NonNull
  public final ShimmerFrameLayout addressShimmer;

  /**
   * txtStoreName and txtStoreAddress share a type, so swapping them compiles and exchanges the
   * texts on screen.
   */
  public StoreAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtStoreName, @NonNull MaterialTextView txtStoreAddress,
      @NonNull ShimmerFrameLayout addressShimmer) {
    this.rootView = rootView;
    this.txtStoreName = txtStoreName;
    this.txtStoreAddress = txtStoreAddress;
    this.addressShimmer = addressShimmer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtStoreName;
      MaterialTextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      id = R.id.txtStoreAddress;
      MaterialTextView txtStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreAddress == null) {
        break missingId;
      }

      id = R.id.addressShimmer;
      ShimmerFrameLayout addressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (addressShimmer == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a non-ConstraintLayout root fails with
      // ClassCastException, not the missing-view error.
      return new StoreAddressLayoutBinding((ConstraintLayout) rootView, txtStoreName,
          txtStoreAddress, addressShimmer);
    }
    // For example, with txtStoreName present and both other views absent, only txtStoreAddress is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
