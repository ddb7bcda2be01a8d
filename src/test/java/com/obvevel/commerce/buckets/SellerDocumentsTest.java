/*
 * Covers the seller's document downloads and one manifest edit: a month's service invoice, a
 * manifest's PDF and shipping labels, a proof of delivery, a credit note and invoices from order
 * details, taking an order off a manifest, and opening a return's proofs. downloaded checks that
 * the download manager received exactly one request, replays it with its headers against the stub
 * server using java.net.http, and asserts that the answer is a PDF; tests then search the returned
 * body for the document's text. Order and manifest screens are reached through
 * SellerBucketsTest.sellerOrder and manifestDetail, which navigate from the Sales page and wait
 * until the nav host's primary fragment is the detail screen. Server-side effects are read through
 * FulfilmentTest.field and the server's call log.
 */
package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.buckets.FulfilmentTest.field;
import static com.obvevel.commerce.buckets.SellerBucketsTest.openBucket;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.campaign.Seller;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditManifestBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestOrderDetailFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ReturnProofsFragment;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/** Seller fulfilment documents: a month's service invoice, a manifest, and taking an order off it. */
@RunWith(RobolectricTestRunner.class)
public class SellerDocumentsTest {

    @Test
    public void aChosenMonthsServiceInvoiceIsDownloaded() throws Exception {
        ServiceInvoiceActivity activity = Seller.open("serviceInvoiceMenu", ServiceInvoiceActivity.class);
        StubServer server = server();
        AdapterView<?> years = activity.serviceBinding.header.secondSpinner;
        // More than one entry means the years have loaded. Entry 1 is the year chosen below.
        waitUntil(() -> years.getAdapter() != null && years.getAdapter().getCount() > 1);
        // With no month chosen, Download invoice asks for one and fetches nothing.
        Screen.tap(activity.serviceBinding.header.secondButton);
        // With no month chosen, the download button only makes titleText visible, and no download
        // is requested.
        assertEquals(View.VISIBLE, activity.serviceBinding.header.titleText.getVisibility());
        // valueText opens the year spinner's popup and subtitleText opens the month's. popupRow
        // finds the wanted entry in the newest window.
        Screen.tap(activity.serviceBinding.header.valueText);
        Screen.tap(SellerBucketsTest.popupRow(String.valueOf(years.getAdapter().getItem(1))));
        AdapterView<?> months = activity.serviceBinding.header.firstSpinner;
        waitUntil(() -> months.getAdapter() != null && months.getAdapter().getCount() > 1);
        Screen.tap(activity.serviceBinding.header.subtitleText);
        Screen.tap(SellerBucketsTest.popupRow(String.valueOf(months.getAdapter().getItem(1))));
        // With a year and a month chosen, the same button starts the one download that downloaded
        // expects.
        Screen.tap(activity.serviceBinding.header.secondButton);
        assertTrue(downloaded(activity).contains("Service invoice "));
        assertEquals(1, server.calls().stream().filter(c -> c.contains("download-data")).count());
        // The recent downloads, the seeded one and this one, each with its size and date.
        waitUntil(() -> Screen.texts(activity.getWindow().getDecorView()).stream()
                .filter(t -> t.matches("0\\.4 KB · \\d\\d \\w{3} \\d{4}")).count() == 2);
    }

