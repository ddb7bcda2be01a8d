package com.obvevel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Endpoints of the dashboard part: the home feed and its widgets, badges, notifications,
 * favourite categories, repeat orders, rate card and commission consent, the sales-officer QR,
 * referrals, SMS consent, the e-invoice preference, seller and profile details, and surveys.
 * State lives in the "dashboard" section, seeded from seed/dashboard.json.
 */
final class DashboardRoutes {
    private DashboardRoutes() {
    }

    static void register(StubServer s) {
        JsonObject d = s.seed("dashboard");

        // Home feed: the widget list, each widget's data behind its dataUri.
        s.route("GET", "pauth/cms-orchestrator/api/v1/getAppConfig", call -> {
            JsonArray widgets = new JsonArray();
            // The search page asks for its own widgets (page=SEARCHPAGE); every other page gets the home feed.
            for (JsonElement e : d.getAsJsonArray("SEARCHPAGE".equals(call.query("page", "")) ? "searchWidgets" : "widgets")) {
                JsonObject w = e.getAsJsonObject().deepCopy();
                if ("CATEGORY_FEED".equals(SearchRoutes.str(w, "widgetType"))) {
                    w.add("data", categoryTiles(s, call.query("categoryId", "")));
                }
                if (w.has("dataUri") && !w.get("dataUri").isJsonNull()) {
                    w.addProperty("dataUri", s.url() + w.get("dataUri").getAsString());
                }
                widgets.add(w);
            }
            return s.ok(widgets);
        });
        s.route("GET", "home/widget/{id}", call -> {
            JsonObject data = d.getAsJsonObject("widgetData").getAsJsonObject(call.param("id"));
            return data == null ? notFound(s, call, "No widget " + call.param("id")) : s.ok(data);
        });
        s.route("GET", "home/orders", call -> s.ok(recentOrders(s, d, call)));
        // The home's best offers: those the best offers page lists for the category, under their names.
        s.route("GET", "home/offers", call -> {
            String category = call.query("category", "");
            JsonArray offers = new JsonArray();
            for (JsonElement e : s.section("campaigns").getAsJsonArray("bestOffers")) {
                if (category.isEmpty() || e.getAsJsonObject().getAsJsonArray("category").toString().contains("\"" + category + "\"")) {
                    JsonObject offer = e.getAsJsonObject().deepCopy();
                    offer.addProperty("campaignName", offer.get("name").getAsString());
                    offers.add(offer);
                }
            }
            return s.ok(offers);
        });
        s.route("GET", "pauth/productcategory/api/v1/category/tree/{id}", call -> {
            JsonArray tree = d.getAsJsonObject("categoryTrees").getAsJsonArray(call.param("id"));
            if (tree == null && s.section("catalog").has("categoryTree")) {
                // Any other category: its path down the catalog's category tree.
                tree = CatalogRoutes.path(s.section("catalog").getAsJsonObject("categoryTree"), call.param("id"), new JsonArray());
            }
            return tree == null ? notFound(s, call, "No category " + call.param("id")) : s.ok(tree);
        });
        s.route("GET", "pauth/revamped-onboarding/api/v1/user", call -> CommonRoutes.user(s, call) == null
                ? CommonRoutes.unauthorized(s, call) : s.ok(user(s, call)));
        // The pay-later card's credit line: the user's own once a lender has set one up (kept under
        // "creditLines" by user, seeded with the lines already set up), else the seed's line
        // waiting for activation. A lender's statement page given as a path points at this server.
        s.state.add("creditLines", d.get("creditLines"));
        s.route("GET", "pauth/bil/invoiceFinancing/v1/setUp/details", call -> {
            JsonObject own = s.section("creditLines").getAsJsonObject(String.valueOf(CommonRoutes.user(s, call)));
            if (own != null && own.has("soaUrl") && !own.get("soaUrl").getAsString().startsWith("http")) {
                own = own.deepCopy();
                own.addProperty("soaUrl", s.url() + own.get("soaUrl").getAsString());
            }
            return s.ok(own != null ? own : d.getAsJsonObject("credit"));
        });

        // Favourite categories: each org's saved choice per business category.
        s.route("GET", "home/favourites", call -> {
            JsonObject saved = ofOrg(d, "favourites", OrderRoutes.me(s, call));
            JsonObject mine = saved.getAsJsonObject(call.query("categoryId", ""));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", call.query("categoryId", ""));
            answer.addProperty("orgId", OrderRoutes.me(s, call));
            answer.add("l2_categories", mine == null ? new JsonArray() : mine.getAsJsonArray("l2_categories"));
            answer.add("l3_categories", mine == null ? new JsonArray() : mine.getAsJsonArray("l3_categories"));
            answer.addProperty("timestamp", System.currentTimeMillis());
            return s.ok(answer);
        });
        s.route("POST", "pauth/cms-orchestrator/api/v1/saveFavoriteCategory", call -> {
            JsonObject body = call.json();
            if (!body.has("categoryId") || body.get("categoryId").isJsonNull()) {
                return bad(s, call, "categoryId is required");
            }
            JsonObject mine = new JsonObject();
            mine.add("l2_categories", body.has("l2_categories") ? body.get("l2_categories") : new JsonArray());
            mine.add("l3_categories", body.has("l3_categories") ? body.get("l3_categories") : new JsonArray());
            ofOrg(d, "favourites", OrderRoutes.me(s, call)).add(body.get("categoryId").getAsString(), mine);
            return s.ok(body);
        });

        // Badges (the cart count itself is served from the shared cart section by SearchRoutes).
        // The asker's full-truck-load orders waiting on it: as a seller, its open ones in the fulfilment
        // buckets and its purchases marked FTL and not yet split; as a buyer, its purchases marked so.
        s.route("PUT", "pauth/po-service/api/v3/purchase/FTLCount", call -> {
            String me = OrderRoutes.me(s, call);
            boolean seller = Boolean.parseBoolean(call.query("isSeller", "false"));
            int count = 0;
            for (JsonObject o : BucketRoutes.list(BucketRoutes.arr(s.section("buckets"), "orders"))) {
                if (seller && me.equals(BucketRoutes.str(o, "sellerId")) && "OPEN_FTL".equals(BucketRoutes.str(o, "bucketName"))) {
                    count++;
                }
            }
            for (JsonElement e : OrderRoutes.orders(s).asMap().values()) {
                JsonObject rec = e.getAsJsonObject();
                if (rec.has("ftlState") && !"CANCELLED".equals(BucketRoutes.str(rec, "ftlState")) && me.equals(OrderRoutes.party(rec, seller ? "sellerId" : "buyerId", me))) {
                    count++;
                }
            }
            return s.ok(count);
        });
        // Repeat order: the past order's lines go into the shared cart, after emptying it on request.
        s.route("POST", "pauth/cart-service/api/v1/cart/reorderCart", call -> {
            JsonObject body = call.json();
            String orderId = body.has("orderId") ? body.get("orderId").getAsString() : "";
            for (JsonElement e : recentOrders(s, d, call)) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("orderId").getAsString().equals(orderId)) {
                    JsonObject cart = CartRoutes.buyer(s, call);
                    if (!cart.has("lines") || (body.has("isDelete") && body.get("isDelete").getAsBoolean())) {
                        cart.add("lines", new JsonArray());
                    }
                    for (JsonElement i : order.getAsJsonArray("listItem")) {
                        JsonObject item = i.getAsJsonObject();
                        JsonObject line = new JsonObject();
                        line.addProperty("id", "line-" + orderId + "-" + item.get("variantId").getAsString());
                        line.addProperty("productId", item.get("productId").getAsString());
                        line.addProperty("variantId", item.get("variantId").getAsString());
                        line.addProperty("sellerId", order.get("sellerId").getAsString());
                        line.addProperty("orderQuantity", Integer.parseInt(item.get("quantity").getAsString()));
                        line.addProperty("orderPrice", item.get("price").getAsDouble());
                        cart.getAsJsonArray("lines").add(line);
                    }
                    return s.ok(order);
                }
            }
            return notFound(s, call, "No order " + orderId);
        });

        // Notifications: the caller's org's own (under "notifications" by org), each handed out as
        // a JSON string; opening the list reads those sent up to then, and read ones stop counting.
        s.route("GET", "pauth/feed-notification/api/v2/notification/count", call -> {
            int unread = 0;
            for (JsonElement e : notifications(s, d, call)) {
                if (!e.getAsJsonObject().get("read").getAsBoolean()) {
                    unread++;
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("unReadCount", unread);
            count.addProperty("actionableCount", 0);
            count.addProperty("nonActionableCount", unread);
            return s.ok(count);
        });
        s.route("GET", "pauth/feed-notification/api/v1/notification", call -> {
            // Pages count from 1: the app's first request asks for page 1.
            int page = Integer.parseInt(call.query("pageNo", "1"));
            int size = Integer.parseInt(call.query("pageSize", "10"));
            JsonArray all = notifications(s, d, call);
            JsonArray content = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                content.add(s.gson.toJson(all.get(i)));
            }
            JsonObject answer = new JsonObject();
            answer.add("content", content);
            answer.addProperty("pageCount", (all.size() + size - 1) / size);
            answer.addProperty("pageNo", page);
            answer.addProperty("perPage", size);
            answer.addProperty("totalCount", all.size());
            return s.ok(answer);
        });
        s.route("POST", "pauth/feed-notification/api/v1/notification/read", call -> {
            long seen = Long.parseLong(call.json().get("lastSeenTime").getAsString());
            for (JsonElement e : notifications(s, d, call)) {
                if (java.time.Instant.parse(e.getAsJsonObject().get("createdDate").getAsString()).toEpochMilli() <= seen) {
                    e.getAsJsonObject().addProperty("read", true);
                }
            }
            return s.ok(call.json());
        });

        // Rate card and additional commission.
        // Each seller (the signed-in user) accepts for their own org.
        s.route("GET", "pauth/solv-commission/api/v1/solvcommissionTnc", call -> s.ok(seller(s, d, call).get("commissionStatus")));
        s.route("GET", "pauth/solv-commission/api/v1/solvcommissionrange", call -> {
            JsonObject range = d.getAsJsonObject("commissionRange").deepCopy();
            JsonArray ranges = new JsonArray();
            for (JsonElement c : rateCard(s, call)) {
                ranges.add(range(c.getAsJsonObject()));
            }
            range.add("ranges", ranges);
            return s.ok(range);
        });
        s.route("POST", "pauth/solv-commission/api/v1/solvcommissionTnc", call -> {
            JsonObject body = call.json();
            if (!body.has("categories") || body.getAsJsonArray("categories").size() == 0) {
                return bad(s, call, "Select the categories to accept");
            }
            JsonObject status = new JsonObject();
            status.addProperty("id", "tnc-" + System.currentTimeMillis());
            status.addProperty("orgId", OrderRoutes.me(s, call));
            status.add("categories", body.get("categories"));
            status.addProperty("createdDate", now());
            status.addProperty("solvCommissionTncVersion",
                    d.getAsJsonObject("commissionRange").get("solvCommissionTncVersion").getAsString());
            seller(s, d, call).add("commissionStatus", status);
            return s.ok(status);
        });
        s.route("GET", "pauth/commerce/api/v1/getSellerCommissionMetaData", call -> {
            JsonObject card = d.getAsJsonObject("commissionMetadata").deepCopy();
            card.add("productCategoryDto", rateCard(s, call));
            return s.ok(card);
        });
        s.route("GET", "pauth/commerce/api/v1/rate-card/additional-commission", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : rateCard(s, call)) {
                JsonObject row = rates(s.section("catalog"), SearchRoutes.str(c.getAsJsonObject(), "id")).deepCopy();
                row.remove("commissionRate");
                row.remove("commissionType");
                row.addProperty("categoryName", SearchRoutes.str(c.getAsJsonObject(), "title"));
                list.add(row);
            }
            return s.ok(list);
        });
        s.route("GET", "pauth/commerce/api/v1/consents/additional-commission", call -> s.ok(seller(s, d, call).get("additionalConsent")));
        s.route("POST", "pauth/commerce/api/v1/consents/additional-commission", call -> {
            JsonObject body = call.json();
            body.addProperty("sellerId", call.query("sellerId", OrderRoutes.me(s, call)));
            seller(s, d, call).add("additionalConsent", body);
            return s.ok(body);
        });

        // Sales-officer check-in: a fresh QR string that expires in half a minute, for an org that
        // has a sales officer (seeded under "salesChamp" by org).
        s.route("GET", "pauth/seller/api/v1/transaction/qr/fetch", call -> {
            JsonElement champ = d.getAsJsonObject("salesChamp").get(OrderRoutes.me(s, call));
            if (champ == null) {
                return notFound(s, call, "No sales officer checked in");
            }
            int n = d.get("qrIssued").getAsInt() + 1;
            d.addProperty("qrIssued", n);
            JsonObject qr = new JsonObject();
            String orgId = call.query("orgId", "");
            qr.addProperty("orgId", orgId);
            qr.addProperty("qrString", "SOCHECKIN-" + orgId + "-" + n + "-" + call.query("request-id", ""));
            qr.addProperty("expiryAt", iso(System.currentTimeMillis() + 30_000L));
            qr.add("salesChampDetails", champ);
            return s.ok(qr);
        });

        // Referrals: each org has its own code (seeded under "referralMetadata" by org, else made from
        // its name on first ask) and applies another org's code once (under "referrals" by org).
        s.route("GET", "pauth/solv-referral/api/v1/referral", call -> s.ok(d.getAsJsonObject("referrals").get(OrderRoutes.me(s, call))));
        s.route("GET", "pauth/solv-referral/api/v1/referral/metadata", call -> s.ok(referralMetadata(s, d, call)));
        s.route("POST", "pauth/solv-referral/api/v1/referral", call -> {
            String code = call.query("referralCode", "").trim();
            String me = OrderRoutes.me(s, call);
            if (code.isEmpty()) {
                return refused(s, call, "Enter a referral code");
            }
            if (code.equalsIgnoreCase(referralMetadata(s, d, call).get("referralCode").getAsString())) {
                return refused(s, call, "You cannot use your own referral code");
            }
            String referrer = null;
            for (JsonElement e : d.getAsJsonArray("referralCodes")) {
                referrer = e.getAsString().equalsIgnoreCase(code) ? "org-" + code.toLowerCase(Locale.ROOT) : referrer;
            }
            for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("referralMetadata").entrySet()) {
                referrer = e.getValue().getAsJsonObject().get("referralCode").getAsString().equalsIgnoreCase(code) ? e.getKey() : referrer;
            }
            if (referrer == null) {
                return refused(s, call, "Invalid referral code");
            }
            if (d.getAsJsonObject("referrals").has(me)) {
                return refused(s, call, "A referral code is already applied");
            }
            JsonObject referral = new JsonObject();
            referral.addProperty("id", "ref-" + System.currentTimeMillis());
            referral.addProperty("referralCode", code.toUpperCase(Locale.ROOT));
            referral.addProperty("refereeOrgId", me);
            referral.addProperty("referrerOrgId", referrer);
            referral.addProperty("state", "APPLIED");
            d.getAsJsonObject("referrals").add(me, referral);
            return s.ok(referral);
        });

        // SMS consent (each org's, under "smsConsent" by org) and the e-invoice preference.
        s.route("POST", "pauth/terms-condition/api/v1/sms-consent", call -> {
            JsonObject consent = new JsonObject();
            consent.addProperty("smsConsentVersion", "1.0");
            consent.addProperty("acceptedDate", now());
            consent.addProperty("validityDays", 365);
            d.getAsJsonObject("smsConsent").add(OrderRoutes.me(s, call), consent);
            return s.ok(consent);
        });
        // Each org keeps its own e-invoice preference, under "eInvoice" by org.
        s.route("GET", "pauth/electronic-invoice/api/v1/e-invoice/preference", call -> {
            JsonElement pref = d.getAsJsonObject("eInvoice").get(OrderRoutes.me(s, call));
            return pref == null ? notFound(s, call, "No e-invoice preference yet") : s.ok(pref);
        });
        s.route("POST", "pauth/electronic-invoice/api/v1/e-invoice/preference", call -> {
            if (d.getAsJsonObject("eInvoice").has(OrderRoutes.me(s, call))) {
                return bad(s, call, "The e-invoice preference already exists");
            }
            return s.ok(savePreference(d, OrderRoutes.me(s, call), call.json()));
        });
        s.route("PUT", "pauth/electronic-invoice/api/v1/e-invoice/preference", call -> {
            if (!d.getAsJsonObject("eInvoice").has(OrderRoutes.me(s, call))) {
                return notFound(s, call, "No e-invoice preference yet");
            }
            return s.ok(savePreference(d, OrderRoutes.me(s, call), call.json()));
        });

        // Seller and profile details behind the KYC and seller banners and the programme home.
        s.route("GET", "pauth/seller/api/v1/seller", call -> {
            // Invoice numbering is automated once the seller has saved a numbering of its own.
            JsonObject info = d.getAsJsonObject("sellerInfo").deepCopy();
            String mobile = CommonRoutes.user(s, call);
            JsonObject u = mobile == null ? new JsonObject() : OnboardingRoutes.user(s.section("onboarding"), mobile);
            info.addProperty("autoInvoiceNumberActive", u.has("invoice") && u.getAsJsonObject("invoice").get("modifiedCount").getAsInt() > 0);
            return s.ok(info);
        });
        s.route("GET", "pauth/seller/api/v1/profile/getAllDetails", call -> OnboardingRoutes.withUser(s, s.section("onboarding"), call,
                u -> s.ok(OnboardingRoutes.profile(u))));
        // The seller's slab schemes by its answer: waiting on it, declined, joined; and those expired.
        s.route("GET", "pauth/seller/api/v1/discount/seller/count", call -> {
            JsonObject c = s.section("campaigns");
            JsonObject count = new JsonObject();
            for (String k : new String[] {"pendingRequest", "rejectedRequest", "approvedRequest", "expiredRequest"}) {
                count.addProperty(k, 0);
            }
            for (JsonElement e : call.query("sellerId", "").equals(c.get("sellerId").getAsString()) ? c.getAsJsonArray("schemes") : new JsonArray()) {
                JsonObject scheme = e.getAsJsonObject();
                String k = "EXPIRED".equals(scheme.get("status").getAsString()) ? "expiredRequest"
                        : Map.of("INITIATED", "pendingRequest", "DECLINED", "rejectedRequest", "ACCEPTED", "approvedRequest")
                                .get(scheme.get("consent").getAsString());
                if (k != null) {
                    count.addProperty(k, count.get(k).getAsInt() + 1);
                }
            }
            return s.ok(count);
        });

        // Surveys: the questionnaire by id with the org's own answers, and the answers, each
        // required question answered (kept under "surveyResponses" by org and survey).
        s.route("GET", "pauth/customerhelp/api/v1/customer/survey", call -> {
            JsonObject survey = d.getAsJsonObject("surveys").getAsJsonObject(call.query("surveyId", ""));
            if (survey == null) {
                return notFound(s, call, "No survey " + call.query("surveyId", ""));
            }
            survey = survey.deepCopy();
            survey.add("customerSurvey", ofOrg(d, "surveyResponses", OrderRoutes.me(s, call)).get(call.query("surveyId", "")));
            return s.ok(survey);
        });
        s.route("POST", "pauth/customerhelp/api/v1/customer/survey", call -> {
            JsonObject body = call.json();
            String surveyId = body.has("surveyId") ? body.get("surveyId").getAsString() : "";
            JsonObject survey = d.getAsJsonObject("surveys").getAsJsonObject(surveyId);
            if (survey == null) {
                return notFound(s, call, "No survey " + surveyId);
            }
            JsonArray answers = body.has("questionnaireResponse") ? body.getAsJsonArray("questionnaireResponse") : new JsonArray();
            for (JsonElement q : survey.getAsJsonObject("surveyMetaDataDetails").getAsJsonArray("questionnaire")) {
                JsonObject question = q.getAsJsonObject();
                if (question.has("required") && question.get("required").getAsBoolean()
                        && !answered(answers, question.get("id").getAsString())) {
                    return bad(s, call, "Answer: " + question.get("questionText").getAsString());
                }
            }
            ofOrg(d, "surveyResponses", OrderRoutes.me(s, call)).add(surveyId, body);
            return s.ok(body);
        });
    }

    /** The org's own entry of a section kept by org, opened on first need. */
    static JsonObject ofOrg(JsonObject d, String key, String org) {
        if (!d.getAsJsonObject(key).has(org)) {
            d.getAsJsonObject(key).add(org, new JsonObject());
        }
        return d.getAsJsonObject(key).getAsJsonObject(org);
    }

    /**
     * The caller's org's own referral code: the seeded one, else one made from the first word of
     * its name and the last digits of its org id (Weave Garments, org-1091: WEAVE91).
     */
    static JsonObject referralMetadata(StubServer s, JsonObject d, StubServer.Call call) {
        String me = OrderRoutes.me(s, call);
        JsonObject all = d.getAsJsonObject("referralMetadata");
        if (!all.has(me)) {
            String name = OnboardingRoutes.name(OnboardingRoutes.user(s.section("onboarding"), CommonRoutes.user(s, call)));
            String word = name.isEmpty() ? "SHOP" : name.split("\\s+")[0].replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
            String digits = me.replaceAll("\\D", "");
            JsonObject mine = new JsonObject();
            mine.addProperty("id", "rm-" + me);
            mine.addProperty("orgId", me);
            mine.addProperty("referralCode", word.substring(0, Math.min(6, word.length())) + digits.substring(Math.max(0, digits.length() - 2)));
            mine.addProperty("state", "ACTIVE");
            mine.addProperty("maxUsageCount", 10);
            all.add(me, mine);
        }
        return all.getAsJsonObject(me);
    }

    /** The caller's org's notifications, none for an org that has had none. */
    static JsonArray notifications(StubServer s, JsonObject d, StubServer.Call call) {
        JsonObject all = d.getAsJsonObject("notifications");
        String me = OrderRoutes.me(s, call);
        if (!all.has(me)) {
            all.add(me, new JsonArray());
        }
        return all.getAsJsonArray(me);
    }

    private static boolean answered(JsonArray answers, String questionId) {
        for (JsonElement a : answers) {
            JsonObject answer = a.getAsJsonObject();
            if (answer.get("questionId").getAsString().equals(questionId)
                    && answer.has("value") && !answer.get("value").isJsonNull()
                    && !answer.get("value").getAsString().trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject savePreference(JsonObject d, String org, JsonObject body) {
        JsonObject pref = new JsonObject();
        boolean opted = body.has("isOptedForEInvoice") && body.get("isOptedForEInvoice").getAsBoolean();
        pref.addProperty("isOptedForEInvoice", opted);
        pref.addProperty("status", opted ? "VERIFICATION_PENDING" : "OPTED_OUT");
        pref.add("reminderDate", body.has("reminderDate") ? body.get("reminderDate") : JsonNull.INSTANCE);
        pref.add("frequency", body.has("frequency") ? body.get("frequency") : JsonNull.INSTANCE);
        pref.add("metaData", d.get("eInvoiceMessages"));
        d.getAsJsonObject("eInvoice").add(org, pref);
        return pref;
    }

    /** The home's "order again" orders: those the caller's org bought. */
    private static JsonArray recentOrders(StubServer s, JsonObject d, StubServer.Call call) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("recentOrders")) {
            if (e.getAsJsonObject().get("buyerId").getAsString().equals(OrderRoutes.me(s, call))) {
                mine.add(e);
            }
        }
        return mine;
    }

    /**
     * Shop by category: a tile for each sub-category of the business category asked for, as the
     * catalog's category tree holds them; the category page opens on the business category with
     * the tile's sub-category picked.
     */
    private static JsonArray categoryTiles(StubServer s, String businessCategory) {
        JsonArray tiles = new JsonArray();
        JsonObject parent = CatalogRoutes.category(s.section("catalog").getAsJsonObject("categoryTree"), businessCategory);
        for (JsonElement e : parent == null ? new JsonArray() : parent.getAsJsonArray("children")) {
            String id = SearchRoutes.str(e.getAsJsonObject(), "id");
            JsonObject tile = new JsonObject();
            tile.addProperty("id", id);
            tile.addProperty("title", SearchRoutes.str(e.getAsJsonObject(), "title"));
            tile.addProperty("image", "images/cat-" + id);
            tile.addProperty("redirectLink", "shopapp://categories?categoryId=" + id);
            tiles.add(tile);
        }
        return tiles;
    }

    /** A refused referral code: the reason also under error.message, where the referral sheets read it. */
    private static JsonObject refused(StubServer s, StubServer.Call call, String message) {
        JsonObject out = bad(s, call, message);
        JsonObject error = new JsonObject();
        error.addProperty("code", "BAD_REQUEST");
        error.addProperty("message", message);
        out.add("error", error);
        return out;
    }

    private static JsonObject bad(StubServer s, StubServer.Call call, String message) {
        call.status = 400;
        return s.error("BAD_REQUEST", message);
    }

    private static JsonObject notFound(StubServer s, StubServer.Call call, String message) {
        call.status = 404;
        return s.error("NOT_FOUND", message);
    }

    private static String now() {
        return iso(System.currentTimeMillis());
    }

    private static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * The signed-in user's details, from the user's own record as the onboarding routes keep it:
     * its org (the one it selects), the org's name and onboarding status, its name and role, and
     * the supply-chain finance programme it belongs to, if any.
     */
    static JsonObject user(StubServer s, StubServer.Call call) {
        JsonObject u = OnboardingRoutes.user(s.section("onboarding"), CommonRoutes.user(s, call));
        OnboardingRoutes.reviewApplication(s.section("onboarding"), u);
        String org = OnboardingRoutes.str(u, "orgId");
        JsonObject detail = new JsonObject();
        detail.addProperty("customerId", org);
        detail.addProperty("customerName", OnboardingRoutes.name(u));
        detail.addProperty("status", OnboardingRoutes.str(u, "status"));
        JsonArray orgs = new JsonArray();
        orgs.add(detail);
        JsonObject info = new JsonObject();
        info.addProperty("name", OnboardingRoutes.str(u, "userName"));
        info.addProperty("designation", OnboardingRoutes.str(u, "designation"));
        info.addProperty("selectedOrg", org);
        info.addProperty("userUUID", "mud-" + org.replaceAll("\\D", ""));
        info.addProperty("analyticsId", "an-" + OnboardingRoutes.str(u, "smeId"));
        info.addProperty("isScfProgramSeller", u.has("isScfProgramSeller") && u.get("isScfProgramSeller").getAsBoolean());
        for (String k : new String[] {"programName", "scfAssociatedSellerId"}) {
            info.add(k, u.has(k) ? u.get(k) : JsonNull.INSTANCE);
        }
        info.add("orgDetails", orgs);
        return info;
    }

    /**
     * The signed-in seller's rate card: each top-level category it sells in (its sellWishList) or
     * holds products of in the catalog, at that category's row of the catalog's commission table
     * (commissionRates), its sub-categories at the same rate.
     */
    static JsonArray rateCard(StubServer s, StubServer.Call call) {
        JsonObject catalog = s.section("catalog");
        JsonObject u = OnboardingRoutes.user(s.section("onboarding"), CommonRoutes.user(s, call));
        JsonArray sells = u.has("sellWishList") ? u.getAsJsonArray("sellWishList").deepCopy() : new JsonArray();
        for (JsonElement p : catalog.getAsJsonArray("products")) {
            if (OnboardingRoutes.str(u, "orgId").equals(SearchRoutes.str(p.getAsJsonObject(), "sellerId"))) {
                sells.add(p.getAsJsonObject().get("category"));
            }
        }
        JsonArray card = new JsonArray();
        for (JsonElement e : catalog.getAsJsonObject("categoryTree").getAsJsonArray("children")) {
            JsonObject top = e.getAsJsonObject();
            if (sells.contains(top.get("id"))) {
                JsonArray children = new JsonArray();
                for (JsonElement sub : top.getAsJsonArray("children")) {
                    children.add(rated(catalog, top, sub.getAsJsonObject(), new JsonArray()));
                }
                card.add(rated(catalog, top, top, children));
            }
        }
        return card;
    }

    /** The category (or a sub-category of it) at the category's commission. */
    private static JsonObject rated(JsonObject catalog, JsonObject category, JsonObject node, JsonArray children) {
        JsonObject row = rates(catalog, SearchRoutes.str(category, "id"));
        JsonObject c = new JsonObject();
        c.addProperty("id", SearchRoutes.str(node, "id"));
        c.addProperty("title", SearchRoutes.str(node, "title"));
        c.addProperty("commissionRate", rate(catalog, SearchRoutes.str(category, "id")));
        c.add("commissionType", row.get("commissionType"));
        c.add("children", children);
        return c;
    }

    /** A rate card category as a range: the lowest and highest rate of it and its sub-categories. */
    private static JsonObject range(JsonObject c) {
        JsonObject r = new JsonObject();
        r.add("id", c.get("id"));
        r.add("title", c.get("title"));
        double min = c.get("commissionRate").getAsDouble();
        double max = min;
        JsonArray children = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("children")) {
            JsonObject child = range(e.getAsJsonObject());
            min = Math.min(min, child.get("min").getAsDouble());
            max = Math.max(max, child.get("max").getAsDouble());
            children.add(child);
        }
        r.addProperty("min", min);
        r.addProperty("max", max);
        r.add("children", children);
        return r;
    }

    /** The category's row of the catalog's commission table; empty for a category it has no rate for. */
    static JsonObject rates(JsonObject catalog, String category) {
        JsonObject table = catalog.getAsJsonObject("commissionRates");
        return table.has(category) ? table.getAsJsonObject(category) : new JsonObject();
    }

    /** The category's commission rate (a percentage), 0 where the table has none. */
    static double rate(JsonObject catalog, String category) {
        JsonObject row = rates(catalog, category);
        return row.has("commissionRate") ? row.get("commissionRate").getAsDouble() : 0.0;
    }

    /**
     * The signed-in seller's own rate card acceptance and additional-commission consent, under
     * "sellers" by user: the seed's values until that seller answers.
     */
    static JsonObject seller(StubServer s, JsonObject d, StubServer.Call call) {
        if (!d.has("sellers")) {
            d.add("sellers", new JsonObject());
        }
        String user = String.valueOf(CommonRoutes.user(s, call));
        JsonObject sellers = d.getAsJsonObject("sellers");
        if (!sellers.has(user)) {
            JsonObject mine = new JsonObject();
            mine.add("commissionStatus", d.get("commissionStatus").deepCopy());
            mine.add("additionalConsent", d.get("additionalConsent").deepCopy());
            sellers.add(user, mine);
        }
        return sellers.getAsJsonObject(user);
    }
}
