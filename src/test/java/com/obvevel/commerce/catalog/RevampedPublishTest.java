/*
 * Walks the revamped unit form for a product sent back with a change requested: details, then the
 * variant picker, the images step and the review pager, each step's submit leading to the next.
 * The first test checks the picker's saved colours, the server state after submission and the
 * product's card in the approval-pending search. The second test recreates the activity at the
 * review step. review, view and reviewState are lookups that the waits poll, with review and
 * reviewState giving null or an empty string until their target exists.
 */
package com.obvevel.commerce.catalog;

import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalogRevamped.unit.AddProductActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ColorDataSet;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductReviewRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductVariantRevampFragment;
import com.obvevel.stub.server.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Answering the review of a product through the revamped unit form: the variant picker reopens
 * with the saved colours picked, and the variants it makes go to the server for approval.
 */
@RunWith(RobolectricTestRunner.class)
public class RevampedPublishTest {
    /**
     * The product id that both the copy lookup and reviewState match on.
     */
    private static final String ID = "p-mirror-kurti";

    @Test
    public void theSavedColoursArePickedAndTheProductIsPublished() throws Exception {
        StubServer server = Seller.login();
        JsonArray products = server.state.getAsJsonObject("catalog").getAsJsonArray("products");
        // This is a reference into the live server state, not a snapshot, so reading it after
        // submission sees what the state holds at that point. get() throws if no product has the
        // id.
        JsonObject copy = products.asList().stream().map(JsonElement::getAsJsonObject)
                .filter(p -> ID.equals(p.get("id").getAsString())).findFirst().get();
        // Sent back with a change requested, the unit kurti in Ethnic Apparel opens its revamped form from the list.
        AddProductActivityRevamped activity = Seller.changeRequested("Mirror Work Kurti", AddProductActivityRevamped.class);
        // The three pages back the three fragments indexed below, and both conditions are waited
        // on before the first submit.
        waitUntil(() -> activity.pageAdapter.getItemCount() == 3 && activity.viewModel.canSaveAsDraft());
        view(activity.pageAdapter.fragments.get(0), "submit").performClick();
        waitUntil(() -> activity.binding.orderPager.getCurrentItem() == 1);

        ProductVariantRevampFragment picker = (ProductVariantRevampFragment) activity.pageAdapter.fragments.get(1);
        // Waits for the picker to be resumed before its colour list is read.
        waitUntil(picker::isResumed);
        List<String> picked = new ArrayList<>();
        for (ColorDataSet colour : picker.getColorList()) {
            if (colour.isSelected) {
                picked.add(colour.title);
            }
        }
        // Order matters here: the titles are collected in the picker's list order.
        assertEquals(Arrays.asList("White", "Blue"), picked);
        View submit = view(picker, "submit");
        // The button is enabled without any tap because the saved colours are already picked.
        assertTrue(submit.isEnabled());
        submit.performClick();
        view(picker, "rlSkuIdSubmit").performClick();
        Fragment images = activity.pageAdapter.fragments.get(2);
        waitUntil(() -> images.isResumed() && view(images, "submit").isEnabled());
        // The images step goes on once the product's saved images are shown.
        view(images, "submit").performClick();
        // Both the visible review layout and a resumed review fragment are needed before the
        // review page is read.
        waitUntil(() -> activity.binding.reviewLayout.getVisibility() == View.VISIBLE && review(activity) != null);
        // The first variant's review names its colour after the product's name.
        assertEquals("Mirror Work Kurti - White", ((TextView) view(review(activity), "textName")).getText().toString());
        view(review(activity), "submit").performClick();
        // This is polled because the submission reaches the server state later; until then
        // reviewState returns an empty string.
        waitUntil(() -> "PENDING_FOR_APPROVAL".equals(reviewState(server, products)));
        List<String> colours = new ArrayList<>();
        synchronized (server.state) {
            // Gson's JsonObject keeps insertion order, so the colours come out in the order the
            // variants were stored.
            for (Map.Entry<String, JsonElement> v : copy.getAsJsonObject("variants").entrySet()) {
                for (JsonElement a : v.getValue().getAsJsonObject().getAsJsonArray("attributes")) {
                    if ("color".equals(a.getAsJsonObject().get("key").getAsString())) {
                        colours.add(a.getAsJsonObject().get("value").getAsString());
                    }
                }
            }
        }
        assertEquals(Arrays.asList("White", "Blue"), colours);
        // Its cards in Seller approval pending still read its variant, brand and unit.
        CatalogLandingActivity catalog = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        waitUntil(() -> Screen.view(catalog, "approvalPendingView") != null);
        Seller.tap(Seller.shown(catalog.getWindow().getDecorView(), R.id.approvalPendingView));
        // Searched for by its name, as the seller types it.
        waitUntil(() -> Seller.shown(catalog.getWindow().getDecorView(), R.id.editTextSearch) != null);
        android.widget.EditText search = Seller.shown(catalog.getWindow().getDecorView(), R.id.editTextSearch);
        Seller.type(search, "Mirror Work Kurti");
        // Sends the search action as the keyboard would; the card is then waited for by its text.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> Seller.text(catalog.getWindow().getDecorView(), "Mirror Work Kurti - White M") != null);
        View card = Seller.text(catalog.getWindow().getDecorView(), "Mirror Work Kurti - White M");
        // Climbs from the title to the list's direct child, which is the whole card, so the texts
        // below come from every view in it.
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            card = (View) card.getParent();
        }
        List<String> texts = Screen.texts(card);
        // If either text is missing, the message lists all of the card's texts.
        assertTrue(texts.toString(), texts.contains("₹849.0/PCS") && texts.contains("Weave"));
    }

    @Test
    public void theReviewTurnedWithThePhoneOpensTheFormAgain() throws Exception {
        Seller.login();
        AddProductActivityRevamped activity = Seller.changeRequested("Mirror Work Kurti", AddProductActivityRevamped.class);
        waitUntil(() -> activity.pageAdapter.getItemCount() == 3 && activity.viewModel.canSaveAsDraft());
        view(activity.pageAdapter.fragments.get(0), "submit").performClick();
        waitUntil(() -> activity.binding.orderPager.getCurrentItem() == 1);
        ProductVariantRevampFragment picker = (ProductVariantRevampFragment) activity.pageAdapter.fragments.get(1);
        waitUntil(picker::isResumed);
        view(picker, "submit").performClick();
        view(picker, "rlSkuIdSubmit").performClick();
        Fragment images = activity.pageAdapter.fragments.get(2);
        waitUntil(() -> images.isResumed() && view(images, "submit").isEnabled());
        view(images, "submit").performClick();
        waitUntil(() -> activity.binding.reviewLayout.getVisibility() == View.VISIBLE && review(activity) != null);

        // The phone is turned: the screen is made again, its review pages with it.
        AddProductActivityRevamped turned = Screen.turn(activity);
        // The recreated activity rebuilds its three pages, and a form that closed itself on
        // recreation would report isFinishing.
        waitUntil(() -> turned.pageAdapter.getItemCount() == 3);
        assertFalse(turned.isFinishing());
    }

    /** The first variant's review page, once the review pager has placed it. */
    private static Fragment review(AddProductActivityRevamped activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a resumed review fragment counts, so one that has been created but not yet
            // placed is passed over.
            if (f instanceof ProductReviewRevampFragment && f.isResumed()) {
                return f;
            }
        }
        return null;
    }

    private static View view(Fragment fragment, String idName) {
        // requireView throws when the fragment has no view yet; the id is looked up by name in the
        // app package.
        View root = fragment.requireView();
        return root.findViewById(root.getResources().getIdentifier(idName, "id", "com.obvevel.commerce"));
    }

    private static String reviewState(StubServer server, JsonArray products) {
        synchronized (server.state) {
            for (JsonElement p : products) {
                JsonObject o = p.getAsJsonObject();
                if (ID.equals(o.get("id").getAsString())) {
                    // Returns an empty string both when the field is absent and when no product
                    // matches, so the caller's equals never sees null.
                    return o.has("reviewState") ? o.get("reviewState").getAsString() : "";
                }
            }
        }
        return "";
    }
}
