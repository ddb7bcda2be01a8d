/*
 * Binds the order summary details block to typed fields: price and status texts, an item list,
 * three visibility groups, a promo menu button and two icon views. bind searches the passed view
 * for each id in a fixed order. Once every view is found, it builds the binding with the same root
 * serving as both rootView and rootLayout. OrderSummaryHeaderBinding.bind calls it with the view
 * it found under summaryDetails, so a missing child there surfaces as this method's exception.
 * Field names do not follow the ids; the lookups in bind are the only record of which view each
 * field holds.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class OrderSummaryDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView badgeText;

  @NonNull
  public final MaterialTextView extraText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final MaterialTextView leftText;

  @NonNull
  public final MaterialTextView bottomText;

  @NonNull
  public final MaterialButton menuButton;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final MaterialTextView rightText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Group headerGroup;

  /**
   * Same object as rootView, because bind passes the root twice, so changes made through either
   * field act on one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Many parameters share the MaterialTextView type, so only their position decides which field
   * receives which view. bind passes them in field order.
   */
  public OrderSummaryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView badgeText,
      @NonNull MaterialTextView extraText, @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView summaryText, @NonNull MaterialTextView valueText,
      @NonNull RecyclerView itemList, @NonNull Group firstGroup, @NonNull MaterialTextView leftText,
      @NonNull MaterialTextView bottomText, @NonNull MaterialButton menuButton,
      @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatImageView trailingIcon,
      @NonNull MaterialTextView noteText, @NonNull Group secondGroup,
      @NonNull MaterialTextView rightText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText, @NonNull Group headerGroup,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.badgeText = badgeText;
    this.extraText = extraText;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.valueText = valueText;
    this.itemList = itemList;
    this.firstGroup = firstGroup;
    this.leftText = leftText;
    this.bottomText = bottomText;
    this.menuButton = menuButton;
    this.badgeIcon = badgeIcon;
    this.trailingIcon = trailingIcon;
    this.noteText = noteText;
    this.secondGroup = secondGroup;
    this.rightText = rightText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.headerGroup = headerGroup;
    this.rootLayout = rootLayout;
  }

  /** Binds the details block (id summaryDetails); it is its own rootLayout. */
  @NonNull
  public static OrderSummaryDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after any break it names the view that was absent.
    int id;
    missingId: {
      // findViewById checks rootView itself and then its whole subtree, unlike the ViewBindings
      // child lookup used in the other bindings here. If an id occurs twice, the first match in
      // that search wins.
      id = R.id.summarySubtotal;
      MaterialTextView labelText = rootView.findViewById(id);
      if (labelText == null) break missingId;
      // Fields are mapped by position, not by name: labelText holds summarySubtotal, badgeText
      // holds summaryDiscount and extraText holds summaryTotal.
      id = R.id.summaryDiscount;
      MaterialTextView badgeText = rootView.findViewById(id);
      if (badgeText == null) break missingId;
      id = R.id.summaryTotal;
      MaterialTextView extraText = rootView.findViewById(id);
      if (extraText == null) break missingId;
      id = R.id.summaryStatus;
      MaterialTextView statusText = rootView.findViewById(id);
      if (statusText == null) break missingId;
      id = R.id.summaryText;
      MaterialTextView summaryText = rootView.findViewById(id);
      if (summaryText == null) break missingId;
      id = R.id.summaryValue;
      MaterialTextView valueText = rootView.findViewById(id);
      if (valueText == null) break missingId;
      id = R.id.summaryItems;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) break missingId;
      // firstGroup is the promo group, with leftText as the promo code, bottomText as the promo
      // discount and menuButton as the promo menu.
      id = R.id.summaryPromoGroup;
      Group firstGroup = rootView.findViewById(id);
      if (firstGroup == null) break missingId;
      id = R.id.summaryPromoCode;
      MaterialTextView leftText = rootView.findViewById(id);
      if (leftText == null) break missingId;
      id = R.id.summaryPromoDiscount;
      MaterialTextView bottomText = rootView.findViewById(id);
      if (bottomText == null) break missingId;
      id = R.id.summaryPromoMenu;
      MaterialButton menuButton = rootView.findViewById(id);
      if (menuButton == null) break missingId;
      // badgeIcon holds summaryGstTip and trailingIcon holds summaryFeeInfo.
      id = R.id.summaryGstTip;
      AppCompatImageView badgeIcon = rootView.findViewById(id);
      if (badgeIcon == null) break missingId;
      id = R.id.summaryFeeInfo;
      AppCompatImageView trailingIcon = rootView.findViewById(id);
      if (trailingIcon == null) break missingId;
      id = R.id.summaryNote;
      MaterialTextView noteText = rootView.findViewById(id);
      if (noteText == null) break missingId;
      // secondGroup is the fee group; rightText and subtitleText hold the fee label and the fee
      // value.
      id = R.id.summaryFeeGroup;
      Group secondGroup = rootView.findViewById(id);
      if (secondGroup == null) break missingId;
      id = R.id.summaryFeeLabel;
      MaterialTextView rightText = rootView.findViewById(id);
      if (rightText == null) break missingId;
      id = R.id.summaryFeeValue;
      MaterialTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) break missingId;
      // titleText holds summaryAdvance, and headerGroup holds summaryAdvanceGroup.
      id = R.id.summaryAdvance;
      MaterialTextView titleText = rootView.findViewById(id);
      if (titleText == null) break missingId;
      id = R.id.summaryAdvanceGroup;
      Group headerGroup = rootView.findViewById(id);
      if (headerGroup == null) break missingId;
      // The cast throws ClassCastException for a root that is not a ConstraintLayout, so the
      // details block's root must be one.
      return new OrderSummaryDetailsBinding((ConstraintLayout) rootView, labelText, badgeText, extraText, statusText, summaryText, valueText, itemList, firstGroup, leftText, bottomText, menuButton, badgeIcon, trailingIcon, noteText, secondGroup, rightText, subtitleText, titleText, headerGroup, (ConstraintLayout) rootView);
    }
    // Only the first missing id is reported, since the block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
