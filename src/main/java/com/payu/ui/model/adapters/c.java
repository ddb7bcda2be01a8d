/*
 * Each click is routed by the id given last to the constructor. Position-based actions read the
 * row's position from the view holder at click time and skip NO_POSITION, and several also skip
 * while their adapter is loading. Order cards choose their action by comparing the button's text
 * with localized labels. Two cases only change bound views: one expands or collapses a settlement,
 * the other moves the selection in a KYC list. Ids not handled by the switch do nothing.
 */
package com.payu.ui.model.adapters;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail;
import com.obvevel.commerce.api.model.catalog.product.SMEVariant;
import com.obvevel.commerce.api.model.dynamicFilter.SubCategoryValueList;
import com.obvevel.commerce.api.model.dynamiccampaign.DynamicCampaignData;
import com.obvevel.commerce.api.model.help.FAQModel;
import com.obvevel.commerce.api.model.order.Order;
import com.obvevel.commerce.api.model.searchsuggestion.SavedSearchData;
import com.obvevel.commerce.databinding.SettlementDetailBinding;
import com.obvevel.commerce.ui.campaign.seller.adaptor.CampaignListAdapter;
import com.obvevel.commerce.ui.catalog.adapters.ApproveProductAdapter;
import com.obvevel.commerce.ui.dashboard.dynamiccampaign.adapter.DynamicCampaignAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.CategoryChipAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.HomeAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.RepeatOrderAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.SellerCardAdapter;
import com.obvevel.commerce.ui.filter.ui.adaptor.SubCategoryAdapter;
import com.obvevel.commerce.ui.help.faq.fragments.HelpCategoryAdapter;
import com.obvevel.commerce.ui.help.faq.pager.FaqPagingAdapter;
import com.obvevel.commerce.ui.manageteams.adapters.TeamMemberAdapter;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import com.obvevel.commerce.ui.order.adapter.OrderListAdapter;
import com.obvevel.commerce.ui.order.adapter.OrderSalesAdapter;
import com.obvevel.commerce.ui.payment.PaymentActivity;
import com.obvevel.commerce.ui.search.adapters.SavedSearchAdapter;
import com.obvevel.commerce.utils.UiResourcesKt;
import com.obvevel.commerce.utils.adapters.PromotionAdapter;
import com.obvevel.commerce.utils.onboarding.adapter.KycDetailAdapter;

// Row click listeners of the list adapters; the id selects which row action a click performs on
// the two captured values.
public final class c implements View.OnClickListener {
    /**
     * Action id. The handled values are 3, 6, 9, 10, 13 to 22, 27 and 28; any other id is ignored.
     */
    public final int a;

    public final Object b;

    public final Object c;

