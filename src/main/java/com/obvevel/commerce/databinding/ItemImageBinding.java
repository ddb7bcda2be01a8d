/*
 * Binds an inflated layout holding an item image and a video icon drawn over it. bind finds
 * imgItem and then imgVideoIcon and throws naming the first one missing, so a successful call
 * always yields both references.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

/**
 * Wraps a ConstraintLayout root holding an image and the play icon drawn over video items. All
 * references are non-null.
 */
public final class ItemImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView videoIcon;

  public ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView videoIcon) {
    this.rootView = rootView;
    this.image = image;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; if imgItem is found but imgVideoIcon is not, the exception
    // names imgVideoIcon.
    int id;
    missingId: {
      id = R.id.imgItem;
      AppCompatImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgVideoIcon;
      AppCompatImageView imgVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when both children exist.
      return new ItemImageBinding((ConstraintLayout) rootView, imgItem, imgVideoIcon);
    }
    // Reached only by a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
