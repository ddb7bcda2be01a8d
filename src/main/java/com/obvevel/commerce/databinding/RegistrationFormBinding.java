/*
 * Holds the views of a registration form under a CoordinatorLayout root: an app bar with toolbar,
 * a content ConstraintLayout, four text inputs each with its TextInputLayout and label, three
 * buttons and a divider. There is no inflate or bind method, so the caller finds each view and
 * passes all twenty to the constructor. Every field is final and set once.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.ui.components.button.SvButton;

public final class RegistrationFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * cancelButton and nextButton are SvButton instances, a different type from submitButton's
   * MaterialButton, so they expose whatever API SvButton defines.
   */
  @NonNull
  public final SvButton cancelButton;

  @NonNull
  public final SvButton nextButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The edit fields hold the typed text; the TextInputLayout wrappers that follow are where
   * Material hints and error messages are set, through setHint and setError.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatTextView phoneLabel;

  /**
   * This is the AppCompat Toolbar type, not MaterialToolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView addressLabel;

  @NonNull
  public final View divider;

  /**
   * Parameters are not grouped by field kind: toolbar sits between phoneLabel and addressLabel, so
   * pass arguments by matching each name carefully.
   */
  public RegistrationFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton submitButton,
      @NonNull SvButton cancelButton, @NonNull SvButton nextButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextInputEditText nameInput,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputEditText addressInput, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputLayout addressLayout, @NonNull AppCompatTextView nameLabel,
      @NonNull AppCompatTextView emailLabel, @NonNull AppCompatTextView phoneLabel,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView addressLabel, @NonNull View divider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.contentLayout = contentLayout;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.nameLabel = nameLabel;
    this.emailLabel = emailLabel;
    this.phoneLabel = phoneLabel;
    this.toolbar = toolbar;
    this.addressLabel = addressLabel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
