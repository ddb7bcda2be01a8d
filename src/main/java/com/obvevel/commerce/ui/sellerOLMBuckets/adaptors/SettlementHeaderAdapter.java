/*
 * Binds settlement records into header rows. Each row shows a date subtitle, an icon and header
 * text picked by settlement type, the UTR, settlement id and failure reason, and a bank line made
 * of the bank name plus a masked account number. A null list shows no rows, and a null element
 * leaves its row as it was inflated or last bound. Most fields are written only when their value
 * is present. Taps on viewClick go to a c listener built from the settlement and the binding.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.SettlementDetailBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.SettlementDetail;
import com.obvevel.commerce.utils.DateUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettlementHeaderAdapter extends RecyclerView.Adapter<SettlementHeaderAdapter.SettlementHeaderViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never has to read from
     * it.
     */
    @Nullable
    public final ArrayList<SettlementDetail> settlements;

    public SettlementHeaderAdapter(@Nullable ArrayList<SettlementDetail>  settlements) {
        this.settlements = settlements;
    }

    @Override
    public SettlementHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettlementDetailBinding itemBinding = SettlementDetailBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seller_settlement_header_view, parent, false));
       return new SettlementHeaderViewHolder(itemBinding.rootLayout);
    }

    @Override
    public void onBindViewHolder(SettlementHeaderViewHolder holder, int position) {
        holder.bindData(settlements != null ? settlements.get(position) : null);
    }

    @Override
    public int getItemCount() {
        return settlements != null ? settlements.size() : 0;
    }

    public static final class SettlementHeaderViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_VIEW_TYPE = 0;

        public SettlementHeaderViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        public void bindData(@androidx.annotation.Nullable SettlementDetail settlement) {
            SettlementDetailBinding binding = SettlementDetailBinding.bind(this.itemView);

            if (settlement != null) {
                // dateResult records whether the date branch ran: it is Unit.INSTANCE when the
                // subtitle was filled and null when the subtitle must be hidden.
                Unit dateResult;

                String settlementDate = settlement.getSettlementDate();
                if (settlementDate != null) {
                    // settlementDate must match the pattern with milliseconds,
                    // yyyy-MM-dd'T'HH:mm:ss.SSS, to be shown as "hh:mm a, dd MMM yy".
                    binding.textSubText.setText(DateUtils.formatDateTime(settlementDate, "hh:mm a, dd MMM yy",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS", null, false, 24));
                    binding.textSubText.setVisibility(View.VISIBLE);
                    dateResult = Unit.INSTANCE;
                } else {
                    dateResult = null;
                }

                // Hiding here stops a reused row from showing a previous settlement's date when
                // this one has none.
                if (dateResult == null) {
                    ViewUtils2.hide(binding.textSubText);
                }

                String settlementType = settlement.getSettlementType();

                // With a null type, the icon, header, arrow and pending reason are all left
                // untouched.
                if (settlementType != null) {
                    // Branches are tried in order, with f.g against SETTLEMENT and then
                    // CHARGEBACK; any type that passes neither is treated as pending.
                    if (ch.qos.logback.core.net.ssl.f.g(settlementType, "SETTLEMENT")) {
                        binding.iconImage.setImageResource(R.drawable.settlement_green_rupee);
                        Number settledValue = settlement.getSettledValue();

                        if (settledValue != null) {
                            double amount = settledValue.doubleValue();
                            MaterialTextView headerView = binding.settlementHeader;
                            // String.valueOf on a double always shows a decimal part, e.g. a
                            // settled value of 1500 is filled into the string as 1500.0.
                            headerView.setText(headerView.getContext().getString(R.string.settlement_settled, String.valueOf(amount)));
                        }

                        binding.imageArrow.setVisibility(View.VISIBLE);
                    } else if (ch.qos.logback.core.net.ssl.f.g(settlementType, "CHARGEBACK")) {
                        binding.iconImage.setImageResource(R.drawable.settlement_rupee_orange);
                        Number settledValue = settlement.getSettledValue();

                        if (settledValue != null) {
                            double amount = settledValue.doubleValue();
                            MaterialTextView headerView = binding.settlementHeader;
                            headerView.setText(headerView.getContext().getString(R.string.settlement_adjustment_completed, String.valueOf(amount)));
                        }

                        binding.imageArrow.setVisibility(View.VISIBLE);
                    } else {
                        // Pending rows use pendingAmount instead of settledValue and hide the
                        // arrow, while both other branches show it.
                        binding.iconImage.setImageResource(R.drawable.settlement_processing);
                        Number pendingAmount = settlement.getPendingAmount();

                        if (pendingAmount != null) {
                            double amount = pendingAmount.doubleValue();
                            TextView headerView = binding.settlementHeader;
                            String code = settlement.getSettlementStatusCode();
                            String headerText;

                            if (code != null) {
                                // these status codes get the plain pending text, all others the adjustment text
                                switch (code) {
                                    case "7000100":
                                    case "7000102":
                                    case "7000105":
                                        headerText = binding.settlementHeader.getContext()
                                                .getString(R.string.settlement_pending, String.valueOf(amount));
                                        break;
                                    default:
                                        headerText = binding.settlementHeader.getContext()
                                                .getString(R.string.settlement_adjustment_pending, String.valueOf(amount));
                                        break;
                                }
                            } else {
                                // A missing status code falls back to the adjustment pending text,
                                // the same as any unlisted code.
                                headerText = binding.settlementHeader.getContext()
                                        .getString(R.string.settlement_adjustment_pending, String.valueOf(amount));
                            }

                            headerView.setText(headerText);
                        }

                        String reason = settlement.getFailedReason();

                        // This is written after the date step, so a failure reason replaces the
                        // date in the subtitle and makes it visible even if the date was hidden.
                        if (reason != null) {
                            binding.textSubText.setVisibility(View.VISIBLE);
                            binding.textSubText.setText(reason);
                        }

                        ViewUtils2.hide(binding.imageArrow);
                    }
                }

                // UTR, settlement id and failed reason overwrite their views only when present;
                // absent values leave the views unchanged.
                String utr = settlement.getUtr();

                if (utr != null) {
                    binding.utrValue.setText(utr);
                }

                if (settlement.getSettlementId() != null) {
                    binding.settlementValue.setText(settlement.getSettlementId());
                }

                String failedReason = settlement.getFailedReason();

                if (failedReason != null) {
                    binding.reasonValue.setText(failedReason);
                }

                // bankText ends up as the bank name, or as " - " when the name is null or empty.
                String bankName = settlement.getBankName();
                String bankText;

                if (bankName != null) {
                    boolean hasBankName;
                    if (bankName.length() > 0) {
                        hasBankName = true;
                    } else {
                        hasBankName = false;
                    }

                    bankText = hasBankName ? bankName : null;

                    if (bankText == null) {
                        bankText = " - ";
                    }
                } else {
                    bankText = " - ";
                }

                // Account numbers of 1 or 2 characters go to unmasked, 11 to 19 characters to mask
                // with 4, and all other non-empty lengths (3 to 10, or 20 and above) to mask with
                // 6. For example, a 12-character number takes mask(acc, 4).
                String acc = settlement.getBankAccountNo();
                String accountText;

                if (acc != null) {
                    if (acc.length() > 0) {
                        if (acc.length() <= 2) {
                            accountText = com.payu.custombrowser.util.NumberUtils.unmasked(acc);
                        } else if (acc.length() >= 11 && acc.length() < 20) {
                            accountText = com.payu.upisdk.util.MaskingUtils.mask(acc, 4);
                        } else {
                            accountText = com.payu.upisdk.util.MaskingUtils.mask(acc, 6);
                        }
                    } else {
                        accountText = "";
                    }

                    // The account part is appended only when the number is non-null, so a null
                    // number leaves just the bank text, while an empty one still adds a separating
                    // space.
                    bankText = bankText + " " + accountText;
                }

                binding.bankValue.setText(bankText);

                // A new listener is attached on each bind so the tap acts on this row's current
                // settlement.
                binding.viewClick.setOnClickListener(new com.payu.ui.model.adapters.c(settlement, binding, 22));
            }
        }
    }
}
