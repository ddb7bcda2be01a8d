package com.obvevel.commerce.sets;

import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.activity.NewSvImageCropActivity;
import com.obvevel.commerce.base.fragment.UploadDialogFragment;
import com.obvevel.commerce.catalog.Seller;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.ColorRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.CreateSetLandingRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.ImagesRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.QuantityRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SearchPreviewRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SetDetailsRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SetPreviewRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SetProductDetailsRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SizeRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductDetailsRevampFragment;
import com.obvevel.commerce.view.ImageUploadView;
import com.obvevel.commerce.view.QuantitySelectView;
import com.obvevel.commerce.view.selection.ProductEditText;
import com.obvevel.commerce.view.selection.ProductSpinner;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A set made through the revamped flow's own screens, opened by browsing the category screen into
 * the ethnic apparel top level: set details, then two colours' pages, one after the other
 * (colour, sizes, quantities, an image picked from the gallery), back to the set details, and the
 * preview of the saved set; then its product details and the publish, which sends the set with its
 * colour's sizes, quantities and image.
 */
@RunWith(RobolectricTestRunner.class)
public class RevampedSetScreensTest {

    /** The shown fragment of that type, on the navigation graph or on the colour pager. */
    private static <T extends Fragment> T shown(AppCompatActivity screen, Class<T> type) throws Exception {
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            found[0] = find(screen.getSupportFragmentManager().getFragments(), type);
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static Fragment find(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void aColourWithSizesQuantitiesAndAnImageMakesTheSetShownInThePreview() throws Exception {
        StubServer server = Seller.login();
        AddSetActivityRevamped screen =
                Seller.fromBrowsedCategory("Ethnic Apparel (1)", "Kurti Sets", "Add set", AddSetActivityRevamped.class);
        waitUntil(() -> screen.viewModel.productSchema != null);
        // Kurti Sets names no details: the additional details card still reads as a whole sentence.
        assertEquals("Add more details about your product", ((TextView) shown(screen, CreateSetLandingRevampFragment.class)
                .requireView().findViewById(R.id.additionalDetailsBinding).findViewById(R.id.descText)).getText().toString());
        tap(shown(screen, CreateSetLandingRevampFragment.class).requireView().findViewById(R.id.setAddText));
        File photo = colour(screen, 0, 0xcc3333);
        // Add another colour: its photo lands on its own image page, not on the first colour's.
        colour(screen, 1, 0x3333cc);

        SetDetailsRevampFragment details = shown(screen, SetDetailsRevampFragment.class);
        SetRevampViewModel.ColorGroup red = screen.viewModel.selectedVariant.colorGroups.get(0);
        assertEquals(2, red.sizes.size());
        assertEquals(2, screen.viewModel.selectedVariant.colorGroups.size());
        // The colour's primary image is the file the app uploaded.
        assertTrue(red.primaryImage.endsWith(photo.getName()) && server.files.containsKey(red.primaryImage));
        Screen.type(Screen.scrollTo(details.getBinding().skuIdInput), "RSS-6601");
        Screen.type(Screen.scrollTo(details.getBinding().moqInput), "2");
        Screen.type(Screen.scrollTo(details.getBinding().mrpInput), "1500");
        Screen.type(Screen.scrollTo(details.getBinding().sellingPriceInput), "1200");
        tap(details.getBinding().positiveButton);

        CreateSetLandingRevampFragment landing = shown(screen, CreateSetLandingRevampFragment.class);
        assertEquals("RSS-6601", screen.viewModel.setData.skuId);
        tap(landing.requireView().findViewById(R.id.productPreviewBinding).findViewById(R.id.titleText));
        SearchPreviewRevampFragment preview = shown(screen, SearchPreviewRevampFragment.class);
        assertEquals("RSS-6601", ((TextView) preview.requireView().findViewById(R.id.txtSetName)).getText().toString());
        // MRP 1500 over 1200: the margin reads as a whole percent, here and in the full preview.
        assertEquals("(25% margin)", ((TextView) preview.requireView().findViewById(R.id.txtMargin)).getText().toString());

        // From the full preview back to the landing, whose Publish takes no tap while the product details are missing.
        Screen.tap(preview.requireView().findViewById(R.id.previewItem));
        View full = shown(screen, SetPreviewRevampFragment.class).requireView();
        assertEquals("25% margin 20% off", ((TextView) full.findViewById(R.id.txtMargin)).getText() + " "
                + ((TextView) full.findViewById(R.id.txtOffPercent)).getText());
        tap(full.findViewById(R.id.btnPositive));
        Screen.tap(shown(screen, SearchPreviewRevampFragment.class).requireView().findViewById(R.id.imgArrow));
        landing = shown(screen, CreateSetLandingRevampFragment.class);
        waitUntil(() -> true);
        assertTrue(!landing.requireView().findViewById(R.id.btnPositive).isEnabled());

        tap(landing.requireView().findViewById(R.id.productDetailsAdd));
        SetProductDetailsRevampFragment product = shown(screen, SetProductDetailsRevampFragment.class);
        type(product.getProductFixedFieldsViewMap(), "name", "Rose Suit Set 6601");
        type(product.getProductFixedFieldsViewMap(), "description", "A three-piece cotton suit set");
        addBrand((ProductSpinner) product.getProductPropertiesViewMap().get("brand").view, "Rosette");
        tap(product.requireView().findViewById(R.id.btnPositive));
        tap(shown(screen, CreateSetLandingRevampFragment.class).requireView().findViewById(R.id.btnPositive));
        waitUntil(screen::isFinishing);
        synchronized (server.state) {
            JsonObject saved = server.state.getAsJsonObject("catalog").getAsJsonArray("products").asList().stream()
                    .map(e -> e.getAsJsonObject())
                    .filter(p -> p.has("name") && "Rose Suit Set 6601".equals(p.get("name").getAsString()))
                    .findFirst().get();
            assertEquals("PENDING_FOR_APPROVAL", saved.get("state").getAsString());
            JsonObject variant = saved.getAsJsonObject("variants").entrySet().iterator().next().getValue().getAsJsonObject();
            assertEquals("RSS-6601", variant.get("skuId").getAsString());
            assertEquals(red.primaryImage, variant.get("primaryImage").getAsString());
            JsonObject items = variant.getAsJsonArray("setItems").get(0).getAsJsonObject();
            assertEquals(red.colorName, items.get("value").getAsString());
            assertEquals("[2, 3]", items.getAsJsonArray("items").asList().stream()
                    .map(i -> i.getAsJsonObject().get("quantity").getAsString()).collect(Collectors.toList()).toString());
        }
    }

    /** Add colour, then its pages: the colour at the index, two sizes and their quantities, a photo from the gallery. */
    private static File colour(AddSetActivityRevamped screen, int index, int rgb) throws Exception {
        tap(shown(screen, SetDetailsRevampFragment.class).getBinding().addColorButton);

        ColorRevampFragment colour = shown(screen, ColorRevampFragment.class);
        RecyclerView colours = colour.requireView().findViewById(R.id.colorRecyclerView);
        waitUntil(() -> colours.getChildCount() > index);
        tap(colours.getChildAt(index).findViewById(R.id.colorSelectView));
        tap(colour.requireView().findViewById(R.id.nextButton));

        SizeRevampFragment sizes = shown(screen, SizeRevampFragment.class);
        ViewGroup option1 = sizes.requireView().findViewById(R.id.sizeOption1);
        tap(option1.getChildAt(0));
        tap(option1.getChildAt(1));
        tap(sizes.requireView().findViewById(R.id.btnPositive));

        QuantityRevampFragment quantities = shown(screen, QuantityRevampFragment.class);
        ViewGroup rows = quantities.requireView().findViewById(R.id.quantityContainer);
        waitUntil(() -> rows.getChildCount() == 2);
        Screen.type(Screen.scrollTo(((QuantitySelectView) rows.getChildAt(0)).quantityInput), "2");
        Screen.type(Screen.scrollTo(((QuantitySelectView) rows.getChildAt(1)).quantityInput), "3");
        tap(quantities.requireView().findViewById(R.id.nextButton));

        // The image page's add tile opens the upload sheet; the crop screen it starts answers with a file.
        ImagesRevampFragment images = shown(screen, ImagesRevampFragment.class);
        ViewGroup grid = images.requireView().findViewById(R.id.imagesHolder);
        waitUntil(() -> grid.getChildCount() > 0);
        // The seller has allowed the camera the sheet asks for, as the walk's allow does.
        shadowOf(screen.getApplication()).grantPermissions("android.permission.CAMERA");
        tap(((ImageUploadView) grid.getChildAt(grid.getChildCount() - 1)).binding.leftIcon);
        tap(shown(screen, UploadDialogFragment.class).requireView().findViewById(R.id.galleryImg));
        File photo = File.createTempFile("set-colour", ".png");
        Files.write(photo.toPath(), StubServer.png(rgb, 64));
        Intent[] crop = new Intent[1];
        waitUntil(() -> {
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            crop[0] = started == null ? crop[0] : started.intent;
            return crop[0] != null && NewSvImageCropActivity.GALLERY_IMAGE.equals(crop[0].getAction());
        });
        shadowOf(screen).receiveResult(crop[0], Activity.RESULT_OK,
                new Intent(crop[0]).putExtra(NewSvImageCropActivity.Companion.getFILE_PATH_EXTRA(), photo.getPath()));
        // The page shows the photo beside its add tile.
        waitUntil(() -> grid.getChildCount() == 2);
        tap(images.requireView().findViewById(R.id.btnPositive));
        return photo;
    }

    private static void type(Map<String, ProductDetailsRevampFragment.AttributeViewEntry> fields, String key, String text) throws Exception {
        Screen.type(Screen.scrollTo(((ProductEditText) fields.get(key).view).getBinding().textInputEditText), text);
    }

    /** Scrolls to the view and taps it, as a finger does. */
    private static void tap(android.view.View view) throws Exception {
        Screen.tap(Screen.scrollTo(view));
    }

    /** Types a brand the list lacks and picks the list's "add new brand" row, as a seller does. */
    private static void addBrand(ProductSpinner brand, String name) throws Exception {
        AutoCompleteTextView input = brand.getBinding().autoCompleteInput;
        Seller.type(input, name);
        String addNew = "+ Add new brand \"" + name + "\"";
        waitUntil(() -> Seller.popup() != null && Seller.text(Seller.popup(), addNew) != null);
        Screen.tap(Seller.text(Seller.popup(), addNew));
    }
}
