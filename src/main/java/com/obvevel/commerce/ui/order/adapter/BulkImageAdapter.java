/*
 * Recycler adapter that shows the images and videos of an order from a list of BulkImageData, with
 * each cell sized to a third of the screen width. onCreateViewHolder inflates a cell and sets its
 * width from the activity's display metrics. onBindViewHolder loads the picture with Glide, marks
 * videos with an icon and forwards taps to the listener field. The list and the listener are
 * public and mutable, and a change reaches the screen only when the rows are bound again.
 */
package com.obvevel.commerce.ui.order.adapter;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.BulkImageData;
import com.obvevel.commerce.databinding.ItemImageBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BulkImageAdapter extends RecyclerView.Adapter<BulkImageAdapter.BulkImageViewHolder> {
    @Nullable
    public OnImageClickListener listener;
    @NotNull
    public ArrayList<BulkImageData> images;
    @NotNull
    public final Activity activity;

    public BulkImageAdapter(@NotNull ArrayList<BulkImageData> images, @NotNull Activity activity) {
        this.images = images;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull BulkImageViewHolder holder, int position) {
        BulkImageData item = images.get(position);
        // The listener is copied when the row is bound. Setting listener later only affects rows
        // bound after the change; taps on older rows still go to the old value, or nowhere if it
        // was null.
        OnImageClickListener itemListener = listener;
        ItemImageBinding binding = ItemImageBinding.bind(holder.itemView);

        String contentType = item.getContentType();
        // The check ignores case and matches anywhere in the type, so "video/mp4" and "VIDEO" both
        // show the icon. A null type counts as an image.
        boolean isVideo = contentType != null && StringsKt.contains(contentType, "video", true);
        if (isVideo) {
            binding.videoIcon.setVisibility(View.VISIBLE);
        } else {
            ViewUtils2.hide(binding.videoIcon);
        }

        String url = item.getUrl();
        // A null url falls back to the file url, and the default image is shown while the load is
        // pending.
        Glide
                .with(binding.image.getContext())
                .load(url == null ? item.getFileUrl() : url)
                .placeholder(R.drawable.default_image)
                .into(binding.image);
        binding.rootView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onImageClick(item);
            }
        });
    }

    @NotNull
    @Override
    public BulkImageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemImageBinding binding =
                ItemImageBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;

        // Integer division: a 1080-pixel-wide screen gives 360-pixel images, and 1081 pixels also
        // gives 360.
        binding.image.getLayoutParams().width = screenWidth / 3;

        return new BulkImageViewHolder(binding.rootView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface OnImageClickListener {
        void onImageClick(@NotNull BulkImageData imageData);
    }

    public static final class BulkImageViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE;

        static {
            VIEW_TYPE = 0;
        }

        public BulkImageViewHolder(@NotNull View view) {
            super(view);
        }

    }
}
