/*
 * Holds a selection header's LinearLayout root and one LinearLayout content area inside it. bind()
 * looks up that single child by ID and either builds the holder or throws a NullPointerException
 * naming the missing ID. getRoot() returns the root typed as LinearLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvevel.commerce.R;

public final class WidgetSelectionHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectionHeaderContent;

  public WidgetSelectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectionHeaderContent) {
    this.rootView = rootView;
    this.selectionHeaderContent = selectionHeaderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means the content area was not found.
    missingId: {
      id = R.id.selectionHeaderContent;
      LinearLayout selectionHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (selectionHeaderContent == null) {
        break missingId;
      }

      // Both the root and the child must be LinearLayouts; a root of another type throws
      // ClassCastException at this cast.
      return new WidgetSelectionHeaderBinding((LinearLayout) rootView, selectionHeaderContent);
    }
    // Turns the ID into its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
