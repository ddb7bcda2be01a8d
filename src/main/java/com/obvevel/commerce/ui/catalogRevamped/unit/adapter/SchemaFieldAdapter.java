/*
 * Builds one row of input widgets per product schema in a RecyclerView, choosing the widget from
 * the schema. When displayable is set, only schemas marked displayable get a widget, picked by
 * widget type. Otherwise the schema's type, enum, format, widget type and key choose between
 * dropdowns, text fields, multi-select and chip inputs, date pickers and measure-with-unit views.
 * Each bind makes a fresh SchemaInputHolder that carries text and selection callbacks to
 * changeListener with the adapter's mode. Binding rewrites enums, value arrays and patterns on the
 * Schema objects themselves, so those objects are state shared with the caller.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.camera.camera2.internal.compat.p;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.VariantPropertiesItemBinding;
import com.obvevel.commerce.ui.catalog.ItemClickHandler;
import com.obvevel.commerce.utils.UiResourcesKt;
import com.obvevel.commerce.view.ChipInputView;
import com.obvevel.commerce.view.MeasureUomView;
import com.obvevel.commerce.view.MyChipView;
import com.obvevel.commerce.view.MyDate;
import com.obvevel.commerce.view.listener.ViewActionListener;
import com.obvevel.commerce.view.selection.ProductEditText;
import com.obvevel.commerce.view.selection.ProductMultiSelectView;
import com.obvevel.commerce.view.selection.ProductSpinner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SchemaFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the adapter's own list, whose contents setSchemas replaces; the Schema objects
     * inside belong to the caller and are altered by binding.
     */
    @NotNull
    public final ArrayList<Schema> schemas;
    @NotNull
    public final CatalogVariantAdapter.VariantItemListener changeListener;
    /**
     * Optional, and handed only to dropdowns as their data-modified listener; it is null when bit
     * 16 of defaultsMask is set.
     */
    @Nullable
    public final ViewActionListener modifiedListener;
    /**
     * Switches editing for text fields, dropdowns, chip inputs and date pickers; chip groups,
     * multi-select and measure views do not receive it.
     */
    public final boolean enabled;

    /**
     * Handed to each SchemaInputHolder, to the multi-select callback and to the date picker
     * callback.
     */
    public final int mode;
    /**
     * True selects the widget-type path in onBindViewHolder, and false selects the schema-type
     * path.
     */
    public final boolean displayable;

    /**
     * Holds the parent's context, used to build every widget, and the LinearLayout root that each
     * bind fills.
     */
    public final class SchemaViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public Context context;

        @NotNull
        public final LinearLayout container;

        public SchemaViewHolder(@NotNull VariantPropertiesItemBinding binding, @NotNull Context viewContext) {
            super(binding.root);
            this.context = viewContext;
            this.container = binding.root;
        }
    }

    /**
     * Set bits in defaultsMask replace an argument with its default: 4 gives enabled = true, 8
     * gives displayable = false, 16 gives no modified listener. For example, defaultsMask = 20
     * forces enabled and a null listener but keeps displayable.
     */
    public SchemaFieldAdapter(CatalogVariantAdapter.VariantItemListener changeListener, int mode, boolean enabled, boolean displayable, ViewActionListener modifiedListener, int defaultsMask) {
        // Bits of defaultsMask select default values for the optional arguments
        enabled = (defaultsMask & 4) != 0 ? true : enabled;
        displayable = (defaultsMask & 8) != 0 ? false : displayable;
        modifiedListener = (defaultsMask & 16) != 0 ? null : modifiedListener;
        this.changeListener = changeListener;
        this.mode = mode;
        this.enabled = enabled;
        this.displayable = displayable;
        this.modifiedListener = modifiedListener;
        // Starts empty, so no rows show until setSchemas is called.
        this.schemas = new ArrayList<>();
    }

    /**
     * Adds one text field whose rules, hint, text and tooltip come from the schema, with typing
     * reported through the holder's text watcher.
     */
    public final void addTextField(Schema schema, SchemaInputHolder schemaInputHolder, SchemaViewHolder schemaViewHolder) {
        ProductEditText productEditText = new ProductEditText(schemaViewHolder.context, null);
        // For shippingWeight and sizeInches, when the f.g check passes, input type 8194 is set
        // before applySchema runs.
        if (ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "shippingWeight") || ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "sizeInches")) {
            productEditText.setInputType(8194);
        }
        productEditText.applySchema(schema);
        productEditText.setHint(schema.getDisplayTitle());
        productEditText.setText(schema.getValueString());
        productEditText.setToolTip(schema.getToolTipText());
        schemaViewHolder.container.addView(productEditText);
        productEditText.setEditable(this.enabled);
        // The watcher is attached last, so the initial setText above does not trigger it.
        productEditText.getBinding().textInputEditText.addTextChangedListener(schemaInputHolder.textWatcher);
    }

    /**
     * Adds a dropdown for an enum schema and rewrites the schema's enum to the exact option list
     * shown, so later binds start from those options.
     */
    public final void addDropdownField(Schema schema, SchemaInputHolder schemaInputHolder, SchemaViewHolder schemaViewHolder) {
        ProductSpinner productSpinner = new ProductSpinner(schemaViewHolder.context);
        productSpinner.setLabel(schema.getDisplayTitle());
        productSpinner.schemaKey = schema.getKey();
        productSpinner.setHelpText(schema.getHelpText());
        ArrayList options = new ArrayList();
        // For taxPercentage, each option becomes a percent label and the list is sorted
        // numerically with ByPercentComparator; a single option is left unsorted.
        if (ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "taxPercentage")) {
            List<String> anEnum = schema.getEnum();
            ArrayList percentLabels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(anEnum, 10));
            for (String label : anEnum) {
                // Fractions such as 0.18 are shown as percentages like 18%
                if (!kotlin.text.StringsKt.contains(label, '%', false)) {
                    // For example, 0.125 times 100 is 12.5, and the int cast truncates it to 12,
                    // giving 12%. Labels already holding a percent sign are kept as they are, and
                    // a non-numeric label without one throws NumberFormatException.
                    label = ((int) (Double.parseDouble(label) * 100)) + "%";
                }
                percentLabels.add(label);
            }
            options.addAll(kotlin.collections.CollectionsKt.toList(percentLabels));
            if (options.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(options, new ByPercentComparator<>());
            }
        } else {
            options.addAll(kotlin.collections.CollectionsKt.toList(schema.getEnum()));
        }
        // Because the enum now holds labels like 18%, a second bind of the same schema finds the
        // percent sign, keeps them unchanged and sorts again.
        schema.getEnum().clear();
        schema.getEnum().addAll(options);
        productSpinner.setDataItemList(options);
        productSpinner.setDataModifiedListener(this.modifiedListener);
        String storedValue = null;
        // The default is selected first and a non-empty stored value second, so the stored value,
        // when present, is the selection applied last.
        Object defaultValue = schema.getDefault();
        String defaultText = defaultValue instanceof String ? (String) defaultValue : null;
        if (defaultText != null) {
            productSpinner.selectItem(defaultText, true);
        }
        String valueString = schema.getValueString();
        if (!(valueString.length() == 0)) {
            storedValue = valueString;
        }
        if (storedValue != null) {
            productSpinner.selectItem(storedValue, true);
        }
        productSpinner.setToolTip(schema.getToolTipText());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        float marginDp = 10;
        layoutParams.setMargins(0, (int) p.a(SolvApplication.Companion, 1, marginDp), 0, (int) p.a(SolvApplication.Companion, 1, marginDp));
        // Chip-group spinners report through the holder's callback dispatcher. List spinners chain
        // their existing item click listener ahead of the holder's ItemClickHandler, so the
        // spinner's own handling still runs first.
        if (productSpinner.useChipGroup) {
            productSpinner.getChiGroup().setOnCheckedChangeListener(schemaInputHolder.callbackDispatcher);
        } else {
            AutoCompleteTextView autoTextView = productSpinner.getAutoTextView();
            AdapterView.OnItemClickListener onItemClickListener = autoTextView.getOnItemClickListener();
            ItemClickHandler itemClickHandler = schemaInputHolder.itemClickHandler;
            autoTextView.setOnItemClickListener(new ChainedItemClickListener(onItemClickListener, itemClickHandler));
        }
        productSpinner.setIsEnabled(this.enabled);
        schemaViewHolder.container.addView(productSpinner, layoutParams);
    }

    /**
     * Copies the given schemas into the adapter's list and redraws every row; the argument list is
     * not kept, but the Schema objects in it are.
     */
    public final void setSchemas(@NotNull ArrayList<Schema> schemas2) {
        this.schemas.clear();
        this.schemas.addAll(schemas2);
        notifyDataSetChanged();
    }

    /**
     * Clears the row, then builds widgets for the schema at position. Each bind makes a new
     * SchemaInputHolder, and the listeners of the previous bind leave with the removed views.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SchemaViewHolder schemaViewHolder = (SchemaViewHolder) holder;
        // A recycled holder still holds the field views of its last bind.
        schemaViewHolder.container.removeAllViews();
        Schema schema = this.schemas.get(position);
        SchemaInputHolder schemaInputHolder = new SchemaInputHolder(schema, this.changeListener, this.mode);
        // A schema not marked displayable leaves the row empty. The spinner widget type gives a
        // dropdown, chipGroup gives chips, and any other type gives a text field.
        if (this.displayable) {
            if (schema.getDisplayable()) {
                String widgetType = schema.getWidgetType();
                if (ch.qos.logback.core.net.ssl.f.g(widgetType, "spinner")) {
                    addDropdownField(schema, schemaInputHolder, schemaViewHolder);
                } else if (ch.qos.logback.core.net.ssl.f.g(widgetType, "chipGroup")) {
                    // The chip view gets a blank label and the enum as chips, and no input holder
                    // callback is wired to it.
                    MyChipView myChipView = new MyChipView(schemaViewHolder.context, null);
                    myChipView.setLabel("");
                    myChipView.setChips(schema.getEnum());
                    schemaViewHolder.container.addView(myChipView);
                } else {
                    addTextField(schema, schemaInputHolder, schemaViewHolder);
                }
            }
        } else {
            // The schema type picks the widget, and types other than number, array, string and
            // integer leave the row empty.
            String type = schema.getType();
            switch (type) {
                case "number":
                    // A number schema with enum values becomes a dropdown; without them it becomes
                    // a text field with input type 8194.
                    if (!schema.getEnum().isEmpty()) {
                        addDropdownField(schema, schemaInputHolder, schemaViewHolder);
                    } else {
                        ProductEditText productEditText = new ProductEditText(schemaViewHolder.context, null);
                        productEditText.setHint(schema.getDisplayTitle());
                        // For productWeight, when the f.g check passes, the shared schema gets a
                        // 7-character limit and a pattern of up to four digits with an optional
                        // one- or two-digit fraction. For example, 1234.56 matches and 12345 does
                        // not. Both are set before applySchema reads them.
                        if (ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "productWeight")) {
                            schema.setMaxLength(7);
                            schema.setPattern("^\\d{1,4}(\\.\\d{1,2})?$");
                        }
                        productEditText.applySchema(schema);
                        // Here the input type is set after applySchema, unlike in addTextField.
                        productEditText.setInputType(8194);
                        productEditText.setText(schema.getValueString());
                        productEditText.setToolTip(schema.getToolTipText());
                        schemaViewHolder.container.addView(productEditText);
                        productEditText.setEditable(this.enabled);
                        productEditText.getBinding().textInputEditText.addTextChangedListener(schemaInputHolder.textWatcher);
                    }
                    break;
                case "array":
                    // For multiSelectSpinner, the schema's enum is replaced by its items' enum.
                    // valueArray is cleared and then refilled from the stored string, so repeated
                    // binds do not duplicate entries.
                    if (ch.qos.logback.core.net.ssl.f.g(schema.getWidgetType(), "multiSelectSpinner")) {
                        ProductMultiSelectView productMultiSelectView = new ProductMultiSelectView(schemaViewHolder.context);
                        productMultiSelectView.setLabel(schema.getDisplayTitle());
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.addAll(kotlin.collections.CollectionsKt.toList(schema.getItems().getEnum()));
                        schema.getEnum().clear();
                        schema.getEnum().addAll(arrayList);
                        productMultiSelectView.setListData(arrayList);
                        schema.getValueArray().clear();
                        String inputtedValue = schema.getValueString();
                        if (inputtedValue.length() == 0) {
                            inputtedValue = null;
                        }
                        if (inputtedValue != null) {
                            // Stored value may be a bracketed, comma separated list
                            if (kotlin.text.StringsKt.contains(inputtedValue, "[", false) && kotlin.text.StringsKt.contains(inputtedValue, "]", false)) {
                                // The brackets only need to appear somewhere in the text, and the
                                // first and last characters are cut either way. For example, [Red,
                                // Blue] becomes Red, Blue, and the split gives Red and a part with
                                // a leading space that is trimmed before it is added.
                                inputtedValue = inputtedValue.substring(1, inputtedValue.length() - 1);
                            }
                            for (String part : (List<String>) kotlin.text.StringsKt.split(inputtedValue, new String[]{","}, false, 0)) {
                                // Parts are added only when h.a gives a value above zero, and the
                                // view's text is set to the unbracketed string, not to the trimmed
                                // list.
                                if (android.support.v4.media.session.h.a(part) > 0) {
                                    schema.getValueArray().add(kotlin.text.StringsKt.trim((CharSequence) part).toString());
                                }
                            }
                            productMultiSelectView.setTextData(inputtedValue);
                        }
                        ArrayList<String> valueArray = schema.getValueArray();
                        // An empty valueArray becomes null, so setMultiSelectedData is skipped.
                        if (!(!valueArray.isEmpty())) {
                            valueArray = null;
                        }
                        if (valueArray != null) {
                            productMultiSelectView.setMultiSelectedData(valueArray);
                        }
                        productMultiSelectView.setToolTip(schema.getToolTipText());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        float marginDp = 10;
                        layoutParams.setMargins(0, (int) p.a(SolvApplication.Companion, 1, marginDp), 0, (int) p.a(SolvApplication.Companion, 1, marginDp));
                        // Selections reach MultiSelectListener, which forwards them to the
                        // holder's listener with this schema's key, this view and the mode.
                        productMultiSelectView.setOnMultiSelectClickListener(new MultiSelectListener(schemaInputHolder, schema, productMultiSelectView, this));
                        schemaViewHolder.container.addView(productMultiSelectView, layoutParams);
                    } else {
                        // Any other array widget becomes a ChipInputView bound to the schema, with
                        // left, top, right and bottom margins of dpToPx(16), dpToPx(28),
                        // dpToPx(16) and dpToPx(10).
                        ChipInputView chipInputView = new ChipInputView(schemaViewHolder.context);
                        chipInputView.setLabel(schema.getDisplayTitle());
                        chipInputView.setSchema(schema);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams2.setMargins(UiResourcesKt.dpToPx(16), UiResourcesKt.dpToPx(28), UiResourcesKt.dpToPx(16), UiResourcesKt.dpToPx(10));
                        chipInputView.setIsEnabled(this.enabled);
                        schemaViewHolder.container.addView(chipInputView, layoutParams2);
                    }
                    break;
                case "string":
                    // A string schema with enum values becomes a dropdown, except
                    // productDimensionUOM and lengthUOM, which get no widget and leave the row
                    // empty.
                    if (!schema.getEnum().isEmpty()) {
                        if (!ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "productDimensionUOM") && !ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "lengthUOM")) {
                            addDropdownField(schema, schemaInputHolder, schemaViewHolder);
                        }
                    } else if (ch.qos.logback.core.net.ssl.f.g(schema.getFormat(), "date-time")) {
                        MyDate myDate = new MyDate(schemaViewHolder.context, null);
                        myDate.setHint(schema.getDisplayTitle());
                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
                        float marginDp = 10;
                        layoutParams3.setMargins((int) p.a(SolvApplication.Companion, 1, marginDp), 0, (int) p.a(SolvApplication.Companion, 1, marginDp), 0);
                        myDate.setServerDateFormat(schema.getValueString());
                        myDate.setIsEnabled(this.enabled);
                        // The picker's buttons set or clear the date first; then it is stored and
                        // the row reported.
                        myDate.setDialogClickListener((dialogInterface, which) -> {
                            MyDate.onDialogClick(myDate, dialogInterface, which);
                            schema.setValueString(myDate.getServerDateFormat());
                            this.changeListener.onPositionChanged(this.mode);
                        });
                        schemaViewHolder.container.addView(myDate, layoutParams3);
                    } else if (ch.qos.logback.core.net.ssl.f.g(schema.getWidgetType(), "measureWithUOM")) {
                        MeasureUomView measureUomView = new MeasureUomView(schemaViewHolder.context);
                        measureUomView.setHint(schema.getDisplayTitle());
                        measureUomView.setPattern(schema.getClientPattern());
                        measureUomView.setPatternError(schema.getClientPatternError());
                        // The unit choices live in the schema named by additionalWidget
                        Schema unitSchema = null;
                        // The first schema that passes the f.g check against additionalWidget
                        // supplies the items; with no match, setItemsAndBind is not called.
                        Iterator<Schema> it2 = this.schemas.iterator();
                        while (it2.hasNext()) {
                            Schema next = it2.next();
                            if (ch.qos.logback.core.net.ssl.f.g(next.getKey(), schema.getAdditionalWidget())) {
                                unitSchema = next;
                                break;
                            }
                        }
                        if (unitSchema != null) {
                            measureUomView.setItemsAndBind(unitSchema.getEnum());
                        }
                        measureUomView.setSelectedValuesToView(schema.getValueString());
                        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
                        // The listener receives this row's position and writes edits back to this
                        // schema and to the unit schema.
                        measureUomView.setDataModifiedListener(new MeasureValueListener(schema, measureUomView, this, position));
                        String toolTipText = schema.getToolTipText();
                        // With no tooltip of its own, the field borrows the unit schema's tooltip,
                        // found by the same search, and otherwise uses an empty string.
                        if (toolTipText == null) {
                            Schema tipSchema = null;
                            Iterator<Schema> it3 = this.schemas.iterator();
                            while (it3.hasNext()) {
                                Schema next2 = it3.next();
                                if (ch.qos.logback.core.net.ssl.f.g(next2.getKey(), schema.getAdditionalWidget())) {
                                    tipSchema = next2;
                                    break;
                                }
                            }
                            if (tipSchema != null) {
                                toolTipText = tipSchema.getToolTipText();
                            } else {
                                toolTipText = null;
                            }
                            toolTipText = toolTipText != null ? toolTipText : "";
                        }
                        measureUomView.setToolTip(toolTipText);
                        schemaViewHolder.container.addView(measureUomView, layoutParams4);
                    } else {
                        addTextField(schema, schemaInputHolder, schemaViewHolder);
                    }
                    break;
                case "integer":
                    // An integer schema always gets a text field with input type 2, set after
                    // applySchema, with the same watcher wiring as the other text fields.
                    ProductEditText productEditText3 = new ProductEditText(schemaViewHolder.context, null);
                    productEditText3.setHint(schema.getDisplayTitle());
                    productEditText3.applySchema(schema);
                    productEditText3.setInputType(2);
                    productEditText3.setText(schema.getValueString());
                    productEditText3.setToolTip(schema.getToolTipText());
                    schemaViewHolder.container.addView(productEditText3);
                    productEditText3.setEditable(this.enabled);
                    productEditText3.getBinding().textInputEditText.addTextChangedListener(schemaInputHolder.textWatcher);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the parent's context, and every widget built in onBindViewHolder is
        // created with it.
        VariantPropertiesItemBinding inflate = VariantPropertiesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        Context context = parent.getContext();
        return new SchemaViewHolder(inflate, context);
    }

    @Override
    public final int getItemCount() {
        return this.schemas.size();
    }
}
