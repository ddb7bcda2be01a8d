/*
 * Binds a layout holding a share button inside its own ConstraintLayout container. bind finds
 * shareContainer, then btnShare, beneath the root and throws naming whichever is missing first.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class LayoutShareButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by its own id beneath the root, so it is a container held separately from rootView, even
   * though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final MaterialButton btnShare;

  public LayoutShareButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shareContainer, @NonNull MaterialButton btnShare) {
    this.rootView = rootView;
    this.shareContainer = shareContainer;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareButtonBinding bind(@NonNull View rootView) {
    // On a break, id names the failing lookup: a layout with shareContainer but no btnShare
    // reports btnShare.
    int id;
    missingId: {
      id = R.id.shareContainer;
      ConstraintLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutShareButtonBinding((ConstraintLayout) rootView, shareContainer, btnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
