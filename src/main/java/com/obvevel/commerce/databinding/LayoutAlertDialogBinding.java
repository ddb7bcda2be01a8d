/*
 * Gives typed access to an alert dialog layout's indicator image, title, subtitle and positive
 * button. Both inflate overloads end in bind, which looks up the four children in order and throws
 * if any is absent, so every binding returned holds all four views. The one-argument inflate
 * builds a detached tree with no parent and no attachment.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class LayoutAlertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgDialogIndication;

  @NonNull
  public final AppCompatTextView textDialogTitle;

  @NonNull
  public final AppCompatTextView textDialogSubTitle;

  @NonNull
  public final MaterialButton btnPositive;

  public LayoutAlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgDialogIndication, @NonNull AppCompatTextView textDialogTitle, @NonNull AppCompatTextView textDialogSubTitle, @NonNull MaterialButton btnPositive) {
    this.rootView = rootView;
    this.imgDialogIndication = imgDialogIndication;
    this.textDialogTitle = textDialogTitle;
    this.textDialogSubTitle = textDialogSubTitle;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater never attaches the root itself, but a
    // non-null parent still supplies the root's layout params; attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.layout_alert_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The one-argument inflate passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out with id set to the id just tried, so only the first missing
    // view in the order image, title, subtitle, button is reported, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.imgDialogIndication;
      AppCompatImageView imgDialogIndication = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogIndication == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      AppCompatTextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.textDialogSubTitle;
      AppCompatTextView textDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new LayoutAlertDialogBinding((ConstraintLayout) rootView, imgDialogIndication, textDialogTitle, textDialogSubTitle, btnPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
