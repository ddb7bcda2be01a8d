package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.activity.NewSvImageCropActivity;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity;
import com.obvevel.commerce.view.MyImageHolder;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * Registering the shop (OnBoardingLandingActivity): the shop address found by its pincode, the
 * store photos, and the submission that leaves the business waiting for verification. The address
 * search's drop-down shows in a window drawn as on a phone (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopOnboardingTest {

    @Test
    public void theShopAddressIsFoundByItsPincodeAndSaved() throws Exception {
        // A new number: the checklist begins with the shop's address.
        OnBoardingLandingActivity activity = Screens.landing("+919800000193");
        JsonObject user = Screens.user(Backend.server(), "+919800000193");
        View address = Screens.view(activity, "firstItem");
        Screen.waitUntil(() -> address.findViewById(R.id.imageArrow).getVisibility() == View.VISIBLE);
        // Nothing is sent yet, so nothing reads as rejected.
        assertEquals(View.GONE, Screens.view(activity, "thirdItem").findViewById(R.id.textStatusRejected).getVisibility());
        Screen.tap(address);
        Screen.waitUntil(() -> Screens.view(activity, "btnSave") != null);

        // Saving the empty form marks the fields it needs.
        Screen.tap(Screens.view(activity, "btnSave"));
        assertEquals(activity.getString(R.string.this_field_required),
                ((TextInputLayout) Screens.view(activity, "txtInputLayoutPinCode")).getError().toString());

        fillShopAddress(activity, "9800000193");

        Screen.waitUntil(() -> user.has("addresses") && user.getAsJsonArray("addresses").size() == 1);
        JsonObject saved = user.getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("560001", saved.get("pin").getAsString());
        assertEquals("Karnataka", saved.get("state").getAsString());
        TextView progress = Screens.view(activity, "subTitle");
        Screen.waitUntil(() -> progress.getText().toString().equals(activity.getString(R.string.on_boarding_sub_title, 1)));
    }

    @Test
    public void threeStorePhotosAreUploaded() throws Exception {
        // A business whose shop address is in: the store photos are next.
        OnBoardingLandingActivity activity = Screens.landing("+919800000052");
        JsonObject user = Screens.user(Backend.server(), "+919800000052");
        View photos = Screens.view(activity, "fourthItem");
        Screen.waitUntil(() -> photos.findViewById(R.id.imageArrow).getVisibility() == View.VISIBLE);
        Screen.tap(photos);
        Screen.waitUntil(() -> Screens.view(activity, "rvImages") != null);

        addStorePhotos(activity);

        Screen.waitUntil(() -> user.getAsJsonObject("steps").get("storeImageUploaded").getAsBoolean());
        // Back on the checklist (rebuilt once the upload's answer reaches the screen, which may be
        // after the server has recorded it), the business proof is next.
        Screen.waitUntil(() -> {
            View proof = Screens.view(activity, "secondItem");
            return proof != null && proof.findViewById(R.id.imageArrow).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void aCompleteApplicationWaitsForVerification() throws Exception {
        // A business with all four steps in, its business proof (a shop licence) in review.
        OnBoardingLandingActivity activity = Screens.landing("+919800000054");
        JsonObject user = Screens.user(Backend.server(), "+919800000054");
        View submit = Screens.view(activity, "checkoutButton");
        Screen.waitUntil(submit::isEnabled);
        Screen.tap(submit);

        Screen.waitUntil(() -> user.getAsJsonObject("steps").get("isSubmitted").getAsBoolean());
        Screen.waitUntil(() -> Screens.view(activity, "textDialogTitle") != null);
        assertEquals(activity.getString(R.string.verification_pending),
                ((TextView) Screens.view(activity, "textDialogTitle")).getText().toString());
        assertEquals("Your details are submitted. Our team will verify them and let you know.",
                ((TextView) Screens.view(activity, "textDialogMessage")).getText().toString());
        assertEquals("PENDING_KYC", user.get("status").getAsString());

        // Opened again, the checklist gives way to the pending screen.
        OnBoardingLandingActivity again = Robolectric.buildActivity(OnBoardingLandingActivity.class).setup().get();
        Screen.waitUntil(() -> again.getSupportFragmentManager().getPrimaryNavigationFragment() != null
                && again.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getFragments().get(0).getClass().getSimpleName().equals("OnBoardingVerificationPendingFragment"));
        assertEquals(again.getString(R.string.verification_pending),
                ((TextView) Screens.view(again, "textManualVerify")).getText().toString());
    }

    /** Picks three store photos (from the gallery, cropped) and sends them. */
    static void addStorePhotos(OnBoardingLandingActivity activity) throws Exception {
        for (int slot = 0; slot < 3; slot++) {
            RecyclerView grid = Screens.view(activity, "rvImages");
            int at = slot;
            Screen.waitUntil(() -> grid.getChildCount() > at);
            pickPhoto(activity, grid.getChildAt(slot).findViewById(R.id.image), "store" + slot);
        }
        Screen.tap(Screens.view(activity, "submit"), "Submit");
    }

    /** Fills the image holder as its user does: the upload sheet's gallery, then the crop screen's photo. */
    static void pickPhoto(Activity activity, MyImageHolder holder, String name) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        Screen.tap(holder.getRlPlus());
        Screen.waitUntil(() -> Screens.view(activity, "galleryImg") != null);
        Screen.tap(Screens.view(activity, "galleryImg"));
        // The crop screen hands back the cropped photo's path, as it does after the gallery.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(NewSvImageCropActivity.GALLERY_IMAGE, crop.intent.getAction());
        File photo = new File(activity.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent()
                .putExtra(NewSvImageCropActivity.TAG_KEY, crop.intent.getIntExtra(NewSvImageCropActivity.TAG_KEY, -1))
                .putExtra(NewSvImageCropActivity.Companion.getFILE_PATH_EXTRA(), photo.getPath()));
    }

    /** The list the field's suggestions drop down in. */
    static ListView suggestions(AutoCompleteTextView field) throws Exception {
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        return ((ListPopupWindow) popup.get(field)).getListView();
    }

    /** Finds the shop by its pincode and fills the address form's other fields, then saves it. */
    static void fillShopAddress(OnBoardingLandingActivity activity, String phone) throws Exception {
        AutoCompleteTextView search = Screens.view(activity, "edtAutoCompleteSearchedShop");
        // Typed into as on a phone, whose window has the focus: the drop-down shows only then.
        search.requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(search.getViewRootImpl())).callWindowFocusChanged(true);
        Screen.type(search, "Shop near 560001");
        // Android filters off the main thread; Robolectric filters on the caller's, so the test
        // runs the look-up from a worker as the phone would.
        Filter filter = ((Filterable) search.getAdapter()).getFilter();
        Thread worker = new Thread(() -> filter.filter(search.getText()));
        worker.start();
        worker.join();
        // The places found drop down below the field; the first is tapped.
        Screen.waitUntil(() -> search.getAdapter().getCount() > 0);
        // The filter's end is told to the field on the main thread, as Android does.
        search.onFilterComplete(search.getAdapter().getCount());
        Screen.waitUntil(() -> search.isPopupShowing() && suggestions(search).getChildCount() > 0);
        Screen.tap(suggestions(search).getChildAt(0));
        EditText city = Screens.view(activity, "edtInputLayoutCity");
        Screen.waitUntil(() -> "Bengaluru".equals(city.getText().toString()));
        Screen.type(Screen.scrollTo(Screens.view(activity, "edtInputLayoutShopNo")), "Shop 4");
        Screen.type(Screen.scrollTo(Screens.view(activity, "edtInputLayoutSaveAs")), "Main shop");
        Screen.type(Screen.scrollTo(Screens.view(activity, "edtInputLayoutName")), "Nila");
        Screen.type(Screen.scrollTo(Screens.view(activity, "edtInputLayoutPhone")), phone);
        Screen.type(Screen.scrollTo(Screens.view(activity, "edtInputLayoutEmail")), "nila@example.com");
        Screen.tap(Screen.scrollTo(Screens.view(activity, "btnSave")));
    }
}
