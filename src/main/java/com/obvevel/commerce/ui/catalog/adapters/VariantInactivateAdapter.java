/*
 * Lists product variants as check-box rows showing each variant's SKU id, display name, price and
 * moq. onCreateViewHolder binds the row views by hand. onBindViewHolder fills them from the
 * AttributeWrapper at the position and points the holder's CheckedChangeListener at that position.
 * The listener is connected only while the row is attached to the window. When it fires, it stores
 * the checked state on the matching entry of items and posts checkedEvent.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.product.AttributeWrapper;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeX;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.CheckBoxRowBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VariantInactivateAdapter extends RecyclerView.Adapter {

    @NotNull
    public final MutableLiveData<Resource<Boolean>> checkedEvent = new MutableLiveData<>();
    /**
     * Same object as checkedEvent, which receives TRUE after every check change made while a row
     * is attached.
     */
    @NotNull
    public final MutableLiveData checkedEventLive = checkedEvent;

    @NotNull
    public List<AttributeWrapper> items = CollectionsKt.emptyList();

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_inactivate_variant, parent, false);
        // Binds the row by hand and fails on the first required child view that is missing
        int missingId = R.id.checkboxInactivate;
        // Each step sets missingId before its lookup, so a missing divider throws with the
        // divider's resource name. divider, textMoq and textPrice are only checked for presence.
        // The binding keeps the check box, skuid and textName, and onBindViewHolder looks up the
        // price and moq views by id.
        MaterialCheckBox checkBox = ViewBindings.findChildViewById(itemView, R.id.checkboxInactivate);
        if (checkBox != null) {
            missingId = R.id.divider;
            if (ViewBindings.findChildViewById(itemView, R.id.divider) != null) {
                missingId = R.id.skuid;
                MaterialTextView skuid = ViewBindings.findChildViewById(itemView, R.id.skuid);
                if (skuid != null) {
                    missingId = R.id.textMoq;
                    if (ViewBindings.findChildViewById(itemView, R.id.textMoq) != null) {
                        missingId = R.id.textName;
                        MaterialTextView textName = ViewBindings.findChildViewById(itemView, R.id.textName);
                        if (textName != null) {
                            missingId = R.id.textPrice;
                            if (ViewBindings.findChildViewById(itemView, R.id.textPrice) != null) {
                                CheckBoxRowBinding binding = new CheckBoxRowBinding((LinearLayout) itemView, checkBox, skuid, textName);
                                return new InactivateViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position) {
        InactivateViewHolder holder = (InactivateViewHolder) viewHolder;
        AttributeWrapper item = items.get(position);
        CheckBoxRowBinding binding = holder.binding;
        AttributesList attributesList = item.getAttribute();
        if (attributesList != null) {
            // A null display name shows as empty text instead of keeping a recycled row's value.
            binding.subtitleText.setText(
                    attributesList.getVariantDisplayName() != null
                            ? attributesList.getVariantDisplayName()
                            : ""
            );
            binding.titleText.setText(attributesList.getSkuId());
            // The listener is removed before setChecked, so restoring the stored state does not
            // fire it and write back into items. It is put back here only if the row is already
            // attached, because onViewAttachedToWindow does this otherwise.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(item.isChecked());
            if (holder.itemView.isAttachedToWindow()) {
                binding.checkBox.setOnCheckedChangeListener(holder.checkListener);
            }
            ((TextView) holder.itemView.findViewById(R.id.textPrice)).setText("");
            ((TextView) holder.itemView.findViewById(R.id.textMoq)).setText("");
            // Price and moq texts were just cleared, so a missing key leaves its view empty. index
            // counts matched keys: sellingPrice and moq fill their views, and a key that matches
            // neither ends the loop once two matches have been counted and is skipped before that.
            // For attributes [moq, color, sellingPrice, size], the loop fills moq, skips color,
            // fills price, then stops at size.
            Iterator<AttributeX> iterator = attributesList.getAttributes().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                AttributeX attribute = iterator.next();
                // The price text is formatted with the app-wide price_key_value string, using the
                // attribute value as its argument.
                if (ch.qos.logback.core.net.ssl.f.g(attribute.getKey(), "sellingPrice")) {
                    ((TextView) holder.itemView.findViewById(R.id.textPrice))
                            .setText(SolvApplication.Companion.getInstance().getResources().getString(R.string.price_key_value, attribute.getValue()));
                } else if (ch.qos.logback.core.net.ssl.f.g(attribute.getKey(), "moq")) {
                    ((TextView) holder.itemView.findViewById(R.id.textMoq))
                            .setText(attribute.getValue());
                } else {
                    if (index >= 2) break;
                    continue;
                }
                index++;
            }
        }
        // Set on every bind, even when the attributes list is null, so a check change writes to
        // the item now shown.
        holder.checkListener.position = position;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        InactivateViewHolder holder = (InactivateViewHolder) viewHolder;
        super.onViewAttachedToWindow(holder);
        MaterialCheckBox box = holder.binding.checkBox;
        // Set again on each attach to pair with the removal on detach, so a detached row never
        // writes into items.
        box.setOnCheckedChangeListener(holder.checkListener);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        InactivateViewHolder holder = (InactivateViewHolder) viewHolder;
        super.onViewDetachedFromWindow(holder);
        holder.binding.checkBox.setOnCheckedChangeListener(null);
    }

    public final class InactivateViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final CheckBoxRowBinding binding;
        @NotNull
        public final CheckedChangeListener checkListener;

        public InactivateViewHolder(@NotNull CheckBoxRowBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            this.checkListener = new CheckedChangeListener();
        }
    }

    /**
     * One per holder. Its position is the last one bound, and items must still hold that index
     * when the listener fires.
     */
    public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        public int position;

        @Override
        public final void onCheckedChanged(@Nullable CompoundButton buttonView, boolean isChecked) {
            VariantInactivateAdapter.this.items.get(this.position).setChecked(isChecked);
            VariantInactivateAdapter.this.checkedEvent.postValue(new Resource<>(Boolean.TRUE));
        }
    }
}
