/*
 * Binds a list of Address objects to card rows, each showing an icon chosen from the address
 * nickname, default and status labels, a contact line and the shipping address. onCreateViewHolder
 * inflates the card, checks that every required child exists and builds the binding. It then
 * attaches click handlers to the card and to the set-default text. The listener field holds an
 * optional AddressActionListener for address and set-default actions.
 */
package com.obvevel.commerce.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.textview.MaterialTextView;
import com.payu.ui.model.adapters.e;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.sme.profile.Address;
import com.obvevel.commerce.databinding.AddressViewBinding;

import java.util.ArrayList;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressAdapter extends RecyclerView.Adapter {
    @Nullable
    public AddressActionListener listener;
    /**
     * Read by index on each bind and counted directly, so edits appear only after the adapter is
     * notified.
     */
    @NotNull
    public ArrayList<Address> addresses;

    /**
     * Callbacks for a tapped address and for a set-default request; both receive the row's
     * Address.
     */
    public interface AddressActionListener {
        void onAddressClicked(@NotNull Address address);

        void onSetDefaultClicked(@NotNull Address address);
    }

    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final AddressViewBinding binding;

        public AddressViewHolder(@NotNull AddressViewBinding cardItemBinding2) {
            super(cardItemBinding2.getRoot());
            this.binding = cardItemBinding2;
        }
    }

    public AddressAdapter(@NotNull ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int iconRes;
        AddressViewHolder holder = (AddressViewHolder) viewHolder;
        Address address = this.addresses.get(position);
        AppCompatImageView iconView = holder.binding.imgIcon;
        Context context = holder.itemView.getContext();
        String nickName = address.getNickName();
        // The first of the shop, warehouse and factory-outlet strings for which f.g holds with the
        // nickname picks the icon, in that order; if none does, the generic icon is used. With no
        // context, each check gets null instead of a string.
        if (f.g(nickName, context != null ? context.getString(R.string.shop) : null)) {
            iconRes = R.drawable.ic_shop;
        } else if (f.g(nickName, context != null ? context.getString(R.string.warehouse) : null)) {
            iconRes = R.drawable.ic_warehouse;
        } else if (f.g(nickName, context != null ? context.getString(R.string.factory_outlet) : null)) {
            iconRes = R.drawable.ic_factory_outlet;
        } else {
            iconRes = R.drawable.ic_address_others;
        }
        iconView.setImageResource(iconRes);
        AddressViewBinding binding = holder.binding;
        binding.txtValue.setText(address.getNickName());
        // A default address shows txtDate (VISIBLE is 0) and hides txtStatus (GONE is 8). A
        // non-default one hides txtDate and shows txtStatus only when it is not the registered
        // address.
        if (address.isDefault()) {
            binding.txtDate.setVisibility(0);
            binding.txtStatus.setVisibility(8);
        } else {
            binding.txtDate.setVisibility(8);
            if (!address.isRegisteredAddress()) {
                binding.txtStatus.setVisibility(0);
            } else {
                binding.txtStatus.setVisibility(8);
            }
        }
        // Null parts are dropped before joining with ", " and no limit (-1), so name N with a null
        // number gives "N", and both present give "N, P".
        binding.txtSubtitle.setText(kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.listOfNotNull(new String[]{address.getContactName(), address.getContactNumber()}), ", ", "", "", -1, "...", null));
        binding.txtTitle.setText(address.getShippingAddress(true, false));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The same view is looked up field by field. The id in id always names the view being
        // looked up, so the exception reports the first one missing.
        View view = android.support.v4.media.a.a(viewGroup, R.layout.address_view, viewGroup, false);
        int id = R.id.barrierAddressList;
        // The barrier is only checked for presence; it is not kept in the binding.
        if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrierAddressList) != null) {
            // The inflated root itself is the card, so the whole row takes the click.
            CardView cardView = (CardView) view;
            id = R.id.imgAddressNickName;
            AppCompatImageView imgAddressNickName = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgAddressNickName);
            if (imgAddressNickName != null) {
                id = R.id.txtAddress;
                MaterialTextView txtAddress = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtAddress);
                if (txtAddress != null) {
                    id = R.id.txtAddressNameAndNumber;
                    MaterialTextView txtAddressNameAndNumber = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtAddressNameAndNumber);
                    if (txtAddressNameAndNumber != null) {
                        id = R.id.txtAddressNickName;
                        MaterialTextView txtAddressNickName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtAddressNickName);
                        if (txtAddressNickName != null) {
                            id = R.id.txtAddressSetDefault;
                            MaterialTextView txtAddressSetDefault = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtAddressSetDefault);
                            if (txtAddressSetDefault != null) {
                                id = R.id.txtDefault;
                                MaterialTextView txtDefault = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtDefault);
                                if (txtDefault != null) {
                                    AddressViewBinding binding = new AddressViewBinding(cardView, imgAddressNickName, txtAddress, txtAddressNameAndNumber, txtAddressNickName, txtAddressSetDefault, txtDefault);
                                    AddressViewHolder holder = new AddressViewHolder(binding);
                                    // Both click handlers are created once per holder and receive
                                    // the holder rather than a fixed position.
                                    cardView.setOnClickListener(new androidx.navigation.ui.a(this, holder, 4));
                                    txtAddressSetDefault.setOnClickListener(new e(this, holder, 2));
                                    return holder;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final int getItemCount() {
        // Counts the list as it is now; no header or footer rows are added.
        return this.addresses.size();
    }
}
