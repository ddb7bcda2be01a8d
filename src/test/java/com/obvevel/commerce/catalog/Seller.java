package com.obvevel.commerce.catalog;

import static com.obvevel.commerce.testing.Screen.signIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.stub.server.StubServer;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The seller of the seeded catalog (Asha Traders, org-1001) logged in on the stub server, the
 * way the login screens leave the app: tests begin on the catalog screens behind the login.
 */
public final class Seller {
    static final String MOBILE = "+919800000001";

    private Seller() {
    }

    public static StubServer login() throws Exception {
        StubServer server = Backend.server();
        signIn(server, MOBILE);
        Pref.putString("KEY_ORG_ID", "org-1001");
        Pref.setOnboardingStatus("SELLER");
        Pref.setPreferredLanguage("en");
        // One server serves the whole run: each test starts from the seeded catalog.
        JsonObject live = server.state.getAsJsonObject("catalog");
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                Seller.class.getResourceAsStream("/seed/catalog.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (server.state) {
            // Search lists the catalog's published products themselves: it follows the reseeded ones.
            JsonArray listed = server.state.getAsJsonObject("search").getAsJsonArray("products");
            live.getAsJsonArray("products").forEach(listed::remove);
            seed.entrySet().forEach(e -> live.add(e.getKey(), e.getValue()));
            for (JsonElement p : live.getAsJsonArray("products")) {
                if ("PUBLISHED".equals(p.getAsJsonObject().get("state").getAsString())) {
                    listed.add(p);
                }
            }
        }
        return server;
    }

    /** Adds an editable copy of the seller's first product under the id, its SKUs prefixed so they are its own. */
    public static JsonObject copyFirstProduct(StubServer server, String id, String skuPrefix) {
        JsonArray products = server.state.getAsJsonObject("catalog").getAsJsonArray("products");
        synchronized (server.state) {
            JsonObject copy = products.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", id);
            for (java.util.Map.Entry<String, JsonElement> v : copy.getAsJsonObject("variants").entrySet()) {
                v.getValue().getAsJsonObject().addProperty("skuId", skuPrefix + v.getKey());
            }
            products.add(copy);
            return copy;
        }
    }
}
