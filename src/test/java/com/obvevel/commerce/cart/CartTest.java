package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.stub.server.CartRoutes;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The multi-seller cart: what a buyer put in the cart from a product page shows grouped by seller,
 * with its products.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void cartListsTheSellersItems() throws Exception {
        StubServer server = Backend.server();
        PlaceOrderTest.shopWithCart(server, "+919800000001", "12 MG Road");

        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(activity.getResources()
                .getIdentifier("itemList", "id", "com.obvevel.commerce"));
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && texts(list).contains("Weave Garments"));

        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Cotton T-Shirt"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    static void signIn(StubServer server, String mobile) throws Exception {
        call(server, "POST", "wauth/user-onboarding/api/v1/otp/send", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject tokens = call(server, "POST", "wauth/user-onboarding/api/v1/otp/verify",
                "{\"mobile\":\"" + mobile + "\",\"otp\":\"" + server.otps.get(mobile) + "\"}").getAsJsonObject("data");
        Pref.setAccessToken(tokens.get("accessToken").getAsString());
    }

    /** The buyer's own checkout on the server. */
    static JsonObject checkout(StubServer server, String mobile) {
        return CartRoutes.buyer(server, mobile).getAsJsonObject("checkout");
    }

    static JsonObject call(StubServer server, String method, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + Pref.getAccessToken())
                .method(method, HttpRequest.BodyPublishers.ofString(body))
                .build();
        String answer = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                List<String> calls = Backend.server().calls();
                throw new AssertionError("timed out waiting for the screen; last calls: "
                        + calls.subList(Math.max(0, calls.size() - 8), calls.size()));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
