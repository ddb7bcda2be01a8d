package com.obvevel.commerce.order;

import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static com.obvevel.commerce.testing.Screen.view;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.catalog.PreviewActivity;
import com.obvevel.commerce.ui.help.faq.FaqActivity;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import com.obvevel.commerce.ui.order.OrdersActivity;
import com.obvevel.commerce.ui.order.OrderPurchaseSearchActivity;
import com.obvevel.commerce.base.fragment.UploadDialogFragment;
import com.obvevel.commerce.ui.order.fragment.AddEvidenceFragment;
import com.obvevel.commerce.ui.order.fragment.CancelReasonsBottomSheetFragment;
import com.obvevel.commerce.ui.order.fragment.ChooseFileBottomSheet;
import com.obvevel.commerce.ui.order.fragment.ShipmentReturnFragment;
import com.obvevel.commerce.ui.order.fragment.OrderDetailsFragment;
import com.obvevel.commerce.ui.payment.PaymentActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.FileImageDecoder;
import com.obvevel.commerce.testing.Screen;

import java.io.File;
import java.util.ArrayList;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Orders and purchase orders, one short test per job, against the stub server's seeded
 * orders (stubs/server/data/seed/orders.json): SO-0901 placed, SO-0902 invoice to accept,
 * SO-0903 and SO-0913 delivered, SO-0906 a return waiting for more evidence, SO-0908 a return with three photos and a video, SO-0909 shipped, SO-0910 delivered.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void searchingMyOrdersFindsTheMatchingOne() throws Exception {
        Screen.loggedIn(BUYER);
        FragmentActivity activity = Robolectric.buildActivity(OrderPurchaseSearchActivity.class).setup().get();
        waitUntil(() -> view(activity, "autoCompleteTextView") != null);
        // After a search that finds nothing, the next one's row shows on the screen.
        Screen.type(view(activity, "autoCompleteTextView"), "SO-0999");
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.no_results_found)));
        Screen.type(view(activity, "autoCompleteTextView"), "SO-0903");
        RecyclerView list = view(activity, "recyclerViewOrderPurchaseItems");
        waitUntil(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains("Order #SO-0903")
                && list.getChildAt(0).getGlobalVisibleRect(new Rect()));
        Screen.type(view(activity, "autoCompleteTextView"), "Kettle");
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Steel Kettle"));
        assertTrue(!texts(activity.getWindow().getDecorView()).contains("Cotton T-Shirt"));
        assertTrue(!texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.no_results_found)));
        // No order holds a saree: the screen says so.
        Screen.type(view(activity, "autoCompleteTextView"), "Saree");
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.no_results_found))
                && !texts(activity.getWindow().getDecorView()).contains("Steel Kettle"));
        // A delivered order found repeats from its card: SO-0910's cola, out of stock now, is listed first; Continue goes on.
        Screen.type(view(activity, "autoCompleteTextView"), "Jeans");
        View[] reorder = {null};
        waitUntil(() -> (reorder[0] = OrderListsTest.cta(activity.getWindow().getDecorView(), "Order #SO-0910")) != null);
        Screen.tap(scrolledTo(reorder[0]));
        Screen.tap(outOfStock().findViewById(R.id.btnPositive));
        started(activity, CartActivity.class);
    }

    @Test
    public void orderDetailsShowTheOrder() throws Exception {
        Screen.loggedIn(BUYER);
        FragmentActivity activity = openOrder("SO-0901");
        // The item list sits in the order summary, which opens with a tap on its header.
        waitUntil(() -> view(activity, "summaryHeader") != null && view(activity, "summaryHeader").hasOnClickListeners());
        Screen.tap(scrolledTo(view(activity, "summaryHeader")));
        waitForText(activity, "Denim Jeans");
        // Returns are asked for from the order's menu: no "Request return" line of its own.
        assertTrue(!view(activity, "returnProductConstraintLayout").isShown());
        // A placed order refunds nothing: no refund amount.
        assertTrue(!view(activity, "tvRefundAmountLabel").isShown() && !view(activity, "tvRefundAmount").isShown());
    }

    @Test
    public void cancellingAPlacedOrderMovesItToCancelled() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        FragmentActivity activity = openOrder("SO-0901");
        OrderDetailsFragment details = current(activity, OrderDetailsFragment.class);
        // The order's menu offers Cancel; it asks for a reason.
        waitUntil(() -> details.getOrdercancled() && view(activity, "btnOrderMenu").isShown());
        Screen.tap(scrolledTo(view(activity, "btnOrderMenu")));
        Screen.tapMenu(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(6));
        waitUntil(() -> reasons(activity) != null && reasons(activity).getView() != null
                && ((RecyclerView) reasons(activity).requireView().findViewById(R.id.recyclerViewReasons)).getChildCount() > 0);
        View sheet = reasons(activity).requireView();
        Screen.tap(scrolledTo(((RecyclerView) sheet.findViewById(R.id.recyclerViewReasons)).getChildAt(0)));
        waitUntil(() -> "CANCELLED".equals(state(server, "SO-0901")));
    }

    @Test
    public void acceptingTheInvoiceMovesTheOrderOn() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        // The card of an order whose invoice waits for the buyer opens the invoice, to accept or reject.
        FragmentActivity activity = openOrder("SO-0902");
        waitUntil(() -> view(activity, "doneBtn") != null && view(activity, "doneBtn").isShown());
        Screen.tap(scrolledTo(view(activity, "doneBtn")));
        waitUntil(() -> "INVOICE_ACCEPTED".equals(state(server, "SO-0902")));
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void returningADeliveredOrderSendsItsPhotoAndVideo() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FragmentActivity activity = openOrder("SO-0913");
        OrderDetailsFragment details = current(activity, OrderDetailsFragment.class);
        waitUntil(() -> details.getReturnAvailable() && view(activity, "btnOrderMenu").isShown());
        Screen.tap(scrolledTo(view(activity, "btnOrderMenu")));
        Screen.tapMenu(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(details.returnId));
        // The reason is picked in two steps, the main reason and then one of its sub-reasons.
        pickFirstReason(activity, "Items arrived damaged");
        pickFirstReason(activity, "Broken spout");
        waitUntil(() -> host(activity).getChildFragmentManager().getPrimaryNavigationFragment() instanceof ShipmentReturnFragment);
        View screen = host(activity).getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        // The return screen names the order's product that goes back.
        waitUntil(() -> "Cotton T-Shirt".equals(((TextView) screen.findViewById(R.id.productNameText)).getText().toString()));
        // A photo from the gallery and an unboxing video recorded with the camera (the sheet's
        // words: the gallery is its textCamera row, the camera or Record its textGallery row).
        Screen.tap(scrolledTo(screen.findViewById(R.id.viewUploadImages).findViewById(R.id.btnUploadButton)));
        pickMedia(activity, R.id.textCamera, "damage.jpg");
        RecyclerView photos = screen.findViewById(R.id.viewUploadImages).findViewById(R.id.rv);
        waitUntil(() -> photos.getAdapter().getItemCount() == 2 && photos.getChildCount() == 2);
        // The list's first tile adds another photo.
        Screen.tap(scrolledTo(photos.getChildAt(0).findViewById(R.id.imageViewLayout)));
        pickMedia(activity, R.id.textCamera, "scratch.jpg");
        waitUntil(() -> photos.getAdapter().getItemCount() == 3);
        Screen.tap(scrolledTo(screen.findViewById(R.id.viewUploadUnBoxingVideos).findViewById(R.id.btnUploadButton)));
        pickMedia(activity, R.id.textGallery, "unboxing.mp4");
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.viewUploadUnBoxingVideos).findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        Screen.tap(scrolledTo(screen.findViewById(R.id.checkBoxTrueInfo)));
        Screen.tap(scrolledTo(screen.findViewById(R.id.buttonRequestReturn)));
        waitUntil(() -> "RETURN_REQUESTED".equals(state(server, "SO-0913")));
        synchronized (server.state) {
            JsonObject ret = server.state.getAsJsonObject("orders").getAsJsonObject("SO-0913").getAsJsonObject("return");
            assertEquals("Broken spout", ret.get("subReason").getAsString());
            assertEquals(3, ret.getAsJsonArray("buyerUploadedMediaMeta").size());
        }
        waitForText(activity, activity.getString(R.string.return_request_submitted));
        // Back from the success screen goes past the return form, to the order's details.
        activity.onBackPressed();
        waitUntil(() -> host(activity).getChildFragmentManager().getPrimaryNavigationFragment() instanceof OrderDetailsFragment);
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void answeringAnEvidenceRequestSubmitsIt() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        FragmentActivity activity = openOrder("SO-0906");
        // The reviewer's reasons show on the order, with the button that opens the evidence screen.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("\u2022 The damage is not visible in the photos"));
        // The return shows the refund it is eligible for.
        assertTrue(view(activity, "tvRefundAmount").isShown() && "₹1323.0".equals(((TextView) view(activity, "tvRefundAmount")).getText().toString()));
        Screen.tap(scrolledTo(view(activity, "btnAddEvidence")));
        waitUntil(() -> host(activity).getChildFragmentManager().getPrimaryNavigationFragment() instanceof AddEvidenceFragment);
        View screen = host(activity).getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertTrue(texts(screen).contains("\u2022 The damage is not visible in the photos"));
        // Nothing is sent without a new photo or video.
        Screen.tap(scrolledTo(screen.findViewById(R.id.submitButton)));
        assertTrue(!server.calls().toString().contains("rvp-insufficient-action"));
        RecyclerView photos = screen.findViewById(R.id.imagesList);
        waitUntil(() -> photos.getChildCount() > 0);
        Screen.tap(scrolledTo(photos.getChildAt(0).findViewById(R.id.imageViewLayout)));
        pickMedia(activity, 0, "closer.jpg");
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        Screen.type(scrolledTo(screen.findViewById(R.id.remarksInput)), "closer photo");
        Screen.tap(scrolledTo(screen.findViewById(R.id.submitButton)));
        waitUntil(() -> {
            synchronized (server.state) {
                JsonObject ret = server.state.getAsJsonObject("orders").getAsJsonObject("SO-0906").getAsJsonObject("return");
                return "EVIDENCE_SUBMITTED".equals(ret.get("status").getAsString())
                        && ret.getAsJsonArray("buyerUploadedMediaMeta").size() == 1;
            }
        });
    }

    @Test
    public void aReturnsPhotosAndVideosOpenInTheGrid() throws Exception {
        Screen.loggedIn(BUYER);
        FragmentActivity activity = openOrder("SO-0908");
        // The return card shows three of the four items; the fourth is counted on its "more" link.
        waitUntil(() -> view(activity, "textMoreImages") != null && view(activity, "textMoreImages").isShown());
        // Its slots show the photos themselves, with no word in their place.
        assertTrue(view(activity, "imageOne").isShown() && !texts(activity.getWindow().getDecorView()).contains("Open"));
        // No reviewer asked this return for evidence: the order shows no evidence card.
        assertTrue(!view(activity, "incEvcRequireReasons").isShown());
        // The buyer gave no remarks: the reason is the sub-reason alone.
        assertEquals("Broken spout", ((TextView) view(activity, "textReturnReason")).getText().toString());
        Screen.tap(scrolledTo(view(activity, "textMoreImages")));
        waitUntil(() -> view(activity, "rvImages") != null && ((RecyclerView) view(activity, "rvImages")).getChildCount() == 4);
        Screen.tap(scrolledTo(((RecyclerView) view(activity, "rvImages")).getChildAt(0)));
        Intent preview = started(activity, PreviewActivity.class);
        // The preview pages through the photos only, not the video.
        assertEquals(3, preview.getStringArrayListExtra("IMAGE_IDS").size());
    }

    @Test
    public void helpForAnOrderAsksForACallBackAboutIt() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        FragmentActivity activity = openOrder("SO-0908");
        waitUntil(() -> view(activity, "textHelp") != null && view(activity, "textHelp").isShown());
        Screen.tap(scrolledTo(view(activity, "textHelp")));
        Intent help = started(activity, FaqActivity.class);
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, help).setup().get();
        waitUntil(() -> ((ChipGroup) view(faq, "chipGroup")).getChildCount() > 0);
        Screen.tap(scrolledTo(view(faq, "includePhone")));
        waitUntil(() -> {
            synchronized (server.state) {
                return server.state.getAsJsonObject("help").getAsJsonArray("callbacks").toString().contains("\"orderId\":\"SO-0908\"");
            }
        });
    }

    @Test
    public void aShippedOrderTracksAsInTransit() throws Exception {
        Screen.loggedIn(BUYER);
        FragmentActivity activity = openOrder("SO-0909");
        ExpandableListView tracking = view(activity, "trackingRecyclerView");
        waitUntil(() -> tracking.getExpandableListAdapter() != null && tracking.getChildCount() > 0);
        View card = tracking.getChildAt(0);
        assertEquals(activity.getString(R.string.in_transit), ((TextView) card.findViewById(R.id.currentOrderStatusText)).getText().toString());
        // The track link shows where the courier's tracking is.
        Screen.tap(scrolledTo(card.findViewById(R.id.btnTrackLink)));
        assertEquals("https://track.example/DLV-0909", ((TextView) card.findViewById(R.id.statusMessageForOrder)).getText().toString());
    }

    @Test
    public void repeatingADeliveredOrderChecksOutItsLines() throws Exception {
        Screen.loggedIn(BUYER);
        // The photo permission was granted before (a delivered order's screen asks for it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FragmentActivity activity = openOrder("SO-0910");
        // Its invoice has no TCS, TDS, promo, discount or fee invoices: their rows and the promo's info stay hidden.
        ExpandableListView invoice = view(activity, "invoiceDetailsList");
        waitUntil(() -> invoice.getChildCount() > 0);
        Screen.tap(scrolledTo(invoice.getChildAt(0)));
        waitUntil(() -> texts(invoice).contains("Invoice amount"));
        // Its invoice value reads in rupees, as the amounts beside it do.
        assertEquals("₹3824.0", ((TextView) invoice.findViewById(R.id.invoiceValTxt)).getText().toString());
        assertTrue(texts(invoice).toString(), !texts(invoice).contains("TCS") && !texts(invoice).contains("TDS")
                && !texts(invoice).contains("Text discount") && !texts(invoice).contains("Seller discount")
                && !texts(invoice).contains("View convenience fee invoice") && !texts(invoice).contains("View delivery charge invoice")
                && !invoice.findViewById(R.id.btnPromoInfo).isShown());
        waitUntil(() -> view(activity, "orderActionBtn").isShown() && activity.getString(R.string.repeat_order)
                .equals(((TextView) view(activity, "orderActionBtn")).getText().toString()));
        Screen.tap(scrolledTo(view(activity, "orderActionBtn")));
        Screen.tap(outOfStock().findViewById(R.id.btnPositive));
        // The screen stays until the answer opens the checkout, on a new purchase order holding the
        // delivered order's jeans, and lists them.
        assertFalse(activity.isFinishing());
        Intent checkout = started(activity, CartActivity.class);
        assertTrue(activity.isFinishing());
        com.obvevel.commerce.api.model.order.PoData po = (com.obvevel.commerce.api.model.order.PoData) checkout.getSerializableExtra("podata");
        assertTrue(!"SO-0910".equals(po.getOrderId()) && po.getProducts().get("p-jeans").getLineItems().get(0).getOrderQuantity() == 4);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, checkout).setup().get();
        waitForText(cart, "Denim Jeans");
        waitForText(cart, "× 4 pcs");
        assertEquals("₹3775.8", ((TextView) view(cart, "txtTotalValue")).getText().toString());
    }

    /** The list of a repeated order's products that are out of stock now (SO-0910's cola), once it shows. */
    static android.app.Dialog outOfStock() throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Cola - 500 ml"));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void payingAPendingOrderOpensThePaymentScreen() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        FragmentActivity activity = openOrder("SO-0911");
        waitUntil(() -> view(activity, "orderActionBtn").isShown() && activity.getString(R.string.pending_invoice_payment)
                .equals(((TextView) view(activity, "orderActionBtn")).getText().toString()));
        Screen.tap(scrolledTo(view(activity, "orderActionBtn")));
        Intent pay = started(activity, PaymentActivity.class);
        assertEquals("SO-0911", pay.getStringExtra("Order Id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectingTheInvoiceSendsTheOrderBackToTheSeller() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        FragmentActivity activity = openOrder("SO-0912");
        waitUntil(() -> view(activity, "incorrectInvoice") != null && view(activity, "incorrectInvoice").isShown());
        Screen.tap(scrolledTo(view(activity, "incorrectInvoice")));
        // The rejection is confirmed in a dialog; a rejected invoice closes the screen.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton));
        waitUntil(() -> "SUBMITTED".equals(state(server, "SO-0912")));
        waitUntil(activity::isFinishing);
    }

    // ---------- helpers ----------

    /** The seeded buyer, Asha Traders (org-1001): the buyer of SO-0901..SO-0913 but SO-0904, SO-0905, SO-0907. */
    public static final String BUYER = "+919800000001";

    /** Opens the order from My Orders as the buyer does: scrolls the list to its card and taps it. */
    static FragmentActivity openOrder(String orderId) throws Exception {
        OrdersActivity list = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        ArrayList<View> card = new ArrayList<>();
        waitUntil(() -> {
            root.findViewsWithText(card, orderId, View.FIND_VIEWS_WITH_TEXT);
            return !card.isEmpty() || scrollDown(root);
        });
        Screen.tap(scrolledTo(card.get(0)));
        return Robolectric.buildActivity(OlmGraphActivity.class, started(list, OlmGraphActivity.class)).setup().get();
    }

    /** Scrolls the lists on the screen a little further down, as a finger does; false, to keep waiting. */
    static boolean scrollDown(View view) {
        if (view instanceof RecyclerView) {
            view.scrollBy(0, 300);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            scrollDown(((android.view.ViewGroup) view).getChildAt(i));
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T current(FragmentActivity activity, Class<T> type) throws Exception {
        waitUntil(() -> host(activity) != null && !host(activity).getChildFragmentManager().getFragments().isEmpty());
        for (Fragment f : host(activity).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static NavHostFragment host(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) {
                return (NavHostFragment) f;
            }
        }
        return null;
    }

    /** Takes the first row of the reasons sheet that lists the reason (the first row confirms at once). */
    static void pickFirstReason(FragmentActivity activity, String reason) throws Exception {
        waitUntil(() -> reasonSheet(activity, reason) != null);
        Screen.tap(scrolledTo(((RecyclerView) reasonSheet(activity, reason).findViewById(R.id.recyclerViewReasons)).getChildAt(0)));
    }

    static View reasonSheet(FragmentActivity activity, String reason) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CancelReasonsBottomSheetFragment && f.getView() != null && texts(f.getView()).contains(reason)) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Chooses the option of the open file sheet (0: none, the pick is already started), then hands
     * the gallery's or camera's answer, a file of that name, to the picking screen.
     */
    static void pickMedia(FragmentActivity activity, int option, String name) throws Exception {
        if (option != 0) {
            waitUntil(() -> openSheet(activity) != null);
            Screen.tap(openSheet(activity).requireView().findViewById(option));
        }
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), StubServer.png(0xcc3333, 64));
        Uri picked = FileProvider.getUriForFile(activity, "com.obvevel.commerce.fileprovider", file);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Swipes the scroll view that holds the view until the view is on the screen, as a finger does. */
    static View scrolledTo(View view) throws Exception {
        return Screen.scrollTo(view);
    }

    static Fragment openSheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if ((f instanceof ChooseFileBottomSheet || f instanceof UploadDialogFragment) && f.isAdded() && !f.isRemoving() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    static CancelReasonsBottomSheetFragment reasons(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CancelReasonsBottomSheetFragment) {
                return (CancelReasonsBottomSheetFragment) f;
            }
        }
        return null;
    }

    /** The order's life-cycle state on the server (read inside a wait: no call to the server). */
    static String state(StubServer server, String orderId) {
        synchronized (server.state) {
            return server.state.getAsJsonObject("orders").getAsJsonObject(orderId).get("state").getAsString();
        }
    }

    /**
     * The screen the activity started of that class, waited for; what the login started before
     * (the permission request, the dashboard's own) is passed over.
     */
    public static Intent started(Activity activity, Class<? extends Activity> screen) throws Exception {
        Intent[] found = {null};
        waitUntil(() -> {
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null && found[0] == null;
                    next = shadowOf(activity).getNextStartedActivity()) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the screen shows the text; the failure names what it shows instead. */
    public static void waitForText(FragmentActivity activity, String text) throws Exception {
        try {
            waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity.getWindow().getDecorView()));
        }
    }
}
