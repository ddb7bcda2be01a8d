/*
 * Wraps the views of the one-time-code entry layout so callers reach them as typed fields instead
 * of looking them up by ID. inflate builds the tree from R.layout.fragment_otp_input, adds it to a
 * parent if asked, and hands the root to bind. bind searches for the nineteen child views in a
 * fixed order, stops at the first one absent, and otherwise passes all of them to the constructor,
 * which only stores them. All fields are final, so a binding keeps pointing at the tree it was
 * built from.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.ui.components.button.SvButton;

public final class FragmentOtpInputBinding implements ViewBinding {
  /**
   * The layout's top view and the object getRoot returns; bind casts the inflated root to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvButton btnVerifyNumber;

  @NonNull
  public final TextInputEditText editOtp2;

  @NonNull
  public final TextInputEditText editOtp3;

  @NonNull
  public final TextInputEditText editOtp4;

  @NonNull
  public final TextInputLayout inputOtp1;

  @NonNull
  public final TextInputLayout inputOtp2;

  @NonNull
  public final TextInputLayout inputOtp3;

  @NonNull
  public final TextInputLayout inputOtp4;

  @NonNull
  public final MaterialTextView txtOtpError;

  @NonNull
  public final MaterialTextView textOtpInstruction;

  @NonNull
  public final MaterialToolbar toolbarOtp;

  /**
   * A second ConstraintLayout that bind finds below the root, so it is a different view from
   * rootView even though both share a type.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final SvButton btnResend;

  @NonNull
  public final MaterialButton btnChangeNumber;

  /**
   * Also sits at this late position in the constructor's argument list, after btnChangeNumber
   * rather than beside editOtp2. Anyone building the binding by hand must keep that position.
   */
  @NonNull
  public final TextInputEditText editOtp1;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialTextView textResendCountdown;

  @NonNull
  public final MaterialTextView textOtpHint;

  /**
   * Typed as plain View, so whatever kind of view carries this ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewOtpBg;

  /**
   * Stores the views as given, with no lookup or check of its own. Arguments are matched by
   * position and many share a type: four edit texts, four input layouts, four text views and two
   * SvButtons. Swapping two of them still compiles but wires the wrong view.
   */
  public FragmentOtpInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvButton btnVerifyNumber, @NonNull TextInputEditText editOtp2,
      @NonNull TextInputEditText editOtp3, @NonNull TextInputEditText editOtp4,
      @NonNull TextInputLayout inputOtp1, @NonNull TextInputLayout inputOtp2,
      @NonNull TextInputLayout inputOtp3, @NonNull TextInputLayout inputOtp4,
      @NonNull MaterialTextView txtOtpError, @NonNull MaterialTextView textOtpInstruction,
      @NonNull MaterialToolbar toolbarOtp, @NonNull ConstraintLayout clContainer,
      @NonNull SvButton btnResend, @NonNull MaterialButton btnChangeNumber,
      @NonNull TextInputEditText editOtp1, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialTextView textResendCountdown, @NonNull MaterialTextView textOtpHint,
      @NonNull View viewOtpBg) {
    this.rootView = rootView;
    this.btnVerifyNumber = btnVerifyNumber;
    this.editOtp2 = editOtp2;
    this.editOtp3 = editOtp3;
    this.editOtp4 = editOtp4;
    this.inputOtp1 = inputOtp1;
    this.inputOtp2 = inputOtp2;
    this.inputOtp3 = inputOtp3;
    this.inputOtp4 = inputOtp4;
    this.txtOtpError = txtOtpError;
    this.textOtpInstruction = textOtpInstruction;
    this.toolbarOtp = toolbarOtp;
    this.clContainer = clContainer;
    this.btnResend = btnResend;
    this.btnChangeNumber = btnChangeNumber;
    this.editOtp1 = editOtp1;
    this.appBarLayout = appBarLayout;
    this.textResendCountdown = textResendCountdown;
    this.textOtpHint = textOtpHint;
    this.viewOtpBg = viewOtpBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the view
   * itself when attachToParent is true. In that case parent must be non-null, because addView is
   * called on it directly. The new root always goes through bind, so a layout lacking a required
   * view fails here.
   */
  @NonNull
  public static FragmentOtpInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_otp_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpInputBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the first missing view. The labeled
    // block lets every check jump to one shared error path.
    int id;
    missingId: {
      id = R.id.btnVerifyNumber;
      // findChildViewById searches the views below rootView. The result is cast to the declared
      // type on assignment, so a view of another class under this ID throws ClassCastException
      // instead of yielding null.
      SvButton btnVerifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyNumber == null) {
        break missingId;
      }

      id = R.id.editOtp2;
      TextInputEditText editOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp2 == null) {
        break missingId;
      }

      id = R.id.editOtp3;
      TextInputEditText editOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp3 == null) {
        break missingId;
      }

      id = R.id.editOtp4;
      TextInputEditText editOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp4 == null) {
        break missingId;
      }

      id = R.id.inputOtp1;
      TextInputLayout inputOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp1 == null) {
        break missingId;
      }

      id = R.id.inputOtp2;
      TextInputLayout inputOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp2 == null) {
        break missingId;
      }

      id = R.id.inputOtp3;
      TextInputLayout inputOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp3 == null) {
        break missingId;
      }

      id = R.id.inputOtp4;
      TextInputLayout inputOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp4 == null) {
        break missingId;
      }

      id = R.id.txtOtpError;
      MaterialTextView txtOtpError = ViewBindings.findChildViewById(rootView, id);
      if (txtOtpError == null) {
        break missingId;
      }

      id = R.id.textOtpInstruction;
      MaterialTextView textOtpInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textOtpInstruction == null) {
        break missingId;
      }

      id = R.id.toolbarOtp;
      MaterialToolbar toolbarOtp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOtp == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.btnResend;
      SvButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnChangeNumber;
      MaterialButton btnChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNumber == null) {
        break missingId;
      }

      id = R.id.editOtp1;
      TextInputEditText editOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp1 == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.textResendCountdown;
      MaterialTextView textResendCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textResendCountdown == null) {
        break missingId;
      }

      id = R.id.textOtpHint;
      MaterialTextView textOtpHint = ViewBindings.findChildViewById(rootView, id);
      if (textOtpHint == null) {
        break missingId;
      }

      id = R.id.viewOtpBg;
      View viewOtpBg = ViewBindings.findChildViewById(rootView, id);
      if (viewOtpBg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The layout root must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new FragmentOtpInputBinding((ConstraintLayout) rootView, btnVerifyNumber, editOtp2,
          editOtp3, editOtp4, inputOtp1, inputOtp2, inputOtp3, inputOtp4, txtOtpError,
          textOtpInstruction, toolbarOtp, clContainer, btnResend, btnChangeNumber, editOtp1,
          appBarLayout, textResendCountdown, textOtpHint, viewOtpBg);
    }
    // Example: if editOtp3 and textOtpHint are both absent, the checks stop at editOtp3, so the
    // message names that ID and textOtpHint is never searched. getResourceName gives the full
    // form, such as "<package>:id/editOtp3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
