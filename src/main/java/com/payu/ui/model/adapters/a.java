/*
 * Each click is routed by the id given last to the constructor. Most actions read the row's
 * position from the view holder at click time and drop the tap when it is NO_POSITION, then pass
 * the matching item from the adapter's list to that adapter's listener or callback. Others act on
 * a captured item directly, open a bottom sheet, restyle a bound view or start an activity. Ids
 * not handled by the switch do nothing.
 */
package com.payu.ui.model.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.api.model.catalog.product.SMEVariant;
import com.obvevel.commerce.api.model.home.HomeData;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.api.model.order.Order;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import com.obvevel.commerce.api.model.newsearch.Source;
import com.obvevel.commerce.base.adapter.RecentSearchAdapter;
import com.obvevel.commerce.databinding.OrderStatusAdapterBinding;
import com.obvevel.commerce.ui.businessverify.adapter.BusinessVerifyAdapter;
import com.obvevel.commerce.ui.cart.adapter.CartAdapter;
import com.obvevel.commerce.ui.cart.adapter.LineItemAdapter;
import com.obvevel.commerce.ui.catalog.adapters.DraftProductAdapter;
import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.ColorItemAdapter;
import com.obvevel.commerce.ui.dashboard.adapter.NotificationAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.BestOfferAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.CarouselAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.RepeatOrderAdapter;
import com.obvevel.commerce.ui.help.faq.fragments.StringListAdapter;
import com.obvevel.commerce.ui.manageteams.adapters.AddUserAdapter;
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress;
import com.obvevel.commerce.ui.order.adapter.ImeiAdapter;
import com.obvevel.commerce.ui.order.adapter.OrderSalesAdapter;
import com.obvevel.commerce.ui.order.adapter.OrderTrackingAdapter;
import com.obvevel.commerce.ui.search.adapters.CategorySuggestAdapter;
import com.obvevel.commerce.ui.search.adapters.SearchResultsAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabsBottomSheetFragment;
import com.obvevel.commerce.api.model.bestoffer.BestOfferCampaign;
import com.obvevel.commerce.api.model.chatui.NotificationModel;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ColorDataSet;

// Row click listeners of the list adapters; the id selects which row action a click performs on
// the two captured values.
public final class a implements View.OnClickListener {
    /**
     * Action id. The handled values are 5, 8 to 11, 15 to 19, 21 to 25 and 27 to 29; any other id
     * falls to the default and does nothing.
     */
    public final int a;

    public final Object b;

    public final Object c;

