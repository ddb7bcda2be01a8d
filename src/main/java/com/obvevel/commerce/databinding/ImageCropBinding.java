package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.ui.components.button.SvButton;
import com.yalantis.ucrop.view.UCropView;

/**
 * References to the crop screen's views: the UCropView, the two SvButton actions and the two image
 * views. All are final and set only by the constructor.
 */
public final class ImageCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvButton btnDone;

  @NonNull
  public final AppCompatImageView btnLeft;

  @NonNull
  public final AppCompatImageView btnRight;

  @NonNull
  public final SvButton cancelBtn;

  @NonNull
  public final UCropView ucrop;

  /**
   * Assigns each argument unchanged. The NonNull annotations are checked by tooling, not by this
   * code at runtime.
   */
  public ImageCropBinding(@NonNull ConstraintLayout rootView, @NonNull SvButton btnDone,
      @NonNull AppCompatImageView btnLeft, @NonNull AppCompatImageView btnRight,
      @NonNull SvButton cancelBtn, @NonNull UCropView ucrop) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.cancelBtn = cancelBtn;
    this.ucrop = ucrop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
