/*
 * Fills catalog list views from data and keeps no state of its own, so callers use one shared
 * instance. bindCheckState ticks a radio button and swaps the selected or unselected background in
 * either of two item layouts, reading the flag for a key from a shared map. bindVariant first
 * clears a variant card, then fills it from the variant and its attributes: name, variant count,
 * stock, MOQ, price, MRP, discount, brand and set colors. bindSelectedCount counts the true flags
 * in the same kind of map and shows that count in an action bar title and on a button.
 */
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

public final class CatalogItemBinder {
    @NotNull
    public static final CatalogItemBinder instance = new CatalogItemBinder();

    /**
     * publishLayout picks the layout: PublishItemBinding when true, ItemSelectorBinding otherwise.
     * A key missing from checkedByKey, or mapped to null, shows as unchecked with the unselected background.
     */
    public final void bindCheckState(@NotNull String key, @NotNull View view, @NotNull HashMap<String, Boolean> checkedByKey, boolean publishLayout) {
        // A missing key yields null from get, which is read as false instead of being unboxed.
        Boolean checked = checkedByKey.get(key);
        boolean isChecked = checked != null ? checked.booleanValue() : false;
        if (publishLayout) {
            PublishItemBinding bind = PublishItemBinding.bind(view);
            bind.radioButton.setChecked(isChecked);
            if (isChecked) {
                bind.itemSelector.setBackgroundResource(R.drawable.background_selected);
                return;
            }
            bind.itemSelector.setBackgroundResource(R.drawable.background_unselected);
            return;
        }
        ItemSelectorBinding selectorBinding = ItemSelectorBinding.bind(view);
        selectorBinding.radioBtn.setChecked(isChecked);
        if (isChecked) {
            selectorBinding.viewItemSelector.setBackgroundResource(R.drawable.background_selected);
            return;
        }
        selectorBinding.viewItemSelector.setBackgroundResource(R.drawable.background_unselected);
    }

