/*
 * Holds typed references to a header bar with a back button, a search icon and a title, under a
 * ConstraintLayout. bind checks four children of an already inflated view in a fixed order and
 * builds the binding from three of them. If one is missing, it throws a NullPointerException with
 * the name of the first one missing.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final MaterialTextView txtHeaderTitle;

  public SearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageView searchIcon,
      @NonNull MaterialTextView txtHeaderTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchIcon = searchIcon;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The back button is found under R.id.imgArrayBack, not under an id that matches the field
      // name. If that id is renamed in the layout, both the lookup and the reported id here must
      // change.
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.imgArrayBack);
      if (backButton == null) {
        id = R.id.imgArrayBack;
        break missingId;
      }

      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.searchIcon);
      if (searchIcon == null) {
        id = R.id.searchIcon;
        break missingId;
      }

      // toolbarLayout must exist for bind to succeed, but it is not stored; callers have to find
      // it through getRoot() themselves.
      MaterialToolbar toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
      if (toolbarLayout == null) {
        id = R.id.toolbarLayout;
        break missingId;
      }

      MaterialTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.txtHeaderTitle);
      if (txtHeaderTitle == null) {
        id = R.id.txtHeaderTitle;
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup passes, so a root of another
      // type fails with ClassCastException.
      return new SearchHeaderBinding((ConstraintLayout) rootView, backButton, searchIcon,
          txtHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
