/*
 * Pages seller discount schemes into coupon cards. For each loaded scheme, onBindViewHolder bolds
 * the part of the code and name that matches searchQuery, lists up to three formatted slabs plus a
 * count of the rest, colours the status badge, shows a consent line for some states, fills the
 * date range and locking period, and tints the card. SellerDiscountViewHolder supplies formatSlab
 * and bindConsent for these steps. DIFF_CALLBACK lets the paging diff match schemes across pages.
 * searchQuery is read on every bind, so rows already on screen keep their old highlighting until
 * they are bound again.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.payu.ui.model.adapters.e;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.sellerslabdiscount.DiscountSlab;
import com.obvevel.commerce.api.model.sellerslabdiscount.DiscountType;
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscount;
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscountConsent;
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscountConsentKt;
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscountUserSchemeStatus;
import com.obvevel.commerce.databinding.CouponCardBinding;
import com.obvevel.commerce.utils.DateUtils2;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerDiscountAdapter extends PagingDataAdapter<SellerDiscount, RecyclerView.ViewHolder> {
    @NotNull
    public static final DiffUtil.ItemCallback<SellerDiscount> DIFF_CALLBACK = new DiffUtil.ItemCallback<SellerDiscount>() {
        // Two entries count as the same scheme when f.g accepts their scheme ids, so a scheme
        // whose other fields change is treated as a change to one row rather than a removal and an
        // insertion.
        @Override
        public final boolean areItemsTheSame(SellerDiscount oldItem, SellerDiscount newItem) {
            return f.g(oldItem.getSchemeId(), newItem.getSchemeId());
        }

        // The diff calls this only for pairs that areItemsTheSame matched; when it returns false
        // the row is bound again.
        @Override
        public final boolean areContentsTheSame(SellerDiscount oldItem, SellerDiscount newItem) {
            return f.g(newItem, oldItem);
        }
    };
    /**
     * Scheme selection callback, declared nullable; the adapter itself is what the row click
     * handler in onBindViewHolder receives.
     */
    @Nullable
    public SchemeClickListener listener;
    /**
     * An empty query turns highlighting off; a non-empty one is matched without regard to case
     * against each code and name on the next bind.
     */
    @NotNull
    public String searchQuery = "";

    public interface SchemeClickListener {
        void onSchemeSelected(@Nullable String str);
    }

    public SellerDiscountAdapter() {
        // DIFF_CALLBACK is shared by all instances since it holds no state.
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerDiscountViewHolder sellerDiscountViewHolder = (SellerDiscountViewHolder) holder;
        // PagingDataAdapter yields null for placeholders not yet loaded, and such rows are left
        // unbound.
        SellerDiscount item = getItem(position);
        if (item != null) {
            CouponCardBinding couponCardBinding = sellerDiscountViewHolder.binding;
            SellerDiscountAdapter sellerDiscountAdapter = SellerDiscountAdapter.this;
            boolean queryEmpty = true;
            if (sellerDiscountAdapter.searchQuery.length() != 0) {
                queryEmpty = false;
            }
            // Highlight the part of the code that matches the search query
            if (!queryEmpty) {
                String discountCode = item.getDiscountCode();
                // Locale.ROOT keeps lower-casing independent of the device language, so both sides
                // are folded the same way.
                Locale locale = Locale.ROOT;
                if (StringsKt.contains(discountCode.toLowerCase(locale), sellerDiscountAdapter.searchQuery.toLowerCase(locale), false)) {
                    String lowerCode = item.getDiscountCode().toLowerCase(locale);
                    String lowerQuery = sellerDiscountAdapter.searchQuery.toLowerCase(locale);
                    // Example: code "SAVE10" and query "Ve1" lower to "save10" and "ve1"; indexOf
                    // gives 2 and end is 2 + 3 = 5, so characters 2 to 4, "VE1", are bolded.
                    int start = StringsKt.indexOf(lowerCode, lowerQuery, 0, false);
                    int end = sellerDiscountAdapter.searchQuery.toLowerCase(locale).length() + start;
                    Spannable newSpannable = Spannable.Factory.getInstance().newSpannable(item.getDiscountCode());
                    // StyleSpan(1) is bold and flag 33 is SPAN_INCLUSIVE_INCLUSIVE; the offsets
                    // are taken from the lower-cased text and applied to the original code.
                    newSpannable.setSpan(new StyleSpan(1), start, end, 33);
                    couponCardBinding.txtCode.setText(newSpannable);
                } else {
                    // Without a match the plain code is set, replacing any span left from a
                    // recycled row.
                    couponCardBinding.txtCode.setText(item.getDiscountCode());
                }
            } else {
                couponCardBinding.txtCode.setText(item.getDiscountCode());
            }
            // Highlight the part of the name that matches the search query
            if (sellerDiscountAdapter.searchQuery.length() != 0) {
                // Same steps as for the code, with the name written to txtTitle.
                String discountName = item.getDiscountName();
                Locale locale = Locale.ROOT;
                if (StringsKt.contains(discountName.toLowerCase(locale), sellerDiscountAdapter.searchQuery.toLowerCase(locale), false)) {
                    String lowerName = item.getDiscountName().toLowerCase(locale);
                    String lowerQuery = sellerDiscountAdapter.searchQuery.toLowerCase(locale);
                    int start = StringsKt.indexOf(lowerName, lowerQuery, 0, false);
                    int end = sellerDiscountAdapter.searchQuery.toLowerCase(locale).length() + start;
                    Spannable newSpannable = Spannable.Factory.getInstance().newSpannable(item.getDiscountName());
                    newSpannable.setSpan(new StyleSpan(1), start, end, 33);
                    couponCardBinding.txtTitle.setText(newSpannable);
                } else {
                    couponCardBinding.txtTitle.setText(item.getDiscountName());
                }
            } else {
                couponCardBinding.txtTitle.setText(item.getDiscountName());
            }
            // A null slab list counts as zero slabs.
            List<DiscountSlab> slabs = item.getSlabs();
            int size;
            if (slabs != null) {
                size = slabs.size();
            } else {
                size = 0;
            }
            // With more than three slabs the first three are shown and txtMoreCoupon reports the
            // rest, so five slabs give three lines plus a count of 2.
            if (size > 3) {
                TextView firstCouponText = couponCardBinding.txtFirstCoupon;
                List<DiscountSlab> slabs1 = item.getSlabs();
                firstCouponText.setText(sellerDiscountViewHolder.formatSlab(slabs1 != null ? slabs1.get(0) : null));
                TextView secondCouponText = couponCardBinding.txtSecondCoupon;
                List<DiscountSlab> slabs2 = item.getSlabs();
                secondCouponText.setText(sellerDiscountViewHolder.formatSlab(slabs2 != null ? slabs2.get(1) : null));
                TextView thirdCouponText = couponCardBinding.txtThirdCoupon;
                List<DiscountSlab> slabs3 = item.getSlabs();
                thirdCouponText.setText(sellerDiscountViewHolder.formatSlab(slabs3 != null ? slabs3.get(2) : null));
                MaterialTextView materialTextView = couponCardBinding.txtMoreCoupon;
                Context context = materialTextView.getContext();
                int moreCouponsRes = R.string.slab_discount_plus_more_coupons;
                Object[] objArr = new Object[1];
                // size - 3 is at least 1 here because size is at least 4.
                objArr[0] = Integer.valueOf(size - 3);
                materialTextView.setText(context.getString(moreCouponsRes, objArr));
                // All four views are made visible again because a recycled card may have had them
                // hidden.
                couponCardBinding.txtFirstCoupon.setVisibility(0);
                couponCardBinding.txtSecondCoupon.setVisibility(0);
                couponCardBinding.txtThirdCoupon.setVisibility(0);
                couponCardBinding.txtMoreCoupon.setVisibility(0);
            } else {
                // With three or fewer slabs each line is shown only when its index exists and its
                // slab is non-null, else hidden; two slabs show the first two lines and hide the
                // third.
                if (size > 0) {
                    List<DiscountSlab> slabs1 = item.getSlabs();
                    if ((slabs1 != null ? slabs1.get(0) : null) != null) {
                        couponCardBinding.txtFirstCoupon.setVisibility(0);
                        List<DiscountSlab> slabs2 = item.getSlabs();
                        couponCardBinding.txtFirstCoupon.setText(sellerDiscountViewHolder.formatSlab(slabs2 != null ? slabs2.get(0) : null));
                    } else {
                        ViewUtils2.hide(couponCardBinding.txtFirstCoupon);
                    }
                } else {
                    ViewUtils2.hide(couponCardBinding.txtFirstCoupon);
                }
                if (size > 1) {
                    List<DiscountSlab> slabs1 = item.getSlabs();
                    if ((slabs1 != null ? slabs1.get(1) : null) != null) {
                        couponCardBinding.txtSecondCoupon.setVisibility(0);
                        List<DiscountSlab> slabs2 = item.getSlabs();
                        couponCardBinding.txtSecondCoupon.setText(sellerDiscountViewHolder.formatSlab(slabs2 != null ? slabs2.get(1) : null));
                    } else {
                        ViewUtils2.hide(couponCardBinding.txtSecondCoupon);
                    }
                } else {
                    ViewUtils2.hide(couponCardBinding.txtSecondCoupon);
                }
                if (size > 2) {
                    List<DiscountSlab> slabs1 = item.getSlabs();
                    if ((slabs1 != null ? slabs1.get(2) : null) != null) {
                        couponCardBinding.txtThirdCoupon.setVisibility(0);
                        List<DiscountSlab> slabs2 = item.getSlabs();
                        couponCardBinding.txtThirdCoupon.setText(sellerDiscountViewHolder.formatSlab(slabs2 != null ? slabs2.get(2) : null));
                    } else {
                        ViewUtils2.hide(couponCardBinding.txtThirdCoupon);
                    }
                } else {
                    ViewUtils2.hide(couponCardBinding.txtThirdCoupon);
                }
                // The overflow count appears only when there are more than three slabs.
                ViewUtils2.hide(couponCardBinding.txtMoreCoupon);
            }
            String status = item.getStatus();
            MaterialTextView statusText = sellerDiscountViewHolder.binding.txtStatus;
            // Each known status sets its label from SellerDiscountUserSchemeStatus plus a text
            // colour and a badge tint; any other value changes nothing on the badge.
            switch (status) {
                // LIVE_EXTENDED and LIVE use the same green colours and differ only in label.
                case "LIVE_EXTENDED":
                    statusText.setText(SellerDiscountUserSchemeStatus.LIVE_EXTENDED.getStatusValue());
                    statusText.setTextColor(statusText.getResources().getColor(R.color.green_27AE60, sellerDiscountViewHolder.binding.txtTitle.getContext().getTheme()));
                    statusText.setBackgroundTintList(statusText.getContext().getResources().getColorStateList(R.color.green_DCFAE9, statusText.getContext().getTheme()));
                    break;
                case "EXPIRED":
                    statusText.setText(SellerDiscountUserSchemeStatus.EXPIRED.getStatusValue());
                    statusText.setTextColor(statusText.getResources().getColor(R.color.grey_2F2F2F, sellerDiscountViewHolder.binding.txtTitle.getContext().getTheme()));
                    statusText.setBackgroundTintList(statusText.getContext().getResources().getColorStateList(R.color.grey_50, statusText.getContext().getTheme()));
                    break;
                case "LIVE":
                    statusText.setText(SellerDiscountUserSchemeStatus.LIVE.getStatusValue());
                    statusText.setTextColor(statusText.getResources().getColor(R.color.green_27AE60, sellerDiscountViewHolder.binding.txtTitle.getContext().getTheme()));
                    statusText.setBackgroundTintList(statusText.getContext().getResources().getColorStateList(R.color.green_DCFAE9, statusText.getContext().getTheme()));
                    break;
                case "COMPLETED":
                    statusText.setText(SellerDiscountUserSchemeStatus.COMPLETED.getStatusValue());
                    statusText.setTextColor(statusText.getResources().getColor(R.color.orange_D85E00, sellerDiscountViewHolder.binding.txtTitle.getContext().getTheme()));
                    statusText.setBackgroundTintList(statusText.getContext().getResources().getColorStateList(R.color.orange_FFE4CF, statusText.getContext().getTheme()));
                    break;
                case "UPCOMING":
                    statusText.setText(SellerDiscountUserSchemeStatus.UPCOMING.getStatusValue());
                    statusText.setTextColor(statusText.getResources().getColor(R.color.purple, sellerDiscountViewHolder.binding.txtTitle.getContext().getTheme()));
                    statusText.setBackgroundTintList(statusText.getContext().getResources().getColorStateList(R.color.purple_E8DAEE, statusText.getContext().getTheme()));
                    break;
                default:
                    break;
            }
            // This call is overridden by the one below, so the consent line ends up depending only
            // on the condition that follows.
            sellerDiscountViewHolder.bindConsent(item.getConsent());
            // Only upcoming or LIVE_EXTENDED schemes keep the consent line; others pass "", which
            // matches no case, so bindConsent hides the line.
            if (item.isUserSchemeStatusIsUpComing() || f.g(item.getStatus(), "LIVE_EXTENDED")) {
                sellerDiscountViewHolder.bindConsent(item.getConsent());
            } else {
                sellerDiscountViewHolder.bindConsent("");
            }
            // Both dates pass through DateUtils2.formatDateTime with the same pattern and zone
            // arguments before filling the slab_discount_start_end_date string.
            couponCardBinding.txtStartEndDate.setText(couponCardBinding.txtStartEndDate.getContext().getString(R.string.slab_discount_start_end_date, DateUtils2.formatDateTime(item.getLiveStartDate(), "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", false, 48), DateUtils2.formatDateTime(item.getLiveEndDate(), "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", false, 48)));
            // The unit is lower-cased with Locale.ROOT; for example, 7 and "DAYS" fill the
            // locking_period string with 7 and "days".
            couponCardBinding.txtTime.setText(couponCardBinding.txtTime.getContext().getString(R.string.locking_period, Integer.valueOf(item.getLockingPeriod()), item.getLockingPeriodUnit().toLowerCase(Locale.ROOT)));
            if (item.getLockingPeriod() > 0) {
                couponCardBinding.txtTime.setVisibility(0);
            } else {
                // A period of zero or less hides the text with INVISIBLE, which keeps its space in
                // the card.
                couponCardBinding.txtTime.setVisibility(4);
            }
            // The card is tinted blue only for upcoming or live schemes whose consent isConsentNew
            // accepts; all others are set to white, which also clears the blue from a recycled
            // card.
            if ((item.isUserSchemeStatusIsUpComing() || item.isUserSchemeStatusIsLive()) && SellerDiscountConsentKt.isConsentNew(item.getConsent())) {
                MaterialCardView materialCardView = couponCardBinding.cardView;
                materialCardView.setCardBackgroundColor(materialCardView.getContext().getResources().getColorStateList(R.color.blue_E9F0FC, couponCardBinding.cardView.getContext().getTheme()));
            } else {
                MaterialCardView materialCardView2 = couponCardBinding.cardView;
                materialCardView2.setCardBackgroundColor(materialCardView2.getContext().getResources().getColorStateList(R.color.white, couponCardBinding.cardView.getContext().getTheme()));
            }
            // A new handler is built on each bind so that it captures this row's scheme.
            sellerDiscountViewHolder.binding.rootView.setOnClickListener(new e(sellerDiscountAdapter, item, 23));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is slab_discount_scheme_item_layout, read through CouponCardBinding and
        // inflated without attaching, so RecyclerView can add it.
        CouponCardBinding bind = CouponCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.slab_discount_scheme_item_layout, parent, false));
        return new SellerDiscountViewHolder(bind.rootView);
    }

    public final class SellerDiscountViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;
        /**
         * Bound once per holder, so every bind reuses the same view references.
         */
        @NotNull
        public final CouponCardBinding binding;

        public SellerDiscountViewHolder(@NotNull View itemView) {
            super(itemView);
            CouponCardBinding bind = CouponCardBinding.bind(itemView);
            this.binding = bind;
        }

        /**
         * For type "FLAT" as checked through f.g, the FLAT discount text and the slab value go to
         * android.support.v4.media.a.c, whose result is returned; for any other type the integer
         * value is followed by the PERCENTAGE discount text.
         */
        public final String formatSlab(DiscountSlab discountSlab) {
            Object obj;
            String append;
            if (f.g(discountSlab != null ? discountSlab.getDiscountType() : null, "FLAT")) {
                append = android.support.v4.media.a.c(DiscountType.FLAT.getDiscountValue(), discountSlab.getDiscountValue());
            } else {
                if (discountSlab != null) {
                    obj = Integer.valueOf(discountSlab.getDiscountValue());
                } else {
                    obj = null;
                }
                append = obj + DiscountType.PERCENTAGE.getDiscountValue();
            }
            return append;
        }

        /**
         * Shows the consent line for INITIATED, ACCEPTED, DECLINED and EXTENSION_ACCEPTED, each
         * with its SellerDiscountConsent label and its own colour; any other value falls through
         * to hide the line.
         */
        public final void bindConsent(String str) {
            MaterialTextView materialTextView = this.binding.txtTitleBelowStatus;
            switch (str) {
                case "INITIATED":
                    materialTextView.setVisibility(0);
                    materialTextView.setText(SellerDiscountConsent.INITIATED.getConsentValue());
                    materialTextView.setTextColor(materialTextView.getResources().getColor(R.color.purple, this.binding.txtTitle.getContext().getTheme()));
                    // Each matched case returns, so the hide call after the switch runs only for
                    // unmatched values.
                    return;
                case "ACCEPTED":
                    materialTextView.setVisibility(0);
                    materialTextView.setText(SellerDiscountConsent.ACCEPTED.getConsentValue());
                    materialTextView.setTextColor(materialTextView.getResources().getColor(R.color.purple, this.binding.txtTitle.getContext().getTheme()));
                    return;
                case "DECLINED":
                    materialTextView.setVisibility(0);
                    materialTextView.setText(SellerDiscountConsent.DECLINED.getConsentValue());
                    materialTextView.setTextColor(materialTextView.getResources().getColor(R.color.red_DD2216, this.binding.txtTitle.getContext().getTheme()));
                    return;
                case "EXTENSION_ACCEPTED":
                    materialTextView.setVisibility(0);
                    materialTextView.setText(SellerDiscountConsent.EXTENSION_ACCEPTED.getConsentValue());
                    materialTextView.setTextColor(materialTextView.getResources().getColor(R.color.green_27AE60, this.binding.txtTitle.getContext().getTheme()));
                    return;
                default:
                    break;
            }
            ViewUtils2.hide(materialTextView);
        }
    }
}
