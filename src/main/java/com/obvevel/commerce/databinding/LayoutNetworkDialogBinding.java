/*
 * Wraps a two-button dialog layout. inflate creates the views, optionally adds them to a parent
 * and passes the root to bind. bind finds btnPositive, then btnNegative, and throws naming the
 * first one missing. The one-argument inflate is the detached case, with no parent and no
 * attachment.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class LayoutNetworkDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialButton btnNegative;

  public LayoutNetworkDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnPositive, @NonNull MaterialButton btnNegative) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's LayoutParams be built from the XML. false keeps inflate
    // returning the new root rather than parent, so bind gets the layout's own root; attachment is
    // then done by hand below.
    View root = inflater.inflate(R.layout.layout_network_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing button throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      return new LayoutNetworkDialogBinding((ConstraintLayout) rootView, btnPositive, btnNegative);
    }
    // The resource name turns the failing int id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
