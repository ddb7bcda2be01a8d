/*
 * Shows a list of CartItem variants with price, minimum order, stock, and either an Add button or
 * a quantity selector, and reports changes through onCartChanged. Each bind attaches a
 * QuantityChangeListener to the selector and a type 0 CartClickListener to the Add button. Both
 * listeners change the same CartItem objects held in orderItems and call back into this adapter.
 * The selectable flag is fixed into each holder when it is created; for selectable holders the Add
 * button is disabled while any item is selected.
 */
package com.obvevel.commerce.ui.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.VariantBottomSheetBinding;
import com.obvevel.commerce.ui.cart.model.CartItem;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.SelectVariantBottomSheetQuantitySelectView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class VariantQuantityAdapter extends RecyclerView.Adapter {
    @NotNull
    public final Function0<Unit> onCartChanged;

    @NotNull
    public ArrayList<CartItem> orderItems = new ArrayList<>();
    /**
     * Read only in onCreateViewHolder, so it takes effect only for holders created after it is
     * set.
     */
    public boolean selectable;

    public VariantQuantityAdapter(@NotNull Function0<Unit> onCartChanged) {
        this.onCartChanged = onCartChanged;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VariantQuantityViewHolder variantQuantityViewHolder = (VariantQuantityViewHolder) holder;
        CartItem cartItem = this.orderItems.get(position);

        VariantBottomSheetBinding binding = VariantBottomSheetBinding.bind(variantQuantityViewHolder.itemView);
        binding.txtVariantName.setText(cartItem.title);
        binding.txtVariantPricePerUnit.setText(cartItem.description);
        binding.txtMOQ.setText(cartItem.category);

        // The in-stock text is rebuilt from stock on every bind, so recycled rows need no cached
        // label to undo the out-of-stock text.
        String string = binding.getRoot().getContext().getString(R.string.stock_label_units, String.valueOf(cartItem.stock));
        binding.txtInStock.setText(string);

        binding.qtySelectView.setQuantity(cartItem.maxQuantity);
        binding.qtySelectView.setMinQty(cartItem.quantity);
        binding.qtySelectView.setMaxQty(cartItem.stock);
        binding.qtySelectView.setQtyChangeListener(new QuantityChangeListener(cartItem, variantQuantityViewHolder, binding, this));

        // Out of stock means stock is 0 or below the minimum quantity; stock 4 with quantity 6
        // hides the price, selector and Add button and shows the out-of-stock label.
        if (cartItem.stock == 0 || cartItem.stock < (cartItem.quantity)) {
            ViewUtils2.hide(binding.txtVariantPricePerUnit);
            ViewUtils2.hide(binding.qtySelectView);
            ViewUtils2.hide(binding.btnAdd);
            String string2 = binding.getRoot().getContext().getString(R.string.out_of_stock_label);
            binding.txtInStock.setText(string2);
            android.support.v4.media.a.i(binding.txtInStock, R.color.red100);
        } else {
            if (cartItem.selected) {
                // Binding a selected row fires onCartChanged, so the callback runs on each rebind
                // as well as on user actions.
                this.onCartChanged.invoke();
                ViewUtils2.hide(binding.btnAdd);
                binding.qtySelectView.setVisibility(0);
                variantQuantityViewHolder.updateQuantityState(cartItem, binding.qtySelectView);
            } else {
                binding.btnAdd.setVisibility(0);
                ViewUtils2.hide(binding.qtySelectView);
            }
            binding.txtVariantPricePerUnit.setVisibility(0);
            android.support.v4.media.a.i(binding.txtInStock, R.color.green100);
        }

        binding.btnAdd.setOnClickListener(new CartClickListener(cartItem, binding, variantQuantityViewHolder, this, 0));

        // While any variant is selected, adding another one is blocked
        if (!variantQuantityViewHolder.isSelectable) {
            binding.btnAdd.setEnabled(true);
            binding.btnAdd.setBackgroundColor(0);
            binding.btnAdd.setTextColor(ContextCompat.getColor(binding.layout.getContext(), R.color.blue100));
        } else if (orderItems.stream().anyMatch(item -> item.selected)) {
            binding.btnAdd.setEnabled(false);
            binding.btnAdd.setBackgroundColor(ContextCompat.getColor(binding.layout.getContext(), R.color.grey_200));
            binding.btnAdd.setTextColor(ContextCompat.getColor(binding.layout.getContext(), R.color.grey_600));
        } else {
            binding.btnAdd.setEnabled(true);
            binding.btnAdd.setBackgroundColor(0);
            binding.btnAdd.setTextColor(ContextCompat.getColor(binding.layout.getContext(), R.color.blue100));
        }

        // The warning shows only when stock is above the minimum quantity and the chosen
        // maxQuantity exceeds stock; stock 10, quantity 2 and maxQuantity 12 warn with 10, while
        // maxQuantity 10 clears the warning.
        if (cartItem.stock == 0 || cartItem.stock <= cartItem.quantity || cartItem.maxQuantity <= cartItem.stock) {
            variantQuantityViewHolder.showAvailability(false, cartItem.stock);
        } else {
            variantQuantityViewHolder.showAvailability(true, cartItem.stock);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int res = R.layout.item_variant_qty_add_to_cart;
        View viewTemp = layoutInflater.inflate(res, parent, false);
        VariantBottomSheetBinding binding = VariantBottomSheetBinding.bind(viewTemp);
        return new VariantQuantityViewHolder(binding.getRoot(), this.selectable);
    }

    @Override
    public final int getItemCount() {
        return this.orderItems.size();
    }

    public final class VariantQuantityViewHolder extends RecyclerView.ViewHolder {
        public final boolean isSelectable;

        public VariantQuantityViewHolder(@NotNull View view, boolean selectable) {
            super(view);
            this.isSelectable = selectable;
        }

        /**
         * Derives the selector's two button states from the model; stock 5, quantity 1 and
         * maxQuantity 1 pass true and false.
         */
        public final void updateQuantityState(CartItem cartItem, SelectVariantBottomSheetQuantitySelectView selectView) {
            int maxQuantity = cartItem.maxQuantity;
            selectView.setButtonStates(maxQuantity < cartItem.stock, maxQuantity > cartItem.quantity);
        }

        /**
         * Rebinds itemView to reach the warning text; the message names availableQuantity, so
         * callers pass stock rather than the requested amount.
         */
        public final void showAvailability(boolean showWarning, int availableQuantity) {
            VariantBottomSheetBinding binding = VariantBottomSheetBinding.bind(itemView);
            if (showWarning) {
                binding.txtInStockWarningMessage.setText(binding.getRoot().getContext().getString(R.string.units_available_for_purchase, String.valueOf(availableQuantity)));
                binding.txtInStockWarningMessage.setVisibility(View.VISIBLE);
            } else {
                ViewUtils2.hide(binding.txtInStockWarningMessage);
            }
        }
    }
}
