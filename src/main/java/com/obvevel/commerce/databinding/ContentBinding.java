/*
 * Binds a LinearLayout root containing a FrameLayout banner, an included KYC status layout and a
 * BottomNavigationView. bind finds the three children in that order. The included one is found as
 * a plain View and wrapped with KycStatusBinding.bind, so its inner views are reached through
 * kycStatus rather than through fields here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obvevel.commerce.R;

public final class ContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout kycBanner;

  @NonNull
  public final KycStatusBinding kycStatus;

  @NonNull
  public final BottomNavigationView bottomNav;

  public ContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout kycBanner, @NonNull KycStatusBinding kycStatus, @NonNull BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.kycBanner = kycBanner;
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
      id = R.id.kycBanner;
      FrameLayout kycBanner = ViewBindings.findChildViewById(rootView, id);
      if (kycBanner == null) {
        break missingId;
      }

      // Only a null lookup is routed to the labelled block; anything thrown by
      // KycStatusBinding.bind leaves this method directly.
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

      // The cast requires the root to be a LinearLayout.
      return new ContentBinding((LinearLayout) rootView, kycBanner, kycStatus, bottomNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
