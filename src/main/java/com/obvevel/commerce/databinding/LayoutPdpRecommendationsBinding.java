/*
 * Holds the views of a section with a LinearLayout root: a header row, its title text, an edit
 * button and a product RecyclerView. Only bind is offered, so the layout is inflated elsewhere and
 * its root passed in. bind finds the four children in order and throws on the first absent one.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class LayoutPdpRecommendationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeaderRecommendations;

  @NonNull
  public final MaterialTextView txtHeader;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Two LinearLayout parameters appear, rootView and llHeaderRecommendations, so their order
   * decides which is treated as the root; a swapped call still compiles.
   */
  public LayoutPdpRecommendationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeaderRecommendations, @NonNull MaterialTextView txtHeader,
      @NonNull MaterialButton btnEdit, @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.llHeaderRecommendations = llHeaderRecommendations;
    this.txtHeader = txtHeader;
    this.btnEdit = btnEdit;
    this.rvProducts = rvProducts;
  }

  /**
   * Narrows the return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdpRecommendationsBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. For example, a layout lacking rvProducts passes the three
    // earlier checks and fails with rvProducts named.
    int id;
    missingId: {
      id = R.id.llHeaderRecommendations;
      LinearLayout llHeaderRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderRecommendations == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      MaterialTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // The root comes from the argument, not from a lookup, and must itself be a LinearLayout or
      // the cast throws.
      return new LayoutPdpRecommendationsBinding((LinearLayout) rootView, llHeaderRecommendations,
          txtHeader, btnEdit, rvProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
