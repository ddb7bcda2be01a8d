/*
 * Holds typed references for a card rooted at a MaterialCardView, with two buttons, two spinners
 * and three text views. Views are stored exactly as passed, and no lookup or check happens here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FilterSheetBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatSpinner firstSpinner;

  @NonNull
  public final AppCompatSpinner secondSpinner;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * Same-typed views are told apart only by position: two buttons, two spinners and three text
   * views. For example, passing secondSpinner in the firstSpinner slot compiles and leaves
   * firstSpinner pointing at the other spinner.
   */
  public FilterSheetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull AppCompatSpinner firstSpinner, @NonNull AppCompatSpinner secondSpinner,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
