/*
 * Creates and binds a dialog layout with a title, a message, a delete button and a cancel button.
 * inflate builds the tree from dialog_change_attribute with no parent and passes it to bind. bind
 * checks the four IDs in order and either returns a binding with every view or throws naming the
 * first missing ID. Fields are final, so one binding always points at the views of the tree it was
 * made from.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class DialogChangeAttributeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnCancel;

  public DialogChangeAttributeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvMessage, @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.btnDelete = btnDelete;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_width and layout_height attributes are not
    // applied until the caller attaches the view somewhere.
    View root = inflater.inflate(R.layout.dialog_change_attribute, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogChangeAttributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast assumes the root of dialog_change_attribute is a ConstraintLayout. Both the
      // inflate path and direct callers of bind rely on this.
      return new DialogChangeAttributeBinding((ConstraintLayout) rootView, tvTitle, tvMessage, btnDelete, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
