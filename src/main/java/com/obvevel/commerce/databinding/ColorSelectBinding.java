/*
 * Binds a single color select view inside a ConstraintLayout root, and fails with the resource
 * name in the exception when that child is absent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.view.ColorSelectView;

public final class ColorSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorSelectView colorSelectView;

  public ColorSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorSelectView colorSelectView) {
    this.rootView = rootView;
    this.colorSelectView = colorSelectView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Needs rootView to be a ConstraintLayout; if the child lookup succeeds but the root is another
   * type, the cast throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ColorSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      ColorSelectView colorSelectView = ViewBindings.findChildViewById(rootView, R.id.colorSelectView);
      if (colorSelectView == null) {
        id = R.id.colorSelectView;
        break missingId;
      }

      return new ColorSelectBinding((ConstraintLayout) rootView, colorSelectView);
    }
    // getResourceName gives the package-qualified name of the id, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
