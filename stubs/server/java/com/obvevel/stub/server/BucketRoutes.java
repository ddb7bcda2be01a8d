package com.obvevel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Seller fulfilment buckets: bucket counts, the order lists of each bucket, search,
 * bulk acceptance, manifests, invoices, shipments, cancellation, full-truck-load splits, document
 * downloads and service invoices. Orders live in the "buckets" section: each has a bucketName
 * (the tab it is listed under, e.g. READY_TO_PICK, READY_TO_SHIP, MANIFESTED) that the actions move it
 * through, so the counts follow. Archived orders, manifests, pickups, warehouses, couriers and
 * service invoices are kept beside them (the seller's cancel reasons are OrderRoutes').
 */
public final class BucketRoutes {
    private static final String API = "pauth/seller-revamp/api/v1/";
    /**
     * The OMS status code of each bucket, as the seller order screen picks its buttons by it:
     * generate invoice (Z0090), book shipment (Z0155), create manifest (1611200; 1611210 once on
     * one), choose full-truck-load or retail (Z0058). Other buckets have no code the app acts on.
     */
    static final Map<String, String> CODES = Map.of("READY_TO_PICK", "Z0090", "READY_TO_PACK", "Z0155",
            "READY_TO_SHIP", "1611200", "MANIFESTED", "1611210", "OPEN_FTL", "Z0058", "CONFIRMED_FTL", "Z0090");

    private BucketRoutes() {
    }

    static void register(StubServer s) {
        JsonObject d = s.seed("buckets");
        // Each order's units, as its lines hold them, and the invoice document of one already invoiced.
        for (String orders : new String[] {"orders", "archived"}) {
            for (JsonObject o : list(arr(d, orders))) {
                o.addProperty("totalItemQuantity", (int) total(o, "quantity"));
                if (!str(o, "invoiceNumber").isEmpty()) {
                    attach(s, o);
                }
            }
        }
        // An order placed placedHoursAgo before the server starts: its handling time ends handlingHours
        // after it was placed and its grace time graceHours later, in India's time as the app reads them.
        for (JsonObject o : list(arr(d, "orders"))) {
            if (o.has("placedHoursAgo")) {
                DateTimeFormatter ist = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
                LocalDateTime placed = LocalDateTime.now(ZoneId.of("Asia/Kolkata")).minusHours(o.get("placedHoursAgo").getAsLong());
                o.addProperty("orderDate", ist.format(placed));
                o.getAsJsonArray("history").get(0).getAsJsonObject().addProperty("date", ist.format(placed));
                LocalDateTime due = placed.plusHours(o.get("handlingHours").getAsLong());
                o.addProperty("handlingTAT", ist.format(due));
                o.addProperty("graceTAT", ist.format(due.plusHours(o.get("graceHours").getAsLong())));
            }
        }

        // Counts of each bucket of the warehouse, and of the archive.
        for (String kind : new String[] {"oms", "intracity"}) {
            s.route("POST", API + kind + "/order/count", call -> s.ok(counts(d, call.json())));
            for (String list : new String[] {"retail-bulk", "deliver", "cancel", "return", "ftl"}) {
                s.route("POST", API + kind + "/order/" + list, call -> page(s, call,
                        orders(d, call.json(), call.query("status", ""))));
            }
        }
        s.route("POST", API + "order/archive/count", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("delivered", inBucket(arr(d, "archived"), "ARCHIVED_DELIVERED").size());
            out.addProperty("cancelled", inBucket(arr(d, "archived"), "ARCHIVED_CANCELLED").size());
            out.addProperty("returned", inBucket(arr(d, "archived"), "ARCHIVED_RETURN").size());
            return s.ok(out);
        });
        s.route("POST", API + "order/archive", call -> page(s, call,
                search(inBucket(arr(d, "archived"), call.query("status", "")), call.json())));
        s.route("POST", API + "order/archive/search", call -> page(s, call, search(list(arr(d, "archived")), call.json())));
        s.route("POST", API + "oms/order/search", call -> page(s, call, search(list(arr(d, "orders")), call.json())));
        s.route("GET", API + "order/archive/{orderId}", call -> {
            JsonObject o = find(arr(d, "archived"), call.param("orderId"));
            return o == null ? found(s, null) : s.ok(settled(s, call, o.deepCopy()));
        });
        for (String kind : new String[] {"oms", "intracity"}) {
            s.route("GET", API + kind + "/order/{orderId}/route-details", call -> {
                JsonObject o = find(arr(d, "orders"), call.param("orderId"));
                if (o == null) {
                    o = find(arr(d, "archived"), call.param("orderId"));
                }
                if (o == null) {
                    return s.error("NOT_FOUND", "Order not found");
                }
                JsonObject out = new JsonObject();
                out.addProperty("orderId", str(o, "orderId"));
                out.add("routeDetails", o.has("history") ? o.get("history") : new JsonArray());
                return s.ok(out);
            });
        }
        // The info message is the one of the config type asked for (TCS or TDS), where it has one.
        s.route("GET", API + "oms/order/client/config", call -> {
            JsonObject config = d.getAsJsonObject("clientConfig").deepCopy();
            JsonObject messages = config.getAsJsonObject("infoMessages");
            String type = call.query("configType", "");
            if (messages != null && messages.has(type)) {
                config.getAsJsonObject("configs").add("infoMessage", messages.get(type));
            }
            config.remove("infoMessages");
            return s.ok(config);
        });
        s.route("GET", API + "warehouse/getWarehousesBySellerId", call -> s.ok(d.get("warehouses")));
        s.route("GET", API + "warehouse/thirdPartyVendors", call -> s.ok(d.get("vendors")));

