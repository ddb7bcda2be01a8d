package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.view.MyButton;

/**
 * Constructor-only binding with no inflate or bind, so the caller supplies all eight views.
 */
public final class CameraPreviewBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyButton captureButton;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final RecyclerView thumbnailList;

  public CameraPreviewBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MyButton captureButton, @NonNull PreviewView cameraPreview,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon,
      @NonNull RecyclerView thumbnailList) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.cameraPreview = cameraPreview;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.thumbnailList = thumbnailList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
