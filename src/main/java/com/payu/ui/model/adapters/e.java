/*
 * Dispatches a view click to one row action chosen by the id, casting the two captured objects to
 * the types that case needs. Most cases forward an item to the adapter's or holder's listener,
 * skipping the call when no listener is set or no position is bound. Cases 20 and 24 read their
 * binding from c and share toggleLines for see more and see less, while the other cases take their
 * adapter, holder or binding from b. Ids with no case do nothing.
 */
package com.payu.ui.model.adapters;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail;
import com.obvevel.commerce.api.model.campaigns.sellermodels.Result;
import com.obvevel.commerce.api.model.catalog.product.SMEVariant;
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscount;
import com.obvevel.commerce.base.adapter.AddressAdapter;
import com.obvevel.commerce.databinding.CheckBoxItemBinding;
import com.obvevel.commerce.databinding.OrderStatusAdapterBinding;
import com.obvevel.commerce.databinding.ProductSkuItemBinding;
import com.obvevel.commerce.ui.campaign.seller.adaptor.CampaignDetailAdapter;
import com.obvevel.commerce.ui.campaign.seller.adaptor.SellerProductAdapter;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterCategory;
import com.obvevel.commerce.ui.catalog.adapters.VariantPagingAdapter;
import com.obvevel.commerce.ui.customcamera.adapter.UriPreviewAdapter;
import com.obvevel.commerce.ui.dashboard.adapter.NotificationAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.TrendingCategoryAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.OrderBucketAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData;
import com.obvevel.commerce.ui.sellerSlabDiscount.adapter.SellerDiscountAdapter;

// Row click listeners of the list adapters; the id selects which row action a click performs on
// the two captured values.
public final class e implements View.OnClickListener {
    /**
     * Picks the case in onClick; it comes from the last constructor argument.
     */
    public final int a;

    /**
     * First captured object; which type it must have depends on a.
     */
    public final Object b;

    /**
     * Second captured object; for some ids it is the bound item, for others a holder or a binding.
     */
    public final Object c;

    public e(Object first, Object second, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    /** See more / see less: a collapsed text shows four lines. */
    private static void toggleLines(TextView text, TextView toggle) {
        // Anything below Integer.MAX_VALUE counts as collapsed: 4 becomes MAX_VALUE with see_less,
        // and MAX_VALUE goes back to 4 with see_more.
        boolean expand = text.getMaxLines() != Integer.MAX_VALUE;
        text.setMaxLines(expand ? Integer.MAX_VALUE : 4);
        toggle.setText(expand ? R.string.see_less : R.string.see_more);
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 2: {
                AddressAdapter adapter = (AddressAdapter) this.b;
                // The position comes from the holder at click time so it matches the current
                // addresses list.
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
                    // The address object at that position is handed over; the listener decides
                    // what setting it as default means.
                    adapter.listener.onSetDefaultClicked(adapter.addresses.get(position));
                }
                return;
            }
            case 3: {
                SellerProductAdapter.SellerProductViewHolder holder = (SellerProductAdapter.SellerProductViewHolder) this.b;
                // A holder with no listener ignores the tap.
                if (holder.listener != null) {
                    holder.listener.onItemAction((Result) this.c);
                }
                return;
            }
            case 4: {
                CheckBoxItemBinding binding = (CheckBoxItemBinding) this.b;
                AdvancedFilterCategory option = (AdvancedFilterCategory) this.c;
                // The option's flag is flipped first and the checkbox then mirrors it, so the
                // model and the view stay in step without rebinding the adapter.
                option.isSelected = !option.isSelected;
                binding.checkBox.setChecked(option.isSelected);
                return;
            }
            case 5: {
                CampaignDetailAdapter adapter = (CampaignDetailAdapter) this.b;
                // The listener is not null-checked here.
                adapter.listener.onCampaignClick((MyCampaignsDetail) this.c);
                return;
            }
            case 7: {
                VariantPagingAdapter adapter = (VariantPagingAdapter) this.b;
                adapter.listener.onSecondaryClick((SMEVariant) this.c);
                return;
            }
            case 13: {
                UriPreviewAdapter.PreviewViewHolder holder = (UriPreviewAdapter.PreviewViewHolder) this.b;
                // The holder's callback receives the captured Uri unchanged.
                holder.onItemClick.invoke((Uri) this.c);
                return;
            }
            case 14: {
                NotificationAdapter adapter = (NotificationAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                // Both a listener and a bound position are needed; otherwise the tap is ignored.
                if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
                    adapter.listener.onNotificationClick(adapter.notifications.get(position));
                }
                return;
            }
            case 17: {
                TrendingCategoryAdapter adapter = (TrendingCategoryAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                // Taps are ignored while loading; the listener gets the adapter's homeModel
                // together with the tapped item.
                if (!adapter.loading && position != RecyclerView.NO_POSITION) {
                    adapter.onItemClick.invoke(adapter.homeModel, adapter.items.get(position));
                }
                return;
            }
            case 18: {
                // The reason line opens to its full text.
                OrderStatusAdapterBinding binding = (OrderStatusAdapterBinding) this.b;
                // There is no way back: after this tap the message stays fully expanded, and
                // clearing the ellipsize drops the trailing ellipsis.
                binding.statusMessageForOrder.setMaxLines(Integer.MAX_VALUE);
                binding.statusMessageForOrder.setEllipsize(null);
                return;
            }
            case 20: {
                ProductSkuItemBinding binding = (ProductSkuItemBinding) this.c;
                // Reads its binding from c; b is not used by this case.
                toggleLines(binding.variantItem, binding.seeMore);
                return;
            }
            case 21: {
                OrderBucketAdapter.OrderViewHolder holder = (OrderBucketAdapter.OrderViewHolder) this.b;
                BucketOrderListData item = (BucketOrderListData) this.c;
                // Only an order with trip details and a non-null trip id can be tracked; anything
                // else does nothing.
                if (holder.listener != null && item.getTripDetail() != null && item.getTripDetail().getTripId() != null) {
                    holder.listener.onTrackClick(item.getTripDetail().getTripId());
                }
                return;
            }
            case 23: {
                SellerDiscountAdapter adapter = (SellerDiscountAdapter) this.b;
                if (adapter.listener != null) {
                    // Only the scheme id is passed on, not the whole discount.
                    adapter.listener.onSchemeSelected(((SellerDiscount) this.c).getSchemeId());
                }
                return;
            }
            case 24: {
                com.obvevel.commerce.databinding.SetVariantDetailItemBinding binding = (com.obvevel.commerce.databinding.SetVariantDetailItemBinding) this.c;
                // Like case 20, it takes the binding from c and uses the shared toggle.
                toggleLines(binding.setItemsText, binding.seeMoreText);
                return;
            }
            default:
                return;
        }
    }
}
