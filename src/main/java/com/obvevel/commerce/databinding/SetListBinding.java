/*
 * Stores a root ConstraintLayout together with a nested ManifestActionsBinding and twelve views
 * from one layout, all handed to the constructor and kept as given. getRoot returns the root. The
 * constructor performs no lookup or null check, so each reference is whatever the caller passed.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SetListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a View. Reach the included root through
   * buttons.getRoot().
   */
  @NonNull
  public final ManifestActionsBinding buttons;

  @NonNull
  public final ConstraintLayout clSpinner;

  /**
   * groupNoResults is a ConstraintLayout Group. Changing its visibility applies to every view it
   * references, not to a container of its own.
   */
  @NonNull
  public final Group groupNoResults;

  @NonNull
  public final MaterialCardView ivCard;

  @NonNull
  public final RecyclerView rvShipments;

  @NonNull
  public final AppCompatSpinner spinnerCourier;

  /**
   * SwipeRefreshLayout shows a pull-to-refresh indicator over its scrollable child.
   * setRefreshing(false) hides that indicator once a refresh ends.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final MaterialTextView textCourierName;

  @NonNull
  public final MaterialTextView titlePage;

  @NonNull
  public final MaterialTextView tvManifestSelectedItems;

  @NonNull
  public final MaterialTextView tvScanLabel;

  @NonNull
  public final MaterialTextView tvSelectAll;

  /**
   * viewCross is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewCross;

  /**
   * Five MaterialTextView parameters run consecutively from textCourierName to tvSelectAll, and
   * rootView and clSpinner are both ConstraintLayout. Swapped arguments compile, so keep the order
   * matched to the field names.
   */
  public SetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ManifestActionsBinding buttons, @NonNull ConstraintLayout clSpinner,
      @NonNull Group groupNoResults, @NonNull MaterialCardView ivCard, @NonNull RecyclerView rvShipments,
      @NonNull AppCompatSpinner spinnerCourier, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull MaterialTextView textCourierName, @NonNull MaterialTextView titlePage,
      @NonNull MaterialTextView tvManifestSelectedItems, @NonNull MaterialTextView tvScanLabel,
      @NonNull MaterialTextView tvSelectAll, @NonNull View viewCross) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.clSpinner = clSpinner;
    this.groupNoResults = groupNoResults;
    this.ivCard = ivCard;
    this.rvShipments = rvShipments;
    this.spinnerCourier = spinnerCourier;
    this.swipeLayout = swipeLayout;
    this.textCourierName = textCourierName;
    this.titlePage = titlePage;
    this.tvManifestSelectedItems = tvManifestSelectedItems;
    this.tvScanLabel = tvScanLabel;
    this.tvSelectAll = tvSelectAll;
    this.viewCross = viewCross;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
