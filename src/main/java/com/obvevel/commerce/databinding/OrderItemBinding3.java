/*
 * Holds the views of an order row under a ConstraintLayout root: title, subtitle and price texts,
 * an action button and an icon image. The class only stores the references passed to its
 * constructor. Having no inflate or bind method, it leaves the caller to look up each view, and
 * getRoot returns the root passed in.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class OrderItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView priceText;

  public OrderItemBinding3(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialButton actionButton, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialTextView priceText) {
    // Every field is assigned once here and is final, so a binding cannot be repointed to other
    // views.
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
