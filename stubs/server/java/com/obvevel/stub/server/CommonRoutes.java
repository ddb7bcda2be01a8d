/*
 * Registers the shared HTTP routes on a StubServer and keeps their state in its JSON sections.
 * Sign-in sessions are stored under "sessions", keyed by refresh token, and each holds the user id
 * and the current access token. issueTokens adds a session, and user resolves a Bearer header by
 * scanning the sessions for that access token. The refresh route removes the old entry before
 * issuing a new pair, so a refresh token works once. Uploads go into the server's file map through
 * upload, and the download routes read them back, answering a missing name with a generated PNG
 * seeded from the name's hash, while the document route answers 404.
 */
package com.obvevel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.util.UUID;

/**
 * Endpoints of the shared layer: sign-in tokens and their refresh, error reports, push device
 * registration, the app config, media files (upload, download, delete) and PDP serviceability.
 */
final class CommonRoutes {
    private CommonRoutes() {
    }

    /** Issues a new access and refresh token for a user; login routes call this. */
    static JsonObject issueTokens(StubServer s, String userId) {
        JsonObject sessions = s.section("sessions");
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        JsonObject session = new JsonObject();
        session.addProperty("userId", userId);
        session.addProperty("accessToken", access);
        sessions.add(refresh, session);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", access);
        tokens.addProperty("idToken", "id-" + userId);
        tokens.addProperty("refreshToken", refresh);
        tokens.addProperty("tokenType", "Bearer");
        return tokens;
    }

    /** The user whose current access token the call carries, or null. */
    static String user(StubServer s, StubServer.Call call) {
        String auth = call.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        String token = auth.substring(7);
        for (String refresh : s.section("sessions").keySet()) {
            JsonObject session = s.section("sessions").getAsJsonObject(refresh);
            if (token.equals(session.get("accessToken").getAsString())) {
                return session.get("userId").getAsString();
            }
        }
        return null;
    }

    /** The answer to a call without a valid token: 401, which makes the app refresh its token. */
    static Object unauthorized(StubServer s, StubServer.Call call) {
        call.status = 401;
        return s.error("UNAUTHORIZED", "Session expired");
    }

    /** Whether a courier delivers to a pin: any real pin, six digits not starting with 0 (so not 000000). */
    static boolean serviceable(String pin) {
        return pin.matches("[1-9]\\d{5}");
    }

