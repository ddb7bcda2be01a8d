/*
 * Holds a FrameLayout root with a radio button, a card, a counter, reason text, an editable field
 * for another reason and a validation message. There is no bind or inflate. Each view must be
 * found by the caller and passed to the constructor, and nothing here checks that the views belong
 * to the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class RadioCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatRadioButton btnRadio;

  /**
   * cardItem is held beside the root, not as the root; getRoot returns the FrameLayout.
   */
  @NonNull
  public final MaterialCardView cardItem;

  @NonNull
  public final MaterialTextView counter;

  @NonNull
  public final MaterialTextView reasonText;

  @NonNull
  public final AppCompatEditText textOtherReason;

  @NonNull
  public final MaterialTextView validationMsg;

  public RadioCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRadioButton btnRadio, @NonNull MaterialCardView cardItem,
      @NonNull MaterialTextView counter, @NonNull MaterialTextView reasonText,
      @NonNull AppCompatEditText textOtherReason, @NonNull MaterialTextView validationMsg) {
    this.rootView = rootView;
    this.btnRadio = btnRadio;
    this.cardItem = cardItem;
    this.counter = counter;
    this.reasonText = reasonText;
    this.textOtherReason = textOtherReason;
    this.validationMsg = validationMsg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
