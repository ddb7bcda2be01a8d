/*
 * Binds a share button row. bind requires a button under the root and reuses the root itself as
 * the container, so rootView and container are one ConstraintLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class ShareButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton shareButton;

  /**
   * The constructor takes shareButton before container, unlike the field order, and bind passes
   * the same layout as both root and container.
   */
  public ShareButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton shareButton, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnShare;
      // Looked up by R.id.btnShare. If it is absent, control skips the root cast and goes straight
      // to the throw that names this ID.
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root layout is also the container
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new ShareButtonBinding(container, shareButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
