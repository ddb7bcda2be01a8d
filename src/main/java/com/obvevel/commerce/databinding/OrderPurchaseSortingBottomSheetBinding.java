/*
 * Binds the sorting bottom sheet layout to typed fields: a list, an apply button and a reset text.
 * Callers either call inflate, which builds the layout and hands its root to bind, or call bind on
 * a root they already hold. bind looks up each required child in turn and builds the binding only
 * when all three are found. Otherwise it throws, naming the first id it could not find. The fields
 * are final and set once in the constructor, so a binding keeps referring to the views it was
 * built from.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class OrderPurchaseSortingBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvSortingList;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialTextView txtReset;

  public OrderPurchaseSortingBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvSortingList, @NonNull MaterialButton btnApply,
      @NonNull MaterialTextView txtReset) {
    this.rootView = rootView;
    this.rcvSortingList = rcvSortingList;
    this.btnApply = btnApply;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPurchaseSortingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params,
    // and attaching happens below only on request. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.order_purchase_sorting_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPurchaseSortingBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id whose view was
    // not found.
    missingId: {
      id = R.id.rcvSortingList;
      RecyclerView rcvSortingList = ViewBindings.findChildViewById(rootView, id);
      if (rcvSortingList == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.txtReset;
      MaterialTextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      return new OrderPurchaseSortingBottomSheetBinding((ConstraintLayout) rootView,
          rcvSortingList, btnApply, txtReset);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the first missing view; ids after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
