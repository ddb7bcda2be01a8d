/*
 * Uploads a logo and a shop photo through the upload sheet and checks that saving the company
 * stores both file keys on the profile. `pick` taps an opener and waits for the sheet that `sheet`
 * finds. It then taps the gallery option and answers the captured for-result request with a path
 * to a small file in the temp directory. Order matters: the logo's upload must be answered before
 * the photo is picked. The FileImageDecoder shadow applies to every test in the class.
 */
package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.activity.NewSvImageCropActivity;
import com.obvevel.commerce.base.fragment.UploadDialogFragment;
import com.obvevel.commerce.testing.FileImageDecoder;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.fragment.CompanyDetailsFragment;
import com.obvevel.commerce.view.MyImageHolder;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/**
 * Company details: a logo and a shop photo picked from the gallery are uploaded, and saving the
 * company sends their file keys to the profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoder.class)
public class CompanyLogoTest {

    @Test
    public void logoAndPhotoReachTheProfile() throws Exception {
        ProfileActivity activity = Home.profile("+919800000032", "stepTwo");
        StubServer server = Backend.server();
        Screen.waitUntil(() -> activity.findViewById(R.id.editTextCompanyName) != null
                && activity.viewModel.getSelfProfileLiveData().getValue() != null);

        // The upload sheet asks for the camera each time it opens; the user has allowed it.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        // Looked up once; its view model is polled below to tell when the logo's upload has
        // answered.
        CompanyDetailsFragment fragment = (CompanyDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        pick(activity, activity.findViewById(R.id.select_logo), "logo-163.png");
        // Checked straight after the pick, with no wait, so the logo view shows as soon as the
        // file comes back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logo).getVisibility());
        // Each upload's answer is matched to the slot last picked, so the logo's is awaited first.
        Screen.waitUntil(() -> fragment.getViewModel().getListLiveData().getValue() != null);
        // The plus button inside the first image holder opens the same sheet, this time for the
        // shop-photo slot.
        pick(activity, activity.findViewById(R.id.company_image_1).findViewById(R.id.plus), "shop-163.png");
        MyImageHolder photo = activity.findViewById(R.id.company_image_1);
        // Only the key's end is matched, against the file name, which tells which upload landed in
        // this slot.
        Screen.waitUntil(() -> photo.getImageFileKey() != null && photo.getImageFileKey().endsWith("shop-163.png"));
        Screen.type(((EditText) activity.findViewById(R.id.editTextCompanyName)), "Ravi Stores");
        Screen.tap(activity.findViewById(R.id.btnSubmit));

        // Saving is asynchronous; the server is polled until the logo field is stored.
        Screen.waitUntil(() -> sme(server).has("logo"));
        assertTrue(sme(server).getAsJsonObject("logo").get("filekey").getAsString().endsWith("logo-163.png"));
        // Exactly one factory entry is expected, and its key must end with the shop photo's name.
        assertEquals(1, sme(server).getAsJsonArray("factory").size());
        assertTrue(sme(server).getAsJsonArray("factory").get(0).getAsJsonObject().get("filekey").getAsString().endsWith("shop-163.png"));
    }

    /** Opens the upload sheet from the given view, chooses the gallery and hands back a cropped file. */
    private static void pick(ProfileActivity activity, View opener, String name) throws Exception {
        Screen.tap(opener);
        Screen.waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        Screen.tap(sheet(activity).requireView().findViewById(R.id.galleryImg));
        ShadowActivity shadow = shadowOf(activity);
        // The gallery tap's request is taken so that receiveResult below answers that same
        // request.
        Intent started = shadow.getNextStartedActivityForResult().intent;
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        // Files.write truncates any file left under the same name, so reruns start from the same
        // bytes.
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The path travels under the crop activity's file-path extra, the key the app reads from
        // the result.
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent(started)
                .putExtra(NewSvImageCropActivity.Companion.getFILE_PATH_EXTRA(), file.getAbsolutePath()));
    }

    private static Fragment sheet(ProfileActivity activity) {
        // Returns the first added UploadDialogFragment, or null while none is shown; the waits in
        // pick rely on that null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UploadDialogFragment && f.isAdded()) {
                return f;
            }
        }
        return null;
    }

    private static JsonObject sme(StubServer server) throws Exception {
        return Screen.call(server, "GET", "pauth/commerce/api/v1/smeprofile", "").getAsJsonObject("data").getAsJsonObject("sme");
    }
}
