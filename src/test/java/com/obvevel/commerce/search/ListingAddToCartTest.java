package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet;
import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.commerce.view.SolvProductCardGridView;
import com.obvevel.stub.server.CartRoutes;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The listing delivers to the buyer's default shop address; a card's Add to cart checks that the
 * seller delivers there, and adds the quantity picked in the variant sheet to the buyer's cart; a
 * tap on the card opens its product page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen, so the listing's cards bind
public class ListingAddToCartTest {

    @Test
    public void cardsAddToCartPutsThePickedVariantInTheCart() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class,
                CategoryListingTest.categoryListing("c-apparel", "Apparel")).setup().get();
        // The buyer's default shop address, which the dashboard kept at login, is the delivery pin.
        TextView shown = Screen.view(activity, "pinCodeText");
        Screen.waitUntil(() -> shown.getText().toString().endsWith("560001")
                && Search.find(activity.getWindow().getDecorView(), "Cotton T-Shirt") != null);

        // The T-shirt's blue card, which the Linen Shirt's card follows.
        Screen.tap(card(activity, "₹319/PCS").findViewById(Search.id(activity, "btnAddToCart")));
        Screen.waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null
                && sheet(activity).getView().findViewById(Search.id(activity, "btnAdd")) != null);
        assertTrue(Search.called(server, "GET", "pauth/delivery/api/v1/scm-logistics/pdp-serviceability"));
        View sheet = sheet(activity).getView();
        Screen.tap(sheet.findViewById(Search.id(activity, "btnAdd")));
        View submit = sheet.findViewById(Search.id(activity, "btnSubmit"));
        Screen.waitUntil(submit::isEnabled);
        assertEquals("1 variant, 10 pcs", ((TextView) sheet.findViewById(Search.id(activity, "txtTotalDesc"))).getText().toString());
        Screen.tap(submit);

        Screen.waitUntil(() -> myCart(server).toString().contains("\"variantId\":\"p-tshirt-v1\""));
    }

    /** The bar that tells of the add offers View cart, which opens the cart. */
    @Test
    public void viewCartOnTheAddedBarOpensTheCart() throws Exception {
        Screen.loggedIn(Search.BUYER);
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class,
                CategoryListingTest.categoryListing("c-apparel", "Apparel")).setup().get();
        Screen.waitUntil(() -> Search.find(activity.getWindow().getDecorView(), "Cotton T-Shirt") != null);
        Screen.tap(card(activity, "₹319/PCS").findViewById(Search.id(activity, "btnAddToCart")));
        Screen.waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null
                && sheet(activity).getView().findViewById(Search.id(activity, "btnAdd")) != null);
        View sheet = sheet(activity).getView();
        Screen.tap(sheet.findViewById(Search.id(activity, "btnAdd")));
        View submit = sheet.findViewById(Search.id(activity, "btnSubmit"));
        Screen.waitUntil(submit::isEnabled);
        Screen.tap(submit);
        Screen.waitUntil(() -> Search.find(activity.getWindow().getDecorView(), "View cart") != null);

        Screen.tap(Search.find(activity.getWindow().getDecorView(), "View cart"));
        // The listing may have asked for a permission before; the cart is among the screens started.
        boolean cartOpened = false;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            cartOpened |= next.getComponent() != null && CartActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(cartOpened);
    }

    @Test
    public void aCardsTapOpensItsProductPage() throws Exception {
        Screen.loggedIn(Search.BUYER);
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class,
                CategoryListingTest.categoryListing("c-apparel", "Apparel")).setup().get();
        Screen.waitUntil(() -> Search.find(activity.getWindow().getDecorView(), "Cotton T-Shirt") != null);

        // The T-shirt's blue card, which the Linen Shirt's card follows.
        Screen.tap(((ViewGroup) card(activity, "₹319/PCS")).getChildAt(0));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("p-tshirt", page.getStringExtra(ProductDetailActivity.KEY_PRODUCT_ID));
        assertEquals("p-tshirt-v2", page.getStringExtra(ProductDetailActivity.KEY_VARIANT_ID));
    }

    /** The product card that shows the text. */
    private static View card(NewProductListingActivity activity, String text) {
        View card = Search.find(activity.getWindow().getDecorView(), text);
        while (!(card instanceof SolvProductCardGridView)) {
            card = (View) card.getParent();
        }
        return card;
    }

    private static Fragment sheet(NewProductListingActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectVariantBottomSheet) {
                return f;
            }
        }
        return null;
    }

    /** The signed-in buyer's own cart on the server. */
    static JsonObject myCart(StubServer server) {
        for (String refresh : server.section("sessions").keySet()) {
            JsonObject session = server.section("sessions").getAsJsonObject(refresh);
            if (Pref.getAccessToken().equals(session.get("accessToken").getAsString())) {
                return CartRoutes.buyer(server, session.get("userId").getAsString());
            }
        }
        return new JsonObject();
    }
}
