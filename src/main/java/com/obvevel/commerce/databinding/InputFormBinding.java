/*
 * Holds the views of a form under a constraint root: three buttons, an image, labels, an
 * underlined link text of the app's own view class, and email and password fields, each with its
 * input layout. The constructor stores the twelve arguments in order, and getRoot returns
 * formRoot.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout formRoot;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final MaterialTextView nameLabel;

  @NonNull
  public final MyUnderLineTextView linkText;

  @NonNull
  public final MaterialTextView hintLabel;

  /**
   * TextInputLayout is the Material wrapper that shows hint and error state, while the entered
   * text lives in the TextInputEditText it contains.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * The three MaterialButton parameters come first in a row as cancel, save and delete; swapping
   * them compiles but changes which button each field refers to.
   */
  public InputFormBinding(@NonNull ConstraintLayout formRoot,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton saveButton,
      @NonNull MaterialButton deleteButton, @NonNull AppCompatImageView avatarImage,
      @NonNull MaterialTextView nameLabel, @NonNull MyUnderLineTextView linkText,
      @NonNull MaterialTextView hintLabel, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordLayout) {
    this.formRoot = formRoot;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
    this.avatarImage = avatarImage;
    this.nameLabel = nameLabel;
    this.linkText = linkText;
    this.hintLabel = hintLabel;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return formRoot;
  }
}
