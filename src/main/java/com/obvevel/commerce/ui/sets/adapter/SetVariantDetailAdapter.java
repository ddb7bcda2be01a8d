/*
 * Binds each set variant into a card showing price with unit, MRP, margin percent, minimum order,
 * the set's contents and a selection state. Every figure except the contents is taken from the
 * variant's attribute list by key, using the first attribute whose key passes f.g against
 * "sellingPrice", "unitOfMeasure", "mrp" or "moq". A campaign offer price replaces the selling
 * price attribute. The selling price string feeds both the two-color price text and the margin, so
 * it stays a non-null, possibly empty string. Row clicks go to a ClickDispatcher built with this
 * adapter and the row's entry.
 */
package com.obvevel.commerce.ui.sets.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeX;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList;
import com.obvevel.commerce.api.model.productdetail.detailNew.CampaignOffer;
import com.obvevel.commerce.api.model.productdetail.detailNew.Item;
import com.obvevel.commerce.api.model.productdetail.detailNew.SetItemsItem;
import com.obvevel.commerce.databinding.SetVariantDetailItemBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.ClickDispatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetVariantDetailAdapter extends RecyclerView.Adapter {
    /**
     * Unit shown when a variant has no unitOfMeasure attribute, or that attribute's value is null.
     */
    @Nullable
    public final String defaultUnit;
    /**
     * Public and nullable. The constructor does not set it, so callers assign it after
     * construction.
     */
    @Nullable
    public SetItemClickListener listener;

    /**
     * The isSelected flag of each entry decides the check icon and card background at bind time.
     */
    @NotNull
    public final List<AttributesList> items;

    public final class SetVariantDetailViewHolder extends RecyclerView.ViewHolder {
        public static final int initialPosition = 0;

        public SetVariantDetailViewHolder(@NotNull View view) {
            super(view);
        }
    }

    public interface SetItemClickListener {
        void onItemClick(@NotNull AttributesList attributeItem);
    }

    public SetVariantDetailAdapter(@NotNull List<AttributesList> items, @Nullable String defaultUnit) {
        this.items = items;
        this.defaultUnit = defaultUnit;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SetVariantDetailItemBinding bind = SetVariantDetailItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.set_variant_detail_item, parent, false));
        return new SetVariantDetailViewHolder(bind.getRoot());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SetVariantDetailViewHolder holder = (SetVariantDetailViewHolder) viewHolder;
        AttributesList attributesList = this.items.get(position);
        final SetVariantDetailItemBinding bind = SetVariantDetailItemBinding.bind(holder.itemView);
        // Starts empty, so a campaign without an offer, a missing attribute and a null value all
        // end as "" rather than null. The span and margin steps below rely on this.
        String sellingPrice = "";
        if (attributesList.getCampaignAssociated()) {
            CampaignOffer campaignOffer = attributesList.getCampaignOffer();
            if (campaignOffer != null) {
                sellingPrice = campaignOffer.getOfferPrice();
                if (sellingPrice == null) {
                    sellingPrice = "";
                }
            }
        } else {
            // The linear search stops at the first attribute whose key passes f.g with
            // "sellingPrice". If the loop runs out, priceMatch is reset to null, so the last
            // attribute examined is never taken as a match.
            Iterator<AttributeX> priceIterator = attributesList.getAttributes().iterator();
            Object priceMatch;
            while (true) {
                if (!priceIterator.hasNext()) {
                    priceMatch = null;
                    break;
                } else {
                    priceMatch = priceIterator.next();
                    if (ch.qos.logback.core.net.ssl.f.g(((AttributeX) priceMatch).getKey(), "sellingPrice")) {
                        break;
                    }
                }
            }
            AttributeX priceAttribute = (AttributeX) priceMatch;
            if (priceAttribute != null) {
                sellingPrice = priceAttribute.getValue();
                if (sellingPrice == null) {
                    sellingPrice = "";
                }
            }
        }
        TextView priceView = bind.priceText;
        Context context = bind.getRoot().getContext();
        Iterator<AttributeX> unitIterator = attributesList.getAttributes().iterator();
        Object unitMatch;
        while (true) {
            if (!unitIterator.hasNext()) {
                unitMatch = null;
                break;
            } else {
                unitMatch = unitIterator.next();
                if (ch.qos.logback.core.net.ssl.f.g(((AttributeX) unitMatch).getKey(), "unitOfMeasure")) {
                    break;
                }
            }
        }
        AttributeX unitAttribute = (AttributeX) unitMatch;
        final String unit = unitAttribute != null ? unitAttribute.getValue() : null;
        // When both the unitOfMeasure value and defaultUnit are null, String.valueOf yields the
        // text "null".
        String priceText = viewHolder.itemView.getContext().getResources().getString(R.string.price_set_with_uom, sellingPrice, String.valueOf(unit == null ? this.defaultUnit : unit));
        ForegroundColorSpan priceSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black, context.getTheme()));
        ForegroundColorSpan unitSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.chip_text_gray_color, context.getTheme()));
        SpannableString spannablePrice = SpannableString.valueOf(priceText);
        // The price part is shown in black, the unit part in gray
        spannablePrice.setSpan(priceSpan, 0, sellingPrice.length() + 1, 33);
        spannablePrice.setSpan(unitSpan, sellingPrice.length() + 1, priceText.length(), 33);
        priceView.setText(spannablePrice);
        Iterator<AttributeX> mrpIterator = attributesList.getAttributes().iterator();
        Object mrpMatch;
        while (true) {
            if (!mrpIterator.hasNext()) {
                mrpMatch = null;
                break;
            } else {
                mrpMatch = mrpIterator.next();
                if (ch.qos.logback.core.net.ssl.f.g(((AttributeX) mrpMatch).getKey(), "mrp")) {
                    break;
                }
            }
        }
        AttributeX mrpAttribute = (AttributeX) mrpMatch;
        String mrpValue;
        // A missing mrp attribute or a null value gives null. Otherwise the text is parsed as a
        // double, and a non-numeric value throws NumberFormatException here. The boxed value, or
        // null, goes straight into the mrp_with_rupees_symbol format.
        final Number mrp = (mrpAttribute == null || (mrpValue = mrpAttribute.getValue()) == null) ? null : Double.valueOf(Double.parseDouble(mrpValue));
        String mrpText = bind.getRoot().getContext().getResources().getString(R.string.mrp_with_rupees_symbol, mrp);
        bind.mrpText.setText(mrpText);
        // Margin is the percentage below MRP, e.g. price 80 and MRP 100 give 100 - 80 / 100 * 100
        // = 20.0. With no MRP or no selling price, null goes to the format.
        String marginText = bind.getRoot().getContext().getResources().getString(R.string.percent_margin, (mrp != null && sellingPrice.length() > 0 ? Long.valueOf(Math.round(100.0d - (Double.parseDouble(sellingPrice) / mrp.doubleValue()) * 100.0d)) : null));
        bind.marginText.setText(marginText);
        TextView minOrderView = bind.minOrderText;
        Resources resources = bind.getRoot().getContext().getResources();
        Object[] minOrderArgs = new Object[1];
        Iterator<AttributeX> moqIterator = attributesList.getAttributes().iterator();
        Object moqMatch;
        while (true) {
            if (!moqIterator.hasNext()) {
                moqMatch = null;
                break;
            } else {
                moqMatch = moqIterator.next();
                if (ch.qos.logback.core.net.ssl.f.g(((AttributeX) moqMatch).getKey(), "moq")) {
                    break;
                }
            }
        }
        AttributeX moqAttribute = (AttributeX) moqMatch;
        // A missing moq attribute or a null value passes null into the min_order format.
        minOrderArgs[0] = moqAttribute != null ? moqAttribute.getValue() : null;
        String minOrderText = resources.getString(R.string.min_order, minOrderArgs);
        minOrderView.setText(minOrderText);
        ArrayList<String> setItemLines = new ArrayList<>();
        int setCount = 0;
        List<SetItemsItem> setItems = attributesList.getSetItems();
        if (setItems != null) {
            // Each inner item becomes one line, such as "Red / M - 3 " followed by the only_pcs
            // text, and its quantity is added to setCount. With null setItems, the text stays
            // empty and the count is 0.
            for (SetItemsItem setItem : setItems) {
                for (Item item : setItem.getItems()) {
                    StringBuilder sb = new StringBuilder();
                    // Prefer the translated names, falling back to the raw values
                    String setTranslatedValue = setItem.getTranslatedValue();
                    StringBuilder line = sb.append(setTranslatedValue == null || setTranslatedValue.length() == 0 ? setItem.getValue() : setItem.getTranslatedValue()).append(" / ");
                    String translatedValue = item.getTranslatedValue();
                    setItemLines.add(line.append(translatedValue == null || translatedValue.length() == 0 ? item.getValue() : item.getTranslatedValue())
                            .append(" - ").append(item.getQuantity())
                            .append(" " + bind.getRoot().getContext().getString(R.string.only_pcs)).toString());
                    setCount += item.getQuantity();
                }
            }
        }
        // A newline follows every line but the last, so three lines get two newlines and no
        // trailing blank line.
        StringBuilder joinedLines = new StringBuilder();
        int index = 0;
        for (String setItemLine : setItemLines) {
            int nextIndex = index + 1;
            joinedLines.append(setItemLine);
            if (index < setItemLines.size() - 1) {
                joinedLines.append("\n");
            }
            index = nextIndex;
        }
        bind.setItemsText.setText(joinedLines);
        // Registered on the items text's tree observer after the text is set and before the
        // four-line cap. Each bind adds another listener.
        bind.setItemsText.getViewTreeObserver().addOnGlobalLayoutListener(new LineCountLayoutListener(bind));
        // The count sums quantities across all set items: quantities 3 and 2 fill set_of with 5.
        bind.setCountText.setText(viewHolder.itemView.getContext().getResources().getString(R.string.set_of, Integer.valueOf(setCount)));
        // The cap is reapplied on every bind, so a recycled row starts from four lines.
        bind.setItemsText.setMaxLines(4);
        MaterialTextView seeMoreView = bind.seeMoreText;
        seeMoreView.setText(seeMoreView.getContext().getString(R.string.see_more));
        // The see-more handler receives the holder, the binding and the constant 24.
        bind.seeMoreText.setOnClickListener(new com.payu.ui.model.adapters.e(holder, bind, 24));
        // The ClickDispatcher receives this adapter, this row's entry and the constant 1.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, attributesList, 1));
        // Both the icon and the card background are set for either state, so a recycled card never
        // keeps another row's selection look.
        bind.checkIcon.setImageResource(attributesList.isSelected() ? R.drawable.radio_checked : R.drawable.ic_check_round_default);
        bind.cardLayout.setBackgroundResource(attributesList.isSelected() ? R.drawable.cardview_selected_background : R.drawable.cardview_unselected_background);
    }
}
