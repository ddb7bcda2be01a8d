/*
 * Binds a shimmer placeholder whose ShimmerFrameLayout root is exposed as both rootView and
 * shimmerLayout. bind requires five child views by ID, checked in numbered order inside a labeled
 * block. The first absent one ends the block, and its resource name goes into a
 * NullPointerException. Once all five are found, the root is cast and handed to the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvevel.commerce.R;

public final class ShimmerGroupBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerGroupBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
    this.shimmerLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The children are looked up as plain View, so any view type with a matching ID passes the
   * check.
   */
  @NonNull
  public static ShimmerGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.vwShimmer1;
      View vwShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (vwShimmer1 == null) {
        break missingId;
      }

      id = R.id.vwShimmer2;
      View vwShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (vwShimmer2 == null) {
        break missingId;
      }

      id = R.id.vwShimmer3;
      View vwShimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (vwShimmer3 == null) {
        break missingId;
      }

      id = R.id.vwShimmer4;
      View vwShimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (vwShimmer4 == null) {
        break missingId;
      }

      id = R.id.vwShimmer5;
      View vwShimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (vwShimmer5 == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a wrongly typed root throws ClassCastException only
      // when all five children exist.
      return new ShimmerGroupBinding((ShimmerFrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
