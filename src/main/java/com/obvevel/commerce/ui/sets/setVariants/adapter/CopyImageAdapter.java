/*
 * Shows a grid of existing images, each with a checkbox, and keeps each image's checked state in
 * its CopyImageData. The adapter-wide disabled flag greys out the checkboxes of unchecked rows.
 * bindCheckState repaints one row from a checked value and that flag. Taps on the checkbox and on
 * the image go to MultiActionClickListener instances, which receive the item, this adapter and the
 * row binding.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.VariantImageItemBinding;
import com.obvevel.commerce.ui.catalog.adapters.MultiActionClickListener;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class CopyImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only through bindCheckState, so changing it shows on screen only once rows are
     * repainted or rebound.
     */
    public boolean disabled;
    /**
     * Kept by reference; the checked flags of these objects are the selection state.
     */
    @NotNull
    public final ArrayList<CopyImageData> items;
    /**
     * Stored for use by other classes; none of this class's own methods calls it.
     */
    @NotNull
    public final OnCheckChangedListener listener;

    /**
     * Holds nothing but the item view; the binding is built again from that view on every bind.
     */
    public final class CopyImageViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public CopyImageViewHolder(@NotNull View view) {
            super(view);
        }
    }

    public CopyImageAdapter(@NotNull ArrayList<CopyImageData> arrayList, @NotNull OnCheckChangedListener onCheckChangedListener) {
        this.items = arrayList;
        this.listener = onCheckChangedListener;
    }

    /**
     * A checked row wins over `disabled`: it is highlighted and its checkbox stays enabled.
     * Unchecked rows follow `disabled`.
     */
    public static final void bindCheckState(CopyImageAdapter copyImageAdapter, boolean z, VariantImageItemBinding variantImageItemBinding) {
        if (z) {
            View rootCard = variantImageItemBinding.rootCard;
            rootCard.setBackgroundColor(rootCard.getContext().getColor(R.color.blue_e9f0fc));
            variantImageItemBinding.checkmarkImage.setImageResource(R.drawable.selected_check_box_blue);
            variantImageItemBinding.checkmarkImage.setEnabled(true);
        } else if (copyImageAdapter.disabled) {
            variantImageItemBinding.rootCard.setBackgroundColor(0);
            variantImageItemBinding.checkmarkImage.setImageResource(R.drawable.checkbox_disabled);
            variantImageItemBinding.checkmarkImage.setEnabled(false);
        } else {
            variantImageItemBinding.rootCard.setBackgroundColor(0);
            variantImageItemBinding.checkmarkImage.setImageResource(R.drawable.unselected_check_box);
            variantImageItemBinding.checkmarkImage.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CopyImageViewHolder copyImageViewHolder = (CopyImageViewHolder) viewHolder;
        CopyImageData copyImageData = this.items.get(i);
        // Binds over the existing item view each time instead of keeping a binding in the holder.
        VariantImageItemBinding bind = VariantImageItemBinding.bind(copyImageViewHolder.itemView);
        // The shared image item layout also has upload, progress, delete, drag and featured parts;
        // here they are hidden and only the picture and checkbox are shown.
        bind.imageHolderLayout.setVisibility(0);
        ViewUtils2.hide(bind.imageUploadLayout);
        ViewUtils2.hide(bind.progressBar);
        ViewUtils2.hide(bind.deleteButton);
        ViewUtils2.hide(bind.dragButton);
        ViewUtils2.hide(bind.featuredText);
        bind.checkmarkImage.setVisibility(0);
        ImageLoaderUtils.loadImageWithCallback(bind.itemImage, copyImageData.imageKey, 0, null, null, 28);
        // Paints the row from the stored isChecked, so a row that is reused shows its new item's
        // state and not the old one.
        bindCheckState(this, copyImageData.isChecked, bind);
        bind.checkmarkImage.setOnClickListener(new MultiActionClickListener(copyImageData, this, bind, 4));
        bind.itemImage.setOnClickListener(new MultiActionClickListener(copyImageData, this, bind, 8));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The root card of the inflated layout becomes the holder's item view, which
        // onBindViewHolder binds again.
        VariantImageItemBinding inflate = VariantImageItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new CopyImageViewHolder(inflate.rootCard);
    }
}
