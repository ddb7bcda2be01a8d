package com.obvevel.commerce.catalog;

import static com.obvevel.commerce.catalog.Seller.shown;
import static com.obvevel.commerce.catalog.Seller.tap;
import static com.obvevel.commerce.catalog.Seller.text;
import static com.obvevel.commerce.catalog.Seller.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.activity.NewSvImageCropActivity;
import com.obvevel.commerce.testing.FileImageDecoder;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.catalog.AddProductActivity;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.fragments.ProductReviewFragment;
import com.obvevel.commerce.ui.catalog.fragments.add.ProductVariantFragment;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Adding a product from the catalog: the category found by a search on the category screen opens
 * the unit form, built from the category's theme (a T-shirt's colour) and schema; Submit waits for
 * a name, the variant's prices and SKU are typed in, a photo is picked, and the product goes to the
 * server for approval; its page, opened from My catalog, names its brand. A form left halfway is
 * kept as a draft, which the drafts list opens again filled in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoder.class)
public class AddProductTest {

    @Test
    public void aTshirtIsSentForApproval() throws Exception {
        StubServer server = Seller.login();
        AddProductActivity form = reviewedTshirt();
        assertTrue(text(review(form), "EAN number") != null);
        tap(review(form).findViewById(R.id.submit));

        Screen.waitUntil(() -> product(server, "Polo T-shirt") != null);
        JsonObject saved = product(server, "Polo T-shirt");
        assertEquals("PENDING_FOR_APPROVAL", saved.get("reviewState").getAsString());
        assertEquals("men-tshirts", saved.get("subCategory").getAsString());
        JsonObject variant = saved.getAsJsonObject("variants").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("POLO-RED", variant.get("skuId").getAsString());
        assertTrue(variant.get("attributes").toString().contains("Red"));

        // My catalog's Pending approval, searched for its name: its card opens its page, which names its brand.
        CatalogLandingActivity landing = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        View list = landing.getWindow().getDecorView();
        search(list, R.id.approvalPendingView, "Polo", "Polo T-shirt - Red");
        tap(text(list, "Polo T-shirt - Red"));
        TextView attributes = Screen.view(Seller.next(landing, ProductDetailActivity.class), "textAttributes");
        Screen.waitUntil(() -> attributes.getText().length() > 0);
        assertEquals("Brand: Weave", attributes.getText().toString());
    }

    @Test
    public void theReviewTurnedWithThePhoneOpensTheFormAgain() throws Exception {
        Seller.login();
        AddProductActivity form = reviewedTshirt();

        // The phone is turned: the screen is made again, its review pages with it.
        AddProductActivity turned = Screen.turn(form);
        Screen.waitUntil(() -> text(turned.getWindow().getDecorView(), "Product details") != null);
        assertFalse(turned.isFinishing());
    }

