/*
 * inflate builds fragment_category_reco_add_product and passes the root to bind, which finds the
 * title text and two RecyclerViews, recyclerView and listAlphabets, by ID. A missing view stops
 * binding with a NullPointerException naming its ID, and a root that is not a ConstraintLayout
 * fails at the cast.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentCategoryRecoAddProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView listAlphabets;

  public FragmentCategoryRecoAddProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textTitle, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView listAlphabets) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.recyclerView = recyclerView;
    this.listAlphabets = listAlphabets;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching so layout params come from parent, then attaches
   * only on request; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentCategoryRecoAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_reco_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryRecoAddProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a failed check breaks to the throw below with that id.
    missingId: {
      id = R.id.textTitle;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.listAlphabets;
      RecyclerView listAlphabets = ViewBindings.findChildViewById(rootView, id);
      if (listAlphabets == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new FragmentCategoryRecoAddProductBinding((ConstraintLayout) rootView, textTitle,
          recyclerView, listAlphabets);
    }
    // Example: a layout without listAlphabets passes the first two checks and reports the resource
    // name of listAlphabets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
