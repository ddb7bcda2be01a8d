/*
 * Serves search, listing, product, seller-store, filter, cart, share, stock-alert and
 * purchase-order calls from the seed's "search" JSON, and keeps every change in that in-memory
 * object. Search hits come back wrapped in an Elasticsearch-like hits envelope.
 */
package com.obvevel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Search, listing, product detail, seller store and filter endpoints, over the product
 * and seller catalogue in seed/search.json. Searches, recent terms, share links, stock alerts and
 * purchase orders change the state; cart lines go to the shared "cart" section.
 */
final class SearchRoutes {
    private SearchRoutes() {
    }

    static void register(StubServer s) {
        JsonObject data = s.seed("search");

        s.route("GET", "/pauth/search-service/api/v1/suggest/category", call -> {
            String term = call.query("term", "").trim().toLowerCase(Locale.ROOT);
            JsonArray products = new JsonArray();
            JsonArray categories = new JsonArray();
            JsonArray sellers = new JsonArray();
            List<String> seenCategories = new ArrayList<>();
            List<String> seenSellers = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (term.isEmpty() || !text(p, data).contains(term)) {
                    continue;
                }
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("productName", str(p, "name"));
                suggestion.addProperty("categoryName", categoryName(data, str(p, "category")));
                suggestion.addProperty("sellerName", sellerName(data, str(p, "sellerId")));
                suggestion.addProperty("in", categoryName(data, str(p, "category")));
                products.add(suggestion);
                String category = categoryName(data, str(p, "category"));
                if (!seenCategories.contains(category)) {
                    seenCategories.add(category);
                    JsonObject c = new JsonObject();
                    c.addProperty("categoryName", category);
                    categories.add(c);
                }
                String seller = sellerName(data, str(p, "sellerId"));
                if (!seenSellers.contains(seller)) {
                    seenSellers.add(seller);
                    JsonObject c = new JsonObject();
                    c.addProperty("sellerName", seller);
                    sellers.add(c);
                }
            }
            JsonObject out = new JsonObject();
            out.add("productSuggest", products);
            out.add("categorySuggest", categories);
            out.add("sellerSuggest", sellers);
            return s.ok(out);
        });

