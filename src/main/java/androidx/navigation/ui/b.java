/*
 * Each instance stores an id and two captured objects. onClick switches on the id, casts the
 * objects as that case needs and hands the clicked row to a listener or Kotlin lambda; case 20
 * builds an intent for its listener instead. Each case finds its row either from a model captured
 * at bind time or from the holder's binding adapter position read at click time. Ids are read only
 * within this class, and 5 also appears in the sibling listener with another meaning. An id with
 * no case fails only when clicked.
 */
package androidx.navigation.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail;
import com.obvevel.commerce.api.model.catalog.product.SMEVariant;
import com.obvevel.commerce.api.model.order.BulkImageData;
import com.obvevel.commerce.api.model.order.Order;
import com.obvevel.commerce.ui.campaign.seller.adaptor.CampaignListAdapter;
import com.obvevel.commerce.ui.cart.adapter.PlaceOrderProductAdapter;
import com.obvevel.commerce.ui.catalog.adapters.DraftProductAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.CategoryAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.RecommendedSellerAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.RepeatOrderAdapter;
import com.obvevel.commerce.ui.manageteams.adapters.TeamMemberAdapter;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import com.obvevel.commerce.ui.order.adapter.OrderSalesAdapter;
import com.obvevel.commerce.ui.order.adapter.BulkImageAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.RecentDownloadedInvoiceData;

import kotlin.jvm.functions.Function1;

// Row click listeners of the list adapters; the id selects which row action a click performs on
// the two captured values.
public final class b implements View.OnClickListener {
    /**
     * As in the sibling listener, the order of b and c depends on the id. Case 3 expects the
     * adapter second, while the other cases take the adapter, holder, listener or lambda first.
     */
    public final int a;

    public final Object b;

    public final Object c;

    public b(Object first, Object second, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 2: {
                // The manage button is not a product click.
                CampaignListAdapter adapter = (CampaignListAdapter) this.b;
                adapter.listener.onCampaignAction((MyCampaignsDetail) this.c, false);
                return;
            }
            case 3: {
                // A product row of an order, like its line items (adapters.a, 10), tracks the order.
                PlaceOrderProductAdapter adapter = (PlaceOrderProductAdapter) this.c;
                adapter.callbacks.onTrackClick(adapter.orderId);
                return;
            }
            case 5: {
                DraftProductAdapter adapter = (DraftProductAdapter) this.b;
                adapter.onVariantClick.invoke((SMEVariant) this.c);
                return;
            }
            case 11: {
                CategoryAdapter adapter = (CategoryAdapter) this.b;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.c;
                adapter.onCategoryClick.invoke(adapter.categories.get(holder.getBindingAdapterPosition()));
                return;
            }
            case 14: {
                RecommendedSellerAdapter adapter = (RecommendedSellerAdapter) this.b;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.c;
                adapter.onHomeAction.invoke(adapter.homeModel, adapter.items.get(holder.getBindingAdapterPosition()));
                return;
            }
            case 15: {
                // The more-items text opens the order, as its card does (adapters.a, 19).
                RepeatOrderAdapter adapter = (RepeatOrderAdapter) this.b;
                // The position is read once, so the check and the lookup use the same value.
                // RecyclerView returns NO_POSITION (-1) for a holder that is no longer bound to an
                // item, such as one being removed.
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                // Taps are ignored while adapter.loading is true.
                if (!adapter.loading && position != RecyclerView.NO_POSITION) {
                    adapter.listener.repeatOrderListener("SINGLE_ORDER_ITEM", adapter.repeatOrders.get(position));
                }
                return;
            }
            case 17: {
                TeamMemberAdapter adapter = (TeamMemberAdapter) this.b;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.c;
                adapter.listener.onRemove(adapter.members.get(holder.getBindingAdapterPosition()));
                return;
            }
            case 18: {
                // In this case the first captured object is the listener itself rather than an
                // adapter, and it may be null.
                BulkImageAdapter.OnImageClickListener listener = (BulkImageAdapter.OnImageClickListener) this.b;
                if (listener != null) {
                    listener.onImageClick((BulkImageData) this.c);
                }
                return;
            }
            case 20: {
                // A sales card's View order opens the order's details; the card and its action open
                // the screen of the order's status.
                OrderSalesAdapter.OrderViewHolder holder = (OrderSalesAdapter.OrderViewHolder) this.b;
                Order order = (Order) this.c;
                // Both the holder's listener and the order's data must be present; otherwise the
                // click opens nothing.
                if (holder.listener != null && order.getOrderData() != null) {
                    // The intent is handed to the listener rather than started here, so the screen
                    // hosting the list decides how to start it. Its context is the clicked view's.
                    holder.listener.onOrderAction(new Intent(view.getContext(), OlmGraphActivity.class)
                            .putExtra("Order Id", order.getOrderData().getOrderId()).putExtra("FROM", "SELLER"));
                }
                return;
            }
            case 23: {
                // The first captured object is the lambda itself; its return value is ignored.
                Function1<RecentDownloadedInvoiceData, ?> onItemClick = (Function1<RecentDownloadedInvoiceData, ?>) this.b;
                onItemClick.invoke((RecentDownloadedInvoiceData) this.c);
                return;
            }
            default:
                throw new IllegalStateException("No click action for id " + this.a);
        }
    }
}
