/*
 * Groups the views of a coordinator-based screen: a logo, title, subtitle and footer texts, two
 * buttons and a second coordinator layout. All are final fields set once by the constructor. There
 * is no lookup method, so callers must supply every view, and getRoot returns the outer
 * coordinator.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class CoordinatorScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Parameters arrive in a different order from the field declarations, with the buttons before
   * the logo and the content layout after it. Positional calls must follow this signature, not the
   * field list.
   */
  public CoordinatorScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull AppCompatImageView logoImage, @NonNull CoordinatorLayout contentLayout,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
