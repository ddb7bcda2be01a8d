package com.obvevel.commerce.order;

import static com.obvevel.commerce.order.OrdersTest.openSheet;
import static com.obvevel.commerce.order.OrdersTest.reasons;
import static com.obvevel.commerce.order.OrdersTest.started;
import static com.obvevel.commerce.testing.Screen.tap;
import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.testing.Screen.view;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.buckets.SellerDocumentsTest;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.FileImageDecoder;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.dashboard.fragment.RateCardAcceptBottomSheetFragment;
import com.obvevel.commerce.ui.order.IMEIActivity;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import com.obvevel.commerce.ui.order.adapter.OrderSalesAdapter;
import com.obvevel.commerce.ui.order.fragment.EwayBillDetailsFragment;
import com.obvevel.commerce.ui.order.fragment.FTLBottomSheetDialog;
import com.obvevel.commerce.view.MyEditText;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The seller's side of an order, walked from the Sales list of HomeCraft Traders
 * (+919800000089, on the classic order flow): a card opens the screen of the order's status, its
 * View order the order's details. SO-0904 waits for its invoice, SO-0905 is ready to ship (its
 * pickup booked with the invoice), SO-0907 is in transit, SO-0914 waits for the seller's full-truck
 * answer, SO-0915 (two phones) for its invoice; Asha Traders' SO-0916 was loaded in part.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceAndShippingTest {

    /** The seeded seller whose Sales tab is the sales list (not on the fulfilment buckets): HomeCraft Traders. */
    static final String SELLER = "+919800000089";

    @Test
    public void sellerGeneratesTheInvoiceAndBooksThePickup() throws Exception {
        StubServer server = Backend.server();
        ActivityController<DashboardActivity> seller = Screen.logIn(SELLER);
        FragmentActivity activity = sale(seller, "SO-0904", R.id.orderId);
        waitUntil(() -> view(activity, "submitButton") != null && view(activity, "submitButton").isShown()
                && server.calls().toString().contains("solvcommissionrange"));
        // The form holds the order's line and totals (5 kg of rice at 1200, 5% tax); weight and packages wait for the seller.
        assertEquals("₹6000.0", ((TextView) view(activity, "itemsSubTotalText")).getText().toString());
        assertEquals("₹6300.0", ((TextView) view(activity, "grandTotalText")).getText().toString());
        ArrayList<View> lines = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(lines, "Basmati Rice", View.FIND_VIEWS_WITH_TEXT);
        lines.removeIf(line -> !line.isShown());
        assertEquals("the order's line shows once", 1, lines.size());
        // Each amount stands beside its label; each box says what it takes.
        assertEquals(List.of("Sub total", "₹6000.0"), texts((View) view(activity, "subTotalText").getParent()).subList(0, 2));
        assertEquals("", ((MyEditText) view(activity, "weight")).getText());
        assertEquals("Weight (kg)", ((MyEditText) view(activity, "weight")).layout.getHint().toString());
        // The order's amount in rupees; no payment due date picked yet.
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(java.util.List.of("₹6300.0", "Select date")));
        type(activity, "invoiceNumberInput", "HC/2026/118");
        // The seller hasn't accepted the rate card yet: submit asks for it first.
        tap(scrolledTo(view(activity, "submitButton")));
        waitUntil(() -> rateCard(activity) != null && rateCard(activity).getView() != null);
        tap(rateCard(activity).requireView().findViewById(R.id.agree));
        waitUntil(() -> rateCard(activity) == null || !rateCard(activity).isAdded());
        tap(scrolledTo(view(activity, "submitButton")));
        assertFalse("sent without a weight", server.calls().toString().contains("generateInvoice"));
        type(activity, "weight", "12");
        type(activity, "packageCount", "2");
        // The number is SO-0902's: refused, the seller types another, which goes.
        tap(scrolledTo(view(activity, "submitButton")));
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.invoice_duplicate)));
        assertFalse(server.calls().toString(), server.calls().toString().contains("generateInvoice"));
        type(activity, "invoiceNumberInput", "HC/2026/140");
        tap(scrolledTo(view(activity, "submitButton")));
        // The invoice goes with the pickup of its shipment; the shipment's details show both.
        waitUntil(() -> view(activity, "weightNumValue") != null && view(activity, "weightNumValue").isShown()
                && "12.0".equals(((TextView) view(activity, "weightNumValue")).getText().toString()));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("HC/2026/140"));
        // The form's ask for the weight goes with the form.
        waitUntil(() -> !texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.enter_weight)));
        synchronized (server.state) {
            JsonObject order = order(server, "SO-0904");
            assertEquals("INVOICED", order.get("state").getAsString());
            assertEquals("HC/2026/140", order.getAsJsonObject("invoice").get("invoiceNumber").getAsString());
            assertEquals(2, order.getAsJsonObject("parcel").get("quantity").getAsInt());
        }
        // Closed with Proceed and opened again with its card's View order, the invoiced order (no
        // due date picked) shows its id, status and shipment.
        tap(scrolledTo(view(activity, "proceedBtn")));
        FragmentActivity again = sale(seller, "SO-0904", R.id.viewOrder);
        waitUntil(() -> texts(again.getWindow().getDecorView()).contains("#SO-0904")
                && texts(again.getWindow().getDecorView()).contains("Invoice sent")
                && texts(again.getWindow().getDecorView()).contains("Shipment details"));
    }

    @Test
    public void sellerCancelsANewOrderWithItsReason() throws Exception {
        StubServer server = Backend.server();
        FragmentActivity activity = sale("SO-0904", R.id.viewOrder);
        // Its summary reads the order's subtotal, not the layout's placeholder (the menu button shows before the order comes).
        waitUntil(() -> view(activity, "btnOrderMenu") != null && view(activity, "btnOrderMenu").isShown()
                && texts(activity.getWindow().getDecorView()).contains("₹6000.0"));
        assertTrue(texts(activity.getWindow().getDecorView()).toString(), texts(activity.getWindow().getDecorView()).contains("₹6000.0"));
        // Never invoiced, the order's action generates its invoice; it refunds nothing.
        assertEquals("Generate invoice", ((TextView) view(activity, "orderActionBtn")).getText().toString());
        assertFalse(view(activity, "tvRefundAmount").isShown());
        tap(view(activity, "btnOrderMenu"));
        Screen.tapMenu(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(6));
        // The seller's own reasons; the first confirms at once.
        waitUntil(() -> reasons(activity) != null && reasons(activity).getView() != null
                && texts(reasons(activity).requireView()).contains("Items are out of stock")
                && texts(reasons(activity).requireView()).contains("Reason for cancelling the order"));
        tap(((RecyclerView) reasons(activity).requireView().findViewById(R.id.recyclerViewReasons)).getChildAt(0));
        waitUntil(() -> {
            synchronized (server.state) {
                return "CANCELLED".equals(order(server, "SO-0904").get("state").getAsString());
            }
        });
        synchronized (server.state) {
            assertEquals("org-seller-2", order(server, "SO-0904").getAsJsonObject("cancel").get("createdBy").getAsString());
        }
    }

    @Test
    public void theShipmentDetailsDownloadTheInvoice() throws Exception {
        StubServer server = Backend.server();
        // SO-0905 waits for its pickup: the card opens its shipment's details.
        FragmentActivity activity = sale("SO-0905", R.id.orderId);
        waitUntil(() -> view(activity, "invoiceNumValue") != null
                && "MS/2026/005".equals(((TextView) view(activity, "invoiceNumValue")).getText().toString()));
        assertEquals("2.0", ((TextView) view(activity, "weightNumValue")).getText().toString());
        // Its pickup and delivery dates, each beside its label.
        assertEquals("Pickup date", ((TextView) view(activity, "pickupText")).getText().toString());
        assertEquals("10th Dec, 2026", ((TextView) view(activity, "pickupValue")).getText().toString());
        assertEquals("Delivery date", ((TextView) view(activity, "expectedText")).getText().toString());
        tap(scrolledTo(view(activity, "downloadInvoice")));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        waitUntil(() -> shadowOf(downloads).getRequestCount() == 1);
        DownloadManager.Request request = null;
        for (long id = 0; request == null; id++) {
            request = shadowOf(downloads).getRequest(id);
        }
        Uri invoice = shadowOf(request).getUri();
        assertTrue(invoice.toString(), invoice.getPath().endsWith("/kyc/INV-SO-0905.pdf"));
        assertTrue(server.files.containsKey("INV-SO-0905.pdf"));
    }

    @Test
    public void theBuyersViewInvoiceDownloadsItFromTheServer() throws Exception {
        Screen.loggedIn(OrdersTest.BUYER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Delivered SO-0910's invoice card offers View invoice: the document comes from the server the app talks to.
        FragmentActivity activity = OrdersTest.openOrder("SO-0910");
        ExpandableListView invoice = view(activity, "invoiceDetailsList");
        waitUntil(() -> invoice.getChildCount() > 0);
        tap(scrolledTo(invoice.getChildAt(0)));
        waitUntil(() -> invoice.findViewById(R.id.viewInvoiceTxt) != null && invoice.findViewById(R.id.viewInvoiceTxt).isShown());
        tap(scrolledTo(invoice.findViewById(R.id.viewInvoiceTxt)));
        assertTrue(SellerDocumentsTest.downloaded(activity).contains("Invoice WG/2026/310 for order SO-0910"));
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void eWayBillNeedsTwelveDigits() throws Exception {
        StubServer server = Backend.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        FragmentActivity activity = sale("SO-0905", R.id.viewOrder);
        View link = shipment(activity).findViewById(R.id.eWayBillLink);
        assertEquals("Upload e-way bill", ((TextView) link).getText().toString());
        // The bill's photo comes from the gallery; the bill sheet uploads it and asks for the number.
        tap(scrolledTo(link));
        pick(activity, R.id.galleryImg, "eway-bill.jpg");
        waitUntil(() -> billSheet(activity) != null
                && billSheet(activity).requireView().findViewById(R.id.uploadLayout).getVisibility() == View.GONE);
        View sheet = billSheet(activity).requireView();
        EditText number = sheet.findViewById(R.id.textEWayBillNumber);
        number.setText("12345678901");
        assertFalse(sheet.findViewById(R.id.buttonSave).isEnabled());
        number.setText("123456789012");
        tap(sheet.findViewById(R.id.buttonSave));
        waitUntil(() -> {
            synchronized (server.state) {
                return order(server, "SO-0905").has("ewayBill")
                        && "123456789012".equals(order(server, "SO-0905").getAsJsonObject("ewayBill").get("ewayBillNumber").getAsString());
            }
        });
        // The shipment now offers the saved bill.
        ExpandableListView shipment = view(activity, "shipmentDetailsList");
        waitUntil(() -> {
            if (!shipment.isGroupExpanded(0) && shipment.getChildCount() > 0) {
                tap(scrolledTo(shipment.getChildAt(0)));
            }
            return texts(shipment).contains("View e-way bill");
        });
    }

    @Test
    public void theShippedOrdersLabelIsDownloaded() throws Exception {
        StubServer server = Backend.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FragmentActivity activity = sale("SO-0907", R.id.orderId);
        // Its planned pickup and expected delivery show.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).containsAll(List.of("09 Dec 2026", "12 Dec 2026")));
        tap(scrolledTo(shipment(activity).findViewById(R.id.downloadPackage)));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        waitUntil(() -> shadowOf(downloads).getRequestCount() == 1);
        assertTrue(server.calls().toString().contains("label/DLV-0907"));
    }

    @Test
    public void aFullTruckOrderLoadedWholeGoesOnToItsInvoice() throws Exception {
        StubServer server = Backend.server();
        ActivityController<DashboardActivity> seller = Screen.logIn(SELLER);
        FragmentActivity activity = truckLoad(seller);
        // Select all puts the whole order on the truck: nothing is split off.
        tap(view(activity, "textSelectAll"));
        assertTrue(texts(view(activity, "productItems")).containsAll(List.of("Basmati Rice", "Copper Water Bottle")));
        tap(view(activity, "btnSubmit"));
        waitUntil(activity::isFinishing);
        synchronized (server.state) {
            assertFalse(order(server, "SO-0914").has("ftlState"));
        }
        FragmentActivity again = sale(seller, "SO-0914", R.id.viewOrder);
        waitUntil(() -> view(again, "orderActionBtn") != null && view(again, "orderActionBtn").isShown()
                && "Generate invoice".contentEquals(((TextView) view(again, "orderActionBtn")).getText()));
    }

    @Test
    public void aPartLoadedFullTruckOrderWaitsForTheBuyer() throws Exception {
        StubServer server = Backend.server();
        ActivityController<DashboardActivity> seller = Screen.logIn(SELLER);
        FragmentActivity activity = truckLoad(seller);
        // Only the rice goes on the truck; the seller confirms the split.
        tap(view(activity, "inactivateCheckBox"));
        tap(view(activity, "btnSubmit"));
        waitUntil(() -> dialogButton(activity.getString(R.string.str_continue)) != null);
        tap(dialogButton(activity.getString(R.string.str_continue)));
        waitUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.ftl_order_split_done_buyer_confirmation_pending),
                shadowOf(activity).getResultIntent().getStringExtra("message"));
        // The bottles left off are a cancelled order of their own; the rice waits for the buyer.
        synchronized (server.state) {
            JsonObject parent = order(server, "SO-0914");
            assertEquals("FTL_BUYER_ACCEPTANCE_PENDING", parent.get("ftlState").getAsString());
            assertEquals("[p-rice]", parent.getAsJsonObject("poData").getAsJsonObject("products").keySet().toString());
            JsonObject child = server.state.getAsJsonObject("orders").asMap().values().stream().map(JsonElement::getAsJsonObject)
                    .filter(o -> o.has("parentOrderId") && "SO-0914".equals(o.get("parentOrderId").getAsString())).findFirst().get();
            assertEquals("SO-0917", child.get("orderId").getAsString());
            assertEquals("CANCELLED", child.get("state").getAsString());
            // Its cancel record says why, as the order's screen reads it ("Reason for cancellation: ...").
            assertEquals("Not loaded on the full truck", child.getAsJsonObject("cancel").get("cancelReason").getAsString());
            assertEquals("[p-bottle]", child.getAsJsonObject("poData").getAsJsonObject("products").keySet().toString());
        }
        // Back on the Sales list, opened again, the order asks the seller nothing: the part is the buyer's to accept.
        seller.pause().resume();
        String parentCard = "SO-0914 Partial order to accept";
        waitUntil(() -> {
            salesList(seller.get().getWindow().getDecorView()).scrollToPosition(0);
            return card(seller.get(), parentCard) != null;
        });
        FragmentActivity again = sale(seller, parentCard, R.id.orderId);
        waitUntil(() -> texts(again.getWindow().getDecorView()).contains("Partial order to accept"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ftlSheet(again));
    }

    @Test
    public void theBuyerCancelsAPartLoadedFullTruckOrder() throws Exception {
        StubServer server = Screen.loggedIn(OrdersTest.BUYER);
        // SO-0916, a truck of kettles loaded in part, asks Asha Traders whether the part will do.
        FragmentActivity buyer = OrdersTest.openOrder("SO-0916");
        waitUntil(() -> ftlSheet(buyer) != null && ftlSheet(buyer).getView() != null);
        assertEquals("Accept partial order", ((TextView) view(buyer, "orderActionBtn")).getText().toString());
        tap(ftlSheet(buyer).requireView().findViewById(R.id.buttonNo));
        waitUntil(buyer::isFinishing);
        assertEquals(buyer.getString(R.string.FTL_Cancelled), shadowOf(buyer).getResultIntent().getStringExtra("message"));
        assertEquals("CANCELLED", OrdersTest.state(server, "SO-0916"));
        synchronized (server.state) {
            assertEquals("The buyer declined the part of the full truck load",
                    order(server, "SO-0916").getAsJsonObject("cancel").get("cancelReason").getAsString());
        }
    }

    @Test
    public void aPhoneLineTakesItsImeiNumbersOnTheInvoiceForm() throws Exception {
        // SO-0915 holds two phones: the invoice form asks for their IMEI numbers.
        StubServer server = Backend.server();
        FragmentActivity activity = sale("SO-0915", R.id.orderId);
        waitUntil(() -> view(activity, "imeiButton") != null && view(activity, "imeiButton").isShown());
        tap(scrolledTo(view(activity, "imeiButton")));
        Intent asked = started(activity, IMEIActivity.class);
        IMEIActivity imei = Robolectric.buildActivity(IMEIActivity.class, asked).setup().get();
        RecyclerView rows = view(imei, "recyclerView");
        waitUntil(() -> rows.getChildCount() == 3 && texts(rows).contains("Nexa 5G Smartphone"));
        Screen.type(rows.getChildAt(1), "356938035643809");
        Screen.type(rows.getChildAt(2), "490154203237518");
        tap(view(imei, "btnContinue"));
        waitUntil(imei::isFinishing);
        shadowOf(activity).receiveResult(asked, shadowOf(imei).getResultCode(), shadowOf(imei).getResultIntent());
        // Opened again, the IMEI screen holds the numbers typed.
        tap(scrolledTo(view(activity, "imeiButton")));
        IMEIActivity again = Robolectric.buildActivity(IMEIActivity.class, started(activity, IMEIActivity.class)).setup().get();
        RecyclerView shown = view(again, "recyclerView");
        waitUntil(() -> shown.getChildCount() == 3
                && texts(shown).containsAll(List.of("356938035643809", "490154203237518")));
        again.finish();
        // The invoice goes out with both numbers, by the phone's variant.
        type(activity, "invoiceNumberInput", "HC/2026/141");
        type(activity, "weight", "1");
        type(activity, "packageCount", "1");
        tap(scrolledTo(view(activity, "submitButton")));
        waitUntil(() -> rateCard(activity) != null && rateCard(activity).getView() != null);
        tap(rateCard(activity).requireView().findViewById(R.id.agree));
        waitUntil(() -> rateCard(activity) == null || !rateCard(activity).isAdded());
        tap(scrolledTo(view(activity, "submitButton")));
        waitUntil(() -> {
            synchronized (server.state) {
                return order(server, "SO-0915").has("invoice");
            }
        });
        synchronized (server.state) {
            String sent = order(server, "SO-0915").getAsJsonObject("invoice").get("imeiList").toString();
            assertTrue(sent, sent.contains("\"p-phone-v1\":[") && sent.contains("\"356938035643809\"") && sent.contains("\"490154203237518\""));
        }
    }

    // ---------- helpers ----------

    /**
     * SO-0914 waits for the seller's full-truck answer: its card's Confirm full truck opens the
     * order with the question, Yes confirms it, and Select truck load opens the truck's lines.
     */
    static FragmentActivity truckLoad(ActivityController<DashboardActivity> seller) throws Exception {
        FragmentActivity activity = sale(seller, "SO-0914", R.id.trackOrder);
        waitUntil(() -> ftlSheet(activity) != null && ftlSheet(activity).getView() != null);
        assertTrue(texts(ftlSheet(activity).requireView()).contains(activity.getString(R.string.is_this_order_a_full_truck_load)));
        tap(ftlSheet(activity).requireView().findViewById(R.id.buttonYes));
        waitUntil(() -> view(activity, "orderActionBtn") != null && view(activity, "orderActionBtn").isShown()
                && "Select truck load".contentEquals(((TextView) view(activity, "orderActionBtn")).getText()));
        tap(scrolledTo(view(activity, "orderActionBtn")));
        waitUntil(() -> view(activity, "textSelectAll") != null && view(activity, "textSelectAll").isShown()
                && ((RecyclerView) view(activity, "productItems")).getChildCount() == 2);
        return activity;
    }

    static FTLBottomSheetDialog ftlSheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FTLBottomSheetDialog && f.isAdded() && !f.isRemoving()) {
                return (FTLBottomSheetDialog) f;
            }
        }
        return null;
    }

    /** The button of the dialog on top that reads the text. */
    static View dialogButton(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(v -> !v.isShown());
        }
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Logs the seller in, opens the Sales page of the Orders tab and taps the control (the card's
     * order id, or its View order) of the order's card; returns the order screen that opens.
     */
    static FragmentActivity sale(String orderId, int control) throws Exception {
        return sale(Screen.logIn(SELLER), orderId, control);
    }

    /** The same on the seller's dashboard. */
    static FragmentActivity sale(ActivityController<DashboardActivity> seller, String orderId, int control) throws Exception {
        DashboardActivity dashboard = seller.get();
        tap(shown(dashboard.getWindow().getDecorView(), "Orders"));
        waitUntil(() -> shown(dashboard.getWindow().getDecorView(), "Sales") != null);
        tap(shown(dashboard.getWindow().getDecorView(), "Sales"));
        View[] card = {null};
        waitUntil(() -> (card[0] = card(dashboard, orderId)) != null);
        tap(card[0].findViewById(control));
        Intent next = started(dashboard, OlmGraphActivity.class);
        return Robolectric.buildActivity(OlmGraphActivity.class, next).setup().get();
    }

    /** The sales card of the order, scrolled onto the screen as a finger swipes the list. */
    static View card(DashboardActivity dashboard, String orderId) {
        RecyclerView list = salesList(dashboard.getWindow().getDecorView());
        if (list == null) {
            return null;
        }
        // Half a list at a time, down to its end; while the list loads, the next wait swipes again.
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (String.join(" ", texts(list.getChildAt(i))).contains(orderId)) {
                    return scrolledTo(list.getChildAt(i));
                }
            }
            if (!list.canScrollVertically(1)) {
                return null;
            }
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    static RecyclerView salesList(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof OrderSalesAdapter && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = salesList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view whose text is the text. */
    static View shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equalsIgnoreCase(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Swipes the screen until the view is on it, as a finger does. */
    static View scrolledTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return view;
    }

    /** Types into the form field as the keyboard does. */
    static void type(FragmentActivity activity, String field, String text) throws Exception {
        MyEditText input = view(activity, field);
        tap(scrolledTo(input));
        input.setText(text);
    }

    /** The order's shipment card, opened with a tap on its heading. */
    static View shipment(FragmentActivity activity) throws Exception {
        ExpandableListView shipment = view(activity, "shipmentDetailsList");
        waitUntil(() -> shipment.getExpandableListAdapter() != null && shipment.getChildCount() > 0);
        tap(scrolledTo(shipment.getChildAt(0)));
        waitUntil(() -> shipment.isGroupExpanded(0) && shipment.getChildCount() > 1);
        return shipment.getChildAt(1);
    }

    /** Chooses the option of the open file sheet, then hands the gallery's answer, a file of that name, to the app. */
    static void pick(FragmentActivity activity, int option, String name) throws Exception {
        waitUntil(() -> openSheet(activity) != null);
        tap(openSheet(activity).requireView().findViewById(option));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), StubServer.png(0xcc3333, 64));
        Uri picked = FileProvider.getUriForFile(activity, "com.obvevel.commerce.fileprovider", file);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** The rate card sheet the invoice screen shows, in whichever fragment manager it opened. */
    static Fragment rateCard(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment g : f.getChildFragmentManager().getFragments()) {
                if (g instanceof RateCardAcceptBottomSheetFragment) {
                    return g;
                }
            }
        }
        return null;
    }

    static EwayBillDetailsFragment billSheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof EwayBillDetailsFragment && f.getView() != null) {
                return (EwayBillDetailsFragment) f;
            }
        }
        return null;
    }

    static JsonObject order(StubServer server, String id) {
        return server.state.getAsJsonObject("orders").getAsJsonObject(id);
    }
}
