/*
 * Binds paged Seller items into recycled card views, showing a title-cased name, an initials
 * avatar and a matched-variant count. The Paging library supplies items through getItem, and
 * DIFF_CALLBACK keys row identity on the seller id when new pages arrive. Each bind also notifies
 * the optional listener, logs a list-item analytics event with a one-based position, and attaches
 * a ClickDispatcher to the card's view text for the seller now shown. onCreateViewHolder inflates
 * the card layout with the inflater built in the constructor from the caller's context.
 */
package com.obvevel.commerce.ui.sme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.sme.Seller;
import com.obvevel.commerce.databinding.SmeCardBinding;
import com.obvevel.commerce.ui.sets.fragment.ClickDispatcher;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerAdapter extends PagingDataAdapter {

    /**
     * Receiver for seller clicks, supplied once through the constructor.
     */
    @NotNull
    public final OnSellerClickListener sellerClickListener;
    /**
     * Shared by every instance and handed to the PagingDataAdapter superclass, which uses it to
     * diff old and new page lists.
     */
    @NotNull
    public static final DiffUtil.ItemCallback DIFF_CALLBACK;
    /**
     * Created once in the constructor from the caller's context and reused for every new view
     * holder.
     */
    @NotNull
    public final LayoutInflater inflater;
    /**
     * Optional hook assigned from outside; while it is null, binding skips the notification.
     */
    @Nullable
    public SellerAdapterListener listener;

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns SellerViewHolder.
        SellerAdapter.SellerViewHolder sellerViewHolder = (SellerAdapter.SellerViewHolder) viewHolder;

        // getItem can return null, for example for a slot whose page is not loaded yet, so each
        // block below checks seller first.
        Seller seller = (Seller) this.getItem(position);
        // Holders are recycled, so all three views are cleared first; without this, a null seller
        // or a missing field would leave the previous row's text or image showing.
        sellerViewHolder.nameView.setText(null);
        sellerViewHolder.imageView.setImageDrawable(null);
        sellerViewHolder.countView.setText(null);
        if (seller != null) {
            String name = seller.getSellerName();
            if (name != null) {
                sellerViewHolder.nameView.setText(CommerceUtils.instance.toTitleCase(name));
                // The image source argument is null, so the avatar is built only from the initials
                // of the untransformed name.
                ImageLoaderUtils.loadShapedImage(
                        sellerViewHolder.imageView,
                        null,
                        OrderUtils.INSTANCE.getInitials(name)
                );
            }
        }

        if (seller != null) {
            Number count = seller.getMatchedVariantCount();
            if (count != null) {
                // The int count is the format argument of the variants_listed string; a null count
                // leaves the view cleared.
                int countInt = count.intValue();
                sellerViewHolder.countView
                        .setText(
                                sellerViewHolder.itemView
                                        .getContext()
                                        .getString(R.string.variants_listed, countInt)
                        );
            }
        }

        SellerAdapterListener listener = this.listener;
        if (listener != null) {
            // Fired once per bind, before the analytics event is logged.
            listener.onItemBinding();
        }

        HashMap properties = new HashMap();
        // Analytics positions are one-based: the row at adapter position 0 is reported as 1.
        properties.put("position", Integer.valueOf(position + 1));
        properties.put("source", "browse_seller_listing_view");
        if (seller != null) {
            String sellerName = seller.getSellerName();
            if (sellerName != null) {
                properties.put("seller", sellerName);
            }
        }

        if (seller != null) {
            String sellerId = seller.getSellerId();
            if (sellerId != null) {
                properties.put("seller_id", sellerId);
            }
        }

        // The same one-based position is also passed as a float, and the seller name argument is
        // null when no item is loaded.
        AnalyticsTracker2.INSTANCE.logEvent(new AnalyticsEvent("Search Suggestion",
                "browse_seller_listing_view",
                properties,
                "Browse seller list item",
                seller != null ? seller.getSellerName() : null,
                (float)(position + 1),
                null,
                false,
                null,
                960));
        // A new listener is set on every bind so a click refers to the seller this recycled row
        // now shows; that seller may be null.
        sellerViewHolder.clickTarget
                .setOnClickListener(new ClickDispatcher(this, seller, 1));
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself while parent still
        // supplies layout params.
        SmeCardBinding binding = SmeCardBinding.bind(
                this.inflater.inflate(R.layout.new_sme_card_view, parent, false));
        return new SellerAdapter.SellerViewHolder(binding);
    }

    public interface OnSellerClickListener {
        void onSellerClicked(@NotNull Seller seller);
    }

    /**
     * Holds the card's image, name, count and click views taken from the binding, so bind does no
     * view lookups.
     */
    public static final class SellerViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final AppCompatImageView imageView;
        @NotNull
        public final MaterialTextView nameView;
        @NotNull
        public final MaterialTextView countView;
        @NotNull
        public final MaterialTextView clickTarget;

        public SellerViewHolder(@NotNull SmeCardBinding binding) {
            super(binding.rootView);
            AppCompatImageView image = binding.image;
            this.imageView = image;
            MaterialTextView nameText = binding.nameText;
            this.nameView = nameText;
            MaterialTextView variantsText = binding.variantsText;
            this.countView = variantsText;
            MaterialTextView viewText = binding.viewText;
            this.clickTarget = viewText;
        }
    }

    public interface SellerAdapterListener {
        void onItemBinding();

        void onItemClicked(@Nullable Seller seller);
    }

    static {
        // areItemsTheSame passes the two seller ids to f.g to decide row identity; for rows judged
        // the same, areContentsTheSame passes the whole items to f.g to decide whether the row is
        // rebound.
        DIFF_CALLBACK = new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                Seller oldSeller = (Seller) oldItem;
                return f.g((Seller) newItem, oldSeller);
            }

            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                Seller oldSeller = (Seller) oldItem;
                Seller newSeller = (Seller) newItem;
                return f.g(oldSeller.getSellerId(), newSeller.getSellerId());
            }
        };
    }

    public SellerAdapter(@NotNull Context context, @NotNull OnSellerClickListener sellerClickListener) {
        // The diff callback has to reach the superclass constructor, before any page list is
        // submitted.
        super(DIFF_CALLBACK);
        this.sellerClickListener = sellerClickListener;
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
    }
}
