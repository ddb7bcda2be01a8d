/*
 * Builds an expandable list with one group and one child that together show an order's invoice
 * breakdown. The group row is a heading whose arrow drawable follows the expanded state. The child
 * row is a freshly inflated layout whose views are looked up by ID, filled from the constructor's
 * amounts, invoice data, purchase-order data and order, and shown or hidden by whether the viewer
 * is a buyer. For sellers it subtracts TCS, TDS, commission and the seller convenience fee from
 * the payable amount to give an expected amount. Every input is a field set in the constructor;
 * only payableAmount stays writable and is read each time the child is built.
 */
package com.obvevel.commerce.ui.order.adapter.expand;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.ConveneanceFeeDetails;
import com.obvevel.commerce.api.model.order.InvoiceDetails;
import com.obvevel.commerce.api.model.order.Order;
import com.obvevel.commerce.api.model.order.PaymentFeeDetail;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.api.model.order.SellerBnplConvenienceFee;
import com.obvevel.commerce.api.model.order.SolvCommissionDetails;
import com.obvevel.commerce.api.model.order.SolvServicesInvoice;
import com.obvevel.commerce.api.model.promotions.Promotion;
import com.obvevel.commerce.api.model.purchaseorder.createorder.DeliveryChargeDetail;
import com.obvevel.commerce.databinding.OrderDetailsParentBinding;
import com.obvevel.commerce.ui.dashboard.home.adapters.ViewClickDispatcher;
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher;
import com.obvevel.commerce.ui.ims.ViewClickRouter;
import com.obvevel.commerce.ui.ims.bottomsheet.IndexedClickListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PriceBreakDown;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Arrays;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The adapter keeps no list of rows: group and child counts are fixed at one, so the list shows
 * one collapsible section whose content is rebuilt in full on every getChildView call.
 */
public final class InvoiceDetailsAdapter extends BaseExpandableListAdapter {
    /**
     * Passed to setVisibility throughout; 0 is the value of View.VISIBLE, so each such call shows
     * the view.
     */
    public static final int DEFAULT_VALUE = 0;

    @NotNull
    public final StringValueCallback actionHandler;

    @NotNull
    public final Context context;

    @Nullable
    public final LongValueCallback clickListener;

    /**
     * Its solv commission grand total counts as one of the seller deductions and is also shown by
     * itself as a subtracted value.
     */
    @NotNull
    public final SolvCommissionDetails commissionDetails;

    @Nullable
    public final String extraText;

    /**
     * A null value prints as 0.0 on the goods line rather than leaving the line empty.
     */
    @Nullable
    public final Double goodsValue;

    @Nullable
    public final Double gstAmount;

    /**
     * Only its nullness is checked here: a non-null link makes the view-invoice text visible.
     */
    @Nullable
    public final String infoLink;

    /**
     * Source of the invoice number and, through its own PoData, of the payment fee; null gives
     * null number text and leaves the fee row untouched.
     */
    @Nullable
    public final InvoiceDetails invoiceDetails;

    /**
     * Shown as the invoice value, and as the invoice amount when payableAmount is null, unless the
     * f.g call on it and the literal "null" returns true, in which case a role-specific error
     * string replaces it.
     */
    @NotNull
    public final String invoiceText;
    /**
     * Chooses between the two row sets: buyers get the grand-total group, the promo info button
     * and the invoice links, while sellers get the deduction rows and the expected amount.
     */
    public final boolean isBuyer;

    /**
     * Every read of this field is null-guarded; when it is absent the seller fee counts as 0, no
     * discount is found and the invoice links keep their inflated visibility.
     */
    @Nullable
    public final Order order;

    /**
     * Supplies TCS and TDS totals, the delivery charge and the promotion state; it is separate
     * from the PoData reached through invoiceDetails and through order, which feed the payment fee
     * and the fallback discount.
     */
    @NotNull
    public final PoData poData;

    /**
     * Not final and read at render time, so a value assigned before the list redraws changes both
     * the invoice amount and the seller's expected amount.
     */
    @Nullable
    public Double payableAmount;

