/*
 * Holds typed references to an app bar's subtitle, title and arrow views, and builds them from an
 * inflated view tree through bind. bind checks each required child in a fixed order, casts the
 * root to AppBarLayout and passes all four views to the constructor. getRoot then returns that
 * root as a plain View.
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

public final class ActionBarBinding4 implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Stores the views as given without checking any of them. bind is the path that first confirms
   * each one was found.
   */
  public ActionBarBinding4(@NonNull AppBarLayout rootView,
      @NonNull MaterialTextView subTitle, @NonNull MaterialTextView title,
      @NonNull AppCompatImageView arrow) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
    this.arrow = arrow;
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
    // The labelled block lets each failed lookup jump straight to the error code while id still
    // holds the ID that failed. For example, if actionbarTitle is absent, id stays
    // R.id.actionbarTitle and the message ends with that ID's resource name.
    missingId: {
      id = R.id.actionbarSubTitle;
      MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.actionbarTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs before the arrow lookup. A root of the wrong type throws ClassCastException
      // even when arrow is also missing.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.imgArrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      return new ActionBarBinding4(appBarLayout, subTitle, title,
          arrow);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name for the message.
    // This line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