        s.route("DELETE", "/pauth/commerce/api/v1/deleteRecentSearch", call -> {
            String term = call.query.get("term");
            JsonArray recent = recent(s, data, call);
            int before = recent.size();
            if (term == null || term.isEmpty()) {
                while (recent.size() > 0) {
                    recent.remove(0);
                }
            } else {
                for (int i = recent.size() - 1; i >= 0; i--) {
                    if (recent.get(i).getAsString().equalsIgnoreCase(term)) {
                        recent.remove(i);
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("message", (before - recent.size()) + " deleted");
            out.addProperty("status", "Success");
            out.addProperty("statusCode", 200);
            return s.ok(out);
        });

        s.route("POST", "/pauth/search-service/api/v4/filter/apply", call -> {
            JsonObject body = call.json();
            JsonObject applied = body.has("applied") && body.get("applied").isJsonObject()
                    ? body.getAsJsonObject("applied") : new JsonObject();
            if (applied.has("searchString") && applied.getAsJsonObject("searchString").has("lovsName")) {
                for (JsonElement term : applied.getAsJsonObject("searchString").getAsJsonArray("lovsName")) {
                    remember(recent(s, data, call), term.getAsString().trim().toLowerCase(Locale.ROOT));
                }
            }
            List<JsonObject> hits = listing(s, data, applied);
            sort(hits, body.has("sortingOrder") && body.get("sortingOrder").isJsonArray()
                    ? body.getAsJsonArray("sortingOrder") : new JsonArray());
            int size = body.has("size") ? body.get("size").getAsInt() : 10;
            int from = body.has("searchAfter") && body.get("searchAfter").isJsonArray()
                    && body.getAsJsonArray("searchAfter").size() > 0
                    ? body.getAsJsonArray("searchAfter").get(0).getAsInt() : 0;
            return s.ok(page(hits, from, size));
        });

        // The search page's recent-searches widget (its dataUri): the caller's terms, newest first.
        s.route("GET", "/pauth/search-service/api/v1/recentSearches", call -> {
            JsonArray recent = recent(s, data, call);
            JsonArray items = new JsonArray();
            for (int i = recent.size() - 1; i >= 0; i--) {
                JsonObject item = new JsonObject();
                item.addProperty("id", "rs-" + i);
                item.addProperty("term", recent.get(i).getAsString());
                items.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("recentSearchData", items);
            return s.ok(out);
        });

        s.route("GET", "/pauth/search-service/api/v1/search/collection", call -> {
            String name = call.query("collectionName", "");
            JsonArray ids = data.getAsJsonObject("collections").has(name)
                    ? data.getAsJsonObject("collections").getAsJsonArray(name) : new JsonArray();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject hit : search(data, new JsonObject())) {
                if (ids.contains(hit.get("productId"))) {
                    hits.add(hit);
                }
            }
            // The collection pager asks for its first page from -1.
            int from = Math.max(0, Integer.parseInt(call.query("from", "0")));
            int size = Integer.parseInt(call.query("size", "10"));
            return s.ok(page(hits, from, size));
        });

        s.route("GET", "/pauth/commerce/api/v3/products/review/migrated/product-detail", call -> {
            JsonObject p = product(data, call.query("productId", ""));
            if (p == null && s.state.has("catalog")) {
                // A seller's own product, opened from the catalogue to edit.
                p = product(s.state.getAsJsonObject("catalog"), call.query("productId", ""));
            }
            return p == null ? s.error("NOT_FOUND", "Product not found") : s.ok(p);
        });

        s.route("GET", "/pauth/product-catalog/api/v2/products", call -> {
            String seller = call.query("sellerId", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("products")) {
                if (seller.isEmpty() || seller.equals(str(e.getAsJsonObject(), "sellerId"))) {
                    // The card's margin is its default (else first) variant's, as a search hit's.
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    JsonObject v = null;
                    for (JsonElement x : p.getAsJsonObject("variants").asMap().values()) {
                        if (v == null || "true".equals(str(x.getAsJsonObject(), "isDefault"))) {
                            v = x.getAsJsonObject();
                        }
                        if ("true".equals(str(v, "isDefault"))) {
                            break;
                        }
                    }
                    if (v != null) {
                        p.addProperty("margin", margin(v));
                    }
                    list.add(p);
                }
            }
            // Pages are 1-based; a page past the end is empty, which ends the app's paging.
            int size = Integer.parseInt(call.query("pageSize", "20"));
            int from = (Math.max(1, Integer.parseInt(call.query("pageNo", "1"))) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(list.size(), from + size); i++) {
                page.add(list.get(i));
            }
            JsonObject out = new JsonObject();
            out.add("list", page);
            out.addProperty("totalElements", list.size());
            out.addProperty("totalPages", (list.size() + size - 1) / size);
            return out;
        });

        s.route("GET", "/pauth/commerce/api/v1/smeprofile/{orgId}", call -> {
            JsonObject seller = data.getAsJsonObject("sellers").getAsJsonObject(call.param("orgId"));
            return seller == null ? s.error("NOT_FOUND", "Seller not found") : s.ok(seller);
        });

        s.route("GET", "/pauth/seller-store/api/v1/seller/city-list", call -> {
            JsonArray cities = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("sellers").entrySet()) {
                String city = defaultCity(e.getValue().getAsJsonObject());
                if (!city.isEmpty() && !seen.contains(city)) {
                    seen.add(city);
                    JsonObject c = new JsonObject();
                    c.addProperty("cityName", city);
                    c.addProperty("cityId", city.toLowerCase(Locale.ROOT));
                    cities.add(c);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", cities);
            return s.ok(out);
        });

        s.route("GET", "/pauth/seller-store/api/v1/seller/{categoryId}", call -> {
            String category = call.param("categoryId");
            String city = call.query("filterByCity", "");
            List<JsonObject> sellers = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("sellers").entrySet()) {
                JsonObject profile = e.getValue().getAsJsonObject();
                boolean inCategory = false;
                for (JsonElement p : data.getAsJsonArray("products")) {
                    JsonObject product = p.getAsJsonObject();
                    inCategory |= e.getKey().equals(str(product, "sellerId"))
                            && (category.equals(str(product, "category")) || category.equals(str(product, "subCategory")));
                }
                if (inCategory && (city.isEmpty() || city.equalsIgnoreCase(defaultCity(profile)))) {
                    sellers.add(sellerCard(data, e.getKey(), profile));
                }
            }
            // sortBy names a field of the seller card: a name sorts A to Z, a count or a date latest first.
            String sortBy = call.query("sortBy", "");
            if ("sellerName".equals(sortBy)) {
                sellers.sort(Comparator.comparing(o -> str(o, "sellerName")));
            } else if ("ordersCount".equals(sortBy)) {
                sellers.sort(Comparator.comparingInt((JsonObject o) -> o.get("ordersCount").getAsInt()).reversed());
            } else if (!sortBy.isEmpty()) {
                // ISO dates sort by time as text.
                sellers.sort(Comparator.comparing((JsonObject o) -> str(o, sortBy)).reversed());
            }
            int pageNo = Integer.parseInt(call.query("pageNo", "0"));
            int pageSize = Integer.parseInt(call.query("pageSize", "10"));
            JsonArray list = new JsonArray();
            for (int i = pageNo * pageSize; i < Math.min(sellers.size(), (pageNo + 1) * pageSize); i++) {
                list.add(sellers.get(i));
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalPages", (sellers.size() + pageSize - 1) / Math.max(pageSize, 1));
            out.addProperty("currentPage", pageNo);
            out.addProperty("totalElements", sellers.size());
            out.add("list", list);
            return s.ok(out);
        });

        s.route("GET", "/pauth/search-service/api/v1/sme/search", call -> {
            String term = call.query("term", "").toLowerCase(Locale.ROOT);
            String city = call.query("filter", "");
            List<JsonObject> sellers = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("sellers").entrySet()) {
                JsonObject profile = e.getValue().getAsJsonObject();
                JsonObject card = sellerCard(data, e.getKey(), profile);
                boolean cityMatch = city.isEmpty() || !"CITY".equalsIgnoreCase(call.query("filterType", ""))
                        || city.equalsIgnoreCase(defaultCity(profile));
                if (cityMatch && str(card, "sellerName").toLowerCase(Locale.ROOT).contains(term)) {
                    sellers.add(card);
                }
            }
            // from is the index of the page's first seller (the app's pager asks 0, 6, 12, ...).
            int from = Math.max(0, Integer.parseInt(call.query("from", "0")));
            int size = Integer.parseInt(call.query("size", "10"));
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(sellers.size(), from + size); i++) {
                list.add(sellers.get(i));
            }
            JsonObject out = new JsonObject();
            out.addProperty("previousLast", "");
            out.add("sellers", list);
            out.addProperty("total", sellers.size());
            return s.ok(out);
        });

        s.route("GET", "/pauth/productcategory/api/v1/category/{id}/name", call ->
                s.ok(categoryName(data, call.param("id"))));

        s.route("POST", "/pauth/search/search/sme/category", call -> {
            JsonObject filters = call.json().has("filters") ? call.json().getAsJsonObject("filters") : new JsonObject();
            List<String> wanted = new ArrayList<>();
            for (String key : new String[] {"category", "subCategory"}) {
                if (filters.has(key) && filters.get(key).isJsonArray()) {
                    for (JsonElement c : filters.getAsJsonArray(key)) {
                        wanted.add(c.getAsString());
                    }
                }
            }
            List<JsonObject> sellers = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("sellers").entrySet()) {
                boolean match = wanted.isEmpty();
                for (JsonElement p : data.getAsJsonArray("products")) {
                    JsonObject product = p.getAsJsonObject();
                    match |= e.getKey().equals(str(product, "sellerId"))
                            && (wanted.contains(str(product, "category")) || wanted.contains(str(product, "subCategory")));
                }
                if (match) {
                    sellers.add(sellerCard(data, e.getKey(), e.getValue().getAsJsonObject()));
                }
            }
            int page = Integer.parseInt(call.query("page", "0"));
            int perPage = Math.max(Integer.parseInt(call.query("perPage", "10")), 1);
            JsonArray list = new JsonArray();
            for (int i = page * perPage; i < Math.min(sellers.size(), (page + 1) * perPage); i++) {
                list.add(sellers.get(i));
            }
            JsonObject out = new JsonObject();
            out.addProperty("previousLast", "");
            out.add("sellers", list);
            out.addProperty("total", sellers.size());
            return s.ok(out);
        });

        s.route("POST", "/pauth/cart-service/api/v1/cart/seller-cart/multi", call -> {
            String productId = call.query("productId", "");
            String sellerId = call.query("sellerId", "");
            JsonObject product = product(data, productId);
            if (product == null) {
                return s.error("NOT_FOUND", "Product not found");
            }
            JsonArray lines = CartRoutes.lines(s, call);
            for (JsonElement v : call.json().getAsJsonArray("productCreateDataList")) {
                JsonObject chosen = v.getAsJsonObject();
                int qty = chosen.has("quantity") ? chosen.get("quantity").getAsInt() : 1;
                String variantId = str(chosen, "variantId");
                if (qty <= 0 || !product.getAsJsonObject("variants").has(variantId)) {
                    return s.error("INVALID_VARIANT", "Select a quantity for a variant of this product");
                }
                JsonObject line = null;
                for (JsonElement l : lines) {
                    if (variantId.equals(str(l.getAsJsonObject(), "variantId"))) {
                        line = l.getAsJsonObject();
                    }
                }
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("id", UUID.randomUUID().toString());
                    line.addProperty("productId", productId);
                    line.addProperty("variantId", variantId);
                    line.addProperty("sellerId", sellerId);
                    line.addProperty("orderQuantity", 0);
                    line.addProperty("orderPrice", price(product.getAsJsonObject("variants").getAsJsonObject(variantId)));
                    lines.add(line);
                }
                line.addProperty("orderQuantity", line.get("orderQuantity").getAsInt() + qty);
            }
            return s.ok(CartRoutes.sellerOrder(s, CartRoutes.buyer(s, call), sellerId));
        });

