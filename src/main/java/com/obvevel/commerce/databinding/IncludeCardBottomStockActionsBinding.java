/*
 * Binds a ConstraintLayout root with a single MaterialButton child. bind looks up
 * R.id.notifyButton and throws a NullPointerException naming it if it is absent; otherwise it
 * casts the root and builds the binding.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class IncludeCardBottomStockActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton notifyButton;

  public IncludeCardBottomStockActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton notifyButton) {
    this.rootView = rootView;
    this.notifyButton = notifyButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardBottomStockActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notifyButton;
      MaterialButton notifyButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyButton == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once the button has been found.
      return new IncludeCardBottomStockActionsBinding((ConstraintLayout) rootView, notifyButton);
    }
    // Only R.id.notifyButton can reach this line, so the message always carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
