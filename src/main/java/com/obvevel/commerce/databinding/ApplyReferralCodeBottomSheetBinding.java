package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obvevel.commerce.R;

public final class ApplyReferralCodeBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApplyCode;

  @NonNull
  public final TextInputEditText editTextReferralCode;

  @NonNull
  public final AppCompatImageView btnClose;

  public ApplyReferralCodeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApplyCode, @NonNull TextInputEditText editTextReferralCode,
      @NonNull AppCompatImageView btnClose) {
    this.rootView = rootView;
    this.btnApplyCode = btnApplyCode;
    this.editTextReferralCode = editTextReferralCode;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyReferralCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.apply_referral_code_bottom_sheet, null, false);
    return bind(root);
  }

  @NonNull
  public static ApplyReferralCodeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnApplyCode;
      MaterialButton btnApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyCode == null) {
        break missingId;
      }

      id = R.id.editTextReferralCode;
      TextInputEditText editTextReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextReferralCode == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new ApplyReferralCodeBottomSheetBinding((ConstraintLayout) rootView, btnApplyCode,
          editTextReferralCode, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
