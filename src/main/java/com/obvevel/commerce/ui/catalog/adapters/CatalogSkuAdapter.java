/*
 * Displays one editable SKU card per CatalogState in items. Each card has five fixed inputs
 * configured from the state's schemasByKey, optional size and colour fields built on each bind,
 * and a nested SchemaAdapter list for colorSchemas. onBindViewHolder copies state into the views
 * and stamps the current position on the holder's three reusable listeners. onViewAttachedToWindow
 * registers those listeners and onViewDetachedFromWindow removes them, so typing updates items
 * only while a card is on screen. Each edit is written into the CatalogState or one of its Schema
 * objects at the stamped position and then reported through listener.onItemEdited. Attach wiring
 * walks the dynamic views the preceding bind created, so it relies on a holder being bound before
 * it is attached.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.payu.custombrowser.CatalogClickListener;
import com.payu.ui.view.fragments.AdapterRowClickListener;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.productdetail.detailNew.ReviewError;
import com.obvevel.commerce.databinding.InputFieldBinding;
import com.obvevel.commerce.databinding.SkuItemBinding;
import com.obvevel.commerce.ui.campaign.seller.adaptor.ClickActionListener;
import com.obvevel.commerce.ui.catalog.model.CatalogState;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.MyUnderLineTextView;
import com.obvevel.commerce.view.selection.ProductEditText;
import com.obvevel.commerce.view.selection.ProductDropDownSpinner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CatalogSkuAdapter extends RecyclerView.Adapter<CatalogSkuAdapter.ProductViewHolder> {
    /**
     * Receives every edit and selection callback. All call sites check for null, so with no
     * listener edits still land in items, but nothing is reported and no nested SchemaAdapter is
     * set.
     */
    @Nullable
    public ItemEventListener listener;

    /**
     * Backing list read by position everywhere. The watchers index into it with their stamped
     * position, so replacing or reordering it without a matching notify call leaves them pointing
     * at a different entry.
     */
    @NotNull
    public ArrayList<CatalogState> items = new ArrayList<CatalogState>();

    /**
     * Compared against the trimmed SKU title of each bound item, and a hit marks the SKU id field
     * with the duplicate error. This adapter only reads it.
     */
    @NotNull
    public final LinkedHashSet usedSkuIds = new LinkedHashSet();

    /**
     * Holds the card's views plus three listener objects created once per holder. Their position
     * field is rewritten on each bind instead of new listeners being made, which lets detach
     * remove exactly the instances attach added.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultValue = 0;

        @NotNull
        public Context context;

        @NotNull
        public final CardView card;

        @NotNull
        public final ProductEditText skuIdInput;
        @NotNull
        public final ProductEditText moqInput;
        @NotNull
        public final ProductEditText eanInput;
        @NotNull
        public final ProductEditText mrpInput;
        @NotNull
        public final ProductEditText sellingPriceInput;
        @NotNull
        public final MyUnderLineTextView removeButton;
        @NotNull
        public final AppCompatImageView duplicateButton;

        @NotNull
        public final MaterialTextView titleText;

        @NotNull
        public final View divider;

        @NotNull
        public final LinearLayout dynamicFieldsContainer;

        @NotNull
        public final RecyclerView recyclerView;

        @NotNull
        public final ValueTextWatcher valueWatcher;

        @NotNull
        public final SpinnerSelectionListener selectionListener;

        @NotNull
        public final FieldTextWatcher fieldWatcher;

        /**
         * Shared by all five fixed inputs. Any keystroke in one of them rewrites all five
         * CatalogState fields from the current text, so which field fired does not matter.
         */
        public final class FieldTextWatcher implements TextWatcher {
            public int position;

            @Override // android.text.TextWatcher
            public void afterTextChanged(@NotNull Editable s) {
                // Fields map as skuId to title, moq to brand, mrp to modelName, sellingPrice to
                // description and ean to category. onBindViewHolder reads them back with the same
                // pairing, so both sides must change together.
                CatalogSkuAdapter.this.items.get(this.position).title = ProductViewHolder.this.skuIdInput.getBinding().textInputEditText.getEditableText().toString();
                CatalogSkuAdapter.this.items.get(this.position).brand = ProductViewHolder.this.moqInput.getBinding().textInputEditText.getEditableText().toString();
                CatalogSkuAdapter.this.items.get(this.position).modelName = ProductViewHolder.this.mrpInput.getBinding().textInputEditText.getEditableText().toString();
                CatalogSkuAdapter.this.items.get(this.position).description = ProductViewHolder.this.sellingPriceInput.getBinding().textInputEditText.getEditableText().toString();
                CatalogSkuAdapter.this.items.get(this.position).category = ProductViewHolder.this.eanInput.getBinding().textInputEditText.getEditableText().toString();
                // Reported after all five writes, so the listener sees the whole card's current
                // values.
                ItemEventListener itemEventListener = CatalogSkuAdapter.this.listener;
                if (itemEventListener != null) {
                    itemEventListener.onItemEdited(this.position);
                }
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
            }
        }

        public ProductViewHolder(@NotNull SkuItemBinding binding, @NotNull Context parentContext) {
            super(binding.rootView);
            this.context = parentContext;
            this.card = binding.skuCard;
            ProductEditText productEditText = binding.skuIdInput;
            this.skuIdInput = productEditText;
            this.moqInput = binding.moqInput;
            this.eanInput = binding.eanInput;
            this.mrpInput = binding.mrpInput;
            this.sellingPriceInput = binding.sellingPriceInput;
            this.removeButton = binding.repeatText;
            this.duplicateButton = binding.deleteIcon;
            this.titleText = binding.titleText;
            // divider is the non-editable overlay, which bind shows over disabled items and hides
            // otherwise.
            this.divider = binding.nonEditableOverlay;
            this.dynamicFieldsContainer = binding.dynamicContainer;
            this.recyclerView = binding.propertiesList;
            // The three listeners start with position 0 and only become meaningful after
            // onBindViewHolder stamps a position.
            this.valueWatcher = new ValueTextWatcher();
            this.selectionListener = new SpinnerSelectionListener();
            this.fieldWatcher = new FieldTextWatcher();
        }
    }

    /**
     * Watches the untagged dynamic text field, which bind creates only for sizeSchema, and stores
     * the typed text as that schema's value string.
     */
    public final class ValueTextWatcher implements TextWatcher {
        public int position;

        @Override // android.text.TextWatcher
        public void afterTextChanged(@NotNull Editable s) {
            // A null sizeSchema skips the write but still reports the edit.
            Schema sizeSchema = CatalogSkuAdapter.this.items.get(this.position).sizeSchema;
            if (sizeSchema != null) {
                sizeSchema.setValueString(s.toString());
            }
            ItemEventListener itemEventListener = CatalogSkuAdapter.this.listener;
            if (itemEventListener != null) {
                itemEventListener.onItemEdited(this.position);
            }
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Attached to the colour spinner's inner AdapterView. The index includes the placeholder, so
     * index 0 means nothing chosen and index n maps to sorted enum entry n - 1.
     */
    public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        public int position;

        @Override // android.widget.AdapterView.OnItemSelectedListener
        public void onItemSelected(@Nullable AdapterView<?> adapterView, @Nullable View view, int pos, long id) {
            // Stores the spinner index itself, not the value, and bind later hands it back to
            // setSelection; picking the third row stores 2.
            Schema colorSchema = CatalogSkuAdapter.this.items.get(this.position).colorSchema;
            if (colorSchema != null) {
                colorSchema.setItemSelected(pos);
            }
            // Index 0 is the "--Select--" placeholder, so it clears the value
            if (pos == 0) {
                Schema colorSchema2 = CatalogSkuAdapter.this.items.get(this.position).colorSchema;
                if (colorSchema2 != null) {
                    colorSchema2.setValueString("");
                }
            }
            ItemEventListener itemEventListener = CatalogSkuAdapter.this.listener;
            if (itemEventListener != null) {
                itemEventListener.onItemEdited(this.position);
            }
        }

        @Override // android.widget.AdapterView.OnItemSelectedListener
        public void onNothingSelected(@Nullable AdapterView<?> adapterView) {
            ItemEventListener itemEventListener = CatalogSkuAdapter.this.listener;
            if (itemEventListener != null) {
                itemEventListener.onItemSelectionCleared(this.position);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NotNull ProductViewHolder holder, final int position) {
        // Holders are recycled, so the reused listeners get this item's position before anything
        // else. The free-text colour watcher instead captures position directly.
        holder.fieldWatcher.position = position;
        holder.valueWatcher.position = position;
        holder.selectionListener.position = position;
        final CatalogState catalogState = this.items.get(position);
        if (ch.qos.logback.core.net.ssl.f.g(catalogState.isEnabled, Boolean.FALSE)) {
            // A disabled item is covered by an overlay that takes the clicks
            holder.divider.setVisibility(View.VISIBLE);
            holder.divider.setOnClickListener(ClickActionListener.FILTER_CLICK);
        } else {
            ViewUtils2.hide(holder.divider);
        }
        // Alternates row shading: positions 0, 2 and 4 get background_grey, while 1 and 3 are set
        // back to the card's default colour, since a recycled card may still carry grey.
        if (position % 2 == 0) {
            holder.card.setBackgroundColor(ContextCompat.getColor(holder.card.getContext(), R.color.background_grey));
        } else {
            holder.card.setBackgroundColor(holder.card.getCardBackgroundColor().getDefaultColor());
        }
        // removeButton shows only on the first card, and only when there are at least two; with
        // three items, position 0 shows it and positions 1 and 2 do not.
        if (position != 0 || this.items.size() <= 1) {
            holder.removeButton.setVisibility(View.GONE);
        } else {
            holder.removeButton.setVisibility(View.VISIBLE);
        }
        // duplicateButton hides only when the list has a single card; with two or more, every card
        // shows it, including position 0.
        if (position == 0 && this.items.size() == 1) {
            holder.duplicateButton.setVisibility(View.GONE);
        } else {
            holder.duplicateButton.setVisibility(View.VISIBLE);
        }
        // Click listeners are rebuilt on each bind so they carry this position and state rather
        // than a recycled holder's old ones.
        holder.duplicateButton.setOnClickListener(new AdapterRowClickListener(this, position, catalogState, 1));
        holder.removeButton.setOnClickListener(new CatalogClickListener(this, 10));
        // A missing schema key falls back to a fresh Schema so applySchema always gets an object.
        // When the key exists, the settings below are applied to the object the map returned.
        Schema skuIdSchema = catalogState.schemasByKey.get("skuId");
        if (skuIdSchema == null) {
            skuIdSchema = new Schema();
        }
        skuIdSchema.setTitle(holder.context.getString(R.string.sku_id));
        skuIdSchema.setMandatory(true);
        holder.skuIdInput.applySchema(skuIdSchema);
        Schema moqSchema = catalogState.schemasByKey.get("moq");
        if (moqSchema == null) {
            moqSchema = new Schema();
        }
        // MOQ is forced to a mandatory integer field with a minimum of 1.0 and a fixed error
        // message, whatever the stored schema held.
        moqSchema.setType("integer");
        moqSchema.setMandatory(true);
        moqSchema.setMinimum(Double.valueOf(1.0d));
        moqSchema.setDefaultErrorMessage(holder.context.getString(R.string.moq_error_1_to_99999));
        holder.moqInput.applySchema(moqSchema);
        Schema mrpSchema = catalogState.schemasByKey.get("mrp");
        if (mrpSchema == null) {
            mrpSchema = new Schema();
        }
        mrpSchema.setType("number");
        mrpSchema.setMandatory(true);
        holder.mrpInput.applySchema(mrpSchema);
        Schema eanSchema = catalogState.schemasByKey.get("eanNumber");
        if (eanSchema == null) {
            eanSchema = new Schema();
        }
        holder.eanInput.applySchema(eanSchema);
        Schema stockSchema = catalogState.schemasByKey.get("stock");
        if (stockSchema == null) {
            stockSchema = new Schema();
        }
        stockSchema.setType("integer");
        stockSchema.setTitle(holder.context.getString(R.string.stock));
        Schema sellingPriceSchema = catalogState.schemasByKey.get("sellingPrice");
        if (sellingPriceSchema == null) {
            sellingPriceSchema = new Schema();
        }
        // Selling price is capped at 10 characters as well as being a mandatory number.
        sellingPriceSchema.setType("number");
        sellingPriceSchema.setMaxLength(10);
        sellingPriceSchema.setMandatory(true);
        holder.sellingPriceInput.applySchema(sellingPriceSchema);
        // colorName heads the card; the five setText calls below read the same fields
        // FieldTextWatcher writes.
        holder.titleText.setText(catalogState.colorName);
        holder.skuIdInput.setText(catalogState.title);
        LinkedHashSet linkedHashSet = this.usedSkuIds;
        String title = catalogState.title;
        // The title is trimmed before the lookup, so a title of " A1 " matches an entry "A1"; a
        // null title is looked up as null.
        if (kotlin.collections.CollectionsKt.contains(linkedHashSet, title != null ? kotlin.text.StringsKt.trim(title).toString() : null)) {
            ProductEditText skuIdInput = holder.skuIdInput;
            skuIdInput.errorText = holder.context.getString(R.string.duplicate_skuids_not_allowed);
            skuIdInput.showErrorState();
        }
        holder.moqInput.setText(catalogState.brand);
        holder.mrpInput.setText(catalogState.modelName);
        holder.eanInput.setText(catalogState.category);
        holder.sellingPriceInput.setText(catalogState.description);
        // Recycled holders still hold the previous item's dynamic views. These views, except the
        // free-text colour field, get their watchers in onViewAttachedToWindow, so only views that
        // exist when the holder is attached are wired.
        holder.dynamicFieldsContainer.removeAllViews();
        // The size field is added without a tag, which is what lets onViewAttachedToWindow hook
        // ValueTextWatcher to it.
        Schema sizeSchema = catalogState.sizeSchema;
        if (sizeSchema != null) {
            final ProductEditText productEditText = new ProductEditText(holder.context, null);
            productEditText.getBinding().textInputEditText.setInputType(8194);
            productEditText.applySchema(sizeSchema);
            productEditText.setText(sizeSchema.getValueString());
            String valueError = sizeSchema.getValueError();
            // An empty or missing valueError becomes null, and the same message serves as both the
            // maximum and the minimum error.
            if (valueError == null || valueError.length() <= 0) {
                valueError = null;
            }
            productEditText.setMaxValueError(valueError);
            productEditText.setMinValueError(valueError);
            productEditText.setHint(sizeSchema.getTitle());
            productEditText.setHelpText(sizeSchema.getHelpText());
            // Review errors are keyed by schema key, and a match becomes a tooltip on the field.
            ReviewError reviewError = catalogState.reviewErrors.get(sizeSchema.getKey());
            if (reviewError != null) {
                productEditText.setToolTip(reviewError.getText());
            }
            Boolean bool = catalogState.isEnabled;
            if (bool != null) {
                productEditText.setEditable(bool);
            }
            holder.dynamicFieldsContainer.addView(productEditText);
        }
        Schema colorSchema = catalogState.colorSchema;
        if (colorSchema != null) {
            // A non-empty enum gives a drop-down; an empty one falls through to a free-text field
            // below.
            if (!colorSchema.getEnum().isEmpty()) {
                ProductDropDownSpinner colorSpinner = new ProductDropDownSpinner(holder.context);
                colorSpinner.setLabel(colorSchema.getTitle());
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(colorSchema.getEnum());
                // The enum is sorted and written back into the schema, so the schema's order
                // matches the spinner rows after the placeholder. For example, [Red, Blue] becomes
                // [Blue, Red] and the spinner shows --Select--, Blue, Red.
                java.util.Collections.sort(arrayList);
                colorSchema.getEnum().clear();
                colorSchema.getEnum().addAll(arrayList);
                arrayList.add(0, "--Select--");
                colorSpinner.setDataItemList(arrayList);
                // itemSelected counts the placeholder, so it can be passed straight to
                // setSelection.
                colorSpinner.getSpinner().setSelection(colorSchema.getItemSelected());
                // Index 0 means no stored index, so the stored value string, if any, is handed to
                // setSelected instead.
                if (colorSchema.getItemSelected() == 0) {
                    Schema colorSchema2 = catalogState.colorSchema;
                    if (colorSchema2 != null) {
                        String valueString = colorSchema2.getValueString();
                        if (valueString != null) {
                            colorSpinner.setSelected(valueString);
                        }
                    }
                }
                ReviewError colorReviewError = catalogState.reviewErrors.get(colorSchema.getKey());
                if (colorReviewError != null) {
                    colorSpinner.setToolTip(colorReviewError.getText());
                }
                Boolean bool2 = catalogState.isEnabled;
                if (bool2 != null) {
                    colorSpinner.setIsEnabled(bool2);
                }
                holder.dynamicFieldsContainer.addView(colorSpinner);
            } else {
                // An empty enum gives a free-text colour field that updates colorSchema through
                // its own watcher rather than through the holder's listeners.
                ProductEditText colorEditText = new ProductEditText(holder.context, null);
                colorEditText.applySchema(colorSchema);
                colorEditText.setText(colorSchema.getValueString());
                // The tag marks this field so onViewAttachedToWindow does not also give it
                // ValueTextWatcher, which would write the colour text into sizeSchema.
                colorEditText.setTag(colorSchema);
                // This watcher goes away with the view, which removeAllViews drops on the next
                // bind. It reports the position captured at this bind.
                colorEditText.getBinding().textInputEditText.addTextChangedListener(new TextWatcher() {
                    @Override // android.text.TextWatcher
                    public void afterTextChanged(@NotNull Editable s) {
                        colorSchema.setValueString(s.toString());
                        ItemEventListener itemEventListener = CatalogSkuAdapter.this.listener;
                        if (itemEventListener != null) {
                            itemEventListener.onItemEdited(position);
                        }
                    }

                    @Override // android.text.TextWatcher
                    public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
                    }

                    @Override // android.text.TextWatcher
                    public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
                    }
                });
                colorEditText.setHint(colorSchema.getTitle());
                colorEditText.setHelpText(colorSchema.getHelpText());
                ReviewError colorReviewError = catalogState.reviewErrors.get(colorSchema.getKey());
                if (colorReviewError != null) {
                    colorEditText.setToolTip(colorReviewError.getText());
                }
                holder.dynamicFieldsContainer.addView(colorEditText);
            }
        }
        // The nested list takes focus from touches through FocusTouchListener.focusListener, which
        // requests focus on every touch event and clicks once on release.
        holder.recyclerView.setDescendantFocusability(131072);
        holder.recyclerView.setFocusable(true);
        holder.recyclerView.setFocusableInTouchMode(true);
        holder.recyclerView.setOnTouchListener(FocusTouchListener.focusListener);
        // Every colorSchemas entry has its tooltip reset, to null when there is no review error,
        // so a review error that is gone leaves no tooltip behind.
        Iterator<Schema> it = catalogState.colorSchemas.iterator();
        while (it.hasNext()) {
            Schema next = it.next();
            ReviewError reviewError4 = catalogState.reviewErrors.get(next.getKey());
            next.setToolTipText(reviewError4 != null ? reviewError4.getText() : null);
        }
        ItemEventListener itemEventListener = this.listener;
        if (itemEventListener != null) {
            // A null isEnabled counts as enabled for the nested list.
            SchemaAdapter schemaAdapter = new SchemaAdapter(itemEventListener, position, catalogState.isEnabled != null ? catalogState.isEnabled.booleanValue() : true);
            schemaAdapter.setSchemas(catalogState.colorSchemas);
            holder.recyclerView.setAdapter(schemaAdapter);
        }
        // Only an explicit isEnabled changes the five fixed inputs; null leaves each in whatever
        // state it already has.
        if (catalogState.isEnabled != null) {
            boolean enabled = catalogState.isEnabled.booleanValue();
            holder.skuIdInput.setEditable(enabled);
            holder.moqInput.setEditable(enabled);
            holder.mrpInput.setEditable(enabled);
            holder.eanInput.setEditable(enabled);
            holder.sellingPriceInput.setEditable(enabled);
        }
        // This lock runs after the isEnabled block, so when it applies, selling price and MRP stay
        // read-only even on an enabled item.
        if (ch.qos.logback.core.net.ssl.f.g(catalogState.isSelected, Boolean.TRUE)) {
            holder.sellingPriceInput.setEditable(false);
            holder.mrpInput.setEditable(false);
        }
        // Fixed inputs take tooltips from reviewErrors under the same keys used for their schemas
        // above.
        ReviewError reviewError5 = catalogState.reviewErrors.get("skuId");
        if (reviewError5 != null) {
            holder.skuIdInput.setToolTip(reviewError5.getText());
        }
        ReviewError reviewError6 = catalogState.reviewErrors.get("moq");
        if (reviewError6 != null) {
            holder.moqInput.setToolTip(reviewError6.getText());
        }
        ReviewError reviewError7 = catalogState.reviewErrors.get("mrp");
        if (reviewError7 != null) {
            holder.mrpInput.setToolTip(reviewError7.getText());
        }
        ReviewError reviewError8 = catalogState.reviewErrors.get("eanNumber");
        if (reviewError8 != null) {
            holder.eanInput.setToolTip(reviewError8.getText());
        }
        ReviewError reviewError9 = catalogState.reviewErrors.get("sellingPrice");
        if (reviewError9 != null) {
            holder.sellingPriceInput.setToolTip(reviewError9.getText());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NotNull
    public ProductViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates against parent and keeps the parent's context, which bind uses for strings and
        // for building the dynamic fields.
        final SkuItemBinding skuItemBindingInflate = SkuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ProductViewHolder(skuItemBindingInflate, parent.getContext());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewAttachedToWindow(@NotNull ProductViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Registering here rather than in bind keeps the watchers off while bind fills the fields
        // with setText, as long as the holder was detached when bound. Each attach needs a
        // matching detach, since adding the same watcher twice makes it fire twice per change.
        holder.skuIdInput.getBinding().textInputEditText.addTextChangedListener(holder.fieldWatcher);
        holder.moqInput.getBinding().textInputEditText.addTextChangedListener(holder.fieldWatcher);
        holder.mrpInput.getBinding().textInputEditText.addTextChangedListener(holder.fieldWatcher);
        holder.sellingPriceInput.getBinding().textInputEditText.addTextChangedListener(holder.fieldWatcher);
        holder.eanInput.getBinding().textInputEditText.addTextChangedListener(holder.fieldWatcher);
        // Dynamic children are either text fields (value watcher) or spinners (selection
        // listener); any other view, and the tagged free-text colour field, is skipped.
        Iterator<View> it = ViewGroupKt.getChildren(holder.dynamicFieldsContainer).iterator();
        while (it.hasNext()) {
            View next = it.next();
            ProductEditText productEditText = next instanceof ProductEditText ? (ProductEditText) next : null;
            InputFieldBinding binding = productEditText != null ? productEditText.getBinding() : null;
            TextView textView;
            // Any tag excludes a field, not only a Schema tag.
            if (binding != null && (textView = binding.textInputEditText) != null && next.getTag() == null) {
                textView.addTextChangedListener(holder.valueWatcher);
            }
            ProductDropDownSpinner dropDownSpinner = next instanceof ProductDropDownSpinner ? (ProductDropDownSpinner) next : null;
            AdapterView<?> spinner = dropDownSpinner != null ? dropDownSpinner.getSpinner() : null;
            if (spinner != null) {
                spinner.setOnItemSelectedListener(holder.selectionListener);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewDetachedFromWindow(@NotNull ProductViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.skuIdInput.getBinding().textInputEditText.removeTextChangedListener(holder.fieldWatcher);
        holder.moqInput.getBinding().textInputEditText.removeTextChangedListener(holder.fieldWatcher);
        holder.mrpInput.getBinding().textInputEditText.removeTextChangedListener(holder.fieldWatcher);
        holder.sellingPriceInput.getBinding().textInputEditText.removeTextChangedListener(holder.fieldWatcher);
        holder.eanInput.getBinding().textInputEditText.removeTextChangedListener(holder.fieldWatcher);
        int childCount = holder.dynamicFieldsContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (holder.dynamicFieldsContainer.getChildAt(i) instanceof ProductEditText) {
                ((ProductEditText) holder.dynamicFieldsContainer.getChildAt(i)).getBinding().textInputEditText.removeTextChangedListener(holder.valueWatcher);
            }
            if (holder.dynamicFieldsContainer.getChildAt(i) instanceof ProductDropDownSpinner) {
                View childAt = holder.dynamicFieldsContainer.getChildAt(i);
                ProductDropDownSpinner productSpinner2 = childAt instanceof ProductDropDownSpinner ? (ProductDropDownSpinner) childAt : null;
                AdapterView<?> spinner = productSpinner2 != null ? productSpinner2.getSpinner() : null;
                if (spinner != null) {
                    spinner.setOnItemSelectedListener(null);
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Callbacks into the hosting screen. This adapter calls onItemEdited after each write and
     * onItemSelectionCleared from the spinner, and hands the whole listener to SchemaAdapter.
     */
    public interface ItemEventListener {
        void onItemChanged(int position, @NotNull CatalogState product);

        void onItemEdited(int position);

        void onItemSelectionCleared(int position);
    }

    /** The sets screens hand their schema listener in under this name. */
    public interface SchemaValueListener extends ItemEventListener {
    }
}
