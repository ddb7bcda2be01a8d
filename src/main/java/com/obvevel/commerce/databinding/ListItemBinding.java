/*
 * Holds typed references to one list row: a ConstraintLayout root, four icons, two text views and
 * two nested bindings for the details and price sections. It has no bind or inflate of its own, so
 * whoever constructs it must supply every view already found. getRoot hands back the root for the
 * host to place.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatImageView badgeIcon;

  /**
   * Nested sections are kept as their own binding objects rather than raw views, so their children
   * are reached through them.
   */
  @NonNull
  public final BadgeBinding detailsSection;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final FramedTextBinding priceBlock;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final AppCompatImageView trailingIcon;

  /**
   * Parameter order differs from field order (primaryText comes second, actionIcon sixth), so
   * callers must pass arguments by this list, not by the field layout.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView primaryText,
      @NonNull BadgeBinding detailsSection, @NonNull AppCompatImageView leadingIcon,
      @NonNull MaterialTextView secondaryText, @NonNull AppCompatImageView actionIcon,
      @NonNull AppCompatImageView badgeIcon, @NonNull FramedTextBinding priceBlock,
      @NonNull AppCompatImageView trailingIcon) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.badgeIcon = badgeIcon;
    this.detailsSection = detailsSection;
    this.leadingIcon = leadingIcon;
    this.primaryText = primaryText;
    this.priceBlock = priceBlock;
    this.secondaryText = secondaryText;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
