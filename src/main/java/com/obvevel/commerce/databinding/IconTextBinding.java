/*
 * Holds a LinearLayout root with a tooltip image and three text views for text, help text and a
 * hint. Only the constructor and getRoot are defined, so a caller must already hold every view and
 * pass them in parameter order.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgToolTip;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialTextView textHelpText;

  @NonNull
  public final MaterialTextView textHint;

  /**
   * The three text views share one type, so swapping them in a call compiles and binds a view to
   * the wrong field.
   */
  public IconTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgToolTip,
      @NonNull MaterialTextView text, @NonNull MaterialTextView textHelpText,
      @NonNull MaterialTextView textHint) {
    this.rootView = rootView;
    this.imgToolTip = imgToolTip;
    this.text = text;
    this.textHelpText = textHelpText;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
