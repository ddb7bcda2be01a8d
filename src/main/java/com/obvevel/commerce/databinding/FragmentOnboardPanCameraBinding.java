/*
 * Bundles the views of a camera screen under one ConstraintLayout root: a CameraX PreviewView,
 * three floating action buttons, a close image and a ConstraintLayout Group. The constructor only
 * stores the references it receives, and getRoot returns that root.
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

public final class FragmentOnboardPanCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton primaryFab;

  @NonNull
  public final FloatingActionButton secondaryFab;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references at once.
   */
  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final FloatingActionButton tertiaryFab;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final PreviewView cameraPreview;

  public FragmentOnboardPanCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton primaryFab, @NonNull FloatingActionButton secondaryFab,
      @NonNull Group controlsGroup, @NonNull FloatingActionButton tertiaryFab,
      @NonNull AppCompatImageView closeImage, @NonNull PreviewView cameraPreview) {
    this.rootView = rootView;
    this.primaryFab = primaryFab;
    this.secondaryFab = secondaryFab;
    this.controlsGroup = controlsGroup;
    this.tertiaryFab = tertiaryFab;
    this.closeImage = closeImage;
    this.cameraPreview = cameraPreview;
  }

  /**
   * Returns rootView, the layout that holds every other field of this binding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
