/*
 * Binds a ConstraintLayout root containing two MaterialTextViews and one plain View, each
 * required. bind() fetches them by id in sequence and stops at the first absent one, throwing a
 * NullPointerException with its resource name. When all three are present, it casts the root and
 * builds the binding, whose getRoot() returns that root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView recentlyUpdate;

  /**
   * Held as a plain View, so a caller that needs a subtype must cast it.
   */
  @NonNull
  public final View filterSellerCity;

  @NonNull
  public final MaterialTextView filterOrder;

  public FilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView recentlyUpdate, @NonNull View filterSellerCity,
      @NonNull MaterialTextView filterOrder) {
    this.rootView = rootView;
    this.recentlyUpdate = recentlyUpdate;
    this.filterSellerCity = filterSellerCity;
    this.filterOrder = filterOrder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, its value at a break identifies the failing
    // view: a missing filterOrder leaves it at R.id.filterOrder.
    missingId: {
      id = R.id.recentlyUpdate;
      MaterialTextView recentlyUpdate = ViewBindings.findChildViewById(rootView, id);
      if (recentlyUpdate == null) {
        break missingId;
      }

      id = R.id.filterSellerCity;
      View filterSellerCity = ViewBindings.findChildViewById(rootView, id);
      if (filterSellerCity == null) {
        break missingId;
      }

      id = R.id.filterOrder;
      MaterialTextView filterOrder = ViewBindings.findChildViewById(rootView, id);
      if (filterOrder == null) {
        break missingId;
      }

      return new FilterLayoutBinding((ConstraintLayout) rootView, recentlyUpdate, filterSellerCity,
          filterOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
