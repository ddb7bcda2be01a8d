package com.obvevel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;

/**
 * Set and set-variant catalogue endpoints: variation themes of a category, the
 * attributes of a theme, size lists of a category and the dimensions of uploaded images. Themes,
 * attributes and size lists come from seed/sets.json; image dimensions are read from the files
 * the app uploaded (CommonRoutes keeps them). The product schema, create, draft, update and SKU
 * checks are catalogue endpoints shared with the unit flow (CatalogRoutes); the category path
 * (category/tree/{id}) is DashboardRoutes'.
 */
final class SetsRoutes {
    private SetsRoutes() {
    }

    static void register(StubServer s) {
        JsonObject data = s.seed("sets");

        s.route("GET", "/pauth/productcategory/api/v1/variationthemes/category/{categoryId}", call -> {
            String type = call.query.get("productType");
            JsonArray themes = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("variationThemes")) {
                JsonObject theme = e.getAsJsonObject();
                if (!theme.get("categoryId").getAsString().equals(call.param("categoryId"))) {
                    continue;
                }
                if (type != null && !theme.getAsJsonArray("productTypes").contains(new com.google.gson.JsonPrimitive(type))) {
                    continue;
                }
                JsonObject out = theme.deepCopy();
                out.remove("categoryId");
                out.remove("productTypes");
                themes.add(out);
            }
            return s.ok(themes);
        });

        s.route("GET", "/pauth/productcategory/api/v1/attributes", call -> {
            String setThemeId = call.query.get("setThemeId");
            String variationThemeId = call.query.get("variationThemeId");
            if (setThemeId == null && variationThemeId == null) {
                return s.error("BAD_REQUEST", "setThemeId or variationThemeId is required");
            }
            JsonArray matching = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("attributes")) {
                JsonObject attribute = e.getAsJsonObject();
                JsonArray themes = attribute.getAsJsonArray("themeIds");
                if ((setThemeId != null && themes.contains(new com.google.gson.JsonPrimitive(setThemeId)))
                        || (variationThemeId != null && themes.contains(new com.google.gson.JsonPrimitive(variationThemeId)))) {
                    JsonObject out = attribute.deepCopy();
                    out.remove("themeIds");
                    matching.add(out);
                }
            }
            int page = Math.max(1, Integer.parseInt(call.query("page", "1")));
            int perPage = Math.max(1, Integer.parseInt(call.query("perPage", "100")));
            JsonArray content = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(matching.size(), page * perPage); i++) {
                content.add(matching.get(i));
            }
            JsonObject out = new JsonObject();
            out.add("content", content);
            out.addProperty("page", page);
            out.addProperty("perPage", perPage);
            out.addProperty("totalCount", matching.size());
            out.addProperty("pageCount", (matching.size() + perPage - 1) / perPage);
            return s.ok(out);
        });

        s.route("GET", "/pauth/commerce/api/v1/schema/attribute/{categoryId}", call -> {
            String attributeId = call.query("attributeId", "");
            JsonObject lists = data.getAsJsonObject("sizeLists");
            JsonObject byCategory = lists.has(call.param("categoryId"))
                    ? lists.getAsJsonObject(call.param("categoryId")) : lists.getAsJsonObject("default");
            if (!byCategory.has(attributeId)) {
                return s.error("NOT_FOUND", "No attribute " + attributeId + " for this category");
            }
            return s.ok(byCategory.get(attributeId));
        });

        s.route("GET", "/pauth/file/v2/getImageDimensions", call -> {
            JsonArray out = new JsonArray();
            for (String id : call.query("imageIds", "").split(",")) {
                byte[] bytes = s.files.get(id.trim());
                if (id.trim().isEmpty() || bytes == null) {
                    continue;
                }
                JsonObject dto = new JsonObject();
                dto.addProperty("imageId", id.trim());
                dto.addProperty("fileName", id.trim());
                // Kilobytes, as the app multiplies by 1024 before formatting.
                dto.addProperty("imageSize", bytes.length / 1024.0);
                int[] size = imageSize(bytes);
                dto.addProperty("width", size[0]);
                dto.addProperty("height", size[1]);
                // The preview lets the seller zoom only into images with detail to show.
                dto.addProperty("zoomable", Math.max(size[0], size[1]) >= 1000);
                out.add(dto);
            }
            return s.ok(out);
        });
    }

    /** Width and height from a PNG header or a JPEG's frame header; 0 x 0 for any other format. */
    static int[] imageSize(byte[] bytes) {
        ByteBuffer b = ByteBuffer.wrap(bytes);
        if (bytes.length >= 24 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return new int[]{b.getInt(16), b.getInt(20)};
        }
        // A JPEG's segments follow its start marker (FF D8), each FF, its type and its length,
        // up to the start of frame (types C0..CF but C4, C8, CC): precision, height, width.
        for (int i = 2; bytes.length > 3 && b.getShort(0) == (short) 0xFFD8 && i + 9 <= bytes.length && bytes[i] == (byte) 0xFF;
                i += 2 + (b.getShort(i + 2) & 0xFFFF)) {
            int type = bytes[i + 1] & 0xFF;
            if (type >= 0xC0 && type <= 0xCF && type != 0xC4 && type != 0xC8 && type != 0xCC) {
                return new int[]{b.getShort(i + 7) & 0xFFFF, b.getShort(i + 5) & 0xFFFF};
            }
        }
        return new int[]{0, 0};
    }
}
