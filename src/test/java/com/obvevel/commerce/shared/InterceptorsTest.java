/*
 * Checks the app's OkHttp client, taken from RetrofitFactory, against the test server. get passes
 * a full address through ServerSetting.url and executes the call synchronously, so each request
 * goes through every interceptor the factory installed. Tests cover attaching and refreshing the
 * access token, logging out to onboarding when the refresh fails, reporting failed calls to the
 * server, and unpacking gzip bodies.
 */
package com.obvevel.commerce.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvevel.commerce.api.helper.RetrofitFactory;
import com.obvevel.commerce.api.helper.ServerSetting;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity;
import com.obvevel.stub.server.StubServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's OkHttp client as RetrofitFactory builds it: token, refresh or log-out, error reports, gzip. */
@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {
    /**
     * Backend.server() runs as each test instance is built, which resets the shared server and
     * Pref's statics once per test.
     */
    private final StubServer server = Backend.server();

    private Response get(String path) throws Exception {
        // The cast holds only while Retrofit's call factory is an OkHttpClient.
        OkHttpClient client = (OkHttpClient) RetrofitFactory.getRetrofit().callFactory();
        // The caller must close the returned Response; every test does so with try-with-resources.
        return client.newCall(new Request.Builder().url(ServerSetting.url("https://apis.shop.example/" + path)).build()).execute();
    }

    @Test
    public void theTokenIsAttachedAndAStaleOneIsRefreshedOn401() throws Exception {
        Screen.signIn(server, "+919800000001");
        try (Response ok = get("pauth/commerce/api/v1/language")) {
            assertEquals(200, ok.code());
        }
        // The access token has expired (the stand-in's tokens don't, so the test stands in for the
        // time passing); the refresh token is still good.
        Pref.setAccessToken("stale");
        try (Response retried = get("pauth/commerce/api/v1/language")) {
            assertEquals(200, retried.code());
            // priorResponse shows the 401 was followed by a retry within the same call, after
            // which the client got a 200.
            assertEquals(401, retried.priorResponse().code());
        }
        assertNotEquals("stale", Pref.getAccessToken());
        // The new token has the prefix the server gives the tokens it issues.
        assertTrue(Pref.getAccessToken().startsWith("at-"));
    }

    @Test
    public void aFailedRefreshLogsOutToOnboarding() throws Exception {
        ch.qos.logback.classic.gaffer.SessionFlags.c_3 = false;
        Screen.signIn(server, "+919800000001");
        // The server restarts: the session it issued is gone, refresh token and all.
        server.reset();
        try (Response response = get("pauth/commerce/api/v1/language")) {
            // After the failed refresh the caller still sees the 401.
            assertEquals(401, response.code());
        }
        // Log-out leaves both tokens as empty strings rather than removing them.
        assertEquals("", Pref.getAccessToken());
        assertEquals("", Pref.getString("KEY_REFRESH_TOKEN", ""));
        Intent started = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(NewOnboardingActivity.class.getName(), started.getComponent().getClassName());
        // CLEAR_TASK means nothing remains behind onboarding on the back stack.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aFailingCallIsReportedWithItsRequestIdAndCode() throws Exception {
        Screen.signIn(server, "+919800000001");
        String requestId;
        try (Response missing = get("pauth/commerce/api/v1/no-such-thing")) {
            assertEquals(404, missing.code());
            // Read from the request that went out, after the interceptors added the header, so it
            // matches what the error report carries.
            requestId = missing.request().header("request-id");
        }
        JsonObject report = null;
        // The report reaches the server apart from the call, so this polls every 50 ms for up to
        // 60 s, locking server.state while reading.
        for (long end = System.currentTimeMillis() + 60000; report == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            synchronized (server.state) {
                JsonArray reports = server.state.getAsJsonArray("errorReports");
                for (int i = 0; reports != null && i < reports.size(); i++) {
                    if (requestId.equals(reports.get(i).getAsJsonObject().get("requestId").getAsString())) {
                        report = reports.get(i).getAsJsonObject();
                    }
                }
            }
        }
        // If no report arrived in time, report is still null and the test fails here.
        assertEquals(404, report.get("statusCode").getAsInt());
        assertTrue(report.get("responseBody").getAsString().contains("NOT_FOUND"));
    }

    @Test
    public void aGzippedAnswerReachesTheCallerUnpacked() throws Exception {
        try (Response response = get("commerce-android/appconfig/appconfig.json")) {
            // The wire response keeps the gzip header; the one the caller gets has it removed.
            assertEquals("gzip", response.networkResponse().header("Content-Encoding"));
            assertNull(response.header("Content-Encoding"));
            String body = response.body().string();
            assertTrue(body.startsWith("{"));
            // Content-Length is reset to the unpacked body's UTF-8 byte count.
            assertEquals(String.valueOf(body.getBytes("UTF-8").length), response.header("Content-Length"));
        }
    }
}
