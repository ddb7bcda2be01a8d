/*
 * Renders one row per seller in a multi-seller cart and keeps each seller's selectable state and
 * slab discount figures in step with what the row shows. sellerCarts holds the rows and
 * slabsBySeller maps a seller id to its discount slabs; every bind reads both. Each bind rebuilds
 * the seller's product list, then picks a blocking state (stock message, minimum-order message or
 * error) or the selectable state. Only the selectable state computes slab discounts, writes them
 * into the seller's POs and line items, and shows how much more to spend to reach the next slab.
 * Each view holder owns a nested product adapter, a check listener and a product-action listener,
 * and these report back through CartEventListener.
 */
package com.obvevel.commerce.ui.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.api.model.order.SellerOrderData;
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem;
import com.obvevel.commerce.databinding.ItemMultiCartBinding;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Row adapter over sellerCarts; callers change sellerCarts and slabsBySeller directly, because
 * neither field is wrapped by a method here that notifies the adapter.
 */
public final class CartAdapter extends RecyclerView.Adapter {
    /**
     * Slab lists keyed by the value from getSellerId. When the map is null or empty, bind skips
     * all slab handling, and a seller missing from the map is treated as having an empty slab
     * list.
     */
    @Nullable
    public Map<String, ? extends ArrayList<SmeSlabItem>> slabsBySeller;

    @NotNull
    public final CartEventListener listener;

    /**
     * Rows in display order; a row's index here is the adapter position that the holder's
     * listeners use to find it again.
     */
    @NotNull
    public final ArrayList<SellerCartData> sellerCarts;

    public CartAdapter(@NotNull CartEventListener cartEventListener) {
        this.listener = cartEventListener;
        this.sellerCarts = new ArrayList<>();
    }

