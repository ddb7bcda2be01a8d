package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Mixes plain views with nested bindings: summaryActions and four ItemRowBinding rows, each
 * wrapping its own sub-layout.
 */
public final class SummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SummaryActionsBinding summaryActions;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * The four row fields share one type, so only the constructor argument order decides which row
   * is first through fourth.
   */
  @NonNull
  public final ItemRowBinding firstItem;

  @NonNull
  public final ItemRowBinding secondItem;

  @NonNull
  public final ItemRowBinding thirdItem;

  @NonNull
  public final ItemRowBinding fourthItem;

  @NonNull
  public final MaterialButton checkoutButton;

  public SummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SummaryActionsBinding summaryActions, @NonNull AppCompatTextView countText,
      @NonNull ItemRowBinding firstItem, @NonNull ItemRowBinding secondItem,
      @NonNull ItemRowBinding thirdItem, @NonNull ItemRowBinding fourthItem,
      @NonNull MaterialButton checkoutButton) {
    this.rootView = rootView;
    this.summaryActions = summaryActions;
    this.countText = countText;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.checkoutButton = checkoutButton;
  }

  /**
   * Only the outer root is returned; nested bindings expose their own roots.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
