/*
 * Wraps an inflated app bar and its title text and arrow image so callers reach them through
 * fields instead of repeated lookups. bind searches the given root for each child by resource ID,
 * title first and then arrow, and builds the binding only when both exist. Otherwise it turns the
 * ID of the first missing child into its resource name and throws a NullPointerException carrying
 * that name.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ActionBarBinding3 implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final MaterialTextView actionbarTitle;

  @NonNull
  public final AppCompatImageView imgArrow;

  public ActionBarBinding3(@NonNull AppBarLayout rootView,
      @NonNull MaterialTextView actionbarTitle, @NonNull AppCompatImageView imgArrow) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.imgArrow = imgArrow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding3 bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the exception below.
    int id;
    missingId: {
      id = R.id.actionbarTitle;
      MaterialTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // The root is cast only after the title is found, so a root that is not an AppBarLayout
      // fails here with ClassCastException, while a missing title is still reported first.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      return new ActionBarBinding3(appBar, actionbarTitle, imgArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
