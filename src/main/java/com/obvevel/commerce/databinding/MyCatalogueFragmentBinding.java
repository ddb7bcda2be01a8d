/*
 * Creates or wraps a ConstraintLayout layout holding a RecyclerView, three MaterialTextViews and a
 * TextInputEditText. inflate builds the view tree, optionally adds it to a parent, and hands it to
 * bind. bind finds the five children in a fixed order and throws for the first one missing, so
 * inflate either returns a complete binding or fails.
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
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class MyCatalogueFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRecentlyPublished;

  @NonNull
  public final MaterialTextView textRecentlyAdded;

  @NonNull
  public final MaterialTextView textCreateNewProduct;

  @NonNull
  public final MaterialTextView textCloneFromMyCatalog;

  @NonNull
  public final TextInputEditText editTextSearch;

  public MyCatalogueFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewRecentlyPublished,
      @NonNull MaterialTextView textRecentlyAdded, @NonNull MaterialTextView textCreateNewProduct,
      @NonNull MaterialTextView textCloneFromMyCatalog,
      @NonNull TextInputEditText editTextSearch) {
    this.rootView = rootView;
    this.recyclerViewRecentlyPublished = recyclerViewRecentlyPublished;
    this.textRecentlyAdded = textRecentlyAdded;
    this.textCreateNewProduct = textCreateNewProduct;
    this.textCloneFromMyCatalog = textCloneFromMyCatalog;
    this.editTextSearch = editTextSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCatalogueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view itself rather than the parent,
    // while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.my_catalogue_fragment, parent, false);
    // Attaching through addView keeps root as the value passed to bind. When attachToParent is
    // true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCatalogueFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the constructor's argument order, and id is updated before each one.
    // Example: if textCreateNewProduct is absent, the first two lookups succeed, id holds
    // R.id.textCreateNewProduct at the break, and the last two lookups are never tried.
    missingId: {
      id = R.id.recyclerViewRecentlyPublished;
      RecyclerView recyclerViewRecentlyPublished = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecentlyPublished == null) {
        break missingId;
      }

      id = R.id.textRecentlyAdded;
      MaterialTextView textRecentlyAdded = ViewBindings.findChildViewById(rootView, id);
      if (textRecentlyAdded == null) {
        break missingId;
      }

      id = R.id.textCreateNewProduct;
      MaterialTextView textCreateNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (textCreateNewProduct == null) {
        break missingId;
      }

      id = R.id.textCloneFromMyCatalog;
      MaterialTextView textCloneFromMyCatalog = ViewBindings.findChildViewById(rootView, id);
      if (textCloneFromMyCatalog == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      TextInputEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new MyCatalogueFragmentBinding((ConstraintLayout) rootView,
          recyclerViewRecentlyPublished, textRecentlyAdded, textCreateNewProduct,
          textCloneFromMyCatalog, editTextSearch);
    }
    // Reached only by a break. The resource name of the failed id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
