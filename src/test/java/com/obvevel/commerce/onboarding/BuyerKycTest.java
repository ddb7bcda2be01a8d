package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.bottomsheet.OnboardingDeclarationBottomSheet;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity;
import com.obvevel.commerce.testing.Screen;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;

/**
 * Buyer KYC from the onboarding checklist's business proof: a buyer whose PAN was rejected
 * declares it has none and is approved. (A certificate's photo, cropped and read, is walked by
 * RegistrationTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class BuyerKycTest {

    @Test
    public void aBuyerWhosePanWasRejectedDeclaresNoPanAndIsApproved() throws Exception {
        // A business whose PAN was rejected and whose GST certificate is verified.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BuyerOnboardingActivity.REQUIRED_PERMISSIONS);
        BuyerOnboardingActivity activity = businessProof("+919800000055");
        JsonObject user = Screens.user(Backend.server(), "+919800000055");

        // The rejected PAN is chosen again: with another document verified, the buyer is offered
        // to go on without it.
        Screen.tap(document(activity, "Business PAN card"));
        Screen.waitUntil(() -> Screens.view(activity, "checkoutWithBtn") != null);
        Screen.tap(Screens.view(activity, "checkoutWithBtn"));
        Screen.waitUntil(() -> Screens.view(activity, "checkboxDeclaration") != null);

        // The declaration can't be sent until it is ticked.
        assertFalse(Screens.view(activity, "btnSubmit").isEnabled());
        Screen.tap(Screens.view(activity, "checkboxDeclaration"));
        Screen.tap(Screens.view(activity, "btnSubmit"));

        Screen.waitUntil(() -> user.has("autoApproveConsent"));
        assertEquals("NO_PAN", user.getAsJsonObject("autoApproveConsent").get("consentType").getAsString());
        assertEquals("REGISTERED", user.get("status").getAsString());
        Screen.waitUntil(() -> {
            for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
                if (i.getComponent() != null && DashboardActivity.class.getName().equals(i.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void theDeclarationTurnedWithThePhoneClosesAndIsAskedAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BuyerOnboardingActivity.REQUIRED_PERMISSIONS);
        BuyerOnboardingActivity activity = businessProof("+919800000053");
        // A document checked by hand asks for the declaration first.
        Screen.tap(document(activity, "Shop establishment licence"));
        Screen.waitUntil(() -> shows(activity, OnboardingDeclarationBottomSheet.class));

        // Its confirm goes on with the document tapped on the screen, which the sheet made again
        // doesn't have: that one closes, and the document asks again.
        BuyerOnboardingActivity turned = Screen.turn(activity);
        Screen.waitUntil(() -> !shows(turned, OnboardingDeclarationBottomSheet.class));
        Screen.tap(document(turned, "Shop establishment licence"));
        Screen.waitUntil(() -> Screens.view(turned, "checkBoxDeclaration") != null);
        Screen.tap(Screens.view(turned, "checkBoxDeclaration"));
        Screen.tap(Screens.view(turned, "btnSubmit"));
        Screen.waitUntil(() -> turned.getNavController().getCurrentDestination().getId() == R.id.panCamera);
    }

    /** Whether a fragment of that type is on the screen, nested ones included. */
    static boolean shows(FragmentActivity activity, Class<?> type) {
        ArrayDeque<Fragment> todo = new ArrayDeque<>(activity.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.pop();
            if (type.isInstance(f)) {
                return true;
            }
            todo.addAll(f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.of());
        }
        return false;
    }

    /** The document's row in the business proof list, once it is shown. */
    static View document(BuyerOnboardingActivity activity, String title) throws Exception {
        View[] row = new View[1];
        Screen.waitUntil(() -> {
            RecyclerView documents = Screens.view(activity, "recyclerView");
            for (int i = 0; documents != null && i < documents.getChildCount(); i++) {
                if (Screen.texts(documents.getChildAt(i)).contains(title)) {
                    row[0] = documents.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /**
     * On the camera screen, picks a page from the gallery (the camera is a device), crops it and
     * sends it for reading: the scanning screen follows.
     */
    static void scanFromGallery(BuyerOnboardingActivity activity, String name) throws Exception {
        Screen.waitUntil(() -> activity.getNavController().getCurrentDestination().getId() == R.id.panCamera);
        Screen.tap(Screens.view(activity, "fabUpload"));
        Screen.tap(Screens.view(activity, "fabGallery"));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File page = new File(activity.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaCaptureTest.Gallery.page = page;
        Robolectric.setupContentProvider(MediaCaptureTest.Gallery.class, "media.gallery");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media.gallery/images/1")));
        Screen.waitUntil(() -> activity.getNavController().getCurrentDestination().getId() == R.id.onboardingCrop);
        // uCrop crops nothing before the page is laid out in its frame.
        Screen.waitUntil(() -> Screens.view(activity, "uCropView") != null
                && ((UCropView) Screens.view(activity, "uCropView")).getCropImageView().getMinScale() > 0);
        Screen.tap(Screens.view(activity, "scan"));
        Screen.waitUntil(() -> activity.getNavController().getCurrentDestination().getId() == R.id.scanningOcr);
    }

    /** The onboarding checklist's business proof item, which opens the buyer KYC screen. */
    static BuyerOnboardingActivity businessProof(String mobile) throws Exception {
        OnBoardingLandingActivity landing = Screens.landing(mobile);
        View proof = Screens.view(landing, "secondItem");
        Screen.waitUntil(() -> proof.findViewById(R.id.imageArrow).getVisibility() == View.VISIBLE);
        Screen.tap(proof);
        Intent next = shadowOf(landing).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(BuyerOnboardingActivity.class, next).setup().get();
    }
}
