/*
 * Robolectric tests that drive the set-variant form through its real activity, steps and bottom
 * sheets by tapping and typing. They then check the view model's set items, the adapter's items,
 * toasts, launched activities and the stub server's recorded calls and state. The static helpers
 * build on one another: open reaches the landing step, productDetails and addSet fill the first
 * steps, setDetails types prices, imagesOf chains these up to the Images step, and upload feeds
 * gallery pictures through a registered content provider. Each helper that taps idles the main
 * looper and then waits for the next fragment or view, so the helpers must be called in the form's
 * order on one activity.
 */
package com.obvevel.commerce.sets;

import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.catalog.Seller;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.sets.SizeChartActivity;
import com.obvevel.commerce.ui.sets.fragment.PreviewProductDetailsFragment;
import com.obvevel.commerce.onboarding.MediaCaptureTest;
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity;
import com.obvevel.commerce.ui.sets.setVariants.ImageGuidelineActivity;
import com.obvevel.commerce.ui.sets.setVariants.adapter.VariantDetailsAdapter;
import com.obvevel.commerce.ui.sets.setVariants.fragments.AddSetVariantDetailsFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.CreateSetVariantLandingFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantImagesFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantPreviewListingFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.BulkEditQuantityBottomSheet;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.CopyImageBottomSheet;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.ImageUploadBottomSheet;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.SetVariantColorBottomSheet;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.SetVariantDetailsBottomSheet;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.SetVariantSizeBottomSheet;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.view.selection.ProductEditText;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Set variants of the legacy flow: bulk-edit of quantities, images copied from one
 * variant to another within the six-image limit, and the size chart and image guidelines.
 */
@RunWith(RobolectricTestRunner.class)
public class SetVariantTest {

    /** Catalog, Add products, Create new product; Kurti Sets found on the category screen; Add set variant. */
    public static AddSetVariantActivity open() throws Exception {
        // Login runs before the category walk; fromCategory is given the search text, the category
        // title, the entry label and the expected activity class, and its result is used as that
        // activity.
        Seller.login();
        AddSetVariantActivity screen =
                Seller.fromCategory("kurti", "Kurti Sets", "Add set variant", AddSetVariantActivity.class);
        // The helper returns only once the landing fragment is the shown step, so callers can use
        // landing(screen) or page(screen) at once.
        waitUntil(() -> page(screen) instanceof CreateSetVariantLandingFragment);
        return screen;
    }

