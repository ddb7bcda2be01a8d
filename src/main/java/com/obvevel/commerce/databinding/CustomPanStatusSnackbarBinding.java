/*
 * Holds typed references to the views of the custom_pan_status_snackbar layout. inflate builds the
 * view tree and hands it to bind, which looks up the image view icHour and the text view
 * tvMessageStatus by ID and stores them with the root in one immutable object. If a view is
 * missing, bind throws a NullPointerException naming the first absent ID, so callers get either a
 * fully populated binding or none.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CustomPanStatusSnackbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icHour;

  @NonNull
  public final MaterialTextView tvMessageStatus;

  public CustomPanStatusSnackbarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icHour, @NonNull MaterialTextView tvMessageStatus) {
    this.rootView = rootView;
    this.icHour = icHour;
    this.tvMessageStatus = tvMessageStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPanStatusSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, unattached. Its layout_
    // attributes are not resolved against any container, and the caller must attach getRoot()
    // itself.
    View root = inflater.inflate(R.layout.custom_pan_status_snackbar, null, false);
    return bind(root);
  }

  @NonNull
  public static CustomPanStatusSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icHour;
      AppCompatImageView icHour = ViewBindings.findChildViewById(rootView, id);
      if (icHour == null) {
        break missingId;
      }

      id = R.id.tvMessageStatus;
      MaterialTextView tvMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageStatus == null) {
        break missingId;
      }

      return new CustomPanStatusSnackbarBinding((ConstraintLayout) rootView, icHour, tvMessageStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
