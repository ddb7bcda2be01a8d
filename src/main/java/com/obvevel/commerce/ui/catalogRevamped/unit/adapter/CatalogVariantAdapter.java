/*
 * Binds a list of CatalogState variants to editable cards in a RecyclerView and writes what the
 * user types back into those same objects. onBindViewHolder fills the five fixed inputs, rebuilds
 * the per-variant size and colour views and the two nested schema lists, and points the holder's
 * shared listeners at the row position. onViewAttachedToWindow hooks those listeners to the fields
 * and onViewDetachedFromWindow unhooks them, so the two must stay paired. Each edit or spinner
 * pick updates the variant at the listener's stored position and then calls
 * itemListener.onPositionChanged, and the repeat link copies the first card's MOQ and prices to
 * the rest and rebinds every row.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.api.model.productdetail.detailNew.ReviewError;
import com.obvevel.commerce.databinding.InputFieldBinding;
import com.obvevel.commerce.databinding.SkuItemBinding;
import com.obvevel.commerce.ui.catalog.model.CatalogState;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.VariantClickAction;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.MyUnderLineTextView;
import com.obvevel.commerce.view.selection.ProductEditText;
import com.obvevel.commerce.view.selection.ProductMultiSelectView;
import com.obvevel.commerce.view.selection.ProductMultiselectBottomSheet;
import com.obvevel.commerce.view.selection.ProductSpinner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CatalogVariantAdapter extends RecyclerView.Adapter<CatalogVariantAdapter.VariantViewHolder> {

    /**
     * Rows shown by the adapter; the watchers below assign fields on these CatalogState objects
     * directly, so edits land in these same instances rather than in a copy.
     */
    @NotNull
    public ArrayList<CatalogState> variants = new ArrayList<>();
    /**
     * When this value is in APPAREL_RETAINED_SCHEMA_LIST, bind keeps the incoming SKU and MOQ
     * limits and uses the wider ten-digit price rule; any value not in that list, null included,
     * gets the fixed limits set in onBindViewHolder.
     */
    @Nullable
    public String productCategory;

    /**
     * Optional; while it is null no nested SchemaFieldAdapter is attached, and edits, picks and
     * delete taps notify nobody.
     */
    @Nullable
    public VariantItemListener itemListener;

    /**
     * Raw set of SKU ids that bind checks the trimmed SKU text against; in this adapter it is only
     * read, never filled.
     */
    @NotNull
    public final LinkedHashSet skuIds = new LinkedHashSet();



    @NotNull
    @Override
    public VariantViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        SkuItemBinding binding = SkuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        // The parent's context is kept in the holder for string lookups and for building the
        // dynamic size and colour views during bind.
        return new VariantViewHolder(binding, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NotNull VariantViewHolder holder, int position) {
        // Each holder has one set of watchers and listeners that is reused for whatever row it
        // shows, so bind re-points them at this position first; their callbacks index variants
        // with it.
        holder.variantTextWatcher.position = position;
        holder.extraFieldWatcher.position = position;
        holder.itemSelectedListener.position = position;
        // item is the object stored in variants, so the tooltip text later set on its nested
        // schemas changes the stored data itself.
        CatalogState item = variants.get(position);
        if (ch.qos.logback.core.net.ssl.f.g(item.isEnabled, Boolean.FALSE)) {
            holder.clearButton.setVisibility(View.VISIBLE);
            holder.clearButton.setOnClickListener(VariantClickAction.UNIT_CLICK);
        } else {
            ViewUtils2.hide(holder.clearButton);
        }
        // Even rows (0, 2, 4 and so on) get the grey card background, striping the list.
        if (position % 2 == 0) {
            holder.cardView.setBackgroundColor(ContextCompat.getColor(holder.cardView.getContext(), R.color.background_grey));
        }

        // The repeat link appears only on the first card and only when there is another card to
        // copy to: with three variants card 0 shows it and cards 1 and 2 do not; with one variant
        // no card does.
        if (position == 0 && variants.size() > 1) {
            holder.errorView.setVisibility(View.VISIBLE);
        } else {
            holder.errorView.setVisibility(View.GONE);
        }

        // The delete icon is hidden only when a single card is left; with two or more variants
        // every card shows it.
        if (position == 0 && variants.size() == 1) {
            holder.removeButton.setVisibility(View.GONE);
        } else {
            holder.removeButton.setVisibility(View.VISIBLE);
        }

        // The listener keeps this bind's position and item and hands both to onItemClicked when
        // tapped.
        holder.removeButton.setOnClickListener(new ItemClickListener(this, position, item));
        holder.errorView.setOnClickListener(v -> repeatFirstVariant());

        // Each fixed field falls back to an empty Schema when none is supplied, so applySchema
        // always gets one; the SKU is then forced mandatory with at least one character.
        Schema tempSchema = item.schemasByKey.get("skuId");
        if (tempSchema == null) tempSchema = new Schema();
        tempSchema.setMinLength(1);
        tempSchema.setMandatory(true);

        tempSchema.setTitle(holder.context.getString(R.string.sku_id));

        // Outside the retained categories the SKU gets fixed limits of 1 to 40 characters, no
        // pattern, and length errors built from those numbers, so the minimum message is formatted
        // with "1" and the maximum with 40.
        if (!SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST().contains(productCategory)) {
            tempSchema.setMaxLength(40);
            tempSchema.setPattern("");
            tempSchema.setPatternError("");
            tempSchema.setMinLengthError(holder.context.getString(R.string.min_length_error, "" + tempSchema.getMinLength()));
            tempSchema.setMaxLengthError(holder.context.getString(R.string.max_length_error, tempSchema.getMaxLength()));
        }

        // applySchema runs only after every override so the field picks up the final limits and
        // messages.
        holder.skuField.applySchema(tempSchema);

        tempSchema = item.schemasByKey.get("moq");
        if (tempSchema == null) tempSchema = new Schema();
        tempSchema.setMandatory(true);

        // Outside the retained categories the MOQ becomes an integer from 1 to 9999, at most four
        // characters, with error texts formatted after the lengths are set so they read 4 and 1;
        // inside them only the mandatory flag is forced.
        if (!SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST().contains(productCategory)) {
            tempSchema.setType("integer");
            tempSchema.setMinimum(1.0);
            tempSchema.setMaxLength(4);
            tempSchema.setMinLength(1);
            tempSchema.setMaximum(9999.0);
            tempSchema.setMaxLengthError(holder.context.getString(R.string.max_length_error, tempSchema.getMaxLength()));
            tempSchema.setMinLengthError(holder.context.getString(R.string.min_length_error, "" + tempSchema.getMinLength()));
            tempSchema.setDefaultErrorMessage(holder.context.getString(R.string.moq_error_1_to_9999));
        }

        holder.moqField.applySchema(tempSchema);

        tempSchema = item.schemasByKey.get("mrp");
        if (tempSchema == null) tempSchema = new Schema();
        tempSchema.setMandatory(true);
        // Non-retained categories allow at most six whole digits with no leading zero and an
        // optional one or two decimals, so "123456.78" and "0.5" pass while "1234567" and "012"
        // fail.
        if (!SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST().contains(productCategory)) {
            tempSchema.setType("number");
            tempSchema.setMaxLength(9);

            tempSchema.setMaximum(999999999.00);
            tempSchema.setMinimum(1.0);
            tempSchema.setPattern("^(?!0[0-9])([1-9][0-9]{0,5}(\\.\\d{1,2})?|0(\\.\\d{1,2})?)$");
            tempSchema.setMaxLengthError(holder.context.getString(R.string.max_length_error, tempSchema.getMaxLength()));
        } else {
            // Retained categories allow up to ten whole digits, so "1234567890.5" matches the
            // pattern, with the maximum raised to match.
            tempSchema.setMaximum(9999999999.00);
            tempSchema.setMinimum(1.0);
            tempSchema.setPattern("^(?!0[0-9])([1-9][0-9]{0,9}(\\.\\d{1,2})?|0(\\.\\d{1,2})?)$");
        }

        holder.mrpField.applySchema(tempSchema);
        // The EAN field takes whatever schema arrives, or an empty one, with nothing forced here.
        tempSchema = item.schemasByKey.get("eanNumber");
        if (tempSchema == null) tempSchema = new Schema();

        holder.eanField.applySchema(tempSchema);
        tempSchema = item.schemasByKey.get("stock");
        if (tempSchema == null) tempSchema = new Schema();
        tempSchema.setType("integer");

        tempSchema.setTitle(holder.context.getString(R.string.stock));


        // Selling price uses the same two rule sets as the MRP, except that no custom max-length
        // message is set.
        tempSchema = item.schemasByKey.get("sellingPrice");
        if (tempSchema == null) tempSchema = new Schema();
        tempSchema.setMandatory(true);
        if (!SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST().contains(productCategory)) {
            tempSchema.setType("number");
            tempSchema.setMaxLength(9);
            tempSchema.setMaximum(999999999.00);
            tempSchema.setMinimum(1.0);
            tempSchema.setPattern("^(?!0[0-9])([1-9][0-9]{0,5}(\\.\\d{1,2})?|0(\\.\\d{1,2})?)$");
        } else {
            tempSchema.setMaximum(9999999999.00);
            tempSchema.setMinimum(1.0);
            tempSchema.setPattern("^(?!0[0-9])([1-9][0-9]{0,9}(\\.\\d{1,2})?|0(\\.\\d{1,2})?)$");
        }

        holder.sellingPriceField.applySchema(tempSchema);

        holder.titleView.setText(item.colorName);

        // The fixed inputs reuse CatalogState fields: title holds the SKU, brand the MOQ,
        // modelName the MRP, category the EAN and description the selling price;
        // VariantTextWatcher writes them back in the same mapping.
        holder.skuField.setText(item.title);
        //Add duplicate SKU IDs alert
        if (skuIds.contains(item.title != null ? kotlin.text.StringsKt.trim(item.title).toString() : null)) {
            // A null title looks up null in the set; on a hit the field is put into its error
            // state, so " A1 " is flagged when skuIds holds "A1".
            holder.skuField.setErrorText(holder.context.getString(R.string.duplicate_skuids_not_allowed));
            holder.skuField.showErrorState();
        }
        holder.moqField.setText(item.brand);
        holder.mrpField.setText(item.modelName);
        holder.eanField.setText(item.category);
        holder.sellingPriceField.setText(item.description);

        // Holders are recycled, so views added for an earlier variant are cleared before this
        // variant's size and colour fields are built.
        holder.attributesContainer.removeAllViews();

        Schema sizeSchema = item.sizeSchema;
        if (sizeSchema != null) {
            // The size field is built fresh on each bind as a decimal number input with a floor of
            // 0.01 plus the schema's length and pattern limits.
            ProductEditText sizeEditText = new ProductEditText(holder.context, null);
            sizeEditText.getBinding().textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            sizeEditText.setMaxLength(sizeSchema.getMaxLength());
            sizeEditText.setMinValue(0.01);
            sizeEditText.setPattern(sizeSchema.getPattern());
            sizeEditText.setPatternError(sizeSchema.getPatternError());

            sizeEditText.applySchema(sizeSchema);
            sizeEditText.setText(sizeSchema.getValueString());

            sizeEditText.setText(sizeSchema.getValueString());
            // A blank value error is passed as null rather than as an empty string, and the same
            // text is used for both the upper and the lower bound.
            String valueError = sizeSchema.getValueError();
            if (valueError.length() <= 0)
                valueError = null;

            sizeEditText.setMaxValueError(valueError);
            sizeEditText.setMinValueError(valueError);

            sizeEditText.setHint(sizeSchema.getTitle());
            sizeEditText.setHelpText(sizeSchema.getHelpText());

            // Review errors are looked up by the schema's own key and shown as a tooltip; a null
            // isEnabled leaves the field's editability untouched.
            ReviewError reviewError = item.reviewErrors.get(sizeSchema.getKey());
            if (reviewError != null) {
                sizeEditText.setToolTip(reviewError.getText());
            }

            if (item.isEnabled != null) {
                sizeEditText.setEditable(item.isEnabled);
            }

            holder.attributesContainer.addView(sizeEditText);
        }

        Schema colorSchema = item.colorSchema;
        if (colorSchema != null) {

            // A non-empty enum list gives a spinner of fixed choices; an empty one gives a
            // free-text field instead.
            if (!colorSchema.getEnum().isEmpty()) {
                ProductSpinner productSpinner = new ProductSpinner(holder.context);
                productSpinner.setLabel(colorSchema.getTitle());
                ArrayList<String> enumItems = new ArrayList<>();
                enumItems.addAll(colorSchema.getEnum());
                // The options are sorted and then written back into the schema's enum, so the
                // schema and the spinner hold the same order, e.g. [Red, Blue] becomes [Blue, Red]
                // in both.
                kotlin.collections.CollectionsKt.sort(enumItems);
                colorSchema.getEnum().clear();
                colorSchema.getEnum().addAll(enumItems);
                productSpinner.setDataItemList(enumItems);

                if (item.colorSchema != null) {
                    String selectedItem = item.colorSchema.getValueString();
                    if (selectedItem != null) productSpinner.selectItem(selectedItem, true);
                }
                if (colorSchema.getItemSelected() == 0) {
                    if (item.colorSchema != null) {
                        String selectedItem = item.colorSchema.getValueString();
                        if (selectedItem != null) productSpinner.selectItem(selectedItem, true);
                    }
                }

                // As with the size field, a review error becomes a tooltip and a non-null
                // isEnabled sets whether the spinner can be used.
                ReviewError reviewError = item.reviewErrors.get(colorSchema.getKey());
                if (reviewError != null) {
                    productSpinner.setToolTip(reviewError.getText());
                }

                if (item.isEnabled != null) {
                    productSpinner.setIsEnabled(item.isEnabled);
                }

                holder.attributesContainer.addView(productSpinner);
            } else {
                // This free-text colour view is created on every bind, so its inline watcher lives
                // and goes with it and is not removed on detach; it stores the text and reports
                // the position from this bind.
                ProductEditText colourEditText = new ProductEditText(holder.context, null);
                colourEditText.applySchema(colorSchema);

                colourEditText.setText(colorSchema.getValueString());
                colourEditText.getBinding().textInputEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        colorSchema.setValueString(editable.toString());
                        if (itemListener != null) itemListener.onPositionChanged(position);
                    }
                });

                colourEditText.setHint(colorSchema.getTitle());
                colourEditText.setHelpText(colorSchema.getHelpText());

                ReviewError reviewError = item.reviewErrors.get(colorSchema.getKey());
                if (reviewError != null) {
                    colourEditText.setToolTip(reviewError.getText());
                }


                holder.attributesContainer.addView(colourEditText);
            }


        }

        holder.firstRecycler.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        holder.firstRecycler.setFocusable(true);
        holder.firstRecycler.setFocusableInTouchMode(true);
        holder.firstRecycler.setOnTouchListener(com.payu.ui.view.fragments.FocusOnTouchListener.c_3);

        holder.secondRecycler.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        holder.secondRecycler.setFocusable(true);
        holder.secondRecycler.setFocusableInTouchMode(true);
        holder.secondRecycler.setOnTouchListener(com.payu.ui.view.fragments.FocusOnTouchListener.c_3);

        // Tooltip text is reset on every nested schema, to null when there is no review error for
        // its key, so a schema whose error is gone loses its old tooltip.
        for (Schema attribute : item.colorSchemas) {
            ReviewError reviewError = item.reviewErrors.get(attribute.getKey());
            attribute.setToolTipText(reviewError != null ? reviewError.getText() : null);
        }
        for (Schema attribute : item.sizeSchemas) {
            ReviewError reviewError = item.reviewErrors.get(attribute.getKey());
            attribute.setToolTipText(reviewError != null ? reviewError.getText() : null);
        }

        SpinnerSelectionListener spinnerListener = new SpinnerSelectionListener(item, this, holder);

        // The first list gets the spinner listener and the flag false, the second no spinner
        // listener and the flag true; a null isEnabled counts as enabled for both.
        if (itemListener != null) {
            SchemaFieldAdapter schemaFieldAdapter = new SchemaFieldAdapter(itemListener, position, item.isEnabled != null ? item.isEnabled : true, false, spinnerListener, 8);
            schemaFieldAdapter.setSchemas(item.colorSchemas);
            holder.firstRecycler.setAdapter(schemaFieldAdapter);
        }

        if (itemListener != null) {
            SchemaFieldAdapter schemaFieldAdapter = new SchemaFieldAdapter(itemListener, position, item.isEnabled != null ? item.isEnabled : true, true, null, 16);
            schemaFieldAdapter.setSchemas(item.sizeSchemas);
            holder.secondRecycler.setAdapter(schemaFieldAdapter);
        }

        // A null isEnabled leaves the five fixed inputs as they were; otherwise all five follow
        // its value.
        if (item.isEnabled != null) {
            boolean editable = item.isEnabled;
            holder.skuField.setEditable(editable);
            holder.moqField.setEditable(editable);
            holder.mrpField.setEditable(editable);
            holder.eanField.setEditable(editable);
            holder.sellingPriceField.setEditable(editable);
        }

        // This runs after the general editability step so it can lock the selling price and MRP
        // even on an editable row.
        if (ch.qos.logback.core.net.ssl.f.g(item.isSelected, Boolean.TRUE)) {
            holder.sellingPriceField.setEditable(false);
            holder.mrpField.setEditable(false);
        }

        ReviewError reviewError;

        // Review errors for the fixed inputs use the same keys as their schemas.
        reviewError = item.reviewErrors.get("skuId");
        if (reviewError != null)
            holder.skuField.setToolTip(reviewError.getText());
        reviewError = item.reviewErrors.get("moq");
        if (reviewError != null)
            holder.moqField.setToolTip(reviewError.getText());
        reviewError = item.reviewErrors.get("mrp");
        if (reviewError != null)
            holder.mrpField.setToolTip(reviewError.getText());
        reviewError = item.reviewErrors.get("eanNumber");
        if (reviewError != null)
            holder.eanField.setToolTip(reviewError.getText());

        reviewError = item.reviewErrors.get("sellingPrice");
        if (reviewError != null)
            holder.sellingPriceField.setToolTip(reviewError.getText());

    }

    @Override
    public void onViewAttachedToWindow(@NotNull VariantViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // All five fixed inputs share one watcher, so an edit in any of them copies all five texts
        // back into the variant; adding it only while attached, and removing it on detach, keeps
        // one registration per field.
        holder.skuField.getBinding().textInputEditText.addTextChangedListener(holder.variantTextWatcher);
        holder.moqField.getBinding().textInputEditText.addTextChangedListener(holder.variantTextWatcher);
        holder.mrpField.getBinding().textInputEditText.addTextChangedListener(holder.variantTextWatcher);
        holder.sellingPriceField.getBinding().textInputEditText.addTextChangedListener(holder.variantTextWatcher);
        holder.eanField.getBinding().textInputEditText.addTextChangedListener(holder.variantTextWatcher);
        // Only views this adapter put in the container are hooked: the size edit text gets the
        // extra-field watcher, spinners get the chip or item-click listener, depending on useChipGroup.
        for (Iterator<View> iterator = ViewGroupKt.getChildren(holder.attributesContainer).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            // The check reads variants at extraFieldWatcher.position, which the last bind set, to
            // decide whether the first child is the size field.
            ProductEditText productEditText = (ProductEditText) (view instanceof ProductEditText ? view : null);
            // The size field is always added first; a free-text colour field has its own watcher.
            if (productEditText != null && view == holder.attributesContainer.getChildAt(0) && variants.get(holder.extraFieldWatcher.position).sizeSchema != null) {
                InputFieldBinding binding = productEditText.getBinding();
                if (binding != null) {
                    TextView textView = binding.textInputEditText;
                    if (textView != null) {
                        textView.addTextChangedListener(holder.extraFieldWatcher);
                    }
                }
            }


            ProductSpinner productSpinner = (ProductSpinner) (view instanceof ProductSpinner ? view : null);
            if (productSpinner != null) {
                if (productSpinner.useChipGroup)
                    productSpinner.getChiGroup().setOnCheckedChangeListener(holder.chipCheckListener);
                else
                    productSpinner.getAutoTextView().setOnItemClickListener(holder.itemSelectedListener);
            }
        }

    }

    @Override
    public void onViewDetachedFromWindow(@NotNull VariantViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Mirrors onViewAttachedToWindow; without these removals a later reattach would register
        // each watcher again, and every keystroke would write and notify twice.
        holder.skuField.getBinding().textInputEditText.removeTextChangedListener(holder.variantTextWatcher);
        holder.moqField.getBinding().textInputEditText.removeTextChangedListener(holder.variantTextWatcher);
        holder.mrpField.getBinding().textInputEditText.removeTextChangedListener(holder.variantTextWatcher);
        holder.sellingPriceField.getBinding().textInputEditText.removeTextChangedListener(holder.variantTextWatcher);
        holder.eanField.getBinding().textInputEditText.removeTextChangedListener(holder.variantTextWatcher);

        // The extra-field watcher is removed from every edit-text child, which has no effect where
        // it was never added, and spinners lose both their chip and item-click listeners whichever
        // mode they use.
        final int childCount = holder.attributesContainer.getChildCount();
        for (int index = 0; index < childCount; index++) {

            if (holder.attributesContainer.getChildAt(index) instanceof ProductEditText) {
                ((ProductEditText) holder.attributesContainer.getChildAt(index)).getBinding().textInputEditText.removeTextChangedListener(holder.extraFieldWatcher);
            }

            if (holder.attributesContainer.getChildAt(index) instanceof ProductSpinner) {
                ProductSpinner productSpinner = (ProductSpinner) (holder.attributesContainer.getChildAt(index) instanceof ProductSpinner ? holder.attributesContainer.getChildAt(index) : null);
                if (productSpinner != null) {
                    ChipGroup chiGroup = productSpinner.getChiGroup();
                    if (chiGroup != null) {
                        chiGroup.setOnCheckedChangeListener(null);
                    }
                }

                ProductSpinner productSpinner2 = (ProductSpinner) (holder.attributesContainer.getChildAt(index) instanceof ProductSpinner ? holder.attributesContainer.getChildAt(index) : null);
                AutoCompleteTextView autoTextView = null;
                if (productSpinner2 != null) {
                    autoTextView = productSpinner2.getAutoTextView();
                }
                if (autoTextView != null) {
                    autoTextView.setOnItemClickListener(null);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }

    /**
     * Holds one card's views plus listener objects that are made once per holder and re-pointed at
     * a row through their position fields on each bind.
     */
    public final class VariantViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE = 0;

        @NotNull
        public Context context;
        @NotNull
        public final CardView cardView;
        @NotNull
        public final ProductEditText skuField;
        @NotNull
        public final ProductEditText moqField;
        @NotNull
        public final ProductEditText eanField;
        @NotNull
        public final ProductEditText mrpField;
        /**
         * Warning about the selling price and the MRP, shown or hidden by VariantTextWatcher.
         */
        @NotNull
        public final MaterialTextView labelView;
        @NotNull
        public final ProductEditText sellingPriceField;
        @NotNull
        public final MyUnderLineTextView errorView;
        @NotNull
        public final AppCompatImageView removeButton;
        @NotNull
        public final MaterialTextView titleView;
        /**
         * Overlay view that bind either shows with a click action or hides, based on the check of
         * the variant's isEnabled.
         */
        @NotNull
        public final View clearButton;

        @NotNull
        public final LinearLayout attributesContainer;

        @NotNull
        public final RecyclerView firstRecycler;

        @NotNull
        public final RecyclerView secondRecycler;

        @NotNull
        public final ExtraFieldWatcher extraFieldWatcher;
        @NotNull
        public final ItemSelectedListener itemSelectedListener;
        @NotNull
        public final androidx.camera.camera2.interop.d chipCheckListener;
        @NotNull
        public final VariantTextWatcher variantTextWatcher;


        /**
         * Shared by all five fixed inputs; bind sets its position, and attach and detach add and
         * remove it.
         */
        public final class VariantTextWatcher implements TextWatcher {
            public int position;
            @Override
            public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(@NotNull Editable editable) {
                // Every fixed field is copied, not only the one that changed, into the variant at
                // the bound position.
                CatalogState variant = variants.get(this.position);
                variant.title = skuField.getBinding().textInputEditText.getEditableText().toString();
                variant.brand = moqField.getBinding().textInputEditText.getEditableText().toString();
                variant.modelName = mrpField.getBinding().textInputEditText.getEditableText().toString();
                variant.description = sellingPriceField.getBinding().textInputEditText.getEditableText().toString();
                variant.category = eanField.getBinding().textInputEditText.getEditableText().toString();

                // Warn when the selling price cannot be compared with or exceeds the MRP
                View labelView = VariantViewHolder.this.labelView;
                CatalogState rs = variants.get(this.position);
                // While either price is empty the warning keeps its current visibility; otherwise
                // MRP 100 with price 120 shows it, MRP 120 with price 100 hides it, "12a" fails
                // parsing and shows it, and two values both starting with "." show it without
                // being compared.
                if (rs.modelName.length() > 0 && rs.description.length() > 0) {
                    if (kotlin.text.StringsKt.startsWith(rs.modelName, ".", false) && kotlin.text.StringsKt.startsWith(rs.description, ".", false)) {
                        labelView.setVisibility(View.VISIBLE);
                    } else {
                        try {
                            double mrp = Double.parseDouble(rs.modelName);
                            double sellingPrice = Double.parseDouble(rs.description);
                            if (mrp < sellingPrice) {
                                labelView.setVisibility(View.VISIBLE);
                            } else {
                                ViewUtils2.hide(labelView);
                            }

                        } catch (Exception e) {
                            labelView.setVisibility(View.VISIBLE);
                        }
                    }
                }


                // The listener is told only after the variant has been updated, so it sees the new
                // values.
                VariantItemListener variantItemListener = itemListener;
                if (variantItemListener != null) {
                    variantItemListener.onPositionChanged(this.position);
                }
            }
        }


        /**
         * Each view is taken from the binding once; the binding names differ from the field names,
         * e.g. repeatText is the repeat link and deleteIcon the remove button.
         */
        public VariantViewHolder(@NotNull SkuItemBinding binding, @NotNull Context context) {
            super(binding.getRoot());
            this.context = context;

            this.cardView = binding.skuCard;
            this.skuField = binding.skuIdInput;
            this.moqField = binding.moqInput;
            this.eanField = binding.eanInput;
            this.mrpField = binding.mrpInput;
            this.labelView = binding.sellingMrpError;
            this.sellingPriceField = binding.sellingPriceInput;
            this.errorView = binding.repeatText;
            this.removeButton = binding.deleteIcon;
            this.titleView = binding.titleText;
            this.clearButton = binding.nonEditableOverlay;

            this.attributesContainer = binding.dynamicContainer;


            this.firstRecycler = binding.propertiesList;
            this.secondRecycler = binding.dependentPropertiesList;

            // These listener objects are created once per holder and reused for every row later
            // bound to it.
            this.extraFieldWatcher = new ExtraFieldWatcher();

            this.itemSelectedListener = new ItemSelectedListener();
            this.chipCheckListener = new androidx.camera.camera2.interop.d(CatalogVariantAdapter.this, 8);
            this.variantTextWatcher = new VariantTextWatcher();
        }
    }


    /**
     * Writes the size field's text into the bound variant's sizeSchema, skips that write when the
     * variant has no size schema, and reports the position in either case.
     */
    public final class ExtraFieldWatcher implements TextWatcher {
        public int position;
        @Override
        public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(@NotNull Editable editable) {
            Schema sizeSchema = variants.get(this.position).sizeSchema;
            if (sizeSchema != null) {
                sizeSchema.setValueString(editable.toString());
            }

            VariantItemListener variantItemListener = itemListener;
            if (variantItemListener != null) {
                variantItemListener.onPositionChanged(this.position);
            }
        }
    }

    /**
     * The field position is the row; the onItemClick parameter with the same name is the index of
     * the chosen option, which is stored on the colour schema.
     */
    public final class ItemSelectedListener implements AdapterView.OnItemClickListener {
        public int position;
        @Override
        public void onItemClick(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
            Schema colorSchema = variants.get(this.position).colorSchema;
            if (colorSchema != null) {
                colorSchema.setItemSelected(position);
            }

            VariantItemListener variantItemListener = itemListener;
            if (variantItemListener != null) {
                variantItemListener.onPositionChanged(this.position);
            }
        }
    }


    /**
     * The repeat link: the first card's MOQ, MRP and selling price are copied into every other
     * card. SKU and EAN stay, since each variant has its own.
     */
    final void repeatFirstVariant() {
        // In this adapter it is called only from the repeat link, which appears on card 0 when
        // there are at least two variants; with a single variant the loop runs zero times.
        CatalogState first = variants.get(0);
        for (int i = 1; i < variants.size(); i++) {
            CatalogState variant = variants.get(i);
            variant.brand = first.brand;
            variant.modelName = first.modelName;
            variant.description = first.description;
        }
        // A full rebind pushes the copied values into the fields of every visible card.
        notifyDataSetChanged();
    }

    /**
     * Callbacks to the owner: onItemClicked comes from a card's delete icon, and onPositionChanged
     * follows edits and picks that change a row's values.
     */
    public interface VariantItemListener {
        void onItemClicked(final int position, @NotNull CatalogState catalogModel);

        void onMultiselectRequested(@NotNull List<ProductMultiselectBottomSheet.MultiSelectData> multiSelectEnumList, @NotNull ArrayList<String> selectedEnums, @NotNull String label, @NotNull final String key, @NotNull ProductMultiSelectView productMultiSelectView, @Nullable final Integer position);

        void onPositionChanged(final int position);
    }
}
