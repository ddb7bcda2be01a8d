package com.obvevel.commerce.sets;

import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.catalog.Seller;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.sets.SizeChartActivity;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType;
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity;
import com.obvevel.commerce.ui.sets.setVariants.ImageGuidelineActivity;
import com.obvevel.commerce.ui.sets.setVariants.fragments.CreateSetVariantLandingFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantImagesFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantPreviewListingFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.BulkEditQuantityBottomSheet;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.CopyImageBottomSheet;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.ImageUploadBottomSheet;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.SetVariantDetailsBottomSheet;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/**
 * Set variants of the legacy flow (issue 6): bulk-edit of quantities, images copied from one
 * variant to another within the six-image limit, and the size chart and image guidelines.
 */
@RunWith(RobolectricTestRunner.class)
public class SetVariantTest {

    /** Catalog, Add products, Create new product; Kurti Sets found on the category screen; Add set variant. */
    private static AddSetVariantActivity open() throws Exception {
        Seller.login();
        AddSetVariantActivity screen =
                Seller.fromCategory("kurti", "Kurti Sets", "Add set variant", AddSetVariantActivity.class);
        waitUntil(() -> page(screen) instanceof CreateSetVariantLandingFragment);
        return screen;
    }

    /** The step of the activity's form graph that shows now. */
    private static Fragment page(AppCompatActivity screen) {
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The bottom sheet of that type that the screen shows, once its view is there. */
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

    /** A finger's tap on the view of the step or sheet, scrolled onto the screen. */
    private static void click(Fragment fragment, int id) throws Exception {
        Seller.tap(fragment.requireView().findViewById(id));
        waitUntil(() -> true);
    }

    /** A set variant of colour Red in sizes S and M, one piece each, as the details sheet saves it. */
    private static SetViewModel.SetItem redSet() {
        SetViewModel.SetItem set = new SetViewModel.SetItem();
        set.setName = "Set of 2";
        set.colorProducts.add(new SetVariantType(0, "Red"));
        set.sizeProducts.add(new SetVariantType(0, "S"));
        set.sizeProducts.add(new SetVariantType(1, "M"));
        set.setVariants.add(new SetVariantConfig(UUID.randomUUID(), "Red - S", 1, "Red", "S"));
        set.setVariants.add(new SetVariantConfig(UUID.randomUUID(), "Red - M", 1, "Red", "M"));
        return set;
    }

    private static SetViewModel.SetItem withImages(SetViewModel.SetItem set, String... keys) {
        for (String key : keys) {
            set.images.add(new SetViewModel.ImageUploadData(key, null, false, false));
        }
        return set;
    }

    @Test
    public void bulkEditGivesTheSelectedVariantsOneQuantity() throws Exception {
        AddSetVariantActivity screen = open();
        CreateSetVariantLandingFragment landing = (CreateSetVariantLandingFragment) page(screen);
        SetViewModel.SetItem set = redSet();
        landing.viewModel.setItems.add(set);
        landing.oneSetDetailsEditClicked(set);

        SetVariantDetailsBottomSheet details = sheet(screen, SetVariantDetailsBottomSheet.class);
        RecyclerView table = rows(details, R.id.recyclerViewConfigTable, 2);
        table.getChildAt(0).performLongClick();
        click(details, R.id.txtSelectAll);
        click(details, R.id.btnEditQuantities);

        BulkEditQuantityBottomSheet bulk = sheet(screen, BulkEditQuantityBottomSheet.class);
        View increment = ((com.obvevel.commerce.view.AddQuantitySelectView)
                bulk.requireView().findViewById(R.id.vwBulkQuantitySelection)).incrementButton;
        // The empty field counts as the minimum of 1 at the first step.
        for (int i = 0; i < 3; i++) {
            Seller.tap(increment);
        }
        click(bulk, R.id.btnApplyVariant);

        TextView name = details.requireView().findViewById(R.id.setVariantNameTxt);
        assertEquals(screen.getString(R.string.setName, 6), name.getText().toString());
        // The set's variants change only when the edit is saved.
        assertEquals(1, set.setVariants.get(0).count);
        click(details, R.id.btnEditQuantities);
        assertEquals(3, set.setVariants.get(0).count);
        assertEquals(3, set.setVariants.get(1).count);
    }

    private static SetVariantImagesFragment imagesOf(AddSetVariantActivity screen, SetViewModel.SetItem... sets)
            throws Exception {
        CreateSetVariantLandingFragment landing = (CreateSetVariantLandingFragment) page(screen);
        for (SetViewModel.SetItem set : sets) {
            landing.viewModel.setItems.add(set);
        }
        // The landing opens this step once product and set details are done (onAddImagePressed).
        Navigation.findNavController(screen, R.id.navHostFragment)
                .navigate(R.id.actionCreateSetVariantLandingFragmentToSetVariantImagesFragment);
        waitUntil(() -> page(screen) instanceof SetVariantImagesFragment && page(screen).getView() != null);
        return (SetVariantImagesFragment) page(screen);
    }

    @Test
    public void imagesOfAnotherVariantAreCopiedUpToSix() throws Exception {
        AddSetVariantActivity screen = open();
        SetViewModel.SetItem target =
                withImages(redSet(), "blue-kurti-1.png", "blue-kurti-2.png", "blue-kurti-3.png", "blue-kurti-4.png");
        SetViewModel.SetItem source = withImages(redSet(), "red-kurti-1.png", "red-kurti-2.png", "red-kurti-3.png");
        SetVariantImagesFragment images = imagesOf(screen, target, source);
        RecyclerView variants = images.requireView().findViewById(R.id.recyclerSetDetails);
        waitUntil(() -> variants.findViewHolderForAdapterPosition(0) != null);
        RecyclerView grid = variants.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageHolder);
        // Four images and the tile that adds more.
        assertEquals(5, grid.getAdapter().getItemCount());
        Seller.tap(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.btnUploadImage));

