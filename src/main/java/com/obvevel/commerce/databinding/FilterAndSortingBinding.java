package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a CardView root, two ConstraintLayouts (contentLayout and footerLayout), and text
 * and image views. Every field is final and declared non-null.
 */
public final class FilterAndSortingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Four parameters share the AppCompatTextView type, so passing them out of order compiles but
   * stores the wrong view.
   */
  public FilterAndSortingBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView subtitle,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatTextView value,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.footerLayout = footerLayout;
    this.value = value;
    this.arrowIcon = arrowIcon;
    this.valueText = valueText;
  }

  /**
   * Returns the CardView itself, not contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
