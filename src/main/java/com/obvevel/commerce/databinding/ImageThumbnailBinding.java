/*
 * Binds a thumbnail tile to a FrameLayout root. The tile holds an image, delete, plus and video
 * icons, and an inner ConstraintLayout. The static bind method looks up the five children by
 * resource ID, throws on the first one missing, and otherwise builds the binding. getRoot returns
 * the same FrameLayout that bind received.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ImageThumbnailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout imageViewLayout;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView plusIcon;

  @NonNull
  public final AppCompatImageView videoIcon;

  public ImageThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout imageViewLayout, @NonNull AppCompatImageView deleteIcon,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView plusIcon,
      @NonNull AppCompatImageView videoIcon) {
    this.rootView = rootView;
    this.imageViewLayout = imageViewLayout;
    this.deleteIcon = deleteIcon;
    this.image = image;
    this.plusIcon = plusIcon;
    this.videoIcon = videoIcon;
  }

  /**
   * Order matters for error reporting. The IDs are checked from imageViewLayout through videoIcon,
   * so with both ivImage and videoIcon absent, the exception names ivImage.
   */
  @NonNull
  public static ImageThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed check breaks out of this block to the throw below, with id left at the ID that
    // was not found.
    missingId: {
      id = R.id.imageViewLayout;
      ConstraintLayout imageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.plusImage;
      AppCompatImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      AppCompatImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups. A root of another type with every child
      // present throws ClassCastException here instead of the missing-view exception.
      return new ImageThumbnailBinding((FrameLayout) rootView, imageViewLayout, deleteIcon, image, plusIcon, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name turns the numeric ID into readable text for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
