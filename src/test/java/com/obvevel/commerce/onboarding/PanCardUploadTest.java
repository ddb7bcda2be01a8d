package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.newPANCardCamera.NewPanCardCameraActivity;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Buyer KYC with a PAN card (NewPanCardCameraActivity): a picked photo of the card is cropped and
 * read, the number read is shown, the declaration must be ticked before it is sent, and the
 * upload is recorded and verified. uCrop's crop needs real bitmaps (native graphics); that sandbox
 * has its own stand-in server, which testing/Backend points the app at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanCardUploadTest {

    @Test
    public void aPickedPanCardIsReadConfirmedAndUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // A proprietorship whose business proof is next chooses its PAN card.
        BuyerOnboardingActivity onboarding = BuyerKycTest.businessProof("+919800000053");
        JsonObject user = Screens.user(Backend.server(), "+919800000053");
        Screen.tap(BuyerKycTest.document(onboarding, "Business PAN card"));
        Intent start = RegistrationTest.started(onboarding, NewPanCardCameraActivity.class);
        NewPanCardCameraActivity activity = Robolectric.buildActivity(NewPanCardCameraActivity.class, start).setup().get();

        // The camera is a device: the card's photo comes from the gallery, then is cropped.
        Screen.tap(Screens.view(activity, "fabUpload"));
        Screen.tap(Screens.view(activity, "fabGallery"));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File card = new File(activity.getCacheDir(), "pan.jpg");
        try (FileOutputStream out = new FileOutputStream(card)) {
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
        shadowOf(activity).getNextStartedActivity();
        Screen.waitUntil(() -> Screens.view(activity, "uCropView") != null
                && ((UCropView) Screens.view(activity, "uCropView")).getCropImageView().getDrawable() != null);
        Screen.tap(Screens.view(activity, "scan"));

        // The number read from the card is shown; it can't be sent until the declaration is ticked.
        Screen.waitUntil(() -> user.has("registry") && Screens.view(activity, "docNum") != null
                && ((TextView) Screens.view(activity, "docNum")).getText().toString()
                .equals(user.getAsJsonObject("registry").get("PAN").getAsString()));
        String pan = user.getAsJsonObject("registry").get("PAN").getAsString();
        // The proprietor's PAN: its number, the name on it and the date of birth, each labelled.
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).containsAll(java.util.List.of("PAN number", "Name", "Date of birth")));
        assertFalse(Screens.view(activity, "btnSubmit").isEnabled());
        Screen.tap(Screens.view(activity, "checkBoxDeclaration"));
        shadowOf(activity).clearNextStartedActivities();
        Screen.tap(Screens.view(activity, "btnSubmit"));

        // The upload is recorded and, matching the card, verified; the buyer's onboarding goes on.
        Screen.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BuyerOnboardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject kyc = user.getAsJsonArray("kycDetail").get(0).getAsJsonObject();
        assertEquals(pan, kyc.get("docNumber").getAsString());
        assertEquals("VERIFIED", kyc.get("status").getAsString());
    }
}
