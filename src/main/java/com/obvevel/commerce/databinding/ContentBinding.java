package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obvevel.commerce.R;

public final class ContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KycStatusBinding kycStatus;

  @NonNull
  public final BottomNavigationView bottomNav;

  public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull KycStatusBinding kycStatus,
      @NonNull BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.kycStatus = kycStatus;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kycStatus;
      View kycStatusView = ViewBindings.findChildViewById(rootView, id);
      if (kycStatusView == null) {
        break missingId;
      }
      KycStatusBinding kycStatus = KycStatusBinding.bind(kycStatusView);

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      return new ContentBinding((ConstraintLayout) rootView, kycStatus, bottomNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
