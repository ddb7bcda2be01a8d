/*
 * Handles clicks on the invoice-details actions, choosing what to do by the mode fixed at
 * construction and reading all data from the owning InvoiceDetailsAdapter at click time. Mode 0
 * shows an error snackbar whose text is the first promotion's error message, or the network-error
 * string when there is none. Every other mode starts a download of the convenience-charge tax
 * invoice attachment and, when a download ID comes back, passes it to the adapter's clickListener.
 */
package com.obvevel.commerce.ui.order.adapter.expand;

import com.obvevel.commerce.api.helper.ServerSetting;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.ConveneanceFeeDetails;
import com.obvevel.commerce.api.model.order.ConvenienceChargeInvoiceDetail;
import com.obvevel.commerce.api.model.order.Order;
import com.obvevel.commerce.api.model.promotions.Promotion;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

import java.util.ArrayList;


public final class OrderActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 shows the promotion error snackbar, and any other value
     * starts the invoice download.
     */
    public final int mode;
    /**
     * Fields are read from the adapter at each click, so poData, order or clickListener set on it
     * after construction are still seen.
     */
    public final InvoiceDetailsAdapter adapter;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final ArrayList<Promotion> promotionDetails = adapter.poData.getPromotionDetails();
                // A null or empty promotion list gives a null promotion, which leads to the
                // fallback message below.
                final Promotion promotion = promotionDetails == null ?  null : CollectionsKt.firstOrNull(promotionDetails);
                String errorMessage = promotion == null ? null : promotion.getErrorMessage();
                // An empty message counts as missing, so a promotion whose error message is ""
                // still shows the network-error string rather than a blank snackbar.
                if (errorMessage == null || errorMessage.length() == 0) {
                    errorMessage = null;
                }
                if (errorMessage == null) {
                    errorMessage = adapter.context.getString(R.string.network_error);
                }
                String str = errorMessage;
                BaseTransientBottomBar build = SnackbarHelper.Companion.makeErrorSnackbar(view, str, 0, null, false, null, 56);
                // Nothing is shown when the helper returns no snackbar.
                if (build != null) {
                    build.show();
                    break;
                }
                break;
            default:
                Long id;
                Order order = adapter.order;
                // Any null along order, convenience invoice, invoice detail and attachment link
                // ends the click with no action.
                ConveneanceFeeDetails conveneanceFeeDetails = order == null ? null : order.getConvenienceServiceInvoice();
                ConvenienceChargeInvoiceDetail conveneanceChargeInvoiceDetail = conveneanceFeeDetails == null ? null : conveneanceFeeDetails.getConvenienceChargeInvoiceDetail();
                String attachmentLink = conveneanceChargeInvoiceDetail == null ? null : conveneanceChargeInvoiceDetail.getConvenienceChargeTaxInvoiceAttachment();
                if (attachmentLink != null) {
                    if (attachmentLink.length() > 0) {
                        // The attachment value is appended to a fixed media-store path, passed to
                        // ServerSetting.url and parsed into the Uri to download.
                        Uri uri = Uri.parse(ServerSetting.url("https://api.commerce.example/pauth/media-store/kyc/" + attachmentLink));
                        String convenienceInvoiceNumber = conveneanceChargeInvoiceDetail.getInvoiceNumber();
                        // Without an invoice number there is no file name or title to give
                        // downloadFile, so no download starts and id stays null.
                        if (convenienceInvoiceNumber != null) {
                            Context context = adapter.context;
                            id = CommerceUtils.downloadFile(
                                    context,
                                    uri,
                                    convenienceInvoiceNumber,
                                    context.getString(R.string.conveneanceInvoice, convenienceInvoiceNumber),
                                    true,
                                    null,
                                    false,
                                    224);
                        } else {
                            id = null;
                        }
                        // The download ID is forwarded only when downloadFile returned one and the
                        // adapter has a clickListener set.
                        if (id != null) {
                            long downloadId = id.longValue();
                            LongValueCallback clickListener1 = adapter.clickListener;
                            if (clickListener1 != null) {
                                clickListener1.onIdSelected(downloadId);
                            }
                        }
                    }
                }
                break;
        }

    }

    public OrderActionClickListener(InvoiceDetailsAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }
}