    /**
     * Binds one seller row in a fixed order: products first, then the state checks, then, for
     * selectable rows only, the slab discount and the next-slab hint. It also writes isEnabled and
     * isChecked back into the row's SellerCartData.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartViewHolder cartViewHolder = (CartViewHolder) holder;
        // sellerCartData comes from the bind position, while the product step uses the holder's
        // absolute position. getOrNull returns null for -1 or an out-of-range index, so the
        // product step is then skipped rather than throwing.
        SellerCartData sellerCartData = this.sellerCarts.get(position);
        SellerOrderData sellerOrderData = sellerCartData.sellerOrderData;
        ItemMultiCartBinding bind = ItemMultiCartBinding.bind(cartViewHolder.itemView);
        bind.sellerCheckBox.setText(sellerOrderData.getSellerName());
        SellerCartData currentCartData = CollectionsKt.getOrNull(this.sellerCarts, cartViewHolder.getAbsoluteAdapterPosition());
        if (currentCartData != null) {
            ProductGroupAdapter lineItemAdapter = cartViewHolder.lineItemAdapter;
            List<Products> allProducts = currentCartData.sellerOrderData.getAllProducts();
            // The holder's product adapter is reused across binds, so its list is cleared and
            // refilled: the seller's products first, then any additionalProducts. For example, 3
            // order products plus 1 additional product give 4 rows.
            lineItemAdapter.products.clear();
            lineItemAdapter.products.addAll(allProducts);
            lineItemAdapter.notifyDataSetChanged();
            if (!currentCartData.additionalProducts.isEmpty()) {
                lineItemAdapter.products.addAll(currentCartData.additionalProducts);
                lineItemAdapter.notifyDataSetChanged();
            }
            bind.productsRecycler.setAdapter(cartViewHolder.lineItemAdapter);
        }
        // The slab hint is hidden up front, so the blocking states and early returns never leave a
        // hint from a previous seller bound into this recycled view.
        ViewUtils2.hide(bind.slabMessage);
        // The blocking states are checked in order: stock, then minimum-order, then error. The
        // first that applies disables and unchecks both the data and the checkbox, shows its own
        // message and returns before any discount work.
        if (sellerOrderData.isInStockMessagePresent()) {
            sellerCartData.isEnabled = false;
            sellerCartData.isChecked = false;
            ViewUtils2.hide(bind.movIcon);
            ViewUtils2.hide(bind.movMessage);
            ViewUtils2.hide(bind.errorIcon);
            ViewUtils2.hide(bind.errorMessage);
            bind.sellerCheckBox.setChecked(false);
            bind.sellerCheckBox.setEnabled(false);
            return;
        }
        // A non-empty minimum-order message shows the mov icon and text and hides the error views,
        // so only this message is visible.
        String movMessage = sellerOrderData.getMovMessage();
        if (movMessage != null && movMessage.length() != 0) {
            sellerCartData.isEnabled = false;
            sellerCartData.isChecked = false;
            String movText = sellerOrderData.getMovMessage();
            ItemMultiCartBinding movBinding = ItemMultiCartBinding.bind(cartViewHolder.itemView);
            movBinding.movIcon.setVisibility(View.VISIBLE);
            movBinding.movMessage.setVisibility(View.VISIBLE);
            movBinding.movMessage.setText(movText);
            ViewUtils2.hide(movBinding.errorIcon);
            ViewUtils2.hide(movBinding.errorMessage);
            movBinding.sellerCheckBox.setChecked(false);
            movBinding.sellerCheckBox.setEnabled(false);
            return;
        }
        // A non-empty per-row error message is the last blocking state; it applies only when there
        // is no stock message and no minimum-order message.
        String errorMessage = sellerCartData.errorMessage;
        if (errorMessage != null && errorMessage.length() != 0) {
            sellerCartData.isEnabled = false;
            sellerCartData.isChecked = false;
            String errorText = sellerCartData.errorMessage;
            ItemMultiCartBinding errorBinding = ItemMultiCartBinding.bind(cartViewHolder.itemView);
            errorBinding.errorIcon.setVisibility(View.VISIBLE);
            errorBinding.errorMessage.setVisibility(View.VISIBLE);
            errorBinding.errorMessage.setText(errorText);
            errorBinding.sellerCheckBox.setChecked(false);
            errorBinding.sellerCheckBox.setEnabled(false);
            return;
        }
        // The checkbox shows as checked only when the row is both checked and enabled.
        bind.sellerCheckBox.setChecked(sellerCartData.isChecked && sellerCartData.isEnabled);
        // Nothing in this adapter sets isEnabled back to true once a bind has cleared it.
        if (!sellerCartData.isEnabled) {
            return;
        }
        // From here on the row is selectable. Both messages are hidden and the checkbox is enabled
        // before any slab work, so a missing slab map still leaves a usable row.
        ItemMultiCartBinding selectableBinding = ItemMultiCartBinding.bind(cartViewHolder.itemView);
        ViewUtils2.hide(selectableBinding.errorIcon);
        ViewUtils2.hide(selectableBinding.errorMessage);
        selectableBinding.errorIcon.requestLayout();
        selectableBinding.errorMessage.requestLayout();
        ViewUtils2.hide(selectableBinding.movIcon);
        ViewUtils2.hide(selectableBinding.movMessage);
        selectableBinding.movIcon.requestLayout();
        selectableBinding.movMessage.requestLayout();
        selectableBinding.sellerCheckBox.setEnabled(true);
        Map<String, ? extends ArrayList<SmeSlabItem>> slabsData = this.slabsBySeller;
        if (slabsData == null || slabsData.isEmpty()) {
            return;
        }
        CommerceUtils commerceUtils = CommerceUtils.INSTANCE;
        double grandTotal = sellerOrderData.grandTotal();
        Map<String, ? extends ArrayList<SmeSlabItem>> slabsData1 = this.slabsBySeller;
        ArrayList<SmeSlabItem> sellerSlabs;
        if (slabsData1 == null || (sellerSlabs = slabsData1.get(sellerOrderData.getSellerId())) == null) {
            sellerSlabs = new ArrayList<>();
        }
        // The helper's index for this grand total against the seller's slabs decides the discount.
        // A null index falls through to the reset loop after the block, which sets every PO's
        // discount to 0 and clears its slab position.
        Number slabIndex = commerceUtils.findSlabIndexContaining(grandTotal, sellerSlabs);
        applyDiscount:
        {
            if (slabIndex != null) {
                int intValue = slabIndex.intValue();
                Map<String, ? extends ArrayList<SmeSlabItem>> slabsData2 = this.slabsBySeller;
                ArrayList<SmeSlabItem> slabList;
                SmeSlabItem smeSlabItem;
                // The slab is read again from the map at that index; if the seller's list is
                // missing here, the slab is null and so is the discount.
                if (slabsData2 != null && (slabList = slabsData2.get(sellerOrderData.getSellerId())) != null) {
                    smeSlabItem = slabList.get(intValue);
                } else {
                    smeSlabItem = null;
                }
                Number discount;
                // In the branch chosen by the "PERCENTAGE" test, the discount is subTotal ×
                // discountValue / 100, capped at maxDiscountLimit when that limit is above zero. A
                // subTotal of 2000 at 10 gives 200, and a limit of 150 lowers it to 150; a limit
                // of 0 or null means no cap.
                if (ch.qos.logback.core.net.ssl.f.g(smeSlabItem != null ? smeSlabItem.getDiscountType() : null, "PERCENTAGE")) {
                    double subTotal = sellerOrderData.getSubTotal();
                    Double discountValue = smeSlabItem.getDiscountValue();
                    double percentDiscount = subTotal * (discountValue != null ? discountValue.doubleValue() : 0.0) / 100;
                    Double maxAmount = smeSlabItem.getMaxDiscountLimit();
                    if ((maxAmount != null ? maxAmount.doubleValue() : 0.0) > 0.0) {
                        Double maxAmount2 = smeSlabItem.getMaxDiscountLimit();
                        if (percentDiscount >= (maxAmount2 != null ? maxAmount2.doubleValue() : 0.0)) {
                            discount = smeSlabItem.getMaxDiscountLimit();
                        } else {
                            discount = percentDiscount;
                        }
                    } else {
                        discount = percentDiscount;
                    }
                } else if (smeSlabItem != null) {
                    discount = smeSlabItem.getDiscountValue();
                } else {
                    discount = null;
                }
                Iterable<PoData> cartData = sellerOrderData.getCartData();
                if (cartData != null) {
                    // Spread the seller discount over each PO and its line items by their share of the subtotal
                    for (PoData poData : cartData) {
                        Double poDiscount;
                        if (discount != null) {
                            double discountAmount = discount.doubleValue();
                            Double poSubTotal = poData.getSubTotal();
                            if (poSubTotal != null) {
                                // Each PO's share is its subtotal divided by the seller subtotal,
                                // times the discount. A 500 PO of a 2000 seller with a discount of
                                // 150 gets 37.5. A PO with a null subtotal gets null as its
                                // discount total, and 0 is used for its line items.
                                poDiscount = poSubTotal / sellerOrderData.getSubTotal() * discountAmount;
                            } else {
                                poDiscount = null;
                            }
                        } else {
                            poDiscount = null;
                        }
                        double poDiscountValue = poDiscount != null ? poDiscount.doubleValue() : 0.0;
                        Map<String, Products> products = poData.getProducts();
                        if (products != null) {
                            for (Products product : products.values()) {
                                for (LineItem lineItem : product.getLineItems()) {
                                    Number poSubTotal = poData.getSubTotal();
                                    // Line items are updated only when the PO has a subtotal;
                                    // otherwise they keep their earlier discount fields.
                                    if (poSubTotal != null) {
                                        // The pre-tax price is priceSubTotal minus taxSubTotal,
                                        // with a null tax counted as 0: 120 with a tax of 20 gives
                                        // 100.
                                        Double priceSubTotal = lineItem.getPriceSubTotal();
                                        Double priceWithoutTax;
                                        if (priceSubTotal != null) {
                                            double price = priceSubTotal;
                                            Double taxSubTotal = lineItem.getTaxSubTotal();
                                            priceWithoutTax = price - (taxSubTotal != null ? taxSubTotal : 0.0);
                                        } else {
                                            priceWithoutTax = null;
                                        }
                                        lineItem.setPriceSubTotalWithoutTax(priceWithoutTax);
                                        Double priceSubTotalWithoutTax = lineItem.getPriceSubTotalWithoutTax();
                                        // A line item's discount is its pre-tax price over the PO
                                        // subtotal, times the PO discount: 100 / 500 × 37.5 = 7.5,
                                        // leaving 92.5 after discount. A null pre-tax price gives
                                        // a discount of 0 and a null after-discount price.
                                        lineItem.setDiscountSubTotal(priceSubTotalWithoutTax != null
                                                ? priceSubTotalWithoutTax.doubleValue() / poData.getSubTotal().doubleValue() * poDiscountValue
                                                : 0.0);
                                        Double priceSubTotalWithoutTax1 = lineItem.getPriceSubTotalWithoutTax();
                                        lineItem.setPriceSubTotalWithoutTaxAfterDiscount(priceSubTotalWithoutTax1 != null
                                                ? Double.valueOf(priceSubTotalWithoutTax1.doubleValue() - lineItem.getDiscountSubTotal())
                                                : null);
                                        // The tax after discount is the discounted pre-tax price
                                        // multiplied by taxPercentage exactly as stored, and the
                                        // final total adds that tax back. Either step yields null
                                        // when its input is null; 92.5 with taxPercentage t gives
                                        // 92.5 × t and a total of 92.5 + 92.5 × t.
                                        Number taxPercentage = lineItem.getTaxPercentage();
                                        Double taxAfterDiscount;
                                        if (taxPercentage != null) {
                                            double taxRate = taxPercentage.doubleValue();
                                            Double priceAfterDiscount = lineItem.getPriceSubTotalWithoutTaxAfterDiscount();
                                            if (priceAfterDiscount != null) {
                                                taxAfterDiscount = priceAfterDiscount * taxRate;
                                            } else {
                                                taxAfterDiscount = null;
                                            }
                                        } else {
                                            taxAfterDiscount = null;
                                        }
                                        lineItem.setTaxSubTotalAfterDiscount(taxAfterDiscount);
                                        Number taxSubTotalAfterDiscount = lineItem.getTaxSubTotalAfterDiscount();
                                        Double totalAfterDiscount;
                                        if (taxSubTotalAfterDiscount != null) {
                                            double taxValue = taxSubTotalAfterDiscount.doubleValue();
                                            Double priceAfterDiscount = lineItem.getPriceSubTotalWithoutTaxAfterDiscount();
                                            if (priceAfterDiscount != null) {
                                                totalAfterDiscount = priceAfterDiscount + taxValue;
                                            } else {
                                                totalAfterDiscount = null;
                                            }
                                        } else {
                                            totalAfterDiscount = null;
                                        }
                                        lineItem.setPriceSubTotalAfterDiscount(totalAfterDiscount);
                                    }
                                }
                            }
                        }
                        // Each PO stores its discount total, which may be null. It stores the slab
                        // index as its opted position only while the checkbox is checked, so an
                        // unchecked seller still has discounts computed but records no opted slab.
                        poData.setDiscountTotal(poDiscount);
                        Integer optedPosition = intValue;
                        if (!bind.sellerCheckBox.isChecked()) {
                            optedPosition = null;
                        }
                        poData.setOptedSlabPosition(optedPosition);
                    }
                    // Breaking out of the labelled block skips the reset loop. That loop runs only
                    // when no slab index was found, or when cartData is null, in which case it
                    // does nothing.
                    break applyDiscount;
                }
            }
            Iterable<PoData> cartData = sellerOrderData.getCartData();
            if (cartData != null) {
                for (PoData poData : cartData) {
                    poData.setDiscountTotal(0.0);
                    poData.setOptedSlabPosition(null);
                }
            }
        }
        // The next-slab hint uses the grand total as it stands after the writes above, checked
        // against the seller's slab list, or an empty list when the seller is absent.
        double grandTotal1 = sellerOrderData.grandTotal();
        Map<String, ? extends ArrayList<SmeSlabItem>> slabsData3 = this.slabsBySeller;
        ArrayList<SmeSlabItem> sellerSlabs1;
        if (slabsData3 == null || (sellerSlabs1 = slabsData3.get(sellerOrderData.getSellerId())) == null) {
            sellerSlabs1 = new ArrayList<>();
        }
        Integer nextSlabIndex = commerceUtils.findNextSlabIndex(grandTotal1, sellerSlabs1);
        Map<String, ? extends ArrayList<SmeSlabItem>> slabsData4 = this.slabsBySeller;
        ArrayList<SmeSlabItem> sellerSlabs2;
        if (slabsData4 == null || (sellerSlabs2 = slabsData4.get(sellerOrderData.getSellerId())) == null) {
            sellerSlabs2 = new ArrayList<>();
        }
        // The hint shows only when the seller has slabs and a next index exists. remaining is that
        // slab's min, with null counted as 0, minus the grand total: a min of 5000 with a total of
        // 4200 leaves 800, and a remaining of zero or less hides the hint.
        if (!sellerSlabs2.isEmpty() && nextSlabIndex != null) {
            MaterialTextView slabMessage = cartViewHolder.binding.slabMessage;
            Double min = sellerSlabs2.get(nextSlabIndex).getMin();
            double remaining = (min != null ? min.doubleValue() : 0.0) - sellerOrderData.grandTotal();
            if (remaining > 0.0) {
                slabMessage.setVisibility(View.VISIBLE);
                String discountText;
                // In the branch chosen by the "PERCENTAGE" test, the discount text is the
                // formatted value followed by "%"; otherwise the formatted value is placed into
                // price_with_string_value as an amount.
                if (ch.qos.logback.core.net.ssl.f.g(sellerSlabs2.get(nextSlabIndex).getDiscountType(), "PERCENTAGE")) {
                    Context context = slabMessage.getContext();
                    Double discountValue = sellerSlabs2.get(nextSlabIndex).getDiscountValue();
                    discountText = androidx.activity.result.c.e(commerceUtils.formatPrice(discountValue != null
                            ? discountValue.doubleValue() : 0.0, context), "%");
                } else {
                    Context context = slabMessage.getRootView().getContext();
                    Context viewContext = slabMessage.getContext();
                    Double discountValue = sellerSlabs2.get(nextSlabIndex).getDiscountValue();
                    discountText = context.getString(R.string.price_with_string_value,
                            commerceUtils.formatPrice(discountValue != null ? discountValue.doubleValue() : 0.0, viewContext));
                }
                // The final text fills shop_for_more_to_get with the formatted remaining amount
                // and the discount text.
                slabMessage.setText(slabMessage.getRootView().getContext()
                        .getString(R.string.shop_for_more_to_get, commerceUtils.formatPrice(remaining, slabMessage.getContext()), discountText));
            } else {
                ViewUtils2.hide(slabMessage);
            }
        } else {
            ViewUtils2.hide(cartViewHolder.binding.slabMessage);
        }
    }

    /**
     * Inflates a fresh row without attaching it to the parent; the holder's constructor wires its
     * own nested adapter and listeners.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new CartViewHolder(ItemMultiCartBinding.bind(inflater.inflate(R.layout.item_multi_cart, viewGroup, false)).getRoot());
    }

    /**
     * The check listener is installed only while the row is attached and removed on detach, so
     * checkbox changes made to a detached row are not reported.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        CartViewHolder cartViewHolder = (CartViewHolder) viewHolder;
        super.onViewAttachedToWindow(cartViewHolder);
        cartViewHolder.binding.sellerCheckBox.setOnCheckedChangeListener(cartViewHolder.checkListener);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        CartViewHolder cartViewHolder = (CartViewHolder) viewHolder;
        super.onViewDetachedFromWindow(cartViewHolder);
        cartViewHolder.binding.sellerCheckBox.setOnCheckedChangeListener(null);
    }

    @Override
    public final int getItemCount() {
        return this.sellerCarts.size();
    }

    /**
     * Per-row holder created once and reused across binds. It builds the binding, a click listener
     * for the view-slabs button and one ProductGroupAdapter with its ProductActionListener. It
     * also keeps the CartItemCheckListener that attach installs and detach removes.
     */
    public final class CartViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;

