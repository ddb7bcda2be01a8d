/*
 * Each instance stores an id and two objects when it is built. onClick switches on the id, casts
 * the objects to the adapter, view holder or row model that case expects, and passes the clicked
 * row to the adapter's listener or lambda. Each case finds its row either from a model captured
 * when the listener was made or from the holder's position read at click time. The constructor
 * accepts any id; one without a case fails with IllegalStateException only on the first click.
 */
package androidx.navigation.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.api.model.catalog.product.SMEVariant;
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionCategoryData;
import com.obvevel.commerce.base.adapter.AddressAdapter;
import com.obvevel.commerce.ui.businessverify.adapter.BusinessVerifyAdapter;
import com.obvevel.commerce.ui.campaign.seller.adaptor.SelectionListAdapter;
import com.obvevel.commerce.ui.campaign.seller.model.FilterOption;
import com.obvevel.commerce.ui.catalog.adapters.CommissionCategoryAdapter;
import com.obvevel.commerce.ui.catalog.adapters.VariantPagingAdapter;
import com.obvevel.commerce.ui.dashboard.home.adapters.TopSellerAdapter;
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress;
import com.obvevel.commerce.ui.plp.adapter.CategoryAdapter;
import com.obvevel.commerce.ui.productdetail.adapter.VariantListAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.GlobalSearchAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData;

// Row click listeners of the list adapters; the id selects which row action a click performs on
// the two captured values.
public final class a implements View.OnClickListener {
    /**
     * The argument order belongs to each id. Most cases take the adapter or holder first, but 12
     * takes the category first and the adapter second; swapping them fails with ClassCastException
     * on click.
     */
    public final int a;

    public final Object b;

    public final Object c;

    public a(Object first, Object second, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 4: {
                AddressAdapter adapter = (AddressAdapter) this.b;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.c;
                // Without a listener the click is dropped, as in cases 5, 12 and 29.
                if (adapter.listener != null) {
                    // The position is read when the click happens, not when the row was bound, so
                    // after rows are inserted or moved it still names the row that was tapped.
                    adapter.listener.onAddressClicked(adapter.addresses.get(holder.getBindingAdapterPosition()));
                }
                return;
            }
            case 5: {
                BusinessVerifyAdapter.AddressViewHolder holder = (BusinessVerifyAdapter.AddressViewHolder) this.b;
                if (holder.listener != null) {
                    holder.listener.onEditClicked((OnboardingAddress) this.c);
                }
                return;
            }
            case 6: {
                // Single choice: the tapped option becomes the only selected one.
                SelectionListAdapter adapter = (SelectionListAdapter) this.b;
                FilterOption option = (FilterOption) this.c;
                // Items are compared by identity. With items [A, B, C] and A selected, tapping C
                // leaves A false, B false and C true; an equal but separate copy of C would stay
                // unselected.
                for (FilterOption item : adapter.items) {
                    item.isSelected = item == option;
                }
                // Every row is rebound, since the loop may have cleared the selection of any of
                // them.
                adapter.notifyDataSetChanged();
                return;
            }
            case 9: {
                VariantPagingAdapter adapter = (VariantPagingAdapter) this.b;
                // The adapter's listener must be set before the first click.
                adapter.listener.onActionClick((SMEVariant) this.c);
                return;
            }
            case 12: {
                CommissionCategoryAdapter adapter = (CommissionCategoryAdapter) this.c;
                if (adapter.listener != null) {
                    adapter.listener.onCategoryClick((SolvCommissionCategoryData) this.b);
                }
                return;
            }
            case 19: {
                TopSellerAdapter adapter = (TopSellerAdapter) this.b;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.c;
                // The handler receives the adapter's homeModel together with the clicked item.
                adapter.onItemClick.invoke(adapter.homeModel, adapter.items.get(holder.getBindingAdapterPosition()));
                return;
            }
            case 26: {
                CategoryAdapter adapter = (CategoryAdapter) this.b;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.c;
                adapter.onCategoryClick.invoke(adapter.categories.get(holder.getBindingAdapterPosition()));
                return;
            }
            case 27: {
                VariantListAdapter adapter = (VariantListAdapter) this.b;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.c;
                adapter.onItemClick.invoke(adapter.attributes.get(holder.getBindingAdapterPosition()));
                return;
            }
            case 29: {
                GlobalSearchAdapter.GlobalSearchViewHolder holder = (GlobalSearchAdapter.GlobalSearchViewHolder) this.b;
                if (holder.listener != null) {
                    // The row model is the one captured when this listener was built, so a holder
                    // rebound to another row needs a new listener to report that row.
                    holder.listener.onItemClick((BucketOrderListData) this.c);
                }
                return;
            }
            default:
                throw new IllegalStateException("No click action for id " + this.a);
        }
    }
}
