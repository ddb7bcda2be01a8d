package com.obvevel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The seller catalog: the seller's products in every state, their counts and variant
 * lists, variant status, quick edits, SKU checks, approval, create / draft / update / clone, and
 * the category tree, schema, brands and colours the add-product form reads, and the seller's
 * uploaded images, over seed/catalog.json. The seller is the caller's organisation. A product is
 * in the buyers' search catalogue (the "search" section) exactly while it is published.
 */
final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static void register(StubServer s) {
        JsonObject data = s.seed("catalog");
        for (JsonElement e : data.getAsJsonArray("products")) {
            listInSearch(s, e.getAsJsonObject());
        }
        // The images the seller has uploaded: name -> [colour, side in pixels] (a .jpg a JPEG photo).
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("media").entrySet()) {
            JsonArray m = e.getValue().getAsJsonArray();
            int rgb = Integer.parseInt(m.get(0).getAsString(), 16);
            s.files.put(e.getKey(), e.getKey().endsWith(".jpg") ? StubServer.jpeg(rgb, m.get(1).getAsInt()) : StubServer.png(rgb, m.get(1).getAsInt()));
        }

        s.route("GET", "/pauth/commerce/api/v3/products/count", call -> {
            String seller = seller(s, call);
            int[] n = new int[8];
            for (JsonObject p : products(data, seller)) {
                String state = SearchRoutes.str(p, "state");
                String review = SearchRoutes.str(p, "reviewState");
                n[0] += "PUBLISHED".equals(state) ? 1 : 0;
                n[1] += "DRAFT".equals(state) ? 1 : 0;
                n[2] += "PENDING_FOR_APPROVAL".equals(state) ? 1 : 0;
                n[3] += "REJECTED".equals(review) ? 1 : 0;
                n[4] += "ON_HOLD".equals(review) ? 1 : 0;
                n[5] += "CHANGE_REQUESTED".equals(review) ? 1 : 0;
                n[6] += "PENDING_FOR_APPROVAL".equals(review) ? 1 : 0;
                for (JsonObject v : variants(p)) {
                    n[7] += !"DRAFT".equals(state) && !v.get("isActive").getAsBoolean() ? 1 : 0;
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("published", n[0]);
            count.addProperty("drafted", n[1]);
            count.addProperty("pendingForApproval", n[2]);
            count.addProperty("rejected", n[3]);
            count.addProperty("reviewRejected", n[3]);
            count.addProperty("reviewOnHold", n[4]);
            count.addProperty("reviewChangeRequested", n[5]);
            count.addProperty("reviewPendingForApproval", n[6]);
            count.addProperty("inactive", n[7]);
            count.addProperty("lowStock", variantsIn(data, seller, "LOW_IN_STOCK", "").size());
            count.addProperty("discarded", 0);
            count.addProperty("adminDrafted", 0);
            return count;
        });

        s.route("GET", "/pauth/commerce/api/v3/products/variants", call ->
                s.ok(page(variantsIn(data, seller(s, call), call.query("state", "PUBLISHED"), ""), call)));
        s.route("GET", "/pauth/commerce/api/v3/products/variant/search", call ->
                s.ok(page(variantsIn(data, seller(s, call), call.query("productState", "PUBLISHED"),
                        call.query("searchString", "")), call)));
        s.route("GET", "/pauth/product-catalog/api/v3/products/variants/inactive", call ->
                page(variantsIn(data, call.query("sellerId", seller(s, call)), "INACTIVE", ""), call));
        s.route("GET", "/pauth/commerce/api/v3/products/review", call -> {
            String review = call.query("reviewState", "");
            String term = call.query("searchString", "").toLowerCase(Locale.ROOT);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : products(data, seller(s, call))) {
                if (!review.equals(SearchRoutes.str(p, "reviewState")) || !SearchRoutes.str(p, "name").toLowerCase(Locale.ROOT).contains(term)) {
                    continue;
                }
                for (JsonObject v : variants(p)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", SearchRoutes.str(v, "id"));
                    r.addProperty("variantId", SearchRoutes.str(v, "id"));
                    r.addProperty("productId", SearchRoutes.str(p, "id"));
                    r.addProperty("categoryId", SearchRoutes.str(p, "category"));
                    r.addProperty("productName", SearchRoutes.str(p, "name"));
                    // The list takes the product's type (set or unit) from its details.
                    JsonObject details = new JsonObject();
                    details.addProperty("productType", SearchRoutes.str(p, "productType"));
                    r.add("productDetails", details);
                    r.addProperty("variantDisplayName", SearchRoutes.str(v, "variantDisplayName"));
                    r.addProperty("primaryImage", SearchRoutes.str(v, "primaryImage"));
                    r.addProperty("reviewState", review);
                    r.add("attributes", attributes(v));
                    list.add(r);
                }
            }
            return s.ok(page(list, call));
        });

        s.route("PUT", "/pauth/commerce/api/v3/products/variant/status", call -> {
            for (JsonElement e : call.json().getAsJsonArray("variantStatusList")) {
                JsonObject st = e.getAsJsonObject();
                JsonObject v = variant(data, SearchRoutes.str(st, "variantId"));
                if (v == null) {
                    return s.error("NOT_FOUND", "No variant " + SearchRoutes.str(st, "variantId"));
                }
                v.addProperty("isActive", st.get("status").getAsBoolean());
            }
            return s.ok("updated");
        });

        s.route("PUT", "/pauth/product-catalog/api/v3/products/variant", call -> {
            for (JsonElement e : call.json().getAsJsonArray("variantDetails")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject v = variant(data, SearchRoutes.str(d, "variantId"));
                if (v == null) {
                    call.status = 400;
                    return s.error("NOT_FOUND", "No variant " + SearchRoutes.str(d, "variantId"));
                }
                if (!SearchRoutes.str(d, "skuid").isEmpty()) {
                    v.addProperty("skuId", SearchRoutes.str(d, "skuid"));
                }
                for (String key : new String[] {"mrp", "sellingPrice", "moq", "stock", "eanNumber"}) {
                    if (!SearchRoutes.str(d, key).isEmpty()) {
                        setAttr(v, key, SearchRoutes.str(d, key));
                    }
                }
                if (d.has("isActive")) {
                    v.addProperty("isActive", d.get("isActive").getAsBoolean());
                }
            }
            return new JsonObject();
        });

        s.route("POST", "/pauth/product-catalog/api/v3/products/validateDuplicateSkuIds", call -> {
            JsonObject body = call.json();
            String productId = SearchRoutes.str(body, "productId");
            JsonArray duplicates = new JsonArray();
            for (JsonElement sku : body.getAsJsonArray("skuIds")) {
                for (JsonObject p : products(data, seller(s, call))) {
                    // A draft holds no SKU yet (the unit form sends no product id, and a draft
                    // resumed from the list keeps its own): SKUs are taken once sent for approval.
                    if ("DRAFT".equals(SearchRoutes.str(p, "state"))) {
                        continue;
                    }
                    for (JsonObject v : variants(p)) {
                        if (!SearchRoutes.str(p, "id").equals(productId) && sku.getAsString().equalsIgnoreCase(SearchRoutes.str(v, "skuId"))
                                && !duplicates.contains(sku)) {
                            duplicates.add(sku);
                        }
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("duplicateSkuCount", duplicates.size());
            out.add("duplicateSkuIds", duplicates);
            out.addProperty("errorMessage", duplicates.size() == 0 ? "" : "SKU ID already in use: " + duplicates.get(0).getAsString());
            return s.ok(out);
        });

        s.route("POST", "/pauth/commerce/api/v3/products/approve", call -> {
            JsonArray ids = call.json().has("ids") ? call.json().getAsJsonArray("ids") : new JsonArray();
            if (ids.size() == 0) {
                return s.error("EMPTY", "No products to approve");
            }
            for (JsonElement id : ids) {
                JsonObject p = product(data, id.getAsString());
                if (p == null) {
                    return s.error("NOT_FOUND", "No product " + id.getAsString());
                }
                p.addProperty("state", "PUBLISHED");
                p.addProperty("reviewState", "APPROVED");
                listInSearch(s, p);
            }
            return s.ok("approved");
        });

        s.route("POST", "/pauth/commerce/api/v3/products", call -> save(s, data, call, call.json(), "PENDING_FOR_APPROVAL"));
        s.route("POST", "/pauth/commerce/api/v3/products/draft", call -> save(s, data, call, call.json(), "DRAFT"));
        s.route("PUT", "/pauth/commerce/api/v3/products", call -> {
            JsonObject body = call.json();
            if (product(data, SearchRoutes.str(body, "id")) == null) {
                return s.error("NOT_FOUND", "No product " + SearchRoutes.str(body, "id"));
            }
            return save(s, data, call, body, "PENDING_FOR_APPROVAL");
        });

        s.route("GET", "/pauth/commerce/api/v3/products/search", call -> {
            String term = call.query("searchString", "").toLowerCase(Locale.ROOT);
            String seller = call.query("sellerId", seller(s, call));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : products(data, seller)) {
                if ("PUBLISHED".equals(SearchRoutes.str(p, "state")) && SearchRoutes.str(p, "name").toLowerCase(Locale.ROOT).contains(term)) {
                    list.add(p);
                }
            }
            return s.ok(page(list, call));
        });

        s.route("POST", "/pauth/commerce/api/v3/products/clone/{productId}", call -> {
            JsonObject p = product(data, call.param("productId"));
            if (p == null) {
                return s.error("NOT_FOUND", "No product " + call.param("productId"));
            }
            JsonObject copy = p.deepCopy();
            String id = "p-" + UUID.randomUUID().toString().substring(0, 8);
            copy.addProperty("id", id);
            copy.addProperty("name", SearchRoutes.str(p, "name") + " (copy)");
            copy.addProperty("state", "DRAFT");
            copy.addProperty("reviewState", "");
            JsonObject vs = new JsonObject();
            for (JsonObject v : variants(copy)) {
                String vid = id + "-v" + (vs.size() + 1);
                v.addProperty("id", vid);
                v.addProperty("skuId", "");
                vs.add(vid, v);
            }
            copy.add("variants", vs);
            data.getAsJsonArray("products").add(copy);
            return s.ok(id);
        });

        // The category tree, the schema, brands and colours of the add-product form.
        s.route("GET", "/pauth/productcategory/api/v1/category", call -> s.ok(data.get("categoryTree")));
        s.route("GET", "/pauth/productcategory/api/v1/category/{id}", call -> {
            JsonObject c = category(data.getAsJsonObject("categoryTree"), call.param("id"));
            return c == null ? s.error("NOT_FOUND", "No category " + call.param("id")) : s.ok(c);
        });
        s.route("GET", "/pauth/productcategory/api/v1/category/trees/{query}", call -> {
            String q = call.param("query").toLowerCase(Locale.ROOT);
            JsonArray trees = new JsonArray();
            leaves(data.getAsJsonObject("categoryTree"), new JsonArray(), q, trees);
            JsonObject content = new JsonObject();
            content.add("content", trees);
            content.addProperty("totalElements", trees.size());
            return s.ok(content);
        });
        // What a leaf (by its numeric id) takes, units, sets or set variants, and its variation
        // theme: each as the seed gives it per category.
        s.route("GET", "/pauth/commerce/api/v1/products/getProductType", call -> {
            JsonElement seeded = data.getAsJsonObject("productTypes").get(call.query("numericId", ""));
            if (seeded == null) {
                return s.error("NOT_FOUND", "No product types for category " + call.query("numericId", ""));
            }
            JsonArray types = new JsonArray();
            for (JsonElement t : seeded.getAsJsonArray()) {
                JsonObject o = new JsonObject();
                o.add("productType", t);
                types.add(o);
            }
            return s.ok(types);
        });
        // The category's schema: the form's common fields, titled after the category, with the
        // variant attributes of the category's variation themes for the product type asked for.
        s.route("GET", "/pauth/product-catalog/api/v1/schema/{categoryId}", call -> {
            JsonObject leaf = category(data.getAsJsonObject("categoryTree"), call.param("categoryId"));
            if (leaf == null) {
                call.status = 404;
                return s.error("NOT_FOUND", "No schema for " + call.param("categoryId"));
            }
            JsonObject schema = data.getAsJsonObject("schema").deepCopy();
            schema.addProperty("title", SearchRoutes.str(leaf, "title"));
            JsonObject variantAttributes = schema.getAsJsonObject("properties").getAsJsonObject("variants")
                    .getAsJsonObject("items").getAsJsonObject("properties").getAsJsonObject("attributes").getAsJsonObject("properties");
            String type = call.query("productType", "");
            // The units a product of the type is sold in, for the seller to pick per variant.
            if (data.getAsJsonObject("unitsOfMeasure").has(type)) {
                JsonObject unit = new JsonObject();
                unit.addProperty("type", "string");
                unit.addProperty("title", "Unit of measure");
                // A list on each variant's card, which draws the fields marked displayable.
                unit.addProperty("widgetType", "spinner");
                unit.addProperty("displayable", true);
                unit.add("enum", data.getAsJsonObject("unitsOfMeasure").get(type));
                variantAttributes.add("unitOfMeasure", unit);
            }
            JsonObject sets = s.section("sets");
            for (JsonElement t : sets.getAsJsonArray("variationThemes")) {
                JsonObject theme = t.getAsJsonObject();
                if (!SearchRoutes.str(theme, "categoryId").equals(SearchRoutes.str(leaf, "id"))
                        || !type.isEmpty() && !theme.getAsJsonArray("productTypes").contains(new JsonPrimitive(type))) {
                    continue;
                }
                for (JsonElement a : sets.getAsJsonArray("attributes")) {
                    JsonObject attribute = a.getAsJsonObject();
                    if (!attribute.getAsJsonArray("themeIds").contains(theme.get("id"))) {
                        continue;
                    }
                    JsonObject property = new JsonObject();
                    property.addProperty("type", "string");
                    property.addProperty("title", SearchRoutes.str(attribute, "name"));
                    if (attribute.has("metadata")) {
                        property.add("enum", attribute.getAsJsonObject("metadata").get("values"));
                        // Each value as the colour pickers read it, with its colour where the seed names one.
                        JsonArray metaData = new JsonArray();
                        for (JsonElement v : attribute.getAsJsonObject("metadata").getAsJsonArray("values")) {
                            JsonObject value = new JsonObject();
                            value.add("key", v);
                            value.add("title", v);
                            value.addProperty("code", SearchRoutes.str(sets.getAsJsonObject("colourCodes"), v.getAsString()));
                            metaData.add(value);
                        }
                        property.add("metaData", metaData);
                    }
                    variantAttributes.add(SearchRoutes.str(attribute, "key"), property);
                }
            }
            return schema;
        });
        s.route("GET", "/pauth/seller/api/v1/schema/getThemeConfig", call -> {
            JsonElement theme = data.getAsJsonObject("themeConfig").get(call.query("numericId", ""));
            return theme == null ? s.error("NOT_FOUND", "No theme for category " + call.query("numericId", "")) : s.ok(theme);
        });
        s.route("GET", "/pauth/product-catalog/api/v1/brands/approved", call -> {
            JsonObject brands = data.getAsJsonObject("brands");
            String leaf = call.query("leafNodeId", "");
            return s.ok(brands.has(leaf) ? brands.get(leaf) : new JsonArray());
        });
        s.route("GET", "/pauth/product-catalog/api/v1/colors/getAllColorWithCode", call -> s.ok(data.get("colors")));

        // The commission of each published product, by its category's rate, a page at a time.
        s.route("GET", "/pauth/commerce/api/v1/getCommissionMetaDataForSKU", call -> {
            String name = call.query("productName", "").toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (JsonObject p : products(data, seller(s, call))) {
                if (!"PUBLISHED".equals(SearchRoutes.str(p, "state")) || !SearchRoutes.str(p, "name").toLowerCase(Locale.ROOT).contains(name)) {
                    continue;
                }
                JsonObject c = new JsonObject();
                c.addProperty("productId", SearchRoutes.str(p, "id"));
                c.addProperty("productName", SearchRoutes.str(p, "name"));
                c.addProperty("childCategoryId", SearchRoutes.str(p, "subCategory"));
                JsonObject leaf = category(data.getAsJsonObject("categoryTree"), SearchRoutes.str(p, "subCategory"));
                c.addProperty("childCategory", leaf == null ? "" : SearchRoutes.str(leaf, "title"));
                c.addProperty("commissionRate", DashboardRoutes.rate(data, SearchRoutes.str(p, "category")));
                list.add(c);
            }
            // The asked page (pageNo from 1); total counts the pages, which the app pages on, maxResults the products.
            int page = Integer.parseInt(call.query("pageNo", "1"));
            int size = Integer.parseInt(call.query("pageSize", "20"));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
                items.add(list.get(i));
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("total", (list.size() + size - 1) / size);
            meta.addProperty("maxResults", list.size());
            JsonObject out = new JsonObject();
            out.add("data", items);
            out.add("metadata", meta);
            return s.ok(out);
        });
    }

    /** Creates or replaces a product from the form's JSON; the answer carries its id. */
    private static Object save(StubServer s, JsonObject data, StubServer.Call call, JsonObject body, String state) {
        String name = SearchRoutes.str(body, "name");
        if (name.trim().isEmpty() && !"DRAFT".equals(state)) {
            return s.error("INVALID", "Product name is required");
        }
        String id = SearchRoutes.str(body, "id");
        JsonObject p = id.isEmpty() ? null : product(data, id);
        if (p == null) {
            id = "p-" + UUID.randomUUID().toString().substring(0, 8);
            p = new JsonObject();
            p.addProperty("id", id);
            data.getAsJsonArray("products").add(p);
        }
        // What was sent before and isn't sent again (a variant's name, an attribute such as its unit) is kept.
        JsonArray kept = p.has("attributes") ? p.getAsJsonArray("attributes") : new JsonArray();
        JsonObject before = p.has("variants") && p.get("variants").isJsonObject() ? p.getAsJsonObject("variants") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("variants") && !e.getKey().equals("id")) {
                p.add(e.getKey(), e.getValue());
            }
        }
        p.add("attributes", keep(kept, pairs(p.get("attributes"))));
        // The form sends the brand as a field of its own; the lists read it among the attributes.
        if (body.has("brand") && body.get("brand").isJsonPrimitive() && !SearchRoutes.str(body, "brand").isEmpty()) {
            setAttr(p, "brand", SearchRoutes.str(body, "brand"));
        }
        // Each row gets its name in the product's theme or schema, which the product page shows, as the seeded rows have.
        for (JsonElement a : p.getAsJsonArray("attributes")) {
            if (SearchRoutes.str(a.getAsJsonObject(), "displayName").isEmpty()) {
                a.getAsJsonObject().addProperty("displayName", name(s, data, p, SearchRoutes.str(a.getAsJsonObject(), "key")));
            }
        }
        p.addProperty("sellerId", seller(s, call));
        p.addProperty("state", state);
        p.addProperty("reviewState", "DRAFT".equals(state) ? "" : "PENDING_FOR_APPROVAL");
        if (!p.has("productType")) {
            p.addProperty("productType", "UNIT");
        }
        JsonObject vs = new JsonObject();
        JsonArray given = body.has("variants") && body.get("variants").isJsonArray() ? body.getAsJsonArray("variants") : new JsonArray();
        for (JsonElement e : given) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject v = before.has(SearchRoutes.str(sent, "id")) ? before.getAsJsonObject(SearchRoutes.str(sent, "id")).deepCopy() : new JsonObject();
            JsonArray keptAttributes = v.has("attributes") ? v.getAsJsonArray("attributes") : new JsonArray();
            for (Map.Entry<String, JsonElement> f : sent.entrySet()) {
                v.add(f.getKey(), f.getValue().deepCopy());
            }
            String vid = SearchRoutes.str(v, "id").isEmpty() ? id + "-v" + (vs.size() + 1) : SearchRoutes.str(v, "id");
            v.addProperty("id", vid);
            if (!v.has("isActive")) {
                v.addProperty("isActive", true);
            }
            // A variant without photos yet (a draft) has an empty primary image and image list, as the forms read them.
            if (!v.has("primaryImage") || v.get("primaryImage").isJsonNull()) {
                v.addProperty("primaryImage", "");
            }
            if (!v.has("images") || v.get("images").isJsonNull()) {
                v.add("images", new JsonArray());
            }
            v.add("attributes", keep(keptAttributes, pairs(v.get("attributes"))));
            // A set's variant is named by its set name, which the set forms send among its attributes.
            if (!attr(v, "setName").isEmpty()) {
                v.addProperty("variantDisplayName", attr(v, "setName"));
            }
            vs.add(vid, v);
        }
        p.add("variants", vs);
        // The forms send the theme's attribute ids; the product answers each as they read it back:
        // its key, its name in the theme and the values its variants take. The revamped form sends none
        // for ethnic apparel, whose variants it made from the theme of the product's leaf (its attributes
        // joined by "_", as color_size): those name them.
        JsonObject theme = data.getAsJsonObject("themeConfig").getAsJsonObject(SearchRoutes.str(p, "leafNodeId"));
        boolean sent = p.has("variantAttributes") && p.get("variantAttributes").isJsonArray();
        if (sent || theme != null) {
            JsonArray named = new JsonArray();
            for (JsonElement a : sent ? p.getAsJsonArray("variantAttributes")
                    : s.gson.toJsonTree(SearchRoutes.str(theme, "variationAttributes").split("_")).getAsJsonArray()) {
                String key = a.isJsonObject() ? SearchRoutes.str(a.getAsJsonObject(), "key") : a.getAsString();
                JsonObject o = new JsonObject();
                o.addProperty("key", key);
                o.addProperty("displayName", name(s, data, p, key));
                JsonArray values = new JsonArray();
                for (JsonObject v : variants(p)) {
                    if (!attr(v, key).isEmpty() && !values.contains(new JsonPrimitive(attr(v, key)))) {
                        values.add(attr(v, key));
                    }
                }
                o.add("values", values);
                named.add(o);
            }
            if (sent) {
                p.add("variantAttributes", named);
            }
            // A variant with no name of its own is named by its values of them, as the seeded ones are.
            for (JsonObject v : variants(p)) {
                List<String> values = new ArrayList<>();
                for (JsonElement a : named) {
                    if (!attr(v, SearchRoutes.str(a.getAsJsonObject(), "key")).isEmpty()) {
                        values.add(attr(v, SearchRoutes.str(a.getAsJsonObject(), "key")));
                    }
                }
                if (SearchRoutes.str(v, "variantDisplayName").isEmpty()) {
                    v.addProperty("variantDisplayName", String.join(" ", values));
                }
            }
        }
        listInSearch(s, p);
        return s.ok(id);
    }

    /** An attribute's name in the product's variation theme, else its title in the schema, else its key. */
    private static String name(StubServer s, JsonObject data, JsonObject p, String key) {
        JsonObject schema = data.getAsJsonObject("schema").getAsJsonObject("properties");
        String name = schema.has(key) ? SearchRoutes.str(schema.getAsJsonObject(key), "title") : key;
        for (JsonElement t : s.section("sets").getAsJsonArray("attributes")) {
            if (key.equals(SearchRoutes.str(t.getAsJsonObject(), "key"))
                    && t.getAsJsonObject().getAsJsonArray("themeIds").contains(p.get("variationThemeId"))) {
                name = SearchRoutes.str(t.getAsJsonObject(), "name");
            }
        }
        return name;
    }

    /** The variant rows of the seller's products in a list: PUBLISHED, INACTIVE, DRAFT, ... */
    private static List<JsonObject> variantsIn(JsonObject data, String seller, String list, String term) {
        List<JsonObject> out = new ArrayList<>();
        String q = term.toLowerCase(Locale.ROOT);
        for (JsonObject p : products(data, seller)) {
            String state = SearchRoutes.str(p, "state");
            for (JsonObject v : variants(p)) {
                boolean active = v.get("isActive").getAsBoolean();
                boolean in;
                switch (list) {
                    case "INACTIVE":
                        in = !active && !"DRAFT".equals(state);
                        break;
                    case "LOW_IN_STOCK":
                        in = active && "PUBLISHED".equals(state) && lowStock(v);
                        break;
                    case "PUBLISHED":
                        in = active && "PUBLISHED".equals(state);
                        break;
                    default:
                        in = list.equalsIgnoreCase(state);
                }
                String text = (SearchRoutes.str(p, "name") + " " + SearchRoutes.str(v, "variantDisplayName") + " " + SearchRoutes.str(v, "skuId")).toLowerCase(Locale.ROOT);
                if (in && text.contains(q)) {
                    out.add(smeVariant(p, v));
                    // A draft is one row, by its first variant: the row counts the others, and its Edit and publish opens them all.
                    if ("DRAFT".equals(list)) {
                        break;
                    }
                }
            }
        }
        return out;
    }

    private static boolean lowStock(JsonObject v) {
        String stock = attr(v, "stock");
        String moq = attr(v, "moq");
        return !stock.isEmpty() && Double.parseDouble(stock) < (moq.isEmpty() ? 1 : Double.parseDouble(moq)) * 2;
    }

    /** A variant in the form the list screens read (api.model.catalog.product.SMEVariant). */
    private static JsonObject smeVariant(JsonObject p, JsonObject v) {
        JsonObject o = new JsonObject();
        o.addProperty("productId", SearchRoutes.str(p, "id"));
        o.addProperty("variantId", SearchRoutes.str(v, "id"));
        o.addProperty("name", SearchRoutes.str(p, "name"));
        o.addProperty("description", SearchRoutes.str(p, "description"));
        o.addProperty("hsn", SearchRoutes.str(p, "hsn"));
        o.addProperty("category", SearchRoutes.str(p, "category"));
        o.addProperty("sellerId", SearchRoutes.str(p, "sellerId"));
        o.addProperty("productType", SearchRoutes.str(p, "productType"));
        o.addProperty("state", SearchRoutes.str(p, "state"));
        o.addProperty("skuId", SearchRoutes.str(v, "skuId"));
        o.addProperty("variantDisplayName", SearchRoutes.str(v, "variantDisplayName"));
        o.addProperty("primaryImage", SearchRoutes.str(v, "primaryImage"));
        o.addProperty("primaryProductImage", SearchRoutes.str(p, "primaryImage"));
        o.addProperty("isActive", v.get("isActive").getAsBoolean());
        o.addProperty("isDefault", v.has("isDefault") && v.get("isDefault").getAsBoolean());
        o.addProperty("isLowInStock", lowStock(v));
        o.addProperty("variantCount", variants(p).size());
        o.add("variantAttributes", attributes(v));
        o.add("productAttributes", p.has("attributes") ? p.get("attributes") : new JsonArray());
        return o;
    }

    private static JsonArray attributes(JsonObject v) {
        JsonArray out = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("attributes")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("displayName", SearchRoutes.str(a, "key"));
            JsonArray values = new JsonArray();
            values.add(SearchRoutes.str(a, "value"));
            a.add("values", values);
            out.add(a);
        }
        return out;
    }

    /** One page of a list, in the {list, totalPages, totalElements} form of the paged calls. */
    private static JsonObject page(List<JsonObject> all, StubServer.Call call) {
        int pageNo = Math.max(1, Integer.parseInt(call.query("pageNo", "1")));
        int size = Math.max(1, Integer.parseInt(call.query("pageSize", "20")));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) {
            list.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("totalElements", all.size());
        out.addProperty("totalPages", (all.size() + size - 1) / size);
        return out;
    }

    /** The caller's organisation; a call without a valid token has none. */
    private static String seller(StubServer s, StubServer.Call call) {
        String user = CommonRoutes.user(s, call);
        return user == null ? "" : SearchRoutes.str(OnboardingRoutes.user(s.section("onboarding"), user), "orgId");
    }

    private static List<JsonObject> products(JsonObject data, String seller) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (seller.equals(SearchRoutes.str(e.getAsJsonObject(), "sellerId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> variants(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        if (p.has("variants") && p.get("variants").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("variants").entrySet()) {
                out.add(e.getValue().getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject product(JsonObject data, String id) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (id.equals(SearchRoutes.str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject variant(JsonObject data, String id) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            for (JsonObject v : variants(e.getAsJsonObject())) {
                if (id.equals(SearchRoutes.str(v, "id"))) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Attributes as the server keeps them, key/value rows; the set forms send them as one object. */
    private static JsonArray pairs(JsonElement given) {
        if (given != null && given.isJsonArray()) {
            return given.getAsJsonArray();
        }
        JsonArray rows = new JsonArray();
        if (given != null && given.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : given.getAsJsonObject().entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("key", e.getKey());
                row.add("value", e.getValue().isJsonPrimitive() ? e.getValue() : new JsonPrimitive(e.getValue().toString()));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The sent attribute rows, and the kept rows of keys that weren't sent. */
    private static JsonArray keep(JsonArray kept, JsonArray sent) {
        JsonArray out = sent.deepCopy();
        for (JsonElement a : kept) {
            boolean resent = false;
            for (JsonElement b : sent) {
                resent |= SearchRoutes.str(a.getAsJsonObject(), "key").equals(SearchRoutes.str(b.getAsJsonObject(), "key"));
            }
            if (!resent) {
                out.add(a);
            }
        }
        return out;
    }

    private static String attr(JsonObject v, String key) {
        for (JsonElement a : v.getAsJsonArray("attributes")) {
            if (key.equals(SearchRoutes.str(a.getAsJsonObject(), "key"))) {
                return SearchRoutes.str(a.getAsJsonObject(), "value");
            }
        }
        return "";
    }

    private static void setAttr(JsonObject v, String key, String value) {
        for (JsonElement a : v.getAsJsonArray("attributes")) {
            if (key.equals(SearchRoutes.str(a.getAsJsonObject(), "key"))) {
                a.getAsJsonObject().addProperty("value", value);
                return;
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("key", key);
        a.addProperty("value", value);
        v.getAsJsonArray("attributes").add(a);
    }

    static JsonObject category(JsonObject node, String id) {
        // The revamped screens name a leaf by its numeric id.
        if (id.equals(SearchRoutes.str(node, "id")) || id.equals(SearchRoutes.str(node, "numericID"))) {
            return node;
        }
        for (JsonElement c : node.getAsJsonArray("children")) {
            JsonObject found = category(c.getAsJsonObject(), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The path from the top level down to the category id (or numeric id), as leaves() gives it; null if none. */
    static JsonArray path(JsonObject node, String id, JsonArray above) {
        for (JsonElement c : node.getAsJsonArray("children")) {
            JsonObject child = c.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("id", SearchRoutes.str(child, "id"));
            t.addProperty("title", SearchRoutes.str(child, "title"));
            t.addProperty("parentId", SearchRoutes.str(node, "id"));
            t.addProperty("relativeDepth", above.size());
            JsonArray down = above.deepCopy();
            down.add(t);
            JsonArray found = id.equals(SearchRoutes.str(child, "id")) || id.equals(SearchRoutes.str(child, "numericID"))
                    ? down : path(child, id, down);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The leaves below node whose title holds q, each as its path from the top level down (the
     * form the category search answers in: the app follows the path's ids through the tree).
     */
    private static void leaves(JsonObject node, JsonArray path, String q, JsonArray out) {
        for (JsonElement c : node.getAsJsonArray("children")) {
            JsonObject child = c.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("id", SearchRoutes.str(child, "id"));
            t.addProperty("title", SearchRoutes.str(child, "title"));
            t.addProperty("parentId", SearchRoutes.str(node, "id"));
            t.addProperty("relativeDepth", path.size());
            JsonArray down = path.deepCopy();
            down.add(t);
            if (child.getAsJsonArray("children").size() == 0 && SearchRoutes.str(child, "title").toLowerCase(Locale.ROOT).contains(q)) {
                out.add(down);
            }
            leaves(child, down, q, out);
        }
    }

    /** Keeps the buyers' search catalogue in step: a product is listed there only while published. */
    private static void listInSearch(StubServer s, JsonObject p) {
        JsonObject search = s.section("search");
        if (!search.has("products")) {
            return;
        }
        JsonArray listed = search.getAsJsonArray("products");
        listed.remove(p);
        boolean priced = true;
        for (JsonObject v : variants(p)) {
            priced &= attr(v, "mrp").matches("[0-9.]+") && attr(v, "sellingPrice").matches("[0-9.]+");
        }
        // Search reads each variant's prices, so a product without them is not listed.
        if ("PUBLISHED".equals(SearchRoutes.str(p, "state")) && priced) {
            listed.add(p);
        }
    }
}
