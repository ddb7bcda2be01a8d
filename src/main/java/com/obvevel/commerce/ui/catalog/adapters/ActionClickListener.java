/*
 * Routes a row click to one of four adapter types, chosen by an int kind fixed at construction: it
 * casts the stored adapter to that type and calls into it with the row position captured when the
 * listener was made. Kind 0 opens a category, kind 1 turns a product card into a home action that
 * carries a deep link, and kind 2 reports an expand request for the row. Any other kind forwards
 * an image upload request. The owner must be of the type its kind expects, or the cast throws
 * ClassCastException on click.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.api.model.home.HomeData;
import com.obvevel.commerce.api.model.product.ProductData;
import com.obvevel.commerce.ui.dashboard.home.adapters.ProductCardAdapter;
import com.obvevel.commerce.ui.sets.setVariants.adapter.SetVariantSelectAdapter;
import com.obvevel.commerce.ui.sets.setVariants.adapter.VariantImageAdapter;

import java.util.HashMap;

public final class ActionClickListener implements View.OnClickListener {


    /**
     * The adapter that created this listener; it is cast on every click, so its type must match
     * kind.
     */
    public final RecyclerView.Adapter owner;


    /**
     * Row index captured at bind time; if rows move without a rebind, the click acts on the old
     * index.
     */
    public final int position;


    // Selects which adapter type owns this listener and which action it runs
    public final int kind;
    public ActionClickListener(RecyclerView.Adapter owner, int position,int kind) {

        this.kind = kind;

        this.owner = owner;

        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            {CategoryAdapter adapter = (CategoryAdapter) owner;
            int position = this.position;
            adapter.openCategory(position);
            return;
            }
            case 1:
            {ProductCardAdapter adapter0 = (ProductCardAdapter) owner;
            int position0 = this.position;
            // While the card adapter is loading, clicks do nothing.
            if (!adapter0.loading) {
                ProductData product = adapter0.products.get(position0);
                HashMap<String,String > analyticsProperties = new HashMap<>();
                String prodName = product.getTitle();
                if (prodName != null) {
                    analyticsProperties.put("prod_name", prodName);
                }
                String id = product.getId();
                if (id != null) {
                    analyticsProperties.put("product_id", id);
                }
                String sku = product.getSku();
                if (sku != null) {
                    analyticsProperties.put("sku_id", sku);
                }
                String title = product.getTitle();
                HomeData model = new HomeData();
                // A null title becomes the empty string, so the model always holds text.
                model.setTitle(title == null ? "" : title);
                model.setRedirectLink(String.valueOf(new Uri.Builder().scheme("shopapp").authority("product").appendQueryParameter("productId", product.getId()).appendQueryParameter("categoryId", product.getCategory()).build()));
                adapter0.onHomeAction.invoke(adapter0.homeModel, model);
            }
            return;
            }
            case 2:
            {VariantImageAdapter itemRemoved = (VariantImageAdapter) owner;
            int position = this.position;
            itemRemoved.listener.onExpandDataChangeListener(position);
            return;
            }
            // Any kind other than 0 to 2 is treated as a SetVariantSelectAdapter, which forwards
            // its set position along with the position.
            default:
            {SetVariantSelectAdapter setImage = (SetVariantSelectAdapter) owner;
            int position1 = this.position;
            setImage.listener.onUploadImageClickListener(setImage.setPosition, position1);
            return;
            }
        }
    }
}
