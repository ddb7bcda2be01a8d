/*
 * Inflates a layout whose root is a CoordinatorLayout and holds typed references to three of its
 * children: a nested action-bar binding, a save button and a RecyclerView. The static inflate
 * method looks up each child by resource ID in a fixed order. It builds the binding only when all
 * three are found, and otherwise throws a NullPointerException that names the first ID it could
 * not find. getRoot hands back the inflated root, which the caller must place on screen.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class AddSetDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ActionsBinding actionBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final RecyclerView variantList;

  public AddSetDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull ActionsBinding actionBar,
      @NonNull MaterialButton saveButton, @NonNull RecyclerView variantList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.saveButton = saveButton;
    this.variantList = variantList;
  }

  @NonNull
  public static AddSetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false means the new view is not attached to parent even when one is given; parent
    // only supplies layout parameters, so the caller must add getRoot() itself.
    View rootView = inflater.inflate(R.layout.fragment_add_set_details_layout, parent, false);
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The found child is handed to ActionsBinding.bind, and the resulting binding, not the raw
      // view, is what the actionBar field keeps.
      ActionsBinding bindingActionBar = ActionsBinding.bind(actionBar);

      id = R.id.btnSaveSetDetails;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.expandableVariantList;
      RecyclerView variantList = ViewBindings.findChildViewById(rootView, id);
      if (variantList == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout; any other root type
      // makes this line throw ClassCastException after all three lookups succeeded.
      return new AddSetDetailsBinding((CoordinatorLayout) rootView, bindingActionBar, saveButton,
          variantList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
