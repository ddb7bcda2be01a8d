/*
 * Holds typed references to an item layout's icon and name views under a constraint-layout root.
 * The static bind looks up each child by ID and passes both to the constructor, and getRoot
 * returns the root the binding was built from.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class AppInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout appInfoRoot;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final TextView appName;

  public AppInfoItemBinding(@NonNull ConstraintLayout appInfoRoot,
      @NonNull AppCompatImageView appIcon, @NonNull TextView appName) {
    this.appInfoRoot = appInfoRoot;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return appInfoRoot;
  }

  @NonNull
  public static AppInfoItemBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the lookup that failed: if app_icon is
    // found but app_name is not, the message carries app_name's resource name.
    int id;
    missingId: {
      id = R.id.app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      return new AppInfoItemBinding((ConstraintLayout) rootView, appIcon, appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
