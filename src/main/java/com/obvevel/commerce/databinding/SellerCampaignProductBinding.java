/*
 * Inflates one product item layout and binds its views, including a nested product section wrapped
 * in its own CheckableItemBinding5. inflate checks the top-level IDs under the root and then
 * resolves the product section's children under that section only. It builds the nested binding,
 * then checks the remaining top-level IDs before constructing this object. Two labeled blocks
 * share one message format: a missing product child is named through the section's resources, and
 * a missing top-level view through the root's.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SellerCampaignProductBinding implements ViewBinding {
  /**
   * The constructor's rootView argument is stored in this field, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group bottomGroupItems;

  /**
   * Built inside inflate from views found under layoutProduct, not under the root.
   */
  @NonNull
  public final CheckableItemBinding5 productLayout;

  @NonNull
  public final MaterialTextView ordersValue;

  @NonNull
  public final MaterialTextView salesValue;

  @NonNull
  public final MaterialTextView stockValue;

  public SellerCampaignProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bottomGroupItems, @NonNull CheckableItemBinding5 productLayout,
      @NonNull MaterialTextView ordersValue, @NonNull MaterialTextView salesValue,
      @NonNull MaterialTextView stockValue) {
    this.rootLayout = rootView;
    this.bottomGroupItems = bottomGroupItems;
    this.productLayout = productLayout;
    this.ordersValue = ordersValue;
    this.salesValue = salesValue;
    this.stockValue = stockValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SellerCampaignProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, the view comes back unattached and parent only supplies layout
    // params; a null parent gives a root without them. The caller must add the view itself.
    View rootView = inflater.inflate(R.layout.seller_campaign_product_layout, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomGroupItems;
      Group bottomGroupItems = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroupItems == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      View layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      // A separate ID variable and label track failures inside the product section, so the error
      // path can resolve the name against layoutProduct.
      int productId;
      missingProductId: {
        // These lookups search only under layoutProduct, so a matching ID elsewhere in the root
        // does not satisfy them.
        productId = R.id.imageCardView;
        CardView imageCardView = ViewBindings.findChildViewById(layoutProduct, productId);
        if (imageCardView == null) {
          break missingProductId;
        }

        productId = R.id.imageProduct;
        AppCompatImageView imageProduct = ViewBindings.findChildViewById(layoutProduct, productId);
        if (imageProduct == null) {
          break missingProductId;
        }

        productId = R.id.menu;
        AppCompatImageView menu = ViewBindings.findChildViewById(layoutProduct, productId);
        if (menu == null) {
          break missingProductId;
        }

        productId = R.id.radioBtn;
        MaterialCheckBox radioBtn = ViewBindings.findChildViewById(layoutProduct, productId);
        if (radioBtn == null) {
          break missingProductId;
        }

        productId = R.id.textProductCost;
        MaterialTextView textProductCost = ViewBindings.findChildViewById(layoutProduct, productId);
        if (textProductCost == null) {
          break missingProductId;
        }

        productId = R.id.textProductName;
        MaterialTextView textProductName = ViewBindings.findChildViewById(layoutProduct, productId);
        if (textProductName == null) {
          break missingProductId;
        }

        productId = R.id.textProductStatus;
        MaterialTextView textProductStatus = ViewBindings.findChildViewById(layoutProduct,
            productId);
        if (textProductStatus == null) {
          break missingProductId;
        }

        productId = R.id.textVariantNames;
        MaterialTextView textVariantNames = ViewBindings.findChildViewById(layoutProduct,
            productId);
        if (textVariantNames == null) {
          break missingProductId;
        }

        // The cast requires the section's root to be a ConstraintLayout. The nested binding is
        // built before the top-level value views are checked, so it is dropped if one of those
        // turns out to be missing.
        CheckableItemBinding5 productLayout = new CheckableItemBinding5(
            (ConstraintLayout) layoutProduct, menu, imageProduct, radioBtn, textProductCost,
            textProductName, textProductStatus, textVariantNames);

        // These checks sit inside the inner block but break to the outer label, so a missing
        // top-level view is reported through id and the root's resources, not through productId.
        id = R.id.textOrders;
        MaterialTextView textOrders = ViewBindings.findChildViewById(rootView, id);
        if (textOrders == null) {
          break missingId;
        }

        id = R.id.textOrdersValue;
        MaterialTextView ordersValue = ViewBindings.findChildViewById(rootView, id);
        if (ordersValue == null) {
          break missingId;
        }

        id = R.id.textSales;
        MaterialTextView textSales = ViewBindings.findChildViewById(rootView, id);
        if (textSales == null) {
          break missingId;
        }

        id = R.id.textSalesValue;
        MaterialTextView salesValue = ViewBindings.findChildViewById(rootView, id);
        if (salesValue == null) {
          break missingId;
        }

        id = R.id.textStock;
        MaterialTextView textStock = ViewBindings.findChildViewById(rootView, id);
        if (textStock == null) {
          break missingId;
        }

        id = R.id.textStockValue;
        MaterialTextView stockValue = ViewBindings.findChildViewById(rootView, id);
        if (stockValue == null) {
          break missingId;
        }

        return new SellerCampaignProductBinding((ConstraintLayout) rootView, bottomGroupItems,
            productLayout, ordersValue, salesValue, stockValue);
      }
      // Reached only from breaks to missingProductId, with productId holding the section's ID that
      // was not found.
      String missingProductId = layoutProduct.getResources().getResourceName(productId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingProductId));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
