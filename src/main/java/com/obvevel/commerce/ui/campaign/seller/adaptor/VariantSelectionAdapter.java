/*
 * Binds paged product variants to selectable rows for a seller campaign. The price shown comes
 * from the variant attribute chosen by priceType. Each row's checked state is worked out at bind
 * time from deselectedIds, then from selectAll and selectedIds, and otherwise from the flag the
 * item already carries. Row clicks flip that flag and report the item to the listener, and binding
 * position 0 also reports the list's total count.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.campaigns.sellermodels.VariantListItem;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeX;
import com.obvevel.commerce.databinding.CheckableItemBinding5;
import com.obvevel.commerce.databinding.SellerCampaignProductBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VariantSelectionAdapter extends PagingDataAdapter<VariantListItem, RecyclerView.ViewHolder> {
    @Nullable
    public final VariantListener listener;
    /**
     * Read on every bind, so a change reaches a row only when that row is bound again.
     */
    public boolean selectAll;
    @NotNull
    public final String priceType;

    /**
     * The id lists are stored as given, not copied. The adapter only reads them with contains, so
     * the caller can change them between binds.
     */
    public VariantSelectionAdapter(@Nullable VariantListener listener, @NotNull String priceType, @NotNull ArrayList<String> selectedIDs, @NotNull ArrayList<String> deselectedIDs) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        this.priceType = priceType;
        this.selectedIds = selectedIDs;
        this.deselectedIds = deselectedIDs;
    }

    public static final class VariantViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        public VariantListener listener;
        @NotNull
        public final SellerCampaignProductBinding binding;

        public VariantViewHolder(@NotNull SellerCampaignProductBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    @NotNull
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ch.qos.logback.core.net.ssl.f.g((VariantListItem) newItem, (VariantListItem) oldItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            String oldVariantId = ((VariantListItem) oldItem).getVariantId();
            String newVariantId = ((VariantListItem) newItem).getVariantId();
            return ch.qos.logback.core.net.ssl.f.g(oldVariantId, newVariantId);
        }
    };
    @NotNull
    public final ArrayList<String> selectedIds;
    @NotNull
    public final ArrayList<String> deselectedIds;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Object next;
        VariantViewHolder variantViewHolder = (VariantViewHolder) holder;
        VariantListItem item = getItem(i);
        if (item != null) {
            // Runs on every bind of position 0, not just the first one, so the listener can
            // receive the same total several times, for example each time the first row scrolls
            // back into view.
            if (i == 0) {
                VariantListener countListener = this.listener;
                if (countListener != null) {
                    countListener.onCountChanged(item.getTotalCount());
                }
            }
            CheckableItemBinding5 checkableItemBinding5 = variantViewHolder.binding.productLayout;
            // This local copy is captured by the click handler below. A null adapter listener
            // leaves the holder's listener as it was.
            VariantListener listener = this.listener;
            if (listener != null) {
                variantViewHolder.listener = listener;
            }
            boolean selectAll = this.selectAll;
            String priceType = this.priceType;
            ArrayList<String> selectedIds = this.selectedIds;
            ArrayList<String> deselectedIds = this.deselectedIds;
            View root = variantViewHolder.itemView;
            String primaryImage = item.getPrimaryImage();
            // The image, name and display name are set only when present; a missing value leaves
            // whatever the view held before.
            if (primaryImage != null) {
                ImageLoaderUtils.loadImageWithCallback(checkableItemBinding5.iconStart, primaryImage, 0, null, null, 28);
            }
            String name = item.getName();
            if (name != null) {
                checkableItemBinding5.text2.setText(name);
            }
            String variantDisplayName = item.getVariantDisplayName();
            if (variantDisplayName != null) {
                checkableItemBinding5.text4.setText(variantDisplayName);
            }
            // With no attribute list the price string is filled with an empty value, so a recycled
            // row does not keep an earlier price.
            Iterable variantAttributes = item.getVariantAttributes();
            if (variantAttributes != null) {
                Iterator it = variantAttributes.iterator();
                // The shown price is the "mrp" attribute for the MRP price type, else "sellingPrice"
                while (true) {
                    if (it.hasNext()) {
                        next = it.next();
                        AttributeX attributeX = (AttributeX) next;
                        if (ch.qos.logback.core.net.ssl.f.g(priceType, "MRP")) {
                            if (ch.qos.logback.core.net.ssl.f.g(attributeX.getKey(), "mrp")) {
                                break;
                            }
                        } else if (ch.qos.logback.core.net.ssl.f.g(attributeX.getKey(), "sellingPrice")) {
                            break;
                        }
                    } else {
                        next = null;
                        break;
                    }
                }
                AttributeX priceAttribute = (AttributeX) next;
                String value = null;
                if (priceAttribute != null) {
                    value = priceAttribute.getValue();
                }
                if (value == null) {
                    value = "";
                }
                checkableItemBinding5.text1.setText(root.getContext().getString(R.string.price_with_string_value, value));
            } else {
                checkableItemBinding5.text1.setText(root.getContext().getString(R.string.price_with_string_value, ""));
            }
            checkableItemBinding5.checkBox.setVisibility(View.VISIBLE);
            // An explicitly deselected variant stays unselected even when everything is selected
            if (deselectedIds.contains(item.getVariantId())) {
                item.setVariantSelected(false);
            } else if (selectAll || selectedIds.contains(item.getVariantId())) {
                item.setVariantSelected(true);
            }
            checkableItemBinding5.checkBox.setChecked(item.isVariantSelected());
            ViewUtils2.hide(checkableItemBinding5.text3);
            ViewUtils2.hide(checkableItemBinding5.iconEnd);
            ViewUtils2.hide(variantViewHolder.binding.bottomGroupItems);
            View itemView = variantViewHolder.itemView;
            // Flips the flag on the item object itself and then mirrors it to the checkbox, so the
            // listener sees the new state. At the next bind the id lists take precedence, so a
            // toggle holds only if the caller's lists agree with it.
            itemView.setOnClickListener(v -> {
                item.setVariantSelected(!item.isVariantSelected());
                checkableItemBinding5.checkBox.setChecked(item.isVariantSelected());
                if (listener != null) {
                    listener.onVariantClick(item);
                }
            });
            // Forwards to the row's click handler so both targets toggle the variant the same way.
            checkableItemBinding5.iconEnd.setOnClickListener(v -> itemView.performClick());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the seller campaign product layout.
        return new VariantViewHolder(SellerCampaignProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    /**
     * onCountChanged receives the total count from the item at position 0. onVariantClick receives
     * the item after its selected flag has been flipped.
     */
    public interface VariantListener {
        void onCountChanged(int i);

        void onVariantClick(@NotNull VariantListItem variantListItem);
    }
}
