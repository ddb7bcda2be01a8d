/*
 * Shows a list of ImageZoomableResponse items as full-size images in preview_image_view rows. Each
 * bind loads the item's imageUrl through Glide with a default placeholder, or loads its image id
 * through ImageLoaderUtils when imageUrl is null. It then turns zoom and double-tap zoom on or off
 * from the item's isZoomable flag.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ZoomImageBinding;
import com.obvevel.commerce.ui.catalog.viewmodel.ImageZoomableResponse;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ImagePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull public final List<ImageZoomableResponse> items;

    public ImagePreviewAdapter(@NotNull List<ImageZoomableResponse> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ZoomImageBinding binding = ZoomImageBinding.bind(holder.itemView);

        String thumbnailImageUrl = items.get(position).getImageId();
        String primaryImageUrl = items.get(position).imageUrl;

        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        // Falls back to the thumbnail when there is no primary image
        if (null == (primaryImageUrl != null ?
                Glide.with(binding.imageView.getContext())
                        .load(primaryImageUrl)
                        .placeholder(R.drawable.default_image)
                        .into(binding.imageView)
                : null)) {
            ImageLoaderUtils.loadImageWithCallback(binding.imageView, thumbnailImageUrl, 0, requestOptions, null, 20);
        }

        // Both zoom settings are written in each branch because the recycled image view may still
        // carry the opposite settings from its previous row.
        if (items.get(position).isZoomable()) {
            binding.imageView.setZoomable(true);
            binding.imageView.setDoubleTapToZoom(true);
        } else {
            binding.imageView.setZoomable(false);
            binding.imageView.setDoubleTapToZoom(false);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Only the root layout goes into the holder; onBindViewHolder binds ZoomImageBinding to it
        // again to reach imageView.
        final ConstraintLayout view = ZoomImageBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_image_view, parent, false)).rootLayout;
        return new ImagePreviewViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
