/*
 * Binds an already inflated ConstraintLayout that holds a button and three included sub-layouts,
 * wrapping each included view in its own binding. bind checks the IDs in a fixed order and hands
 * each nested view to that binding type's bind. It then either assembles the whole set or throws
 * an exception naming the first absent ID.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.ui.components.button.SvButton;

/**
 * Two of the three nested bindings share a type, so ftlLayout and retailLayout are told apart only by
 * argument position.
 */
public final class FtlCreateInvoiceBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvButton actionButton;

  @NonNull
  public final InvoiceWeightBinding ftlLayout;

  @NonNull
  public final ActionListHeaderBinding layoutToolbar;

  @NonNull
  public final InvoiceWeightBinding retailLayout;

  /**
   * Swapping ftlLayout and retailLayout compiles without complaint; the order must match the layout.
   */
  public FtlCreateInvoiceBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvButton actionButton, @NonNull InvoiceWeightBinding ftlLayout,
      @NonNull ActionListHeaderBinding layoutToolbar, @NonNull InvoiceWeightBinding retailLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.ftlLayout = ftlLayout;
    this.layoutToolbar = layoutToolbar;
    this.retailLayout = retailLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Takes an existing view rather than inflating one, so inflation and attachment stay with the
   * caller.
   */
  @NonNull
  public static FtlCreateInvoiceBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      SvButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ftlLayout;
      // The included view is found first and only then handed to the nested bind. A missing
      // include therefore reports this ID, while a failure inside the nested bind surfaces from
      // there before any later ID is checked.
      View ftlLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (ftlLayoutView == null) {
        break missingId;
      }
      InvoiceWeightBinding ftlLayout = InvoiceWeightBinding.bind(ftlLayoutView);

      id = R.id.layoutToolbar;
      View layoutToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarView == null) {
        break missingId;
      }
      ActionListHeaderBinding layoutToolbar = ActionListHeaderBinding.bind(layoutToolbarView);

      id = R.id.retailLayout;
      View retailLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (retailLayoutView == null) {
        break missingId;
      }
      InvoiceWeightBinding retailLayout = InvoiceWeightBinding.bind(retailLayoutView);

      // The ConstraintLayout cast comes last, so a root of another type passes every lookup and
      // only then fails with ClassCastException.
      return new FtlCreateInvoiceBottomSheetBinding((ConstraintLayout) rootView, actionButton, ftlLayout, layoutToolbar, retailLayout);
    }
    // Reached only through a break, with id naming the lookup that returned null. For example, it
    // is R.id.layoutToolbar when the toolbar include is absent even though actionButton and
    // ftlLayout were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
