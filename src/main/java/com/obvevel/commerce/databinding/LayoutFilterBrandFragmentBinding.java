/*
 * Gives typed access to a brand-filter layout: a search field, two RecyclerViews and a
 * clear-search container. Its inflate always takes a parent and an attach flag and ends in bind.
 * bind finds the four children in order and either returns a full binding or throws, naming the
 * first missing one.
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

import com.google.android.material.textfield.TextInputEditText;
import com.obvevel.commerce.R;

public final class LayoutFilterBrandFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText searchBrand;

  @NonNull
  public final RecyclerView listAlphabets;

  @NonNull
  public final RecyclerView brandRecyclerview;

  @NonNull
  public final ConstraintLayout clearSearch;

  public LayoutFilterBrandFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText searchBrand, @NonNull RecyclerView listAlphabets,
      @NonNull RecyclerView brandRecyclerview, @NonNull ConstraintLayout clearSearch) {
    this.rootView = rootView;
    this.searchBrand = searchBrand;
    this.listAlphabets = listAlphabets;
    this.brandRecyclerview = brandRecyclerview;
    this.clearSearch = clearSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBrandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches the root itself; a non-null parent is
    // still used for the root's layout params.
    View root = inflater.inflate(R.layout.layout_filter_brand_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBrandFragmentBinding bind(@NonNull View rootView) {
    int id;
    // listAlphabets and brandRecyclerview are both RecyclerView, so only their ids tell them
    // apart; a type mismatch cannot catch a mix-up between the two.
    missingId: {
      id = R.id.searchBrand;
      TextInputEditText searchBrand = ViewBindings.findChildViewById(rootView, id);
      if (searchBrand == null) {
        break missingId;
      }

      id = R.id.listAlphabets;
      RecyclerView listAlphabets = ViewBindings.findChildViewById(rootView, id);
      if (listAlphabets == null) {
        break missingId;
      }

      id = R.id.brandRecyclerview;
      RecyclerView brandRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerview == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ConstraintLayout clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      // The root is cast last, after all children are found. A root of another type throws
      // ClassCastException here.
      return new LayoutFilterBrandFragmentBinding((ConstraintLayout) rootView, searchBrand,
          listAlphabets, brandRecyclerview, clearSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
