/*
 * Keeps references to a FrameLayout row and its two text views; the constructor stores them as
 * given and getRoot returns the frame.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class InvoiceSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /** The prompt row's text (textInstruction). */
  @NonNull
  public final MaterialTextView titleText;

  /** A choice's text (textItem). */
  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Both text views share one type, so passing them in swapped order still compiles but fills the
   * wrong field.
   */
  public InvoiceSpinnerItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
