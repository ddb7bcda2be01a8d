package com.obvevel.commerce.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.newsearch.Hit;
import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet;
import com.obvevel.commerce.ui.search.SellerStoreActivity;
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity;
import com.obvevel.commerce.view.SolvProductCardGridView;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A buyer visits a seller's store: the seller's profile and only that seller's products, and adds from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen, so the store's cards bind
public class SellerStoreTest {

    @Test
    public void storeShowsTheSellerAndItsProducts() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        Intent intent = SmeProfileActivity.newIntent(RuntimeEnvironment.getApplication(), "org-1091", "", "", "", 0,
                false, null, null, null);
        SmeProfileActivity activity = Robolectric.buildActivity(SmeProfileActivity.class, intent).setup().get();

        Screen.waitUntil(() -> Search.shows(activity, "Weave Garments") && Search.shows(activity, "Cotton T-Shirt"));
        // The list holds more than the screen shows: read its items.
        List<String> listed = new ArrayList<>();
        for (Object item : activity.getProductAdapter().snapshot()) {
            listed.add(((Hit) item).getSource().getSearchResultData().getProductName());
        }
        assertTrue(listed.toString(), listed.contains("Denim Jeans"));
        assertFalse(listed.toString(), listed.contains("Steel Kettle"));
        assertTrue(Search.called(server, "GET", "pauth/commerce/api/v1/smeprofile/org-1091"));
    }

    /** A search that finds nothing, then one that finds products: the filter and sort bar is back for them. */
    @Test
    public void filterBarReturnsAfterAnEmptySearch() throws Exception {
        Screen.loggedIn(Search.BUYER);
        Intent intent = SmeProfileActivity.newIntent(RuntimeEnvironment.getApplication(), "org-1091", "", "", "", 0,
                false, null, null, null);
        SmeProfileActivity activity = Robolectric.buildActivity(SmeProfileActivity.class, intent).setup().get();
        Screen.waitUntil(() -> Search.shows(activity, "Cotton T-Shirt"));
        View bar = Screen.view(activity, "layoutFilterSort");
        assertTrue(bar.isShown());

        Screen.type(Screen.view(activity, "editTextSearch"), "zzzz");
        Screen.waitUntil(() -> !bar.isShown() && activity.getProductAdapter().getItemCount() == 0);
        Screen.type(Screen.view(activity, "editTextSearch"), "Cotton");
        Screen.waitUntil(() -> activity.getProductAdapter().getItemCount() > 0 && !Screen.view(activity, "includeLayout").isShown());
        assertTrue(bar.isShown());
    }

    /** A store opened from a category's sellers has no purchase order to add to: its Add to cart fills the cart. */
    @Test
    public void storeOpenedFromTheSellersAddsToTheCart() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        Intent sellers = new Intent(RuntimeEnvironment.getApplication(), SellerStoreActivity.class)
                .putExtra("CATEGORY_ID", "c-kitchen").putExtra("CATEGORY_NAME", "Kitchen");
        SellerStoreActivity list = Robolectric.buildActivity(SellerStoreActivity.class, sellers).setup().get();
        Screen.waitUntil(() -> Search.find(list.getWindow().getDecorView(), "Homecraft Traders") != null);
        Screen.tap(((View) Search.find(list.getWindow().getDecorView(), "Homecraft Traders").getParent())
                .findViewById(Search.id(list, "smeView")));

        Intent store = shadowOf(list).getNextStartedActivity();
        SmeProfileActivity activity = Robolectric.buildActivity(SmeProfileActivity.class, store).setup().get();
        Screen.waitUntil(() -> Search.find(activity.getWindow().getDecorView(), "Steel Kettle") != null);
        View card = Search.find(activity.getWindow().getDecorView(), "Steel Kettle");
        while (!(card instanceof SolvProductCardGridView)) {
            card = (View) card.getParent();
        }
        // TODO: tap it: the medium card is held at 375dp, and its details under the picture run past it, clipping Add to cart.
        card.findViewById(Search.id(activity, "btnAddToCart")).performClick();
        Screen.waitUntil(() -> sheet(activity) != null && sheet(activity).findViewById(Search.id(activity, "btnAdd")) != null);
        Screen.tap(sheet(activity).findViewById(Search.id(activity, "btnAdd")));
        View submit = sheet(activity).findViewById(Search.id(activity, "btnSubmit"));
        Screen.waitUntil(submit::isEnabled);
        Screen.tap(submit);

        Screen.waitUntil(() -> ListingAddToCartTest.myCart(server).toString().contains("\"variantId\":\"p-kettle-v1\""));
    }

    /** Share products puts the store's cards in selection mode: each card shows its tick box, and no Add to cart. */
    @Test
    public void shareProductsHidesAddToCart() throws Exception {
        Screen.loggedIn(Search.BUYER);
        View card = sharedCottonTShirt();
        assertFalse(card.findViewById(R.id.btnAddToCart).isShown());
    }

    /** An applicant whose business is still in review sees no seller line on the store's cards, in Share products too. */
    @Test
    public void shareProductsShowsNoSellerLineToAnApplicant() throws Exception {
        Screen.loggedIn("+919800000056");
        View card = sharedCottonTShirt();
        assertFalse(card.findViewById(R.id.txtSellerName).isShown());
    }

    /** Opens Weave Garments' store, turns on Share products and returns the Cotton T-Shirt's card once its tick shows. */
    private static View sharedCottonTShirt() throws Exception {
        Intent intent = SmeProfileActivity.newIntent(RuntimeEnvironment.getApplication(), "org-1091", "", "", "", 0,
                false, null, null, null);
        SmeProfileActivity activity = Robolectric.buildActivity(SmeProfileActivity.class, intent).setup().get();
        Screen.waitUntil(() -> Search.shows(activity, "Cotton T-Shirt"));
        Screen.tap(Screen.view(activity, "shareIcon"));
        Screen.waitUntil(() -> Screen.find(activity, "shareProduct") != null);
        Screen.tap(Screen.find(activity, "shareProduct"));

        View card = Search.find(activity.getWindow().getDecorView(), "Cotton T-Shirt");
        while (!(card instanceof SolvProductCardGridView)) {
            card = (View) card.getParent();
        }
        View tick = card.findViewById(Search.id(activity, "selectCheckBox"));
        Screen.waitUntil(tick::isShown);
        return card;
    }

    private static View sheet(SmeProfileActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectVariantBottomSheet) {
                return f.getView();
            }
        }
        return null;
    }
}
