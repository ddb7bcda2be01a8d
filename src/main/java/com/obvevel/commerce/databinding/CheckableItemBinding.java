/*
 * Holds typed references to a row rooted at a ConstraintLayout, with an action button, a checkbox,
 * a text label and an icon on each side. It only stores what the constructor receives and does no
 * lookup or null check, so the @NonNull contract rests on the caller.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView trailingIcon;

  /**
   * leadingIcon and trailingIcon share a type, so swapping those two arguments still compiles and
   * silently swaps which icon each field refers to.
   */
  public CheckableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialCheckBox checkBox,
      @NonNull AppCompatImageView leadingIcon, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatImageView trailingIcon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.leadingIcon = leadingIcon;
    this.labelText = labelText;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
