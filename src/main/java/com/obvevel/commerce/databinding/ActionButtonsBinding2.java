package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.ui.components.button.SvButton;

/**
 * Two of the three nested bindings share a type, so firstItem and lastItem are told apart only by
 * argument position.
 */
public final class ActionButtonsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvButton actionButton;

  @NonNull
  public final InvoiceWeightBinding firstItem;

  @NonNull
  public final ActionListHeaderBinding middleItem;

  @NonNull
  public final InvoiceWeightBinding lastItem;

  /**
   * Swapping firstItem and lastItem compiles without complaint; the order must match the layout.
   */
  public ActionButtonsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull SvButton actionButton, @NonNull InvoiceWeightBinding firstItem,
      @NonNull ActionListHeaderBinding middleItem, @NonNull InvoiceWeightBinding lastItem) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstItem = firstItem;
    this.middleItem = middleItem;
    this.lastItem = lastItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
