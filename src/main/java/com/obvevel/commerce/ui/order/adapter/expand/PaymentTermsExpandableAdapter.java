/*
 * Shows a single "Payment Terms" group in an expandable list, with one child row that summarises
 * the advance payment, remaining amount, due dates and payment mode of an order. The group view
 * sets the heading and swaps the arrow icon on expand and collapse. The child view inflates its
 * layout, checks every required view, then fills the amounts from poData and an entry of
 * paymentDetails and the dates from the child's payment detail and invoiceDueDate. All data is
 * given to the constructor and only read afterwards.
 */
package com.obvevel.commerce.ui.order.adapter.expand;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.OrderPaymentDetail;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.databinding.OrderDetailsParentBinding;
import com.obvevel.commerce.utils.CommerceUtils;

import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentTermsExpandableAdapter extends BaseExpandableListAdapter {
    @NotNull
    public final Context context;
    @NotNull
    public final PoData poData;
    /**
     * Scanned for the advance entry and indexed by childPosition for the due date; it needs at
     * least one entry, or paymentDetails.get(childPosition) throws when the child row is built.
     */
    @NotNull
    public final List<OrderPaymentDetail> paymentDetails;
    /**
     * Written unchanged into payModeVal.
     */
    @NotNull
    public final String paymentMode;
    /**
     * Shown as given; null or empty hides both the invoice due-date label and value.
     */
    @Nullable
    public final String invoiceDueDate;

    public PaymentTermsExpandableAdapter(@NotNull Context context, @NotNull PoData poData, @NotNull List paymentDetails, @NotNull String paymentMode, @Nullable String invoiceDueDate) {
        this.context = context;
        this.poData = poData;
        this.paymentDetails = paymentDetails;
        this.paymentMode = paymentMode;
        this.invoiceDueDate = invoiceDueDate;
    }

    /**
     * The ID is just the position, which is why hasStableIds reports false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    @NotNull
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, @Nullable View view, @Nullable ViewGroup parent) {
        // A fresh row is inflated on each call with attachToRoot false, so the list view adds it
        // to the parent itself.
        View convertView = LayoutInflater.from(parent != null ? parent.getContext() : null)
                .inflate(R.layout.payment_terms_expandable_child, parent, false);
        // Views are looked up one by one; the first missing one is reported by its ID
        int missingId;
        // On success the block ends in a return, so the throw after it runs only after a break and
        // names the view that was missing.
        bind:
        {
            missingId = R.id.advanceTxt;
            MaterialTextView advanceTxt = ViewBindings.findChildViewById(convertView, R.id.advanceTxt);
            if (advanceTxt == null) {
                break bind;
            }
            missingId = R.id.advanceVal;
            MaterialTextView advanceVal = ViewBindings.findChildViewById(convertView, R.id.advanceVal);
            if (advanceVal == null) {
                break bind;
            }
            missingId = R.id.inVoiceDueDateTxt;
            MaterialTextView inVoiceDueDateTxt = ViewBindings.findChildViewById(convertView, R.id.inVoiceDueDateTxt);
            if (inVoiceDueDateTxt == null) {
                break bind;
            }
            missingId = R.id.invoiceAmountValue;
            MaterialTextView invoiceAmountValue = ViewBindings.findChildViewById(convertView, R.id.invoiceAmountValue);
            if (invoiceAmountValue == null) {
                break bind;
            }
            missingId = R.id.invoiceDueDateVal;
            MaterialTextView invoiceDueDateVal = ViewBindings.findChildViewById(convertView, R.id.invoiceDueDateVal);
            if (invoiceDueDateVal == null) {
                break bind;
            }
            // line, payModeTxt and textRemainingAmount are only checked for presence; nothing
            // below writes to them.
            missingId = R.id.line;
            if (ViewBindings.findChildViewById(convertView, R.id.line) == null) {
                break bind;
            }
            missingId = R.id.payDueDateTxt;
            MaterialTextView payDueDateTxt = ViewBindings.findChildViewById(convertView, R.id.payDueDateTxt);
            if (payDueDateTxt == null) {
                break bind;
            }
            missingId = R.id.payDueDateVal;
            MaterialTextView payDueDateVal = ViewBindings.findChildViewById(convertView, R.id.payDueDateVal);
            if (payDueDateVal == null) {
                break bind;
            }
            missingId = R.id.payModeTxt;
            if (ViewBindings.<MaterialTextView>findChildViewById(convertView, R.id.payModeTxt) == null) {
                break bind;
            }
            missingId = R.id.payModeVal;
            MaterialTextView payModeVal = ViewBindings.findChildViewById(convertView, R.id.payModeVal);
            if (payModeVal == null) {
                break bind;
            }
            missingId = R.id.textRemainingAmount;
            if (ViewBindings.<MaterialTextView>findChildViewById(convertView, R.id.textRemainingAmount) == null) {
                break bind;
            }
            // The layout's root is a ConstraintLayout, so the inflated view is returned as that
            // type.
            ConstraintLayout layout = (ConstraintLayout) convertView;

            OrderPaymentDetail paymentDetail = null;
            // Takes the first entry whose payment type passes the check against "ADVANCE_PAY" and
            // ignores any later ones.
            for (OrderPaymentDetail detail : paymentDetails) {
                if (ch.qos.logback.core.net.ssl.f.g(detail.getPaymentType(), "ADVANCE_PAY")) {
                    paymentDetail = detail;
                    break;
                }
            }
            Double orderAmount;
            double advancePay;
            // The advance amount prefers that entry's orderAmount and falls back to poData's
            // advance amount when no entry was found or its orderAmount is null.
            if (paymentDetail != null && (orderAmount = paymentDetail.getOrderAmount()) != null) {
                advancePay = orderAmount;
            } else {
                advancePay = poData.getAdvanceAmount();
            }
            CommerceUtils commerceUtils = CommerceUtils.INSTANCE;
            // The ratio is scaled to a percentage before formatting, e.g. a ratio of 0.25 becomes
            // 25.
            String advance = commerceUtils.formatDiscount(100 * poData.getAdvancePaymentRatio(), context);
            String advanceAmount = commerceUtils.formatDiscount(advancePay, context);
            // The remaining amount is the buyer collectible total minus the advance, e.g. 1000 -
            // 250 = 750; no clamping is applied, so an advance larger than the total gives a
            // negative figure.
            String dueText = commerceUtils.formatDiscount(poData.getBuyerCollectibleTotal() - advancePay, context);
            advanceTxt.setText(context.getString(R.string.advance, advance));
            advanceVal.setText(context.getString(R.string.price_with_string_value, advanceAmount));
            invoiceAmountValue.setText(context.getString(R.string.price_with_string_value, dueText));
            // The pay due date comes from the entry at childPosition, not from the advance entry
            // found above, so the two may be different payment details.
            String childDueDate = paymentDetails.get(childPosition).getDueDate();
            if (childDueDate != null && childDueDate.length() != 0) {
                String dueDate = paymentDetails.get(childPosition).getDueDate();
                if (dueDate != null) {
                    // Turns "yyyy-MM-dd..." into "dd Mon yyyy"
                    String date = StringsKt.split(dueDate, new String[]{"T"}, false, 0).get(0);
                    String day = StringsKt.split(date, new String[]{"-"}, false, 0).get(2);
                    String month = StringsKt.split(date, new String[]{"-"}, false, 0).get(1);
                    String year = StringsKt.split(date, new String[]{"-"}, false, 0).get(0);
                    String formattedDate = "";
                    // The switch matches on hashCode and then confirms with equals. For a
                    // two-character string hashCode is 31 * first + second, so "01" gives 48 * 31
                    // + 49 = 1537 and "10" gives 49 * 31 + 48 = 1567, which explains the jump
                    // after 1545. A month outside "01" to "12", or one written without a leading
                    // zero, leaves formattedDate empty, so the value shows blank.
                    switch (month.hashCode()) {
                        case 1537:
                            if (month.equals("01")) {
                                formattedDate = androidx.activity.result.c.f(day, " Jan ", year);
                            }
                            break;
                        case 1538:
                            if (month.equals("02")) {
                                formattedDate = androidx.activity.result.c.f(day, " Feb ", year);
                            }
                            break;
                        case 1539:
                            if (month.equals("03")) {
                                formattedDate = androidx.activity.result.c.f(day, " Mar ", year);
                            }
                            break;
                        case 1540:
                            if (month.equals("04")) {
                                formattedDate = androidx.activity.result.c.f(day, " Apr ", year);
                            }
                            break;
                        case 1541:
                            if (month.equals("05")) {
                                formattedDate = androidx.activity.result.c.f(day, " May ", year);
                            }
                            break;
                        case 1542:
                            if (month.equals("06")) {
                                formattedDate = androidx.activity.result.c.f(day, " Jun ", year);
                            }
                            break;
                        case 1543:
                            if (month.equals("07")) {
                                formattedDate = androidx.activity.result.c.f(day, " Jul ", year);
                            }
                            break;
                        case 1544:
                            if (month.equals("08")) {
                                formattedDate = androidx.activity.result.c.f(day, " Aug ", year);
                            }
                            break;
                        case 1545:
                            if (month.equals("09")) {
                                formattedDate = androidx.activity.result.c.f(day, " Sep ", year);
                            }
                            break;
                        case 1567:
                            if (month.equals("10")) {
                                formattedDate = androidx.activity.result.c.f(day, " Oct ", year);
                            }
                            break;
                        case 1568:
                            if (month.equals("11")) {
                                formattedDate = androidx.activity.result.c.f(day, " Nov ", year);
                            }
                            break;
                        case 1569:
                            if (month.equals("12")) {
                                formattedDate = androidx.activity.result.c.f(day, " Dec ", year);
                            }
                            break;
                    }
                    payDueDateVal.setText(formattedDate);
                }
            } else {
                // With no due date, both the label and the value are removed from the layout
                // rather than left blank.
                payDueDateTxt.setVisibility(View.GONE);
                payDueDateVal.setVisibility(View.GONE);
            }
            if (invoiceDueDate != null && invoiceDueDate.length() != 0) {
                invoiceDueDateVal.setText(invoiceDueDate);
            } else {
                inVoiceDueDateTxt.setVisibility(View.GONE);
                invoiceDueDateVal.setVisibility(View.GONE);
            }
            // Payment mode is always written, with no hiding when it is empty.
            payModeVal.setText(paymentMode);
            return layout;
        }
        String resourceName = convertView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the child position boxed as a Long rather than a payment detail, so callers needing
     * data have to read paymentDetails.
     */
    @Override
    @NotNull
    public Object getChild(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child under the one group, so childPosition is 0 in normal use and only the first
        // payment detail supplies the due date.
        return 1;
    }

    @Override
    @NotNull
    public Object getGroup(int groupPosition) {
        // The returned group object is a fixed label; the heading actually shown comes from the
        // payment_terms string resource in getGroupView.
        return "Payment Terms";
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    @NotNull
    public View getGroupView(int groupPosition, boolean isExpanded, @Nullable View convertView, @Nullable ViewGroup parent) {
        // A new header binding is built on each call, inflated with the parent's context into
        // parent.
        OrderDetailsParentBinding binding = OrderDetailsParentBinding.inflate(
                LayoutInflater.from(parent != null ? parent.getContext() : null), parent);
        TextView orderHeading = binding.orderHeading;
        if (orderHeading != null) {
            orderHeading.setText(context.getString(R.string.payment_terms));
        }

        // The arrow background follows the group state: an up arrow while expanded, the
        // expand-more icon while collapsed.
        if (isExpanded) {
            AppCompatImageView navigationIcon = binding.navigationIcon;
            if (navigationIcon != null) {
                navigationIcon.setBackgroundResource(R.drawable.sv_arrow_up);
            }
        } else {
            AppCompatImageView navigationIcon = binding.navigationIcon;
            if (navigationIcon != null) {
                navigationIcon.setBackgroundResource(R.drawable.expand_more_grey);
            }
        }

        return binding.rootView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Child rows ignore taps; the row only displays data.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
