package com.obvevel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Endpoints of the profile, settings and team part: profile updates (personal, company, logo and
 * photos, preferences and categories), bank account and cancelled cheque, account deletion with
 * its OTP, invoice numbering, inventory and GST preferences, the GST certificate upload and the
 * organisation's team. Each user's profile lives on the onboarding user (OnboardingRoutes), which
 * also serves the profile itself; the rest is in the "profile" section, seeded from
 * seed/profile.json.
 */
final class ProfileRoutes {
    private ProfileRoutes() {
    }

    /** What each low-stock rule's value counts, as the inventory preference's rows say it. */
    private static final java.util.Map<String, String> RULES = java.util.Map.of("MULTIPLE_OF_MOQ", "the multiple of the MOQ",
            "FLAT_UNITS", "the units", "PERCENTAGE_OF_STOCK", "the percentage of initial stock", "LAST_MODIFIED_DATE", "the days");

    /** The onboarding section, whose users are keyed by their phone number. */
    private static JsonObject onboarding;

    static void register(StubServer s) {
        JsonObject p = s.seed("profile");
        JsonObject o = s.section("onboarding");
        onboarding = o;

        // One endpoint takes personal details, company details, preferences and categories; the
        // body's keys say which.
        s.route("PUT", "/pauth/smeprofile/api/v2/profile/update/beta", call -> withUser(s, o, call, u -> {
            JsonObject b = call.json();
            if (b.has("userEmail")) {
                String email = str(b, "userEmail");
                if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return s.error("INVALID_EMAIL", "Enter a valid email address");
                }
                if (!email.isEmpty() && !email.equals(str(u, "email"))) {
                    u.addProperty("email", email);
                    u.addProperty("emailStatus", false);
                }
            }
            if (b.has("userName")) {
                if (str(b, "userName").trim().isEmpty()) {
                    return s.error("INVALID_NAME", "Enter your name");
                }
                u.addProperty("userName", str(b, "userName").trim());
            }
            if (b.has("companyName") && !str(b, "companyName").trim().isEmpty()) {
                u.addProperty("companyName", str(b, "companyName").trim());
            }
            for (String k : new String[] {"aboutUs", "employeeStrength", "logo", "factory", "businessType",
                    "industryType", "buyWishList", "sellWishList", "smeType", "pincode", "companyType"}) {
                if (b.has(k) && !b.get(k).isJsonNull()) {
                    u.add(k, b.get(k));
                }
            }
            return s.ok("Profile updated");
        }));

        // Bank account: the cheque comes first, then the details; each save is one attempt.
        s.route("GET", "/pauth/nodal/api/v3/bank", call -> withUser(s, o, call, u -> {
            if (u.has("bank")) {
                return s.ok(u.get("bank"));
            }
            // No account yet: only the attempts are known.
            JsonObject none = new JsonObject();
            none.addProperty("attemptNo", 0);
            none.addProperty("maxPermittedAttempts", p.get("maxBankAttempts").getAsInt());
            return s.ok(none);
        }));
        s.route("POST", "/pauth/commerce/api/v1/nodal/cheque", call -> withUser(s, o, call, u -> {
            StubServer.Part part = s.filePart(call);
            if (part == null || part.bytes.length == 0) {
                return s.error("NO_FILE", "Upload a photo of the cancelled cheque");
            }
            u.addProperty("chequeKey", s.keepFile("cheque-" + UUID.randomUUID() + ".png", part.bytes));
            return s.ok("Cheque uploaded");
        }));
        s.route("POST", "/pauth/nodal/api/v3/bank", call -> withUser(s, o, call, u -> {
            JsonObject b = call.json();
            int attempt = u.has("bank") ? u.getAsJsonObject("bank").get("attemptNo").getAsInt() + 1 : 1;
            int max = p.get("maxBankAttempts").getAsInt();
            if (attempt > max) {
                return s.error("MAX_ATTEMPTS", "You have used all " + max + " attempts");
            }
            if (!str(b, "ifsc").matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                return s.error("INVALID_IFSC", "Enter a valid IFSC code");
            }
            if (!str(b, "accountNumber").equals(str(b, "accNumberConfirm"))) {
                return s.error("ACCOUNT_MISMATCH", "The account numbers do not match");
            }
            if (str(u, "chequeKey").isEmpty()) {
                return s.error("NO_CHEQUE", "Upload the cancelled cheque first");
            }
            JsonObject bank = new JsonObject();
            for (String k : new String[] {"accountHolder", "accountNumber", "accountType", "bankName", "ifsc"}) {
                bank.addProperty(k, str(b, k));
            }
            bank.addProperty("chequeKey", str(u, "chequeKey"));
            bank.addProperty("status", "PENDING");
            bank.addProperty("attemptNo", attempt);
            bank.addProperty("maxPermittedAttempts", max);
            u.add("bank", bank);
            return s.ok(bank);
        }));

