/*
 * Renders a paged list of seller orders as cards, and one bucket name (sourceName) decides which
 * parts of each card are filled, hidden or dimmed. The adapter keeps display flags that are fixed
 * at construction. For each non-null page item it passes those flags to OrderViewHolder.bindOrder,
 * which re-binds the view binding from itemView on every call. bindOrder first fills the fields
 * that every bucket shares, then switches on the bucket name and calls bindInvoiceInfo,
 * bindTripInfo, bindPaymentInfo (which calls bindPaymentStatus) and bindSubtitle for the buckets
 * that use them. Click listeners are attached at the end of each bind, so they always point at the
 * item just bound, and ItemDiffCallback matches old and new pages by order id.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.CourierInfoBinding;
import com.obvevel.commerce.databinding.ItemOrderBinding;
import com.obvevel.commerce.databinding.ProductDetailBinding3;
import com.obvevel.commerce.databinding.TripCardBinding;
import com.obvevel.commerce.ui.bottomsheet.OnClickDispatcher;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketItem;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.DeliveryAddress;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.OrderSettlementDetails;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.TripDetail;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.DateUtils2;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.SpannableUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderBucketAdapter extends PagingDataAdapter<BucketOrderListData, RecyclerView.ViewHolder> {
    /**
     * A single callback instance is shared by every adapter. It holds no state, and the
     * constructor passes it to PagingDataAdapter before any field is set.
     */
    @NotNull
    public static final ItemDiffCallback itemDiffCallback = new ItemDiffCallback();
    public final boolean blueCheckbox;
    public final boolean checkboxVisible;
    /**
     * courierVisible is the only flag that is not final. onBindViewHolder reads it on each bind,
     * so a new value reaches only the rows bound after the change.
     */
    public boolean courierVisible;
    public final boolean greenCheckbox;
    public final boolean hideBadge;
    @Nullable
    public final OrderActionListener listener;
    @NotNull
    public final String sourceName;
    public final boolean showCourier;

    /**
     * Worked example: defaultsMask 0x21 has bits 1 and 0x20 set, so listener becomes null and
     * sourceName becomes "" whatever was passed. The other six flags keep their arguments. Mask 0
     * keeps every argument as given.
     */
    public OrderBucketAdapter(OrderActionListener listener, boolean checkboxVisible, boolean greenCheckbox,
            boolean hideBadge, boolean blueCheckbox, String sourceName, boolean showCourier, boolean courierVisible,
            int defaultsMask) {
        // The diff callback has to reach PagingDataAdapter before any field assignment, because
        // super must be the first statement.
        super(itemDiffCallback);
        // Each set bit of defaultsMask replaces the matching argument with its default value
        this.listener = (defaultsMask & 1) != 0 ? null : listener;
        this.checkboxVisible = (defaultsMask & 2) != 0 ? false : checkboxVisible;
        this.greenCheckbox = (defaultsMask & 4) != 0 ? false : greenCheckbox;
        this.hideBadge = (defaultsMask & 8) != 0 ? false : hideBadge;
        this.blueCheckbox = (defaultsMask & 0x10) != 0 ? false : blueCheckbox;
        this.sourceName = (defaultsMask & 0x20) != 0 ? "" : sourceName;
        this.showCourier = (defaultsMask & 0x40) != 0 ? false : showCourier;
        this.courierVisible = (defaultsMask & 0x80) != 0 ? false : courierVisible;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only ever returns OrderViewHolder and
        // the adapter has a single view type.
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        BucketOrderListData item = getItem(position);
        // getItem returns null for a position whose page is not loaded yet. Such a row is left as
        // it was until the real item arrives and is bound again.
        if (item != null) {
            OrderActionListener listener = this.listener;
            if (listener != null) {
                orderViewHolder.listener = listener;
            }
            // Every display flag is passed on each bind instead of being stored in the holder, so
            // a recycled holder always works from the adapter's current values.
            orderViewHolder.bindOrder(item, checkboxVisible, greenCheckbox, hideBadge, blueCheckbox, sourceName,
                    showCourier, courierVisible);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the layout params of the inflated root are resolved against it.
        ItemOrderBinding binding = ItemOrderBinding.bind(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.buckets_orderlist_adapter_view, viewGroup, false));
        return new OrderViewHolder(binding.rootView);
    }

    /**
     * This is a raw ItemCallback, so both methods receive Object and cast to BucketOrderListData.
     * Passing any other type to this adapter's PagingData would throw ClassCastException here.
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            BucketOrderListData oldOrder = (BucketOrderListData) oldItem;
            return ch.qos.logback.core.net.ssl.f.g((BucketOrderListData) newItem, oldOrder);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            BucketOrderListData oldOrder = (BucketOrderListData) oldItem;
            BucketOrderListData newOrder = (BucketOrderListData) newItem;
            return ch.qos.logback.core.net.ssl.f.g(oldOrder.getOrderId(), newOrder.getOrderId());
        }
    }

    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE;
        @Nullable
        public OrderBucketAdapter.OrderActionListener listener;

        static {
            VIEW_TYPE = 0;
        }

        public OrderViewHolder(@NotNull View view) {
            super(view);
        }

        /**
         * RTO reason text and its divider are only ever shown here, never hidden. It relies on
         * bindOrder hiding rtoReasonText before its bucket switch, so a recycled card loses a
         * previous reason when the new item has none.
         */
        public final void bindSubtitle(ItemOrderBinding binding, BucketOrderListData item) {
            ProductDetailBinding3 detail = binding.detailBinding;
            String rtoReason = item.getRtoReason();
            if (rtoReason != null) {
                detail.divider.setVisibility(View.VISIBLE);
                detail.rtoReasonText.setVisibility(View.VISIBLE);
                detail.rtoReasonText.setText(rtoReason);
            }
        }

        /**
         * Both colour arguments are resource ids that are resolved through ContextCompat.getColor.
         * Each part goes through applyColorAndStyle with style argument 0, and the second result
         * is appended to the first, so the first part's builder is returned. The callers pass a
         * label plus trailing space as first and a value as second.
         */
        public final SpannableStringBuilder buildColoredSpan(Context context, String first, String second,
                int firstColor, int secondColor) {
            return SpannableUtils.applyColorAndStyle(new SpannableString(first), ContextCompat.getColor(context, firstColor), 0)
                    .append(SpannableUtils.applyColorAndStyle(new SpannableString(second),
                    ContextCompat.getColor(context, secondColor), 0));
        }

        public final SpannableStringBuilder buildPlannedPickupText(String date, Context context) {
            // The incoming date is read as yyyy-MM-dd and written as dd MMM yyyy, with IST passed
            // as the zone argument.
            String formattedDate = DateUtils2.formatDateTime$default(date, "dd MMM yyyy", "yyyy-MM-dd", "IST", false, 48);
            String label = androidx.activity.result.c.e(context.getString(R.string.planned_pickup), " ");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(label);
            // Each span runs from the builder length before the append to the builder length after
            // it, so it covers only the text just added. For example, a 15-character label gets
            // 0–15, and an 11-character date then gets 15–26. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_600)),
                    builder.length() - label.length(), builder.length(), 33);
            builder.append(formattedDate);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_800)),
                    builder.length() - formattedDate.length(), builder.length(), 33);
            return builder;
        }

        /**
         * Dimming lays an opaque grey_900 foreground over the image and halves the view alpha.
         * bindOrder undoes both for the three product icons at the start of every bind, so only
         * cancelled buckets stay dimmed after recycling.
         */
        public final void dimImage(AppCompatImageView imageView) {
            imageView.setForeground(new ColorDrawable(ContextCompat.getColor(imageView.getContext(), R.color.grey_900)));
            imageView.setAlpha(0.5F);
        }

        /**
         * This derives the settlement banner (icon, background and message) and the subtitle badge
         * colours from the settlement status code. Codes that are not listed get no icon, no
         * background and no message, so the banner is hidden. Null details or a null code only
         * hide the banner and leave the badge untouched.
         */
        public final void bindPaymentStatus(ItemOrderBinding binding, OrderSettlementDetails settlementDetails) {
            // The tint is cleared first because only the 7000103 and failure branches set one.
            // Without this, a recycled card would keep a yellow or red tint on an icon that should
            // be plain.
            binding.detailBinding.iconFive.setImageTintList(null);
            String statusCode;
            if (settlementDetails != null && (statusCode = settlementDetails.getSettlementStatusCode()) != null) {
                // These are the grey badge colours and background that apply unless a branch
                // overrides them. For example, the 7000100/7000105 branch overrides only the icon
                // and message, so its badge stays grey_900 on grey_200.
                int textColor = R.color.grey_900;
                int badgeColor = R.color.grey_200;
                int backgroundRes = R.drawable.ic_gradient_grey;
                int iconRes;
                String message;
                switch (statusCode) {
                    case "7000100":
                    case "7000105": {
                        String date = DateUtils2.formatDateTime$default(settlementDetails.getExpectedSettlementDate(),
                                "dd MMM yyyy", "yyyy-MM-dd", null, false, 24);
                        message = binding.detailBinding.rootView.getContext()
                                .getString(R.string.settlement_expected_by, date);
                        // The message is dropped when the formatted date comes back empty, so the
                        // banner is hidden instead of showing a sentence with a blank date. Every
                        // branch below repeats this rule.
                        if (date.length() <= 0) {
                            message = null;
                        }
                        iconRes = R.drawable.bank_xx;
                        break;
                    }
                    case "7000101": {
                        // A completed settlement is the only branch with a green background, green
                        // text and a green badge.
                        backgroundRes = R.drawable.ic_gradient_green;
                        String date = DateUtils2.formatDateTime$default(settlementDetails.getSettlementDate(),
                                "dd MMM yyyy", "yyyy-MM-dd", null, false, 24);
                        message = binding.detailBinding.rootView.getContext().getString(R.string.settlement_on, date);
                        if (date.length() <= 0) {
                            message = null;
                        }
                        textColor = R.color.green_1A7440;
                        badgeColor = R.color.green_100;
                        iconRes = R.drawable.check_circle;
                        break;
                    }
                    case "7000103":
                    case "7000104": {
                        String date = DateUtils2.formatDateTime$default(settlementDetails.getModifiedDate(),
                                "dd MMM yyyy", "yyyy-MM-dd", null, false, 24);
                        // Within this pair only 7000103 gets the orange background and a yellow
                        // icon tint, while 7000104 keeps the grey background. Both then share the
                        // grey_700 text on a yellow90 badge set after the if.
                        if (ch.qos.logback.core.net.ssl.f.g(statusCode, "7000103")) {
                            backgroundRes = R.drawable.ic_gradient_orange;
                            message = binding.detailBinding.rootView.getContext().getString(R.string.chargeback_on, date);
                            if (date.length() <= 0) {
                                message = null;
                            }
                            ProductDetailBinding3 detail = binding.detailBinding;
                            detail.iconFive.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(
                                    detail.rootView.getContext(), R.color.yellow_FEB822)));
                        } else {
                            message = binding.detailBinding.rootView.getContext()
                                    .getString(R.string.partially_charge_back_on, date);
                            if (date.length() <= 0) {
                                message = null;
                            }
                        }
                        textColor = R.color.grey_700;
                        badgeColor = R.color.yellow90;
                        iconRes = R.drawable.check_circle;
                        break;
                    }
                    case "7000102":
                    case "7000108":
                    case "7000110": {
                        badgeColor = R.color.red_F7B3AF;
                        String date = DateUtils2.formatDateTime$default(settlementDetails.getModifiedDate(),
                                "dd MMM yyyy", "yyyy-MM-dd", null, false, 24);
                        // All three failure codes share the red tint, failed background, bank icon
                        // and error_red text, and differ only in their message. 7000110 takes
                        // charge_back_failed_on, 7000108 takes partially_charge_back_on, and
                        // 7000102 takes settlement_failed_on. Each is dated by getModifiedDate.
                        if (statusCode.equals("7000110")) {
                            message = binding.detailBinding.rootView.getContext()
                                    .getString(R.string.charge_back_failed_on, date);
                        } else if (statusCode.equals("7000108")) {
                            message = binding.detailBinding.rootView.getContext()
                                    .getString(R.string.partially_charge_back_on, date);
                        } else {
                            message = binding.detailBinding.rootView.getContext()
                                    .getString(R.string.settlement_failed_on, date);
                        }
                        if (date.length() <= 0) {
                            message = null;
                        }
                        ProductDetailBinding3 detail = binding.detailBinding;
                        detail.iconFive.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(
                                detail.rootView.getContext(), R.color.error_red)));
                        backgroundRes = R.drawable.ic_gradient_failed;
                        iconRes = R.drawable.bank_xx;
                        textColor = R.color.error_red;
                        break;
                    }
                    default:
                        // A zero icon resource clears the image and a zero background resource
                        // removes the banner background, so an unlisted code leaves no leftover
                        // visuals from an earlier bind.
                        iconRes = 0;
                        backgroundRes = 0;
                        message = null;
                        break;
                }
                if (message != null) {
                    binding.detailBinding.settlementLayout.setVisibility(View.VISIBLE);
                    binding.detailBinding.settlementText.setText(message);
                } else {
                    ViewUtils2.hide(binding.detailBinding.settlementLayout);
                }
                binding.detailBinding.iconFive.setImageResource(iconRes);
                binding.detailBinding.settlementLayout.setBackgroundResource(backgroundRes);
                // Whatever the branch, the subtitle badge is made visible here. That can re-show a
                // badge that bindOrder hid earlier for the checkbox or return-window buckets.
                binding.detailBinding.subtitleText.setVisibility(View.VISIBLE);
                MaterialTextView subtitleText = binding.detailBinding.subtitleText;
                subtitleText.setTextColor(subtitleText.getContext().getColor(textColor));
                Drawable background = binding.detailBinding.subtitleText.getBackground();
                // mutate gives this view its own copy of the drawable state, so changing its
                // colour does not repaint other views that share the same background. If the
                // background is null or not a GradientDrawable, the exception is logged and the
                // badge keeps its old colour.
                try {
                    ((GradientDrawable) background.mutate()).setColor(ContextCompat.getColor(
                            binding.detailBinding.subtitleText.getContext(), badgeColor));
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                }
            } else {
                ViewUtils2.hide(binding.detailBinding.settlementLayout);
            }
        }

        /**
         * Every visibility that this bind depends on is set explicitly on one path or another,
         * because the holder is recycled across items and buckets. The shared fields are bound
         * first, then the TAT countdown, then the bucket switch, and the listeners last, so a
         * bucket branch can override any shared field that it hides or re-labels.
         */
        public final void bindOrder(BucketOrderListData item, boolean checkboxVisible, boolean greenCheckbox,
                boolean hideBadge, boolean blueCheckbox, String sourceName, boolean showCourier,
                boolean courierVisible) {
            // The binding is rebuilt from itemView on every call instead of being stored in the
            // holder, so every bind works on the same views that onCreateViewHolder inflated.
            ItemOrderBinding binding = ItemOrderBinding.bind(itemView);
            ProductDetailBinding3 detail = binding.detailBinding;
            // The rebooked-shipment icons are shown only in the READY_TO_SHIP bucket. Every other
            // case hides them, so a recycled card never keeps them.
            if (java.util.Objects.equals(sourceName, "READY_TO_SHIP") && item.isShipmentRebooked()) {
                ViewUtils2.show(detail.rowSummary.iconNew);
                ViewUtils2.show(detail.rowSummary.iconInfo);
            } else {
                ViewUtils2.hide(detail.rowSummary.iconNew);
                ViewUtils2.hide(detail.rowSummary.iconInfo);
            }
            // The green drawable is applied only when greenCheckbox is set. The status badge text
            // is hidden unless hideBadge is true, so the checkbox takes its place.
            if (checkboxVisible) {
                if (greenCheckbox) {
                    detail.checkBox.setButtonDrawable(ContextCompat.getDrawable(SolvApplication.Companion.getInstance(),
                            R.drawable.checkbox_states_green));
                }
                ViewUtils2.show(detail.checkBox);
                if (!hideBadge) {
                    ViewUtils2.hide(detail.subtitleText);
                }
                detail.checkBox.setChecked(item.isChecked());
            }
            // The blue checkbox mode works without checkboxVisible. Because it runs after the
            // green block, the blue drawable wins when both flags are set. It also hides the
            // track-trip button, which the READY_TO_SHIP_INTRACITY branch later respects by not
            // re-showing it.
            if (blueCheckbox) {
                detail.checkBox.setButtonDrawable(ContextCompat.getDrawable(SolvApplication.Companion.getInstance(),
                        R.drawable.checkbox_states_blue));
                ViewUtils2.show(detail.checkBox);
                detail.checkBox.setChecked(item.isChecked());
                ViewUtils2.hide(detail.priceBlock.trackTripButton);
            }
            String carrierLogo = item.getCarrierLogo();
            if (carrierLogo != null) {
                // The carrier logo is loaded only when a URL is present. Otherwise the image view
                // keeps whatever the previous bind loaded.
                ImageLoaderUtils.loadImageWithCallback(detail.rowSummary.imageViewCarrier, carrierLogo, 0, null,
                        null, 28);
            }
            // The title row follows the JIT_DIRECT fulfillment-method check, and both outcomes are
            // set so recycling cannot carry over the other state.
            if (ch.qos.logback.core.net.ssl.f.g(item.getFulfillmentMethod(), "JIT_DIRECT")) {
                ViewUtils2.show(detail.titleText);
            } else {
                ViewUtils2.hide(detail.titleText);
            }
            // All product lists are flattened into one list in the map's iteration order. Only the
            // position in this list decides which image slot an item fills.
            ArrayList<BucketItem> bucketItems = new ArrayList<>();
            Map<String, List<BucketItem>> products = item.getProducts();
            if (products != null) {
                for (Map.Entry<String, List<BucketItem>> entry : products.entrySet()) {
                    bucketItems.addAll(entry.getValue());
                }
            }
            // Up to three product images are shown; the fourth one is dimmed and shows the remaining count
            for (AppCompatImageView icon : new AppCompatImageView[] {detail.iconOne, detail.iconTwo, detail.iconThree}) {
                // The reset comes before the loop so that the fourth-item dimming and the
                // cancelled-bucket dimming further down are applied fresh for each item.
                icon.setForeground(null);
                icon.setAlpha(1.0F);
            }
            int index = 0;
            for (BucketItem bucketItem : bucketItems) {
                int nextIndex = index + 1;
                // Trace with five products: index 0 loads iconOne and hides cards two and three,
                // index 1 shows cardTwo, index 2 shows cardThree, and index 3 dims iconThree and
                // sets moreItemsText using 5 − 3 = 2. Index 4 matches no branch. With a single
                // product, cardTwo and cardThree stay hidden.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                dimImage(detail.iconThree);
                                detail.moreItemsText.setText(detail.iconThree.getContext().getResources()
                                        .getString(R.string.plus_number, Integer.valueOf(bucketItems.size() - 3)));
                            }
                        } else {
                            ViewUtils2.show(detail.cardThree);
                            ImageLoaderUtils.loadImageWithCallback(detail.iconThree, bucketItem.getImageUrl(), 0,
                                    null, null, 28);
                        }
                    } else {
                        ViewUtils2.show(detail.cardTwo);
                        ViewUtils2.hide(detail.cardThree);
                        ImageLoaderUtils.loadImageWithCallback(detail.iconTwo, bucketItem.getImageUrl(), 0, null,
                                null, 28);
                    }
                } else {
                    ViewUtils2.show(detail.cardOne);
                    ViewUtils2.hide(detail.cardTwo);
                    ViewUtils2.hide(detail.cardThree);
                    ImageLoaderUtils.loadImageWithCallback(detail.iconOne, bucketItem.getImageUrl(), 0, null,
                            null, 28);
                }
                index = nextIndex;
            }
            String orderId = item.getOrderId();
            if (orderId != null) {
                MaterialTextView orderIdText = detail.orderIdText;
                // The raw id goes through formatOrderIdLabel with an empty second argument before
                // it is placed in the formatted_order_id string.
                orderIdText.setText(orderIdText.getContext().getString(R.string.formatted_order_id,
                        OrderUtils.INSTANCE.formatOrderIdLabel(orderId, "")));
            }
            String orderDate = item.getOrderDate();
            if (orderDate != null) {
                // The order date is read as an ISO timestamp with milliseconds and shown as time
                // then date, with IST passed as the zone argument.
                detail.orderDateText.setText(DateUtils2.formatDateTime$default(orderDate, "HH:mm, dd MMM yy",
                        "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", false, 48));
            }
            DeliveryAddress deliveryAddress = item.getDeliveryAddress();
            // Buyer name and address are written only when a delivery address exists, even though
            // the buyer name is a field of the item itself.
            if (deliveryAddress != null) {
                detail.buyerNameText.setText(item.getBuyerName());
                detail.addressText.setText(deliveryAddress.getFullAddress());
            }
            String orderStatus = item.getOrderStatus();
            // A null or blank status hides the badge. Otherwise the text is trimmed first, and a
            // status that is empty after trimming is set as null text.
            if (orderStatus == null || kotlin.text.StringsKt.isBlank(orderStatus)) {
                ViewUtils2.hide(detail.subtitleText);
            } else {
                TextView subtitleText = detail.subtitleText;
                String trimmedStatus = kotlin.text.StringsKt.trim(item.getOrderStatus()).toString();
                subtitleText.setText(trimmedStatus.length() > 0 ? trimmedStatus : null);
            }
            String severity = item.getSellerColorText();
            // A null severity is replaced by "" because switching on a null String throws
            // NullPointerException. The empty string then falls to the default grey_800 colour.
            if (severity == null) {
                severity = "";
            }
            int statusTextColor;
            // Two spellings map to each colour: Warning and warn give red100 text, Failure and
            // critical give white100, and anything else gives grey_800. The badge fill comes
            // separately from getStatus_color for the same severity value.
            switch (severity) {
                case "Warning":
                    statusTextColor = R.color.red100;
                    break;
                case "warn":
                    statusTextColor = R.color.red100;
                    break;
                case "Failure":
                    statusTextColor = R.color.white100;
                    break;
                case "critical":
                    statusTextColor = R.color.white100;
                    break;
                default:
                    statusTextColor = R.color.grey_800;
                    break;
            }
            MaterialTextView subtitleText = detail.subtitleText;
            subtitleText.setTextColor(subtitleText.getContext().getColor(statusTextColor));
            Drawable background = detail.subtitleText.getBackground();
            // As with the payment badge, mutate keeps the colour change local to this view, and a
            // missing or non-gradient background is only printed.
            try {
                ((GradientDrawable) background.mutate()).setColor(ContextCompat.getColor(detail.subtitleText.getContext(),
                        OrderUtils.INSTANCE.getStatus_color(severity)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Number orderValue = item.getOrderValue();
            if (orderValue != null) {
                double value = orderValue.doubleValue();
                MaterialTextView orderValueText = detail.orderValueText;
                // The order value is rounded to a whole number by roundToInt before comma
                // formatting, so fractional amounts are never shown.
                orderValueText.setText(orderValueText.getContext().getString(R.string.price_with_rupee_symbol,
                        CommerceUtils.INSTANCE.formatIntWithCommas(com.payu.custombrowser.util.NumberUtils.roundToInt(value))));
            }
            String invoiceNumber = item.getInvoiceNumber();
            if (invoiceNumber != null) {
                Context context = detail.getRoot().getContext();
                // The label is resolved in the user's preferred language
                Context appContext = SolvApplication.appContext;
                Context localizedContext;
                if (appContext != null) {
                    Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
                    // The application's configuration is copied before the locale is changed, so
                    // the locale applies only to the derived context and not to the app's own
                    // resources.
                    Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
                    configuration.setLocale(locale);
                    localizedContext = appContext.createConfigurationContext(configuration);
                } else {
                    localizedContext = null;
                }
                Resources resources;
                String invoiceLabel;
                // Without an application context or its resources, the invoice label falls back to
                // "", and the line starts with just the space and the invoice number.
                if (localizedContext != null && (resources = localizedContext.getResources()) != null) {
                    invoiceLabel = resources.getString(R.string.invoice_number_string);
                } else {
                    invoiceLabel = null;
                }
                SpannableStringBuilder invoiceSpan = buildColoredSpan(context,
                        androidx.activity.result.c.e(invoiceLabel == null ? "" : invoiceLabel, " "), invoiceNumber,
                        R.color.blue500, R.color.grey_900);
                String awb = item.getAwb();
                CharSequence awbSpan;
                if (awb != null) {
                    awbSpan = buildColoredSpan(detail.getRoot().getContext(),
                            androidx.activity.result.c.e(detail.getRoot().getResources().getString(R.string.awb_number),
                            " "), awb, R.color.blue500, R.color.grey_900);
                } else {
                    awbSpan = null;
                }
                ViewUtils2.show(detail.invoiceText);
                // The AWB part and its " | " separator are appended only when the AWB span is
                // non-empty. Because append mutates invoiceSpan in place, the same builder carries
                // both parts.
                detail.invoiceText.setText(awbSpan != null && awbSpan.length() != 0
                        ? invoiceSpan.append(new SpannableString(" | ")).append(awbSpan) : invoiceSpan);
            } else {
                ViewUtils2.hide(detail.invoiceText);
            }
            Boolean tatApplicable = item.getTatApplicable();
            // A null TAT flag skips this whole block and leaves statusInfoText as the previous
            // bind left it. A false flag, or a status code outside Z0155, Z0090 and TZ0110, hides
            // it.
            if (tatApplicable != null) {
                if (tatApplicable && (ch.qos.logback.core.net.ssl.f.g(item.getOmsStatusCode(), "Z0155")
                        || ch.qos.logback.core.net.ssl.f.g(item.getOmsStatusCode(), "Z0090")
                        || ch.qos.logback.core.net.ssl.f.g(item.getOmsStatusCode(), "TZ0110"))) {
                    // Only the pick and pack buckets get a countdown. Any other bucket name
                    // reaching this switch shows nothing and leaves the text's visibility
                    // unchanged.
                    switch (sourceName) {
                        case "READY_TO_PICK":
                        case "READY_TO_PICK_INTRACITY": {
                            ViewUtils2.show(detail.statusInfoText);
                            String handlingTat = item.getHandlingTAT();
                            // The grace remainder starts at −1 so that a parse failure, which the
                            // empty catch swallows, keeps it non-positive and the grace message
                            // stays hidden.
                            long graceRemaining = -1L;
                            long handlingRemaining;
                            if (handlingTat != null) {
                                try {
                                    // A fresh formatter is built per call because SimpleDateFormat
                                    // is not thread-safe. Locale.ROOT keeps digit parsing
                                    // independent of the device language.
                                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT);
                                    format.setTimeZone(TimeZone.getTimeZone("IST"));
                                    Date tatDate = format.parse(handlingTat);
                                    // The current instant is formatted and parsed back through the
                                    // same formatter. At millisecond precision it comes back
                                    // unchanged, so the difference is the time left before the
                                    // deadline, which is read as IST wall time.
                                    Date now = format.parse(format.format(Calendar.getInstance().getTime()));
                                    if (now != null && tatDate != null) {
                                        handlingRemaining = tatDate.getTime() - now.getTime();
                                    } else {
                                        handlingRemaining = -1L;
                                    }
                                } catch (Exception e) {
                                    handlingRemaining = -1L;
                                }
                            } else {
                                // A missing handling TAT gives 0 rather than −1. The check below
                                // also tests for null, so either value means no handling
                                // countdown.
                                handlingRemaining = 0L;
                            }
                            String graceTat = item.getGraceTAT();
                            if (graceTat != null) {
                                try {
                                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT);
                                    format.setTimeZone(TimeZone.getTimeZone("IST"));
                                    Date tatDate = format.parse(graceTat);
                                    Date now = format.parse(format.format(Calendar.getInstance().getTime()));
                                    if (now != null && tatDate != null) {
                                        long tatTime = tatDate.getTime();
                                        graceRemaining = now.getTime();
                                        graceRemaining = tatTime - graceRemaining;
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                graceRemaining = 0L;
                            }
                            // Handling time takes priority over grace time. For example, a
                            // handling TAT 30 minutes ahead gives 1,800,000 ms and a grey
                            // countdown. A passed handling TAT with a grace TAT 10 minutes ahead
                            // gives 600,000 ms and a red countdown. Both passed hides the text.
                            if (item.getHandlingTAT() != null && handlingRemaining > 0L) {
                                MaterialTextView statusInfoText = detail.statusInfoText;
                                android.support.v4.media.c.h(statusInfoText.getContext()
                                        .getString(R.string.autoCancel_msg).toUpperCase(Locale.ROOT), " ",
                                        DateUtils2.INSTANCE.formatRemainingTime(item.getHandlingTAT(),
                                        "yyyy-MM-dd'T'HH:mm:ss.SSS"), statusInfoText);
                                android.support.v4.media.a.i(detail.statusInfoText, R.color.quantum_grey500);
                            } else if (item.getGraceTAT() != null && graceRemaining > 0L) {
                                MaterialTextView statusInfoText = detail.statusInfoText;
                                android.support.v4.media.c.h(statusInfoText.getContext()
                                        .getString(R.string.autoCancel_msg).toUpperCase(Locale.ROOT), " ",
                                        DateUtils2.INSTANCE.formatRemainingTime(item.getGraceTAT(),
                                        "yyyy-MM-dd'T'HH:mm:ss.SSS"), statusInfoText);
                                android.support.v4.media.a.i(detail.statusInfoText, R.color.red);
                            } else {
                                ViewUtils2.hide(detail.statusInfoText);
                            }
                            break;
                        }
                        // For the pack bucket the RTS TAT is not compared with the current time.
                        // Any non-null value shows a red countdown produced by
                        // formatRemainingTime.
                        case "READY_TO_PACK": {
                            ViewUtils2.show(detail.statusInfoText);
                            String rtsHandlingTat = item.getRtsHandlingTAT();
                            if (rtsHandlingTat != null) {
                                MaterialTextView statusInfoText = detail.statusInfoText;
                                android.support.v4.media.c.h(statusInfoText.getContext()
                                        .getString(R.string.autoCancel_msg).toUpperCase(Locale.ROOT), " ",
                                        DateUtils2.INSTANCE.formatRemainingTime(rtsHandlingTat,
                                        "yyyy-MM-dd'T'HH:mm:ss.SSS"), statusInfoText);
                                android.support.v4.media.a.i(detail.statusInfoText, R.color.red);
                            } else {
                                ViewUtils2.hide(detail.statusInfoText);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    ViewUtils2.hide(detail.statusInfoText);
                }
            }
            // RTO reason is hidden for every bucket before the switch. Only the two
            // rejected-by-buyer branches can show it again, through bindSubtitle.
            ViewUtils2.hide(detail.rtoReasonText);
            // Each case only adjusts the views its bucket uses. The shared section above has
            // already filled the images, id, date, address, badge, value and invoice line, which a
            // case may hide or overwrite.
            switch (sourceName) {
                case "REJECTED_BY_BUYER_INTRACITY": {
                    ViewUtils2.hide(detail.remarksText);
                    ViewUtils2.hide(detail.invoiceText);
                    // bindInvoiceInfo writes the invoice into infoText after invoiceText is
                    // hidden, so the invoice moves from the shared line into the detail row for
                    // this bucket.
                    bindInvoiceInfo(binding, item);
                    bindTripInfo(binding, item, sourceName);
                    String rejectedDate = item.getRtoInitiatedOn();
                    if (rejectedDate != null) {
                        ViewUtils2.show(detail.labelText);
                        detail.labelText.setText(DateUtils2.formatDateTime$default(rejectedDate, "dd MMM yyyy",
                                "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", false, 48));
                    }
                    // This courier block repeats in several buckets. When courier is disabled,
                    // nothing about payment is bound. When enabled, courierVisible false hides the
                    // divider, trip block and courier row, and true only shows the divider. The
                    // settlement binding runs in both enabled cases.
                    if (Pref.INSTANCE.isCourierEnabled()) {
                        if (!courierVisible) {
                            ViewUtils2.hide(detail.divider);
                            ViewUtils2.hide(detail.priceBlock.getRoot());
                            ViewUtils2.hide(detail.rowSummary.getRoot());
                        } else {
                            ViewUtils2.show(detail.divider);
                        }
                        bindPaymentInfo(binding, item.getOrderSettlementDetails(), sourceName);
                    }
                    bindSubtitle(binding, item);
                    break;
                }
                // The three archived buckets hide the courier row, divider, remarks and invoice
                // line, and put a single upper-cased date line into statusInfoText. Only the
                // cancelled one recolours it with badge_color.
                case "ARCHIVED_CANCELLED": {
                    ViewUtils2.hide(detail.rowSummary.getRoot());
                    ViewUtils2.hide(detail.divider);
                    ViewUtils2.hide(detail.remarksText);
                    ViewUtils2.hide(detail.invoiceText);
                    if (item.getCancelledOn() != null) {
                        ViewUtils2.show(detail.statusInfoText);
                        String cancelledDate = DateUtils2.formatDateTime$default(item.getCancelledOn(), "dd MMM yyyy",
                                "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", false, 48);
                        detail.statusInfoText.setText(detail.cancelledOnText.getContext()
                                .getString(R.string.cancelled_on, cancelledDate).toUpperCase(Locale.ROOT));
                        android.support.v4.media.a.i(detail.statusInfoText, R.color.badge_color);
                    }
                    break;
                }
                case "ARCHIVED_RETURN": {
                    ViewUtils2.hide(detail.rowSummary.getRoot());
                    ViewUtils2.hide(detail.divider);
                    ViewUtils2.hide(detail.remarksText);
                    ViewUtils2.hide(detail.invoiceText);
                    // Without a return-delivered date, statusInfoText keeps whatever visibility
                    // and text it had before this bind.
                    if (item.getReturnDeliveredDate() != null) {
                        ViewUtils2.show(detail.statusInfoText);
                        String returnedDate = DateUtils2.formatDateTime$default(item.getReturnDeliveredDate(),
                                "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", false, 48);
                        detail.statusInfoText.setText(detail.cancelledOnText.getContext()
                                .getString(R.string.returned_on_with_date, returnedDate).toUpperCase(Locale.ROOT));
                    }
                    break;
                }
                case "ARCHIVED_DELIVERED": {
                    ViewUtils2.hide(detail.rowSummary.getRoot());
                    ViewUtils2.hide(detail.divider);
                    ViewUtils2.hide(detail.remarksText);
                    ViewUtils2.hide(detail.invoiceText);
                    if (item.getOrderDeliveredDate() != null) {
                        ViewUtils2.show(detail.statusInfoText);
                        TextView statusInfoText = detail.statusInfoText;
                        Context context = detail.cancelledOnText.getContext();
                        String deliveredDate = item.getOrderDeliveredDate();
                        String formattedDate;
                        try {
                            Locale locale;
                            // The delivered date is parsed directly with a yyyy-MM-dd pattern in
                            // Locale.US. DateFormat.parse(String) stops after the pattern, so a
                            // value with a trailing time part still parses. A ParseException
                            // leaves the date blank in the message.
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", locale = Locale.US);
                            formattedDate = new SimpleDateFormat("dd MMM yyyy", locale).format(format.parse(deliveredDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                            formattedDate = "";
                        }
                        statusInfoText.setText(context.getString(R.string.delivered_on_with_date, formattedDate)
                                .toUpperCase(Locale.ROOT));
                    }
                    break;
                }
                // The intracity ship bucket shows the invoice date as a grey label. Trip details
                // appear only when showCourier is false, and with showCourier true the divider is
                // hidden and nothing else in the trip block is touched.
                case "READY_TO_SHIP_INTRACITY": {
                    ViewUtils2.hide(detail.remarksText);
                    ViewUtils2.hide(detail.invoiceText);
                    bindInvoiceInfo(binding, item);
                    String readyToShipDate = item.getInvoiceDate();
                    if (readyToShipDate != null) {
                        ViewUtils2.show(detail.labelText);
                        detail.labelText.setText(DateUtils2.formatDateTime$default(readyToShipDate, "HH:mm, dd MMM yy",
                                "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", false, 48));
                        detail.labelText.setTextColor(ContextCompat.getColor(detail.getRoot().getContext(),
                                R.color.grey_700));
                    }
                    if (!showCourier) {
                        ViewUtils2.show(detail.priceBlock.getRoot());
                        TripDetail tripDetail = item.getTripDetail();
                        if (tripDetail != null) {
                            ViewUtils2.show(detail.priceBlock.tripInfoLayout);
                            // The track-trip button stays hidden in blue checkbox mode, matching
                            // the hide done earlier in the blueCheckbox block.
                            if (!blueCheckbox) {
                                ViewUtils2.show(detail.priceBlock.trackTripButton);
                            }
                            ViewUtils2.hide(detail.priceBlock.pickupStatusText);
                            String plannedPickupDate = item.getPlannedPickupDate();
                            if (plannedPickupDate != null) {
                                ViewUtils2.show(detail.priceBlock.plannedPickupText);
                                TripCardBinding priceBlock = detail.priceBlock;
                                priceBlock.plannedPickupText.setText(buildPlannedPickupText(plannedPickupDate,
                                        priceBlock.getRoot().getContext()));
                            }
                            String tripId = tripDetail.getTripId();
                            if (tripId != null) {
                                // The divider appears only with a trip id, so a trip without an id
                                // shows its block without a separator.
                                ViewUtils2.show(detail.divider);
                                MaterialTextView tripIdText = detail.priceBlock.tripId;
                                tripIdText.setText(tripIdText.getContext().getString(R.string.trip_id,
                                        tripId.toUpperCase(Locale.ROOT)));
                            }
                            detail.priceBlock.trackTripButton.setOnClickListener(
                                    new com.payu.ui.model.adapters.e(this, item, 21));
                        } else {
                            // Without a trip, the trip layout, track button and planned-pickup row
                            // are swapped for the single pickup status line. It shows the planned
                            // date, or the unplanned text in orange_700 when no date exists.
                            ViewUtils2.hide(detail.priceBlock.tripInfoLayout);
                            ViewUtils2.hide(detail.priceBlock.trackTripButton);
                            ViewUtils2.hide(detail.priceBlock.plannedPickupText);
                            ViewUtils2.show(detail.priceBlock.pickupStatusText);
                            String plannedPickupDate = item.getPlannedPickupDate();
                            if (plannedPickupDate != null) {
                                TripCardBinding priceBlock = detail.priceBlock;
                                priceBlock.pickupStatusText.setText(buildPlannedPickupText(plannedPickupDate,
                                        priceBlock.getRoot().getContext()));
                            } else {
                                SpannableStringBuilder unplannedSpan = buildColoredSpan(detail.getRoot().getContext(),
                                        androidx.activity.result.c.e(detail.getRoot().getContext()
                                        .getString(R.string.planned_pickup), " "),
                                        detail.getRoot().getContext().getString(R.string.unplanned),
                                        R.color.grey_600, R.color.orange_700);
                                detail.priceBlock.pickupStatusText.setText(unplannedSpan);
                            }
                        }
                    } else {
                        ViewUtils2.hide(detail.divider);
                    }
                    break;
                }
                // The non-intracity rejected bucket skips invoice and trip info and applies only
                // the courier block and the RTO reason.
                case "REJECTED_BY_BUYER": {
                    if (Pref.INSTANCE.isCourierEnabled()) {
                        if (!courierVisible) {
                            ViewUtils2.hide(detail.divider);
                            ViewUtils2.hide(detail.priceBlock.getRoot());
                            ViewUtils2.hide(detail.rowSummary.getRoot());
                        } else {
                            ViewUtils2.show(detail.divider);
                        }
                        bindPaymentInfo(binding, item.getOrderSettlementDetails(), sourceName);
                    }
                    bindSubtitle(binding, item);
                    break;
                }
                case "READY_TO_PICK_INTRACITY": {
                    ViewUtils2.hide(detail.divider);
                    ViewUtils2.hide(detail.remarksText);
                    ViewUtils2.hide(detail.invoiceText);
                    // The invoice is written directly into invoiceText here, without calling
                    // bindInvoiceInfo. Quantity, weight and infoText are therefore left as the
                    // previous bind set them.
                    String intracityInvoiceNumber = item.getInvoiceNumber();
                    if (intracityInvoiceNumber != null) {
                        SpannableStringBuilder invoiceSpan = buildColoredSpan(detail.getRoot().getContext(),
                                androidx.activity.result.c.e(detail.getRoot().getResources()
                                .getString(R.string.invoice_number_string), " "), intracityInvoiceNumber,
                                R.color.blue500, R.color.grey_900);
                        ViewUtils2.show(detail.invoiceText);
                        detail.invoiceText.setText(invoiceSpan);
                    }
                    String plannedPickupDate = item.getPlannedPickupDate();
                    if (plannedPickupDate != null) {
                        ViewUtils2.show(detail.labelText);
                        MaterialTextView labelText = detail.labelText;
                        labelText.setText(buildPlannedPickupText(plannedPickupDate, labelText.getContext()));
                    }
                    break;
                }
                case "SHIPPED_INTRACITY": {
                    ViewUtils2.hide(detail.rowSummary.getRoot());
                    ViewUtils2.hide(detail.remarksText);
                    ViewUtils2.hide(detail.invoiceText);
                    bindInvoiceInfo(binding, item);
                    bindTripInfo(binding, item, sourceName);
                    String pickedUpDate = item.getPickedUpDate();
                    if (pickedUpDate != null) {
                        ViewUtils2.show(detail.labelText);
                        // The picked-up date is parsed with a date-only pattern, unlike the ISO
                        // timestamps used for most other dates in this method.
                        detail.labelText.setText(DateUtils2.formatDateTime$default(pickedUpDate, "dd MMM yyyy",
                                "yyyy-MM-dd", "IST", false, 48));
                    }
                    break;
                }
                case "CLOSED_INTRACITY":
                case "UNDER_RETURN_WINDOW_INTRACITY": {
                    ViewUtils2.hide(detail.invoiceText);
                    ViewUtils2.hide(detail.rowSummary.getRoot());
                    ViewUtils2.hide(detail.remarksText);
                    bindInvoiceInfo(binding, item);
                    bindTripInfo(binding, item, sourceName);
                    // Only the return-window variant hides the status badge and shows the return
                    // TAT badge. For example, a returnTat of 3.7 goes through intValue to give the
                    // text 3d. A null returnTat hides the badge.
                    if (ch.qos.logback.core.net.ssl.f.g(sourceName, "UNDER_RETURN_WINDOW_INTRACITY")) {
                        ViewUtils2.hide(detail.subtitleText);
                        Number returnTat = item.getReturnTAT();
                        if (returnTat != null) {
                            int days = returnTat.intValue();
                            ViewUtils2.show(detail.returnTatBadge);
                            detail.returnTatBadge.setText(days + "d");
                            MaterialTextView returnTatBadge = detail.returnTatBadge;
                            returnTatBadge.setTextColor(returnTatBadge.getContext().getColor(R.color.white100));
                            Drawable timerIcon = ContextCompat.getDrawable(detail.returnTatBadge.getContext(),
                                    R.drawable.ic_badge_timer);
                            detail.returnTatBadge.setCompoundDrawablesWithIntrinsicBounds(timerIcon, null, null, null);
                            Drawable badgeBackground = detail.returnTatBadge.getBackground();
                            try {
                                ((GradientDrawable) badgeBackground).setColor(ContextCompat.getColor(
                                        detail.returnTatBadge.getContext(), R.color.color_FF7711));
                            } catch (Exception e) {
                                timber.log.Timber.e(e);
                            }
                        } else {
                            ViewUtils2.hide(detail.returnTatBadge);
                        }
                    }
                    // Unlike the other courier blocks, this one does not hide the courier row,
                    // which this case has already hidden above.
                    if (Pref.INSTANCE.isCourierEnabled()) {
                        if (!courierVisible) {
                            ViewUtils2.hide(detail.divider);
                            ViewUtils2.hide(detail.priceBlock.getRoot());
                        } else {
                            ViewUtils2.show(detail.divider);
                        }
                        bindPaymentInfo(binding, item.getOrderSettlementDetails(), sourceName);
                    }
                    String deliveredDate = item.getOrderDeliveredDate();
                    if (deliveredDate != null) {
                        ViewUtils2.show(detail.labelText);
                        detail.labelText.setText(DateUtils2.formatDateTime$default(deliveredDate, "dd MMM yyyy",
                                "yyyy-MM-dd", "IST", false, 48));
                    }
                    break;
                }
                case "RETURN_RECEIVED_INTRACITY":
                case "RETURN_SHIPPED_INTRACITY":
                case "RETURN_INITIATED_INTRACITY": {
                    ViewUtils2.hide(detail.priceBlock.getRoot());
                    ViewUtils2.show(detail.invoiceText);
                    // For intracity returns, invoiceText carries the bare invoice number in
                    // grey_800, without the label span used in other buckets.
                    String returnInvoiceNumber = item.getInvoiceNumber();
                    if (returnInvoiceNumber != null) {
                        detail.invoiceText.setText(returnInvoiceNumber);
                        MaterialTextView invoiceText = detail.invoiceText;
                        invoiceText.setTextColor(invoiceText.getContext().getColor(R.color.grey_800));
                    }
                    ViewUtils2.show(detail.iconFour);
                    String reason = item.getReturnReason();
                    // The return reason and the return-initiated date share linearLayout, which is
                    // shown by either. The date is placed in quantityText rather than a date
                    // field.
                    if (reason != null) {
                        ViewUtils2.show(detail.linearLayout);
                        ViewUtils2.show(detail.infoText);
                        MaterialTextView infoText = detail.infoText;
                        infoText.setText(infoText.getContext().getString(R.string.reason, reason));
                    }
                    String buyerName = item.getBuyerName();
                    if (buyerName != null) {
                        detail.buyerNameText.setText(buyerName);
                    }
                    ViewUtils2.hide(detail.addressText);
                    String returnDate = item.getReturnInitiatedDate();
                    if (returnDate != null) {
                        ViewUtils2.show(detail.linearLayout);
                        ViewUtils2.show(detail.quantityText);
                        detail.quantityText.setText(DateUtils2.formatDateTime$default(returnDate, "HH:mm, dd MMM yy",
                                "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", false, 48));
                    }
                    // The nested switch re-checks the same three names as the outer labels.
                    // Initiated returns show remarks, or drop the divider when there are none.
                    // Shipped and received returns bind the trip and the courier block.
                    switch (sourceName) {
                        case "RETURN_INITIATED_INTRACITY":
                            ViewUtils2.hide(detail.priceBlock.getRoot());
                            if (item.getReturnRemarks() != null) {
                                ViewUtils2.show(detail.remarksText);
                                MaterialTextView remarksText = detail.remarksText;
                                remarksText.setText(remarksText.getContext().getString(R.string.solv_remarks,
                                        item.getReturnRemarks()));
                            } else {
                                ViewUtils2.hide(detail.divider);
                            }
                            break;
                        case "RETURN_SHIPPED_INTRACITY":
                        case "RETURN_RECEIVED_INTRACITY":
                            bindTripInfo(binding, item, sourceName);
                            if (Pref.INSTANCE.isCourierEnabled()) {
                                if (!courierVisible) {
                                    ViewUtils2.hide(detail.divider);
                                    ViewUtils2.hide(detail.priceBlock.getRoot());
                                    ViewUtils2.hide(detail.rowSummary.getRoot());
                                } else {
                                    ViewUtils2.show(detail.divider);
                                }
                                bindPaymentInfo(binding, item.getOrderSettlementDetails(), sourceName);
                            }
                            break;
                        default:
                            ViewUtils2.hide(detail.priceBlock.getRoot());
                            ViewUtils2.hide(detail.divider);
                            ViewUtils2.hide(detail.remarksText);
                            break;
                    }
                    break;
                }
                case "UNDER_RETURN_WINDOW":
                case "CLOSED": {
                    ViewUtils2.show(detail.rowSummary.getRoot());
                    // The carrier name is set to "" when it is missing, so a recycled card never
                    // shows another order's courier.
                    TextView courierName = detail.rowSummary.textCourierName;
                    String carrierName = item.getCarrierName();
                    courierName.setText(carrierName != null ? carrierName : "");
                    if (ch.qos.logback.core.net.ssl.f.g(sourceName, "UNDER_RETURN_WINDOW")) {
                        ViewUtils2.hide(detail.subtitleText);
                        Number returnTat = item.getReturnTAT();
                        if (returnTat != null) {
                            int days = returnTat.intValue();
                            ViewUtils2.show(detail.returnTatBadge);
                            detail.returnTatBadge.setText(days + "d");
                            MaterialTextView returnTatBadge = detail.returnTatBadge;
                            returnTatBadge.setTextColor(returnTatBadge.getContext().getColor(R.color.white100));
                            Drawable timerIcon = ContextCompat.getDrawable(detail.returnTatBadge.getContext(),
                                    R.drawable.ic_badge_timer);
                            detail.returnTatBadge.setCompoundDrawablesWithIntrinsicBounds(timerIcon, null, null, null);
                            Drawable badgeBackground = detail.returnTatBadge.getBackground();
                            try {
                                ((GradientDrawable) badgeBackground).setColor(ContextCompat.getColor(
                                        detail.returnTatBadge.getContext(), R.color.color_FF7711));
                            } catch (Exception e) {
                                timber.log.Timber.e(e);
                            }
                        } else {
                            ViewUtils2.hide(detail.returnTatBadge);
                        }
                    }
                    if (Pref.INSTANCE.isCourierEnabled()) {
                        timber.log.Timber.e("isCourierVisible   " + !courierVisible);
                        if (!courierVisible) {
                            ViewUtils2.hide(detail.divider);
                            ViewUtils2.hide(detail.priceBlock.getRoot());
                            ViewUtils2.hide(detail.rowSummary.getRoot());
                        } else {
                            ViewUtils2.show(detail.divider);
                        }
                        bindPaymentInfo(binding, item.getOrderSettlementDetails(), sourceName);
                    }
                    // The track button is only ever shown here and never hidden in this bucket. It
                    // relies on its state in the layout or on the previous bind.
                    if (item.getTrackingUrl() != null) {
                        ViewUtils2.show(detail.rowSummary.buttonTrack);
                    }
                    String deliveredDate = item.getOrderDeliveredDate();
                    if (deliveredDate != null) {
                        CourierInfoBinding rowSummary = detail.rowSummary;
                        MaterialTextView subText = rowSummary.textSubText;
                        // The delivered line joins the delivered string and the day label from
                        // dayLabel with a space, through media.c.h.
                        android.support.v4.media.c.h(rowSummary.getRoot().getContext().getString(R.string.delivered),
                                " ", DateUtils2.INSTANCE.dayLabel(detail.rowSummary.getRoot().getContext(),
                                deliveredDate), subText);
                    }
                    break;
                }
                case "SHIPPED":
                case "READY_TO_SHIP":
                case "MANIFESTED": {
                    ViewUtils2.show(detail.rowSummary.getRoot());
                    TextView courierName = detail.rowSummary.textCourierName;
                    String carrierName = item.getCarrierName();
                    courierName.setText(carrierName != null ? carrierName : "");
                    String plannedPickupDate = item.getPlannedPickupDate();
                    if (plannedPickupDate != null) {
                        CourierInfoBinding rowSummary = detail.rowSummary;
                        MaterialTextView subText = rowSummary.textSubText;
                        // Shipped, ready-to-ship and manifested cards all show the courier row
                        // with the planned pickup day. The nested switch then adds the manifest id
                        // for MANIFESTED and the track button where a tracking URL exists.
                        android.support.v4.media.c.h(rowSummary.getRoot().getContext()
                                .getString(R.string.planned_pickup), " ",
                                DateUtils2.INSTANCE.dayLabel(detail.rowSummary.getRoot().getContext(), plannedPickupDate),
                                subText);
                    }
                    switch (sourceName) {
                        case "MANIFESTED": {
                            String manifestId = item.getManifestId();
                            if (manifestId != null) {
                                ViewUtils2.show(detail.manifestIdText);
                                detail.manifestIdText.setText(manifestId);
                            }
                            if (item.getTrackingUrl() != null) {
                                ViewUtils2.show(detail.rowSummary.buttonTrack);
                            }
                            break;
                        }
                        case "READY_TO_SHIP":
                        case "SHIPPED":
                            if (item.getTrackingUrl() != null) {
                                ViewUtils2.show(detail.rowSummary.buttonTrack);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case "RETURN_RECEIVED":
                case "RETURN_INITIATED":
                case "RETURN_FOR_APPROVAL":
                // In the non-intracity return buckets the text slots are reused: invoiceText holds
                // the buyer name and buyerNameText holds the return reason, while the address is
                // hidden.
                case "RETURN_SHIPPED": {
                    ViewUtils2.hide(detail.rowSummary.getRoot());
                    ViewUtils2.show(detail.invoiceText);
                    String buyerName = item.getBuyerName();
                    if (buyerName != null) {
                        detail.invoiceText.setText(buyerName);
                        MaterialTextView invoiceText = detail.invoiceText;
                        invoiceText.setTextColor(invoiceText.getContext().getColor(R.color.grey_800));
                    }
                    ViewUtils2.show(detail.iconFour);
                    String reason = item.getReturnReason();
                    if (reason != null) {
                        detail.buyerNameText.setText(reason);
                    }
                    ViewUtils2.hide(detail.addressText);
                    switch (sourceName) {
                        case "RETURN_RECEIVED":
                            if (Pref.INSTANCE.isCourierEnabled()) {
                                if (!courierVisible) {
                                    ViewUtils2.hide(detail.divider);
                                    ViewUtils2.hide(detail.priceBlock.getRoot());
                                    ViewUtils2.hide(detail.rowSummary.getRoot());
                                } else {
                                    ViewUtils2.show(detail.divider);
                                }
                                bindPaymentInfo(binding, item.getOrderSettlementDetails(), sourceName);
                            }
                            break;
                        case "RETURN_INITIATED":
                            // The courier row is hidden again here even though the outer case
                            // already hid it, so initiated returns never show it.
                            ViewUtils2.hide(detail.rowSummary.getRoot());
                            if (item.getReturnRemarks() != null) {
                                ViewUtils2.show(detail.remarksText);
                                MaterialTextView remarksText = detail.remarksText;
                                remarksText.setText(remarksText.getContext().getString(R.string.solv_remarks,
                                        item.getReturnRemarks()));
                            } else {
                                ViewUtils2.hide(detail.divider);
                            }
                            break;
                        case "RETURN_FOR_APPROVAL":
                            if (item.getReturnRemarks() != null) {
                                ViewUtils2.show(detail.remarksText);
                                MaterialTextView remarksText = detail.remarksText;
                                remarksText.setText(remarksText.getContext().getString(R.string.solv_remarks,
                                        item.getReturnRemarks()));
                            } else {
                                ViewUtils2.hide(detail.divider);
                            }
                            break;
                        case "RETURN_SHIPPED": {
                            // Only shipped returns bring back the courier row. Its subtext is the
                            // ETA string filled with the day label of the return-shipped date.
                            ViewUtils2.show(detail.rowSummary.getRoot());
                            TextView courierName = detail.rowSummary.textCourierName;
                            String carrierName = item.getCarrierName();
                            courierName.setText(carrierName != null ? carrierName : "");
                            if (item.getTrackingUrl() != null) {
                                ViewUtils2.show(detail.rowSummary.buttonTrack);
                            }
                            String returnShippedOn = item.getReturnShippedOn();
                            if (returnShippedOn != null) {
                                CourierInfoBinding rowSummary = detail.rowSummary;
                                rowSummary.textSubText.setText(rowSummary.getRoot().getContext().getString(R.string.ETA,
                                        DateUtils2.INSTANCE.dayLabel(detail.rowSummary.getRoot().getContext(),
                                        returnShippedOn)));
                            }
                            break;
                        }
                        default:
                            ViewUtils2.hide(detail.rowSummary.getRoot());
                            ViewUtils2.hide(detail.divider);
                            ViewUtils2.hide(detail.remarksText);
                            break;
                    }
                    break;
                }
                case "CANCELLED_BY_SOLV_INTRACITY":
                case "CANCELLED_BY_BUYER_INTRACITY":
                case "CANCELLED_BY_SOLV":
                case "CANCELLED_BY_SELLER_INTRACITY":
                case "CANCELLED_BY_BUYER":
                // For all six cancelled buckets the badge, invoice, divider, courier row and trip
                // block are hidden. The cancelled layout is shown with the date and reason. The
                // dimming here runs after the reset near the top, so the three product images stay
                // dimmed.
                case "CANCELLED_BY_SELLER": {
                    ViewUtils2.hide(detail.subtitleText);
                    ViewUtils2.hide(detail.invoiceText);
                    ViewUtils2.hide(detail.divider);
                    ViewUtils2.hide(detail.rowSummary.getRoot());
                    ViewUtils2.hide(detail.priceBlock.getRoot());
                    ViewUtils2.show(detail.cancelledLayout);
                    String cancelledDate = DateUtils2.formatDateTime$default(item.getCancelledOn(), "dd MMM yyyy",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", false, 48);
                    MaterialTextView cancelledOnText = detail.cancelledOnText;
                    cancelledOnText.setText(cancelledOnText.getContext().getString(R.string.cancelled_on, cancelledDate));
                    String cancelReason = item.getCancelReason();
                    if (cancelReason != null) {
                        detail.cancelReasonText.setText(cancelReason);
                    }
                    dimImage(detail.iconOne);
                    dimImage(detail.iconTwo);
                    dimImage(detail.iconThree);
                    // The three intracity cancellations swap the cancelled layout for the invoice
                    // detail row, a label with the cancelled date and a separate intracity reason
                    // text.
                    if (sourceName.equals("CANCELLED_BY_SOLV_INTRACITY")
                            || sourceName.equals("CANCELLED_BY_BUYER_INTRACITY")
                            || sourceName.equals("CANCELLED_BY_SELLER_INTRACITY")) {
                        ViewUtils2.hide(detail.cancelledLayout);
                        bindInvoiceInfo(binding, item);
                        String cancelledOn = item.getCancelledOn();
                        if (cancelledOn != null) {
                            ViewUtils2.show(detail.labelText);
                            String formattedDate = DateUtils2.formatDateTime$default(cancelledOn, "dd MMM yyyy",
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", false, 48);
                            detail.labelText.setText(detail.cancelledOnText.getContext()
                                    .getString(R.string.cancelled_on, formattedDate));
                        }
                        String intracityCancelReason = item.getCancelReason();
                        if (intracityCancelReason != null) {
                            ViewUtils2.show(detail.intracityCancelReasonText);
                            detail.intracityCancelReasonText.setText(intracityCancelReason);
                        }
                    }
                    break;
                }
                default:
                    // Unknown bucket names, including an empty sourceName from the constructor
                    // defaults, only lose the courier row and divider.
                    ViewUtils2.hide(detail.rowSummary.getRoot());
                    ViewUtils2.hide(detail.divider);
                    break;
            }
            // All four listeners are replaced on every bind, so they always refer to this item and
            // this binding rather than to an item bound earlier into the same holder.
            binding.detailBinding.rowSummary.buttonTrack.setOnClickListener(
                    new com.payu.ui.model.adapters.a(item, binding, 29));
            binding.getRoot().setOnClickListener(new ReasonCheckboxClickListener(checkboxVisible, blueCheckbox, item,
                    binding, this));
            binding.detailBinding.checkBox.setOnClickListener(new ReasonCheckboxStateListener(checkboxVisible,
                    blueCheckbox, item, binding, this));
            binding.detailBinding.rowSummary.iconInfo.setOnClickListener(
                    new com.payu.ui.model.adapters.d(this, binding, 25));
        }

        /**
         * The status argument is the bucket name, used only to pick the path. For the two
         * return-received buckets, details are bound only under the CHARGEBACK settlement-type
         * check. Any other bucket gets the status text when present and always reaches
         * bindPaymentStatus, which itself hides the banner for null details.
         */
        public final void bindPaymentInfo(ItemOrderBinding binding, OrderSettlementDetails settlementDetails,
                String status) {
            if (ch.qos.logback.core.net.ssl.f.g(status, "RETURN_RECEIVED") ? true
                    : ch.qos.logback.core.net.ssl.f.g(status, "RETURN_RECEIVED_INTRACITY")) {
                // Null details give a null type to the check instead of being dereferenced. When
                // that check fails, the banner and subtitle are left as they were.
                if (ch.qos.logback.core.net.ssl.f.g(settlementDetails != null ? settlementDetails.getSettlementType() : null,
                        "CHARGEBACK")) {
                    String statusText = settlementDetails.getSellerSettlementStatusText();
                    if (statusText != null) {
                        binding.detailBinding.subtitleText.setText(statusText);
                    }
                    bindPaymentStatus(binding, settlementDetails);
                }
            } else {
                if (settlementDetails != null) {
                    String statusText = settlementDetails.getSellerSettlementStatusText();
                    if (statusText != null) {
                        binding.detailBinding.subtitleText.setText(statusText);
                    }
                }
                bindPaymentStatus(binding, settlementDetails);
            }
        }

        /**
         * The status argument is the bucket name, and it goes only to the track-trip listener.
         * With a trip id present, the divider and trip block are shown with the upper-cased id. A
         * trip without an id gets the listener but leaves the visibilities unchanged. No trip
         * hides both.
         */
        public final void bindTripInfo(ItemOrderBinding binding, BucketOrderListData item, String status) {
            ProductDetailBinding3 detail = binding.detailBinding;
            TripDetail tripDetail = item.getTripDetail();
            if (tripDetail != null) {
                String tripId = tripDetail.getTripId();
                if (tripId != null) {
                    detail.divider.setVisibility(View.VISIBLE);
                    detail.priceBlock.rootView.setVisibility(View.VISIBLE);
                    MaterialTextView tripIdText = detail.priceBlock.tripId;
                    tripIdText.setText(tripIdText.getContext().getString(R.string.trip_id, tripId.toUpperCase(Locale.ROOT)));
                }
                detail.priceBlock.trackTripButton.setOnClickListener(new OnClickDispatcher(this, item, status, 5));
            } else {
                ViewUtils2.hide(detail.divider);
                ViewUtils2.hide(detail.priceBlock.rootView);
            }
        }

        public final void bindInvoiceInfo(ItemOrderBinding binding, BucketOrderListData item) {
            ProductDetailBinding3 detail = binding.detailBinding;
            detail.linearLayout.setVisibility(View.VISIBLE);
            String invoiceNumber = item.getInvoiceNumber();
            // The invoice is shown in infoText unless the order status check matches Invoice
            // Pending. In that case infoText is neither filled nor hidden here.
            if (invoiceNumber != null && !ch.qos.logback.core.net.ssl.f.g(item.getOrderStatus(), "Invoice Pending")) {
                detail.infoText.setVisibility(View.VISIBLE);
                SpannableStringBuilder invoiceSpan = buildColoredSpan(detail.rootView.getContext(),
                        androidx.activity.result.c.e(detail.rootView.getResources()
                        .getString(R.string.invoice_number_string), " "), invoiceNumber,
                        R.color.blue500, R.color.color_888888);
                detail.infoText.setText(invoiceSpan);
            }
            Number totalItemQuantity = item.getTotalItemQuantity();
            if (totalItemQuantity != null) {
                int quantity = totalItemQuantity.intValue();
                detail.quantityText.setVisibility(View.VISIBLE);
                MaterialTextView quantityText = detail.quantityText;
                // The quantity uses the items plurals resource, so the wording follows the
                // device's plural rules for the number. For example, 1 and 2 can select different
                // forms.
                quantityText.setText(quantityText.getContext().getResources()
                        .getQuantityString(R.plurals.items, quantity, Integer.valueOf(quantity)));
            } else {
                // The empty text is what tells the weight step below that no quantity was written.
                // Without this reset, a recycled card would merge the new weight with an old
                // quantity.
                detail.quantityText.setText("");
            }
            Number totalWeight = item.getTotalWeight();
            if (totalWeight != null) {
                double weight = totalWeight.doubleValue();
                detail.quantityText.setVisibility(View.VISIBLE);
                // With no quantity, only the kg string is used. Otherwise both values are
                // combined. For example, quantity 2 with weight 1.5 gives the arguments: the items
                // text, "1.5", and the localized kg_and_quantity label. An integer weight of 2
                // becomes "2.0" because it passes through doubleValue.
                if (detail.quantityText.getText().toString().length() == 0) {
                    MaterialTextView quantityText = detail.quantityText;
                    quantityText.setText(quantityText.getContext().getString(R.string.kg, String.valueOf(weight)));
                } else {
                    Context context = binding.rootView.getContext();
                    Object[] formatArgs = new Object[3];
                    formatArgs[0] = detail.quantityText.getText().toString();
                    formatArgs[1] = String.valueOf(weight);
                    // The label is resolved in the user's preferred language
                    Context appContext = SolvApplication.appContext;
                    String weightLabel = null;
                    Context localizedContext;
                    if (appContext != null) {
                        Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
                        Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
                        configuration.setLocale(locale);
                        localizedContext = appContext.createConfigurationContext(configuration);
                    } else {
                        localizedContext = null;
                    }
                    if (localizedContext != null) {
                        Resources resources = localizedContext.getResources();
                        if (resources != null) {
                            weightLabel = resources.getString(R.string.kg_and_quantity);
                        }
                    }
                    // When no application context is available, the third format argument is "",
                    // so quantity_weight is still formatted with all three slots filled.
                    formatArgs[2] = weightLabel == null ? "" : weightLabel;
                    String quantityWeight = context.getString(R.string.quantity_weight, formatArgs);
                    detail.quantityText.setText(quantityWeight);
                }
            }
        }
    }

    /**
     * This is the callback set supplied through the adapter constructor. Its instance is copied
     * into each bound holder's listener field so that row interactions can reach the host.
     */
    public interface OrderActionListener {
        void onOrderClick(@NotNull BucketOrderListData orderDetail);

        void onTrackClick(@NotNull String trackingId);

        void onStatusAction(@NotNull BucketOrderListData order, @NotNull String actionKey);
    }
}
