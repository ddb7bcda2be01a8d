package com.obvevel.commerce.order;

import static com.obvevel.commerce.testing.Screen.call;
import static com.obvevel.commerce.order.OrdersTest.signedIn;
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
 * accepts the rate card before confirming one. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderJobsTest {

    @Test
    public void editingLinesKeepsTheMinimumAndDeletesTheChosenOne() throws Exception {
        StubServer server = signedIn("+919800000931");
        String poId = draft(server);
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
        StubServer server = signedIn("+919800000932");
        String poId = draft(server);
        PurchaseOrderActivity activity = open(poId);
        activity.getViewModel().stateChange(poId, new State("CANCELLED"));
        waitUntil(() -> "CANCELLED".equals(draftOf(server, poId).get("status").getAsString()));
    }

    @Test
    public void sendingTheDraftPlacesTheOrder() throws Exception {
        StubServer server = signedIn("+919800000933");
        String poId = draft(server);
        PurchaseOrderActivity activity = open(poId);
        Address address = new Gson().fromJson("{\"addressLine1\":\"12 MG Road\",\"pin\":\"560001\"}", Address.class);
        activity.getViewModel().sendOrder(new SendOrder(new POEditRequest("PURCHASE", 0, 0.0, "", ""), address), poId);
        waitUntil(() -> "SENT".equals(draftOf(server, poId).get("status").getAsString()));
    }

    @Test
    public void theBuyerConfirmsTheDraftOnceItHasADeliveryAddress() throws Exception {
        StubServer server = signedIn("+919800000934");
        asOrgOf(server, "+919800000934");
        String poId = draft(server);
        PurchaseOrderActivity first = open(poId);
        TextView accept = (TextView) view(first, "btnAcceptOrder");
        assertTrue(accept.isShown());
        assertEquals(first.getString(R.string.accept_buyer), accept.getText().toString());
        accept.performClick();
        assertEquals(first.getString(R.string.pickup_info_needed), ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls().toString().contains(poId + "/stateChange"));
        // The buy-now screen sets the draft's delivery address before it opens the review.
        call(server, "PUT", "pauth/po-service/api/v1/purchase/" + poId + "/delivery-address",
                "{\"addressLine1\":\"12 MG Road\",\"pin\":\"560001\"}");
        PurchaseOrderActivity activity = open(poId);
        view(activity, "btnAcceptOrder").performClick();
        waitUntil(() -> "CONFIRMED".equals(draftOf(server, poId).get("status").getAsString()));
    }

    @Test
    public void anUnserviceableDeliveryPinHidesTheSellersAccept() throws Exception {
        StubServer server = signedIn("+919800000935");
        asOrgOf(server, "+919800000935");
        String poId = sellersPo(server, "Unit 4", "560002", "Far Lane", "000000");
        PurchaseOrderActivity activity = open(poId);
        waitUntil(() -> server.calls().toString().contains("serviceability"));
        waitUntil(() -> !view(activity, "poBottom_layout").isShown());
    }

    @Test
    public void theBuyerAppliesAnOfferFromTheSheet() throws Exception {
        StubServer server = signedIn("+919800000936");
        asOrgOf(server, "+919800000936");
        String poId = draft(server);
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
        StubServer server = signedIn("+919800000937");
        asOrgOf(server, "+919800000937");
        call(server, "POST", "pauth/po-service/api/v1/purchase/defaultPaymentMode", "{\"defaultPaymentMode\":false}");
        String poId = draft(server);
        call(server, "PUT", "pauth/po-service/api/v1/purchase/" + poId + "/delivery-address",
                "{\"addressLine1\":\"12 MG Road\",\"pin\":\"560001\"}");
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
        StubServer server = signedIn("+919800000938");
        asOrgOf(server, "+919800000938");
        String poId = sellersPo(server, "Unit 9", "560001", "12 MG Road", "560001");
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
        StubServer server = signedIn("+919800000939");
        asOrgOf(server, "+919800000939");
        String poId = draft(server);
        call(server, "PUT", "pauth/po-service/api/v1/purchase/" + poId + "/delivery-address",
                "{\"addressLine1\":\"12 MG Road\",\"pin\":\"560001\"}");
        // Opened without FROM, as the seller's store opens a buy-now draft.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PurchaseOrderActivity.class)
                .putExtra("KEY_ORDER_ID", poId);
        PurchaseOrderActivity activity = Robolectric.buildActivity(PurchaseOrderActivity.class, intent).setup().get();
        // The buyer's GSTIN is verified (KYC check), so no GST consent is asked for.
        waitUntil(() -> view(activity, "layoutContent").isShown() && server.calls().toString().contains("kyc/docType/GST")
                && !view(activity, "layoutGst").isShown());
        view(activity, "btnSendOrder").performClick();
        // No payment mode yet: the modes sheet opens first.
        waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        assertFalse(server.state.getAsJsonObject("orders").has(poId));
        RadioGroup modes = sheet(activity).getView().findViewById(R.id.paymentModeGroup);
        modes.check(modes.findViewWithTag("COD").getId());
        sheet(activity).getView().findViewById(R.id.btnProceed).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OlmGraphActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(poId, order.getStringExtra("Order Id"));
        assertEquals("SUBMITTED", server.state.getAsJsonObject("orders").getAsJsonObject(poId).get("state").getAsString());
    }

    @Test
    public void aBuyerWithoutGstinConsentsToBuyWithoutIt() throws Exception {
        StubServer server = signedIn("+919800000940");
        asOrgOf(server, "+919800000940");
        String poId = draft(server);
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

    /** The org the dashboard stores for the signed-in user. */
    static void asOrgOf(StubServer server, String mobile) {
        Pref.putString("KEY_ORG_ID", server.section("onboarding").getAsJsonObject("users")
                .getAsJsonObject(mobile).get("orgId").getAsString());
    }

    /**
     * As a seller with a pickup address: a buy-now PO that org-buyer-1 made with me, five jeans,
     * going to the delivery address given.
     */
    static String sellersPo(StubServer server, String pickupLine, String pickupPin, String deliveryLine, String deliveryPin)
            throws Exception {
        Pref.setOnboardingStatus("SELLER");
        call(server, "POST", "pauth/commerce/api/v1/inventory/addAddress",
                "{\"addressLine1\":\"" + pickupLine + "\",\"pin\":\"" + pickupPin + "\",\"city\":\"Bengaluru\"}");
        String poId = call(server, "POST", "pauth/po-service/api/v1/purchase", "{\"buyerId\":\"org-buyer-1\",\"sellerId\":\""
                + Pref.getOrgId() + "\",\"type\":\"BUYNOW_PURCHASE\"}").get("id").getAsString();
        call(server, "PUT", "pauth/po-service/api/v1/purchase/" + poId + "/addBulkLineItems/p-jeans",
                "{\"productCreateDataList\":[{\"variantId\":\"p-jeans-v1\",\"quantity\":5}]}");
        call(server, "PUT", "pauth/po-service/api/v1/purchase/" + poId + "/delivery-address",
                "{\"addressLine1\":\"" + deliveryLine + "\",\"pin\":\"" + deliveryPin + "\"}");
        return poId;
    }

    static String draft(StubServer server) throws Exception {
        String poId = call(server, "POST", "pauth/po-service/api/v1/purchase",
                "{\"buyerId\":\"\",\"sellerId\":\"org-1091\",\"type\":\"BUYNOW_PURCHASE\"}").get("id").getAsString();
        call(server, "PUT", "pauth/po-service/api/v1/purchase/" + poId + "/addBulkLineItems/p-jeans",
                "{\"productCreateDataList\":[{\"variantId\":\"p-jeans-v1\",\"quantity\":5}]}");
        call(server, "PUT", "pauth/po-service/api/v1/purchase/" + poId + "/addBulkLineItems/p-tshirt",
                "{\"productCreateDataList\":[{\"variantId\":\"p-tshirt-v1\",\"quantity\":10}]}");
        return poId;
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
