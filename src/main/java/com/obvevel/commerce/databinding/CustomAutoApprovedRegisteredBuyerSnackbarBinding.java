/*
 * Binds a ConstraintLayout holding a status message text and an icon. inflate creates it without a
 * parent, and bind fills the fields by id. bind checks tvMessageStatus first and icVerfied second,
 * so if both are missing the exception names tvMessageStatus.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CustomAutoApprovedRegisteredBuyerSnackbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvMessageStatus;

  @NonNull
  public final AppCompatImageView icVerfied;

  public CustomAutoApprovedRegisteredBuyerSnackbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvMessageStatus, @NonNull AppCompatImageView icVerfied) {
    this.rootView = rootView;
    this.tvMessageStatus = tvMessageStatus;
    this.icVerfied = icVerfied;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAutoApprovedRegisteredBuyerSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and its own layout_ attributes give it
    // no layout params; whoever places getRoot into a container must supply them.
    View root = inflater.inflate(R.layout.custom_auto_approved_registered_buyer_snackbar, null, false);
    return bind(root);
  }

  @NonNull
  public static CustomAutoApprovedRegisteredBuyerSnackbarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently searched, which is the one the message below names on
    // failure.
    missingId: {
      id = R.id.tvMessageStatus;
      MaterialTextView tvMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageStatus == null) {
        break missingId;
      }

      id = R.id.icVerfied;
      AppCompatImageView icVerfied = ViewBindings.findChildViewById(rootView, id);
      if (icVerfied == null) {
        break missingId;
      }

      return new CustomAutoApprovedRegisteredBuyerSnackbarBinding((ConstraintLayout) rootView,
          tvMessageStatus, icVerfied);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
