/*
 * Groups fourteen views, among them a camera PreviewView, a Toolbar and three
 * FloatingActionButtons, with their ConstraintLayout root in final fields. The public constructor
 * is the only way to build it, because this class has no inflate or bind method. The caller must
 * find each view first, and getRoot then returns the root for display.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class CameraCaptureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ShapeableImageView firstPreviewImage;

  @NonNull
  public final ShapeableImageView secondPreviewImage;

  @NonNull
  public final FloatingActionButton firstFab;

  @NonNull
  public final FloatingActionButton secondFab;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final FloatingActionButton thirdFab;

  @NonNull
  public final AppCompatImageView flashIcon;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final AppCompatImageView switchCameraIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PreviewView previewView;

  public CameraCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull MaterialButton confirmButton,
      @NonNull ShapeableImageView firstPreviewImage, @NonNull ShapeableImageView secondPreviewImage,
      @NonNull FloatingActionButton firstFab, @NonNull FloatingActionButton secondFab,
      @NonNull Group firstGroup, @NonNull FloatingActionButton thirdFab,
      @NonNull AppCompatImageView flashIcon, @NonNull Group secondGroup, @NonNull Group thirdGroup,
      @NonNull AppCompatImageView switchCameraIcon, @NonNull Toolbar toolbar,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.confirmButton = confirmButton;
    this.firstPreviewImage = firstPreviewImage;
    this.secondPreviewImage = secondPreviewImage;
    this.firstFab = firstFab;
    this.secondFab = secondFab;
    this.firstGroup = firstGroup;
    this.thirdFab = thirdFab;
    this.flashIcon = flashIcon;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.switchCameraIcon = switchCameraIcon;
    this.toolbar = toolbar;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root exactly as it was passed to the constructor.
    return rootView;
  }
}
