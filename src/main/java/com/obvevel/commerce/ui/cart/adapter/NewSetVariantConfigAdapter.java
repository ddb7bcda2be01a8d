/*
 * Shows a list of CartItem sets, each with its option values, its stock, and either an Add button
 * or a quantity selector, and reports changes through the onCartChanged callback given at
 * construction. Binding attaches a ConfigQuantityChangeListener to each row, which edits the same
 * CartItem objects held in orderItems. The adapter reads selected, quantity, maxQuantity and stock
 * from those objects on every bind. The selectable flag is copied into each view holder when it is
 * created; for selectable holders, whether any item is selected decides whether a row's Add button
 * is enabled.
 */
package com.obvevel.commerce.ui.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.SelectVariantBottomSheetBinding;
import com.obvevel.commerce.ui.cart.model.CartItem;
import com.obvevel.commerce.ui.cart.model.ProductOption;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.SelectVariantBottomSheetQuantitySelectView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class NewSetVariantConfigAdapter extends RecyclerView.Adapter {
    /**
     * Number of option lines shown before the see-more label appears; the text view is capped at
     * this many lines in both branches.
     */
    public final int collapsedLineCount = 4;

    @NotNull
    public final Function0<Unit> onCartChanged;

    @NotNull
    public ArrayList<CartItem> orderItems = new ArrayList<>();
    /**
     * Read only when a view holder is created, so changing it later affects new holders only.
     */
    public boolean selectable;

    public NewSetVariantConfigAdapter(@NotNull Function0<Unit> onCartChanged) {
        this.onCartChanged = onCartChanged;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NewSetVariantConfigViewHolder holder = (NewSetVariantConfigViewHolder) viewHolder;
        CartItem item = this.orderItems.get(position);
        SelectVariantBottomSheetBinding binding = SelectVariantBottomSheetBinding.bind(holder.itemView);

        binding.textSetName.setText(item.title);
        binding.textPricePerSet.setText(item.description);
        binding.textMoqValue.setText(item.category);
        binding.textInStockValue.setText(String.valueOf(item.stock));

        // Appends each option value followed by a newline and then trims, which drops the trailing
        // newline; an empty options list gives empty text.
        String str = "";
        for (ProductOption productOption : item.options) {
            String value = productOption.value;
            str = str + value + '\n';
        }

        binding.textConfigItems.setText(StringsKt.trim(str).toString());

        MaterialTextView materialTextView = binding.textSeeMore;
        // With 6 options the label shows and the text is clipped to 4 lines; with 4 or fewer
        // options the label is hidden.
        if (item.options.size() > this.collapsedLineCount) {
            materialTextView.setVisibility(View.VISIBLE);
            materialTextView.setText(materialTextView.getContext().getString(R.string.see_more));
            binding.textConfigItems.setMaxLines(this.collapsedLineCount);
        } else {
            ViewUtils2.hide(materialTextView);
            binding.textConfigItems.setMaxLines(this.collapsedLineCount);
        }

        binding.textSeeMore.setOnClickListener(new com.payu.ui.model.adapters.d(holder, binding, 8));

        // The selector shows the chosen amount, with the item's quantity as its minimum and stock
        // as its maximum.
        binding.qtySelectView.setQuantity(item.maxQuantity);
        binding.qtySelectView.setMinQty(item.quantity);
        binding.qtySelectView.setMaxQty(item.stock);
        binding.qtySelectView.setQtyChangeListener(new ConfigQuantityChangeListener(item, holder, binding, this));
        // The layout's original in-stock label is cached in the tag on first bind, so a recycled
        // row that was switched to the out-of-stock text gets its label back in the in-stock
        // branch.
        if (binding.textInStock.getTag() == null) {
            binding.textInStock.setTag(binding.textInStock.getText());
        }

        // A set counts as out of stock when stock is 0 or below the minimum quantity; stock 3 with
        // quantity 5 hides the price, stock, selector and Add button.
        if (item.stock == 0 || item.stock < (item.quantity)) {
            ViewUtils2.hide(binding.textPricePerSet);
            ViewUtils2.hide(binding.textInStockValue);
            ViewUtils2.hide(binding.qtySelectView);
            ViewUtils2.hide(binding.btnAdd);
            binding.textInStock.setText(binding.getRoot().getContext().getString(R.string.out_of_stock_label));
            android.support.v4.media.a.i(binding.textInStock, R.color.red100);
        } else {
            // Binding a selected item also fires onCartChanged, so the callback runs on every
            // rebind of such a row, not only on user action.
            if (item.selected) {
                this.onCartChanged.invoke();
                ViewUtils2.hide(binding.btnAdd);
                binding.qtySelectView.setVisibility(View.VISIBLE);
                holder.updateQuantityState(item, binding.qtySelectView);
            } else {
                binding.btnAdd.setVisibility(View.VISIBLE);
                ViewUtils2.hide(binding.qtySelectView);
            }
            binding.textPricePerSet.setVisibility(View.VISIBLE);
            binding.textInStockValue.setVisibility(View.VISIBLE);
            binding.textInStock.setText((CharSequence) binding.textInStock.getTag());
            android.support.v4.media.a.i(binding.textInStock, R.color.green100);
        }

        binding.btnAdd.setOnClickListener(new CartClickListener2(item, binding, holder, this, 0));

        // While any set is selected, adding another one is blocked
        if (!holder.isSelectable) {
            binding.btnAdd.setEnabled(true);
            binding.btnAdd.setBackgroundColor(0);
            binding.btnAdd.setTextColor(ContextCompat.getColor(binding.constAddLayout.getContext(), R.color.blue100));
        } else if (orderItems.stream().anyMatch(cartItem -> cartItem.selected)) {
            binding.btnAdd.setEnabled(false);
            binding.btnAdd.setBackgroundColor(ContextCompat.getColor(binding.constAddLayout.getContext(), R.color.grey_200));
            binding.btnAdd.setTextColor(ContextCompat.getColor(binding.constAddLayout.getContext(), R.color.grey_600));
        } else {
            binding.btnAdd.setEnabled(true);
            binding.btnAdd.setBackgroundColor(0);
            binding.btnAdd.setTextColor(ContextCompat.getColor(binding.constAddLayout.getContext(), R.color.blue100));
        }
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewTemp = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_set_variant_config, parent, false);
        SelectVariantBottomSheetBinding binding = SelectVariantBottomSheetBinding.bind(viewTemp);
        return new NewSetVariantConfigViewHolder(binding.getRoot(), this.selectable);
    }

    @Override
    public final int getItemCount() {
        return this.orderItems.size();
    }

    public final class NewSetVariantConfigViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final boolean isSelectable;

        public NewSetVariantConfigViewHolder(@NotNull View view, boolean selectable) {
            super(view);
            this.isSelectable = selectable;
        }

        /**
         * The first flag is true while maxQuantity is below stock and the second while it is above
         * the minimum quantity; stock 10, quantity 2 and maxQuantity 10 pass false and true.
         */
        public final void updateQuantityState(CartItem cartItem, SelectVariantBottomSheetQuantitySelectView selectView) {
            int maxQuantity = cartItem.maxQuantity;
            selectView.setButtonStates(maxQuantity < cartItem.stock, maxQuantity > cartItem.quantity);
        }
    }
}