        // Account deletion: open orders block it, the OTP goes to the account's own number, and
        // only the primary user may delete.
        s.route("GET", "/pauth/user-onboarding/api/v1/order/check", call -> withUser(s, o, call, u -> {
            JsonObject open = p.getAsJsonObject("openOrdersByOrg");
            int count = open.has(str(u, "orgId")) ? open.get(str(u, "orgId")).getAsInt() : 0;
            if (count > 0) {
                // The terms screen reads this refusal's code from an "error" object.
                JsonObject refused = s.error("SOLV107", "You have " + count + " open orders. Complete them before deleting your account");
                JsonObject error = new JsonObject();
                error.add("code", refused.get("errorCode"));
                error.add("message", refused.get("errorMessage"));
                refused.add("error", error);
                return refused;
            }
            return s.ok(new JsonObject());
        }));
        s.route("GET", "/pauth/user-onboarding/api/v1/secondaryUserValidation", call -> withUser(s, o, call, u -> {
            if (isSecondary(o, u)) {
                return s.error("SECONDARY_USER", "Only the owner of the business can delete the account");
            }
            return s.ok("PRIMARY");
        }));
        s.route("GET", "/pauth/user-onboarding/api/v1/send/otp", call -> withUser(s, o, call, u -> {
            String mobile = call.query("mobileNumber", "");
            if (!digits(mobile).endsWith(digits(mobileOf(o, u))) || digits(mobile).length() < 10) {
                return s.error("INVALID_MOBILE", "The OTP can only be sent to your registered number");
            }
            // The deletion screen takes a four-digit OTP.
            String code = String.format("%04d", new java.util.Random().nextInt(10000));
            System.out.println("SMS to " + mobile + ": your OTP is " + code);
            s.otps.put("delete:" + digits(mobile), code);
            JsonObject data = new JsonObject();
            data.addProperty("status", "SENT");
            data.addProperty("otpRequestId", UUID.randomUUID().toString());
            return s.ok(data);
        }));
        s.route("POST", "/pauth/user-onboarding/api/v1/verify/otp", call -> withUser(s, o, call, u -> {
            JsonObject b = call.json();
            String key = "delete:" + digits(str(b, "mobile"));
            String code = s.otps.get(key);
            if (code == null || !code.equals(str(b, "otp"))) {
                return s.error("INVALID_OTP", "The OTP you entered is incorrect");
            }
            s.otps.remove(key);
            u.addProperty("deleteOtpVerified", true);
            return s.ok(CommonRoutes.issueTokens(s, mobileOf(o, u)));
        }));
        s.route("POST", "/pauth/user-onboarding/api/v1/acc/delete", call -> withUser(s, o, call, u -> {
            if (!u.has("deleteOtpVerified")) {
                return s.error("OTP_REQUIRED", "Verify the OTP first");
            }
            if (str(call.json(), "reason").isEmpty()) {
                return s.error("NO_REASON", "Select a reason");
            }
            u.remove("deleteOtpVerified");
            u.add("deletionRequest", call.json());
            u.addProperty("status", "DELETION_IN_PROGRESS");
            return s.ok("Your account deletion request has been received");
        }));

