package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.sets.SetVariantTest;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.cropping.MultiCropFragment;
import com.obvevel.commerce.ui.customcamera.fragment.CustomCameraFragment;
import com.obvevel.commerce.ui.imagepreview.fragment.CropImageFragment;
import com.obvevel.commerce.ui.imagepreview.fragment.ImagePreviewFragment;
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingActivity;
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Cropping what the camera or gallery hands in: a photographed page of a seller's document is
 * cropped and sent for reading (MultiImageCapture, MultiCrop), and a captured set image is
 * previewed, cropped and uploaded (CustomCamera, ImagePreview, CropImage). uCrop's crop needs real
 * bitmaps (native graphics); that sandbox has its own stand-in server, which testing/Backend points
 * the app at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaCaptureTest {

    @Test
    public void aPhotographedPageIsCroppedAndSentForReading() throws Exception {
        SellerOnboardingActivity activity = SellerOnboardingTest.openDocumentCamera("+919800000001");
        JsonObject user = Screens.user(Backend.server(), "+919800000001");

        // The camera is a device: the page comes from the gallery (the upload button's menu),
        // which hands back a content Uri that names it.
        Screen.tap(Screens.view(activity, "fabUpload"));
        Screen.tap(Screens.view(activity, "fabGallery"));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Gallery.page = new File(activity.getCacheDir(), "registration.jpg");
        SellerOnboardingTest.photo(Gallery.page);
        Robolectric.setupContentProvider(Gallery.class, "media.gallery");
        Uri picked = Uri.parse("content://media.gallery/images/7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Screen.waitUntil(() -> SellerOnboardingTest.screen(activity).equals("MultiCropFragment"));
        MultiCropFragment cropper = (MultiCropFragment) SellerOnboardingTest.shown(activity);
        UCropView crop = Screens.view(activity, "uCropView");
        // uCrop crops nothing before the page is laid out in its frame.
        Screen.waitUntil(() -> crop.getCropImageView().getMinScale() > 0);

        // The page is cropped and kept; then the document (the pages merged) is confirmed.
        Screen.tap(Screens.view(activity, "scan"));
        Screen.waitUntil(() -> !cropper.getViewModel().files.getValue().isEmpty());
        Screen.waitUntil(() -> Screens.view(activity, "btnUpload").getVisibility() == View.VISIBLE);
        Screen.tap(Screens.view(activity, "btnUpload"));

        // The server reads only a real image: the cropped page is read as the document.
        Screen.waitUntil(() -> SellerOnboardingTest.screen(activity).equals("SellerScanningFragment"));
        Screen.waitUntil(() -> user.has("kycDetail") && user.getAsJsonArray("kycDetail").size() > 0);
        assertEquals("GSTIN", user.getAsJsonArray("kycDetail").get(0).getAsJsonObject().get("docType").getAsString());
        String number = user.getAsJsonObject("registry").get("GSTIN").getAsString();
        Screen.waitUntil(() -> number.equals(((TextView) Screens.view(activity, "docNumber")).getText().toString()));
    }

    @Test
    public void aCapturedSetImageIsPreviewedCroppedAndUploaded() throws Exception {
        // Catalog, Add products, Create new product, Kurti Sets, Add set variant: a set in Blue,
        // its details typed in, then the landing's Images step.
        AddSetVariantActivity screen = SetVariantTest.open();
        SetVariantTest.imagesOf(screen, "Blue");

        // The variant's upload tile (it has no images yet) opens the upload sheet, whose camera choice opens the camera screen.
        RecyclerView variants = page(screen).requireView().findViewById(R.id.recyclerSetDetails);
        Screen.tap(Screen.scrollTo(variants.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemImageUpload)));
        Screen.waitUntil(() -> Screen.find(screen, "textCamera") != null);
        Screen.tap(Screen.find(screen, "textCamera"));
        Screen.waitUntil(() -> page(screen) instanceof CustomCameraFragment && page(screen).getView() != null);
        // The camera is a device: its screen takes the photo from the gallery instead, then goes on.
        tap(screen, R.id.thirdIcon);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(screen.getCacheDir(), "kurta.jpg");
        SellerOnboardingTest.photo(photo);
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(photo)));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        Screen.waitUntil(() -> page(screen).requireView().findViewById(R.id.captureButton).getVisibility() == View.VISIBLE);
        assertTrue(Screen.texts(page(screen).requireView().findViewById(R.id.captureButton)).contains("Done"));
        tap(screen, R.id.captureButton);

        // The preview shows it; it is cropped and the preview then holds the crop.
        Screen.waitUntil(() -> page(screen) instanceof ImagePreviewFragment && page(screen).getView() != null);
        tap(screen, R.id.ivCropIcon);
        Screen.waitUntil(() -> page(screen) instanceof CropImageFragment && page(screen).getView() != null);
        UCropView crop = page(screen).requireView().findViewById(R.id.cropView);
        Screen.waitUntil(() -> crop.getCropImageView().getMinScale() > 0);
        assertTrue(Screen.texts(page(screen).requireView().findViewById(R.id.cropButton)).contains("Done"));
        tap(screen, R.id.cropButton);
        Screen.waitUntil(() -> page(screen) instanceof ImagePreviewFragment && page(screen).getView() != null);
        assertTrue(((ImagePreviewFragment) page(screen)).viewmodel.getCurrentUri().getPath().contains("temp_croppedImage_"));

        // Added to the set: the cropped image is uploaded and keyed.
        tap(screen, R.id.btnUpload);
        SetViewModel.SetItem set = screen.viewModel.setItems.get(0);
        Screen.waitUntil(() -> !set.images.isEmpty() && set.images.get(0).imageKey != null);
        assertTrue(set.images.get(0).imageUri.getPath().contains("temp_croppedImage_"));
    }

    /** A gallery's provider: it names the picked page, tells its file and opens it. */
    public static class Gallery extends ContentProvider {
        public static File page;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            MatrixCursor cursor = new MatrixCursor(columns);
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : columns) {
                row.add(OpenableColumns.DISPLAY_NAME.equals(column) ? page.getName()
                        : OpenableColumns.SIZE.equals(column) ? (Object) page.length()
                        : MediaStore.MediaColumns.DATA.equals(column) ? page.getPath() : null);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(page, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Fragment page(AddSetVariantActivity screen) {
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void tap(AddSetVariantActivity screen, int id) throws Exception {
        Screen.tap(Screen.scrollTo(page(screen).requireView().findViewById(id)));
    }
}
