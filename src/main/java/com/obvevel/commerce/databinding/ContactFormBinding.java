/*
 * Binds a contact form with name and phone inputs under a ConstraintLayout root. bind checks five
 * children in a fixed order: the two edit texts, two TextInputLayouts and a question text. It
 * stores only the two edit texts, so the other three must exist or binding fails, yet callers
 * cannot reach them through this object.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

@SuppressWarnings("ConstantConditions")
public final class ContactFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The edit text view where user can write their name.
   */
  @NonNull
  public final TextInputEditText nameInput;

  /**
   * Edit text for entering phone number.
   */
  @NonNull
  public final TextInputEditText phoneInput;

  public ContactFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText phoneInput) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if etName and tilName were both missing,
      // the message names etName because it is checked first.
      id = R.id.etName;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.tilName;
      // Found only to prove it exists; the local is dropped once all checks pass.
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tvQuestion1;
      MaterialTextView tvQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion1 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even after every
      // child check has passed.
      return new ContactFormBinding((ConstraintLayout) rootView, nameInput, phoneInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
