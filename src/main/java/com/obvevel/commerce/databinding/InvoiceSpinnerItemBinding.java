package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class InvoiceSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView itemTextView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public InvoiceSpinnerItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView titleView, @NonNull MaterialTextView itemTextView,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.itemTextView = itemTextView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
