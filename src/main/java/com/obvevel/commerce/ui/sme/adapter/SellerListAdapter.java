/*
 * Shows paged SellerListData items in the same seller card layout, adding the default city to the
 * name, initials avatar and product count. PagingDataAdapter supplies items through getItem, and
 * DIFF_CALLBACK matches rows by seller id. Each bind clears the recycled views, fills what the
 * item provides, notifies the optional listener, logs an analytics event with a one-based
 * position, and wires the card's view text to an ActionClickListener carrying the item. The
 * adapter takes no constructor arguments and inflates with the parent's context.
 */
package com.obvevel.commerce.ui.sme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.searchsuggestion.SellerListData;
import com.obvevel.commerce.databinding.SmeCardBinding;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerListAdapter extends PagingDataAdapter {

    /**
     * Shared by all instances and given to the superclass constructor, which uses it for page
     * diffing.
     */
    @NotNull
    public static final DiffUtil.ItemCallback DIFF_CALLBACK;
    /**
     * Optional hook set from outside; binding skips the notification while it is null.
     */
    @Nullable
    public SellerListListener listener;

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns SellerListViewHolder.
        SellerListViewHolder sellerListViewHolder = (SellerListViewHolder) viewHolder;
        // Null for a slot whose page is not loaded yet, so every block below checks it first.
        SellerListData sellerData = (SellerListData) getItem(position);
        // Name, city and avatar are only set when both the item and its seller name are non-null.
        // Otherwise these views stay cleared, as does the count when the item has none.
        sellerListViewHolder.nameView.setText(null);
        sellerListViewHolder.cityView.setText(null);
        sellerListViewHolder.imageView.setImageDrawable(null);
        sellerListViewHolder.countView.setText(null);
        if (sellerData != null) {
            String sellerName = sellerData.getSellerName();
            if (sellerName != null) {
                sellerListViewHolder.nameView.setText(CommerceUtils.instance.toTitleCase(sellerName));
                // Visibility is only ever set to visible here; a row bound without a name leaves
                // the city view at whatever visibility its last bind set.
                sellerListViewHolder.cityView.setVisibility(View.VISIBLE);
                // A null default city shows as empty text, since setText(null) displays nothing.
                sellerListViewHolder.cityView.setText(sellerData.getDefaultCity());
                // The avatar uses only the name's initials; the image source argument below is
                // null.
                String shortName = OrderUtils.INSTANCE.getInitials(sellerName);
                ImageLoaderUtils.loadShapedImage(
                        sellerListViewHolder.imageView,
                        null,
                        shortName
                );
            }
        }
        if (sellerData != null) {
            Number count = sellerData.getProductsCount();
            if (count != null) {
                // Read as a long and passed as the format argument of products_listed; a null
                // count leaves the view cleared.
                long countInt = count.longValue();
                TextView countView = sellerListViewHolder.countView;
                Context context = sellerListViewHolder.itemView.getContext();
                countView.setText(context.getString(R.string.products_listed, countInt));
            }
        }
        SellerListListener listener = this.listener;
        if (listener != null) {
            // Fired once per bind, before the analytics event is built.
            listener.onItemBinding();
        }
        HashMap properties = new HashMap();
        // One-based: adapter position 0 is logged as 1.
        properties.put("position", Integer.valueOf(position + 1));
        properties.put("source", "browse_seller_listing_view");
        if (sellerData != null) {
            String sellerName = sellerData.getSellerName();
            if (sellerName != null) {
                properties.put("seller", sellerName);
            }
        }
        if (sellerData != null) {
            String sellerId = sellerData.getSellerId();
            if (sellerId != null) {
                properties.put("seller_id", sellerId);
            }
        }
        // Same event names and one-based float position as in SellerAdapter; the seller name
        // argument is null when the item is not loaded.
        AnalyticsTracker2.INSTANCE.logEvent(new AnalyticsEvent(
                "Search Suggestion",
                "browse_seller_listing_view",
                properties,
                "Browse seller list item",
                sellerData != null ? sellerData.getSellerName() : null,
                (float)(position + 1),
                null,
                false,
                null,
                960
        ));
        MaterialTextView clickTarget = sellerListViewHolder.clickTarget;
        // Replaced on every bind so a click reports the item this recycled row now shows, which
        // may be null; ACT_ITEM_CLICK selects the item-click action.
        clickTarget.setOnClickListener(new ActionClickListener(SellerListAdapter.this, sellerData, ActionClickListener.ACT_ITEM_CLICK));
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than a stored inflater; attachToRoot is false
        // so the RecyclerView attaches the view.
        SmeCardBinding binding = SmeCardBinding.bind(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.new_sme_card_view, parent, false)
        );
        CardView cardView = binding.rootView;
        // Only the card root is handed over; the holder binds its views again from it.
        return new SellerListViewHolder(cardView);
    }

    public interface SellerListListener {
        void onItemBinding();

        void onItemClicked(@Nullable SellerListData seller);
    }

    /**
     * Caches the card's image, name, count, click and area views so bind does no lookups.
     */
    public static final class SellerListViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final AppCompatImageView imageView;
        @NotNull
        public final MaterialTextView nameView;
        @NotNull
        public final MaterialTextView countView;
        @NotNull
        public final MaterialTextView clickTarget;
        @NotNull
        public final MaterialTextView cityView;

        public SellerListViewHolder(@NotNull View itemView) {
            super(itemView);
            // Binds again from itemView because the adapter passes only the root view, not its
            // binding.
            SmeCardBinding binding = SmeCardBinding.bind(itemView);
            AppCompatImageView image = binding.image;
            this.imageView = image;
            MaterialTextView nameText = binding.nameText;
            this.nameView = nameText;
            MaterialTextView variantsText = binding.variantsText;
            this.countView = variantsText;
            MaterialTextView viewText = binding.viewText;
            this.clickTarget = viewText;
            MaterialTextView areaText = binding.areaText;
            this.cityView = areaText;
        }
    }

    static {
        // areItemsTheSame passes the two seller ids to f.g for row identity; areContentsTheSame
        // passes both items to f.g to decide on rebinding.
        DIFF_CALLBACK = new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                SellerListData oldData = (SellerListData) oldItem;
                return f.g((SellerListData) newItem, oldData);
            }

            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                SellerListData oldData = (SellerListData) oldItem;
                SellerListData newData = (SellerListData) newItem;
                return f.g(oldData.getSellerId(), newData.getSellerId());
            }
        };
    }

    public SellerListAdapter() {
        // The diff callback must be given to the superclass before any page list is submitted.
        super(DIFF_CALLBACK);
    }
}