        // Accepting orders (with their invoice numbers, when given) moves READY_TO_PICK ones to
        // READY_TO_SHIP and an open full-truck-load order, invoiced from its sheet, to CONFIRMED_FTL.
        // Fulfilling the manifests picked in the manifest bucket hands their orders over: the tab
        // after Manifest is Shipped.
        s.route("POST", API + "oms/order/bulk-acceptance", call -> {
            List<JsonObject> accepted = new ArrayList<>();
            List<String> numbers = new ArrayList<>();
            for (JsonElement e : arrOf(call.json(), "orderDetailsList")) {
                JsonObject o = find(arr(d, "orders"), str(e.getAsJsonObject(), "orderId"));
                if (o == null || !Arrays.asList("READY_TO_PICK", "OPEN_FTL", "MANIFESTED").contains(str(o, "bucketName"))) {
                    return s.error("INVALID_ORDER", "Order " + str(e.getAsJsonObject(), "orderId") + " can't be accepted");
                }
                accepted.add(o);
                numbers.add(str(e.getAsJsonObject(), "invoiceNumber"));
            }
            if (accepted.isEmpty()) {
                return s.error("NO_ORDERS", "Select at least one order");
            }
            for (int i = 0; i < accepted.size(); i++) {
                JsonObject o = accepted.get(i);
                if (!numbers.get(i).isEmpty()) {
                    invoice(s, o, numbers.get(i));
                }
                if ("OPEN_FTL".equals(str(o, "bucketName"))) {
                    move(o, "CONFIRMED_FTL", "Confirmed");
                } else if ("MANIFESTED".equals(str(o, "bucketName"))) {
                    move(o, "SHIPPED", "Shipped");
                } else {
                    move(o, "READY_TO_SHIP", "Ready to ship");
                }
            }
            return s.ok(new JsonObject());
        });
        s.route("PUT", API + "intracity/oms/action/generate-invoice", call -> {
            JsonObject last = null;
            for (JsonElement e : arrOf(call.json(), "request")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject o = find(arr(d, "orders"), str(r, "orderId"));
                if (o == null || str(r, "invoiceNumber").isEmpty()) {
                    return s.error("INVALID_INVOICE", "Enter an invoice number");
                }
                last = invoice(s, o, str(r, "invoiceNumber"));
            }
            return last == null ? s.error("NO_ORDERS", "Select at least one order") : s.ok(last);
        });
        s.route("PUT", "pauth/invoice-service/api/v1/invoice/seller-revamp/generate-invoice/{invoiceId}", call -> {
            JsonObject o = null;
            for (JsonElement e : arr(d, "orders")) {
                if (call.param("invoiceId").equals(str(e.getAsJsonObject(), "invoiceId"))) {
                    o = e.getAsJsonObject();
                }
            }
            String number = str(call.json(), "invoiceNumber");
            if (o == null) {
                return s.error("NOT_FOUND", "Invoice not found");
            }
            if (number.isEmpty()) {
                return s.error("INVALID_INVOICE", "Enter an invoice number");
            }
            // The IMEI numbers captured for the order's phones, by variant, as the order shows them.
            if (call.json().has("imeiList")) {
                o.add("skuIMEIDetails", call.json().get("imeiList"));
            }
            return s.ok(invoice(s, o, number));
        });

