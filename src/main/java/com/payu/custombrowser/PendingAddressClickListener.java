package com.payu.custombrowser;

import android.view.View;

import com.obvevel.commerce.ui.businessverify.adapter.BusinessVerifyAdapter;

// Click listeners over one captured value; the id selects the screen and action.
public final class PendingAddressClickListener implements View.OnClickListener {
    public final int a;

    public final Object b;

    public PendingAddressClickListener(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 7: {
                // A locked address waiting for verification: its status icon opens the screen's
                // pending-verification sheet.
                BusinessVerifyAdapter.AddressViewHolder holder = (BusinessVerifyAdapter.AddressViewHolder) this.b;
                if (holder.listener != null) {
                    holder.listener.onAddClicked();
                }
                return;
            }
            default:
                return;
        }
    }
}
