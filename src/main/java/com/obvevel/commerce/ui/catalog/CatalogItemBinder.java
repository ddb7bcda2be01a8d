package com.obvevel.commerce.ui.catalog;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.PluralsRes;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.product.SMEProductAttribute;
import com.obvevel.commerce.api.model.catalog.product.SMEVariant;
import com.obvevel.commerce.api.model.productdetail.detailNew.SetItemsItem;
import com.obvevel.commerce.databinding.ActionBarBinding2;
import com.obvevel.commerce.databinding.ItemSelectorBinding;
import com.obvevel.commerce.databinding.ProductCardBinding4;
import com.obvevel.commerce.databinding.PublishItemBinding;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stateless binder shared through instance. Each method touches only the views and arguments
 * passed in.
 */
public final class CatalogItemBinder {
    @NotNull
    public static final CatalogItemBinder instance = new CatalogItemBinder();

    /**
     * z picks the layout: PublishItemBinding when true, ItemSelectorBinding otherwise. A key
     * missing from hashMap, or mapped to null, shows as unchecked with the unselected background.
     */
    public final void bindCheckState(@NotNull String str, @NotNull View view, @NotNull HashMap<String, Boolean> hashMap, boolean z) {
        Boolean bool = hashMap.get(str);
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        if (z) {
            PublishItemBinding bind = PublishItemBinding.bind(view);
            bind.radioButton.setChecked(booleanValue);
            if (booleanValue) {
                bind.itemSelector.setBackgroundResource(R.drawable.background_selected);
                return;
            }
            bind.itemSelector.setBackgroundResource(R.drawable.background_unselected);
            return;
        }
        ItemSelectorBinding bind2 = ItemSelectorBinding.bind(view);
        bind2.radioBtn.setChecked(booleanValue);
        if (booleanValue) {
            bind2.viewItemSelector.setBackgroundResource(R.drawable.background_selected);
            return;
        }
        bind2.viewItemSelector.setBackgroundResource(R.drawable.background_unselected);
    }

