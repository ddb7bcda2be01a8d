package com.obvevel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Inventory endpoints, in the "ims" section seeded from seed/ims.json: a seller's warehouses,
 * the category names and tree, a warehouse's stock by page (search, stock status, category body,
 * sort) and stock updates, which change availableStock and so the stock status that follows.
 */
final class ImsRoutes {
    private ImsRoutes() {
    }

    private static final String API = "/pauth/inventory-orchestrator/api/v1/";

    static void register(StubServer s) {
        JsonObject d = s.seed("ims");

        s.route("GET", API + "getWarehouseBySeller", call -> {
            String seller = call.query("sellerId", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("warehouses")) {
                if (seller.equals(str(e.getAsJsonObject(), "orgId"))) {
                    found.add(e);
                }
            }
            return s.ok(found);
        });

        s.route("GET", API + "categories", call -> s.ok(d.getAsJsonObject("categories")));

        // Each top-level category code with the rest of the paths under it, e.g. APP -> MEN/SHIRT.
        s.route("GET", API + "categories/spill", call -> {
            Map<String, TreeSet<String>> tree = new TreeMap<>();
            for (JsonElement e : d.getAsJsonArray("items")) {
                String[] path = str(e.getAsJsonObject(), "category").split("/", 2);
                tree.computeIfAbsent(path[0], k -> new TreeSet<>()).add(path.length > 1 ? path[1] : path[0]);
            }
            JsonObject out = new JsonObject();
            tree.forEach((group, paths) -> {
                JsonArray list = new JsonArray();
                paths.forEach(list::add);
                out.add(group, list);
            });
            return s.ok(out);
        });

        s.route("POST", API + "getByWareHouseId", call -> {
            String warehouse = call.query("wareHouseId", "");
            String search = call.query("searchString", "").toLowerCase(Locale.ROOT);
            List<String> statuses = Arrays.asList(call.query("stockFilter", "").split(","));
            JsonObject categories = call.json();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("items")) {
                JsonObject item = withStatus(d, e.getAsJsonObject());
                boolean matches = warehouse.equals(str(item, "warehouseId"))
                        && (search.isEmpty() || str(item, "productName").toLowerCase(Locale.ROOT).contains(search)
                                || str(item, "solvSkuId").toLowerCase(Locale.ROOT).contains(search))
                        && (statuses.get(0).isEmpty() || statuses.contains(str(item, "stockStatus")))
                        && inCategories(categories, str(item, "category"));
                if (matches) {
                    found.add(item);
                }
            }
            String[] sort = call.query("sortBy", "updatedDate:DESC").split(":");
            Comparator<JsonObject> order = sort[0].endsWith("Stock")
                    ? Comparator.comparingInt(o -> Integer.parseInt(str(o, sort[0]).isEmpty() ? "0" : str(o, sort[0])))
                    : Comparator.comparing(o -> str(o, sort[0]));
            found.sort(sort.length > 1 && "DESC".equals(sort[1]) ? order.reversed() : order);

            int pageNo = Integer.parseInt(call.query("pageNo", "0"));
            int size = Integer.parseInt(call.query("pageSize", "20"));
            JsonArray list = new JsonArray();
            for (int i = pageNo * size; i < Math.min(found.size(), (pageNo + 1) * size); i++) {
                list.add(found.get(i));
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("totalPages", (found.size() + size - 1) / size);
            page.addProperty("totalPageSize", size);
            page.addProperty("totalElements", found.size());
            return s.ok(page);
        });

        // Sets each listed item's available stock to the quantity sent.
        s.route("POST", API + "updateInventory", call -> {
            JsonArray updated = new JsonArray();
            for (JsonElement u : call.jsonElement().getAsJsonArray()) {
                JsonObject update = u.getAsJsonObject();
                if (!update.has("quantity") || update.get("quantity").getAsInt() < 0) {
                    return s.error("INVALID_QUANTITY", "Enter a stock quantity of 0 or more.");
                }
                JsonObject item = null;
                for (JsonElement e : d.getAsJsonArray("items")) {
                    if (str(e.getAsJsonObject(), "id").equals(str(update, "id"))) {
                        item = e.getAsJsonObject();
                    }
                }
                if (item == null) {
                    return s.error("INVENTORY_NOT_FOUND", "This item is no longer in the warehouse.");
                }
                item.addProperty("availableStock", String.valueOf(update.get("quantity").getAsInt()));
                item.addProperty("updatedDate", LocalDateTime.now().withNano(0).toString());
                updated.add(withStatus(d, item));
            }
            return s.ok(updated);
        });
    }

    /** A copy of the item with the stock status its available stock gives. */
    private static JsonObject withStatus(JsonObject d, JsonObject item) {
        JsonObject copy = item.deepCopy();
        int stock = Integer.parseInt(str(item, "availableStock"));
        copy.addProperty("stockStatus", stock == 0 ? "OUTOFSTOCK"
                : stock < d.get("lowStockBelow").getAsInt() ? "LOWSTOCK" : "INSTOCK");
        return copy;
    }

    /** True with no category chosen, or when the item's path is among its group's chosen paths. */
    private static boolean inCategories(JsonObject categories, String category) {
        if (categories.size() == 0) {
            return true;
        }
        String[] path = category.split("/", 2);
        JsonArray chosen = categories.getAsJsonArray(path[0]);
        return chosen != null && path.length > 1 && chosen.contains(new com.google.gson.JsonPrimitive(path[1]));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
