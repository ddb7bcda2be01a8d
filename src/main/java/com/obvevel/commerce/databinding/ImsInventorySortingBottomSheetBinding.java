/*
 * Inflates a sorting bottom sheet and exposes its apply button, reset text and sorting
 * RecyclerView. inflate checks six views in order, keeps three of them, and throws with the
 * resource name of the first one missing.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

/**
 * Layout binding for sort inventory list
 */
public final class ImsInventorySortingBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the layout IDs here: applyButton, sortingList and resetText come from
   * btnApply, rcvSortingList and txtReset.
   */
  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final RecyclerView sortingList;

  @NonNull
  public final MaterialTextView resetText;

  public ImsInventorySortingBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull RecyclerView sortingList,
      @NonNull MaterialTextView resetText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.sortingList = sortingList;
    this.resetText = resetText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImsInventorySortingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Detached inflation: parent may be null and is used only for layout params, so the caller
    // attaches getRoot.
    View rootView = inflater.inflate(R.layout.ims_inventory_sorting_bottom_sheet, parent, false);
    int id;
    missingId: {
      id = R.id.btnApply;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // Both guidelines and the header title must exist for inflate to succeed, though none of
      // them is stored.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.rcvSortingList;
      RecyclerView sortingList = ViewBindings.findChildViewById(rootView, id);
      if (sortingList == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      MaterialTextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txtReset;
      MaterialTextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      // The cast assumes the sheet's root is a ConstraintLayout; any other root throws
      // ClassCastException rather than the missing-ID error.
      return new ImsInventorySortingBottomSheetBinding((ConstraintLayout) rootView, applyButton,
          sortingList, resetText);
    }
    // id still holds the failing lookup. For example, if only the start guideline is absent, id is
    // R.id.guidelineStart and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
