/*
 * Stores the views of a layout with a ConstraintLayout root, two MaterialButtons and four
 * AppCompatImageViews. Only the constructor and getRoot exist, so nothing here looks views up or
 * checks them. Whoever builds the binding must pass every view, non-null, and getRoot returns the
 * root passed in.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ReuploadPanInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton uploadButton;

  @NonNull
  public final MaterialButton checkoutWithBtn;

  @NonNull
  public final AppCompatImageView icCross;

  @NonNull
  public final AppCompatImageView infoImg;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView infoImage;

  /**
   * Fields are final, so a binding stays tied to the views given here for its whole life.
   */
  public ReuploadPanInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton uploadButton, @NonNull MaterialButton checkoutWithBtn,
      @NonNull AppCompatImageView icCross, @NonNull AppCompatImageView infoImg,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView infoImage) {
    this.rootView = rootView;
    this.uploadButton = uploadButton;
    this.checkoutWithBtn = checkoutWithBtn;
    this.icCross = icCross;
    this.infoImg = infoImg;
    this.closeIcon = closeIcon;
    this.infoImage = infoImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
