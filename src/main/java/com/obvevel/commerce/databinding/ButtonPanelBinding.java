/*
 * Collects references to a button panel's views: root and content ConstraintLayouts, two nested
 * panels, an image view, three MaterialButtons and two text views. Nothing here inflates or
 * searches for views. The constructor stores exactly the ten references it receives, so callers
 * must pass them in parameter order.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Three MaterialButton and four ConstraintLayout parameters sit side by side, so a swapped order
   * among them still compiles.
   */
  public ButtonPanelBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton primaryButton,
      @NonNull ConstraintLayout firstPanel, @NonNull ConstraintLayout secondPanel,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialButton leftButton,
      @NonNull MaterialButton rightButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.iconImage = iconImage;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * getRoot yields rootLayout rather than contentLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
