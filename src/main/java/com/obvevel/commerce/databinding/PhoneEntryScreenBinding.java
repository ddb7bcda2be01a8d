/*
 * Keeps typed references to a phone entry screen built on a CoordinatorLayout: an AppBarLayout, a
 * back image button, a submit SvButton and an SvPhoneEditLayout input. The two components come
 * from a separate UI package, so their classes must be present for this class to load. The
 * constructor stores the five final references, and getRoot returns the coordinator.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obvevel.ui.components.button.SvButton;
import com.obvevel.ui.components.edittext.SvPhoneEditLayout;

public final class PhoneEntryScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final SvButton submitButton;

  @NonNull
  public final SvPhoneEditLayout phoneInput;

  public PhoneEntryScreenBinding(@NonNull CoordinatorLayout coordinatorRoot,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageButton backButton,
      @NonNull SvButton submitButton, @NonNull SvPhoneEditLayout phoneInput) {
    this.coordinatorRoot = coordinatorRoot;
    this.appBar = appBar;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return coordinatorRoot;
  }
}
