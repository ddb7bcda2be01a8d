package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * A verified business opens Refer and Earn from the home banner: the page shows its own org's code from
 * the server; copying it marks the code as copied and puts a message with the code and a short link on the
 * clipboard, a link that brings its receiver in as referred by this code; sharing sends the same link.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnTest {

    @Test
    public void referLinkShowsTheServersCode() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000091").get();
        StubServer server = Backend.server();
        // The refer-and-earn banner (the app config turns referrals on), in the drawer's account items.
        DrawerTest.tapItem(activity, "llReferenceEarnBanner");

        // Weave Garments' own code, made from its name and org number (org-1091).
        String code = "WEAVE91";
        Screen.waitUntil(() -> {
            TextView shown = Screen.view(activity, "textReferralCode");
            return shown != null && code.contentEquals(shown.getText());
        });
        assertTrue(Dashboard.called(server, "GET", "pauth/solv-referral/api/v1/referral/metadata"));

        TextView copy = Screen.view(activity, "btnCopyCode");
        Screen.tap(copy);
        assertEquals(activity.getString(com.obvevel.commerce.R.string.code_copied), copy.getText().toString());
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        Screen.waitUntil(clipboard::hasPrimaryClip);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        String shortLink = copied.substring(copied.indexOf("https://links.example/")).split("\\s")[0];
        assertTrue(copied.contains(code));
        String longLink = server.section("shortLinks").getAsJsonObject(Uri.parse(shortLink).getLastPathSegment())
                .get("longDynamicLink").getAsString();
        DeepLinkHelper.INSTANCE.handleDeepLink(Uri.parse(Uri.parse(longLink).getQueryParameter("link")));
        assertEquals(code, Pref.getReferrer());

        ShadowActivity shown = shadowOf(activity);
        while (shown.getNextStartedActivity() != null) {
            // only the share's chooser counts
        }
        Screen.tap(Screen.view(activity, "btnOtherOptions"));
        Screen.waitUntil(() -> shown.peekNextStartedActivity() != null);
        Intent chooser = shown.getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://links.example/"));
    }
}
