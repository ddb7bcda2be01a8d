/*
 * Binds a ConstraintLayout row that must contain one MaterialTextView, failing with a
 * NullPointerException that names the id when that view is absent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ValueRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.txtValue, so the field name and the layout id differ; renaming the id
   * means changing the lookup in bind too.
   */
  @NonNull
  public final MaterialTextView valueText;

  public ValueRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ValueRowBinding bind(@NonNull View rootView) {
    // The id is recorded first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txtValue;
      // A view with that id but of another class fails with ClassCastException here instead of
      // reaching the missing-view message.
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup succeeds, so a root of another
      // class fails here.
      return new ValueRowBinding((ConstraintLayout) rootView, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