    static void register(StubServer s) {
        JsonObject common = s.seed("common");

        s.route("POST", "/wauth/user-onboarding/api/v1/access-token", call -> {
            JsonObject body = call.json();
            String refresh = body.has("refreshToken") ? body.get("refreshToken").getAsString() : "";
            JsonObject session = s.section("sessions").getAsJsonObject(refresh);
            if (session == null) {
                return unauthorized(s, call);
            }
            s.section("sessions").remove(refresh);
            return s.ok(issueTokens(s, session.get("userId").getAsString()));
        });

        s.route("POST", "/pauth/analytics/api/v1/errors/capture", call -> {
            if (!s.state.has("errorReports")) {
                s.state.add("errorReports", new JsonArray());
            }
            s.state.getAsJsonArray("errorReports").add(call.json());
            return s.ok("captured");
        });

        s.route("POST", "/pauth/alert-notification/api/v1/device", call -> {
            JsonObject device = call.json();
            device.addProperty("active", true);
            s.section("devices").add(device.get("deviceId").getAsString(), device);
            return s.ok(device);
        });
        s.route("POST", "/pauth/alert-notification/api/v1/device/deactivate", call -> {
            JsonObject body = call.json();
            JsonObject device = s.section("devices").getAsJsonObject(body.get("deviceId").getAsString());
            if (device == null) {
                return s.error("NOT_FOUND", "Unknown device");
            }
            device.addProperty("active", false);
            return s.ok(device);
        });
        s.route("POST", "/pauth/commerce/api/v1/device-details/save-device-details", call -> {
            JsonObject data = call.json();
            s.section("deviceDetails").add(String.valueOf(data.get("deviceId")), data);
            return s.ok(data);
        });

        s.route("GET", "/commerce-android/appconfig/appconfig.json", call -> {
            JsonObject config = common.getAsJsonObject("appConfig").deepCopy();
            config.getAsJsonObject("config").addProperty("imagesUrl", s.url() + "wauth/cmedia-store/files/");
            return s.ok(config);
        });

        s.route("POST", "/pauth/media-store/files", call -> upload(s, call));
        s.route("POST", "/pauth/cms-orchestrator/api/v1/catalog-upload", call -> {
            JsonObject wrapped = new JsonObject();
            wrapped.add("data", upload(s, call));
            return wrapped;
        });
        s.route("DELETE", "/{env}/commerce/api/v1/media-store/files/{imageKey}", call -> {
            if (s.files.remove(call.param("imageKey")) == null) {
                return s.error("NOT_FOUND", "No file " + call.param("imageKey"));
            }
            return s.ok("deleted");
        });
        StubServer.Handler download = call -> {
            byte[] bytes = s.files.get(call.param("name"));
            return new StubServer.Raw(bytes != null ? bytes
                    : StubServer.png(call.param("name").hashCode() & 0xffffff, 64), "image/png");
        };
        s.route("GET", "/files/{name}", download);
        s.route("GET", "/images/{name}", download);
        s.route("GET", "/wauth/cmedia-store/files/{name}", download);
        // Documents (invoices and the like): only a file kept, in the content type of its name.
        s.route("GET", "/pauth/media-store/kyc/{name}", call -> {
            byte[] bytes = s.files.get(call.param("name"));
            if (bytes == null) {
                call.status = 404;
                return s.error("NOT_FOUND", "No file " + call.param("name"));
            }
            String type = URLConnection.guessContentTypeFromName(call.param("name"));
            return new StubServer.Raw(bytes, type != null ? type : "application/octet-stream");
        });

        s.route("GET", "/pauth/delivery/api/v1/scm-logistics/pdp-serviceability", call -> {
            boolean serviceable = serviceable(call.query("deliveryPin", ""));
            JsonObject result = new JsonObject();
            result.addProperty("serviceable", serviceable);
            result.addProperty("cod", serviceable);
            result.addProperty("prepaid", serviceable);
            if (serviceable) {
                result.addProperty("tentativePickupDate", java.time.LocalDate.now().plusDays(1).toString());
                result.addProperty("tentativeDeliveryDate", java.time.LocalDate.now().plusDays(4).toString());
            }
            return result;
        });

        // The dynamic-link service (stubs/dynamiclinks): a long link is kept under a short code on
        // its own domain prefix, and the short code is looked up again.
        s.route("POST", "/v1/shortLinks", call -> {
            String longLink = call.json().get("longDynamicLink").getAsString();
            String code = UUID.randomUUID().toString().substring(0, 8);
            JsonObject link = new JsonObject();
            link.addProperty("longDynamicLink", longLink);
            s.section("shortLinks").add(code, link);
            JsonObject answer = new JsonObject();
            answer.addProperty("shortLink", longLink.replaceFirst("/?\\?.*$", "") + "/" + code);
            return answer;
        });
        s.route("GET", "/v1/shortLinks/{code}", call -> {
            JsonObject link = s.section("shortLinks").getAsJsonObject(call.param("code"));
            if (link == null) {
                call.status = 404;
                return s.error("NOT_FOUND", "No short link " + call.param("code"));
            }
            return link;
        });
    }

    /** Keeps the uploaded file and answers with its id and the URL the app loads it from. */
    private static JsonObject upload(StubServer s, StubServer.Call call) {
        StubServer.Part part = s.filePart(call);
        String id = UUID.randomUUID() + "-" + part.fileName;
        JsonObject file = new JsonObject();
        file.addProperty("id", id);
        file.addProperty("filePath", id);
        s.keepFile(id, part.bytes);
        file.addProperty("location", s.url() + "wauth/cmedia-store/files/" + id);
        return file;
    }
}
