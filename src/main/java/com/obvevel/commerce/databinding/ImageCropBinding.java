/*
 * Holds typed references to an image-crop screen: a UCropView, confirm and cancel buttons and two
 * rotate icons, under a ConstraintLayout that getRoot returns.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.ui.components.button.SvButton;
import com.yalantis.ucrop.view.UCropView;

public final class ImageCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SvButton confirmButton;

  @NonNull
  public final AppCompatImageView rotateLeftIcon;

  @NonNull
  public final AppCompatImageView rotatetarrow;

  @NonNull
  public final SvButton cancelButton;

  @NonNull
  public final UCropView cropView;

  /**
   * Parameter names differ from field names: btnDone becomes confirmButton, btnLeft
   * rotateLeftIcon, btnRight rotatetarrow, cancelBtn cancelButton and ucrop cropView. Both buttons
   * are SvButton, so only their order keeps confirm and cancel apart.
   */
  public ImageCropBinding(@NonNull ConstraintLayout rootView, @NonNull SvButton btnDone,
      @NonNull AppCompatImageView btnLeft, @NonNull AppCompatImageView btnRight,
      @NonNull SvButton cancelBtn, @NonNull UCropView ucrop) {
    this.rootLayout = rootView;
    this.confirmButton = btnDone;
    this.rotateLeftIcon = btnLeft;
    this.rotatetarrow = btnRight;
    this.cancelButton = cancelBtn;
    this.cropView = ucrop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
