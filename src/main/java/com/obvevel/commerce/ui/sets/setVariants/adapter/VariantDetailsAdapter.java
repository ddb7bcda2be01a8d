/*
 * Shows one expandable form per set item for SKU id, EAN, minimum order quantity, MRP and selling
 * price, plus schema-driven attribute fields in a nested list. Watchers are attached once per
 * holder in onCreateViewHolder, and they write edits into the SetItem at the holder's current
 * position. onBindViewHolder reads those items to fill the fields, the error icons and tooltips,
 * the duplicate-SKU coloring and the success tick. allValid combines mandatory schema checks with
 * isValid. Its result reaches the ValidationListener from the nested schema listener and from the
 * copy-to-all hint.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.productdetail.detailNew.ReviewError;
import com.obvevel.commerce.databinding.ProductEditBinding;
import com.obvevel.commerce.databinding.ProductFormBinding2;
import com.obvevel.commerce.ui.catalog.adapters.CatalogSkuAdapter;
import com.obvevel.commerce.ui.catalog.adapters.SchemaAdapter;
import com.obvevel.commerce.ui.catalog.model.CatalogState;
import com.obvevel.commerce.ui.sets.SchemaFormHelper;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VariantDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    public final List<SetViewModel.SetItem> items;

    /**
     * A raw set of SKU ids. Bind paints any row whose skuId it contains in red and restores the
     * captured default colors otherwise. Nothing in this adapter adds entries to it.
     */
    @NotNull
    public final LinkedHashSet seenValues = new LinkedHashSet();

    @Nullable
    public DetailsUpdateListener updateListener;

    @Nullable
    public ValidationListener validationListener;

    @Nullable
    public CatalogSkuAdapter.SchemaValueListener adapterListener;

    public VariantDetailsAdapter(@NotNull List<SetViewModel.SetItem> items) {
        this.items = items;
        // This listener is handed to every nested SchemaAdapter. Only onItemEdited acts, and it
        // re-runs allValid over all rows.
        adapterListener = new CatalogSkuAdapter.SchemaValueListener() {

            @Override
            public void onItemEdited(int position) {
                if (validationListener != null)
                validationListener.onValidityChanged(allValid());
            }

            @Override
            public void onItemSelectionCleared(int position) {
            }

            @Override
            public void onItemChanged(int position, @NotNull CatalogState catalogState) {
            }
        };

    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ProductEditBinding binding = ProductEditBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_set_variant_details_list_parent_item_layout, parent, false));
        DetailsViewHolder holder = new DetailsViewHolder(binding.getRoot());

        // Listeners are attached once per holder, not once per bind, and each resolves its row
        // through the holder when an event fires. The setText calls in bind also fire these
        // watchers, because TextWatcher reacts to programmatic text changes.
        holder.binding.productFields.firstInput.addTextChangedListener(new ItemTextWatcher(holder));
        holder.binding.productFields.productEditText.setDataModifiedListener(new ManualEntryClickListener(holder, this));
        holder.binding.productFields.secondInput.addTextChangedListener(new QuantityTextWatcher(holder, this));
        // Caps the MRP and selling price fields at 10 characters.
        CommerceUtils.INSTANCE.setMaxLengthFilter(holder.binding.productFields.thirdInput, 10);
        CommerceUtils.INSTANCE.setMaxLengthFilter(holder.binding.productFields.fourthInput, 10);
        holder.binding.productFields.thirdInput.addTextChangedListener(new MrpTextWatcher(holder, this));
        holder.binding.productFields.fourthInput.addTextChangedListener(new SellingPriceTextWatcher(holder, this));
        // The hint is visible only on row 0 when there are several rows. In that case this copies
        // the first row's moq, mrp and sellingPrice into every other item, and the identity check
        // skips the source itself. notifyDataSetChanged then rebinds all rows with the copied
        // values.
        binding.productFields.hintText.setOnClickListener(view -> {
            SetViewModel.SetItem source = items.get(holder.getAbsoluteAdapterPosition());
            for (SetViewModel.SetItem target : items) {
                if (target != source) {
                    target.moq = source.moq;
                    target.mrp = source.mrp;
                    target.sellingPrice = source.sellingPrice;
                }
            }

            notifyDataSetChanged();
            if (validationListener != null) validationListener.onValidityChanged(allValid());

            if(updateListener != null) updateListener.onUpdated();

        });

        return holder;
    }

    /**
     * Returns true when no item fails either the mandatory schema validation or isValid, and it
     * stops at the first failing item. An empty list yields true.
     */
    public final boolean allValid() {
        SetViewModel.SetItem set = items.stream().filter(item -> !SchemaFormHelper.INSTANCE.validateMandatorySchemas(item.skuSchemas) || !isValid(item)).findFirst().orElse(null);
        return set == null;
    }

    /**
     * Requires moq, sellingPrice and mrp to be present and non-zero. The skuId must pass the
     * item's "skuId" schema, or an empty Schema when the map has no such entry. For example, moq 0
     * fails even when both prices are valid.
     */
    public final boolean isValid(@NotNull SetViewModel.SetItem item) {
        Schema skuSchema = item.schemaMap.get("skuId");
        return item.moq != null &&
                !item.moq.equals(0) &&
                String.valueOf(item.moq).length() != 0 &&
                SchemaFormHelper.INSTANCE.isValueValid(item.skuId, skuSchema == null ? new Schema() : skuSchema) &&
                item.sellingPrice != null &&
                !item.sellingPrice.equals(0.0) &&
                String.valueOf(item.sellingPrice).length() != 0 &&
                item.mrp != null &&
                !item.mrp.equals(0.0) &&
                String.valueOf(item.mrp).length() != 0;
    }

    /**
     * Returns true if any one field carries input: a non-zero moq, a non-blank string form of
     * skuId, or a non-zero sellingPrice or mrp. Its result enables the copy-to-all hint.
     */
    public final boolean hasInput(SetViewModel.SetItem item) {
        return (item.moq != null && !item.moq.equals(0) &&
                String.valueOf(item.moq).length() > 0) ||
                (String.valueOf(item.skuId).trim().length() > 0) ||
                (item.sellingPrice != null && !item.sellingPrice.equals(0.0) &&
                        String.valueOf(item.sellingPrice).length() > 0) ||
                (item.mrp != null && !item.mrp.equals(0.0) &&
                        String.valueOf(item.mrp).length() > 0)
        ;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        DetailsViewHolder viewHolder = (DetailsViewHolder) holder;
        SetViewModel.SetItem setItem = items.get(position);

        // A second binding on the same item view, used only for the header click listener at the
        // end of bind.
        ProductEditBinding setBinding = ProductEditBinding.bind(viewHolder.itemView);
        viewHolder.binding.groupHeader.bundleTitle.setText(CommerceUtils.INSTANCE.extractRegexGroup(viewHolder.itemView.getContext().getResources().getString(R.string.set_name_regex_format), String.valueOf(setItem.setName)));
        viewHolder.binding.groupHeader.imgArrowUpDown.setVisibility(View.VISIBLE);
        ViewUtils2.hide(viewHolder.binding.groupHeader.editLabel);
        CommerceUtils.INSTANCE.addColorChips(setItem.setVariants, viewHolder.binding.groupHeader.setDetailsChipGroup, 5);

        // In this adapter hasPriceError serves as the row's expanded state. True shows the child
        // panel with an up arrow, false hides it, and the header click toggles the flag.
        if (setItem.hasPriceError) {
            viewHolder.binding.groupHeader.imgArrowUpDown.setImageDrawable(ContextCompat.getDrawable(viewHolder.binding.getRoot().getContext(), R.drawable.ic_arrow_up_grey));
            viewHolder.binding.childPanel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.groupHeader.imgArrowUpDown.setImageDrawable(ContextCompat.getDrawable(viewHolder.binding.getRoot().getContext(), R.drawable.ic_arrow_down_grey));
            ViewUtils2.hide(viewHolder.binding.childPanel);
        }

        // The tick shows only when the row passes the same two checks that allValid applies.
        viewHolder.binding.groupHeader.imgSuccess.setVisibility((!SchemaFormHelper.INSTANCE.validateMandatorySchemas(setItem.skuSchemas) || !isValid(setItem)) ? View.GONE : View.VISIBLE);

        ProductFormBinding2 top = viewHolder.binding.productFields;

        top.productEditText.setText(setItem.skuId);
        // A fresh Schema is used when the map has no "skuId" entry. Otherwise the title and
        // mandatory flag are set on the map's own instance.
        Schema schema = setItem.schemaMap.get("skuId");
        if(schema == null) schema = new Schema();
        schema.setTitle(viewHolder.binding.getRoot().getContext().getString(R.string.sku_id));
        schema.setMandatory(true);
        top.productEditText.applySchema(schema);

        // Both branches set colors because holders are reused. The defaults were captured when the
        // holder was created.
        if (seenValues.contains(setItem.skuId)){
            top.productEditText.getBinding().textInputEditText.setTextColor(ContextCompat.getColor(top.productEditText.getContext(), R.color.red100));
            top.productEditText.getBinding().textInputLayout.setBoxStrokeColor(ContextCompat.getColor(top.productEditText.getContext(), R.color.red100));
        } else {
            top.productEditText.getBinding().textInputEditText.setTextColor(viewHolder.defaultSkuTextColors);
            top.productEditText.getBinding().textInputLayout.setBoxStrokeColor(viewHolder.defaultSkuStrokeColor);
        }

        ReviewError currentSkuError = setItem.reviewErrors.get("skuId");
        if (currentSkuError != null) {

            top.productEditText.setToolTip(currentSkuError.getText());
        }

        // Moq is shown only when it is positive, so null or 0 clears the field. For example, moq 0
        // binds as an empty box.
        if (String.valueOf(setItem.moq).length() > 0 &&
                (setItem.moq != null ? setItem.moq : 0) > 0){
            top.secondInput.setText(String.valueOf(setItem.moq));
        }
        else {
            top.secondInput.setText("");
        }

        // Each field's error icon and tooltip are set or cleared on every bind, so a recycled
        // holder does not keep another row's error.
        ReviewError moqError = setItem.reviewErrors.get("moq");
        if (moqError != null) {
            top.secondIcon.setVisibility(View.VISIBLE);
            TooltipCompat.setTooltipText(top.secondIcon, moqError.getText());
        } else {
            ViewUtils2.hide(top.secondIcon);
            TooltipCompat.setTooltipText(top.secondIcon, null);
        }

        // A positive MRP is shown through formatTwoDecimals; zero or null leaves the field empty.
        // Selling price below follows the same rule.
        if (String.valueOf(setItem.mrp).length() > 0 &&
                (setItem.mrp != null ? setItem.mrp : 0.0) > 0.0){
            top.thirdInput.setText(CommerceUtils.INSTANCE.formatTwoDecimals(String.valueOf(setItem.mrp)));
        }
        else {
            top.thirdInput.setText("");
        }

        ReviewError mrpError = setItem.reviewErrors.get("mrp");
        if (mrpError != null) {
            top.thirdIcon.setVisibility(View.VISIBLE);
            TooltipCompat.setTooltipText(top.thirdIcon, mrpError.getText());
        } else {
            ViewUtils2.hide(top.thirdIcon);
            TooltipCompat.setTooltipText(top.thirdIcon, null);
        }

        if (String.valueOf(setItem.sellingPrice).length() > 0 &&
                (setItem.sellingPrice != null ? setItem.sellingPrice : 0.0) > 0.0){
            top.fourthInput.setText(CommerceUtils.INSTANCE.formatTwoDecimals(String.valueOf(setItem.sellingPrice)));
        }
        else {
            top.fourthInput.setText("");
        }

        ReviewError sellingPriceError = setItem.reviewErrors.get("sellingPrice");
        if (sellingPriceError != null) {
            top.fourthIcon.setVisibility(View.VISIBLE);
            TooltipCompat.setTooltipText(top.fourthIcon, sellingPriceError.getText());
        } else {
            ViewUtils2.hide(top.fourthIcon);
            TooltipCompat.setTooltipText(top.fourthIcon, null);
        }

        top.firstInput.setText(setItem.eanNumber);
        ReviewError eanError = setItem.reviewErrors.get("eanNumber");
        if (eanError != null) {
            top.firstIcon.setVisibility(View.VISIBLE);
            TooltipCompat.setTooltipText(top.firstIcon, eanError.getText());
        } else {
            ViewUtils2.hide(top.firstIcon);
            TooltipCompat.setTooltipText(top.firstIcon, null);
        }

        // The copy-to-all hint appears only on the first row, and only when there is more than one
        // row.
        if (position == 0 && items.size() > 1) {
            top.hintText.setVisibility(View.VISIBLE);
        }else {
            ViewUtils2.hide(top.hintText);
        }

        // Rows flagged isSelected lock both price fields.
        if (Objects.equals(setItem.isSelected, true)){
            top.fourthInput.setEnabled(false);
            top.thirdInput.setEnabled(false);
        }
        else {
            top.fourthInput.setEnabled(true);
            top.thirdInput.setEnabled(true);
        }

        // Unavailable rows make the SKU field read-only and show the divider. The empty click
        // listener makes the divider clickable, so it consumes taps on it.
        if (Objects.equals(setItem.isAvailable, true)){
            ViewUtils2.hide(top.divider);
            top.productEditText.setEditable(true);
        }
        else {
            top.divider.setVisibility(View.VISIBLE);
            top.productEditText.setEditable(false);
            top.divider.setOnClickListener(view -> { });
        }

        ProductFormBinding2 form = viewHolder.binding.productFields;

        form.itemList.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        form.itemList.setFocusable(true);
        form.itemList.setFocusableInTouchMode(true);
        form.itemList.getRootView().setOnTouchListener(com.payu.ui.view.fragments.FocusOnTouchListener.d_3);

        // skuSchemas is filled from the attribute and extra-attribute schemas only when it is
        // empty. The result stays on the item, so later binds reuse the same schema objects.
        if(setItem.skuSchemas.isEmpty()){
            setItem.skuSchemas.addAll(setItem.attributeSchemas);
            setItem.skuSchemas.addAll(setItem.extraAttributeSchemas);
        }

        // Review errors keyed by schema key become tooltips on the matching schemas before the
        // nested adapter is built.
        for (Schema fieldSchema : setItem.skuSchemas) {
            ReviewError error = setItem.reviewErrors.get(fieldSchema.getKey());
            if (error != null)
                fieldSchema.setToolTipText(error.getText());
        }

        for (Schema fieldSchema : setItem.attributeSchemas) {
            ReviewError error = setItem.reviewErrors.get(fieldSchema.getKey());
            if (error != null)
                fieldSchema.setToolTipText(error.getText());
        }

        // A new SchemaAdapter is built on every bind using the row's absolute position.
        // isAvailable defaults to true when it is null.
        SchemaAdapter adapter = null;
        if(adapterListener != null){
            adapter = new SchemaAdapter(adapterListener, viewHolder.getAbsoluteAdapterPosition(), setItem.isAvailable != null ? setItem.isAvailable : true);
            adapter.setSchemas(setItem.skuSchemas);
            form.itemList.setAdapter(adapter);
        }

        // The listener captures the bind-time position. Toggling hasPriceError and rebinding this
        // row flips the panel open or closed.
        setBinding.groupHeader.getRoot().setOnClickListener(it -> {
            setItem.hasPriceError = !setItem.hasPriceError;
            viewHolder.adapter.notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }



    public interface DetailsUpdateListener {
        void onUpdated();
    }

    public interface ValidationListener {
        void onValidityChanged(boolean areAllValid);
    }

    public final class DetailsViewHolder extends RecyclerView.ViewHolder {


        @NotNull
        public final ProductEditBinding binding;

        @NotNull
        final VariantDetailsAdapter adapter;

        /**
         * These colors are captured from the freshly inflated view before any bind recolors it, so
         * bind can restore them later.
         */
        final ColorStateList defaultSkuTextColors;

        final int defaultSkuStrokeColor;


        /**
         * Enables the copy-to-all hint according to hasInput on this holder's current row.
         */
        public final void updateButtonState(){
            binding.productFields.hintText.setEnabled(hasInput(items.get(getAbsoluteAdapterPosition())));
        }

        public DetailsViewHolder(@NotNull View view) {
            super(view);
            binding = ProductEditBinding.bind(view);
            adapter = VariantDetailsAdapter.this;
            defaultSkuTextColors = binding.productFields.productEditText.getBinding().textInputEditText.getTextColors();
            defaultSkuStrokeColor = binding.productFields.productEditText.getBinding().textInputLayout.getBoxStrokeColor();
        }

        public static final int viewType = 0;

    }
}