    /**
     * The roles of first and second depend on the id. Most cases take an adapter and a view
     * holder, but 28 takes the holder first, 24 takes an order then a holder, 10 reads only
     * second, and 29 reads only first.
     */
    public a(Object first, Object second, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 5: {
                RecentSearchAdapter adapter = (RecentSearchAdapter) this.b;
                // The position is read when the click happens rather than captured at bind, so it
                // follows moves. NO_POSITION (-1) means the holder is detached or its data is
                // awaiting layout, and the click is dropped.
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
                    adapter.listener.onItemClicked(adapter.items.get(position));
                }
                return;
            }
            case 8: {
                // A tap on the row opens the address's edit and delete sheet.
                BusinessVerifyAdapter.AddressViewHolder holder = (BusinessVerifyAdapter.AddressViewHolder) this.b;
                // Hands the captured address to the holder's listener through onRemoveClicked;
                // when no listener is set the tap does nothing.
                if (holder.listener != null) {
                    holder.listener.onRemoveClicked((OnboardingAddress) this.c);
                }
                return;
            }
            case 9: {
                // Shows the tapped seller's discount slabs.
                CartAdapter adapter = (CartAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                // Without the per-seller slab map no sheet can be built, so the tap is ignored, as
                // it is for a detached row.
                if (position == RecyclerView.NO_POSITION || adapter.slabsBySeller == null) {
                    return;
                }
                // The row position indexes sellerCarts directly, so the adapter's rows and its
                // seller carts must line up one to one.
                String sellerId = adapter.sellerCarts.get(position).sellerOrderData.getSellerId();
                // For a seller with no entry in the map, get returns null, and that null is handed
                // to the sheet as it is.
                java.util.ArrayList slabs = adapter.slabsBySeller.get(sellerId);
                SellerSlabsBottomSheetFragment sheet = new SellerSlabsBottomSheetFragment(slabs,
                        new SellerSlabsBottomSheetFragment.OnSlabActionListener() {
                            @Override
                            public void onVisitStoreClick() {
                                // Redraws the tapped row, using the position captured at the tap,
                                // when the sheet reports its visit-store action.
                                adapter.notifyItemChanged(position);
                            }
                        });
                // FragmentManager.findFragment locates the fragment hosting the clicked view and
                // throws IllegalStateException if there is none. Showing the sheet on that
                // fragment's child manager ties the sheet to the fragment's lifecycle.
                FragmentManager manager = FragmentManager.findFragment(view).getChildFragmentManager();
                sheet.show(manager, "SellerSlabsBottomSheetFragment");
                return;
            }
            case 10: {
                // Only the second value is used here; the order id comes from the adapter rather
                // than from the row.
                LineItemAdapter adapter = (LineItemAdapter) this.c;
                adapter.listener.onTrackClick(adapter.orderId);
                return;
            }
            case 11: {
                DraftProductAdapter adapter = (DraftProductAdapter) this.b;
                adapter.onVariantClick.invoke((SMEVariant) this.c);
                return;
            }
            case 15: {
                ColorItemAdapter adapter = (ColorItemAdapter) this.b;
                adapter.listener.colorClickListener((ColorDataSet) this.c);
                return;
            }
            case 16: {
                NotificationAdapter adapter = (NotificationAdapter) this.b;
                if (adapter.listener != null) {
                    adapter.listener.onNotificationAction((NotificationModel) this.c);
                }
                return;
            }
            case 17: {
                BestOfferAdapter adapter = (BestOfferAdapter) this.b;
                if (adapter.campaignClickListener != null) {
                    adapter.campaignClickListener.onCampaignClick((BestOfferCampaign) this.c);
                }
                return;
            }
            case 18: {
                CarouselAdapter adapter = (CarouselAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The banner at the tapped position is passed together with the adapter's
                    // homeModel.
                    adapter.onBannerClick.invoke(adapter.homeModel, adapter.banners.get(position));
                }
                return;
            }
            case 19: {
                // The card opens the order; the button (adapters.c, 14) repeats it.
                RepeatOrderAdapter adapter = (RepeatOrderAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                // While the adapter is in its loading state, taps are ignored.
                if (!adapter.loading && position != RecyclerView.NO_POSITION) {
                    // The first argument names the action to the listener: this card sends
                    // SINGLE_ORDER_ITEM, while case 14 in c sends REPEAT_ORDERS for the same list.
                    adapter.listener.repeatOrderListener("SINGLE_ORDER_ITEM", adapter.repeatOrders.get(position));
                }
                return;
            }
            case 21: {
                StringListAdapter adapter = (StringListAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onItemClick.invoke(adapter.items.get(position));
                }
                return;
            }
            case 22: {
                AddUserAdapter adapter = (AddUserAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onContactSelected.invoke(adapter.filteredContacts.get(position));
                }
                return;
            }
            case 23: {
                ImeiAdapter adapter = (ImeiAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The listener receives the row position, not an item, and looks up the IMEI
                    // entry itself.
                    adapter.listener.onScanClicked(position);
                }
                return;
            }
            case 24: {
                // The order's action opens its status page, handed to the screen as an intent.
                OrderSalesAdapter.OrderViewHolder holder = (OrderSalesAdapter.OrderViewHolder) this.c;
                Order order = (Order) this.b;
                // Without a listener or order data no intent is built, so the tap does nothing.
                if (holder.listener != null && order.getOrderData() != null) {
                    holder.listener.onOrderAction(new Intent(view.getContext(), OlmGraphActivity.class)
                            .putExtra("Order Id", order.getOrderData().getOrderId()).putExtra("FROM", "SELLER")
                            .putExtra("Order Status", order.getOrderData().getOrderInternalStatus()));
                }
                return;
            }
            case 25: {
                // The current step's action shows the footer text in full.
                OrderTrackingAdapter adapter = (OrderTrackingAdapter) this.b;
                OrderStatusAdapterBinding binding = (OrderStatusAdapterBinding) this.c;
                binding.statusMessageForOrder.setVisibility(View.VISIBLE);
                // Unlimited lines and no ellipsis lift any clamp the layout sets, so the footer
                // wraps instead of being cut off.
                binding.statusMessageForOrder.setMaxLines(Integer.MAX_VALUE);
                binding.statusMessageForOrder.setEllipsize(null);
                binding.statusMessageForOrder.setText(adapter.footerText);
                return;
            }
            case 27: {
                SearchResultsAdapter adapter = (SearchResultsAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // An entry in the paged snapshot may be null, as may its source and its data. Each
                // one is checked, so a placeholder or a partial hit does nothing.
                com.obvevel.commerce.api.model.newsearch.Hit hit = adapter.snapshot().get(position);
                Source source = hit != null ? hit.getSource() : null;
                SearchResultData data = source != null ? source.getSearchResultData() : null;
                if (data != null) {
                    // The callback receives the position along with the data.
                    adapter.onItemClick.invoke(data, position);
                }
                return;
            }
            case 28: {
                CategorySuggestAdapter adapter = (CategorySuggestAdapter) this.c;
                // In this case the view holder is the first value and the adapter the second, the
                // reverse of the other cases.
                int position = ((RecyclerView.ViewHolder) this.b).getBindingAdapterPosition();
                // A null category list, a detached row or a null entry all drop the tap; otherwise
                // the category, its position and its name go to the search listener.
                if (adapter.categories != null && position != RecyclerView.NO_POSITION
                        && adapter.categories.get(position) != null) {
                    adapter.searchListener.onItemClickChange(adapter.categories.get(position), position,
                            adapter.categories.get(position).getCategoryName());
                }
                return;
            }
            case 29: {
                String url = ((BucketOrderListData) this.b).getTrackingUrl();
                // A null or empty tracking URL does nothing. Otherwise an ACTION_VIEW intent lets
                // the system pick an app for the URL, and startActivity throws
                // ActivityNotFoundException if no app handles it.
                if (url != null && url.length() > 0) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return;
            }
            default:
                return;
        }
    }
}
