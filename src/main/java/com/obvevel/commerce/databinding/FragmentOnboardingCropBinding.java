/*
 * Holds typed references for an image crop screen: a UCropView, two SvButtons and a nested
 * ProgressBinding, all under a ConstraintLayout root. The constructor stores each one unchanged
 * and getRoot returns the root. Views inside the nested layout are reached through controls, not
 * through separate fields.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.ui.components.button.SvButton;
import com.yalantis.ucrop.view.UCropView;

public final class FragmentOnboardingCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvButton cancelButton;

  @NonNull
  public final ProgressBinding controls;

  @NonNull
  public final SvButton doneButton;

  @NonNull
  public final UCropView cropView;

  public FragmentOnboardingCropBinding(@NonNull ConstraintLayout rootView, @NonNull SvButton cancelButton,
      @NonNull ProgressBinding controls, @NonNull SvButton doneButton,
      @NonNull UCropView cropView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.controls = controls;
    this.doneButton = doneButton;
    this.cropView = cropView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
