/*
 * Inflates the clear-all menu layout, confirms that its clear button and direction text exist, and
 * keeps only the root view. inflate passes no parent, so the root is unattached and gets no layout
 * params from a container; the caller must add getRoot() to a hierarchy. A missing child makes
 * inflate throw a NullPointerException that names that child's ID.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ClearAllMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ClearAllMenuBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ClearAllMenuBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_clear_all_menu, null, false);
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the ID that failed; e.g.
    // with btnClearAll absent, the message names btnClearAll even if txtImageUploadDirection is
    // also absent.
    missingId: {
      id = R.id.btnClearAll;
      AppCompatImageButton btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.txtImageUploadDirection;
      AppCompatTextView txtImageUploadDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtImageUploadDirection == null) {
        break missingId;
      }

      return new ClearAllMenuBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
