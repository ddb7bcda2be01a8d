/*
 * Binds a ConstraintLayout that pairs a MaterialCheckBox with a MaterialTextView. inflate builds
 * the layout with no parent and passes it to bind, which looks up checkBox and then edit and
 * throws naming the first missing id.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CheckableEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final MaterialTextView edit;

  public CheckableEditBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox checkBox, @NonNull MaterialTextView edit) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.edit = edit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as layout params, so the
    // caller should set them when adding getRoot to a container.
    View root = inflater.inflate(R.layout.checkable_edit, null, false);
    return bind(root);
  }

  @NonNull
  public static CheckableEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edit;
      MaterialTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new CheckableEditBinding((ConstraintLayout) rootView, checkBox, edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
