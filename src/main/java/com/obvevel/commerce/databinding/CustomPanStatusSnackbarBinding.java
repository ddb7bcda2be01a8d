package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class CustomPanStatusSnackbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CustomPanStatusSnackbarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPanStatusSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.custom_pan_status_snackbar, null, false);
    return bind(root);
  }

  @NonNull
  public static CustomPanStatusSnackbarBinding bind(@NonNull View rootView) {
    return new CustomPanStatusSnackbarBinding((ConstraintLayout) rootView);
  }
}