    /**
     * Reads up to five variant attributes in one pass and falls back to the product attributes for
     * the unit. It then derives the price, MRP and discount texts. colorCodes is passed straight
     * to the colors view together with the set item values.
     */
    public final void bindVariant(@NotNull SMEVariant variant, @NotNull View view, @Nullable ArrayList<ColorWithCode> colorCodes) {
        ProductCardBinding4 card = ProductCardBinding4.bind(view);
        // Every text is cleared and the stock views are hidden first. Fields this variant lacks
        // then stay empty instead of keeping text from an earlier bind of the same view.
        card.productMoq.setText(null);
        card.textViewStock.setText(null);
        card.textStockLabel.setText(null);
        card.textSellingPrice.setText(null);
        card.textMRP.setText(null);
        card.brandName.setText(null);
        card.textDiscount.setText(null);
        ViewUtils2.hide(card.textStockLabel);
        ViewUtils2.hide(card.textSaleLabel);
        ViewUtils2.hide(card.textViewStock);
        // 0 is View.VISIBLE, so the APOB label shows only for enabled variants.
        if (variant.isAPOBEnabled()) {
            card.textAPOBEnabled.setVisibility(0);
        } else {
            ViewUtils2.hide(card.textAPOBEnabled);
        }
        ImageLoaderUtils.loadImageWithCallback(card.image, variant.getPrimaryImage(), 0, null, null, 28);
        // With a non-blank display name, the title combines the name and the display name through
        // product_display_name. Otherwise it is the bare name.
        if (OrderUtils.INSTANCE.isNotBlank(variant.getVariantDisplayName())) {
            card.productName.setText(view.getContext().getString(R.string.product_display_name, variant.getName(), variant.getVariantDisplayName()));
        } else {
            card.productName.setText(variant.getName());
        }
        // A count of 1 or less hides the line, so a single-variant item shows no count.
        if (variant.getVariantCount() > 1) {
            card.textViewAvailableVariants.setVisibility(0);
            card.textViewAvailableVariants.setText(view.getContext().getString(R.string.variants_available_count, Integer.valueOf(variant.getVariantCount())));
        } else {
            ViewUtils2.hide(card.textViewAvailableVariants);
        }
        // Each price stays 0.0 when missing or unparsable.
        double sellingPrice = 0.0d;
        double mrp = 0.0d;
        Iterable<SMEProductAttribute> variantAttributes = variant.getVariantAttributes();
        String unit = null;
        int matchedCount = 0;
        // Every matched key increments matchedCount, repeats included, so a repeated key can end the scan at
        // five before all keys are read. For repeats, the later value wins.
        for (SMEProductAttribute attribute : variantAttributes) {
            String key = attribute.getKey();
            switch (key) {
                case "unitOfMeasure":
                    matchedCount++;
                    unit = attribute.getValue();
                    break;
                case "moq":
                    matchedCount++;
                    // The MOQ value is shown as given, without parsing.
                    String moq = attribute.getValue();
                    card.productMoq.setText(view.getContext().getString(R.string.moq_key_value, moq));
                    break;
                case "mrp":
                    matchedCount++;
                    Double parseDoubleOrNull = CommerceUtils.instance.parseDoubleOrNull(attribute.getValue());
                    mrp = parseDoubleOrNull != null ? parseDoubleOrNull.doubleValue() : 0.0d;
                    break;
                case "stock":
                    matchedCount++;
                    String stock = attribute.getValue();
                    // A blank stock value leaves the stock views hidden and empty from the reset
                    // above.
                    if (OrderUtils.INSTANCE.isNotBlank(stock)) {
                        card.textViewStock.setVisibility(0);
                        card.textViewStock.setText(view.getContext().getString(R.string.stock_label, stock));
                        // For a low-stock variant the label is shown. A parsed count above 0 gives
                        // low_stock with R.color.color_FF7711, and 0 or below gives
                        // out_of_stock_label with R.color.errorColor. An unparsable count leaves
                        // the label visible with the null text set during the reset.
                        if (variant.isLowInStock()) {
                            card.textStockLabel.setVisibility(0);
                            Number parseIntOrNull = CommerceUtils.instance.parseIntOrNull(stock);
                            if (parseIntOrNull != null) {
                                if (parseIntOrNull.intValue() > 0) {
                                    card.textStockLabel.setText(view.getContext().getString(R.string.low_stock));
                                    android.support.v4.media.a.i(card.textViewStock, R.color.color_FF7711);
                                    android.support.v4.media.a.i(card.textStockLabel, R.color.color_FF7711);
                                } else {
                                    card.textStockLabel.setText(view.getContext().getString(R.string.out_of_stock_label));
                                    android.support.v4.media.a.i(card.textViewStock, R.color.errorColor);
                                    android.support.v4.media.a.i(card.textStockLabel, R.color.errorColor);
                                }
                            }
                        } else {
                            android.support.v4.media.a.i(card.textViewStock, R.color.green100);
                        }
                    }
                    break;
                case "sellingPrice":
                    matchedCount++;
                    Double parseDoubleOrNull2 = CommerceUtils.instance.parseDoubleOrNull(attribute.getValue());
                    sellingPrice = parseDoubleOrNull2 != null ? parseDoubleOrNull2.doubleValue() : 0.0d;
                    break;
                default:
                    break;
            }
            // All five attributes of interest have been read
            if (matchedCount >= 5) {
                break;
            }
        }
        // A null or empty unit from the variant attributes is looked up in the product attributes
        // instead. The first attribute that passes the unitOfMeasure key check is taken.
        if (unit == null || unit.length() == 0) {
            Iterator<SMEProductAttribute> it2 = variant.getProductAttributes().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                SMEProductAttribute next = it2.next();
                if (ch.qos.logback.core.net.ssl.f.g(next.getKey(), "unitOfMeasure")) {
                    unit = next.getValue();
                    break;
                }
            }
        }
        // When a unit is found, the price is shown per unit through decimal_price_per_unit.
        // Otherwise rupee_double formats the price alone. Either way, a missing price shows as
        // 0.0.
        if (unit != null) {
            card.textSellingPrice.setText(view.getContext().getString(R.string.decimal_price_per_unit, Double.valueOf(sellingPrice), unit));
        }
        if (unit == null) {
            card.textSellingPrice.setText(view.getContext().getString(R.string.rupee_double, Double.valueOf(sellingPrice)));
        }
        // The MRP goes through String.valueOf on a double, so 120 is written as 120.0.
        card.textMRP.setText(view.getContext().getString(R.string.mrp_key_value, String.valueOf(mrp)));
        // Only the first brand is used: brandCount reaches 1 on the first match, and the loop
        // stops right after.
        int brandCount = 0;
        Iterator<SMEProductAttribute> it3 = variant.getProductAttributes().iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            SMEProductAttribute next2 = it3.next();
            if (ch.qos.logback.core.net.ssl.f.g(next2.getKey(), "brand")) {
                brandCount++;
                card.brandName.setText(next2.getValue());
            }
            if (brandCount >= 1) {
                break;
            }
        }
        // 4 is View.INVISIBLE, so the MRP and discount keep their layout space but are not shown
        // when there is no markdown. For example, MRP 100.0 with price 100.0 hides both.
        if (mrp <= sellingPrice) {
            card.textMRP.setVisibility(4);
            card.textDiscount.setVisibility(4);
        } else {
            card.textMRP.setVisibility(0);
            card.textDiscount.setVisibility(0);
            // The discount is the truncated difference. MRP 120.5 and price 100.0 give (int) 20.5
            // = 20.
            card.textDiscount.setText(view.getContext().getString(R.string.discount_price, Integer.valueOf((int) (mrp - sellingPrice))));
            // Reads back the MRP text set above, so the strikethrough covers that formatted
            // string.
            CharSequence text = card.textMRP.getText();
            // The strikethrough is applied only when separatorIndex is non-negative, spanning from separatorIndex + 1 to the
            // end. 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            int separatorIndex = kotlin.text.StringsKt.indexOf(text, ": ", 0, false);
            if (separatorIndex >= 0) {
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new StrikethroughSpan(), separatorIndex + 1, text.length(), 33);
                card.textMRP.setText(spannableString);
            }
        }
        // Set item values are copied into a list sized from the collection, or 10 when it has no
        // size. An empty set list still shows the colors view; only a null list hides it.
        Iterable<SetItemsItem> setItems = variant.getSetItems();
        if (setItems != null) {
            ArrayList setValues = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(setItems, 10));
            for (SetItemsItem setItemsItem : setItems) {
                setValues.add(setItemsItem.getValue());
            }
            card.viewColorsList.setVisibility(0);
            card.viewColorsList.setColors(new ArrayList(setValues), colorCodes);
        }
        if (setItems == null) {
            ViewUtils2.hide(card.viewColorsList);
        }
    }

    /**
     * Counts entries mapped to true. With a null context or resources, the title is set to null
     * and the button is shown with null text. The button uses plural resource buttonPlurals and appears only
     * for counts above zero.
     */
    public final void bindSelectedCount(@Nullable Context context, @NotNull HashMap<String, Boolean> checkedByKey, @NotNull View view, @NotNull Button button, @PluralsRes int buttonPlurals) {
        // Only entries whose value is true are counted; for example, {a=true, b=false, c=true}
        // gives 2.
        int selectedCount = 0;
        for (Map.Entry<String, Boolean> entry : checkedByKey.entrySet()) {
            if (entry.getValue().booleanValue()) {
                selectedCount++;
            }
        }
        ActionBarBinding2 bind = ActionBarBinding2.bind(view);
        // The home icon is set to the cross drawable on every call.
        bind.homeIcon.setImageResource(R.drawable.ic_cross);
        TextView textView = bind.titleText;
        String buttonText = null;
        Resources resources;
        String quantityString;
        // The title uses number_items_selected even for a count of 0.
        if (context != null && (resources = context.getResources()) != null) {
            quantityString = resources.getQuantityString(R.plurals.number_items_selected, selectedCount, Integer.valueOf(selectedCount));
        } else {
            quantityString = null;
        }
        textView.setText(quantityString);
        // With 0 selected, the button is hidden and its previous text is left unchanged.
        if (selectedCount > 0) {
            if (context != null) {
                Resources resources2 = context.getResources();
                if (resources2 != null) {
                    buttonText = resources2.getQuantityString(buttonPlurals, selectedCount, Integer.valueOf(selectedCount));
                }
            }
            button.setText(buttonText);
            button.setVisibility(0);
            return;
        }
        ViewUtils2.hide(button);
    }
}
