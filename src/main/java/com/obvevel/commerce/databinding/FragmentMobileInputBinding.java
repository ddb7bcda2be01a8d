/*
 * Inflates the mobile input layout and wraps its root and four required child views in typed final
 * fields. inflate creates the view tree and delegates to bind. bind looks up each child by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obvevel.commerce.R;
import com.obvevel.ui.components.button.SvButton;
import com.obvevel.ui.components.edittext.SvPhoneEditLayout;

public final class FragmentMobileInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvPhoneEditLayout editTextPhone;

  @NonNull
  public final SvButton btnRequestOtp;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView btnClose;

  public FragmentMobileInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvPhoneEditLayout editTextPhone, @NonNull SvButton btnRequestOtp,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView btnClose) {
    this.rootView = rootView;
    this.editTextPhone = editTextPhone;
    this.btnRequestOtp = btnRequestOtp;
    this.appBarLayout = appBarLayout;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the return value as the inflated root rather
    // than the parent, while parent still supplies layout params; a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mobile_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileInputBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break out of this block, it still holds
    // the id that failed; for example, a missing btnClose leaves id at R.id.btnClose.
    missingId: {
      id = R.id.editTextPhone;
      SvPhoneEditLayout editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.btnRequestOtp;
      SvButton btnRequestOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestOtp == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new FragmentMobileInputBinding((ConstraintLayout) rootView, editTextPhone,
          btnRequestOtp, appBarLayout, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
