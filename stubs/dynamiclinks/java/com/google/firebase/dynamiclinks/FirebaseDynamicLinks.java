// Stand-in for Firebase Dynamic Links (the served client's short-link service was shut down in
// 2025): links are shortened and resolved by the stand-in back end (system property
// commerce.server), which keeps each long link under a short code.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * The deep link that opened the app: a long link carries it in its link parameter; a short
     * link is looked up on the back end. Any other intent has none (null data).
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return Tasks.call(EXECUTOR, () -> {
            Uri longLink = data;
            if (data != null && data.getQueryParameter("link") == null && data.getLastPathSegment() != null
                    && data.getHost() != null && data.getHost().startsWith("links.")) {
                JSONObject found = call("GET", "v1/shortLinks/" + data.getLastPathSegment(), null);
                longLink = found == null ? null : Uri.parse(found.optString("longDynamicLink"));
            }
            String link = longLink == null ? null : longLink.getQueryParameter("link");
            return link == null ? null : new PendingDynamicLinkData(Uri.parse(link));
        });
    }

    /** Calls the back end; null on 404, an IOException on any other failure or with no back end set. */
    static JSONObject call(String method, String path, JSONObject body) throws IOException {
        String server = System.getProperty("commerce.server");
        if (server == null) {
            throw new IOException("No link server set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.replaceAll("/+$", "") + "/" + path).openConnection();
        try {
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status == 404) {
                return null;
            }
            if (status != 200) {
                throw new IOException("Link server answered " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } finally {
            connection.disconnect();
        }
    }
}
