package com.obvevel.commerce.order;

import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static com.obvevel.commerce.testing.Screen.call;
import static com.obvevel.commerce.testing.Screen.view;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.obvevel.commerce.api.model.productdetail.CancelData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import com.obvevel.commerce.ui.order.data.MediaMeta;
import com.obvevel.commerce.ui.order.data.RvpRequestDto;
import com.obvevel.commerce.ui.order.OrderPurchaseSearchActivity;
import com.obvevel.commerce.ui.order.fragment.OrderDetailsFragment;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Orders and purchase orders (issue 9), one short test per job, against the stub server's seeded
 * orders (stubs/server/data/seed/orders.json): SO-0901 placed, SO-0902 invoice to accept,
 * SO-0903 delivered, SO-0906 a return waiting for more evidence.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void searchingMyOrdersFindsTheMatchingOne() throws Exception {
        signedIn("+919800000909");
        FragmentActivity activity = Robolectric.buildActivity(OrderPurchaseSearchActivity.class).setup().get();
        waitUntil(() -> view(activity, "autoCompleteTextView") != null);
        ((TextView) view(activity, "autoCompleteTextView")).setText("Kettle");
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Steel Kettle"));
        assertTrue(!texts(activity.getWindow().getDecorView()).contains("Cotton T-Shirt"));
    }

    @Test
    public void orderDetailsShowTheOrder() throws Exception {
        signedIn("+919800000902");
        FragmentActivity activity = openOrder("SO-0902", null);
        // The item list sits in the order summary, which opens with a tap on its header.
        waitUntil(() -> view(activity, "summaryHeader") != null && view(activity, "summaryHeader").hasOnClickListeners());
        view(activity, "summaryHeader").performClick();
        waitForText(activity, "Steel Kettle");
    }

    @Test
    public void cancellingAPlacedOrderMovesItToCancelled() throws Exception {
        StubServer server = signedIn("+919800000903");
        FragmentActivity activity = openOrder("SO-0901", null);
        OrderDetailsFragment details = current(activity, OrderDetailsFragment.class);
        waitUntil(() -> details.getView() != null);
        details.getViewModel().cancelOrder(new CancelData("SO-0901", "Ordered by mistake", "9800000903"));
        waitUntil(() -> "Cancelled".equals(status(server, "SO-0901")));
    }

    @Test
    public void acceptingTheInvoiceMovesTheOrderOn() throws Exception {
        StubServer server = signedIn("+919800000904");
        FragmentActivity activity = openOrder("SO-0902", "AcceptInvoice");
        waitUntil(() -> view(activity, "doneBtn") != null && view(activity, "doneBtn").isShown());
        view(activity, "doneBtn").performClick();
        waitUntil(() -> "Accepted".equals(status(server, "SO-0902")));
    }

    @Test
    public void raisingAReturnNeedsTheEvidenceUploaded() throws Exception {
        StubServer server = signedIn("+919800000905");
        JsonObject upload = call(server, "GET", "pauth/commerce/api/v1/pre-signed-url/oms-bucket/fresh-upload?type=POD", "")
                .getAsJsonObject("data");
        call(server, "PUT", "oms-bucket/" + upload.get("key").getAsString(), "jpeg-bytes");
        FragmentActivity activity = openOrder("SO-0903", null);
        OrderDetailsFragment details = current(activity, OrderDetailsFragment.class);
        waitUntil(() -> details.getView() != null);
        details.getViewModel().submitReturnData(new RvpRequestDto(java.util.Collections.singletonList(
                new MediaMeta("image/jpeg", "a.jpg", upload.get("key").getAsString(), "image", "")),
                "SO-0903", null, "Items arrived damaged", "torn", null, null, null, null));
        waitUntil(() -> server.calls().toString().contains("raise-return-request"));
        details.getViewModel().orderDetail("SO-0903");
        waitUntil(() -> texts(activity.getWindow().getDecorView()).toString().contains("Return requested"));
    }

    @Test
    public void reorderPutsTheLinesBackInTheCart() throws Exception {
        StubServer server = signedIn("+919800000906");
        FragmentActivity activity = openOrder("SO-0903", null);
        OrderDetailsFragment details = current(activity, OrderDetailsFragment.class);
        waitUntil(() -> details.getView() != null);
        details.getViewModel().reorderPO(new com.obvevel.commerce.api.model.olm.po.CreatePORequest(), "SO-0903");
        waitUntil(() -> server.section("cart").toString().contains("p-tshirt-v2"));
    }

    @Test
    public void purchaseOrderReviewShowsTheDraft() throws Exception {
        StubServer server = signedIn("+919800000907");
        JsonObject po = call(server, "POST", "pauth/po-service/api/v1/purchase",
                "{\"buyerId\":\"\",\"sellerId\":\"org-seller-1\",\"type\":\"BUYNOW_PURCHASE\"}");
        String poId = po.get("id").getAsString();
        call(server, "PUT", "pauth/po-service/api/v1/purchase/" + poId + "/addBulkLineItems/p-jeans",
                "{\"productCreateDataList\":[{\"variantId\":\"p-jeans-v1\",\"quantity\":5}]}");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PurchaseOrderActivity.class)
                .putExtra("KEY_ORDER_ID", poId).putExtra("FROM", "Success");
        FragmentActivity activity = Robolectric.buildActivity(PurchaseOrderActivity.class, intent).setup().get();
        waitForText(activity, "Denim Jeans");
    }

    @Test
    public void answeringAnEvidenceRequestSubmitsIt() throws Exception {
        StubServer server = signedIn("+919800000908");
        JsonObject upload = call(server, "GET", "pauth/commerce/api/v1/pre-signed-url/oms-bucket/fresh-upload?type=POD", "")
                .getAsJsonObject("data");
        call(server, "PUT", "oms-bucket/" + upload.get("key").getAsString(), "jpeg-bytes");
        FragmentActivity activity = openOrder("SO-0906", null);
        OrderDetailsFragment details = current(activity, OrderDetailsFragment.class);
        waitUntil(() -> details.getView() != null);
        details.getViewModel().submitInsufficientEvidence(new RvpRequestDto(java.util.Collections.singletonList(
                new MediaMeta("image/jpeg", "b.jpg", upload.get("key").getAsString(), "image", "")),
                "SO-0906", null, null, "closer photo", null, null, null, null));
        waitUntil(() -> {
            try {
                return "EVIDENCE_SUBMITTED".equals(call(server, "GET", "pauth/oms-return-service/api/v1/request-details/SO-0906", "")
                        .getAsJsonObject("data").get("status").getAsString());
            } catch (Exception e) {
                return false;
            }
        });
    }

    // ---------- helpers ----------

    public static StubServer signedIn(String mobile) throws Exception {
        StubServer server = Backend.server();
        Screen.signIn(server, mobile);
        // Pref keeps its values in memory across tests: each starts as a registered buyer, with no org.
        Pref.setOnboardingStatus("REGISTERED");
        Pref.putString("KEY_ORG_ID", "");
        return server;
    }

    static FragmentActivity openOrder(String orderId, String status) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), OlmGraphActivity.class)
                .putExtra("Order Id", orderId).putExtra("FROM", "BUYER");
        if (status != null) {
            intent.putExtra("Order Status", status);
        }
        return Robolectric.buildActivity(OlmGraphActivity.class, intent).setup().get();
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

    static String status(StubServer server, String orderId) {
        try {
            return call(server, "GET", "pauth/commerce/api/v1/order/" + orderId, "").getAsJsonObject("data")
                    .getAsJsonObject("orderData").get("orderInternalStatus").getAsString();
        } catch (Exception e) {
            return "";
        }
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
