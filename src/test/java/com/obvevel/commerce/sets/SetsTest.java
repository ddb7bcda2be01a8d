/*
 * Robolectric tests that drive the catalogue's legacy and revamped set screens through their
 * views, against a StubServer returned by Seller.login whose JSON state and recorded calls are
 * checked afterwards. Each test opens a screen either through the category helpers on Seller or
 * from a CatalogLandingActivity row, whose started intent is captured and used to build the next
 * activity by hand. The private helpers fill the form in a fixed order: productDetails first, then
 * setDetails, then the landing's Positive or Negative button and the dialog it raises. Outcomes
 * are read from server.state inside synchronized blocks, from the calls list, and from toasts and
 * dialogs.
 */
package com.obvevel.commerce.sets;

import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.activity.NewSvImageCropActivity;
import com.obvevel.commerce.catalog.Seller;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.AddSetVariantActivityRevamped;
import com.obvevel.commerce.ui.sets.AddSetActivity;
import com.obvevel.commerce.view.QuantitySelectView;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The set flows of the catalogue, legacy and revamped, opened by the seeded seller from
 * the catalog's category search and its list of products by status, and filled in as a finger does.
 */
@RunWith(RobolectricTestRunner.class)
public class SetsTest {
    /**
     * Category id appended to the variation-themes path; the legacy publish test checks that
     * opening the landing requested it.
     */
    private static final String APPAREL = "af07e2a8-f218-4697-bb0c-9f240c5bc1d3";

    /**
     * Substring match over every recorded call, so a fragment such as "validateDuplicateSkuIds"
     * matches whatever prefix or query surrounds it in the full request.
     */
    private static boolean called(StubServer server, String pathPart) {
        return server.calls().stream().anyMatch(c -> c.contains(pathPart));
    }

    /** Whether the screen's form graph stands at the given step (not the coming-soon one). */
    private static boolean at(Activity screen, int destination) {
        // Before the nav graph has a current destination this is null, and the check yields false
        // instead of throwing, so it can be polled from the first frame.
        NavDestination current = Navigation.findNavController(screen, R.id.navHostFragment).getCurrentDestination();
        return current != null && current.getId() == destination;
    }

