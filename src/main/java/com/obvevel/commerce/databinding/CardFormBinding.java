/*
 * Holds a form of two input cards, each with an edit text and an error text, under one constraint
 * layout root, and returns that root from getRoot. The class has no inflate or bind helper, so
 * instances come only from the constructor. The caller must find every view and pass it in.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView endInputCard;

  @NonNull
  public final MaterialCardView startInputCard;

  @NonNull
  public final EditText endInput;

  @NonNull
  public final EditText startInput;

  @NonNull
  public final MaterialTextView endErrorText;

  @NonNull
  public final MaterialTextView startErrorText;

  /**
   * Parameters list the end views before the matching start views. Several share a type, so
   * swapping two arguments still compiles but binds the wrong view to a field.
   */
  public CardFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView endInputCard, @NonNull MaterialCardView startInputCard,
      @NonNull EditText endInput, @NonNull EditText startInput,
      @NonNull MaterialTextView endErrorText, @NonNull MaterialTextView startErrorText) {
    this.rootView = rootView;
    this.endInputCard = endInputCard;
    this.startInputCard = startInputCard;
    this.endInput = endInput;
    this.startInput = startInput;
    this.endErrorText = endErrorText;
    this.startErrorText = startErrorText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
