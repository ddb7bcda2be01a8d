/*
 * Holds the views of an action item under a ConstraintLayout root: a button, a title, an
 * underlined link and an icon. The constructor stores the same root object in both rootView and
 * rootLayout, so the two fields always refer to one view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class ItemActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView; changes made through either field affect the one layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MyUnderLineTextView linkText;

  @NonNull
  public final AppCompatImageView iconImage;

  public ItemActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView titleText,
      @NonNull MyUnderLineTextView linkText, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.linkText = linkText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
