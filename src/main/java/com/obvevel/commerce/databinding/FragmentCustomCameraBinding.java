/*
 * Binds the fragment_custom_camera layout. inflate creates the view with an optional parent,
 * attaches it only on request and then passes it to bind. bind looks up seven ids in order and
 * calls the constructor only when all seven resolve; at the first missing id it throws a
 * NullPointerException that names it.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyButton;

/**
 * The custom camera screen: the preview, the capture button, four icons and the thumbnails.
 */
public final class FragmentCustomCameraBinding implements ViewBinding {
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

  /**
   * Stores the views as given. Only bind ensures that each one is a descendant of rootView with
   * the expected class; a direct call checks nothing.
   */
  public FragmentCustomCameraBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * There is no one-argument overload, so callers always pass a parent and the attach flag; a null
   * parent with attachToParent true throws from addView.
   */
  @NonNull
  public static FragmentCustomCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies LayoutParams; attaching
    // happens just after, before any lookup.
    View root = inflater.inflate(R.layout.fragment_custom_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, but it must be a ConstraintLayout that contains all seven
   * ids, or this method throws.
   */
  @NonNull
  public static FragmentCustomCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches below rootView and narrows the result to the declared type, so a view
      // of another class under this id fails with ClassCastException.
      id = R.id.captureButton;
      MyButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }
      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }
      id = R.id.firstIcon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }
      id = R.id.secondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }
      id = R.id.thirdIcon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }
      id = R.id.fourthIcon;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }
      id = R.id.thumbnailList;
      RecyclerView thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }
      // A root of another class fails here with ClassCastException, after all lookups have passed.
      return new FragmentCustomCameraBinding(
          (ConstraintLayout) rootView, captureButton, cameraPreview, firstIcon, secondIcon,
          thirdIcon, fourthIcon, thumbnailList);
    }
    // For a missing thumbnailList the message ends in id/thumbnailList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
