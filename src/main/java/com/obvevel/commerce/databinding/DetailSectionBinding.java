/*
 * Collects typed references to a detail section with header, footer and numbered view groups, a
 * menu button, two icons, an item list and many text fields. Only construction and getRoot are
 * here, so whoever builds it must supply every view already found.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class DetailSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView badgeText;

  @NonNull
  public final MaterialTextView bottomText;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView extraText;

  @NonNull
  public final AppCompatImageButton menuButton;

  /**
   * ConstraintLayout groups set the visibility of all the views they reference at once, so hiding
   * a group hides its members together.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView leftText;

  /**
   * This binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialTextView rightText;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * Parameter order differs from the field order below; for example, firstGroup comes second and
   * menuButton fourth. There are twenty-six parameters, sixteen of them MaterialTextView, so a
   * positional mix-up among the texts compiles and silently shows text in the wrong view. Match
   * each argument to its parameter name.
   */
  public DetailSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group firstGroup, @NonNull MaterialTextView amountText,
      @NonNull AppCompatImageButton menuButton, @NonNull MaterialTextView badgeText,
      @NonNull MaterialTextView bottomText, @NonNull MaterialTextView detailText,
      @NonNull Group footerGroup, @NonNull Group headerGroup, @NonNull Group secondGroup,
      @NonNull MaterialTextView extraText, @NonNull AppCompatImageView badgeIcon,
      @NonNull MaterialTextView footerText, @NonNull MaterialTextView labelText,
      @NonNull MaterialTextView leftText, @NonNull MaterialTextView noteText,
      @NonNull MaterialTextView rightText, @NonNull RecyclerView itemList,
      @NonNull MaterialTextView statusText, @NonNull Group thirdGroup,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView summaryText,
      @NonNull AppCompatImageView trailingIcon, @NonNull MaterialTextView priceText,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText) {
    // Assignments follow the field order, not the parameter order, and each field takes the
    // parameter of the same name, so reordering either list is harmless as long as the names still
    // match.
    this.rootView = rootView;
    this.amountText = amountText;
    this.badgeText = badgeText;
    this.bottomText = bottomText;
    this.badgeIcon = badgeIcon;
    this.detailText = detailText;
    this.extraText = extraText;
    this.menuButton = menuButton;
    this.firstGroup = firstGroup;
    this.footerGroup = footerGroup;
    this.footerText = footerText;
    this.headerGroup = headerGroup;
    this.labelText = labelText;
    this.leftText = leftText;
    this.itemList = itemList;
    this.noteText = noteText;
    this.rightText = rightText;
    this.trailingIcon = trailingIcon;
    this.secondGroup = secondGroup;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.priceText = priceText;
    this.thirdGroup = thirdGroup;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Returns the ConstraintLayout passed first to the constructor, the top of this section's view
   * tree.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
