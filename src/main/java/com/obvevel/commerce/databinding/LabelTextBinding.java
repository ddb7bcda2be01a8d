package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

import java.util.Objects;

public final class LabelTextBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView labelText;

  public LabelTextBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null. attachToRoot is false, so the view is never added to parent here and the
   * caller must add it.
   */
  @NonNull
  public static LabelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.view_label, parent, false);
    // Throws NullPointerException with the message "rootView" if inflation returns null.
    Objects.requireNonNull(root, "rootView");

    // The root view is itself the label.
    MaterialTextView labelText = (MaterialTextView) root;

    // Both fields hold one view. The cast above throws ClassCastException when the layout root is
    // not a MaterialTextView.
    return new LabelTextBinding(labelText, labelText);
  }
}
