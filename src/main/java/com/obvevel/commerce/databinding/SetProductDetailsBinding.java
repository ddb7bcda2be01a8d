/*
 * Inflates the product-details layout and keeps references to an action bar binding, a variant
 * button layout, two positive buttons, a clear button and a LinearLayout holder. inflate looks up
 * nine ids in order and binds the action bar through ActionsBinding.bind as soon as it is found.
 * It either builds the binding or throws a NullPointerException naming the first id that was
 * missing.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class SetProductDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionsBinding actionBar;

  @NonNull
  public final ConstraintLayout btnLayoutSetVariant;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * Filled from the view with id btnPositive1.
   */
  @NonNull
  public final MaterialButton btnPositiveSecond;

  @NonNull
  public final MaterialButton clearDetails;

  @NonNull
  public final LinearLayout viewsHolder;

  public SetProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionsBinding actionBar, @NonNull ConstraintLayout btnLayoutSetVariant,
      @NonNull MaterialButton btnPositive, @NonNull MaterialButton btnPositiveSecond,
      @NonNull MaterialButton clearDetails, @NonNull LinearLayout viewsHolder) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnLayoutSetVariant = btnLayoutSetVariant;
    this.btnPositive = btnPositive;
    this.btnPositiveSecond = btnPositiveSecond;
    this.clearDetails = clearDetails;
    this.viewsHolder = viewsHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToParent is false, so parent only supplies layout params and the caller must add
    // getRoot to a hierarchy itself.
    View rootView = inflater.inflate(R.layout.fragment_set_product_details, parent, false);
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Any exception from ActionsBinding.bind propagates at once, before the remaining eight ids
      // are checked.
      ActionsBinding binding_actionBar = ActionsBinding.bind(actionBar);

      id = R.id.btnLayoutSetVariant;
      ConstraintLayout btnLayoutSetVariant = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutSetVariant == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnPositive1;
      MaterialButton btnPositive1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive1 == null) {
        break missingId;
      }

      // buttonLayout, buttonSeparator and contentHolder are checked for presence but not stored.
      // Any one of them missing still makes inflate throw.
      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonSeparator;
      View buttonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.clearDetails;
      MaterialButton clearDetails = ViewBindings.findChildViewById(rootView, id);
      if (clearDetails == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      NestedScrollView contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.viewsHolder;
      LinearLayout viewsHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewsHolder == null) {
        break missingId;
      }

      // The inflated root is cast to ConstraintLayout only here, after all nine lookups pass. A
      // different root type throws ClassCastException at this point.
      return new SetProductDetailsBinding((ConstraintLayout) rootView, binding_actionBar,
          btnLayoutSetVariant, btnPositive, btnPositive1, clearDetails, viewsHolder);
    }
    // id still holds the resource of the failed lookup, for example the btnPositive1 id when that
    // button is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
