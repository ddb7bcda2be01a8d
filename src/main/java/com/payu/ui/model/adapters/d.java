/*
 * Dispatches a view click to one row action chosen by the id given at construction, acting on the
 * two objects captured with it. Each case casts b and c to the types its action needs, so the
 * constructor must get the pair that matches the id, and the slot holding the adapter differs
 * between cases. Cases keyed on a view holder read its bound adapter position at click time and
 * skip NO_POSITION, so a row that was removed or is not yet laid out does nothing. Ids with no
 * case do nothing.
 */
package com.payu.ui.model.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail;
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory;
import com.obvevel.commerce.api.model.catalog.product.SMEVariant;
import com.obvevel.commerce.api.model.order.Order;
import com.obvevel.commerce.databinding.ChipFilterListBinding;
import com.obvevel.commerce.databinding.SelectVariantBottomSheetBinding;
import com.obvevel.commerce.ui.bottomsheet.category.CategoryAdapter;
import com.obvevel.commerce.ui.campaign.seller.adaptor.CampaignListAdapter;
import com.obvevel.commerce.ui.campaign.seller.adaptor.FilterOptionAdapter;
import com.obvevel.commerce.ui.catalog.adapters.ApproveProductAdapter;
import com.obvevel.commerce.ui.catalog.adapters.CatalogProductAdapter;
import com.obvevel.commerce.ui.catalog.adapters.VariantPagingAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.HomeAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.SellerCardAdapter;
import com.obvevel.commerce.ui.ims.adapter.ImsInventoryAddressAdapter;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterBottomSheet;
import com.obvevel.commerce.ui.ims.model.WareHouseAddress;
import com.obvevel.commerce.ui.productdetail.adapter.VariantListAdapter;
import com.obvevel.commerce.ui.search.adapters.SavedSearchAdapter;

// Row click listeners of the list adapters; the id selects which row action a click performs on
// the two captured values.
public final class d implements View.OnClickListener {
    /**
     * Picks the case in onClick; it comes from the third constructor argument.
     */
    public final int a;

    /**
     * First captured object; its type depends on a, and a mismatched pairing throws
     * ClassCastException only when the row is clicked.
     */
    public final Object b;

    /**
     * Second captured object, cast per case just like b.
     */
    public final Object c;

