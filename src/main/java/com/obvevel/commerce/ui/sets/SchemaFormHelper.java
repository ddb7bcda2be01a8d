/*
 * Builds Android form widgets from product Schema entries, moves values between those widgets, the
 * Schema objects and JSON, and validates them. createFieldView picks a widget from a schema's
 * type, enum, format and widgetType, adds it to a LinearLayout and records it in a caller-owned
 * map from schema key to FieldView. applyProductDetailData and the apply*AttributeValue methods
 * write server values into Schema lists, and those values reach the widgets only when
 * createFieldView reads them. syncViewsToSchemas later writes widget state back into the same
 * Schema objects, and getSchemaValue and putSchemaValueJson turn them into request JSON. The
 * FieldView map and the Schema objects are the only shared state; the class keeps none of its own.
 */
package com.obvevel.commerce.ui.sets;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.camera.camera2.internal.compat.p;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.GsonBuilder;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.api.model.productdetail.detailNew.Attribute;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeX;
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData;
import com.obvevel.commerce.api.model.productdetail.detailNew.ReviewError;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.ui.catalog.fragments.add.ProductDetailsFragment;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.view.ChipInputView;
import com.obvevel.commerce.view.MeasureUomView;
import com.obvevel.commerce.view.MyDate;
import com.obvevel.commerce.view.listener.ViewActionListener;
import com.obvevel.commerce.view.selection.ProductEditText;
import com.obvevel.commerce.view.selection.ProductSpinner;
import com.obvevel.commerce.view.selection.ProductDropDownSpinner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SchemaFormHelper {

    /**
     * Shared instance, used as the receiver in calls such as INSTANCE.createFieldView; every
     * method is static and there are no instance fields.
     */
    @NotNull
    public static final SchemaFormHelper INSTANCE = new SchemaFormHelper();

    /**
     * Builds one enabled widget per schema, in list order, into llFields; a null list adds
     * nothing. Schemas are changed in place, so the caller's list sees the tax edits below.
     */
    public static void addSchemaFields(Context context, LinearLayout llFields, ViewActionListener listener, String defaultHsn, String defaultTax, List<Schema> list, HashMap<String, ProductDetailsFragment.FieldView> fieldViews) {
        if (list != null) {
            for (Schema schema : list) {
                // In the taxPercentage branch the schema gets the fixed tax list as its enum
                // before the view is made, so a "number" tax schema takes the ProductSpinner path
                // and a "string" one the dropdown path. Its value gets a '%' suffix to match those
                // labels, and its help text is cleared.
                if (f.g(schema.getKey(), "taxPercentage")) {
                    schema.setEnum(SchemaConstants.Companion.getLIST_OF_TAX_PERCENTAGES());
                    schema.setValueString(schema.appendSymbolToValueString(schema.getValueString(), '%'));
                    schema.setHelpText("");
                    INSTANCE.createFieldView(context, llFields, listener, defaultHsn, defaultTax, schema, fieldViews, true);
                } else {
                    INSTANCE.createFieldView(context, llFields, listener, defaultHsn, defaultTax, schema, fieldViews, true);
                }
            }
        }
    }

    /**
     * Stores each schema's current valueString under its key, overwriting any entry already there;
     * when two schemas share a key, the later one wins.
     */
    public static void putValueStrings(@NotNull HashMap<String, Serializable> map, @NotNull List<Schema> schemaList) {
        for (Schema schema : schemaList) {
            map.put(schema.getKey(), schema.getValueString());
        }
    }

    /**
     * Splits schemas by isMandatory into the two layouts and keeps list order within each; every
     * widget is built enabled.
     */
    public static void addMandatoryAndOptionalFields(@NotNull Context context, @NotNull LinearLayout llMandatoryFields, @NotNull LinearLayout llNonMandatoryFields, @Nullable ViewActionListener listener, @Nullable String defaultHsn, @Nullable String defaultTax, @NotNull List<Schema> finalSchema, @Nullable HashMap<String, ProductDetailsFragment.FieldView> fieldViews) {
        for (Schema schema : finalSchema) {
            if (schema.isMandatory()) {
                createEnabledFieldView(INSTANCE, context, llMandatoryFields, listener, defaultHsn, defaultTax, schema, fieldViews);
            } else {
                createEnabledFieldView(INSTANCE, context, llNonMandatoryFields, listener, defaultHsn, defaultTax, schema, fieldViews);
            }
        }
    }

    /**
     * Adds at most one widget to layout and, when fieldViews is non-null, registers it under
     * schema.getKey(), replacing any earlier entry with that key. Each branch returns right after
     * adding its view. Values already in the schema (valueString, valueArray, default) are shown
     * at build time, so they must be loaded before this call.
     */
    public static void createFieldView(Context context, LinearLayout layout, ViewActionListener listener, String defaultHsn, String defaultTax, Schema schema, HashMap<String, ProductDetailsFragment.FieldView> fieldViews, boolean isEnabled) {
        String presetValue = null;
        switch (schema.getType()) {
            case "number": {
                // A number without enum options becomes a free-text field with the same input
                // type, 8194, that the string branch gives to weight and tax keys.
                if (schema.getEnum().isEmpty()) {
                    ProductEditText productEditText = new ProductEditText(context, null);
                    productEditText.applySchema(schema);
                    productEditText.setEditable(isEnabled);
                    productEditText.setDataModifiedListener(listener);
                    productEditText.setHelpText(schema.getHelpText());
                    productEditText.setHint(schema.getDisplayTitle());
                    productEditText.setInputType(8194);
                    productEditText.setText(schema.getValueString());
                    if (fieldViews != null) {
                        fieldViews.put(schema.getKey(), new ProductDetailsFragment.FieldView(schema, productEditText));
                    }
                    // Full width and wrapped height. Left and right margins use p.a with 16, the
                    // top uses 28 and the bottom is 0; most branches repeat this, but the
                    // measureWithUOM branch does not.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16.0f), (int) p.a(SolvApplication.Companion, 1, 28.0f), (int) p.a(SolvApplication.Companion, 1, 16.0f), 0);
                    productEditText.setToolTip(schema.getToolTipText());
                    productEditText.setEditable(isEnabled);
                    layout.addView(productEditText, layoutParams);
                    return;
                }
                // A number with enum options becomes a ProductSpinner whose schemaKey lets the
                // spinner name its schema.
                ProductSpinner productSpinner = new ProductSpinner(context);
                productSpinner.setIsEnabled(isEnabled);
                productSpinner.setLabel(schema.getDisplayTitle());
                ArrayList items = new ArrayList();
                productSpinner.schemaKey = schema.getKey();
                if (f.g(schema.getKey(), "taxPercentage")) {
                    // Tax rates come as fractions and are listed as whole percentages such as "5%"
                    List<String> enumValues = schema.getEnum();
                    ArrayList percentLabels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(enumValues, 10));
                    Iterator<String> it = enumValues.iterator();
                    while (it.hasNext()) {
                        // The int cast drops any fraction of a percent. Example: "0.5" gives 0.5 *
                        // 100 = 50.0, then 50, then "50%".
                        percentLabels.add(((int) (Double.parseDouble(it.next()) * 100)) + "%");
                    }
                    items.addAll(kotlin.collections.CollectionsKt.toList(percentLabels));
                    if (items.size() > 1) {
                        // Every label built above is an integer followed by '%', so the
                        // comparator's parseInt cannot fail here. Example: 5%, 18%, 12% become
                        // 18%, 12%, 5%.
                        kotlin.collections.CollectionsKt.sortWith(items, new TaxPercentComparatorDesc());
                    }
                } else {
                    items.addAll(kotlin.collections.CollectionsKt.toList(schema.getEnum()));
                }
                productSpinner.setDataItemList(items);
                productSpinner.setError(schema.getDefaultErrorMessage());
                // The schema default is selected first and a non-empty stored value is selected
                // afterwards, so the stored value wins when both exist.
                Object defaultValue = schema.getDefault();
                String defaultString = defaultValue instanceof String ? (String) defaultValue : null;
                if (defaultString != null) {
                    productSpinner.selectItem(defaultString, true);
                }
                String valueString = schema.getValueString();
                boolean isEmpty = valueString.length() == 0;
                if (!isEmpty) {
                    presetValue = valueString;
                }
                if (presetValue != null) {
                    productSpinner.selectItem(presetValue, true);
                }
                productSpinner.setDataModifiedListener(listener);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16.0f), (int) p.a(SolvApplication.Companion, 1, 28.0f), (int) p.a(SolvApplication.Companion, 1, 16.0f), 0);
                if (fieldViews != null) {
                    fieldViews.put(schema.getKey(), new ProductDetailsFragment.FieldView(schema, productSpinner));
                }
                productSpinner.setToolTip(schema.getToolTipText());
                layout.addView(productSpinner, layoutParams);
                return;
            }
            case "string": {
                // A string with enum options becomes a dropdown, except for the two unit keys
                // below.
                if (!schema.getEnum().isEmpty()) {
                    // These keys get a FieldView that holds the parent layout instead of a widget.
                    // That gives syncViewsToSchemas an entry to update when a MeasureUomView's
                    // getAdditionalWidget names one of these keys. No view-type check in this
                    // class matches a LinearLayout, so validation and clearing skip these entries.
                    if (f.g(schema.getKey(), "productDimensionUOM") || f.g(schema.getKey(), "lengthUOM")) {
                        // Unit fields get no view of their own; only the layout is registered
                        if (fieldViews != null) {
                            fieldViews.put(schema.getKey(), new ProductDetailsFragment.FieldView(schema, layout));
                            return;
                        }
                        return;
                    }
                    ProductDropDownSpinner dropDownSpinner = new ProductDropDownSpinner(context);
                    dropDownSpinner.setIsEnabled(isEnabled);
                    dropDownSpinner.setLabel(schema.getDisplayTitle());
                    dropDownSpinner.setHelpText(schema.getHelpText());
                    ArrayList options = new ArrayList();
                    options.addAll(kotlin.collections.CollectionsKt.toList(schema.getEnum()));
                    // The default string sort is lexical, so "10" comes before "9"; ageGroup keeps
                    // the schema's own order.
                    if (!f.g(schema.getKey(), "ageGroup")) {
                        kotlin.collections.CollectionsKt.sort(options);
                    }
                    // The lexical sort is then replaced by numeric ascending order for tax labels.
                    // TaxPercentComparatorAsc throws NumberFormatException if any option is not an
                    // integer before '%'.
                    if (f.g(schema.getKey(), "taxPercentage") && options.size() > 1) {
                        kotlin.collections.CollectionsKt.sortWith(options, new TaxPercentComparatorAsc());
                    }
                    // The placeholder takes index 0 and shifts every real option up by one.
                    // isFormValid and validateFieldViews treat position 0 as no choice.
                    options.add(0, "--Select--");
                    dropDownSpinner.setDataItemList(options);
                    dropDownSpinner.setError(schema.getDefaultErrorMessage());
                    Object defaultValue = schema.getDefault();
                    String defaultString = defaultValue instanceof String ? (String) defaultValue : null;
                    if (defaultString != null) {
                        // indexOf runs after the placeholder is inserted, so the index already
                        // counts it. Example: options "A","B" and default "B" give index 2. A
                        // default that is not among the options gives -1 and is ignored.
                        Integer defaultIndex = Integer.valueOf(options.indexOf(defaultString));
                        if (!(defaultIndex.intValue() >= 0)) {
                            defaultIndex = null;
                        }
                        if (defaultIndex != null) {
                            dropDownSpinner.setSelectedIndex(defaultIndex.intValue());
                        }
                    }
                    String valueString = schema.getValueString();
                    if (!(valueString.length() == 0)) {
                        presetValue = valueString;
                    }
                    // A non-empty stored value is applied after the default and overrides it.
                    if (presetValue != null) {
                        dropDownSpinner.setSelected(presetValue);
                    }
                    dropDownSpinner.setDataModifiedListener(listener);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16.0f), (int) p.a(SolvApplication.Companion, 1, 28.0f), (int) p.a(SolvApplication.Companion, 1, 16.0f), 0);
                    if (fieldViews != null) {
                        fieldViews.put(schema.getKey(), new ProductDetailsFragment.FieldView(schema, dropDownSpinner));
                    }
                    dropDownSpinner.setToolTip(schema.getToolTipText());
                    layout.addView(dropDownSpinner, layoutParams);
                    return;
                }
                // Text without a date-time format gets either a measure-with-unit widget or a
                // plain text field.
                if (!f.g(schema.getFormat(), "date-time")) {
                    // This widget gets full-width params with no margins. Its value and unit come
                    // from valueString through setSelectedValuesToView, and its pattern and
                    // pattern error come from the client-side schema fields.
                    if (f.g(schema.getWidgetType(), "measureWithUOM")) {
                        MeasureUomView measureUomView = new MeasureUomView(context);
                        measureUomView.setHint(schema.getDisplayTitle());
                        measureUomView.setPattern(schema.getClientPattern());
                        measureUomView.setPatternError(schema.getClientPatternError());
                        measureUomView.setDataModifiedListener(listener);
                        if (fieldViews != null) {
                            fieldViews.put(schema.getKey(), new ProductDetailsFragment.FieldView(schema, measureUomView));
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        measureUomView.setSelectedValuesToView(schema.getValueString());
                        layout.addView(measureUomView, layoutParams);
                        return;
                    }
                    // Plain text field. The key-specific rules below are applied around
                    // applySchema in the order shown.
                    ProductEditText productEditText = new ProductEditText(context, null);
                    productEditText.setDataModifiedListener(listener);
                    productEditText.setHelpText(schema.getHelpText());
                    // A free-text tax field gets bounds of 0 to 99 and the tax_value_allowed
                    // message.
                    if (f.g(schema.getKey(), "taxPercentage")) {
                        productEditText.setErrorText(context.getString(R.string.tax_value_allowed));
                        productEditText.setMaxValue(99.0d);
                        productEditText.setMinValue(0.0d);
                    }
                    productEditText.applySchema(schema);
                    // Names need at least 3 characters, with the min-length message formatted with
                    // "3".
                    if (f.g(schema.getKey(), "name")) {
                        productEditText.setMinLength(3);
                        productEditText.setMinLengthError(context.getString(R.string.validation_error_min_length, "3"));
                    }
                    if (f.g(schema.getKey(), "shippingWeight") || f.g(schema.getKey(), "productWeight") || f.g(schema.getKey(), "sizeInches") || f.g(schema.getKey(), "taxPercentage")) {
                        productEditText.setInputType(8194);
                    }
                    productEditText.setHint(schema.getDisplayTitle());
                    productEditText.setText(schema.getValueString());
                    // An empty stored HSN falls back to defaultHsn. This second setText replaces
                    // the one just above.
                    if (f.g(schema.getKey(), "hsn")) {
                        String hsnValue = schema.getValueString();
                        if (hsnValue.length() <= 0) {
                            hsnValue = null;
                        }
                        productEditText.setText(hsnValue == null ? defaultHsn : hsnValue);
                    }
                    // An empty stored tax falls back to defaultTax passed through
                    // formatTwoDecimals; a stored value is shown as is.
                    if (f.g(schema.getKey(), "taxPercentage")) {
                        String taxValue = schema.getValueString();
                        if (taxValue.length() <= 0) {
                            taxValue = null;
                        }
                        productEditText.setText(taxValue == null ? CommerceUtils.instance.formatTwoDecimals(defaultTax) : taxValue);
                    }
                    if (fieldViews != null) {
                        fieldViews.put(schema.getKey(), new ProductDetailsFragment.FieldView(schema, productEditText));
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16.0f), (int) p.a(SolvApplication.Companion, 1, 28.0f), (int) p.a(SolvApplication.Companion, 1, 16.0f), 0);
                    productEditText.setToolTip(schema.getToolTipText());
                    productEditText.setEditable(isEnabled);
                    layout.addView(productEditText, layoutParams);
                    return;
                }
                // format "date-time" yields a date picker, seeded from the stored server-format
                // value through setServerDateFormat.
                MyDate myDate = new MyDate(context, null);
                myDate.setIsEnabled(isEnabled);
                myDate.setDataModifiedListener(listener);
                myDate.setHint(schema.getDisplayTitle());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16.0f), (int) p.a(SolvApplication.Companion, 1, 28.0f), (int) p.a(SolvApplication.Companion, 1, 16.0f), 0);
                myDate.setServerDateFormat(schema.getValueString());
                if (fieldViews != null) {
                    fieldViews.put(schema.getKey(), new ProductDetailsFragment.FieldView(schema, myDate));
                }
                layout.addView(myDate, layoutParams);
                return;
            }
            // Integer fields use input type 2 and apply the same tax bounds and default-tax
            // fallback as the string text field, but no HSN or name rules.
            case "integer": {
                ProductEditText productEditText = new ProductEditText(context, null);
                productEditText.applySchema(schema);
                productEditText.setDataModifiedListener(listener);
                productEditText.setHelpText(schema.getHelpText());
                if (f.g(schema.getKey(), "taxPercentage")) {
                    productEditText.setErrorText(context.getString(R.string.tax_value_allowed));
                    productEditText.setMaxValue(99.0d);
                    productEditText.setMinValue(0.0d);
                }
                productEditText.setHint(schema.getDisplayTitle());
                productEditText.setInputType(2);
                productEditText.setText(schema.getValueString());
                if (f.g(schema.getKey(), "taxPercentage")) {
                    String taxValue = schema.getValueString();
                    if (taxValue.length() <= 0) {
                        taxValue = null;
                    }
                    productEditText.setText(taxValue == null ? CommerceUtils.instance.formatTwoDecimals(defaultTax) : taxValue);
                }
                if (fieldViews != null) {
                    fieldViews.put(schema.getKey(), new ProductDetailsFragment.FieldView(schema, productEditText));
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16.0f), (int) p.a(SolvApplication.Companion, 1, 28.0f), (int) p.a(SolvApplication.Companion, 1, 16.0f), 0);
                productEditText.setToolTip(schema.getToolTipText());
                productEditText.setEditable(isEnabled);
                layout.addView(productEditText, layoutParams);
                return;
            }
            // Arrays become chip inputs; setSchema hands the schema to the view.
            case "array": {
                ChipInputView chipInputView = new ChipInputView(context);
                chipInputView.setLabel(schema.getDisplayTitle());
                chipInputView.setHint(schema.getHelpText());
                chipInputView.setSchema(schema);
                // Chips are only replaced when the stored array has items, so an empty array
                // leaves the view's initial chips.
                if (!schema.getValueArray().isEmpty()) {
                    chipInputView.replaceChips(schema.getValueArray());
                }
                if (fieldViews != null) {
                    fieldViews.put(schema.getKey(), new ProductDetailsFragment.FieldView(schema, chipInputView));
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16.0f), (int) p.a(SolvApplication.Companion, 1, 28.0f), (int) p.a(SolvApplication.Companion, 1, 16.0f), 0);
                chipInputView.setIsEnabled(isEnabled);
                layout.addView(chipInputView, layoutParams);
                return;
            }
            // Any other type, "boolean" included, adds no view and no fieldViews entry, so such
            // schemas never reach the sync or validation methods.
            default:
                return;
        }
    }

    /**
     * Writes the schema's value into json under key. A blank key or a null schema writes nothing,
     * and so does an empty string value, which leaves any earlier json entry for that key in
     * place.
     */
    public static void putSchemaValueJson(@NotNull JSONObject json, @NotNull String key, @Nullable Schema schema) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        if (OrderUtils.INSTANCE.isBlankOrNull(key)) {
            return;
        }
        if (schema != null) {
            Object schemaValue = getSchemaValue(schema);
            // Unparseable "number" and "integer" values come back from getSchemaValue as "" and
            // are skipped here.
            if (!(schemaValue instanceof String) || !(((CharSequence) schemaValue).length() == 0)) {
                if ((schemaValue instanceof String) && ((CharSequence) schemaValue).length() > 0) {
                    if (f.g(key, "shippingWeight")) {
                        // A purely numeric shipping weight gets a unit suffix. Example: "2.5"
                        // becomes "2.5 KG", while "2.5 KG" and "2." do not match and are sent
                        // unchanged. The match is tested on trimmed text but the suffix is added
                        // to the untrimmed value, so " 2" becomes " 2 KG".
                        Matcher matcher = Pattern.compile("\\d*[.]{0,1}\\d+").matcher(kotlin.text.StringsKt.trim((String) schemaValue).toString());
                        if (matcher.matches()) {
                            schemaValue = schemaValue + " KG";
                        }
                        json.put(key, schemaValue);
                        map.put(key, schemaValue);
                        return;
                    }
                    json.put(key, schemaValue);
                    map.put(key, schemaValue);
                    return;
                }
                // Non-string values (JSONArray, Integer, Double, Boolean) are put as they are; an
                // empty JSONArray is still written.
                json.put(key, schemaValue);
            }
        }
    }

    /**
     * Returns true at the first widget holding any input; an empty map gives false. Date and
     * measure widgets and layout-only entries are not checked.
     */
    public static boolean hasAnyFieldValue(@NotNull HashMap<String, ProductDetailsFragment.FieldView> fieldMap) {
        for (Map.Entry<String, ProductDetailsFragment.FieldView> entry : fieldMap.entrySet()) {
            View view = entry.getValue().view;
            if ((view instanceof ProductEditText) && ((ProductEditText) view).getText().length() != 0) {
                return true;
            }
            View view2 = entry.getValue().view;
            // Any position other than the placeholder at 0 counts as a value.
            if ((view2 instanceof ProductDropDownSpinner) && ((ProductDropDownSpinner) view2).getSelectedItemPosition() != 0) {
                return true;
            }
            View view3 = entry.getValue().view;
            if ((view3 instanceof ProductSpinner) && ((ProductSpinner) view3).hasValidSelection()) {
                return true;
            }
            View view4 = entry.getValue().view;
            if ((view4 instanceof ChipInputView) && ((ChipInputView) view4).getSelectedValues().size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only views are reset; schema values keep their stored content until synced. ProductDropDownSpinner
     * returns to the placeholder at index 0.
     */
    public static void clearFieldValues(@NotNull HashMap<String, ProductDetailsFragment.FieldView> fieldMap) {
        // Each view matches at most one of these checks. MyDate, MeasureUomView and layout-only
        // entries are left unchanged.
        for (Map.Entry<String, ProductDetailsFragment.FieldView> entry : fieldMap.entrySet()) {
            View view = entry.getValue().view;
            if (view instanceof ProductEditText) {
                ((ProductEditText) view).setText("");
            }
            View view2 = entry.getValue().view;
            if (view2 instanceof ProductDropDownSpinner) {
                ((ProductDropDownSpinner) view2).setSelectedIndex(0);
            }
            View view3 = entry.getValue().view;
            if (view3 instanceof ProductSpinner) {
                ((ProductSpinner) view3).clearSelection();
            }
            View view4 = entry.getValue().view;
            if (view4 instanceof ChipInputView) {
                ((ChipInputView) view4).clearChips();
            }
        }
    }

    /**
     * Loads a product's stored values into the schema groups. A null product is a no-op. Any
     * Throwable from the steps below, including JSONException, is rethrown unchanged through
     * sneakyThrow.
     */
    public static void applyProductDetailData(@Nullable ProductDetailData productDetailData, @NotNull ArrayList<ArrayList<Schema>> schemaList) {
        try {
            if (productDetailData == null) {
                return;
            }
            // Review-error texts by key, built first so both passes below can use them as
            // tooltips; a repeated key keeps the last text.
            HashMap<String, String> reviewErrorTexts = new HashMap<>();
            List<ReviewError> reviewErrors = productDetailData.getReviewErrors();
            if (reviewErrors != null) {
                for (ReviewError reviewError : reviewErrors) {
                    reviewErrorTexts.put(reviewError.getKey(), reviewError.getText());
                }
            }
            // The product is turned into JSON with Gson and then parsed again with org.json. If
            // either step fails, the key loop is skipped (json stays "{}" or jsonObject stays
            // null), but attributes are still applied below.
            String json = "{}";
            try {
                json = new GsonBuilder().create().toJson(productDetailData);
            } catch (Exception ignored) {
            }
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (Exception ignored) {
            }
            if (jsonObject != null) {
                Iterator<String> keys = jsonObject.keys();
                nextKey:
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value;
                    if (jsonObject.has(key)) {
                        value = jsonObject.get(key);
                    } else {
                        value = "";
                    }
                    // Each array element is read through getString and stored as a string list.
                    // Arrays get no review-error tooltip, and the loop moves on whether or not a
                    // schema matched.
                    if (value instanceof JSONArray) {
                        ArrayList<String> values = new ArrayList<>();
                        JSONArray jsonArray = (JSONArray) value;
                        for (int index = 0; index < jsonArray.length(); index++) {
                            String item = jsonArray.getString(index);
                            if (item != null) {
                                values.add(item);
                            }
                        }
                        INSTANCE.applyArrayAttributeValue(key, values, schemaList);
                        continue;
                    }
                    // Strings go through applySingleAttributeValue. A string with no matching
                    // schema, and any value that is not a Number (booleans, nested objects), moves
                    // on to the next key. Only Numbers reach the schema search below.
                    if ((value instanceof List && INSTANCE.applyArrayAttributeValue(key, (ArrayList) value, schemaList))
                            || (value instanceof String && INSTANCE.applySingleAttributeValue(key, (String) value, schemaList, reviewErrorTexts))
                            || !(value instanceof Number)) {
                        continue;
                    }
                    // The first schema with this key, across all groups in order, takes the value
                    // and its tooltip; later duplicates are not touched.
                    Number number = (Number) value;
                    for (ArrayList<Schema> group : schemaList) {
                        for (Schema schema : group) {
                            if (f.g(schema.getKey(), key)) {
                                schema.setToolTipText(reviewErrorTexts.get(key));
                                if (f.g(schema.getKey(), "taxPercentage")) {
                                    // Stored as a fraction, shown as a percentage
                                    Float floatNumber = number instanceof Float ? (Float) number : null;
                                    if (floatNumber != null) {
                                        float floatValue = floatNumber.floatValue();
                                        // Stored fractions are scaled by 100 before rounding.
                                        // Example: 0.18 is stored as the result of
                                        // roundToTwoDecimals(18.0), and an Integer 1 as the result
                                        // for 100.0. A tax number of any other Number type leaves
                                        // the value unchanged.
                                        schema.setValueString(String.valueOf(CommerceUtils.instance.roundToTwoDecimals(floatValue * 100 * 1.0)));
                                    }
                                    Double doubleNumber = number instanceof Double ? (Double) number : null;
                                    if (doubleNumber != null) {
                                        double doubleValue = doubleNumber.doubleValue();
                                        schema.setValueString(String.valueOf(CommerceUtils.instance.roundToTwoDecimals(doubleValue * 100 * 1.0)));
                                    }
                                    Integer intNumber = number instanceof Integer ? (Integer) number : null;
                                    if (intNumber != null) {
                                        int intValue = intNumber.intValue();
                                        schema.setValueString(String.valueOf(CommerceUtils.instance.roundToTwoDecimals(intValue * 100 * 1.0)));
                                    }
                                    continue nextKey;
                                }
                                // Other numbers are stored as their string form, for example 250
                                // as "250".
                                schema.setValueString(String.valueOf(number));
                                continue nextKey;
                            }
                        }
                    }
                }
            }
            // Attributes are applied after the top-level fields, so an attribute whose key matches
            // a field overrides that field's value.
            for (Attribute attribute : productDetailData.getAttributes()) {
                applySingleAttributeValue(attribute.getKey(), attribute.getValue(), schemaList, reviewErrorTexts);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Applies key/value attributes, turning a null value into "". No tooltip map is passed, so
     * existing tooltip texts are kept.
     */
    public static void applyAttributeValues(@NotNull List<AttributeX> attributes, @NotNull ArrayList<ArrayList<Schema>> schemaList) {
        for (AttributeX attribute : attributes) {
            String key = attribute.getKey();
            String value = attribute.getValue();
            if (value == null) {
                value = "";
            }
            applySingleAttributeValue(key, value, schemaList, null);
        }
    }

    /**
     * Deep copies of every registered schema. They come in HashMap iteration order, which is not
     * the order of the form, and layout-only unit entries are included.
     */
    @NotNull
    public static ArrayList<Schema> copySchemas(@NotNull HashMap<String, ProductDetailsFragment.FieldView> fieldViewMap) {
        ArrayList<Schema> schemas = new ArrayList<>();
        for (Map.Entry<String, ProductDetailsFragment.FieldView> entry : fieldViewMap.entrySet()) {
            schemas.add(entry.getValue().schema.deepCopy());
        }
        return schemas;
    }

    /**
     * Turns a schema's stored text into the JSON value for its type. Unknown types, and text that
     * cannot be parsed, give "".
     */
    @NotNull
    public static Object getSchemaValue(@NotNull Schema schema) {
        String type = schema.getType();
        switch (type) {
            case "string":
                return schema.getValueString();
            // A null stored array gives an empty JSONArray, never null.
            case "array": {
                List<String> valueArray = schema.getValueArray();
                JSONArray jsonArray = new JSONArray();
                if (valueArray != null) {
                    for (String value : valueArray) {
                        jsonArray.put(value);
                    }
                }
                return jsonArray;
            }
            case "number": {
                // Whole "number" values are sent as an Integer and decimal ones as a Double. Text
                // that parses as neither falls through to "".
                Number parsedNumber = CommerceUtils.instance.parseIntOrNull(schema.getValueString());
                if (parsedNumber != null) {
                    return Integer.valueOf(parsedNumber.intValue());
                }
                Double parsedDecimal = CommerceUtils.instance.parseDoubleOrNull(schema.getValueString());
                if (parsedDecimal != null) {
                    return parsedDecimal;
                }
                break;
            }
            // Text that is not a whole number gives "", and putSchemaValueJson then leaves the key
            // out.
            case "integer": {
                Number parsedInteger = CommerceUtils.instance.parseIntOrNull(schema.getValueString());
                if (parsedInteger != null) {
                    return Integer.valueOf(parsedInteger.intValue());
                }
                return "";
            }
            // Booleans are read from valueBoolean, not from valueString.
            case "boolean":
                return schema.getValueBoolean();
            default:
                break;
        }
        return "";
    }

    /**
     * Sets the value of the first schema with this key, searching all groups in order. Returns
     * false when no schema has the key. A tax value that does not parse leaves the old value in
     * place but still returns true.
     */
    public static boolean applySingleAttributeValue(String key, String value, ArrayList<ArrayList<Schema>> schemaList, HashMap<String, String> toolTips) {
        Object found;
        Iterator iterator = kotlin.collections.CollectionsKt.flatten(schemaList).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (f.g(((Schema) found).getKey(), key)) {
                break;
            }
        }
        Schema schema = (Schema) found;
        if (schema != null) {
            // With a map present, the tooltip is always replaced, and it becomes null when the key
            // has no review error.
            if (toolTips != null) {
                schema.setToolTipText(toolTips.get(key));
            }
            if (f.g(schema.getKey(), "taxPercentage")) {
                // Tax text is a fraction. Example: "0.18" is stored as the string of
                // roundToTwoDecimals(18.0).
                Number taxFraction = kotlin.text.StringsKt.toDoubleOrNull(value);
                if (taxFraction != null) {
                    double doubleValue = taxFraction.doubleValue();
                    schema.setValueString("" + CommerceUtils.instance.roundToTwoDecimals(doubleValue * 100));
                }
            } else {
                schema.setValueString(value);
            }
            return true;
        }
        return false;
    }

    /**
     * Stores values as the array of the first schema with this key and returns true; returns false
     * when no schema has the key.
     */
    public static boolean applyArrayAttributeValue(String key, List<String> values, ArrayList<ArrayList<Schema>> schemaList) {
        Iterator<ArrayList<Schema>> groups = schemaList.iterator();
        while (groups.hasNext()) {
            Iterator<Schema> schemas = groups.next().iterator();
            while (schemas.hasNext()) {
                Schema next = schemas.next();
                if (f.g(next.getKey(), key)) {
                    next.setValueArray((ArrayList) values);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks widgets in HashMap order and returns false at the first failure, without showing any
     * message. Mandatory fields, and optional ones whose stored value is non-empty, must hold a
     * usable input. Optional fields must also be free of errors. The stored value, not the widget,
     * decides which optional fields get the first block of checks, so the result depends on when
     * syncViewsToSchemas last ran.
     */
    public static boolean isFormValid(@NotNull HashMap<String, ProductDetailsFragment.FieldView> fieldViews) {
        for (Map.Entry<String, ProductDetailsFragment.FieldView> entry : fieldViews.entrySet()) {
            if (entry.getValue().schema.isMandatory() || entry.getValue().schema.getValueString().length() > 0) {
                View view = entry.getValue().view;
                if (view instanceof ProductEditText && !((ProductEditText) view).isValid()) {
                    return false;
                }
                if (view instanceof MyDate && !((MyDate) view).hasDate()) {
                    return false;
                }
                // Position 0 is the "--Select--" placeholder added in createFieldView.
                if (view instanceof ProductDropDownSpinner && ((ProductDropDownSpinner) view).getSelectedItemPosition() <= 0) {
                    return false;
                }
                if (view instanceof ProductSpinner && !((ProductSpinner) view).hasValidSelection()) {
                    return false;
                }
                if (view instanceof ChipInputView && ((ChipInputView) view).getSelectedValues().isEmpty()) {
                    return false;
                }
            }
            // Optional fields pass when empty, but any content they do hold must be free of
            // errors.
            if (!entry.getValue().schema.isMandatory()) {
                View view = entry.getValue().view;
                ProductEditText productEditText = view instanceof ProductEditText ? (ProductEditText) view : null;
                if (productEditText != null && productEditText.isErrorState()) {
                    return false;
                }
                View view2 = entry.getValue().view;
                MeasureUomView measureUomView = view2 instanceof MeasureUomView ? (MeasureUomView) view2 : null;
                // An optional measure with text is checked with isValid(false); an empty one
                // passes.
                if (measureUomView != null && !measureUomView.getModifiedValue().isEmpty() && !measureUomView.isValid(false)) {
                    return false;
                }
                View view3 = entry.getValue().view;
                ProductSpinner productSpinner = view3 instanceof ProductSpinner ? (ProductSpinner) view3 : null;
                if (productSpinner != null && !productSpinner.isSelectionAcceptable()) {
                    return false;
                }
                continue;
            }
            // Mandatory measures are always checked, with isValid(true).
            View view = entry.getValue().view;
            MeasureUomView measureUomView = view instanceof MeasureUomView ? (MeasureUomView) view : null;
            if (measureUomView != null && !measureUomView.isValid(true)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks stored schema values only, not widgets. Non-mandatory schemas are skipped, and an
     * empty list passes.
     */
    public static boolean validateMandatorySchemas(@NotNull List<Schema> schemaList) {
        for (Schema schema : schemaList) {
            if (schema.isMandatory()) {
                // Selection index 0 fails for unitOfMeasure only when its first option is
                // "--Select--". For any other mandatory schema with options, index 0 always fails.
                if (f.g(schema.getKey(), "unitOfMeasure")) {
                    if (!schema.getEnum().isEmpty() && schema.getItemSelected() == 0) {
                        Object firstOption = schema.getEnum().get(0);
                        if (f.g(firstOption, "--Select--")) {
                            return false;
                        }
                    }
                } else if (!schema.getEnum().isEmpty() && schema.getItemSelected() == 0) {
                    return false;
                }
                // A mandatory schema with an empty stored value always fails, whatever its enum
                // state.
                if (schema.getValueString().length() == 0) {
                    return false;
                }
                if (f.g(schema.getKey(), "productWeight")) {
                    // Up to four digits and up to two decimals, greater than zero. Examples:
                    // "12.5" passes, while "12345", "1.234", "0" and "0.00" fail.
                    if (!Pattern.compile("^\\d{1,4}(\\.\\d{1,2})?$").matcher(schema.getValueString()).matches() || Double.parseDouble(schema.getValueString()) <= 0.0d) {
                        return false;
                    }
                } else if (f.g(schema.getKey(), "length") || f.g(schema.getKey(), "productDimension")) {
                    // Splits a value such as "12 cm" into its amount and unit
                    String valueString = schema.getValueString();
                    kotlin.Pair<String, String> valueAndUnit;
                    if (valueString.length() > 0) {
                        String unit = "";
                        // The unit is the trailing letters after whitespace, and the amount is the
                        // text before the last space. Example: " cm" gives an empty amount and
                        // fails, while "cm" alone has no leading whitespace, keeps "cm" as the
                        // amount and passes.
                        Matcher matcher = Pattern.compile("\\s([a-zA-Z]+)$").matcher(valueString);
                        if (matcher.find(0)) {
                            String group = matcher.group(1);
                            if (group != null) {
                                unit = group;
                            }
                        }
                        if (unit.length() > 0 && kotlin.text.StringsKt.contains(valueString, unit, false)) {
                            valueString = valueString.substring(0, kotlin.text.StringsKt.lastIndexOf(valueString, " ", valueString.length() - 1, false));
                        }
                        valueAndUnit = new kotlin.Pair<>(valueString, unit);
                    } else {
                        valueAndUnit = new kotlin.Pair<>(valueString, "");
                    }
                    if (valueAndUnit.getFirst().length() == 0) {
                        return false;
                    }
                } else {
                    continue;
                }
            }
        }
        return true;
    }

    /**
     * Copies each widget's current state into its schema, ready for getSchemaValue and
     * putSchemaValueJson. Layout-only unit entries are updated only through their measure widget.
     */
    public static void syncViewsToSchemas(@NotNull HashMap<String, ProductDetailsFragment.FieldView> fieldViewMap) {
        for (Map.Entry<String, ProductDetailsFragment.FieldView> entry : fieldViewMap.entrySet()) {
            View view = entry.getValue().view;
            if (view instanceof ProductEditText) {
                entry.getValue().schema.setValueString(((ProductEditText) view).getText());
            }
            View view2 = entry.getValue().view;
            if (view2 instanceof MyDate) {
                entry.getValue().schema.setValueString(((MyDate) view2).getServerDateFormat());
            }
            View view3 = entry.getValue().view;
            if (view3 instanceof ProductDropDownSpinner) {
                ProductDropDownSpinner dropDownSpinner = (ProductDropDownSpinner) view3;
                String selectedItem = dropDownSpinner.getSelectedItem();
                // A placeholder or blank selection leaves the previous valueString, so resetting a
                // dropdown does not clear its schema value.
                if (!f.g(selectedItem, "--Select--")) {
                    if (OrderUtils.INSTANCE.isNotBlank(dropDownSpinner.getSelectedItem())) {
                        entry.getValue().schema.setValueString(dropDownSpinner.getSelectedItem());
                    }
                }
            }
            View view4 = entry.getValue().view;
            if (view4 instanceof ChipInputView) {
                // Chips replace the whole stored array.
                entry.getValue().schema.setValueArray(((ChipInputView) view4).getSelectedValues());
            }
            View view5 = entry.getValue().view;
            if (view5 instanceof ProductSpinner) {
                ProductSpinner productSpinner = (ProductSpinner) view5;
                if (!f.g(productSpinner.getSelectedItem(), "--Select--")) {
                    OrderUtils orderUtils = OrderUtils.INSTANCE;
                    if (orderUtils.isNotBlank(productSpinner.getSelectedItem())) {
                        entry.getValue().schema.setValueString(productSpinner.getSelectedItem());
                    }
                }
            }
            View view6 = entry.getValue().view;
            if (view6 instanceof MeasureUomView) {
                MeasureUomView measureUomView = (MeasureUomView) view6;
                entry.getValue().schema.setValueString(measureUomView.getModifiedValue());
                // The unit dropdown's own schema is kept in step with the measure widget
                ProductDetailsFragment.FieldView fieldView = fieldViewMap.get(entry.getValue().schema.getAdditionalWidget());
                if (fieldView != null) {
                    // The pair holds the unit's index first and the unit's text second.
                    fieldView.schema.setItemSelected(measureUomView.getSelectedDropDownIndex().getFirst().intValue());
                    fieldView.schema.setValueString(measureUomView.getSelectedDropDownIndex().getSecond());
                }
            }
        }
    }

    /**
     * Returns true when every mandatory schema has a value that isNotBlank accepts, and false at
     * the first one that does not. Optional schemas and an empty list give true.
     */
    public static boolean hasNoFilledMandatoryValue(@NotNull List<Schema> list) {
        boolean missingValue = false;
        if (!list.isEmpty()) {
            for (Schema schema : list) {
                boolean filled = schema.isMandatory() ? OrderUtils.INSTANCE.isNotBlank(schema.getValueString()) : true;
                if (!filled) {
                    missingValue = true;
                    break;
                }
            }
        }
        return !missingValue;
    }

    /**
     * Checks a raw value against one schema's rules without touching any view.
     */
    public static boolean isValueValid(@Nullable String value, @NotNull Schema schema) {
        String text;
        if (value == null) {
            text = "";
        } else {
            text = value;
        }
        // A null or blank value is valid only for optional schemas; no other rule is checked.
        if (OrderUtils.INSTANCE.isBlankOrNull(text)) {
            return !schema.isMandatory();
        }
        // -1 marks an unset length limit. Example: with minLength 3, "ab" fails.
        if (schema.getMinLength() != -1 && text.length() < schema.getMinLength()) {
            return false;
        }
        if (schema.getMaxLength() != -1 && text.length() > schema.getMaxLength()) {
            return false;
        }
        String type = schema.getType();
        // "integer" needs a whole number and "number" any decimal; other types accept any text
        // here.
        if (f.g(type, "integer")) {
            if (CommerceUtils.instance.parseIntOrNull(text) == null) {
                return false;
            }
        } else if (f.g(type, "number") && CommerceUtils.instance.parseDoubleOrNull(text) == null) {
            return false;
        }
        // Text that does not parse as a double is compared as -1. Example: a string schema with
        // minimum 0 rejects "abc".
        Double parsedDouble = CommerceUtils.instance.parseDoubleOrNull(text);
        double doubleValue = parsedDouble != null ? parsedDouble.doubleValue() : -1.0d;
        // -1 marks an unset minimum or maximum
        if (schema.getMinimum() != -1.0d && schema.getMaximum() != -1.0d
                && (doubleValue < schema.getMinimum() || doubleValue > schema.getMaximum())) {
            return false;
        }
        if (schema.getMinimum() != -1.0d && doubleValue < schema.getMinimum()) {
            return false;
        }
        if (schema.getMaximum() != -1.0d && doubleValue > schema.getMaximum()) {
            return false;
        }
        // An empty pattern accepts the text; otherwise b.l gives the result with the pattern and
        // the text.
        String pattern = schema.getPattern();
        if (pattern.length() <= 0) {
            pattern = null;
        }
        return pattern == null || android.support.v4.media.b.l(pattern, text);
    }

    /**
     * Checks widgets in HashMap order and returns false at the first failure after showing one
     * message. Text fields get inline error text and most others a short Toast, so the field
     * reported first need not be the first on screen. An empty map passes.
     */
    public static boolean validateFieldViews(@NotNull HashMap<String, ProductDetailsFragment.FieldView> fieldViews) {
        for (Map.Entry<String, ProductDetailsFragment.FieldView> entry : fieldViews.entrySet()) {
            String errorMessage = null;
            if (entry.getValue().schema.isMandatory()) {
                View view = entry.getValue().view;
                if (view instanceof ProductEditText) {
                    ProductEditText productEditText = (ProductEditText) view;
                    // The schema's own error message is preferred, and enter_field formatted with
                    // the title is used when that is empty.
                    if (!productEditText.validateCurrentText()) {
                        String defaultErrorMessage = entry.getValue().schema.getDefaultErrorMessage();
                        if (defaultErrorMessage.length() > 0) {
                            errorMessage = defaultErrorMessage;
                        }
                        productEditText.setErrorText(errorMessage == null ? SolvApplication.Companion.getInstance().getString(R.string.enter_field, entry.getValue().schema.getTitle()) : errorMessage);
                        return false;
                    }
                }
                // A missing date shows the default message or select_field as a Toast.
                if ((view instanceof MyDate) && !((MyDate) view).hasDate()) {
                    String defaultErrorMessage = entry.getValue().schema.getDefaultErrorMessage();
                    if (defaultErrorMessage.length() > 0) {
                        errorMessage = defaultErrorMessage;
                    }
                    String message = errorMessage == null ? SolvApplication.Companion.getInstance().getString(R.string.select_field, entry.getValue().schema.getTitle()) : errorMessage;
                    Looper.getMainLooper();
                    Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (view instanceof ProductDropDownSpinner) {
                    ProductDropDownSpinner dropDownSpinner = (ProductDropDownSpinner) view;
                    // The placeholder at 0 counts as no selection; the dropdown is marked in error
                    // before the Toast.
                    boolean hasSelection = dropDownSpinner.getSelectedItemPosition() > 0;
                    if (!hasSelection) {
                        dropDownSpinner.updateErrorView(true);
                    }
                    if (!hasSelection) {
                        String defaultErrorMessage = entry.getValue().schema.getDefaultErrorMessage();
                        if (defaultErrorMessage.length() > 0) {
                            errorMessage = defaultErrorMessage;
                        }
                        String message = errorMessage == null ? SolvApplication.Companion.getInstance().getString(R.string.select_field, entry.getValue().schema.getTitle()) : errorMessage;
                        Looper.getMainLooper();
                        Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
                // refreshError both decides the result and updates the spinner's own error view.
                if ((view instanceof ProductSpinner) && !((ProductSpinner) view).refreshError()) {
                    String defaultErrorMessage = entry.getValue().schema.getDefaultErrorMessage();
                    if (defaultErrorMessage.length() > 0) {
                        errorMessage = defaultErrorMessage;
                    }
                    String message = errorMessage == null ? SolvApplication.Companion.getInstance().getString(R.string.select_field, entry.getValue().schema.getTitle()) : errorMessage;
                    Looper.getMainLooper();
                    Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show();
                    return false;
                }
                // Empty mandatory chips fail without any message.
                if ((view instanceof ChipInputView) && !((ChipInputView) view).hasSelectedValues()) {
                    return false;
                }
                continue;
            }
            // An optional text field is checked only when it has text, and it fails without a new
            // message.
            View view = entry.getValue().view;
            if (view instanceof ProductEditText) {
                ProductEditText productEditText = (ProductEditText) view;
                if (productEditText.getText().length() > 0 && !productEditText.validateCurrentText()) {
                    return false;
                }
            }
            // An optional spinner with an unacceptable selection shows the default message or the
            // generic invalid string.
            if ((view instanceof ProductSpinner) && !((ProductSpinner) view).validateSelection()) {
                String defaultErrorMessage = entry.getValue().schema.getDefaultErrorMessage();
                if (defaultErrorMessage.length() > 0) {
                    errorMessage = defaultErrorMessage;
                }
                String message = errorMessage == null ? SolvApplication.Companion.getInstance().getString(R.string.invalid) : errorMessage;
                Looper.getMainLooper();
                Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Always builds the widget enabled; the helper argument only serves as the receiver.
     */
    public static void createEnabledFieldView(SchemaFormHelper helper, Context context, LinearLayout layout, ViewActionListener listener, String defaultHsn, String defaultTax, Schema schema, HashMap<String, ProductDetailsFragment.FieldView> fieldViews) {
        helper.createFieldView(context, layout, listener, defaultHsn, defaultTax, schema, fieldViews, true);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable leaves unchanged and the method
        // never returns; its RuntimeException return type allows callers to write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