    /**
     * Browses to Kurti Sets, fills both steps with no EAN, publishes, then checks that the saved
     * product is pending approval and that its variant carries the typed SKU.
     */
    @Test
    public void aSetPublishedFromTheRevampedLandingGoesForApprovalWithItsVariant() throws Exception {
        StubServer server = Seller.login();
        // Browsed into (not searched for), the ethnic apparel top level opens the revamped set screen.
        AddSetActivityRevamped activity =
                Seller.fromBrowsedCategory("Ethnic Apparel (1)", "Kurti Sets", "Add set", AddSetActivityRevamped.class);
        // Both must hold before typing: the landing destination and a loaded product schema; the
        // schema request is asserted on the next line.
        waitUntil(() -> at(activity, R.id.createSetLandingFragment) && activity.viewModel.productSchema != null);
        assertTrue(called(server, "product-catalog/api/v1/schema/14"));
        productDetails(activity, "Cotton Kurti Set");
        // No EAN: the revamped apparel form takes one of at least 13 characters or none.
        setDetails(activity, "Blue", "Medium", "CKS-16", null);
        // Unlike requestForQc in the legacy tests, no confirmation dialog is tapped here; the
        // server call and the closing screen are awaited directly.
        Seller.tap(Seller.shown(root(activity), R.id.btnPositive));
        waitUntil(() -> called(server, "validateDuplicateSkuIds"));
        // The toast is read only once the screen is finishing, so it is the success toast rather
        // than an earlier one.
        waitUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.request_for_qc_success_message), ShadowToast.getTextOfLatestToast());
        // Reads server.state under its monitor, as the other state reads in this class do.
        synchronized (server.state) {
            // findFirst().get() throws if no product with that name was saved, failing the test
            // here rather than at the state check.
            JsonObject saved = server.state.getAsJsonObject("catalog").getAsJsonArray("products").asList().stream()
                    .map(e -> e.getAsJsonObject())
                    .filter(p -> p.has("name") && "Cotton Kurti Set".equals(p.get("name").getAsString()))
                    .findFirst().get();
            assertEquals("PENDING_FOR_APPROVAL", saved.get("state").getAsString());
            // Only the first entry of the variants object is read; setDetails picked one colour in
            // one size, so that entry is the set's variant.
            assertEquals("CKS-16", saved.getAsJsonObject("variants").entrySet().iterator().next()
                    .getValue().getAsJsonObject().get("skuId").getAsString());
        }
    }

    /**
     * Opens the change-requested list, lets a row's action start the legacy screen, raises the
     * selling price to 1100, saves the step, then requests QC and polls the stub state for the new
     * price.
     */
    @Test
    public void aSetOpenedFromTheProductListForEditSavesItsNewPrice() throws Exception {
        StubServer server = Seller.login();
        // The seller's Bandhani Suit Set, sent back with a change requested: its row's action opens it.
        String id = "p-bandhani-set";
        // setup() takes the activity through create, start and resume, so its views exist before
        // the polling starts.
        CatalogLandingActivity landing = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        waitUntil(() -> Screen.view(landing, "changeRequestedView") != null);
        Seller.tap(Seller.shown(root(landing), R.id.changeRequestedView));
        waitUntil(() -> Seller.shown(root(landing), R.id.btnaction) != null);
        Seller.tap(Seller.shown(root(landing), R.id.btnaction));
        // A one-element array lets the lambda keep the intent it finds, since a lambda cannot
        // assign a local; getNextStartedActivity removes the intent from Robolectric's queue, so
        // it must be kept on the first non-null read.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(landing).getNextStartedActivity()) != null);
        assertEquals(AddSetActivity.class.getName(), started[0].getComponent().getClassName());
        // Robolectric does not launch started activities itself, so the captured intent is used to
        // build the next screen.
        AddSetActivity screen = Robolectric.buildActivity(AddSetActivity.class, started[0]).setup().get();
        // Waiting for the text "BSS-6611" makes sure the existing set's data is on the landing
        // before its title is tapped.
        waitUntil(() -> at(screen, R.id.createSetLandingFragment) && Seller.shown(root(screen), R.id.setTitleText) != null
                && Seller.text(root(screen), "BSS-6611") != null);
        Seller.tap(Seller.shown(root(screen), R.id.setTitleText));
        waitUntil(() -> Seller.shown(root(screen), R.id.eTxtSellingPrice) != null);
        Seller.type(Seller.shown(root(screen), R.id.eTxtSellingPrice), "1100");
        Seller.tap(Seller.shown(root(screen), R.id.btnPositive));
        // On the edit step Positive asks with a dialog; tapping save_set confirms, and the next
        // wait expects the landing again.
        waitUntil(() -> Seller.dialogText(screen.getString(R.string.save_set)) != null);
        Screen.tap(Seller.dialogText(screen.getString(R.string.save_set)));
        waitUntil(() -> at(screen, R.id.createSetLandingFragment) && Seller.shown(root(screen), R.id.setTitleText) != null);
        Seller.tap(Seller.shown(root(screen), R.id.btnPositive));
        waitUntil(() -> Seller.dialogText(screen.getString(R.string.request_for_qc)) != null);
        Screen.tap(Seller.dialogText(screen.getString(R.string.request_for_qc)));
        // The price check sits inside the waited condition, so it is retried until the stub state
        // shows the change; getAsDouble() == 1100 accepts both "1100" and 1100.0 as stored values.
        waitUntil(() -> {
            synchronized (server.state) {
                JsonObject variant = server.state.getAsJsonObject("catalog").getAsJsonArray("products").asList().stream()
                        .map(e -> e.getAsJsonObject()).filter(p -> id.equals(p.get("id").getAsString())).findFirst().get()
                        .getAsJsonObject("variants").entrySet().iterator().next().getValue().getAsJsonObject();
                return variant.getAsJsonArray("attributes").asList().stream().map(a -> a.getAsJsonObject())
                        .anyMatch(a -> "sellingPrice".equals(a.get("key").getAsString()) && a.get("value").getAsDouble() == 1100);
            }
        });
        // The success dialog is awaited last, after the state already holds the new price.
        waitUntil(() -> Seller.dialogText(screen.getString(R.string.request_for_qc_success_message)) != null);
    }

    /**
     * Opens the same change-requested set and reads its preview's key/value rows, checking that
     * the unit of measure shows and that no row repeats.
     */
    @Test
    public void aSetOpenedFromTheProductListForEditPreviewsEachOfItsDetailsOnce() throws Exception {
        Seller.login();
        // The seller's Bandhani Suit Set, sent back with a change requested, sold by the set (its unit of measure).
        CatalogLandingActivity landing = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        waitUntil(() -> Screen.view(landing, "changeRequestedView") != null);
        Seller.tap(Seller.shown(root(landing), R.id.changeRequestedView));
        waitUntil(() -> Seller.shown(root(landing), R.id.btnaction) != null);
        Seller.tap(Seller.shown(root(landing), R.id.btnaction));
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(landing).getNextStartedActivity()) != null);
        AddSetActivity screen = Robolectric.buildActivity(AddSetActivity.class, started[0]).setup().get();
        waitUntil(() -> at(screen, R.id.createSetLandingFragment) && Seller.text(root(screen), "BSS-6611") != null);
        Seller.tap(Seller.text(root(screen), screen.getString(R.string.preview_product)));
        waitUntil(() -> Seller.shown(root(screen), R.id.previewItem) != null);
        Seller.tap(Seller.shown(root(screen), R.id.previewItem));
        // getChildCount counts only the rows the RecyclerView has laid out, so the wait needs at
        // least one bound row before reading.
        waitUntil(() -> Seller.shown(root(screen), R.id.recyclerViewProductInfo) != null
                && ((RecyclerView) Seller.shown(root(screen), R.id.recyclerViewProductInfo)).getChildCount() > 0);
        RecyclerView rows = (RecyclerView) Seller.shown(root(screen), R.id.recyclerViewProductInfo);
        List<String> details = new ArrayList<>();
        // Each laid-out row becomes "key: value"; rows not attached as children, such as those
        // scrolled out of the window, are not read.
        for (int i = 0; i < rows.getChildCount(); i++) {
            details.add(((TextView) rows.getChildAt(i).findViewById(R.id.txtKey)).getText() + ": "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.txtValue)).getText());
        }
        // The list itself is the failure message, so a failing run prints every row that was read.
        assertTrue(details.toString(), details.contains("Unit of measure: SET"));
        // The distinct count equals the size only when no "key: value" line repeats; for ["A: 1",
        // "A: 1"] it is 1 against 2 and fails.
        assertEquals(details.toString(), details.stream().distinct().count(), details.size());
    }

    /**
     * Each sent-back product's Action must start its own revamped screen, which then shows that
     * product's variant label.
     */
    @Test
    public void aRevampedSetAndSetVariantSentBackOpenTheirRevampedScreensFromTheList() throws Exception {
        Seller.login();
        // The seller's Leheriya set and Chikankari set variant in Ethnic Apparel's Kurti Sets, sent back with a change requested.
        CatalogLandingActivity landing = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        waitUntil(() -> Screen.view(landing, "changeRequestedView") != null);
        Seller.tap(Seller.shown(root(landing), R.id.changeRequestedView));
        AddSetActivityRevamped set = Robolectric.buildActivity(AddSetActivityRevamped.class,
                action(landing, "Leheriya", "Leheriya Kurti Set - Leheriya (2xM, 2xL)", AddSetActivityRevamped.class)).setup().get();
        waitUntil(() -> Seller.text(root(set), "Leheriya (2xM, 2xL)") != null);
        AddSetVariantActivityRevamped variant = Robolectric.buildActivity(AddSetVariantActivityRevamped.class,
                action(landing, "Chikankari", "Chikankari Kurti Set Variant - Medium (2xBlue, 2xWhite)", AddSetVariantActivityRevamped.class)).setup().get();
        waitUntil(() -> Seller.text(root(variant), "Medium / Blue x 2") != null);
    }

    /** The list's search for the name, then its one row's Action: the screen it starts. */
    private static Intent action(Activity landing, String name, String row, Class<?> screen) throws Exception {
        // The search box is awaited because the list's tab was only just tapped by the caller.
        waitUntil(() -> Seller.shown(root(landing), R.id.editTextSearch) != null);
        EditText search = Seller.shown(root(landing), R.id.editTextSearch);
        Seller.type(search, name);
        // Plays the keyboard's search key on the box after typing the name.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = Seller.shown(root(landing), R.id.publishedList);
        // Requiring exactly one item makes the single btnaction lookup on the next line hit that
        // product's row.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && Seller.text(root(landing), row) != null);
        Seller.tap(Seller.shown(root(landing), R.id.btnaction));
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(landing).getNextStartedActivity()) != null);
        // The class is asserted here so a wrong screen fails before the caller tries to build it
        // from the intent.
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /**
     * Leaves a revamped set after its product details and saves it as a draft, then checks the
     * Drafts count on a fresh catalog landing.
     */
    @Test
    public void aNewRevampedSetLeftUnfinishedIsSavedAsADraftThatDraftsCount() throws Exception {
        Seller.login();
        AddSetActivityRevamped screen =
                Seller.fromBrowsedCategory("Ethnic Apparel (1)", "Kurti Sets", "Add set", AddSetActivityRevamped.class);
        waitUntil(() -> at(screen, R.id.createSetLandingFragment) && screen.viewModel.productSchema != null);
        productDetails(screen, "Leheriya Kurti Set draft");
        // Negative on the landing raises the save-as-draft dialog; Positive is left alone because
        // the set details step is still empty.
        Seller.tap(Seller.shown(root(screen), R.id.btnNegative));
        waitUntil(() -> Seller.dialogText(screen.getString(R.string.save_as_draft)) != null);
        Screen.tap(Seller.dialogText(screen.getString(R.string.save_as_draft)));
        waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.product_drafted_successfully), ShadowToast.getTextOfLatestToast());
        // The catalog's Drafts counts it beside the seeded Steel Bottle and Mirror Work Kurti Set.
        CatalogLandingActivity landing = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        // contentEquals compares against the CharSequence from getText without needing a String
        // copy.
        waitUntil(() -> Screen.view(landing, "textOne") != null
                && "3 products".contentEquals(((TextView) Screen.view(landing, "textOne")).getText()));
    }

    /** The seller's sets in the given state on the server. */
    static long sets(StubServer server, String type, String state) {
        JsonArray products = server.state.getAsJsonObject("catalog").getAsJsonArray("products");
        synchronized (server.state) {
            // Counts products whose productType equals type and whose state equals state; those
            // lacking productType are skipped by the has check, e.g. sets(server, "SET", "DRAFT").
            return products.asList().stream().map(e -> e.getAsJsonObject())
                    .filter(p -> p.has("productType") && type.equals(p.get("productType").getAsString())
                            && state.equals(p.get("state").getAsString()))
                    .count();
        }
    }

    /** The views of the dialog on top that read the given text. */
    static List<View> inDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Only the latest dialog is searched; with none, or with one no longer showing, an empty
        // list is returned.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // FIND_VIEWS_WITH_TEXT matches text views whose text contains the given text, ignoring
            // case, so more than one view can be returned.
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return found;
    }

    /** Catalog, Add products, Create new product; Kurti Sets found on the category screen; Add set. */
    private static AddSetActivity open() throws Exception {
        // The legacy screen is reached by searching "kurti" on the category screen, where the
        // revamped tests browse instead.
        AddSetActivity screen = Seller.fromCategory("kurti", "Kurti Sets", "Add set", AddSetActivity.class);
        // Waits until at least one schema has loaded, since the product details form is opened
        // straight afterwards.
        waitUntil(() -> at(screen, R.id.createSetLandingFragment) && !screen.viewModel.productSchemas.isEmpty());
        // Loaded, the landing asks the seller to wait no longer.
        waitUntil(() -> !Screen.texts(root(screen)).contains("Please wait"));
        return screen;
    }

    private static View root(Activity screen) {
        // The decor view holds the activity's whole window, so lookups from it reach fragment
        // views inside the nav host; dialogs have windows of their own and are searched through
        // Seller.dialogText or inDialog.
        return screen.getWindow().getDecorView();
    }

    /** The product details step: its name, description and brand typed in, then Save. */
    private static void productDetails(Activity screen, String name) throws Exception {
        Seller.tap(Seller.shown(root(screen), R.id.productDetailsAdd));
        waitUntil(() -> Seller.text(root(screen), "Product name *") != null);
        Seller.type(Seller.text(root(screen), "Product name *"), name);
        Seller.type(Seller.text(root(screen), "Description *"), "Mulmul");
        // The two screens differ only in the brand field; the name and description labels are
        // shared.
        if (screen instanceof AddSetActivityRevamped) {
            // The revamped form's brand is a drop-down; with no brands approved, the seller adds its own.
            Seller.type(Seller.text(root(screen), "--Select--"), "Weave");
            String addBrand = "+ Add new brand \"Weave\"";
            waitUntil(() -> Seller.popup() != null && Seller.text(Seller.popup(), addBrand) != null);
            // Screen.tap rather than Seller.tap, as the option lies in the popup, not in the
            // activity's window.
            Screen.tap(Seller.text(Seller.popup(), addBrand));
        } else {
            Seller.type(Seller.text(root(screen), "Brand *"), "Weave");
        }
        // Save on the details step; the wait after it expects the landing again, with Negative
        // enabled for the draft tests that tap it next.
        Seller.tap(Seller.shown(root(screen), R.id.btnPositive));
        waitUntil(() -> at(screen, R.id.createSetLandingFragment) && Seller.shown(root(screen), R.id.btnNegative) != null
                && Seller.shown(root(screen), R.id.btnNegative).isEnabled());
    }

    /** The quantity row of the colour's one size, once on the screen. */
    private static QuantitySelectView quantity(View view) {
        // The visible-rect check passes over views that are laid out but off screen, such as a
        // pager's neighbouring pages.
        if (view instanceof QuantitySelectView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            return (QuantitySelectView) view;
        }
        // Depth-first over children in order; the instanceof test in the loop condition makes a
        // leaf view return null with no iteration.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            QuantitySelectView found = quantity(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aNewSetLeftUnfinishedIsSavedAsADraft() throws Exception {
        StubServer server = Seller.login();
        // Counted before the flow so the check is relative: with two seeded drafts it expects
        // three.
        long drafts = sets(server, "SET", "DRAFT");
        AddSetActivity screen = open();
        productDetails(screen, "Mulmul Kurti Set draft");
        Seller.tap(Seller.shown(root(screen), R.id.btnNegative));
        waitUntil(() -> Seller.dialogText(screen.getString(R.string.save_as_draft)) != null);
        Screen.tap(Seller.dialogText(screen.getString(R.string.save_as_draft)));
        waitUntil(() -> sets(server, "SET", "DRAFT") == drafts + 1);
        waitUntil(() -> Seller.dialogText(screen.getString(R.string.product_drafted_successfully)) != null);
    }

    @Test
    public void aSetPublishedFromTheLandingGoesForApproval() throws Exception {
        StubServer server = Seller.login();
        AddSetActivity screen = open();
        // Opening the landing must have fetched the variation themes for the apparel category.
        assertTrue(called(server, "variationthemes/category/" + APPAREL));
        productDetails(screen, "Chanderi Kurti Set");
        setDetails(screen, "Red", "Free Size", "CHK-SET-18", "10");
        requestForQc(screen);
        waitUntil(() -> called(server, "validateDuplicateSkuIds"));
        // Waits for a product of that name that is both a SET and pending approval, not merely
        // saved.
        waitUntil(() -> server.state.getAsJsonObject("catalog").getAsJsonArray("products").asList().stream()
                .map(e -> e.getAsJsonObject())
                .anyMatch(p -> p.has("name") && "Chanderi Kurti Set".equals(p.get("name").getAsString())
                        && "SET".equals(p.get("productType").getAsString())
                        && "PENDING_FOR_APPROVAL".equals(p.get("state").getAsString())));
        waitUntil(() -> Seller.dialogText(screen.getString(R.string.request_for_qc_success_message)) != null);
    }

    /**
     * Rotates the screen on the quantity page and checks that its Previous button still returns to
     * the size page.
     */
    @Test
    public void aColoursQuantityPageTurnedWithThePhoneStillGoesBackToItsSizes() throws Exception {
        Seller.login();
        AddSetActivity screen = open();
        productDetails(screen, "Kota Kurti Set");
        Seller.tap(Seller.shown(root(screen), R.id.setAddText));
        waitUntil(() -> Seller.shown(root(screen), R.id.btnAddColor) != null);
        Seller.tap(Seller.shown(root(screen), R.id.btnAddColor));
        waitUntil(() -> Seller.text(root(screen), "Red") != null);
        Seller.tap(Seller.text(root(screen), "Red"));
        Seller.tap(Seller.shown(root(screen), R.id.nextButton));
        waitUntil(() -> Seller.text(root(screen), "Free Size") != null);
        Seller.tap(Seller.text(root(screen), "Free Size"));
        Seller.tap(Seller.shown(root(screen), R.id.btnPositive));
        // The turn happens only once the quantity row is on screen, so the rebuilt pager starts on
        // the quantity page.
        waitUntil(() -> quantity(root(screen)) != null);
        // The pages are made again with the screen; the quantity page's Back still moves the pager.
        AddSetActivity turned = Screen.turn(screen);
        String quantities = turned.getString(R.string.select_quantities);
        waitUntil(() -> Seller.text(root(turned), quantities) != null && Seller.shown(root(turned), R.id.previousButton) != null);
        Seller.tap(Seller.shown(root(turned), R.id.previousButton));
        String sizes = turned.getString(R.string.select_available_sizes);
        waitUntil(() -> Seller.text(root(turned), sizes) != null);
    }

    /**
     * The set details step: a colour in a size, one piece of it, its photo from the gallery; then
     * the set's SKU, order quantity, prices and EAN (where given), saved back to the landing.
     */
    private static void setDetails(Activity screen, String colour, String size, String sku, String ean) throws Exception {
        Seller.tap(Seller.shown(root(screen), R.id.setAddText));
        waitUntil(() -> Seller.shown(root(screen), R.id.btnAddColor) != null);
        Seller.tap(Seller.shown(root(screen), R.id.btnAddColor));
        waitUntil(() -> Seller.text(root(screen), colour) != null);
        Seller.tap(Seller.text(root(screen), colour));
        Seller.tap(Seller.shown(root(screen), R.id.nextButton));
        waitUntil(() -> Seller.text(root(screen), size) != null);
        Seller.tap(Seller.text(root(screen), size));
        Seller.tap(Seller.shown(root(screen), R.id.btnPositive));
        waitUntil(() -> quantity(root(screen)) != null);
        // One increment from the row's starting quantity gives the single piece the set details
        // need.
        Seller.tap(quantity(root(screen)).incrementButton);
        Seller.tap(Seller.shown(root(screen), R.id.nextButton));
        String addImage = screen.getString(R.string.click_here_to_add_image);
        waitUntil(() -> described(root(screen), addImage) != null);
        Seller.tap(described(root(screen), addImage));
        // The gallery view's width is awaited because a view that is not yet laid out cannot be
        // tapped.
        waitUntil(() -> Seller.dialogText("Gallery") != null && Screen.find(screen, "galleryImg").getWidth() > 0);
        Seller.tap(Screen.find(screen, "galleryImg"));
        // The photo comes back as an activity result, not through a view, so the gallery intent is
        // answered directly.
        pickFromGallery(screen);
        // Positive is enabled only once the photo has arrived, so waiting on it also waits for the
        // result to be handled.
        waitUntil(() -> Seller.shown(root(screen), R.id.btnPositive) != null && Seller.shown(root(screen), R.id.btnPositive).isEnabled());
        Seller.tap(Seller.shown(root(screen), R.id.btnPositive));
        waitUntil(() -> Seller.shown(root(screen), R.id.eTxtSKUID) != null);
        Seller.type(Seller.shown(root(screen), R.id.eTxtSKUID), sku);
        Seller.type(Seller.shown(root(screen), R.id.eTxtMOQ), "2");
        Seller.type(Seller.shown(root(screen), R.id.eTxtMRP), "999");
        Seller.type(Seller.shown(root(screen), R.id.eTxtSellingPrice), "799");
        // A null ean leaves the field untouched; the revamped test relies on this to send no EAN.
        if (ean != null) {
            Seller.type(Seller.shown(root(screen), R.id.eTxtEAN), ean);
        }
        Seller.tap(Seller.shown(root(screen), R.id.btnPositive));
        // Back at the landing with Positive enabled, the set is ready for requestForQc or a direct
        // publish.
        waitUntil(() -> at(screen, R.id.createSetLandingFragment) && Seller.shown(root(screen), R.id.btnPositive) != null
                && Seller.shown(root(screen), R.id.btnPositive).isEnabled());
    }

    /** The landing's Positive, then Request for QC in the dialog it asks with. */
    private static void requestForQc(Activity screen) throws Exception {
        Seller.tap(Seller.shown(root(screen), R.id.btnPositive));
        waitUntil(() -> Seller.dialogText(screen.getString(R.string.request_for_qc)) != null);
        Screen.tap(Seller.dialogText(screen.getString(R.string.request_for_qc)));
    }

    /** The shown view on the screen that a picture's description names. */
    private static View described(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Content descriptions are matched, not text, because the add-image control is found by
        // its description.
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Returns the first match that is shown and actually on screen, or null, so it can be
        // polled.
        return found.stream().filter(v -> v.isShown() && v.getGlobalVisibleRect(new Rect())).findFirst().orElse(null);
    }

    /** The gallery the app opened hands back a photo file, as the crop screen does. */
    private static void pickFromGallery(Activity screen) throws Exception {
        Intent[] gallery = new Intent[1];
        // getNextStartedActivityForResult removes each intent it returns, so the last one seen is
        // kept and polling stops only when its action ends in GALLERY_IMAGE.
        waitUntil(() -> {
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            gallery[0] = started == null ? gallery[0] : started.intent;
            return gallery[0] != null && gallery[0].getAction() != null && gallery[0].getAction().endsWith("GALLERY_IMAGE");
        });
        // The file goes in the JVM's temp directory; only its path reaches the screen.
        File photo = new File(System.getProperty("java.io.tmpdir"), "kurti-set-red.png");
        // Writes a small fixed byte content so that the path points at a real file.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The result copies the request intent and adds the crop screen's FILE_PATH extra;
        // receiveResult delivers it with RESULT_OK against the request Robolectric recorded.
        shadowOf(screen).receiveResult(gallery[0], Activity.RESULT_OK, new Intent(gallery[0])
                .putExtra(NewSvImageCropActivity.Companion.getFILE_PATH_EXTRA(), photo.getAbsolutePath()));
    }
}
