package com.obvevel.commerce.ui.campaign.seller.adaptor;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.campaigns.Category;
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail;
import com.obvevel.commerce.databinding.CampaignManagementItemBinding;
import com.obvevel.commerce.databinding.OfferTimerBinding;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.DateUtils2;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * RecyclerView adapter for displaying a paginated list of seller campaigns.
 * Supports paging (PagingDataAdapter).
 */
public final class CampaignDetailAdapter extends PagingDataAdapter<MyCampaignsDetail, CampaignDetailAdapter.CampaignViewHolder> {

    /** Listener to handle click actions on individual campaign items. */
    public final @NotNull CampaignClickListener listener;

    /**
     * Inner ViewHolder class to bind data to views in the layout.
     */
    public final class CampaignViewHolder extends RecyclerView.ViewHolder {
        public final @NotNull CampaignManagementItemBinding binding;

        public CampaignViewHolder(@NotNull CampaignManagementItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Shows the summary layout with a title and a subtitle in place of the banner image
         * (used when no banner is available).
         */
        public final void bindSummary(@Nullable String bannerUrl, @NotNull String name) {
            // Hide the ImageView and show the summary layout
            binding.imgMyCampaigns.setVisibility(View.INVISIBLE);
            binding.campaignsUrlUnavailable.getRoot().setVisibility(View.VISIBLE);

            // Bind the title and subtitle texts to the summary views
            binding.campaignsUrlUnavailable.campaignsNameText.setText(bannerUrl);
            binding.campaignsUrlUnavailable.campaignsOfferText.setText(name);
        }
    }

    /**
     * Uses DiffUtil to compare campaign items.
     * Both checks compare the items for equality.
     */
    public static final DiffUtil.ItemCallback<MyCampaignsDetail> diffCallback = new DiffUtil.ItemCallback<MyCampaignsDetail>() {
        // Both callbacks make the same call with the same arguments, so the identity check and the
        // content check always give the same answer.
        @Override
        public boolean areItemsTheSame(@Nullable MyCampaignsDetail oldItem, @Nullable MyCampaignsDetail newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@Nullable MyCampaignsDetail oldItem, @Nullable MyCampaignsDetail newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem, newItem);
        }
    };


    /**
     * Constructor that sets the click listener for handling campaign item interactions.
     *
     * @param listener Callback implementation.
     */
    public CampaignDetailAdapter(@NotNull CampaignClickListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    /**
     * Inflates the layout for each campaign item and returns a ViewHolder instance.
     */
    @NotNull
    @Override
    public CampaignViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        CampaignManagementItemBinding binding = CampaignManagementItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new CampaignViewHolder(binding);
    }

