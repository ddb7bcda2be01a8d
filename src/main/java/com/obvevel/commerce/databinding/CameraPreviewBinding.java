/*
 * Holds final, non-null references to the views of a camera preview screen: a ConstraintLayout
 * root, three floating action buttons, three image icons, a ConstraintLayout Group and a CameraX
 * PreviewView. The constructor only stores what it is given, so the caller supplies every view,
 * and getRoot returns the stored root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CameraPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final FloatingActionButton captureButton;

  /**
   * A Group draws nothing itself; it shows or hides the views it references together, so
   * visibility changes for that set go through this field.
   */
  @NonNull
  public final Group overlayGroup;

  @NonNull
  public final FloatingActionButton flashButton;

  @NonNull
  public final AppCompatImageView frontIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView flipIcon;

  /**
   * CameraX view that displays the live camera frames once a Preview use case is connected to it.
   */
  @NonNull
  public final PreviewView previewView;

  public CameraPreviewBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull FloatingActionButton addButton,
      @NonNull FloatingActionButton captureButton,
      @NonNull Group overlayGroup,
      @NonNull FloatingActionButton flashButton,
      @NonNull AppCompatImageView frontIcon,
      @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView flipIcon,
      @NonNull PreviewView previewView) {
    this.rootLayout = rootLayout;
    this.addButton = addButton;
    this.captureButton = captureButton;
    this.overlayGroup = overlayGroup;
    this.flashButton = flashButton;
    this.frontIcon = frontIcon;
    this.backIcon = backIcon;
    this.flipIcon = flipIcon;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
