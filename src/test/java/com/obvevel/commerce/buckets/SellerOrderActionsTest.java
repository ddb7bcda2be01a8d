package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.order.IMEIActivity;
import com.obvevel.commerce.ui.order.fragment.CancelReasonsBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.BookShipmentBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditWeightBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.InvoiceNumberBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrderDetailFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.FTLCreateInvoiceBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.SplitFTLBottomSheetFragment;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** The actions of a seller order's screen, which it offers by the order's OMS status code. */
@RunWith(RobolectricTestRunner.class)
public class SellerOrderActionsTest {

    @Test
    public void aPackedOrderIsBookedThroughTheShipmentSheet() throws Exception {
        Fragment detail = SellerBucketsTest.sellerOrder("ORD1015", "READY_TO_PACK");
        // Frames wait for the clock, as a phone's do: by default each frame asked for moves the clock on at
        // once, so the dashboard drawing behind the sheet can carry a short message's whole life past in one step.
        ShadowChoreographer.setPaused(true);
        StubServer server = Backend.server();
        TextView book = detail.requireView().findViewById(R.id.secondaryButton);
        waitUntil(() -> book.isShown() && "Book shipment".contentEquals(book.getText()));
        Screen.tap(book);
        waitUntil(() -> child(detail, BookShipmentBottomSheetFragment.class) != null && child(detail, BookShipmentBottomSheetFragment.class).getView() != null);
        View form = child(detail, BookShipmentBottomSheetFragment.class).requireView();
        // Each item's weight can be edited from the sheet; the form is filled again from it.
        Fragment sheet = child(detail, BookShipmentBottomSheetFragment.class);
        waitUntil(() -> form.findViewById(R.id.tvEdit) != null);
        Screen.tap(form.findViewById(R.id.tvEdit));
        waitUntil(() -> child(sheet, EditWeightBottomSheetFragment.class) != null && child(sheet, EditWeightBottomSheetFragment.class).getView() != null);
        Screen.tap(child(sheet, EditWeightBottomSheetFragment.class).requireView().findViewById(R.id.saveButton));
        waitUntil(() -> child(sheet, EditWeightBottomSheetFragment.class) == null);
        TextView parcels = form.findViewById(R.id.secondEditText);
        assertEquals("1", parcels.getText().toString());
        Screen.tap(form.findViewById(R.id.checkBox));
        // With no parcel count the sheet asks for one and books nothing.
        Screen.type(Screen.scrollTo(parcels), "");
        Screen.tap(form.findViewById(R.id.saveButton));
        assertFalse(server.calls().toString().contains("parcel-book-shipment/ORD1015"));
        // The seller reads the message, which goes before the next one can show.
        View sheetWindow = ((androidx.fragment.app.DialogFragment) sheet).requireDialog().getWindow().getDecorView();
        String minimum = detail.getString(R.string.number_of_parcels_minimum);
        waitUntil(() -> texts(sheetWindow).contains(minimum));
        waitUntil(() -> !texts(sheetWindow).contains(minimum));
        Screen.type(Screen.scrollTo(parcels), "1");
        // A weight of 0 the server refuses: the sheet stays open and shows its message.
        TextView weight = form.findViewById(R.id.firstEditText);
        Screen.type(Screen.scrollTo(weight), "0");
        Screen.tap(form.findViewById(R.id.saveButton));
        View window = child(detail, BookShipmentBottomSheetFragment.class).requireDialog().getWindow().getDecorView();
        waitUntil(() -> texts(window).contains("Enter the weight of the parcel"));
        assertEquals("READY_TO_PACK", FulfilmentTest.field("ORD1015", "bucketName"));
        Screen.type(Screen.scrollTo(weight), "2.5");
        Screen.tap(form.findViewById(R.id.saveButton));
        waitUntil(() -> "READY_TO_SHIP".equals(FulfilmentTest.field("ORD1015", "bucketName")));
        // Once booked, the order's screen closes.
        waitUntil(() -> !detail.isAdded());
        assertEquals("2.5", FulfilmentTest.field("ORD1015", "totalWeight"));
    }

