/*
 * Binds the one-time-password screen: an input field; buttons to verify, resend and cancel; a
 * close view; texts for the instructions, hint, error, countdown and terms; plus the app bar, the
 * toolbar and an inner container. inflate inflates the layout without attaching it, attaches it
 * when asked and passes the root to bind. bind looks up all fourteen children in a fixed order and
 * stops at the first one that is absent, throwing with its resource name. Only when every lookup
 * succeeds does it cast the root to ConstraintLayout and call the constructor.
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
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.utils.OTPTextField;
import com.obvevel.ui.components.button.SvButton;

/**
 * Several fields share a type: five MaterialTextViews, two SvButtons, two plain Views, and two
 * ConstraintLayouts counting rootView. For these, the field name is the only thing that tells them
 * apart.
 */
public final class GenericOtpFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OTPTextField etOtpInput;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialTextView tvOtpInstruction;

  @NonNull
  public final SvButton btResend;

  @NonNull
  public final SvButton btVerifyNumber;

  @NonNull
  public final MaterialTextView textTnC;

  @NonNull
  public final MaterialToolbar toolbarOtp;

  /**
   * A second ConstraintLayout, distinct from rootView. bind finds it only among the root's
   * descendants, never as the root itself.
   */
  @NonNull
  public final ConstraintLayout clContainerOtp;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Declared as a plain View, like vOtpBg, so only View methods are available without a cast.
   */
  @NonNull
  public final View ibtClose;

  @NonNull
  public final MaterialTextView tvOtpHint;

  @NonNull
  public final View vOtpBg;

  @NonNull
  public final MaterialTextView tvOtpError;

  @NonNull
  public final MaterialTextView tvResendCountdown;

  /**
   * Parameters follow field order. Same-typed neighbours such as btResend and btVerifyNumber, or
   * tvOtpError and tvResendCountdown, still compile when swapped and would bind the wrong view.
   */
  public GenericOtpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OTPTextField etOtpInput, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialTextView tvOtpInstruction, @NonNull SvButton btResend,
      @NonNull SvButton btVerifyNumber, @NonNull MaterialTextView textTnC,
      @NonNull MaterialToolbar toolbarOtp, @NonNull ConstraintLayout clContainerOtp,
      @NonNull MaterialButton btnCancel, @NonNull View ibtClose,
      @NonNull MaterialTextView tvOtpHint, @NonNull View vOtpBg,
      @NonNull MaterialTextView tvOtpError, @NonNull MaterialTextView tvResendCountdown) {
    this.rootView = rootView;
    this.etOtpInput = etOtpInput;
    this.appBarLayout = appBarLayout;
    this.tvOtpInstruction = tvOtpInstruction;
    this.btResend = btResend;
    this.btVerifyNumber = btVerifyNumber;
    this.textTnC = textTnC;
    this.toolbarOtp = toolbarOtp;
    this.clContainerOtp = clContainerOtp;
    this.btnCancel = btnCancel;
    this.ibtClose = ibtClose;
    this.tvOtpHint = tvOtpHint;
    this.vOtpBg = vOtpBg;
    this.tvOtpError = tvOtpError;
    this.tvResendCountdown = tvResendCountdown;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false returns the layout's own root, which bind later casts. A true flag with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.generic_otp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericOtpFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the missing view. A layout lacking
    // several views reports only the earliest in this order, beginning with etOtpInput.
    int id;
    missingId: {
      id = R.id.etOtpInput;
      OTPTextField etOtpInput = ViewBindings.findChildViewById(rootView, id);
      if (etOtpInput == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tvOtpInstruction;
      MaterialTextView tvOtpInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpInstruction == null) {
        break missingId;
      }

      id = R.id.btResend;
      SvButton btResend = ViewBindings.findChildViewById(rootView, id);
      if (btResend == null) {
        break missingId;
      }

      id = R.id.btVerifyNumber;
      SvButton btVerifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (btVerifyNumber == null) {
        break missingId;
      }

      id = R.id.textTnC;
      MaterialTextView textTnC = ViewBindings.findChildViewById(rootView, id);
      if (textTnC == null) {
        break missingId;
      }

      id = R.id.toolbarOtp;
      MaterialToolbar toolbarOtp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOtp == null) {
        break missingId;
      }

      id = R.id.clContainerOtp;
      // findChildViewById skips rootView itself, so this match must be a nested ConstraintLayout
      // even though rootView has the same type and might carry the same id.
      ConstraintLayout clContainerOtp = ViewBindings.findChildViewById(rootView, id);
      if (clContainerOtp == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ibtClose;
      View ibtClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtClose == null) {
        break missingId;
      }

      id = R.id.tvOtpHint;
      MaterialTextView tvOtpHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpHint == null) {
        break missingId;
      }

      id = R.id.vOtpBg;
      View vOtpBg = ViewBindings.findChildViewById(rootView, id);
      if (vOtpBg == null) {
        break missingId;
      }

      id = R.id.tvOtpError;
      MaterialTextView tvOtpError = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpError == null) {
        break missingId;
      }

      id = R.id.tvResendCountdown;
      MaterialTextView tvResendCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCountdown == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException when
      // the root is not a ConstraintLayout.
      return new GenericOtpFragmentBinding((ConstraintLayout) rootView, etOtpInput, appBarLayout,
          tvOtpInstruction, btResend, btVerifyNumber, textTnC, toolbarOtp, clContainerOtp,
          btnCancel, ibtClose, tvOtpHint, vOtpBg, tvOtpError, tvResendCountdown);
    }
    // getResourceName gives the package:id/entry name of the id left by the failed lookup, for
    // example ending in :id/tvResendCountdown when only the countdown text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
