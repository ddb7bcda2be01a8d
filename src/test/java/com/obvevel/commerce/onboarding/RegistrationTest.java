package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingViewModel;
import com.obvevel.commerce.view.MyImageHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A new number is registered from the start: its dashboard sends it to the onboarding checklist,
 * where it adds its shop's address, store photos, its GST certificate as business proof and a
 * personal proof, and submits; once the application is reviewed the business is REGISTERED and
 * its dashboard's Orders tab opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Test
    public void aNewNumberIsRegisteredThroughTheOnboardingChecklist() throws Exception {
        String mobile = "+919800000601";
        OnBoardingLandingActivity landing = Screens.landing(mobile);
        assertEquals("CREATED", Pref.getOnboardingStatus());
        JsonObject user = Screens.user(Backend.server(), mobile);

        open(landing, "firstItem", "btnSave");
        ShopOnboardingTest.fillShopAddress(landing, mobile.substring(3));
        Screen.waitUntil(() -> user.has("addresses") && user.getAsJsonArray("addresses").size() == 1);

        open(landing, "fourthItem", "rvImages");
        ShopOnboardingTest.addStorePhotos(landing);
        Screen.waitUntil(() -> user.getAsJsonObject("steps").get("storeImageUploaded").getAsBoolean());

        // The business proof: the GST certificate's photo, as the capture screens hand it on.
        View proof = waitForArrow(landing, "secondItem");
        proof.performClick();
        ShadowActivity.IntentForResult kyc = shadowOf(landing).getNextStartedActivityForResult();
        BuyerOnboardingActivity onboarding = Robolectric.buildActivity(BuyerOnboardingActivity.class, kyc.intent).setup().get();
        BuyerOnboardingViewModel viewModel = onboarding.viewModel;
        viewModel.fetchDocumentList();
        Screen.waitUntil(() -> viewModel.getDocumentListResponseView().getValue() != null);
        for (OnboardingDocument document : viewModel.getDocumentListResponseView().getValue().getData()) {
            if ("GSTIN".equals(document.getType())) {
                viewModel.getCurrentDocumentView().setValue(document);
            }
        }
        viewModel.uploadKyc(photo(onboarding, "gst"), "IND", Pref.getOrgId());
        Screen.waitUntil(() -> user.getAsJsonObject("steps").get("businessProofUploaded").getAsBoolean());
        shadowOf(landing).receiveResult(kyc.intent, Activity.RESULT_OK, null);

        // The personal proof: a PAN card's number, the name on it, its photo and a selfie.
        open(landing, "thirdItem", "spDocType");
        ((Spinner) Screens.view(landing, "spDocType")).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) Screens.view(landing, "etName")).setText("Nila");
        ((EditText) Screens.view(landing, "etDocNumber")).setText("ABCPN1234K");
        ShopOnboardingTest.pickPhoto(landing, (MyImageHolder) Screens.view(landing, "imgSelfie"), "selfie");
        ShopOnboardingTest.pickPhoto(landing, (MyImageHolder) Screens.view(landing, "imgDoc"), "pan");
        View save = Screens.view(landing, "submit");
        Screen.waitUntil(save::isEnabled);
        save.performClick();
        Screen.waitUntil(() -> user.getAsJsonObject("steps").get("personalInfoUploaded").getAsBoolean());
        // The saved proof closes its screen, and the checklist with it: back on the dashboard, the
        // Orders tab opens the checklist again, now ready to submit.
        DashboardActivity back = Robolectric.buildActivity(DashboardActivity.class, started(landing, DashboardActivity.class)).setup().get();
        ((BottomNavigationView) Screen.view(back, "bottomNav")).setSelectedItemId(R.id.tabOrders);
        OnBoardingLandingActivity again = Robolectric.buildActivity(OnBoardingLandingActivity.class,
                started(back, OnBoardingLandingActivity.class)).setup().get();
        Screen.waitUntil(() -> Screens.view(again, "checkoutButton") != null && Screens.view(again, "checkoutButton").isEnabled());
        Screens.view(again, "checkoutButton").performClick();
        Screen.waitUntil(() -> Screens.view(again, "textDialogTitle") != null);
        assertEquals(again.getString(R.string.verification_pending),
                ((TextView) Screens.view(again, "textDialogTitle")).getText().toString());
        Screens.view(again, "btnPositive").performClick();
        again.getOnBackPressedDispatcher().onBackPressed();

        // Back on the dashboard, the reviewed business is registered: the Orders tab opens.
        Intent home = started(again, DashboardActivity.class);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, home).setup().get();
        Screen.waitUntil(() -> "REGISTERED".equals(Pref.getOnboardingStatus()));
        BottomNavigationView tabs = Screen.view(dashboard, "bottomNav");
        tabs.setSelectedItemId(R.id.tabOrders);
        assertEquals(R.id.tabOrders, tabs.getSelectedItemId());
    }

    /** The next activity of that class the activity starts. */
    private static Intent started(Activity activity, Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        Screen.waitUntil(() -> {
            for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(activity).getNextStartedActivity()) {
                found[0] = i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void open(OnBoardingLandingActivity landing, String item, String shown) throws Exception {
        waitForArrow(landing, item).performClick();
        Screen.waitUntil(() -> Screens.view(landing, shown) != null);
    }

    /** The checklist's item, once it is the one to do next. */
    private static View waitForArrow(OnBoardingLandingActivity landing, String item) throws Exception {
        Screen.waitUntil(() -> {
            View row = Screens.view(landing, item);
            return row != null && row.findViewById(R.id.imageArrow).getVisibility() == View.VISIBLE;
        });
        return Screens.view(landing, item);
    }

    private static File photo(Activity activity, String name) throws Exception {
        File photo = new File(activity.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }
}
