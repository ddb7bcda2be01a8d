/*
 * Adapter for the set variant detail cards. The cards edit the shared SetVariant list in place.
 * Text watchers, the SKU field listener and the per-card extra schema adapter write into the item
 * at the holder's current position. After a change, onItemChanged redraws that card's tick and
 * copy link, and the listener receives allRowsValid(). Binding fills every field from the item,
 * marks duplicate SKU ids and review errors, and locks the SKU of an item that has an id. The copy
 * link pushes the first card's MOQ, MRP and selling price to all other cards.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.productdetail.detailNew.ReviewError;
import com.obvevel.commerce.databinding.ProductEditBinding;
import com.obvevel.commerce.databinding.ProductFormBinding2;
import com.obvevel.commerce.ui.catalog.model.CatalogState;
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.CatalogVariantAdapter;
import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.SchemaFieldAdapter;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.selection.ProductMultiSelectView;
import com.obvevel.commerce.view.selection.ProductMultiselectBottomSheet;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One expandable card per set variant on the revamped variant details screen: SKU id, EAN, MOQ,
 * MRP, selling price and the variant's extra schema fields. Edits go straight into the items; the
 * combined validity reaches changeListener.onExpandToggled.
 */
public final class SetVariantDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself is used, and positions from the holders index into it.
     */
    @NotNull
    public final ArrayList<SetRevampViewModel.SetVariant> items;
    @NotNull
    public final ArrayList<ColorVariantAdapter.ColorItem> colorItems;
    @NotNull
    public final SetRevampViewModel viewModel;
    /** SKU ids the server reported as duplicates; their fields are drawn in red. */
    @NotNull
    public final LinkedHashSet<String> duplicateSkuIds = new LinkedHashSet<>();
    /**
     * Receives multi-select requests from the extra fields and the validity of all rows after
     * edits. When it is null, both are skipped.
     */
    @Nullable
    public VariantChangeListener changeListener;
    /**
     * Called after the copy link has written its values into the other cards.
     */
    @Nullable
    public SimpleCallback completionCallback;
    @Nullable
    public String categoryId;

    public interface VariantChangeListener {
        void onSubmit(@NotNull List<ProductMultiselectBottomSheet.MultiSelectData> options, @NotNull ArrayList<String> selectedValues,
                      @NotNull String multiSelectPopupTitle, @NotNull String fieldKey, @NotNull ProductMultiSelectView view, @Nullable Integer position);

        void onExpandToggled(boolean expanded);
    }

    public interface SimpleCallback {
        void onCleared();
    }

    public SetVariantDetailsAdapter(@NotNull ArrayList<SetRevampViewModel.SetVariant> items, @NotNull ArrayList<ColorVariantAdapter.ColorItem> colorItems,
                              @NotNull SetRevampViewModel viewModel) {
        this.items = items;
        this.colorItems = colorItems;
        this.viewModel = viewModel;
    }

    /** MOQ, MRP and selling price must be set and above zero, and the SKU id filled. */
    public final boolean isValid(@NotNull SetRevampViewModel.SetVariant item) {
        // The selling price may equal the MRP but not exceed it: MRP 100 with selling price 120 is
        // invalid, with 100 it is valid. The SKU is trimmed before the duplicate check, so " A1 "
        // matches a reported "A1".
        return item.moq != null && item.moq > 0
                && item.mrp != null && item.mrp > 0.0
                && item.sellingPrice != null && item.sellingPrice > 0.0
                && item.sellingPrice <= item.mrp
                && item.skuId != null && item.skuId.trim().length() > 0
                && !duplicateSkuIds.contains(item.skuId.trim());
    }

    /** True when every row is valid and its mandatory extra fields are filled. */
    public final boolean allRowsValid() {
        // An empty list counts as valid. The loop returns at the first failing row.
        for (SetRevampViewModel.SetVariant item : items) {
            if (!isValid(item) || !ProductFormBuilder.areRequiredValuesValid(item.extraSchemas)) {
                return false;
            }
        }
        return true;
    }

    /** True when any of the row's own fields holds a value. */
    public final boolean hasEnteredValue(@NotNull SetRevampViewModel.SetVariant item) {
        // The EAN counts here although isValid ignores it. Zero values count as empty, in line
        // with how the fields are bound.
        return (item.moq != null && item.moq > 0)
                || (item.mrp != null && item.mrp > 0.0)
                || (item.sellingPrice != null && item.sellingPrice > 0.0)
                || (item.skuId != null && item.skuId.trim().length() > 0)
                || (item.eanNumber != null && item.eanNumber.trim().length() > 0);
    }

    /** Shows the selling price error under the row while its selling price is above its MRP. */
    public static void validatePrices(@NotNull SetVariantDetailsAdapter adapter, @NotNull VariantViewHolder holder) {
        // An unbound holder reports a negative position, and the method then leaves the error as
        // it is.
        int position = holder.getAbsoluteAdapterPosition();
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        SetRevampViewModel.SetVariant item = adapter.items.get(position);
        ProductFormBinding2 fields = holder.binding.productFields;
        // Equal prices hide the error. A missing price also hides it.
        if (item.sellingPrice != null && item.mrp != null && item.sellingPrice > item.mrp) {
            fields.firstText.setText(R.string.selling_mrp_error);
            fields.firstText.setVisibility(View.VISIBLE);
        } else {
            ViewUtils2.hide(fields.firstText);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ProductEditBinding binding = ProductEditBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_set_variant_details_list_parent_item_layout, parent, false));
        VariantViewHolder holder = new VariantViewHolder(binding);
        ProductFormBinding2 fields = binding.productFields;
        // Watchers are attached once per holder and write to the item at its current position.
        fields.firstInput.addTextChangedListener(new ItemNameWatcher(this, holder));
        fields.secondInput.addTextChangedListener(new ItemQuantityWatcher(this, holder));
        // The third and fourth inputs hold MRP and selling price (see onBindViewHolder). Their
        // text is capped at 10 characters.
        CommerceUtils.INSTANCE.setMaxLengthFilter(fields.thirdInput, 10);
        CommerceUtils.INSTANCE.setMaxLengthFilter(fields.fourthInput, 10);
        fields.thirdInput.addTextChangedListener(new ItemTaxWatcher(this, holder));
        fields.fourthInput.addTextChangedListener(new ItemPriceWatcher(this, holder));
        // SKU edits go through the field's data-modified listener, not a text watcher.
        fields.productEditText.setDataModifiedListener(new ItemSaveClickListener(this, holder, binding));
        // Copies MOQ, MRP and selling price of the tapped card to every other card.
        fields.hintText.setOnClickListener(view -> {
            // The source card is read when tapped. Only MOQ, MRP and selling price are copied, so
            // SKU ids, EAN and extra fields stay per card.
            SetRevampViewModel.SetVariant source = items.get(holder.getAbsoluteAdapterPosition());
            for (SetRevampViewModel.SetVariant target : items) {
                if (target != source) {
                    target.moq = source.moq;
                    target.mrp = source.mrp;
                    target.sellingPrice = source.sellingPrice;
                }
            }
            // Every other card changed, so all cards are bound again.
            notifyDataSetChanged();
            if (changeListener != null) {
                changeListener.onExpandToggled(allRowsValid());
            }
            if (completionCallback != null) {
                completionCallback.onCleared();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only one view type exists, so every holder is a VariantViewHolder.
        VariantViewHolder holder = (VariantViewHolder) viewHolder;
        SetRevampViewModel.SetVariant item = items.get(position);
        ProductEditBinding binding = holder.binding;
        binding.groupHeader.bundleTitle.setText(CommerceUtils.INSTANCE.extractRegexGroup(
                binding.getRoot().getContext().getString(R.string.set_name_regex_format), String.valueOf(item.name)));
        binding.groupHeader.imgArrowUpDown.setVisibility(View.VISIBLE);
        ViewUtils2.hide(binding.groupHeader.editLabel);
        CommerceUtils.INSTANCE.addColorChips(item.stockItems, binding.groupHeader.setDetailsChipGroup, 5);
        // isDefault marks the expanded card.
        if (item.isDefault) {
            binding.groupHeader.imgArrowUpDown.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_arrow_up_grey));
            binding.childPanel.setVisibility(View.VISIBLE);
        } else {
            binding.groupHeader.imgArrowUpDown.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.ic_arrow_down_grey));
            ViewUtils2.hide(binding.childPanel);
        }
        // Runs before the fields are filled. The setText calls below fire the watchers from
        // onCreateViewHolder, which write the same values back into this item.
        holder.onItemChanged();

        ProductFormBinding2 fields = binding.productFields;
        // When the item has no skuId schema, a blank Schema supplies the field's title and
        // mandatory flag.
        Schema skuSchema = item.schemaByKey.get("skuId");
        if (skuSchema == null) {
            skuSchema = new Schema();
        }
        skuSchema.setTitle(binding.getRoot().getContext().getString(R.string.sku_id));
        skuSchema.setMandatory(true);
        fields.productEditText.applySchema(skuSchema);
        fields.productEditText.setText(item.skuId);
        // The SKU is trimmed before the lookup, as in isValid.
        if (item.skuId != null && duplicateSkuIds.contains(item.skuId.trim())) {
            fields.productEditText.showErrorState();
        }
        fields.firstInput.setText(item.eanNumber);
        // Null or zero values show as empty fields instead of "0".
        fields.secondInput.setText(item.moq != null && item.moq > 0 ? String.valueOf(item.moq) : "");
        fields.thirdInput.setText(item.mrp != null && item.mrp > 0.0 ? CommerceUtils.INSTANCE.formatTwoDecimals(item.mrp) : "");
        fields.fourthInput.setText(item.sellingPrice != null && item.sellingPrice > 0.0 ? CommerceUtils.INSTANCE.formatTwoDecimals(item.sellingPrice) : "");
        // The SKU field has no separate icon, so its review error goes into the edit text's own
        // tooltip.
        showReviewError(item, "skuId", null, fields);
        showReviewError(item, "eanNumber", fields.firstIcon, fields);
        showReviewError(item, "moq", fields.secondIcon, fields);
        showReviewError(item, "mrp", fields.thirdIcon, fields);
        showReviewError(item, "sellingPrice", fields.fourthIcon, fields);
        // Runs after the prices are written so the error matches the shown values.
        validatePrices(this, holder);
        // The copy link shows on the first card only, and only with more than one card.
        if (position == 0 && items.size() > 1) {
            fields.hintText.setVisibility(View.VISIBLE);
        } else {
            ViewUtils2.hide(fields.hintText);
        }
        // A variant saved before (it has an id) keeps its SKU id; the overlay blocks the field.
        if (item.id == null) {
            ViewUtils2.hide(fields.divider);
            fields.productEditText.setEditable(true);
        } else {
            fields.divider.setVisibility(View.VISIBLE);
            fields.productEditText.setEditable(false);
        }

        for (Schema schema : item.extraSchemas) {
            // Review errors are keyed by schema key. A matching error becomes that extra field's
            // tooltip text.
            ReviewError error = item.reviewErrors.get(schema.getKey());
            if (error != null) {
                schema.setToolTipText(error.getText());
            }
        }
        // Each bind builds a new schema adapter for the card, with a RowListener tied to this
        // holder and this position.
        SchemaFieldAdapter schemaAdapter = new SchemaFieldAdapter(new RowListener(holder), position, true, true,
                new SchemaViewClickListener(item, this), 0);
        schemaAdapter.setSchemas(item.extraSchemas);
        fields.itemList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        fields.itemList.setAdapter(schemaAdapter);

        // The toggle reads the position at tap time and rebinds only this card. Other cards keep
        // their own isDefault, so several can be open at once.
        binding.groupHeader.getRoot().setOnClickListener(view -> {
            item.isDefault = !item.isDefault;
            notifyItemChanged(holder.getAbsoluteAdapterPosition());
        });
    }

    /**
     * A null icon means the SKU field. Without an error, its tooltip text is cleared and the image
     * inside the edit text is hidden. Other keys just hide their icon.
     */
    private static void showReviewError(SetRevampViewModel.SetVariant item, String key, @Nullable View icon, ProductFormBinding2 fields) {
        ReviewError error = item.reviewErrors.get(key);
        if (error == null) {
            if (icon == null) {
                fields.productEditText.toolTip = null;
                icon = fields.productEditText.getBinding().imgToolTip;
            }
            ViewUtils2.hide(icon);
            return;
        }
        if (icon == null) {
            fields.productEditText.setToolTip(error.getText());
        } else {
            // TooltipCompat attaches the error text to the icon view.
            icon.setVisibility(View.VISIBLE);
            TooltipCompat.setTooltipText(icon, error.getText());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Forwards the extra fields' multi-select requests and edits of one row. */
    final class RowListener implements CatalogVariantAdapter.VariantItemListener {
        /**
         * Built anew on each bind and bound to one holder, so it always reports that row.
         */
        private final VariantViewHolder holder;

        RowListener(VariantViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onItemClicked(int position, @NotNull CatalogState catalogModel) {
        }

        @Override
        public void onMultiselectRequested(@NotNull List<ProductMultiselectBottomSheet.MultiSelectData> multiSelectEnumList, @NotNull ArrayList<String> selectedEnums,
                                           @NotNull String label, @NotNull String key, @NotNull ProductMultiSelectView productMultiSelectView, @Nullable Integer position) {
            if (changeListener != null) {
                // The row's current adapter position is sent rather than the position argument.
                changeListener.onSubmit(multiSelectEnumList, selectedEnums, label, key, productMultiSelectView, holder.getAbsoluteAdapterPosition());
            }
        }

        @Override
        public void onPositionChanged(int position) {
            // Any change in an extra field redraws the card's tick, then the combined validity is
            // reported.
            holder.onItemChanged();
            if (changeListener != null) {
                changeListener.onExpandToggled(allRowsValid());
            }
        }
    }

    /**
     * An inner class, so it reads the adapter's items and validity checks directly.
     */
    public final class VariantViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ProductEditBinding binding;

        public VariantViewHolder(@NotNull ProductEditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Redraws the row's tick and the copy link after its item changed. */
        public final void onItemChanged() {
            // A holder that is not bound has a negative position. The range check skips it.
            int position = getAbsoluteAdapterPosition();
            if (position < 0 || position >= items.size()) {
                return;
            }
            SetRevampViewModel.SetVariant item = items.get(position);
            boolean valid = isValid(item) && ProductFormBuilder.areRequiredValuesValid(item.extraSchemas);
            binding.groupHeader.imgSuccess.setVisibility(valid ? View.VISIBLE : View.GONE);
            // The copy link stays disabled until the card holds a value of its own. Whether it is
            // shown is decided in onBindViewHolder.
            binding.productFields.hintText.setEnabled(hasEnteredValue(item));
        }
    }
}
