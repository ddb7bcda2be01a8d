package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.PieProgressView;

/**
 * Binding for a card built around a pie progress view. With no bind method, the caller passes
 * every view.
 */
public final class PieProgressCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final PieProgressView progressPie;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * Parameter order differs from field order: progressPie precedes labelText, and productImage
   * comes last. Four parameters are MaterialTextView and two are AppCompatImageView, so swapped
   * arguments compile without error.
   */
  public PieProgressCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView badgeIcon,
      @NonNull AppCompatImageView iconView, @NonNull MaterialTextView footerText,
      @NonNull PieProgressView progressPie, @NonNull MaterialTextView labelText,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText,
      @NonNull ShapeableImageView productImage) {
    this.rootView = rootView;
    this.content = content;
    this.badgeIcon = badgeIcon;
    this.iconView = iconView;
    this.footerText = footerText;
    this.labelText = labelText;
    this.progressPie = progressPie;
    this.productImage = productImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
