/*
 * Keeps the views of a screen with title, subtitle and price texts, a constraint Group, a nested
 * binding and an action button. All are final and set once by the constructor, and getRoot returns
 * the root layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class InvoiceAcceptedFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView priceText;

  /**
   * A constraint Group applies visibility changes to every view it references, so toggling
   * infoGroup shows or hides them together.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final ErrorTagBinding itemView;

  /**
   * The action button is the last argument, although its field is declared first.
   */
  public InvoiceAcceptedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView priceText, @NonNull Group infoGroup,
      @NonNull ErrorTagBinding itemView, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.priceText = priceText;
    this.infoGroup = infoGroup;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
