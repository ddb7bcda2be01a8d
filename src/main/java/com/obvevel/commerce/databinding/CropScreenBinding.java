package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyButton;
import com.yalantis.ucrop.view.UCropView;

/**
 * Holds the crop screen views, including the uCrop library's UCropView. Nothing here looks views
 * up or checks them.
 */
public final class CropScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyButton cropButton;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final UCropView cropView;

  public CropScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MyButton cropButton,
      @NonNull AppCompatImageView backImage, @NonNull MaterialTextView titleText,
      @NonNull UCropView cropView) {
    this.rootView = rootView;
    this.cropButton = cropButton;
    this.backImage = backImage;
    this.titleText = titleText;
    this.cropView = cropView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