        @NotNull
        public final ItemMultiCartBinding binding;

        @NotNull
        public final ProductActionListener productActions;

        @NotNull
        public final ProductGroupAdapter lineItemAdapter;

        @NotNull
        public final CartItemCheckListener checkListener;

        public CartViewHolder(@NotNull View view) {
            super(view);
            this.binding = ItemMultiCartBinding.bind(view);
            com.payu.ui.model.adapters.a slabClickListener = new com.payu.ui.model.adapters.a(CartAdapter.this, this, 9);
            this.binding.viewSlabsButton.setOnClickListener(slabClickListener);
            this.productActions = new ProductActionListener(CartAdapter.this, this);
            this.lineItemAdapter = new ProductGroupAdapter(this.productActions);
            this.checkListener = new CartItemCheckListener(CartAdapter.this, this);
        }
    }

    /**
     * Callbacks from rows to the screen. onCheckedSlab receives a one-based position, while
     * onLineItemQuantityUpdated receives the zero-based seller position.
     */
    public interface CartEventListener {
        void onCheckedSlab(@Nullable Boolean isChecked, @Nullable Integer position, @Nullable String sellerName);

        void onProductTapped(@NotNull Products products, @NotNull SellerOrderData sellerOrderData);

        void onLineItemChanged(@NotNull SellerOrderData sellerOrderData, @NotNull Products products, @NotNull LineItem lineItem);

        void onCartCleared();

        void onSellerRemoved(@NotNull SellerOrderData sellerOrderData);

        void onLineItemQuantityUpdated(@NotNull SellerOrderData sellerOrderData, @NotNull Products products, @NotNull LineItem lineItem, int quantity, int sellerPosition, int itemPosition);

        void onBuyerOfferUpdated(@NotNull SellerOrderData sellerOrderData, @NotNull Products products);
    }

    /**
     * Per-seller cart state; the isEnabled and isChecked flags are changed by the adapter
     * during bind.
     */
    public static final class SellerCartData {
        /**
         * A non-empty value puts the row in the error state unless a stock or minimum-order
         * message takes precedence.
         */
        @Nullable
        public String errorMessage;

        @NotNull
        public SellerOrderData sellerOrderData;

        @NotNull
        public ArrayList<Products> additionalProducts;

        public boolean isEnabled;

        public boolean isChecked;

        /**
         * A row starts enabled and checked only when its seller has no minimum-order message; a
         * non-empty message starts it disabled and unchecked.
         */
        public SellerCartData(@NotNull SellerOrderData sellerOrderData2) {
            this.sellerOrderData = sellerOrderData2;
            this.additionalProducts = new ArrayList<>();
            CharSequence movMessage = this.sellerOrderData.getMovMessage();
            this.isEnabled = movMessage == null || movMessage.length() == 0;
            CharSequence movMessage1 = this.sellerOrderData.getMovMessage();
            this.isChecked = movMessage1 == null || movMessage1.length() == 0;
        }
    }
}
