/*
 * A RecyclerView adapter that draws each WareHouseAddress as a card. The card shows the name with
 * its id, the full address, a colour for the selected id, a badge when
 * WarehouseFilterKt.isApWarehouse is true, an inactive badge, and a click handler.
 * onCreateViewHolder inflates ims_inventory_address_list_item. onBindViewHolder fills the card
 * through a fresh binding, and getItemCount reads the public addresses list. That list can be
 * replaced from outside, and RecyclerView only redraws after the adapter is notified.
 */
package com.obvevel.commerce.ui.ims.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.WarehouseCardBinding;
import com.obvevel.commerce.ui.ims.model.WareHouseAddress;
import com.obvevel.commerce.ui.ims.model.WareHouseAddressDetails;
import com.obvevel.commerce.ui.ims.model.WarehouseFilterKt;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImsInventoryAddressAdapter extends RecyclerView.Adapter<ImsInventoryAddressAdapter.AddressViewHolder> {
    @NotNull
    public List<WareHouseAddress> addresses;

    /**
     * Fixed at construction. When it is null, the name colour is never set, so cards keep whatever
     * colour their layout or an earlier bind gave them.
     */
    @Nullable
    public final String selectedId;

    /**
     * Public and nullable, and nothing in this adapter assigns it, so callers set it directly on
     * the field.
     */
    @Nullable
    public OnAddressClickListener itemClickListener;

    public interface OnAddressClickListener {
        void onAddressClick(@NotNull WareHouseAddress address);
    }

    public ImsInventoryAddressAdapter(@NotNull List<WareHouseAddress> addresses, @Nullable String selectedId) {
        this.addresses = addresses;
        this.selectedId = selectedId;
    }

    @Override
    public void onBindViewHolder(@NotNull AddressViewHolder viewHolder, int position) {
        // The binding is rebuilt from itemView on every bind instead of being stored in the
        // holder, so each bind looks the child views up again.
        WarehouseCardBinding cardBinding = WarehouseCardBinding.bind(viewHolder.itemView);
        WareHouseAddress address = this.addresses.get(position);
        if (address != null) {
            String widgetText = address.getWarehouseName();
            // Without an id, only the name is shown. With one, the name, a space and the id filled
            // into the bracket_string resource are used to build the text.
            if (address.getWarehouseId() != null) {
                String bracketString = cardBinding.root.getContext().getString(R.string.bracket_string, address.getWarehouseId());
                widgetText = androidx.activity.result.c.f(address.getWarehouseName(), " ", bracketString);
            }
            cardBinding.warehouseName.setText(widgetText);
            TextView addressTextView = cardBinding.warehouseAddress;
            WareHouseAddressDetails addressDetails = address.getAddress();
            String str = null;
            // Missing address details give a null address, and TextView shows null as empty text.
            String fullAddress = addressDetails != null ? addressDetails.getFullAddress() : null;
            addressTextView.setText(fullAddress);
            // Both branches set a colour, so a recycled card that was once highlighted goes back
            // to black once its id stops matching.
            if (this.selectedId != null) {
                if (ch.qos.logback.core.net.ssl.f.g(this.selectedId, address.getWarehouseId())) {
                    MaterialTextView nameText = cardBinding.warehouseName;
                    nameText.setTextColor(nameText.getContext().getColor(R.color.colorPrimary));
                } else {
                    MaterialTextView nameText = cardBinding.warehouseName;
                    nameText.setTextColor(nameText.getContext().getColor(R.color.black));
                }
            }
            // Visibility is set in both directions because views are recycled; a badge left
            // visible from an earlier row would otherwise stay.
            if (WarehouseFilterKt.isApWarehouse(address)) {
                cardBinding.apobStatus.setVisibility(View.VISIBLE);
            } else {
                ViewUtils2.hide(cardBinding.apobStatus);
            }
            WareHouseAddressDetails statusDetails = address.getAddress();
            if (statusDetails != null) {
                str = statusDetails.getStatus();
            }
            // str stays null when the address details are missing; otherwise it holds their
            // status, which is compared with the literal "INACTIVE".
            if (ch.qos.logback.core.net.ssl.f.g(str, "INACTIVE")) {
                cardBinding.inactiveStatus.setVisibility(View.VISIBLE);
            } else {
                ViewUtils2.hide(cardBinding.inactiveStatus);
            }
            cardBinding.root.setOnClickListener(new com.payu.ui.model.adapters.d(this, address, 19));
        }
    }

    @NotNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        WarehouseCardBinding cardBinding = WarehouseCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.ims_inventory_address_list_item, parent, false));
        return new AddressViewHolder(cardBinding.root);
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    /**
     * getItemViewType is not overridden, so every row uses view type 0.
     */
    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;

        public AddressViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