        s.route("GET", "/pauth/cart-service/api/v1/cart/count", call -> {
            return s.ok(CartRoutes.lines(s, call).size());
        });

        s.route("POST", "/pauth/commerce/api/v1/share/shareLink", call -> {
            JsonObject body = call.json();
            String id = UUID.randomUUID().toString().substring(0, 8);
            JsonObject share = new JsonObject();
            share.addProperty("id", id);
            share.addProperty("shareLinkId", id);
            share.addProperty("createdBy", str(body, "orgId"));
            share.addProperty("active", true);
            share.add("shareProducts", body.has("searchResultDataList") ? body.get("searchResultDataList") : new JsonArray());
            data.getAsJsonObject("shares").add(id, share);
            return s.ok(share);
        });

        s.route("GET", "/pauth/commerce/api/v1/share", call -> {
            JsonObject share = data.getAsJsonObject("shares").getAsJsonObject(String.valueOf(call.header("shareId")));
            if (share == null || !share.get("active").getAsBoolean()) {
                return s.ok(new JsonArray());
            }
            return s.ok(share.get("shareProducts"));
        });

        s.route("POST", "/pauth/commerce/api/v1/filter/{categoryId}", call ->
                s.ok(filters(s, data, call.param("categoryId"), call.json())));

        s.route("POST", "/pauth/search-service/api/v4/filter/fetchLov/{categoryId}", call ->
                s.ok(values(s, data, call.json())));

