/*
 * Keeps a CardView root with two MaterialTextView fields and a MyUnderLineTextView, as passed to
 * the constructor. getRoot returns the card.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class UnderlineCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final MyUnderLineTextView underlineText;

  /**
   * primaryText and secondaryText share a type and are adjacent, so swapping them compiles but
   * binds each field to the other's view.
   */
  public UnderlineCardBinding(@NonNull CardView rootView, @NonNull MaterialTextView primaryText,
      @NonNull MaterialTextView secondaryText, @NonNull MyUnderLineTextView underlineText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.underlineText = underlineText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
