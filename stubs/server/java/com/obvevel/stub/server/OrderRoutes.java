package com.obvevel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Orders and purchase orders: the buyer's purchases and the seller's sales, order
 * details, cancel, returns with evidence, reorder, invoices, e-way bill, full truck load, shipment
 * label and pickup, and the purchase-order review screen's endpoints.
 *
 * <p>Placed orders live in the shared "orders" section, keyed by order id; the cart's checkout
 * adds its orders there too ({orderId, sellerId, sellerName, state, paymentMode, totalAmount,
 * poData, address}). Seeded orders carry "lines" instead of poData; the PO is built from the
 * search catalogue on first use and kept. Draft purchase orders (search's buy-now) stay in search.purchaseOrders until sent.
 *
 * <p>An order's {@code state} is its life cycle: SUBMITTED, INVOICED (seller uploaded the invoice),
 * INVOICE_ACCEPTED, PAYMENT_PENDING (a prepaid order's invoice waits for the buyer's payment), SHIPPED, DELIVERED, CANCELLED, RETURN_REQUESTED, RETURNED. What the app sees
 * as orderInternalStatus depends on whether the caller is the buyer or the seller.
 *
 * <p>Registered before the cart's routes, so GET order/{orderId} answers here with the full
 * Order (a superset of the cart's CreateOrder).
 */
public final class OrderRoutes {
    private OrderRoutes() {
    }

    static final String ORDERS = "orders";
    static final String CONFIG = "orderConfig";

    static void register(StubServer s) {
        JsonObject seed = s.seed("orders");
        JsonObject placed = seed.has("placed") ? seed.getAsJsonObject("placed") : new JsonObject();
        seed.remove("placed");
        s.state.add(CONFIG, seed);
        s.state.add(ORDERS, placed);
        // The seeded draft POs join the buy-now drafts the search part keeps.
        JsonObject catalogue = s.section("search");
        if (!catalogue.has("purchaseOrders")) {
            catalogue.add("purchaseOrders", new JsonObject());
        }
        if (seed.has("drafts")) {
            seed.remove("drafts").getAsJsonObject().asMap().forEach(catalogue.getAsJsonObject("purchaseOrders")::add);
        }
        for (JsonElement e : placed.asMap().values()) {
            if (e.getAsJsonObject().has("invoice")) {
                document(s, e.getAsJsonObject());
            }
        }

        // ---------- lists ----------
        s.route("GET", "pauth/commerce/api/v1/order/ordersByFilter", call -> {
            String me = me(s, call);
            boolean seller = "seller".equalsIgnoreCase(call.query("role", "buyer"));
            String status = call.query("orderStatus", "ALL");
            String from = call.query("fromDateFilter", "");
            String search = call.query("searchString", "").toLowerCase(Locale.ROOT);
            String sort = call.query("sortBy", "submittedDate:DESC");
            List<JsonObject> hits = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : orders(s).entrySet()) {
                JsonObject rec = e.getValue().getAsJsonObject();
                boolean buyer = me.equals(party(rec, "buyerId", me));
                boolean sells = me.equals(party(rec, "sellerId", me));
                if (seller ? !sells : !buyer) {
                    continue;
                }
                if (!"ALL".equalsIgnoreCase(status) && !status.isEmpty() && !inStatus(rec, status, !seller)) {
                    continue;
                }
                if (!from.isEmpty() && str(rec, "createdDate").compareTo(from) < 0) {
                    continue;
                }
                if (!search.isEmpty() && !searchText(s, rec).contains(search)) {
                    continue;
                }
                hits.add(rec);
            }
            String key = sort.startsWith("updated") ? "updatedDate" : "createdDate";
            Comparator<JsonObject> byDate = Comparator.comparing(r -> str(r, key));
            hits.sort(sort.endsWith("ASC") ? byDate : byDate.reversed());
            int page = Math.max(1, Integer.parseInt(call.query("pageNo", "1")));
            int size = Math.max(1, Integer.parseInt(call.query("pageSize", "6")));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
                out.add(order(s, hits.get(i), me));
            }
            return s.ok(out);
        });

        s.route("GET", "pauth/commerce/api/v1/order/getOrderStatusChip", call -> {
            JsonObject out = new JsonObject();
            out.add("orderStatusChipList", config(s).get("statusChips").deepCopy());
            return s.ok(out);
        });

        s.route("GET", "pauth/commerce/api/v1/order/return-on-hold/count", call -> {
            String me = me(s, call);
            int count = 0;
            for (JsonElement e : orders(s).asMap().values()) {
                JsonObject rec = e.getAsJsonObject();
                if (me.equals(party(rec, "buyerId", me)) && rec.has("return")
                        && "EVIDENCE_REQUESTED".equals(str(rec.getAsJsonObject("return"), "status"))) {
                    count++;
                }
            }
            return s.ok(count);
        });

        // ---------- one order ----------
        s.route("GET", "pauth/commerce/api/v1/order/{orderId}", call -> {
            String me = me(s, call);
            JsonObject rec = record(s, call.param("orderId"));
            if (rec != null) {
                return s.ok(order(s, rec, me));
            }
            JsonObject draft = draft(s, call.param("orderId"));
            return draft == null ? s.error("NOT_FOUND", "No order " + call.param("orderId")) : s.ok(draftOrder(s, draft, me));
        });

        s.route("GET", "pauth/commerce/api/v3/products/variants/details", call -> {
            JsonArray list = new JsonArray();
            for (String id : call.query("ids", "").split(",")) {
                JsonObject hit = variant(s, id.trim());
                if (hit != null) {
                    list.add(hit);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalPages", 1);
            out.addProperty("totalElements", list.size());
            out.add("list", list);
            return s.ok(out);
        });

        // ---------- cancel ----------
        s.route("GET", "pauth/seller-revamp/api/v1/cancel/get-cancel-reasons", call -> {
            String type = call.query("reasonType", "BUYER");
            JsonArray out = new JsonArray();
            for (JsonElement e : config(s).getAsJsonArray("cancelReasons")) {
                if (type.equalsIgnoreCase(str(e.getAsJsonObject(), "cancelReasonType"))) {
                    out.add(e.deepCopy());
                }
            }
            return s.ok(out);
        });

        s.route("POST", "pauth/return/api/v1/order-cancel", call -> {
            JsonObject body = call.json();
            JsonObject rec = record(s, str(body, "orderId"));
            if (rec == null && draft(s, str(body, "orderId")) != null) {
                // A draft is not placed yet: its CANCELLED state change, sent beside this, ends it.
                return s.ok(body);
            }
            if (rec == null) {
                return s.error("NOT_FOUND", "No order " + str(body, "orderId"));
            }
            // The buyer's CANCELLED state change, sent beside this, may have landed first: the reason is still kept.
            boolean changed = "CANCELLED".equals(str(rec, "state")) && !rec.has("cancel");
            if (!"SUBMITTED".equals(str(rec, "state")) && !changed) {
                return s.error("NOT_CANCELLABLE", "This order can no longer be cancelled");
            }
            JsonObject cancel = cancel(rec, me(s, call), str(body, "cancelReason"), str(body, "mobileNumber"));
            if (!changed) {
                move(rec, "CANCELLED", "PURCHASE", "CANCELLED");
            }
            return s.ok(cancel);
        });

        // ---------- returns ----------
        s.route("GET", "pauth/oms-return-service/api/v1/fetch-return-reasons", call -> {
            // Without a parent the main reasons; with one, the sub-reasons under it.
            JsonArray out = new JsonArray();
            for (JsonElement e : config(s).getAsJsonArray("returnReasons")) {
                if (call.query("parent", "").equals(str(e.getAsJsonObject(), "parent"))) {
                    out.add(e.deepCopy());
                }
            }
            return s.ok(out);
        });

        s.route("POST", "pauth/commerce/api/v1/order/request-return", call -> {
            JsonObject body = call.json();
            JsonObject rec = record(s, str(body, "orderId"));
            if (rec == null || !"DELIVERED".equals(str(rec, "state"))) {
                return s.error("NOT_RETURNABLE", "Only delivered orders can be returned");
            }
            startReturn(rec, str(body, "reason"), str(body, "subReason"), "", new JsonArray());
            JsonObject out = new JsonObject();
            out.addProperty("state", "RETURN_REQUESTED");
            return s.ok(out);
        });

        s.route("POST", "pauth/oms-return-service/api/v1/raise-return-request", call -> {
            JsonObject body = call.json();
            JsonObject rec = record(s, str(body, "orderId"));
            if (rec == null || !"DELIVERED".equals(str(rec, "state"))) {
                return s.error("NOT_RETURNABLE", "Only delivered orders can be returned");
            }
            JsonArray media = body.has("mediaMeta") && body.get("mediaMeta").isJsonArray() ? body.getAsJsonArray("mediaMeta") : new JsonArray();
            for (JsonElement m : media) {
                if (!s.files.containsKey(str(m.getAsJsonObject(), "key"))) {
                    return s.error("FILE_MISSING", "An evidence file was not uploaded: " + str(m.getAsJsonObject(), "key"));
                }
            }
            startReturn(rec, str(body, "reason"), str(body, "subReason"), str(body, "remarks"), media);
            return s.ok("Return request raised");
        });

        s.route("GET", "pauth/oms-return-service/api/v1/request-details/{orderId}", call -> {
            JsonObject rec = record(s, call.param("orderId"));
            if (rec == null || !rec.has("return")) {
                return s.error("NOT_FOUND", "No return request for " + call.param("orderId"));
            }
            return s.ok(rec.getAsJsonObject("return"));
        });

        s.route("POST", "pauth/oms-return-service/api/v1/rvp-insufficient-action", call -> {
            JsonObject body = call.json();
            JsonObject rec = record(s, str(body, "orderId"));
            if (rec == null || !rec.has("return")) {
                return s.error("NOT_FOUND", "No return request for " + str(body, "orderId"));
            }
            JsonObject ret = rec.getAsJsonObject("return");
            if (!"EVIDENCE_REQUESTED".equals(str(ret, "status"))) {
                return s.error("NOT_REQUESTED", "No more evidence is needed for this return");
            }
            JsonArray media = body.has("mediaMeta") && body.get("mediaMeta").isJsonArray() ? body.getAsJsonArray("mediaMeta") : new JsonArray();
            if (media.size() == 0) {
                return s.error("NO_EVIDENCE", "Add at least one photo or video");
            }
            for (JsonElement m : media) {
                ret.getAsJsonArray("buyerUploadedMediaMeta").add(m.deepCopy());
            }
            if (!str(body, "remarks").isEmpty()) {
                ret.addProperty("remarks", str(body, "remarks"));
            }
            ret.addProperty("status", "EVIDENCE_SUBMITTED");
            ret.addProperty("updatedDate", now());
            return s.ok("Evidence submitted");
        });

        // Evidence files: a fresh key and the URL the app PUTs the bytes to.
        s.route("GET", "pauth/commerce/api/v1/pre-signed-url/oms-bucket/fresh-upload", call -> {
            String key = "oms-" + UUID.randomUUID().toString().substring(0, 12);
            JsonObject out = new JsonObject();
            out.addProperty("key", key);
            out.addProperty("url", s.url() + "oms-bucket/" + key);
            return s.ok(out);
        });
        s.route("PUT", "oms-bucket/{key}", call -> {
            s.files.put(call.param("key"), call.body);
            return s.ok("uploaded");
        });
        s.route("GET", "oms-bucket/{key}", call -> {
            byte[] bytes = s.files.get(call.param("key"));
            if (bytes == null) {
                call.status = 404;
                return s.error("NOT_FOUND", "No file " + call.param("key"));
            }
            return new StubServer.Raw(bytes, "application/octet-stream");
        });
        s.route("GET", "pauth/file/v2/download/oms-bucket/is-key-present", call -> s.ok(s.files.containsKey(call.query("key", ""))));
        s.route("DELETE", "pauth/file/v2/delete", call -> {
            JsonObject body = call.json();
            if (body.has("filekeyIds")) {
                for (JsonElement k : body.getAsJsonArray("filekeyIds")) {
                    s.files.remove(k.getAsString());
                }
            }
            return s.ok("deleted");
        });
        s.route("POST", "pauth/commerce/api/v1/pre-signed-url/oms-bucket/bulk-fetch", call -> {
            JsonArray out = new JsonArray();
            JsonObject body = call.json();
            if (body.has("fileKeys")) {
                for (JsonElement k : body.getAsJsonArray("fileKeys")) {
                    JsonObject img = new JsonObject();
                    img.addProperty("key", k.getAsString());
                    img.addProperty("url", s.url() + "oms-bucket/" + k.getAsString());
                    img.addProperty("fileUrl", s.url() + "oms-bucket/" + k.getAsString());
                    img.addProperty("contentType", contentType(s, k.getAsString()));
                    img.addProperty("proofType", "image");
                    out.add(img);
                }
            }
            return s.ok(out);
        });

        // ---------- reorder: the old order's lines in a new draft purchase order, which the
        // checkout loads by its id (its delivery address) and places on its own, as a buy-now ----------
        s.route("POST", "pauth/po-service/api/v1/purchase/{orderId}/reorder", call -> {
            JsonObject rec = record(s, call.param("orderId"));
            if (rec == null) {
                call.status = 404;
                return s.error("NOT_FOUND", "No order " + call.param("orderId"));
            }
            JsonObject po = po(s, rec, me(s, call));
            JsonObject drafts = s.section("search").getAsJsonObject("purchaseOrders");
            String id = "PO" + (drafts.size() + 1001);
            JsonObject draft = new JsonObject();
            draft.addProperty("id", id);
            draft.addProperty("orderId", id);
            draft.addProperty("buyerId", str(po, "buyerId"));
            draft.addProperty("sellerId", str(po, "sellerId"));
            draft.addProperty("sellerName", str(po, "sellerName"));
            draft.addProperty("status", "DRAFT");
            draft.addProperty("checkoutId", "chk-" + UUID.randomUUID().toString().substring(0, 8));
            JsonObject products = new JsonObject();
            for (Map.Entry<String, JsonElement> p : po.getAsJsonObject("products").entrySet()) {
                JsonArray items = new JsonArray();
                for (JsonElement li : p.getValue().getAsJsonObject().getAsJsonArray("lineItems")) {
                    JsonObject l = li.getAsJsonObject();
                    // A variant out of stock now stays out (the app has listed it to the buyer first).
                    JsonObject v = variant(s, str(l, "variantId"));
                    if (v != null && !v.get("orderable").getAsBoolean()) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("variantId", str(l, "variantId"));
                    item.addProperty("orderQuantity", l.get("orderQuantity").getAsInt());
                    item.addProperty("orderPrice", l.get("orderPrice").getAsDouble());
                    items.add(item);
                }
                JsonObject entry = new JsonObject();
                entry.add("lineItems", items);
                if (items.size() > 0) {
                    products.add(p.getKey(), entry);
                }
            }
            draft.add("products", products);
            drafts.add(id, draft);
            return draftPo(s, draft, me(s, call));
        });

        // ---------- invoices ----------
        s.route("PUT", "pauth/invoice-service/api/v1/invoice/generateInvoice/{invoiceId}", call -> {
            JsonObject rec = byInvoice(s, call.param("invoiceId"));
            if (rec == null) {
                call.status = 404;
                return s.error("NOT_FOUND", "No invoice " + call.param("invoiceId"));
            }
            JsonObject body = call.json();
            if (!"SUBMITTED".equals(str(rec, "state"))) {
                call.status = 400;
                return s.error("INVALID_STATE", "An invoice can only be generated for a new order");
            }
            if (duplicate(s, rec, str(body, "invoiceNumber"))) {
                call.status = 400;
                return s.error("DUPLICATE_INVOICE_NUMBER", "This invoice number is already used");
            }
            JsonObject invoice = new JsonObject();
            invoice.addProperty("invoiceId", call.param("invoiceId"));
            invoice.addProperty("invoiceNumber", str(body, "invoiceNumber"));
            invoice.addProperty("value", body.has("value") ? body.get("value").getAsDouble() : total(s, rec));
            // The due date the seller picked; with none picked (the form sends "") the invoice has
            // none, which the order screens skip.
            if (!str(body, "dueDate").isEmpty()) {
                invoice.add("dueDate", body.get("dueDate"));
            }
            invoice.addProperty("state", "SUBMITTED");
            if (body.has("imeiList")) {
                invoice.add("imeiList", body.get("imeiList"));
            }
            rec.add("invoice", invoice);
            document(s, rec);
            // The invoiced order gets its delivery; the buyer's rejection names it.
            delivery(rec);
            move(rec, "INVOICED", "INVOICE", "SUBMITTED");
            JsonObject out = new JsonObject();
            out.add("data", invoiceResult(s, rec, me(s, call)));
            out.addProperty("status", "Success");
            out.addProperty("statusCode", 200);
            out.addProperty("code", "200");
            return out;
        });

        // The app sends the number to check in the path and its org id as the query's invoiceNumber
        // (OrderRepository.checkInvoiceRequest).
        s.route("GET", "pauth/invoice-service/api/v1/invoice/{invoiceId}/checkDuplicateInvoiceNumber", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("invoiceNumberDuplicate", duplicate(s, null, call.param("invoiceId")));
            return out;
        });

        // Both acceptInvoiceStateChange and changeInvoiceState post {invoiceId, state} here; the
        // answer carries the fields of AcceptInvoice and of ChangeStateResponse.
        s.route("POST", "pauth/invoice-service/api/v1/invoice/stateChange", call -> {
            JsonObject body = call.json();
            JsonObject rec = byInvoice(s, str(body, "invoiceId"));
            if (rec == null || !rec.has("invoice")) {
                call.status = 404;
                return s.error("NOT_FOUND", "No invoice " + str(body, "invoiceId"));
            }
            String state = str(body, "state").toUpperCase(Locale.ROOT);
            JsonObject invoice = rec.getAsJsonObject("invoice");
            switch (state) {
                case "ACCEPTED":
                    if (!"INVOICED".equals(str(rec, "state"))) {
                        call.status = 400;
                        return s.error("INVALID_STATE", "This invoice is not waiting for acceptance");
                    }
                    invoice.addProperty("state", "ACCEPTED");
                    move(rec, "INVOICE_ACCEPTED", "INVOICE", "ACCEPTED");
                    delivery(rec);
                    break;
                case "REJECTED":
                    invoice.addProperty("state", "REJECTED");
                    rec.remove("invoice");
                    move(rec, "SUBMITTED", "INVOICE", "REJECTED");
                    break;
                default:
                    invoice.addProperty("state", state);
            }
            JsonObject out = invoiceResult(s, rec, me(s, call));
            out.addProperty("state", state);
            return out;
        });

        // Seller takes an invoice back: the order returns to SUBMITTED for a new invoice.
        s.route("PUT", "pauth/commerce/api/v1/order/invoice-and-delivery-status", call -> {
            JsonObject rec = byInvoice(s, call.query("invoiceId", ""));
            if (rec == null) {
                return s.error("NOT_FOUND", "No invoice " + call.query("invoiceId", ""));
            }
            rec.remove("invoice");
            move(rec, "SUBMITTED", "INVOICE", "CANCELLED");
            return s.ok("Invoice cancelled");
        });

        // Seller changes a line's quantity before invoicing (the quantity can only go down).
        s.route("PUT", "pauth/invoice-service/api/v1/invoice/{invoiceId}/product/{productId}", call -> {
            JsonObject rec = byInvoice(s, call.param("invoiceId"));
            if (rec == null) {
                call.status = 404;
                return s.error("NOT_FOUND", "No invoice " + call.param("invoiceId"));
            }
            JsonObject body = call.json();
            JsonObject po = po(s, rec, me(s, call));
            JsonObject li = lineItem(po, call.param("productId"), call.query("lineItemId", ""));
            int qty = body.has("quantity") ? body.get("quantity").getAsInt() : 0;
            if (li == null || qty < 1 || qty > li.get("orderQuantity").getAsInt() && !li.has("originalQuantity")) {
                call.status = 400;
                return s.error("INVALID_QUANTITY", "Enter a quantity between 1 and the ordered quantity");
            }
            if (!li.has("originalQuantity")) {
                li.addProperty("originalQuantity", li.get("orderQuantity").getAsInt());
            }
            li.addProperty("orderQuantity", Math.min(qty, li.get("originalQuantity").getAsInt()));
            recompute(po);
            JsonObject out = invoiceResult(s, rec, me(s, call));
            JsonArray messages = new JsonArray();
            messages.add("Quantity updated");
            out.add("messages", messages);
            return out;
        });

        // ---------- shipping ----------
        s.route("POST", "pauth/eway-bill/api/v1/ewaybill", call -> {
            JsonObject body = call.json();
            JsonObject rec = record(s, str(body, "orderId"));
            if (rec == null) {
                return s.error("NOT_FOUND", "No order " + str(body, "orderId"));
            }
            if (!str(body, "ewayBillNumber").matches("\\d{12}")) {
                return s.error("INVALID_EWAY_BILL", "An e-way bill number has 12 digits");
            }
            JsonObject bill = new JsonObject();
            bill.addProperty("id", "ewb-" + str(rec, "orderId"));
            bill.addProperty("orderId", str(rec, "orderId"));
            bill.addProperty("ewayBillNumber", str(body, "ewayBillNumber"));
            bill.addProperty("ewayBillAttachment", str(body, "ewayBillAttachement"));
            rec.add("ewayBill", bill);
            return s.ok(bill);
        });

        // A full-truck order waits for the seller's answer (FTL_SELLER_PENDING): Yes confirms it
        // (FTL_SELLER_CONFIRMED, the truck load to pick next), No (CONFIRMED) sends it on as any
        // order. A partly loaded one waits for the buyer: CONFIRMED takes it, CANCELLED cancels it.
        s.route("POST", "pauth/po-service/api/v3/purchase/isFTL", call -> {
            JsonObject rec = record(s, call.query("orderId", ""));
            if (rec == null) {
                return s.error("NOT_FOUND", "No order " + call.query("orderId", ""));
            }
            String me = me(s, call);
            String state = call.query("state", "");
            String ftl = str(rec, "ftlState");
            boolean seller = me.equals(party(rec, "sellerId", me));
            boolean sellerAsked = seller && (ftl.equals("FTL_SELLER_PENDING") || ftl.equals("FTL_SELLER_CONFIRMED") && state.equals("CONFIRMED"));
            boolean buyerAsked = !seller && me.equals(party(rec, "buyerId", me)) && ftl.equals("FTL_BUYER_ACCEPTANCE_PENDING");
            JsonObject po = po(s, rec, me);
            if (sellerAsked && state.equals("FTL_SELLER_CONFIRMED")) {
                rec.addProperty("ftlState", state);
                po.addProperty("isFTL", true);
                po.addProperty("sellerSplitConfirmTime", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now()));
            } else if ((sellerAsked || buyerAsked) && state.equals("CONFIRMED")) {
                rec.remove("ftlState");
                po.addProperty("isFTL", buyerAsked);
            } else if (buyerAsked && state.equals("CANCELLED")) {
                rec.remove("ftlState");
                cancel(rec, me, "The buyer declined the part of the full truck load", "");
                move(rec, "CANCELLED", "PURCHASE", "CANCELLED");
            } else {
                call.status = 400;
                return s.error("INVALID_STATE", "This order doesn't wait for that full truck answer");
            }
            touch(rec);
            return s.ok(state);
        });

        // The seller's truck load of a confirmed full-truck order: the whole order confirms it;
        // a part keeps the chosen quantities and cancels the rest as a child order, and the
        // parent waits for the buyer to accept it.
        s.route("POST", "pauth/commerce/api/v1/order/split-order", call -> {
            JsonObject body = call.json();
            JsonObject parent = record(s, str(body, "parentOrderId"));
            if (parent == null) {
                return s.error("NOT_FOUND", "No order " + str(body, "parentOrderId"));
            }
            String me = me(s, call);
            if (!me.equals(party(parent, "sellerId", me)) || !"FTL_SELLER_CONFIRMED".equals(str(parent, "ftlState"))) {
                call.status = 400;
                return s.error("INVALID_STATE", "This order waits for no truck load");
            }
            JsonObject out = new JsonObject();
            out.addProperty("parentOrderId", str(parent, "orderId"));
            out.addProperty("parentOrderState", "CONFIRMED");
            if (!body.has("splitRequired") || !body.get("splitRequired").getAsBoolean()) {
                parent.remove("ftlState");
                touch(parent);
                out.addProperty("childOrderId", "");
                out.addProperty("childOrderState", "");
                return s.ok(out);
            }
            // The parent's lines change on a copy, kept once the load is found whole.
            JsonObject parentPo = po(s, parent, me).deepCopy();
            JsonObject child = parent.deepCopy();
            // A child order is an order of its own, numbered after the last one (SO-0901 and on).
            String childId = String.format(Locale.ROOT, "SO-%04d", 901 + orders(s).size());
            child.addProperty("orderId", childId);
            child.addProperty("parentOrderId", str(parent, "orderId"));
            child.remove("ftlState");
            child.remove("history");
            child.remove("delivery");
            JsonObject childPo = child.getAsJsonObject("poData");
            childPo.addProperty("id", "po-" + childId);
            childPo.addProperty("orderId", childId);
            childPo.addProperty("childOrder", true);
            childPo.add("products", new JsonObject());
            for (JsonElement pq : body.getAsJsonArray("parentOrderQuantity")) {
                String productId = str(pq.getAsJsonObject(), "productId");
                for (JsonElement q : pq.getAsJsonObject().getAsJsonArray("lineItems")) {
                    String variantId = str(q.getAsJsonObject(), "variantId");
                    int keep = q.getAsJsonObject().get("orderQuantity").getAsInt();
                    JsonObject li = lineItem(parentPo, productId, variantId);
                    if (li == null || keep < 0 || keep > li.get("orderQuantity").getAsInt()) {
                        return s.error("INVALID_QUANTITY", "Choose a quantity up to the ordered one");
                    }
                    int moved = li.get("orderQuantity").getAsInt() - keep;
                    if (moved == 0) {
                        continue;
                    }
                    li.addProperty("orderQuantity", keep);
                    JsonObject product = childPo.getAsJsonObject("products").getAsJsonObject(productId);
                    if (product == null) {
                        product = parentPo.getAsJsonObject("products").getAsJsonObject(productId).deepCopy();
                        product.add("lineItems", new JsonArray());
                        childPo.getAsJsonObject("products").add(productId, product);
                    }
                    JsonObject moving = li.deepCopy();
                    moving.addProperty("orderQuantity", moved);
                    product.getAsJsonArray("lineItems").add(moving);
                }
            }
            // Lines left with nothing stay on the child alone.
            for (JsonElement p : new ArrayList<>(parentPo.getAsJsonObject("products").asMap().values())) {
                p.getAsJsonObject().getAsJsonArray("lineItems").asList().removeIf(li -> li.getAsJsonObject().get("orderQuantity").getAsInt() == 0);
            }
            parentPo.getAsJsonObject("products").asMap().values().removeIf(p -> p.getAsJsonObject().getAsJsonArray("lineItems").isEmpty());
            if (childPo.getAsJsonObject("products").isEmpty() || parentPo.getAsJsonObject("products").isEmpty()) {
                call.status = 400;
                return s.error("INVALID_QUANTITY", "Load part of the order on the truck");
            }
            parent.add("poData", parentPo);
            parentPo.addProperty("parentOrder", true);
            childPo.addProperty("parentOrderId", str(parent, "orderId"));
            parent.addProperty("ftlState", "FTL_BUYER_ACCEPTANCE_PENDING");
            recompute(parentPo);
            recompute(childPo);
            touch(parent);
            cancel(child, me, "Not loaded on the full truck", "");
            move(child, "CANCELLED", "PURCHASE", "CANCELLED");
            orders(s).add(childId, child);
            out.addProperty("parentOrderState", "FTL_BUYER_ACCEPTANCE_PENDING");
            out.addProperty("childOrderId", childId);
            out.addProperty("childOrderState", "CANCELLED");
            return s.ok(out);
        });

        s.route("GET", "pauth/delivery/api/v2/label/{deliveryId}", call -> {
            JsonObject rec = byDelivery(s, call.param("deliveryId"));
            if (rec == null) {
                call.status = 404;
                return s.error("NOT_FOUND", "No shipment " + call.param("deliveryId"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("link", s.url() + "labels/" + call.param("deliveryId") + ".pdf");
            out.addProperty("pdf_link", s.url() + "labels/" + call.param("deliveryId") + ".pdf");
            return out;
        });
        s.route("GET", "labels/{name}", call -> new StubServer.Raw(pdf("Shipping label " + call.param("name")), "application/pdf"));

        s.route("POST", "pauth/delivery/api/v3/pickup-info", call -> {
            JsonObject body = call.json();
            JsonObject rec = byDelivery(s, str(body, "deliveryId"));
            if (rec == null) {
                return s.error("NOT_FOUND", "No shipment " + str(body, "deliveryId"));
            }
            boolean accepted = "INVOICE_ACCEPTED".equals(str(rec, "state"));
            if (!accepted && !"INVOICED".equals(str(rec, "state"))) {
                return s.error("INVALID_STATE", "A pickup can be requested once the invoice is generated");
            }
            JsonObject parcel = new JsonObject();
            parcel.addProperty("deliveryId", str(body, "deliveryId"));
            parcel.addProperty("quantity", Integer.parseInt(str(body, "quantity").isEmpty() ? "1" : str(body, "quantity")));
            parcel.addProperty("weight", Double.parseDouble(str(body, "weight").isEmpty() ? "0" : str(body, "weight")));
            parcel.addProperty("gstinNumber", "");
            rec.add("parcel", parcel);
            JsonObject delivery = rec.getAsJsonObject("delivery");
            // The courier comes the next day and delivers three days later.
            delivery.addProperty("plannedPickupDate", Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS).toString());
            delivery.addProperty("expectedDeliveryDate", Instant.now().plus(4, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS).toString());
            if (!accepted) {
                // Booked with the invoice: it ships once the buyer accepts the invoice.
                delivery.addProperty("state", "PICKUP_REQUESTED");
                touch(rec);
                return s.ok("Pickup requested");
            }
            delivery.addProperty("state", "INTRANSIT");
            delivery.addProperty("trackingUrl", s.url() + "track/" + str(body, "deliveryId"));
            move(rec, "SHIPPED", "DELIVERY", "INTRANSIT");
            return s.ok("Pickup requested");
        });

        // ---------- purchase order review ----------
        s.route("PUT", "pauth/po-service/api/v1/purchase/{poID}/product/{prodId}/lineItem/{lineItemId}", call -> {
            JsonObject po = anyPo(s, call.param("poID"), me(s, call));
            JsonObject li = po == null ? null : lineItem(po, call.param("prodId"), call.param("lineItemId"));
            if (li == null) {
                call.status = 404;
                return s.error("NOT_FOUND", "No such line in this purchase order");
            }
            JsonObject body = call.json();
            int qty = (int) Double.parseDouble(str(body, "quantity").isEmpty() ? "0" : str(body, "quantity"));
            int moq = li.has("moq") ? li.get("moq").getAsInt() : 1;
            if (qty < Math.max(1, moq)) {
                call.status = 400;
                return s.error("BELOW_MOQ", "The minimum order quantity is " + Math.max(1, moq));
            }
            li.addProperty("orderQuantity", qty);
            if (!str(body, "orderPrice").isEmpty()) {
                li.addProperty("orderPrice", Double.parseDouble(str(body, "orderPrice")));
            }
            li.addProperty("notes", str(body, "notes"));
            recompute(po);
            return po;
        });

        s.route("DELETE", "pauth/po-service/api/v1/purchase/{poID}/product/{prodId}/lineItem/{lineItemId}", call -> {
            JsonObject po = anyPo(s, call.param("poID"), me(s, call));
            JsonObject product = po == null ? null : po.getAsJsonObject("products").getAsJsonObject(call.param("prodId"));
            if (product == null || lineItem(po, call.param("prodId"), call.param("lineItemId")) == null) {
                call.status = 404;
                return s.error("NOT_FOUND", "No such line in this purchase order");
            }
            JsonArray lines = product.getAsJsonArray("lineItems");
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (call.param("lineItemId").equals(str(lines.get(i).getAsJsonObject(), "variantId"))) {
                    lines.remove(i);
                }
            }
            if (lines.size() == 0) {
                po.getAsJsonObject("products").remove(call.param("prodId"));
            }
            recompute(po);
            return po;
        });

        s.route("PUT", "pauth/po-service/api/v1/purchase/{orderId}/delivery-address", call -> {
            JsonObject po = anyPo(s, call.param("orderId"), me(s, call));
            // A buy-now checkout also sends its draft's checkout id here.
            for (JsonElement d : po == null ? s.section("search").getAsJsonObject("purchaseOrders").asMap().values()
                    : java.util.Collections.<JsonElement>emptyList()) {
                if (call.param("orderId").equals(str(d.getAsJsonObject(), "checkoutId")) && draft(s, str(d.getAsJsonObject(), "id")) != null) {
                    po = draftPo(s, d.getAsJsonObject(), me(s, call));
                }
            }
            if (po == null) {
                return s.error("NOT_FOUND", "No purchase order " + call.param("orderId"));
            }
            po.add("deliveryAddress", call.json());
            return s.ok(po);
        });

        s.route("GET", "pauth/delivery/api/v2/scm-logistics/serviceability", call -> {
            String pin = call.query("deliveryPin", "");
            JsonObject out = new JsonObject();
            boolean ok = CommonRoutes.serviceable(pin);
            out.addProperty("serviceable", ok);
            out.addProperty("cod", ok);
            out.addProperty("prepaid", ok);
            out.addProperty("tentativePickupDate", ok ? Instant.now().plus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS).toString() : null);
            out.addProperty("tentativeDeliveryDate", ok ? Instant.now().plus(5, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS).toString() : null);
            return out;
        });

        s.route("GET", "pauth/po-service/api/v1/purchase/defaultPaymentMode", call -> defaultMode(s, me(s, call)).deepCopy());
        s.route("POST", "pauth/po-service/api/v1/purchase/defaultPaymentMode", call -> {
            JsonObject body = call.json();
            // Each org keeps its own default; the seed's stands until the org sets one.
            JsonObject mode = defaultMode(s, me(s, call)).deepCopy();
            if (!config(s).has("defaultPaymentModes")) {
                config(s).add("defaultPaymentModes", new JsonObject());
            }
            config(s).getAsJsonObject("defaultPaymentModes").add(me(s, call), mode);
            mode.addProperty("paymentMode", str(body, "paymentMode"));
            mode.addProperty("defaultPaymentModed", !body.has("defaultPaymentMode") || body.get("defaultPaymentMode").getAsBoolean());
            mode.addProperty("orgId", me(s, call));
            return mode.deepCopy();
        });

        s.route("POST", "pauth/po-service/api/v1/purchase/apply-promo", call -> {
            JsonObject body = call.json();
            JsonObject po = anyPo(s, str(body, "orderId"), me(s, call));
            String code = str(body, "promotionCode").toUpperCase(Locale.ROOT);
            JsonObject promo = config(s).getAsJsonObject("poPromotions").getAsJsonObject(code);
            // The offers sheet lists the promotion service's offers: those apply to a PO too.
            if (promo == null && s.section("cart").has("promotions")) {
                for (JsonElement e : s.section("cart").getAsJsonArray("promotions")) {
                    if (code.equals(str(e.getAsJsonObject(), "promotionCode"))) {
                        promo = e.getAsJsonObject();
                    }
                }
            }
            if (po == null || promo == null) {
                call.status = 400;
                return s.error("INVALID_PROMO", "This coupon is not valid for this order");
            }
            po.add("appliedPromo", promo.deepCopy());
            recompute(po);
            if (!po.getAsJsonArray("promotionDetail").get(0).getAsJsonObject().get("applicable").getAsBoolean()) {
                String message = str(po.getAsJsonArray("promotionDetail").get(0).getAsJsonObject(), "errorMessage");
                po.remove("appliedPromo");
                recompute(po);
                call.status = 400;
                return s.error("PROMO_NOT_APPLICABLE", message);
            }
            return po;
        });
        s.route("POST", "pauth/po-service/api/v1/purchase/remove-promo", call -> {
            JsonObject po = anyPo(s, str(call.json(), "orderId"), me(s, call));
            if (po == null) {
                call.status = 404;
                return s.error("NOT_FOUND", "No purchase order " + str(call.json(), "orderId"));
            }
            po.remove("appliedPromo");
            recompute(po);
            return po;
        });

        // Cancels a draft or a placed order from the PO screen.
        s.route("PUT", "pauth/po-service/api/v1/purchase/{Id}/stateChange", call -> {
            String state = str(call.json(), "state");
            JsonObject rec = record(s, call.param("Id"));
            if (rec != null) {
                // The order-cancel request sent beside it may have cancelled the order already.
                boolean same = state.equalsIgnoreCase(str(rec, "state"));
                if ("CANCELLED".equalsIgnoreCase(state) && !"SUBMITTED".equals(str(rec, "state")) && !same) {
                    call.status = 400;
                    return s.error("NOT_CANCELLABLE", "This order can no longer be cancelled");
                }
                if (!same) {
                    move(rec, state.toUpperCase(Locale.ROOT), "PURCHASE", state.toUpperCase(Locale.ROOT));
                }
                JsonObject po = po(s, rec, me(s, call));
                po.addProperty("state", state);
                return po;
            }
            JsonObject draft = draft(s, call.param("Id"));
            if (draft == null) {
                call.status = 404;
                return s.error("NOT_FOUND", "No purchase order " + call.param("Id"));
            }
            draft.addProperty("status", state);
            JsonObject po = draftPo(s, draft, me(s, call));
            po.addProperty("state", state);
            return po;
        });

        // Sends a draft: it becomes a placed order (SUBMITTED) in the orders section, owned by the sender.
        s.route("PUT", "pauth/commerce/api/v1/order/{orderId}/po-and-delivery", call -> {
            String me = me(s, call);
            JsonObject draft = draft(s, call.param("orderId"));
            JsonObject sent = draft == null ? record(s, call.param("orderId")) : null;
            // The org that sent a PO owns it and may save changes to it until it is taken up.
            boolean modify = sent != null && "SUBMITTED".equals(str(sent, "state")) && me.equals(str(po(s, sent, me), "owner"));
            if (draft == null && !modify) {
                return sent != null
                        ? s.error("ALREADY_SENT", "This purchase order was already sent")
                        : s.error("NOT_FOUND", "No purchase order " + call.param("orderId"));
            }
            JsonObject po = modify ? po(s, sent, me) : draftPo(s, draft, me);
            if (po.getAsJsonObject("products").size() == 0) {
                return s.error("EMPTY_ORDER", "Add at least one item");
            }
            JsonObject body = call.json();
            JsonObject edit = body.has("poEditRequest") ? body.getAsJsonObject("poEditRequest") : new JsonObject();
            String orderId = str(po, "orderId");
            po.addProperty("state", "SUBMITTED");
            po.addProperty("type", str(edit, "type").isEmpty() ? "PURCHASE" : str(edit, "type"));
            po.addProperty("notes", str(edit, "notes"));
            po.addProperty("estimatedDispatchDate", str(edit, "estimatedDispatchDate"));
            po.addProperty("owner", me);
            if (body.has("address")) {
                po.add("deliveryAddress", body.get("address"));
            }
            JsonObject rec = modify ? sent : new JsonObject();
            rec.addProperty("orderId", orderId);
            rec.addProperty("buyerId", str(po, "buyerId"));
            rec.addProperty("sellerId", str(po, "sellerId"));
            rec.addProperty("sellerName", str(po, "sellerName"));
            rec.addProperty("paymentMode", str(po, "paymentMode").isEmpty() ? "COD" : str(po, "paymentMode"));
            rec.addProperty("createdDate", modify ? str(sent, "createdDate") : now());
            rec.addProperty("updatedDate", now());
            rec.addProperty("state", "SUBMITTED");
            rec.addProperty("totalAmount", po.get("buyerCollectibleTotal").getAsDouble());
            rec.add("poData", po);
            if (body.has("address")) {
                rec.add("address", body.get("address"));
            }
            if (!modify) {
                history(rec, "PURCHASE", "SUBMITTED");
                orders(s).add(orderId, rec);
                draft.addProperty("status", "SENT");
            }
            JsonObject out = new JsonObject();
            for (String k : new String[] {"id", "orderId", "buyerId", "sellerId", "state", "type", "notes", "estimatedDispatchDate"}) {
                out.addProperty(k, str(po, k));
            }
            out.addProperty("owner", me);
            out.addProperty("createdAt", now());
            out.addProperty("deleted", false);
            out.addProperty("creditDays", edit.has("creditDays") ? edit.get("creditDays").getAsInt() : 0);
            out.addProperty("advancePaymentRatio", edit.has("advancePaymentRatio") ? edit.get("advancePaymentRatio").getAsDouble() : 0.0);
            out.addProperty("grandTotal", po.get("grandTotal").getAsDouble());
            out.addProperty("subTotal", po.get("subTotal").getAsDouble());
            out.addProperty("taxTotal", po.get("taxTotal").getAsDouble());
            out.add("lineItems", new JsonObject());
            return s.ok(out);
        });
    }

    // ---------- state ----------

    static JsonObject orders(StubServer s) {
        return s.section(ORDERS);
    }

    static JsonObject config(StubServer s) {
        return s.section(CONFIG);
    }

    /** The caller's org id, or "" without a signed-in user. */
    static String me(StubServer s, StubServer.Call call) {
        String user = CommonRoutes.user(s, call);
        return user == null ? "" : str(OnboardingRoutes.user(s.section("onboarding"), user), "orgId");
    }

    /** A buyerId or sellerId, the order's own or its PO's. */
    static String party(JsonObject rec, String key, String me) {
        String v = str(rec, key);
        if (v.isEmpty() && rec.has("poData")) {
            v = str(rec.getAsJsonObject("poData"), key);
        }
        return v;
    }

    static JsonObject record(StubServer s, String orderId) {
        if (orderId == null || orderId.isEmpty()) {
            return null;
        }
        JsonObject rec = orders(s).getAsJsonObject(orderId);
        if (rec != null) {
            return rec;
        }
        for (JsonElement e : orders(s).asMap().values()) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("poData") && orderId.equals(str(r.getAsJsonObject("poData"), "id"))) {
                return r;
            }
        }
        return null;
    }

    static JsonObject byInvoice(StubServer s, String invoiceId) {
        for (JsonElement e : orders(s).asMap().values()) {
            JsonObject r = e.getAsJsonObject();
            if (invoiceId.equals(invoiceId(r))) {
                return r;
            }
        }
        return null;
    }

    static JsonObject byDelivery(StubServer s, String deliveryId) {
        for (JsonElement e : orders(s).asMap().values()) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("delivery") && deliveryId.equals(str(r.getAsJsonObject("delivery"), "deliveryId"))) {
                return r;
            }
        }
        return null;
    }

    static String invoiceId(JsonObject rec) {
        return rec.has("invoice") ? str(rec.getAsJsonObject("invoice"), "invoiceId") : "INV-" + str(rec, "orderId");
    }

    static boolean duplicate(StubServer s, JsonObject self, String number) {
        if (number.isEmpty()) {
            return false;
        }
        for (JsonElement e : orders(s).asMap().values()) {
            JsonObject r = e.getAsJsonObject();
            if (r != self && r.has("invoice") && number.equalsIgnoreCase(str(r.getAsJsonObject("invoice"), "invoiceNumber"))) {
                return true;
            }
        }
        return false;
    }

    /** A draft purchase order of the search part's buy-now flow. */
    static JsonObject draft(StubServer s, String id) {
        JsonObject search = s.section("search");
        if (!search.has("purchaseOrders")) {
            return null;
        }
        JsonObject pos = search.getAsJsonObject("purchaseOrders");
        JsonObject d = pos.getAsJsonObject(id);
        if (d != null && !"SENT".equals(str(d, "status"))) {
            return d;
        }
        return null;
    }

    /** The PO to edit: a draft's, or a placed order's. */
    static JsonObject anyPo(StubServer s, String id, String me) {
        JsonObject d = draft(s, id);
        if (d != null) {
            return draftPo(s, d, me);
        }
        JsonObject rec = record(s, id);
        return rec == null ? null : po(s, rec, me);
    }

    /** The order's cancel record (its orderCancelDetails), written by whoever cancels it, with the reason. */
    static JsonObject cancel(JsonObject rec, String me, String reason, String mobileNumber) {
        JsonObject cancel = new JsonObject();
        cancel.addProperty("id", "cancel-" + str(rec, "orderId"));
        cancel.addProperty("orderId", str(rec, "orderId"));
        cancel.addProperty("buyerId", party(rec, "buyerId", me));
        cancel.addProperty("sellerId", party(rec, "sellerId", me));
        cancel.addProperty("cancelReason", reason);
        cancel.addProperty("cancelStatus", "CANCELLED");
        cancel.addProperty("mobileNumber", mobileNumber);
        cancel.addProperty("createdBy", me);
        cancel.addProperty("createdDate", now());
        rec.add("cancel", cancel);
        return cancel;
    }

    /** Records one step in the order's history and sets its state. */
    static void move(JsonObject rec, String state, String phase, String phaseState) {
        rec.addProperty("state", state);
        history(rec, phase, phaseState);
        touch(rec);
    }

    static void history(JsonObject rec, String phase, String phaseState) {
        if (!rec.has("history")) {
            rec.add("history", new JsonArray());
        }
        JsonObject h = new JsonObject();
        h.addProperty("phase", phase);
        h.addProperty("state", phaseState);
        h.addProperty("entityId", str(rec, "orderId"));
        h.addProperty("time", now());
        rec.getAsJsonArray("history").add(h);
    }

    /** The order's shipment, opened on first need. */
    static JsonObject delivery(JsonObject rec) {
        if (!rec.has("delivery")) {
            JsonObject delivery = new JsonObject();
            delivery.addProperty("deliveryId", "DLV-" + str(rec, "orderId"));
            delivery.addProperty("trackingUrl", "");
            delivery.addProperty("state", "PENDING");
            rec.add("delivery", delivery);
        }
        return rec.getAsJsonObject("delivery");
    }

    /** The invoice's document, made from the invoice and kept as a file its attachment names. */
    static void document(StubServer s, JsonObject rec) {
        JsonObject inv = rec.getAsJsonObject("invoice");
        String name = invoiceId(rec) + ".pdf";
        s.files.put(name, pdf("Invoice " + str(inv, "invoiceNumber") + " for order " + str(rec, "orderId")));
        inv.addProperty("attachment", name);
    }

    static void touch(JsonObject rec) {
        rec.addProperty("updatedDate", now());
    }

    static void startReturn(JsonObject rec, String reason, String subReason, String remarks, JsonArray media) {
        JsonObject ret = new JsonObject();
        ret.addProperty("id", "ret-" + str(rec, "orderId"));
        ret.addProperty("orderId", str(rec, "orderId"));
        ret.addProperty("status", "PENDING");
        ret.addProperty("reason", reason);
        ret.addProperty("subReason", subReason);
        if (!remarks.isEmpty()) {
            ret.addProperty("remarks", remarks);
        }
        ret.addProperty("filesAllowed", 5);
        ret.addProperty("raisedBy", "BUYER");
        ret.addProperty("raisedDate", now());
        ret.addProperty("createdDate", now());
        ret.addProperty("updatedDate", now());
        ret.addProperty("ticketId", "TKT-" + str(rec, "orderId"));
        ret.add("buyerUploadedMediaMeta", media.deepCopy());
        ret.add("adminUploadedMediaMeta", new JsonArray());
        rec.add("return", ret);
        move(rec, "RETURN_REQUESTED", "RETURN", "INITIATED");
    }

    // ---------- what the app reads ----------

    /** orderInternalStatus as the buyer or the seller sees it. */
    /**
     * Whether an order answers a list's status: a status chip names what the app shows of it
     * (its orderInternalStatus), the filter sheet a stage of its life cycle.
     */
    static boolean inStatus(JsonObject rec, String status, boolean buyer) {
        String state = str(rec, "state");
        switch (status.toUpperCase(Locale.ROOT)) {
            case "OPEN":
                return state.equals("SUBMITTED") || state.equals("INVOICED") || state.equals("PAYMENT_PENDING");
            case "CONFIRMED":
                return state.equals("INVOICE_ACCEPTED");
            case "IN_TRANSIT":
                return state.equals("SHIPPED");
            case "RETURNED":
                return state.equals("RETURN_REQUESTED") || state.equals("RETURNED");
            case "RETURN_ON_HOLD":
                return rec.has("return") && "EVIDENCE_REQUESTED".equals(str(rec.getAsJsonObject("return"), "status"));
            default:
                // A chip's key is its status in words joined by "_" (ACCEPT_INVOICE), as the app reads it.
                return status.replace("_", "").equalsIgnoreCase(internalStatus(rec, buyer));
        }
    }

    static String internalStatus(JsonObject rec, boolean buyer) {
        String ftl = str(rec, "ftlState");
        switch (str(rec, "state")) {
            case "SUBMITTED":
                // A full-truck order waits for the seller's answer and truck load, then the buyer's.
                if (!ftl.isEmpty() && (!buyer || ftl.equals("FTL_BUYER_ACCEPTANCE_PENDING"))) {
                    return ftl;
                }
                return buyer ? "Submitted" : "UploadInvoice";
            case "INVOICED":
                return buyer ? "AcceptInvoice" : "Intermediate";
            case "INVOICE_ACCEPTED":
                return buyer ? "Accepted" : "ShipmentDetailsPending";
            case "PAYMENT_PENDING":
                return "InvoicePaymentPending";
            case "SHIPPED":
                return "InTransit";
            case "DELIVERED":
                return "Delivered";
            case "CANCELLED":
                return "Cancelled";
            case "RETURN_REQUESTED":
                return "ReturnInitiated";
            case "RETURNED":
                return "OrderReturnCompleted";
            default:
                return str(rec, "state");
        }
    }

    static String describe(String status) {
        switch (status) {
            case "Submitted":
                return "Order placed";
            case "UploadInvoice":
                return "Generate invoice";
            case "AcceptInvoice":
                return "Accept invoice";
            case "Intermediate":
                return "Invoice sent";
            case "Accepted":
                return "Invoice accepted";
            case "InvoicePaymentPending":
                return "Payment pending";
            case "ShipmentDetailsPending":
                return "Add shipment details";
            case "InTransit":
                return "In transit";
            case "ReturnInitiated":
                return "Return requested";
            case "OrderReturnCompleted":
                return "Returned";
            case "FTL_SELLER_PENDING":
                return "Full Truck Order";
            case "FTL_SELLER_CONFIRMED":
                return "Full truck confirmed";
            case "FTL_BUYER_ACCEPTANCE_PENDING":
                return "Partial order to accept";
            default:
                return status;
        }
    }

    /** The Order the app reads, for the caller. */
    static JsonObject order(StubServer s, JsonObject rec, String me) {
        boolean buyer = me.equals(party(rec, "buyerId", me));
        String status = internalStatus(rec, buyer);
        String state = str(rec, "state");
        JsonObject po = po(s, rec, me).deepCopy();
        po.addProperty("buyerId", party(rec, "buyerId", me));
        po.addProperty("sellerId", party(rec, "sellerId", me));
        JsonObject out = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("orderId", str(rec, "orderId"));
        data.addProperty("buyer", buyer);
        data.addProperty("deliveryStatus", rec.has("delivery") ? str(rec.getAsJsonObject("delivery"), "state") : "");
        data.addProperty("orderCanBeCancelled", "SUBMITTED".equals(state));
        data.addProperty("orderInternalStatus", status);
        data.addProperty("orderInternalStatusDescription", describe(status));
        data.addProperty("omsStatusDescription", describe(status));
        data.addProperty("internalStatusGroup", state);
        data.addProperty("orderTimeLineStatus", state);
        data.addProperty("returnAvailable", buyer && "DELIVERED".equals(state));
        // A return the reviewer asked more evidence for has this final status code.
        data.addProperty("omsFinalStatusCode", rec.has("return") && "EVIDENCE_REQUESTED".equals(str(rec.getAsJsonObject("return"), "status")) ? "6131105" : "");
        data.addProperty("showPaymenLink", false);
        data.addProperty("productsCategory", "ALL");
        data.addProperty("orderStatusSubtext", "");
        data.addProperty("orderType", "PURCHASE");
        data.addProperty("showRepeatOrder", buyer && ("DELIVERED".equals(state) || "CANCELLED".equals(state)));
        data.addProperty("showEwayBillLink", !buyer && ("INVOICE_ACCEPTED".equals(state) || "SHIPPED".equals(state)));
        data.addProperty("tatApplicable", false);
        out.add("orderData", data);
        out.add("poData", po);
        // The cart's checkout reads invoiceDetails.invoiceId of the orders it placed, as its own
        // answer used to give it.
        boolean fromCheckout = rec.has("checkoutId");
        if (rec.has("invoice") || !buyer && "SUBMITTED".equals(state) || fromCheckout) {
            out.add("invoiceDetails", invoiceDetails(rec, po));
        }
        if (fromCheckout) {
            out.addProperty("orderInternalStatus", state);
        }
        out.add("sellerDetails", details(str(rec, "sellerName").isEmpty() ? str(po, "sellerName") : str(rec, "sellerName")));
        out.add("buyerDetails", details(str(rec, "buyerName").isEmpty() ? orgName(s, party(rec, "buyerId", me)) : str(rec, "buyerName")));
        if (!buyer && "SUBMITTED".equals(state)) {
            // The seller books the pickup with the invoice, on the shipment the order opened.
            delivery(rec);
        }
        if (rec.has("delivery")) {
            JsonObject d = rec.getAsJsonObject("delivery").deepCopy();
            d.addProperty("totalCharge", 0);
            d.add("pickupAddress", new JsonObject());
            if (rec.has("address") && rec.get("address").isJsonObject()) {
                d.add("deliveryAddress", rec.get("address"));
            }
            out.add("deliveryDetails", d);
        }
        if (rec.has("parcel")) {
            out.add("parcelDetails", rec.get("parcel"));
        }
        JsonArray history = new JsonArray();
        JsonObject first = new JsonObject();
        first.addProperty("phase", "PURCHASE");
        first.addProperty("state", "SUBMITTED");
        first.addProperty("entityId", str(rec, "orderId"));
        first.addProperty("time", str(rec, "createdDate").isEmpty() ? now() : str(rec, "createdDate"));
        history.add(first);
        if (rec.has("history")) {
            for (JsonElement h : rec.getAsJsonArray("history")) {
                if (!"PURCHASE".equals(str(h.getAsJsonObject(), "phase")) || !"SUBMITTED".equals(str(h.getAsJsonObject(), "state"))) {
                    history.add(h);
                }
            }
        }
        out.add("orderHistoryDetails", history);
        JsonArray payments = new JsonArray();
        JsonObject pay = new JsonObject();
        pay.addProperty("paymentType", "INVOICE");
        pay.addProperty("paymentMode", str(rec, "paymentMode").isEmpty() ? "COD" : str(rec, "paymentMode"));
        pay.addProperty("orderAmount", po.get("buyerCollectibleTotal").getAsDouble());
        pay.addProperty("totalAmount", po.get("buyerCollectibleTotal").getAsDouble());
        pay.addProperty("paymentStatus", "DELIVERED".equals(state) ? "PAID" : "PENDING");
        pay.addProperty("buyerId", po.get("buyerId").getAsString());
        pay.addProperty("sellerId", po.get("sellerId").getAsString());
        payments.add(pay);
        out.add("orderPaymentDetails", payments);
        if (rec.has("cancel")) {
            out.add("orderCancelDetails", rec.get("cancel"));
        }
        if (rec.has("return")) {
            JsonObject ret = rec.getAsJsonObject("return");
            JsonObject d = new JsonObject();
            d.addProperty("id", str(ret, "id"));
            d.addProperty("orderId", str(rec, "orderId"));
            d.addProperty("returnReason", str(ret, "reason"));
            d.addProperty("returnStatus", str(ret, "status"));
            d.addProperty("status", str(ret, "status"));
            d.addProperty("returnType", "RVP");
            d.addProperty("createdDate", str(ret, "createdDate"));
            d.addProperty("trackingUrl", "");
            out.add("orderReturnDetails", d);
        }
        if (rec.has("ewayBill")) {
            out.add("ewayBillDetails", rec.get("ewayBill"));
        }
        out.addProperty("refundConfigurableAmount", 5000.0);
        return out;
    }

    static JsonObject invoiceDetails(JsonObject rec, JsonObject po) {
        JsonObject inv = rec.has("invoice") ? rec.getAsJsonObject("invoice") : new JsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("invoiceId", invoiceId(rec));
        d.addProperty("orderId", str(rec, "orderId"));
        d.addProperty("autoInvoiceNumberActive", false);
        if (rec.has("invoice")) {
            double value = inv.has("value") ? inv.get("value").getAsDouble() : po.get("grandTotal").getAsDouble();
            d.addProperty("invoiceNumber", str(inv, "invoiceNumber"));
            d.add("dueDate", inv.get("dueDate"));
            d.addProperty("attachment", str(inv, "attachment"));
            d.addProperty("invoiceAmount", value);
            d.addProperty("value", value);
            d.addProperty("invoiceGrandTotal", value);
            d.addProperty("grandTotal", String.valueOf(value));
        }
        // The invoice form and the order's summary read the lines and totals from here, before
        // the invoice as after it.
        d.add("poData", po);
        d.addProperty("totalAmount", po.get("buyerCollectibleTotal").getAsDouble());
        return d;
    }

    static JsonObject invoiceResult(StubServer s, JsonObject rec, String me) {
        JsonObject po = po(s, rec, me);
        JsonObject inv = rec.has("invoice") ? rec.getAsJsonObject("invoice") : new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("id", invoiceId(rec));
        out.addProperty("invoiceNumber", str(inv, "invoiceNumber"));
        out.addProperty("orderId", str(rec, "orderId"));
        out.addProperty("buyerId", party(rec, "buyerId", me));
        out.addProperty("sellerId", party(rec, "sellerId", me));
        out.addProperty("state", str(inv, "state"));
        out.addProperty("attachment", str(inv, "attachment"));
        out.add("dueDate", inv.get("dueDate"));
        out.addProperty("createdAt", str(rec, "createdDate"));
        out.addProperty("updatedAt", str(rec, "updatedDate"));
        out.addProperty("value", inv.has("value") ? inv.get("value").getAsDouble() : po.get("grandTotal").getAsDouble());
        out.add("poData", po);
        return out;
    }

    /** The name an org's user record gives it (onboarding's users), or "" for an org that is no user. */
    static String orgName(StubServer s, String org) {
        for (JsonElement u : s.section("onboarding").getAsJsonObject("users").asMap().values()) {
            if (org.equals(str(u.getAsJsonObject(), "orgId"))) {
                return OnboardingRoutes.name(u.getAsJsonObject());
            }
        }
        return "";
    }

    static JsonObject details(String name) {
        JsonObject d = new JsonObject();
        d.addProperty("companyName", name);
        d.addProperty("customerName", name);
        d.addProperty("gstNo", "");
        d.addProperty("emailId", "");
        d.add("registerAddressList", new JsonArray());
        d.addProperty("yearOfEstablishment", "");
        return d;
    }

    /** A draft PO as an Order, for the PO review screen. */
    static JsonObject draftOrder(StubServer s, JsonObject draft, String me) {
        JsonObject po = draftPo(s, draft, me);
        JsonObject out = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("orderId", str(po, "orderId"));
        data.addProperty("buyer", me.equals(str(po, "buyerId")));
        data.addProperty("orderInternalStatus", "Draft");
        data.addProperty("omsStatusDescription", "Draft");
        data.addProperty("orderCanBeCancelled", true);
        data.addProperty("returnAvailable", false);
        data.addProperty("showPaymenLink", false);
        data.addProperty("showRepeatOrder", false);
        data.addProperty("orderType", "PURCHASE");
        data.addProperty("deliveryStatus", "");
        data.addProperty("internalStatusGroup", "DRAFT");
        out.add("orderData", data);
        out.add("poData", po);
        out.add("sellerDetails", details(str(po, "sellerName")));
        out.add("buyerDetails", details(orgName(s, str(po, "buyerId"))));
        // The address the buy-now screen set on the draft is where it will be delivered.
        if (po.has("deliveryAddress")) {
            JsonObject d = new JsonObject();
            d.add("deliveryAddress", po.get("deliveryAddress"));
            out.add("deliveryDetails", d);
        }
        out.add("orderHistoryDetails", new JsonArray());
        out.add("orderPaymentDetails", new JsonArray());
        return out;
    }

    /** A draft's PO with full line items and totals; edits are kept on the draft. */
    static JsonObject draftPo(StubServer s, JsonObject draft, String me) {
        if (!draft.has("buyerId") || str(draft, "buyerId").isEmpty()) {
            draft.addProperty("buyerId", me);
        }
        if (!draft.has("state")) {
            draft.addProperty("state", "DRAFT");
            draft.addProperty("type", "BUYNOW_PURCHASE");
            // The search part keys a draft's products by id without repeating it inside.
            for (java.util.Map.Entry<String, JsonElement> p : draft.getAsJsonObject("products").entrySet()) {
                put(p.getValue().getAsJsonObject(), "productId", p.getKey());
                complete(s, draft, p.getValue().getAsJsonObject());
            }
        }
        recompute(draft);
        // A buyer without a default payment mode chooses one before confirming the draft.
        draft.addProperty("showPaymentModeOption", me.equals(str(draft, "buyerId")) && str(draft, "paymentMode").isEmpty()
                && !defaultMode(s, me).get("defaultPaymentModed").getAsBoolean());
        return draft;
    }

    /** The org's default payment mode, or the seed's until the org sets its own. */
    static JsonObject defaultMode(StubServer s, String org) {
        JsonObject own = config(s).has("defaultPaymentModes") ? config(s).getAsJsonObject("defaultPaymentModes").getAsJsonObject(org) : null;
        return own != null ? own : config(s).getAsJsonObject("defaultPaymentMode");
    }

    /**
     * The order's PO, built from the seeded lines on first use and kept on the record, so edits
     * (quantities, splits) stay.
     */
    static JsonObject po(StubServer s, JsonObject rec, String me) {
        if (rec.has("poData")) {
            JsonObject po = rec.getAsJsonObject("poData");
            if (!po.has("lineItemsCompleted")) {
                for (JsonElement p : po.getAsJsonObject("products").asMap().values()) {
                    complete(s, po, p.getAsJsonObject());
                }
                po.addProperty("lineItemsCompleted", true);
                // The cart's checkout names its PO after the seller; the order id is the record's.
                po.addProperty("orderId", str(rec, "orderId"));
                if (!po.has("createdDate")) {
                    po.addProperty("createdDate", str(rec, "createdDate"));
                }
                recompute(po);
            }
            return po;
        }
        JsonObject po = new JsonObject();
        String orderId = str(rec, "orderId");
        po.addProperty("id", "po-" + orderId);
        po.addProperty("orderId", orderId);
        po.addProperty("buyerId", str(rec, "buyerId"));
        po.addProperty("sellerId", str(rec, "sellerId"));
        po.addProperty("sellerName", str(rec, "sellerName"));
        po.addProperty("state", "SUBMITTED");
        po.addProperty("type", "PURCHASE");
        po.addProperty("paymentMode", str(rec, "paymentMode"));
        po.addProperty("createdDate", str(rec, "createdDate"));
        JsonObject products = new JsonObject();
        for (JsonElement e : rec.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            String productId = str(l, "productId");
            JsonObject p = products.getAsJsonObject(productId);
            if (p == null) {
                p = new JsonObject();
                p.addProperty("productId", productId);
                p.add("lineItems", new JsonArray());
                products.add(productId, p);
            }
            JsonObject li = new JsonObject();
            li.addProperty("variantId", str(l, "variantId"));
            li.addProperty("orderQuantity", l.get("orderQuantity").getAsInt());
            li.addProperty("orderPrice", l.get("orderPrice").getAsDouble());
            p.getAsJsonArray("lineItems").add(li);
        }
        po.add("products", products);
        for (JsonElement p : products.asMap().values()) {
            complete(s, po, p.getAsJsonObject());
        }
        po.addProperty("lineItemsCompleted", true);
        rec.add("poData", po);
        rec.remove("lines");
        recompute(po);
        return po;
    }

    /** Fills a product and its lines from the search catalogue, keeping quantities and prices. */
    static void complete(StubServer s, JsonObject po, JsonObject p) {
        String productId = str(p, "productId");
        JsonObject search = s.section("search");
        JsonObject product = search.has("products") ? SearchRoutes.product(search, productId) : null;
        put(p, "itemName", product == null ? productId : SearchRoutes.str(product, "name"));
        put(p, "hsn", product == null ? "" : SearchRoutes.str(product, "hsn"));
        put(p, "productCode", product == null ? "" : SearchRoutes.str(product, "productCode"));
        put(p, "categoryId", product == null ? "" : SearchRoutes.str(product, "category"));
        put(p, "subCategoryId", product == null ? "" : SearchRoutes.str(product, "subCategory"));
        put(p, "productType", product == null ? "UNIT" : SearchRoutes.str(product, "productType"));
        put(p, "categoryType", product == null ? "" : SearchRoutes.str(product, "categoryType"));
        put(p, "type", "UNIT");
        put(p, "orderId", str(po, "orderId"));
        put(p, "sellerId", str(po, "sellerId"));
        put(p, "buyerId", str(po, "buyerId"));
        put(p, "createdDate", str(po, "createdDate"));
        put(p, "notes", "");
        if (!p.has("taxPercentage")) {
            p.addProperty("taxPercentage", product != null && product.has("taxPercentage") ? product.get("taxPercentage").getAsDouble() : 0.0);
        }
        for (JsonElement e : p.getAsJsonArray("lineItems")) {
            JsonObject li = e.getAsJsonObject();
            JsonObject v = product == null ? null : product.getAsJsonObject("variants").getAsJsonObject(str(li, "variantId"));
            put(li, "productId", productId);
            put(li, "itemName", str(p, "itemName"));
            put(li, "productName", str(p, "itemName"));
            put(li, "variantDisplayName", v == null ? "" : SearchRoutes.str(v, "variantDisplayName"));
            put(li, "sku", v == null ? "" : SearchRoutes.str(v, "skuId"));
            put(li, "imageId", v == null ? "" : SearchRoutes.str(v, "primaryImage"));
            put(li, "uom", attr(v, "unitOfMeasure", "PCS"));
            put(li, "hsn", str(p, "hsn"));
            put(li, "notes", "");
            if (!li.has("orderPrice")) {
                li.addProperty("orderPrice", Double.parseDouble(attr(v, "sellingPrice", "0")));
            }
            if (!li.has("moq")) {
                li.addProperty("moq", Integer.parseInt(attr(v, "moq", "1")));
            }
            if (!li.has("listPrice")) {
                li.addProperty("listPrice", attr(v, "mrp", String.valueOf(li.get("orderPrice").getAsDouble())));
                li.addProperty("salePrice", String.valueOf(li.get("orderPrice").getAsDouble()));
            }
            li.addProperty("taxPercentage", p.get("taxPercentage").getAsDouble());
            li.addProperty("inStockValue", Integer.parseInt(attr(v, "stock", "0")));
            if (!li.has("attributes")) {
                // The variant's attributes (its moq among them), as the line screens read them.
                li.add("attributes", v != null && v.has("attributes") ? v.get("attributes").deepCopy() : new JsonArray());
            }
            li.addProperty("totalSetItems", 0);
        }
    }

    /** Recomputes line and order totals, including the seller's slab and an applied PO promotion. */
    static void recompute(JsonObject po) {
        double sub = 0;
        double tax = 0;
        int pcs = 0;
        for (JsonElement p : po.getAsJsonObject("products").asMap().values()) {
            JsonObject product = p.getAsJsonObject();
            double rate = product.has("taxPercentage") ? product.get("taxPercentage").getAsDouble() : 0.0;
            for (JsonElement e : product.getAsJsonArray("lineItems")) {
                JsonObject li = e.getAsJsonObject();
                int qty = li.get("orderQuantity").getAsInt();
                double price = li.get("orderPrice").getAsDouble();
                li.addProperty("priceSubTotal", price * qty);
                li.addProperty("priceSubTotalWithoutTax", price * qty);
                li.addProperty("taxSubTotal", price * qty * rate / 100);
                li.addProperty("selectedQuantity", qty);
                sub += price * qty;
                tax += price * qty * rate / 100;
                pcs += qty;
            }
        }
        double grand = Math.round((sub + tax) * 100) / 100.0;
        // The seller's slab the order was placed with comes off the goods and their tax.
        double off = po.has("appliedSlab") ? CampaignRoutes.slabDiscount(po.getAsJsonObject("appliedSlab"), sub) : 0;
        double taxAfter = off == 0 ? tax : tax * (sub - off) / sub;
        double net = Math.round((sub - off + taxAfter) * 100) / 100.0;
        double discount = 0;
        JsonArray promos = new JsonArray();
        if (po.has("appliedPromo")) {
            JsonObject promo = po.getAsJsonObject("appliedPromo");
            // A percent promotion is capped; a flat one takes its value. Either needs its minimum order.
            double min = promo.has("minOrderValue") ? promo.get("minOrderValue").getAsDouble() : 0;
            boolean applicable = sub >= min;
            discount = !applicable ? 0 : promo.has("percent")
                    ? Math.min(promo.get("maxDiscount").getAsDouble(), Math.round(sub * promo.get("percent").getAsDouble()) / 100.0)
                    : Math.min(sub, promo.get("discountValue").getAsDouble());
            JsonObject detail = new JsonObject();
            detail.addProperty("promotionCode", str(promo, "promotionCode"));
            detail.addProperty("netDiscountTotal", discount);
            detail.addProperty("applicable", applicable);
            detail.addProperty("successMessage", applicable ? str(promo, "successMessage") : "");
            detail.addProperty("errorMessage", applicable ? ""
                    : "Add items worth \u20b9" + (int) Math.ceil(min - sub) + " more to use this coupon");
            detail.addProperty("preferredPaymentMode", promo.has("preferredPaymentMode") ? str(promo, "preferredPaymentMode") : null);
            promos.add(detail);
        }
        po.addProperty("subTotal", sub);
        po.addProperty("taxTotal", Math.round(tax * 100) / 100.0);
        po.addProperty("taxTotalAfterDiscount", Math.round(taxAfter * 100) / 100.0);
        po.addProperty("grandTotal", grand);
        po.addProperty("discountTotal", off + discount);
        po.addProperty("grandTotalAfterDiscount", net - discount);
        po.addProperty("buyerCollectibleTotal", net - discount);
        po.addProperty("totalAmount", net - discount);
        po.addProperty("totalPcs", pcs);
        po.addProperty("isPromoAvailable", po.has("appliedPromo"));
        po.addProperty("isPromoApplicable", discount > 0);
        po.add("promotionDetail", promos);
    }

    static JsonObject lineItem(JsonObject po, String productId, String variantId) {
        JsonObject p = po.getAsJsonObject("products").getAsJsonObject(productId);
        if (p == null) {
            return null;
        }
        for (JsonElement e : p.getAsJsonArray("lineItems")) {
            if (variantId.equals(str(e.getAsJsonObject(), "variantId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static double total(StubServer s, JsonObject rec) {
        return po(s, rec, "").get("grandTotal").getAsDouble();
    }

    static String searchText(StubServer s, JsonObject rec) {
        StringBuilder b = new StringBuilder(str(rec, "orderId")).append(' ').append(str(rec, "sellerName")).append(' ').append(str(rec, "buyerName"));
        JsonObject po = po(s, rec, "");
        for (JsonElement p : po.getAsJsonObject("products").asMap().values()) {
            b.append(' ').append(str(p.getAsJsonObject(), "itemName"));
        }
        return b.toString().toLowerCase(Locale.ROOT);
    }

    /** A catalogue variant as a repeat-order VariantList entry. */
    static JsonObject variant(StubServer s, String variantId) {
        JsonObject search = s.section("search");
        if (!search.has("products")) {
            return null;
        }
        for (JsonElement e : search.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject v = p.getAsJsonObject("variants").getAsJsonObject(variantId);
            if (v == null) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("variantId", variantId);
            out.addProperty("productId", SearchRoutes.str(p, "id"));
            out.addProperty("sellerId", SearchRoutes.str(p, "sellerId"));
            out.addProperty("skuId", SearchRoutes.str(v, "skuId"));
            out.addProperty("name", SearchRoutes.str(p, "name"));
            out.addProperty("variantDisplayName", SearchRoutes.str(v, "variantDisplayName"));
            out.addProperty("primaryImage", SearchRoutes.str(v, "primaryImage"));
            out.addProperty("taxPercentage", p.has("taxPercentage") ? p.get("taxPercentage").getAsDouble() : 0.0);
            out.addProperty("isActive", true);
            out.addProperty("isDefault", v.has("isDefault") && v.get("isDefault").getAsBoolean());
            out.addProperty("isDeleted", false);
            out.addProperty("isLowInStock", false);
            int stock = Integer.parseInt(attr(v, "stock", "0"));
            out.addProperty("orderable", stock > 0);
            out.addProperty("inStock", stock);
            out.addProperty("sellingPrice", Double.parseDouble(attr(v, "sellingPrice", "0")));
            out.addProperty("variantCount", p.getAsJsonObject("variants").size());
            for (String k : new String[] {"variantAttributes", "images", "tags", "productAttributes", "productImages"}) {
                out.add(k, new JsonArray());
            }
            return out;
        }
        return null;
    }

    static String contentType(StubServer s, String key) {
        byte[] b = s.files.get(key);
        if (b != null && b.length > 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
            return "video/mp4";
        }
        return "image/jpeg";
    }

    static String attr(JsonObject variant, String key, String fallback) {
        if (variant == null || !variant.has("attributes")) {
            return fallback;
        }
        for (JsonElement e : variant.getAsJsonArray("attributes")) {
            if (key.equals(str(e.getAsJsonObject(), "key"))) {
                return str(e.getAsJsonObject(), "value");
            }
        }
        return fallback;
    }

    static void put(JsonObject o, String key, String value) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            o.add(key, new JsonPrimitive(value));
        }
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    /** A one-page PDF with a line of text. */
    static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 40 760 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            b.append(String.format("%010d 00000 n \n", off));
        }
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
