/*
 * Inflates R.layout.bottomsheet_image_upload, whose root must be a CoordinatorLayout, and exposes
 * a close icon, one constraint Group and three text labels. inflate checks twelve child IDs in a
 * fixed order and throws a NullPointerException naming the first one that is missing. Only five of
 * those children become fields; the other lookups are presence checks whose references are dropped
 * when inflate returns. getRoot returns the inflated root, which the caller must attach itself.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ImageUploadSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final Group copyGroup;

  @NonNull
  public final MaterialTextView cameraLabel;

  @NonNull
  public final MaterialTextView copyLabel;

  @NonNull
  public final MaterialTextView galleryLabel;

  public ImageUploadSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull Group copyGroup,
      @NonNull MaterialTextView cameraLabel, @NonNull MaterialTextView copyLabel,
      @NonNull MaterialTextView galleryLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.copyGroup = copyGroup;
    this.cameraLabel = cameraLabel;
    this.copyLabel = copyLabel;
    this.galleryLabel = galleryLabel;
  }

  @NonNull
  public static ImageUploadSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // False keeps the sheet's root detached from parent; parent only supplies layout parameters.
    View rootView = inflater.inflate(R.layout.bottomsheet_image_upload, parent, false);
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById is generic, so the declared local type acts as a cast: a view with this
      // ID but a different class throws ClassCastException here rather than the missing-view
      // error.
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The camera and gallery Groups are required but not kept; only groupCopyImage is exposed,
      // so changing the visibility of the other two needs a new lookup.
      id = R.id.groupCamera;
      Group cameraGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraGroup == null) {
        break missingId;
      }

      id = R.id.groupCopyImage;
      Group copyGroup = ViewBindings.findChildViewById(rootView, id);
      if (copyGroup == null) {
        break missingId;
      }

      id = R.id.groupGallery;
      Group galleryGroup = ViewBindings.findChildViewById(rootView, id);
      if (galleryGroup == null) {
        break missingId;
      }

      id = R.id.imageCamera;
      AppCompatImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.imageCopy;
      AppCompatImageView copyImage = ViewBindings.findChildViewById(rootView, id);
      if (copyImage == null) {
        break missingId;
      }

      id = R.id.imageGallery;
      AppCompatImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      // The root is cast before the last five lookups. If it is not a CoordinatorLayout,
      // ClassCastException is thrown here, before separator1 and the labels are even checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.separator1;
      // Declared as a plain View, so any view class with this ID passes the check.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textCamera;
      MaterialTextView cameraLabel = ViewBindings.findChildViewById(rootView, id);
      if (cameraLabel == null) {
        break missingId;
      }

      id = R.id.textCopy;
      MaterialTextView copyLabel = ViewBindings.findChildViewById(rootView, id);
      if (copyLabel == null) {
        break missingId;
      }

      id = R.id.textGallery;
      MaterialTextView galleryLabel = ViewBindings.findChildViewById(rootView, id);
      if (galleryLabel == null) {
        break missingId;
      }

      // textTitle is looked up as AppCompatTextView, unlike the three MaterialTextView labels, and
      // it is discarded after the check.
      id = R.id.textTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ImageUploadSheetBinding(coordinatorLayout, closeButton, copyGroup, cameraLabel,
          copyLabel, galleryLabel);
    }
    // For example, if textCopy is absent, id still holds R.id.textCopy here, so the message names
    // textCopy and textGallery and textTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