    /**
     * An empty string passes the date label and value to hide instead of showing a blank value.
     */
    @NotNull
    public final String invoiceDate;

    /**
     * Only stores the arguments; no view work happens until the list asks for rows, so nothing is
     * checked here.
     */
    public InvoiceDetailsAdapter(@NotNull Context context, @Nullable Double goodsValue, @Nullable Double gstAmount, @Nullable Double payableAmount, @NotNull String invoiceText, @NotNull String invoiceDate, @Nullable InvoiceDetails invoiceDetails, @Nullable String extraText, @Nullable String infoLink, @Nullable LongValueCallback clickListener, @NotNull SolvCommissionDetails commissionDetails, boolean isBuyer, @NotNull PoData poData, @Nullable Order order, @NotNull StringValueCallback actionHandler) {
        this.context = context;
        this.goodsValue = goodsValue;
        this.gstAmount = gstAmount;
        this.payableAmount = payableAmount;
        this.invoiceText = invoiceText;
        this.invoiceDate = invoiceDate;
        this.invoiceDetails = invoiceDetails;
        this.extraText = extraText;
        this.infoLink = infoLink;
        this.clickListener = clickListener;
        this.commissionDetails = commissionDetails;
        this.isBuyer = isBuyer;
        this.poData = poData;
        this.order = order;
        this.actionHandler = actionHandler;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    @NotNull
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, @Nullable View view, @Nullable ViewGroup viewGroup) {
        View root = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.invoice_details_expandable_child, viewGroup, false);
        int missingId;
        // Every required child view is looked up in turn; the first missing one ends in the exception below.
        missingView:
        {
            // missingId is set before each lookup so that, after any break, it holds the ID that
            // failed.
            missingId = R.id.btnPromoInfo;
            AppCompatImageButton btnPromoInfo = ViewBindings.findChildViewById(root, missingId);
            if (btnPromoInfo == null) {
                break missingView;
            }
            missingId = R.id.commissionValue;
            MaterialTextView commissionValue = ViewBindings.findChildViewById(root, missingId);
            if (commissionValue == null) {
                break missingView;
            }
            missingId = R.id.convienceFeeValue;
            MaterialTextView convienceFeeValue = ViewBindings.findChildViewById(root, missingId);
            if (convienceFeeValue == null) {
                break missingView;
            }
            missingId = R.id.goodValueTxt;
            MaterialTextView goodValueTxt = ViewBindings.findChildViewById(root, missingId);
            if (goodValueTxt == null) {
                break missingView;
            }
            // Views checked only for presence, like this one, are not read again; the check still
            // makes a layout without them fail at once.
            missingId = R.id.goodsText;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break missingView;
            }
            missingId = R.id.groupAppliedPromo;
            Group groupAppliedPromo = ViewBindings.findChildViewById(root, missingId);
            if (groupAppliedPromo == null) {
                break missingView;
            }
            missingId = R.id.groupConvienceFee;
            Group groupConvienceFee = ViewBindings.findChildViewById(root, missingId);
            if (groupConvienceFee == null) {
                break missingView;
            }
            missingId = R.id.groupInvoiceGrandTotal;
            Group groupInvoiceGrandTotal = ViewBindings.findChildViewById(root, missingId);
            if (groupInvoiceGrandTotal == null) {
                break missingView;
            }
            missingId = R.id.groupSellerConvenienceFee;
            Group groupSellerConvenienceFee = ViewBindings.findChildViewById(root, missingId);
            if (groupSellerConvenienceFee == null) {
                break missingView;
            }
            missingId = R.id.gstTaxValue;
            MaterialTextView gstTaxValue = ViewBindings.findChildViewById(root, missingId);
            if (gstTaxValue == null) {
                break missingView;
            }
            missingId = R.id.gstTxt;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break missingView;
            }
            missingId = R.id.infoGst;
            AppCompatImageView infoGst = ViewBindings.findChildViewById(root, missingId);
            if (infoGst == null) {
                break missingView;
            }
            missingId = R.id.infoTCS;
            AppCompatImageView infoTcs = ViewBindings.findChildViewById(root, missingId);
            if (infoTcs == null) {
                break missingView;
            }
            missingId = R.id.infoTDS;
            AppCompatImageView infoTds = ViewBindings.findChildViewById(root, missingId);
            if (infoTds == null) {
                break missingView;
            }
            missingId = R.id.invoiceAmountLabel;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break missingView;
            }
            missingId = R.id.invoiceAmtTxt;
            MaterialTextView invoiceAmtTxt = ViewBindings.findChildViewById(root, missingId);
            if (invoiceAmtTxt == null) {
                break missingView;
            }
            missingId = R.id.invoiceDateVal;
            MaterialTextView invoiceDateVal = ViewBindings.findChildViewById(root, missingId);
            if (invoiceDateVal == null) {
                break missingView;
            }
            missingId = R.id.invoiceDateValTxt;
            MaterialTextView invoiceDateValTxt = ViewBindings.findChildViewById(root, missingId);
            if (invoiceDateValTxt == null) {
                break missingView;
            }
            missingId = R.id.invoiceDeliveryChargeTag;
            MaterialTextView invoiceDeliveryChargeTag = ViewBindings.findChildViewById(root, missingId);
            if (invoiceDeliveryChargeTag == null) {
                break missingView;
            }
            missingId = R.id.invoiceDeliveryChargeValue;
            MaterialTextView invoiceDeliveryChargeValue = ViewBindings.findChildViewById(root, missingId);
            if (invoiceDeliveryChargeValue == null) {
                break missingView;
            }
            missingId = R.id.invoiceGroupDeliveryCharge;
            Group invoiceGroupDeliveryCharge = ViewBindings.findChildViewById(root, missingId);
            if (invoiceGroupDeliveryCharge == null) {
                break missingView;
            }
            missingId = R.id.invoiceNumVal;
            MaterialTextView invoiceNumVal = ViewBindings.findChildViewById(root, missingId);
            if (invoiceNumVal == null) {
                break missingView;
            }
            missingId = R.id.invoiceNumber;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break missingView;
            }
            missingId = R.id.invoiceTxtDeliveryCharge;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break missingView;
            }
            missingId = R.id.invoiceValTxt;
            MaterialTextView invoiceValTxt = ViewBindings.findChildViewById(root, missingId);
            if (invoiceValTxt == null) {
                break missingView;
            }
            missingId = R.id.invoiceValueTxt;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break missingView;
            }
            missingId = R.id.line;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break missingView;
            }
            missingId = R.id.sellerConvenienceFeeValue;
            MaterialTextView sellerConvenienceFeeValue = ViewBindings.findChildViewById(root, missingId);
            if (sellerConvenienceFeeValue == null) {
                break missingView;
            }
            missingId = R.id.sellerDiscountValue;
            MaterialTextView sellerDiscountValue = ViewBindings.findChildViewById(root, missingId);
            if (sellerDiscountValue == null) {
                break missingView;
            }
            missingId = R.id.sellerDiscountView;
            Group sellerDiscountView = ViewBindings.findChildViewById(root, missingId);
            if (sellerDiscountView == null) {
                break missingView;
            }
            missingId = R.id.solvCommission;
            MaterialTextView solvCommission = ViewBindings.findChildViewById(root, missingId);
            if (solvCommission == null) {
                break missingView;
            }
            missingId = R.id.space;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break missingView;
            }
            missingId = R.id.tcsGroup;
            Group tcsGroup = ViewBindings.findChildViewById(root, missingId);
            if (tcsGroup == null) {
                break missingView;
            }
            missingId = R.id.tcsValue;
            MaterialTextView tcsValue = ViewBindings.findChildViewById(root, missingId);
            if (tcsValue == null) {
                break missingView;
            }
            missingId = R.id.tdsValue;
            MaterialTextView tdsValue = ViewBindings.findChildViewById(root, missingId);
            if (tdsValue == null) {
                break missingView;
            }
            missingId = R.id.textAppliedPromoCode;
            MaterialTextView textAppliedPromoCode = ViewBindings.findChildViewById(root, missingId);
            if (textAppliedPromoCode == null) {
                break missingView;
            }
            missingId = R.id.textConveinceFee;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break missingView;
            }
            missingId = R.id.textDiscount;
            MaterialTextView textDiscount = ViewBindings.findChildViewById(root, missingId);
            if (textDiscount == null) {
                break missingView;
            }
            missingId = R.id.textExpected;
            MaterialTextView textExpected = ViewBindings.findChildViewById(root, missingId);
            if (textExpected == null) {
                break missingView;
            }
            missingId = R.id.textExpectedValue;
            MaterialTextView textExpectedValue = ViewBindings.findChildViewById(root, missingId);
            if (textExpectedValue == null) {
                break missingView;
            }
            missingId = R.id.textSellerConvenienceFee;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break missingView;
            }
            missingId = R.id.textSellerDiscount;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break missingView;
            }
            missingId = R.id.txtConveanceTaxInvoice;
            MaterialTextView txtConveanceTaxInvoice = ViewBindings.findChildViewById(root, missingId);
            if (txtConveanceTaxInvoice == null) {
                break missingView;
            }
            missingId = R.id.txtDeliveryTaxInvoice;
            MaterialTextView txtDeliveryTaxInvoice = ViewBindings.findChildViewById(root, missingId);
            if (txtDeliveryTaxInvoice == null) {
                break missingView;
            }
            missingId = R.id.txtTCS;
            MaterialTextView txtTcs = ViewBindings.findChildViewById(root, missingId);
            if (txtTcs == null) {
                break missingView;
            }
            missingId = R.id.txtTDS;
            MaterialTextView txtTds = ViewBindings.findChildViewById(root, missingId);
            if (txtTds == null) {
                break missingView;
            }
            missingId = R.id.viewInvoiceTxt;
            MaterialTextView viewInvoiceTxt = ViewBindings.findChildViewById(root, missingId);
            if (viewInvoiceTxt == null) {
                break missingView;
            }
            // The cast requires the layout's root to be a ConstraintLayout; this same object is
            // what the method returns.
            ConstraintLayout layout = (ConstraintLayout) root;

            double sellerConvenienceFee;
            SellerBnplConvenienceFee sellerBnplConvenienceFee;
            Number totalConvenienceFee;
            // Each text is resolved through the view's own context when that is non-null,
            // otherwise null text is set.
            Context tcsContext = txtTcs.getContext();
            txtTcs.setText(tcsContext != null ? tcsContext.getString(R.string.tcs_text) : null);
            Context tdsContext = txtTds.getContext();
            txtTds.setText(tdsContext != null ? tdsContext.getString(R.string.tds_text) : null);
            Context goodsContext = goodValueTxt.getContext();
            // A null goodsValue or gstAmount is treated as 0.0, so it shows as 0.0 after the
            // rupee symbol.
            goodValueTxt.setText(goodsContext != null ? goodsContext.getString(R.string.price_with_rupee_symbol, String.valueOf(this.goodsValue != null ? this.goodsValue.doubleValue() : 0.0d)) : null);
            Context gstContext = gstTaxValue.getContext();
            gstTaxValue.setText(gstContext != null ? gstContext.getString(R.string.price_with_rupee_symbol, String.valueOf(this.gstAmount != null ? this.gstAmount.doubleValue() : 0.0d)) : null);
            // Invoice amount is payableAmount with the rupee format when present; otherwise it
            // uses the same invoiceText-or-error choice that invoiceValTxt gets below.
            Double payable = this.payableAmount;
            String string = null;
            if (payable != null) {
                Context amountContext = invoiceAmtTxt.getContext();
                string = amountContext != null ? amountContext.getString(R.string.price_with_rupee_symbol, String.valueOf(payable.doubleValue())) : null;
            }
            if (string == null) {
                // When the f.g call returns false invoiceText is shown as is; when it returns
                // true, isBuyer picks the buyer or the seller error string.
                string = !ch.qos.logback.core.net.ssl.f.g(this.invoiceText, "null") ? this.invoiceText : this.isBuyer ? this.context.getString(R.string.buyer_invoice_error) : this.context.getString(R.string.invoice_error);
            }
            invoiceAmtTxt.setText(string);
            if (this.invoiceDate.length() > 0) {
                invoiceDateVal.setText(this.invoiceDate);
            } else {
                ViewUtils2.hide(invoiceDateValTxt);
                ViewUtils2.hide(invoiceDateVal);
            }
            // A null invoiceDetails sets null text on the invoice number view.
            InvoiceDetails invoiceDetails = this.invoiceDetails;
            invoiceNumVal.setText(invoiceDetails != null ? invoiceDetails.getInvoiceNumber() : null);
            // Null tax totals from poData count as 0.0 so that they can be summed below.
            Double grossTcsTaxTotal = this.poData.getGrossTcsTaxTotal();
            double tcsTotal = grossTcsTaxTotal != null ? grossTcsTaxTotal.doubleValue() : 0.0d;
            Double tdsTaxTotal = this.poData.getTdsTaxTotal();
            double tdsTotal = tdsTaxTotal != null ? tdsTaxTotal.doubleValue() : 0.0d;
            double solvCommissionGrandTotal = this.commissionDetails.getSolvCommissionGrandTotal();
            Order order = this.order;
            // The seller convenience fee is 0.0 when the order, its seller BNPL fee object or that
            // object's total is null.
            if (order == null || (sellerBnplConvenienceFee = order.getSellerBnplConvenienceFee()) == null || (totalConvenienceFee = sellerBnplConvenienceFee.getTotalConvenienceFee()) == null) {
                sellerConvenienceFee = 0.0d;
            } else {
                sellerConvenienceFee = totalConvenienceFee.doubleValue();
            }
            // Example: TCS 10, TDS 5, commission 20 and seller fee 15 give 50; with payableAmount
            // 1000 the expected amount becomes 950.
            double totalDeductions = tcsTotal + tdsTotal + solvCommissionGrandTotal + sellerConvenienceFee;
            // Deduction rows appear only for sellers with a non-zero sum; buyers, and sellers
            // whose four values add to exactly zero, take the else branch.
            if (!this.isBuyer && totalDeductions != 0.0d) {
                Context commissionContext = commissionValue.getContext();
                commissionValue.setText(commissionContext != null ? commissionContext.getString(R.string.subtract_value_formatted, String.valueOf(this.commissionDetails.getSolvCommissionGrandTotal())) : null);
                // Showing tcsGroup brings up the TCS and TDS rows together; the else branch passes
                // the same group to hide.
                tcsGroup.setVisibility(DEFAULT_VALUE);
                tcsValue.setText(this.context.getString(R.string.subtract_value_formatted, String.valueOf(tcsTotal)));
                tdsValue.setText(this.context.getString(R.string.subtract_value_formatted, String.valueOf(tdsTotal)));
                Order order2 = this.order;
                if (order2 != null) {
                    SellerBnplConvenienceFee sellerBnplConvenienceFee2 = order2.getSellerBnplConvenienceFee();
                    if (sellerBnplConvenienceFee2 != null) {
                        Number totalConvenienceFee2 = sellerBnplConvenienceFee2.getTotalConvenienceFee();
                        if (totalConvenienceFee2 != null) {
                            double convenienceFee = totalConvenienceFee2.doubleValue();
                            // The fee row appears only for a strictly positive fee, though any fee
                            // value, negative included, already went into totalDeductions.
                            if (convenienceFee > 0.0d) {
                                groupSellerConvenienceFee.setVisibility(DEFAULT_VALUE);
                                sellerConvenienceFeeValue.setText(this.context.getString(R.string.subtract_value_formatted, String.valueOf(convenienceFee)));
                            }
                        }
                    }
                }
                Double payableTotal = this.payableAmount;
                // A null payableAmount gives 0.0 rather than the deductions taken from nothing, so
                // the row reads 0.00.
                double expectedAmount = payableTotal != null ? payableTotal.doubleValue() - totalDeductions : 0.0d;
                // %.2f rounds to two decimals in the default locale, unlike the String.valueOf
                // text in the other rows; for example 949.999 becomes 950.00.
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(expectedAmount)}, 1));
                textExpectedValue.setText(this.context.getString(R.string.price_with_rupee_symbol, format));
            } else {
                ViewUtils2.hide(solvCommission);
                ViewUtils2.hide(commissionValue);
                ViewUtils2.hide(textExpected);
                ViewUtils2.hide(textExpectedValue);
                ViewUtils2.hide(tcsGroup);
            }
            // Buyers see the grand-total group; for sellers it keeps its inflated visibility.
            if (this.isBuyer) {
                groupInvoiceGrandTotal.setVisibility(DEFAULT_VALUE);
            }
            // Without a delivery charge detail the whole delivery group keeps its inflated state.
            DeliveryChargeDetail deliveryChargeDetail = this.poData.getDeliveryChargeDetail();
            if (deliveryChargeDetail != null) {
                invoiceGroupDeliveryCharge.setVisibility(DEFAULT_VALUE);
                // Applicable charge: the tag is passed to hide and the net charge is shown with
                // the rupee symbol. Not applicable: the tag is shown and the total charge is
                // printed as a whole number with strike-through.
                if (deliveryChargeDetail.getApplicable()) {
                    ViewUtils2.hide(invoiceDeliveryChargeTag);
                    Context deliveryContext = invoiceDeliveryChargeValue.getContext();
                    invoiceDeliveryChargeValue.setText(deliveryContext != null ? deliveryContext.getString(R.string.price_with_rupee_symbol, deliveryChargeDetail.getNetDeliveryCharge()) : null);
                } else {
                    invoiceDeliveryChargeTag.setVisibility(DEFAULT_VALUE);
                    String totalDeliveryCharge = deliveryChargeDetail.getTotalDeliveryCharge();
                    if (totalDeliveryCharge != null) {
                        // Parsing then intValue truncates: "120.75" shows as 120, "0.5" gives 0
                        // and sets nothing, and a non-numeric string yields null and also sets
                        // nothing.
                        Number parsedCharge = StringsKt.toDoubleOrNull(totalDeliveryCharge);
                        if (parsedCharge != null) {
                            int intValue = parsedCharge.intValue();
                            if (intValue > 0) {
                                invoiceDeliveryChargeValue.setText(String.valueOf(intValue));
                                // 16 = strike-through paint flag
                                invoiceDeliveryChargeValue.setPaintFlags(invoiceDeliveryChargeValue.getPaintFlags() | 16);
                            }
                        }
                    }
                }
            }
            // The payment fee comes from invoiceDetails' own PoData, not from this.poData; any
            // null along the chain, or a NaN fee, leaves the fee group as inflated.
            InvoiceDetails invoiceDetails2 = this.invoiceDetails;
            if (invoiceDetails2 != null) {
                PoData poData = invoiceDetails2.getPoData();
                if (poData != null) {
                    PaymentFeeDetail paymentFeeDetail = poData.getPaymentFeeDetail();
                    if (paymentFeeDetail != null) {
                        Number netPaymentFee = paymentFeeDetail.getNetPaymentFee();
                        if (netPaymentFee != null) {
                            double paymentFee = netPaymentFee.doubleValue();
                            // Zero and negative fees still pass; only NaN is kept out.
                            if (!Double.isNaN(paymentFee)) {
                                groupConvienceFee.setVisibility(DEFAULT_VALUE);
                                convienceFeeValue.setText(this.context.getString(R.string.price_with_rupee_symbol, String.valueOf(paymentFee)));
                            }
                        }
                    }
                }
            }
            // For each role the matching price breakdown's discount is used when it is above zero,
            // otherwise the order's PoData discount total. Example: a buyer with breakdown
            // discount 0 and order discount total 25 gets 25.
            Double discountTotal = null;
            if (this.isBuyer) {
                Order order3 = this.order;
                PriceBreakDown buyerPriceBreakDown;
                Double buyerDiscount;
                double discountValue;
                if (order3 != null && (buyerPriceBreakDown = order3.getBuyerPriceBreakDown()) != null && (buyerDiscount = buyerPriceBreakDown.getDiscount()) != null) {
                    discountValue = buyerDiscount.doubleValue();
                } else {
                    discountValue = 0.0d;
                }
                // The discount is read again from the same breakdown instead of reusing
                // discountValue, so discountTotal keeps the boxed Double for toString below.
                if (discountValue > 0.0d) {
                    Order order4 = this.order;
                    PriceBreakDown buyerPriceBreakDown2;
                    if (order4 != null && (buyerPriceBreakDown2 = order4.getBuyerPriceBreakDown()) != null) {
                        discountTotal = buyerPriceBreakDown2.getDiscount();
                    }
                } else {
                    Order order5 = this.order;
                    PoData orderPoData;
                    if (order5 != null && (orderPoData = order5.getPoData()) != null) {
                        discountTotal = orderPoData.getDiscountTotal();
                    }
                }
            } else {
                // The seller branch follows the buyer branch step for step, using the seller price
                // breakdown instead.
                Order order6 = this.order;
                PriceBreakDown sellerPriceBreakDown;
                Double sellerDiscount;
                double discountValue;
                if (order6 != null && (sellerPriceBreakDown = order6.getSellerPriceBreakDown()) != null && (sellerDiscount = sellerPriceBreakDown.getDiscount()) != null) {
                    discountValue = sellerDiscount.doubleValue();
                } else {
                    discountValue = 0.0d;
                }
                if (discountValue > 0.0d) {
                    Order order7 = this.order;
                    PriceBreakDown sellerPriceBreakDown2;
                    if (order7 != null && (sellerPriceBreakDown2 = order7.getSellerPriceBreakDown()) != null) {
                        discountTotal = sellerPriceBreakDown2.getDiscount();
                    }
                } else {
                    Order order8 = this.order;
                    PoData orderPoData;
                    if (order8 != null && (orderPoData = order8.getPoData()) != null) {
                        discountTotal = orderPoData.getDiscountTotal();
                    }
                }
            }
            // The row shows only for a positive discount; toString prints the Double without
            // rounding, for example 25.0.
            if (discountTotal != null && discountTotal.doubleValue() > 0.0d) {
                sellerDiscountView.setVisibility(DEFAULT_VALUE);
                sellerDiscountValue.setText(this.context.getString(R.string.subtract_value_formatted, discountTotal.toString()));
            }
            // Same invoiceText-or-error choice as the amount fallback, but applied every time,
            // whatever payableAmount holds.
            invoiceValTxt.setText(!ch.qos.logback.core.net.ssl.f.g(this.invoiceText, "null") ? this.invoiceText : this.isBuyer ? this.context.getString(R.string.buyer_invoice_error) : this.context.getString(R.string.invoice_error));
            // Promo rows depend on poData.isPromoAvailable alone; the promotion list is read only
            // in the true branch.
            if (!this.poData.isPromoAvailable()) {
                ViewUtils2.hide(groupAppliedPromo);
            } else {
                ArrayList<Promotion> promotionDetails = this.poData.getPromotionDetails();
                groupAppliedPromo.setVisibility(DEFAULT_VALUE);
                // The promo code and the net discount both come from the first element of
                // the same list. A null list passes null into both format strings.
                Promotion codePromotion = promotionDetails != null ? CollectionsKt.first(promotionDetails) : null;
                textAppliedPromoCode.setText(this.context.getString(R.string.promo_formatted_string, codePromotion != null ? codePromotion.getPromotionCode() : null));
                // CollectionsKt.first throws NoSuchElementException on an empty list, so when a
                // promo is marked available the list must be non-empty or null; this second call
                // reads the same first element again.
                Promotion discountPromotion = promotionDetails != null ? CollectionsKt.first(promotionDetails) : null;
                textDiscount.setText(this.context.getString(R.string.discount_float_formatted, discountPromotion != null ? discountPromotion.getNetDiscountTotal() : null));
                // The info button appears only for buyers whose available promo is not applicable,
                // and only then does it get a listener.
                if (!this.poData.isPromoApplicable() && this.isBuyer) {
                    btnPromoInfo.setVisibility(DEFAULT_VALUE);
                    btnPromoInfo.setOnClickListener(new OrderActionClickListener(this, 0));
                }
            }
            // Only visibility depends on infoLink; the listener on the next line is attached in
            // every case.
            if (this.infoLink != null) {
                viewInvoiceTxt.setVisibility(DEFAULT_VALUE);
            }
            viewInvoiceTxt.setOnClickListener(new ViewClickRouter(this, 13));
            // infoGst shares one static listener instance, while the other info and link views get
            // a new listener object built from this adapter and an integer on each bind.
            infoGst.setOnClickListener(TooltipClickListener.tooltipInstance);
            infoTcs.setOnClickListener(new IndexedClickListener(this, 13));
            infoTds.setOnClickListener(new FilterClickDispatcher(this, 15));
            // Delivery invoice link: shown only when the flag is true and the viewer is a buyer; a
            // false flag or a seller passes it to hide; a null flag, services invoice or order
            // leaves it as inflated.
            Order servicesOrder = this.order;
            if (servicesOrder != null) {
                SolvServicesInvoice solvServicesInvoice = servicesOrder.getSolvServicesInvoice();
                if (solvServicesInvoice != null) {
                    Boolean showDeliveryInvoiceLink = solvServicesInvoice.getShowDeliveryInvoiceLink();
                    if (showDeliveryInvoiceLink != null) {
                        if (showDeliveryInvoiceLink.booleanValue() && this.isBuyer) {
                            txtDeliveryTaxInvoice.setVisibility(DEFAULT_VALUE);
                        } else {
                            ViewUtils2.hide(txtDeliveryTaxInvoice);
                        }
                    }
                }
            }
            // The listener is attached whether or not the link ended up visible.
            txtDeliveryTaxInvoice.setOnClickListener(new ViewClickDispatcher(this, 14));
            // Same three-way rule for the convenience invoice link, read from the order's
            // convenience service invoice.
            Order convenienceOrder = this.order;
            if (convenienceOrder != null) {
                ConveneanceFeeDetails convenienceServiceInvoice = convenienceOrder.getConvenienceServiceInvoice();
                if (convenienceServiceInvoice != null) {
                    Boolean showConvenienceInvoiceLink = convenienceServiceInvoice.getShowConvenienceInvoiceLink();
                    if (showConvenienceInvoiceLink != null) {
                        if (showConvenienceInvoiceLink.booleanValue() && this.isBuyer) {
                            txtConveanceTaxInvoice.setVisibility(DEFAULT_VALUE);
                        } else {
                            ViewUtils2.hide(txtConveanceTaxInvoice);
                        }
                    }
                }
            }
            txtConveanceTaxInvoice.setOnClickListener(new OrderActionClickListener(this, 1));
            return layout;
        }
        // Reached only through a break; missingId holds the first ID whose lookup returned null,
        // and its resource name goes into the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    @NotNull
    public Object getGroup(int groupPosition) {
        return "Invoice Details";
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public int getGroupCount() {
        return 1;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    @NotNull
    public View getGroupView(int groupPosition, boolean isExpanded, @Nullable View view, @Nullable ViewGroup viewGroup) {
        OrderDetailsParentBinding inflate = OrderDetailsParentBinding.inflate(LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null), viewGroup);
        inflate.orderHeading.setText(this.context.getString(R.string.invoice_details));
        if (isExpanded) {
            inflate.navigationIcon.setBackgroundResource(R.drawable.sv_arrow_up);
        } else {
            inflate.navigationIcon.setBackgroundResource(R.drawable.expand_more_grey);
        }
        View root = inflate.getRoot();
        return root;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public boolean hasStableIds() {
        return false;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    @NotNull
    public Object getChild(int groupPosition, int childPosition) {
        return Long.valueOf(childPosition);
    }
}
