/*
 * Binds an already inflated ConstraintLayout holding a thumbnail image and a border view. bind
 * looks up the image first, then the border, and throws a NullPointerException with the resource
 * name of the first one missing. getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ThumbnailPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView thumbnailPreview;

  @NonNull
  public final View viewBorder;

  public ThumbnailPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView thumbnailPreview, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.thumbnailPreview = thumbnailPreview;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailPreviewBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivThumbnailPreview;
      AppCompatImageView thumbnailPreview = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPreview == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Only reached with both views present; if ivThumbnailPreview is missing, viewBorder is
      // never searched for. The root must be a ConstraintLayout for this cast to pass.
      return new ThumbnailPreviewBinding((ConstraintLayout) rootView, thumbnailPreview,
          viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
