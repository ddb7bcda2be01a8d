/*
 * Lets the user edit MOQ, MRP, selling price and stock for paged variants in place. Each variant's
 * edits live in an EditVariantDetails kept in modelCache by variant id, so they survive scrolling
 * and rebinding. On a variant's first bind, its model is filled from its attribute list; later
 * binds reuse the cached model and refresh only sku, title and id. Each holder owns one
 * TextWatcher per input. onBindViewHolder unhooks the watchers from the model while it writes the
 * model's values into the fields, then hooks them back up. The watchers are added to the inputs on
 * attach and removed on detach. User edits go straight into the cached model and fire
 * onSelectionChanged with true.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.product.SMEProductAttribute;
import com.obvevel.commerce.api.model.catalog.product.SMEVariant;
import com.obvevel.commerce.databinding.SkuDetailsBinding;
import com.obvevel.commerce.ui.catalog.model.EditVariantDetails;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LowStockQuickEditAdapter extends PagingDataAdapter<SMEVariant, RecyclerView.ViewHolder> {

    /**
     * Keyed by variant id. Entries are only ever added here, so after scrolling the map holds a
     * model for every variant bound so far, edited or not.
     */
    @NotNull
    public HashMap<String, EditVariantDetails> modelCache = new HashMap<>();

    public final class QuickEditViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each watcher belongs to one holder and is pointed at a new model on every bind, so a
         * single watcher serves many variants over the holder's life.
         */
        @NotNull public final MoqWatcher moqWatcher = new MoqWatcher();
        @NotNull public final MrpWatcher mrpWatcher = new MrpWatcher();
        @NotNull public final SellingPriceWatcher sellingPriceWatcher= new SellingPriceWatcher();
        @NotNull public final StockWatcher stockWatcher = new StockWatcher();

        @NotNull
        public TextInputEditText moqInput;
        @NotNull
        public TextInputEditText mrpInput;
        @NotNull
        public TextInputEditText sellingPriceInput;
        @NotNull
        public TextInputEditText stockInput;

        public static final int viewType = 0;

        public QuickEditViewHolder(@NotNull SkuDetailsBinding skuDetailsBinding) {
            super(skuDetailsBinding.rootView);
            this.moqInput = skuDetailsBinding.moqInput;
            this.mrpInput = skuDetailsBinding.mrpInput;
            this.sellingPriceInput = skuDetailsBinding.sellingPriceInput;
            this.stockInput = skuDetailsBinding.stockInput;
        }
    }

    /**
     * Both callbacks may be null; every call site here checks before invoking.
     */
    @Nullable
    public kotlin.jvm.functions.Function1<? super SMEVariant, kotlin.Unit> onDeactivateClick;
    @Nullable
    public kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onSelectionChanged;

    public LowStockQuickEditAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuickEditViewHolder variantHolder = (QuickEditViewHolder) holder;
        SMEVariant variant = getItem(position);

        // getItem returns null for a paging placeholder. Such a row is left untouched and keeps
        // whatever its recycled views last showed.
        if (variant != null) {
            SkuDetailsBinding binding = SkuDetailsBinding.bind(variantHolder.itemView);
            EditVariantDetails model = modelCache.get(variant.getVariantId());
            // The model is built from attributes only the first time. Afterwards the cached model
            // wins, so a user's edits are not replaced by the variant's attribute values when the
            // row comes back.
            if (model == null) {
                model = new EditVariantDetails();
                modelCache.put(variant.getVariantId(), model);
                // Stops once all six known attributes were read
                int count = 0;
                for (SMEProductAttribute attribute: variant.getVariantAttributes()) {
                    // count rises for each recognised key even when its value is null, and a
                    // repeated key counts twice. For example, keys stock, stock, sellingPrice,
                    // eanNumber, skuId, moq, mrp stop the loop before mrp is read.
                    if (count >= 6) break;
                    String value = attribute.getValue();

                    switch (attribute.getKey()) {
                        case "stock":
                            count++;
                            if (value != null) model.setStock(value);
                            break;
                        case "sellingPrice":
                            count++;
                            if (value != null) model.setSellingPrice(value);
                            break;
                        case "eanNumber":
                            count++;
                            if (value != null) model.setEanNumber(value);
                            break;
                        case "skuId":
                            count++;
                            if (value != null) model.setSkuid(value);
                            break;
                        case "moq":
                            count++;
                            if (value != null) model.setMoq(value);
                            break;
                        case "mrp":
                            count++;
                            if (value != null) model.setMrp(value);
                            break;
                    }
                }
            }
            // This runs on every bind, so the sku from the variant itself replaces any skuId taken
            // from the attributes above.
            model.setSkuid(variant.getSkuId());
            model.setTitle(variant.getVariantDisplayName());
            model.setVariantId(variant.getVariantId());

            binding.skuText.setText(variant.getSkuId());
            binding.productNameText.setText(variant.getName());
            binding.variantNameText.setText(variant.getVariantDisplayName());
            // A new listener per bind captures the current variant; onDeactivateClick is read at
            // click time, so it may be set after the row was bound.
            binding.deactivateText.setOnClickListener(v -> {
                if (onDeactivateClick != null) onDeactivateClick.invoke(variant);
            });

            // Clearing the watchers' model first lets the setText calls below fill the fields
            // without writing back into the model or firing onSelectionChanged. Only edits made
            // after the models are reassigned below do that.
            variantHolder.moqWatcher.model = null;
            variantHolder.mrpWatcher.model = null;
            variantHolder.sellingPriceWatcher.model = null;
            variantHolder.stockWatcher.model = null;
            binding.sellingPriceInput.setText(model.getSellingPrice());
            binding.mrpInput.setText(model.getMrp());
            binding.moqInput.setText(model.getMoq());
            binding.stockInput.setText(model.getStock());
            // The color is set in both branches because the recycled stock input may still carry
            // the color of the previous row.
            if (variant.isLowInStock()) {
                binding.stockInput.setTextColor(variantHolder.itemView.getContext().getColor(R.color.red));
            } else {
                binding.stockInput.setTextColor(variantHolder.itemView.getContext().getColor(R.color.black_60));
            }

            // The watchers are reassigned only after every field holds the model's values, so they
            // start from text that already matches the model.
            variantHolder.moqWatcher.model = model;
            variantHolder.mrpWatcher.model = model;
            variantHolder.sellingPriceWatcher.model = model;
            variantHolder.stockWatcher.model = model;
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SkuDetailsBinding binding =
                SkuDetailsBinding.bind(
                        LayoutInflater.from(parent.getContext())
                                .inflate(
                                        R.layout.item_low_stock_product_quick_edit, parent, false));
        QuickEditViewHolder variantHolder = new QuickEditViewHolder(binding);
        return variantHolder;
    }

    /**
     * Watchers listen only while the row is attached. Removing them again on detach keeps an input
     * from collecting extra copies of the same watcher over repeated attach cycles.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((QuickEditViewHolder) holder).moqInput.addTextChangedListener(((QuickEditViewHolder) holder).moqWatcher);
        ((QuickEditViewHolder) holder).mrpInput.addTextChangedListener(((QuickEditViewHolder) holder).mrpWatcher);
        ((QuickEditViewHolder) holder).sellingPriceInput.addTextChangedListener(((QuickEditViewHolder) holder).sellingPriceWatcher);
        ((QuickEditViewHolder) holder).stockInput.addTextChangedListener(((QuickEditViewHolder) holder).stockWatcher);
    }

    /**
     * This undoes each addition made in onViewAttachedToWindow. The watchers keep their model, so
     * a row reattached without a rebind still writes to the same variant.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((QuickEditViewHolder) holder).moqInput.removeTextChangedListener(((QuickEditViewHolder) holder).moqWatcher);
        ((QuickEditViewHolder) holder).mrpInput.removeTextChangedListener(((QuickEditViewHolder) holder).mrpWatcher);
        ((QuickEditViewHolder) holder).sellingPriceInput.removeTextChangedListener(((QuickEditViewHolder) holder).sellingPriceWatcher);
        ((QuickEditViewHolder) holder).stockInput.removeTextChangedListener(((QuickEditViewHolder) holder).stockWatcher);
    }

    /**
     * Only afterTextChanged does any work. Its null-model check lets onBindViewHolder fill the
     * field without side effects.
     */
    public final class MoqWatcher implements TextWatcher {

        @Nullable public EditVariantDetails model;

        @Override // android.text.TextWatcher
        public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        }

        /**
         * The whole field text is stored as typed, empty string included; nothing is parsed or
         * checked here.
         */
        @Override // android.text.TextWatcher
        public void afterTextChanged(@NotNull Editable s) {
            if (model == null) return;
            model.setMoq(s.toString());
            if (onSelectionChanged != null) onSelectionChanged.invoke(true);
        }
    }

    /**
     * Same pattern as MoqWatcher, writing the field text into the model's MRP.
     */
    public final class MrpWatcher implements TextWatcher {

        @Nullable public EditVariantDetails model;

        @Override // android.text.TextWatcher
        public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(@NotNull Editable s) {
            if (model == null) return;
            model.setMrp(s.toString());
            if (onSelectionChanged != null) onSelectionChanged.invoke(true);
        }
    }

    /**
     * Same pattern as MoqWatcher, writing the field text into the model's selling price.
     */
    public final class SellingPriceWatcher implements TextWatcher {

        @Nullable public EditVariantDetails model;

        @Override // android.text.TextWatcher
        public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(@NotNull Editable s) {
            if (model == null) return;
            model.setSellingPrice(s.toString());
            if (onSelectionChanged != null) onSelectionChanged.invoke(true);
        }
    }

    /**
     * Same pattern as MoqWatcher, writing the field text into the model's stock.
     */
    public final class StockWatcher implements TextWatcher {

        @Nullable public EditVariantDetails model;

        @Override // android.text.TextWatcher
        public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(@NotNull Editable s) {
            if (model == null) return;
            model.setStock(s.toString());
            if (onSelectionChanged != null) onSelectionChanged.invoke(true);
        }
    }

    /**
     * Rows count as the same item when f.g holds for their variant ids, and as unchanged when f.g
     * holds for the two whole variants. PagingDataAdapter uses these answers to decide which rows
     * to move or rebind.
     */
    @NotNull
    public static final DiffUtil.ItemCallback<SMEVariant> DIFF_CALLBACK = new DiffUtil.ItemCallback<SMEVariant>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(@NotNull SMEVariant oldItem, @NotNull SMEVariant newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem, newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(@NotNull SMEVariant oldItem, @NotNull SMEVariant newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem.getVariantId(), newItem.getVariantId());
        }
    };

}
