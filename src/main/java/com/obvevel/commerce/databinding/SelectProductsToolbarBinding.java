/*
 * Binds a layout with a ConstraintLayout root holding two MaterialButtons, a nested
 * ConstraintLayout and a text view. bind looks the four children up in order and throws for the
 * first missing one. Otherwise it passes them with the cast root to the constructor, and getRoot
 * returns that root typed as ConstraintLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SelectProductsToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * A nested ConstraintLayout found by id below the root, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutSelection;

  @NonNull
  public final MaterialTextView selectionTitle;

  @NonNull
  public final MaterialButton selectAllButton;

  public SelectProductsToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel,
      @NonNull ConstraintLayout layoutSelection,
      @NonNull MaterialTextView selectionTitle,
      @NonNull MaterialButton selectAllButton) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.layoutSelection = layoutSelection;
    this.selectionTitle = selectionTitle;
    this.selectAllButton = selectAllButton;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectProductsToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layoutSelection;
      // The cast on assignment checks this view's type. A view with this id that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout layoutSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelection == null) {
        break missingId;
      }

      id = R.id.selectionTitle;
      MaterialTextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      id = R.id.selectAllButton;
      MaterialButton selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      return new SelectProductsToolbarBinding((ConstraintLayout) rootView, btnCancel, layoutSelection, selectionTitle, selectAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
