// Stand-in for Google Places (places 6.x isn't linked by this build): the calls the app makes.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Locale;

public final class Places {
    private static boolean initialized;

    private Places() {
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void initialize(Context context, String apiKey, Locale locale) {
        initialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient();
    }
}
