package com.obvevel.commerce.sets;

import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.activity.NewSvImageCropActivity;
import com.obvevel.commerce.base.fragment.UploadDialogFragment;
import com.obvevel.commerce.catalog.AddProductTest;
import com.obvevel.commerce.catalog.Seller;
import com.obvevel.commerce.testing.FileImageDecoder;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalogRevamped.unit.AddProductActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductReviewRevampFragment;
import com.obvevel.commerce.view.selection.ProductEditText;
import com.obvevel.commerce.view.selection.ProductSpinner;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A new unit product in the revamped form: the empty details page of its category is filled
 * (name, description, a brand of the seller's own), a colour and its SKU row make the variant, a
 * photo from the gallery is its primary image, and the product goes to the server for approval,
 * whose pending card names it by its colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoder.class)
public class RevampedNewUnitTest {
    private static final String NAME = "Linen Kurta 6602";

    private static <T extends View> List<T> all(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    @Test
    public void aNewProductIsFilledInAndSentForApproval() throws Exception {
        StubServer server = Seller.login();
        // Browsed into, the ethnic apparel top level opens the revamped form for a unit of Kurti Sets.
        AddProductActivityRevamped activity = Seller.fromBrowsedCategory(
                "Ethnic Apparel (1)", "Kurti Sets", "Add product", AddProductActivityRevamped.class);
        JsonArray products = server.state.getAsJsonObject("catalog").getAsJsonArray("products");
        waitUntil(() -> activity.pageAdapter.getItemCount() == 3 && activity.pageAdapter.fragments.get(0).isResumed());
        Fragment details = activity.pageAdapter.fragments.get(0);
        View submit = details.requireView().findViewById(R.id.submit);

        // The form stays on its details while they are empty: their Next takes no tap.
        waitUntil(() -> true);
        assertEquals(false, submit.isEnabled());
        assertEquals(0, activity.binding.orderPager.getCurrentItem());

        List<ProductEditText> texts = all(details.requireView(), ProductEditText.class, new ArrayList<>());
        Screen.type(Screen.scrollTo(texts.get(0).getBinding().textInputEditText), NAME);
        Screen.type(Screen.scrollTo(texts.get(1).getBinding().textInputEditText), "A soft linen kurta for the summer");
        // The brand is the seller's own: typed, then taken from the list's "Add new brand" row.
        ProductSpinner brand = all(details.requireView(), ProductSpinner.class, new ArrayList<>()).get(0);
        Seller.type(brand.getBinding().autoCompleteInput, "Kurtawala");
        String addBrand = "+ Add new brand \"Kurtawala\"";
        waitUntil(() -> Seller.popup() != null && Seller.text(Seller.popup(), addBrand) != null);
        Screen.tap(Seller.text(Seller.popup(), addBrand));
        tap(submit);
        waitUntil(() -> activity.binding.orderPager.getCurrentItem() == 1 && activity.pageAdapter.fragments.get(1).isResumed());

        // One colour, then its SKU row.
        View variants = activity.pageAdapter.fragments.get(1).requireView();
        RecyclerView colours = variants.findViewById(R.id.rvFootwearColor);
        waitUntil(() -> colours.getChildCount() > 0);
        tap(colours.getChildAt(0));
        View next = variants.findViewById(R.id.submit);
        waitUntil(next::isEnabled);
        tap(next);
        RecyclerView skus = variants.findViewById(R.id.recyclerViewSkuList);
        waitUntil(() -> skus.getChildCount() > 0);
        View row = skus.getChildAt(0);
        Seller.type(field(row, R.id.skuIdEdit), "LK-6602-W");
        // The order quantity and prices by their labels, as the seller reads them.
        Seller.type(Seller.text(row, "Minimum order quantity *"), "5");
        Seller.type(Seller.text(row, "MRP *"), "999");
        Seller.type(Seller.text(row, "Selling price *"), "799");
        // The EAN is labelled too, and left empty, as it may be.
        assertNotNull(Seller.text(row, "EAN number"));
        View cont = variants.findViewById(R.id.rlSkuIdSubmit);
        waitUntil(cont::isEnabled);
        Seller.tap(cont);
        waitUntil(() -> activity.binding.orderPager.getCurrentItem() == 2 && activity.pageAdapter.fragments.get(2).isResumed());

        // The primary image comes from the gallery.
        View images = activity.pageAdapter.fragments.get(2).requireView();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        tap(images.findViewById(R.id.image1).findViewById(R.id.plus));
        waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        tap(sheet(activity).requireView().findViewById(R.id.galleryImg));
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        File file = new File(System.getProperty("java.io.tmpdir"), "kurta-6602.png");
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent(started)
                .putExtra(NewSvImageCropActivity.Companion.getFILE_PATH_EXTRA(), file.getAbsolutePath()));
        View done = images.findViewById(R.id.submit);
        waitUntil(done::isEnabled);
        tap(done);

        waitUntil(() -> activity.binding.reviewLayout.getVisibility() == View.VISIBLE && review(activity) != null);
        waitUntil(() -> Seller.text(review(activity).requireView(), "EAN number") != null);
        tap(review(activity).requireView().findViewById(R.id.submit));
        waitUntil(() -> "PENDING_FOR_APPROVAL".equals(reviewState(server, products)));
        synchronized (server.state) {
            JsonObject created = product(products);
            assertEquals("Kurtawala", created.get("brand").getAsString());
            assertEquals("LK-6602-W", created.getAsJsonObject("variants").entrySet().iterator().next()
                    .getValue().getAsJsonObject().get("skuId").getAsString());
        }
        // The seller closes the confirmation, and with it the form.
        waitUntil(() -> !SetsTest.inDialog(activity.getString(R.string.done)).isEmpty());
        tap(SetsTest.inDialog(activity.getString(R.string.done)).get(0));
        waitUntil(activity::isFinishing);
        // Its card in Seller approval pending, searched for by its name, reads its colour after it.
        View list = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get().getWindow().getDecorView();
        AddProductTest.search(list, R.id.approvalPendingView, NAME, NAME + " - White");
    }

    private static EditText field(View row, int id) {
        return ((ProductEditText) row.findViewById(id)).getBinding().textInputEditText;
    }

    /** Scrolls to the view and taps it, as a finger does. */
    private static void tap(View view) throws Exception {
        Screen.tap(Screen.scrollTo(view));
    }

    private static Fragment sheet(AddProductActivityRevamped activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UploadDialogFragment && f.isAdded()) {
                return f;
            }
        }
        return null;
    }

    private static Fragment review(AddProductActivityRevamped activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductReviewRevampFragment && f.isResumed()) {
                return f;
            }
        }
        return null;
    }

    private static JsonObject product(JsonArray products) {
        for (JsonElement p : products) {
            if (p.getAsJsonObject().has("name") && NAME.equals(p.getAsJsonObject().get("name").getAsString())) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static String reviewState(StubServer server, JsonArray products) {
        synchronized (server.state) {
            JsonObject p = product(products);
            return p != null && p.has("reviewState") ? p.get("reviewState").getAsString() : "";
        }
    }
}
