package com.obvevel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Endpoints of seller campaigns, best offers, slab discount schemes and settlements, all in the
 * "campaigns" section seeded from seed/campaigns.json. Joining a campaign moves it from the
 * upcoming tab to the seller's own; adding or removing products changes the campaign's joined
 * variants; consent and opt-out change a scheme; a statement download keeps a file to fetch.
 */
final class CampaignRoutes {
    private CampaignRoutes() {
    }

    private static final String CAMPAIGN = "/pauth/campaign-aggregator/api/v1/";
    private static final String DISCOUNT = "/pauth/seller/api/v1/discount/";
    private static final String SETTLEMENT = "/pauth/commerce/api/v1/settlement/";

    static void register(StubServer s) {
        JsonObject c = s.seed("campaigns");

        s.route("GET", CAMPAIGN + "getAllCampaignBySeller", call -> {
            List<JsonObject> found = new ArrayList<>();
            String type = call.query("campaignType", "");
            for (JsonElement e : c.getAsJsonArray("campaigns")) {
                JsonObject campaign = e.getAsJsonObject();
                if (tab(c, campaign).equals(type)) {
                    found.add(withCounts(c, campaign));
                }
            }
            String sort = call.query("sortBy", "");
            if (sort.startsWith("optInEndDate")) {
                found.sort(Comparator.comparing(o -> o.get("optInEndDate").getAsString()));
                if (sort.endsWith("DESC")) {
                    java.util.Collections.reverse(found);
                }
            }
            return s.ok(page(found, Integer.parseInt(call.query("page", "0")), Integer.parseInt(call.query("pageSize", "20")), "list"));
        });

        s.route("GET", CAMPAIGN + "getAllCampaignsCountForSeller", call -> {
            JsonObject counts = new JsonObject();
            for (String t : new String[] {"Joined_Published_Campaigns", "Joined_Expired_Campaigns", "Live_Upcoming_Campaigns"}) {
                counts.addProperty(t, 0);
            }
            int joined = 0;
            for (JsonElement e : c.getAsJsonArray("campaigns")) {
                String t = tab(c, e.getAsJsonObject());
                counts.addProperty(t, counts.get(t).getAsInt() + 1);
                if (c.getAsJsonObject("joined").has(e.getAsJsonObject().get("id").getAsString())) {
                    joined++;
                }
            }
            counts.addProperty("Joined_Campaigns", joined);
            return s.ok(counts);
        });

        s.route("POST", CAMPAIGN + "campaign/join", call -> {
            String id = call.json().get("campaignId").getAsString();
            JsonObject campaign = campaign(c, id);
            if (campaign == null) {
                return s.error("CAMPAIGN_NOT_FOUND", "This campaign no longer exists.");
            }
            if (!"Live_Upcoming_Campaigns".equals(tab(c, campaign))) {
                return s.error("CAMPAIGN_CLOSED", "Joining is closed for this campaign.");
            }
            c.getAsJsonObject("joined").add(id, new JsonArray());
            return s.ok("Joined " + campaign.get("name").getAsString());
        });

        s.route("PUT", CAMPAIGN + "campaign/add-remove-products", call -> {
            JsonObject body = call.json();
            String id = body.get("campaignId").getAsString();
            JsonArray joined = c.getAsJsonObject("joined").getAsJsonArray(id);
            if (joined == null) {
                return s.error("NOT_JOINED", "Join the campaign before adding products.");
            }
            List<String> add = new ArrayList<>();
            if (body.has("allSelected") && body.get("allSelected").getAsBoolean()) {
                List<String> skip = strings(body.getAsJsonArray("unSelectedVariantIds"));
                for (JsonElement v : c.getAsJsonArray("variants")) {
                    String vid = v.getAsJsonObject().get("variantId").getAsString();
                    if (!skip.contains(vid)) {
                        add.add(vid);
                    }
                }
            } else {
                add.addAll(strings(body.getAsJsonArray("optInVariantIds")));
            }
            int added = 0;
            for (String vid : add) {
                if (!strings(joined).contains(vid)) {
                    joined.add(vid);
                    added++;
                }
            }
            int removed = 0;
            for (String vid : strings(body.getAsJsonArray("optOutVariantIds"))) {
                for (int i = joined.size() - 1; i >= 0; i--) {
                    if (joined.get(i).getAsString().equals(vid)) {
                        joined.remove(i);
                        removed++;
                    }
                }
            }
            if (added == 0 && removed == 0) {
                return s.error("NOTHING_CHANGED", "Select at least one product.");
            }
            return s.ok(added > 0 ? added + " product(s) added to the campaign" : removed + " product(s) removed from the campaign");
        });

        // The seller's variants that the campaign does not hold yet, searched by name.
        s.route("GET", CAMPAIGN + "product/category/page/variants", call -> {
            JsonArray joined = joinedOf(c, call.query("campaignId", ""));
            String name = call.query("productName", "").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("variants")) {
                JsonObject v = e.getAsJsonObject();
                if (!strings(joined).contains(v.get("variantId").getAsString())
                        && v.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name)) {
                    JsonObject item = v.deepCopy();
                    JsonArray attributes = new JsonArray();
                    for (String key : new String[] {"mrp", "sellingPrice"}) {
                        JsonObject a = new JsonObject();
                        a.addProperty("key", key);
                        a.addProperty("value", v.get(key).getAsString());
                        attributes.add(a);
                    }
                    item.add("variantAttributes", attributes);
                    found.add(item);
                }
            }
            return s.ok(page(found, Integer.parseInt(call.query("pageNo", "1")) - 1, Integer.parseInt(call.query("pageSize", "10")), "list"));
        });

        // The campaign's joined products with their stock, orders and sales, filtered and sorted.
        s.route("GET", CAMPAIGN + "getAssociatedProducts", call -> {
            String id = call.query("campaignId", "");
            JsonArray joined = joinedOf(c, id);
            String term = call.query("term", "").toLowerCase(Locale.ROOT);
            String category = call.query("category", "");
            String status = call.query("status", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("variants")) {
                JsonObject v = e.getAsJsonObject();
                String active = v.get("stock").getAsInt() > 0 ? "ACTIVE" : "INACTIVE";
                if (strings(joined).contains(v.get("variantId").getAsString())
                        && v.get("name").getAsString().toLowerCase(Locale.ROOT).contains(term)
                        && (category.isEmpty() || category.equals(v.get("categoryId").getAsString()))
                        && (status.isEmpty() || status.equals(active))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("campaignId", id);
                    r.addProperty("productId", v.get("productId").getAsString());
                    r.addProperty("productName", v.get("name").getAsString());
                    r.addProperty("variantId", v.get("variantId").getAsString());
                    r.addProperty("variantName", v.get("variantDisplayName").getAsString());
                    r.addProperty("skuId", v.get("variantId").getAsString());
                    r.addProperty("sellerId", "");
                    r.addProperty("primaryImage", v.get("primaryImage").getAsString());
                    r.addProperty("offerPrice", v.get("sellingPrice").getAsString());
                    r.addProperty("stock", v.get("stock").getAsInt());
                    r.addProperty("orders", v.get("orders").getAsInt());
                    r.addProperty("sales", v.get("sales").getAsDouble());
                    r.addProperty("variantStatus", active);
                    found.add(r);
                }
            }
            String sort = call.query("sortBy", "");
            if (sort.contains(":")) {
                String field = sort.substring(0, sort.indexOf(':'));
                Comparator<JsonObject> order = Comparator.comparingDouble(o -> o.get(field).getAsDouble());
                found.sort(sort.endsWith("desc") ? order.reversed() : order);
            }
            JsonObject summary = new JsonObject();
            int orders = 0;
            int stocks = 0;
            double sales = 0;
            for (JsonObject r : found) {
                orders += r.get("orders").getAsInt();
                stocks += r.get("stock").getAsInt();
                sales += r.get("sales").getAsDouble();
            }
            summary.addProperty("totalOrders", orders);
            summary.addProperty("totalProducts", found.size());
            summary.addProperty("totalSales", sales);
            summary.addProperty("totalStocks", stocks);
            JsonObject data = page(found, Integer.parseInt(call.query("page", "0")), Integer.parseInt(call.query("pageSize", "20")), "result");
            data.add("summary", summary);
            return s.ok(data);
        });

        // The categories of the campaign's joined products, with how many each holds.
        s.route("GET", CAMPAIGN + "getApplicableFilters", call -> {
            JsonArray joined = joinedOf(c, call.query("campaignId", ""));
            JsonArray categories = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("variants")) {
                JsonObject v = e.getAsJsonObject();
                if (!strings(joined).contains(v.get("variantId").getAsString())) {
                    continue;
                }
                JsonObject match = null;
                for (JsonElement k : categories) {
                    if (k.getAsJsonObject().get("id").getAsString().equals(v.get("categoryId").getAsString())) {
                        match = k.getAsJsonObject();
                    }
                }
                if (match == null) {
                    match = new JsonObject();
                    match.addProperty("id", v.get("categoryId").getAsString());
                    match.addProperty("name", v.get("category").getAsString());
                    match.addProperty("total", 0);
                    categories.add(match);
                }
                match.addProperty("total", match.get("total").getAsInt() + 1);
            }
            JsonObject data = new JsonObject();
            data.add("categories", categories);
            data.add("locations", new JsonArray());
            return s.ok(data);
        });

        // Offers whose categories include the asked one at any level.
        s.route("GET", "/pauth/cms-orchestrator/api/v1/bestOfferDetails", call -> {
            String category = call.query("category", "");
            JsonArray offers = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("bestOffers")) {
                for (JsonElement k : e.getAsJsonObject().getAsJsonArray("category")) {
                    if (k.toString().contains("\"" + category + "\"")) {
                        offers.add(e);
                        break;
                    }
                }
            }
            return s.ok(offers);
        });

        // The home's campaign widget (its dataUri): each live campaign that holds products, opening
        // its own listing.
        s.route("GET", "/pauth/cms-orchestrator/api/v1/dynamicCampaigns", call -> {
            JsonArray campaigns = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("campaigns")) {
                JsonObject campaign = e.getAsJsonObject();
                String id = campaign.get("id").getAsString();
                if (!campaign.get("offerLiveStatus").getAsBoolean() || joinedOf(c, id).size() == 0) {
                    continue;
                }
                JsonObject item = campaign.getAsJsonArray("category").get(0).getAsJsonObject().deepCopy();
                item.addProperty("id", "dc-" + id);
                item.addProperty("widgetName", call.query("title", ""));
                item.addProperty("campaignId", id);
                item.addProperty("campaignName", campaign.get("name").getAsString());
                item.addProperty("redirectLink", "shopapp://campaign?sellers=" + id);
                item.addProperty("mobileThumbnailKey", "campaign-" + id);
                item.addProperty("offerLiveEndDate", campaign.get("offerLiveEndDate").getAsString());
                item.addProperty("offerEndEpoch", java.time.Instant.parse(campaign.get("offerLiveEndDate").getAsString()).toEpochMilli());
                item.add("termsAndConditionUrl", campaign.get("termsAndConditionUrl"));
                item.addProperty("productCount", joinedOf(c, id).size());
                campaigns.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("campaignData", campaigns);
            return s.ok(data);
        });

        s.route("GET", DISCOUNT + "seller/schemes", call -> {
            String status = call.query("userSchemeStatus", "");
            String consent = call.query("consent", "");
            String search = call.query("searchString", "").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("schemes")) {
                JsonObject scheme = e.getAsJsonObject();
                if ((status.isEmpty() || status.equals(scheme.get("status").getAsString()))
                        && (consent.isEmpty() || consent.equals(scheme.get("consent").getAsString()))
                        && (scheme.get("discountName").getAsString().toLowerCase(Locale.ROOT).contains(search)
                            || scheme.get("discountCode").getAsString().toLowerCase(Locale.ROOT).contains(search))) {
                    found.add(scheme);
                }
            }
            return s.ok(page(found, Integer.parseInt(call.query("pageNo", "1")) - 1, Integer.parseInt(call.query("pageSize", "20")), "list"));
        });

        s.route("GET", DISCOUNT + "schemes/{schemeId}", call -> {
            JsonObject scheme = scheme(c, "schemeId", call.param("schemeId"));
            return scheme == null ? s.error("SCHEME_NOT_FOUND", "This scheme no longer exists.") : s.ok(scheme);
        });

        // Orders under the seller's schemes in the last "month" months (0: today).
        s.route("GET", DISCOUNT + "insights/{sellerId}", call -> {
            int months = Integer.parseInt(call.query("month", "1"));
            LocalDate from = months == 0 ? LocalDate.now() : LocalDate.now().minusMonths(months);
            String schemeId = call.query("schemeId", "");
            int orders = 0;
            int discount = 0;
            int value = 0;
            java.util.Map<String, Integer> perProduct = new java.util.HashMap<>();
            for (JsonElement e : c.getAsJsonArray("schemeOrders")) {
                JsonObject o = e.getAsJsonObject();
                LocalDate day = LocalDate.now().minusDays(o.get("daysAgo").getAsInt());
                if (!day.isBefore(from) && (schemeId.isEmpty() || schemeId.equals(o.get("schemeId").getAsString()))) {
                    orders++;
                    discount += o.get("discount").getAsInt();
                    value += o.get("orderValue").getAsInt();
                    perProduct.merge(o.get("product").getAsString(), 1, Integer::sum);
                }
            }
            JsonObject insight = new JsonObject();
            insight.addProperty("numberOfOrders", orders);
            insight.addProperty("mostSellingProduct", perProduct.entrySet().stream()
                    .max(java.util.Map.Entry.comparingByValue()).map(java.util.Map.Entry::getKey).orElse(""));
            insight.addProperty("totalDiscountGiven", discount);
            insight.addProperty("totalOrderValue", value);
            return s.ok(insight);
        });

        s.route("PUT", DISCOUNT + "consent", call -> {
            JsonObject body = call.json();
            JsonObject scheme = scheme(c, "discountCode", body.get("discountCode").getAsString());
            if (scheme == null) {
                return s.error("SCHEME_NOT_FOUND", "This scheme no longer exists.");
            }
            if (!"UPCOMING".equals(scheme.get("status").getAsString())) {
                return s.error("CONSENT_CLOSED", "Consent can only be changed before the scheme goes live.");
            }
            scheme.addProperty("consent", body.get("consent").getAsString());
            if (body.has("reasonForRejection")) {
                scheme.addProperty("reasonForRejection", body.get("reasonForRejection").getAsString());
            }
            return s.ok(pair(scheme.get("discountCode").getAsString(), scheme.get("consent").getAsString()));
        });

        s.route("PUT", DISCOUNT + "optout", call -> {
            JsonObject scheme = scheme(c, "discountCode", call.json().get("discountCode").getAsString());
            if (scheme == null) {
                return s.error("SCHEME_NOT_FOUND", "This scheme no longer exists.");
            }
            if (!scheme.get("canOptOut").getAsBoolean()) {
                return s.error("OPT_OUT_NOT_ALLOWED", "This scheme does not allow opting out now.");
            }
            scheme.addProperty("consent", "DECLINED");
            scheme.addProperty("canOptOut", false);
            return s.ok(pair(scheme.get("discountCode").getAsString(), "DECLINED"));
        });

        // What buyers see: each asked seller's slabs of its live schemes that it consented to.
        s.route("POST", "/pauth/commerce/api/v1/discount/seller/slabs", call -> {
            JsonObject map = new JsonObject();
            for (String seller : strings(call.json().getAsJsonArray("sellerIds"))) {
                map.add(seller, liveSlabs(c, seller));
            }
            JsonObject data = new JsonObject();
            data.add("sellerIdAndSlabsMap", map);
            return s.ok(data);
        });

        // The asking org's payout details; the total is what its settled settlements paid out.
        s.route("GET", SETTLEMENT + "earnings", call -> {
            String me = OrderRoutes.me(s, call);
            JsonObject mine = c.getAsJsonObject("earnings").getAsJsonObject(me);
            JsonObject data = mine == null ? new JsonObject() : mine.deepCopy();
            double total = 0;
            for (JsonElement e : c.getAsJsonArray("settlements")) {
                if ("SETTLED".equals(e.getAsJsonObject().get("settlementStatus").getAsString())
                        && me.equals(e.getAsJsonObject().get("sellerId").getAsString())) {
                    total += e.getAsJsonObject().get("netSettlementAmount").getAsDouble();
                }
            }
            data.addProperty("totalEarningAmount", Math.round(total * 100) / 100.0);
            return s.ok(data);
        });

        s.route("POST", SETTLEMENT + "fetch", call -> {
            JsonObject filter = call.json();
            String from = text(filter, "settlementDateFrom");
            String to = text(filter, "settlementDateTo");
            String id = text(filter, "settlementId").toUpperCase(Locale.ROOT);
            String utr = text(filter, "utr").toUpperCase(Locale.ROOT);
            String me = OrderRoutes.me(s, call);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("settlements")) {
                JsonObject st = e.getAsJsonObject();
                // The range is of days; a settlement's date carries its time.
                String date = st.get("settlementDate").getAsString().substring(0, 10);
                if (me.equals(st.get("sellerId").getAsString()) && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)
                        && st.get("settlementId").getAsString().toUpperCase(Locale.ROOT).contains(id)
                        && st.get("utr").getAsString().toUpperCase(Locale.ROOT).contains(utr)) {
                    found.add(st);
                }
            }
            found.sort(Comparator.comparing((JsonObject o) -> o.get("settlementDate").getAsString()).reversed());
            int pageNo = Integer.parseInt(call.query("page", "1"));
            int size = Integer.parseInt(call.query("pageSize", "20"));
            JsonObject data = page(found, pageNo - 1, size, "content");
            data.addProperty("currentPage", pageNo);
            data.addProperty("pageSize", size);
            data.addProperty("totalRecords", found.size());
            return s.ok(data);
        });

        // Builds the statement as a CSV or a plain PDF and answers the key it is kept under.
        s.route("POST", SETTLEMENT + "download", call -> {
            String id = call.query("settlement_id", "");
            String type = call.query("type", "pdf");
            JsonObject st = scheme(c, "settlementId", id, "settlements");
            if (st == null) {
                return s.error("SETTLEMENT_NOT_FOUND", "No settlement " + id);
            }
            StringBuilder csv = new StringBuilder("field,value\n");
            for (String k : st.keySet()) {
                if (st.get(k).isJsonPrimitive()) {
                    csv.append(k).append(',').append(st.get(k).getAsString()).append('\n');
                }
            }
            byte[] bytes = "csv".equals(type) ? csv.toString().getBytes(StandardCharsets.UTF_8) : pdf(csv.toString());
            s.keepFile(id + "." + type, bytes);
            return s.ok(id + "." + type);
        });
    }

    /** Which seller tab a campaign falls in: joined and running, joined and over, or open to join. */
    /** The seller's slabs of its live schemes that it consented to. */
    private static JsonArray liveSlabs(JsonObject c, String seller) {
        JsonArray slabs = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("schemes")) {
            JsonObject scheme = e.getAsJsonObject();
            if (seller.equals(c.get("sellerId").getAsString()) && "LIVE".equals(scheme.get("status").getAsString())
                    && "ACCEPTED".equals(scheme.get("consent").getAsString())) {
                for (JsonElement slab : scheme.getAsJsonArray("slabs")) {
                    JsonObject item = slab.getAsJsonObject().deepCopy();
                    item.addProperty("schemeId", scheme.get("schemeId").getAsString());
                    item.addProperty("discountCode", scheme.get("discountCode").getAsString());
                    slabs.add(item);
                }
            }
        }
        return slabs;
    }

    /** The seller's live slab whose range holds the order's total (with tax), the last one as the cart picks it; or null. */
    static JsonObject liveSlab(StubServer s, String seller, double total) {
        JsonObject found = null;
        for (JsonElement e : liveSlabs(s.section("campaigns"), seller)) {
            JsonObject slab = e.getAsJsonObject();
            double max = slab.has("max") ? slab.get("max").getAsDouble() : 0;
            if (total >= slab.get("min").getAsDouble() && (max <= 0 || total <= max)) {
                found = slab;
            }
        }
        return found;
    }

    /** What a slab takes off the order's goods: a percentage of them up to its limit, or its flat value. */
    static double slabDiscount(JsonObject slab, double subTotal) {
        double value = slab.get("discountValue").getAsDouble();
        if (!"PERCENTAGE".equals(text(slab, "discountType"))) {
            return value;
        }
        double limit = slab.has("maxDiscountLimit") ? slab.get("maxDiscountLimit").getAsDouble() : 0;
        double off = Math.round(subTotal * value) / 100.0;
        return limit > 0 ? Math.min(off, limit) : off;
    }

    private static String tab(JsonObject c, JsonObject campaign) {
        boolean joined = c.getAsJsonObject("joined").has(campaign.get("id").getAsString());
        boolean expired = "Expired".equals(campaign.get("campaignStatus").getAsString());
        if (joined) {
            return expired ? "Joined_Expired_Campaigns" : "Joined_Published_Campaigns";
        }
        return expired ? "Expired" : "Live_Upcoming_Campaigns";
    }

    private static JsonObject withCounts(JsonObject c, JsonObject campaign) {
        JsonObject copy = campaign.deepCopy();
        JsonArray joined = joinedOf(c, campaign.get("id").getAsString());
        int orders = 0;
        double sales = 0;
        for (JsonElement e : c.getAsJsonArray("variants")) {
            JsonObject v = e.getAsJsonObject();
            if (strings(joined).contains(v.get("variantId").getAsString())) {
                orders += v.get("orders").getAsInt();
                sales += v.get("sales").getAsDouble();
            }
        }
        copy.addProperty("optInVarientCount", joined.size());
        copy.addProperty("totalOrders", orders);
        copy.addProperty("totalSales", sales);
        return copy;
    }

    private static JsonObject campaign(JsonObject c, String id) {
        return scheme(c, "id", id, "campaigns");
    }

    private static JsonArray joinedOf(JsonObject c, String id) {
        JsonArray joined = c.getAsJsonObject("joined").getAsJsonArray(id);
        return joined == null ? new JsonArray() : joined;
    }

    private static JsonObject scheme(JsonObject c, String key, String value) {
        return scheme(c, key, value, "schemes");
    }

    private static JsonObject scheme(JsonObject c, String key, String value, String list) {
        for (JsonElement e : c.getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page of items under the given key, with the totals the screens read. */
    private static JsonObject page(List<JsonObject> all, int pageNo, int size, String key) {
        JsonArray items = new JsonArray();
        int start = Math.max(0, pageNo) * size;
        for (int i = start; i < Math.min(all.size(), start + size); i++) {
            items.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add(key, items);
        data.addProperty("totalElements", all.size());
        data.addProperty("totalPages", (all.size() + size - 1) / size);
        return data;
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject pair(String first, String second) {
        JsonObject p = new JsonObject();
        p.addProperty("first", first);
        p.addProperty("second", second);
        return p;
    }

    /** A one-page PDF showing the lines of text. */
    private static byte[] pdf(String text) {
        StringBuilder content = new StringBuilder("BT /F1 10 Tf 40 800 Td 12 TL\n");
        for (String line : text.split("\n")) {
            content.append('(').append(line.replace("(", "[").replace(")", "]")).append(") Tj T*\n");
        }
        content.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
