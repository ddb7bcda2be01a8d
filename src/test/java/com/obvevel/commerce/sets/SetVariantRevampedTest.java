package com.obvevel.commerce.sets;

import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.catalog.Seller;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.AddSetVariantActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.CreateSetVariantLadingRevampedFragment;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.SetVariantImagesRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.SetVariantPreviewListingRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.BulkEditQuantityRevampedBottomSheet;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.CopyImageRevampedBottomSheet;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.ImageUploadRevampedBottomSheet;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.SetVariantDetailsRevampedBottomSheet;
import com.obvevel.commerce.ui.imagepreview.fragment.ImagePreviewFragment;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType;
import com.obvevel.commerce.ui.sets.setVariants.ImageGuidelineActivity;
import com.obvevel.commerce.view.AddQuantitySelectView;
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
import java.util.UUID;

/**
 * Set variants of the revamped flow (issue 6): the set-details sheet's bulk edit of quantities,
 * images copied from another variant within the six-image limit, and the size chart and image
 * guidelines opened from the images page.
 */
@RunWith(RobolectricTestRunner.class)
public class SetVariantRevampedTest {

    private static CreateSetVariantLadingRevampedFragment open() throws Exception {
        Seller.login();
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, AddSetVariantActivityRevamped.class)
                .putExtra("LAUNCH_TYPE", "LAUNCH_ADD_PRODUCT")
                .putExtra("PRODUCT_CATEGORY", "af07e2a8-f218-4697-bb0c-9f240c5bc1d3")
                .putExtra("NUMERIC_ID", "14")
                .putExtra("ALLOW_DRAFT", true);
        AddSetVariantActivityRevamped screen =
                Robolectric.buildActivity(AddSetVariantActivityRevamped.class, intent).setup().get();
        waitUntil(() -> page(screen) instanceof CreateSetVariantLadingRevampedFragment);
        return (CreateSetVariantLadingRevampedFragment) page(screen);
    }

    private static Fragment page(AppCompatActivity screen) {
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The images step, opened from the landing. */
    private static Fragment imagesPage(AppCompatActivity screen) throws Exception {
        Navigation.findNavController(screen, R.id.navHostFragment)
                .navigate(R.id.actionCreateSetVariantLandingFragmentToSetVariantImagesFragment);
        waitUntil(() -> page(screen) instanceof SetVariantImagesRevampFragment && page(screen).getView() != null);
        return page(screen);
    }

    /** The images step's list of variants, its first row shown. */
    private static RecyclerView variantRows(AppCompatActivity screen) throws Exception {
        RecyclerView variants = imagesPage(screen).requireView().findViewById(R.id.recyclerSetDetails);
        waitUntil(() -> variants.findViewHolderForAdapterPosition(0) != null);
        return variants;
    }

    private static <T extends Fragment> T sheet(AppCompatActivity screen, Class<T> type) throws Exception {
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The list of a shown sheet once its rows are laid out. */
    private static RecyclerView rows(Fragment sheet, int id, int count) throws Exception {
        RecyclerView list = sheet.requireView().findViewById(id);
        waitUntil(() -> list.getChildCount() == count);
        return list;
    }

    private static void click(Fragment fragment, int id) throws Exception {
        tap(fragment.requireView().findViewById(id));
        waitUntil(() -> true);
    }

    /** Scrolls to the view and taps it, as a finger does. */
    private static void tap(View view) throws Exception {
        Screen.tap(Screen.scrollTo(view));
    }

    private static SetRevampViewModel.SetVariant redSet(String... imageKeys) {
        SetRevampViewModel.SetVariant set = new SetRevampViewModel.SetVariant();
        set.name = "Set of 2";
        set.childVariants.add(new SetVariantType(0, "Red"));
        set.sizeVariants.add(new SetVariantType(0, "S"));
        set.sizeVariants.add(new SetVariantType(1, "M"));
        set.stockItems.add(new SetVariantConfig(UUID.randomUUID(), "Red - S", 1, "Red", "S"));
        set.stockItems.add(new SetVariantConfig(UUID.randomUUID(), "Red - M", 1, "Red", "M"));
        for (String key : imageKeys) {
            set.images.add(new SetRevampViewModel.ImageUploadData(key, null, false, false));
        }
        return set;
    }

    @Test
    public void bulkEditGivesTheSelectedVariantsOneQuantity() throws Exception {
        CreateSetVariantLadingRevampedFragment landing = open();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        SetRevampViewModel.SetVariant set = redSet();
        landing.viewModel.variants.add(set);
        landing.oneSetDetailsEditClicked(set);

        SetVariantDetailsRevampedBottomSheet details = sheet(screen, SetVariantDetailsRevampedBottomSheet.class);
        rows(details, R.id.recyclerViewConfigTable, 2).getChildAt(0).performLongClick();
        click(details, R.id.txtSelectAll);
        click(details, R.id.btnEditQuantities);

        BulkEditQuantityRevampedBottomSheet bulk = sheet(screen, BulkEditQuantityRevampedBottomSheet.class);
        View increment = ((AddQuantitySelectView) bulk.requireView()
                .findViewById(R.id.vwBulkQuantitySelection)).incrementButton;
        for (int i = 0; i < 3; i++) {
            tap(increment);
        }
        click(bulk, R.id.btnApplyVariant);

        // The variant keeps its counts until the edit is saved.
        assertEquals(1, set.stockItems.get(0).count);
        click(details, R.id.btnEditQuantities);
        assertEquals(3, set.stockItems.get(0).count);
        assertEquals(3, set.stockItems.get(1).count);
        assertEquals(screen.getString(R.string.setName, 6), set.name);
    }

    @Test
    public void imagesOfAnotherVariantAreCopiedUpToSix() throws Exception {
        CreateSetVariantLadingRevampedFragment landing = open();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        SetRevampViewModel.SetVariant target =
                redSet("blue-kurti-1.png", "blue-kurti-2.png", "blue-kurti-3.png", "blue-kurti-4.png");
        landing.viewModel.variants.add(target);
        landing.viewModel.variants.add(redSet("red-kurti-1.png", "red-kurti-2.png", "red-kurti-3.png"));
        RecyclerView variants = variantRows(screen);
        RecyclerView grid = variants.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageHolder);
        // Four images and the tile that adds more.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(4) != null);
        tap(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.btnUploadImage));

        click(sheet(screen, ImageUploadRevampedBottomSheet.class), R.id.textCopy);
        CopyImageRevampedBottomSheet copy = sheet(screen, CopyImageRevampedBottomSheet.class);
        RecyclerView offered = rows(copy, R.id.imageHolder, 3);
        for (int i = 0; i < 3; i++) {
            tap(offered.getChildAt(i).findViewById(R.id.imgCheckmark));
        }
        assertEquals("Cannot Copy more than 2", ShadowToast.getTextOfLatestToast());
        click(copy, R.id.btnAddImage);

        assertEquals(6, target.images.size());
        assertEquals("red-kurti-1.png", target.images.get(4).imageKey);
    }

    @Test
    public void aNewSetVariantLeftUnfinishedIsSavedAsADraft() throws Exception {
        CreateSetVariantLadingRevampedFragment landing = open();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        StubServer server = Backend.server();
        // The landing asked for its category's theme.
        assertTrue(server.calls().stream().anyMatch(c -> c.contains("getThemeConfig")));
        long drafts = SetsTest.sets(server, "SET_VARIANT", "DRAFT");
        landing.viewModel.variants.add(redSet("red-kurti-1.png"));
        // The landing keeps its draft button off until product details or images are added, which
        // this test puts in the view model: the button is clicked in code.
        landing.requireView().findViewById(R.id.negativeButton).performClick();
        waitUntil(() -> !SetsTest.inDialog(screen.getString(R.string.save_as_draft)).isEmpty());
        tap(SetsTest.inDialog(screen.getString(R.string.save_as_draft)).get(0));
        waitUntil(() -> SetsTest.sets(server, "SET_VARIANT", "DRAFT") == drafts + 1);
        waitUntil(() -> !SetsTest.inDialog(screen.getString(R.string.product_drafted_successfully)).isEmpty());
    }

    @Test
    public void aSetVariantIsPublishedWithItsCopiedSizeChart() throws Exception {
        CreateSetVariantLadingRevampedFragment landing = open();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        StubServer server = Backend.server();
        waitUntil(() -> landing.viewModel.productSchema != null);
        // What the product details step leaves in the form.
        landing.viewModel.productSchema.getProperties().get("name").setValueString("Rayon Kurti Variants");
        SetRevampViewModel.SetVariant set = redSet("kurti-size-chart.png");
        set.skuId = "RKV-35";
        landing.viewModel.variants.add(set);
        Fragment images = imagesPage(screen);

        click(images, R.id.btnUploadSizeChart);
        click(sheet(screen, ImageUploadRevampedBottomSheet.class), R.id.textCopy);
        CopyImageRevampedBottomSheet copy = sheet(screen, CopyImageRevampedBottomSheet.class);
        tap(rows(copy, R.id.imageHolder, 1).getChildAt(0).findViewById(R.id.imgCheckmark));
        click(copy, R.id.btnAddImage);
        TextView chartName = images.requireView().findViewById(R.id.sizeChartName);
        waitUntil(() -> "kurti-size-chart.png".contentEquals(chartName.getText()));
        // The chart and the image guidelines open on their own screens.
        tap(chartName);
        assertEquals("kurti-size-chart.png", shadowOf(screen).getNextStartedActivity().getStringExtra("size_chart_key"));
        Screen.tap(images.requireView().findViewById(R.id.setVariantImagesGuidelines));
        assertEquals(ImageGuidelineActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(images, R.id.btnSave);

        waitUntil(() -> page(screen) instanceof CreateSetVariantLadingRevampedFragment && page(screen).getView() != null);
        // The landing's publish stays off while its product details, put in the view model here, were
        // never typed into their step: the button is clicked in code.
        page(screen).requireView().findViewById(R.id.positiveButton).performClick();
        waitUntil(() -> true);
        waitUntil(() -> page(screen) instanceof SetVariantPreviewListingRevampFragment && page(screen).getView() != null);
        click(page(screen), R.id.btnRequestForQC);
        waitUntil(() -> "kurti-size-chart.png".equals(sizeChartOfPending(server, "Rayon Kurti Variants")));
        waitUntil(() -> !SetsTest.inDialog(screen.getString(R.string.go_to_home)).isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** The size chart of the seller's set variant of that name once it awaits approval. */
    private static String sizeChartOfPending(StubServer server, String name) {
        for (JsonElement e : server.state.getAsJsonObject("catalog").getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("name") && name.equals(p.get("name").getAsString())
                    && "SET_VARIANT".equals(p.get("productType").getAsString())
                    && "PENDING_FOR_APPROVAL".equals(p.get("state").getAsString())) {
                for (JsonElement a : p.getAsJsonArray("attributes")) {
                    if ("sizeChart".equals(a.getAsJsonObject().get("key").getAsString())) {
                        return a.getAsJsonObject().get("value").getAsString();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsUploadedToTheVariant() throws Exception {
        CreateSetVariantLadingRevampedFragment landing = open();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        StubServer server = Backend.server();
        SetRevampViewModel.SetVariant set = redSet();
        landing.viewModel.variants.add(set);
        RecyclerView variants = variantRows(screen);
        // No images yet: the variant shows the area that adds the first ones.
        tap(variants.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemImageUpload));
        click(sheet(screen, ImageUploadRevampedBottomSheet.class), R.id.textGallery);

        File photo = File.createTempFile("kurti-front", ".png");
        Files.write(photo.toPath(), StubServer.png(0xcc3333, 64));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> page(screen) instanceof ImagePreviewFragment && page(screen).getView() != null);
        click(page(screen), R.id.btnUpload);

        waitUntil(() -> set.images.size() == 1 && set.images.get(0).imageKey != null);
        assertTrue(set.images.get(0).imageKey.endsWith(photo.getName()));
        assertTrue(server.files.containsKey(set.images.get(0).imageKey));
    }

    @Test
    public void aRemovedImageLeavesTheServerOnceItsUndoHasPassed() throws Exception {
        CreateSetVariantLadingRevampedFragment landing = open();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        StubServer server = Backend.server();
        SetRevampViewModel.SetVariant set = redSet("red-kurti-1.png", "red-kurti-2.png");
        landing.viewModel.variants.add(set);
        RecyclerView variants = variantRows(screen);
        RecyclerView grid = variants.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageHolder);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgBtnDelete));

        assertEquals(1, set.images.size());
        // The file stays while the snackbar offers to undo, and goes once it has closed.
        assertTrue(server.files.containsKey("red-kurti-1.png"));
        waitUntil(() -> !server.files.containsKey("red-kurti-1.png"));
        assertTrue(server.files.containsKey("red-kurti-2.png"));
    }
}
