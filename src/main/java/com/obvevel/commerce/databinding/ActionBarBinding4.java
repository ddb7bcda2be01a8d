package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

/**
 * Binding for an action bar whose root is an AppBarLayout. It keeps the subtitle, title and arrow
 * views.
 */
public final class ActionBarBinding4 implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final MaterialTextView actionbarSubTitle;

  @NonNull
  public final MaterialTextView actionbarTitle;

  @NonNull
  public final AppCompatImageView imgArrow;

  public ActionBarBinding4(@NonNull AppBarLayout rootView,
      @NonNull MaterialTextView actionbarSubTitle, @NonNull MaterialTextView actionbarTitle,
      @NonNull AppCompatImageView imgArrow) {
    this.rootView = rootView;
    this.actionbarSubTitle = actionbarSubTitle;
    this.actionbarTitle = actionbarTitle;
    this.imgArrow = imgArrow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding4 bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is named in the exception.
    int id;
    // Lookups run in the order subtitle, title, arrow. If several are missing, only the first one
    // in that order is reported.
    missingId: {
      id = R.id.actionbarSubTitle;
      MaterialTextView actionbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSubTitle == null) {
        break missingId;
      }

      id = R.id.actionbarTitle;
      MaterialTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // The cast runs before the arrow lookup. A root of the wrong type throws ClassCastException
      // even when imgArrow is also missing.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      return new ActionBarBinding4(appBarLayout, actionbarSubTitle, actionbarTitle,
          imgArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
