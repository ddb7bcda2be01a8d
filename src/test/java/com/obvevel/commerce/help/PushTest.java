package com.obvevel.commerce.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.services.SvFirebaseMessagingService;
import com.obvevel.commerce.services.TokenRegistrationListener;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.splash.SplashScreenActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages: a message is shown as a notification that opens the splash screen; a token is registered. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aPushIsShownAndOpensItsLinkThroughTheSplashScreen() {
        Backend.server(); // started first: the service's api client is built once, with the server's address
        SvFirebaseMessagingService service = Robolectric.buildService(SvFirebaseMessagingService.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1"); // FCM marks a message that carries a notification
        bundle.putString("gcm.notification.title", "Order confirmed");
        bundle.putString("gcm.notification.body", "Your order 1001 is confirmed");
        bundle.putString("notificationType", "PO_CONFIRMED");
        bundle.putString("dlUrl", "shopapp://order?orderId=1001");

        service.onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Order confirmed", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("shopapp://order?orderId=1001", open.getDataString());
        assertTrue(open.getBooleanExtra("FROM_PUSH", false));
    }

    @Test
    public void aNewTokenIsRegisteredForThePhone() throws Exception {
        StubServer server = Backend.server();
        // A phone always has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        new TokenRegistrationListener("+919800000001").onComplete(Tasks.forResult("fcm-token-1"));

        Screen.waitUntil(() -> device(server, "fcm-token-1") != null);
        assertEquals("+919800000001", device(server, "fcm-token-1").get("userId").getAsString());
        assertTrue(Pref.getDeviceBoolean("FCM_REGISTRATION_DONE"));
    }

    @Test
    public void aTokenThatCannotBeFetchedRegistersNothing() throws Exception {
        // The OTP screen asks for the phone's token as it logs the number in.
        StubServer server = Screen.loggedIn("+919800000001");

        // Firebase runs token requests one after another: once a later one has failed (no Google
        // Play services here, as on a phone without them), the login's request has failed too.
        Task<String> later = FirebaseMessaging.getInstance().getToken();
        Screen.waitUntil(later::isComplete);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(later.isSuccessful());
        assertFalse(Pref.getDeviceBoolean("FCM_REGISTRATION_DONE"));
        assertNull(device(server, "userId", "+919800000001"));
    }

    private static JsonObject device(StubServer server, String token) {
        return device(server, "fcmToken", token);
    }

    private static JsonObject device(StubServer server, String field, String value) {
        for (java.util.Map.Entry<String, JsonElement> e : server.section("devices").entrySet()) {
            JsonObject device = e.getValue().getAsJsonObject();
            if (value.equals(device.get(field).getAsString())) {
                return device;
            }
        }
        return null;
    }
}
