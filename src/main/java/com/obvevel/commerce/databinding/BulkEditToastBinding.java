package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class BulkEditToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final MaterialTextView txtMessage;

  @NonNull
  public final MaterialTextView txtUndo;

  public BulkEditToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull MaterialTextView txtMessage,
      @NonNull MaterialTextView txtUndo) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.txtMessage = txtMessage;
    this.txtUndo = txtUndo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates custom_toast_for_bulk_edit_layout without attaching it. parent only supplies layout
   * params and may be null, and the caller owns the returned root.
   */
  @NonNull
  public static BulkEditToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.custom_toast_for_bulk_edit_layout, parent, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are checked in the order imgClose, txtMessage, txtUndo. If one is missing, the
    // inflated view is dropped and an exception is thrown.
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(root, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      MaterialTextView txtMessage = ViewBindings.findChildViewById(root, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtUndo;
      MaterialTextView txtUndo = ViewBindings.findChildViewById(root, id);
      if (txtUndo == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new BulkEditToastBinding((ConstraintLayout) root, imgClose, txtMessage, txtUndo);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
