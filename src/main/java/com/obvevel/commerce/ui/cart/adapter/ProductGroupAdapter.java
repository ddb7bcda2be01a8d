/*
 * Renders the cart as a list of product groups, each row showing brand, image, name and a nested
 * list of variants. Every holder owns its own CartVariantAdapter, which onBindViewHolder empties
 * and refills with the bound product's line items. Remove and add-variant clicks find the product
 * from the holder's current position and go to the ProductGroupListener. Variant events go through
 * a VariantActionListener built with this adapter and the holder. Only the last row can show an
 * advance payment note.
 */
package com.obvevel.commerce.ui.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.api.model.productdetail.detailNew.Attribute;
import com.obvevel.commerce.databinding.ItemMultiCartProductBinding;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ProductGroupAdapter extends RecyclerView.Adapter {
    @NotNull public final ProductGroupListener listener;
    /**
     * Backing list read by position; callers change it directly and then notify the adapter.
     */
    @NotNull public final ArrayList<Products> products;

    public ProductGroupAdapter(@NotNull ProductGroupListener listener) {
        this.listener = listener;
        this.products = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductGroupAdapter.ProductViewHolder viewHolder = (ProductGroupAdapter.ProductViewHolder) holder;
        Products product = products.get(position);
        ItemMultiCartProductBinding binding = ItemMultiCartProductBinding.bind(viewHolder.itemView);
        // The last row hides its divider but keeps its space.
        if (position == products.size()-1) {
            binding.divider.setVisibility(View.INVISIBLE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }
        // Brand is the value of the first attribute keyed "brand"
        String brand = null;
        Iterable<Attribute> attributes = product.getAttributes();
        if (attributes != null) {
            for (Attribute attribute : attributes) {
                if (ch.qos.logback.core.net.ssl.f.g(attribute.getKey(), "brand")) {
                    brand = attribute.getValue();
                    break;
                }
            }
        }
        binding.txtBrand.setText(brand);
        // The first line item's image stands for the whole product; with no line items, no image
        // load is started.
        LineItem lineItem = CollectionsKt.firstOrNull(product.getLineItems());
        if (lineItem != null) {
            ImageLoaderUtils.loadImageWithCallback(binding.imgProduct, lineItem.getImageId(), 0, null, null, 28);
        }
        binding.txtProductName.setText(product.getItemName());
        // The order matters: the old rows are cleared and products is reassigned before the new
        // items are added and the inner adapter is notified. This way its events name the product
        // this row now shows.
        viewHolder.innerAdapter.items.clear();
        viewHolder.innerAdapter.products = product;
        viewHolder.innerAdapter.items.addAll(product.getLineItems());
        viewHolder.innerAdapter.notifyDataSetChanged();
        // Setting the adapter on each bind attaches this holder's inner adapter to the nested list
        // again.
        binding.rvVariantsList.setAdapter(viewHolder.innerAdapter);

        // The note appears only on the last product row, only for a positive advance ratio, and
        // only while the SCF program save flag is off.
        if (viewHolder.getAbsoluteAdapterPosition() == ProductGroupAdapter.this.getItemCount()-1
                && product.getAdvancePaymentRatio() > 0 && !CommerceUtils.Companion.isScfProgramSaveEnabled()) {
            binding.dividerAdvanceLimit.setVisibility(View.VISIBLE);
            binding.txtAdvanceLimit.setVisibility(View.VISIBLE);
            // The ratio becomes a percentage, e.g. 0.25 gives 25.0 and 0.125 gives 12.5. A value
            // that passes the whole-number check is cast to int for the integer string; otherwise
            // the double goes to the decimal string. The minimum value is cast to int in both
            // cases, dropping any fraction, so 999.9 shows as 999.
            double value = product.getAdvancePaymentRatio()*100;
            if (ViewUtils2.isWholeNumber(value)) {
                binding.txtAdvanceLimit.setText(HtmlCompat.fromHtml(binding.getRoot().getContext().getString(R.string.advance_limit_integer, (int) value, (int) product.getAdvanceMinVal()), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                binding.txtAdvanceLimit.setText(HtmlCompat.fromHtml(binding.getRoot().getContext().getString(R.string.advance_limit_double, value, (int) product.getAdvanceMinVal()), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        } else {
            ViewUtils2.hide(binding.dividerAdvanceLimit);
            ViewUtils2.hide(binding.txtAdvanceLimit);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemMultiCartProductBinding binding = ItemMultiCartProductBinding.bind(inflater.inflate(R.layout.item_multi_cart_product, parent, false));
        // The holder is given the root view; its constructor binds it again to wire the click
        // listeners.
        return new ProductGroupAdapter.ProductViewHolder(binding.getRoot());

    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    /**
     * Wires the click listeners and builds the nested variant adapter once per holder, so binding
     * again only swaps the data.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {

        @NotNull public final CartVariantAdapter innerAdapter;


        public ProductViewHolder(@NotNull View itemView) {
            super(itemView);
            ItemMultiCartProductBinding binding = ItemMultiCartProductBinding.bind(itemView);
            binding.imgCross.setOnClickListener((view) -> {
                // NO_POSITION (-1) means the holder is not bound to a current row, e.g. while it
                // is being removed. The click is then ignored rather than indexing the list with
                // -1.
                if (this.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onProductRemoved(ProductGroupAdapter.this.products.get(this.getAbsoluteAdapterPosition()));
            });
            binding.btnAddVariant.setOnClickListener((view) -> {
                if (this.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onProductAction(ProductGroupAdapter.this.products.get(this.getAbsoluteAdapterPosition()));
            });
            // Built with this adapter and this holder, then handed to the inner adapter as its
            // CartActionListener.
            VariantActionListener productActionListener = new VariantActionListener(ProductGroupAdapter.this,  this);
            innerAdapter = new CartVariantAdapter(productActionListener);
        }
    }

    public interface ProductGroupListener {
        void onProductRemoved(@NotNull Products product);

        void onProductAction(@NotNull Products product);

        void onItemClicked(@NotNull Products product, @NotNull LineItem lineItem);

        void onItemQuantityChanged(@NotNull Products product, @NotNull LineItem lineItem, int oldQuantity, int position);
    }
}