        // Manifests: READY_TO_SHIP orders go on a manifest (MANIFESTED); de-manifesting takes them off.
        s.route("POST", API + "oms/manifest/generate", call -> {
            JsonObject body = call.json();
            List<JsonObject> picked = new ArrayList<>();
            for (JsonElement e : arrOf(body, "orders")) {
                JsonObject o = find(arr(d, "orders"), e.getAsString());
                if (o == null || !"READY_TO_SHIP".equals(str(o, "bucketName"))) {
                    return s.error("INVALID_ORDER", "Order " + e.getAsString() + " is not ready to ship");
                }
                picked.add(o);
            }
            if (picked.isEmpty()) {
                return s.error("NO_ORDERS", "Select at least one order");
            }
            JsonObject m = new JsonObject();
            String id = "MAN" + (1001 + arr(d, "manifests").size());
            m.addProperty("manifestId", id);
            m.addProperty("pickupWarehouseId", str(body, "pickupWarehouseId"));
            m.addProperty("carrierName", str(picked.get(0), "carrierName"));
            m.addProperty("manifestGeneratedDate", now());
            m.add("orders", new JsonArray());
            for (JsonObject o : picked) {
                move(o, "MANIFESTED", "Manifested");
                o.addProperty("manifestId", id);
                JsonObject copy = o.deepCopy();
                copy.addProperty("orderWeight", weight(o));
                // The parcels booked for the order; one when it was packed without booking.
                copy.addProperty("noOfParcels", o.has("noOfParcels") ? o.get("noOfParcels").getAsInt() : 1);
                m.getAsJsonArray("orders").add(copy);
            }
            arr(d, "manifests").add(m);
            JsonObject out = new JsonObject();
            out.addProperty("manifestId", id);
            return s.ok(out);
        });
        s.route("POST", API + "oms/order/retail-bulk/manifest", call -> page(s, call,
                manifested(d, str(call.json(), "pickupWarehouseId"))));
        s.route("GET", API + "oms/manifest/de-manifest", call -> {
            String ids = call.query("orderId", "");
            JsonArray done = new JsonArray();
            String manifestId = "";
            for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
                JsonObject o = find(arr(d, "orders"), id);
                if (o == null || !"MANIFESTED".equals(str(o, "bucketName"))) {
                    return s.error("INVALID_ORDER", "Order " + id + " is not on a manifest");
                }
                for (JsonElement m : arr(d, "manifests")) {
                    JsonArray left = new JsonArray();
                    for (JsonElement x : m.getAsJsonObject().getAsJsonArray("orders")) {
                        if (!id.equals(str(x.getAsJsonObject(), "orderId"))) {
                            left.add(x);
                        }
                    }
                    m.getAsJsonObject().add("orders", left);
                }
                move(o, "READY_TO_SHIP", "Ready to ship");
                manifestId = str(o, "manifestId");
                o.remove("manifestId");
                done.add(id);
            }
            if (done.size() == 0) {
                return s.error("NO_ORDERS", "Select at least one order");
            }
            JsonObject out = new JsonObject();
            out.add("orderIds", done);
            // The edit sheet hands the message on as the manifest to show again.
            out.addProperty("message", manifestId);
            return s.ok(out);
        });
        s.route("GET", API + "oms/manifest/{manifestId}", call -> found(s, find(arr(d, "manifests"), "manifestId",
                call.param("manifestId"))));

        // Shipments: booking a parcel makes a READY_TO_PACK order ready to ship, and ships a READY_TO_SHIP or
        // MANIFESTED one.
        s.route("GET", API + "oms/order/shipment-detail/{orderId}", call -> {
            JsonObject o = find(arr(d, "orders"), call.param("orderId"));
            if (o == null) {
                return s.error("NOT_FOUND", "Order not found");
            }
            JsonObject out = new JsonObject();
            out.addProperty("deliveryId", "DL-" + str(o, "orderId"));
            out.addProperty("isEditable", true);
            out.addProperty("isTotalWeightEditable", true);
            // The items to weigh, grouped as the order holds them.
            if (o.has("products")) {
                out.add("products", o.get("products"));
            }
            return s.ok(out);
        });
        s.route("POST", API + "oms/order/parcel-book-shipment/{orderId}", call -> {
            JsonObject o = find(arr(d, "orders"), call.param("orderId"));
            JsonObject body = call.json();
            if (o == null) {
                return s.error("NOT_FOUND", "Order not found");
            }
            if (!body.has("totalWeight") || body.get("totalWeight").isJsonNull() || body.get("totalWeight").getAsDouble() <= 0) {
                return s.error("INVALID_WEIGHT", "Enter the weight of the parcel");
            }
            String b = str(o, "bucketName");
            if (!"READY_TO_PACK".equals(b) && !"READY_TO_SHIP".equals(b) && !"MANIFESTED".equals(b)) {
                return s.error("INVALID_ORDER", "This order can't be shipped");
            }
            // A packed order gets its AWB and label and waits to go on a manifest.
            move(o, "READY_TO_PACK".equals(b) ? "READY_TO_SHIP" : "SHIPPED", "READY_TO_PACK".equals(b) ? "Ready to ship" : "Shipped");
            o.addProperty("awbNumber", "AWB" + str(o, "orderId"));
            o.add("totalWeight", body.get("totalWeight"));
            o.addProperty("noOfParcels", body.has("quantity") && !body.get("quantity").isJsonNull() ? body.get("quantity").getAsInt() : 1);
            return s.ok(new JsonObject());
        });

        // Cancellation by the seller, with a reason (the reasons: OrderRoutes, by reasonType).
        s.route("POST", API + "cancel", call -> {
            JsonObject body = call.json();
            JsonObject o = find(arr(d, "orders"), str(body, "orderId"));
            if (o == null) {
                return s.error("NOT_FOUND", "Order not found");
            }
            if (str(body, "cancelReason").isEmpty()) {
                return s.error("NO_REASON", "Select a reason to cancel");
            }
            if (!Arrays.asList("READY_TO_PICK", "READY_TO_PACK", "READY_TO_SHIP", "OPEN_FTL").contains(str(o, "bucketName"))) {
                return s.error("INVALID_ORDER", "This order can no longer be cancelled");
            }
            move(o, "CANCELLED_BY_SELLER", "Cancelled by you");
            o.addProperty("cancelReason", str(body, "cancelReason"));
            o.addProperty("cancelledOn", now());
            return s.ok(new JsonObject());
        });

        // Full-truck-load orders: their extract, and splitting off a child order.
        s.route("GET", API + "extract/{orderId}", call -> {
            JsonObject o = find(arr(d, "orders"), call.param("orderId"));
            if (o == null) {
                return s.error("NOT_FOUND", "Order not found");
            }
            JsonObject out = new JsonObject();
            out.add("orderDetail", o.deepCopy());
            JsonObject inv = new JsonObject();
            inv.addProperty("id", str(o, "invoiceId"));
            inv.addProperty("invoiceNumber", str(o, "invoiceNumber"));
            inv.addProperty("value", o.get("orderValue").getAsDouble());
            out.add("invoice", inv);
            JsonObject purchase = new JsonObject();
            purchase.addProperty("totalWeight", weight(o));
            out.add("purchaseDetail", purchase);
            return s.ok(out);
        });
        s.route("POST", API + "oms/action/ftl/split-order", call -> {
            JsonObject body = call.json();
            JsonObject parent = find(arr(d, "orders"), str(body, "parentOrderId"));
            if (parent == null || !"FTL".equals(str(parent, "orderType"))) {
                return s.error("INVALID_ORDER", "Only full-truck-load orders can be split");
            }
            JsonObject out = new JsonObject();
            out.addProperty("parentOrderId", str(parent, "orderId"));
            out.addProperty("parentOrderState", str(parent, "bucketName"));
            // The quantities loaded on the truck stay on the order; the rest, if any, goes to a child order.
            Map<String, Integer> loaded = new HashMap<>();
            for (JsonElement q : arrOf(body, "parentOrderQuantity")) {
                for (JsonElement l : arrOf(q.getAsJsonObject(), "lineItems")) {
                    loaded.put(str(l.getAsJsonObject(), "variantId"), l.getAsJsonObject().get("orderQuantity").getAsInt());
                }
            }
            int left = 0;
            for (JsonObject line : lines(parent)) {
                int n = loaded.getOrDefault(str(line, "variantId"), line.get("quantity").getAsInt());
                if (n < 0 || n > line.get("quantity").getAsInt()) {
                    return s.error("INVALID_QUANTITY", "Choose a quantity up to the ordered one");
                }
                left += line.get("quantity").getAsInt() - n;
            }
            if (left == 0) {
                return s.ok(out);
            }
            JsonObject child = parent.deepCopy();
            // A child order is an order of its own, numbered after the last one (ORD1001 and on).
            String childId = "ORD" + (1001 + arr(d, "orders").size());
            child.addProperty("orderId", childId);
            child.addProperty("invoiceId", "INV-" + childId);
            child.addProperty("parentPurchaseId", str(parent, "purchaseId"));
            load(parent, loaded, false);
            load(child, loaded, true);
            move(child, "CONFIRMED_FTL", "Confirmed");
            arr(d, "orders").add(child);
            out.addProperty("childOrderId", childId);
            out.addProperty("childOrderState", "CONFIRMED_FTL");
            return s.ok(out);
        });

        // Intra-city pickups.
        s.route("POST", API + "intracity/order/retail-bulk/pickup", call -> page(s, call,
                ofWarehouse(list(arr(d, "pickups")), str(call.json(), "pickupWarehouseId"))));
        s.route("GET", API + "intracity/order/pickup/{pickupId}", call -> found(s, find(arr(d, "pickups"), "pickupId",
                call.param("pickupId"))));

        // Documents: labels, picklists and manifests as PDFs; proof of delivery as a link.
        s.route("POST", "pauth/seller/api/v1/bulk-download/shipping-label", call -> pdf("Shipping labels", call.text()));
        s.route("POST", API + "docs/shipping-label/bulk-download", call -> pdf("Shipping labels", call.text()));
        s.route("POST", API + "docs/picklist/bulk-download", call -> pdf("Picklist", call.text()));
        s.route("POST", API + "oms/manifest/download/bulk-download", call -> pdf("Manifest",
                call.query("manifestIds", "")));
        s.route("GET", API + "docs/document/order", call -> {
            JsonObject o = find(arr(d, "orders"), call.query("orderId", ""));
            if (o == null) {
                o = find(arr(d, "archived"), call.query("orderId", ""));
            }
            if (o == null || !str(o, "bucketName").contains("DELIVERED") && !"CLOSED".equals(str(o, "bucketName"))
                    && !"UNDER_RETURN_WINDOW".equals(str(o, "bucketName"))) {
                return s.error("NOT_AVAILABLE", "Pod download link is not available.");
            }
            JsonObject out = new JsonObject();
            out.addProperty("downloadLink", s.url() + API + "docs/pod/pod-" + str(o, "orderId") + ".pdf");
            return s.ok(out);
        });
        s.route("GET", API + "docs/pod/{name}", call -> pdf("Proof of delivery", call.param("name")));
        // The credit note of an order that has one (creditNoteApplicable), live or archived.
        s.route("GET", API + "docs/credit-note", call -> creditNote(s, d, call, call.query("orderId", "")));
        s.route("GET", API + "docs/mobile/credit-note/archive/bulk-download", call -> creditNote(s, d, call,
                call.query("orderIds", "")));
        // The same documents as links the app hands to the download manager, of orders (live or archived)
        // or manifests that have them.
        for (String archive : new String[] {"", "archive/"}) {
            s.route("GET", API + "docs/mobile/{doc}/" + archive + "bulk-download", call -> document(s, d, call,
                    call.param("doc"), call.query("orderIds", call.query("manifestIds", ""))));
        }
        s.route("GET", API + "docs/mobile/pickupId-sheet", call -> pdf("Pickup sheet", call.query("pickupId", "")));
        // Last, so that the other POST oms/order/... paths match first.
        s.route("POST", API + "oms/order/{orderId}", call -> {
            JsonObject o = find(arr(d, "orders"), call.param("orderId"));
            return o == null ? found(s, null) : s.ok(settled(s, call, o.deepCopy()));
        });

        // Service invoices of the seller's organisation, by month.
        s.route("GET", API + "sales/docs/invoice/available", call -> s.ok(d.get("serviceInvoices")));
        s.route("GET", API + "sales/docs/invoice/download-list", call -> s.ok(arr(d, "downloads")));
        s.route("GET", API + "sales/docs/invoice/download-data", call -> {
            String month = call.query("month", "");
            String year = call.query("year", "");
            if (month.isEmpty() || year.isEmpty()) {
                return s.error("INVALID_PERIOD", "Select a month and a year");
            }
            JsonObject out = new JsonObject();
            out.addProperty("fileName", call.query("fileType", "INVOICE") + "_" + month + "_" + year + ".pdf");
            out.addProperty("fileKey", "invoice-" + month + "-" + year + ".pdf");
            out.addProperty("fileType", call.query("fileType", "INVOICE"));
            out.addProperty("month", month);
            out.addProperty("year", year);
            out.addProperty("fileSize", String.format(Locale.ROOT, "%.1f KB", pdf("Service invoice", str(out, "fileName")).bytes.length / 1024.0));
            out.addProperty("downloadedDate", now());
            arr(d, "downloads").add(out);
            return s.ok(out);
        });
        s.route("GET", API + "sales/docs/invoice/mobile/download/key", call -> {
            for (JsonElement e : arr(d, "downloads")) {
                if (call.query("fileKey", "").equals(str(e.getAsJsonObject(), "fileKey"))) {
                    return pdf("Service invoice", str(e.getAsJsonObject(), "fileName"));
                }
            }
            return s.error("NOT_FOUND", "No invoice file " + call.query("fileKey", ""));
        });
    }

    /** BucketsCountData of the orders of the warehouse named in the request (all when none). */
    static JsonObject counts(JsonObject d, JsonObject request) {
        List<JsonObject> all = orders(d, request, null);
        JsonObject out = new JsonObject();
        out.add("retailBulk", group(all, "readyToPickOrders", "READY_TO_PICK", "readyToPackOrders", "READY_TO_PACK", "readyToShipOrders", "READY_TO_SHIP",
                "manifestedOrders", "MANIFESTED", "shippedOrders", "SHIPPED"));
        String warehouse = str(request, "pickupWarehouseId");
        out.getAsJsonObject("retailBulk").addProperty("manifestDocuments", manifested(d, warehouse).size());
        out.getAsJsonObject("retailBulk").addProperty("pickupOrders", ofWarehouse(list(arr(d, "pickups")), warehouse).size());
        out.add("deliver", group(all, "underReturnWindowOrders", "UNDER_RETURN_WINDOW", "closedOrders", "CLOSED"));
        out.add("cancel", group(all, "rejectedByBuyerOrders", "REJECTED_BY_BUYER", "cancelledBySellerOrders", "CANCELLED_BY_SELLER",
                "cancelledByBuyerOrders", "CANCELLED_BY_BUYER", "cancelledBySolvOrders", "CANCELLED_BY_SOLV"));
        out.add("ftl", group(all, "openOrders", "OPEN_FTL", "confirmedFTLOrders", "CONFIRMED_FTL", "shippedOrders",
                "SHIPPED_FTL"));
        out.add("returnOrder", group(all, "initiatedOrders", "RETURN_INITIATED", "receivedOrders", "RETURN_RECEIVED"));
        return out;
    }

    /**
     * The manifests of the warehouse (all when none) that still hold an order waiting on them (not
     * yet shipped or taken off).
     */
    private static List<JsonObject> manifested(JsonObject d, String warehouse) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : ofWarehouse(list(arr(d, "manifests")), warehouse)) {
            for (JsonElement x : m.getAsJsonArray("orders")) {
                JsonObject o = find(arr(d, "orders"), str(x.getAsJsonObject(), "orderId"));
                if (o != null && "MANIFESTED".equals(str(o, "bucketName"))) {
                    out.add(m);
                    break;
                }
            }
        }
        return out;
    }

    /** Those of the warehouse (pickupWarehouseId), all when none is asked for. */
    private static List<JsonObject> ofWarehouse(List<JsonObject> all, String warehouse) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if (warehouse.isEmpty() || warehouse.equals(str(o, "pickupWarehouseId"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject group(List<JsonObject> all, String... pairs) {
        JsonObject g = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            g.addProperty(pairs[i], inBucket(all, pairs[i + 1]).size());
        }
        return g;
    }

    /** The orders of the request's warehouse in the given bucket (any bucket when null), sorted. */
    static List<JsonObject> orders(JsonObject d, JsonObject request, String bucket) {
        String warehouse = str(request, "pickupWarehouseId");
        // The edit-manifest sheet lists one manifest's orders.
        JsonObject filters = request.has("filters") && request.get("filters").isJsonObject()
                ? request.getAsJsonObject("filters") : new JsonObject();
        String manifest = str(filters, "manifestId");
        // The order type chosen in the filter sheet, and the order value range (gte, lte).
        JsonArray types = arrOf(filters, "orderType");
        // One carrier's orders, as a manifest takes them (the edit sheet sends the name lowercased).
        String carriers = arrOf(filters, "carrier").toString().toLowerCase();
        JsonObject range = filters.has("orderValueRange") && filters.get("orderValueRange").isJsonObject()
                ? filters.getAsJsonObject("orderValueRange") : new JsonObject();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(arr(d, "orders"))) {
            double value = o.has("orderValue") ? o.get("orderValue").getAsDouble() : 0;
            if ((warehouse.isEmpty() || warehouse.equals(str(o, "warehouseId")))
                    && (manifest.isEmpty() || manifest.equals(str(o, "manifestId")))
                    && (types.size() == 0 || types.contains(o.get("orderType")))
                    && (carriers.equals("[]") || carriers.contains("\"" + str(o, "carrierName").toLowerCase() + "\""))
                    && (str(range, "gte").isEmpty() || value >= Double.parseDouble(str(range, "gte")))
                    && (str(range, "lte").isEmpty() || value <= Double.parseDouble(str(range, "lte")))
                    && (bucket == null || bucket.isEmpty() || bucket.equals(str(o, "bucketName")))) {
                out.add(o);
            }
        }
        JsonObject sort = request.has("sortings") && request.get("sortings").isJsonObject()
                ? request.getAsJsonObject("sortings") : new JsonObject();
        for (String field : new String[] {"orderDate", "orderValue", "invoiceDate"}) {
            if (sort.has(field)) {
                Comparator<JsonObject> c = Comparator.comparing(o -> str(o, field));
                if ("orderValue".equals(field)) {
                    c = Comparator.comparingDouble(o -> o.has("orderValue") ? o.get("orderValue").getAsDouble() : 0);
                }
                out.sort("DESC".equals(sort.get(field).getAsString()) ? c.reversed() : c);
            }
        }
        return out;
    }

    /** The order's field that each searchField the app sends names. */
    private static final Map<String, String> SEARCH_FIELDS = Map.of("invoiceno", "invoiceNumber", "awbNo", "awbNumber");

    /** Orders whose searchField (orderId when none) contains one of the searchValue strings. */
    static List<JsonObject> search(List<JsonObject> all, JsonObject request) {
        String field = str(request, "searchField").isEmpty() ? "orderId" : str(request, "searchField");
        field = SEARCH_FIELDS.getOrDefault(field, field);
        JsonArray values = arrOf(request, "searchValue");
        if (values.size() == 0) {
            return all;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            for (JsonElement v : values) {
                if (!v.getAsString().isEmpty() && str(o, field).toLowerCase().contains(v.getAsString().toLowerCase())) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    /** One page (page from 1, pageSize) with the total in metadata, as the paged lists read it. */
    static JsonObject page(StubServer s, StubServer.Call call, List<JsonObject> all) {
        int page = Integer.parseInt(call.query("page", "1"));
        int size = Integer.parseInt(call.query("pageSize", "20"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(all.get(i));
        }
        JsonObject out = s.ok(items);
        JsonObject meta = new JsonObject();
        meta.addProperty("total", all.size());
        meta.addProperty("startAt", (page - 1) * size);
        meta.addProperty("maxResults", size);
        out.add("metadata", meta);
        return out;
    }

    private static void move(JsonObject o, String bucket, String status) {
        o.addProperty("bucketName", bucket);
        o.addProperty("omsStatusCode", CODES.getOrDefault(bucket, bucket));
        o.addProperty("orderStatus", status);
        JsonObject event = new JsonObject();
        event.addProperty("status", status);
        event.addProperty("date", now());
        if (!o.has("history")) {
            o.add("history", new JsonArray());
        }
        o.getAsJsonArray("history").add(event);
    }

    private static JsonObject invoice(StubServer s, JsonObject o, String number) {
        o.addProperty("invoiceNumber", number);
        o.addProperty("invoiceDate", now());
        attach(s, o);
        JsonObject out = new JsonObject();
        out.addProperty("id", str(o, "invoiceId"));
        out.addProperty("orderId", str(o, "orderId"));
        out.addProperty("invoiceNumber", number);
        out.addProperty("state", "GENERATED");
        return out;
    }

    /** The invoice's document, kept as a file its attachment names (where the order screen downloads it). */
    private static void attach(StubServer s, JsonObject o) {
        String name = str(o, "invoiceId") + ".pdf";
        s.files.put(name, pdf("Invoice " + str(o, "invoiceNumber"), "for order " + str(o, "orderId")).bytes);
        o.addProperty("invoiceAttachment", name);
    }

    /**
     * The order's amounts for the seller: the commission of the seller's category on its rate card
     * (the catalog's commissionRates, a percentage of the gross amount), GST on that commission
     * (dashboard's commissionMetadata), and what is settled after both.
     */
    private static JsonObject settled(StubServer s, StubServer.Call call, JsonObject o) {
        JsonObject card = s.section("dashboard").getAsJsonObject("commissionMetadata");
        JsonArray sells = OnboardingRoutes.user(s.section("onboarding"), String.valueOf(CommonRoutes.user(s, call)))
                .getAsJsonArray("sellWishList");
        double rate = 0;
        for (JsonElement c : sells) {
            if (rate == 0) {
                rate = DashboardRoutes.rate(s.section("catalog"), c.getAsString());
            }
        }
        JsonObject price = o.getAsJsonObject("priceBreakDown");
        double gross = price.get("grossAmount").getAsDouble();
        double commission = Math.round(gross * rate) / 100.0;
        double gst = Math.round(commission * Double.parseDouble(str(card, "solvCommissionGstTaxPercentage"))) / 100.0;
        price.addProperty("commissionCharge", commission);
        price.addProperty("gstCharge", gst);
        price.addProperty("hasExtraCharge", gst > 0);
        price.addProperty("settlementAmount", Math.round((gross - commission - gst) * 100) / 100.0);
        return o;
    }

    /** A field summed over the order's lines: its units (quantity), its weight, its value (totalPrice). */
    private static double total(JsonObject o, String field) {
        double total = 0;
        for (JsonObject line : lines(o)) {
            total += line.get(field).getAsDouble();
        }
        return total;
    }

    private static List<JsonObject> lines(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement group : o.getAsJsonObject("products").asMap().values()) {
            out.addAll(list(group.getAsJsonArray()));
        }
        return out;
    }

    /** The parcel's weight booked for the order, else its lines'. */
    private static double weight(JsonObject o) {
        return o.has("totalWeight") ? o.get("totalWeight").getAsDouble() : total(o, "weight");
    }

    /**
     * Keeps on a split order the units of each line loaded on the truck (by variant; all when not
     * named), or the rest of them, with their share of the line's value and weight, and the order's
     * amounts that follow.
     */
    private static void load(JsonObject o, Map<String, Integer> loaded, boolean rest) {
        JsonObject products = o.getAsJsonObject("products");
        for (String group : new ArrayList<>(products.keySet())) {
            JsonArray kept = new JsonArray();
            for (JsonObject line : list(products.getAsJsonArray(group))) {
                int had = line.get("quantity").getAsInt();
                int n = loaded.getOrDefault(str(line, "variantId"), had);
                n = rest ? had - n : n;
                if (n > 0) {
                    line.addProperty("quantity", n);
                    line.addProperty("totalPrice", line.get("totalPrice").getAsDouble() * n / had);
                    line.addProperty("weight", line.get("weight").getAsDouble() * n / had);
                    kept.add(line);
                }
            }
            products.add(group, kept);
        }
        double share = total(o, "totalPrice") / o.get("orderValue").getAsDouble();
        o.addProperty("orderValue", total(o, "totalPrice"));
        o.addProperty("totalItemQuantity", (int) total(o, "quantity"));
        JsonObject price = o.getAsJsonObject("priceBreakDown");
        for (String k : new ArrayList<>(price.keySet())) {
            if (price.get(k).isJsonPrimitive() && price.getAsJsonPrimitive(k).isNumber()) {
                price.addProperty(k, price.get(k).getAsDouble() * share);
            }
        }
    }

    /** The time now in India, as the app reads the dates it is sent. */
    private static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").format(LocalDateTime.now(ZoneId.of("Asia/Kolkata")));
    }

    /** A one-page PDF naming the document and what it was asked for. */
    static StubServer.Raw pdf(String title, String what) {
        String text = (title + " " + what).replaceAll("[()\\\\]", " ");
        String stream = "BT /F1 12 Tf 40 800 Td (" + text + ") Tj ET";
        String doc = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R"
                + "/Resources<</Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>>>endobj\n"
                + "4 0 obj<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n";
        return new StubServer.Raw(doc.getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
    }

    private static Object creditNote(StubServer s, JsonObject d, StubServer.Call call, String orderId) {
        JsonObject o = find(arr(d, "orders"), orderId);
        if (o == null) {
            o = find(arr(d, "archived"), orderId);
        }
        if (o == null || !o.has("creditNoteApplicable") || !o.get("creditNoteApplicable").getAsBoolean()) {
            call.status = 404;
            return s.error("NOT_AVAILABLE", "No credit note for order " + orderId);
        }
        return pdf("Credit note", "CN-" + orderId);
    }

    /**
     * The document of each order (or manifest) named, when each has it: an invoice once made (its
     * attachment), a credit note where applicable; labels, picklists and pickup sheets of any order.
     */
    private static Object document(StubServer s, JsonObject d, StubServer.Call call, String doc, String ids) {
        for (String id : ids.split(",")) {
            JsonObject o = "manifest".equals(doc) ? find(arr(d, "manifests"), "manifestId", id) : find(arr(d, "orders"), id);
            if (o == null && !"manifest".equals(doc)) {
                o = find(arr(d, "archived"), id);
            }
            if (o == null || "invoice".equals(doc) && !o.has("invoiceAttachment")
                    || "credit-note".equals(doc) && !"true".equals(str(o, "creditNoteApplicable"))) {
                call.status = 404;
                return s.error("NOT_AVAILABLE", "No " + doc + " for " + id);
            }
        }
        return pdf(doc, ids);
    }

    private static JsonObject found(StubServer s, JsonObject o) {
        return o == null ? s.error("NOT_FOUND", "Not found") : s.ok(o);
    }

    static JsonArray arr(JsonObject d, String name) {
        if (!d.has(name)) {
            d.add(name, new JsonArray());
        }
        return d.getAsJsonArray(name);
    }

    private static JsonArray arrOf(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> inBucket(JsonArray a, String bucket) {
        return inBucket(list(a), bucket);
    }

    private static List<JsonObject> inBucket(List<JsonObject> all, String bucket) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if (bucket.equals(str(o, "bucketName"))) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject find(JsonArray a, String orderId) {
        return find(a, "orderId", orderId);
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).isJsonPrimitive()
                ? o.get(key).getAsString() : "";
    }
}
