/*
 * Binds a search toolbar whose root is an AppBarLayout: a search EditText, a Group, back and clear
 * image buttons and a category spinner. bind casts the root first, then looks up seven children by
 * id in a fixed order. It throws a NullPointerException with the resource name of the first one
 * missing. The divider and the toolbarGlobal Toolbar must be present but are not kept in the
 * binding.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obvevel.commerce.R;

public final class SearchToolbarBinding3 implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final AppCompatSpinner categorySpinner;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final Group group;

  /**
   * Parameters run searchEdit, group, backButton, clearButton, categorySpinner, which is not the
   * field order. Both buttons share a type, so swapping them compiles but crosses the two views.
   */
  public SearchToolbarBinding3(@NonNull AppBarLayout rootView, @NonNull EditText searchEdit,
      @NonNull Group group, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatImageButton clearButton, @NonNull AppCompatSpinner categorySpinner) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.categorySpinner = categorySpinner;
    this.searchEdit = searchEdit;
    this.group = group;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding3 bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not an AppBarLayout throws
    // ClassCastException even when every child exists.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imgBackBtn;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imgIconCross;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.spinnerQueryCategory;
      AppCompatSpinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.toolbarGlobal;
      // Checked last, so a layout missing only toolbarGlobal still fails, after all six earlier
      // lookups succeed.
      Toolbar toolbarGlobal = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGlobal == null) {
        break missingId;
      }

      return new SearchToolbarBinding3(appBarLayout, searchEdit, group, backButton, clearButton,
          categorySpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
