/*
 * Routes a click on a recycled list row to the adapter that owns that row, so one class serves two
 * adapters, chosen by an integer type. The constructor stores the adapter, the row's holder and
 * the type. onClick reads the holder's position when the click happens, so a row that has moved
 * since it was created still reports where it sits now.
 */
package com.obvevel.commerce.utils.onboarding.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.api.model.promotions.Promotion;
import com.obvevel.commerce.utils.adapters.PromotionAdapter;

public final class AdapterItemClickListener
        implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. The adapter and holder must be the matching pair of types, or
     * the casts throw ClassCastException.
     */
    public final int listenerType;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public AdapterItemClickListener(
            RecyclerView.Adapter adapter,
            RecyclerView.ViewHolder holder,
            int type) {
        this.listenerType = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 handles KYC detail rows, any other value handles promotion rows
        switch (this.listenerType) {
            case 0:
                KycDetailAdapter kycDetailAdapter = (KycDetailAdapter) this.adapter;
                // The selection is stored before the full refresh and before the callback, so both
                // see the new row. The refresh also redraws the previously selected row as
                // unselected.
                kycDetailAdapter.selectedPosition = ((KycDetailAdapter.KycDetailViewHolder) this.holder)
                        .getAbsoluteAdapterPosition();
                kycDetailAdapter.notifyDataSetChanged();
                kycDetailAdapter.clickListener.onClick(view);
                return;
            default:
                PromotionAdapter promotionAdapter = (PromotionAdapter) this.adapter;
                int n = ((PromotionAdapter.PromotionViewHolder) this.holder)
                        .getAbsoluteAdapterPosition();
                // The holder's position is the index into filteredPromotions, and the promotion
                // found there goes to the adapter's onPromotionClick callback.
                Promotion promotion = promotionAdapter.filteredPromotions.get(n);
                promotionAdapter.onPromotionClick.invoke(promotion);
                return;
        }
    }
}