    /**
     * Stores the arguments as given with no checks; the id comes last, after the two objects it
     * applies to.
     */
    public d(Object first, Object second, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    /** Opens an order's tracking page; orders without a tracking URL do nothing. */
    private static void openTracking(View view, Order order) {
        // Missing delivery details and a missing URL both end in null here, so both reach the same
        // check below and open nothing.
        String url = order.getDeliveryDetails() != null ? order.getDeliveryDetails().getTrackingUrl() : null;
        if (url != null && url.length() > 0) {
            // ACTION_VIEW lets the system choose which installed app shows the tracking URL.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 3: {
                CategoryAdapter adapter = (CategoryAdapter) this.b;
                // The position is read at click time rather than kept from binding, so it follows
                // any moves or inserts made since the row was bound.
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                BusinessCategory category = adapter.categories.get(position);
                // selectedId is set before notifyDataSetChanged, so every row rebinds against the
                // new selection and not only the tapped one.
                adapter.selectedId = category.getId();
                adapter.notifyDataSetChanged();
                // Without a listener the selection still changes on screen but nothing else is
                // told; the listener always receives false as its second argument.
                if (adapter.listener != null) {
                    adapter.listener.onCategorySelected(category, false);
                }
                return;
            }
            case 4: {
                // Here c holds the adapter and b the view holder, the reverse of case 3.
                FilterOptionAdapter adapter = (FilterOptionAdapter) this.c;
                int position = ((RecyclerView.ViewHolder) this.b).getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapter.selectedPosition = position;
                    adapter.notifyDataSetChanged();
                    // Unlike case 3, the listener is not null-checked, so it must be set before
                    // any click.
                    adapter.listener.onFilterOptionClick(position);
                }
                return;
            }
            case 5: {
                CampaignListAdapter adapter = (CampaignListAdapter) this.b;
                adapter.listener.onCampaignAction((MyCampaignsDetail) this.c, false);
                return;
            }
            case 8: {
                // See more / see less over the option list.
                SelectVariantBottomSheetBinding binding = (SelectVariantBottomSheetBinding) this.c;
                // Any max-lines value other than Integer.MAX_VALUE counts as collapsed: with 4
                // lines showing, a tap sets MAX_VALUE and see_less, and a second tap sets 4 and
                // see_more.
                boolean expand = binding.textConfigItems.getMaxLines() != Integer.MAX_VALUE;
                binding.textConfigItems.setMaxLines(expand ? Integer.MAX_VALUE : 4);
                binding.textSeeMore.setText(expand ? R.string.see_less : R.string.see_more);
                return;
            }
            case 9: {
                VariantPagingAdapter adapter = (VariantPagingAdapter) this.b;
                adapter.listener.onItemClick((SMEVariant) this.c);
                return;
            }
            case 12: {
                CatalogProductAdapter adapter = (CatalogProductAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                // Null entries in the snapshot are skipped, so tapping an empty slot does nothing;
                // snapshot() is called once for the test and again for the value passed on.
                if (position != RecyclerView.NO_POSITION && adapter.snapshot().get(position) != null) {
                    adapter.onItemClick.invoke(adapter.snapshot().get(position));
                }
                return;
            }
            case 13: {
                ApproveProductAdapter adapter = (ApproveProductAdapter) this.b;
                // The adapter's current status travels with the variant, so the listener knows
                // which list the reject came from.
                adapter.listener.onRejectClick((SMEVariant) this.c, adapter.status);
                return;
            }
            case 16: {
                SellerCardAdapter adapter = (SellerCardAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                // The tap is dropped while the adapter is loading, when no listener is set, or
                // when the row has no bound position.
                if (!adapter.loading && adapter.onSellerClick != null && position != RecyclerView.NO_POSITION) {
                    adapter.onSellerClick.onItemClick(HomeAdapter.HomeActionType.SIMPLE_SELLER, adapter.sellers.get(position));
                }
                return;
            }
            case 19: {
                ImsInventoryAddressAdapter adapter = (ImsInventoryAddressAdapter) this.b;
                // With no listener set the tap is ignored.
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.onAddressClick((WareHouseAddress) this.c);
                }
                return;
            }
            case 20: {
                // Hands the chip list binding, the sheet and the tapped view to the sheet's own
                // handler.
                ImsFilterBottomSheet.onAvailabilityHeaderClicked((ChipFilterListBinding) this.b, (ImsFilterBottomSheet) this.c, view);
                return;
            }
            // Both ids open tracking; b must hold the order and c is not read.
            case 21:
            case 22: {
                openTracking(view, (Order) this.b);
                return;
            }
            case 23: {
                VariantListAdapter adapter = (VariantListAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The position indexes attributes directly, so that list must line up with the
                    // adapter's rows.
                    adapter.onItemClick.invoke(adapter.attributes.get(position));
                }
                return;
            }
            case 24: {
                // Clears one recent search; row 0 is the header.
                SavedSearchAdapter adapter = (SavedSearchAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getBindingAdapterPosition();
                // Row 0 and NO_POSITION (-1) both fail the position check, so only real entries
                // can be removed.
                if (adapter.savedSearches == null || position < 1) {
                    return;
                }
                // The list index is one less than the adapter position: tapping position 3 removes
                // savedSearches[2] and reports item 3 removed, so later rows shift up without a
                // full rebind.
                adapter.savedSearches.remove(position - 1);
                adapter.notifyItemRemoved(position);
                return;
            }
            case 25: {
                // Only shows a short toast; neither captured value is read.
                Toast.makeText(view.getContext(), R.string.shipment_rebooked, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                return;
        }
    }
}
