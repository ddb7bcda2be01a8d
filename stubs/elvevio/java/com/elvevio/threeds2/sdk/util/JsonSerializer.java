// Stand-in for the elvevio 3DS SDK's JSON serialiser (com.elvevio.threeds2.sdk.util.JsonSerializer,
// not served): the shared Gson instance.
package com.elvevio.threeds2.sdk.util;

import com.google.gson.Gson;

public final class JsonSerializer {
    public static final Gson gson = new Gson();

    private JsonSerializer() {
    }
}
