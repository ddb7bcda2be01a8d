package com.payu.ui.view.activities;

import android.view.View;

import com.obvevel.commerce.databinding.AddressItemBinding;
import com.obvevel.commerce.ui.businessverify.adapter.BusinessVerifyAdapter;
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress;

// Row click listeners over three captured values; the id selects the adapter and action.
public final class AddressStatusClickListener implements View.OnClickListener {
    public final int a;

    public final Object b;

    public final Object c;

    public final Object d;

    public AddressStatusClickListener(Object first, Object second, Object third, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 2: {
                // The status action (verify, retry or remove) goes to the screen with the
                // address's id, which its verify and delete sheets act on, and the action's text.
                OnboardingAddress address = (OnboardingAddress) this.b;
                BusinessVerifyAdapter.AddressViewHolder holder = (BusinessVerifyAdapter.AddressViewHolder) this.c;
                AddressItemBinding binding = (AddressItemBinding) this.d;
                if (holder.listener != null) {
                    String addressId = address.getAddressId();
                    holder.listener.onActionSelected(addressId != null ? addressId : "", binding.statusActionText.getText().toString());
                }
                return;
            }
            default:
                return;
        }
    }
}
