package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvevel.commerce.R;

/**
 * Both fields refer to the same object, because the root itself is the shimmer container.
 */
public final class PickupShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerPickup;

  public PickupShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerPickup) {
    this.rootView = rootView;
    this.shimmerPickup = shimmerPickup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupShimmerBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      // All eleven child lookups are presence checks only. None is kept, but any absent
      // placeholder makes bind throw.
      Barrier barrierPickupView = ViewBindings.findChildViewById(rootView, R.id.barrierPickupView);
      if (barrierPickupView == null) {
        id = R.id.barrierPickupView;
        break missingId;
      }

      View greyLine = ViewBindings.findChildViewById(rootView, R.id.greyLine);
      if (greyLine == null) {
        id = R.id.greyLine;
        break missingId;
      }

      View layoutImages1 = ViewBindings.findChildViewById(rootView, R.id.layoutImages1);
      if (layoutImages1 == null) {
        id = R.id.layoutImages1;
        break missingId;
      }

      // This cast runs after the first three checks. A missing barrier, grey line or image block
      // is reported by id. Once those pass, a root of the wrong type throws ClassCastException
      // before the later placeholders are checked.
      ShimmerFrameLayout shimmerPickup = (ShimmerFrameLayout) rootView;

      View tvDateShimmer = ViewBindings.findChildViewById(rootView, R.id.tvDateShimmer);
      if (tvDateShimmer == null) {
        id = R.id.tvDateShimmer;
        break missingId;
      }

      View tvHubIdShimmer = ViewBindings.findChildViewById(rootView, R.id.tvHubIdShimmer);
      if (tvHubIdShimmer == null) {
        id = R.id.tvHubIdShimmer;
        break missingId;
      }

      View tvOrderValueShimmer = ViewBindings.findChildViewById(rootView, R.id.tvOrderValueShimmer);
      if (tvOrderValueShimmer == null) {
        id = R.id.tvOrderValueShimmer;
        break missingId;
      }

      View tvPickupId = ViewBindings.findChildViewById(rootView, R.id.tvPickupId);
      if (tvPickupId == null) {
        id = R.id.tvPickupId;
        break missingId;
      }

      View tvPlannedPickupShimmer = ViewBindings.findChildViewById(rootView, R.id.tvPlannedPickupShimmer);
      if (tvPlannedPickupShimmer == null) {
        id = R.id.tvPlannedPickupShimmer;
        break missingId;
      }

      View tvQuantityShimmer = ViewBindings.findChildViewById(rootView, R.id.tvQuantityShimmer);
      if (tvQuantityShimmer == null) {
        id = R.id.tvQuantityShimmer;
        break missingId;
      }

      View tvTruckNameShimmer = ViewBindings.findChildViewById(rootView, R.id.tvTruckNameShimmer);
      if (tvTruckNameShimmer == null) {
        id = R.id.tvTruckNameShimmer;
        break missingId;
      }

      View tvTruckRegNumShimmer = ViewBindings.findChildViewById(rootView, R.id.tvTruckRegNumShimmer);
      if (tvTruckRegNumShimmer == null) {
        id = R.id.tvTruckRegNumShimmer;
        break missingId;
      }

      // Same cast as for shimmerPickup, so getRoot and shimmerPickup return one object.
      return new PickupShimmerBinding((ShimmerFrameLayout) rootView, shimmerPickup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
