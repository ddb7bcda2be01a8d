/*
 * Binds the collapsible summary section by finding its arrow icon, its header row and the details
 * block. The details block is wrapped in a nested OrderSummaryDetailsBinding. bind resolves these
 * three views first and calls the nested bind last, so a missing arrow or header is reported
 * before any details child is checked.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.R;

/**
 * The collapsible order summary section of order_details_fragment (id itemSection): a header row
 * (summaryHeader, with the expand arrow summaryExpandIcon) over the details block summaryDetails.
 */
public final class OrderSummaryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final OrderSummaryDetailsBinding cardLayout;

  public OrderSummaryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout relativeLayout,
      @NonNull OrderSummaryDetailsBinding cardLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.relativeLayout = relativeLayout;
    this.cardLayout = cardLayout;
  }

  @NonNull
  public static OrderSummaryHeaderBinding bind(@NonNull View rootView) {
    // id is set before the block because the first lookup uses it directly; each later step
    // reassigns it before searching.
    int id = R.id.summaryExpandIcon;
    missingId: {
      AppCompatImageView iconView = rootView.findViewById(id);
      if (iconView == null) break missingId;
      id = R.id.summaryHeader;
      ConstraintLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) break missingId;
      id = R.id.summaryDetails;
      View details = rootView.findViewById(id);
      if (details == null) break missingId;
      // If a details child is missing, the nested bind throws its own exception naming that child,
      // not one of the ids here.
      return new OrderSummaryHeaderBinding((ConstraintLayout) rootView, iconView, relativeLayout,
          OrderSummaryDetailsBinding.bind(details));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
