package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.activity.NewSvImageCropActivity;
import com.obvevel.commerce.ui.onboarding.seller.RecordScreenActivity;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.HostEnvironment;
import com.obvevel.commerce.testing.PhoneRecorder;
import com.obvevel.commerce.testing.PhoneTextureView;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Becoming a seller (SellerOnboardingActivity): the seller terms must be ticked before they are
 * accepted and the entity KYC begins; a verified entity adds its bank account with a
 * cancelled cheque and records the video KYC, waits for review, and is then a seller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhoneRecorder.class, PhoneTextureView.class})
public class SellerOnboardingTest {

    /** Logs the number in and opens the drawer's seller onboarding (the app config enables it). */
    static SellerOnboardingActivity open(String mobile) throws Exception {
        return open(Screen.logIn(mobile).get());
    }

    /** Opens the dashboard's drawer and taps its Become a seller. */
    static SellerOnboardingActivity open(DashboardActivity dashboard) throws Exception {
        Screen.openDrawer(dashboard);
        Screen.tap(Screen.scrollTo(Screen.view(dashboard, "sellerOnboardingMenu")));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        return Robolectric.buildActivity(SellerOnboardingActivity.class, next).setup().get();
    }

    static String screen(SellerOnboardingActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(com.obvevel.commerce.R.id.navHostFragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown == null ? "" : shown.getClass().getSimpleName();
    }

    @Test
    public void theSellerTermsMustBeTickedBeforeTheEntityKycBegins() throws Exception {
        // A verified buyer.
        SellerOnboardingActivity activity = open("+919800000001");
        JsonObject[] user = {Screens.user(Backend.server(), "+919800000001")};
        Screen.waitUntil(() -> activity.viewModel.getCustomerData().getValue() != null);

        // Proceeding without ticking the terms accepts nothing.
        Screen.tap(Screens.view(activity, "btnProceed"));
        Screen.waitUntil(() -> true);
        assertFalse(user[0].getAsJsonObject("customer").get("sellerTncStatus").getAsBoolean());
        Screen.tap(Screens.view(activity, "chkBoxTerms"));
        Screen.tap(Screens.view(activity, "btnProceed"));
        Screen.waitUntil(() -> user[0].getAsJsonObject("customer").get("sellerTncStatus").getAsBoolean());

        // The entity's KYC has begun.
        Screen.waitUntil(() -> "INITIATED".equals(activity.viewModel.getCustomerData().getValue().getData()
                .getCustomer().getCustomerSubStatus().getEntityKyc()));
        assertEquals("SellerOnboardingFragment", screen(activity));
    }

    /** A verified buyer accepts the seller terms, picks the entity's first document and reaches the camera. */
    static SellerOnboardingActivity openDocumentCamera(String mobile) throws Exception {
        return openDocumentCamera(mobile, 0);
    }

    /** The same, with the entity's document of that row. */
    static SellerOnboardingActivity openDocumentCamera(String mobile, int row) throws Exception {
        HostEnvironment.cameras();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        SellerOnboardingActivity activity = open(mobile);
        Screen.waitUntil(() -> activity.viewModel.getCustomerData().getValue() != null);
        Screen.tap(Screens.view(activity, "chkBoxTerms"));
        Screen.tap(Screens.view(activity, "btnProceed"));
        // The entity's documents are offered (the last row is help); the first is chosen.
        Screen.waitUntil(() -> {
            RecyclerView list = Screens.view(activity, "recyclerView");
            return list != null && list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1;
        });
        Screen.tap(Screen.scrollTo(((RecyclerView) Screens.view(activity, "recyclerView")).getChildAt(row)));
        Screen.waitUntil(() -> screen(activity).equals("MultiImageCaptureFragment"));
        // The camera starts: CameraX (once a process) opens on the phone's cameras.
        Screen.waitUntil(() -> ProcessCameraProvider.getInstance(activity).isDone());
        ProcessCameraProvider.getInstance(activity).get();
        return activity;
    }

    @Test
    public void theEntityDocumentIsPickedConfirmedAndSentForReading() throws Exception {
        SellerOnboardingActivity activity = openDocumentCamera("+919800000001");
        JsonObject user = Screens.user(Backend.server(), "+919800000001");
        uploadPdf(activity);

        // The document goes to the server to be read while the scanning screen shows.
        Screen.waitUntil(() -> screen(activity).equals("SellerScanningFragment"));
        Screen.waitUntil(() -> user.has("kycDetail") && user.getAsJsonArray("kycDetail").size() > 0);
        assertEquals("GSTIN", user.getAsJsonArray("kycDetail").get(0).getAsJsonObject().get("docType").getAsString());
        // The number read is shown for the user to confirm (nothing of the screen's is left in flight).
        String number = user.getAsJsonObject("registry").get("GSTIN").getAsString();
        Screen.waitUntil(() -> number.equals(((TextView) Screens.view(activity, "docNumber")).getText().toString()));
    }

    @Test
    public void aShopLicenceWaitsForTheTeamsReview() throws Exception {
        // The shop licence, the fourth document, has no number to read on the spot.
        SellerOnboardingActivity activity = openDocumentCamera("+919800000001", 3);
        uploadPdf(activity);
        Screen.waitUntil(() -> screen(activity).equals("SellerPendingFragment"));
        assertTrue(Screens.view(activity, "tvVerificationText").isShown());
        assertFalse(Screens.view(activity, "lblBusinessName").isShown());
    }

    /**
     * The camera is a device: the document comes from the file picker (the upload button's
     * menu), as a PDF, which needs no cropping and is confirmed as it is.
     */
    static void uploadPdf(SellerOnboardingActivity activity) throws Exception {
        Screen.tap(Screens.view(activity, "fabUpload"));
        Screen.tap(Screens.view(activity, "fabFile"));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File pdf = new File(activity.getCacheDir(), "registration.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 registration certificate".getBytes());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        Screen.waitUntil(() -> screen(activity).equals("MultiCropFragment"));
        Screen.tap(Screens.view(activity, "btnUpload"));
    }

    /** An applicant whose entity KYC is verified lands on the bank and video step. */
    static SellerOnboardingActivity openAdditionalDocs(String mobile) throws Exception {
        SellerOnboardingActivity activity = open(mobile);
        Screen.waitUntil(() -> screen(activity).equals("SellerAdditionalDocsFragment"));
        return activity;
    }

    @Test
    public void theCancelledChequeIsUploadedWithTheBankAccount() throws Exception {
        // Its bank account is next.
        SellerOnboardingActivity activity = openAdditionalDocs("+919800000057");
        JsonObject[] user = {Screens.user(Backend.server(), "+919800000057")};
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        Screen.tap(Screens.view(activity, "btnAddBankDetails"));

        Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.vwUploadChequeBg) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();

        // The cheque is photographed through the upload dialog and the crop screen.
        Screen.tap(Screen.scrollTo(sheet.findViewById(R.id.vwUploadChequeBg)));
        Screen.waitUntil(() -> Screens.view(activity, "galleryImg") != null);
        Screen.tap(Screens.view(activity, "galleryImg"));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewSvImageCropActivity.GALLERY_IMAGE, crop.intent.getAction());
        // The photo is written after the result, so the preview (Robolectric has no decoder for a
        // file image) is skipped.
        File cheque = new File(activity.getCacheDir(), "cheque.jpg");
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent()
                .putExtra(NewSvImageCropActivity.Companion.getFILE_PATH_EXTRA(), cheque.getPath()));
        photo(cheque);

        Screen.type(Screen.scrollTo(sheet.findViewById(R.id.textInputAccountNumber)), "50100012345678");
        Screen.type(Screen.scrollTo(sheet.findViewById(R.id.tilConfirmAccountNumber)), "50100012345679");
        Screen.type(Screen.scrollTo(sheet.findViewById(R.id.textInputHolderName)), "Sunrise Traders");
        Screen.type(Screen.scrollTo(sheet.findViewById(R.id.textInputIFSCCode)), "HDFC0001234");
        Screen.type(Screen.scrollTo(sheet.findViewById(R.id.autoCompleteBankName)), "HDFC Bank");
        Screen.tap(Screen.scrollTo(sheet.findViewById(R.id.radioSavings)));
        // A mistyped confirmation is caught before anything is sent.
        Screen.tap(Screen.scrollTo(sheet.findViewById(R.id.btnVerify)));
        assertEquals(activity.getString(R.string.account_and_confirm_account_different),
                ((TextInputLayout) sheet.findViewById(R.id.tilConfirmAccountNumber)).getError().toString());
        Screen.type(Screen.scrollTo(sheet.findViewById(R.id.tilConfirmAccountNumber)), "50100012345678");
        Screen.tap(Screen.scrollTo(sheet.findViewById(R.id.btnVerify)));

        Screen.waitUntil(() -> user[0].has("bank"));
        assertEquals("HDFC0001234", user[0].getAsJsonObject("bank").get("ifsc").getAsString());
        assertTrue(user[0].has("chequeKey"));
        TextView status = Screens.view(activity, "textBankStatus");
        Screen.waitUntil(() -> activity.getString(R.string.verifying).equals(status.getText().toString()));
    }

    @Test
    public void theRecordedVideoKycIsUploadedAndTheReviewedBusinessBecomesASeller() throws Exception {
        // The phone's front camera records, as the screen asks; its camera and microphone are allowed.
        HostEnvironment.cameras();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        System.setProperty("robolectric.createActivityContexts", "true"); // the screen reads its display
        try {
            // Its bank account is in review: the video KYC is next.
            DashboardActivity dashboard = Screen.logIn("+919800000058").get();
            SellerOnboardingActivity activity = open(dashboard);
            Screen.waitUntil(() -> screen(activity).equals("SellerAdditionalDocsFragment"));
            // Its account in review reads as the app's own save stores it.
            Screen.waitUntil(() -> "Savings".equals(((TextView) Screens.view(activity, "textAccountType")).getText().toString()));
            JsonObject[] user = {Screens.user(Backend.server(), "+919800000058")};
            Screen.tap(Screens.view(activity, "btnStart"));
            ShadowActivity.IntentForResult record = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(RecordScreenActivity.class.getName(), record.intent.getComponent().getClassName());

            // The note is closed, a language picked, and the two parts read aloud and recorded.
            RecordScreenActivity recorder = Robolectric.buildActivity(RecordScreenActivity.class, record.intent).setup().get();
            Screen.tap(Screens.view(recorder, "closeIcon"));
            ArrayList<View> english = new ArrayList<>();
            Screen.waitUntil(() -> {
                recorder.getWindow().getDecorView().findViewsWithText(english, "English", View.FIND_VIEWS_WITH_TEXT);
                return !english.isEmpty();
            });
            Screen.tap(english.get(0));
            for (String step : new String[] {"Record", "Next", "Stop"}) {
                Screen.waitUntil(() -> Screens.view(recorder, "btnRecord") != null
                        && step.equals(((TextView) Screens.view(recorder, "btnRecord")).getText().toString()));
                Screen.tap(Screens.view(recorder, "btnRecord"));
                // The part is read aloud while the camera records.
                Screen.waitUntil(() -> recorder.mediaRecorder == null
                        || shadowOf(recorder.mediaRecorder).getState() == ShadowMediaRecorder.STATE_RECORDING);
            }
            Screen.waitUntil(() -> Screens.view(recorder, "btnDone") != null);
            assertEquals(recorder.getString(R.string.play), ((TextView) Screens.view(recorder, "btnPlay")).getText().toString());
            Screen.tap(Screens.view(recorder, "btnDone"));
            assertTrue(recorder.isFinishing());

            shadowOf(activity).receiveResult(record.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
            Screen.waitUntil(() -> "VERIFIED".equals(String.valueOf(user[0].getAsJsonObject("customer")
                    .getAsJsonObject("customerSubStatus").get("videoKyc")).replace("\"", "")));
            // With the bank account in review, the application now waits.
            Screen.waitUntil(() -> screen(activity).equals("SellerPendingFragment"));
            assertEquals(activity.getString(R.string.seller_pending_message),
                    ((TextView) Screens.view(activity, "textManualVerifyMessage")).getText().toString());
            // Its verified entity: the GSTIN it was verified by, under its label.
            assertEquals("29AABPL1058K1Z5", ((TextView) Screens.view(activity, "txtGstNumber")).getText().toString());
            assertEquals(activity.getString(R.string.business_name), ((TextView) Screens.view(activity, "lblBusinessName")).getText().toString());

            // Once the application is reviewed, the screen opened again shows the business as a seller.
            Screen.tap(Screens.view(activity, "close"));
            SellerOnboardingActivity again = open(dashboard);
            Screen.waitUntil(() -> screen(again).equals("SellerVerifiedFragment"));
            assertEquals("SELLER", Pref.getOnboardingStatus());
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    static Fragment shown(SellerOnboardingActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void photo(File photo) throws Exception {
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
