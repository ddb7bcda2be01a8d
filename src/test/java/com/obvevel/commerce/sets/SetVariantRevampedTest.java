/*
 * Drives the revamped set-variant screen through Robolectric against a stub server; each test logs
 * in, grants the camera and browses into Kurti Sets. Small helpers find the page shown by the
 * navigation host, a visible bottom sheet, or a list's laid-out rows, and each waits before
 * returning, so steps do not act on a page still in transition. Step helpers build on one another:
 * withBlackSet adds product details and one Black variant, variantDetails enters SKUs and prices,
 * and imagesPage and upload add photos. The tests check the results on the view model, the screens
 * and the server's state.
 */
package com.obvevel.commerce.sets;

import static com.obvevel.commerce.order.OrdersTest.started;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.catalog.Seller;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SetProductDetailsRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.AddSetVariantActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.AddSetVariantDetailsRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.CreateSetVariantLadingRevampedFragment;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.SetVariantImagesRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.SetVariantPreviewListingRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.PreviewProductDetailsRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.BulkEditQuantityRevampedBottomSheet;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.CopyImageRevampedBottomSheet;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.ImageUploadRevampedBottomSheet;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.SetVariantColorRevampedBottomSheet;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.SetVariantDetailsRevampedBottomSheet;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.SetVariantSizeRevampedBottomSheet;
import com.obvevel.commerce.ui.imagepreview.fragment.ImagePreviewFragment;
import com.obvevel.commerce.ui.sets.SizeChartActivity;
import com.obvevel.commerce.ui.sets.setVariants.ImageGuidelineActivity;
import com.obvevel.commerce.view.AddQuantitySelectView;
import com.obvevel.commerce.view.selection.ProductEditText;
import com.obvevel.commerce.view.selection.ProductSpinner;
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

/**
 * Set variants of the revamped flow, made on the landing's own steps: product details,
 * each variant's colour, sizes and quantities on its sheet, the variants' SKU and prices, and
 * images picked from the gallery; then the bulk edit of quantities, images copied from another
 * variant within the six-image limit, the size chart and image guidelines, draft and publish.
 */
@RunWith(RobolectricTestRunner.class)
public class SetVariantRevampedTest {

