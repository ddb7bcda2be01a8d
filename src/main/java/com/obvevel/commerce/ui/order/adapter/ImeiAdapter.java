/*
 * Shows a flat list of VariantInfo: entries with isVariant true render as product headings and the
 * rest as editable IMEI rows. items starts empty and is filled by other code through the public
 * list, and viewType 1 or 0 picks the layout. Each IMEI row gets its delete-button click handler
 * and one ImeiTextWatcher when it is created. Binding then points the row at its VariantInfo, so
 * those handlers act on the current entry. The watcher reports edits to the ImeiListener, and
 * showDuplicateError mirrors the entry's isDuplicate flag.
 */
package com.obvevel.commerce.ui.order.adapter;

import kotlin.collections.CollectionsKt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImeiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final ArrayList<VariantInfo> items;
    @NotNull
    public final ImeiListener listener;
    public ImeiAdapter(@NotNull ImeiListener imeiListener) {
        this.listener = imeiListener;
        this.items = new ArrayList<>();
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {
            viewHolder = new HeadingViewHolder(ViewUtils2.inflateView(parent.getContext(), R.layout.item_device_heading, parent));
        } else {
            viewHolder = new ImeiViewHolder(ViewUtils2.inflateView(parent.getContext(), R.layout.item_imei_details, parent));
            ((ImeiViewHolder) viewHolder).deleteButton.setOnClickListener(new com.payu.ui.model.adapters.a(this, viewHolder, 23));
            // Listeners are added at creation rather than in bind, so a recycled row never
            // collects a second watcher. If the layout has no EditText, the row gets no watcher.
            TextView editText = ((ImeiViewHolder) viewHolder).imeiLayout.getEditText();
            if (editText != null) {
                editText.addTextChangedListener(new ImeiTextWatcher(this, (ImeiViewHolder) viewHolder));
            }
        }
        return viewHolder;
    }

    public int getItemViewType(int position) {
        // getOrNull returns null for an index outside the list, which falls back to type 0, the
        // IMEI row.
        VariantInfo variantInfo = CollectionsKt.getOrNull(this.items, position);
        return (variantInfo != null && variantInfo.isVariant) ? 1 : 0;
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        VariantInfo imeiVariant = null;
        // A holder is one of the two types, so only one of the two blocks below does anything.
        HeadingViewHolder headingViewHolder = viewHolder instanceof HeadingViewHolder ? (HeadingViewHolder) viewHolder : null;
        if (headingViewHolder != null) {
            ArrayList<VariantInfo> headingItems = this.items;
            VariantInfo headingItem = headingItems.get(position);
            VariantInfo headingVariant = headingItem instanceof VariantInfo ? headingItem : null;
            ImageLoaderUtils.loadImageWithCallback(headingViewHolder.productImage, headingVariant != null ? headingVariant.imageId : null,
                    0, null, null, 28);
            // A null list element leaves the texts empty and shows quantity 0.
            headingViewHolder.brandText.setText(headingVariant != null ? headingVariant.brand : null);
            headingViewHolder.titleText.setText(headingVariant != null ? headingVariant.variantName : null);
            MaterialTextView materialTextView = headingViewHolder.qtyText;
            materialTextView.setText(materialTextView.getContext().getString(R.string.qty_pcs, Integer.valueOf(headingVariant != null ? headingVariant.qty : 0)));
        }
        ImeiViewHolder imeiViewHolder = viewHolder instanceof ImeiViewHolder ? (ImeiViewHolder) viewHolder : null;
        if (imeiViewHolder != null) {
            ArrayList<VariantInfo> imeiItems = this.items;
            VariantInfo imeiItem = imeiItems.get(position);
            if (imeiItem instanceof VariantInfo) {
                imeiVariant = imeiItem;
            }
            // The variant is set before setText because setText fires the watcher, which reads
            // holder.variant; binding a row therefore also calls onImeiChanged and
            // onValidationChanged.
            imeiViewHolder.variant = imeiVariant;
            TextView editText = imeiViewHolder.imeiLayout.getEditText();
            if (editText != null) {
                editText.setText(imeiVariant != null ? imeiVariant.imei : null);
            }
            // Called last so the error line reflects this entry's isDuplicate, not the entry
            // previously shown in this recycled view.
            imeiViewHolder.showDuplicateError();
        }
    }

    public int getItemCount() {
        return this.items.size();
    }

    public final class HeadingViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final AppCompatImageView productImage;
        @NotNull
        public final MaterialTextView brandText;
        @NotNull
        public final MaterialTextView titleText;
        @NotNull
        public final MaterialTextView qtyText;

        public HeadingViewHolder(@NotNull View view) {
            super(view);
            this.productImage = (AppCompatImageView) view.findViewById(R.id.imgProduct);
            this.brandText = (MaterialTextView) view.findViewById(R.id.txtBrand);
            this.titleText = (MaterialTextView) view.findViewById(R.id.txtProductTitle);
            this.qtyText = (MaterialTextView) view.findViewById(R.id.txtSizeQty);
        }
    }

    public final class ImeiViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultIndex = 0;
        @NotNull
        public final TextInputLayout imeiLayout;
        @NotNull
        public final TextView errorText;
        @NotNull
        public final ImageButton deleteButton;
        /**
         * Null until the row is bound; ImeiTextWatcher and showDuplicateError read it.
         */
        @Nullable
        public VariantInfo variant;

        public ImeiViewHolder(@NotNull View view) {
            super(view);
            this.imeiLayout = (TextInputLayout) view.findViewById(R.id.textField);
            this.errorText = (TextView) view.findViewById(R.id.txtError);
            this.deleteButton = (ImageButton) view.findViewById(R.id.btnScan);
        }

        /**
         * Shows the duplicate message when the bound variant has isDuplicate and otherwise hides
         * the line, so any other error must be set after this call or it is overwritten.
         */
        public final void showDuplicateError() {
            VariantInfo variantInfo = this.variant;
            if (variantInfo != null && variantInfo.isDuplicate) {
                this.errorText.setVisibility(View.VISIBLE);
                this.errorText.setText(this.imeiLayout.getContext().getString(R.string.duplicate_imei));
                return;
            }
            ViewUtils2.hide(this.errorText);
        }
    }
}
