/*
 * Builds Android input views from product schemas, keeps them in a caller-owned map from schema
 * key to entry, and moves values between schemas, views, product data and JSON. Rendering goes
 * through renderFields or addSchemaFields into addFieldView, which picks a spinner, text, date,
 * measure, chip or multi-select view by schema type, widget type and key. addFieldView reads each
 * schema's value when it builds the view, so applyProductDetails and applyAttributes, which fill
 * schemas through setSchemaValue and setArrayValue, show their data only in views built
 * afterwards. readValuesFromViews copies user input back into the schemas, and the schema
 * validators and putJsonValue/toJsonValue read from there, while isFormValid and validateViews
 * check the views directly. Every method is static, and the shared state is the schemas and
 * viewMap passed in, which several methods modify.
 */
package com.obvevel.commerce.ui.catalogRevamped;

import android.content.Context;
import android.os.Looper;
import android.support.v4.media.session.h;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.camera.camera2.internal.compat.p;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.GsonBuilder;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.productdetail.detailNew.Attribute;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeX;
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData;
import com.obvevel.commerce.api.model.productdetail.detailNew.ReviewError;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.SchemaInputHolder;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductDetailsRevampFragment;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.view.ChipInputView;
import com.obvevel.commerce.view.MeasureUomView;
import com.obvevel.commerce.view.MyDate;
import com.obvevel.commerce.view.listener.ViewActionListener;
import com.obvevel.commerce.view.selection.ProductEditText;
import com.obvevel.commerce.view.selection.ProductMultiSelectView;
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

/**
 * Holds only static methods plus the INSTANCE singleton; calls made through INSTANCE reach the
 * same static methods, so no per-instance state takes part.
 */
public final class ProductFormBuilder {
    @NotNull
    public static final ProductFormBuilder INSTANCE = new ProductFormBuilder();

    private ProductFormBuilder() {
    }

    /**
     * hsnCode and taxValue are read only when addFieldView builds the hsn or taxPercentage text
     * field, and there only as fallbacks when the schema holds no value of its own.
     */
    public static void renderFields(Context context, LinearLayout container, ViewActionListener listener,
                                    String hsnCode, String taxValue, List schemas, HashMap viewMap,
                                    boolean isDependent, SchemaInputHolder.OnValuesSelectedListener valuesListener,
                                    boolean isBrandSection) {
        // The callers' form without a mask: every field editable, the other arguments as given.
        renderFields(context, container, listener, hsnCode, taxValue, schemas, viewMap, isDependent, valuesListener, isBrandSection, 0x80);
    }

    // Each bit of defaultsMask makes the matching parameter take its default value.
    public static void renderFields(Context context, LinearLayout container, ViewActionListener listener,
                                    String hsnCode, String taxValue, List schemas, HashMap viewMap,
                                    boolean isDependent, SchemaInputHolder.OnValuesSelectedListener valuesListener,
                                    boolean isBrandSection, int defaultsMask) {
        SchemaInputHolder.OnValuesSelectedListener selectedListener = null;
        // Bit 4 drops the listener, so every view built in this call gets a null data-modified
        // listener.
        ViewActionListener dataModifiedListener = (defaultsMask & 4) != 0 ? null : listener;
        // Bit 0x80 works the other way from the rest: when set, the views are enabled; when clear,
        // setIsEnabled or setEditable receive false, because no parameter exists to fall back on.
        boolean isEnabled = (defaultsMask & 0x80) != 0;
        // Bits 0x100, 0x200 and 0x400 reset the dependent flag, the multi-select listener and the
        // brand-section flag to false or null; with a bit clear, the caller's argument is used.
        boolean dependent = (defaultsMask & 0x100) != 0 ? false : isDependent;
        if ((defaultsMask & 0x200) == 0) {
            selectedListener = valuesListener;
        }
        boolean brandSection = (defaultsMask & 0x400) != 0 ? false : isBrandSection;
        // The mask is decoded before this check, but a null list renders nothing, and an empty
        // list adds no views either.
        if (schemas == null) {
            return;
        }
        // The raw list is cast per element, so anything other than a Schema in it throws
        // ClassCastException once the loop reaches it.
        for (Schema schema : (List<Schema>) schemas) {
            // For taxPercentage the value string gets '%' appended and the help text is cleared
            // before the view is built. This changes the caller's schema object, so rendering the
            // same list a second time runs appendSymbolToValueString on the already changed value.
            if (f.g(schema.getKey(), "taxPercentage")) {
                schema.setValueString(schema.appendSymbolToValueString(schema.getValueString(), '%'));
                schema.setHelpText("");
            }
            // isEnabled fills addFieldView's isMandatory slot and the dependent flag its
            // isOptional slot; the whole schema list goes along so a measure field can find its
            // companion unit schema.
            INSTANCE.addFieldView(context, container, dataModifiedListener, hsnCode, taxValue, schema, viewMap, isEnabled, dependent, selectedListener, schemas, brandSection);
        }
    }

    /**
     * Copies each schema's key and value string; a later schema with a repeated key overwrites the
     * earlier entry, and array values are not carried over.
     */
    public static void fillValuesMap(@NotNull HashMap<String, Serializable> valuesMap, @NotNull List<Schema> schema) {
        for (Schema s : schema) {
            String key = s.getKey();
            Serializable value = s.getValueString();
            valuesMap.put(key, value);
        }
    }

    /**
     * Mandatory schemas go to mainLayout and all others to hiddenLayout. hiddenLayout becomes
     * visible as soon as one optional schema exists and is never hidden here, so a layout left
     * visible by an earlier call stays visible.
     */
    public static void addSchemaFields(@NotNull Context context, @NotNull LinearLayout mainLayout,
                                      @NotNull LinearLayout hiddenLayout, @Nullable ViewActionListener dataModifiedListener,
                                      @Nullable String hsnCode, @Nullable String taxValue, @NotNull List<Schema> schemas,
                                      @Nullable HashMap<String, ProductDetailsRevampFragment.AttributeViewEntry> viewMap, boolean isOptional, boolean isBrandSection) {
        for (Schema schema : schemas) {
            if (schema.isMandatory()) {
                // Each field is built enabled and without a multi-select listener through
                // addEnabledFieldView; within each layout the fields keep the list order.
                addEnabledFieldView(INSTANCE, context, mainLayout, dataModifiedListener, hsnCode, taxValue, schema, viewMap, isOptional, schemas, isBrandSection);
            } else {
                hiddenLayout.setVisibility(View.VISIBLE);
                addEnabledFieldView(INSTANCE, context, hiddenLayout, dataModifiedListener, hsnCode, taxValue, schema, viewMap, isOptional, schemas, isBrandSection);
            }
        }
    }

