package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.onboarding.revamped.Customer;
import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail;
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument;
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingViewModel;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Buyer KYC: a certificate picked from the gallery goes on to the crop; a file that is no document
 * is refused; a photo of the GST certificate is read, the
 * number read is confirmed, and the business is verified.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyerKycTest {

    @Test
    public void aReadCertificateIsConfirmedAndTheBuyerVerified() throws Exception {
        // A new business whose shop address and store photos are in: the business proof is next.
        BuyerOnboardingActivity activity = businessProof("+919800000053");
        JsonObject user = Screens.user(Backend.server(), "+919800000053");
        BuyerOnboardingViewModel viewModel = activity.viewModel;
        // The screen loads the org's customer and keeps its status.
        Screen.waitUntil(() -> activity.orgCustomer != null);
        assertEquals("CREATED", Pref.getOnboardingStatus());

        viewModel.fetchDocumentList();
        Screen.waitUntil(() -> viewModel.getDocumentListResponseView().getValue() != null);
        for (OnboardingDocument document : viewModel.getDocumentListResponseView().getValue().getData()) {
            if ("GSTIN".equals(document.getType())) {
                viewModel.getCurrentDocumentView().setValue(document);
            }
        }

        File notes = new File(activity.getCacheDir(), "notes.jpg");
        Files.write(notes.toPath(), "not a photo".getBytes());
        viewModel.uploadKyc(notes, "IND", Pref.getOrgId());
        Screen.waitUntil(() -> viewModel.getOrgCustomerResultView().getValue() != null);
        assertFalse(viewModel.getOrgCustomerResultView().getValue().getData().isSuccess());

        File photo = new File(activity.getCacheDir(), "gst.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        viewModel.getOrgCustomerResultView().setValue(null);
        viewModel.uploadKyc(photo, "IND", Pref.getOrgId());
        Screen.waitUntil(() -> viewModel.getOrgCustomerResultView().getValue() != null);
        Resource<ApiResponse<OrgCustomer>> read = viewModel.getOrgCustomerResultView().getValue();
        KycDetail detail = read.getData().getData().getKycDetail().get(0);
        assertEquals(user.getAsJsonObject("registry").get("GSTIN").getAsString(), detail.getDocNumber());
        assertEquals("Sunrise Kirana", detail.getName());

        viewModel.confirmKyc(detail);
        Screen.waitUntil(() -> viewModel.getCustomerResultView().getValue() != null);
        Resource<ApiResponse<Customer>> confirmed = viewModel.getCustomerResultView().getValue();
        assertEquals("REGISTERED", confirmed.getData().getData().getStatus());
        assertEquals("REGISTERED", user.get("status").getAsString());
    }

    @Test
    public void aBuyerWhosePanWasRejectedDeclaresNoPanAndIsApproved() throws Exception {
        // A business whose PAN was rejected and whose GST certificate is verified.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BuyerOnboardingActivity.REQUIRED_PERMISSIONS);
        BuyerOnboardingActivity activity = businessProof("+919800000055");
        JsonObject user = Screens.user(Backend.server(), "+919800000055");
        BuyerOnboardingViewModel viewModel = activity.viewModel;
        viewModel.fetchDocumentList();
        Screen.waitUntil(() -> viewModel.getDocumentListResponseView().getValue() != null);

        // The rejected PAN is chosen again: with another document verified, the buyer is offered
        // to go on without it.
        for (OnboardingDocument document : viewModel.getDocumentListResponseView().getValue().getData()) {
            if ("PAN".equals(document.getType())) {
                viewModel.getCurrentDocumentView().setValue(document);
            }
        }
        Screen.waitUntil(() -> Screens.view(activity, "checkoutWithBtn") != null);
        Screens.view(activity, "checkoutWithBtn").performClick();
        Screen.waitUntil(() -> Screens.view(activity, "checkboxDeclaration") != null);

        // The declaration can't be sent until it is ticked.
        assertFalse(Screens.view(activity, "btnSubmit").isEnabled());
        Screens.view(activity, "checkboxDeclaration").performClick();
        Screens.view(activity, "btnSubmit").performClick();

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
    public void aCertificateFromTheGalleryGoesOnToTheCrop() throws Exception {
        // A new business picks its GST certificate, then the gallery, on the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BuyerOnboardingActivity.REQUIRED_PERMISSIONS);
        BuyerOnboardingActivity activity = businessProof("+919800000053");
        RecyclerView documents = Screens.view(activity, "recyclerView");
        View[] gst = new View[1];
        Screen.waitUntil(() -> {
            for (int i = 0; i < documents.getChildCount(); i++) {
                if (Screen.texts(documents.getChildAt(i)).contains("GST certificate")) {
                    gst[0] = documents.getChildAt(i);
                }
            }
            return gst[0] != null;
        });
        gst[0].performClick();
        Screen.waitUntil(() -> activity.getNavController().getCurrentDestination().getId() == R.id.panCamera);
        Screens.view(activity, "fabUpload").performClick();
        Screens.view(activity, "fabGallery").performClick();

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File page = new File(activity.getCacheDir(), "gst.jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaCaptureTest.Gallery.page = page;
        Robolectric.setupContentProvider(MediaCaptureTest.Gallery.class, "media.gallery");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media.gallery/images/1")));
        Screen.waitUntil(() -> activity.getNavController().getCurrentDestination().getId() == R.id.onboardingCrop);
    }

    /** The onboarding checklist's business proof item, which opens the buyer KYC screen. */
    static BuyerOnboardingActivity businessProof(String mobile) throws Exception {
        OnBoardingLandingActivity landing = Screens.landing(mobile);
        View proof = Screens.view(landing, "secondItem");
        Screen.waitUntil(() -> proof.findViewById(R.id.imageArrow).getVisibility() == View.VISIBLE);
        proof.performClick();
        Intent next = shadowOf(landing).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(BuyerOnboardingActivity.class, next).setup().get();
    }
}