    @Test
    public void aManifestIsDownloadedFromItsDetails() throws Exception {
        // manifestDetail returns only after the server has logged the oms/manifest request for
        // MAN1001.
        Fragment detail = manifestDetail("MAN1001");
        // The details show once loaded, with their download, edit and de-manifest actions.
        View download = detail.requireView().findViewById(R.id.buttonDownload);
        // The download button shows once the details have loaded.
        waitUntil(download::isShown);
        // Its order's weight, as the order's line weighs, and its parcels.
        assertTrue(Screen.texts(detail.requireView()).contains("2.50 kg"));
        assertTrue(Screen.texts(detail.requireView()).contains("2 parcels"));
        // Its value as the order screens show amounts, and its one order counted as one.
        assertTrue(Screen.texts(detail.requireView()).contains("₹1,200"));
        assertTrue(Screen.texts(detail.requireView()).contains("1 order"));
        Screen.tap(download);
        // The manifest PDF's text names the manifest, which ties the file to MAN1001.
        assertTrue(downloaded(detail.requireContext()).contains("manifest MAN1001"));
        // The header's download icon offers its orders' pick list and shipping labels; the labels land in Downloads.
        ShadowContentResolver files = shadowOf(detail.requireContext().getContentResolver());
        ByteArrayOutputStream labels = new ByteArrayOutputStream();
        files.registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, String.valueOf(files.getInsertStatements().size() + 1)), labels);
        Screen.tap(detail.requireView().findViewById(R.id.ivDownload));
        // The header's download icon opens a dialog offering the pick list and shipping labels.
        View label = ShadowDialog.getLatestDialog().findViewById(R.id.shippingLabelButton);
        waitUntil(label::isShown);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.pickListButton).isShown());
        SellerBucketsTest.scrollTap(label);
        // ISO-8859-1 maps each byte to one character, so the binary PDF decodes without loss. (?s)
        // lets .* span line breaks between the header, the title and ORD1006.
        waitUntil(() -> labels.toString(StandardCharsets.ISO_8859_1).matches("(?s)%PDF.*Shipping labels .*ORD1006.*"));
        // The newest insert is the labels file, and its display name is checked.
        assertEquals("SHIPPING_LABEL.pdf", files.getInsertStatements().get(files.getInsertStatements().size() - 1)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    @Test
    public void deManifestingTakesTheChosenOrderOffTheManifest() throws Exception {
        // MAN1002 has an edit action on its detail screen.
        Fragment detail = manifestDetail("MAN1002");
        View edit = detail.requireView().findViewById(R.id.buttonEditManifest);
        waitUntil(edit::isShown);
        Screen.tap(edit);
        // The edit sheet is a child fragment of the detail screen and is used once its view
        // exists.
        waitUntil(() -> sheet(detail) != null && sheet(detail).getView() != null);
        View sheetView = sheet(detail).requireView();
        RecyclerView list = sheetView.findViewById(R.id.rvShipments);
        // The test waits for the sheet's single shipment row, selects it and de-manifests it.
        waitUntil(() -> list.getChildCount() == 1);
        Screen.tap(list.getChildAt(0));
        Screen.tap(sheetView.findViewById(R.id.btnDeManifest));
        // The server's record of ORD1014 back in READY_TO_SHIP shows that the order came off the
        // manifest.
        waitUntil(() -> "READY_TO_SHIP".equals(field("ORD1014", "bucketName")));
    }

    @Test
    public void aDeliveredOrdersProofOfDeliveryIsDownloaded() throws Exception {
        Fragment detail = SellerBucketsTest.sellerOrder("ORD1023", "UNDER_RETURN_WINDOW");
        View download = detail.requireView().findViewById(R.id.ivDownload);
        // The download choices offer the proof of delivery once the order (which has one) is shown.
        waitUntil(() -> {
            Screen.tap(download);
            Dialog choices = ShadowDialog.getLatestDialog();
            boolean offered = choices.findViewById(R.id.podView).getVisibility() == View.VISIBLE;
            if (!offered) {
                choices.dismiss();
            }
            return offered;
        });
        // Beside it, a seller outside intra-city delivery is offered no invoice and no pickup sheet.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.invoiceButton).isShown()
                || ShadowDialog.getLatestDialog().findViewById(R.id.pickupSheetButton).isShown());
        SellerBucketsTest.scrollTap(ShadowDialog.getLatestDialog().findViewById(R.id.podButton));
        // The file's text includes the proof's name, pod-ORD1023.pdf.
        assertTrue(downloaded(detail.requireContext()).contains("Proof of delivery pod-ORD1023.pdf"));
        // An order with no return shows no return-proof media row, and one with no credit note no button for it.
        assertTrue(!detail.requireView().findViewById(R.id.emptyStateBinding).isShown()
                && !detail.requireView().findViewById(R.id.footerBinding).findViewById(R.id.actionButton).isShown());
        // A direct GET confirms that the server has no credit note for this order: it answers 404.
        assertEquals(404, SellerOrderActionsTest.get("pauth/seller-revamp/api/v1/docs/credit-note?orderId=ORD1023").statusCode());
    }

    @Test
    public void anArchivedReturnsCreditNoteIsDownloaded() throws Exception {
        Fragment detail = SellerBucketsTest.sellerOrder("ORD0903", "ARCHIVED_RETURN");
        View creditNote = detail.requireView().findViewById(R.id.footerBinding).findViewById(R.id.actionButton);
        // The footer's action button is the credit-note button. The settlement asserted next works
        // out as 1,200 − 96 (8%) − 17.28 (18% GST on 96) = 1,086.72, shown as ₹1,087.
        waitUntil(creditNote::isShown);
        // Settled as a live order: the 1,200 less the rate card's 8% commission and 18% GST on it.
        assertEquals("₹1,087", ((TextView) detail.requireView().findViewById(R.id.skuText)).getText().toString());
        SellerBucketsTest.scrollTap(creditNote);
        assertTrue(downloaded(detail.requireContext()).contains("Credit note CN-ORD0903"));
    }

    @Test
    public void anInvoicedOrdersSummaryDownloadsItsInvoice() throws Exception {
        // ORD1004 carries invoice INV/24/004. Its summary's View details button downloads that
        // invoice.
        Fragment detail = SellerBucketsTest.sellerOrder("ORD1004", "READY_TO_SHIP");
        View viewDetails = detail.requireView().findViewById(R.id.summaryBinding).findViewById(R.id.viewDetailsButton);
        waitUntil(viewDetails::isShown);
        assertTrue(Screen.texts(detail.requireView().findViewById(R.id.summaryBinding)).contains("INV/24/004"));
        SellerBucketsTest.scrollTap(viewDetails);
        assertTrue(downloaded(detail.requireContext()).contains("Invoice INV/24/004 for order ORD1004"));
    }

    @Test
    public void anArchivedDeliveredOrdersViewDetailsDownloadsItsInvoice() throws Exception {
        // For an archived delivered order, the same View details button fetches its invoice.
        Fragment detail = SellerBucketsTest.sellerOrder("ORD0901", "ARCHIVED_DELIVERED");
        View viewDetails = detail.requireView().findViewById(R.id.summaryBinding).findViewById(R.id.viewDetailsButton);
        waitUntil(viewDetails::isShown);
        SellerBucketsTest.scrollTap(viewDetails);
        assertTrue(downloaded(detail.requireContext()).contains("invoice ORD0901"));
    }

    @Test
    public void aReturnRequestsProofsOpenFromItsOrder() throws Exception {
        Fragment detail = SellerBucketsTest.sellerOrder("ORD1008", "UNDER_RETURN_WINDOW");
        NavHostFragment host = (NavHostFragment) detail.requireActivity().getSupportFragmentManager().findFragmentById(R.id.navCommissionHostFragment);
        // The status section's action button opens the return case.
        View viewCase = detail.requireView().findViewById(R.id.statusBinding).findViewById(R.id.actionButton);
        waitUntil(viewCase::isShown);
        SellerBucketsTest.scrollTap(viewCase);
        // The proofs screen replaces the order details in the same nav host and shows the return's
        // reason.
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ReturnProofsFragment);
        assertTrue(Screen.texts(host.getChildFragmentManager().getPrimaryNavigationFragment().requireView()).contains("Damaged in transit"));
    }

    /** The manifest's detail screen, opened from its row in the Manifest tab's list. */
    static Fragment manifestDetail(String manifestId) throws Exception {
        // The Manifest row opens the bucket screen on its Manifest tab, whose list must show the
        // manifest before it is tapped.
        SellerOrderBucketsActivity activity = openBucket("manifestCountView");
        waitUntil(() -> ManifestOrdersTest.manifestRow(activity, manifestId) != null);
        Screen.tap(ManifestOrdersTest.manifestRow(activity, manifestId), manifestId);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navCommissionHostFragment);
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ManifestOrderDetailFragment);
        // Waiting for the server's oms/manifest/ request as well as the fragment means the details
        // request has been made before the fragment is returned.
        waitUntil(() -> server().calls().toString().contains("oms/manifest/" + manifestId));
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The file of the one download the screen asked for, fetched as the download manager would: from the stub server. */
    public static String downloaded(Context context) throws Exception {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request must exist. The scan below stops only when it finds one, so it
        // depends on this wait.
        waitUntil(() -> downloads.getRequestCount() == 1);
        DownloadManager.Request request = null;
        // Request ids are tried upward from 0 until the shadow returns a request.
        for (long id = 0; request == null; id++) {
            request = downloads.getRequest(id);
        }
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
        // The URL must point at the stub server. It is also the failure message.
        assertTrue(shadow.getUri().toString(), shadow.getUri().toString().startsWith(server().url()));
        HttpRequest.Builder get = HttpRequest.newBuilder(URI.create(shadow.getUri().toString()));
        // The app's request headers are copied onto the replay, so the server sees the same
        // request the download manager was given.
        for (Pair<String, String> header : shadow.getRequestHeaders()) {
            get.header(header.first, header.second);
        }
        // Reading the body as ISO-8859-1 keeps every byte, so the %PDF header and the text inside
        // can be matched.
        HttpResponse<String> file = HttpClient.newHttpClient().send(get.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.ISO_8859_1));
        // Fails with the body as the message unless the status is 200, the body starts with %PDF
        // and the Content-Type is application/pdf.
        assertTrue(file.body(), file.statusCode() == 200 && file.body().startsWith("%PDF")
                && "application/pdf".equals(file.headers().firstValue("Content-Type").orElse("")));
        return file.body();
    }

    /**
     * Returns the edit-manifest sheet among the parent's child fragments, or null before it has
     * been added.
     */
    static EditManifestBottomSheetFragment sheet(Fragment parent) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f instanceof EditManifestBottomSheetFragment) {
                return (EditManifestBottomSheetFragment) f;
            }
        }
        return null;
    }

    static StubServer server() {
        try {
            // Wraps the server lookup so that callers, including waitUntil lambdas, get an
            // AssertionError instead of a checked exception.
            return com.obvevel.commerce.testing.Backend.server();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
