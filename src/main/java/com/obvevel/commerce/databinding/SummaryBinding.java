/*
 * Binds a summary screen whose root holds a count label, a checkout button and nested bindings.
 * bind finds each top-level child by id in a fixed order, stopping at the first missing one and
 * throwing with its name. Once all are present, it builds the nested bindings from the found
 * container views and returns one SummaryBinding rooted at the ConstraintLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

/**
 * Mixes plain views with nested bindings: summaryActions and four VerificationStatusBinding rows, each
 * wrapping its own sub-layout.
 */
public final class SummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Built by SummaryActionsBinding.bind from the view with id summaryActions.
   */
  @NonNull
  public final SummaryActionsBinding summaryActions;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * All four rows have the same type, so only the id each was bound from (firstItem to fourthItem)
   * tells them apart.
   */
  @NonNull
  public final VerificationStatusBinding firstItem;

  @NonNull
  public final VerificationStatusBinding secondItem;

  @NonNull
  public final VerificationStatusBinding thirdItem;

  @NonNull
  public final VerificationStatusBinding fourthItem;

  @NonNull
  public final MaterialButton checkoutButton;

  /**
   * The four VerificationStatusBinding parameters can be swapped without a compile error, which
   * would reorder the rows; the bind method relies on passing them first to fourth.
   */
  public SummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SummaryActionsBinding summaryActions, @NonNull AppCompatTextView countText,
      @NonNull VerificationStatusBinding firstItem, @NonNull VerificationStatusBinding secondItem,
      @NonNull VerificationStatusBinding thirdItem, @NonNull VerificationStatusBinding fourthItem,
      @NonNull MaterialButton checkoutButton) {
    this.rootLayout = rootView;
    this.summaryActions = summaryActions;
    this.countText = countText;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.checkoutButton = checkoutButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    int id;
    // Within this block, id always holds the id being looked up, so a break leaves the exact
    // missing id for the message below.
    missingId: {
      id = R.id.summaryActions;
      // Found as a plain View because the nested bind call later decides how its inside is read;
      // the same holds for the four row containers.
      View summaryActions = ViewBindings.findChildViewById(rootView, id);
      if (summaryActions == null) {
        break missingId;
      }
      id = R.id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = R.id.firstItem;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      id = R.id.secondItem;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      id = R.id.thirdItem;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      id = R.id.fourthItem;
      View fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }
      id = R.id.checkoutButton;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }
      // The nested binds run only after all seven top-level ids are found. Java evaluates these
      // arguments left to right, so summaryActions is bound first and the rows follow in order.
      // The cast requires a ConstraintLayout root.
      return new SummaryBinding((ConstraintLayout) rootView, SummaryActionsBinding.bind(summaryActions),
          countText, VerificationStatusBinding.bind(firstItem), VerificationStatusBinding.bind(secondItem),
          VerificationStatusBinding.bind(thirdItem), VerificationStatusBinding.bind(fourthItem),
          checkoutButton);
    }
    // getResourceName turns the missing numeric id into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
