/*
 * Wraps the seller onboarding layout, whose only exposed view is its ConstraintLayout root;
 * inflate builds the tree and passes it to bind, which casts the root without looking up any child
 * id.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ActivitySellerOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  public ActivitySellerOnboardingBinding(@NonNull ConstraintLayout rootView) {
    this.container = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return container;
  }

  @NonNull
  public static ActivitySellerOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root unattached and drops its layout_
    // attributes, so the caller must attach getRoot() itself.
    View root = inflater.inflate(R.layout.activity_seller_onboarding, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivitySellerOnboardingBinding bind(@NonNull View rootView) {
    // A root of any other view type throws ClassCastException here.
    return new ActivitySellerOnboardingBinding((ConstraintLayout) rootView);
  }
}
