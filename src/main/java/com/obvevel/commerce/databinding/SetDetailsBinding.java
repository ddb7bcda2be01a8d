/*
 * Binds a bundle-details row of two icons, a chip group and two text labels under a
 * ConstraintLayout root. bind walks a fixed list of ids and either returns the binding or throws a
 * NullPointerException for the first absent one; getRoot returns the root passed to bind.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SetDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imgArrowUpDown;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final ChipGroup setDetailsChipGroup;

  @NonNull
  public final MaterialTextView bundleTitle;

  @NonNull
  public final MaterialTextView editLabel;

  public SetDetailsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imgArrowUpDown, @NonNull AppCompatImageView imgSuccess,
      @NonNull ChipGroup setDetailsChipGroup, @NonNull MaterialTextView bundleTitle,
      @NonNull MaterialTextView editLabel) {
    this.rootLayout = rootLayout;
    this.imgArrowUpDown = imgArrowUpDown;
    this.imgSuccess = imgSuccess;
    this.setDetailsChipGroup = setDetailsChipGroup;
    this.bundleTitle = bundleTitle;
    this.editLabel = editLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Ids are checked in this order, and the first absent one is the one named in the thrown
   * exception. If imgArrowUpDown and editLabel are both gone, imgArrowUpDown is reported.
   */
  @NonNull
  public static SetDetailsBinding bind(@NonNull View rootLayout) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.imgArrowUpDown;
      AppCompatImageView imgArrowUpDown = ViewBindings.findChildViewById(rootLayout, id);
      if (imgArrowUpDown == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootLayout, id);
      if (imgSuccess == null) {
        break missingId;
      }

      // rlBundleTitle is typed as a RelativeLayout, so a view of another class with this id throws
      // ClassCastException at the assignment instead of taking the missing-view path.
      id = R.id.rlBundleTitle;
      RelativeLayout rlBundleTitle = ViewBindings.findChildViewById(rootLayout, id);
      if (rlBundleTitle == null) {
        break missingId;
      }

      id = R.id.setDetailsChipGroup;
      ChipGroup setDetailsChipGroup = ViewBindings.findChildViewById(rootLayout, id);
      if (setDetailsChipGroup == null) {
        break missingId;
      }

      // The layout id txtBundleTitle fills the field bundleTitle, and txtEdit below fills
      // editLabel, so searching the fields by id name will not find them.
      id = R.id.txtBundleTitle;
      MaterialTextView bundleTitle = ViewBindings.findChildViewById(rootLayout, id);
      if (bundleTitle == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      MaterialTextView editLabel = ViewBindings.findChildViewById(rootLayout, id);
      if (editLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout, and another root type throws ClassCastException here instead of the
      // missing-view error.
      return new SetDetailsBinding((ConstraintLayout) rootLayout, imgArrowUpDown, imgSuccess,
          setDetailsChipGroup, bundleTitle, editLabel);
    }
    // getResourceName expands the int into the full resource name, so a missing
    // setDetailsChipGroup yields a message ending in id/setDetailsChipGroup.
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
