/*
 * Robolectric tests for the paged order lists: they log in to the stub server as a buyer or
 * seller, build an activity and wait until the expected order texts appear. Some tests tap chips,
 * sheets or card buttons and then check the list again, the next started intent or the calls the
 * server recorded. The static helpers walk the view tree depth-first to find a labelled view, a
 * card's action button or a status badge, or to scroll every list. Sheet lookups scan the
 * activity's fragment manager and return null until the sheet is attached, which keeps waitUntil
 * polling.
 */
package com.obvevel.commerce.order;

import static com.obvevel.commerce.buckets.SellerBucketsTest.openBucket;
import static com.obvevel.commerce.order.OrdersTest.BUYER;
import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.order.OrdersTest.waitForText;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.order.OrdersActivity;
import com.obvevel.commerce.ui.order.bottomsheet.OrderPurchaseSortingBottomSheet;
import com.obvevel.commerce.ui.order.fragment.OrdersFilterBottomSheetFragment;
import com.obvevel.commerce.ui.payment.PaymentActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The paged order lists: my purchases, my sales and a seller bucket each show the
 * orders the server answers with; a card's Pay now opens the order's payment.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    @Test
    public void purchasesListShowsMyOrders() throws Exception {
        // Keeps the returned stub server so the test can check afterwards which endpoint the list
        // called.
        StubServer server = Screen.loggedIn(BUYER);
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        // Either seeded purchase ends the wait, so the test needs only one card to have loaded.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Cotton T-Shirt")
                || texts(activity.getWindow().getDecorView()).contains("Steel Kettle"));
        // The recorded calls also serve as the failure message, so a failed run shows what was
        // called instead.
        assertTrue(server.calls().toString(), server.calls().toString().contains("ordersByFilter"));
        // The bar's back arrow, search and cart show their pictures, not blank squares.
        assertTrue(((ImageView) Screen.view(activity, "backButton")).getDrawable() != null
                && ((ImageView) Screen.view(activity, "imgOrderSearch")).getDrawable() != null
                && ((ImageView) Screen.view(activity, "cartIcon").findViewById(R.id.image)).getDrawable() != null);
    }

    @Test
    public void aStatusChipNarrowsMyPurchasesToThatStatus() throws Exception {
        Screen.loggedIn(BUYER);
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // A chip reads its status key's words (IN_TRANSIT).
        waitUntil(() -> texts(root).contains("Steel Kettle") && find(root, Chip.class, "In Transit") != null);
        // find matches only views whose isShown is true; scrollTo then brings the chip into the
        // visible area before it is tapped.
        Screen.tap(Screen.scrollTo(find(root, Chip.class, "In Transit")));
        // Only the shipped order stays (SO-0909: jeans).
        waitUntil(() -> texts(root).contains("Denim Jeans") && !texts(root).contains("Steel Kettle") && !texts(root).contains("Cotton T-Shirt"));
    }

    @Test
    public void sortingByOldestOrderDateListsTheOldestPurchaseFirst() throws Exception {
        Screen.loggedIn(BUYER);
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for the default order to put the kettle first, so the later switch to the t-shirt
        // shows that the new sort took effect.
        waitUntil(() -> "Steel Kettle".equals(firstProduct(root)));
        Screen.tap(Screen.view(activity, "sortingView"));
        // The sheet fragment can exist before its view does, so the wait checks the fragment, its
        // view and the option's label before requireView is called.
        waitUntil(() -> sortSheet(activity) != null && sortSheet(activity).getView() != null
                && find(sortSheet(activity).requireView(), TextView.class, activity.getString(R.string.order_date)) != null);
        // One tap on "Order Date" turns it to oldest first.
        View sheet = sortSheet(activity).requireView();
        Screen.tap(find(sheet, TextView.class, activity.getString(R.string.order_date)));
        // Apply is tapped after the option so that the choice reaches the list.
        Screen.tap(sheet.findViewById(R.id.btnApply));
        // SO-0903 (t-shirt) is the oldest of the seeded purchases.
        waitUntil(() -> "Cotton T-Shirt".equals(firstProduct(root)));
    }

    @Test
    public void filteringByDeliveredKeepsOnlyDeliveredPurchases() throws Exception {
        Screen.loggedIn(BUYER);
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Steel Kettle"));
        Screen.tap(Screen.view(activity, "filterIconView"));
        waitUntil(() -> filterSheet(activity) != null && filterSheet(activity).getView() != null);
        View sheet = filterSheet(activity).requireView();
        Screen.tap(sheet.findViewById(R.id.deliveredOrders));
        Screen.tap(sheet.findViewById(R.id.applyButton));
        // Both conditions must hold, so an old list that still shows the kettle cannot pass.
        waitUntil(() -> texts(root).contains("Denim Jeans") && !texts(root).contains("Steel Kettle"));
    }

    @Test
    public void aCardsPayNowOpensTheOrdersPayment() throws Exception {
        Screen.loggedIn("+919800000001");
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // SO-0911's invoice waits for the buyer's payment; its card is further down the list.
        waitUntil(() -> find(root, TextView.class, activity.getString(R.string.pay_now)) != null || scrollDown(root));
        Screen.tap(Screen.scrollTo(find(root, TextView.class, activity.getString(R.string.pay_now))));
        // The next recorded start must be the payment screen, and it carries the order id under
        // the extra key "Order Id".
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("SO-0911", pay.getStringExtra("Order Id"));
    }

    @Test
    public void aDeliveredCardsReorderChecksOutItsLines() throws Exception {
        Screen.loggedIn(BUYER);
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // SO-0910 (4 Denim Jeans and 6 colas, delivered) is further down the list; its card's button repeats it.
        View[] reorder = {null};
        // The one-element array holds the match because a lambda can only capture effectively
        // final locals. A round without a match scrolls every list 300 pixels, and since
        // scrollDown returns false the wait goes on.
        waitUntil(() -> (reorder[0] = cta(root, "Order #SO-0910")) != null || scrollDown(root));
        Screen.tap(Screen.scrollTo(reorder[0]));
        // The cola is out of stock now: listed first, Continue repeats the rest.
        Screen.tap(OrdersTest.outOfStock().findViewById(R.id.btnPositive));
        Intent[] checkout = {null};
        // Each round takes one recorded start and drops it unless it targets CartActivity, so
        // earlier starts are skipped.
        waitUntil(() -> (checkout[0] = shadowOf(activity).getNextStartedActivity()) != null && checkout[0].getComponent() != null
                && CartActivity.class.getName().equals(checkout[0].getComponent().getClassName()));
        // Robolectric only records the start, so the cart is built from the captured intent to
        // check what it lists.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, checkout[0]).setup().get();
        waitUntil(() -> texts(cart.getWindow().getDecorView()).contains("Denim Jeans")
                && texts(cart.getWindow().getDecorView()).contains("× 4 pcs"));
        // The out-of-stock cola is left out of the repeated order.
        assertFalse(texts(cart.getWindow().getDecorView()).contains("Cola"));
    }

    /** The button of the card that shows this order id, once the card is on the screen. */
    static View cta(View view, String orderId) {
        // A button counts only inside a list card: walking up the parents, the card is the
        // ancestor whose parent is a RecyclerView.
        if (view.getId() == R.id.tvTextCTA && view.getParent() instanceof View) {
            for (View card = view; card.getParent() instanceof View; card = (View) card.getParent()) {
                if (card.getParent() instanceof RecyclerView) {
                    // Stops at the first RecyclerView ancestor and returns the button only if that
                    // card shows the order id and the button is shown. Otherwise it returns null,
                    // and the caller's loop goes on with the next sibling.
                    return texts(card).contains(orderId) && view.isShown() ? view : null;
                }
            }
        }
        // The instanceof check in the condition skips leaf views; the first match in depth-first
        // order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cta(((ViewGroup) view).getChildAt(i), orderId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the first attached filter sheet, or null until it is shown.
     */
    private static OrdersFilterBottomSheetFragment filterSheet(OrdersActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrdersFilterBottomSheetFragment) {
                return (OrdersFilterBottomSheetFragment) f;
            }
        }
        return null;
    }

    private static OrderPurchaseSortingBottomSheet sortSheet(OrdersActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderPurchaseSortingBottomSheet) {
                return (OrderPurchaseSortingBottomSheet) f;
            }
        }
        return null;
    }

    /**
     * Returns whichever of the three seeded product names texts yields first, passing over all
     * other texts. It returns null while no card has loaded, which keeps the wait going.
     */
    private static String firstProduct(View root) {
        for (String text : texts(root)) {
            if (text.equals("Steel Kettle") || text.equals("Cotton T-Shirt") || text.equals("Denim Jeans")) {
                return text;
            }
        }
        return null;
    }

    /** Scrolls the lists on the screen a little further down, as a finger does; false, to keep waiting. */
    private static boolean scrollDown(View view) {
        // Only RecyclerViews are scrolled; other groups are only descended into, so every nested
        // list moves 300 pixels per call.
        if (view instanceof RecyclerView) {
            view.scrollBy(0, 300);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollDown(((ViewGroup) view).getChildAt(i));
        }
        // It always returns false, so after || it never ends a wait by itself.
        return false;
    }

    private static View find(View view, Class<? extends TextView> type, String label) {
        // isShown is false for a hidden view or one under a hidden parent, so a label in a closed
        // sheet never matches.
        if (type.isInstance(view) && view.isShown() && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void salesListShowsWhatBuyersOrderedFromMe() throws Exception {
        // Logs in as the seller, so the same activity shows sales instead of purchases.
        StubServer server = Screen.loggedIn(InvoiceAndShippingTest.SELLER);
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        // A sales card shows the first product of the order: HomeCraft Traders' newest sale is
        // Asha Traders' kettle order SO-0912.
        waitForText(activity, "Order ID SO-0912");
        waitForText(activity, "Steel Kettle");
        assertTrue(server.calls().toString(), server.calls().toString().contains("ordersByFilter"));
    }

    @Test
    public void theNewBucketListsItsOrders() throws Exception {
        SellerOrderBucketsActivity activity = openBucket("pickCountView");
        StubServer server = com.obvevel.commerce.testing.Backend.server();
        waitForText(activity, "Sharma Traders");
        // The bucket screen loads its rows from a path containing oms/order/, unlike the
        // ordersByFilter call of the order lists.
        assertTrue(server.calls().toString(), server.calls().toString().contains("oms/order/"));
        // The row's status badge takes the colour of its severity (ORD1001: Warning).
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        // The badge id is looked up by name at run time. getIdentifier returns 0 for an unknown
        // name, no view has that id, and the set then stays empty so the assertion fails.
        collectBadges(activity.getWindow().getDecorView(), activity.getResources().getIdentifier("icDirectDelivery", "id",
                "com.obvevel.commerce"), colours);
        // Colours are compared as ARGB ints, and the set's text names every badge colour found.
        assertTrue(colours.toString(), colours.contains(activity.getColor(R.color.orange_FFE4CF)));
    }

    private static void collectBadges(View view, int id, java.util.Set<Integer> colours) {
        // Only a GradientDrawable background exposes its fill here. The default colour of its
        // ColorStateList is taken, and visible badges with the same colour are stored once in the
        // set.
        if (view.getId() == id && view.isShown() && view.getBackground() instanceof GradientDrawable) {
            colours.add(((GradientDrawable) view.getBackground()).getColor().getDefaultColor());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectBadges(((ViewGroup) view).getChildAt(i), id, colours);
            }
        }
    }
}
