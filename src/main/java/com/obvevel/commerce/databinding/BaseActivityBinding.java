/*
 * Wraps an inflated base-activity layout with a ConstraintLayout root, giving a toolbar, a holder
 * LinearLayout and three included sub-layouts as typed fields. inflate builds the view tree with
 * no parent and hands it to bind. bind looks up each required child by resource id and either
 * returns a fully filled instance or throws naming the first id it could not find.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class BaseActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorMessageHolderBinding errorMessageHolder;

  @NonNull
  public final IncludedContentBinding progressOverlay;

  @NonNull
  public final IncludedContentBinding circularProgressBarBase;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout holderLayout;

  /**
   * progressOverlay and circularProgressBarBase share a type, so swapping those two arguments
   * still compiles but binds each field to the other included layout.
   */
  public BaseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorMessageHolderBinding errorMessageHolder,
      @NonNull IncludedContentBinding progressOverlay,
      @NonNull IncludedContentBinding circularProgressBarBase, @NonNull Toolbar toolbar,
      @NonNull LinearLayout holderLayout) {
    this.rootView = rootView;
    this.errorMessageHolder = errorMessageHolder;
    this.progressOverlay = progressOverlay;
    this.circularProgressBarBase = circularProgressBarBase;
    this.toolbar = toolbar;
    this.holderLayout = holderLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element are not turned into
    // layout params, so whoever adds getRoot to a container must supply them.
    View root = inflater.inflate(R.layout.sv_base_activity, null, false);
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found. The order of lookups decides which view is reported when several are absent.
    missingId: {
      id = R.id.successErrorMessageHolder;
      View errorMessageHolderView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageHolderView == null) {
        break missingId;
      }
      ErrorMessageHolderBinding errorMessageHolder = ErrorMessageHolderBinding.bind(errorMessageHolderView);

      id = R.id.svLoadingProgress;
      View progressOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlayView == null) {
        break missingId;
      }
      IncludedContentBinding progressOverlay = IncludedContentBinding.bind(progressOverlayView);

      id = R.id.circularProgressBarBase;
      View circularProgressBarBaseView = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBarBaseView == null) {
        break missingId;
      }
      IncludedContentBinding circularProgressBarBase = IncludedContentBinding.bind(circularProgressBarBaseView);

      id = R.id.svtoolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.holder;
      LinearLayout holderLayout = ViewBindings.findChildViewById(rootView, id);
      if (holderLayout == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout, and it only runs after all five
      // children were found.
      return new BaseActivityBinding((ConstraintLayout) rootView, errorMessageHolder,
          progressOverlay, circularProgressBarBase, toolbar, holderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
