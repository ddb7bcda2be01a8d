/*
 * Renders the variant rows of one cart product, each row showing name, unit price, line total, a
 * quantity selector and optional price-change and stock notices. ProductGroupAdapter fills the
 * public items list and sets products before notifying, so both are shared mutable state. Each
 * view holder carries one quantity listener that reads the holder's current position when an event
 * fires, so quantity and delete events reach the CartActionListener with the line item shown at
 * that moment.
 */
package com.obvevel.commerce.ui.cart.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.ItemMultiCartVariantBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartVariantAdapter extends RecyclerView.Adapter {

    /**
     * Receives the quantity and delete events forwarded by each holder's VariantQuantityListener,
     * and stays fixed for the adapter's life.
     */
    @NotNull
    public final CartActionListener listener;
    /**
     * Backing rows, read by position both while binding and in the quantity listener; callers
     * change this list directly and must call a notify method afterwards.
     */
    @NotNull
    public final ArrayList<LineItem> items;
    /**
     * Product that owns the rows; it stays null until assigned, and while it is null the quantity
     * listener sends no events.
     */
    @Nullable
    public Products products;

    public CartVariantAdapter(@NotNull final CartActionListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, because RecyclerView adds the row itself; the
        // holder keeps the binding's root as its item view.
        ItemMultiCartVariantBinding binding = ItemMultiCartVariantBinding.bind(inflater.inflate(R.layout.item_multi_cart_variant, parent, false));
        return new VariantViewHolder(binding.rootLayout);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final VariantViewHolder viewHolder = (VariantViewHolder) holder;
        final LineItem item = items.get(position);
        // The binding is recreated from the item view on each bind rather than stored in the
        // holder.
        ItemMultiCartVariantBinding binding = ItemMultiCartVariantBinding.bind(viewHolder.itemView);
        // Resets to the background captured when the holder was created, so a yellow or red border
        // set for an earlier row does not carry over to a recycled view.
        binding.rootLayout.setBackground(viewHolder.defaultBackground);

        /*
         * Price updated message
         */
        String priceUpdateMsg = item.getPriceUpdateMessage();
        if (priceUpdateMsg != null) {
            // A null increase flag is treated as a decrease.
            boolean isPriceIncreased = item.isPriceIncreased() != null ? item.isPriceIncreased() : false;
            binding.txtPriceUpdated.setVisibility(View.VISIBLE);
            // Only an increase changes the border; a decrease keeps the default background.
            if (isPriceIncreased) {
                binding.rootLayout.setBackgroundResource(R.drawable.background_yellow_border);
                binding.txtPriceUpdated.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trending_up_24px, 0, 0, 0);
                // The text is the prefix string, the previous price, the joining string and the
                // current price, joined in that order.
                binding.txtPriceUpdated.setText(binding.rootLayout.getContext().getString(R.string.price_increase_text) + item.getPrevPrice() + binding.rootLayout.getContext().getString(R.string.to_rs) + item.getOrderPrice());
            } else {
                binding.txtPriceUpdated.setText(binding.rootLayout.getContext().getString(R.string.price_decrease_text) + item.getPrevPrice() + binding.rootLayout.getContext().getString(R.string.to_rs) + item.getOrderPrice());
                binding.txtPriceUpdated.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trending_down_24px, 0, 0, 0);
            }
        } else {
            ViewUtils2.hide(binding.txtPriceUpdated);
        }
        /*
         * Stock warning messages
         */
        int stockValue = item.getInStockValue() != null ? item.getInStockValue() : 0;
        if (item.isItemUnAvailable() || stockValue == 0) {
            // Runs after the price block, so this red border replaces the yellow price-increase
            // border when both apply.
            binding.rootLayout.setBackgroundResource(R.drawable.background_red_border_item_unavailable);
            binding.txtOutOfStockMessage.setVisibility(View.VISIBLE);
            ViewUtils2.hide(binding.txtInStockWarningMessage);
            ViewUtils2.hide(binding.txtInStock);

            // Quantity controls are both disabled and hidden for unavailable items; the else
            // branch restores both because views are recycled.
            binding.qtySelect.setControlsEnabled(false);
            binding.qtySelect.setControlsVisible(false);
        } else {
            if (item.getStockWarningMessage() != null) {
                if (item.getInStockValue() != null) {
                    binding.txtInStock.setVisibility(View.VISIBLE);
                    binding.txtInStockWarningMessage.setVisibility(View.VISIBLE);
                    binding.txtInStock.setText(binding.rootLayout.getContext().getString(R.string.stock_label, String.valueOf(item.getInStockValue())));
                } else {
                    ViewUtils2.hide(binding.txtInStock);
                }
                // This message uses the application context instead of the row's context. It is
                // set whenever a warning message exists, even when the count label was hidden.
                binding.txtInStockWarningMessage.setText(SolvApplication.Companion.getInstance().getApplicationContext().getString(R.string.units_available_for_purchase, String.valueOf(item.getInStockValue())));
            } else {
                ViewUtils2.hide(binding.txtInStockWarningMessage);
                ViewUtils2.hide(binding.txtInStock);
            }
            binding.qtySelect.setControlsVisible(true);
            binding.qtySelect.setControlsEnabled(true);
            ViewUtils2.hide(binding.txtOutOfStockMessage);
        }

        // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
        // height as the others.
        if (position == items.size()-1) {
            binding.dividerItems.setVisibility(View.INVISIBLE);
        } else {
            binding.dividerItems.setVisibility(View.VISIBLE);
        }

        // The maximum quantity is set only when stock is known.
        if (item.getInStockValue() != null) {
            binding.qtySelect.setMaxQty(item.getInStockValue());
        }
        binding.txtVariantName.setText(item.getVariantDisplayName());
        double qty = item.getOrderQuantity();
        // The line total is the unit price times the ordered quantity, e.g. 12.5 × 4 = 50.0,
        // formatted through the rupee_double string.
        binding.txtVariantTotal.setText(binding.rootLayout.getContext().getString(R.string.rupee_double, (item.getOrderPrice() * qty)));
        binding.qtySelect.setMinQty(item.getMoq());
        binding.qtySelect.setQuantity(item.getOrderQuantity());
        // Reattached on every bind. The listener finds its row from the holder's current position,
        // so it still finds the right item after rows move.
        binding.qtySelect.setQtyChangeListener(viewHolder.quantityListener);
        binding.txtVariantPricePerUnit.setText(binding.rootLayout.getContext().getString( R.string.decimal_price_per_unit, item.getOrderPrice(), item.getUom()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface CartActionListener {

        void onQuantityUpdated(@NotNull Products products, @NotNull LineItem lineItem);

        void onItemDeleted(@NotNull Products products, @NotNull LineItem lineItem, int currentPosition);

    }

    /**
     * Holds state fixed at creation: the layout's original background, used for resetting on bind,
     * and one quantity listener tied to this holder.
     */
    public final class VariantViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final VariantQuantityListener quantityListener;
        @Nullable
        private final Drawable defaultBackground;

        public VariantViewHolder(@NotNull View itemView) {
            super(itemView);
            // Captured before any bind, so it is the layout's own background and not a border set
            // later.
            defaultBackground = itemView.getBackground();
            quantityListener = new VariantQuantityListener(CartVariantAdapter.this, this);
        }
    }
}
