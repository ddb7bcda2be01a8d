/*
 * Gives typed access to a delete-confirmation layout's title, message, confirm button and cancel
 * button. inflate creates the tree with no parent and hands it to bind, which looks up each child
 * in a fixed order and either returns a fully populated binding or throws, naming the first
 * missing id.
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

public final class LayoutConfirmDeleteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textDialogTitle;

  @NonNull
  public final MaterialTextView textDialogMessage;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnCancel;

  public LayoutConfirmDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textDialogTitle, @NonNull MaterialTextView textDialogMessage,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.textDialogTitle = textDialogTitle;
    this.textDialogMessage = textDialogMessage;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from this call; whatever container the
    // caller later adds it to supplies them.
    View root = inflater.inflate(R.layout.layout_confirm_delete_dialog, null, false);
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmDeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Title is checked first, then message, confirm and cancel. The first null lookup breaks out
    // with id still holding that lookup's id, so the exception names it and any later lookups are
    // skipped.
    missingId: {
      id = R.id.textDialogTitle;
      MaterialTextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.textDialogMessage;
      MaterialTextView textDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMessage == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a root of another type with all four
      // children present throws ClassCastException rather than the missing-view error.
      return new LayoutConfirmDeleteDialogBinding((ConstraintLayout) rootView, textDialogTitle,
          textDialogMessage, btnConfirm, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
