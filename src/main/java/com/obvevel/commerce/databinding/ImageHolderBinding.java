/*
 * Binds a constraint layout root that holds one MyImageHolder child, which bind finds by id.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyImageHolder;

public final class ImageHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyImageHolder image;

  public ImageHolderBinding(@NonNull ConstraintLayout rootView, @NonNull MyImageHolder image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageHolderBinding bind(@NonNull View rootView) {
    int id;
    // If the image id is not found below the root, the block is left and a NullPointerException
    // names the missing resource. This also happens when the root is not a view group, because the
    // child lookup then finds nothing.
    missingId: {
      id = R.id.image;
      MyImageHolder image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ImageHolderBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
