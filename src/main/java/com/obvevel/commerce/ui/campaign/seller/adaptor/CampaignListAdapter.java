/*
 * Turns paged campaign records into seller list rows. PagingDataAdapter supplies each
 * MyCampaignsDetail through getItem and uses diffCallback to compare old and new pages.
 * onCreateViewHolder wraps a CampaignManagementItemBinding in a CampaignViewHolder, and
 * onBindViewHolder fills that binding in a fixed order: timer reset, offer text, banner,
 * categories, dates, product count, status block, the opt-in override, then click listeners. The
 * banner step reads the offer text that the step before it wrote, and the opt-in override must
 * follow the status block so that it wins. Holders are recycled, so most views are shown or hidden
 * explicitly on every bind, so that no row keeps another campaign's state.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor;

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

public final class CampaignListAdapter extends PagingDataAdapter<MyCampaignsDetail, RecyclerView.ViewHolder> {
    /**
     * Callback given at construction. It is final, so the adapter keeps the same listener for its
     * whole life.
     */
    @NotNull
    public final CampaignActionListener listener;
    /**
     * A static callback shared by every adapter instance and handed to the superclass constructor.
     * Both answers come from f.g: areItemsTheSame passes it the two whole records, and
     * areContentsTheSame passes it their ids.
     */
    @NotNull
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ch.qos.logback.core.net.ssl.f.g((MyCampaignsDetail) oldItem, (MyCampaignsDetail) newItem);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ch.qos.logback.core.net.ssl.f.g(((MyCampaignsDetail) oldItem).getId(), ((MyCampaignsDetail) newItem).getId());
        }
    };

    /**
     * The campaign argument is nullable because getItem can return null for a paging placeholder,
     * and onBindViewHolder passes such items on without a check.
     */
    public interface CampaignActionListener {
        void onCampaignAction(@Nullable MyCampaignsDetail campaign, boolean isProductClick);
    }

    /**
     * PagingDataAdapter uses the shared diffCallback to decide which rows change when a new page
     * set is submitted.
     */
    public CampaignListAdapter(@NotNull CampaignActionListener campaignActionListener) {
        super(diffCallback);
        this.listener = campaignActionListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CampaignViewHolder. A null
        // item from getItem still binds: the banner fallback shows with no text, categories,
        // dates, status and sales are hidden, and the add-product prompt appears.
        CampaignViewHolder viewHolder = (CampaignViewHolder) holder;
        MyCampaignsDetail myCampaignsDetailsResponse = (MyCampaignsDetail) getItem(position);
        // Each of these marks whether its optional section was filled. A null value afterwards
        // means the section is hidden.
        Unit tVar;
        Unit tVar2;
        Unit tVar5;
        // The timer styling is reset on every bind before any status is applied: a transparent
        // background (colour 0), a hidden icon and an orange title. Only the Paused branch can
        // make the timer visible again.
        View timerRootLayout = viewHolder.binding.campaignsEndIn.rootLayout;
        timerRootLayout.setBackgroundColor(0);
        ViewUtils2.hide(viewHolder.binding.campaignsEndIn.imgTimerIcon);
        viewHolder.binding.campaignsEndIn.txtOfferTitle.setTextColor(
                ContextCompat.getColor(timerRootLayout.getContext(),
                        com.obvevel.commerce.R.color.orange));
        // The heading becomes null when the item is null, which clears any text left from a
        // recycled row.
        viewHolder.binding.txtMyCampaignsHeading.setText(myCampaignsDetailsResponse != null ? myCampaignsDetailsResponse.getName() : null);
        // This value is boxed and may be null. It is rendered through String.valueOf(Object), so a
        // missing value appears as the text "null".
        Double offerValue = myCampaignsDetailsResponse != null ? myCampaignsDetailsResponse.getOfferValue() : null;
        // The text is cleared and made visible first, so a recycled row never shows the previous
        // campaign's offer. Only the unknown-type branches below hide it again.
        viewHolder.binding.txtMyCampaignsOffer.setText("");
        viewHolder.binding.txtMyCampaignsOffer.setVisibility(View.VISIBLE);
        if (myCampaignsDetailsResponse != null) {
            String offerOn = myCampaignsDetailsResponse.getOfferOn();
            if (offerOn != null) {
                String offerType = myCampaignsDetailsResponse.getOfferType();
                if (offerType != null) {
                    // Each hash test is followed by equals on the matching literal, so a string
                    // whose hash collides still reaches a hide branch. If offerOn or offerType is
                    // null, the offer text stays empty.
                    int hashCode = offerType.hashCode();
                    if (hashCode != -436740454) {
                        if (hashCode != 2160505) {
                            // Each known type picks its own string resource and gets offerValue
                            // and offerOn as arguments. For example, type "FIXED" with value 25.0
                            // and offerOn "cart" formats campaigns_management_fixed_off with
                            // "25.0" and "cart".
                            if (hashCode == 66907988 && offerType.equals("FIXED")) {
                                viewHolder.binding.txtMyCampaignsOffer.setText(viewHolder.itemView.getContext().getString(R.string.campaigns_management_fixed_off, String.valueOf(offerValue), offerOn));
                            } else {
                                ViewUtils2.hide(viewHolder.binding.txtMyCampaignsOffer);
                            }
                        } else if (offerType.equals("FLAT")) {
                            viewHolder.binding.txtMyCampaignsOffer.setText(viewHolder.itemView.getContext().getString(R.string.campaigns_management_flat_off, String.valueOf(offerValue), offerOn));
                        } else {
                            ViewUtils2.hide(viewHolder.binding.txtMyCampaignsOffer);
                        }
                    } else if (offerType.equals("PERCENTAGE")) {
                        viewHolder.binding.txtMyCampaignsOffer.setText(viewHolder.itemView.getContext().getString(R.string.campaigns_management_percentage_off, String.valueOf(offerValue), offerOn));
                    } else {
                        ViewUtils2.hide(viewHolder.binding.txtMyCampaignsOffer);
                    }
                }
            }
        }
        // The fallback reads the offer text set above, so this step must stay after the offer
        // block. A null key, an empty key or a whitespace-only key all choose the text fallback
        // over the image.
        String mobileBannerKey = myCampaignsDetailsResponse != null ? myCampaignsDetailsResponse.getMobileBannerKey() : null;
        if (mobileBannerKey == null || StringsKt.isBlank(mobileBannerKey)) {
            viewHolder.showBannerText(myCampaignsDetailsResponse != null ? myCampaignsDetailsResponse.getName() : null, viewHolder.binding.txtMyCampaignsOffer.getText().toString());
        } else {
            // The image view and the key go to ImageLoaderUtils together with a
            // CampaignNameInputCallback built from this holder and the item.
            ImageLoaderUtils.loadImageWithCallback(viewHolder.binding.imgMyCampaigns, mobileBannerKey, 0, null, new CampaignNameInputCallback(viewHolder, myCampaignsDetailsResponse), 12);
        }
        List<Category> category;
        if (myCampaignsDetailsResponse != null && (category = myCampaignsDetailsResponse.getCategory()) != null) {
            // One category per line, the sub-category name preferred over the category name
            int size = category.size();
            String categoryText = "";
            // A list with no entries still counts as present: the subheading is shown with empty
            // text, because only a null list or a null item hides it.
            for (int index = 0; index < size; index++) {
                String categoryName;
                // The last entry is used as it stands. Earlier entries go through c.e with "\n".
                // An entry whose sub-category and category names are both null contributes an
                // empty string.
                if (index == category.size() - 1) {
                    categoryName = category.get(index).getSubCategoryName();
                    if (categoryName == null) {
                        categoryName = category.get(index).getCategoryName();
                        if (categoryName == null) {
                            categoryName = "";
                        }
                    }
                } else {
                    String categoryLine = category.get(index).getSubCategoryName();
                    if (categoryLine == null) {
                        categoryLine = category.get(index).getCategoryName();
                    }
                    if (categoryLine != null) {
                        categoryName = androidx.activity.result.c.e(categoryLine, "\n");
                        if (categoryName == null) {
                            categoryName = "";
                        }
                    } else {
                        categoryName = "";
                    }
                }
                categoryText = androidx.activity.result.c.e(categoryText, categoryName);
            }
            viewHolder.binding.txtMyCampaignsSubheading.setText(categoryText);
            viewHolder.binding.txtMyCampaignsSubheading.setVisibility(View.VISIBLE);
            tVar = Unit.INSTANCE;
        } else {
            tVar = null;
        }
        // Reached when the item or its category list is null.
        if (tVar == null) {
            ViewUtils2.hide(viewHolder.binding.txtMyCampaignsSubheading);
        }
        String offerLiveStartDate;
        String offerLiveEndDate;
        // Both dates must be present, or the date line is hidden. The start uses the pattern "MMM
        // dd" and the end uses "MMM dd, yyyy", and the two are joined through campaigns_dash, so
        // the year appears once, after the end date.
        if (myCampaignsDetailsResponse != null && (offerLiveStartDate = myCampaignsDetailsResponse.getOfferLiveStartDate()) != null
                && (offerLiveEndDate = myCampaignsDetailsResponse.getOfferLiveEndDate()) != null) {

            viewHolder.binding.txtMyCampaignsDate.setText(viewHolder.itemView.getContext().getString(com.obvevel.commerce.R.string.campaigns_dash,
                    DateUtils2.formatDateTime(offerLiveStartDate, "MMM dd", null, "IST", false, 52),
                    DateUtils2.formatDateTime(offerLiveEndDate, "MMM dd, yyyy", null, "IST", false, 52)));
            viewHolder.binding.txtMyCampaignsDate.setVisibility(View.VISIBLE);
            tVar2 = Unit.INSTANCE;
        } else {
            tVar2 = null;
        }
        if (tVar2 == null) {
            ViewUtils2.hide(viewHolder.binding.txtMyCampaignsDate);
        }
        // A null item and a null count both become 0.
        Integer optInVarientCountValue;
        int optInVarientCount;
        if (myCampaignsDetailsResponse != null && (optInVarientCountValue = myCampaignsDetailsResponse.getOptInVarientCount()) != null) {
            optInVarientCount = optInVarientCountValue;
        } else {
            optInVarientCount = 0;
        }
        final CampaignManagementItemBinding binding = viewHolder.binding;
        binding.productViewGroup.setVisibility(View.VISIBLE);
        // A non-zero count replaces the add-product prompt with the number. Zero shows the prompt
        // instead. The product group is made visible here, and later status branches may hide it.
        if (optInVarientCount != 0) {
            ViewUtils2.hide(binding.txtMyCampaignsAddProduct);
            binding.textProductCount.setVisibility(View.VISIBLE);
            binding.textProductCount.setText(String.valueOf(optInVarientCount));
        } else {
            binding.txtMyCampaignsAddProduct.setVisibility(View.VISIBLE);
            ViewUtils2.hide(binding.textProductCount);
            binding.txtMyCampaignsAddProduct.setText(viewHolder.itemView.getContext().getString(R.string.add_product_with_plus_sign));
        }
        // This is null when the item is null. A null status skips the switch, and the generic
        // display then decides what appears from the start date alone.
        String campaignStaus = myCampaignsDetailsResponse != null ? myCampaignsDetailsResponse.getCampaignStaus(false) : null;
        // Known statuses leave the block early; any other status falls through to the generic display
        statusBlock:
        {
            if (campaignStaus != null) {
                // A non-null status implies a non-null item, so the cases below read the item
                // without null checks.
                switch (campaignStaus) {
                    case "Paused": {
                        Unit tVar3;
                        String offerLiveEndDate2 = myCampaignsDetailsResponse.getOfferLiveEndDate();
                        if (offerLiveEndDate2 != null) {
                            final OfferTimerBinding offerTimerBinding = viewHolder.binding.campaignsEndIn;
                            Long parseIsoTimestamp = CommerceUtils.parseIsoTimestamp(offerLiveEndDate2);
                            // The remaining time is the parsed end time minus now, in
                            // milliseconds. If the end date cannot be parsed, this becomes -1
                            // minus the current time, which is negative, so the timer hides. An
                            // end 90,500 ms ahead gives 90 seconds and the timer starts. An end
                            // 500 ms ahead truncates to 0 and the timer hides.
                            long longValue = (parseIsoTimestamp != null
                                    ? parseIsoTimestamp.longValue()
                                    : -1L) - System.currentTimeMillis();
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(longValue);
                            if (seconds <= 0L) {
                                ViewUtils2.hide(offerTimerBinding.rootLayout);
                            } else {
                                offerTimerBinding.rootLayout.setVisibility(View.VISIBLE);
                                offerTimerBinding.txtOfferTitle.setText(offerTimerBinding.rootLayout.getContext().getString(R.string.opt_ends_in));
                                offerTimerBinding.normalCountDownTimer.setTimerTextViewColor(ContextCompat.getColor(offerTimerBinding.rootLayout.getContext(), R.color.orange));
                                offerTimerBinding.normalCountDownTimer.setTimerLabelTextViewColor(ContextCompat.getColor(offerTimerBinding.txtOfferTitle.getContext(), R.color.orange));
                                offerTimerBinding.normalCountDownTimer.setCountDownMillis(seconds);
                                offerTimerBinding.normalCountDownTimer.start();
                            }
                            tVar3 = Unit.INSTANCE;
                        } else {
                            tVar3 = null;
                        }
                        // A missing end date also hides the timer.
                        if (tVar3 == null) {
                            ViewUtils2.hide(viewHolder.binding.campaignsEndIn.rootLayout);
                        }

                        final CampaignManagementItemBinding binding5 = viewHolder.binding;
                        binding5.campaignStatus.setVisibility(View.VISIBLE);
                        binding5.campaignStatus.setText("Paused");
                        binding5.campaignStatus.setBackgroundTintList(ContextCompat.getColorStateList(binding5.campaignStatus.getContext(), com.obvevel.commerce.R.color.red100));
                        // The product group was made visible before the switch. Paused hides it
                        // again only when the opt-in count is null or zero.
                        Integer optInVarientCount3 = myCampaignsDetailsResponse.getOptInVarientCount();
                        if ((optInVarientCount3 == null ? 0 : optInVarientCount3.intValue()) == 0) {
                            ViewUtils2.hide(binding5.productViewGroup);
                        }
                        // Whether the sales group shows depends on f.f of the total sales. When it
                        // shows, txtMyCampaignsStartIn holds String.valueOf of that total.
                        if (!ch.qos.logback.core.net.ssl.f.f(myCampaignsDetailsResponse.getTotalSales())) {
                            binding5.salesViewGroup.setVisibility(View.VISIBLE);
                            binding5.txtMyCampaignsStartIn.setText(String.valueOf(myCampaignsDetailsResponse.getTotalSales()));
                        } else {
                            ViewUtils2.hide(binding5.salesViewGroup);
                        }
                        // A paused campaign never shows the order group.
                        ViewUtils2.hide(binding5.orderViewGroup);
                        break statusBlock;
                    }
                    case "Stopped": {
                        // Stopped hides the product, order, sales and timer groups, leaving the
                        // badge, the text sections and the banner.
                        final CampaignManagementItemBinding binding2 = viewHolder.binding;
                        binding2.campaignStatus.setVisibility(View.VISIBLE);
                        binding2.campaignStatus.setText("Stopped");
                        binding2.campaignStatus.setBackgroundTintList(ContextCompat.getColorStateList(binding2.campaignStatus.getContext(), com.obvevel.commerce.R.color.red100));
                        ViewUtils2.hide(binding2.productViewGroup);
                        ViewUtils2.hide(binding2.orderViewGroup);
                        ViewUtils2.hide(binding2.salesViewGroup);
                        ViewUtils2.hide(binding2.campaignsEndIn.rootLayout);
                        break statusBlock;
                    }
                    case "Live": {
                        // The badge is green. Live forces the product group visible even with zero
                        // opt-ins, unlike Paused and Expired.
                        final CampaignManagementItemBinding binding4 = viewHolder.binding;
                        binding4.campaignStatus.setVisibility(View.VISIBLE);
                        binding4.campaignStatus.setBackgroundTintList(ContextCompat.getColorStateList(binding4.campaignStatus.getContext(), com.obvevel.commerce.R.color.green120));
                        if (!ch.qos.logback.core.net.ssl.f.f(myCampaignsDetailsResponse.getTotalSales())) {
                            binding4.salesViewGroup.setVisibility(View.VISIBLE);

                            binding4.txtMyCampaignsStartIn.setText(String.valueOf(myCampaignsDetailsResponse.getTotalSales()));
                        } else {
                            ViewUtils2.hide(binding4.salesViewGroup);
                        }
                        binding4.campaignStatus.setText("Live");
                        binding4.productViewGroup.setVisibility(View.VISIBLE);
                        ViewUtils2.hide(binding4.campaignsEndIn.rootLayout);
                        ViewUtils2.hide(binding4.orderViewGroup);
                        break statusBlock;
                    }
                    case "Expired": {
                        // Expired is the only case that can show the order group. Every other
                        // branch, the generic one included, hides it.
                        final CampaignManagementItemBinding binding3 = viewHolder.binding;
                        binding3.campaignStatus.setVisibility(View.VISIBLE);
                        binding3.campaignStatus.setText("Expired");
                        binding3.campaignStatus.setBackgroundTintList(ContextCompat.getColorStateList(binding3.campaignStatus.getContext(), com.obvevel.commerce.R.color.grey100));
                        Integer optInVarientCount2 = myCampaignsDetailsResponse.getOptInVarientCount();
                        if ((optInVarientCount2 == null ? 0 : optInVarientCount2.intValue()) == 0) {
                            ViewUtils2.hide(binding3.productViewGroup);
                        }
                        Integer totalOrders = myCampaignsDetailsResponse.getTotalOrders();
                        // A missing or zero order count hides the order group.
                        if (totalOrders != null && totalOrders.intValue() != 0) {
                            binding3.orderViewGroup.setVisibility(View.VISIBLE);
                            binding3.txtMyCampaignsOrderAmount.setText(String.valueOf(myCampaignsDetailsResponse.getTotalOrders()));
                        } else {
                            ViewUtils2.hide(binding3.orderViewGroup);
                        }
                        if (!ch.qos.logback.core.net.ssl.f.f(myCampaignsDetailsResponse.getTotalSales())) {
                            binding3.salesViewGroup.setVisibility(View.VISIBLE);
                            binding3.txtMyCampaignsStartIn.setText(String.valueOf(myCampaignsDetailsResponse.getTotalSales()));
                        } else {
                            ViewUtils2.hide(binding3.salesViewGroup);
                        }
                        ViewUtils2.hide(binding3.campaignsEndIn.rootLayout);
                        break statusBlock;
                    }
                    default:
                        break;
                }
            }
            // This is reached for a null status or an unrecognised one. With a start date, the raw
            // status string fills both the badge and the sales text on the primary colour, so a
            // status "Upcoming" shows "Upcoming" twice. Without a start date, both views are
            // hidden.
            final CampaignManagementItemBinding binding6 = viewHolder.binding;
            if (myCampaignsDetailsResponse != null && myCampaignsDetailsResponse.getOfferLiveStartDate() != null) {
                binding6.campaignStatus.setVisibility(View.VISIBLE);
                binding6.campaignStatus.setText(campaignStaus);
                binding6.salesViewGroup.setVisibility(View.VISIBLE);
                binding6.txtMyCampaignsStartIn.setText(campaignStaus);
                binding6.campaignStatus.setBackgroundTintList(ContextCompat.getColorStateList(binding6.campaignStatus.getContext(), com.obvevel.commerce.R.color.colorPrimary));
                tVar5 = Unit.INSTANCE;
            } else {
                tVar5 = null;
            }
            if (tVar5 == null) {
                ViewUtils2.hide(binding6.campaignStatus);
                ViewUtils2.hide(binding6.salesViewGroup);

            }

            // The product group is visible on this path whatever the count is. The order group and
            // the timer are always hidden here.
            binding6.productViewGroup.setVisibility(View.VISIBLE);
            ViewUtils2.hide(binding6.campaignsEndIn.rootLayout);
            ViewUtils2.hide(binding6.orderViewGroup);
        }


        // This runs after the status block, so it overrides it. When f.g returns true for the
        // opt-in status and "OptInExpired", the count replaces the add-product prompt, even when
        // the count is 0.
        if (ch.qos.logback.core.net.ssl.f.g(myCampaignsDetailsResponse != null ? myCampaignsDetailsResponse.getOptInStatus() : null, "OptInExpired")) {
            ViewUtils2.hide(viewHolder.binding.txtMyCampaignsAddProduct);
            viewHolder.binding.textProductCount.setVisibility(View.VISIBLE);
            viewHolder.binding.textProductCount.setText(optInVarientCount+"");
        }
        // Listeners are attached on every bind, so each one captures the item now bound to this
        // recycled holder. The manage button, the add-product text and the whole row each get a
        // separate listener object, built from this adapter and the item.
        viewHolder.binding.buttonManageCampaigns.setOnClickListener(
                new androidx.navigation.ui.b(this, myCampaignsDetailsResponse, 2));


        viewHolder.binding.txtMyCampaignsAddProduct.setOnClickListener(
                new com.payu.ui.model.adapters.c(this, myCampaignsDetailsResponse, 3));
        viewHolder.itemView.setOnClickListener(
                new com.payu.ui.model.adapters.d(this, myCampaignsDetailsResponse, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not read, so every row uses the same layout.
        CampaignManagementItemBinding inflate = CampaignManagementItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new CampaignViewHolder(inflate);
    }

    /**
     * Keeps the binding so that onBindViewHolder can reach every view directly. The binding's root
     * layout becomes itemView.
     */
    public final class CampaignViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final CampaignManagementItemBinding binding;

        public CampaignViewHolder(@NotNull CampaignManagementItemBinding campaignlistItemLayoutBinding) {
            super(campaignlistItemLayoutBinding.rootLayout);
            this.binding = campaignlistItemLayoutBinding;
        }

        /**
         * This is the fallback used when there is no banner key. INVISIBLE keeps the image's space
         * in the layout while the text overlay shows the campaign name and the offer text.
         */
        public final void showBannerText(@Nullable String name, @NotNull String offer) {
            this.binding.imgMyCampaigns.setVisibility(View.INVISIBLE);
            this.binding.campaignsUrlUnavailable.rootLayout.setVisibility(View.VISIBLE);
            this.binding.campaignsUrlUnavailable.campaignsNameText.setText(name);
            this.binding.campaignsUrlUnavailable.campaignsOfferText.setText(offer);
        }
    }

}