    /**
     * Binds data from a MyCampaignsDetail object to the ViewHolder.
     */
    @Override
    public void onBindViewHolder(@NotNull CampaignViewHolder holder, int position) {
        // getItem returns null for paging placeholders, so every read of deal below is
        // null-guarded.
        MyCampaignsDetail deal = this.getItem(position);

        // Style the countdown timer section
        CampaignManagementItemBinding binding = holder.binding;
        OfferTimerBinding offerTimerBinding = binding.campaignsEndIn;
        View root = offerTimerBinding.getRoot();
        // Holders are recycled, so the timer styling is applied again on every bind.
        root.setBackgroundColor(Color.TRANSPARENT);
        ViewUtils2.hide(offerTimerBinding.imgTimerIcon);
        offerTimerBinding.txtOfferTitle.setTextColor(ContextCompat.getColor(root.getContext(), R.color.orange));

        binding.txtMyCampaignsHeading.setText(deal != null ? deal.getName() : null);

        View itemView = holder.itemView;

        // The status string alone decides the status pill; getCampaignStaus is read once and
        // reused below.
        String status = deal != null ? deal.getCampaignStaus(true) : null;
        // A known status skips the start date handling below
        statusBlock:
        {
            // The four known statuses set text and tint, then leave the block through the labelled
            // break and skip the start-date branch. A null or any other value falls through.
            if (status != null) {
                switch (status) {
                    case "Live":
                        binding.campaignStatus.setVisibility(View.VISIBLE);
                        binding.campaignStatus.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.green120));
                        binding.campaignStatus.setText("Live");
                        break statusBlock;
                    case "Paused":
                        binding.campaignStatus.setVisibility(View.VISIBLE);
                        binding.campaignStatus.setText("Paused");
                        binding.campaignStatus.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.red100));
                        break statusBlock;
                    case "Stopped":
                        binding.campaignStatus.setVisibility(View.VISIBLE);
                        binding.campaignStatus.setText("Stopped");
                        binding.campaignStatus.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.red100));
                        break statusBlock;
                    case "Expired":
                        binding.campaignStatus.setVisibility(View.VISIBLE);
                        binding.campaignStatus.setText("Expired");
                        binding.campaignStatus.setBackgroundTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.grey100));
                        break statusBlock;
                    default:
                        break;
                }
            }

            Unit statusResult;
            // An unrecognised status with a start date still shows its raw text, tinted
            // colorPrimary. With no start date, the pill is hidden.
            if (deal != null && deal.getOfferLiveStartDate() != null) {
                binding.campaignStatus.setVisibility(View.VISIBLE);
                binding.campaignStatus.setText(status);
                binding.salesViewGroup.setVisibility(View.VISIBLE);
                binding.txtMyCampaignsStartIn.setText(status);
                binding.campaignStatus.setBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.colorPrimary));
                statusResult = Unit.INSTANCE;
            } else {
                statusResult = null;
            }

            if (statusResult == null) {
                ViewUtils2.hide(binding.campaignStatus);
                ViewUtils2.hide(binding.salesViewGroup);
            }
        }

        // Display offer details based on the offer type (Percentage, Flat, Fixed)
        Double offerValue = deal != null ? deal.getOfferValue() : null;
        // The offer text is written only when offerOn and offerType are both non-null. Otherwise
        // the view is left empty.
        holder.binding.txtMyCampaignsOffer.setText(null);
        holder.binding.txtMyCampaignsOffer.setVisibility(View.VISIBLE);
        if (deal != null) {
            String offerOn = deal.getOfferOn();
            if (offerOn != null) {
                String offerType = deal.getOfferType();
                if (offerType != null) {
                    switch (offerType) {
                        case "PERCENTAGE":
                            // offerValue goes through String.valueOf, so 10.0 appears as "10.0".
                            holder.binding.txtMyCampaignsOffer.setText(holder.itemView.getContext().getString(R.string.campaigns_management_percentage_off, String.valueOf(offerValue), offerOn));
                            break;
                        case "FLAT":
                            holder.binding.txtMyCampaignsOffer.setText(holder.itemView.getContext().getString(R.string.campaigns_management_flat_off, String.valueOf(offerValue), offerOn));
                            break;
                        case "FIXED":
                            holder.binding.txtMyCampaignsOffer.setText(holder.itemView.getContext().getString(R.string.campaigns_management_fixed_off, String.valueOf(offerValue), offerOn));
                            break;
                        default:
                            ViewUtils2.hide(holder.binding.txtMyCampaignsOffer);
                            break;
                    }
                }
            }
        }

        // Load campaign banner image or fallback to summary display
        String mobileBannerUrl = deal != null ? deal.getMobileBannerKey() : null;
        // A null banner key, or one that q.l accepts, uses the text summary instead of loading an
        // image.
        if (mobileBannerUrl == null || StringsKt.isBlank(mobileBannerUrl)) {
            // The summary reads txtMyCampaignsOffer, so the offer block above must run before
            // this.
            holder.bindSummary(deal != null ? deal.getName() : null, holder.binding.txtMyCampaignsOffer.getText().toString());
        } else {
            ImageLoaderUtils.loadImageWithCallback(holder.binding.imgMyCampaigns, mobileBannerUrl, 0, null, new SellerNameInputCallback(holder, deal), 12);
        }

        // Set category subheading
        Unit categoryResult;
        List<Category> category = deal != null ? deal.getCategory() : null;
        if (category != null) {
            // Each category prefers its sub-category name over its category name, and adds nothing
            // if both are null. Every entry except the last is also passed with "\n".
            String subheading = "";
            int size = category.size();
            for (int i = 0; i < size; i++) {
                subheading = androidx.activity.result.c.e(subheading, i == category.size() - 1 ? category.get(i).getSubCategoryName() != null ? category.get(i).getSubCategoryName() : category.get(i).getCategoryName() != null ? category.get(i).getCategoryName() : "" : category.get(i).getSubCategoryName() != null ? androidx.activity.result.c.e(category.get(i).getSubCategoryName(), "\n") : category.get(i).getCategoryName() != null ? androidx.activity.result.c.e(category.get(i).getCategoryName(), "\n") : "");
            }
            // An empty category list leaves the subheading as "" and still visible. Only a null
            // list hides it.
            holder.binding.txtMyCampaignsSubheading.setText(subheading);
            holder.binding.txtMyCampaignsSubheading.setVisibility(View.VISIBLE);
            categoryResult = Unit.INSTANCE;
        } else {
            categoryResult = null;
        }
        if (categoryResult == null) {
            ViewUtils2.hide(holder.binding.txtMyCampaignsSubheading);
        }

        // Format and display the opt-in start/end date range
        Unit dateRangeResult;
        String optInStartDate = deal != null ? deal.getOptInStartDate() : null;
        // The date line needs both opt-in dates. The start is shown as "MMM dd" and the end as
        // "MMM dd, yyyy", both in "IST". If either date is missing, the line is hidden.
        if (optInStartDate != null) {
            String optInEndDate = deal.getOptInEndDate();
            if (optInEndDate != null) {
                holder.binding.txtMyCampaignsDate.setText(holder.itemView.getContext().getString(R.string.campaigns_dash, DateUtils2.formatDateTime(optInStartDate, "MMM dd", null, "IST", false, 52), DateUtils2.formatDateTime(optInEndDate, "MMM dd, yyyy", null, "IST", false, 52)));
                holder.binding.txtMyCampaignsDate.setVisibility(View.VISIBLE);
                dateRangeResult = Unit.INSTANCE;
            } else {
                dateRangeResult = null;
            }
        } else {
            dateRangeResult = null;
        }
        if (dateRangeResult == null) {
            ViewUtils2.hide(holder.binding.txtMyCampaignsDate);
        }

        // If optIn end date is available, initialize and start the countdown timer UI for the campaign.
        Unit timerResult;
        String optInEndDate2 = deal != null ? deal.getOptInEndDate() : null;
        if (optInEndDate2 != null) {
            OfferTimerBinding offerTimer = holder.binding.campaignsEndIn;
            CommerceUtils commerceUtils = CommerceUtils.INSTANCE;

            // Parse the opt-in end date string into epoch milliseconds (or -1L if no value is returned)
            Long l = CommerceUtils.parseIsoTimestamp(optInEndDate2);
            // A date that cannot be parsed becomes -1L, which makes the remaining time negative
            // and hides the timer.
            long millis = l != null ? l.longValue() : -1L;
            // Compute how many milliseconds from now until the campaign end date
            long millis2 = millis - System.currentTimeMillis();
            // Convert the millisecond difference to seconds for timer countdown
            long seconds = java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(millis2);
            // The countdown is recomputed from the current time on every bind, so a rebound holder
            // restarts from the true remaining time.
            if (seconds < 0) {
                // If end date is already passed, hide the entire timer layout
                ViewUtils2.hide(offerTimer.getRoot());
            } else {
                offerTimer.getRoot().setVisibility(View.VISIBLE);
                // Set the label text for this timer section
                offerTimer.txtOfferTitle.setText(offerTimer.getRoot().getContext().getString(R.string.opt_ends_in));
                // Apply orange color to the countdown timer digits
                offerTimer.normalCountDownTimer.setTimerTextViewColor(ContextCompat.getColor(offerTimer.getRoot().getContext(), R.color.orange));
                // Apply orange color to the timer label text
                offerTimer.normalCountDownTimer.setTimerLabelTextViewColor(ContextCompat.getColor(offerTimer.txtOfferTitle.getContext(), R.color.orange));
                // Initialize the countdown timer with the computed seconds remaining
                offerTimer.normalCountDownTimer.setCountDownMillis(seconds);
                // Start the countdown
                offerTimer.normalCountDownTimer.start();
            }
            // Also set when the end date has passed; the timer root was already hidden in that
            // case.
            timerResult = Unit.INSTANCE;
        } else {
            timerResult = null;
        }
        if (timerResult == null) {
            ViewUtils2.hide(holder.binding.campaignsEndIn.getRoot());
        }

        // Hide the order, sales and product groups and the manage button
        ViewUtils2.hide(holder.binding.orderViewGroup);
        ViewUtils2.hide(holder.binding.salesViewGroup);
        ViewUtils2.hide(holder.binding.productViewGroup);
        ViewUtils2.hide(holder.binding.buttonManageCampaigns);

        // Set click listener to notify when an item is tapped
        holder.binding.containerLayout.setOnClickListener(new com.payu.ui.model.adapters.e(this, deal, 5));
    }

    /**
     * Callback interface to handle click events for campaign items.
     */
    public interface CampaignClickListener {
        /**
         * Called when the user clicks on a campaign item.
         *
         * @param item The clicked campaign.
         */
        void onCampaignClick(@Nullable MyCampaignsDetail item);
    }
}
