package com.obvevel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Endpoints of the login, onboarding and KYC part: OTP login, language, terms, the user's profile
 * and business categories, the onboarding steps and their document uploads, shop addresses with
 * pincode look-up, and buyer and seller KYC. State lives in the "onboarding" section, seeded from
 * seed/onboarding.json; users are keyed by their phone number.
 */
final class OnboardingRoutes {
    private OnboardingRoutes() {
    }

    static void register(StubServer s) {
        JsonObject o = s.seed("onboarding");

        // OTP login: a 4-digit code per number, printed as the SMS would arrive.
        s.route("POST", "/wauth/user-onboarding/api/v1/otp/send", call -> {
            String mobile = str(call.json(), "mobile");
            if (mobile.replaceAll("\\D", "").length() < 10) {
                return s.error("INVALID_MOBILE", "Enter a valid mobile number");
            }
            String code = String.format("%04d", Math.floorMod((mobile + System.nanoTime()).hashCode(), 10000));
            s.otps.put(mobile, code);
            System.out.println("SMS to " + mobile + ": your OTP is " + code);
            JsonObject data = new JsonObject();
            data.addProperty("status", "SENT");
            data.addProperty("otpRequestId", UUID.randomUUID().toString());
            return s.ok(data);
        });
        s.route("POST", "/wauth/user-onboarding/api/v1/otp/verify", call -> {
            JsonObject body = call.json();
            String mobile = str(body, "mobile");
            String code = s.otps.get(mobile);
            if (code == null || !code.equals(str(body, "otp"))) {
                return s.error("INVALID_OTP", "The OTP you entered is incorrect");
            }
            s.otps.remove(mobile);
            user(o, mobile);
            return s.ok(CommonRoutes.issueTokens(s, mobile));
        });

        s.route("GET", "/pauth/commerce/api/v1/language", call -> withUser(s, o, call, u -> {
            JsonObject data = new JsonObject();
            data.addProperty("mudId", str(u, "smeId"));
            data.addProperty("multilingualEnabled", true);
            if (u.has("preferredLanguage")) {
                data.addProperty("preferredLanguage", str(u, "preferredLanguage"));
                data.addProperty("onboardingSelectedLanguage", str(u, "preferredLanguage"));
            }
            return s.ok(data);
        }));
        s.route("PUT", "/pauth/commerce/api/v1/language/update", call -> withUser(s, o, call, u -> {
            String code = str(call.json(), "preferredLanguage");
            for (JsonElement e : s.section("common").getAsJsonObject("appConfig").getAsJsonObject("config")
                    .getAsJsonArray("languageList")) {
                if (code.equals(str(e.getAsJsonObject(), "langCode"))) {
                    u.addProperty("preferredLanguage", code);
                    return s.ok(e.getAsJsonObject());
                }
            }
            return s.error("INVALID_LANGUAGE", "Language " + code + " is not offered");
        }));

        // Terms: "terms" holds the accepted version, or null until the user accepts.
        s.route("GET", "/pauth/terms-condition/api/v1/terms", call -> withUser(s, o, call, u -> {
            JsonObject data = new JsonObject();
            if (u.has("tncAccepted") && u.get("tncAccepted").getAsBoolean()) {
                JsonObject terms = new JsonObject();
                terms.addProperty("termsAndConditionVersion", str(o, "termsVersion"));
                terms.addProperty("userId", str(u, "smeId"));
                data.add("terms", terms);
            }
            return s.ok(data);
        }));
        s.route("POST", "/pauth/terms-condition/api/v1/tac", call -> withUser(s, o, call, u -> {
            u.addProperty("tncAccepted", true);
            return s.ok("accepted");
        }));

        s.route("GET", "/pauth/commerce/api/v1/smeprofile", call -> withUser(s, o, call, u -> s.ok(profile(u))));
        s.route("GET", "/pauth/business-data/api/v1/business-category", call -> s.ok(o.getAsJsonObject("businessCategories")));

        // Onboarding steps: address, store images and proofs, then submission for review.
        s.route("GET", "/pauth/revamped-onboarding/api/v1/onboardingOrderStatus", call -> withUser(s, o, call, u -> {
            JsonObject st = steps(u);
            JsonObject data = st.deepCopy();
            data.addProperty("orgId", str(u, "orgId"));
            data.addProperty("addressUploaded", addresses(u).size() > 0);
            return s.ok(data);
        }));
        s.route("POST", "/pauth/revamped-onboarding/api/v1/uploadAdditionalKycDoc", call -> withUser(s, o, call, u -> {
            String type = call.query("documentType", "");
            String kind = call.query("doc_description", "");
            String step = kind.equals("STORE_IMAGE") ? "storeImage" : kind.equals("PERSONAL_PROOF") ? "personalInfo" : "businessProof";
            int parts = countParts(call);
            if (parts == 0) {
                return s.error("NO_FILE", "Attach at least one file");
            }
            JsonObject st = steps(u);
            st.addProperty(step + "Uploaded", true);
            st.addProperty(step + "UploadCountLeft", Math.max(0, st.get(step + "UploadCountLeft").getAsInt() - 1));
            s.keepFile("kyc-" + UUID.randomUUID() + ".jpg", call.body);
            JsonObject data = new JsonObject();
            data.addProperty("name", call.query("name", ""));
            data.addProperty("docNumber", call.query("docNumber", ""));
            data.addProperty("docDescription", call.query("doc_description", ""));
            data.addProperty("docType", type);
            data.addProperty("requestId", UUID.randomUUID().toString());
            return s.ok(data);
        }));
        s.route("POST", "/pauth/revamped-onboarding/api/v1/submitOnBoardingDetails", call -> withUser(s, o, call, u -> {
            JsonObject st = steps(u);
            if (addresses(u).size() == 0 || !st.get("storeImageUploaded").getAsBoolean()) {
                return s.error("INCOMPLETE", "Add your shop address and store photos first");
            }
            st.addProperty("isSubmitted", true);
            u.addProperty("status", "PENDING_KYC");
            return s.ok("submitted");
        }));

        // Shop addresses and pincode look-up.
        s.route("GET", "/pauth/pincode-service/pincode/{pincode}", call -> {
            JsonObject p = o.getAsJsonObject("pincodes").getAsJsonObject(call.param("pincode"));
            if (p == null) {
                call.status = 404;
                return s.error("PINCODE_NOT_FOUND", "We don't serve pincode " + call.param("pincode") + " yet");
            }
            return s.ok(p);
        });
        s.route("POST", "/pauth/commerce/api/v1/inventory/addAddress", call -> withUser(s, o, call, u -> {
            JsonObject a = call.json();
            if (str(a, "pin").length() != 6 || str(a, "addressLine1").isEmpty()) {
                return s.error("INVALID_ADDRESS", "Enter the shop's street and a 6-digit pincode");
            }
            a.addProperty("id", "addr-" + UUID.randomUUID());
            a.addProperty("addressVerificationStatus", "ADDRESS_VERIFICATION_PENDING");
            if (addresses(u).size() == 0) {
                a.addProperty("adrDefaultStatus", true);
            }
            addresses(u).add(a);
            return s.ok(a);
        }));
        s.route("GET", "/pauth/commerce/api/v1/inventory/getAddressById/{addressId}", call -> withUser(s, o, call, u -> {
            JsonObject a = address(u, call.param("addressId"));
            return a == null ? s.error("NOT_FOUND", "No address " + call.param("addressId")) : s.ok(a);
        }));
        s.route("PUT", "/pauth/commerce/api/v1/inventory/updateAddress/{addressId}", call -> withUser(s, o, call, u -> {
            JsonObject a = address(u, call.param("addressId"));
            if (a == null) {
                return s.error("NOT_FOUND", "No address " + call.param("addressId"));
            }
            for (String k : call.json().keySet()) {
                a.add(k, call.json().get(k));
            }
            if (a.has("detectedLat") && a.has("diffinKm")) {
                boolean near = Double.parseDouble(str(a, "diffinKm")) <= 0.5;
                a.addProperty("addressVerificationStatus", near ? "SYSTEM_VERIFICATION_SUCCESS" : "SYSTEM_VERIFICATION_FAILED");
            }
            return s.ok(a);
        }));
        s.route("DELETE", "/pauth/commerce/api/v1/inventory/deleteAddress/{addressId}", call -> withUser(s, o, call, u -> {
            JsonObject a = address(u, call.param("addressId"));
            if (a == null) {
                return s.error("NOT_FOUND", "No address " + call.param("addressId"));
            }
            addresses(u).remove(a);
            return s.ok(a);
        }));
    }

