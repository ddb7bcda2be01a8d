package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class LayoutGenericDialogBigAccentButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutGenericDialogBigAccentButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenericDialogBigAccentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_generic_dialog_big_accent_button, null, false);
    return bind(root);
  }

  @NonNull
  public static LayoutGenericDialogBigAccentButtonBinding bind(@NonNull View rootView) {
    return new LayoutGenericDialogBigAccentButtonBinding((ConstraintLayout) rootView);
  }
}
