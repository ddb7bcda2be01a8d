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

/**
 * Binds the search section: a title, a clear-all text, a chip group of terms, a data list and a
 * shimmer placeholder.
 */
public final class SearchSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consData;

  @NonNull
  public final AppCompatImageView imgCircle;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final ChipGroup searchTermChipGroup;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final MaterialTextView txtClearAll;

  @NonNull
  public final MaterialTextView txtTitle;

  public SearchSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consData, @NonNull AppCompatImageView imgCircle,
      @NonNull RecyclerView rcvData, @NonNull ChipGroup searchTermChipGroup,
      @NonNull ShimmerFrameLayout shimmer, @NonNull MaterialTextView txtClearAll,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.consData = consData;
    this.imgCircle = imgCircle;
    this.rcvData = rcvData;
    this.searchTermChipGroup = searchTermChipGroup;
    this.shimmer = shimmer;
    this.txtClearAll = txtClearAll;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching to parent and runs the same checks as bind.
   */
  @NonNull
  public static SearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Delegating to bind keeps inflated and externally supplied views under identical checks.
    return bind(inflater.inflate(R.layout.layout_search_section, parent, false));
  }

  /**
   * Requires five views that are never kept: shimmerChipGroup, vwSeparator1 and vwShimmer1 to
   * vwShimmer3. Deleting any of them from the layout makes this throw.
   */
  @NonNull
  public static SearchSectionBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.consData;
      ConstraintLayout consData = ViewBindings.findChildViewById(rootView, id);
      if (consData == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      AppCompatImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.rcvData;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.searchTermChipGroup;
      ChipGroup searchTermChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchTermChipGroup == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Checked for presence only; the placeholder chips are not exposed.
      id = R.id.shimmerChipGroup;
      ChipGroup shimmerChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (shimmerChipGroup == null) {
        break missingId;
      }

      id = R.id.txtClearAll;
      MaterialTextView txtClearAll = ViewBindings.findChildViewById(rootView, id);
      if (txtClearAll == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Presence checks only; none of these views reach the constructor.
      id = R.id.vwSeparator1;
      View vwSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vwSeparator1 == null) {
        break missingId;
      }

      id = R.id.vwShimmer1;
      View vwShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (vwShimmer1 == null) {
        break missingId;
      }

      id = R.id.vwShimmer2;
      View vwShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (vwShimmer2 == null) {
        break missingId;
      }

      // The generic lookup is cast to MaterialTextView on assignment. A view of another type with
      // this id throws ClassCastException instead of the missing-view message.
      id = R.id.vwShimmer3;
      MaterialTextView vwShimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (vwShimmer3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new SearchSectionBinding((ConstraintLayout) rootView, consData, imgCircle, rcvData,
          searchTermChipGroup, shimmer, txtClearAll, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
