/*
 * Holds typed references to a selection bar widget: a FrameLayout root wrapping a LinearLayout
 * container, a count text and an action button. bind() finds the three children by ID under the
 * given root and builds the holder only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing ID. getRoot() is typed as FrameLayout, so callers
 * get the concrete root without casting.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class WidgetSelectionBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout selectionBarContainer;

  @NonNull
  public final MaterialTextView selectionCountText;

  @NonNull
  public final MaterialButton selectionBarAction;

  public WidgetSelectionBarBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout selectionBarContainer,
      @NonNull MaterialTextView selectionCountText,
      @NonNull MaterialButton selectionBarAction) {
    this.rootView = rootView;
    this.selectionBarContainer = selectionBarContainer;
    this.selectionCountText = selectionCountText;
    this.selectionBarAction = selectionBarAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelectionBarBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so the error path can name whichever lookup came back null.
    int id;
    // A break from any failed lookup skips the constructor and goes to the throw below.
    missingId: {
      // The container is checked first, so if it is missing, the error names it even when the text
      // and button are missing too.
      id = R.id.selectionBarContainer;
      LinearLayout selectionBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectionBarContainer == null) {
        break missingId;
      }

      id = R.id.selectionCountText;
      MaterialTextView selectionCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectionCountText == null) {
        break missingId;
      }

      id = R.id.selectionBarAction;
      MaterialButton selectionBarAction = ViewBindings.findChildViewById(rootView, id);
      if (selectionBarAction == null) {
        break missingId;
      }

      // Reached only with all three children found. The cast throws ClassCastException if the
      // bound root is not a FrameLayout.
      return new WidgetSelectionBarBinding((FrameLayout) rootView, selectionBarContainer, selectionCountText, selectionBarAction);
    }
    // For example, if only the action button is absent, id is R.id.selectionBarAction, and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
