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

/**
 * Binds an already inflated tree rather than inflating one. The root must be a ConstraintLayout
 * for the cast at the end of bind.
 */
public final class SetDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrowUpDown;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final ChipGroup setDetailsChipGroup;

  @NonNull
  public final MaterialTextView txtBundleTitle;

  @NonNull
  public final MaterialTextView txtEdit;

  public SetDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArrowUpDown, @NonNull AppCompatImageView imgSuccess,
      @NonNull ChipGroup setDetailsChipGroup, @NonNull MaterialTextView txtBundleTitle,
      @NonNull MaterialTextView txtEdit) {
    this.rootView = rootView;
    this.imgArrowUpDown = imgArrowUpDown;
    this.imgSuccess = imgSuccess;
    this.setDetailsChipGroup = setDetailsChipGroup;
    this.txtBundleTitle = txtBundleTitle;
    this.txtEdit = txtEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Ids are checked in this order, and the first absent one is the one named in the thrown
   * exception. If imgArrowUpDown and txtEdit are both gone, imgArrowUpDown is reported.
   */
  @NonNull
  public static SetDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.imgArrowUpDown;
      AppCompatImageView imgArrowUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowUpDown == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      // rlBundleTitle gets no field, but it must still exist in the tree or bind throws.
      id = R.id.rlBundleTitle;
      RelativeLayout rlBundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBundleTitle == null) {
        break missingId;
      }

      id = R.id.setDetailsChipGroup;
      ChipGroup setDetailsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (setDetailsChipGroup == null) {
        break missingId;
      }

      id = R.id.txtBundleTitle;
      MaterialTextView txtBundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBundleTitle == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      MaterialTextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      return new SetDetailsBinding((ConstraintLayout) rootView, imgArrowUpDown, imgSuccess,
          setDetailsChipGroup, txtBundleTitle, txtEdit);
    }
    // The resulting message reads "Missing required view with ID: " plus a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
