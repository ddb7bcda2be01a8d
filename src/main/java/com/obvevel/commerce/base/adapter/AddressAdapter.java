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

/**
 * Shows the address list. Taps are reported to the listener, which may be null.
 */
public final class AddressAdapter extends RecyclerView.Adapter {
    @Nullable
    public AddressActionListener listener;
    @NotNull
    public ArrayList<Address> addresses;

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

    public AddressAdapter(@NotNull ArrayList<Address> arrayList) {
        this.addresses = arrayList;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2;
        AddressViewHolder addressViewHolder = (AddressViewHolder) viewHolder;
        Address address = this.addresses.get(i);
        AppCompatImageView appCompatImageView = addressViewHolder.binding.imgIcon;
        Context context = addressViewHolder.itemView.getContext();
        String nickName = address.getNickName();
        // The nickname is checked in turn against the localized shop, warehouse and factory outlet
        // labels. If none matches, the generic address icon is used. With no context, the label
        // argument is null.
        if (f.g(nickName, context != null ? context.getString(R.string.shop) : null)) {
            i2 = R.drawable.ic_shop;
        } else if (f.g(nickName, context != null ? context.getString(R.string.warehouse) : null)) {
            i2 = R.drawable.ic_warehouse;
        } else if (f.g(nickName, context != null ? context.getString(R.string.factory_outlet) : null)) {
            i2 = R.drawable.ic_factory_outlet;
        } else {
            i2 = R.drawable.ic_address_others;
        }
        appCompatImageView.setImageResource(i2);
        AddressViewBinding cardItemBinding2 = addressViewHolder.binding;
        cardItemBinding2.txtValue.setText(address.getNickName());
        // 0 is VISIBLE and 8 is GONE. A default address shows the default marker and never the
        // set-default action.
        if (address.isDefault()) {
            cardItemBinding2.txtDate.setVisibility(0);
            cardItemBinding2.txtStatus.setVisibility(8);
        } else {
            cardItemBinding2.txtDate.setVisibility(8);
            // A non-default address offers the set-default action only when it is not the
            // registered address.
            if (!address.isRegisteredAddress()) {
                cardItemBinding2.txtStatus.setVisibility(0);
            } else {
                cardItemBinding2.txtStatus.setVisibility(8);
            }
        }
        cardItemBinding2.txtSubtitle.setText(kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.listOfNotNull(new String[]{address.getContactName(), address.getContactNumber()}), ", ", "", "", -1, "...", null));
        cardItemBinding2.txtTitle.setText(address.getShippingAddress(true, false));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The same view is looked up field by field. The id in i2 always names the view being
        // looked up, so the exception reports the first one missing.
        View view = android.support.v4.media.a.a(viewGroup, R.layout.address_view, viewGroup, false);
        int i2 = R.id.barrierAddressList;
        // The barrier only has to exist; it is not kept in the binding.
        if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrierAddressList) != null) {
            CardView cardView = (CardView) view;
            i2 = R.id.imgAddressNickName;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgAddressNickName);
            if (appCompatImageView != null) {
                i2 = R.id.txtAddress;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtAddress);
                if (materialTextView != null) {
                    i2 = R.id.txtAddressNameAndNumber;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtAddressNameAndNumber);
                    if (materialTextView2 != null) {
                        i2 = R.id.txtAddressNickName;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtAddressNickName);
                        if (materialTextView3 != null) {
                            i2 = R.id.txtAddressSetDefault;
                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtAddressSetDefault);
                            if (materialTextView4 != null) {
                                i2 = R.id.txtDefault;
                                MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtDefault);
                                if (materialTextView5 != null) {
                                    // Only the card, icon and five text views are bound. The other
                                    // children are checked for presence only.
                                    AddressViewBinding cardItemBinding2 = new AddressViewBinding(cardView, appCompatImageView, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5);
                                    AddressViewHolder addressViewHolder = new AddressViewHolder(cardItemBinding2);
                                    // Click listeners are attached once per holder here rather
                                    // than on every bind. They receive the holder so they can
                                    // resolve its position when tapped.
                                    cardView.setOnClickListener(new androidx.navigation.ui.a(this, addressViewHolder, 4));
                                    materialTextView4.setOnClickListener(new e(this, addressViewHolder, 2));
                                    return addressViewHolder;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any required child is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override
    public final int getItemCount() {
        return this.addresses.size();
    }
}
