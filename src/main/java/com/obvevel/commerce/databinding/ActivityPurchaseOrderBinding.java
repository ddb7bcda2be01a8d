/*
 * Holds typed references to the views of one activity layout, so callers reach them through fields
 * instead of repeated lookups. The static inflate method builds the view tree and resolves each
 * required child by ID in a fixed order. It wraps two included sub-layouts in their own bindings
 * and passes everything to the constructor. getRoot then hands back the top-level ConstraintLayout
 * for use as the content view. If any required child is absent, construction stops with an
 * exception and no binding is returned.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;

public final class ActivityPurchaseOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout holderLayout;

  @NonNull
  public final NudgeView nudgeView;

  /**
   * Binding for the included message sub-layout, made by MessageBinding.bind from the view found
   * under successErrorMessageHolder, so that sub-layout's children are reached through this
   * object.
   */
  @NonNull
  public final MessageBinding errorMessageHolder;

  /**
   * Binding for the included loading sub-layout, made from the view found under svLoadingProgress.
   */
  @NonNull
  public final IncludedContentBinding progressOverlay;

  @NonNull
  public final Toolbar toolbar;

  public ActivityPurchaseOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout holderLayout,
      @NonNull NudgeView nudgeView, @NonNull MessageBinding errorMessageHolder,
      @NonNull IncludedContentBinding progressOverlay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.holderLayout = holderLayout;
    this.nudgeView = nudgeView;
    this.errorMessageHolder = errorMessageHolder;
    this.progressOverlay = progressOverlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated layout's own top view,
    // unattached; the caller attaches it, for example as the activity content.
    View root = inflater.inflate(R.layout.sv_base_activity, null, false);
    // id is declared outside the labelled block so that, after any break, it still holds the ID of
    // the lookup that failed.
    int id;
    // Each lookup breaks out of this block on null; only a run in which every view is found
    // reaches the return inside it.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(root, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_holder;
      LinearLayout fragmentHolder = ViewBindings.findChildViewById(root, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.holder;
      LinearLayout holderLayout = ViewBindings.findChildViewById(root, id);
      if (holderLayout == null) {
        break missingId;
      }

      id = R.id.nudge;
      NudgeView nudgeView = ViewBindings.findChildViewById(root, id);
      if (nudgeView == null) {
        break missingId;
      }

      id = R.id.raw_holder;
      FrameLayout rawHolder = ViewBindings.findChildViewById(root, id);
      if (rawHolder == null) {
        break missingId;
      }

      id = R.id.successErrorMessageHolder;
      View successErrorMessageHolder = ViewBindings.findChildViewById(root, id);
      if (successErrorMessageHolder == null) {
        break missingId;
      }
      // bind runs only on a view already confirmed present by the check just above.
      MessageBinding binding_errorMessageHolder = MessageBinding.bind(successErrorMessageHolder);

      id = R.id.svLoadingProgress;
      View progressOverlay = ViewBindings.findChildViewById(root, id);
      if (progressOverlay == null) {
        break missingId;
      }
      IncludedContentBinding binding_progressOverlay = IncludedContentBinding.bind(progressOverlay);

      id = R.id.svtoolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the inflated top view is a ConstraintLayout; a different root type would
      // raise ClassCastException here.
      return new ActivityPurchaseOrderBinding((ConstraintLayout) root, appBarLayout, holderLayout,
          nudgeView, binding_errorMessageHolder, binding_progressOverlay, toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name; for example, if the
    // toolbar lookup fails, id still holds R.id.svtoolbar, and that name ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
