package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding with a FrameLayout root that holds a radio button, a card, title and subtitle texts, an
 * input field and a value text. The constructor only stores these and does not check them against
 * each other.
 */
public final class RadioCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final MaterialTextView valueText;

  public RadioCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRadioButton radioButton, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull AppCompatEditText inputField, @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
