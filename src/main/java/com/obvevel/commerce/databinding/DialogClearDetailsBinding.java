/*
 * Creates and binds a confirmation dialog laid out in dialog_clear_details, with title and message
 * text plus delete and cancel buttons. inflate produces an unattached tree and delegates to bind.
 * bind resolves the four IDs one after another and builds the binding only if none is missing;
 * otherwise it throws with the absent view's resource name.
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

public final class DialogClearDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialTextView tvMessage;

  /**
   * Parameters follow bind's lookup order, with tvMessage last, so positional arguments from other
   * callers must use this order rather than the order used by DialogChangeAttributeBinding.
   */
  public DialogClearDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnCancel, @NonNull MaterialTextView tvMessage) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnDelete = btnDelete;
    this.btnCancel = btnCancel;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_clear_details, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogClearDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // tvMessage is checked last. If both btnDelete and tvMessage were absent, the error would
      // name only btnDelete, because the first failing lookup ends the block.
      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogClearDetailsBinding((ConstraintLayout) rootView, tvTitle, btnDelete,
          btnCancel, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