        // Invoice numbering: one configuration a seller, changed in place or from a date.
        s.route("GET", "/pauth/invoice-service/api/v1/invoice/scheduleInvoiceNumber", call -> withUser(s, o, call, u ->
                s.ok(invoice(p, u))));
        s.route("POST", "/pauth/invoice-service/api/v1/invoice/scheduleInvoiceNumber", call -> withUser(s, o, call, u ->
                saveInvoice(s, invoice(p, u), call.json())));
        s.route("PUT", "/pauth/invoice-service/api/v1/invoice/scheduleInvoiceNumber/{id}", call -> withUser(s, o, call, u -> {
            JsonObject inv = invoice(p, u);
            if (!call.param("id").equals(str(inv, "id"))) {
                return s.error("NOT_FOUND", "No invoice configuration " + call.param("id"));
            }
            return saveInvoice(s, inv, call.json());
        }));

        // Inventory preference: low-stock rules and what happens to a low-stock product.
        s.route("GET", "/pauth/commerce/api/v1/inventory/preference", call -> withUser(s, o, call, u -> {
            if (!u.has("inventoryPreference")) {
                u.add("inventoryPreference", p.getAsJsonObject("inventoryPreference").deepCopy());
            }
            return s.ok(u.get("inventoryPreference"));
        }));
        s.route("PUT", "/pauth/commerce/api/v1/inventory/preference", call -> withUser(s, o, call, u -> {
            JsonObject b = call.json();
            for (JsonElement e : b.has("lowStockRules") ? b.getAsJsonArray("lowStockRules") : new JsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if (r.has("active") && r.get("active").getAsBoolean() && !str(r, "value").isEmpty()
                        && !str(r, "value").matches("\\d+")) {
                    return s.error("INVALID_VALUE", "Enter a whole number for " + RULES.getOrDefault(str(r, "ruleType"), "the rule"));
                }
            }
            u.add("inventoryPreference", b);
            return s.ok(b);
        }));

        // GST preference and input tax credit, and the GST certificate upload.
        s.route("GET", "/pauth/customer-profile/api/v1/profile/{customerId}/preferences", call -> withUser(s, o, call, u ->
                s.ok(preferences(u))));
        s.route("POST", "/pauth/customer-profile/api/v1/profile/input_tax_credit/{status}", call -> withUser(s, o, call, u -> {
            u.addProperty("gstTaxCreditStatus", Boolean.parseBoolean(call.param("status")));
            return s.ok(preferences(u));
        }));
        s.route("POST", "/pauth/customer-profile/api/v1/kyc/document/gst", call -> withUser(s, o, call, u -> {
            StubServer.Part part = s.filePart(call);
            if (part == null || part.bytes.length == 0) {
                return s.error("NO_FILE", "Attach the GST certificate");
            }
            JsonObject kyc = new JsonObject();
            kyc.addProperty("id", "kyc-" + UUID.randomUUID());
            kyc.addProperty("docType", call.query("docType", "GST"));
            kyc.addProperty("docFileKey", s.keepFile("gst-" + UUID.randomUUID() + ".png", part.bytes));
            kyc.addProperty("referenceId", str(u, "orgId"));
            kyc.addProperty("status", "PENDING");
            kyc.addProperty("active", true);
            JsonObject cart = s.section("cart");
            if (!cart.has("kyc")) {
                cart.add("kyc", new JsonArray());
            }
            cart.getAsJsonArray("kyc").add(kyc);
            JsonObject docs = OnboardingRoutes.documents(s, u);
            if (docs.has("gstDocuments")) {
                docs.getAsJsonObject("gstDocuments").addProperty("status", "PENDING");
            }
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(kyc);
            out.add("kyc", list);
            out.add("list", list);
            return s.ok(out);
        }));

