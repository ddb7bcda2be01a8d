/*
 * Three Robolectric tests log in a buyer against the stub server and drive the category landing
 * screen. Two build the screen straight from an intent made by its IntentBuilder for c-apparel
 * with the FAVOURITE_CATEGORY source. The third starts it from the intent the dashboard records
 * when a home tile is tapped. The screen loads its data asynchronously, so each test polls with
 * Screen.waitUntil before checking the navigation arguments, the texts drawn, the server's call
 * log or the buyer's cart held by the stub server.
 */
package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.dashboard.CategoryLevelActivity;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.CartRoutes;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A favourite category's landing page: the category tree picks the shallowest category with
 * children, whose page opens under its title; a product's Add to cart puts the picked variant in
 * the buyer's cart; a Shop by category tile of the home opens its own sub-category's page.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryLevelTest {

    @Test
    public void favouriteCategoryOpensItsLandingPage() throws Exception {
        // Screen.loggedIn hands back the stub server the app talks to, so the test can read its
        // call log afterwards.
        StubServer server = Screen.loggedIn("+919800000001");
        Intent intent = new CategoryLevelActivity.IntentBuilder().createIntent(
                ApplicationProvider.getApplicationContext(), "c-apparel", "FAVOURITE_CATEGORY");
        CategoryLevelActivity activity = Robolectric.buildActivity(CategoryLevelActivity.class, intent).setup().get();

        // The nav host's id is resolved by its resource name in the app package at run time
        // instead of through R.
        int host = activity.getResources().getIdentifier("navHostFragmentContentCategory", "id", "com.obvevel.commerce");
        // The current back-stack entry and its arguments can both be null before the graph has
        // navigated, so they are checked before the two strings are read.
        Screen.waitUntil(() -> {
            NavBackStackEntry page = Navigation.findNavController(activity, host).getCurrentBackStackEntry();
            return page != null && page.getArguments() != null
                    && "c-apparel".equals(page.getArguments().getString("CHILD_CATEGORY_ID"))
                    && "Apparel".equals(page.getArguments().getString("KEY_TITLE"));
        });
        // Dashboard.called matches a logged call that starts with "GET " and ends with this path,
        // so a call carrying a query string after c-apparel would not count.
        assertTrue(Dashboard.called(server, "GET", "pauth/productcategory/api/v1/category/tree/c-apparel"));
    }

    @Test
    public void aHomeTileOpensItsOwnSubCategory() throws Exception {
        // The home's Shop by category tiles are the buyer's business category's sub-categories.
        DashboardActivity home = Screen.logIn("+919800000001").get();
        // Dashboard.text returns only a shown TextView, so this waits until the tile's label is
        // actually drawn.
        Screen.waitUntil(() -> Dashboard.text(home.getWindow().getDecorView(), "Women Kurtis") != null);
        View tile = Dashboard.text(home.getWindow().getDecorView(), "Women Kurtis");
        // The label need not hold the click listener itself; climbing parents reaches the nearest
        // ancestor that does, which is the tile.
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        Screen.tap(Screen.scrollTo(tile));
        // Robolectric only records the started intent, so it is replayed into a freshly built
        // CategoryLevelActivity as the system would start it.
        Intent next = shadowOf(home).getNextStartedActivity();
        CategoryLevelActivity activity = Robolectric.buildActivity(CategoryLevelActivity.class, next).setup().get();
        // Apparel's page opens on Women Kurtis: its kurti, not the first sub-category's shirt.
        Screen.waitUntil(() -> Dashboard.text(activity.getWindow().getDecorView(), "Cotton Kurti") != null);
        // Linen Shirt being absent shows the page opened on the tapped sub-category and not on the
        // first one.
        assertNull(Dashboard.text(activity.getWindow().getDecorView(), "Linen Shirt"));
    }

    @Test
    public void aProductsAddToCartPutsThePickedVariantInTheCart() throws Exception {
        StubServer server = Screen.loggedIn("+919800000001");
        Intent intent = new CategoryLevelActivity.IntentBuilder().createIntent(
                ApplicationProvider.getApplicationContext(), "c-apparel", "FAVOURITE_CATEGORY");
        CategoryLevelActivity activity = Robolectric.buildActivity(CategoryLevelActivity.class, intent).setup().get();
        Screen.waitUntil(() -> Dashboard.text(activity.getWindow().getDecorView(), "Linen Shirt") != null);

        View card = Dashboard.text(activity.getWindow().getDecorView(), "Linen Shirt");
        // Climbing from the product name stops at the first ancestor whose subtree holds an Add to
        // cart button, which is that product's card.
        while (card.findViewById(R.id.btnAddToCart) == null) {
            card = (View) card.getParent();
        }
        Screen.tap(card.findViewById(R.id.btnAddToCart));
        // The variant picker is a dialog, so the test waits for the latest shown dialog to contain
        // the Add button.
        Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnAdd) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screen.tap(sheet.findViewById(R.id.btnAdd));
        View submit = sheet.findViewById(R.id.btnSubmit);
        // Submit is polled until enabled, since it only becomes tappable after Add has been
        // tapped.
        Screen.waitUntil(submit::isEnabled);
        Screen.tap(submit);

        // The cart is matched as text, so the check depends on the cart's string form writing the
        // pair with no spaces around the colon.
        Screen.waitUntil(() -> CartRoutes.buyer(server, "+919800000001").toString().contains("\"variantId\":\"p-linen-shirt-v1\""));
    }
}
