package com.obvevel.commerce.ui.order.adapter.expand;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the seller-profile link hands to its click handler: the context to start from and the
 * seller's org id.
 */
public final class SellerProfileHolder {
    @NotNull
    public final Context context;
    @Nullable
    public final String orgId;

    public SellerProfileHolder(@NotNull Context context, @Nullable String orgId) {
        this.context = context;
        this.orgId = orgId;
    }
}
