/*
 * Holds the two views of a small action-bar layout, a close image and a title text, under a
 * ConstraintLayout root. It has no inflate method. bind takes an already inflated root, such as
 * the included actionBar view that FragmentCartCheckoutBinding passes in, resolves imgClose and
 * then txtTitle, and throws with the resource name of the first missing id.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentCartCheckoutActionBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final MaterialTextView txtTitle;

  public FragmentCartCheckoutActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartCheckoutActionBarBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, so on a break it names the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; when this layout is included, the view found by the
      // include id is that root.
      return new FragmentCartCheckoutActionBarBinding((ConstraintLayout) rootView, imgClose,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
