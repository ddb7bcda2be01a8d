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
            // An account whose deletion was requested signs in no more (the app opens its notice).
            if ("DELETION_IN_PROGRESS".equals(str(user(o, mobile), "status"))) {
                return s.error("ACCOUNT_DELETED", "This account is Deleted for transacting on SOLV");
            }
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
            // The org's SMS consent given on the dashboard, or null while none is.
            data.add("smsConsent", s.section("dashboard").getAsJsonObject("smsConsent").get(OrderRoutes.me(s, call)));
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
            // A step not yet done has no flag (false would read as rejected); the business proof's
            // false is read with the business's status.
            for (String step : new String[] {"storeImage", "personalInfo"}) {
                if (!st.get(step + "Uploaded").getAsBoolean()) {
                    data.remove(step + "Uploaded");
                }
            }
            if (addresses(u).size() > 0) {
                data.addProperty("addressUploaded", true);
            }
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
            // A business whose KYC is verified already stays so; any other waits for review.
            if (!"REGISTERED".equals(str(u, "status")) && !"SELLER".equals(str(u, "status"))) {
                u.addProperty("status", "PENDING_KYC");
            }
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
            a.addProperty("addressVerificationStatus", "Address_verification_pending");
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
            // One default address: the one made default takes the flag from the user's others.
            if ("true".equals(str(a, "adrDefaultStatus"))) {
                for (JsonElement e : addresses(u)) {
                    e.getAsJsonObject().addProperty("adrDefaultStatus", e.getAsJsonObject() == a);
                }
            }
            if (a.has("detectedLat") && a.has("diffinKm")) {
                boolean near = Double.parseDouble(str(a, "diffinKm")) <= 0.5;
                a.addProperty("addressVerificationStatus", near ? "System_Verification_Success" : "System_Verification_Failed");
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
        registerKyc(s, o);
    }

    /**
     * Buyer KYC, the PAN card, and seller onboarding. The org's documents stand in a small registry
     * ("registry" per user: its PAN, GSTIN and Udyam numbers and the PAN's date); reading a photo of
     * one (the OCR) gives that document's entry, and what the user confirms is checked against it:
     * a match is verified at once, anything else waits for manual review.
     */
    static void registerKyc(StubServer s, JsonObject o) {
        s.route("GET", "/pauth/revamped-onboarding/api/v1/customer/{orgId}", call -> withUser(s, o, call, u -> {
            reviewApplication(o, u);
            return str(u, "orgId").equals(call.param("orgId")) ? s.ok(reviewSeller(u))
                    : s.error("NOT_FOUND", "No customer " + call.param("orgId"));
        }));
        s.route("GET", "/pauth/revamped-onboarding/api/v1/onboardingDocument/filter", call -> withUser(s, o, call, u -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("documents")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                JsonObject k = kyc(u, str(d, "value"));
                if (k != null) {
                    d.addProperty("status", str(k, "status"));
                }
                out.add(d);
            }
            return s.ok(out);
        }));
        s.route("POST", "/pauth/revamped-onboarding/api/v1/onboard/buyer/kyc/upload", call -> withUser(s, o, call, u -> {
            String type = call.query("docType", "");
            JsonObject doc = document(o, type);
            if (doc == null) {
                return s.error("INVALID_DOC_TYPE", "Choose a document to upload");
            }
            JsonObject k = readDocument(s, call, u, type);
            if (k == null) {
                return s.error("UNREADABLE", "Upload a photo or PDF of the document");
            }
            // The onboarding checklist's business proof is this document.
            steps(u).addProperty("businessProofUploaded", true);
            if (!doc.get("instantVerifiable").getAsBoolean()) {
                // Nothing to read on the spot: the document goes straight to manual review.
                k.addProperty("status", "PENDING");
                setStatus(u, "PENDING_KYC");
            }
            return s.ok(orgCustomer(u));
        }));
        s.route("POST", "/pauth/revamped-onboarding/api/v1/onboard/buyer/kyc", call -> withUser(s, o, call, u -> {
            JsonObject k = confirm(s, u, call.json());
            if (k.has("errorCode")) {
                return k;
            }
            setStatus(u, "VERIFIED".equals(str(k, "status")) ? "REGISTERED" : "PENDING_KYC");
            return s.ok(customer(u));
        }));
        s.route("PUT", "/pauth/revamped-onboarding/api/v1/submit/onboarding/auto-approve", call -> withUser(s, o, call, u -> {
            JsonObject b = call.json();
            if (str(b, "consentType").isEmpty() || str(b, "consentDescription").isEmpty()) {
                return s.error("NO_CONSENT", "Accept the declaration to continue");
            }
            u.add("autoApproveConsent", b);
            setStatus(u, "REGISTERED");
            JsonObject data = new JsonObject();
            data.addProperty("status", "APPROVED");
            return s.ok(data);
        }));

        // The PAN card: OCR, a check of number and date against the registry, then the upload.
        s.route("POST", "/pauth/revamped-onboarding/api/v1/customer/document/pan/ocr", call -> withUser(s, o, call, u -> {
            JsonObject data = new JsonObject();
            data.addProperty("docType", call.query("docType", "PAN"));
            if (!isDocument(fileOf(s, call))) {
                data.addProperty("errorMessage", "The PAN card could not be read. Take a clear photo of it.");
                return s.ok(data);
            }
            JsonObject r = registry(u);
            data.addProperty("docNumber", str(r, "PAN"));
            data.addProperty("entityName", name(u));
            data.addProperty("dateOfEstablishment", str(r, "panDate"));
            data.addProperty("ocrDate", str(r, "panDate"));
            return s.ok(data);
        }));
        s.route("POST", "/pauth/revamped-onboarding/api/v1/customer/document/pan/validate", call -> withUser(s, o, call, u -> {
            JsonObject b = call.json();
            String number = str(b, "panNumber").toUpperCase();
            JsonObject data = new JsonObject();
            boolean known = number.equals(str(registry(u), "PAN"));
            data.addProperty("status", number.matches(PAN) && known ? "Active" : "INVALID");
            if (known) {
                data.addProperty("nameMatch", true);
                if (!str(b, "panDoi").isEmpty()) {
                    data.addProperty("dobMatch", str(b, "panDoi").equals(str(registry(u), "panDate")));
                }
            }
            return s.ok(data);
        }));
        s.route("POST", "/pauth/revamped-onboarding/api/v1/customer/document/pan/uploadKyc", call -> withUser(s, o, call, u -> {
            String number = call.query("docNumber", "").toUpperCase();
            if (!number.matches(PAN)) {
                return s.error("INVALID_PAN", "Enter a valid PAN number");
            }
            if (call.query("docName", "").trim().isEmpty()) {
                return s.error("INVALID_NAME", "Enter the name on the PAN card");
            }
            JsonObject k = readDocument(s, call, u, "PAN");
            if (k == null) {
                return s.error("UNREADABLE", "Upload a photo of the PAN card");
            }
            k.addProperty("docNumber", number);
            k.addProperty("name", call.query("docName", "").trim());
            k.addProperty("docDate", call.query("dobOrDoiDate", ""));
            JsonObject r = registry(u);
            // The app sends the date as yyyy-MM-dd; the registry keeps it as the card shows it.
            String[] date = str(r, "panDate").split("/");
            boolean match = number.equals(str(r, "PAN")) && call.query("dobOrDoiDate", "").equals(date[2] + "-" + date[1] + "-" + date[0]);
            k.addProperty("status", match ? "VERIFIED" : "PENDING");
            // The documents the cart checks before a large order.
            JsonObject docs = documents(s, u);
            if (docs.has("panDocuments")) {
                docs.getAsJsonObject("panDocuments").addProperty("status", str(k, "status"));
            }
            JsonObject data = orgCustomer(u);
            data.add("blackListCustomerDetailModel", new JsonArray());
            return s.ok(data);
        }));

        // Becoming a seller: terms, the entity's KYC, then cheque, bank account and a video KYC.
        s.route("GET", "/pauth/revamped-onboarding/api/v1/onboard/seller", call -> withUser(s, o, call, u -> s.ok(reviewSeller(u))));
        s.route("POST", "/pauth/revamped-onboarding/api/v1/onboard/seller/acceptTnc", call -> withUser(s, o, call, u -> {
            JsonElement accepted = call.json().get("tncStatus");
            if (accepted == null || !accepted.getAsBoolean()) {
                return s.error("TNC_REQUIRED", "Accept the seller terms to continue");
            }
            customer(u).addProperty("sellerTncStatus", true);
            if (str(subStatus(u), "entityKyc").isEmpty()) {
                subStatus(u).addProperty("entityKyc", "INITIATED");
            }
            return s.ok(orgCustomer(u));
        }));
        s.route("POST", "/pauth/revamped-onboarding/api/v1/onboard/seller/kyc/document", call -> withUser(s, o, call, u -> {
            if (!customer(u).get("sellerTncStatus").getAsBoolean()) {
                return s.error("TNC_REQUIRED", "Accept the seller terms first");
            }
            JsonObject doc = document(o, call.query("docType", ""));
            JsonObject k = readDocument(s, call, u, call.query("docType", ""));
            if (k == null) {
                return s.error("UNREADABLE", "Upload a photo or PDF of the document");
            }
            if (doc != null && !doc.get("instantVerifiable").getAsBoolean()) {
                // Nothing to read on the spot: the document goes straight to the team's review.
                k.addProperty("status", "PENDING");
                subStatus(u).addProperty("entityKyc", "PENDING");
            }
            return s.ok(orgCustomer(u));
        }));
        s.route("POST", "/pauth/revamped-onboarding/api/v1/onboard/seller/kyc", call -> withUser(s, o, call, u -> {
            JsonObject k = confirm(s, u, call.json());
            if (k.has("errorCode")) {
                return k;
            }
            subStatus(u).addProperty("entityKyc", "VERIFIED".equals(str(k, "status")) ? "VERIFIED" : "PENDING");
            return s.ok(orgCustomer(u));
        }));
        s.route("POST", "/video-upload/api/v1/upload", call -> withUser(s, o, call, u -> {
            StubServer.Part part = s.filePart(call);
            if (part.bytes.length == 0) {
                return s.error("NO_FILE", "Record the video again");
            }
            String key = "video-" + UUID.randomUUID() + ".mp4";
            s.keepFile(key, part.bytes);
            JsonObject data = new JsonObject();
            data.addProperty("fileKey", key);
            return s.ok(data);
        }));
        s.route("POST", "/pauth/revamped-onboarding/api/v1/onboard/seller/kyc/video", call -> withUser(s, o, call, u -> {
            String key = str(call.json(), "fileKey");
            if (!s.files.containsKey(key)) {
                return s.error("NO_VIDEO", "Upload the video first");
            }
            subStatus(u).addProperty("videoKyc", "VERIFIED");
            return s.ok(orgCustomer(u));
        }));
    }

    static final String PAN = "[A-Z]{5}[0-9]{4}[A-Z]";

    /** The customer record behind KYC, kept in step with the user's status and name. */
    static JsonObject customer(JsonObject u) {
        if (!u.has("customer")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", str(u, "orgId"));
            c.addProperty("sellerTncStatus", false);
            JsonObject sub = new JsonObject();
            sub.addProperty("customerId", str(u, "orgId"));
            c.add("customerSubStatus", sub);
            u.add("customer", c);
        }
        JsonObject c = u.getAsJsonObject("customer");
        // A new org has no name until its business details are given.
        if (name(u).isEmpty()) {
            c.remove("customerName");
        } else {
            c.addProperty("customerName", name(u));
        }
        c.addProperty("status", str(u, "status"));
        // The org's SOLV id, as the profile sends it (ProfileRoutes.fill).
        c.addProperty("solvId", "SOLV" + ProfileRoutes.digits(str(u, "orgId")));
        // The org's address is its default shop address (the dashboard keeps its pin as the
        // session's), none while it has no address.
        c.remove("address");
        for (JsonElement e : addresses(u)) {
            if ("true".equals(str(e.getAsJsonObject(), "adrDefaultStatus"))) {
                c.add("address", e);
            }
        }
        // The entity's verified numbers: its GSTIN, else the registration it was verified by.
        c.remove("gstNo");
        c.remove("registrationNumber");
        for (JsonElement e : u.has("kycDetail") ? u.getAsJsonArray("kycDetail") : new JsonArray()) {
            JsonObject k = e.getAsJsonObject();
            if ("VERIFIED".equals(str(k, "status"))) {
                c.addProperty("GSTIN".equals(str(k, "docType")) ? "gstNo" : "registrationNumber", str(k, "docNumber"));
            }
        }
        JsonObject sub = c.getAsJsonObject("customerSubStatus");
        if (u.has("bank")) {
            sub.addProperty("bankDetails", str(u.getAsJsonObject("bank"), "status"));
        }
        return c;
    }

    /**
     * The review of a submitted onboarding application is done by the next time the app asks: a
     * business proof the registry confirms (an instantly verifiable document with the registered
     * number) verifies the business; any other waits for the team's review.
     */
    static void reviewApplication(JsonObject o, JsonObject u) {
        if (!"PENDING_KYC".equals(str(u, "status")) || !steps(u).get("isSubmitted").getAsBoolean()) {
            return;
        }
        for (JsonElement e : orgCustomer(u).getAsJsonArray("kycDetail")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject doc = document(o, str(k, "docType"));
            if (doc != null && doc.get("instantVerifiable").getAsBoolean() && str(k, "docNumber").equals(str(registry(u), str(k, "docType")))) {
                k.addProperty("status", "VERIFIED");
                setStatus(u, "REGISTERED");
                return;
            }
        }
    }

    /**
     * The review of a complete seller application (its bank account included) is done by the
     * next time the app asks.
     */
    static JsonObject reviewSeller(JsonObject u) {
        JsonObject sub = subStatus(u);
        if ("VERIFIED".equals(str(sub, "entityKyc")) && "VERIFIED".equals(str(sub, "videoKyc")) && u.has("bank")) {
            u.getAsJsonObject("bank").addProperty("status", "VERIFIED");
            setStatus(u, "SELLER");
        }
        return orgCustomer(u);
    }

    static JsonObject subStatus(JsonObject u) {
        return customer(u).getAsJsonObject("customerSubStatus");
    }

    static JsonObject orgCustomer(JsonObject u) {
        JsonObject oc = new JsonObject();
        oc.add("customer", customer(u));
        if (!u.has("kycDetail")) {
            u.add("kycDetail", new JsonArray());
        }
        oc.add("kycDetail", u.get("kycDetail"));
        oc.add("directors", new JsonArray());
        oc.add("directorsKyc", new JsonArray());
        return oc;
    }

    static void setStatus(JsonObject u, String status) {
        u.addProperty("status", status);
        customer(u);
    }

    static String name(JsonObject u) {
        return str(u, "companyName").isEmpty() ? str(u, "userName") : str(u, "companyName");
    }

    static JsonObject document(JsonObject o, String type) {
        for (JsonElement e : o.getAsJsonArray("documents")) {
            if (type.equals(str(e.getAsJsonObject(), "value"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject kyc(JsonObject u, String type) {
        for (JsonElement e : orgCustomer(u).getAsJsonArray("kycDetail")) {
            if (type.equals(str(e.getAsJsonObject(), "docType"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The org's document numbers. Seeded users bring theirs; a new org's are made from its id, in
     * each document's format.
     */
    static JsonObject registry(JsonObject u) {
        if (!u.has("registry")) {
            String digits = (str(u, "orgId").replaceAll("\\D", "") + "0000").substring(0, 4);
            String letter = name(u).isEmpty() ? "X" : name(u).substring(0, 1).toUpperCase();
            String pan = "AAB" + "P" + (letter.matches("[A-Z]") ? letter : "X") + digits + "K";
            JsonObject r = new JsonObject();
            r.addProperty("PAN", pan);
            r.addProperty("panDate", "01/04/2018");
            r.addProperty("GSTIN", "29" + pan + "1Z5");
            r.addProperty("UDYAM", "UDYAM-KR-03-" + String.format("%07d", Integer.parseInt(digits)));
            u.add("registry", r);
        }
        return u.getAsJsonObject("registry");
    }

    static byte[] fileOf(StubServer s, StubServer.Call call) {
        for (StubServer.Part part : s.parts(call)) {
            if (!part.fileName.isEmpty()) {
                return part.bytes;
            }
        }
        return new byte[0];
    }

    /** A JPEG, PNG or PDF, by its first bytes. */
    static boolean isDocument(byte[] b) {
        return b.length > 4 && ((b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8
                || (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'
                || b[0] == '%' && b[1] == 'P' && b[2] == 'D' && b[3] == 'F');
    }

    /**
     * Keeps the uploaded document and reads it: the entry for its type, first in the org's list,
     * with the registry's number and the org's name. Null when the file is no document.
     */
    static JsonObject readDocument(StubServer s, StubServer.Call call, JsonObject u, String type) {
        byte[] file = fileOf(s, call);
        if (!isDocument(file)) {
            return null;
        }
        JsonArray list = orgCustomer(u).getAsJsonArray("kycDetail");
        JsonObject old = kyc(u, type);
        if (old != null) {
            list.remove(old);
        }
        JsonObject k = new JsonObject();
        k.addProperty("id", "kyc-" + UUID.randomUUID());
        k.addProperty("docType", type);
        k.addProperty("docFileKey", s.keepFile("kyc-" + UUID.randomUUID() + ".jpg", file));
        k.addProperty("docNumber", str(registry(u), type));
        k.addProperty("name", name(u));
        k.addProperty("docDate", "PAN".equals(type) ? str(registry(u), "panDate") : "");
        k.addProperty("status", "UPLOADED");
        k.addProperty("active", true);
        JsonArray reordered = new JsonArray();
        reordered.add(k);
        reordered.addAll(list);
        u.add("kycDetail", reordered);
        return k;
    }

    /**
     * The user's confirmation of a read document, possibly corrected: a number in the wrong
     * format is refused; one that matches the registry is verified, any other waits for review.
     */
    static JsonObject confirm(StubServer s, JsonObject u, JsonObject b) {
        String type = str(b, "docType");
        JsonObject k = kyc(u, type);
        if (k == null) {
            return s.error("NOT_UPLOADED", "Upload the document first");
        }
        String number = str(b, "docNumber").trim().toUpperCase();
        String format = "PAN".equals(type) ? PAN : "GSTIN".equals(type) ? "[0-9]{2}" + PAN + "[0-9A-Z]{3}"
                : "UDYAM".equals(type) ? "UDYAM-[A-Z]{2}-[0-9]{2}-[0-9]{7}" : ".+";
        if (!number.matches(format)) {
            return s.error("INVALID_DOC_NUMBER", "Enter a valid document number");
        }
        if (str(b, "name").trim().isEmpty()) {
            return s.error("INVALID_NAME", "Enter the business name");
        }
        k.addProperty("docNumber", number);
        k.addProperty("name", str(b, "name").trim());
        k.addProperty("status", number.equals(str(registry(u), type)) ? "VERIFIED" : "PENDING");
        return k;
    }


    interface UserHandler {
        Object handle(JsonObject user) throws Exception;
    }

    /** Runs the handler for the caller's user, or answers 401 without a valid token. */
    static Object withUser(StubServer s, JsonObject o, StubServer.Call call, UserHandler h) throws Exception {
        String id = CommonRoutes.user(s, call);
        return id == null ? CommonRoutes.unauthorized(s, call) : h.handle(user(o, id));
    }

    /** The documents of a user's org (my documents, and those the cart checks), seeded on first use. */
    static JsonObject documents(StubServer s, JsonObject u) {
        if (!u.has("myDocuments")) {
            u.add("myDocuments", s.section("cart").getAsJsonObject("documents").deepCopy());
        }
        return u.getAsJsonObject("myDocuments");
    }

    /** The user of a phone number, made on first login. */
    static JsonObject user(JsonObject o, String mobile) {
        JsonObject users = o.getAsJsonObject("users");
        if (!users.has(mobile)) {
            JsonObject u = new JsonObject();
            String n = mobile.replaceAll("\\D", "");
            u.addProperty("smeId", "sme-" + n);
            u.addProperty("orgId", "org-" + n);
            // Not yet onboarded: the app sends it to the onboarding screens. It makes its own org.
            u.addProperty("status", "CREATED");
            u.addProperty("designation", "Owner");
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
        // A seller on the revamped order flow (fulfilment buckets).
        p.addProperty("sellerRevampEnabled", u.has("sellerRevampEnabled") && u.get("sellerRevampEnabled").getAsBoolean());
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
