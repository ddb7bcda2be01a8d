/*
 * Binds a full-truck-load product card: a CardView root with an inactivate checkbox, product icon,
 * product name, variant list and an included set-variant section. bind checks the outer views,
 * then the views inside the included section, and wraps those in a CartItemBinding3. It then
 * checks the remaining outer views. Two labeled blocks track which lookup failed, so the exception
 * names the missing id, resolved through the layout that was being searched.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.QuantitySelectView;

public final class ItemFullTruckLoadBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialCheckBox checkboxInactivate;

  @NonNull
  public final AppCompatImageView productIcon;

  @NonNull
  public final CartItemBinding3 setVariantBinding;

  @NonNull
  public final MaterialTextView textProductName;

  @NonNull
  public final RecyclerView variantList;

  public ItemFullTruckLoadBinding(@NonNull CardView rootView,
      @NonNull MaterialCheckBox checkboxInactivate, @NonNull AppCompatImageView productIcon,
      @NonNull CartItemBinding3 setVariantBinding, @NonNull MaterialTextView textProductName,
      @NonNull RecyclerView variantList) {
    this.rootView = rootView;
    this.checkboxInactivate = checkboxInactivate;
    this.productIcon = productIcon;
    this.setVariantBinding = setVariantBinding;
    this.textProductName = textProductName;
    this.variantList = variantList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullTruckLoadBinding bind(@NonNull View rootView) {
    // id is assigned just before each outer lookup, so after any break out of missingId it names
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.checkboxInactivate;
      MaterialCheckBox checkboxInactivate = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInactivate == null) {
        break missingId;
      }

      id = R.id.productIcon;
      AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      // separator here, and textProductId later, must exist but are not stored in the binding.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.setVariantLayout;
      // setVariantLayout is the root of the included layout; the next block searches only below
      // it, not below rootView.
      View setVariantLayout = ViewBindings.findChildViewById(rootView, id);
      if (setVariantLayout == null) {
        break missingId;
      }
      // A view missing inside the included layout is reported from that layout
      int id_;
      missingNestedId: {
        id_ = R.id.qtySelectView;
        QuantitySelectView qtySelectView = ViewBindings.findChildViewById(setVariantLayout, id_);
        if (qtySelectView == null) {
          break missingNestedId;
        }

        id_ = R.id.textNumberOfSet;
        MaterialTextView textNumberOfSet = ViewBindings.findChildViewById(setVariantLayout, id_);
        if (textNumberOfSet == null) {
          break missingNestedId;
        }

        id_ = R.id.textPriceSet;
        MaterialTextView textPriceSet = ViewBindings.findChildViewById(setVariantLayout, id_);
        if (textPriceSet == null) {
          break missingNestedId;
        }

        id_ = R.id.textSetQuantity;
        MaterialTextView textSetQuantity = ViewBindings.findChildViewById(setVariantLayout, id_);
        if (textSetQuantity == null) {
          break missingNestedId;
        }

        id_ = R.id.textTotalSetPrice;
        MaterialTextView textTotalSetPrice = ViewBindings.findChildViewById(setVariantLayout, id_);
        if (textTotalSetPrice == null) {
          break missingNestedId;
        }

        // The included root is cast to ConstraintLayout only after all five of its children have
        // been found.
        CartItemBinding3 setVariantBinding = new CartItemBinding3((ConstraintLayout) setVariantLayout,
            qtySelectView, textNumberOfSet, textPriceSet, textSetQuantity, textTotalSetPrice);

        // From here the checks are back on rootView but still inside the nested block, so break
        // missingId jumps past the nested throw to the outer one. For example, if textProductName
        // is absent, id is R.id.textProductName and the name is resolved through rootView's
        // resources.
        id = R.id.textProductId;
        MaterialTextView textProductId = ViewBindings.findChildViewById(rootView, id);
        if (textProductId == null) {
          break missingId;
        }

        id = R.id.textProductName;
        MaterialTextView textProductName = ViewBindings.findChildViewById(rootView, id);
        if (textProductName == null) {
          break missingId;
        }

        id = R.id.variantList;
        RecyclerView variantList = ViewBindings.findChildViewById(rootView, id);
        if (variantList == null) {
          break missingId;
        }

        // The CardView cast happens last, after every lookup has passed.
        return new ItemFullTruckLoadBinding((CardView) rootView, checkboxInactivate, productIcon,
            setVariantBinding, textProductName, variantList);
      }
      // This is reached only on a break from missingNestedId, so id_ holds the id of the view
      // missing within the included layout.
      String missingNestedId = setVariantLayout.getResources().getResourceName(id_);
      throw new NullPointerException("Missing required view with ID: ".concat(missingNestedId));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
