/*
 * Lists product image drafts, each row showing a caption, an optional label tooltip and up to six
 * image slots filled in order from the draft's files. onBindViewHolder wires one
 * ImageClickListener per row to all six slots, and enables those slots and the row's delete button
 * from the draft's visible flag. Add requests leave the adapter through slotEvent, which that
 * listener posts to. imageEventLive and slotEventLive are the same objects as imageEvent and
 * slotEvent, typed without generics. The images list is held by reference, and the listener reads
 * and edits it in place.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.TooltipCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.file.S3File;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.ImageReviewItemBinding;
import com.obvevel.commerce.ui.catalog.model.ImageDraft;
import com.obvevel.commerce.view.MyImageHolder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ProductImageAdapter extends RecyclerView.Adapter {

    @NotNull
    public final MutableLiveData<Resource<ImageDraft>> imageEvent = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData imageEventLive = imageEvent;

    @NotNull
    public final MutableLiveData<Resource<ImageSlot>> slotEvent = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData slotEventLive = slotEvent;

    @NotNull
    public ArrayList<ImageDraft> images = new ArrayList<>();

    /**
     * Replaces the list reference and redraws every row, so a shorter or longer list than the one
     * shown leaves no stale rows.
     */
    public final void setImages(@NotNull ArrayList<ImageDraft> imageDrafts) {
        this.images = imageDrafts;
        this.notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        ImageDraft item = this.images.get(position);
        ImageReviewItemBinding binding = ImageReviewItemBinding.bind(holder.itemView);
        ProductImageAdapter adapter = this;

        // The order of this list decides which file goes in which holder: files.get(0) goes to
        // imageOne, and so on through files.get(5) to imageSix.
        ArrayList<MyImageHolder> imageHolders = new ArrayList<>();
        imageHolders.add(binding.imageOne);
        imageHolders.add(binding.imageTwo);
        imageHolders.add(binding.imageThree);
        imageHolders.add(binding.imageFour);
        imageHolders.add(binding.imageFive);
        imageHolders.add(binding.imageSix);

        String label = item.label;
        if (label != null) {
            binding.reviewImage.setVisibility(View.VISIBLE);
            TooltipCompat.setTooltipText(binding.reviewImage, label);
        }

        binding.itemTitle.setText(item.caption);

        binding.imageOne.showTextPrimaryImage();

        // Files beyond the six image slots are ignored
        int index = 0;
        for (S3File file : item.files) {
            if (index < imageHolders.size())
                imageHolders.get(index).showImage(file.getFilekey());
            index++;
        }

        View.OnClickListener deleteListener = new com.payu.checkoutpro.utils.ImageDeleteClickListener(binding, adapter, item, 2);
        // A new listener is built on each bind and captures this position. All six slots share it,
        // and it tells them apart by view id.
        ImageClickListener clickListener = new ImageClickListener(binding, adapter, position);

        binding.deleteImage.setOnClickListener(deleteListener);

        binding.imageOne.setMyImageHolderClickListener(clickListener);
        binding.imageTwo.setMyImageHolderClickListener(clickListener);
        binding.imageThree.setMyImageHolderClickListener(clickListener);
        binding.imageFour.setMyImageHolderClickListener(clickListener);
        binding.imageFive.setMyImageHolderClickListener(clickListener);
        binding.imageSix.setMyImageHolderClickListener(clickListener);

        // Enabling follows the draft's visible flag. For a draft at position 2 with visible set to
        // false, the delete button and every slot are disabled together.
        binding.deleteImage.setEnabled(adapter.images.get(position).visible);
        binding.imageOne.setEnable(adapter.images.get(position).visible);
        binding.imageTwo.setEnable(adapter.images.get(position).visible);
        binding.imageThree.setEnable(adapter.images.get(position).visible);
        binding.imageFour.setEnable(adapter.images.get(position).visible);
        binding.imageFive.setEnable(adapter.images.get(position).visible);
        binding.imageSix.setEnable(adapter.images.get(position).visible);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_add_images_to_product, parent, false);
        ImageReviewItemBinding binding = ImageReviewItemBinding.bind(view);
        return new ImageViewHolder(binding.rootView);
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Identifies a slot for an add request: groupIndex is the row position, and itemIndex is the
     * one-based slot number, from 1 for imageOne to 6 for imageSix.
     */
    public static final class ImageSlot {
        public int groupIndex;
        public int itemIndex;

        public ImageSlot(int groupIndex2, int itemIndex2) {
            super();
            this.groupIndex = groupIndex2;
            this.itemIndex = itemIndex2;
        }
    }
}
