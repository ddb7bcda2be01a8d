/*
 * Binds a photo upload section under a ConstraintLayout root: an add frame, add-photo and heading
 * texts, a mandatory marker, an inner image layout, an info icon and a RecyclerView for media.
 * bind looks up eight children in order and returns a binding only if every one exists. The first
 * missing id stops the walk and becomes the exception message. The finished binding exposes seven
 * of those children, each fixed once built.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class PhotoUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addFrame;

  @NonNull
  public final MaterialTextView addPhotoText;

  @NonNull
  public final MaterialTextView mandatoryIcon;

  @NonNull
  public final ConstraintLayout imageViewLayout;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final MaterialTextView uploadHeading;

  public PhotoUploadBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout addFrame,
      @NonNull MaterialTextView addPhotoText, @NonNull MaterialTextView mandatoryIcon,
      @NonNull ConstraintLayout imageViewLayout, @NonNull AppCompatImageView infoIcon,
      @NonNull RecyclerView mediaList, @NonNull MaterialTextView uploadHeading) {
    this.rootView = rootView;
    this.addFrame = addFrame;
    this.addPhotoText = addPhotoText;
    this.mandatoryIcon = mandatoryIcon;
    this.imageViewLayout = imageViewLayout;
    this.infoIcon = infoIcon;
    this.mediaList = mediaList;
    this.uploadHeading = uploadHeading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoUploadBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are absent; with both R.id.ivInfo and
    // R.id.rvMedia missing, id stops at R.id.ivInfo and only that name appears in the message.
    missingId: {
      id = R.id.addFrame;
      FrameLayout addFrame = ViewBindings.findChildViewById(rootView, id);
      if (addFrame == null) {
        break missingId;
      }

      id = R.id.addPhotoText;
      MaterialTextView addPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoText == null) {
        break missingId;
      }

      id = R.id.iconMandatory;
      MaterialTextView mandatoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryIcon == null) {
        break missingId;
      }

      id = R.id.imageViewLayout;
      ConstraintLayout imageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // bind also requires R.id.plusImage to exist, so removing that view from the layout makes
      // every bind call throw.
      id = R.id.plusImage;
      AppCompatImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.textUploadHeading;
      MaterialTextView uploadHeading = ViewBindings.findChildViewById(rootView, id);
      if (uploadHeading == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and the argument order must match the
      // constructor, since three children share the MaterialTextView type and a swap would still
      // compile.
      return new PhotoUploadBinding((ConstraintLayout) rootView, addFrame, addPhotoText,
          mandatoryIcon, imageViewLayout, infoIcon, mediaList, uploadHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
