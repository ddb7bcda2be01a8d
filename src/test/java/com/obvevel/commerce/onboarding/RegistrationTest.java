package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity;
import com.obvevel.commerce.view.MyImageHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;


/**
 * A new number is registered from the start: its dashboard sends it to the onboarding checklist,
 * where it adds its shop's address, store photos, its GST certificate as business proof and a
 * personal proof, and submits; once the application is reviewed the business is REGISTERED and
 * its dashboard's Orders tab opens. uCrop's crop needs real bitmaps (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        // The business proof: the GST certificate's photo, picked, cropped and sent for reading.
        View proof = waitForArrow(landing, "secondItem");
        assertEquals(landing.getString(R.string.business_proof_desc), ((TextView) proof.findViewById(R.id.textSubTitle)).getText().toString());
        Screen.tap(proof);
        ShadowActivity.IntentForResult kyc = shadowOf(landing).getNextStartedActivityForResult();
        BuyerOnboardingActivity onboarding = Robolectric.buildActivity(BuyerOnboardingActivity.class, kyc.intent).setup().get();
        shadowOf(onboarding.getApplication()).grantPermissions(BuyerOnboardingActivity.REQUIRED_PERMISSIONS);
        Screen.tap(BuyerKycTest.document(onboarding, "GST certificate"));
        BuyerKycTest.scanFromGallery(onboarding, "gst");
        Screen.waitUntil(() -> user.getAsJsonObject("steps").get("businessProofUploaded").getAsBoolean());
        // The number read is the business's; the screen closes, back to the checklist.
        assertEquals(user.getAsJsonObject("registry").get("GSTIN").getAsString(),
                user.getAsJsonArray("kycDetail").get(0).getAsJsonObject().get("docNumber").getAsString());
        Screen.waitUntil(onboarding::isFinishing);
        shadowOf(landing).receiveResult(kyc.intent, Activity.RESULT_OK, null);

        // The personal proof: a PAN card's number, the name on it, its photo and a selfie.
        assertEquals(landing.getString(R.string.personal_proof_desc),
                ((TextView) Screens.view(landing, "thirdItem").findViewById(R.id.textSubTitle)).getText().toString());
        open(landing, "thirdItem", "spDocType");
        assertEquals("Choose a document", ((android.widget.AdapterView<?>) Screens.view(landing, "spDocType")).getSelectedItem().toString());
        Screens.choose(Screens.view(landing, "spDocType"), 1);
        Screen.type(((EditText) Screens.view(landing, "etName")), "Nila");
        Screen.type(((EditText) Screens.view(landing, "etDocNumber")), "ABCPN1234K");
        ShopOnboardingTest.pickPhoto(landing, (MyImageHolder) Screens.view(landing, "imgSelfie"), "selfie");
        ShopOnboardingTest.pickPhoto(landing, (MyImageHolder) Screens.view(landing, "imgDoc"), "pan");
        View save = Screens.view(landing, "submit");
        Screen.waitUntil(save::isEnabled);
        Screen.tap(save);
        Screen.waitUntil(() -> user.getAsJsonObject("steps").get("personalInfoUploaded").getAsBoolean());
        // The saved proof closes its screen, and the checklist with it: back on the dashboard, the
        // Orders tab opens the checklist again, now ready to submit.
        DashboardActivity back = Robolectric.buildActivity(DashboardActivity.class, started(landing, DashboardActivity.class)).setup().get();
        Screen.tap(Screen.view(back, "bottomNav").findViewById(R.id.tabOrders));
        OnBoardingLandingActivity again = Robolectric.buildActivity(OnBoardingLandingActivity.class,
                started(back, OnBoardingLandingActivity.class)).setup().get();
        Screen.waitUntil(() -> Screens.view(again, "checkoutButton") != null && Screens.view(again, "checkoutButton").isEnabled());
        Screen.tap(Screens.view(again, "checkoutButton"));
        Screen.waitUntil(() -> Screens.view(again, "textDialogTitle") != null);
        assertEquals(again.getString(R.string.verification_pending),
                ((TextView) Screens.view(again, "textDialogTitle")).getText().toString());
        Screen.tap(Screens.view(again, "btnPositive"));
        again.getOnBackPressedDispatcher().onBackPressed();

        // Back on the dashboard, the reviewed business is registered: the Orders tab opens.
        Intent home = started(again, DashboardActivity.class);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, home).setup().get();
        Screen.waitUntil(() -> "REGISTERED".equals(Pref.getOnboardingStatus()));
        BottomNavigationView tabs = Screen.view(dashboard, "bottomNav");
        Screen.tap(tabs.findViewById(R.id.tabOrders));
        assertEquals(R.id.tabOrders, tabs.getSelectedItemId());
    }

    /** The next activity of that class the activity starts. */
    static Intent started(Activity activity, Class<?> type) throws Exception {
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
        Screen.tap(waitForArrow(landing, item));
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
}
