package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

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
  public final View itemList;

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

  @NonNull
  public final ConstraintLayout rootLayout;

  public OrderSummaryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView badgeText,
      @NonNull MaterialTextView extraText, @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView summaryText, @NonNull MaterialTextView valueText,
      @NonNull View itemList, @NonNull Group firstGroup, @NonNull MaterialTextView leftText,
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
