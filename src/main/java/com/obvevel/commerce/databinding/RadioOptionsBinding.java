package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds references only. The constructor does no lookup or validation, so callers must pass views
 * from one inflated tree.
 */
public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton firstRadio;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialRadioButton secondRadio;

  @NonNull
  public final MaterialRadioButton thirdRadio;

  public RadioOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton firstRadio, @NonNull AppCompatImageView icon,
      @NonNull MaterialRadioButton secondRadio, @NonNull MaterialRadioButton thirdRadio) {
    this.rootView = rootView;
    this.firstRadio = firstRadio;
    this.icon = icon;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
