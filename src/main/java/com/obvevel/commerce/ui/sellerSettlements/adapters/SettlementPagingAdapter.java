/*
 * Feeds pages of SellerSettlement items into a RecyclerView, one settlement_item_view row each.
 * The paging base class matches old and new items through diffCallback. onCreateViewHolder
 * inflates a row and records its original amount colours. onBindViewHolder writes the order and
 * charge counts, settlement id, UTR, net amount, and the month and day of the settlement date. Row
 * clicks and each bind of position 0 are reported to the SettlementActionListener passed to the
 * constructor.
 */
package com.obvevel.commerce.ui.sellerSettlements.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.SettlementItemViewBinding;
import com.obvevel.commerce.ui.sellerSettlements.dataModals.SellerSettlement;
import com.obvevel.commerce.utils.DateUtils2;

import org.jetbrains.annotations.NotNull;

public final class SettlementPagingAdapter extends PagingDataAdapter<SellerSettlement, SettlementPagingAdapter.SettlementViewHolder> {
    @NotNull
    public final SettlementActionListener listener;

    public SettlementPagingAdapter(@NotNull SettlementActionListener actionListener) {
        super(diffCallback);
        this.listener = actionListener;
    }

    @Override
    public void onBindViewHolder(@NotNull SettlementViewHolder holder, int position) {
        SettlementItemViewBinding binding = SettlementItemViewBinding.bind(holder.itemView);

        SellerSettlement data = getItem(position);
        // getItem gives null for paging placeholders that are not loaded yet, and such rows keep
        // whatever the view already shows.
        if (data != null) {

            // This runs on every bind of position 0, not once, so the listener may be called again
            // when the first row is rebound.
            if(position == 0)
                listener.onFirstItemBound();

            //Item Click Listener
            binding.rootLayout.setOnClickListener(v -> listener.onItemClick(data));

            SettlementItemViewBinding itemBinding = holder.binding;

            StringBuilder sb = new StringBuilder();

            int orders = data.getTotalOrders() != null ? data.getTotalOrders() : 0;
            int cbOrders = data.getTotalChargeBackOrders() != null ? data.getTotalChargeBackOrders() : 0;

            // Chargeback orders count toward the total. For example, 3 orders and 1 chargeback
            // give 4, which is used both to pick the plural form and as the format argument.
            int totalOrders = orders + cbOrders;

            if (totalOrders > 0) {
                String total = itemBinding.chargesText.getContext()
                        .getResources().getQuantityString(R.plurals.order_plurals, totalOrders, totalOrders);
                sb.append(total);
            }

            if(data.getCountSellerCharges() != null) {
                int charges = data.getCountSellerCharges().intValue();
                if(charges > 0) {
                    // The charge count follows the order text after a comma, and it is left out
                    // when the count is zero or null.
                    sb.append(",");
                    String chargesString = itemBinding.chargesText.getContext()
                            .getResources().getQuantityString(R.plurals.charge_plurals, charges, charges);
                    sb.append(chargesString);
                }
            }

            itemBinding.chargesText.setText(sb);

            if(data.getSettlementId() != null) {
                itemBinding.idText.setText(data.getSettlementId());
            }

            if(data.getUtr() != null) {
                itemBinding.utrText.setText(data.getUtr());
            }

            if(data.getNetSettlementAmount() != null) {
                double amount = data.getNetSettlementAmount().doubleValue();
                // Zero or negative net amounts are drawn in black. Positive ones get back the
                // colours the layout had when the holder was created, which a recycled row turned
                // black would otherwise keep. For example, -120.5 shows in black and 300 shows in
                // the default colour.
                if(amount <= 0){
                    MaterialTextView mtv = itemBinding.amountText;
                    mtv.setTextColor(mtv.getContext().getColor(R.color.black));
                } else {
                    itemBinding.amountText.setTextColor(holder.defaultAmountColors);
                }
                MaterialTextView mtv = itemBinding.amountText;
                String priceText = mtv.getContext().getString(R.string.price_with_value, amount);
                mtv.setText(priceText);
            }
            // The same date string is formatted twice alongside "yyyy-MM-dd", with "MMM" for the
            // month field and "dd" for the day field; a null or empty date skips both.
            if (data.getSettlementDate() != null && data.getSettlementDate().length() > 0) {
                itemBinding.monthText.setText(DateUtils2.formatDateTime(
                        data.getSettlementDate(), "MMM", "yyyy-MM-dd", null, false, 24));

                itemBinding.dateText.setText(DateUtils2.formatDateTime(
                        data.getSettlementDate(), "dd", "yyyy-MM-dd", null, false, 24));
            }

        }
    }

    @Override
    @NotNull
    public SettlementViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settlement_item_view, parent, false);
        SettlementItemViewBinding binding = SettlementItemViewBinding.bind(view);
        return new SettlementViewHolder(binding);
    }

    public final class SettlementViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final SettlementItemViewBinding binding;
        /**
         * These are the text colours read from amountText before any bind changes them, and they
         * are used to restore the colour for positive amounts.
         */
        private final ColorStateList defaultAmountColors;

        public SettlementViewHolder(@NotNull SettlementItemViewBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
            this.defaultAmountColors = binding.amountText.getTextColors();
        }
    }


    /**
     * Callbacks from the adapter to its host: onItemClick gets the settlement of the tapped row,
     * and onFirstItemBound fires whenever position 0 is bound.
     */
    public interface SettlementActionListener {
        void onItemClick(@NotNull SellerSettlement data);
        void onFirstItemBound();
    }

    /**
     * One static instance is shared by every adapter and handed to the paging base class in the
     * constructor. areItemsTheSame passes the two ids to f.g, and areContentsTheSame passes the
     * whole objects.
     */
    @NotNull
    public static final DiffUtil.ItemCallback<SellerSettlement> diffCallback = new DiffUtil.ItemCallback<SellerSettlement>() {
        @Override
        public boolean areItemsTheSame(SellerSettlement oldData, SellerSettlement newData) {
            return f.g(oldData.getId(), newData.getId());
        }

        @Override
        public boolean areContentsTheSame(SellerSettlement oldData, SellerSettlement newData) {
            return f.g(oldData, newData);
        }
    };
}
