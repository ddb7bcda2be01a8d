/*
 * Fills a RecyclerView with animated shimmer placeholder rows, one per entry in items. The
 * viewType field fixes the layout for the whole adapter rather than per row. onCreateViewHolder
 * inflates the pickup, manifest or bucket shimmer layout and wraps it in the matching holder
 * class. onBindViewHolder tells the holders apart by class, starts the shimmer and attaches a
 * click listener. Manifest and bucket taps reach the public listener through
 * PositionClickListener.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.PickupShimmerBinding;
import com.obvevel.commerce.databinding.ShimmerBinding;
import com.obvevel.commerce.databinding.ShimmerOrderBinding;
import com.obvevel.commerce.ui.catalog.adapters.IndexedClickListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShimmerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the size of this list matters here; its Integer values are never read.
     */
    @NotNull
    public final ArrayList<Integer> items;

    // picks the shimmer layout: 2 pickup, 3 manifest, anything else bucket
    public final int viewType;

    /**
     * Optional callback set by the owner; PositionClickListener looks it up on each tap.
     */
    @Nullable
    public OnItemClickListener listener;

    // Constructor
    public ShimmerListAdapter(@NotNull ArrayList<Integer> items, int viewType) {
        super();
        this.items = items;
        this.viewType = viewType;

    }

    public final class PickupShimmerViewHolder extends RecyclerView.ViewHolder {

        public static final int ITEM_VIEW_TYPE = 0;

        public PickupShimmerViewHolder(@NotNull View itemView) {
            super(itemView);
        }

    }

    public final class ManifestShimmerViewHolder extends RecyclerView.ViewHolder {
        public ManifestShimmerViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    public final class BucketShimmerViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_VIEW_TYPE = 0;

        public BucketShimmerViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The viewType parameter is ignored. Since getItemViewType is not overridden, every row
     * reports the default type 0 anyway, so all holders come from the one layout the field picks.
     */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {


        RecyclerView.ViewHolder holder;

        switch (this.viewType) {
            case 2:
                PickupShimmerBinding pickupItemBinding = PickupShimmerBinding.bind(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.pickup_orderlist_shimmer, parent, false)
                );
                holder = new PickupShimmerViewHolder(pickupItemBinding.rootLayout);
                break;

            case 3:
                ShimmerBinding manifestItemBinding = ShimmerBinding.bind(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.manifest_orderlist_shimmer, parent, false)
                );
                holder = new ManifestShimmerViewHolder(manifestItemBinding.rootLayout);
                break;

            default:
                ShimmerOrderBinding bucketItemBinding = ShimmerOrderBinding.bind(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.bucket_orderlist_child_view_shimmer, parent, false)
                );
                holder = new BucketShimmerViewHolder(bucketItemBinding.rootLayout);
                break;
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        // Each branch rebinds its layout from itemView and starts the shimmer on every bind, so a
        // recycled row resumes animating.
        if (holder instanceof ManifestShimmerViewHolder) {
            ShimmerBinding binding = ShimmerBinding.bind(holder.itemView);
            binding.shimmerLayout.startShimmer();
            binding.shimmerLayout.setOnClickListener(new PositionClickListener(this, position));
        } else if (holder instanceof PickupShimmerViewHolder) {
            PickupShimmerBinding binding = PickupShimmerBinding.bind(holder.itemView);
            binding.shimmerLayout.startShimmer();
            // Pickup rows use IndexedClickListener rather than PositionClickListener.
            binding.shimmerLayout.setOnClickListener(new IndexedClickListener(this, position, 4));
        } else if (holder instanceof BucketShimmerViewHolder) {
            ShimmerOrderBinding binding = ShimmerOrderBinding.bind(holder.itemView);
            binding.shimmerLayout.startShimmer();
            binding.shimmerLayout.setOnClickListener(new PositionClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // An empty items list shows no placeholders.
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
