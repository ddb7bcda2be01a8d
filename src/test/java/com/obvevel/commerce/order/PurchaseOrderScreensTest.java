package com.obvevel.commerce.order;

import static com.obvevel.commerce.order.OrdersTest.reasons;
import static com.obvevel.commerce.order.OrdersTest.BUYER;
import static com.obvevel.commerce.order.OrdersTest.waitForText;
import static com.obvevel.commerce.order.PurchaseOrderJobsTest.NEW_BUYER;
import static com.obvevel.commerce.order.PurchaseOrderJobsTest.draftOf;
import static com.obvevel.commerce.order.PurchaseOrderJobsTest.lines;
import static com.obvevel.commerce.order.PurchaseOrderJobsTest.open;
import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.testing.Screen.view;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.base.fragment.AddressListDialogFragment;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The purchase-order jobs (issue 9) walked through the buy-now and review screens' own controls. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderScreensTest {

    @Test
    public void theBuyerStepsAQuantityAndDeletesALineOnTheBuyNowScreen() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        String poId = "PO-0951";
        PurchaseOrderActivity activity = buyNow(poId);
        waitForText(activity, "Denim Jeans");
        // The jeans line is at its minimum (5), shown on the line: one less is refused with the minimum shown.
        assertTrue(texts(row(activity, "Denim Jeans")).contains(activity.getString(R.string.moq_value_units, "5", "PCS")));
        row(activity, "Denim Jeans").findViewById(R.id.imageMinus).performClick();
        assertEquals(activity.getString(R.string.quantityError, "5"), ShadowToast.getTextOfLatestToast());
        row(activity, "Denim Jeans").findViewById(R.id.imagePlus).performClick();
        waitUntil(() -> lines(server, poId).contains("\"orderQuantity\":6"));
        row(activity, "Cotton T-Shirt").findViewById(R.id.imageDelete).performClick();
        AlertDialog confirm = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !lines(server, poId).contains("p-tshirt-v1"));
        waitUntil(() -> !texts(activity.getWindow().getDecorView()).contains("Cotton T-Shirt"));
    }

    @Test
    public void theBuyerPicksADeliveryAddressThatIsCheckedForServiceability() throws Exception {
        // Ravi Provisions has two verified addresses: Far Lane (pin 000000) and its Brigade Road shop.
        StubServer server = Screen.loggedIn(NEW_BUYER);
        String poId = "PO-0955";
        PurchaseOrderActivity activity = buyNow(poId);
        waitForText(activity, "Denim Jeans");
        pickAddress(activity, "Far Lane");
        waitUntil(() -> view(activity, "tvError").isShown());
        assertFalse(view(activity, "btnSendOrder").isEnabled());
        pickAddress(activity, "Shop 7 Brigade Road");
        waitUntil(() -> !view(activity, "tvError").isShown() && view(activity, "btnSendOrder").isEnabled());
        assertTrue(((TextView) view(activity, "tvAddress")).getText().toString().contains("Shop 7 Brigade Road"));
        waitUntil(() -> {
            synchronized (server.state) {
                return draftOf(server, poId).has("deliveryAddress")
                        && "560003".equals(draftOf(server, poId).getAsJsonObject("deliveryAddress").get("pin").getAsString());
            }
        });
    }

    @Test
    public void theBuyerCancelsTheDraftWithAReason() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        String poId = "PO-0951";
        PurchaseOrderActivity activity = open(poId);
        // Done without a reason only closes the sheet.
        cancelReasons(activity).findViewById(R.id.btnDone).performClick();
        waitUntil(() -> reasons(activity) == null);
        assertFalse(server.calls().toString().contains(poId + "/stateChange"));
        View sheet = cancelReasons(activity);
        ((RecyclerView) sheet.findViewById(R.id.recyclerViewReasons)).getChildAt(1).performClick();
        sheet.findViewById(R.id.btnDone).performClick();
        waitUntil(() -> {
            synchronized (server.state) {
                return "CANCELLED".equals(draftOf(server, poId).get("status").getAsString());
            }
        });
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Cancelled", shadowOf(activity).getResultIntent().getStringExtra("FROM"));
    }

    @Test
    public void theBuyerRemovesTheAppliedOffer() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        String poId = "PO-0951";
        PurchaseOrderActivity activity = open(poId);
        TextView total = view(activity, "txtTotalValue");
        String before = total.getText().toString();
        PurchaseOrderJobsTest.offer(activity, "FIRST100");
        waitUntil(() -> ((TextView) view(activity, "txtPromoCodeValid")).getText().toString().contains("FIRST100"));
        assertFalse(before.equals(total.getText().toString()));
        view(activity, "btnTryAgain").performClick();
        waitUntil(() -> before.equals(total.getText().toString()));
        synchronized (server.state) {
            assertFalse(draftOf(server, poId).has("appliedPromo"));
        }
    }

    @Test
    public void theOwnerModifiesTheSentOrderAndSavesTheChanges() throws Exception {
        StubServer server = Screen.loggedIn(BUYER);
        String poId = "PO-0952";
        // Sent from the buy-now screen: the sender owns the placed PO.
        PurchaseOrderJobsTest.sendWithCod(buyNow(poId));
        PurchaseOrderActivity activity = open(poId);
        view(activity, "modify_text").performClick();
        assertEquals(activity.getString(R.string.save_changes), ((TextView) view(activity, "btnAcceptOrder")).getText().toString());
        pickAddress(activity, "changeDeliveryAddress", "12 MG Road");
        EditText quantity = row(activity, "product_items", "Denim Jeans").findViewById(R.id.textQuantityEdit);
        quantity.requestFocus();
        quantity.setText("8");
        quantity.clearFocus();
        waitUntil(() -> lines(server, poId).contains("\"orderQuantity\":8"));
        view(activity, "addNote_text").performClick();
        ((EditText) view(activity, "note_text")).setText("Deliver before noon");
        view(activity, "btnAcceptOrder").performClick();
        waitUntil(() -> {
            synchronized (server.state) {
                JsonObject po = server.state.getAsJsonObject("orders").getAsJsonObject(poId).getAsJsonObject("poData");
                return "Deliver before noon".equals(po.get("notes").getAsString()) && "SUBMITTED".equals(po.get("state").getAsString());
            }
        });
    }

    /** The cancel icon's sheet, once the server's reasons fill it. */
    static View cancelReasons(PurchaseOrderActivity activity) throws Exception {
        view(activity, "cancel_po").performClick();
        waitUntil(() -> reasons(activity) != null && reasons(activity).getView() != null
                && ((RecyclerView) reasons(activity).requireView().findViewById(R.id.recyclerViewReasons)).getChildCount() > 1);
        return reasons(activity).requireView();
    }

    /** Opens the draft as the seller's store opens a buy-now draft (no FROM). */
    static PurchaseOrderActivity buyNow(String poId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PurchaseOrderActivity.class)
                .putExtra("KEY_ORDER_ID", poId);
        return Robolectric.buildActivity(PurchaseOrderActivity.class, intent).setup().get();
    }

    /** The product card that shows the text, scrolled into view. */
    static View row(Activity activity, String text) {
        return row(activity, "rvItems", text);
    }

    static View row(Activity activity, String listId, String text) {
        RecyclerView list = view(activity, listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Change address, then the address whose row shows the line. */
    static void pickAddress(PurchaseOrderActivity activity, String line) throws Exception {
        pickAddress(activity, "btnChangeAddress", line);
    }

    static void pickAddress(PurchaseOrderActivity activity, String button, String line) throws Exception {
        view(activity, button).performClick();
        waitUntil(() -> addresses(activity) != null && addresses(activity).getView() != null
                && ((RecyclerView) addresses(activity).requireView().findViewById(R.id.rvAddressList)).getChildCount() > 0);
        RecyclerView list = addresses(activity).requireView().findViewById(R.id.rvAddressList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join(" ", texts(list.getChildAt(i))).contains(line)) {
                list.getChildAt(i).performClick();
                waitUntil(() -> addresses(activity) == null);
                return;
            }
        }
        throw new AssertionError("no address " + line + " in " + texts(list));
    }

    static AddressListDialogFragment addresses(PurchaseOrderActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddressListDialogFragment) {
                return (AddressListDialogFragment) f;
            }
        }
        return null;
    }
}
