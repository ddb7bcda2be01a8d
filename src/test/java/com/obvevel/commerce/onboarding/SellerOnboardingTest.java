package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.activity.NewSvImageCropActivity;
import com.obvevel.commerce.databinding.CheckoutFormBinding;
import com.obvevel.commerce.ui.onboarding.seller.RecordScreenActivity;
import com.obvevel.commerce.ui.onboarding.seller.fragments.PreviewVideoFragment;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerAdditionalDocsFragment;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingActivity;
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
 * Becoming a seller (SellerOnboardingActivity): the seller terms must be ticked before they are
 * accepted and the entity KYC begins; a verified entity adds its bank account with a
 * cancelled cheque and records the video KYC, waits for review, and is then a seller.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerOnboardingTest {

    /** Logs the number in and opens the drawer's seller onboarding (the app config enables it). */
    static SellerOnboardingActivity open(String mobile) throws Exception {
        DashboardActivity dashboard = Screen.logIn(mobile).get();
        Screen.view(dashboard, "sellerOnboardingMenu").performClick();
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
        Screens.view(activity, "btnProceed").performClick();
        Screen.waitUntil(() -> true);
        assertFalse(user[0].getAsJsonObject("customer").get("sellerTncStatus").getAsBoolean());
        ((CheckBox) Screens.view(activity, "chkBoxTerms")).setChecked(true);
        Screens.view(activity, "btnProceed").performClick();
        Screen.waitUntil(() -> user[0].getAsJsonObject("customer").get("sellerTncStatus").getAsBoolean());

        // The entity's KYC has begun.
        Screen.waitUntil(() -> "INITIATED".equals(activity.viewModel.getCustomerData().getValue().getData()
                .getCustomer().getCustomerSubStatus().getEntityKyc()));
        assertEquals("SellerOnboardingFragment", screen(activity));
    }

    /** A verified buyer accepts the seller terms, picks the entity's first document and reaches the camera. */
    static SellerOnboardingActivity openDocumentCamera(String mobile) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        SellerOnboardingActivity activity = open(mobile);
        Screen.waitUntil(() -> activity.viewModel.getCustomerData().getValue() != null);
        ((CheckBox) Screens.view(activity, "chkBoxTerms")).setChecked(true);
        Screens.view(activity, "btnProceed").performClick();
        // The entity's documents are offered (the last row is help); the first is chosen.
        Screen.waitUntil(() -> {
            RecyclerView list = Screens.view(activity, "recyclerView");
            return list != null && list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1;
        });
        ((RecyclerView) Screens.view(activity, "recyclerView")).getChildAt(0).performClick();
        Screen.waitUntil(() -> screen(activity).equals("MultiImageCaptureFragment"));
        return activity;
    }

    @Test
    public void theEntityDocumentIsPickedConfirmedAndSentForReading() throws Exception {
        SellerOnboardingActivity activity = openDocumentCamera("+919800000001");
        JsonObject user = Screens.user(Backend.server(), "+919800000001");

        // The camera is a device: the document comes from the file picker, as a PDF, which needs
        // no cropping and is confirmed as it is.
        Screens.view(activity, "fabFile").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File pdf = new File(activity.getCacheDir(), "registration.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 registration certificate".getBytes());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        Screen.waitUntil(() -> screen(activity).equals("MultiCropFragment"));
        Screen.waitUntil(() -> Screens.view(activity, "btnUpload").getVisibility() == View.VISIBLE);
        Screens.view(activity, "btnUpload").performClick();

        // The document goes to the server to be read while the scanning screen shows.
        Screen.waitUntil(() -> screen(activity).equals("SellerScanningFragment"));
        Screen.waitUntil(() -> user.has("kycDetail") && user.getAsJsonArray("kycDetail").size() > 0);
        assertEquals("GSTIN", user.getAsJsonArray("kycDetail").get(0).getAsJsonObject().get("docType").getAsString());
        // The number read is shown for the user to confirm (nothing of the screen's is left in flight).
        String number = user.getAsJsonObject("registry").get("GSTIN").getAsString();
        Screen.waitUntil(() -> number.equals(((TextView) Screens.view(activity, "docNumber")).getText().toString()));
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
        Screens.view(activity, "btnAddBankDetails").performClick();
        SellerAdditionalDocsFragment docs = (SellerAdditionalDocsFragment) shown(activity);
        CheckoutFormBinding form = docs.getBankDetailsBottomSheet().binding;

        // The cheque is photographed through the upload dialog and the crop screen.
        form.divider.performClick();
        Screen.waitUntil(() -> Screens.view(activity, "galleryImg") != null);
        Screens.view(activity, "galleryImg").performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewSvImageCropActivity.GALLERY_IMAGE, crop.intent.getAction());
        // The photo is written after the result, so the preview (Robolectric has no decoder for a
        // file image) is skipped.
        File cheque = new File(activity.getCacheDir(), "cheque.jpg");
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent()
                .putExtra(NewSvImageCropActivity.Companion.getFILE_PATH_EXTRA(), cheque.getPath()));
        photo(cheque);

        form.inputLayout1.getEditText().setText("50100012345678");
        form.inputLayout5.getEditText().setText("50100012345679");
        form.inputLayout3.getEditText().setText("Sunrise Traders");
        form.inputLayout4.getEditText().setText("HDFC0001234");
        form.dropdown.setText("HDFC Bank");
        form.radioTwo.setChecked(true);
        // A mistyped confirmation is caught before anything is sent.
        form.cancelButton.performClick();
        assertEquals(activity.getString(R.string.account_and_confirm_account_different), form.inputLayout5.getError().toString());
        form.inputLayout5.getEditText().setText("50100012345678");
        form.cancelButton.performClick();

        Screen.waitUntil(() -> user[0].has("bank"));
        assertEquals("HDFC0001234", user[0].getAsJsonObject("bank").get("ifsc").getAsString());
        assertTrue(user[0].has("chequeKey"));
        TextView status = Screens.view(activity, "textBankStatus");
        Screen.waitUntil(() -> activity.getString(R.string.verifying).equals(status.getText().toString()));
    }

    @Test
    public void theRecordedVideoKycIsUploadedAndTheReviewedBusinessBecomesASeller() throws Exception {
        // Its bank account is in review: the video KYC is next.
        SellerOnboardingActivity activity = openAdditionalDocs("+919800000058");
        JsonObject[] user = {Screens.user(Backend.server(), "+919800000058")};
        Screens.view(activity, "btnStart").performClick();
        ShadowActivity.IntentForResult record = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecordScreenActivity.class.getName(), record.intent.getComponent().getClassName());

        // The recording itself needs the camera: the screen begins after it, with its file.
        RecordScreenActivity recorder = Robolectric.buildActivity(RecordScreenActivity.class, record.intent).setup().get();
        File video = new File(recorder.getCacheDir(), "kyc.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        Bundle recorded = new Bundle();
        recorded.putString("VIDEO_FILE_PATH", video.getPath());
        PreviewVideoFragment preview = new PreviewVideoFragment();
        preview.setArguments(recorded);
        recorder.replaceFragment(preview, false, R.id.fragmentContainer);
        shadowOf(Looper.getMainLooper()).idle();
        recorder.findViewById(R.id.btnDone).performClick();
        assertTrue(recorder.isFinishing());

        shadowOf(activity).receiveResult(record.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        Screen.waitUntil(() -> "VERIFIED".equals(String.valueOf(user[0].getAsJsonObject("customer")
                .getAsJsonObject("customerSubStatus").get("videoKyc")).replace("\"", "")));
        // With the bank account in review, the application now waits.
        Screen.waitUntil(() -> screen(activity).equals("SellerPendingFragment"));

        // Once the application is reviewed, the screen opened again shows the business as a seller.
        SellerOnboardingActivity again = Robolectric.buildActivity(SellerOnboardingActivity.class).setup().get();
        Screen.waitUntil(() -> screen(again).equals("SellerVerifiedFragment"));
        assertEquals("SELLER", Pref.getOnboardingStatus());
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
