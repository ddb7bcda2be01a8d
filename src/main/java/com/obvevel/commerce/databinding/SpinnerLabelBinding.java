/*
 * Inflates the spinner label layout detached from its parent and wraps the LinearLayout root with
 * its one text child. Within this class, instances are created only by inflate or the constructor;
 * there is no bind for an existing view.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

/**
 * This class is used to bind the view of a spinner with a label.
 * Layout used: {@code view_label_for_spinner.xml}
 */
public final class SpinnerLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView labelText;

  public SpinnerLabelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only lends layout params, so the caller must add getRoot to
    // a view tree itself.
    View root = inflater.inflate(R.layout.view_label_for_spinner, parent, false);
    // A single required child needs no labeled block: the id is known, so the check throws at once
    // with the resource name of R.id.textview.
    MaterialTextView labelText = ViewBindings.findChildViewById(root, R.id.textview);
    if (labelText == null) {
      String missingId = root.getResources().getResourceName(R.id.textview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
    return new SpinnerLabelBinding((LinearLayout) root, labelText);
  }
}
