/*
 * Inflates and binds layout_search_section, giving typed access to its content area, icon, title,
 * clear-all and empty texts, chip group, list and shimmer container. Three inflate overloads
 * funnel into one that inflates without attaching, optionally adds the view to parent, then calls
 * bind. bind checks eight ids in order and throws a NullPointerException naming the first missing
 * one. Otherwise it builds the binding with the root stored twice, as rootView and as rootLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SearchSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView clearAllText;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Same object as rootView; bind derives both from the one root view passed in.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public SearchSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView imageView, @NonNull MaterialTextView titleText, @NonNull MaterialTextView clearAllText, @NonNull MaterialTextView emptyText, @NonNull ChipGroup chipGroup, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.clearAllText = clearAllText;
    this.emptyText = emptyText;
    this.chipGroup = chipGroup;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // parent supplies layout params only; the view is not added to it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static SearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, which bind needs.
    // Attaching is done separately below, only when asked.
    View root = inflater.inflate(R.layout.layout_search_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSectionBinding bind(@NonNull View rootView) {
    // A break out of the labeled block leaves id holding the lookup that failed, and the code
    // after the block reports it.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.clearAllText;
      MaterialTextView clearAllText = ViewBindings.findChildViewById(rootView, id);
      if (clearAllText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root needs no lookup: it is the passed view cast to ConstraintLayout. A root of
      // another type throws ClassCastException only after all eight children are found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new SearchSectionBinding((ConstraintLayout) rootView, contentLayout, imageView, titleText, clearAllText, emptyText, chipGroup, recyclerView, shimmerLayout, rootLayout);
    }
    // For example, a layout lacking emptyText fails after contentLayout, imageView, titleText and
    // clearAllText were found, and the message names emptyText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