    /** The step of the activity's form graph that shows now. */
    private static Fragment page(AppCompatActivity screen) {
        // Steps live in the nav host's child fragment manager, and its primary navigation fragment
        // is the one shown; null comes back while the host is not attached, which the instanceof
        // checks in waitUntil conditions treat as false.
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The bottom sheet of that type that the screen shows, once its view is there. */
    private static <T extends Fragment> T sheet(AppCompatActivity screen, Class<T> type) throws Exception {
        // A one-element array lets the lambda store the match, since locals captured by a lambda
        // must be effectively final.
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            // The loop has no break, so with several matching sheets the last one in the manager's
            // list wins; a sheet whose view is not created yet is skipped, so callers can call
            // requireView on the result at once.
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
        // The wait is on laid-out children, not the adapter's item count, so getChildAt(i) is
        // usable for every i below count.
        waitUntil(() -> list.getChildCount() == count);
        return list;
    }

    /** A finger's tap on the view of the step or sheet, scrolled onto the screen. */
    private static void click(Fragment fragment, int id) throws Exception {
        Seller.tap(fragment.requireView().findViewById(id));
        // Idling the main looper runs the posted click handlers and fragment transactions before
        // the caller looks for the next step or sheet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the text the sheet shows (scrolled onto the screen). */
    private static void tapText(Fragment sheet, String text) throws Exception {
        waitUntil(() -> Seller.text(sheet.requireView(), text) != null);
        // The text is looked up again after the wait instead of reusing what the condition found,
        // then scrolled into view before the tap.
        Screen.tap(Screen.scrollTo(Seller.text(sheet.requireView(), text)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set details' Add (or Add set variant): the details sheet, the colour picked on its colour
     * sheet and the first two sizes its size sheet offers, one piece each, saved.
     */
    private static SetVariantDetailsBottomSheet addSet(AddSetVariantActivity screen, View add, String colour)
            throws Exception {
        // The sheets are worked in order: the colour is chosen and saved on its own sheet before
        // Add size is tapped, and each sheet is found fresh by type through sheet().
        Seller.tap(add);
        shadowOf(Looper.getMainLooper()).idle();
        SetVariantDetailsBottomSheet details = sheet(screen, SetVariantDetailsBottomSheet.class);
        tapText(details, screen.getString(R.string.add_colour));
        SetVariantColorBottomSheet colours = sheet(screen, SetVariantColorBottomSheet.class);
        tapText(colours, colour);
        click(colours, R.id.btnSave);
        tapText(details, screen.getString(R.string.add_size));
        SetVariantSizeBottomSheet sizes = sheet(screen, SetVariantSizeBottomSheet.class);
        RecyclerView offered = sizes.requireView().findViewById(R.id.recyclerViewSizes);
        // At least two size rows must be bound; the first two are then tapped by their title
        // views, one tap each.
        waitUntil(() -> offered.getChildCount() >= 2);
        for (int i = 0; i < 2; i++) {
            Screen.tap(Screen.scrollTo(offered.getChildAt(i).findViewById(R.id.textTitle)));
        }
        click(sizes, R.id.btnSave);
        // Waiting for two rows in the config table shows both sizes reached the details sheet; it
        // is returned still open and unsaved, and callers tap its Save themselves.
        rows(details, R.id.recyclerViewConfigTable, 2);
        return details;
    }

    /** The product details, typed into their step's form (the set details open after them). */
    private static void productDetails(AddSetVariantActivity screen) throws Exception {
        click(page(screen), R.id.productDetailsAddText);
        // Fields are found by their label anywhere on the window's decor view rather than inside
        // one fragment's view.
        View root = screen.getWindow().getDecorView();
        waitUntil(() -> Seller.text(root, "Product name *") != null);
        Seller.type(Seller.text(root, "Product name *"), "Linen Kurta Variants");
        Seller.type(Seller.text(root, "Description *"), "Linen");
        Seller.type(Seller.text(root, "Brand *"), "Weave");
        // Seller.shown returns the positive button of the form; its tap submits the details, and
        // the wait that follows requires the landing back with a view.
        Seller.tap(Seller.shown(root, R.id.btnPositive1));
        waitUntil(() -> page(screen) instanceof CreateSetVariantLandingFragment && page(screen).getView() != null);
    }

    /** Set details: each set's SKU (LKV- and its colour), MOQ 1, MRP 900 and price 700 typed into its card, saved. */
    private static void setDetails(AddSetVariantActivity screen, String... colours) throws Exception {
        // The set details step is opened from the landing, so the caller must be on that step;
        // landing() waits for it.
        click(landing(screen), R.id.addSetDetailsButton);
        waitUntil(() -> page(screen) instanceof AddSetVariantDetailsFragment && page(screen).getView() != null);
        // The bar shows no blank button.
        assertFalse(page(screen).requireView().findViewById(R.id.actionButton).isShown());
        RecyclerView cards = page(screen).requireView().findViewById(R.id.expandableVariantList);
        // Each iteration handles card i: it brings the card into view, unfolds it, checks its
        // labels, types its SKU and, for the first card only, its prices.
        for (int i = 0; i < colours.length; i++) {
            int at = i;
            // A swipe brings the card into the list.
            waitUntil(() -> {
                // A card below the fold has no view holder, so the list scrolls half its height on
                // each try until position at is bound.
                if (cards.findViewHolderForAdapterPosition(at) == null) {
                    cards.scrollBy(0, cards.getHeight() / 2);
                }
                return cards.findViewHolderForAdapterPosition(at) != null;
            });
            View card = cards.findViewHolderForAdapterPosition(i).itemView;
            // A folded card hides rlChild; tapping its header unfolds it, and the card is read
            // again from its holder after the looper runs.
            if (!card.findViewById(R.id.rlChild).isShown()) {
                Screen.tap(Screen.scrollTo(card.findViewById(R.id.incGrpHeader)));
                shadowOf(Looper.getMainLooper()).idle();
                card = cards.findViewHolderForAdapterPosition(i).itemView;
            }
            assertEquals("MRP *", ((TextView) card.findViewById(R.id.eTxtMRP)).getHint().toString());
            assertEquals("SKU ID *", String.valueOf(((ProductEditText) card.findViewById(R.id.eTxtSKUID)).getBinding().textInputLayout.getHint()));
            // Each field sits in its box.
            assertEquals(card.findViewById(R.id.eTxtMRP), ((TextInputLayout) card.findViewById(R.id.tilMRP)).getEditText());
            // Each SKU is LKV- plus the colour, e.g. LKV-Black, which the publish test later looks
            // for among the server's variants.
            Screen.type(Screen.scrollTo(card.findViewById(R.id.eTxtSKUID)), "LKV-" + colours[i]);
            if (i > 0) {
                // The first card's copy link filled its MOQ, MRP and price.
                assertEquals("1 900.00 700.00", prices(card));
                continue;
            }
            // Only the first card reaches these lines, with MOQ 1, MRP 900 and price 700 typed in
            // that order.
            Screen.type(Screen.scrollTo(card.findViewById(R.id.eTxtMOQ)), "1");
            Screen.type(Screen.scrollTo(card.findViewById(R.id.eTxtMRP)), "900");
            Screen.type(Screen.scrollTo(card.findViewById(R.id.eTxtSellingPrice)), "700");
            // The copy link is tapped only with more than one colour and only after the first
            // card's three values are typed, so the copy carries them to the cards that follow.
            if (colours.length > 1) {
                Screen.tap(Screen.scrollTo(card.findViewById(R.id.txtCopyAllData)));
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Saving and then waiting on landing() makes the helper return on the landing step.
        click(page(screen), R.id.btnSaveSetDetails);
        landing(screen);
    }

    /** The card's MOQ, MRP and selling price as it shows them. */
    static String prices(View card) {
        // Values are joined by single spaces in MOQ, MRP, price order, as read from each field's
        // current text.
        return Stream.of(R.id.eTxtMOQ, R.id.eTxtMRP, R.id.eTxtSellingPrice)
                .map(id -> ((TextView) card.findViewById(id)).getText().toString()).collect(Collectors.joining(" "));
    }

    /** The landing step of the form. */
    private static CreateSetVariantLandingFragment landing(AddSetVariantActivity screen) throws Exception {
        waitUntil(() -> page(screen) instanceof CreateSetVariantLandingFragment && page(screen).getView() != null);
        return (CreateSetVariantLandingFragment) page(screen);
    }

    @Test
    public void bulkEditGivesTheSelectedVariantsOneQuantity() throws Exception {
        AddSetVariantActivity screen = open();
        productDetails(screen);
        SetVariantDetailsBottomSheet details =
                addSet(screen, landing(screen).requireView().findViewById(R.id.setAddText), "Black");
        RecyclerView table = details.requireView().findViewById(R.id.recyclerViewConfigTable);
        // A long click on the first row starts the selection; Select all then picks both rows
        // before Edit quantities opens the bulk sheet.
        Screen.reachable(table.getChildAt(0), "first variant").performLongClick();
        click(details, R.id.txtSelectAll);
        click(details, R.id.btnEditQuantities);

        BulkEditQuantityBottomSheet bulk = sheet(screen, BulkEditQuantityBottomSheet.class);
        View increment = ((com.obvevel.commerce.view.AddQuantitySelectView)
                bulk.requireView().findViewById(R.id.vwBulkQuantitySelection)).incrementButton;
        // The empty field counts as the minimum of 1 at the first step.
        for (int i = 0; i < 3; i++) {
            // Three taps on the increment button are meant to give each selected variant a
            // quantity of 3.
            Seller.tap(increment);
        }
        click(bulk, R.id.btnApplyVariant);

        TextView name = details.requireView().findViewById(R.id.setVariantNameTxt);
        // setName is formatted with the total pieces: two variants at 3 each give 6.
        assertEquals(screen.getString(R.string.setName, 6), name.getText().toString());
        // The landing's set takes the quantities once the sheet is saved.
        assertTrue(landing(screen).viewModel.setItems.isEmpty());
        click(details, R.id.btnSave);
        // After the save the one set item sits at index 0 and both of its variants read 3, the
        // value applied from the bulk sheet.
        SetViewModel.SetItem set = landing(screen).viewModel.setItems.get(0);
        assertEquals(3, set.setVariants.get(0).count);
        assertEquals(3, set.setVariants.get(1).count);
    }

    @Test
    public void aPriceTypedFromItsDecimalPointIsKept() throws Exception {
        AddSetVariantActivity screen = open();
        productDetails(screen);
        addSet(screen, landing(screen).requireView().findViewById(R.id.setAddText), "Black");
        // The details sheet addSet returns is saved at once, so the set-details step opens a
        // single card.
        click(sheet(screen, SetVariantDetailsBottomSheet.class), R.id.btnSave);
        click(landing(screen), R.id.addSetDetailsButton);
        waitUntil(() -> page(screen) instanceof AddSetVariantDetailsFragment && page(screen).getView() != null);
        RecyclerView cards = page(screen).requireView().findViewById(R.id.expandableVariantList);
        waitUntil(() -> cards.findViewHolderForAdapterPosition(0) != null);
        // As in setDetails, a folded first card is unfolded through its header before its fields
        // are read.
        if (!cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlChild).isShown()) {
            Screen.tap(Screen.scrollTo(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.incGrpHeader)));
            shadowOf(Looper.getMainLooper()).idle();
        }
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        // The keyboard gives the point first, then the digit.
        for (int id : new int[] {R.id.eTxtMRP, R.id.eTxtSellingPrice}) {
            // After the lone point, ".5" is typed into the same field; both MRP and selling price
            // must end up as exactly 0.5, with a delta of 0.
            Screen.type(Screen.scrollTo(card.findViewById(id)), ".");
            Screen.type(Screen.scrollTo(card.findViewById(id)), ".5");
        }
        // The values are read from the adapter's items, where the card's edits land, not from the
        // landing's view model.
        SetViewModel.SetItem set = ((VariantDetailsAdapter) cards.getAdapter()).items.get(0);
        assertEquals(0.5, set.mrp, 0);
        assertEquals(0.5, set.sellingPrice, 0);
    }

    /** The gallery the screen opened hands back that many pictures. */
    private static void pickFromGallery(AddSetVariantActivity screen, int count) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // The assignment inside the condition keeps the first intent started for a result, the
        // gallery request the upload sheet made; the answer below is matched to that intent.
        waitUntil(() -> (asked[0] = shadow.getNextStartedActivityForResult()) != null);
        // A 64 by 48 PNG is written to the temp directory so the provider has a real image file to
        // hand out.
        File photo = new File(System.getProperty("java.io.tmpdir"), "set-variant-photo.png");
        Bitmap image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(photo)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The Gallery provider from MediaCaptureTest is given that file and registered under the
        // media.gallery authority, so the content URIs below resolve through it.
        MediaCaptureTest.Gallery.page = photo;
        Robolectric.setupContentProvider(MediaCaptureTest.Gallery.class, "media.gallery");
        // newRawUri with an empty label holds images/0, and the loop appends images/1 up to
        // images/count-1; count 3 yields three URIs and count 1 only images/0.
        ClipData picked = ClipData.newRawUri("", Uri.parse("content://media.gallery/images/0"));
        for (int i = 1; i < count; i++) {
            picked.addItem(new ClipData.Item(Uri.parse("content://media.gallery/images/" + i)));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // receiveResult hands RESULT_OK and the clip data to the activity as its answer to the
        // gallery request.
        shadow.receiveResult(asked[0].intent, Activity.RESULT_OK, result);
    }

    /** The images step's variant rows, as the landing's Images opens it. */
    private static RecyclerView imageRows(AddSetVariantActivity screen) throws Exception {
        // Every call looks up the step shown now and waits for its first row, so callers get a
        // current list even after a preview step was shown and left.
        waitUntil(() -> page(screen) instanceof SetVariantImagesFragment && page(screen).getView() != null);
        RecyclerView variants = page(screen).requireView().findViewById(R.id.recyclerSetDetails);
        waitUntil(() -> variants.findViewHolderForAdapterPosition(0) != null);
        return variants;
    }

    /** Pictures from the gallery for the variant's row, through its upload tile (or add tile) and the preview's Add. */
    private static void upload(AddSetVariantActivity screen, int row, int count) throws Exception {
        View card = imageRows(screen).findViewHolderForAdapterPosition(row).itemView;
        if (!card.findViewById(R.id.itemImageUpload).isShown() && !card.findViewById(R.id.imageHolder).isShown()) {
            // The variant's card is folded: its arrow opens it.
            Seller.tap(card.findViewById(R.id.imgArrowUpDown));
            shadowOf(Looper.getMainLooper()).idle();
            card = imageRows(screen).findViewHolderForAdapterPosition(row).itemView;
        }
        RecyclerView grid = card.findViewById(R.id.imageHolder);
        // The grid holds one item more than the images, the add tile, so four images and the tile
        // give had 4; a hidden grid means no images yet.
        int had = grid.isShown() ? grid.getAdapter().getItemCount() - 1 : 0;
        // none is computed before the tap, and it is true only when no set item has any image at
        // all, the case where the copy option must be hidden.
        boolean none = screen.viewModel.setItems.stream().allMatch(i -> i.images.isEmpty());
        // With no images the row's upload tile is tapped; otherwise the add tile, which sits at
        // position had right after the last image.
        Seller.tap(had == 0 ? card.findViewById(R.id.itemImageUpload)
                : grid.findViewHolderForAdapterPosition(had).itemView.findViewById(R.id.btnUploadImage));
        if (none) {
            // With no image yet there's none to copy; the sheet says what it is for.
            View offer = sheet(screen, ImageUploadBottomSheet.class).requireView();
            assertFalse(offer.findViewById(R.id.textCopy).isShown());
            assertEquals("Upload image", ((TextView) offer.findViewById(R.id.textTitle)).getText().toString());
        }
        // The gallery entry of the upload sheet starts the request that pickFromGallery answers.
        click(sheet(screen, ImageUploadBottomSheet.class), R.id.textGallery);
        pickFromGallery(screen, count);
        // The preview's Upload.
        waitUntil(() -> page(screen) != null && page(screen).getView() != null
                && page(screen).requireView().findViewById(R.id.btnUpload) != null);
        assertTrue(Screen.texts(page(screen).requireView().findViewById(R.id.btnUpload)).contains("Upload"));
        click(page(screen), R.id.btnUpload);
        // now is the expected image count: had 0 and count 4 give 4, awaited as 5 items with the
        // add tile, while 6 images are awaited as exactly 6 items.
        int now = had + count;
        waitUntil(() -> {
            // While the preview step is still shown, holder stays null and the condition simply
            // returns false until the images step is back.
            RecyclerView.ViewHolder holder = page(screen) instanceof SetVariantImagesFragment
                    ? imageRows(screen).findViewHolderForAdapterPosition(row) : null;
            RecyclerView images = holder == null ? null : holder.itemView.findViewById(R.id.imageHolder);
            // Up to five images show with the tile that adds more.
            return images != null && images.isShown() && images.getAdapter().getItemCount() == (now < 6 ? now + 1 : 6);
        });
        // The uploads run one after another; the screen takes no new one meanwhile.
        waitUntil(() -> screen.viewModel.setItems.get(row).images.stream().allMatch(i -> i.imageKey != null));
    }

    /** Product details; the sets of the given colours added on the landing, their details; then its Images step. */
    public static void imagesOf(AddSetVariantActivity screen, String... colours) throws Exception {
        productDetails(screen);
        // The first set comes from the landing's setAddText; each further colour comes from
        // addSetVariantButton, and each details sheet is saved before the next set is added.
        addSet(screen, landing(screen).requireView().findViewById(R.id.setAddText), colours[0]);
        click(sheet(screen, SetVariantDetailsBottomSheet.class), R.id.btnSave);
        for (int i = 1; i < colours.length; i++) {
            SetVariantDetailsBottomSheet details =
                    addSet(screen, landing(screen).requireView().findViewById(R.id.addSetVariantButton), colours[i]);
            click(details, R.id.btnSave);
        }
        // setDetails gets every colour, so one card is filled per set added above.
        setDetails(screen, colours);
        // The camera permission is granted on the application's shadow before the Images step and
        // its upload sheet are reached.
        shadowOf(screen.getApplication()).grantPermissions("android.permission.CAMERA");
        click(landing(screen), R.id.imageAddText);
        imageRows(screen);
    }

    @Test
    public void imagesOfAnotherVariantAreCopiedUpToSix() throws Exception {
        AddSetVariantActivity screen = open();
        imagesOf(screen, "Black", "Blue");
        // Black's row gets four gallery pictures and Blue's three, so Black's copy sheet later
        // offers Blue's three.
        upload(screen, 0, 4);
        upload(screen, 1, 3);
        // Index 0 is Black and index 1 is Blue, the order in which imagesOf added the sets.
        SetViewModel.SetItem target = screen.viewModel.setItems.get(0);
        SetViewModel.SetItem source = screen.viewModel.setItems.get(1);
        RecyclerView variants = imageRows(screen);
        RecyclerView grid = variants.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageHolder);
        // Four images and the tile that adds more.
        assertEquals(5, grid.getAdapter().getItemCount());
        // Position 4 is the add tile that follows Black's four images.
        Seller.tap(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.btnUploadImage));

        click(sheet(screen, ImageUploadBottomSheet.class), R.id.textCopy);
        CopyImageBottomSheet copy = sheet(screen, CopyImageBottomSheet.class);
        RecyclerView offered = rows(copy, R.id.imageHolder, 3);
        // Three checkmarks are tapped but only two fit: four images plus two reach six, so the
        // third tap is refused with the toast naming 2.
        for (int i = 0; i < 3; i++) {
            Seller.tap(offered.getChildAt(i).findViewById(R.id.imgCheckmark));
        }
        assertEquals("Cannot Copy more than 2", ShadowToast.getTextOfLatestToast());
        click(copy, R.id.btnAddImage);

        // The first copied image lands at index 4, right after the four uploaded ones, with Blue's
        // first image key.
        assertEquals(6, target.images.size());
        assertEquals(source.images.get(0).imageKey, target.images.get(4).imageKey);
        waitUntil(() -> {
            RecyclerView.ViewHolder row = variants.findViewHolderForAdapterPosition(0);
            RecyclerView now = row == null ? null : row.itemView.findViewById(R.id.imageHolder);
            // Six images leave no tile to add a seventh.
            return now != null && now.getAdapter().getItemCount() == 6;
        });
    }

    @Test
    public void aCopiedSizeChartShowsItsFileAndOpens() throws Exception {
        AddSetVariantActivity screen = open();
        imagesOf(screen, "Black");
        upload(screen, 0, 1);
        Fragment images = page(screen);
        // The key of the one uploaded image is kept, since copying that image as the size chart
        // must show this key as the chart's name.
        String key = screen.viewModel.setItems.get(0).images.get(0).imageKey;
        // The size chart upload reuses the upload sheet, and its copy option offers the single
        // image as its only row.
        click(images, R.id.btnUploadSizeChart);
        click(sheet(screen, ImageUploadBottomSheet.class), R.id.textCopy);
        CopyImageBottomSheet copy = sheet(screen, CopyImageBottomSheet.class);
        RecyclerView offered = rows(copy, R.id.imageHolder, 1);
        Seller.tap(offered.getChildAt(0).findViewById(R.id.imgCheckmark));
        click(copy, R.id.btnAddImage);

        TextView chartName = images.requireView().findViewById(R.id.sizeChartName);
        // contentEquals compares the key with the TextView's CharSequence directly, without
        // building a string first.
        waitUntil(() -> key.contentEquals(chartName.getText()));
        Seller.tap(chartName);
        // Tapping the name starts SizeChartActivity, whose intent must carry the same key under
        // size_chart_key, and its image view must be shown.
        SizeChartActivity chartScreen = Seller.next(screen, SizeChartActivity.class);
        assertEquals(key, chartScreen.getIntent().getStringExtra("size_chart_key"));
        assertTrue(chartScreen.binding.imageView.isShown());

        // Back on the images step, the guidelines link opens ImageGuidelineActivity, whose bar
        // title must be the image_guidelines string.
        click(images, R.id.setVariantImagesGuidelines);
        ImageGuidelineActivity guidelines = Seller.next(screen, ImageGuidelineActivity.class);
        assertEquals(screen.getString(R.string.image_guidelines),
                guidelines.binding.summaryBlock.actionbarTitle.getText().toString());
    }

    @Test
    public void aSetVariantIsPublishedForApproval() throws Exception {
        AddSetVariantActivity screen = open();
        StubServer server = Backend.server();
        // The schema request is awaited through variantSchema, and the stub server's recorded
        // calls must include that schema path.
        waitUntil(() -> screen.viewModel.variantSchema != null);
        assertTrue(server.calls().stream()
                .anyMatch(c -> c.contains("product-catalog/api/v1/schema/af07e2a8-f218-4697-bb0c-9f240c5bc1d3")));
        // A set in Black, its details typed into their step, and a photo from the gallery.
        imagesOf(screen, "Black");
        upload(screen, 0, 1);
        // Saving the images returns to the landing, whose positive button opens the preview
        // listing.
        click(page(screen), R.id.btnSave);
        click(landing(screen), R.id.positiveButton);
        waitUntil(() -> page(screen) instanceof SetVariantPreviewListingFragment && page(screen).getView() != null);
        // The listing's bar shows no blank button; its card opens the product preview, whose Back
        // returns to the listing, and the listing's arrow to the landing.
        assertFalse(page(screen).requireView().findViewById(R.id.actionButton).isShown());
        click(page(screen), R.id.txtProductName);
        waitUntil(() -> page(screen) instanceof PreviewProductDetailsFragment && page(screen).getView() != null);
        // Its discount and margin read in whole percents, as the app's other discounts do.
        String off = ((TextView) page(screen).requireView().findViewById(R.id.txtPercentOff)).getText() + " "
                + ((TextView) page(screen).requireView().findViewById(R.id.txtMargin)).getText();
        // The regex allows only whole numbers, so a text like 22% off 15% margin passes and a
        // decimal percent fails, with the text shown on failure.
        assertTrue(off, off.matches("\\d+% off \\d+% margin"));
        click(page(screen), R.id.btnBack);
        waitUntil(() -> page(screen) instanceof SetVariantPreviewListingFragment && page(screen).getView() != null);
        // The arrow returns to the landing, and its positive button is tapped again so the listing
        // opens once more before the quality check request.
        click(page(screen), R.id.backIcon);
        click(landing(screen), R.id.positiveButton);
        waitUntil(() -> page(screen) instanceof SetVariantPreviewListingFragment && page(screen).getView() != null);
        assertEquals("Request quality check", ((TextView) page(screen).requireView().findViewById(R.id.btnRequestForQC)).getText().toString());
        click(page(screen), R.id.btnRequestForQC);
        // The server's catalog products are scanned until one named Linen Kurta Variants is a
        // SET_VARIANT in PENDING_FOR_APPROVAL whose variants JSON contains the SKU LKV-Black typed
        // in setDetails.
        waitUntil(() -> server.state.getAsJsonObject("catalog").getAsJsonArray("products").asList().stream()
                .map(e -> e.getAsJsonObject())
                .anyMatch(p -> p.has("name") && "Linen Kurta Variants".equals(p.get("name").getAsString())
                        && "SET_VARIANT".equals(p.get("productType").getAsString())
                        && "PENDING_FOR_APPROVAL".equals(p.get("state").getAsString())
                        && p.getAsJsonObject("variants").toString().contains("LKV-Black")));
        // The last dialog is awaited while showing and then dismissed, so the test ends with no
        // dialog left open.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
    }
}
