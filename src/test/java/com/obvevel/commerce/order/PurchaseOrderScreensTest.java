/*
 * Robolectric tests that drive the purchase-order activity through its views against a stub
 * server, then check both what the screen shows and what the server holds. Each test first gets an
 * activity, either by adding from a store or through placedOrder's cart checkout. It then taps
 * views that onScreen has brought into view and polls with waitUntil, since the screen's results
 * arrive after the tap rather than at once. Reads of the server's state take the lock on
 * server.state, directly or through lines. The onScreen and pickAddress helpers are shared with
 * the jobs tests in the same package.
 */
package com.obvevel.commerce.order;

import static com.obvevel.commerce.order.OrdersTest.BUYER;
import static com.obvevel.commerce.order.OrdersTest.reasons;
import static com.obvevel.commerce.order.OrdersTest.started;
import static com.obvevel.commerce.order.OrdersTest.waitForText;
import static com.obvevel.commerce.search.PurchaseOrderTest.addFromStore;
import static com.obvevel.commerce.testing.Screen.tap;
import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.testing.Screen.view;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.fragment.AddressListDialogFragment;
import com.obvevel.commerce.cart.PlaceOrderTest;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The purchase-order screens as the program opens them: the buy-now screen, where
 * what a buyer adds from a seller's store joins its open draft with that seller (Asha Traders'
 * PO-0951, Ravi Provisions' PO-0955), and the review screen of an order just placed, opened from
 * the order-placed page.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderScreensTest {

    /**
     * Works on the seeded buyer's draft PO-0951. The jeans line starts at its minimum of 5, so
     * minus is refused with a toast and plus raises it to 6 on the server. Then the T-shirt line
     * is deleted through a confirm dialog.
     */
    @Test
    public void theBuyerStepsAQuantityAndDeletesALineOnTheBuyNowScreen() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        PurchaseOrderActivity activity = addFromStore("Cotton T-Shirt");
        waitForText(activity, "Denim Jeans");
        // The draft's jeans line is at its minimum (5), shown on the line: one less is refused with the minimum shown.
        assertTrue(texts(row(activity, "Denim Jeans")).contains(activity.getString(R.string.moq_value_units, "5", "PCS")));
        tap(onScreen(row(activity, "Denim Jeans").findViewById(R.id.imageMinus)));
        // The toast's text is checked straight after the tap, with no wait, so the refusal must be
        // shown before any server round trip.
        assertEquals(activity.getString(R.string.quantityError, "5"), ShadowToast.getTextOfLatestToast());
        tap(onScreen(row(activity, "Denim Jeans").findViewById(R.id.imagePlus)));
        // Lines are compared as JSON text, so the step up from 5 must appear as the exact pair
        // orderQuantity:6.
        waitUntil(() -> lines(server, "PO-0951").contains("\"orderQuantity\":6"));
        tap(onScreen(row(activity, "Cotton T-Shirt").findViewById(R.id.imageDelete)));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is tapped only once it has been laid out with a nonzero width.
        waitUntil(() -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).getWidth() > 0);
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Both the server's draft, by product id, and the screen's texts, by product name, must
        // lose the deleted line.
        waitUntil(() -> !lines(server, "PO-0951").contains("p-tshirt-v1"));
        waitUntil(() -> !texts(activity.getWindow().getDecorView()).contains("Cotton T-Shirt"));
    }

    /**
     * Far Lane, pin 000000, is expected to be refused: the error shows and send stays disabled.
     * Picking the Brigade Road shop clears both and stores its pin 560003 on the server draft.
     */
    @Test
    public void theBuyerPicksADeliveryAddressThatIsCheckedForServiceability() throws Exception {
        // Ravi Provisions has two verified addresses: Far Lane (pin 000000) and its Brigade Road shop.
        StubServer server = Screen.loggedIn(PurchaseOrderJobsTest.NEW_BUYER);
        PurchaseOrderActivity activity = addFromStore("Cotton T-Shirt");
        waitForText(activity, "Denim Jeans");
        pickAddress(activity, "Far Lane");
        waitUntil(() -> view(activity, "tvError").isShown());
        assertFalse(view(activity, "btnSendOrder").isEnabled());
        pickAddress(activity, "Shop 7 Brigade Road");
        waitUntil(() -> !view(activity, "tvError").isShown() && view(activity, "btnSendOrder").isEnabled());
        assertTrue(((TextView) view(activity, "tvAddress")).getText().toString().contains("Shop 7 Brigade Road"));
        // The has() check guards the getAsJsonObject chain, which would throw on a null before any
        // address is stored.
        waitUntil(() -> {
            synchronized (server.state) {
                return draftOf(server, "PO-0955").has("deliveryAddress")
                        && "560003".equals(draftOf(server, "PO-0955").getAsJsonObject("deliveryAddress").get("pin").getAsString());
            }
        });
    }

    /**
     * Reviews the order that placedOrder creates, which belongs to the seeded buyer Asha Traders.
     */
    @Test
    public void theBuyerCancelsThePlacedOrderWithAReason() throws Exception {
        PurchaseOrderActivity activity = placedOrder();
        StubServer server = Backend.server();
        String orderId = activity.getIntent().getStringExtra("KEY_ORDER_ID");
        // The buyer's card names the buyer's own org.
        assertEquals("Asha Traders", ((TextView) activity.findViewById(R.id.buyer_details).findViewById(R.id.textSellerName)).getText().toString());
        // The buyer's own order offers to confirm it.
        assertEquals("Confirm order", ((TextView) view(activity, "btnAcceptOrder")).getText().toString());
        // Done without a reason only closes the sheet.
        tap(cancelReasons(activity).findViewById(R.id.btnDone));
        // Done with no reason picked must only close the sheet: reasons gives null or an unadded
        // fragment once it is gone, and no stateChange call is made.
        waitUntil(() -> reasons(activity) == null || !reasons(activity).isAdded());
        assertFalse(server.calls().toString().contains(orderId + "/stateChange"));
        // The sheet is opened again and the row at index 1 is the reason picked; cancelReasons
        // waits for more than one row, so that index exists.
        View sheet = cancelReasons(activity);
        tap(((RecyclerView) sheet.findViewById(R.id.recyclerViewReasons)).getChildAt(1));
        tap(sheet.findViewById(R.id.btnDone));
        waitUntil(() -> {
            synchronized (server.state) {
                return "CANCELLED".equals(server.state.getAsJsonObject("orders").getAsJsonObject(orderId).get("state").getAsString());
            }
        });
        // On cancel the activity finishes with RESULT_OK and a FROM extra of Cancelled for the
        // screen that started it.
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Cancelled", shadowOf(activity).getResultIntent().getStringExtra("FROM"));
    }

    /**
     * The typed codes decide each case. NOPE10 reaches apply-promo but leaves the total unchanged,
     * and FIRST100 shows in the valid-code text and changes the total. btnTryAgain then removes
     * it, restoring the total and dropping appliedPromo from the order's poData.
     */
    @Test
    public void theBuyerAppliesAnOfferAndRemovesIt() throws Exception {
        PurchaseOrderActivity activity = placedOrder();
        StubServer server = Backend.server();
        String orderId = activity.getIntent().getStringExtra("KEY_ORDER_ID");
        TextView total = view(activity, "txtTotalValue");
        waitUntil(() -> total.getText().length() > 0);
        // The total is captured only once it has text, since the checks below compare exact
        // strings.
        String before = total.getText().toString();
        offer(activity, "NOPE10");
        waitUntil(() -> server.calls().toString().contains("apply-promo"));
        assertEquals(before, total.getText().toString());
        offer(activity, "FIRST100");
        waitUntil(() -> ((TextView) view(activity, "txtPromoCodeValid")).getText().toString().contains("FIRST100"));
        assertFalse(before.equals(total.getText().toString()));
        tap(onScreen(view(activity, "btnTryAgain")));
        waitUntil(() -> before.equals(total.getText().toString()));
        synchronized (server.state) {
            assertFalse(server.state.getAsJsonObject("orders").getAsJsonObject(orderId).getAsJsonObject("poData").has("appliedPromo"));
        }
    }

    // ---------- helpers ----------

    /**
     * The seeded buyer checks its cart out cash on delivery and taps the seller's order on the
     * order-placed page: the order's review screen.
     */
    static PurchaseOrderActivity placedOrder() throws Exception {
        // PlaceOrderTest does the checkout, and the cash-on-delivery option and its amount view
        // are chosen by their ids.
        CartActivity cart = PlaceOrderTest.checkout();
        PlaceOrderTest.placeWith(cart, "clCOD", "codChildAmount");
        RecyclerView summary = (RecyclerView) PlaceOrderTest.find(cart, "rvProductsList");
        waitUntil(() -> summary.getChildCount() > 0);
        // Earlier started activities are cleared before the tap, so only activities started from
        // here remain on the cart's record.
        shadowOf(cart).clearNextStartedActivities();
        tap(onScreen(summary.getChildAt(0)));
        // The intent that the cart started is run through Robolectric's builder, where setup()
        // creates, starts and resumes the screen.
        PurchaseOrderActivity activity = Robolectric.buildActivity(PurchaseOrderActivity.class,
                started(cart, PurchaseOrderActivity.class)).setup().get();
        waitForText(activity, "Cotton T-Shirt");
        return activity;
    }

    /** Opens the offers sheet from the price card and applies the typed code. */
    static void offer(PurchaseOrderActivity activity, String code) throws Exception {
        // The latest dialog before the tap is kept so the wait can tell the new offers sheet from
        // any dialog already shown, such as an earlier offers sheet.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(onScreen(view(activity, "btnApplyOffer")));
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnApply).getWidth() > 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screen.type(sheet.findViewById(R.id.editTextPromoCode), code);
        tap(sheet.findViewById(R.id.btnApply));
    }

    /** The cancel icon's sheet, once the server's reasons fill it. */
    static View cancelReasons(PurchaseOrderActivity activity) throws Exception {
        // The sheet counts as ready only when its list holds at least two rows and Done has been
        // laid out.
        tap(onScreen(view(activity, "cancel_po")));
        waitUntil(() -> reasons(activity) != null && reasons(activity).getView() != null
                && ((RecyclerView) reasons(activity).requireView().findViewById(R.id.recyclerViewReasons)).getChildCount() > 1
                && reasons(activity).requireView().findViewById(R.id.btnDone).getWidth() > 0);
        return reasons(activity).requireView();
    }

    /** The product card that shows the text, scrolled into view. */
    static View row(Activity activity, String text) {
        // Each position is scrolled to and the main looper idled, because a RecyclerView binds
        // only the rows near the screen; findViewHolderForAdapterPosition gives null for rows not
        // bound.
        RecyclerView list = view(activity, "rvItems");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        // The failure lists the list's current texts to show what was on screen.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Swipes the screen until the view is on it, as a finger does. */
    static View onScreen(View view) {
        // Asks the scrolling parents to bring the view's whole rectangle on screen immediately,
        // then idles the main looper so the scroll is applied before the caller taps.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return view;
    }

    /** Change address, then the address whose row shows the line. */
    static void pickAddress(PurchaseOrderActivity activity, String line) throws Exception {
        tap(onScreen(view(activity, "btnChangeAddress")));
        // The dialog is ready once its list has a row. Only rows already laid out are searched, by
        // their texts joined with spaces, so an address line split across views still matches.
        waitUntil(() -> addresses(activity) != null && addresses(activity).getView() != null
                && ((RecyclerView) addresses(activity).requireView().findViewById(R.id.rvAddressList)).getChildCount() > 0);
        RecyclerView list = addresses(activity).requireView().findViewById(R.id.rvAddressList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join(" ", texts(list.getChildAt(i))).contains(line)) {
                tap(list.getChildAt(i));
                // The tap on a row is expected to dismiss the dialog, and waiting until it is gone
                // keeps the next step off it.
                waitUntil(() -> addresses(activity) == null);
                return;
            }
        }
        throw new AssertionError("no address " + line + " in " + texts(list));
    }

    static AddressListDialogFragment addresses(PurchaseOrderActivity activity) {
        // Returns the first AddressListDialogFragment in the activity's own fragment manager, or
        // null when none is attached; child managers are not searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddressListDialogFragment) {
                return (AddressListDialogFragment) f;
            }
        }
        return null;
    }

    static JsonObject draftOf(StubServer server, String poId) {
        // Drafts live under search.purchaseOrders in the stub's state, apart from the orders
        // section that the cancel and offer tests read; an unknown poId gives null.
        return server.state.getAsJsonObject("search").getAsJsonObject("purchaseOrders").getAsJsonObject(poId);
    }

    static String lines(StubServer server, String poId) {
        synchronized (server.state) {
            // String.valueOf turns a missing products member into the text null instead of
            // throwing, so contains checks then find no line.
            return String.valueOf(draftOf(server, poId).get("products"));
        }
    }
}
