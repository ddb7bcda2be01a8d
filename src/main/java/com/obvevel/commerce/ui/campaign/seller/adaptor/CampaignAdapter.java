/*
 * Binds paged seller campaign records to list rows, one view holder per row. Each bind fills in
 * the heading, a fixed status badge, the offer label, either a banner image or a text fallback, a
 * category subheading, a live date range and three stat groups. Any part whose data is missing is
 * hidden. The offer label is written before the fallback because the fallback copies its text.
 * Every row shares the ITEM_CLICK listener, and DIFF_CALLBACK lets the paging superclass compare
 * new pages with old ones.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.campaigns.Category;
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail;
import com.obvevel.commerce.databinding.CampaignManagementItemBinding;
import com.obvevel.commerce.utils.DateUtils2;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class CampaignAdapter extends PagingDataAdapter<MyCampaignsDetail, RecyclerView.ViewHolder> {
    @NotNull
    public final CampaignActionListener listener;

    public interface CampaignActionListener {
    }

    /**
     * Holds the inflated row binding. The adapter reaches every child view through binding, and
     * the holder's only behaviour of its own is the text fallback below.
     */
    public final class CampaignViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;
        @NotNull
        public final CampaignManagementItemBinding binding;

        public CampaignViewHolder(@NotNull CampaignManagementItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        /**
         * Switches the row to its text fallback. The banner becomes INVISIBLE, so it still keeps
         * its layout space, and the fallback panel becomes VISIBLE with the given name and offer
         * text. Either text may be null when the bound item is null.
         */
        public final void bindOfferDetails(String name, String offer) {
            binding.imgMyCampaigns.setVisibility(4);
            binding.campaignsUrlUnavailable.rootLayout.setVisibility(0);
            binding.campaignsUrlUnavailable.campaignsNameText.setText(name);
            binding.campaignsUrlUnavailable.campaignsOfferText.setText(offer);
        }
    }

    @NotNull
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ch.qos.logback.core.net.ssl.f.g(((MyCampaignsDetail) oldItem).getId(), ((MyCampaignsDetail) newItem).getId());
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ch.qos.logback.core.net.ssl.f.g((MyCampaignsDetail) oldItem, (MyCampaignsDetail) newItem);
        }
    };

    public CampaignAdapter(@NotNull CampaignActionListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Double offerValue;
        List<Category> category;
        Unit categoryResult;
        // onCreateViewHolder only ever creates CampaignViewHolder, so this cast holds for every
        // row.
        CampaignViewHolder campaignViewHolder = (CampaignViewHolder) holder;
        MyCampaignsDetail myCampaignsDetail = (MyCampaignsDetail) getItem(position);
        CampaignManagementItemBinding campaignManagementItemBinding = campaignViewHolder.binding;
        TextView txtMyCampaignsHeading = campaignManagementItemBinding.txtMyCampaignsHeading;
        Unit dateResult = null;
        txtMyCampaignsHeading.setText(myCampaignsDetail != null ? myCampaignsDetail.getName() : null);
        // Every bind shows the badge as "Expired" on a grey100 tint; no item field is read to
        // decide it.
        campaignManagementItemBinding.campaignStatus.setVisibility(View.VISIBLE);
        campaignManagementItemBinding.campaignStatus.setText("Expired");
        View campaignStatus = campaignManagementItemBinding.campaignStatus;
        campaignStatus.setBackgroundTintList(ContextCompat.getColorStateList(campaignStatus.getContext(), R.color.grey100));
        if (myCampaignsDetail != null) {
            offerValue = myCampaignsDetail.getOfferValue();
        } else {
            offerValue = null;
        }
        if (myCampaignsDetail != null) {
            String offerOn = myCampaignsDetail.getOfferOn();
            if (offerOn != null) {
                String offerType = myCampaignsDetail.getOfferType();
                if (offerType != null) {
                    // Styling and visibility are set only when the item, offerOn and offerType are
                    // all present. The branches below may hide the label again.
                    campaignViewHolder.binding.txtMyCampaignsOffer.setBackgroundTintList(campaignViewHolder.itemView.getContext().getColorStateList(R.color.apparel_off_white));
                    campaignViewHolder.binding.txtMyCampaignsOffer.setTextColor(campaignViewHolder.itemView.getContext().getColor(R.color.grey60));
                    campaignViewHolder.binding.txtMyCampaignsOffer.setVisibility(View.VISIBLE);
                    // The hash comparisons only choose which equals check runs. Each branch still
                    // confirms the exact string, and any type other than PERCENTAGE, FIXED or FLAT
                    // hides the label. The format arguments are String.valueOf(offerValue) and
                    // then offerOn, so an offerValue of 15.0 goes in as "15.0".
                    int hashCode = offerType.hashCode();
                    if (hashCode == -436740454) {
                        if (offerType.equals("PERCENTAGE")) {
                            campaignViewHolder.binding.txtMyCampaignsOffer.setText(campaignViewHolder.itemView.getContext().getString(R.string.campaigns_management_percentage_off, String.valueOf(offerValue), offerOn));
                        } else {
                            ViewUtils2.hide(campaignViewHolder.binding.txtMyCampaignsOffer);
                        }
                    } else if (hashCode != 2160505) {
                        if (hashCode == 66907988 && offerType.equals("FIXED")) {
                            campaignViewHolder.binding.txtMyCampaignsOffer.setText(campaignViewHolder.itemView.getContext().getString(R.string.campaigns_management_fixed_off, String.valueOf(offerValue), offerOn));
                        } else {
                            ViewUtils2.hide(campaignViewHolder.binding.txtMyCampaignsOffer);
                        }
                    } else if (offerType.equals("FLAT")) {
                        campaignViewHolder.binding.txtMyCampaignsOffer.setText(campaignViewHolder.itemView.getContext().getString(R.string.campaigns_management_flat_off, String.valueOf(offerValue), offerOn));
                    } else {
                        ViewUtils2.hide(campaignViewHolder.binding.txtMyCampaignsOffer);
                    }
                }
            }
        }
        String mobileBannerKey;
        if (myCampaignsDetail != null) {
            mobileBannerKey = myCampaignsDetail.getMobileBannerKey();
        } else {
            mobileBannerKey = null;
        }
        // Without a banner image, the campaign name and offer are shown as text instead
        if (mobileBannerKey == null || StringsKt.isBlank(mobileBannerKey)) {
            // This reads the offer label's current text, so it depends on the offer block above
            // running first. If that block was skipped, whatever text the label already holds is
            // copied. isBlank also treats a whitespace-only key such as "  " as missing.
            campaignViewHolder.bindOfferDetails(myCampaignsDetail != null ? myCampaignsDetail.getName() : null, campaignViewHolder.binding.txtMyCampaignsOffer.getText().toString());
        } else {
            // BannerLoadCallback gets the holder and item so it can react to the load for this
            // row. A recycled holder may still show the text fallback, so the image comes back.
            campaignViewHolder.binding.imgMyCampaigns.setVisibility(View.VISIBLE);
            campaignViewHolder.binding.campaignsUrlUnavailable.rootLayout.setVisibility(View.GONE);
            ImageLoaderUtils.loadImageWithCallback(campaignViewHolder.binding.imgMyCampaigns, mobileBannerKey, 0, null, new ProductNameInputCallback(campaignViewHolder, myCampaignsDetail), 12);
        }
        // The assignment inside the condition fetches the list once. categoryResult stays null
        // when the item or its list is null, and that hides the subheading below. An empty list
        // still takes this branch, so the subheading is shown with empty text.
        if (myCampaignsDetail != null && (category = myCampaignsDetail.getCategory()) != null) {
            int size = category.size();
            String categoriesText = "";
            // One line per category, preferring the sub-category name
            for (int index = 0; index < size; index++) {
                String categoryText;
                // Only the last entry's name is used without a "\n" argument; each earlier entry
                // passes its name and "\n" to c.e. For any entry, a null sub-category name falls
                // back to the category name and then to an empty string. For example, entries with
                // sub-category "Shirts" and then category-only "Shoes" give "Shirts" paired with
                // "\n" and then "Shoes" alone.
                if (index == category.size() - 1) {
                    categoryText = category.get(index).getSubCategoryName();
                    if (categoryText == null) {
                        categoryText = category.get(index).getCategoryName();
                        if (categoryText == null) {
                            categoryText = "";
                        }
                    }
                } else {
                    String subCategoryName2 = category.get(index).getSubCategoryName();
                    if (subCategoryName2 == null) {
                        subCategoryName2 = category.get(index).getCategoryName();
                    }
                    if (subCategoryName2 != null) {
                        categoryText = androidx.activity.result.c.e(subCategoryName2, "\n");
                        if (categoryText == null) {
                            categoryText = "";
                        }
                    } else {
                        categoryText = "";
                    }
                }
                categoriesText = androidx.activity.result.c.e(categoriesText, categoryText);
            }
            campaignManagementItemBinding.txtMyCampaignsSubheading.setText(categoriesText);
            campaignManagementItemBinding.txtMyCampaignsSubheading.setVisibility(View.VISIBLE);
            categoryResult = Unit.INSTANCE;
        } else {
            categoryResult = null;
        }
        if (categoryResult == null) {
            ViewUtils2.hide(campaignManagementItemBinding.txtMyCampaignsSubheading);
        }
        // The date line needs both a start and an end; if either is missing, dateResult stays null
        // and the line is hidden. The start is formatted as "MMM dd" and the end as "MMM dd,
        // yyyy", both with the "IST" argument, and the two go into campaigns_dash.
        if (myCampaignsDetail != null) {
            String offerLiveStartDate = myCampaignsDetail.getOfferLiveStartDate();
            if (offerLiveStartDate != null) {
                String offerLiveEndDate = myCampaignsDetail.getOfferLiveEndDate();
                if (offerLiveEndDate != null) {
                    campaignManagementItemBinding.txtMyCampaignsDate.setText(campaignViewHolder.itemView.getContext().getString(R.string.campaigns_dash, DateUtils2.formatDateTime(offerLiveStartDate, "MMM dd", null, "IST", false, 52), DateUtils2.formatDateTime(offerLiveEndDate, "MMM dd, yyyy", null, "IST", false, 52)));
                    campaignManagementItemBinding.txtMyCampaignsDate.setVisibility(View.VISIBLE);
                    dateResult = Unit.INSTANCE;
                }
            }
        }
        if (dateResult == null) {
            ViewUtils2.hide(campaignManagementItemBinding.txtMyCampaignsDate);
        }
        // Stats are set only for a real item. The product and order groups are hidden only on an
        // exact zero, so a null count keeps its group visible.
        if (myCampaignsDetail != null) {
            CampaignManagementItemBinding statsBinding = campaignViewHolder.binding;
            Integer optInVarientCount = myCampaignsDetail.getOptInVarientCount();
            if (optInVarientCount == null || optInVarientCount.intValue() != 0) {
                statsBinding.productViewGroup.setVisibility(View.VISIBLE);
                statsBinding.txtMyCampaignsAddProduct.setText(String.valueOf(myCampaignsDetail.getOptInVarientCount()));
                statsBinding.txtMyCampaignsAddProduct.setTextColor(campaignViewHolder.itemView.getContext().getColor(R.color.color_373737));
            } else {
                ViewUtils2.hide(statsBinding.productViewGroup);
            }
            Integer totalOrders = myCampaignsDetail.getTotalOrders();
            if (totalOrders == null || totalOrders.intValue() != 0) {
                statsBinding.orderViewGroup.setVisibility(View.VISIBLE);
                statsBinding.txtMyCampaignsOrderAmount.setText(String.valueOf(myCampaignsDetail.getTotalOrders()));
            } else {
                ViewUtils2.hide(statsBinding.orderViewGroup);
            }
            // Sales visibility depends on f.f applied to the total sales value, not on a zero
            // check. The group is hidden when f.f returns true.
            if (!ch.qos.logback.core.net.ssl.f.f(myCampaignsDetail.getTotalSales())) {
                statsBinding.salesViewGroup.setVisibility(View.VISIBLE);
                statsBinding.txtMyCampaignsStartIn.setText(String.valueOf(myCampaignsDetail.getTotalSales()));
            } else {
                ViewUtils2.hide(statsBinding.salesViewGroup);
            }
            // The manage button and the end-in panel are hidden on every bind. Every row gets the
            // same shared ITEM_CLICK instance rather than a new listener.
            ViewUtils2.hide(statsBinding.buttonManageCampaigns);
            ViewUtils2.hide(statsBinding.campaignsEndIn.rootLayout);
            statsBinding.containerLayout.setOnClickListener(ClickActionListener.ITEM_CLICK);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read; every row uses the campaign management item layout.
        CampaignManagementItemBinding binding = CampaignManagementItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new CampaignViewHolder(binding);
    }
}
