/*
 * Binds a title-and-value row under a LinearLayout. bind resolves the two text views in order,
 * title first, and wraps them together with the root. The first one found absent stops binding
 * with an exception naming its ID.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class TitleValueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView valueText;

  public TitleValueBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleValueBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id left at that lookup's ID, so the error names the
    // first missing view.
    missingId: {
      id = R.id.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Checked only after tvTitle succeeds; if both views are absent, the message names tvTitle,
      // not tvValue.
      id = R.id.tvValue;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new TitleValueBinding((LinearLayout) rootView, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
