/*
 * RecyclerView adapter showing CheckableImage rows, each with a checkbox. Each bind resets the row
 * to image mode, loads the image by its key, styles the checkbox from the item's checked flag
 * through updateCheckState, and attaches click handlers to both the checkbox and the image.
 * selectionDisabled is read only when updateCheckState runs, so a change to it shows in rows bound
 * or restyled after the change.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.VariantImageItemBinding;
import com.obvevel.commerce.ui.bottomsheet.BottomSheetClickListener;
import com.obvevel.commerce.ui.bottomsheet.OnClickDispatcher;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    @NotNull
    public final ArrayList<CheckableImage> images;

    @NotNull
    public final OnCheckChangedListener listener;

    /**
     * Read only by updateCheckState, and only for unchecked rows.
     */
    public boolean selectionDisabled;

    public ImageAdapter(@NotNull ArrayList<CheckableImage> images, @NotNull OnCheckChangedListener listener) {
        this.images = images;
        this.listener = listener;
    }

    /**
     * Three looks: a checked row gets a tinted card, a blue box and an enabled checkmark whatever
     * selectionDisabled is; an unchecked row with selection disabled gets a transparent card and a
     * disabled box and checkmark; any other row gets a transparent card and an enabled empty box.
     * It is static and takes the adapter and binding as arguments, so it needs no holder.
     */
    public static void updateCheckState(ImageAdapter adapter, boolean isChecked, VariantImageItemBinding binding) {
        if (isChecked) {
            View root = binding.rootCard;
            root.setBackgroundColor(root.getContext().getColor(R.color.blue_e9f0fc));
            binding.checkmarkImage.setImageResource(R.drawable.selected_check_box_blue);
            binding.checkmarkImage.setEnabled(true);
        } else {
            if (adapter.selectionDisabled) {
                binding.rootCard.setBackgroundColor(Color.TRANSPARENT);
                binding.checkmarkImage.setImageResource(R.drawable.checkbox_disabled);
                binding.checkmarkImage.setEnabled(false);
            } else {
                binding.rootCard.setBackgroundColor(Color.TRANSPARENT);
                binding.checkmarkImage.setImageResource(R.drawable.unselected_check_box);
                binding.checkmarkImage.setEnabled(true);
            }

        }
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        CheckableImage image = this.images.get(position);
        VariantImageItemBinding binding = VariantImageItemBinding.bind(holder.itemView);
        // Views are recycled, so the visibility of every part is set on each bind: the image
        // holder and checkmark are shown, and the upload, progress, delete, drag and featured
        // parts are hidden.
        binding.imageHolderLayout.setVisibility(View.VISIBLE);
        ViewUtils2.hide(binding.imageUploadLayout);
        ViewUtils2.hide(binding.progressBar);
        ViewUtils2.hide(binding.deleteButton);
        ViewUtils2.hide(binding.dragButton);
        ViewUtils2.hide(binding.featuredText);
        binding.checkmarkImage.setVisibility(View.VISIBLE);

        ImageLoaderUtils.loadImageWithCallback(binding.itemImage, image.imageKey, 0, null, null, 28);

        updateCheckState(this, image.checked, binding);


        // Both handlers are built from the same image, adapter and binding.
        binding.checkmarkImage.setOnClickListener(new BottomSheetClickListener(image, this, binding, 1));

        binding.itemImage.setOnClickListener(new OnClickDispatcher(image, this, binding, 1));
    }

    @NotNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        VariantImageItemBinding binding = VariantImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ImageViewHolder(binding.rootCard);
    }

    @Override
    public int getItemCount() {
        // Counts images directly; this adapter keeps no filtered copy.
        return this.images.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public ImageViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
