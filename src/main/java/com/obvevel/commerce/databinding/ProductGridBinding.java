/*
 * Binds the home-widget product grid layout: a ConstraintLayout root holding a
 * SolvProductCardGridView and an included shimmer placeholder. inflate inflates the layout
 * unattached and delegates to bind. bind checks the root's children, then checks the placeholder's
 * own children against the placeholder view. The two levels use separate labeled blocks and id
 * variables, so a missing view is reported by the resource name of the id that failed, at
 * whichever level it failed. On success the placeholder is wrapped in ShimmerPlaceholderBinding4
 * and returned with the grid and root.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.SolvProductCardGridView;

public final class ProductGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor sets root to the same object as rootView, so both names refer to one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SolvProductCardGridView grid;

  @NonNull
  public final ShimmerPlaceholderBinding4 placeholder;

  public ProductGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolvProductCardGridView grid, @NonNull ShimmerPlaceholderBinding4 placeholder) {
    this.rootView = rootView;
    this.root = rootView;
    this.grid = grid;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates new_product_card_grid_for_home_widget_item without attaching it; parent only
   * supplies layout params.
   */
  @NonNull
  public static ProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.new_product_card_grid_for_home_widget_item, parent, false);
    return bind(root);
  }

  @NonNull
  public static ProductGridBinding bind(@NonNull View rootView) {
    // id tracks the outer lookup in progress and is read only after a break out of missingId.
    int id;
    missingId: {
      id = R.id.grid;
      SolvProductCardGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.shimmerPlaceholder;
      // Looked up as a plain View because its concrete type matters only later, when it is cast to
      // ShimmerFrameLayout.
      View shimmerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder == null) {
        break missingId;
      }

      // The placeholder's own children are checked against the placeholder view.
      int placeholderId;
      // Each of the seven placeholder children must exist for bind to succeed. None of them is
      // passed on; only the placeholder view itself goes into ShimmerPlaceholderBinding4.
      missingPlaceholderId: {
        placeholderId = R.id.constProductPic;
        ConstraintLayout constProductPic =
            ViewBindings.findChildViewById(shimmerPlaceholder, placeholderId);
        if (constProductPic == null) {
          break missingPlaceholderId;
        }

        placeholderId = R.id.imgProductPic;
        AppCompatImageView imgProductPic =
            ViewBindings.findChildViewById(shimmerPlaceholder, placeholderId);
        if (imgProductPic == null) {
          break missingPlaceholderId;
        }

        placeholderId = R.id.txtBrandName;
        MaterialTextView txtBrandName =
            ViewBindings.findChildViewById(shimmerPlaceholder, placeholderId);
        if (txtBrandName == null) {
          break missingPlaceholderId;
        }

        placeholderId = R.id.txtMOQ;
        MaterialTextView txtMOQ = ViewBindings.findChildViewById(shimmerPlaceholder, placeholderId);
        if (txtMOQ == null) {
          break missingPlaceholderId;
        }

        placeholderId = R.id.txtMrpPrice;
        MaterialTextView txtMrpPrice =
            ViewBindings.findChildViewById(shimmerPlaceholder, placeholderId);
        if (txtMrpPrice == null) {
          break missingPlaceholderId;
        }

        placeholderId = R.id.txtProductName;
        MaterialTextView txtProductName =
            ViewBindings.findChildViewById(shimmerPlaceholder, placeholderId);
        if (txtProductName == null) {
          break missingPlaceholderId;
        }

        placeholderId = R.id.txtSellingPrice;
        MaterialTextView txtSellingPrice =
            ViewBindings.findChildViewById(shimmerPlaceholder, placeholderId);
        if (txtSellingPrice == null) {
          break missingPlaceholderId;
        }

        // The cast requires the included placeholder root to be a ShimmerFrameLayout. Otherwise
        // ClassCastException is thrown after all child checks pass.
        ShimmerPlaceholderBinding4 binding_placeholder =
            new ShimmerPlaceholderBinding4((ShimmerFrameLayout) shimmerPlaceholder);

        return new ProductGridBinding((ConstraintLayout) rootView, grid, binding_placeholder);
      }
      // Reached only after a break out of missingPlaceholderId, so placeholderId holds the
      // placeholder child that was not found. For example, if the first three children are
      // present, the message names txtMOQ.
      String missingPlaceholder = shimmerPlaceholder.getResources().getResourceName(placeholderId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingPlaceholder));
    }
    // Reached only when grid or shimmerPlaceholder itself is missing. Failures inside the
    // placeholder have already returned or thrown in the inner block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
