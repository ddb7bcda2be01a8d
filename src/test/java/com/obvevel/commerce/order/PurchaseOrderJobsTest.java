package com.obvevel.commerce.order;

import static com.obvevel.commerce.testing.Screen.call;
import static com.obvevel.commerce.order.OrdersTest.BUYER;
import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.testing.Screen.view;
import static com.obvevel.commerce.order.OrdersTest.waitForText;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.purchaseorder.UpdateProductLoad;
import com.obvevel.commerce.api.model.purchaseorder.sendpo.POEditRequest;
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrder;
import com.obvevel.commerce.api.model.purchaseorder.sendpo.State;
import com.obvevel.commerce.api.model.sme.profile.Address;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.buckets.SellerBucketsTest;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.fragment.RateCardAcceptBottomSheetFragment;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderViewModel;
import com.obvevel.commerce.ui.purchaseorder.fragment.ChoosePaymentBottomSheetFragment;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A draft purchase order (issue 9, P12): its lines are edited, it is sent or cancelled; a seller
 * accepts the rate card before confirming one. The seeded drafts of orders.json: PO-0951 (no
 * delivery address) and PO-0952 (to the shop) of Asha Traders, PO-0955 and PO-0956 (to its shop) of
 * Ravi Provisions, PO-0957 of Kiran Stores (no address at all), PO-0953 (to an unserviceable pin)
 * and PO-0954 that buyers made with Weave Garments. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderJobsTest {

    /** The seeded buyer with no GSTIN and no default payment mode yet: Ravi Provisions. */
    static final String NEW_BUYER = "+919800000009";

    @Test
    public void editingLinesKeepsTheMinimumAndDeletesTheChosenOne() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        String poId = "PO-0951";
        PurchaseOrderActivity activity = open(poId);
        PurchaseOrderViewModel vm = activity.getViewModel();
        vm.modifyProduct(new UpdateProductLoad("899.0", "0", ""), poId, "p-jeans", "p-jeans-v1");
        waitUntil(() -> server.calls().toString().contains("lineItem/p-jeans-v1"));
        vm.modifyProduct(new UpdateProductLoad("899.0", "7", ""), poId, "p-jeans", "p-jeans-v1");
        waitUntil(() -> lines(server, poId).contains("\"orderQuantity\":7"));
        vm.deleteProduct(poId, "p-tshirt", "p-tshirt-v1");
        waitUntil(() -> !lines(server, poId).contains("p-tshirt-v1"));
    }

    @Test
    public void cancellingTheDraftChangesItsState() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        PurchaseOrderActivity activity = open("PO-0951");
        activity.getViewModel().stateChange("PO-0951", new State("CANCELLED"));
        waitUntil(() -> "CANCELLED".equals(draftOf(server, "PO-0951").get("status").getAsString()));
    }

    @Test
    public void sendingTheDraftPlacesTheOrder() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        PurchaseOrderActivity activity = open("PO-0951");
        Address address = new Gson().fromJson("{\"addressLine1\":\"12 MG Road\",\"pin\":\"560001\"}", Address.class);
        activity.getViewModel().sendOrder(new SendOrder(new POEditRequest("PURCHASE", 0, 0.0, "", ""), address), "PO-0951");
        waitUntil(() -> "SENT".equals(draftOf(server, "PO-0951").get("status").getAsString()));
    }

    @Test
    public void theBuyerConfirmsTheDraftToItsShop() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        // PO-0951 names no delivery address: it goes to the buyer's default address, its shop.
        PurchaseOrderActivity activity = open("PO-0951");
        TextView accept = (TextView) view(activity, "btnAcceptOrder");
        assertEquals(activity.getString(R.string.accept_buyer), accept.getText().toString());
        waitUntil(() -> texts(activity.getWindow().getDecorView()).toString().contains("12 MG Road"));
        accept.performClick();
        waitUntil(() -> "CONFIRMED".equals(draftOf(server, "PO-0951").get("status").getAsString()));
    }

    @Test
    public void aBuyerWithNoAddressCannotConfirmTheDraft() throws Exception {
        // Kiran Stores has no address yet.
        StubServer server = Screen.loggedIn("+919800000002");
        PurchaseOrderActivity activity = open("PO-0957");
        TextView accept = (TextView) view(activity, "btnAcceptOrder");
        assertTrue(accept.isShown());
        waitUntil(() -> server.calls().toString().contains("address/addressbyorgid"));
        waitUntil(() -> {
            accept.performClick();
            return activity.getString(R.string.pickup_info_needed).equals(ShadowToast.getTextOfLatestToast());
        });
        assertFalse(server.calls().toString().contains("PO-0957/stateChange"));
    }

    @Test
    public void anUnserviceableDeliveryPinHidesTheSellersAccept() throws Exception {
        // The seller's PO-0953 goes to pin 000000; the seller ships from its own shop (560058).
        StubServer server = Screen.loggedIn(SellerBucketsTest.SELLER);
        PurchaseOrderActivity activity = open("PO-0953");
        waitUntil(() -> server.calls().toString().contains("serviceability"));
        waitUntil(() -> !view(activity, "poBottom_layout").isShown());
    }

    @Test
    public void theBuyerAppliesAnOfferFromTheSheet() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        String poId = "PO-0951";
        PurchaseOrderActivity activity = open(poId);
        offer(activity, "NOPE10");
        waitUntil(() -> server.calls().toString().contains("apply-promo"));
        assertFalse(draftOf(server, poId).has("appliedPromo"));
        offer(activity, "FIRST100");
        waitUntil(() -> ((TextView) view(activity, "txtPromoCodeValid")).getText().toString().contains("FIRST100"));
        assertEquals(100.0, draftOf(server, poId).get("discountTotal").getAsDouble(), 0.001);
    }

    @Test
    public void aBuyerWithoutADefaultModeChoosesOneAndSavesItAsTheDefault() throws Exception {
        // Ravi Provisions has no default payment mode yet; its PO-0956 goes to its Brigade Road shop.
        StubServer server = Screen.loggedIn(NEW_BUYER);
        String poId = "PO-0956";
        PurchaseOrderActivity activity = open(poId);
        assertTrue(view(activity, "updatePaymentLayout").isShown());
        view(activity, "btnAcceptOrder").performClick();
        waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        View proceed = sheet(activity).getView().findViewById(R.id.btnProceed);
        proceed.performClick();
        assertFalse(server.calls().toString().contains(poId + "/paymentMode"));
        RadioGroup modes = sheet(activity).getView().findViewById(R.id.paymentModeGroup);
        modes.check(modes.findViewWithTag("COD").getId());
        ((CheckBox) sheet(activity).getView().findViewById(R.id.checkSaveDefault)).setChecked(true);
        proceed.performClick();
        waitUntil(() -> {
            synchronized (server.state) {
                return "CONFIRMED".equals(draftOf(server, poId).get("status").getAsString());
            }
        });
        assertEquals("COD", draftOf(server, poId).get("paymentMode").getAsString());
        waitUntil(() -> call(server, "GET", "pauth/po-service/api/v1/purchase/defaultPaymentMode", "").toString()
                .matches(".*\"paymentMode\":\"COD\".*\"defaultPaymentModed\":true.*|.*\"defaultPaymentModed\":true.*\"paymentMode\":\"COD\".*"));
    }

    @Test
    public void aSellerAcceptsTheRateCardBeforeConfirming() throws Exception {
        // A PO a buyer made with Weave Garments, to a serviceable pin.
        StubServer server = Screen.loggedIn(SellerBucketsTest.SELLER);
        String poId = "PO-0954";
        PurchaseOrderActivity activity = open(poId);
        // Not accepted yet: the rate card's categories load, and confirming shows the card instead.
        waitUntil(() -> server.calls().toString().contains("solvcommissionrange"));
        int[] idle = {0};
        waitUntil(() -> ++idle[0] > 5);
        view(activity, "btnAcceptOrder").performClick();
        waitUntil(() -> rateCard(activity) != null && rateCard(activity).getView() != null);
        assertFalse(server.calls().toString().contains(poId + "/stateChange"));
        rateCard(activity).requireView().findViewById(R.id.agree).performClick();
        waitUntil(() -> Pref.getBoolean("COMMISSION_ACCEPT_STATUS"));
        view(activity, "btnAcceptOrder").performClick();
        waitUntil(() -> "CONFIRMED".equals(draftOf(server, poId).get("status").getAsString()));
    }

    @Test
    public void aBuyNowOrderIsSentWithAPaymentModeAndOpensAsAnOrder() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        String poId = "PO-0952";
        // Opened without FROM, as the seller's store opens a buy-now draft.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PurchaseOrderActivity.class)
                .putExtra("KEY_ORDER_ID", poId);
        PurchaseOrderActivity activity = Robolectric.buildActivity(PurchaseOrderActivity.class, intent).setup().get();
        Intent order = sendWithCod(activity);
        assertEquals(poId, order.getStringExtra("Order Id"));
        assertEquals("SUBMITTED", server.state.getAsJsonObject("orders").getAsJsonObject(poId).get("state").getAsString());
    }

    /**
     * Sends the buy-now screen's draft (a buyer with a verified GSTIN, asked for no GST consent)
     * cash on delivery; returns the order's screen it opens next.
     */
    static Intent sendWithCod(PurchaseOrderActivity activity) throws Exception {
        StubServer server = com.obvevel.commerce.testing.Backend.server();
        waitUntil(() -> view(activity, "layoutContent").isShown() && server.calls().toString().contains("kyc/docType/GST")
                && !view(activity, "layoutGst").isShown());
        view(activity, "btnSendOrder").performClick();
        // No payment mode yet: the modes sheet opens first.
        waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        assertFalse(server.state.getAsJsonObject("orders").has(activity.getViewModel().getCurrentOrgId()));
        RadioGroup modes = sheet(activity).getView().findViewById(R.id.paymentModeGroup);
        modes.check(modes.findViewWithTag("COD").getId());
        sheet(activity).getView().findViewById(R.id.btnProceed).performClick();
        return OrdersTest.started(activity, OlmGraphActivity.class);
    }

    @Test
    public void aBuyerWithoutGstinConsentsToBuyWithoutIt() throws Exception {
        // Ravi Provisions has no verified GSTIN.
        StubServer server = Screen.loggedIn(NEW_BUYER);
        String poId = "PO-0955";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PurchaseOrderActivity.class)
                .putExtra("KEY_ORDER_ID", poId);
        PurchaseOrderActivity activity = Robolectric.buildActivity(PurchaseOrderActivity.class, intent).setup().get();
        waitUntil(() -> view(activity, "layoutContent").isShown() && server.calls().toString().contains("kyc/docType/GST"));
        int[] idle = {0};
        waitUntil(() -> ++idle[0] > 5);
        assertTrue(view(activity, "layoutGst").isShown());
        view(activity, "btnNoGst").performClick();
        waitUntil(() -> !view(activity, "layoutGst").isShown());
        synchronized (server.state) {
            assertEquals(Pref.getOrgId(), server.section("gstConsents").get(poId).getAsString());
        }
    }

    static RateCardAcceptBottomSheetFragment rateCard(PurchaseOrderActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RateCardAcceptBottomSheetFragment) {
                return (RateCardAcceptBottomSheetFragment) f;
            }
        }
        return null;
    }

    /** Opens the offers sheet from the price card and applies the typed code. */
    static void offer(PurchaseOrderActivity activity, String code) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        view(activity, "btnApplyOffer").performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.editTextPromoCode)).setText(code);
        sheet.findViewById(R.id.btnApply).performClick();
    }

    static ChoosePaymentBottomSheetFragment sheet(PurchaseOrderActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChoosePaymentBottomSheetFragment) {
                return (ChoosePaymentBottomSheetFragment) f;
            }
        }
        return null;
    }

    static PurchaseOrderActivity open(String poId) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PurchaseOrderActivity.class)
                .putExtra("KEY_ORDER_ID", poId).putExtra("FROM", "Success");
        PurchaseOrderActivity activity = Robolectric.buildActivity(PurchaseOrderActivity.class, intent).setup().get();
        waitForText(activity, "Denim Jeans");
        return activity;
    }

    static JsonObject draftOf(StubServer server, String poId) {
        return server.state.getAsJsonObject("search").getAsJsonObject("purchaseOrders").getAsJsonObject(poId);
    }

    static String lines(StubServer server, String poId) {
        synchronized (server.state) {
            return String.valueOf(draftOf(server, poId).get("products"));
        }
    }
}
