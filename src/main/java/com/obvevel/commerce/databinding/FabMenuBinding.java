/*
 * Binds a ConstraintLayout root that holds an image and three child views typed as plain View.
 * bind() looks up the image and the three views by id in order and builds the binding only when
 * all four are found. Otherwise it throws a NullPointerException naming the first id it did not
 * find. getRoot() returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class FabMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fabIcon;

  /**
   * Typed as View, so only View methods such as visibility and click listeners are available
   * without a cast.
   */
  @NonNull
  public final View primaryAction;

  @NonNull
  public final View publishAction;

  @NonNull
  public final View secondaryAction;

  public FabMenuBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView fabIcon,
      @NonNull View primaryAction, @NonNull View publishAction, @NonNull View secondaryAction) {
    this.rootView = rootView;
    this.fabIcon = fabIcon;
    this.primaryAction = primaryAction;
    this.publishAction = publishAction;
    this.secondaryAction = secondaryAction;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FabMenuBinding bind(@NonNull View rootView) {
    int id;
    // The check order is fabIcon, primaryAction, publishAction, secondaryAction. If publishAction
    // and secondaryAction are both absent, id stops at R.id.publishAction and only that name is
    // reported.
    missingId: {
      id = R.id.fabIcon;
      AppCompatImageView fabIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabIcon == null) {
        break missingId;
      }

      id = R.id.primaryAction;
      View primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }

      id = R.id.publishAction;
      View publishAction = ViewBindings.findChildViewById(rootView, id);
      if (publishAction == null) {
        break missingId;
      }

      id = R.id.secondaryAction;
      View secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      return new FabMenuBinding((ConstraintLayout) rootView, fabIcon, primaryAction, publishAction,
          secondaryAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
