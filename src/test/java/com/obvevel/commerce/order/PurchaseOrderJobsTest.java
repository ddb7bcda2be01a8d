package com.obvevel.commerce.order;

import static com.obvevel.commerce.order.OrdersTest.BUYER;
import static com.obvevel.commerce.order.OrdersTest.waitForText;
import static com.obvevel.commerce.order.PurchaseOrderScreensTest.onScreen;
import static com.obvevel.commerce.order.PurchaseOrderScreensTest.pickAddress;
import static com.obvevel.commerce.search.PurchaseOrderTest.addFromStore;
import static com.obvevel.commerce.testing.Screen.call;
import static com.obvevel.commerce.testing.Screen.tap;
import static com.obvevel.commerce.testing.Screen.view;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity;
import com.obvevel.commerce.ui.purchaseorder.fragment.ChoosePaymentBottomSheetFragment;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sending a draft purchase order from the buy-now screen, opened as the program
 * opens it: a product page's Visit store, then an add there, which joins the buyer's open draft
 * with the seller (orders.json: Asha Traders' PO-0951, Ravi Provisions' PO-0955, Kiran Stores'
 * PO-0957, all with Weave Garments).
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderJobsTest {

    /** The seeded buyer with no GSTIN and no default payment mode yet: Ravi Provisions. */
    static final String NEW_BUYER = "+919800000009";

    @Test
    public void aBuyNowOrderIsSentWithAPaymentModeAndOpensAsAnOrder() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        PurchaseOrderActivity activity = addFromStore("Cotton T-Shirt");
        waitUntil(() -> view(activity, "layoutContent").isShown() && server.calls().toString().contains("kyc/docType/GST")
                && !view(activity, "layoutGst").isShown());
        Intent order = sendWithCod(activity, false);
        assertEquals("PO-0951", order.getStringExtra("Order Id"));
        assertEquals("SUBMITTED", server.state.getAsJsonObject("orders").getAsJsonObject("PO-0951").get("state").getAsString());
    }

    @Test
    public void aBuyerWithNoAddressCannotSendTheDraft() throws Exception {
        // Kiran Stores has no address yet.
        StubServer server = Screen.loggedIn("+919800000002");
        PurchaseOrderActivity activity = addFromStore("Cotton T-Shirt");
        waitForText(activity, "Denim Jeans");
        waitUntil(() -> server.calls().toString().contains("address/addressbyorgid"));
        tap(onScreen(view(activity, "btnSendOrder")));
        waitForText(activity, "Add or choose an address first");
        assertFalse(server.calls().toString().contains("PO-0957/po-and-delivery"));
    }

    @Test
    public void aBuyerWithoutGstinConsentsToBuyWithoutIt() throws Exception {
        // Ravi Provisions has no verified GSTIN.
        StubServer server = Screen.loggedIn(NEW_BUYER);
        PurchaseOrderActivity activity = addFromStore("Cotton T-Shirt");
        consentWithoutGst(activity);
        synchronized (server.state) {
            assertEquals(Pref.getOrgId(), server.section("gstConsents").get("PO-0955").getAsString());
        }
    }

    @Test
    public void aBuyerWithoutADefaultModeChoosesOneAndSavesItAsTheDefault() throws Exception {
        // Ravi Provisions has no default payment mode yet; it sends its draft to its Brigade Road shop.
        StubServer server = Screen.loggedIn(NEW_BUYER);
        PurchaseOrderActivity activity = addFromStore("Cotton T-Shirt");
        consentWithoutGst(activity);
        pickAddress(activity, "Shop 7 Brigade Road");
        waitUntil(() -> view(activity, "btnSendOrder").isEnabled());
        // It has no pay later line yet: the sheet lists pay later with its reason, and it can't be picked.
        tap(onScreen(view(activity, "btnSendOrder")));
        waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        RadioButton payLater = sheet(activity).requireView().findViewById(R.id.paymentModeGroup).findViewWithTag("INV_FINANCE");
        assertFalse(payLater.isEnabled());
        assertTrue(payLater.getText().toString().endsWith("(no pay later line yet)"));
        tap(sheet(activity).requireView().findViewById(R.id.imgClose));
        waitUntil(() -> sheet(activity) == null);
        sendWithCod(activity, true);
        assertEquals("COD", server.state.getAsJsonObject("orders").getAsJsonObject("PO-0955").get("paymentMode").getAsString());
        waitUntil(() -> call(server, "GET", "pauth/po-service/api/v1/purchase/defaultPaymentMode", "").toString()
                .matches(".*\"paymentMode\":\"COD\".*\"defaultPaymentModed\":true.*|.*\"defaultPaymentModed\":true.*\"paymentMode\":\"COD\".*"));
    }

    /** The buyer without a verified GSTIN is asked first: it buys without one. */
    static void consentWithoutGst(PurchaseOrderActivity activity) throws Exception {
        StubServer server = com.obvevel.commerce.testing.Backend.server();
        waitUntil(() -> view(activity, "layoutContent").isShown() && server.calls().toString().contains("kyc/docType/GST")
                && view(activity, "layoutGst").isShown());
        tap(onScreen(view(activity, "btnNoGst")));
        waitUntil(() -> !view(activity, "layoutGst").isShown());
    }

    /**
     * Sends the draft cash on delivery: with no payment mode yet the modes sheet opens first, with
     * the buyer's default mode chosen if it has one (the mode kept as the default when asked);
     * returns the order's screen it opens next.
     */
    static Intent sendWithCod(PurchaseOrderActivity activity, boolean asDefault) throws Exception {
        StubServer server = com.obvevel.commerce.testing.Backend.server();
        tap(onScreen(view(activity, "btnSendOrder")));
        waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null
                && sheet(activity).requireView().findViewById(R.id.btnProceed).getWidth() > 0);
        View modes = sheet(activity).requireView();
        // The sheet is dragged up to show every mode.
        BottomSheetBehavior.from((View) modes.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
        waitUntil(() -> modes.findViewById(R.id.paymentModeGroup).getGlobalVisibleRect(new android.graphics.Rect())
                && ((RadioGroup) modes.findViewById(R.id.paymentModeGroup)).findViewWithTag("COD").getGlobalVisibleRect(new android.graphics.Rect()));
        RadioGroup group = modes.findViewById(R.id.paymentModeGroup);
        if (group.getCheckedRadioButtonId() == View.NO_ID) {
            // Without a default mode nothing is chosen yet: proceed sends nothing.
            tap(modes.findViewById(R.id.btnProceed));
            assertFalse(server.calls().toString().contains(activity.getIntent().getStringExtra("KEY_ORDER_ID") + "/paymentMode"));
            tap(group.findViewWithTag("COD"));
        }
        assertTrue(((android.widget.RadioButton) group.findViewWithTag("COD")).isChecked());
        if (asDefault) {
            tap(modes.findViewById(R.id.checkSaveDefault));
        }
        tap(modes.findViewById(R.id.btnProceed));
        return OrdersTest.started(activity, OlmGraphActivity.class);
    }

    static ChoosePaymentBottomSheetFragment sheet(PurchaseOrderActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChoosePaymentBottomSheetFragment) {
                return (ChoosePaymentBottomSheetFragment) f;
            }
            for (Fragment g : f.getChildFragmentManager().getFragments()) {
                if (g instanceof ChoosePaymentBottomSheetFragment) {
                    return (ChoosePaymentBottomSheetFragment) g;
                }
            }
        }
        return null;
    }
}
