/*
 * Checks that a pickup shimmer layout holds its required placeholder views, then binds the layout
 * by its ShimmerFrameLayout root. bind tests each id in a fixed order and stops at the first one
 * missing. The returned binding exposes the root twice, as rootLayout and shimmerLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvevel.commerce.R;

public final class PickupShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public PickupShimmerBinding(@NonNull ShimmerFrameLayout rootLayout,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    // When built by bind, both fields hold the same object, but this public constructor accepts
    // two different layouts.
    this.rootLayout = rootLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * rootLayout must be a ShimmerFrameLayout holding every id checked below.
   */
  @NonNull
  public static PickupShimmerBinding bind(@NonNull View rootLayout) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      // bind succeeds only if the layout contains every id checked here, in this order; for
      // example, removing tvPickupId from the layout makes bind throw with that id's name.
      Barrier barrierPickupView = ViewBindings.findChildViewById(rootLayout, R.id.barrierPickupView);
      if (barrierPickupView == null) {
        id = R.id.barrierPickupView;
        break missingId;
      }

      View greyLine = ViewBindings.findChildViewById(rootLayout, R.id.greyLine);
      if (greyLine == null) {
        id = R.id.greyLine;
        break missingId;
      }

      View layoutImages1 = ViewBindings.findChildViewById(rootLayout, R.id.layoutImages1);
      if (layoutImages1 == null) {
        id = R.id.layoutImages1;
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShimmerFrameLayout; by this point the first
      // three ids have already been found, and the rest are not yet checked.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootLayout;

      View tvDateShimmer = ViewBindings.findChildViewById(rootLayout, R.id.tvDateShimmer);
      if (tvDateShimmer == null) {
        id = R.id.tvDateShimmer;
        break missingId;
      }

      View tvHubIdShimmer = ViewBindings.findChildViewById(rootLayout, R.id.tvHubIdShimmer);
      if (tvHubIdShimmer == null) {
        id = R.id.tvHubIdShimmer;
        break missingId;
      }

      View tvOrderValueShimmer = ViewBindings.findChildViewById(rootLayout, R.id.tvOrderValueShimmer);
      if (tvOrderValueShimmer == null) {
        id = R.id.tvOrderValueShimmer;
        break missingId;
      }

      View tvPickupId = ViewBindings.findChildViewById(rootLayout, R.id.tvPickupId);
      if (tvPickupId == null) {
        id = R.id.tvPickupId;
        break missingId;
      }

      View tvPlannedPickupShimmer = ViewBindings.findChildViewById(rootLayout, R.id.tvPlannedPickupShimmer);
      if (tvPlannedPickupShimmer == null) {
        id = R.id.tvPlannedPickupShimmer;
        break missingId;
      }

      View tvQuantityShimmer = ViewBindings.findChildViewById(rootLayout, R.id.tvQuantityShimmer);
      if (tvQuantityShimmer == null) {
        id = R.id.tvQuantityShimmer;
        break missingId;
      }

      View tvTruckNameShimmer = ViewBindings.findChildViewById(rootLayout, R.id.tvTruckNameShimmer);
      if (tvTruckNameShimmer == null) {
        id = R.id.tvTruckNameShimmer;
        break missingId;
      }

      View tvTruckRegNumShimmer = ViewBindings.findChildViewById(rootLayout, R.id.tvTruckRegNumShimmer);
      if (tvTruckRegNumShimmer == null) {
        id = R.id.tvTruckRegNumShimmer;
        break missingId;
      }

      // Same cast as for shimmerLayout, so getRoot and shimmerLayout return one object.
      return new PickupShimmerBinding((ShimmerFrameLayout) rootLayout, shimmerLayout);
    }
    // Reached only through a break, with id holding the value assigned just before it.
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