    /**
     * Builds one view for schema and appends it to mainLayout. isMandatory acts as the view's
     * enabled or editable state and isOptional as the spinner's dependent flag; neither reflects
     * the schema's own requirement. Most branches also store an AttributeViewEntry under the
     * schema key, replacing any earlier entry with that key, and a null viewMap skips that step.
     */
    public static void addFieldView(Context context, LinearLayout mainLayout, ViewActionListener dataModifiedListener, String hsnCode, String taxValue,
                                   Schema schema, HashMap<String, ProductDetailsRevampFragment.AttributeViewEntry> viewMap, boolean isMandatory, boolean isOptional,
                                   SchemaInputHolder.OnValuesSelectedListener multiSelectClickListener, List<Schema> allSchemas, boolean isBrandSection) {
        // A type other than string, array, number or integer falls to default and produces neither
        // a view nor a viewMap entry.
        switch (schema.getType()) {
            case "string": {
                // A non-empty enum makes the field a spinner, except for the two unit keys, which
                // are handled at the end of this branch.
                if (schema.getEnum().isEmpty() ^ true) {
                    // Outside the brand section the brand key gets this spinner; inside it, brand
                    // goes on to the generic spinner branch below.
                    if (f.g(schema.getKey(), "brand") && !isBrandSection) {
                        ProductSpinner productSpinner = new ProductSpinner(context);
                        productSpinner.setIsEnabled(isMandatory);
                        productSpinner.setLabel(schema.getDisplayTitle());
                        productSpinner.setHelpText(schema.getHelpText());
                        productSpinner.setIsDependent(isOptional);
                        // schemaKey and mandatory come from the schema itself, while the enabled
                        // and dependent flags come from the caller.
                        productSpinner.schemaKey = schema.getKey();
                        productSpinner.mandatory = schema.isMandatory();
                        // Copying into a new list means the sort never touches the schema's own enum
                        // list. ageGroup skips the sort and keeps the enum order.
                        ArrayList items = new ArrayList();
                        for (String item : schema.getEnum()) {
                            items.add(item);
                        }
                        if (!f.g(schema.getKey(), "ageGroup")) {
                            kotlin.collections.CollectionsKt.sort(items);
                        }
                        productSpinner.setDataItemList(items);
                        productSpinner.setError(schema.getDefaultErrorMessage());
                        // The default is selected first and the stored value second, so a
                        // non-empty value string wins over the default when both exist.
                        Object defaultObject = schema.getDefault();
                        String defaultValue = defaultObject instanceof String ? (String) defaultObject : null;
                        if (defaultValue != null) {
                            productSpinner.selectItem(defaultValue, true);
                        }
                        String valueString = schema.getValueString();
                        if (valueString.length() == 0) {
                            valueString = null;
                        }
                        if (valueString != null) {
                            productSpinner.selectItem(valueString, true);
                        }
                        // Here the listener is attached only after both initial selections; the
                        // generic spinner branch attaches it before selecting.
                        productSpinner.setDataModifiedListener(dataModifiedListener);
                        // Margins are p.a with 16 for both sides and 28 for the top, and zero at
                        // the bottom; most other branches repeat the same values.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16),
                                (int) p.a(SolvApplication.Companion, 1, 28),
                                (int) p.a(SolvApplication.Companion, 1, 16), 0);
                        if (viewMap != null) {
                            viewMap.put(schema.getKey(), new ProductDetailsRevampFragment.AttributeViewEntry(schema, productSpinner));
                        }
                        productSpinner.setToolTip(schema.getToolTipText());
                        mainLayout.addView(productSpinner, layoutParams);
                        break;
                    } else if (!f.g(schema.getKey(), "productDimensionUOM") && !f.g(schema.getKey(), "lengthUOM")) {
                        ProductSpinner productSpinner = new ProductSpinner(context);
                        productSpinner.setIsEnabled(isMandatory);
                        productSpinner.setLabel(schema.getDisplayTitle());
                        // blouseNeck replaces the label just set with the same title plus a
                        // trailing " *".
                        if (f.g(schema.getKey(), "blouseNeck")) {
                            productSpinner.setLabel(schema.getDisplayTitle() + " *");
                        }
                        productSpinner.setHelpText(schema.getHelpText());
                        productSpinner.setIsDependent(isOptional);
                        productSpinner.schemaKey = schema.getKey();
                        productSpinner.mandatory = schema.isMandatory();
                        ArrayList items = new ArrayList();
                        items.addAll(kotlin.collections.CollectionsKt.toList(schema.getEnum()));
                        if (!f.g(schema.getKey(), "ageGroup")) {
                            kotlin.collections.CollectionsKt.sort(items);
                        }
                        productSpinner.setDataItemList(items);
                        productSpinner.setError(schema.getDefaultErrorMessage());
                        // In this branch the listener and the viewMap entry are in place, and the
                        // view is in the layout, before any selection is made.
                        productSpinner.setDataModifiedListener(dataModifiedListener);
                        if (viewMap != null) {
                            viewMap.put(schema.getKey(), new ProductDetailsRevampFragment.AttributeViewEntry(schema, productSpinner));
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16),
                                (int) p.a(SolvApplication.Companion, 1, 28),
                                (int) p.a(SolvApplication.Companion, 1, 16), 0);
                        productSpinner.setToolTip(schema.getToolTipText());
                        mainLayout.addView(productSpinner, layoutParams);
                        String valueString = schema.getValueString();
                        if (valueString.length() == 0) {
                            valueString = null;
                        }
                        // A stored value is selected, and when the spinner is dependent, the
                        // listener's onViewDeselected is called once with this spinner straight
                        // after that selection.
                        if (valueString != null) {
                            productSpinner.selectItem(valueString, true);
                            if (productSpinner.isDependent) {
                                ViewActionListener listener = productSpinner.getDataModifiedListener();
                                if (listener != null) {
                                    listener.onViewDeselected(productSpinner);
                                }
                            }
                        } else {
                            // With no stored value, countryOfOrigin has India written into the
                            // schema as its default before the default is selected, and the schema
                            // keeps that default afterwards.
                            if (f.g(schema.getKey(), "countryOfOrigin")) {
                                schema.setDefault("India");
                            }
                            Object defaultObject = schema.getDefault();
                            String defaultValue = defaultObject instanceof String ? (String) defaultObject : null;
                            if (defaultValue != null) {
                                productSpinner.selectItem(defaultValue, true);
                            }
                        }
                        // blouseNeck selects again: a non-empty value also becomes the schema
                        // default, and then the default is selected, so a present value is
                        // selected twice more after the earlier selection.
                        if (f.g(schema.getKey(), "blouseNeck")) {
                            String blouseNeckValue = schema.getValueString();
                            if (blouseNeckValue.length() == 0) {
                                blouseNeckValue = null;
                            }
                            if (blouseNeckValue != null) {
                                schema.setDefault(blouseNeckValue);
                                productSpinner.selectItem(blouseNeckValue, true);
                            }

                            Object defaultObject = schema.getDefault();
                            String defaultValue = defaultObject instanceof String ? (String) defaultObject : null;
                            if (defaultValue != null) {
                                productSpinner.selectItem(defaultValue, true);
                            }
                        }
                        break;
                    } else {
                        // The two unit keys get no view of their own. mainLayout is registered
                        // under the key instead, which the view checks ignore, and
                        // readValuesFromViews later writes into this entry's schema from the
                        // MeasureUomView that names the key as its additionalWidget.
                        if (viewMap != null) {
                            viewMap.put(schema.getKey(), new ProductDetailsRevampFragment.AttributeViewEntry(schema, mainLayout));
                        }
                        break;
                    }
                } else {
                    // With an empty enum the widget is chosen in this order: date-time format,
                    // measureWithUOM widget, brand spinner outside the brand section, then a plain
                    // text field.
                    if (f.g(schema.getFormat(), "date-time")) {
                        MyDate myDate = new MyDate(context, null);
                        myDate.setIsEnabled(isMandatory);
                        myDate.setDataModifiedListener(dataModifiedListener);
                        myDate.setHint(schema.getDisplayTitle());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16),
                                (int) p.a(SolvApplication.Companion, 1, 28),
                                (int) p.a(SolvApplication.Companion, 1, 16), 0);
                        // The stored value string goes to the date view as is, and
                        // readValuesFromViews reads it back through getServerDateFormat; no
                        // tooltip is set for dates.
                        myDate.setServerDateFormat(schema.getValueString());
                        if (viewMap != null) {
                            viewMap.put(schema.getKey(), new ProductDetailsRevampFragment.AttributeViewEntry(schema, myDate));
                        }
                        mainLayout.addView(myDate, layoutParams);
                        break;
                    } else if (f.g(schema.getWidgetType(), "measureWithUOM")) {
                        MeasureUomView measureUomView = new MeasureUomView(context);
                        measureUomView.setHint(schema.getDisplayTitle());
                        measureUomView.setPattern(schema.getClientPattern());
                        measureUomView.setPatternError(schema.getClientPatternError());
                        measureUomView.setDataModifiedListener(dataModifiedListener);
                        if (viewMap != null) {
                            viewMap.put(schema.getKey(), new ProductDetailsRevampFragment.AttributeViewEntry(schema, measureUomView));
                        }
                        // Unlike the other branches, the measure view gets layout params without
                        // margins.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        // The unit choices come from the first schema in allSchemas whose key
                        // matches this schema's additionalWidget; with a null list or no match,
                        // the view gets no unit items.
                        if (allSchemas != null) {
                            Schema additionalWidgetSchema = null;
                            for (Schema candidate : allSchemas) {
                                if (f.g(candidate.getKey(), schema.getAdditionalWidget())) {
                                    additionalWidgetSchema = candidate;
                                    break;
                                }
                            }
                            if (additionalWidgetSchema != null) {
                                measureUomView.setItemsAndBind(additionalWidgetSchema.getEnum());
                            }
                        }
                        // The stored value string is applied only after the unit items have been
                        // bound.
                        measureUomView.setSelectedValuesToView(schema.getValueString());
                        String tooltip = schema.getToolTipText();
                        // A missing tooltip falls back to the companion unit schema's tooltip and
                        // then to an empty string, so setToolTip never receives null from this
                        // branch.
                        if (tooltip == null) {
                            if (allSchemas != null) {
                                for (Schema candidate : allSchemas) {
                                    if (f.g(candidate.getKey(), schema.getAdditionalWidget())) {
                                        tooltip = candidate.getToolTipText();
                                        break;
                                    }
                                }
                            }

                            if (tooltip == null) {
                                tooltip = "";
                            }
                        }
                        measureUomView.setToolTip(tooltip);
                        mainLayout.addView(measureUomView, layoutParams);
                        break;
                    } else if (f.g(schema.getKey(), "brand") && !isBrandSection) {
                        ProductSpinner productSpinner = new ProductSpinner(context);
                        productSpinner.setIsEnabled(isMandatory);
                        productSpinner.setLabel(schema.getDisplayTitle());
                        productSpinner.setHelpText(schema.getHelpText());
                        productSpinner.setIsDependent(isOptional);
                        productSpinner.schemaKey = schema.getKey();
                        productSpinner.mandatory = schema.isMandatory();
                        ArrayList items = new ArrayList();
                        items.addAll(kotlin.collections.CollectionsKt.toList(schema.getEnum()));
                        // The schema's enum is refilled before the sort runs, so the schema keeps the
                        // unsorted copy.
                        schema.getEnum().clear();
                        schema.getEnum().addAll(items);
                        if (!f.g(schema.getKey(), "ageGroup")) {
                            kotlin.collections.CollectionsKt.sort(items);
                        }
                        productSpinner.setDataItemList(items);
                        productSpinner.setError(schema.getDefaultErrorMessage());
                        Object defaultObject = schema.getDefault();
                        String defaultValue = defaultObject instanceof String ? (String) defaultObject : null;
                        if (defaultValue != null) {
                            productSpinner.selectItem(defaultValue, true);
                        }
                        String valueString = schema.getValueString();
                        if (valueString.length() == 0) {
                            valueString = null;
                        }
                        if (valueString != null) {
                            productSpinner.selectItem(valueString, true);
                        }
                        productSpinner.setDataModifiedListener(dataModifiedListener);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16),
                                (int) p.a(SolvApplication.Companion, 1, 28),
                                (int) p.a(SolvApplication.Companion, 1, 16), 0);
                        if (viewMap != null) {
                            viewMap.put(schema.getKey(), new ProductDetailsRevampFragment.AttributeViewEntry(schema, productSpinner));
                        }
                        productSpinner.setToolTip(schema.getToolTipText());
                        mainLayout.addView(productSpinner, layoutParams);
                        break;
                    } else {
                        // In the plain text field each constraint is applied only when the schema
                        // sets it: a non-empty pattern and error text, or a positive max or min
                        // length.
                        ProductEditText productEditText = new ProductEditText(context, null);
                        productEditText.setDataModifiedListener(dataModifiedListener);
                        productEditText.setHelpText(schema.getHelpText());
                        if (schema.getPattern().length() > 0) {
                            productEditText.setPattern(schema.getPattern());
                            productEditText.setPatternError(schema.getPatternError());
                        }
                        if (schema.getDefaultErrorMessage().length() > 0) {
                            productEditText.setErrorText(schema.getDefaultErrorMessage());
                        }
                        if (schema.getMaxLength() > 0) {
                            productEditText.setMaxLength(schema.getMaxLength());
                            productEditText.setMaxLengthError(schema.getMaxLengthError());
                        }
                        if (schema.getMinLength() > 0) {
                            productEditText.setMinLength(schema.getMinLength());
                            // An empty min-length error is replaced by the min_length_error
                            // resource formatted with the length, for example minLength 3 passes
                            // "3". It is written back into the schema, so later builds and
                            // validators see that text.
                            if (schema.getMinLengthError().length() == 0) {
                                schema.setMinLengthError(context.getString(R.string.min_length_error, "" + schema.getMinLength()));
                            }
                            productEditText.setMinLengthError(schema.getMinLengthError());
                        }
                        // taxPercentage gets a fixed range of 0 to 99 and the tax_value_allowed
                        // error, which replaces any default error set above.
                        if (f.g(schema.getKey(), "taxPercentage")) {
                            productEditText.setErrorText(context.getString(R.string.tax_value_allowed));
                            productEditText.setMaxValue(99.0d);
                            productEditText.setMinValue(0.0d);
                        }
                        productEditText.applySchema(schema);
                        // These four keys have their input type set to 8194 after applySchema;
                        // other keys keep whatever input type the view already has.
                        if (f.g(schema.getKey(), "shippingWeight") || f.g(schema.getKey(), "productWeight") ||
                                f.g(schema.getKey(), "sizeInches") || f.g(schema.getKey(), "taxPercentage")) {
                            productEditText.setInputType(8194);
                        }
                        productEditText.setHint(schema.getDisplayTitle());
                        // The value text is set first, and below it is overwritten for hsn and
                        // taxPercentage.
                        productEditText.setText(schema.getValueString());
                        // hsn shows the stored value, or the hsnCode argument when the value is
                        // empty; for example, an empty value with hsnCode "1234" shows "1234".
                        if (f.g(schema.getKey(), "hsn")) {
                            String hsnValue = schema.getValueString();
                            String hsn = hsnCode;
                            if (hsnValue.length() > 0) {
                                hsn = hsnValue;
                            }
                            productEditText.setText(hsn);
                        }
                        // When the stored value is empty, taxPercentage falls back to the taxValue
                        // argument passed through formatTwoDecimals.
                        if (f.g(schema.getKey(), "taxPercentage")) {
                            String taxText = schema.getValueString();
                            String tax = taxText.length() > 0 ? taxText : null;
                            if (tax == null) {
                                tax = CommerceUtils.instance.formatTwoDecimals(taxValue);
                            }
                            String shownTax;
                            // For example, "18.00" contains a dot and shows "18", "125" has no dot
                            // and is cut to "12", "18%" is cut to "18", and "5%" is short enough
                            // to show unchanged.
                            if (tax != null) {
                                // Shows the whole-number part, or at most two characters
                                String substring = tax.length() > 2 ? tax.substring(0, 2) : tax;
                                if (kotlin.text.StringsKt.contains(tax, ".", false)) {
                                    substring = kotlin.text.StringsKt.split(tax, new String[]{"."}, false, 0).get(0);
                                }
                                shownTax = substring;
                            } else {
                                shownTax = null;
                            }
                            productEditText.setText(shownTax);
                        }
                        if (viewMap != null) {
                            viewMap.put(schema.getKey(), new ProductDetailsRevampFragment.AttributeViewEntry(schema, productEditText));
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16),
                                (int) p.a(SolvApplication.Companion, 1, 28),
                                (int) p.a(SolvApplication.Companion, 1, 16), 0);
                        productEditText.setToolTip(schema.getToolTipText());
                        // Editability is applied last, after the text and tooltip are set.
                        productEditText.setEditable(isMandatory);
                        mainLayout.addView(productEditText, layoutParams);
                        break;
                    }
                }
            }
            case "array": {
                // Any array widget other than multiSelectSpinner becomes a chip input bound to the
                // schema.
                if (!f.g(schema.getWidgetType(), "multiSelectSpinner")) {
                    ChipInputView chipInputView = new ChipInputView(context);
                    chipInputView.setLabel(schema.getDisplayTitle());
                    chipInputView.setHint(schema.getHelpText());
                    chipInputView.setSchema(schema);
                    // Existing array values become chips only when there are some; an empty array
                    // leaves the chip view as constructed.
                    if (!schema.getValueArray().isEmpty()) {
                        chipInputView.replaceChips(schema.getValueArray());
                    }
                    if (viewMap != null) {
                        viewMap.put(schema.getKey(), new ProductDetailsRevampFragment.AttributeViewEntry(schema, chipInputView));
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16), (int) p.a(SolvApplication.Companion, 1, 28), (int) p.a(SolvApplication.Companion, 1, 16), 0);
                    // The enabled state is set after registration, and the view is added with the
                    // standard margins.
                    chipInputView.setIsEnabled(isMandatory);
                    mainLayout.addView(chipInputView, layoutParams);
                    break;
                } else {
                    // The choices come from the schema's items enum, and the schema's own enum is
                    // replaced by them, so later enum checks in setSchemaValue and validateSchemas
                    // test against these item choices.
                    ProductMultiSelectView productMultiSelectView = new ProductMultiSelectView(context);
                    productMultiSelectView.setLabel(schema.getDisplayTitle());
                    ArrayList items = new ArrayList();
                    items.addAll(kotlin.collections.CollectionsKt.toList(schema.getItems().getEnum()));
                    schema.getEnum().clear();
                    schema.getEnum().addAll(items);
                    productMultiSelectView.setListData(items);
                    // valueArray is rebuilt from the value string every time this view is built,
                    // so array contents from before are dropped.
                    schema.getValueArray().clear();
                    String valueString = schema.getValueString();
                    if (valueString.length() == 0) {
                        valueString = null;
                    }
                    if (valueString != null) {
                        // Brackets are removed by cutting the first and last character whenever
                        // both '[' and ']' occur anywhere. For example, "[Red, Blue]" becomes
                        // "Red, Blue", which splits on commas into the trimmed entries Red and
                        // Blue, keeping only pieces for which h.a is positive.
                        if (kotlin.text.StringsKt.contains(valueString, "[", false) && kotlin.text.StringsKt.contains(valueString, "]", false)) {
                            valueString = valueString.substring(1, valueString.length() - 1);
                        }
                        for (String part : kotlin.text.StringsKt.split(valueString, new String[]{","}, false, 0)) {
                            if (h.a(part) > 0) {
                                schema.getValueArray().add(kotlin.text.StringsKt.trim(part).toString());
                            }
                        }
                        // The text view receives the unbracketed, untrimmed string, while the
                        // selection uses the parsed array.
                        productMultiSelectView.setTextData(valueString);
                    }
                    ArrayList<String> valueArray = schema.getValueArray();
                    // An empty array is not passed on, so setMultiSelectedData is called only when
                    // at least one entry was parsed.
                    if (valueArray.isEmpty()) {
                        valueArray = null;
                    }
                    if (valueArray != null) {
                        productMultiSelectView.setMultiSelectedData(valueArray);
                    }
                    productMultiSelectView.setToolTip(schema.getToolTipText());
                    productMultiSelectView.setOnMultiSelectClickListener(multiSelectClickListener);
                    if (viewMap != null) {
                        viewMap.put(schema.getKey(), new ProductDetailsRevampFragment.AttributeViewEntry(schema, productMultiSelectView));
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    // The multi-select view gets top and bottom margins of 10 and no side margins.
                    layoutParams.setMargins(0, (int) p.a(SolvApplication.Companion, 1, 10), 0, (int) p.a(SolvApplication.Companion, 1, 10));
                    mainLayout.addView(productMultiSelectView, layoutParams);
                    break;
                }
            }
            case "number": {
                // Outside taxPercentage the enum order is kept as is; the sort is not applied in this
                // branch.
                if (schema.getEnum().isEmpty() ^ true) {
                    ProductSpinner productSpinner = new ProductSpinner(context);
                    productSpinner.setIsEnabled(isMandatory);
                    productSpinner.setLabel(schema.getDisplayTitle());
                    productSpinner.setHelpText(schema.getHelpText());
                    productSpinner.setIsDependent(isOptional);
                    productSpinner.schemaKey = schema.getKey();
                    productSpinner.mandatory = schema.isMandatory();
                    ArrayList items = new ArrayList();
                    if (f.g(schema.getKey(), "taxPercentage")) {
                        // Tax rates are stored as fractions and shown as whole percentages
                        List<String> enumValues = schema.getEnum();
                        ArrayList percentages = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(enumValues, 10));
                        for (String enumValue : enumValues) {
                            // Each enum fraction is multiplied by 100 and truncated to int before
                            // '%' is added, so "0.25" gives "25%" and "0.5" gives "50%". A
                            // non-numeric enum entry makes Double.parseDouble throw, and the
                            // schema's enum keeps the fraction strings.
                            percentages.add(((int) (Double.parseDouble(enumValue) * ((double) 100))) + "%");
                        }
                        items.addAll(kotlin.collections.CollectionsKt.toList(percentages));
                        // PercentComparator orders by the number, so "5%" comes before "12%"
                        // although it sorts after it as text.
                        if (items.size() > 1) {
                            kotlin.collections.CollectionsKt.sortWith(items, new PercentComparator<>());
                        }
                    } else {
                        items.addAll(kotlin.collections.CollectionsKt.toList(schema.getEnum()));
                    }
                    productSpinner.setDataItemList(items);
                    productSpinner.setError(schema.getDefaultErrorMessage());
                    productSpinner.setDataModifiedListener(dataModifiedListener);
                    if (viewMap != null) {
                        viewMap.put(schema.getKey(), new ProductDetailsRevampFragment.AttributeViewEntry(schema, productSpinner));
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16), (int) p.a(SolvApplication.Companion, 1, 28), (int) p.a(SolvApplication.Companion, 1, 16), 0);
                    productSpinner.setToolTip(schema.getToolTipText());
                    mainLayout.addView(productSpinner, layoutParams);
                    // Value and default handling matches the generic string spinner: a stored
                    // value is selected and, when the spinner is dependent, reported through
                    // onViewDeselected; otherwise the default is selected.
                    String valueString = schema.getValueString();
                    if (valueString.length() == 0) {
                        valueString = null;
                    }
                    if (valueString != null) {
                        productSpinner.selectItem(valueString, true);
                        if (productSpinner.isDependent) {
                            ViewActionListener listener = productSpinner.getDataModifiedListener();
                            if (listener != null) {
                                listener.onViewDeselected(productSpinner);
                            }
                        }
                    } else {
                        if (f.g(schema.getKey(), "countryOfOrigin")) {
                            schema.setDefault("India");
                        }
                        Object defaultObject = schema.getDefault();
                        String defaultValue = defaultObject instanceof String ? (String) defaultObject : null;
                        if (defaultValue != null) {
                            productSpinner.selectItem(defaultValue, true);
                        }
                    }
                    break;
                } else {
                    ProductEditText productEditText = new ProductEditText(context, null);
                    productEditText.applySchema(schema);
                    productEditText.setEditable(isMandatory);
                    productEditText.setDataModifiedListener(dataModifiedListener);
                    productEditText.setHelpText(schema.getHelpText());
                    // productWeight gets a 7-character limit and a pattern of up to four digits
                    // with up to two decimals; "1234.56" is exactly 7 characters. The pattern is
                    // written to the schema after applySchema has already run, and validateSchemas
                    // and validateInput read it from there.
                    if (f.g(schema.getKey(), "productWeight")) {
                        productEditText.setMaxLength(7);
                        schema.setPattern("^\\d{1,4}(\\.\\d{1,2})?$");
                    }
                    productEditText.setHint(schema.getDisplayTitle());
                    productEditText.setInputType(8194);
                    productEditText.setText(schema.getValueString());
                    if (viewMap != null) {
                        viewMap.put(schema.getKey(), new ProductDetailsRevampFragment.AttributeViewEntry(schema, productEditText));
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16), (int) p.a(SolvApplication.Companion, 1, 28), (int) p.a(SolvApplication.Companion, 1, 16), 0);
                    productEditText.setToolTip(schema.getToolTipText());
                    productEditText.setEditable(isMandatory);
                    mainLayout.addView(productEditText, layoutParams);
                    break;
                }
            }
            // Integer fields are always text fields with input type 2, whether or not the schema
            // has an enum.
            case "integer": {
                ProductEditText productEditText = new ProductEditText(context, null);
                productEditText.applySchema(schema);
                productEditText.setDataModifiedListener(dataModifiedListener);
                productEditText.setHelpText(schema.getHelpText());
                if (f.g(schema.getKey(), "taxPercentage")) {
                    productEditText.setErrorText(context.getString(R.string.tax_value_allowed));
                    productEditText.setMaxValue(99.0d);
                    productEditText.setMinValue(0.0d);
                }
                productEditText.setHint(schema.getDisplayTitle());
                productEditText.setInputType(2);
                productEditText.setText(schema.getValueString());
                // The taxPercentage display rule is the same as in the string text field; for
                // example, "12.50" shows "12".
                if (f.g(schema.getKey(), "taxPercentage")) {
                    String taxText = schema.getValueString();
                    String tax = taxText.length() > 0 ? taxText : null;
                    if (tax == null) {
                        tax = CommerceUtils.instance.formatTwoDecimals(taxValue);
                    }
                    String shownTax = tax;
                    if (tax != null) {
                        shownTax = tax.length() > 2 ? tax.substring(0, 2) : tax;
                        if (kotlin.text.StringsKt.contains(tax, ".", false)) {
                            shownTax = kotlin.text.StringsKt.split(tax, new String[]{"."}, false, 0).get(0);
                        }
                    }
                    productEditText.setText(shownTax);
                }

                if (viewMap != null) {
                    viewMap.put(schema.getKey(), new ProductDetailsRevampFragment.AttributeViewEntry(schema, productEditText));
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.setMargins((int) p.a(SolvApplication.Companion, 1, 16), (int) p.a(SolvApplication.Companion, 1, 28), (int) p.a(SolvApplication.Companion, 1, 16), 0);
                productEditText.setToolTip(schema.getToolTipText());
                productEditText.setEditable(isMandatory);
                mainLayout.addView(productEditText, layoutParams);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Writes the schema's JSON value under tagName unless the tag is blank, the schema is null or
     * the value is an empty string; a number or integer that does not parse therefore leaves the
     * key out instead of writing "".
     */
    public static void putJsonValue(@NotNull JSONObject jsonResult, @NotNull String tagName, @Nullable Schema schemaModel) throws JSONException {
        if (OrderUtils.INSTANCE.isBlankOrNull(tagName)) {
            return;
        }
        if (schemaModel != null) {
            Object jsonValue = toJsonValue(schemaModel);
            if ((jsonValue instanceof String) && ((String) jsonValue).length() == 0) {
                return;
            }
            if ((jsonValue instanceof String) && ((String) jsonValue).length() > 0) {
                // shippingWeight gets " KG" when its trimmed text is a plain decimal: "2.5"
                // becomes "2.5 KG" and ".5" also matches, while "2.5 kg" and "5." are written
                // unchanged. The suffix is added to the untrimmed value.
                if (f.g(tagName, "shippingWeight") && Pattern.compile("\\d*[.]{0,1}\\d+").matcher(kotlin.text.StringsKt.trim((String) jsonValue).toString()).matches()) {
                    jsonValue = jsonValue + " KG";
                }
                jsonResult.put(tagName, jsonValue);
                return;
            }
            // Values that are not strings, such as ints, booleans and JSONArrays, are written as
            // they are, an empty JSONArray included.
            jsonResult.put(tagName, jsonValue);
        }
    }

    /**
     * Uses isOptional true and brand section false, so the brand key gets its standalone spinner
     * in this form.
     */
    public static void addFormFields(Context context, LinearLayout firstPanel, LinearLayout secondPanel, ViewActionListener viewActionListener, String hsnCode, String taxValue, List schemas, HashMap viewMap) {
        INSTANCE.addSchemaFields(context, firstPanel, secondPanel, viewActionListener, hsnCode, taxValue, schemas, viewMap, true, false);
    }

    public static void addEnabledFieldView(ProductFormBuilder builder, Context context, LinearLayout layout, ViewActionListener dataModifiedListener,
                                           String hsnCode, String taxValue, Schema schema, HashMap viewMap, boolean isOptional, List schemas, boolean isBrandSection) {
        // Passes true for addFieldView's isMandatory slot, so each field built this way is
        // enabled, and null for the multi-select listener.
        builder.addFieldView(context, layout, dataModifiedListener, hsnCode, taxValue, schema, viewMap, true, isOptional, null, schemas, isBrandSection);
    }

    /**
     * Returns at the first view holding input. A ProductDropDownSpinner at position 0 counts as empty.
     * Date, measure and multi-select views are not inspected.
     */
    public static boolean hasAnyInput(@NotNull HashMap<String, ProductDetailsRevampFragment.AttributeViewEntry> viewMap) {
        // HashMap order is unspecified, but any hit returns true, so the result does not depend on
        // that order.
        for (Map.Entry<String, ProductDetailsRevampFragment.AttributeViewEntry> entry : viewMap.entrySet()) {
            View view = entry.getValue().view;
            if (view instanceof ProductEditText) {
                if (((ProductEditText) view).getText().length() != 0) {
                    return true;
                }
            }
            // A drop-down counts as filled at any position other than 0.
            if (view instanceof ProductDropDownSpinner && ((ProductDropDownSpinner) view).getSelectedItemPosition() != 0) {
                return true;
            }
            if (view instanceof ProductSpinner && ((ProductSpinner) view).hasValidSelection()) {
                return true;
            }
            if ((view instanceof ChipInputView) && ((ChipInputView) view).getSelectedValues().size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets text, drop-down, spinner and chip views; date, measure and multi-select views are
     * left alone, and no schema is changed here.
     */
    public static void clearFields(@NotNull HashMap<String, ProductDetailsRevampFragment.AttributeViewEntry> viewMap) {
        for (Map.Entry<String, ProductDetailsRevampFragment.AttributeViewEntry> entry : viewMap.entrySet()) {
            View view = entry.getValue().view;
            if (view instanceof ProductEditText) {
                ((ProductEditText) view).setText("");
            }
            if (view instanceof ProductDropDownSpinner) {
                ((ProductDropDownSpinner) view).setSelectedIndex(0);
            }
            if (view instanceof ProductSpinner) {
                ((ProductSpinner) view).clearSelection();
            }
            if (view instanceof ChipInputView) {
                ((ChipInputView) view).clearChips();
            }
        }
    }

    /**
     * Fills schemas from a product: first the top-level fields of its serialized form, then each
     * attribute, so an attribute overrides a top-level field with the same key. Review error texts
     * become tooltips of the matching schemas.
     */
    public static void applyProductDetails(@Nullable ProductDetailData productDetailData, @NotNull ArrayList<ArrayList<Schema>> schemaList) {
        try {
            if (productDetailData == null) {
                return;
            }
            // Each review error's text is stored by key, and a later error with the same key
            // replaces the earlier one. A key without an error gives null, which clears the
            // tooltip when one is set.
            HashMap<String, String> reviewErrorTexts = new HashMap<>();
            List<ReviewError> reviewErrors = productDetailData.getReviewErrors();
            if (reviewErrors != null) {
                for (ReviewError reviewError : reviewErrors) {
                    reviewErrorTexts.put(reviewError.getKey(), reviewError.getText());
                }
            }
            // Gson turns the product into JSON so its fields can be walked by name. If
            // serialization fails, the empty object yields no keys; if parsing fails, productJson
            // stays null and only the attributes are applied.
            String json = "{}";
            try {
                json = new GsonBuilder().create().toJson(productDetailData);
            } catch (Exception ignored) { }
            JSONObject productJson = null;
            try {
                productJson = new JSONObject(json);
            } catch (Exception ignored) { }
            if (productJson != null) {
                Iterator<String> keys = productJson.keys();
                keyLoop:
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = productJson.has(key) ? productJson.get(key) : "";
                    // Array fields become lists of strings applied by key through setArrayValue,
                    // and a key with no matching schema is ignored.
                    if (value instanceof JSONArray) {
                        ArrayList<String> list = new ArrayList<>();
                        JSONArray arr = (JSONArray) value;
                        for (int i = 0; i < arr.length(); i++) {
                            String item = arr.getString(i);
                            if (item != null) {
                                list.add(item);
                            }
                        }
                        INSTANCE.setArrayValue(key, list, schemaList);
                        continue;
                    }
                    // A String goes to setSchemaValue and then always moves on, matched or not.
                    // JSONObject, Boolean and null values are skipped too, so only Numbers reach
                    // the loop below.
                    if ((value instanceof List && INSTANCE.setArrayValue(key, (ArrayList<String>) value, schemaList))
                            || (value instanceof String && INSTANCE.setSchemaValue(key, (String) value, schemaList, reviewErrorTexts))
                            || !(value instanceof Number)) {
                        continue;
                    }
                    Number num = (Number) value;
                    // The first schema with this key takes the number, with its tooltip set from
                    // the review errors, and the search then ends for this key.
                    for (ArrayList<Schema> sectionSchemas : schemaList) {
                        for (Schema s : sectionSchemas) {
                            if (f.g(s.getKey(), key)) {
                                s.setToolTipText(reviewErrorTexts.get(key));
                                // taxPercentage numbers are treated as fractions and scaled by 100
                                // before roundToTwoDecimals; for example, 0.25 becomes 25.0 before
                                // rounding. A Long or other Number type matches none of the three
                                // checks, so only the tooltip changes.
                                if (f.g(s.getKey(), "taxPercentage")) {
                                    if (num instanceof Float) {
                                        double percent = (Float) num * 100 * 1.0;
                                        s.setValueString(String.valueOf(CommerceUtils.instance.roundToTwoDecimals(percent)));
                                    }
                                    if (num instanceof Double) {
                                        double percent = (Double) num * 100 * 1.0;
                                        s.setValueString(String.valueOf(CommerceUtils.instance.roundToTwoDecimals(percent)));
                                    }
                                    if (num instanceof Integer) {
                                        double percent = (Integer) num * 100 * 1.0;
                                        s.setValueString(String.valueOf(CommerceUtils.instance.roundToTwoDecimals(percent)));
                                    }
                                    continue keyLoop;
                                }
                                // Other keys store String.valueOf of the number, so 499 becomes
                                // "499" and 2.5 becomes "2.5".
                                s.setValueString(String.valueOf(num));
                                continue keyLoop;
                            }
                        }
                    }
                }
            }

            // Attributes run after the top-level fields and so override them; a null attribute
            // list throws here and is rethrown by the catch below.
            List<Attribute> attrs = productDetailData.getAttributes();
            for (Attribute attr : attrs) {
                String k = attr.getKey();
                String v = attr.getValue();
                setSchemaValue(k, v, schemaList, reviewErrorTexts);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A null attribute value is applied as an empty string, and with no review-error map,
     * setSchemaValue leaves tooltips alone.
     */
    public static void applyAttributes(@NotNull List<AttributeX> attributes, @NotNull ArrayList<ArrayList<Schema>> schemaPages) {
        for (AttributeX attr : attributes) {
            String key = attr.getKey();
            String value = attr.getValue();
            if (value == null) value = "";
            setSchemaValue(key, value, schemaPages, null);
        }
    }

    /**
     * Makes one deepCopy per viewMap entry in HashMap order, which is unspecified, so the list
     * order can differ from the order of the rendered fields.
     */
    @NotNull
    public static ArrayList<Schema> copySchemas(@NotNull HashMap<String, ProductDetailsRevampFragment.AttributeViewEntry> metadataMap) {
        ArrayList<Schema> copies = new ArrayList<>();
        for (Map.Entry<String, ProductDetailsRevampFragment.AttributeViewEntry> entry : metadataMap.entrySet()) {
            copies.add(entry.getValue().schema.deepCopy());
        }
        return copies;
    }

    /**
     * Converts the schema's current value by type into an object for JSONObject.put; an empty
     * string means there is nothing to write, and putJsonValue skips it.
     */
    @NotNull
    public static Object toJsonValue(@NotNull Schema schemaModel) {
        switch (schemaModel.getType()) {
            // number and integer both go through parseIntOrNull and are returned as int. When
            // parsing gives null, number reaches the final return and integer returns directly,
            // and both yield "".
            case "number": {
                Number num = CommerceUtils.instance.parseIntOrNull(schemaModel.getValueString());
                if (num != null) {
                    return num.intValue();
                }
                break;
            }
            case "string":
                return schemaModel.getValueString();
            case "boolean":
                return schemaModel.getValueBoolean();
            // The array value is copied item by item into a new JSONArray; a null list gives an
            // empty array, which putJsonValue still writes.
            case "array": {
                List<String> value = schemaModel.getValueArray();
                JSONArray jSONArray = new JSONArray();
                if (value != null) {
                    for (String item : value) {
                        jSONArray.put(item);
                    }
                }
                return jSONArray;
            }
            case "integer": {
                Number num = CommerceUtils.instance.parseIntOrNull(schemaModel.getValueString());
                if (num != null) {
                    return num.intValue();
                }
                return "";
            }
            default:
                break;
        }
        return "";
    }

    /**
     * Finds the first schema with this key across all pages, stores value in it and reports
     * whether one was found; the result is true even when the enum check rejects the value.
     */
    public static boolean setSchemaValue(String key, String value, ArrayList<ArrayList<Schema>> schemaList, HashMap<String, String> reviewErrorTexts) {
        ArrayList<Schema> flatList = (ArrayList<Schema>) kotlin.collections.CollectionsKt.flatten(schemaList);
        Schema schemaFound = null;
        Iterator<Schema> it = flatList.iterator();
        while (it.hasNext()) {
            Schema item = it.next();
            if (f.g(item.getKey(), key)) {
                schemaFound = item;
                break;
            }
        }
        Schema schema = schemaFound;
        if (schema != null) {
            // With a review-error map, the tooltip is replaced even when the key has no error, in
            // which case it becomes null.
            if (reviewErrorTexts != null) {
                schema.setToolTipText(reviewErrorTexts.get(key));
            }
            // A value outside a non-empty enum is dropped, except for brand; for example, "XL"
            // against the enum [S, M, L] leaves the schema unchanged and still returns true.
            if ((!schema.getEnum().isEmpty()) && !schema.getEnum().contains(value) && !f.g(schema.getKey(), "brand")) {
                return true;
            }
            // Multi-select values are parsed as in addFieldView, but the pieces are appended to
            // the existing valueArray without clearing it first, so applying the same key twice
            // repeats entries.
            if (f.g(schema.getWidgetType(), "multiSelectSpinner")) {
                schema.setValueString(value);
                String listText = schema.getValueString();
                if (listText.length() == 0) {
                    listText = null;
                }
                if (listText != null) {
                    if (kotlin.text.StringsKt.contains(listText, "[", false) && kotlin.text.StringsKt.contains(listText, "]", false)) {
                        listText = listText.substring(1, listText.length() - 1);
                    }
                    List<String> pieces = kotlin.text.StringsKt.split(listText, new String[]{","}, false, 0);
                    for (String piece : pieces) {
                        if (h.a(piece) > 0) {
                            schema.getValueArray().add(kotlin.text.StringsKt.trim(piece).toString());
                        }
                    }
                }
            }
            if (f.g(schema.getKey(), "taxPercentage")) {
                // A tax text that does not parse keeps the old value. The bound includes 1.0
                // itself: "1" becomes 100 and "0.25" becomes 25.0 before rounding, while "18"
                // stays 18.
                Double parsed = kotlin.text.StringsKt.toDoubleOrNull(value);
                if (parsed != null) {
                    double doubleValue = parsed.doubleValue();
                    // Fractions up to 1.0 are turned into percentages
                    double numericValue = doubleValue <= 1.0 ? doubleValue * 100 : doubleValue;
                    schema.setValueString("" + CommerceUtils.instance.roundToTwoDecimals(numericValue));
                }
            } else {
                schema.setValueString(value);
            }
            return true;
        }
        return false;
    }

    /**
     * Hands the list to the first schema with a matching key across the pages and returns true;
     * the cast makes a List that is not an ArrayList throw ClassCastException.
     */
    public static boolean setArrayValue(String key, List<String> value, ArrayList<ArrayList<Schema>> schemaList) {
        for (ArrayList<Schema> schemaSet : schemaList) {
            for (Schema schema : schemaSet) {
                if (f.g(schema.getKey(), key)) {
                    schema.setValueArray((ArrayList<String>) value);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks live views against their schema flags and returns false at the first failure; HashMap
     * order decides which entry fails first, but not the result.
     */
    public static boolean isFormValid(@NotNull HashMap<String, ProductDetailsRevampFragment.AttributeViewEntry> viewMap) {
        Iterator<Map.Entry<String, ProductDetailsRevampFragment.AttributeViewEntry>> it = viewMap.entrySet().iterator();

        while (it.hasNext()) {
            final Map.Entry<String, ProductDetailsRevampFragment.AttributeViewEntry> entry = it.next();

            // Together with the next test this gives three cases: mandatory entries get the full
            // view checks, optional entries with a non-empty value only need their text field out
            // of error state, and optional entries with an empty value skip this block. The value
            // is read from the schema, as last stored there, not from the view.
            if (entry.getValue().schema.isMandatory() || entry.getValue().schema.getValueString().length() > 0) {
                if (entry.getValue().schema.isMandatory() || !(entry.getValue().schema.getValueString().length() > 0)) {
                    Object fieldView = entry.getValue().view;
                    if ((fieldView instanceof ProductEditText) && !((ProductEditText) fieldView).isValid()) return false;
                    if ((fieldView instanceof MyDate) && !((MyDate) fieldView).hasDate()) return false;
                    // A drop-down at position 0 or below counts as unselected.
                    if ((fieldView instanceof ProductDropDownSpinner) && !(((ProductDropDownSpinner) fieldView).getSelectedItemPosition() > 0))
                        return false;
                    if ((fieldView instanceof ProductSpinner) && !((ProductSpinner) fieldView).hasValidSelection())
                        return false;
                    if ((fieldView instanceof ChipInputView) && ((ChipInputView) fieldView).getSelectedValues().isEmpty()) {
                        return false;
                    }
                    if ((fieldView instanceof ProductMultiSelectView) && (((ProductMultiSelectView) fieldView).getSelectedData().isEmpty()))
                        return false;
                } else {
                    Object fieldView = entry.getValue().view;
                    if ((fieldView instanceof ProductEditText) && ((ProductEditText) fieldView).isErrorState())
                        return false;
                }
            }

            // Measure views are checked only here. A mandatory one must pass isValid(true); an
            // optional one is checked with isValid(false), and only when it holds a modified
            // value.
            if (entry.getValue().schema.isMandatory()) {
                Object fieldView = entry.getValue().view;
                if (fieldView instanceof MeasureUomView) {
                    MeasureUomView uomView = (MeasureUomView) fieldView;
                    boolean isMeasureValid = uomView.isValid(true);
                    if (!isMeasureValid) {
                        return false;
                    }
                }
            } else {
                Object fieldView = entry.getValue().view;
                if ((fieldView instanceof ProductEditText)) {
                    ProductEditText productEditText = (ProductEditText) fieldView;
                    if (productEditText.isErrorState()) {
                        return false;
                    }
                }
                fieldView = entry.getValue().view;
                if ((fieldView instanceof MeasureUomView)) {
                    MeasureUomView uomView = (MeasureUomView) fieldView;
                    if (!uomView.getModifiedValue().isEmpty() && !uomView.isValid(false)) {
                        return false;
                    }
                }
                fieldView = entry.getValue().view;
                // Optional spinners must still report an acceptable selection through
                // isSelectionAcceptable.
                if ((fieldView instanceof ProductSpinner)) {
                    ProductSpinner productSpinner = (ProductSpinner) fieldView;
                    if (!productSpinner.isSelectionAcceptable()) {
                        return false;
                    }
                }

            }
        }

        return true;
    }

    /**
     * Checks stored schema values without any views and returns false at the first problem;
     * lengthUnitSelected TRUE exempts the mandatory lengthUOM schema from every check.
     */
    public static boolean validateSchemas(@NotNull List<Schema> sourceList, @Nullable Boolean lengthUnitSelected) {
        Iterator<Schema> it = sourceList.iterator();
        Matcher matcher2;

        while (it.hasNext()) {
            Schema schema = it.next();
            if (schema.isMandatory()) {
                if (f.g(schema.getKey(), "unitOfMeasure")) {
                    // unitOfMeasure fails here only when its first enum entry is the --Select--
                    // placeholder and index 0 is still selected; it must still have a non-empty
                    // value below.
                    if ((!schema.getEnum().isEmpty()) && schema.getItemSelected() == 0 && f.g(schema.getEnum().get(0), "--Select--")) {
                        return false;
                    }
                } else {
                    if (f.g(lengthUnitSelected, Boolean.TRUE) && f.g(schema.getKey(), "lengthUOM")) {
                        continue;
                    }
                    // Any other mandatory field with an enum fails on an empty value, unless it is
                    // a multi-select.
                    if (!schema.getEnum().isEmpty() && schema.getValueString().length() == 0 && !f.g(schema.getWidgetType(), "multiSelectSpinner")) {
                        return false;
                    }
                }
                if (schema.getValueString().length() == 0) {
                    return false;
                }
                // Single-value fields must hold an enum member when an enum exists. Multi-select
                // fields need a non-empty parsed valueArray whose entries all pass
                // isValidArrayValue.
                if (!f.g(schema.getWidgetType(), "multiSelectSpinner")) {
                    if ((!schema.getEnum().isEmpty()) && !schema.getEnum().contains(schema.getValueString())) {
                        return false;
                    }
                } else if (schema.getValueString().length() == 0) {
                    return false;
                } else {
                    if (schema.getValueString().length() > 0 && schema.getValueArray().isEmpty()) {
                        return false;
                    }
                    if (!isValidArrayValue(schema.getValueArray(), schema)) {
                        return false;
                    }
                }
                // productWeight falls back to the pattern addFieldView sets and stores it in the
                // schema. For example, "05" fails the leading-zero test, "0.5" passes, and "0.00"
                // matches the pattern but fails the positive-value test.
                if (f.g(schema.getKey(), "productWeight")) {
                    if (schema.getPattern().length() == 0) {
                        schema.setPattern("^\\d{1,4}(\\.\\d{1,2})?$");
                    }
                    matcher2 = Pattern.compile(schema.getPattern()).matcher(schema.getValueString());
                    if (!matcher2.matches()) {
                        return false;
                    }
                    if (kotlin.text.StringsKt.startsWith(schema.getValueString(), "0", false) && !kotlin.text.StringsKt.startsWith(schema.getValueString(), "0.", false)) {
                        return false;
                    }
                    if (Double.parseDouble(schema.getValueString()) <= 0.0d) {
                        return false;
                    }
                }
                // Only length and productDimension go on to the unit split; every other mandatory
                // schema is finished at this point.
                if (!f.g(schema.getKey(), "length") && !f.g(schema.getKey(), "productDimension")) {
                    continue;
                }
                // Splits a trailing unit word off the value; the remaining number must not be empty
                String dimensionValue = schema.getValueString();
                kotlin.Pair valueAndUnit;
                if (dimensionValue.length() > 0) {
                    // "12 cm" finds the unit cm and keeps "12"; "12" has no unit and stays whole;
                    // " cm" leaves an empty number and fails. Only emptiness is tested, not the
                    // number's format.
                    Matcher matcher = Pattern.compile("\\s([a-zA-Z]+)$").matcher(dimensionValue);
                    String unit = "";
                    if (matcher.find(0)) {
                        String group = matcher.group(1);
                        if (group != null) {
                            unit = group;
                        }
                    }
                    if (unit.length() > 0 && kotlin.text.StringsKt.contains(dimensionValue, unit, false)) {
                        dimensionValue = dimensionValue.substring(0, kotlin.text.StringsKt.lastIndexOf(dimensionValue, " ", dimensionValue.length() - 1, false));
                    }
                    valueAndUnit = new kotlin.Pair<>(dimensionValue, unit);
                } else {
                    valueAndUnit = new kotlin.Pair<>(dimensionValue, "");
                }
                if (((CharSequence) valueAndUnit.getFirst()).length() == 0) {
                    return false;
                }
            } else if (schema.getValueString().length() > 0) {
                // Optional fields are checked only when they hold a value, against a positive
                // maxLength and a non-empty pattern; minLength and enum membership are not tested
                // for them.
                if (schema.getMaxLength() > 0 && schema.getValueString().length() > schema.getMaxLength()) {
                    return false;
                }
                if (schema.getPattern().length() > 0) {
                    matcher2 = Pattern.compile(schema.getPattern()).matcher(schema.getValueString());
                    if (!matcher2.matches()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns true when either schema is missing. Otherwise the text before the first space must
     * fully match the value schema's clientPattern and the unit schema must hold a non-empty
     * value; for example, "10 cm" tests "10" against the pattern.
     */
    public static boolean checkDimensionUnit(Schema valueSchema, Schema unitSchema) {
        if (valueSchema != null && unitSchema != null) {
            String valueString = valueSchema.getValueString();
            if (valueString != null) {
                String number = kotlin.text.StringsKt.contains(valueString, " ", false)
                        ? kotlin.text.StringsKt.split(valueString, new String[]{" "}, false, 0).get(0) : valueString;
                if (!Pattern.compile(valueSchema.getClientPattern()).matcher(number).matches()) {
                    return false;
                }
                String unitValue = unitSchema.getValueString();
                if (unitValue == null || unitValue.length() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only optional schemas are examined. The method returns the pair check for the first one in
     * list order that has a value and one of the four dimension keys, so later pairs are not
     * examined in the same call. A partner is searched in the whole list, mandatory or not, and a
     * missing partner passes.
     */
    public static boolean validateDimensionPairs(@NotNull List<Schema> values3) {
        ArrayList<Schema> optionalSchemas = new ArrayList<>();
        Iterator<Schema> it = values3.iterator();
        while (it.hasNext()) {
            Schema element = it.next();
            if (!element.isMandatory()) {
                optionalSchemas.add(element);
            }
        }
        for (Schema schemaModel : optionalSchemas) {
            String valueString = schemaModel.getValueString();
            if (valueString != null && valueString.length() != 0) {
                Schema partner = null;
                switch (schemaModel.getKey()) {
                    case "length":
                        for (Schema candidate : values3) {
                            if (f.g(candidate.getKey(), "lengthUOM")) {
                                partner = candidate;
                                break;
                            }
                        }
                        return checkDimensionUnit(schemaModel, partner);
                    case "productDimension":
                        for (Schema candidate : values3) {
                            if (f.g(candidate.getKey(), "productDimensionUOM")) {
                                partner = candidate;
                                break;
                            }
                        }
                        return checkDimensionUnit(schemaModel, partner);
                    case "productDimensionUOM":
                        for (Schema candidate : values3) {
                            if (f.g(candidate.getKey(), "productDimension")) {
                                partner = candidate;
                                break;
                            }
                        }
                        // For unit keys the arguments are swapped so the number schema always
                        // comes first; a unit with no value schema passes.
                        return checkDimensionUnit(partner, schemaModel);
                    case "lengthUOM":
                        for (Schema candidate : values3) {
                            if (f.g(candidate.getKey(), "length")) {
                                partner = candidate;
                                break;
                            }
                        }
                        return checkDimensionUnit(partner, schemaModel);
                    default:
                        break;
                }
            }
        }
        return true;
    }

    /**
     * Copies each view's current state into its schema, which the schema validators and
     * toJsonValue later read; multi-select views are not read here.
     */
    public static void readValuesFromViews(@NotNull HashMap<String, ProductDetailsRevampFragment.AttributeViewEntry> viewMap) {
        for (Map.Entry<String, ProductDetailsRevampFragment.AttributeViewEntry> entry : viewMap.entrySet()) {
            View currentView = entry.getValue().view;

            if (currentView instanceof ProductEditText) {
                ProductEditText productEditText = (ProductEditText) currentView;
                entry.getValue().schema.setValueString(productEditText.getText());
            }
            currentView = entry.getValue().view;
            if (currentView instanceof MyDate) {
                MyDate myDate = (MyDate) currentView;
                entry.getValue().schema.setValueString(myDate.getServerDateFormat());
            }

            currentView = entry.getValue().view;
            if (currentView instanceof ProductSpinner) {
                ProductSpinner productSpinner = (ProductSpinner) currentView;
                // A spinner still on the --Select-- placeholder or with a blank selection leaves
                // the schema's previous value in place instead of clearing it.
                if (!f.g(productSpinner.getSelectedItem(), "--Select--") && OrderUtils.INSTANCE.isNotBlank(productSpinner.getSelectedItem())) {
                    entry.getValue().schema.setValueString(productSpinner.getSelectedItem());
                }
            }

            currentView = entry.getValue().view;
            if (currentView instanceof ChipInputView) {
                ChipInputView chipInputView = (ChipInputView) currentView;
                // Chip views replace the schema's valueArray with their selected values, while the
                // value string is left as it was.
                entry.getValue().schema.setValueArray(chipInputView.getSelectedValues());
            }

            currentView = entry.getValue().view;
            if (currentView instanceof MeasureUomView) {
                MeasureUomView measureUomView = (MeasureUomView) currentView;
                Schema dataToModify = entry.getValue().schema;

                dataToModify.setValueString(measureUomView.getModifiedValue());
                // The measure view also feeds its unit schema: the entry named by
                // additionalWidget, which addFieldView registered against mainLayout, gets the
                // drop-down index and text. Without such an entry, only the value string is
                // stored.
                ProductDetailsRevampFragment.AttributeViewEntry additionalWidget = viewMap.get(entry.getValue().schema.getAdditionalWidget());
                if (additionalWidget != null) {
                    additionalWidget.schema.setItemSelected(measureUomView.getSelectedDropDownIndex().getFirst().intValue());
                    additionalWidget.schema.setValueString(measureUomView.getSelectedDropDownIndex().getSecond());
                }
            }
        }
    }

    /**
     * An empty list passes. Mandatory multi-select schemas need a valid valueArray and other
     * mandatory schemas a non-blank value string, while optional schemas are not checked.
     */
    public static boolean areRequiredValuesValid(@NotNull List<Schema> values) {
        if (!values.isEmpty()) {
            Iterator<Schema> it = values.iterator();

            while (it.hasNext()) {
                Schema next = it.next();
                boolean valid;
                if (!next.isMandatory()) {
                    valid = true;
                } else if (f.g(next.getWidgetType(), "multiSelectSpinner")) {
                    valid = INSTANCE.isValidArrayValue(next.getValueArray(), next);
                } else {
                    valid = OrderUtils.INSTANCE.isNotBlank(next.getValueString());
                }
                if (!valid) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks one input string against the schema, with -1 meaning unset for minLength, maxLength,
     * minimum and maximum. Blank input is valid exactly when the schema is optional, and then no
     * other check runs.
     */
    public static boolean validateInput(@Nullable String inputString, @NotNull Schema schema) {
        if (inputString == null) {
            inputString = "";
        }
        if (OrderUtils.INSTANCE.isBlankOrNull(inputString)) {
            return !schema.isMandatory();
        }
        // The length checks come before any parsing; with minLength 2, for example, the integer
        // input "5" fails here.
        if (schema.getMinLength() != -1 && (inputString.length() < schema.getMinLength())) {
            return false;
        }
        if (schema.getMaxLength() != -1 && inputString.length() > schema.getMaxLength()) {
            return false;
        }
        String schemaType = schema.getType();

        if (f.g(schemaType, "integer")) {
            if (CommerceUtils.instance.parseIntOrNull(inputString) == null) {
                return false;
            }

        } else if (f.g(schemaType, "number")) {
            // taxPercentage numbers are checked with parsePercent, and other numbers must parse as
            // a double.
            if (f.g(schema.getKey(), "taxPercentage")) {
                if (CommerceUtils.instance.parsePercent(inputString) == null) {
                    return false;
                }

            } else if (CommerceUtils.instance.parseDoubleOrNull(inputString) == null) {
                return false;
            }
        }
        double numericValue;
        // Every type, strings included, is compared with the range, and unparsable text counts as
        // -1.0, so "abc" against a minimum of 0 fails.
        Double parsedValue = CommerceUtils.instance.parseDoubleOrNull(inputString);
        numericValue = parsedValue != null ? parsedValue : -1.0;

        if (!(schema.getMinimum() == -1.0) && !(schema.getMaximum() == -1.0)
                && ((numericValue < schema.getMinimum()) || (numericValue > schema.getMaximum()))) {
            return false;
        }
        if (!(schema.getMinimum() == -1.0) && numericValue < schema.getMinimum()) return false;
        if (!(schema.getMaximum() == -1.0) && numericValue > schema.getMaximum()) return false;

        // An empty pattern skips the pattern test; a non-empty one is passed with the input to
        // android.support.v4.media.b.l.
        String pattern = schema.getPattern().length() > 0 ? schema.getPattern() : null;
        if (pattern != null && !android.support.v4.media.b.l(pattern, inputString)) {
            return false;
        }
        // Multi-select schemas are judged on their stored value string and valueArray, not on
        // inputString.
        if (f.g(schema.getWidgetType(), "multiSelectSpinner")) {
            if (schema.getValueString().length() == 0)
                return false;

            if (schema.getValueString().length() > 0 && schema.getValueArray().isEmpty())
                return false;

            if (!isValidArrayValue(schema.getValueArray(), schema)) return false;

        } else {
            // Other schemas with an enum need the input to be a member, mandatory or not, because
            // blank input has already returned.
            if (schema.isMandatory() && !schema.getEnum().isEmpty() && !schema.getEnum().contains(inputString)) {
                return false;
            }
            if (!schema.isMandatory() && !schema.getEnum().isEmpty() && inputString.length() > 0
                    && !schema.getEnum().contains(inputString)) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty list fails. Each entry must be in the schema enum when it has one and must always
     * be in the items enum, so [Red, Teal] fails if Teal is missing from either list.
     */
    public static boolean isValidArrayValue(ArrayList<String> values, Schema schema) {

        if (values.isEmpty()) {
            return false;
        }
        for (String value : values) {
            if (!schema.getEnum().isEmpty() && !schema.getEnum().contains(value)) {
                return false;
            }
            if (!schema.getItems().getEnum().contains(value)) {
                return false;
            }

        }
        return true;
    }

    /**
     * Like isFormValid, but it also reports the first failure to the user and stops there: text
     * fields get error text, while dates, drop-downs and spinners show a short Toast. Chip fields
     * and optional text fields fail without any message.
     */
    public static boolean validateViews(@NotNull HashMap<String, ProductDetailsRevampFragment.AttributeViewEntry> viewMap) {
        for (Map.Entry<String, ProductDetailsRevampFragment.AttributeViewEntry> entry : viewMap.entrySet()) {
            if (entry.getValue().schema.isMandatory()) {
                Object fieldView = entry.getValue().view;
                if ((fieldView instanceof ProductEditText)) {
                    ProductEditText productEditText = (ProductEditText) fieldView;
                    // The message is the schema's default error, or enter_field formatted with the
                    // schema title when that is empty.
                    if (!productEditText.validateCurrentText()) {
                        String errorText = entry.getValue().schema.getDefaultErrorMessage();
                        if (!(errorText.length() > 0)) {
                            errorText = null;
                        }
                        if (errorText == null) {
                            errorText = SolvApplication.Companion.getInstance().getString(R.string.enter_field, entry.getValue().schema.getTitle());
                        }
                        productEditText.setErrorText(errorText);
                        return false;
                    }
                }
                if ((fieldView instanceof MyDate) && !((MyDate) fieldView).hasDate()) {
                    String selectError = entry.getValue().schema.getDefaultErrorMessage();
                    if (!(selectError.length() > 0)) {
                        selectError = null;
                    }
                    if (selectError == null) {
                        selectError = SolvApplication.Companion.getInstance().getString(R.string.select_field, entry.getValue().schema.getTitle());
                    }
                    Looper.getMainLooper();
                    Toast.makeText(SolvApplication.appContext, selectError, Toast.LENGTH_SHORT).show();
                    return false;
                }
                if ((fieldView instanceof ProductDropDownSpinner)) {
                    ProductDropDownSpinner spinner = (ProductDropDownSpinner) fieldView;
                    boolean hasSelection = true;
                    // A drop-down at position 0 is marked with updateErrorView(true) before the
                    // Toast is shown.
                    if ((spinner.getSelectedItemPosition() > 0) ^ true) {
                        spinner.updateErrorView(true);
                        hasSelection = false;
                    }
                    if (!hasSelection) {
                        String selectError = entry.getValue().schema.getDefaultErrorMessage();
                        if (!(selectError.length() > 0)) {
                            selectError = null;
                        }
                        if (selectError == null) {
                            selectError = SolvApplication.Companion.getInstance().getString(R.string.select_field, entry.getValue().schema.getTitle());
                        }
                        Looper.getMainLooper();
                        Toast.makeText(SolvApplication.appContext, selectError, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
                // refreshError decides mandatory spinners; optional ones use validateSelection,
                // and their fallback message is the generic invalid string.
                if ((fieldView instanceof ProductSpinner) && !((ProductSpinner) fieldView).refreshError()) {
                    String selectError = entry.getValue().schema.getDefaultErrorMessage();
                    if (!(selectError.length() > 0)) {
                        selectError = null;
                    }
                    if (selectError == null) {
                        selectError = SolvApplication.Companion.getInstance().getString(R.string.select_field, entry.getValue().schema.getTitle());
                    }
                    Looper.getMainLooper();
                    Toast.makeText(SolvApplication.appContext, selectError, Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (fieldView instanceof ChipInputView) {
                    ChipInputView chips = (ChipInputView) fieldView;
                    if (!chips.hasSelectedValues()) {
                        return false;
                    }
                }
            } else {
                Object fieldView = entry.getValue().view;
                if ((fieldView instanceof ProductEditText)) {
                    ProductEditText productEditText = (ProductEditText) fieldView;
                    if ((productEditText.getText().length() > 0) && !productEditText.validateCurrentText()) {
                        return false;
                    }
                }
                if ((fieldView instanceof ProductSpinner) && !((ProductSpinner) fieldView).validateSelection()) {
                    String invalidError = entry.getValue().schema.getDefaultErrorMessage();
                    if (!(invalidError.length() > 0)) {
                        invalidError = null;
                    }
                    if (invalidError == null) {
                        invalidError = SolvApplication.Companion.getInstance().getString(R.string.invalid);
                    }
                    Looper.getMainLooper();
                    Toast.makeText(SolvApplication.appContext, invalidError, Toast.LENGTH_SHORT).show();
                    return false;
                }

            }
        }
        return true;
    }

    public static boolean validateSchema(@NotNull Schema schemaModel) {
        String valueString = schemaModel.getValueString();
        // Validates the schema's own stored value, so the result reflects what was last written
        // into the schema, not the live view.
        return validateInput(valueString, schemaModel);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. T
        // is inferred as RuntimeException at the call, and the RuntimeException return type lets
        // callers write throw sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
