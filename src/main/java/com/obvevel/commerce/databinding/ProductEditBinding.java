/*
 * Resolves and holds the views of a product-editing layout whose root is a ConstraintLayout
 * containing two included layouts and a RelativeLayout panel. bind walks the view tree in a fixed
 * order: first the included product form and each of its required children, then the included
 * group header, then the panel, building nested bindings for the includes. The first view that is
 * not found stops the walk and raises a NullPointerException naming that view's resource ID, so a
 * successful bind yields non-null fields.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.selection.ProductEditText;

public final class ProductEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for the included form layout, built inside bind from views found under the include's
   * root rather than through a bind method of its own.
   */
  @NonNull
  public final ProductFormBinding2 productFields;

  /**
   * Binding for the included header, produced by SetDetailsBinding.bind on the include's root
   * view.
   */
  @NonNull
  public final SetDetailsBinding groupHeader;

  @NonNull
  public final RelativeLayout childPanel;

  public ProductEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductFormBinding2 productFields, @NonNull SetDetailsBinding groupHeader,
      @NonNull RelativeLayout childPanel) {
    this.rootView = rootView;
    this.productFields = productFields;
    this.groupHeader = groupHeader;
    this.childPanel = childPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Casts both the root and the form include to ConstraintLayout, so a root of another type fails
   * with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public static ProductEditBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found in rootView.
    int id;
    // Breaking out of this block skips the success return and lands on the root-level throw below,
    // with id still naming the lookup that failed; for example, if every form child exists but
    // incGrpHeader does not, id is R.id.incGrpHeader when the break reaches the throw.
    missingId: {
      id = R.id.incChild;
      View incChild = ViewBindings.findChildViewById(rootView, id);
      if (incChild == null) {
        break missingId;
      }

      // childId holds the first required view that could not be found in the included layout.
      int childId;
      // Inner block for the include's own children, searched under incChild rather than rootView;
      // a break here reaches the first throw, which reports childId and resolves its name through
      // the include's resources.
      missingChildId: {
        childId = R.id.eTxtEAN;
        TextInputEditText eTxtEAN = ViewBindings.findChildViewById(incChild, childId);
        if (eTxtEAN == null) {
          break missingChildId;
        }

        childId = R.id.eTxtMOQ;
        TextInputEditText eTxtMOQ = ViewBindings.findChildViewById(incChild, childId);
        if (eTxtMOQ == null) {
          break missingChildId;
        }

        childId = R.id.eTxtMRP;
        TextInputEditText eTxtMRP = ViewBindings.findChildViewById(incChild, childId);
        if (eTxtMRP == null) {
          break missingChildId;
        }

        childId = R.id.eTxtSKUID;
        ProductEditText eTxtSKUID = ViewBindings.findChildViewById(incChild, childId);
        if (eTxtSKUID == null) {
          break missingChildId;
        }

        childId = R.id.eTxtSellingPrice;
        TextInputEditText eTxtSellingPrice = ViewBindings.findChildViewById(incChild, childId);
        if (eTxtSellingPrice == null) {
          break missingChildId;
        }

        childId = R.id.imgToolTipEAN;
        AppCompatImageView imgToolTipEAN = ViewBindings.findChildViewById(incChild, childId);
        if (imgToolTipEAN == null) {
          break missingChildId;
        }

        childId = R.id.imgToolTipMOQ;
        AppCompatImageView imgToolTipMOQ = ViewBindings.findChildViewById(incChild, childId);
        if (imgToolTipMOQ == null) {
          break missingChildId;
        }

        childId = R.id.imgToolTipMRP;
        AppCompatImageView imgToolTipMRP = ViewBindings.findChildViewById(incChild, childId);
        if (imgToolTipMRP == null) {
          break missingChildId;
        }

        childId = R.id.imgToolTipSellingPrice;
        AppCompatImageView imgToolTipSellingPrice = ViewBindings.findChildViewById(incChild,
            childId);
        if (imgToolTipSellingPrice == null) {
          break missingChildId;
        }

        childId = R.id.recyclerViewProperties;
        RecyclerView recyclerViewProperties = ViewBindings.findChildViewById(incChild, childId);
        if (recyclerViewProperties == null) {
          break missingChildId;
        }

        childId = R.id.textError;
        MaterialTextView textError = ViewBindings.findChildViewById(incChild, childId);
        if (textError == null) {
          break missingChildId;
        }

        childId = R.id.tilEAN;
        TextInputLayout tilEAN = ViewBindings.findChildViewById(incChild, childId);
        if (tilEAN == null) {
          break missingChildId;
        }

        childId = R.id.tilMOQ;
        TextInputLayout tilMOQ = ViewBindings.findChildViewById(incChild, childId);
        if (tilMOQ == null) {
          break missingChildId;
        }

        childId = R.id.tilMOQHolder;
        ConstraintLayout tilMOQHolder = ViewBindings.findChildViewById(incChild, childId);
        if (tilMOQHolder == null) {
          break missingChildId;
        }

        childId = R.id.tilMRP;
        TextInputLayout tilMRP = ViewBindings.findChildViewById(incChild, childId);
        if (tilMRP == null) {
          break missingChildId;
        }

        childId = R.id.tilMRPHolder;
        ConstraintLayout tilMRPHolder = ViewBindings.findChildViewById(incChild, childId);
        if (tilMRPHolder == null) {
          break missingChildId;
        }

        childId = R.id.tilSKUIDHolder;
        ConstraintLayout tilSKUIDHolder = ViewBindings.findChildViewById(incChild, childId);
        if (tilSKUIDHolder == null) {
          break missingChildId;
        }

        childId = R.id.tilSellingPrice;
        TextInputLayout tilSellingPrice = ViewBindings.findChildViewById(incChild, childId);
        if (tilSellingPrice == null) {
          break missingChildId;
        }

        childId = R.id.tilSellingPriceHolder;
        ConstraintLayout tilSellingPriceHolder = ViewBindings.findChildViewById(incChild, childId);
        if (tilSellingPriceHolder == null) {
          break missingChildId;
        }

        childId = R.id.tilStockHolder;
        ConstraintLayout tilStockHolder = ViewBindings.findChildViewById(incChild, childId);
        if (tilStockHolder == null) {
          break missingChildId;
        }

        childId = R.id.txtCopyAllData;
        MaterialTextView txtCopyAllData = ViewBindings.findChildViewById(incChild, childId);
        if (txtCopyAllData == null) {
          break missingChildId;
        }

        childId = R.id.viewsHolder;
        LinearLayout viewsHolder = ViewBindings.findChildViewById(incChild, childId);
        if (viewsHolder == null) {
          break missingChildId;
        }

        childId = R.id.vwNonEditableOverlay;
        View vwNonEditableOverlay = ViewBindings.findChildViewById(incChild, childId);
        if (vwNonEditableOverlay == null) {
          break missingChildId;
        }

        // Only some of the views found above are passed on; the others, such as the holder
        // layouts, are still required, because a missing one breaks out before this point.
        ProductFormBinding2 productFields = new ProductFormBinding2((ConstraintLayout) incChild,
            eTxtEAN, eTxtMOQ, eTxtMRP, eTxtSKUID, eTxtSellingPrice, imgToolTipEAN, imgToolTipMOQ,
            imgToolTipMRP, imgToolTipSellingPrice, recyclerViewProperties, textError, tilEAN,
            tilMOQ, txtCopyAllData, vwNonEditableOverlay);

        // The header is looked up only after the whole form include has been checked, so when both
        // are broken, the form's missing child is the one reported.
        id = R.id.incGrpHeader;
        View incGrpHeader = ViewBindings.findChildViewById(rootView, id);
        if (incGrpHeader == null) {
          break missingId;
        }
        SetDetailsBinding groupHeader = SetDetailsBinding.bind(incGrpHeader);

        id = R.id.rlChild;
        // Looked up directly as a RelativeLayout with no nested binding; a view of another type
        // under this ID fails the typed assignment with ClassCastException.
        RelativeLayout childPanel = ViewBindings.findChildViewById(rootView, id);
        if (childPanel == null) {
          break missingId;
        }

        return new ProductEditBinding((ConstraintLayout) rootView, productFields, groupHeader,
            childPanel);
      }
      // Reached only through break missingChildId, so incChild is non-null here and childId holds
      // the first child that was absent.
      String missingChildId = incChild.getResources().getResourceName(childId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
    }
    // Reached when incChild, incGrpHeader or rlChild is absent; the labelled break jumps over the
    // child-level throw above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
