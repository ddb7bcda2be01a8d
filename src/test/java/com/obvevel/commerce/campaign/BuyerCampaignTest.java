package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.compaign.buyer.BuyerCampaignActivity;
import com.obvevel.commerce.ui.compaign.buyer.fragments.BuyerCampaignFragment;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A buyer opens a live campaign from the home's campaign widget: the listing holds the campaign's
 * joined products, delivered to the buyer's shop, and one goes to the cart, which the page's cart
 * icon opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyerCampaignTest {

    @Test
    public void aLiveCampaignListsItsProductsAndAddsOneToTheCart() throws Exception {
        DashboardActivity home = Screen.logIn("+919800000001").get();
        StubServer server = Backend.server();
        // The widget's first campaign is the first live one holding products: Festive Saver.
        Screen.waitUntil(() -> Screen.view(home, "mainImage") != null && Screen.view(home, "mainImage").isShown());
        shadowOf(home).clearNextStartedActivities();
        Screen.tap(Screen.view(home, "mainImage"));
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next.getComponent() == null) { // the system's permission dialog, asked for meanwhile
            next = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(BuyerCampaignActivity.class.getName(), next.getComponent().getClassName());
        BuyerCampaignActivity activity = Robolectric.buildActivity(BuyerCampaignActivity.class, next).setup().get();

        RecyclerView list = Screen.view(activity, "productList");
        // Of the catalogue, only the variant a seller joined to this campaign is listed.
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        BuyerCampaignFragment fragment = (BuyerCampaignFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("var-chips-50", fragment.getHomeAdapter().getItemAt(0).getSource().getSearchResultData().getVariantId());
        // Its card's margin: the chips' seeded MRP 20 and price 18.
        assertEquals("10% margin", ((TextView) list.findViewById(R.id.txtMargin)).getText().toString());

        // A finger drags the list up, folding the campaign's header away, and adds the product.
        drag(list);
        Screen.tap(list.findViewById(R.id.btnAddToCart));
        Screen.waitUntil(() -> Screen.find(activity, "btnSubmit") != null && Screen.find(activity, "btnAdd") != null);
        Screen.tap(Screen.find(activity, "btnAdd"));
        View submit = Screen.find(activity, "btnSubmit");
        Screen.waitUntil(submit::isEnabled);
        Screen.tap(submit);
        Screen.waitUntil(() -> server.section("cart").toString().contains("var-chips-50"));
        // The page confirms the add, its cart badge counts the line, and its cart icon opens the cart.
        View cart = activity.findCartMenuItem().getActionView();
        Screen.waitUntil(() -> Screen.find(activity, "tvMessage") != null && Screen.find(activity, "tvMessage").isShown());
        Screen.waitUntil(() -> "1".equals(((TextView) cart.findViewById(R.id.badge)).getText().toString()));
        shadowOf(activity).clearNextStartedActivities();
        Screen.tap(cart);
        assertEquals(CartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Drags a finger up the view, from near its bottom to its top. */
    private static void drag(View view) throws Exception {
        long start = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * 0.9f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, x, from * (10 - i) / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, x, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