        s.route("GET", "/pauth/oms-serviceability-engine/api/v1/variant/{variantId}/stock-notification/is-opted", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("opted", data.getAsJsonArray("stockAlerts").contains(new com.google.gson.JsonPrimitive(call.param("variantId"))));
            return s.ok(out);
        });

        s.route("PUT", "/pauth/oms-serviceability-engine/api/v1/variant/stock-notification", call -> {
            String variantId = str(call.json(), "variantId");
            JsonObject out = new JsonObject();
            boolean known = false;
            for (JsonElement e : data.getAsJsonArray("products")) {
                known |= e.getAsJsonObject().getAsJsonObject("variants").has(variantId);
            }
            if (known && !data.getAsJsonArray("stockAlerts").contains(new com.google.gson.JsonPrimitive(variantId))) {
                data.getAsJsonArray("stockAlerts").add(variantId);
            }
            out.addProperty("success", known);
            return s.ok(out);
        });

        s.route("POST", "/pauth/po-service/api/v1/purchase", call -> {
            JsonObject body = call.json();
            // What a buyer adds from a seller's store joins its open draft with that seller.
            for (JsonElement e : "BUYNOW_PURCHASE".equals(str(body, "type")) ? data.getAsJsonObject("purchaseOrders").asMap().values()
                    : java.util.Collections.<JsonElement>emptyList()) {
                JsonObject draft = e.getAsJsonObject();
                if ("DRAFT".equals(str(draft, "status")) && str(body, "buyerId").equals(str(draft, "buyerId"))
                        && str(body, "sellerId").equals(str(draft, "sellerId"))) {
                    return draft;
                }
            }
            JsonObject po = new JsonObject();
            String id = "PO" + (data.getAsJsonObject("purchaseOrders").size() + 1001);
            po.addProperty("id", id);
            po.addProperty("orderId", id);
            po.addProperty("buyerId", str(body, "buyerId"));
            po.addProperty("sellerId", str(body, "sellerId"));
            po.addProperty("sellerName", sellerName(data, str(body, "sellerId")));
            po.addProperty("status", "DRAFT");
            po.add("products", new JsonObject());
            if ("BUY_NOW".equals(str(body, "type"))) {
                // A buy-now order is checked out on its own: the cart's payment screens go by this id.
                po.addProperty("checkoutId", "chk-" + UUID.randomUUID().toString().substring(0, 8));
            }
            data.getAsJsonObject("purchaseOrders").add(id, po);
            return po;
        });

        s.route("PUT", "/pauth/po-service/api/v1/purchase/{poId}/addBulkLineItems/{productId}", call -> {
            JsonObject po = data.getAsJsonObject("purchaseOrders").getAsJsonObject(call.param("poId"));
            JsonObject product = product(data, call.param("productId"));
            if (po == null || product == null) {
                return s.error("NOT_FOUND", "Purchase order or product not found");
            }
            JsonObject entry = new JsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement v : call.json().getAsJsonArray("productCreateDataList")) {
                JsonObject chosen = v.getAsJsonObject();
                JsonObject variant = product.getAsJsonObject("variants").getAsJsonObject(str(chosen, "variantId"));
                if (variant == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("variantId", str(chosen, "variantId"));
                item.addProperty("orderQuantity", chosen.has("quantity") ? chosen.get("quantity").getAsInt() : 1);
                item.addProperty("orderPrice", price(variant));
                items.add(item);
            }
            entry.add("lineItems", items);
            po.getAsJsonObject("products").add(call.param("productId"), entry);
            // Priced as the order screens show a draft: the buy-now checkout reads its totals.
            OrderRoutes.put(entry, "productId", call.param("productId"));
            OrderRoutes.complete(s, po, entry);
            return OrderRoutes.draftPo(s, po, OrderRoutes.me(s, call));
        });
    }

    /** The caller's searched terms, oldest first. */
    private static JsonArray recent(StubServer s, JsonObject data, StubServer.Call call) {
        String user = String.valueOf(CommonRoutes.user(s, call));
        if (!data.getAsJsonObject("recentSearches").has(user)) {
            data.getAsJsonObject("recentSearches").add(user, new JsonArray());
        }
        return data.getAsJsonObject("recentSearches").getAsJsonArray(user);
    }

    private static void remember(JsonArray recent, String term) {
        if (term.isEmpty()) {
            return;
        }
        for (int i = recent.size() - 1; i >= 0; i--) {
            if (recent.get(i).getAsString().equals(term)) {
                recent.remove(i);
            }
        }
        recent.add(term);
    }

    /** A listing's hits: those passing its applied filters; a campaign listing keeps the variants that sellers joined to it. */
    private static List<JsonObject> listing(StubServer s, JsonObject data, JsonObject applied) {
        List<JsonObject> hits = search(data, applied);
        if (applied.has("campaignId")) {
            JsonArray joined = new JsonArray();
            for (JsonElement id : applied.getAsJsonObject("campaignId").getAsJsonArray("lovsName")) {
                JsonElement variants = s.section("campaigns").getAsJsonObject("joined").get(id.getAsString());
                joined.addAll(variants == null ? new JsonArray() : variants.getAsJsonArray());
            }
            hits.removeIf(h -> !joined.contains(h.get("variantId")));
        }
        return hits;
    }

    /** Every active variant of every product as a search hit, kept when it passes the applied filters. */
    static List<JsonObject> search(JsonObject data, JsonObject applied) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> v : p.getAsJsonObject("variants").entrySet()) {
                if (v.getValue().getAsJsonObject().has("isActive") && !v.getValue().getAsJsonObject().get("isActive").getAsBoolean()) {
                    continue;
                }
                JsonObject hit = hit(data, p, v.getValue().getAsJsonObject());
                if (matches(data, p, hit, applied)) {
                    hits.add(hit);
                }
            }
        }
        return hits;
    }

    private static boolean matches(JsonObject data, JsonObject product, JsonObject hit, JsonObject applied) {
        for (Map.Entry<String, JsonElement> f : applied.entrySet()) {
            if (!f.getValue().isJsonObject()) {
                continue;
            }
            JsonObject filter = f.getValue().getAsJsonObject();
            List<String> values = new ArrayList<>();
            if (filter.has("lovsName")) {
                for (JsonElement v : filter.getAsJsonArray("lovsName")) {
                    values.add(v.getAsString().toLowerCase(Locale.ROOT));
                }
            }
            String key = f.getKey();
            double price = hit.get("sellingPrice").getAsDouble();
            if (filter.has("range") && filter.get("range").isJsonObject() && filter.getAsJsonObject("range").has("min")) {
                JsonObject range = filter.getAsJsonObject("range");
                if (price < range.get("min").getAsDouble() || price > range.get("max").getAsDouble()) {
                    return false;
                }
            }
            if (filter.has("selectedRange") && filter.getAsJsonArray("selectedRange").size() > 0) {
                boolean any = false;
                for (JsonElement r : filter.getAsJsonArray("selectedRange")) {
                    JsonObject range = r.getAsJsonObject();
                    any |= price >= range.get("min").getAsDouble() && price <= range.get("max").getAsDouble();
                }
                if (!any) {
                    return false;
                }
            }
            if (values.isEmpty()) {
                continue;
            }
            String actual;
            switch (key) {
                case "campaignId":
                    continue;
                case "searchString":
                    String text = text(product, data);
                    boolean all = true;
                    for (String v : values) {
                        for (String word : v.split("\\s+")) {
                            all &= text.contains(word);
                        }
                    }
                    if (!all) {
                        return false;
                    }
                    continue;
                case "category":
                case "categories":
                case "l1CategoryId":
                case "widget_category":
                    actual = str(product, "category") + "|" + str(product, "subCategory") + "|"
                            + categoryName(data, str(product, "category")).toLowerCase(Locale.ROOT);
                    break;
                case "sellerId":
                    actual = str(product, "sellerId");
                    break;
                case "sellerName":
                    actual = sellerName(data, str(product, "sellerId")).toLowerCase(Locale.ROOT);
                    break;
                case "productId":
                    actual = str(product, "id");
                    break;
                case "sellerCity":
                case "widget_city":
                    actual = defaultCity(data.getAsJsonObject("sellers").getAsJsonObject(str(product, "sellerId"))).toLowerCase(Locale.ROOT);
                    break;
                default:
                    actual = str(hit, key).toLowerCase(Locale.ROOT);
            }
            boolean any = false;
            for (String v : values) {
                for (String part : actual.toLowerCase(Locale.ROOT).split("\\|")) {
                    any |= part.equals(v);
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static void sort(List<JsonObject> hits, JsonArray order) {
        for (JsonElement e : order) {
            JsonObject o = e.getAsJsonObject();
            Comparator<JsonObject> c = "discount".equals(str(o, "sortBy"))
                    ? Comparator.comparingDouble(h -> h.get("mrp").getAsDouble() - h.get("sellingPrice").getAsDouble())
                    : Comparator.comparingDouble(h -> h.get("sellingPrice").getAsDouble());
            hits.sort("DESC".equals(str(o, "sortOrder")) ? c.reversed() : c);
        }
    }

    private static JsonObject page(List<JsonObject> hits, int from, int size) {
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(hits.size(), from + size); i++) {
            JsonObject wrapped = new JsonObject();
            JsonObject source = new JsonObject();
            source.add("searchResultData", hits.get(i));
            wrapped.add("_source", source);
            list.add(wrapped);
        }
        JsonObject total = new JsonObject();
        // Elasticsearch's hits.total also carries a relation field, but this stub sets only value,
        // which is the exact count of all matching hits.
        total.addProperty("value", hits.size());
        JsonObject inner = new JsonObject();
        inner.add("hits", list);
        inner.add("total", total);
        // Like search_after, every non-empty page names the cursor after its last hit; the page
        // after the last one comes back empty, which is how the app's paging sources stop.
        if (list.size() > 0) {
            JsonArray after = new JsonArray();
            // Unlike Elasticsearch, whose search_after holds the last hit's sort values, this
            // stub's cursor is the plain offset of the next hit. The filter/apply route reads the
            // cursor's first element back as a start index, so a first page of 10 hits gives [10].
            after.add(from + list.size());
            inner.add("searchAfter", after);
        }
        JsonObject out = new JsonObject();
        out.add("hits", inner);
        return out;
    }

    /** The dynamic facets of a listing: brand, colour and unit where its products have values, then the price range. */
    private static JsonObject filters(StubServer s, JsonObject data, String categoryId, JsonObject body) {
        List<JsonObject> hits = listing(s, data, applied(body));
        JsonArray common = new JsonArray();
        String[][] keys = {{"brand", "Brand", "MULTI_SELECT"}, {"color", "Colour", "MULTISELECT_COLOR"}, {"unitOfMeasure", "Unit", "SINGLE_SELECT"}};
        for (String[] key : keys) {
            if (hits.stream().anyMatch(h -> !str(h, key[0]).isEmpty())) {
                common.add(facet(categoryId, key[0], key[1], key[2], common.size() + 1));
            }
        }
        if (!hits.isEmpty()) {
            common.add(facet(categoryId, "price", "Price", "RANGE", common.size() + 1));
        }
        JsonObject out = new JsonObject();
        out.add("commonFilters", common);
        out.add("moreFilters", new JsonArray());
        JsonObject categoryValues = new JsonObject();
        categoryValues.add("categoryList", new JsonArray());
        out.add("categoryValues", categoryValues);
        out.add("genericValues", categoryValues.deepCopy());
        out.addProperty("totalResult", String.valueOf(hits.size()));
        out.addProperty("l1CategoryId", "");
        return out;
    }

    private static JsonObject applied(JsonObject body) {
        return body.has("applied") && body.get("applied").isJsonObject() ? body.getAsJsonObject("applied") : new JsonObject();
    }

    private static JsonObject facet(String categoryId, String key, String label, String displayAs, int rank) {
        JsonObject f = new JsonObject();
        f.addProperty("id", key);
        f.addProperty("categoryId", categoryId);
        f.addProperty("attributeType", key);
        f.addProperty("label", label);
        f.addProperty("count", 0);
        f.addProperty("rank", rank);
        f.addProperty("displayAs", displayAs);
        f.addProperty("sortBy", "name");
        f.addProperty("scope", "GLOBAL");
        f.addProperty("active", true);
        f.addProperty("renderOnTop", false);
        f.addProperty("status", "ACTIVE");
        return f;
    }

    /** The values of the facet being edited (body.selected), counted over the other applied filters. */
    private static JsonObject values(StubServer s, JsonObject data, JsonObject body) {
        String key = str(body, "selected");
        JsonObject applied = applied(body).deepCopy();
        applied.remove(key);
        List<JsonObject> hits = listing(s, data, applied);
        JsonObject generic = new JsonObject();
        generic.add("categoryList", new JsonArray());
        if ("price".equals(key)) {
            double min = Double.MAX_VALUE;
            double max = 0;
            for (JsonObject h : hits) {
                min = Math.min(min, h.get("sellingPrice").getAsDouble());
                max = Math.max(max, h.get("sellingPrice").getAsDouble());
            }
            JsonArray ranges = new JsonArray();
            if (!hits.isEmpty()) {
                JsonObject r = new JsonObject();
                r.addProperty("title", (int) min + "-" + (int) Math.ceil(max));
                r.addProperty("min", min);
                r.addProperty("max", max);
                r.addProperty("count", String.valueOf(hits.size()));
                ranges.add(r);
            }
            generic.add("rangeCount", ranges);
        } else {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject h : hits) {
                String v = str(h, key);
                if (!v.isEmpty()) {
                    counts.merge(v, 1, Integer::sum);
                }
            }
            JsonArray lov = new JsonArray();
            counts.keySet().stream().sorted().forEach(title -> {
                JsonObject c = new JsonObject();
                c.addProperty("id", title);
                c.addProperty("title", title);
                c.addProperty("count", String.valueOf(counts.get(title)));
                c.addProperty("colorCode", "color".equals(key) ? colorCode(title) : "");
                lov.add(c);
            });
            generic.add("lovcount", lov);
        }
        JsonObject out = new JsonObject();
        out.add("categoryValues", generic.deepCopy());
        out.add("genericValues", generic);
        out.addProperty("totalResult", String.valueOf(hits.size()));
        return out;
    }

    private static String colorCode(String color) {
        switch (color.toLowerCase(Locale.ROOT)) {
            case "red":
                return "#E53935";
            case "blue":
                return "#1E88E5";
            case "black":
                return "#212121";
            case "white":
                return "#FAFAFA";
            default:
                return "#9E9E9E";
        }
    }

    private static JsonObject hit(JsonObject data, JsonObject p, JsonObject v) {
        JsonObject h = new JsonObject();
        h.addProperty("productId", str(p, "id"));
        h.addProperty("variantId", str(v, "id"));
        h.addProperty("skuId", str(v, "skuId"));
        h.addProperty("productName", str(p, "name"));
        h.addProperty("name", str(p, "name"));
        h.addProperty("brand", attr(p.getAsJsonArray("attributes"), "brand"));
        h.addProperty("category", categoryName(data, str(p, "category")));
        h.addProperty("categoryId", str(p, "category"));
        h.addProperty("subCategory", str(p, "subCategory"));
        h.addProperty("subCategoryId", str(p, "subCategory"));
        h.addProperty("productType", str(p, "productType"));
        h.addProperty("seller", sellerName(data, str(p, "sellerId")));
        h.addProperty("sellerId", str(p, "sellerId"));
        h.addProperty("image", str(v, "primaryImage"));
        h.addProperty("primaryImage", str(v, "primaryImage"));
        h.addProperty("color", attr(v.getAsJsonArray("attributes"), "color"));
        h.addProperty("unitOfMeasure", attr(v.getAsJsonArray("attributes"), "unitOfMeasure"));
        h.addProperty("mrp", Double.parseDouble(attr(v.getAsJsonArray("attributes"), "mrp")));
        h.addProperty("sellingPrice", price(v));
        h.addProperty("margin", margin(v));
        h.addProperty("moq", attr(v.getAsJsonArray("attributes"), "moq"));
        h.addProperty("stock", attr(v.getAsJsonArray("attributes"), "stock"));
        h.addProperty("outOfStock", "0".equals(attr(v.getAsJsonArray("attributes"), "stock")));
        return h;
    }

    /** The cards' "% margin" (Integer.parseInt): the percentage below MRP, as the set screens reckon it. */
    private static String margin(JsonObject v) {
        return String.valueOf(Math.round(100 - price(v) / Double.parseDouble(attr(v.getAsJsonArray("attributes"), "mrp")) * 100));
    }

    private static double price(JsonObject variant) {
        return Double.parseDouble(attr(variant.getAsJsonArray("attributes"), "sellingPrice"));
    }

    private static JsonObject sellerCard(JsonObject data, String orgId, JsonObject profile) {
        JsonObject card = new JsonObject();
        card.addProperty("sellerId", orgId);
        card.addProperty("orgID", orgId);
        card.addProperty("solvID", orgId);
        card.addProperty("sellerName", sellerName(data, orgId));
        card.addProperty("aboutUs", str(profile.getAsJsonObject("sme"), "aboutUs"));
        card.addProperty("defaultCity", defaultCity(profile));
        card.addProperty("ordersCount", profile.has("ordersCount") ? profile.get("ordersCount").getAsInt() : 0);
        card.addProperty("catalogModifiedDate", str(profile, "catalogModifiedDate"));
        return card;
    }

    static JsonObject product(JsonObject data, String id) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject p, JsonObject data) {
        return (str(p, "name") + " " + str(p, "description") + " " + attr(p.getAsJsonArray("attributes"), "brand") + " "
                + categoryName(data, str(p, "category")) + " " + sellerName(data, str(p, "sellerId"))).toLowerCase(Locale.ROOT);
    }

    private static String categoryName(JsonObject data, String id) {
        JsonObject names = data.getAsJsonObject("categories");
        return names.has(id) ? names.get(id).getAsString() : id;
    }

    private static String sellerName(JsonObject data, String orgId) {
        JsonObject seller = data.getAsJsonObject("sellers").getAsJsonObject(orgId);
        return seller == null ? "" : str(seller.getAsJsonObject("sme"), "companyName");
    }

    private static String defaultCity(JsonObject profile) {
        if (profile == null || !profile.has("addressList")) {
            return "";
        }
        for (JsonElement a : profile.getAsJsonArray("addressList")) {
            return str(a.getAsJsonObject(), "city");
        }
        return "";
    }

    private static String attr(JsonArray attributes, String key) {
        if (attributes != null) {
            for (JsonElement a : attributes) {
                if (key.equals(str(a.getAsJsonObject(), "key"))) {
                    return str(a.getAsJsonObject(), "value");
                }
            }
        }
        return "";
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
