/*
 * Binds a layout with a title, a subtitle, a footer, a pull-to-refresh list and a nested
 * empty-state section. inflate builds the views from the layout resource and passes them to bind.
 * bind checks each required child in a fixed order, wraps the empty-state child in its own
 * ManifestActionsBinding and stores everything in final fields. A missing child ends bind with a
 * NullPointerException that names it.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a list screen with a SwipeRefreshLayout. contentGroup is a ConstraintLayout Group, so its
 * visibility applies to every view it references.
 */
public final class GenerateMultipleManifestBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A nested binding, built by ManifestActionsBinding.bind from the child found under
   * R.id.emptyState.
   */
  @NonNull
  public final ManifestActionsBinding emptyState;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Stores the arguments unchanged. emptyState is kept as the ManifestActionsBinding passed
   * in, so callers reach those views through that object.
   */
  public GenerateMultipleManifestBottomSheetBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ManifestActionsBinding emptyState, @NonNull Group contentGroup,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView footerText) {
    this.rootLayout = rootLayout;
    this.emptyState = emptyState;
    this.contentGroup = contentGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the root itself when asked. attachToParent true needs a non-null parent, because
   * parent.addView is called directly. Either way bind checks the result.
   */
  @NonNull
  public static GenerateMultipleManifestBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.generate_multiple_manifest_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateMultipleManifestBottomSheetBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods in these files, this one sets id before each lookup, so when a
    // check breaks out, id already names the view that was not found.
    int id;
    missingId: {
      id = R.id.emptyState;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the child is found, before contentGroup and the remaining
      // views are checked. It does its own lookups even when a later view turns out to be missing.
      ManifestActionsBinding emptyState = ManifestActionsBinding.bind(emptyStateView);

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout for rootLayout; a root of any other type throws
      // ClassCastException here, after all lookups have passed.
      return new GenerateMultipleManifestBottomSheetBinding((ConstraintLayout) rootView, emptyState, contentGroup, recyclerView, refreshLayout, titleText, subtitleText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
