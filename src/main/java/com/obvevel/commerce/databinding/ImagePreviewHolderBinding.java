/*
 * Inflates item_image_preview_holder and, in the same method, finds its cross icon, thumbnail
 * image and border view. It returns them together with the ConstraintLayout root. Lookups run in a
 * fixed order inside a labeled block, and the first absent view makes inflate throw a
 * NullPointerException naming that id. getRoot returns the rootLayout field.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ImagePreviewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView crossIcon;

  @NonNull
  public final AppCompatImageView thumbnailPreview;

  @NonNull
  public final View viewBorder;

  public ImagePreviewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView crossIcon, @NonNull AppCompatImageView thumbnailPreview,
      @NonNull View viewBorder) {
    this.rootLayout = rootView;
    this.crossIcon = crossIcon;
    this.thumbnailPreview = thumbnailPreview;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImagePreviewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The root is never attached to parent here; parent only supplies layout params. The caller
    // adds the returned root wherever it is needed.
    View rootView = inflater.inflate(R.layout.item_image_preview_holder, parent, false);
    // Breaking out leaves id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivThumbnailCrossIcon;
      AppCompatImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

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

      // Reached only when all three views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ImagePreviewHolderBinding((ConstraintLayout) rootView, crossIcon, thumbnailPreview,
          viewBorder);
    }
    // id still holds the lookup that failed. For example, a layout without viewBorder reports
    // viewBorder after the other two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
