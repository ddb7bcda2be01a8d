/*
 * Holds the views of a promo entry layout under a ConstraintLayout root: two buttons, a title, an
 * AppCompatEditText input, a nested SearchHeaderBinding, a LinearLayout container and a message
 * text. It has no inflate or bind; the constructor only stores its eight arguments, and getRoot
 * returns the root layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PromoEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatEditText inputField;

  /**
   * promoBinding is a whole nested binding, so reach its views through its own fields rather than
   * through this class.
   */
  @NonNull
  public final SearchHeaderBinding promoBinding;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final MaterialTextView messageText;

  public PromoEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialTextView titleText, @NonNull AppCompatEditText inputField,
      @NonNull SearchHeaderBinding promoBinding, @NonNull LinearLayout buttonContainer,
      @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.inputField = inputField;
    this.promoBinding = promoBinding;
    this.buttonContainer = buttonContainer;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