    @Test
    public void aWeightTypedFromItsDecimalPointIsBooked() throws Exception {
        Fragment detail = SellerBucketsTest.sellerOrder("ORD1015", "READY_TO_PACK");
        TextView book = detail.requireView().findViewById(R.id.secondaryButton);
        waitUntil(() -> book.isShown() && "Book shipment".contentEquals(book.getText()));
        Screen.tap(book);
        waitUntil(() -> child(detail, BookShipmentBottomSheetFragment.class) != null && child(detail, BookShipmentBottomSheetFragment.class).getView() != null);
        View form = child(detail, BookShipmentBottomSheetFragment.class).requireView();
        Screen.tap(form.findViewById(R.id.checkBox));
        // Half a kilo typed as ".5": the field holds a lone "." on the way.
        TextView weight = form.findViewById(R.id.firstEditText);
        Screen.type(Screen.scrollTo(weight), ".");
        Screen.type(Screen.scrollTo(weight), ".5");
        Screen.tap(form.findViewById(R.id.saveButton));
        waitUntil(() -> "READY_TO_SHIP".equals(FulfilmentTest.field("ORD1015", "bucketName")));
        assertEquals("0.5", FulfilmentTest.field("ORD1015", "totalWeight"));
    }

    @Test
    public void aNewOrderIsInvoicedWithTheNumberTyped() throws Exception {
        Fragment detail = invoiceNumberAsked("ORD1016");
        // Before its invoice is made, the order has none to download: its link and its file are not found.
        HttpResponse<String> link = get("pauth/seller-revamp/api/v1/docs/mobile/invoice/bulk-download?orderIds=ORD1016");
        assertTrue(link.body(), link.statusCode() == 404 && link.body().contains("NOT_AVAILABLE"));
        assertEquals(404, get("pauth/media-store/kyc/INV-ORD1016.pdf").statusCode());
        View form = numberSheet(detail).requireView();
        TextView number = form.findViewById(R.id.invoiceNumberTxt);
        Screen.type(number, "0A12");
        assertTrue(form.findViewById(R.id.textError).isShown());
        assertFalse(form.findViewById(R.id.saveButton).isEnabled());
        Screen.type(number, "MS26116");
        Activity screen = detail.requireActivity();
        Screen.tap(form.findViewById(R.id.saveButton));
        waitUntil(() -> "MS26116".equals(FulfilmentTest.field("ORD1016", "invoiceNumber")));
        assertEquals("INV-ORD1016.pdf", FulfilmentTest.field("ORD1016", "invoiceAttachment"));
        // The seller is told, and taken back from the order to the buckets.
        waitUntil(() -> Screen.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.generate_invoice_successfully)));
        waitUntil(() -> !detail.isAdded());
    }

    @Test
    public void anOpenFullTruckLoadOrderLoadedInPartIsSplitAndInvoiced() throws Exception {
        Fragment detail = SellerBucketsTest.sellerOrder("ORD1017", "OPEN_FTL");
        NavHostFragment host = (NavHostFragment) detail.requireActivity().getSupportFragmentManager().findFragmentById(R.id.navCommissionHostFragment);
        TextView choose = detail.requireView().findViewById(R.id.secondaryButton);
        waitUntil(choose::isShown);
        Screen.tap(choose);
        waitUntil(() -> child(detail, SplitFTLBottomSheetFragment.class) != null && child(detail, SplitFTLBottomSheetFragment.class).getView() != null);
        View form = child(detail, SplitFTLBottomSheetFragment.class).requireView();
        // One unit of the ten is left off the truck; the seller is asked before the load is sent.
        Screen.tap(form.findViewById(R.id.ivSubtract));
        assertEquals("9", ((TextView) form.findViewById(R.id.tvParcelCount)).getText().toString());
        Screen.tap(form.findViewById(R.id.checkBoxTrueInfo));
        Screen.tap(form.findViewById(R.id.btnSubmit));
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive));
        // Once the load is sent, the invoice sheet of the full-truck-load order opens.
        waitUntil(() -> detail.requireActivity().getSupportFragmentManager().findFragmentById(R.id.bottomSheet)
                instanceof FTLCreateInvoiceBottomSheetFragment);
        Fragment invoice = detail.requireActivity().getSupportFragmentManager().findFragmentById(R.id.bottomSheet);
        waitUntil(() -> invoice.getView() != null);
        View ftl = invoice.requireView().findViewById(R.id.ftlLayout);
        TextView weight = ftl.findViewById(R.id.etWeight);
        // The order keeps the nine loaded, at their value and weight; the one left is a retail child order.
        assertEquals("₹135,000", ((TextView) ftl.findViewById(R.id.tvInvoiceValue)).getText().toString());
        assertEquals("2.25", weight.getText().toString());
        View retail = invoice.requireView().findViewById(R.id.retailLayout);
        assertEquals("₹15,000", ((TextView) retail.findViewById(R.id.tvInvoiceValue)).getText().toString());
        // The child order is titled as its parent is.
        assertEquals("#ORD1017", ((TextView) ftl.findViewById(R.id.tvorderOrderId)).getText().toString());
        assertEquals("#ORD1025", ((TextView) retail.findViewById(R.id.tvorderOrderId)).getText().toString());
        assertEquals("9", FulfilmentTest.field("ORD1017", "totalItemQuantity"));
        Screen.type(Screen.scrollTo(ftl.findViewById(R.id.etInvoiceId)), "FT26117");
        // With no weight the sheet asks for one and invoices nothing.
        Screen.type(Screen.scrollTo(weight), "");
        Screen.tap(Screen.scrollTo(invoice.requireView().findViewById(R.id.btnGenerateInvoice)));
        assertEquals("OPEN_FTL", FulfilmentTest.field("ORD1017", "bucketName"));
        Screen.type(Screen.scrollTo(weight), "1500");
        Screen.tap(Screen.scrollTo(invoice.requireView().findViewById(R.id.btnGenerateInvoice)));
        waitUntil(() -> "CONFIRMED_FTL".equals(FulfilmentTest.field("ORD1017", "bucketName")));
        assertTrue(FulfilmentTest.field("ORD1017", "invoiceNumber").contains("FT26117"));
        // The sheet's own success handling takes the seller back from the order to the buckets, and leaves.
        waitUntil(() -> !(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SellerOrderDetailFragment));
        waitUntil(() -> host.requireActivity().getSupportFragmentManager().findFragmentById(R.id.bottomSheet) == null);
        host.requireActivity().finish();
    }

    @Test
    public void theOrdersRelationshipManagerIsCalledAndMessaged() throws Exception {
        Fragment detail = SellerBucketsTest.sellerOrder("ORD1001", "READY_TO_PICK");
        View card = detail.requireView().findViewById(R.id.tabBinding);
        waitUntil(() -> "Anil Mehta".contentEquals(((TextView) card.findViewById(R.id.textRmName)).getText()));
        // Call opens the dialer, Message the messaging app, each with the manager's number.
        SellerBucketsTest.scrollTap(card.findViewById(R.id.btnCall));
        Intent call = shadowOf(detail.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:9000000091", call.getAction() + " " + call.getDataString());
        SellerBucketsTest.scrollTap(card.findViewById(R.id.btnMessage));
        Intent message = shadowOf(detail.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " sms:9000000091", message.getAction() + " " + message.getDataString());
    }

    @Test
    public void aNewOrderCountsDownItsHandlingTime() throws Exception {
        Fragment detail = SellerBucketsTest.sellerOrder("ORD1019", "READY_TO_PICK");
        View screen = detail.requireView();
        waitUntil(() -> screen.findViewById(R.id.countDownView).isShown());
        assertEquals(detail.getString(R.string.autoCancel_msg), ((TextView) screen.findViewById(R.id.labelFour)).getText().toString());
        // Placed three hours ago, it has a day and some hours of its two days left, and the seconds run.
        assertEquals("01", ((TextView) screen.findViewById(R.id.tvDay)).getText().toString());
        TextView seconds = screen.findViewById(R.id.tvSeconds);
        String first = seconds.getText().toString();
        waitUntil(() -> !first.equals(seconds.getText().toString()));
    }

    @Test
    public void cancellingOffersTheSellersReasonsAndNeedsOne() throws Exception {
        Fragment detail = SellerBucketsTest.sellerOrder("ORD1018", "READY_TO_PICK");
        TextView cancel = detail.requireView().findViewById(R.id.primaryButton);
        waitUntil(cancel::isShown);
        // An order with no handling time to count down shows no timer.
        assertFalse(detail.requireView().findViewById(R.id.countDownView).isShown());
        // The order's details name their pick list download.
        assertEquals("Download pick list", ((TextView) detail.requireView().findViewById(R.id.toggleButton)).getText().toString());
        Screen.tap(cancel);
        waitUntil(() -> reasons(detail) != null && reasons(detail).getView() != null);
        RecyclerView list = reasons(detail).requireView().findViewById(R.id.recyclerViewReasons);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Confirming with no reason chosen cancels nothing.
        Screen.tap(reasons(detail).requireView().findViewById(R.id.btnDoneOrange));
        waitUntil(() -> reasons(detail) == null);
        assertEquals("READY_TO_PICK", FulfilmentTest.field("ORD1018", "bucketName"));
        // All the seller's reasons are offered; the one picked is sent with the cancellation.
        Screen.tap(cancel);
        waitUntil(() -> reasons(detail) != null && reasons(detail).getView() != null);
        RecyclerView again = reasons(detail).requireView().findViewById(R.id.recyclerViewReasons);
        waitUntil(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3 && again.getChildCount() == 3);
        Screen.tap(again.getChildAt(1));
        Screen.tap(reasons(detail).requireView().findViewById(R.id.btnDoneOrange));
        waitUntil(() -> "CANCELLED_BY_SELLER".equals(FulfilmentTest.field("ORD1018", "bucketName")));
        assertEquals("Price has changed", FulfilmentTest.field("ORD1018", "cancelReason"));
    }

    @Test
    public void aPhoneOrderIsInvoicedWithTheImeiNumbersCaptured() throws Exception {
        Fragment detail = invoiceNumberAsked("ORD1024");
        Screen.type(numberSheet(detail).requireView().findViewById(R.id.invoiceNumberTxt), "MS26124");
        Screen.tap(numberSheet(detail).requireView().findViewById(R.id.saveButton));
        // The order holds a phone, so its IMEI numbers are asked for before the invoice is made.
        ShadowActivity screen = shadowOf(detail.requireActivity());
        waitUntil(() -> screen.peekNextStartedActivityForResult() != null);
        Intent imeiScreen = screen.getNextStartedActivityForResult().intent;
        assertEquals(IMEIActivity.class.getName(), imeiScreen.getComponent().getClassName());
        assertEquals(null, FulfilmentTest.field("ORD1024", "invoiceNumber"));
        // The seller types one IMEI number for each of the order's ten phones and taps Continue.
        IMEIActivity imei = Robolectric.buildActivity(IMEIActivity.class, imeiScreen).setup().get();
        RecyclerView rows = imei.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 11);
        for (int i = 1; i <= 10; i++) {
            int at = i;
            rows.scrollToPosition(at);
            waitUntil(() -> rows.findViewHolderForAdapterPosition(at) != null);
            Screen.type(Screen.scrollTo(rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.imeiInput)),
                    "3569380356438" + (at + 9));
            if (at == 10) {
                // A number typed twice is named a duplicate, and Continue waits for another.
                View row = rows.findViewHolderForAdapterPosition(at).itemView;
                Screen.type(row.findViewById(R.id.imeiInput), "356938035643810");
                TextView error = row.findViewById(R.id.txtError);
                assertTrue(error.isShown() && "Duplicate IMEI".contentEquals(error.getText()));
                assertFalse(imei.findViewById(R.id.btnContinue).isEnabled());
                Screen.type(row.findViewById(R.id.imeiInput), "356938035643819");
                assertFalse(error.isShown());
            }
        }
        Screen.tap(Screen.scrollTo(imei.findViewById(R.id.btnContinue)));
        waitUntil(imei::isFinishing);
        screen.receiveResult(imeiScreen, shadowOf(imei).getResultCode(), shadowOf(imei).getResultIntent());
        waitUntil(() -> "MS26124".equals(FulfilmentTest.field("ORD1024", "invoiceNumber")));
        synchronized (Backend.server().state) {
            String sent = FulfilmentTest.orders().toString();
            assertTrue(sent.contains("\"skuIMEIDetails\":{\"V-ORD1024\":[") && sent.contains("\"356938035643819\""));
        }
    }

    static CancelReasonsBottomSheetFragment reasons(Fragment detail) {
        for (Fragment f : detail.requireActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof CancelReasonsBottomSheetFragment && f.isAdded() && !f.isRemoving()) {
                return (CancelReasonsBottomSheetFragment) f;
            }
        }
        return null;
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * A new order's screen, its invoice asked for: the seller numbers invoices by hand (no automatic
     * numbering), so the number sheet is open.
     */
    static Fragment invoiceNumberAsked(String orderId) throws Exception {
        Fragment detail = SellerBucketsTest.sellerOrder(orderId, "READY_TO_PICK");
        StubServer server = Backend.server();
        TextView invoice = detail.requireView().findViewById(R.id.secondaryButton);
        // The order's details, once loaded, ask for the seller's invoice preference (the call may come before this line runs).
        waitUntil(() -> invoice.isShown() && sellerInfoAskedAfter(server, "/oms/order/" + orderId));
        Screen.tap(invoice);
        waitUntil(() -> numberSheet(detail) != null && numberSheet(detail).getView() != null);
        return detail;
    }

    /** What the server answers a download link with. */
    static HttpResponse<String> get(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(Backend.server().url() + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    static boolean sellerInfoAskedAfter(StubServer server, String call) {
        boolean made = false;
        for (String c : server.calls()) {
            made |= c.endsWith(call);
            if (made && c.endsWith("/pauth/seller/api/v1/seller")) {
                return true;
            }
        }
        return false;
    }

    static InvoiceNumberBottomSheetFragment numberSheet(Fragment detail) {
        for (Fragment f : detail.requireActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof InvoiceNumberBottomSheetFragment) {
                return (InvoiceNumberBottomSheetFragment) f;
            }
        }
        return null;
    }
}
