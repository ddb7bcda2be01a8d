/*
 * Renders a list of product property schemas as form fields and writes edits back into the Schema
 * objects themselves. setSchemas replaces the adapter's own list and redraws. onBindViewHolder
 * reads that list, and measure fields also search it for a companion schema named by
 * additionalWidget to get unit options and a fallback tooltip. Text, number and spinner fields
 * report through a SchemaInputWatcher built on each bind, while date and measure fields store
 * their own value and call the item event listener directly.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.VariantPropertiesItemBinding;
import com.obvevel.commerce.utils.UiResourcesKt;
import com.obvevel.commerce.view.ChipInputView;
import com.obvevel.commerce.view.MeasureUomView;
import com.obvevel.commerce.view.MyDate;
import com.obvevel.commerce.view.selection.ProductEditText;
import com.obvevel.commerce.view.selection.ProductDropDownSpinner;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * Builds one input view per schema, picked by type, and for strings by enum, format and widget
 * type. Views are made in code and put in the holder's container, emptied on each bind. enabled
 * sets editability, and mode goes to the watchers.
 */
public final class SchemaAdapter extends RecyclerView.Adapter {
    /**
     * Passed to the editable or enabled setter of the text, number, array, spinner and date
     * fields.
     */
    public final boolean enabled;
    @NotNull
    public final CatalogSkuAdapter.ItemEventListener listener;
    /**
     * Passed to the watchers, and to the listener after a date edit; measure edits report the row
     * position instead.
     */
    public final int mode;
    /**
     * Filled only through setSchemas, which copies entries into this list, so later changes to the
     * caller's list do not affect the rows; the entries are still the caller's Schema objects,
     * which edits change.
     */
    @NotNull
    public final ArrayList<Schema> schemas;

    public SchemaAdapter(@NotNull CatalogSkuAdapter.ItemEventListener itemEventListener, int i, boolean z) {
        this.listener = itemEventListener;
        this.mode = i;
        this.enabled = z;
        this.schemas = new ArrayList<>();
    }