    interface UserHandler {
        Object handle(JsonObject user) throws Exception;
    }

    /** Runs the handler for the caller's user, or answers 401 without a valid token. */
    static Object withUser(StubServer s, JsonObject o, StubServer.Call call, UserHandler h) throws Exception {
        String id = CommonRoutes.user(s, call);
        return id == null ? CommonRoutes.unauthorized(s, call) : h.handle(user(o, id));
    }

    /** The user of a phone number, made on first login. */
    static JsonObject user(JsonObject o, String mobile) {
        JsonObject users = o.getAsJsonObject("users");
        if (!users.has(mobile)) {
            JsonObject u = new JsonObject();
            String n = mobile.replaceAll("\\D", "");
            u.addProperty("smeId", "sme-" + n);
            u.addProperty("orgId", "org-" + n);
            u.addProperty("status", "NEW");
            u.add("sellWishList", new JsonArray());
            u.addProperty("tncAccepted", false);
            users.add(mobile, u);
        }
        return users.getAsJsonObject(mobile);
    }

    static JsonObject profile(JsonObject u) {
        JsonObject sme = new JsonObject();
        for (String k : new String[] {"smeId", "orgId", "userName", "companyName", "status"}) {
            if (u.has(k)) {
                sme.add(k, u.get(k));
            }
        }
        sme.add("sellWishList", u.get("sellWishList"));
        JsonObject p = new JsonObject();
        p.add("sme", sme);
        p.add("addressList", addresses(u));
        p.addProperty("deliveredOrderCount", u.has("deliveredOrderCount") ? str(u, "deliveredOrderCount") : "0");
        ProfileRoutes.fill(u, p, sme);
        return p;
    }

    static JsonObject steps(JsonObject u) {
        if (!u.has("steps")) {
            JsonObject st = new JsonObject();
            for (String step : new String[] {"storeImage", "businessProof", "personalInfo"}) {
                st.addProperty(step + "Uploaded", false);
                st.addProperty(step + "UploadCountLeft", 3);
            }
            st.addProperty("isSubmitted", false);
            u.add("steps", st);
        }
        return u.getAsJsonObject("steps");
    }

    static JsonArray addresses(JsonObject u) {
        if (!u.has("addresses")) {
            u.add("addresses", new JsonArray());
        }
        return u.getAsJsonArray("addresses");
    }

    static JsonObject address(JsonObject u, String id) {
        for (JsonElement e : addresses(u)) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The number of file parts in a multipart body. */
    static int countParts(StubServer.Call call) {
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        int n = 0;
        for (int i = body.indexOf("filename="); i >= 0; i = body.indexOf("filename=", i + 1)) {
            n++;
        }
        return n;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
