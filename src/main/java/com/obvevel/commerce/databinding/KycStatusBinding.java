/*
 * Wraps an inflated view tree so its status text, action button and arrow image can be reached as
 * typed fields without repeated lookups. bind builds one from an existing view: it resolves the
 * three children in a fixed order and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class KycStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final AppCompatImageView ivArrow;

  public KycStatusBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvStatus, @NonNull MaterialButton btnAction, @NonNull AppCompatImageView ivArrow) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.btnAction = btnAction;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static KycStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps straight to the error path while id still holds the id just tried.
    // For example, if tvStatus is found but btnAction is not, the message names btnAction and
    // ivArrow is never looked up.
    missingId: {
      id = R.id.tvStatus;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      return new KycStatusBinding((LinearLayout) rootView, tvStatus, btnAction, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