    @Test
    public void aTshirtLeftHalfwayIsSavedAsADraft() throws Exception {
        StubServer server = Seller.login();
        AddProductActivity form = openTshirtForm();
        View root = form.getWindow().getDecorView();
        // With nothing filled in there is nothing to keep: leaving only asks whether to quit.
        form.onBackPressed();
        Screen.waitUntil(() -> Seller.dialogText(form.getString(R.string.title_sure_to_quit)) != null);
        ShadowDialog.getLatestDialog().dismiss();

        type(text(root, "Product name *"), "Khadi T-shirt draft");
        type(text(root, "Description *"), "Khadi");
        type(text(root, "Brand *"), "Weave");
        tap(shown(root, R.id.submit));
        // Its colour and prices make the variant the drafts list shows it by; the photo is left for later.
        Screen.waitUntil(() -> text(root, "Red") != null && text(root, "Red").getGlobalVisibleRect(new android.graphics.Rect()));
        tap(text(root, "Red"));
        tap(shown(root, R.id.submit));
        Screen.waitUntil(() -> text(root, "SKU ID *") != null);
        type(text(root, "Minimum order quantity *"), "4");
        type(text(root, "MRP *"), "499");
        type(text(root, "Selling price *"), "349");
        type(text(root, "SKU ID *"), "KHADI-RED");
        tap(shown(root, R.id.rlSkuIdSubmit));
        Screen.waitUntil(() -> shown(root, R.id.plus) != null && shown(root, R.id.plus).getGlobalVisibleRect(new android.graphics.Rect()));
        form.onBackPressed();
        Screen.waitUntil(() -> Seller.dialogText(form.getString(R.string.save_to_draft)) != null
                && Seller.dialogText(form.getString(R.string.save_to_draft)).getWidth() > 0);
        Screen.tap(Seller.dialogText(form.getString(R.string.save_to_draft)));
        Screen.waitUntil(() -> product(server, "Khadi T-shirt draft") != null);
        assertEquals("DRAFT", product(server, "Khadi T-shirt draft").get("state").getAsString());
        Screen.waitUntil(() -> Seller.dialogText(form.getString(R.string.draft_success)) != null);

        // Done leaves the form; My catalog's Drafts, searched for its name: Edit and publish opens it filled in.
        Screen.tap(Seller.dialogText(form.getString(R.string.done)));
        CatalogLandingActivity landing = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        View list = landing.getWindow().getDecorView();
        search(list, R.id.draftView, "Khadi", "Khadi T-shirt draft - Red");
        View row = text(list, "Khadi T-shirt draft - Red");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(shown(row, R.id.btnEditAndPublish));
        View draft = Robolectric.buildActivity(AddProductActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get()
                .getWindow().getDecorView();
        Screen.waitUntil(() -> text(draft, "Khadi T-shirt draft") != null);
        assertTrue(text(draft, "Weave") != null && text(draft, "Khadi") != null);
    }

    @Test
    public void aShirtsSizesMakeItsVariants() throws Exception {
        Seller.login();
        AddProductActivity form = Seller.fromCategory("shirt", "Men Shirts", null, AddProductActivity.class);
        View root = form.getWindow().getDecorView();
        Screen.waitUntil(() -> text(root, "Product name *") != null);
        type(text(root, "Product name *"), "Oxford Shirt");
        type(text(root, "Description *"), "Cotton oxford");
        type(text(root, "Brand *"), "Weave");
        tap(shown(root, R.id.submit));
        // Two sizes of one group enable Submit, and each makes a variant to price.
        Screen.waitUntil(() -> text(root, "Medium") != null && text(root, "Medium").getGlobalVisibleRect(new android.graphics.Rect()));
        tap(text(root, "Medium"));
        tap(text(root, "Large"));
        View variants = page(form, ProductVariantFragment.class);
        tap(variants.findViewById(R.id.submit));
        for (String size : new String[] {"Medium", "Large"}) {
            Screen.waitUntil(() -> {
                ArrayList<View> found = new ArrayList<>();
                variants.findViewsWithText(found, size, View.FIND_VIEWS_WITH_TEXT);
                return found.stream().anyMatch(v -> v.getId() == R.id.textTitle && v.isShown());
            });
        }
    }

    /**
     * The T-shirt form filled in: its details, the red variant's prices and SKU, a photo from the
     * gallery; its review shown.
     */
    private static AddProductActivity reviewedTshirt() throws Exception {
        AddProductActivity form = openTshirtForm();
        View root = form.getWindow().getDecorView();
        type(text(root, "Description *"), "A cotton polo t-shirt");
        type(text(root, "Brand *"), "Weave");
        // Without a name the details can't be submitted.
        assertFalse(shown(root, R.id.submit).isEnabled());
        type(text(root, "Product name *"), "Polo T-shirt");
        tap(shown(root, R.id.submit));

        Screen.waitUntil(() -> text(root, "Red") != null && text(root, "Red").getGlobalVisibleRect(new android.graphics.Rect()));
        tap(text(root, "Red"));
        tap(shown(root, R.id.submit));
        Screen.waitUntil(() -> text(root, "SKU ID *") != null);
        type(text(root, "Minimum order quantity *"), "5");
        type(text(root, "MRP *"), "599");
        type(text(root, "Selling price *"), "399");
        type(text(root, "SKU ID *"), "POLO-RED");
        tap(shown(root, R.id.rlSkuIdSubmit));

        // The primary photo, picked from the gallery.
        Screen.waitUntil(() -> shown(root, R.id.plus) != null && shown(root, R.id.plus).getGlobalVisibleRect(new android.graphics.Rect()));
        shadowOf(form.getApplication()).grantPermissions("android.permission.CAMERA");
        tap(shown(root, R.id.plus));
        Screen.waitUntil(() -> Seller.dialogText("Gallery") != null && Screen.find(form, "galleryImg").getWidth() > 0);
        tap(Screen.find(form, "galleryImg"));
        ShadowActivity shadow = shadowOf(form);
        Intent[] gallery = new Intent[1];
        Screen.waitUntil(() -> {
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            gallery[0] = started == null ? gallery[0] : started.intent;
            return gallery[0] != null && gallery[0].getAction() != null && gallery[0].getAction().endsWith("GALLERY_IMAGE");
        });
        File photo = new File(System.getProperty("java.io.tmpdir"), "polo-red.png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadow.receiveResult(gallery[0], Activity.RESULT_OK, new Intent(gallery[0])
                .putExtra(NewSvImageCropActivity.Companion.getFILE_PATH_EXTRA(), photo.getAbsolutePath()));
        Screen.waitUntil(() -> shown(root, R.id.submit).isEnabled());
        tap(shown(root, R.id.submit));
        // The review, then the request for approval.
        Screen.waitUntil(() -> review(form) != null && text(review(form), "POLO-RED") != null);
        return form;
    }

    /** Catalog, Add products, Create new product; "tshirt" found on the category screen, a category of units only. */
    private static AddProductActivity openTshirtForm() throws Exception {
        AddProductActivity form = Seller.fromCategory("tshirt", "Men Tshirts", null, AddProductActivity.class);
        Screen.waitUntil(() -> text(form.getWindow().getDecorView(), "Product name *") != null);
        return form;
    }

    /** The review step's view, once shown over the form. */
    private static View review(AddProductActivity form) {
        return page(form, ProductReviewFragment.class);
    }

    /** The view of the form's step of that kind, once shown. */
    private static View page(AddProductActivity form, Class<? extends Fragment> step) {
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (step.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static JsonObject product(StubServer server, String name) {
        synchronized (server.state) {
            for (JsonElement p : server.state.getAsJsonObject("catalog").getAsJsonArray("products")) {
                if (p.getAsJsonObject().has("name") && name.equals(p.getAsJsonObject().get("name").getAsString())) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** My catalog's list (its tab tapped), searched for the term until the row shows. */
    public static void search(View list, int tab, String term, String row) throws Exception {
        Screen.waitUntil(() -> shown(list, tab) != null);
        tap(shown(list, tab));
        Screen.waitUntil(() -> shown(list, R.id.editTextSearch) != null);
        type(shown(list, R.id.editTextSearch), term);
        ((EditText) shown(list, R.id.editTextSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.waitUntil(() -> text(list, row) != null);
    }
}
