package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.order.OrdersActivity;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity;
import com.obvevel.stub.server.CartRoutes;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Placing the order from the cart: checkout with a coupon, the order summary, cash on delivery, and the
 * order-placed screen, with the seller's order placed on the server; from there the buyer goes on
 * to the order's purchase order or to the orders.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    @Test
    public void cartIsPlacedAsCashOnDelivery() throws Exception {
        CartActivity activity = checkout();
        StubServer server = Backend.server();
        int before = server.section("orders").size();
        // The buyer's GSTIN shows, without the no-GST prompt.
        TextView gst = (TextView) find(activity, "gstNumber");
        Screen.waitUntil(() -> gst.length() > 0);
        assertFalse(find(activity, "textStatus").isShown() || find(activity, "textGSTUnAvailable").isShown());
        OffersTest.apply(activity, "FIRST100");
        placeWith(activity, "clCOD", "codChildAmount");

        Screen.waitUntil(() -> server.section("orders").size() > before);
        assertEquals("COD", CartTest.checkout(server, "+919800000001").get("paymentMode").getAsString());
        find(activity, "txtSuccessMsg");
        // Retry is for a failed payment only.
        assertFalse(find(activity, "btnRetry").isShown());

        RecyclerView summary = (RecyclerView) find(activity, "rvProductsList");
        Screen.waitUntil(() -> summary.getChildCount() > 0);
        shadowOf(activity).clearNextStartedActivities();
        Screen.tap(summary.getChildAt(0));
        Intent po = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseOrderActivity.class.getName(), po.getComponent().getClassName());
        assertTrue(server.section("orders").has(po.getStringExtra("KEY_ORDER_ID")));
        click(activity, "btnMyOrders");
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrdersActivity.class.getName(), orders.getComponent().getClassName());
        // My orders lists the order just placed first (latest first), and so does its Submitted chip.
        OrdersActivity list = Robolectric.buildActivity(OrdersActivity.class, orders).setup().get();
        String placed = po.getStringExtra("KEY_ORDER_ID");
        // A card shows the last seven characters of a longer id.
        String first = "Order #" + placed.substring(Math.max(0, placed.length() - 7));
        Screen.waitUntil(() -> first.equals(firstOrder(list)));
        // It costs what was placed: 10 t-shirts at 299 with 5% tax, less the coupon's 100.
        assertTrue(Screen.texts(list.getWindow().getDecorView()).contains("₹3039.50"));
        View[] submitted = {null};
        Screen.waitUntil(() -> (submitted[0] = chip(list.getWindow().getDecorView(), "Submitted")) != null);
        Screen.tap(Screen.scrollTo(submitted[0]));
        Screen.waitUntil(() -> ((android.widget.Checkable) submitted[0]).isChecked() && first.equals(firstOrder(list)));
    }

    @Test
    public void anOwnerWithoutGstinAgreesToBuyWithoutItAndGoesOnToPay() throws Exception {
        // Ravi Provisions has no verified GSTIN: Place order asks first, and Continue waits for the box to be ticked.
        CartActivity activity = shopWithCart("+919800000009", "p-tshirt");
        checkout(activity);
        StubServer server = Backend.server();
        click(activity, "btnPlaceOrder");
        Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView agree = dialog.findViewById(id(activity, "checkBoxAgree"));
        assertEquals(activity.getString(com.obvevel.commerce.R.string.gst_unavailable_agree), agree.getText().toString());
        Screen.tap(agree);
        Screen.tap(dialog.findViewById(id(activity, "btnPositive")));
        // The consent goes to the server, and the payment modes open.
        View cod = find(activity, "clCOD");
        Screen.waitUntil(() -> server.calls().toString().contains("addGstConsent") && cod.isShown());
        // It has no pay later line: pay later isn't offered, nor called short of a limit it hasn't got.
        assertFalse(find(activity, "clPayLater").isShown() || find(activity, "insufficientText").isShown());
    }

    /** The order id of the list's first card. */
    private static String firstOrder(OrdersActivity list) {
        return Screen.texts(list.getWindow().getDecorView()).stream().filter(t -> t.startsWith("Order #")).findFirst().orElse(null);
    }

    private static View chip(View view, String label) {
        if (view instanceof com.google.android.material.chip.Chip && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = chip(((android.view.ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The seeded buyer (+919800000001, org-1001, its verified shop address the default) logged in,
     * with the t-shirt's first variant at its minimum in the cart; the cart is opened from the
     * product page's cart icon.
     */
    static CartActivity shopWithCart() throws Exception {
        return shopWithCart("+919800000001", "p-tshirt");
    }

    /** The user logged in, the product put in the cart on its page, and the cart opened from there. */
    static CartActivity shopWithCart(String mobile, String productId) throws Exception {
        StubServer server = Screen.loggedIn(mobile);
        ProductDetailActivity product = productPage(productId);
        chooseVariant(product, "btnAddToCart");
        Screen.waitUntil(() -> CartRoutes.buyer(server, mobile).getAsJsonArray("lines").size() > 0
                && product.cartMenuItem != null);
        Screen.tap(product.cartMenuItem.getActionView());
        Intent cart = shadowOf(product).getNextStartedActivity();
        shadowOf(product).clearNextStartedActivities();
        return Robolectric.buildActivity(CartActivity.class, cart).setup().get();
    }

    /** The product's page, where the buyer checks delivery to its shop's pincode (560001). */
    static ProductDetailActivity productPage(String productId) throws Exception {
        Intent intent = ProductDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), productId);
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        shadowOf(product).clearNextStartedActivities(); // what the closed dashboard started
        Screen.waitUntil(() -> product.getAttributesList() != null && product.getLaunchType2() != null);
        Screen.type(((EditText) product.findViewById(id(product, "editPincode"))), "560001");
        Screen.tap(product.findViewById(id(product, "btnCheckPincode")));
        return product;
    }

    /** Taps the product page's button and takes the sheet's first variant at its minimum quantity. */
    static void chooseVariant(ProductDetailActivity product, String button) throws Exception {
        View tap = product.findViewById(id(product, button));
        Screen.waitUntil(() -> product.productDetailData != null && tap.isEnabled());
        Screen.tap(tap);
        Screen.waitUntil(() -> sheet(product) != null && sheet(product).getView() != null
                && sheet(product).getView().findViewById(id(product, "btnAdd")) != null);
        View sheet = sheet(product).getView();
        Screen.tap(sheet.findViewById(id(product, "btnAdd")));
        View submit = sheet.findViewById(id(product, "btnSubmit"));
        Screen.waitUntil(submit::isEnabled);
        Screen.tap(submit);
    }

    private static Fragment sheet(ProductDetailActivity product) {
        return product.getSupportFragmentManager().findFragmentByTag("SelectVariantBottomSheet");
    }

    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", "com.obvevel.commerce");
    }

    /** Checks the cart out once the cart screen shows the seller's products, as a buyer would. */
    public static CartActivity checkout() throws Exception {
        CartActivity activity = shopWithCart();
        checkout(activity);
        return activity;
    }

    /** Checks the cart out once the cart screen shows the seller's products, as a buyer would. */
    static void checkout(CartActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(OffersTest.id(activity, "itemList"));
        Screen.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(activity, "submitButton");
    }

    /** Places the checked-out order with a payment mode: its card, then the place-order button it shows. */
    public static void placeWith(CartActivity activity, String mode, String details) throws Exception {
        choosePayment(activity, mode);
        View shown = find(activity, details);
        Screen.waitUntil(() -> shown.getVisibility() == View.VISIBLE);
        Screen.tap(shown.findViewById(OffersTest.id(activity, "btnPaymentPlaceOrder")));
    }

    /** Goes on to the payment modes, once the buyer's GST number shows (an owner without one is asked first), and picks one. */
    static void choosePayment(CartActivity activity, String mode) throws Exception {
        TextView gst = (TextView) find(activity, "gstNumber");
        Screen.waitUntil(() -> gst.length() > 0);
        click(activity, "btnPlaceOrder");
        click(activity, mode);
    }

    public static View find(CartActivity activity, String name) throws Exception {
        int id = activity.getResources().getIdentifier(name, "id", "com.obvevel.commerce");
        Screen.waitUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isEnabled());
        return activity.findViewById(id);
    }

    /** Scrolls the view onto the screen and taps it once it shows there, enabled, as a finger would. */
    static void click(CartActivity activity, String name) throws Exception {
        View view = find(activity, name);
        Screen.waitUntil(() -> {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            return view.isShown() && view.getGlobalVisibleRect(new Rect()) && view.isEnabled();
        });
        Screen.tap(view);
    }
}
