/*
 * Binds a pay-later section whose root is a LinearLayout, exposing a divider, a card container and
 * two text views for the limit and information text. bind resolves the four IDs in order and
 * returns a binding only when every one is found. There is no inflate method, so callers pass in a
 * view created elsewhere.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class DashboardPayLaterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View payLaterDivider;

  @NonNull
  public final LinearLayout payLaterCard;

  @NonNull
  public final MaterialTextView payLaterLimit;

  @NonNull
  public final MaterialTextView payLaterInfo;

  public DashboardPayLaterBinding(@NonNull LinearLayout rootView, @NonNull View payLaterDivider, @NonNull LinearLayout payLaterCard, @NonNull MaterialTextView payLaterLimit, @NonNull MaterialTextView payLaterInfo) {
    this.rootView = rootView;
    this.payLaterDivider = payLaterDivider;
    this.payLaterCard = payLaterCard;
    this.payLaterLimit = payLaterLimit;
    this.payLaterInfo = payLaterInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardPayLaterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payLaterDivider;
      // The target type is plain View, so any widget with this ID passes and this assignment
      // cannot fail on type. The later lookups cast to LinearLayout or MaterialTextView and can.
      View payLaterDivider = ViewBindings.findChildViewById(rootView, id);
      if (payLaterDivider == null) {
        break missingId;
      }

      id = R.id.payLaterCard;
      LinearLayout payLaterCard = ViewBindings.findChildViewById(rootView, id);
      if (payLaterCard == null) {
        break missingId;
      }

      id = R.id.payLaterLimit;
      MaterialTextView payLaterLimit = ViewBindings.findChildViewById(rootView, id);
      if (payLaterLimit == null) {
        break missingId;
      }

      id = R.id.payLaterInfo;
      MaterialTextView payLaterInfo = ViewBindings.findChildViewById(rootView, id);
      if (payLaterInfo == null) {
        break missingId;
      }

      return new DashboardPayLaterBinding((LinearLayout) rootView, payLaterDivider, payLaterCard, payLaterLimit, payLaterInfo);
    }
    // Reached only through a break. With payLaterCard missing, for example, id holds
    // R.id.payLaterCard and the divider already found is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
