/*
 * Checks that the authenticated web screen loads the URL passed in its intent, and that a token
 * refresh called through the page's JavaScript bridge named "Android" reaches the server. The test
 * logs in, starts the activity with the URL and journey extras, and then compares the server's
 * call log before and after the bridge call.
 */
package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.ui.web.SecureWebActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An authenticated web journey: the screen opens the journey's page, and the page's request for a
 * fresh token goes to the server with the signed-in session.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureWebTest {

    @Test
    public void journeyPageLoadsAndRefreshesTheSession() throws Exception {
        StubServer server = Screen.loggedIn("+919800000001");
        String url = "https://app.merchantportal.example/bills";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SecureWebActivity.class)
                .putExtra("WEB_URL", url).putExtra("WEB_JOURNEY", "BILL");
        SecureWebActivity activity = Robolectric.buildActivity(SecureWebActivity.class, intent).setup().get();

        WebView page = Screen.view(activity, "webview");
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Record the call count now, so the wait below looks only at calls made after the bridge
        // call and not at those from login or page setup.
        int before = server.calls().size();
        ((SecureWebActivity.JavaScriptInterface) shadowOf(page).getJavascriptInterface("Android")).refreshAccessToken("onToken");
        // The refresh shows up as a GET of the profile path among the new calls only.
        Screen.waitUntil(() -> server.calls().subList(before, server.calls().size()).stream()
                .anyMatch(c -> c.equals("GET /pauth/commerce/api/v1/smeprofile")));
    }
}