        // Team: the owner and up to three more members; only the owner adds or removes them.
        s.route("GET", "/pauth/user-onboarding/api/v1/org/{customerId}/users", call -> withUser(s, o, call, u ->
                s.ok(team(o, p, u))));
        s.route("POST", "/pauth/user-onboarding/api/v1/org/employee", call -> withUser(s, o, call, u -> {
            if (isSecondary(o, u)) {
                return s.error("NOT_OWNER", "Only the owner can add team members");
            }
            JsonObject b = call.json();
            String mobile = digits(str(b, "mobile"));
            if (str(b, "name").trim().isEmpty() || mobile.length() < 10) {
                return s.error("INVALID_MEMBER", "Enter the member's name and 10-digit mobile number");
            }
            JsonArray members = members(p, u);
            if (members.size() + 1 >= p.get("maxTeamMembers").getAsInt()) {
                return s.error("TEAM_FULL", "A team can have at most " + p.get("maxTeamMembers").getAsInt() + " members");
            }
            for (JsonElement e : team(o, p, u)) {
                String known = digits(str(e.getAsJsonObject().getAsJsonObject("contact"), "mucMobile"));
                if (known.endsWith(mobile.substring(mobile.length() - 10))) {
                    return s.error("DUPLICATE_MEMBER", "This number is already in your team");
                }
            }
            JsonObject m = member("mud-" + UUID.randomUUID(), str(b, "name").trim(), str(b, "designation"),
                    "+91" + mobile.substring(mobile.length() - 10), str(b, "email"));
            members.add(m);
            JsonObject secondary = o.has("secondaryOf") ? o.getAsJsonObject("secondaryOf") : new JsonObject();
            secondary.addProperty(str(m.getAsJsonObject("contact"), "mucMobile"), str(u, "orgId"));
            o.add("secondaryOf", secondary);
            JsonObject data = new JsonObject();
            data.addProperty("message", str(b, "name").trim() + " has been added to your team");
            return s.ok(data);
        }));
        s.route("DELETE", "/pauth/user-onboarding/api/v1/org/user/{userId}", call -> withUser(s, o, call, u -> {
            if (isSecondary(o, u)) {
                return s.error("NOT_OWNER", "Only the owner can remove team members");
            }
            JsonArray members = members(p, u);
            for (int i = 0; i < members.size(); i++) {
                JsonObject m = members.get(i).getAsJsonObject();
                if (call.param("userId").equals(str(m, "mudId"))) {
                    members.remove(i);
                    o.getAsJsonObject("secondaryOf").remove(str(m.getAsJsonObject("contact"), "mucMobile"));
                    JsonObject data = new JsonObject();
                    data.addProperty("message", str(m, "mudFirstName") + " has been removed");
                    return s.ok(data);
                }
            }
            return s.error("NOT_FOUND", "No team member " + call.param("userId"));
        }));
    }

    /** Adds what this part keeps on a user to the profile that OnboardingRoutes serves. */
    static void fill(JsonObject u, JsonObject profile, JsonObject sme) {
        JsonObject cognito = new JsonObject();
        cognito.addProperty("name", str(u, "userName"));
        cognito.addProperty("email", str(u, "email"));
        cognito.addProperty("email_status", u.has("emailStatus") && u.get("emailStatus").getAsBoolean());
        cognito.addProperty("phone_number", mobileOf(onboarding, u));
        profile.add("cognitoUser", cognito);
        for (String k : new String[] {"aboutUs", "employeeStrength", "logo", "factory", "businessType", "industryType",
                "buyWishList", "sellWishList", "pincode"}) {
            if (u.has(k)) {
                sme.add(k, u.get(k));
            }
        }
        sme.addProperty("solvId", "SOLV" + digits(str(u, "orgId")));
        if (u.has("bank")) {
            profile.add("bankDetails", u.get("bank"));
        }
    }

    private static Object saveInvoice(StubServer s, JsonObject inv, JsonObject b) {
        String format = str(b, "invoiceFormat");
        if ("CUSTOM".equals(format)) {
            if (str(b, "prefix").isEmpty() && str(b, "suffix").isEmpty()) {
                return s.error("INVALID_FORMAT", "Enter a prefix or a suffix");
            }
            if (!str(b, "runningNumber").matches("\\d+")) {
                return s.error("INVALID_NUMBER", "The running number must be a number");
            }
        }
        String scheduled = str(b, "scheduledDate");
        if (!scheduled.isEmpty()) {
            JsonObject sc = new JsonObject();
            sc.addProperty("scheduledActive", true);
            sc.addProperty("scheduledDate", scheduled);
            for (String k : new String[] {"scheduledInvoiceFormat", "scheduledPrefix", "scheduledRunningNumber", "scheduledSuffix"}) {
                sc.addProperty(k, str(b, k));
            }
            inv.add("scheduleConfiguration", sc);
            inv.addProperty("scheduledWindowDate", scheduled);
        } else {
            for (String k : new String[] {"invoiceFormat", "prefix", "suffix", "runningNumber"}) {
                if (b.has(k) && !b.get(k).isJsonNull()) {
                    inv.add(k, b.get(k));
                }
            }
            inv.addProperty("currentRunningNumber", str(inv, "runningNumber"));
        }
        inv.addProperty("newCustomFormatSetting", b.has("newCustomFormatSetting") && b.get("newCustomFormatSetting").getAsBoolean());
        inv.addProperty("modifiedCount", inv.get("modifiedCount").getAsInt() + 1);
        return s.ok(inv);
    }

    private static JsonObject invoice(JsonObject p, JsonObject u) {
        if (!u.has("invoice")) {
            JsonObject inv = p.getAsJsonObject("invoice").deepCopy();
            inv.addProperty("orgId", str(u, "orgId"));
            u.add("invoice", inv);
        }
        return u.getAsJsonObject("invoice");
    }

    private static JsonObject preferences(JsonObject u) {
        JsonObject pref = new JsonObject();
        pref.addProperty("customerId", str(u, "orgId"));
        pref.addProperty("status", "ACTIVE");
        pref.addProperty("gstTaxCreditStatus", u.has("gstTaxCreditStatus") && u.get("gstTaxCreditStatus").getAsBoolean());
        pref.add("businessType", u.has("businessType") ? u.get("businessType") : new JsonArray());
        JsonArray list = new JsonArray();
        list.add(pref);
        JsonObject out = new JsonObject();
        out.add("preferences", list);
        return out;
    }

    private static JsonArray members(JsonObject p, JsonObject u) {
        JsonObject teams = p.has("teams") ? p.getAsJsonObject("teams") : new JsonObject();
        p.add("teams", teams);
        if (!teams.has(str(u, "orgId"))) {
            teams.add(str(u, "orgId"), new JsonArray());
        }
        return teams.getAsJsonArray(str(u, "orgId"));
    }

    private static JsonArray team(JsonObject o, JsonObject p, JsonObject u) {
        JsonArray out = new JsonArray();
        out.add(member("mud-" + digits(str(u, "orgId")), str(u, "userName").isEmpty() ? mobileOf(o, u) : str(u, "userName"),
                "Owner", mobileOf(o, u), str(u, "email")));
        out.addAll(members(p, u));
        return out;
    }

    private static JsonObject member(String id, String name, String designation, String mobile, String email) {
        JsonObject contact = new JsonObject();
        contact.addProperty("mucMobile", mobile);
        contact.addProperty("mucEmail", email);
        JsonObject m = new JsonObject();
        m.addProperty("mudId", id);
        m.addProperty("mudFirstName", name);
        m.addProperty("mudDesignation", designation);
        m.addProperty("mudStatus", "ACTIVE");
        m.add("contact", contact);
        return m;
    }

    /** A user added to someone else's team; its own org is not the one it works for. */
    private static boolean isSecondary(JsonObject o, JsonObject u) {
        JsonObject p = o.has("secondaryOf") ? o.getAsJsonObject("secondaryOf") : new JsonObject();
        String mobile = digits(mobileOf(o, u));
        for (String member : p.keySet()) {
            String m = digits(member);
            if (m.length() >= 10 && mobile.endsWith(m.substring(m.length() - 10))) {
                return true;
            }
        }
        return false;
    }

    /** The phone number a user logged in with (users are keyed by it). */
    private static String mobileOf(JsonObject o, JsonObject u) {
        for (String mobile : o.getAsJsonObject("users").keySet()) {
            if (o.getAsJsonObject("users").get(mobile) == u) {
                return mobile;
            }
        }
        return "";
    }

    private static Object withUser(StubServer s, JsonObject o, StubServer.Call call, OnboardingRoutes.UserHandler h)
            throws Exception {
        return OnboardingRoutes.withUser(s, o, call, h);
    }

    static String digits(String v) {
        return v.replaceAll("\\D", "");
    }

    private static String str(JsonObject o, String key) {
        return OnboardingRoutes.str(o, key);
    }
}