    /** The revamped set-variant screen, opened from the ethnic apparel top level browsed into Kurti Sets. */
    private static CreateSetVariantLadingRevampedFragment open() throws Exception {
        Seller.login();
        Application app = ApplicationProvider.getApplicationContext();
        // The camera permission is granted before any screen opens, so every test that reaches an
        // upload sheet already has it.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        AddSetVariantActivityRevamped screen = Seller.fromBrowsedCategory(
                "Ethnic Apparel (1)", "Kurti Sets", "Add set variant", AddSetVariantActivityRevamped.class);
        // The landing need not be the host's primary fragment as soon as the activity is returned,
        // hence the wait before the cast.
        waitUntil(() -> page(screen) instanceof CreateSetVariantLadingRevampedFragment);
        return (CreateSetVariantLadingRevampedFragment) page(screen);
    }

    /**
     * The current page is the navigation host's primary navigation fragment. This returns null
     * while the host is not yet found, and the waits treat that as not shown.
     */
    private static Fragment page(AppCompatActivity screen) {
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The page of that type once it is shown. */
    private static View at(AppCompatActivity screen, Class<? extends Fragment> type) throws Exception {
        // The type and a created view are checked together, because the fragment can be the
        // primary one before its view exists.
        waitUntil(() -> type.isInstance(page(screen)) && page(screen).getView() != null);
        return page(screen).requireView();
    }

    /** The sheet of that type showing. */
    private static <T extends Fragment> T sheet(AppCompatActivity screen, Class<T> type) throws Exception {
        // A one-element array lets the lambda hand the match out. It is never cleared, and on each
        // pass the last matching sheet in the manager's list wins.
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // isShown needs the sheet's view and every ancestor to be visible, so a sheet that
                // is attached but hidden is passed over.
                if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) {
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
        // The child count is the rows laid out, not the adapter's size, so count must be a number
        // of rows that fits on screen. Any other count keeps the wait going.
        waitUntil(() -> list.getChildCount() == count);
        return list;
    }

    private static void click(View root, int id) throws Exception {
        tap(root.findViewById(id));
        // The always-true condition gives waitUntil one pass after the tap before the caller goes
        // on.
        waitUntil(() -> true);
    }

    /** Scrolls to the view and taps it, as a finger does. */
    private static void tap(View view) throws Exception {
        Screen.tap(Screen.scrollTo(view));
    }

    private static void type(View field, String text) throws Exception {
        Screen.type(Screen.scrollTo(field), text);
    }

    /** The product details step: its name, a description and the seller's brand. */
    private static void productDetails(CreateSetVariantLadingRevampedFragment landing, String name) throws Exception {
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        waitUntil(() -> landing.viewModel.productSchema != null);
        click(at(screen, CreateSetVariantLadingRevampedFragment.class), R.id.productDetailsAddText);
        // Called only for its wait. page then returns the same fragment for the cast.
        at(screen, SetProductDetailsRevampFragment.class);
        SetProductDetailsRevampFragment form = (SetProductDetailsRevampFragment) page(screen);
        type(((ProductEditText) form.getProductFixedFieldsViewMap().get("name").view).getBinding().textInputEditText, name);
        type(((ProductEditText) form.getProductFixedFieldsViewMap().get("description").view).getBinding().textInputEditText,
                "Rayon kurtis in sets of sizes");
        // The category has no approved brands: the seller's own is added from the list's last row.
        Seller.type(((ProductSpinner) form.getProductPropertiesViewMap().get("brand").view).getBinding().autoCompleteInput, "Weave");
        // The row's text quotes the typed brand, so it must change along with the name typed
        // above.
        String addBrand = "+ Add new brand \"Weave\"";
        waitUntil(() -> Seller.popup() != null && Seller.text(Seller.popup(), addBrand) != null);
        Screen.tap(Seller.text(Seller.popup(), addBrand));
        click(form.requireView(), R.id.btnPositive1);
    }

    /** A variant of one colour in the sizes, one piece each, made on the details sheet. */
    private static void addVariant(AppCompatActivity screen, String colour, String... sizes) throws Exception {
        View landing = at(screen, CreateSetVariantLadingRevampedFragment.class);
        View add = landing.findViewById(R.id.setAddText);
        // Taps whichever add control is shown: setAddText when visible, else addSetVariantButton.
        // This lets the same helper add the first variant and later ones.
        tap(add.isShown() ? add : landing.findViewById(R.id.addSetVariantButton));
        View details = sheet(screen, SetVariantDetailsRevampedBottomSheet.class).requireView();
        // The colour and size sheets open from the details sheet. Its view is kept so it can be
        // tapped again after each of those sheets saves.
        tap(Seller.text(details, screen.getString(R.string.add_colour)));
        View colours = sheet(screen, SetVariantColorRevampedBottomSheet.class).requireView();
        tap(Seller.text(colours.findViewById(R.id.recyclerViewColors), colour));
        click(colours, R.id.btnSave);
        tap(Seller.text(details, screen.getString(R.string.add_size)));
        View sizeSheet = sheet(screen, SetVariantSizeRevampedBottomSheet.class).requireView();
        for (String size : sizes) {
            tap(Seller.text(sizeSheet.findViewById(R.id.recyclerViewSizes), size));
        }
        click(sizeSheet, R.id.btnSave);
        // The details sheet is saved only after both its colour sheet and its size sheet have
        // saved.
        click(details, R.id.btnSave);
    }

    /** The variants' details step: each variant's SKU, one set a buyer's minimum, MRP and price. */
    private static void variantDetails(AppCompatActivity screen, String... skus) throws Exception {
        click(at(screen, CreateSetVariantLadingRevampedFragment.class), R.id.addSetDetailsButton);
        // The bar shows no blank button; its back arrow leads back to the landing, with nothing typed yet.
        assertFalse(at(screen, AddSetVariantDetailsRevampFragment.class).findViewById(R.id.actionButton).isShown());
        click(page(screen).requireView(), R.id.toolbarBack);
        click(at(screen, CreateSetVariantLadingRevampedFragment.class), R.id.addSetDetailsButton);
        RecyclerView variants = at(screen, AddSetVariantDetailsRevampFragment.class).findViewById(R.id.expandableVariantList);
        for (int i = 0; i < skus.length; i++) {
            // A final copy of the index, for the lambdas below.
            int at = i;
            // The list swiped to the variant.
            variants.scrollToPosition(at);
            // A view holder exists only for a position that is laid out, so the wait follows the
            // scroll.
            waitUntil(() -> variants.findViewHolderForAdapterPosition(at) != null);
            if (!variants.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.eTxtMOQ).isShown()) {
                // A folded variant opens from its header.
                tap(variants.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.incGrpHeader));
                // The holder is looked up again after the header tap rather than kept, since the
                // row may be rebound.
                waitUntil(() -> variants.findViewHolderForAdapterPosition(at) != null
                        && variants.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.eTxtMOQ).isShown());
            }
            View row = variants.findViewHolderForAdapterPosition(at).itemView;
            type(row.findViewById(R.id.eTxtSKUID), skus[i]);
            if (i > 0) {
                // The first variant's copy link filled its MOQ, MRP and price.
                assertEquals("1 1500.00 1200.00", SetVariantTest.prices(row));
                // Later variants get only a SKU, so the MRP error check and the unit tap below run
                // for the first variant alone.
                continue;
            }
            type(row.findViewById(R.id.eTxtMOQ), "1");
            type(row.findViewById(R.id.eTxtMRP), "1500");
            // A price above the MRP is told at once, and a lower one clears it.
            String above = screen.getString(R.string.selling_mrp_error);
            type(row.findViewById(R.id.eTxtSellingPrice), "1800");
            assertTrue(Seller.text(row, above).isShown());
            type(row.findViewById(R.id.eTxtSellingPrice), "1200");
            assertNull(Seller.text(row, above));
            // The card offers the set variant's unit of measure.
            tap(Seller.text(row, "SET"));
            // The copy link is tapped only when other variants exist to take the values. A single
            // variant is saved without it.
            if (skus.length > 1) {
                click(row, R.id.txtCopyAllData);
            }
        }
        // Saving must lead back to the landing. at waits for it, so callers start their next step
        // from the landing.
        click(page(screen).requireView(), R.id.btnSaveSetDetails);
        at(screen, CreateSetVariantLadingRevampedFragment.class);
    }

    /** The images step, opened from the landing once its product and variant details are in. */
    private static RecyclerView imagesPage(AppCompatActivity screen) throws Exception {
        click(at(screen, CreateSetVariantLadingRevampedFragment.class), R.id.imageAddText);
        RecyclerView variants = at(screen, SetVariantImagesRevampFragment.class).findViewById(R.id.recyclerSetDetails);
        // A holder for position 0 shows that the variants list has its rows.
        waitUntil(() -> variants.findViewHolderForAdapterPosition(0) != null);
        return variants;
    }

    /**
     * The variant's upload area, the upload sheet's Gallery, and the photos the gallery app hands
     * back (new files of those colours), uploaded from the preview; the variant once they are keyed.
     */
    private static SetRevampViewModel.SetVariant upload(AppCompatActivity screen, SetRevampViewModel model, int variant,
                                                        int... colours) throws Exception {
        RecyclerView variants = at(screen, SetVariantImagesRevampFragment.class).findViewById(R.id.recyclerSetDetails);
        // The list swiped to the variant.
        variants.scrollToPosition(variant);
        waitUntil(() -> variants.findViewHolderForAdapterPosition(variant) != null);
        // Read before the tap. The sheet checks below apply only when no variant has an image yet,
        // since then there is nothing to copy.
        boolean none = model.variants.stream().allMatch(v -> v.images.isEmpty());
        tap(variants.findViewHolderForAdapterPosition(variant).itemView.findViewById(R.id.itemImageUpload));
        if (none) {
            // With no image yet there's none to copy; the sheet says what it is for.
            View offer = sheet(screen, ImageUploadRevampedBottomSheet.class).requireView();
            assertFalse(offer.findViewById(R.id.textCopy).isShown());
            assertEquals("Upload image", ((TextView) offer.findViewById(R.id.textTitle)).getText().toString());
        }
        click(sheet(screen, ImageUploadRevampedBottomSheet.class).requireView(), R.id.textGallery);
        // Every photo goes into one ClipData, the form a multi-pick gallery reply takes. The first
        // photo creates it and the rest are added as items.
        ClipData picked = null;
        for (int colour : colours) {
            // Each colour names its own file, e.g. 0xcc3333 gives kurti-cc3333.png. The gallery
            // test later finds that name at the end of the image key.
            File photo = new File(screen.getCacheDir(), "kurti-" + Integer.toHexString(colour) + ".png");
            Files.write(photo.toPath(), StubServer.png(colour, 64));
            if (picked == null) {
                picked = ClipData.newRawUri("", Uri.fromFile(photo));
            } else {
                picked.addItem(new ClipData.Item(Uri.fromFile(photo)));
            }
        }
        // The Gallery tap started an activity for a result. Its intent is answered with RESULT_OK
        // and the clip, as the gallery app would reply.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        Intent answer = new Intent();
        answer.setClipData(picked);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, answer);
        // The preview's button must read Upload before it is pressed.
        assertTrue(Screen.texts(at(screen, ImagePreviewFragment.class).findViewById(R.id.btnUpload)).contains("Upload"));
        click(at(screen, ImagePreviewFragment.class), R.id.btnUpload);
        SetRevampViewModel.SetVariant set = model.variants.get(variant);
        // Waits until the variant holds one image per colour passed and every image has a key,
        // e.g. four colours need four keyed images.
        waitUntil(() -> set.images.size() == colours.length && set.images.stream().allMatch(i -> i.imageKey != null));
        return set;
    }

    /** The landing with its product details and a Black set of sizes S and M. */
    private static CreateSetVariantLadingRevampedFragment withBlackSet() throws Exception {
        CreateSetVariantLadingRevampedFragment landing = open();
        productDetails(landing, "Rayon Kurti Variants");
        addVariant((AppCompatActivity) landing.requireActivity(), "Black", "S", "M");
        return landing;
    }

    @Test
    public void bulkEditGivesTheSelectedVariantsOneQuantity() throws Exception {
        CreateSetVariantLadingRevampedFragment landing = withBlackSet();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        // The variant is taken from the view model, so its counts can be checked as the sheets
        // change them.
        SetRevampViewModel.SetVariant set = landing.viewModel.variants.get(0);
        RecyclerView sets = at(screen, CreateSetVariantLadingRevampedFragment.class).findViewById(R.id.setDetailsRecycler);
        // One row, because withBlackSet added a single variant.
        waitUntil(() -> sets.getChildCount() == 1);
        tap(sets.getChildAt(0).findViewById(R.id.txtEdit));

        SetVariantDetailsRevampedBottomSheet details = sheet(screen, SetVariantDetailsRevampedBottomSheet.class);
        // Two rows, one each for sizes S and M.
        View row = Screen.scrollTo(rows(details, R.id.recyclerViewConfigTable, 2).getChildAt(0));
        Screen.reachable(row, "the first row").performLongClick();
        click(details.requireView(), R.id.txtSelectAll);
        click(details.requireView(), R.id.btnEditQuantities);

        BulkEditQuantityRevampedBottomSheet bulk = sheet(screen, BulkEditQuantityRevampedBottomSheet.class);
        View increment = ((AddQuantitySelectView) bulk.requireView()
                .findViewById(R.id.vwBulkQuantitySelection)).incrementButton;
        // Three taps of increment. The counts checked below are 3 for each size.
        for (int i = 0; i < 3; i++) {
            tap(increment);
        }
        click(bulk.requireView(), R.id.btnApplyVariant);

        // The variant keeps its counts until the edit is saved.
        assertEquals(1, set.stockItems.get(0).count);
        click(details.requireView(), R.id.btnEditQuantities);
        assertEquals(3, set.stockItems.get(0).count);
        assertEquals(3, set.stockItems.get(1).count);
        // The name follows the total pieces: two sizes of 3 each make 6, which is passed to the
        // setName format.
        assertEquals(screen.getString(R.string.setName, 6), set.name);
    }

    @Test
    public void pricesBegunWithADecimalPointAreSavedOnceTyped() throws Exception {
        CreateSetVariantLadingRevampedFragment landing = withBlackSet();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        click(at(screen, CreateSetVariantLadingRevampedFragment.class), R.id.addSetDetailsButton);
        RecyclerView variants = at(screen, AddSetVariantDetailsRevampFragment.class).findViewById(R.id.expandableVariantList);
        waitUntil(() -> variants.findViewHolderForAdapterPosition(0) != null);
        View row = variants.findViewHolderForAdapterPosition(0).itemView;
        type(row.findViewById(R.id.eTxtSKUID), "RKV-38");
        type(row.findViewById(R.id.eTxtMOQ), "1");
        // Each price field first gets a lone decimal point and then its number. The asserts below
        // need the saved value to be that number alone.
        type(row.findViewById(R.id.eTxtMRP), ".");
        type(row.findViewById(R.id.eTxtMRP), "1500");
        type(row.findViewById(R.id.eTxtSellingPrice), ".");
        type(row.findViewById(R.id.eTxtSellingPrice), "1200");
        tap(Seller.text(row, "SET"));
        click(page(screen).requireView(), R.id.btnSaveSetDetails);
        at(screen, CreateSetVariantLadingRevampedFragment.class);

        // Exact doubles with a delta of zero: 1500 and 1200, with nothing kept of the point typed
        // first.
        assertEquals(1500.0, landing.viewModel.variants.get(0).mrp, 0.0);
        assertEquals(1200.0, landing.viewModel.variants.get(0).sellingPrice, 0.0);
    }

    @Test
    public void imagesOfAnotherVariantAreCopiedUpToSix() throws Exception {
        CreateSetVariantLadingRevampedFragment landing = withBlackSet();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        addVariant(screen, "Blue", "S", "M");
        // Two SKUs, so variantDetails also taps the copy link, which fills the second variant's
        // prices.
        variantDetails(screen, "RKV-31", "RKV-32");
        imagesPage(screen);
        // Four images on the first variant leave room for two more. The blue variant gets three,
        // one more than fits.
        SetRevampViewModel.SetVariant target = upload(screen, landing.viewModel, 0, 0xcc3333, 0xcc4444, 0xcc5555, 0xcc6666);
        SetRevampViewModel.SetVariant blue = upload(screen, landing.viewModel, 1, 0x3333cc, 0x4444cc, 0x5555cc);
        RecyclerView variants = at(screen, SetVariantImagesRevampFragment.class).findViewById(R.id.recyclerSetDetails);
        RecyclerView grid = variants.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageHolder);
        // Four images and the tile that adds more.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(4) != null);
        tap(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.btnUploadImage));

        click(sheet(screen, ImageUploadRevampedBottomSheet.class).requireView(), R.id.textCopy);
        CopyImageRevampedBottomSheet copy = sheet(screen, CopyImageRevampedBottomSheet.class);
        // Three rows, one for each of the blue variant's uploaded images.
        RecyclerView offered = rows(copy, R.id.imageHolder, 3);
        for (int i = 0; i < 3; i++) {
            tap(offered.getChildAt(i).findViewById(R.id.imgCheckmark));
        }
        // Four held plus three picked would make seven. The sheet stops at two and says so in a
        // toast.
        assertEquals("Cannot Copy more than 2", ShadowToast.getTextOfLatestToast());
        click(copy.requireView(), R.id.btnAddImage);

        // 4 + 2 = 6, the limit. Blue's first image follows the four originals, at index 4.
        assertEquals(6, target.images.size());
        assertEquals(blue.images.get(0).imageKey, target.images.get(4).imageKey);
    }

    @Test
    public void aNewSetVariantLeftUnfinishedIsSavedAsADraft() throws Exception {
        StubServer server = Backend.server();
        CreateSetVariantLadingRevampedFragment landing = withBlackSet();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        addVariant(screen, "Blue", "L", "XL");
        // The landing asked for its category's theme.
        assertTrue(server.calls().stream().anyMatch(c -> c.contains("getThemeConfig")));
        // The count of set-variant drafts before the save. The wait below then looks for exactly
        // one more rather than an absolute number.
        long drafts = SetsTest.sets(server, "SET_VARIANT", "DRAFT");
        click(at(screen, CreateSetVariantLadingRevampedFragment.class), R.id.negativeButton);
        waitUntil(() -> !SetsTest.inDialog(screen.getString(R.string.save_as_draft)).isEmpty());
        tap(SetsTest.inDialog(screen.getString(R.string.save_as_draft)).get(0));
        waitUntil(() -> SetsTest.sets(server, "SET_VARIANT", "DRAFT") == drafts + 1);
        waitUntil(() -> !SetsTest.inDialog(screen.getString(R.string.product_drafted_successfully)).isEmpty());
        // The catalog's Drafts lists it once, after the two seeded drafts, by its first set's name; its Edit and publish opens the revamped form on the draft, which stays open.
        CatalogLandingActivity catalog = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        waitUntil(() -> Screen.view(catalog, "draftView") != null);
        tap(Seller.shown(catalog.getWindow().getDecorView(), R.id.draftView));
        waitUntil(() -> Screen.view(catalog, "publishedList") != null && Screen.texts(catalog.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.startsWith("Rayon Kurti Variants - " + screen.getString(R.string.setName, 2) + " (")));
        RecyclerView list = Screen.view(catalog, "publishedList");
        // Three rows, with the new draft last at index 2.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        tap(row.findViewById(R.id.btnEditAndPublish));
        // The Edit and publish tap is checked by the intent it starts. That intent is launched by
        // hand, since Robolectric does not start activities itself.
        Intent draft = shadowOf(catalog).getNextStartedActivity();
        assertEquals(AddSetVariantActivityRevamped.class.getName(), draft.getComponent().getClassName());
        AddSetVariantActivityRevamped form = Robolectric.buildActivity(AddSetVariantActivityRevamped.class, draft).setup().get();
        // Waits for either outcome, so a form that closes at once fails the assert below instead
        // of waiting on a name that never appears.
        waitUntil(() -> form.isFinishing() || Seller.text(form.getWindow().getDecorView(), "Rayon Kurti Variants") != null);
        assertFalse(form.isFinishing());
        // Each set keeps its name.
        RecyclerView sets = at(form, CreateSetVariantLadingRevampedFragment.class).findViewById(R.id.setDetailsRecycler);
        waitUntil(() -> sets.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            // setName is given 2 because each variant has two sizes of one piece.
            assertEquals(screen.getString(R.string.setName, 2), ((TextView) sets.getChildAt(i).findViewById(R.id.txtBundleTitle)).getText().toString());
        }
    }

    @Test
    public void aSetVariantIsPublishedWithItsCopiedSizeChart() throws Exception {
        CreateSetVariantLadingRevampedFragment landing = withBlackSet();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        StubServer server = Backend.server();
        variantDetails(screen, "RKV-35");
        imagesPage(screen);
        // The first uploaded image's key is the expected size chart, since the copy sheet below
        // offers that single image.
        String chart = upload(screen, landing.viewModel, 0, 0xcc3333).images.get(0).imageKey;
        View images = at(screen, SetVariantImagesRevampFragment.class);

        click(images, R.id.btnUploadSizeChart);
        click(sheet(screen, ImageUploadRevampedBottomSheet.class).requireView(), R.id.textCopy);
        CopyImageRevampedBottomSheet copy = sheet(screen, CopyImageRevampedBottomSheet.class);
        // One row, for the single image uploaded to the variant.
        tap(rows(copy, R.id.imageHolder, 1).getChildAt(0).findViewById(R.id.imgCheckmark));
        click(copy.requireView(), R.id.btnAddImage);
        TextView chartName = images.findViewById(R.id.sizeChartName);
        // The chart's name field shows the copied key once the copy is applied.
        waitUntil(() -> chart.contentEquals(chartName.getText()));
        // The chart and the image guidelines open on their own screens.
        tap(chartName);
        // The SizeChartActivity intent must carry the chart's key as size_chart_key.
        assertEquals(chart, started(screen, SizeChartActivity.class).getStringExtra("size_chart_key"));
        tap(images.findViewById(R.id.setVariantImagesGuidelines));
        started(screen, ImageGuidelineActivity.class);
        click(images, R.id.btnSave);

        click(at(screen, CreateSetVariantLadingRevampedFragment.class), R.id.positiveButton);
        // The listing's bar shows no blank button; its card opens the product preview, whose Back
        // returns to the listing, and the listing's arrow to the landing.
        View listing = at(screen, SetVariantPreviewListingRevampFragment.class);
        assertFalse(listing.findViewById(R.id.actionButton).isShown());
        // The card and the preview read the unit picked, the MOQ, and the margin in whole percents.
        assertEquals("₹1200/SET", ((TextView) listing.findViewById(R.id.txtSellingPrice)).getText().toString());
        click(listing, R.id.txtProductName);
        View preview = at(screen, PreviewProductDetailsRevampFragment.class);
        // Here the price carries one decimal place, unlike the listing card's ₹1200.
        assertEquals("₹1200.0/SET 75% margin", ((TextView) preview.findViewById(R.id.txtPricePerSet)).getText() + " "
                + ((TextView) preview.findViewById(R.id.txtMargin)).getText());
        assertEquals("MOQ: 1 SET", ((TextView) preview.findViewById(R.id.txtMOQSet)).getText().toString());
        click(preview, R.id.btnBack);
        click(at(screen, SetVariantPreviewListingRevampFragment.class), R.id.backIcon);
        // The positive button opens the listing again, this time for the Request for QC press
        // after the trip back.
        click(at(screen, CreateSetVariantLadingRevampedFragment.class), R.id.positiveButton);
        click(at(screen, SetVariantPreviewListingRevampFragment.class), R.id.btnRequestForQC);
        // Publishing is checked on the server: the pending set variant's sizeChart attribute must
        // equal the copied key.
        waitUntil(() -> chart.equals(sizeChartOfPending(server, "Rayon Kurti Variants")));
        waitUntil(() -> !SetsTest.inDialog(screen.getString(R.string.go_to_home)).isEmpty());
        // The go-to-home dialog is dismissed so it is not left showing when the test ends.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** The size chart of the seller's set variant of that name once it awaits approval. */
    private static String sizeChartOfPending(StubServer server, String name) {
        // Each poll scans the whole catalog. A product matches only with this name, type
        // SET_VARIANT and state PENDING_FOR_APPROVAL.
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
        // null until such a product has a sizeChart attribute, so chart.equals keeps the wait
        // going.
        return null;
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsUploadedToTheVariant() throws Exception {
        CreateSetVariantLadingRevampedFragment landing = withBlackSet();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        StubServer server = Backend.server();
        variantDetails(screen, "RKV-36");
        imagesPage(screen);
        // No images yet: the variant shows the area that adds the first ones.
        SetRevampViewModel.SetVariant set = upload(screen, landing.viewModel, 0, 0xcc3333);

        // The key ends with the file name written by upload: kurti-cc3333.png for colour 0xcc3333.
        assertTrue(set.images.get(0).imageKey.endsWith("kurti-cc3333.png"));
        // The stub server also holds a file under that key.
        assertTrue(server.files.containsKey(set.images.get(0).imageKey));
    }

    @Test
    public void aRemovedImageLeavesTheServerOnceItsUndoHasPassed() throws Exception {
        CreateSetVariantLadingRevampedFragment landing = withBlackSet();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        StubServer server = Backend.server();
        variantDetails(screen, "RKV-37");
        imagesPage(screen);
        SetRevampViewModel.SetVariant set = upload(screen, landing.viewModel, 0, 0xcc3333, 0xcc4444);
        String first = set.images.get(0).imageKey;
        String second = set.images.get(1).imageKey;
        RecyclerView variants = at(screen, SetVariantImagesRevampFragment.class).findViewById(R.id.recyclerSetDetails);
        RecyclerView grid = variants.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageHolder);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // Deletes the first image. The second image's file must stay on the server.
        tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgBtnDelete));

        // The image leaves the variant at once, while its file is still on the server.
        assertEquals(1, set.images.size());
        // The file stays while the snackbar offers to undo, and goes once it has closed.
        assertTrue(server.files.containsKey(first));
        // Polls until the undo has passed and the server has dropped the file.
        waitUntil(() -> !server.files.containsKey(first));
        assertTrue(server.files.containsKey(second));
    }

    @Test
    public void theSizeSheetTurnedWithThePhoneClosesWithTheVariantsSheet() throws Exception {
        // A plain open with no product details or variants: the size sheet is reached from a new
        // variant's details sheet.
        CreateSetVariantLadingRevampedFragment landing = open();
        AppCompatActivity screen = (AppCompatActivity) landing.requireActivity();
        tap(at(screen, CreateSetVariantLadingRevampedFragment.class).findViewById(R.id.addSetVariantButton));
        View details = sheet(screen, SetVariantDetailsRevampedBottomSheet.class).requireView();
        tap(Seller.text(details, screen.getString(R.string.add_size)));
        // Called for its wait, so the size sheet is showing before the turn.
        sheet(screen, SetVariantSizeRevampedBottomSheet.class);

        // The sizes, the variant and their listeners came from the variant's sheet and the landing,
        // so both sheets made again close, over the landing.
        AppCompatActivity turned = Screen.turn(screen);
        // Neither sheet may remain among the turned activity's fragments. The landing must then be
        // the shown page.
        waitUntil(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(f ->
                f instanceof SetVariantSizeRevampedBottomSheet || f instanceof SetVariantDetailsRevampedBottomSheet));
        at(turned, CreateSetVariantLadingRevampedFragment.class);
    }
}
