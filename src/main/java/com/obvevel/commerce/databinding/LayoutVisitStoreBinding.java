/*
 * Wraps a ConstraintLayout root that holds one required MaterialButton. bind looks the button up
 * by ID and either builds the binding from the root and that button or throws, so a binding made
 * by bind holds both views.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class LayoutVisitStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVisitStore;

  public LayoutVisitStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnVisitStore) {
    this.rootView = rootView;
    this.btnVisitStore = btnVisitStore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitStoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to the shared error path below, and id still holds
    // the ID that was not found when the break happens.
    missingId: {
      id = R.id.btnVisitStore;
      MaterialButton btnVisitStore = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitStore == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when the button exists.
      return new LayoutVisitStoreBinding((ConstraintLayout) rootView, btnVisitStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
