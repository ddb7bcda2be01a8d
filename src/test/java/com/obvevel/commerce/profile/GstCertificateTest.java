package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.gson.JsonElement;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.settings.SettingsActivity;
import com.obvevel.commerce.ui.settings.fragment.GSTPreferenceFragment;
import com.obvevel.commerce.ui.settings.preference.viewmodel.GSTPreferenceViewModel;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * GST certificate upload (the PDF path, which skips cropping): an empty file is refused on the
 * scanning screen; a real one is sent for review and the GST preference screen comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class GstCertificateTest {

    @Test
    public void pdfCertificateIsUploaded() throws Exception {
        StubServer server = Screen.loggedIn("+919800000109");
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), SettingsActivity.class)
                .putExtra("GOTO", "GOTO_GST_PREF");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.navHostFragment);
        Screen.waitUntil(() -> current(activity) instanceof GSTPreferenceFragment);
        GSTPreferenceViewModel viewModel = ((GSTPreferenceFragment) current(activity)).viewModel;

        File empty = File.createTempFile("gst", ".pdf");
        viewModel.pendingFile = empty;
        nav.navigate(R.id.gstScanningFragment);
        Screen.waitUntil(() -> activity.findViewById(R.id.error) != null
                && ((TextView) activity.findViewById(R.id.error)).getText().toString().contains("Attach"));

        File pdf = File.createTempFile("gst", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 GST certificate".getBytes());
        viewModel.pendingFile = pdf;
        nav.navigate(R.id.gstScanningFragment);
        // Back on the GST preference screen (or on to verification, if the latest document is pending).
        Screen.waitUntil(() -> nav.getCurrentDestination().getId() != R.id.gstScanningFragment);
        String status = "";
        for (JsonElement e : Screen.call(server, "GET", "pauth/customer-profile/api/v1/kyc/docType/GST", "")
                .getAsJsonObject("data").getAsJsonArray("kyc")) {
            if (e.getAsJsonObject().has("referenceId")
                    && "org-919800000109".equals(e.getAsJsonObject().get("referenceId").getAsString())) {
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
