package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.settings.SettingsActivity;
import com.obvevel.commerce.ui.settings.fragment.GSTCaptureFragment;
import com.obvevel.commerce.ui.settings.fragment.GSTCropFragment;
import com.obvevel.commerce.ui.settings.fragment.GSTVerificationFragment;
import com.obvevel.stub.server.StubServer;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * GST certificate upload from a photo: the gallery's picture is cropped, then sent for review.
 * uCrop needs real bitmaps (native graphics); that sandbox has its own stand-in server, which
 * testing/Backend points the app at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GstPhotoTest {

    @Test
    public void galleryPhotoIsCroppedAndSent() throws Exception {
        // Ravi Provisions has no GSTIN yet: the GST preferences offer the upload.
        SettingsActivity activity = Home.drawer("+919800000009", "gstPreferenceMenu", SettingsActivity.class);
        StubServer server = Backend.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        Screen.tap(Screen.view(activity, "viewUploadGST"));
        Screen.waitUntil(() -> current(activity) instanceof GSTCaptureFragment && current(activity).getView() != null);
        // The upload button opens the menu of File and Gallery.
        assertFalse(Screen.view(activity, "fabGallery").isShown());
        Screen.tap(Screen.view(activity, "fabUpload"));
        assertEquals("Gallery", ((TextView) Screen.view(activity, "tvGallery")).getText().toString());
        Screen.tap(Screen.view(activity, "fabGallery"));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(activity.getCacheDir(), "gst-certificate.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri picked = FileProvider.getUriForFile(activity, "com.obvevel.commerce.fileprovider", photo);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        Screen.waitUntil(() -> current(activity) instanceof GSTCropFragment && current(activity).getView() != null);
        UCropView crop = Screen.view(activity, "uCropView");
        Screen.waitUntil(() -> crop.getCropImageView().getDrawable() != null);
        Screen.tap(Screen.view(activity, "scan"));
        // Once sent, the GST screens start over and say the certificate is being verified.
        Screen.waitUntil(() -> current(activity) instanceof GSTVerificationFragment);

        String status = "";
        for (JsonElement e : Screen.call(server, "GET", "pauth/customer-profile/api/v1/kyc/docType/GST", "")
                .getAsJsonObject("data").getAsJsonArray("kyc")) {
            if (e.getAsJsonObject().has("referenceId")
                    && "org-1009".equals(e.getAsJsonObject().get("referenceId").getAsString())) {
                status = e.getAsJsonObject().get("status").getAsString();
            }
        }
        assertEquals("PENDING", status);
    }

    private static Fragment current(SettingsActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