    /**
     * Fills a product card from one variant. Text is cleared and optional labels hidden first, so
     * a card that showed another variant keeps no stale values when an attribute is absent.
     */
    public final void bindVariant(@NotNull SMEVariant sMEVariant, @NotNull View view, @Nullable ArrayList<ColorWithCode> arrayList) {
        ProductCardBinding4 instead = ProductCardBinding4.bind(view);
        instead.productMoq.setText(null);
        instead.textViewStock.setText(null);
        instead.textStockLabel.setText(null);
        instead.textSellingPrice.setText(null);
        instead.textMRP.setText(null);
        instead.brandName.setText(null);
        instead.textDiscount.setText(null);
        ViewUtils2.hide(instead.textStockLabel);
        ViewUtils2.hide(instead.textSaleLabel);
        ViewUtils2.hide(instead.textViewStock);
        if (sMEVariant.isAPOBEnabled()) {
            TextView textView = instead.textAPOBEnabled;
            textView.setVisibility(0);
        } else {
            TextView textView2 = instead.textAPOBEnabled;
            ViewUtils2.hide(textView2);
        }
        ImageLoaderUtils.loadImageWithCallback(instead.image, sMEVariant.getPrimaryImage(), 0, null, null, 28);
        if (OrderUtils.INSTANCE.isNotBlank(sMEVariant.getVariantDisplayName())) {
            TextView textView3 = instead.productName;
            textView3.setText(view.getContext().getString(R.string.product_display_name, sMEVariant.getName(), sMEVariant.getVariantDisplayName()));
        } else {
            TextView textView4 = instead.productName;
            textView4.setText(sMEVariant.getName());
        }
        // The variants line appears only for counts above 1, so a single variant shows nothing.
        if (sMEVariant.getVariantCount() > 1) {
            TextView textView5 = instead.textViewAvailableVariants;
            textView5.setVisibility(0);
            TextView textView6 = instead.textViewAvailableVariants;
            textView6.setText(view.getContext().getString(R.string.variants_available_count, Integer.valueOf(sMEVariant.getVariantCount())));
        } else {
            TextView textView7 = instead.textViewAvailableVariants;
            ViewUtils2.hide(textView7);
        }
        // d is the selling price and d2 the MRP. Each stays 0.0 when missing or unparsable.
        double d = 0.0d;
        double d2 = 0.0d;
        Iterable<SMEProductAttribute> variantAttributes = sMEVariant.getVariantAttributes();
        String str = null;
        int i = 0;
        // Every matched key increments i, repeats included, so a repeated key can end the scan at
        // five before all keys are read. For repeats, the later value wins.
        for (SMEProductAttribute sMEProductAttribute : variantAttributes) {
            String key = sMEProductAttribute.getKey();
            switch (key) {
                case "unitOfMeasure":
                    i++;
                    str = sMEProductAttribute.getValue();
                    break;
                case "moq":
                    i++;
                    String value = sMEProductAttribute.getValue();
                    TextView textView8 = instead.productMoq;
                    textView8.setText(view.getContext().getString(R.string.moq_key_value, value));
                    break;
                case "mrp":
                    i++;
                    Double parseDoubleOrNull = CommerceUtils.instance.parseDoubleOrNull(sMEProductAttribute.getValue());
                    d2 = parseDoubleOrNull != null ? parseDoubleOrNull.doubleValue() : 0.0d;
                    break;
                case "stock":
                    i++;
                    String value2 = sMEProductAttribute.getValue();
                    // A blank stock value leaves the stock views hidden and empty.
                    if (OrderUtils.INSTANCE.isNotBlank(value2)) {
                        TextView textView9 = instead.textViewStock;
                        textView9.setVisibility(0);
                        TextView textView10 = instead.textViewStock;
                        textView10.setText(view.getContext().getString(R.string.stock_label, value2));
                        if (sMEVariant.isLowInStock()) {
                            TextView textView11 = instead.textStockLabel;
                            textView11.setVisibility(0);
                            // If low in stock but the value is not an integer, the label is shown
                            // with no text, since it was cleared above. Positive counts show low
                            // stock; zero or negative show out of stock.
                            Number parseIntOrNull = CommerceUtils.instance.parseIntOrNull(value2);
                            if (parseIntOrNull != null) {
                                if (parseIntOrNull.intValue() > 0) {
                                    TextView textView12 = instead.textStockLabel;
                                    textView12.setText(view.getContext().getString(R.string.low_stock));
                                    android.support.v4.media.a.i(instead.textViewStock, R.color.color_FF7711);
                                    android.support.v4.media.a.i(instead.textStockLabel, R.color.color_FF7711);
                                } else {
                                    TextView textView13 = instead.textStockLabel;
                                    textView13.setText(view.getContext().getString(R.string.out_of_stock_label));
                                    android.support.v4.media.a.i(instead.textViewStock, R.color.errorColor);
                                    android.support.v4.media.a.i(instead.textStockLabel, R.color.errorColor);
                                }
                            }
                        } else {
                            android.support.v4.media.a.i(instead.textViewStock, R.color.green100);
                        }
                    }
                    break;
                case "sellingPrice":
                    i++;
                    Double parseDoubleOrNull2 = CommerceUtils.instance.parseDoubleOrNull(sMEProductAttribute.getValue());
                    d = parseDoubleOrNull2 != null ? parseDoubleOrNull2.doubleValue() : 0.0d;
                    break;
                default:
                    break;
            }
            // All five attributes of interest have been read
            if (i >= 5) {
                break;
            }
        }
        // Product-level attributes are searched only when the variant had no unit or an empty one.
        // Only the first match is used, even if its value is empty.
        if (str == null || str.length() == 0) {
            Iterator<SMEProductAttribute> it2 = sMEVariant.getProductAttributes().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                SMEProductAttribute next = it2.next();
                if (ch.qos.logback.core.net.ssl.f.g(next.getKey(), "unitOfMeasure")) {
                    str = next.getValue();
                    break;
                }
            }
        }
        // A non-null unit, even an empty one, selects the per-unit format. Only null falls back to
        // the plain rupee format.
        if (str != null) {
            TextView textView15 = instead.textSellingPrice;
            textView15.setText(view.getContext().getString(R.string.decimal_price_per_unit, Double.valueOf(d), str));
        }
        if (str == null) {
            TextView textView16 = instead.textSellingPrice;
            textView16.setText(view.getContext().getString(R.string.rupee_double, Double.valueOf(d)));
        }
        TextView textView17 = instead.textMRP;
        textView17.setText(view.getContext().getString(R.string.mrp_key_value, String.valueOf(d2)));
        // Only the first brand attribute is shown. Without one, the brand stays cleared.
        int i2 = 0;
        Iterator<SMEProductAttribute> it3 = sMEVariant.getProductAttributes().iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            SMEProductAttribute next2 = it3.next();
            if (ch.qos.logback.core.net.ssl.f.g(next2.getKey(), "brand")) {
                i2++;
                TextView textView18 = instead.brandName;
                textView18.setText(next2.getValue());
            }
            if (i2 >= 1) {
                break;
            }
        }
        // When MRP does not exceed the selling price, including both being 0.0, MRP and discount
        // become INVISIBLE and keep their layout space. Otherwise the discount is truncated: MRP
        // 120.5 and price 100 give 20.
        if (d2 <= d) {
            TextView textView19 = instead.textMRP;
            textView19.setVisibility(4);
            TextView textView20 = instead.textDiscount;
            textView20.setVisibility(4);
        } else {
            TextView textView21 = instead.textMRP;
            textView21.setVisibility(0);
            TextView textView22 = instead.textDiscount;
            textView22.setVisibility(0);
            TextView textView23 = instead.textDiscount;
            textView23.setText(view.getContext().getString(R.string.discount_price, Integer.valueOf((int) (d2 - d))));
            CharSequence text = instead.textMRP.getText();
            // The strikethrough is applied only when C is non-negative, spanning from C + 1 to the
            // end. 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            int C = kotlin.text.StringsKt.indexOf(text, ": ", 0, false);
            if (C >= 0) {
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new StrikethroughSpan(), C + 1, text.length(), 33);
                instead.textMRP.setText(spannableString);
            }
        }
        // A null set list hides the colours view. An empty one still shows the view, with no set
        // values.
        Iterable<SetItemsItem> setItems = sMEVariant.getSetItems();
        if (setItems != null) {
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(setItems, 10));
            for (SetItemsItem setItemsItem : setItems) {
                arrayList2.add(setItemsItem.getValue());
            }
            instead.viewColorsList.setVisibility(0);
            instead.viewColorsList.setColors(new ArrayList(arrayList2), arrayList);
        }
        if (setItems == null) {
            ViewUtils2.hide(instead.viewColorsList);
        }
    }

    /**
     * Counts entries mapped to true. With a null context or resources, the title is set to null
     * and the button is shown with null text. The button uses plural resource i and appears only
     * for counts above zero.
     */
    public final void bindSelectedCount(@Nullable Context context, @NotNull HashMap<String, Boolean> hashMap, @NotNull View view, @NotNull Button button, @PluralsRes int i) {
        int i2 = 0;
        for (Map.Entry<String, Boolean> entry : hashMap.entrySet()) {
            if (entry.getValue().booleanValue()) {
                i2++;
            }
        }
        ActionBarBinding2 bind = ActionBarBinding2.bind(view);
        bind.homeIcon.setImageResource(R.drawable.ic_cross);
        TextView textView = bind.titleText;
        String obj = null;
        Resources resources;
        String quantityString;
        if (context != null && (resources = context.getResources()) != null) {
            quantityString = resources.getQuantityString(R.plurals.number_items_selected, i2, Integer.valueOf(i2));
        } else {
            quantityString = null;
        }
        textView.setText(quantityString);
        if (i2 > 0) {
            if (context != null) {
                Resources resources2 = context.getResources();
                if (resources2 != null) {
                    obj = resources2.getQuantityString(i, i2, Integer.valueOf(i2));
                }
            }
            button.setText(obj);
            button.setVisibility(0);
            return;
        }
        ViewUtils2.hide(button);
    }
}
