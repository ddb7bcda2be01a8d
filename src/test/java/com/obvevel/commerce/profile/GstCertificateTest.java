package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.obvevel.commerce.R;
import com.obvevel.commerce.onboarding.MediaCaptureTest;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.settings.SettingsActivity;
import com.obvevel.commerce.ui.settings.fragment.GSTCaptureFragment;
import com.obvevel.commerce.ui.settings.fragment.GSTVerificationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/**
 * GST certificate upload from the drawer's GST preferences, by a buyer with no GSTIN (the PDF path,
 * which skips cropping): an empty file is refused on the scanning screen; re-uploaded, a real one is
 * sent for review and the GST screens then say it is being verified.
 */
@RunWith(RobolectricTestRunner.class)
public class GstCertificateTest {

    @Test
    public void pdfCertificateIsUploaded() throws Exception {
        SettingsActivity activity = Home.drawer("+919800000009", "gstPreferenceMenu", SettingsActivity.class);
        // The upload card asks for the camera; the user has allowed it.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        Screen.tap(Screen.view(activity, "viewUploadGST"));

        pick(activity, new byte[0]);
        Screen.waitUntil(() -> Screen.view(activity, "error") != null
                && ((TextView) Screen.view(activity, "error")).getText().toString().contains("Attach"));

        Screen.tap(Screen.view(activity, "btnReUpload"));
        pick(activity, "%PDF-1.4 GST certificate".getBytes());
        Screen.waitUntil(() -> current(activity) instanceof GSTVerificationFragment);
        assertTrue(Screen.texts(current(activity).requireView()).stream().anyMatch(t -> t.contains("verifying")));
        String status = "";
        for (JsonElement e : Screen.call(Backend.server(), "GET", "pauth/customer-profile/api/v1/kyc/docType/GST", "")
                .getAsJsonObject("data").getAsJsonArray("kyc")) {
            status = e.getAsJsonObject().get("status").getAsString();
        }
        assertEquals("PENDING", status);
    }

    /** On the capture screen, opens the upload menu's files and hands back a PDF with those bytes, as the document picker does. */
    private static void pick(SettingsActivity activity, byte[] pdf) throws Exception {
        Screen.waitUntil(() -> current(activity) instanceof GSTCaptureFragment && current(activity).getView() != null);
        Screen.tap(Screen.view(activity, "fabUpload"));
        Screen.tap(Screen.view(activity, "fabFile"));
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        MediaCaptureTest.Gallery.page = new File(activity.getCacheDir(), "gst-certificate.pdf");
        Files.write(MediaCaptureTest.Gallery.page.toPath(), pdf);
        Robolectric.setupContentProvider(MediaCaptureTest.Gallery.class, "media.gallery");
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media.gallery/documents/9")));
    }

    private static Fragment current(SettingsActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
