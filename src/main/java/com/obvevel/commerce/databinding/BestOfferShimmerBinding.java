/*
 * Holds typed references to a loading-placeholder layout whose root is a ShimmerFrameLayout with
 * one required child view. inflate creates the layout detached and hands it to bind, which looks
 * up the child and either builds the binding or throws with the missing view's resource name.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvevel.commerce.R;

/**
 * Shimmer view binding for loading best offers
 */
public final class BestOfferShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout root;

  @NonNull
  public final View placeholder;

  public BestOfferShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View placeholder) {
    this.rootView = rootView;
    // root and rootView are the same ShimmerFrameLayout, so either field reaches the same view.
    this.root = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BestOfferShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToParent is false, so parent only supplies layout params and the caller must add
    // getRoot() to a hierarchy itself.
    return bind(inflater.inflate(R.layout.layout_best_offer_shimmer, parent, false));
  }

  @NonNull
  public static BestOfferShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vw;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShimmerFrameLayout; any other root type throws
      // ClassCastException here rather than the missing-ID error.
      return new BestOfferShimmerBinding((ShimmerFrameLayout) rootView, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