    /**
     * The roles of first and second depend on the id. Most cases take an adapter and then a view
     * holder or item; 19 takes a holder then an order, 20 an order then a holder, 21 a holder then
     * an adapter, and 22 reads only second.
     */
    public c(Object first, Object second, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 3: {
                // Add products to the campaign; the row itself (adapters.d, 5) opens it.
                CampaignListAdapter adapter = (CampaignListAdapter) this.b;
                adapter.listener.onCampaignAction((MyCampaignsDetail) this.c, true);
                return;
            }
            case 6: {
                ApproveProductAdapter adapter = (ApproveProductAdapter) this.b;
                // The adapter's current status is passed along with the variant.
                adapter.listener.onApproveClick((SMEVariant) this.c, adapter.status);
                return;
            }
            case 9: {
                DynamicCampaignAdapter adapter = (DynamicCampaignAdapter) this.b;
                adapter.onItemClick.invoke((DynamicCampaignData) this.c);
                return;
            }
            case 10: {
                CategoryChipAdapter adapter = (CategoryChipAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                // Taps are ignored while the chips are in their loading state or when the holder
                // is detached.
                if (!adapter.loading && position != RecyclerView.NO_POSITION) {
                    adapter.onCategoryClick.invoke(adapter.categories.get(position));
                }
                return;
            }
            case 13: {
                SellerCardAdapter adapter = (SellerCardAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                // onSellerClick may be null here, so it is checked along with loading and
                // position, and the click is tagged COMPLEX_SELLER_CARD.
                if (!adapter.loading && adapter.onSellerClick != null && position != RecyclerView.NO_POSITION) {
                    adapter.onSellerClick.onItemClick(HomeAdapter.HomeActionType.COMPLEX_SELLER_CARD, adapter.sellers.get(position));
                }
                return;
            }
            case 14: {
                RepeatOrderAdapter adapter = (RepeatOrderAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                if (!adapter.loading && position != RecyclerView.NO_POSITION) {
                    // Sends REPEAT_ORDERS, while the card's own tap in a, case 19, sends
                    // SINGLE_ORDER_ITEM for the same row.
                    adapter.listener.repeatOrderListener("REPEAT_ORDERS", adapter.repeatOrders.get(position));
                }
                return;
            }
            case 15: {
                SubCategoryAdapter adapter = (SubCategoryAdapter) this.b;
                adapter.onItemClick.invoke((SubCategoryValueList) this.c);
                return;
            }
            case 16: {
                HelpCategoryAdapter adapter = (HelpCategoryAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onItemClick.invoke(adapter.helpCategories.get(position));
                }
                return;
            }
            case 17: {
                FaqPagingAdapter adapter = (FaqPagingAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The paged snapshot can hold null for items not yet loaded; such a tap is
                // dropped.
                FAQModel faq = adapter.snapshot().get(position);
                if (faq != null) {
                    adapter.onItemClick.invoke(faq, position);
                }
                return;
            }
            case 18: {
                TeamMemberAdapter adapter = (TeamMemberAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The member at the tapped position is passed to the listener's onEdit.
                    adapter.listener.onEdit(adapter.members.get(position));
                }
                return;
            }
            case 19: {
                // The card's action follows its label, as the order's screen does: Reorder repeats the
                // order, a payment opens the order's payment, any other action opens the order.
                OrderListAdapter.OrderViewHolder holder = (OrderListAdapter.OrderViewHolder) this.b;
                Order order = (Order) this.c;
                // The action is chosen by the button's displayed text, so the labels set when
                // binding must be the same getLocalizedString values used here.
                String label = holder.actionButton.getText().toString();
                if (label.equals(UiResourcesKt.getLocalizedString(R.string.reorder_card))) {
                    holder.onOrderSelected.invoke(order);
                } else if (holder.itemIntentListener != null && order.getOrderData() != null
                        && (label.equals(UiResourcesKt.getLocalizedString(R.string.pay_now))
                        || label.equals(UiResourcesKt.getLocalizedString(R.string.pay_advance))
                        || label.equals(UiResourcesKt.getLocalizedString(R.string.pending_invoice_payment))
                        || label.equals(UiResourcesKt.getLocalizedString(R.string.retry_payment)))) {
                    holder.itemIntentListener.onIntentReady(new Intent(view.getContext(), PaymentActivity.class)
                            .putExtra("Order Id", order.getOrderData().getOrderId()));
                } else {
                    OrderListAdapter.openOrderDetails(holder, order);
                }
                return;
            }
            case 20: {
                OrderSalesAdapter.OrderViewHolder holder = (OrderSalesAdapter.OrderViewHolder) this.c;
                Order order = (Order) this.b;
                // Without a listener or order data no intent is built. The intent is the same one
                // built in case 24 of a.
                if (holder.listener != null && order.getOrderData() != null) {
                    holder.listener.onOrderAction(new Intent(view.getContext(), OlmGraphActivity.class)
                            .putExtra("Order Id", order.getOrderData().getOrderId()).putExtra("FROM", "SELLER")
                            .putExtra("Order Status", order.getOrderData().getOrderInternalStatus()));
                }
                return;
            }
            case 21: {
                // Row 0 is the header, so saved search n sits at row n + 1.
                SavedSearchAdapter adapter = (SavedSearchAdapter) this.c;
                int position = ((RecyclerView.ViewHolder) this.b).getBindingAdapterPosition();
                // A detached holder gives NO_POSITION (-1), which also fails position < 1, so
                // header taps and detached rows are both ignored.
                if (adapter.savedSearches == null || position < 1) {
                    return;
                }
                SavedSearchData search = adapter.savedSearches.get(position - 1);
                // Passes the saved query, its mode, the adapter's current query, true and the
                // saved category id.
                adapter.onSearchSelected.invoke(search.getSearchQuery(), search.getSearchMode(), adapter.query, true,
                        search.getCategoryId());
                return;
            }
            case 22: {
                // Shows or hides the settlement's details under its header.
                SettlementDetailBinding binding = (SettlementDetailBinding) this.c;
                // Expands whenever the group is not VISIBLE, which covers both GONE and INVISIBLE.
                boolean expand = binding.settlementDetailsGroup.getVisibility() != View.VISIBLE;
                binding.settlementDetailsGroup.setVisibility(expand ? View.VISIBLE : View.GONE);
                // The arrow turns 180 degrees when the group is open and back to 0 when it is
                // closed.
                binding.imageArrow.setRotation(expand ? 180f : 0f);
                return;
            }
            case 27: {
                PromotionAdapter adapter = (PromotionAdapter) this.b;
                // The absolute position counts rows across any enclosing ConcatAdapter. It matches
                // an index into filteredPromotions only when no rows from other adapters come
                // before this one.
                int position = ((RecyclerView.ViewHolder) this.c).getAbsoluteAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onPromotionClick.invoke(adapter.filteredPromotions.get(position));
                }
                return;
            }
            case 28: {
                // The text selects the row just as a tap on the row does.
                KycDetailAdapter adapter = (KycDetailAdapter) this.b;
                // selectedPosition is set before the redraw so the rebind highlights the new row;
                // a detached holder stores NO_POSITION (-1).
                adapter.selectedPosition = ((RecyclerView.ViewHolder) this.c).getAbsoluteAdapterPosition();
                adapter.notifyDataSetChanged();
                // The adapter's clickListener then receives this same view as the clicked one.
                adapter.clickListener.onClick(view);
                return;
            }
            default:
                return;
        }
    }
}
