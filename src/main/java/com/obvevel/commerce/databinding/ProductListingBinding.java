/*
 * Inflates the product listing layout and binds the ConstraintLayout root along with its single
 * required child, a MoEngage NudgeView. inflate is the only factory here. It creates the view
 * tree, looks up the nudge view, and then either returns a new binding or throws a
 * NullPointerException naming the missing ID.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;

public final class ProductListingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NudgeView nudgeView;

  public ProductListingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull NudgeView nudgeView) {
    this.rootLayout = rootLayout;
    this.nudgeView = nudgeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached and without layout
    // params from any parent.
    View rootView = inflater.inflate(R.layout.activity_product_listing, null, false);
    NudgeView nudgeView = ViewBindings.findChildViewById(rootView, R.id.nudge);
    if (nudgeView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nudge);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ProductListingBinding((ConstraintLayout) rootView, nudgeView);
  }
}
