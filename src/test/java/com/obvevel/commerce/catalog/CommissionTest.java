package com.obvevel.commerce.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.catalog.SolvCommissionActivity;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rate card: the commission screen opens on "my rate card", and the products card lists the
 * seller's published products with their category's rate, a page at a time; no loader is left once the rates show.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

    @Test
    public void productsRateCardListsPublishedProducts() throws Exception {
        Seller.login();
        SolvCommissionActivity activity = Robolectric.buildActivity(SolvCommissionActivity.class).setup().get();
        androidx.navigation.NavController nav = androidx.navigation.Navigation.findNavController(activity,
                com.obvevel.commerce.R.id.navCommissionHostFragment);
        assertEquals(com.obvevel.commerce.R.id.myRateCardFragment, nav.getCurrentDestination().getId());

        // Its two cards say what they open; the products card opens the rate card by product.
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).containsAll(java.util.List.of(
                activity.getString(R.string.category_rate_card), activity.getString(R.string.products_rate_card))));
        Screen.tap(Screen.view(activity, "productsRateCardView"));
        Screen.waitUntil(() -> Screen.view(activity, "rvProductsList") != null
                && ((RecyclerView) Screen.view(activity, "rvProductsList")).getAdapter() != null
                && ((RecyclerView) Screen.view(activity, "rvProductsList")).getAdapter().getItemCount() == 8);
        // Each rate reads as a percentage, its category's on the commission table: Apparel's, and FMCG's for the chips.
        Screen.waitUntil(() -> Screen.texts(activity.getWindow().getDecorView()).containsAll(java.util.List.of("8.0%", "5.0%")));
        // The last row scrolls wholly onto the screen, and the search box says what it is for.
        RecyclerView list = Screen.view(activity, "rvProductsList");
        list.scrollToPosition(7);
        Screen.waitUntil(() -> list.findViewHolderForAdapterPosition(7) != null);
        View last = list.findViewHolderForAdapterPosition(7).itemView;
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight());
        // The answer counts its pages (one), so the list asks for the next as it nears its end: an empty page, and the
        // rows stay 8 (the first page's don't come again).
        Screen.waitUntil(() -> java.util.Collections.frequency(Backend.server().calls(),
                "GET /pauth/commerce/api/v1/getCommissionMetaDataForSKU") == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.search),
                String.valueOf(((android.widget.TextView) Screen.view(activity, "editTextSearch")).getHint()));
    }

    @Test
    public void theSellerAcceptsTheCategoryRates() throws Exception {
        Seller.login();
        SolvCommissionActivity activity = Robolectric.buildActivity(SolvCommissionActivity.class).setup().get();
        Screen.view(activity, "categoryRateCardView").performClick();
        // Not yet accepted: the acceptance section shows once the rates are in, one for each category the seller
        // sells in (Apparel, Ethnic Apparel, Kitchen, FMCG), at the rate its products card reads.
        Screen.waitUntil(() -> Screen.view(activity, "categoryList") != null
                && ((RecyclerView) Screen.view(activity, "categoryList")).getAdapter().getItemCount() == 4
                && Screen.view(activity, "sellerAcceptLayout").getVisibility() == View.VISIBLE);
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).containsAll(java.util.List.of("8.0%", "6.5%", "5.0%")));

        Screen.view(activity, "agree").performClick();
        Screen.waitUntil(() -> Screen.view(activity, "sellerAcceptLayout").getVisibility() == View.GONE);
    }

    /** Once the rates are in, no loader's "Please wait" is left on the screen. */
    @Test
    public void noLoaderIsLeftOnceTheRatesShow() throws Exception {
        Seller.login();
        SolvCommissionActivity activity = Robolectric.buildActivity(SolvCommissionActivity.class).setup().get();
        Screen.view(activity, "categoryRateCardView").performClick();
        Screen.waitUntil(() -> Screen.view(activity, "categoryList") != null
                && ((RecyclerView) Screen.view(activity, "categoryList")).getAdapter().getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(Screen.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.please_wait)));
        // Each category's rates are labelled.
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).containsAll(java.util.List.of("Advance fee", "Commission")));
    }
}
