/*
 * Shows paged order search results as rows, each carrying one id picked by the field being
 * searched, with every match of the query text recolored, plus an info line built from the
 * warehouse name and a localized status label. Callers set query and searchField, and every later
 * bind reads them. Both start empty, so until they are set the row shows the orderId with nothing
 * highlighted. As pages arrive, PagingDataAdapter compares items through DIFF_CALLBACK. Row clicks
 * reach the listener that each bind copies into the holder.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.OrderIdBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GlobalSearchAdapter extends PagingDataAdapter<BucketOrderListData, GlobalSearchAdapter.GlobalSearchViewHolder> {

    /**
     * Receives the item of a tapped row; the adapter passes one instance to every holder it binds.
     */
    public interface ItemClickListener {
        void onItemClick(@NotNull BucketOrderListData bucketOrderListData);
    }

    @Nullable
    public final ItemClickListener listener;
    /**
     * Text to highlight in each shown id; matching is case-sensitive, and an empty value turns
     * highlighting off.
     */
    @NotNull
    public String query;
    /**
     * Selects which id each row shows; also decides whether the info line is filled. Values not
     * listed in the switch show the orderId.
     */
    @NotNull
    public String searchField;

    public GlobalSearchAdapter(@Nullable ItemClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        this.query = "";
        this.searchField = "";
    }

    @Override
    public void onBindViewHolder(GlobalSearchViewHolder holder, int position) {
        BucketOrderListData item = getItem(position);
        if (item != null) {
            ItemClickListener listener = this.listener;

            if (listener != null) {
                // The adapter's listener is final, so each holder gets the same one; a null
                // listener leaves the holder's field as it was.
                holder.listener = listener;
            }

            OrderIdBinding binding = OrderIdBinding.bind(holder.itemView);

            String text = "";

            // For pickupId, manifestId, awbNo, invoiceno and ticketId, a null id falls back to the
            // orderId. For example, searching by awbNo on an item without an AWB number shows its
            // orderId.
            switch (searchField) {
                case "orderId": text = item.getOrderId(); break;
                case "pickupId": text = item.getPickupId(); if (text == null) {text = item.getOrderId();} break;
                case "manifestId": text = item.getManifestId(); if (text == null) {text = item.getOrderId();} break;
                case "awbNo": text = item.getAwbNumber(); if (text == null) {text = item.getOrderId();} break;
                case "invoiceno": text = item.getInvoiceId(); if (text == null) {text = item.getOrderId();} break;
                case "tripId": text = item.getOrderId(); break;
                case "ticketId": text = item.getInvoiceId(); if (text == null) {text = item.getOrderId();} break;
                default: text = item.getOrderId();
            }

            String bucketName = item.getBucketName();
            String status = ((bucketName != null) ? bucketName : item.getBucketName());

            SpannableString spannable;
            String inputString;

            // A switch on a null String throws NullPointerException, so a missing bucket name
            // skips the mapping and stays null.
            if (status != null) {
            // Maps bucket codes to localized labels, with each _INTRACITY code sharing its base
            // code's label. Both SHIPPED and RETURN_SHIPPED show the same shipped string. Unknown
            // codes keep the raw bucket name.
            switch (status) {
                case "OPEN_FTL":
                case "OPEN_FTL_INTRACITY":
                    status = binding.rootLayout.getContext().getString(R.string.open);
                    break;
                case "CONFIRMED_FTL":
                case "CONFIRMED_FTL_INTRACITY":
                    status = binding.rootLayout.getContext().getString(R.string.confirmed);
                    break;
                case "READY_TO_PACK":
                    status = binding.rootLayout.getContext().getString(R.string.pack);
                    break;
                case "MANIFESTED":
                    status = binding.rootLayout.getContext().getString(R.string.manifest);
                    break;
                case "SHIPPED_FTL":
                case "SHIPPED_FTL_INTRACITY":
                case "SHIPPED":
                case "SHIPPED_INTRACITY":
                    status = binding.rootLayout.getContext().getString(R.string.shipped);
                    break;
                case "READY_TO_PICK":
                case "READY_TO_PICK_INTRACITY":
                    status = binding.rootLayout.getContext().getString(R.string.pick);
                    break;
                case "READY_TO_SHIP":
                case "READY_TO_SHIP_INTRACITY":
                    status = binding.rootLayout.getContext().getString(R.string.ship);
                    break;
                case "CANCELLED_BY_BUYER":
                    // Cancelled labels are built from the cancelled string, a space and a by-whom
                    // string, all three passed to c.f.
                    status = androidx.activity.result.c.f(binding.rootLayout.getContext().getString(R.string.cancelled), " ", binding.rootLayout.getContext().getString(R.string.byBuyer));
                    break;
                case "CANCELLED_BY_BUYER_INTRACITY":
                    status = androidx.activity.result.c.f(binding.rootLayout.getContext().getString(R.string.cancelled), " ", binding.rootLayout.getContext().getString(R.string.byBuyer));
                    break;
                case "CANCELLED_BY_SELLER":
                    status = androidx.activity.result.c.f(binding.rootLayout.getContext().getString(R.string.cancelled), " ", binding.rootLayout.getContext().getString(R.string.byYou));
                    break;
                case "CANCELLED_BY_SELLER_INTRACITY":
                    status = androidx.activity.result.c.f(binding.rootLayout.getContext().getString(R.string.cancelled), " ", binding.rootLayout.getContext().getString(R.string.byYou));
                    break;
                case "CANCELLED_BY_SOLV_INTRACITY":
                    status = androidx.activity.result.c.f(binding.rootLayout.getContext().getString(R.string.cancelled), " ", binding.rootLayout.getContext().getString(R.string.bySolv));
                    break;
                case "CANCELLED_BY_SOLV":
                    status = androidx.activity.result.c.f(binding.rootLayout.getContext().getString(R.string.cancelled), " ", binding.rootLayout.getContext().getString(R.string.bySolv));
                    break;
                case "REJECTED_BY_BUYER":
                case "REJECTED_BY_BUYER_INTRACITY":
                    status = binding.rootLayout.getContext().getString(R.string.rto);
                    break;
                case "RETURN_INITIATED":
                case "RETURN_INITIATED_INTRACITY":
                    status = binding.rootLayout.getContext().getString(R.string.initiated);
                    break;
                case "RETURN_RECEIVED":
                case "RETURN_RECEIVED_INTRACITY":
                    status = binding.rootLayout.getContext().getString(R.string.received);
                    break;
                case "RETURN_SHIPPED":
                case "RETURN_SHIPPED_INTRACITY":
                    status = binding.rootLayout.getContext().getString(R.string.shipped);
                    break;
                case "CLOSED":
                case "CLOSED_INTRACITY":
                    status = binding.rootLayout.getContext().getString(R.string.closed);
                    break;
                case "UNDER_RETURN_WINDOW":
                case "UNDER_RETURN_WINDOW_INTRACITY":
                    status = binding.rootLayout.getContext().getString(R.string.returnWindow);
                    break;
                case "ARCHIVED_CANCELLED":
                    status = binding.rootLayout.getContext().getString(R.string.cancelled);
                    break;
                case "ARCHIVED_DELIVERED":
                    status = binding.rootLayout.getContext().getString(R.string.delivered);
                    break;
                case "ARCHIVED_RETURN":
                    status = binding.rootLayout.getContext().getString(R.string.return_title);
                    break;
                default:
                    status = bucketName;
            }
            }

            // orderId itself may be null, and SpannableString needs non-null text.
            if (text == null) {
                text = "";
            }
            inputString = text;
            spannable = new SpannableString(inputString);

            int index = 0;

            // Matched text is drawn in near-black, RGB 17,17,17.
            int color = Color.rgb(17, 17, 17);

            // highlight every occurrence of the query in the shown id
            while (!query.isEmpty()) {
                // The search starts at index and resumes right after each match, so matches never
                // overlap. With text AB12AB and query AB: a match at 0 colors 0 to 2, a match at 4
                // colors 4 to 6, then -1 ends the loop. An empty query would match at the same
                // index forever, which is why the loop checks for it.
                int found = kotlin.text.StringsKt.indexOf(inputString, query, index, false);
                if (found < 0) break;
                spannable.setSpan(new ForegroundColorSpan(color),found,found+query.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = found + query.length();
            }

            binding.orderIdText.setText(spannable);

            // The info line or an empty string is chosen by passing searchField and pickupId to
            // f.g. In the status, underscores become spaces and it is upper-cased with
            // Locale.ROOT, so an unmapped code like SOME_BUCKET reads SOME BUCKET on any device
            // locale.
            binding.sellerNameText.setText(!ch.qos.logback.core.net.ssl.f.g(searchField, "pickupId") ? (binding.sellerNameText.getContext().getString(R.string.info_order, item.getSellerWarehouseName() != null ? item.getSellerWarehouseName() : "", status != null ? kotlin.text.StringsKt.replace(status, "_", " ",false) .toUpperCase(Locale.ROOT) : null)) : "");


            // The click listener is replaced on each bind with one built from this holder and
            // item, so the row does not keep the previous item's listener.
            binding.rootLayout.setOnClickListener(new androidx.navigation.ui.a(holder,item,29));
        }
    }

    @Override
    public GlobalSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        OrderIdBinding binding = OrderIdBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_global_search, parent, false)
        );

        return new GlobalSearchViewHolder(binding.rootLayout);
    }

    public static final class GlobalSearchViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        public ItemClickListener listener;

        public GlobalSearchViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Items count as the same row when their orderIds pass f.g. Contents compare the whole items
     * through the same call.
     */
    public static final DiffUtil.ItemCallback<BucketOrderListData> DIFF_CALLBACK = new DiffUtil.ItemCallback<BucketOrderListData>() {
        @Override
        public boolean areItemsTheSame(BucketOrderListData oldItem, BucketOrderListData newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem.getOrderId(), newItem.getOrderId());
        }

        @Override
        public boolean areContentsTheSame(BucketOrderListData oldItem, BucketOrderListData newItem) {
            return ch.qos.logback.core.net.ssl.f.g(newItem, oldItem);
        }
    };
}
