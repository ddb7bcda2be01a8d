/*
 * Binds a filter row. bind looks up the count label and the filter name under the root, reuses the
 * root itself as the container, and then builds the binding; it throws instead when a required
 * view is absent. Fields are final and are set only by the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView filterCount;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView tvFilterName;

  public FilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView filterCount, @NonNull ConstraintLayout container,
      @NonNull MaterialTextView tvFilterName) {
    this.rootView = rootView;
    this.filterCount = filterCount;
    this.container = container;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.filterCount;
      AppCompatTextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      // The container is the root cast to ConstraintLayout, so container and rootView are the same
      // object. A root of another type throws ClassCastException here, but only after filterCount
      // has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvFilterName;
      MaterialTextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new FilterItemBinding((ConstraintLayout) rootView, filterCount, container,
          tvFilterName);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing name view gives a message ending in id/tvFilterName; an id that is no known resource
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
