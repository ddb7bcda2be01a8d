/*
 * Binds a referral code bottom sheet: a close icon, a text input with its edit field, a horizontal
 * progress bar and an apply button under a LinearLayout root. The one-argument inflate delegates
 * to the three-argument form, which inflates, optionally attaches and then calls bind. bind finds
 * the five views in order and throws naming the first one that is absent.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.R;

public final class ApplyReferralCodeBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextInputLayout textInputReferralCode;

  @NonNull
  public final TextInputEditText editTextReferralCode;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final MaterialButton btnApplyCode;

  public ApplyReferralCodeBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnClose, @NonNull TextInputLayout textInputReferralCode, @NonNull TextInputEditText editTextReferralCode, @NonNull ProgressBar progressHorizontal, @NonNull MaterialButton btnApplyCode) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.textInputReferralCode = textInputReferralCode;
    this.editTextReferralCode = editTextReferralCode;
    this.progressHorizontal = progressHorizontal;
    this.btnApplyCode = btnApplyCode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyReferralCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, nothing is attached and the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyReferralCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with attach true returns the parent
    // rather than the layout root. A non-null parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.apply_referral_code_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root in both branches, so the binding's getRoot is never the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ApplyReferralCodeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view not found. For
    // example, it names editTextReferralCode when that is the only view absent.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.textInputReferralCode;
      TextInputLayout textInputReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputReferralCode == null) {
        break missingId;
      }

      id = R.id.editTextReferralCode;
      TextInputEditText editTextReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextReferralCode == null) {
        break missingId;
      }

      id = R.id.progressHorizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.btnApplyCode;
      MaterialButton btnApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyCode == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ApplyReferralCodeBottomSheetBinding((LinearLayout) rootView, btnClose, textInputReferralCode, editTextReferralCode, progressHorizontal, btnApplyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
