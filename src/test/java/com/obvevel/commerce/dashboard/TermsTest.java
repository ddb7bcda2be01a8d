/*
 * Checks that the terms screen, given the page name "about-us" in its WebViewParameter extra,
 * loads the matching page URL in its WebView.
 */
package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.ui.termsandconditions.TermsActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reading the about-us page from the drawer: the terms screen opens the named page. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    @Test
    public void termsScreenLoadsTheNamedPage() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TermsActivity.class)
                .putExtra("WebViewParameter", "about-us");
        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class, intent).setup().get();

        WebView page = Screen.view(activity, "webPageView");
        // The expected URL is the page name placed between the site's base address and a trailing
        // slash.
        assertEquals("https://www.marketplace.example/about-us/", shadowOf(page).getLastLoadedUrl());
    }
}
