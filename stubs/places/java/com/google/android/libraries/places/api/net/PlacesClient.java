// Stand-in for Google Places (places 6.x isn't linked by this build). It answers from the stand-in
// back end's pincode data (system property commerce.server): a query holding a 6-digit pincode
// finds that pincode's area; anything else finds nothing.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This is a concrete class made with no arguments, whereas Places' PlacesClient is an interface
 * obtained from Places.createClient.
 */
public class PlacesClient {
    private static final Pattern PINCODE = Pattern.compile("\\b(\\d{6})\\b");
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            List<AutocompletePrediction> found = new ArrayList<>();
            // The request's countries are ignored here, unlike Places, which limits predictions to
            // them; the pincode itself serves as the place ID that fetchPlace later looks up.
            Matcher m = PINCODE.matcher(request.getQuery() == null ? "" : request.getQuery());
            if (m.find()) {
                JSONObject area = lookUp(m.group(1));
                if (area != null) {
                    found.add(new AutocompletePrediction(m.group(1), area.optString("area"), fullText(area)));
                }
            }
            return new FindAutocompletePredictionsResponse(found);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(EXECUTOR, () -> {
            JSONObject area = lookUp(request.getPlaceId());
            if (area == null) {
                throw new IOException("Place not found: " + request.getPlaceId());
            }
            // The request's placeFields are ignored here, so the place gets its name, address,
            // address components and any coordinates regardless, whereas Places returns only the
            // fields asked for.
            List<AddressComponent> parts = Arrays.asList(
                    new AddressComponent(area.optString("area"), Collections.singletonList("sublocality_level_1")),
                    new AddressComponent(area.optString("district"), Collections.singletonList("locality")),
                    new AddressComponent(area.optString("state"), Collections.singletonList("administrative_area_level_1")),
                    new AddressComponent(request.getPlaceId(), Collections.singletonList("postal_code")));
            LatLng latLng = area.has("lat") ? new LatLng(area.optDouble("lat"), area.optDouble("lng")) : null;
            return new FetchPlaceResponse(new Place(request.getPlaceId(), area.optString("area"),
                    fullText(area), latLng, new AddressComponents(parts)));
        });
    }

    private static String fullText(JSONObject area) {
        return area.optString("area") + ", " + area.optString("district") + ", "
                + area.optString("state") + " " + area.optString("pincode");
    }

    /** The back end's pincode record, or null when it has none or no back end is set. */
    private static JSONObject lookUp(String pincode) throws IOException {
        String server = System.getProperty("commerce.server");
        if (server == null || pincode == null) {
            return null;
        }
        URL url = new URL(server.replaceAll("/+$", "") + "/pauth/pincode-service/pincode/" + pincode);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new JSONObject(out.toString(StandardCharsets.UTF_8.name())).optJSONObject("data");
            } catch (org.json.JSONException e) {
                throw new IOException(e);
            }
        } finally {
            connection.disconnect();
        }
    }
}
