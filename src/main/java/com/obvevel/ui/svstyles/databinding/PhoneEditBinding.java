/*
 * Holds the views of an inflated phone edit layout, the root SvPhoneEditLayout and its
 * ConstraintLayout container, so callers reach them through fields instead of looking them up
 * again.
 */
package com.obvevel.ui.svstyles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.ui.components.edittext.SvPhoneEditLayout;

public final class PhoneEditBinding implements ViewBinding {
  @NonNull
  public final SvPhoneEditLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  public PhoneEditBinding(@NonNull SvPhoneEditLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the SvPhoneEditLayout itself, the view that is attached to a parent.
    return rootView;
  }
}
