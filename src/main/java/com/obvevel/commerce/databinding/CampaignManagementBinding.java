/*
 * Wraps a single ConstraintLayout root with no child view references; getRoot returns that root
 * unchanged, and the public constructor is the only way to build it.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CampaignManagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CampaignManagementBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
