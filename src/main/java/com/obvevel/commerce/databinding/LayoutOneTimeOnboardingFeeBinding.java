package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class LayoutOneTimeOnboardingFeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutOneTimeOnboardingFeeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneTimeOnboardingFeeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_one_time_onboarding_fee, null, false);
    return bind(root);
  }

  @NonNull
  public static LayoutOneTimeOnboardingFeeBinding bind(@NonNull View rootView) {
    return new LayoutOneTimeOnboardingFeeBinding((ConstraintLayout) rootView);
  }
}
