package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SummaryActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView subTitle;

  public SummaryActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull MaterialTextView title,
      @NonNull MaterialTextView subTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.title = title;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
