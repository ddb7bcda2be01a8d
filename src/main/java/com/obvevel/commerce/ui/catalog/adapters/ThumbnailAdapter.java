/*
 * Shows a strip of image thumbnails, loads each one by URL or by image id, outlines the selected
 * one and passes taps to a callback. Items stay in the public items list, and the adapter keeps no
 * selection state of its own. To move the border, the caller changes isSelected on the items and
 * rebinds the rows.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ThumbnailPreviewBinding;
import com.obvevel.commerce.ui.catalog.viewmodel.ImageZoomableResponse;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with the tapped item and the position that row had when it was bound.
     */
    @NotNull
    public final Function2<ImageZoomableResponse, Integer, Unit> onItemClickListener;

    @NotNull
    public ArrayList<ImageZoomableResponse> items;

    public ThumbnailAdapter(@NotNull ArrayList<ImageZoomableResponse> items, @NotNull Function2<? super ImageZoomableResponse, ? super Integer, Unit> onItemClickListener) {
        this.items = items;
        this.onItemClickListener = (Function2<ImageZoomableResponse, Integer, Unit>) onItemClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        ThumbnailPreviewBinding bind = ThumbnailPreviewBinding.bind(viewHolder.itemView);
        ImageZoomableResponse imageZoomableResponse = this.items.get(i);
        // A non-null URL is loaded with Glide, which shows default_image until the image arrives.
        // A null URL falls back to ImageLoaderUtils with the item's image id, and exactly one of
        // the two branches runs.
        String imageUrl = this.items.get(i).imageUrl;
        // Used only by the path that loads by image id.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        if (imageUrl != null) {
            Glide.with(bind.thumbnailPreview.getContext()).load(imageUrl).placeholder(R.drawable.default_image).into(bind.thumbnailPreview);
        }
        if (imageUrl == null) {
            ImageLoaderUtils.loadImageWithCallback(bind.thumbnailPreview, imageZoomableResponse.getImageId(), 0, options, null, 20);
        }
        // The border view's selected state follows the item's isSelected flag, so the layout's
        // selected look marks the current image.
        bind.viewBorder.setSelected(imageZoomableResponse.isSelected);
        // The position passed to the callback is i as captured at bind time, not a position read
        // when the tap happens.
        bind.thumbnailPreview.setOnClickListener(view -> this.onItemClickListener.invoke(imageZoomableResponse, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        return new ThumbnailViewHolder(ThumbnailPreviewBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_preview_thumbnails, viewGroup, false)).rootView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
