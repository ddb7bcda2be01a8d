/*
 * Resolves and holds the views of a summary section whose root is a ConstraintLayout, made up of a
 * date-filter text, a title, a Group and four included name/value cards. bind checks the views in
 * a fixed order, wraps each card include in its own NameValueCardBinding, and stops at the first
 * absent view with a NullPointerException naming its resource ID. The constructor can also be
 * called directly with resolved views, which skips those checks.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SummarySectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dateFilterText;

  /**
   * ConstraintLayout Group; setting its visibility shows or hides all of its referenced views at
   * once.
   */
  @NonNull
  public final Group summaryGroup;

  @NonNull
  public final NameValueCardBinding mostSellingProduct;

  @NonNull
  public final NameValueCardBinding numberOfOrders;

  @NonNull
  public final NameValueCardBinding totalDiscount;

  @NonNull
  public final NameValueCardBinding totalOrderValue;

  @NonNull
  public final MaterialTextView titleText;

  public SummarySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dateFilterText, @NonNull Group summaryGroup,
      @NonNull NameValueCardBinding mostSellingProduct,
      @NonNull NameValueCardBinding numberOfOrders, @NonNull NameValueCardBinding totalDiscount,
      @NonNull NameValueCardBinding totalOrderValue, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.dateFilterText = dateFilterText;
    this.summaryGroup = summaryGroup;
    this.mostSellingProduct = mostSellingProduct;
    this.numberOfOrders = numberOfOrders;
    this.totalDiscount = totalDiscount;
    this.totalOrderValue = totalOrderValue;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Requires a ConstraintLayout root. The cast in the final return runs only after every lookup
   * succeeds, so a root of the wrong type fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public static SummarySectionBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was missing; for
    // example, if the date filter and the Group exist but incMostSellingProduct does not, the
    // message names incMostSellingProduct.
    missingId: {
      id = R.id.dateFilterView;
      MaterialTextView dateFilterText = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterText == null) {
        break missingId;
      }

      id = R.id.grpSummarySection;
      Group summaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (summaryGroup == null) {
        break missingId;
      }

      id = R.id.incMostSellingProduct;
      View incMostSellingProduct = ViewBindings.findChildViewById(rootView, id);
      if (incMostSellingProduct == null) {
        break missingId;
      }
      // Each card include is bound as soon as it is found, so any exception raised by a card's own
      // bind surfaces before the later siblings are checked.
      NameValueCardBinding mostSellingProduct = NameValueCardBinding.bind(incMostSellingProduct);

      id = R.id.incNumberOfOrder;
      View incNumberOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (incNumberOfOrder == null) {
        break missingId;
      }
      NameValueCardBinding numberOfOrders = NameValueCardBinding.bind(incNumberOfOrder);

      id = R.id.incTotalDiscountGiven;
      View incTotalDiscountGiven = ViewBindings.findChildViewById(rootView, id);
      if (incTotalDiscountGiven == null) {
        break missingId;
      }
      NameValueCardBinding totalDiscount = NameValueCardBinding.bind(incTotalDiscountGiven);

      id = R.id.incTotalOrderValue;
      View incTotalOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (incTotalOrderValue == null) {
        break missingId;
      }
      NameValueCardBinding totalOrderValue = NameValueCardBinding.bind(incTotalOrderValue);

      // The title is checked last, so its absence is reported only when every card include was
      // present.
      id = R.id.txtSummerTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SummarySectionBinding((ConstraintLayout) rootView, dateFilterText, summaryGroup,
          mostSellingProduct, numberOfOrders, totalDiscount, totalOrderValue, titleText);
    }
    // Reached only through break missingId; getResourceName turns the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