        click(sheet(screen, ImageUploadBottomSheet.class), R.id.textCopy);
        CopyImageBottomSheet copy = sheet(screen, CopyImageBottomSheet.class);
        RecyclerView offered = rows(copy, R.id.imageHolder, 3);
        for (int i = 0; i < 3; i++) {
            Seller.tap(offered.getChildAt(i).findViewById(R.id.imgCheckmark));
        }
        assertEquals("Cannot Copy more than 2", ShadowToast.getTextOfLatestToast());
        click(copy, R.id.btnAddImage);

        assertEquals(6, target.images.size());
        assertEquals("red-kurti-1.png", target.images.get(4).imageKey);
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
        SetVariantImagesFragment images = imagesOf(screen, withImages(redSet(), "kurti-size-chart.png"));
        click(images, R.id.btnUploadSizeChart);
        click(sheet(screen, ImageUploadBottomSheet.class), R.id.textCopy);
        CopyImageBottomSheet copy = sheet(screen, CopyImageBottomSheet.class);
        RecyclerView offered = rows(copy, R.id.imageHolder, 1);
        Seller.tap(offered.getChildAt(0).findViewById(R.id.imgCheckmark));
        click(copy, R.id.btnAddImage);

        TextView chartName = images.requireView().findViewById(R.id.sizeChartName);
        waitUntil(() -> "kurti-size-chart.png".contentEquals(chartName.getText()));
        Seller.tap(chartName);
        SizeChartActivity chartScreen = Seller.next(screen, SizeChartActivity.class);
        assertEquals("kurti-size-chart.png", chartScreen.getIntent().getStringExtra("size_chart_key"));
        assertTrue(chartScreen.binding.imageView.isShown());

        click(images, R.id.setVariantImagesGuidelines);
        ImageGuidelineActivity guidelines = Seller.next(screen, ImageGuidelineActivity.class);
        assertEquals(screen.getString(R.string.image_guidelines),
                guidelines.binding.summaryBlock.actionbarTitle.getText().toString());
    }

    @Test
    public void aSetVariantIsPublishedForApproval() throws Exception {
        AddSetVariantActivity screen = open();
        StubServer server = Backend.server();
        waitUntil(() -> screen.viewModel.variantSchema != null);
        assertTrue(server.calls().stream()
                .anyMatch(c -> c.contains("product-catalog/api/v1/schema/af07e2a8-f218-4697-bb0c-9f240c5bc1d3")));
        // The product details, typed into their step's form.
        click(page(screen), R.id.productDetailsAddText);
        View root = screen.getWindow().getDecorView();
        waitUntil(() -> Seller.text(root, "Product name *") != null);
        Seller.type(Seller.text(root, "Product name *"), "Linen Kurta Variants");
        Seller.type(Seller.text(root, "Description *"), "Linen");
        Seller.type(Seller.text(root, "Brand *"), "Weave");
        Seller.tap(Seller.shown(root, R.id.btnPositive1));
        waitUntil(() -> page(screen) instanceof CreateSetVariantLandingFragment && page(screen).getView() != null);
        // What the set details step leaves behind.
        SetViewModel.SetItem set = withImages(redSet(), "red-kurti-1.png");
        set.skuId = "LKV-24";
        set.moq = 1;
        set.mrp = 900.0;
        set.sellingPrice = 700.0;
        ((CreateSetVariantLandingFragment) page(screen)).viewModel.setItems.add(set);
        // The set details sheet lists no colours or sizes yet, so its Save can't enable Positive.
        page(screen).requireView().findViewById(R.id.positiveButton).performClick();
        waitUntil(() -> page(screen) instanceof SetVariantPreviewListingFragment && page(screen).getView() != null);
        click(page(screen), R.id.btnRequestForQC);
        waitUntil(() -> server.state.getAsJsonObject("catalog").getAsJsonArray("products").asList().stream()
                .map(e -> e.getAsJsonObject())
                .anyMatch(p -> p.has("name") && "Linen Kurta Variants".equals(p.get("name").getAsString())
                        && "SET_VARIANT".equals(p.get("productType").getAsString())
                        && "PENDING_FOR_APPROVAL".equals(p.get("state").getAsString())
                        && p.getAsJsonObject("variants").toString().contains("LKV-24")));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
    }
}
