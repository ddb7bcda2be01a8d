/*
 * Inflates the bulk-edit toast layout and wraps its root with three named children, or throws if
 * any child is absent. Apart from the constructor, inflate is the only way to build an instance.
 * It never attaches the view, so the caller must add getRoot to a parent.
 */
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
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView undoText;

  public BulkEditToastBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView closeIcon, @NonNull MaterialTextView messageText,
      @NonNull MaterialTextView undoText) {
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.undoText = undoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BulkEditToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the inflated view detached; parent, when not null, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.custom_toast_for_bulk_edit_layout, parent, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are checked in the order closeIcon, messageText, undoText. If one is missing, the
    // inflated view is dropped and an exception is thrown.
    missingId: {
      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(root, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.undoText;
      MaterialTextView undoText = ViewBindings.findChildViewById(root, id);
      if (undoText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BulkEditToastBinding((ConstraintLayout) root, closeIcon, messageText, undoText);
    }
    // This is reached only after a break, when id holds the missing child's id. If messageText is
    // absent, the message names messageText and not the later undoText.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