    /**
     * The list is cleared before the copy, so the argument must be a different list from schemas;
     * notifyDataSetChanged then rebinds every row.
     */
    public final void setSchemas(@NotNull ArrayList<Schema> list) {
        this.schemas.clear();
        this.schemas.addAll(list);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.schemas.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SchemaViewHolder schemaViewHolder = (SchemaViewHolder) viewHolder;
        // A recycled holder still holds the field views of its last bind.
        schemaViewHolder.container.removeAllViews();
        Schema schema = this.schemas.get(i);
        // A new watcher on each bind ties this row's schema to the listener; only the text, number
        // and spinner fields attach it.
        SchemaInputWatcher schemaInputWatcher = new SchemaInputWatcher(schema, this.listener, this.mode);
        String type = schema.getType();
        // Switching on a String throws NullPointerException if getType returns null; each case
        // builds one field and adds it to the emptied container.
        switch (type) {
            case "number": {
                ProductEditText productEditText = new ProductEditText(schemaViewHolder.context, null);
                productEditText.setHint(schema.getDisplayTitle());
                productEditText.applySchema(schema);
                // 8194 is the number class with the decimal flag, so fractional values can be
                // typed.
                productEditText.setInputType(8194);
                productEditText.setText(schema.getValueString());
                schemaViewHolder.container.addView(productEditText);
                productEditText.setEditable(this.enabled);
                EditText editText = productEditText.getBinding().textInputEditText;
                // Text changes reach the listener through the watcher's textWatcher.
                editText.addTextChangedListener(schemaInputWatcher.textWatcher);
                break;
            }
            case "array": {
                Context context = schemaViewHolder.context;
                ChipInputView arraySchemaView = new ChipInputView(context);
                arraySchemaView.setLabel(schema.getDisplayTitle());
                arraySchemaView.setSchema(schema);
                // Full parent width and content height, with margins of 16, 28, 16 and 10 dp on
                // the left, top, right and bottom.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.setMargins(UiResourcesKt.dpToPx(16), UiResourcesKt.dpToPx(28), UiResourcesKt.dpToPx(16), UiResourcesKt.dpToPx(10));
                arraySchemaView.setIsEnabled(this.enabled);
                schemaViewHolder.container.addView(arraySchemaView, layoutParams);
                break;
            }
            case "string": {
                // Enum strings become dropdowns, except for the two unit keys below, which add no
                // view and leave the row empty.
                if (!schema.getEnum().isEmpty()) {
                    if (!ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "productDimensionUOM") && !ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "lengthUOM")) {
                        ProductDropDownSpinner dropDownSpinner = new ProductDropDownSpinner(schemaViewHolder.context);
                        dropDownSpinner.setLabel(schema.getDisplayTitle());
                        ArrayList arrayList = new ArrayList();
                        // The enum is copied, then cleared and refilled from the copy, so it keeps
                        // the same entries; the placeholder goes only into the local list, so [S,
                        // M] is shown as [--Select--, S, M] with display indices one higher.
                        arrayList.addAll(kotlin.collections.CollectionsKt.toList(schema.getEnum()));
                        schema.getEnum().clear();
                        schema.getEnum().addAll(arrayList);
                        arrayList.add(0, "--Select--");
                        dropDownSpinner.setDataItemList(arrayList);
                        Object obj = schema.getDefault();
                        String str = obj instanceof String ? (String) obj : null;
                        if (str != null) {
                            // A string default is preselected by its index in the list that
                            // includes the placeholder, e.g. default M in [--Select--, S, M] gives
                            // 2; a default missing from the list is skipped.
                            Integer num = Integer.valueOf(arrayList.indexOf(str));
                            if (num.intValue() < 0) {
                                num = null;
                            }
                            if (num != null) {
                                dropDownSpinner.setSelectedIndex(num.intValue());
                            }
                        }
                        String valueString = schema.getValueString();
                        // A non-empty stored value is applied after the default; an empty string
                        // means there is no stored value.
                        if (valueString.length() == 0) {
                            valueString = null;
                        }
                        if (valueString != null) {
                            dropDownSpinner.setSelected(valueString);
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        SolvApplication.Companion companion = SolvApplication.Companion;
                        int dimensionToPixels = (int) androidx.camera.camera2.internal.compat.p.a(companion, 1, 10.0f);
                        layoutParams.setMargins(0, dimensionToPixels, 0, (int) androidx.camera.camera2.internal.compat.p.a(companion, 1, 10.0f));
                        Spinner spinner = dropDownSpinner.getSpinner();
                        spinner.setOnItemSelectedListener(schemaInputWatcher.itemSelectedListener);
                        dropDownSpinner.setIsEnabled(this.enabled);
                        schemaViewHolder.container.addView(dropDownSpinner, layoutParams);
                    }
                } else if (ch.qos.logback.core.net.ssl.f.g(schema.getFormat(), "date-time")) {
                    Context context = schemaViewHolder.context;
                    MyDate myDate = new MyDate(context, null);
                    myDate.setHint(schema.getDisplayTitle());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    SolvApplication.Companion companion = SolvApplication.Companion;
                    int dimensionToPixels = (int) androidx.camera.camera2.internal.compat.p.a(companion, 1, 10.0f);
                    // For dates the margin is on the left and right instead, with top and bottom
                    // at zero.
                    layoutParams.setMargins(dimensionToPixels, 0, (int) androidx.camera.camera2.internal.compat.p.a(companion, 1, 10.0f), 0);
                    // The stored value string is given to the picker as its server-format date.
                    myDate.setServerDateFormat(schema.getValueString());
                    myDate.setIsEnabled(this.enabled);
                    // The picker's buttons set or clear the date first; then it is stored and
                    // reported, as a spinner's selection is.
                    myDate.setDialogClickListener((dialogInterface, which) -> {
                        MyDate.onDialogClick(myDate, dialogInterface, which);
                        schema.setValueString(myDate.getServerDateFormat());
                        this.listener.onItemEdited(this.mode);
                    });
                    schemaViewHolder.container.addView(myDate, layoutParams);
                } else if (ch.qos.logback.core.net.ssl.f.g(schema.getWidgetType(), "measureWithUOM")) {
                    Context context = schemaViewHolder.context;
                    MeasureUomView measureUomView = new MeasureUomView(context);
                    measureUomView.setHint(schema.getDisplayTitle());
                    measureUomView.setPattern(schema.getClientPattern());
                    measureUomView.setPatternError(schema.getClientPatternError());
                    // Look up the schema that holds the unit options for this measure
                    Iterator<Schema> it = this.schemas.iterator();
                    Object next;
                    while (true) {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                        if (ch.qos.logback.core.net.ssl.f.g(((Schema) next).getKey(), schema.getAdditionalWidget())) {
                            break;
                        }
                    }
                    // Null when no schema's key matches additionalWidget, in which case the
                    // measure view gets no unit items.
                    Schema additionalSchema = (Schema) next;
                    if (additionalSchema != null) {
                        measureUomView.setItemsAndBind(additionalSchema.getEnum());
                    }
                    measureUomView.setSelectedValuesToView(schema.getValueString());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    // The change listener captures this row's position, which it later reports to
                    // the item event listener.
                    measureUomView.setDataModifiedListener(new SchemaChangeListener(schema, measureUomView, this, i));
                    // The tooltip is this schema's own text, else the companion's, else an empty
                    // string; the companion is found by a second scan of schemas.
                    String toolTipText = schema.getToolTipText();
                    if (toolTipText == null) {
                        Iterator<Schema> it2 = this.schemas.iterator();
                        Object next2;
                        while (true) {
                            if (!it2.hasNext()) {
                                next2 = null;
                                break;
                            }
                            next2 = it2.next();
                            if (ch.qos.logback.core.net.ssl.f.g(((Schema) next2).getKey(), schema.getAdditionalWidget())) {
                                break;
                            }
                        }
                        Schema schema5 = (Schema) next2;
                        toolTipText = schema5 != null ? schema5.getToolTipText() : null;
                        if (toolTipText == null) {
                            toolTipText = "";
                        }
                    }
                    measureUomView.setToolTip(toolTipText);
                    schemaViewHolder.container.addView(measureUomView, layoutParams);
                } else {
                    ProductEditText productEditText = new ProductEditText(schemaViewHolder.context, null);
                    // These two keys get decimal number input; other plain strings keep whatever
                    // input type ProductEditText sets.
                    if (ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "shippingWeight") || ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "sizeInches")) {
                        productEditText.setInputType(8194);
                    }
                    productEditText.applySchema(schema);
                    productEditText.setHint(schema.getDisplayTitle());
                    productEditText.setText(schema.getValueString());
                    schemaViewHolder.container.addView(productEditText);
                    productEditText.setEditable(this.enabled);
                    EditText editText = productEditText.getBinding().textInputEditText;
                    editText.addTextChangedListener(schemaInputWatcher.textWatcher);
                }
                break;
            }
            case "integer": {
                ProductEditText productEditText = new ProductEditText(schemaViewHolder.context, null);
                productEditText.setHint(schema.getDisplayTitle());
                productEditText.applySchema(schema);
                // Input type 2 limits the field to digits, with no decimal point.
                productEditText.setInputType(2);
                productEditText.setText(schema.getValueString());
                schemaViewHolder.container.addView(productEditText);
                productEditText.setEditable(this.enabled);
                EditText editText = productEditText.getBinding().textInputEditText;
                editText.addTextChangedListener(schemaInputWatcher.textWatcher);
                break;
            }
            // Any other type adds no view and leaves the row empty.
            default:
                break;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each holder keeps the parent's context, which binding uses to build the fields in code.
        return new SchemaViewHolder(VariantPropertiesItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup), viewGroup.getContext());
    }

    /**
     * Holds only a context and the container that receives the fields built on each bind.
     */
    public final class SchemaViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public Context context;
        @NotNull
        public final LinearLayout container;

        public SchemaViewHolder(@NotNull VariantPropertiesItemBinding variantPropertiesItemBinding, @NotNull Context context) {
            super(variantPropertiesItemBinding.root);
            this.context = context;
            this.container = variantPropertiesItemBinding.rootView;
        }
    }
}
