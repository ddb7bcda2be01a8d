/*
 * Binds the seller orders bucket layout. inflate creates R.layout.fragment_seller_orders_bucket
 * and passes its root to bind. bind finds four required children by id and wraps the two included
 * layouts in OrderStatusSummaryBinding and StoreAddressLayoutBinding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentSellerOrdersBucketBinding implements ViewBinding {
  /**
   * bind does not look rootView up by id; it stores the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OrderStatusSummaryBinding sellerBuckets;

  @NonNull
  public final MaterialTextView textSellerName;

  @NonNull
  public final StoreAddressLayoutBinding storeAddressLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerTitle;

  public FragmentSellerOrdersBucketBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderStatusSummaryBinding sellerBuckets, @NonNull MaterialTextView textSellerName,
      @NonNull StoreAddressLayoutBinding storeAddressLayout,
      @NonNull ShimmerFrameLayout shimmerTitle) {
    this.rootView = rootView;
    this.sellerBuckets = sellerBuckets;
    this.textSellerName = textSellerName;
    this.storeAddressLayout = storeAddressLayout;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerOrdersBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so inflate returns it rather than parent; with
    // attachToParent true it is then added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_seller_orders_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerOrdersBucketBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so when a lookup returns null the break leaves id
    // naming that view; for example, a missing shimmerTitle is reported only after the three
    // earlier lookups succeed.
    missingId: {
      id = R.id.sellerBuckets;
      View sellerBucketsView = ViewBindings.findChildViewById(rootView, id);
      if (sellerBucketsView == null) {
        break missingId;
      }
      OrderStatusSummaryBinding sellerBuckets = OrderStatusSummaryBinding.bind(sellerBucketsView);

      id = R.id.textSellerName;
      MaterialTextView textSellerName = ViewBindings.findChildViewById(rootView, id);
      if (textSellerName == null) {
        break missingId;
      }

      id = R.id.storeAddressLayout;
      View storeAddressLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressLayoutView == null) {
        break missingId;
      }
      StoreAddressLayoutBinding storeAddressLayout = StoreAddressLayoutBinding.bind(storeAddressLayoutView);

      id = R.id.shimmerTitle;
      ShimmerFrameLayout shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new FragmentSellerOrdersBucketBinding((ConstraintLayout) rootView, sellerBuckets,
          textSellerName, storeAddressLayout, shimmerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
