/*
 * Binds a fixed list of variant entries into item_inactive_variants rows. Each row shows the
 * variant's display name, its primary image and up to four attribute texts, which are picked out
 * of the entry's attribute list by key. The list and the InactiveDetailsListener are handed in at
 * construction and never replaced, so row positions map straight to list indexes. Click handlers
 * are wired once per holder in onCreateViewHolder. When tapped, they look up the row's entry by
 * the holder's current binding position, so they follow the holder as it is recycled for other
 * rows.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeX;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList;
import com.obvevel.commerce.databinding.ItemInactiveVariantsBinding;
import com.obvevel.commerce.ui.catalog.fragments.details.InactiveDetailsListener;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AttributesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter stores the given list itself rather than a copy, and getItemCount and binding
     * read it directly, so outside changes to it appear only after a RecyclerView notify call.
     */
    @NotNull
    public final List<AttributesList> attributesList;
    @NotNull
    public final InactiveDetailsListener listener;

    public AttributesAdapter(@NotNull List<AttributesList> list, @NotNull InactiveDetailsListener listener) {
        this.attributesList = list;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttributesViewHolder variantHolder = (AttributesViewHolder) holder;
        AttributesList attributesList = this.attributesList.get(position);
        ItemInactiveVariantsBinding binding = ItemInactiveVariantsBinding.bind(variantHolder.itemView);
        binding.productTitleText.setText(attributesList.getVariantDisplayName());

        ImageLoaderUtils.loadImageWithCallback(binding.productImage, attributesList.getPrimaryImage(), 0, null, null, 28);

        // The four value fields are blanked first because holders are recycled; a row whose entry
        // has no "moq" attribute would otherwise keep the MOQ text of the row bound before it.
        binding.productPriceText.setText("");
        binding.mrpText.setText("");
        binding.moqText.setText("");
        binding.stockText.setText("");

        // At most four known attributes are shown
        int count = 0;

        // count grows only when f.g holds for one of the four keys, so other attributes use up no
        // slots. A repeated key does use one: keys sellingPrice, mrp, mrp, moq, stock end the loop
        // before stock is read.
        for (AttributeX attributes : attributesList.getAttributes()) {
            if (count >= 4) break;

            if (ch.qos.logback.core.net.ssl.f.g(attributes.getKey(), "sellingPrice")) {
                AppCompatTextView salePrice = binding.productPriceText;
                salePrice.setText(salePrice.getContext().getString(R.string.sale_price, attributes.getValue()));

                count++;
            } else if (ch.qos.logback.core.net.ssl.f.g(attributes.getKey(), "mrp")) {
                String priceString = binding.rootView.getContext().getString(R.string.mrp_formatted, attributes.getValue());
                SpannableString content = new SpannableString(priceString);

                // The strikethrough covers only the text after the first "- ". For a formatted
                // string such as "MRP - 499", dashIndex is 4 and the span runs from 6 to the end,
                // striking "499". With no "- ", mrpText stays blank, yet the attribute still
                // counts toward the four.
                int dashIndex = kotlin.text.StringsKt.indexOf(priceString, "- ", 0, false);
                if (dashIndex >= 0) {
                    content.setSpan(new StrikethroughSpan(), dashIndex + 2, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.mrpText.setText(content);
                }
                count++;
            } else if (ch.qos.logback.core.net.ssl.f.g(attributes.getKey(), "moq")) {
                AppCompatTextView moq = binding.moqText;
                moq.setText(moq.getContext().getString(R.string.moq_key_value, attributes.getValue()));

                count++;
            } else if (ch.qos.logback.core.net.ssl.f.g(attributes.getKey(), "stock")) {
                AppCompatTextView stock = binding.stockText;
                stock.setText(stock.getContext().getString(R.string.stock_label, attributes.getValue()));

                count++;
            }
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInactiveVariantsBinding binding =
                ItemInactiveVariantsBinding.bind(
                        LayoutInflater.from(parent.getContext())
                                .inflate(
                                        R.layout.item_inactive_variants, parent, false));
        AttributesViewHolder variantHolder = new AttributesViewHolder(binding.rootView);

        // The position is read at click time, not captured here, so the id passed to the listener
        // belongs to whichever entry the holder shows when tapped.
        binding.quickEditButton.setOnClickListener(v -> listener.onQuickEditClicked(
                attributesList.get(variantHolder.getBindingAdapterPosition()).getId()));
        binding.publishButton.setOnClickListener(v -> listener.onPublishClicked(
                attributesList.get(variantHolder.getBindingAdapterPosition()).getId()));
        return variantHolder;
    }

    @Override
    public int getItemCount() {
        return attributesList.size();
    }

    /**
     * Plain holder; onBindViewHolder rebuilds the binding from itemView on each bind instead of
     * storing it here.
     */
    public final class AttributesViewHolder extends RecyclerView.ViewHolder {

        public AttributesViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
