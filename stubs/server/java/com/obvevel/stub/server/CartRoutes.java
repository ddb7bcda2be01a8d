/*
 * Serves the cart, checkout, coupon, payment and pay-later endpoints from JSON sections of the
 * shared server state. `register` reads the seeded "cart" section and binds every route, and the
 * routes read and change per-user carts under "cart"/"buyers", placed orders under "orders",
 * gateway payments under "payments", lender transactions under "fiTransactions" and credit
 * accounts under "payLater". Prices are never stored: `poData` recomputes each seller's purchase
 * order from the cart lines and the "search" section on every call, and `checkoutResponse` sums
 * them over the checkout's sellers, putting any coupon on the first seller only. A gateway
 * reference goes from `paymentRequest` (unpaid) through `markPaid` to verify-payment-status, which
 * places the orders once. A pay-later transaction settles either by OTP or through the lender's
 * return page.
 */
package com.obvevel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Cart, checkout, payment and pay-later endpoints. The cart's lines live in the shared
 * "cart" section ({"lines": [{id, productId, variantId, sellerId, orderQuantity, orderPrice}]}),
 * which the search part's add-to-cart also writes; products come from the "search" section.
 * Checkouts, orders, payments and the pay-later account live in the "checkout" section.
 * The payment gateway is a billing service: a payment stays unpaid unless a test calls
 * {@link #markPaid}.
 */
public final class CartRoutes {
    private CartRoutes() {
    }

    static void register(StubServer s) {
        JsonObject data = s.seed("cart");

        s.route("GET", "/pauth/cart-service/api/v1/cart/seller-cart", call -> {
            JsonObject b = buyer(s, call);
            JsonObject out = new JsonObject();
            out.addProperty("buyerId", buyerId(s, call));
            JsonArray items = new JsonArray();
            for (String seller : sellers(b)) {
                items.add(sellerOrder(s, b, seller));
            }
            out.add("item", items);
            return s.ok(out);
        });

        s.route("PUT", "/pauth/cart-service/api/v1/cart/seller-cart", call -> {
            JsonObject b = buyer(s, call);
            JsonObject body = call.json();
            String variantId = first(body, "lineItemId", "variantId");
            int qty = body.has("quantity") && !body.get("quantity").isJsonNull() ? body.get("quantity").getAsInt() : 0;
            JsonObject line = line(b, variantId);
            if (line == null) {
                return s.error("NOT_FOUND", "This item is no longer in your cart");
            }
            if (qty <= 0) {
                return s.error("INVALID_QUANTITY", "Quantity must be at least 1");
            }
            line.addProperty("orderQuantity", qty);
            return s.ok(sellerOrder(s, b, SearchRoutes.str(line, "sellerId")));
        });

        s.route("DELETE", "/pauth/cart-service/api/v1/cart/seller-cart", call -> {
            JsonObject b = buyer(s, call);
            JsonObject line = line(b, call.query("lineItemId", ""));
            if (line == null) {
                return s.error("NOT_FOUND", "This item is no longer in your cart");
            }
            lines(b).remove(line);
            return s.ok(sellerOrder(s, b, SearchRoutes.str(line, "sellerId")));
        });

        s.route("DELETE", "/pauth/cart-service/api/v1/cart/seller-cart/product", call -> {
            JsonObject b = buyer(s, call);
            String productId = call.query("productId", "");
            String seller = "";
            for (int i = lines(b).size() - 1; i >= 0; i--) {
                JsonObject l = lines(b).get(i).getAsJsonObject();
                if (productId.equals(SearchRoutes.str(l, "productId"))) {
                    seller = SearchRoutes.str(l, "sellerId");
                    lines(b).remove(i);
                }
            }
            return seller.isEmpty() ? s.error("NOT_FOUND", "This product is no longer in your cart")
                    : s.ok(sellerOrder(s, b, seller));
        });

        // Addresses: the buyer's shop addresses that onboarding keeps, one of them the default.
        s.route("GET", "/pauth/commerce/api/v1/inventory/reference/{referenceId}", call -> withUser(s, call,
                u -> s.ok(OnboardingRoutes.addresses(u))));
        s.route("GET", "/pauth/commerce/api/v1/address/addressbyorgid", call -> withUser(s, call,
                u -> s.ok(OnboardingRoutes.addresses(u))));
        s.route("GET", "/pauth/commerce/api/v1/address/default", call -> withUser(s, call, u -> {
            for (JsonElement e : OnboardingRoutes.addresses(u)) {
                JsonObject a = e.getAsJsonObject();
                if ("true".equals(SearchRoutes.str(a, "adrDefaultStatus"))) {
                    return s.ok(a);
                }
            }
            return s.error("NOT_FOUND", "No default address");
        }));
        s.route("PUT", "/pauth/commerce/api/v1/address/addressbyid", call -> withUser(s, call, u -> {
            JsonObject a = OnboardingRoutes.address(u, call.query("addressId", ""));
            if (a == null) {
                return s.error("NOT_FOUND", "No address " + call.query("addressId", ""));
            }
            boolean makeDefault = "true".equals(SearchRoutes.str(call.json(), "adrDefaultStatus"))
                    || call.json().has("isDefault") && call.json().get("isDefault").getAsBoolean();
            if (makeDefault) {
                for (JsonElement e : OnboardingRoutes.addresses(u)) {
                    e.getAsJsonObject().addProperty("adrDefaultStatus", e.getAsJsonObject() == a);
                }
            }
            return s.ok(a);
        }));
        s.route("GET", "/pauth/commerce/api/v1/inventory/getAddressConfig", call ->
                s.ok(data.getAsJsonObject("addressConfig")));
        s.route("PUT", "/pauth/po-service/api/v2/purchase/bulk-update/delivery-address", call -> {
            JsonObject b = buyer(s, call);
            JsonObject body = call.json();
            checkout(b).add("address", body.get("address"));
            JsonArray out = new JsonArray();
            for (String seller : sellers(b)) {
                out.add(poData(s, b, seller));
            }
            return s.ok(out);
        });
        s.route("GET", "/pauth/revamped-onboarding/api/v1/customer/document/mydocs", call -> OnboardingRoutes.withUser(s,
                s.section("onboarding"), call, u -> s.ok(OnboardingRoutes.documents(s, u))));

        // Checkout: the cart's selected orders become one checkout, priced from the cart lines.
        s.route("POST", "/pauth/olm-orchestrator/api/v1/process-orders", call -> {
            JsonObject b = buyer(s, call);
            JsonObject body = call.json();
            if (!body.has("buyerAddress") || body.get("buyerAddress").isJsonNull()) {
                return s.error("NO_ADDRESS", "Select a delivery address");
            }
            List<String> chosen = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray("poEditData")) {
                String seller = SearchRoutes.str(e.getAsJsonObject(), "sellerId");
                if (sellers(b).contains(seller) && !chosen.contains(seller)) {
                    chosen.add(seller);
                }
                JsonObject order = sellerOrder(s, b, seller);
                if (order.has("movMessage")) {
                    return s.error("BELOW_MINIMUM_ORDER", order.get("movMessage").getAsString());
                }
            }
            if (chosen.isEmpty()) {
                return s.error("EMPTY_CART", "Your cart is empty");
            }
            JsonObject checkout = checkout(b);
            checkout.addProperty("checkoutId", "chk-" + UUID.randomUUID().toString().substring(0, 8));
            checkout.add("address", body.get("buyerAddress"));
            checkout.add("sellers", s.gson.toJsonTree(chosen));
            checkout.addProperty("promotionCode", (String) null);
            checkout.addProperty("paymentMode", (String) null);
            return s.ok(checkoutResponse(s, b, data));
        });
        s.route("GET", "/pauth/olm-orchestrator/api/v1/cart/promotions", call ->
                s.ok(promotions(data)));
        s.route("GET", "/pauth/solv-promotion/api/v1/solvpromotion/{orderId}", call -> {
            String group = call.query("groupType", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : promotions(data)) {
                if (group.isEmpty() || group.equals(SearchRoutes.str(e.getAsJsonObject(), "groupType"))
                        || "COMMERCE".equals(group)) {
                    out.add(e);
                }
            }
            return s.ok(out);
        });
        s.route("GET", "/pauth/solv-promotion/api/v1/solvpromotiongroup", call -> {
            JsonObject group = new JsonObject();
            group.addProperty("groupType", call.query("groupType", "PAYLATER"));
            JsonArray promos = new JsonArray();
            for (JsonElement e : promotions(data)) {
                if ("PAYLATER".equals(SearchRoutes.str(e.getAsJsonObject(), "groupType"))) {
                    promos.add(e);
                }
            }
            group.add("promotions", promos);
            JsonArray out = new JsonArray();
            out.add(group);
            return s.ok(out);
        });
        s.route("POST", "/pauth/olm-orchestrator/api/v1/cart/apply-promo", call -> {
            JsonObject b = buyer(s, call);
            JsonObject promo = promotion(data, SearchRoutes.str(call.json(), "promotionCode"));
            if (promo == null) {
                return s.error("INVALID_PROMO", "This coupon code is not valid");
            }
            double total = total(s, b);
            if (total < promo.get("minOrderValue").getAsDouble()) {
                return s.error("PROMO_NOT_APPLICABLE", "Add items worth ₹"
                        + (int) Math.ceil(promo.get("minOrderValue").getAsDouble() - total) + " more to use this coupon");
            }
            checkout(b).addProperty("promotionCode", SearchRoutes.str(promo, "promotionCode"));
            return s.ok(checkoutResponse(s, b, data));
        });
        s.route("POST", "/pauth/olm-orchestrator/api/v1/cart/remove-promo", call -> {
            JsonObject b = buyer(s, call);
            checkout(b).addProperty("promotionCode", (String) null);
            return s.ok(checkoutResponse(s, b, data));
        });
        // The named seller's advance: the config of the sellers that take one; others take none.
        s.route("GET", "/pauth/solv-config/api/v1/advPmtConfig/sellerId", call -> {
            String seller = call.query("sellerId", "");
            if (!data.getAsJsonArray("advanceSellers").contains(new JsonPrimitive(seller))) {
                return s.error("NOT_FOUND", "No advance payment for seller " + seller);
            }
            return s.ok(data.getAsJsonObject("advancePaymentConfig"));
        });
        s.route("GET", "/pauth/customer-profile/api/v1/kyc/docType/{docType}", call -> {
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            boolean noGstin = data.getAsJsonArray("noGstin").contains(new JsonPrimitive(String.valueOf(CommonRoutes.user(s, call))));
            for (JsonElement e : data.getAsJsonArray("kyc")) {
                // Without a GSTIN of its own, a buyer sees only the certificates it uploaded.
                if (noGstin && !buyerId(s, call).equals(SearchRoutes.str(e.getAsJsonObject(), "referenceId"))) {
                    continue;
                }
                if (call.param("docType").equals(SearchRoutes.str(e.getAsJsonObject(), "docType"))) {
                    list.add(e);
                }
            }
            out.add("kyc", list);
            out.add("list", list);
            return s.ok(out);
        });
        s.route("POST", "/pauth/customer-profile/api/v1/addGstConsent", call -> {
            JsonObject b = buyer(s, call);
            checkout(b).addProperty("gstConsent", true);
            s.section("gstConsents").addProperty(call.query("orderId", ""), call.query("customerId", ""));
            return s.ok("consent saved");
        });

        // Payment modes and payments.
        s.route("GET", "/pauth/payments/api/order/v1/get-payment-mode", call -> {
            JsonObject b = buyer(s, call);
            if (!call.query("checkoutId", "").equals(SearchRoutes.str(checkout(b), "checkoutId"))
                    && buyNow(s, call.query("checkoutId", "")) == null) {
                return s.error("NOT_FOUND", "No checkout " + call.query("checkoutId", ""));
            }
            return s.ok(paymentModes(s, data, call));
        });
        s.route("GET", "/pauth/payments/api/order/v1/paymentModes", call -> paymentModes(s, data, call));
        s.route("PUT", "/pauth/po-service/api/v2/purchase/checkout/{checkoutId}/paymentMode", call -> {
            JsonObject b = buyer(s, call);
            checkout(b).addProperty("paymentMode", SearchRoutes.str(call.json(), "paymentMode"));
            JsonArray out = new JsonArray();
            for (JsonElement seller : checkout(b).getAsJsonArray("sellers")) {
                out.add(poData(s, b, seller.getAsString()));
            }
            return s.ok(out);
        });
        s.route("PUT", "/pauth/po-service/api/v1/purchase/{poId}/paymentMode", call -> {
            JsonObject b = buyer(s, call);
            JsonObject order = buyNow(s, call.param("poId"));
            if (order != null) {
                setMode(order, call.query("paymentMode", ""));
                return order.getAsJsonObject("poData");
            }
            JsonObject draft = OrderRoutes.draft(s, call.param("poId"));
            if (draft != null) {
                // A draft PO under review: the buyer's choice goes on the draft itself.
                draft.addProperty("paymentMode", call.query("paymentMode", ""));
                return OrderRoutes.draftPo(s, draft, OrderRoutes.me(s, call));
            }
            checkout(b).addProperty("paymentMode", call.query("paymentMode", ""));
            return poData(s, b, firstSeller(b));
        });
        s.route("POST", "/pauth/olm-orchestrator/api/v1/make-adv-payment", call -> {
            JsonObject b = buyer(s, call);
            String checkoutId = call.query("checkoutId", "");
            String mode = call.query("paymentMode", "");
            JsonObject order = buyNow(s, checkoutId);
            if (order != null) {
                // A buy-now order is placed already (po-and-delivery): only its payment is open.
                setMode(order, mode);
                if ("COD".equals(mode)) {
                    JsonObject out = new JsonObject();
                    out.addProperty("action", "ORDER_PLACED");
                    return s.ok(out);
                }
                return s.ok(paymentRequest(s, call, data, checkoutId));
            }
            if (!checkoutId.equals(SearchRoutes.str(checkout(b), "checkoutId"))) {
                return s.error("NOT_FOUND", "No checkout " + checkoutId);
            }
            checkout(b).addProperty("paymentMode", mode);
            if ("COD".equals(mode) && advance(s, b, data) == 0) {
                placeOrders(s, b, data, buyerId(s, call));
                JsonObject out = new JsonObject();
                out.addProperty("action", "ORDER_PLACED");
                return s.ok(out);
            }
            return s.ok(paymentRequest(s, call, data, checkoutId));
        });
        s.route("GET", "/pauth/payments/api/v2/pg-payment-request", call -> {
            JsonObject b = buyer(s, call);
            String reference = call.query("referenceId", "");
            JsonObject order = order(s, reference);
            if (order == null && buyNow(s, reference) == null && !reference.equals(SearchRoutes.str(checkout(b), "checkoutId"))) {
                return s.error("NOT_FOUND", "No payment for " + reference);
            }
            return s.ok(paymentRequest(s, call, data, reference));
        });
        s.route("POST", "/pauth/payments/api/v2/generate-pg-hash", call -> {
            JsonObject body = call.json();
            JsonObject out = new JsonObject();
            out.addProperty("hashName", SearchRoutes.str(body, "hashName"));
            out.addProperty("generatedHash", sha512(SearchRoutes.str(body, "hashData") + data.get("merchantSalt").getAsString()));
            return s.ok(out);
        });
        s.route("GET", "/pauth/payments/api/v2/verify-payment-status", call -> {
            JsonObject b = buyer(s, call);
            String reference = call.query("referenceId", "");
            JsonObject payment = payments(s).getAsJsonObject(reference);
            if (payment == null) {
                return s.error("NOT_FOUND", "No payment for " + reference);
            }
            // The stub contacts no bank, so `paid` changes only when a test calls `markPaid`. The
            // `ordersPlaced` flag makes repeated status checks place the orders just once.
            boolean paid = payment.get("paid").getAsBoolean();
            if (paid && !payment.has("ordersPlaced")) {
                payment.addProperty("ordersPlaced", true);
                if (buyNow(s, reference) != null) {
                    setMode(buyNow(s, reference), "ONLINE");
                    buyNow(s, reference).addProperty("paymentStatus", "PAID");
                } else {
                    placeOrders(s, b, data, buyerId(s, call));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("amount", SearchRoutes.str(payment, "amount"));
            out.addProperty("mihpayid", paid ? SearchRoutes.str(payment, "txnid") : "");
            // The mode here is a fixed value, and `transactionDate` is the time of this status
            // check, not of any payment. An unpaid reference reports "failure", never a pending
            // state.
            out.addProperty("mode", "PAYU_BIZ");
            out.addProperty("status", paid ? "success" : "failure");
            out.addProperty("transactionDate", String.valueOf(System.currentTimeMillis()));
            out.addProperty("transactionId", SearchRoutes.str(payment, "txnid"));
            return s.ok(out);
        });
        s.route("PUT", "/pauth/payments/api/v1/updatePaymentMode", call -> {
            // The reference is the order, or the invoice that the order's payment screen pays.
            String reference = call.query("referenceId", "");
            JsonObject order = paidOrder(s, reference);
            if (order == null) {
                return s.error("NOT_FOUND", "No order " + reference);
            }
            order.addProperty("paymentMode", "COD");
            if (order.has("poData")) {
                setMode(order, "COD");
            }
            // Cash on delivery waits for no payment: an invoice waiting for it is accepted as a
            // cash-on-delivery order's is, and the order goes on to its shipment.
            if ("PAYMENT_PENDING".equals(SearchRoutes.str(order, "state"))) {
                OrderRoutes.move(order, "INVOICE_ACCEPTED", "INVOICE", "ACCEPTED");
                OrderRoutes.delivery(order);
            }
            double amount = order.has("totalAmount") ? order.get("totalAmount").getAsDouble()
                    : order.getAsJsonObject("invoice").get("value").getAsDouble();
            JsonObject out = new JsonObject();
            out.addProperty("paymentMode", "COD");
            out.addProperty("paymentReferenceId", reference);
            out.addProperty("paymentStatus", "PENDING");
            out.addProperty("orderAmount", amount);
            out.addProperty("totalAmount", amount);
            out.addProperty("sellerId", SearchRoutes.str(order, "sellerId"));
            return out;
        });
        s.route("PUT", "/pauth/po-service/api/v2/purchase/{checkoutId}/move-to-cart", call -> {
            JsonObject b = buyer(s, call);
            JsonObject checkout = checkout(b);
            if (!call.param("checkoutId").equals(SearchRoutes.str(checkout, "checkoutId"))) {
                return s.error("NOT_FOUND", "No checkout " + call.param("checkoutId"));
            }
            b.add("checkout", new JsonObject());
            return s.ok("moved to cart");
        });
        s.route("GET", "/pauth/commerce/api/v1/order/{orderId}", call -> {
            JsonObject order = order(s, call.param("orderId"));
            return order == null ? s.error("NOT_FOUND", "No order " + call.param("orderId")) : s.ok(createOrder(order));
        });

        // Pay later: the buyer's credit account, its transactions and the lender's OTP; the seed
        // holds the accounts that lenders have already opened, by user.
        s.state.add("payLater", data.get("payLaterAccounts"));
        s.route("GET", "/pauth/bil/invoiceFinancing/v1/dashboard/details", call -> s.ok(payLater(s, data, call)));
        s.route("POST", "/pauth/bil/invoiceFinancing/v1/activate", call -> {
            JsonObject account = payLater(s, data, call);
            account.addProperty("status", "ACTIVATION_IN_PROGRESS");
            JsonObject out = new JsonObject();
            out.addProperty("id", "fi-" + UUID.randomUUID().toString().substring(0, 8));
            out.addProperty("transactionStatus", "ACTIVATION_IN_PROGRESS");
            out.addProperty("productType", SearchRoutes.str(call.json(), "source"));
            out.addProperty("requestedLimitAmount", account.get("approvedLimit").getAsDouble());
            return s.ok(out);
        });
        s.route("POST", "/pauth/paylater/api/v2/payment/initiate/{checkoutId}", call -> {
            JsonObject b = buyer(s, call);
            JsonObject account = payLater(s, data, call);
            JsonObject order = buyNow(s, call.param("checkoutId"));
            double amount = order != null ? order.get("totalAmount").getAsDouble() : payable(s, b, data);
            if (amount > account.get("availableCreditLimit").getAsDouble()) {
                return s.error("INSUFFICIENT_LIMIT", "Your pay later limit is not enough for this order");
            }
            String txn = "fi-txn-" + UUID.randomUUID().toString().substring(0, 8);
            JsonObject pending = new JsonObject();
            pending.addProperty("checkoutId", call.param("checkoutId"));
            pending.addProperty("amount", amount);
            pending.addProperty("status", "PENDING");
            pending.addProperty("user", String.valueOf(CommonRoutes.user(s, call)));
            fiTransactions(s).add(txn, pending);
            JsonObject out = new JsonObject();
            out.addProperty("transactionId", txn);
            String fi = SearchRoutes.str(account, "fiName");
            if (!"DAVINTA".equals(fi)) {
                // The other lenders take the payer to their own web page, which returns to the redirect URL.
                String lender = s.url() + "lender/" + fi.toLowerCase(java.util.Locale.ROOT) + "/";
                out.addProperty("url", lender + "pay/" + txn);
                out.addProperty("redirectUrl", lender + "transaction/data");
                out.addProperty("merchantPaymentRefId", txn);
                out.addProperty("paymentUrl", lender + "pay/" + txn);
                return s.ok(out);
            }
            // No lender is asked: the OTP is whatever `sendOtp` returns, kept on the transaction
            // so that authorize can compare it.
            pending.addProperty("otp", s.sendOtp(txn));
            out.addProperty("extTransactionId", txn);
            out.addProperty("status", "OTP_SENT");
            return s.ok(out);
        });
        s.route("POST", "/pauth/paylater/api/v2/payment/status/{transactionId}", call -> {
            JsonObject txn = fiTransactions(s).getAsJsonObject(call.param("transactionId"));
            return txn == null ? s.error("NOT_FOUND", "No transaction") : s.ok(SearchRoutes.str(txn, "status"));
        });
        s.route("GET", "/pauth/fi-integration/davinta/otp/resend/{transactionId}", call -> {
            JsonObject txn = fiTransactions(s).getAsJsonObject(call.param("transactionId"));
            if (txn == null) {
                return s.error("NOT_FOUND", "No transaction");
            }
            txn.addProperty("otp", s.sendOtp(call.param("transactionId")));
            JsonObject out = new JsonObject();
            out.addProperty("transactionId", call.param("transactionId"));
            out.addProperty("status", "OTP_SENT");
            return s.ok(out);
        });
        s.route("POST", "/pauth/fi-integration/davinta/transaction/authorize", call -> {
            JsonObject b = buyer(s, call);
            JsonObject body = call.json();
            String id = first(body, "transactionId", "extTransactionId");
            JsonObject txn = fiTransactions(s).getAsJsonObject(id);
            if (txn == null) {
                return s.error("NOT_FOUND", "No transaction");
            }
            if (!SearchRoutes.str(txn, "otp").equals(SearchRoutes.str(body, "otp"))) {
                return s.error("INVALID_OTP", "The OTP you entered is incorrect");
            }
            settle(s, data, b, payLater(s, data, call), txn, buyerId(s, call));
            JsonObject out = new JsonObject();
            out.addProperty("transactionId", id);
            out.addProperty("status", "SUCCESS");
            return s.ok(out);
        });
        // A lender's payment page: the lender's stand-in takes no payment of its own, so the payer comes
        // straight back to the app's redirect URL, unpaid unless a test has marked the transaction paid.
        s.route("GET", "/lender/{fi}/pay/{transactionId}", call -> {
            // This page charges nothing and always answers with a 302 to the return URL. The
            // outcome there depends only on whether a test marked the transaction paid.
            call.status = 302;
            call.location = s.url() + "lender/" + call.param("fi") + "/transaction/data?transactionId=" + call.param("transactionId");
            return new StubServer.Raw("<html><body>Returning to the shop</body></html>".getBytes(StandardCharsets.UTF_8), "text/html");
        });
        s.route("GET", "/lender/{fi}/transaction/data", call -> {
            JsonObject txn = fiTransactions(s).getAsJsonObject(call.query("transactionId", ""));
            if (txn == null) {
                return s.error("NOT_FOUND", "No transaction");
            }
            if ("PENDING".equals(SearchRoutes.str(txn, "status"))) {
                if (txn.has("paid") && txn.get("paid").getAsBoolean()) {
                    String user = SearchRoutes.str(txn, "user");
                    JsonObject accounts = s.section("payLater");
                    if (!accounts.has(user)) {
                        accounts.add(user, data.getAsJsonObject("payLater").deepCopy());
                    }
                    settle(s, data, buyer(s, user), accounts.getAsJsonObject(user), txn,
                            SearchRoutes.str(OnboardingRoutes.user(s.section("onboarding"), user), "orgId"));
                } else {
                    txn.addProperty("status", "FAILURE");
                }
            }
            return new StubServer.Raw(("<html><body>Payment " + SearchRoutes.str(txn, "status").toLowerCase(java.util.Locale.ROOT)
                    + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html");
        });
        s.route("POST", "/wauth/paylater/api/v1/onboarding/rupifi/initiate", call -> {
            JsonObject account = payLater(s, data, call);
            account.addProperty("lender", "RUPIFI");
            return s.ok(s.url() + "lender/rupifi/onboarding?solvId=" + call.query("solvId", ""));
        });
        s.route("GET", "/pauth/paylater/api/v1/rupifi/repayment", call -> {
            JsonObject account = payLater(s, data, call);
            JsonObject out = new JsonObject();
            out.addProperty("url", s.url() + "lender/rupifi/repayment?user="
                    + java.net.URLEncoder.encode(CommonRoutes.user(s, call), StandardCharsets.UTF_8));
            out.addProperty("outstandingAmount", account.get("utilizedLimit").getAsDouble());
            return s.ok(out);
        });
        // The lender's application page (the lender answers it later, outside the app) and its repayment
        // page, which shows what the user's line owes.
        s.route("GET", "/lender/{fi}/onboarding", call -> new StubServer.Raw(("<html><body>Application of "
                + call.query("solvId", "") + " received</body></html>").getBytes(StandardCharsets.UTF_8), "text/html"));
        s.route("GET", "/lender/{fi}/repayment", call -> {
            JsonObject account = s.section("payLater").getAsJsonObject(call.query("user", ""));
            if (account == null) {
                return s.error("NOT_FOUND", "No credit line");
            }
            return new StubServer.Raw(("<html><body>Outstanding: " + account.get("utilizedLimit").getAsDouble()
                    + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html");
        });
    }

    /**
     * The gateway's answer for a payment reference (or a lender's pay-later transaction): only a
     * test calls this, as the payer would complete the payment at the bank. Until then every
     * payment stays unpaid.
     */
    public static void markPaid(StubServer s, String referenceId) {
        synchronized (s.state) {
            JsonObject payment = payments(s).has(referenceId) ? payments(s).getAsJsonObject(referenceId)
                    : fiTransactions(s).getAsJsonObject(referenceId);
            if (payment != null) {
                payment.addProperty("paid", true);
            }
        }
    }

    /** A lender's paid transaction: the order goes on the buyer's credit line and is placed. */
    private static void settle(StubServer s, JsonObject data, JsonObject b, JsonObject account, JsonObject txn, String buyerId) {
        txn.addProperty("status", "SUCCESS");
        double amount = txn.get("amount").getAsDouble();
        account.addProperty("availableCreditLimit", account.get("availableCreditLimit").getAsDouble() - amount);
        account.addProperty("utilizedLimit", account.get("utilizedLimit").getAsDouble() + amount);
        JsonObject bought = buyNow(s, SearchRoutes.str(txn, "checkoutId"));
        List<JsonObject> placed = new ArrayList<>();
        if (bought != null) {
            setMode(bought, "INV_FINANCE");
            placed.add(bought);
        } else {
            checkout(b).addProperty("paymentMode", "INV_FINANCE");
            placed = placeOrders(s, b, data, buyerId);
        }
        for (JsonObject order : placed) {
            JsonObject t = new JsonObject();
            t.addProperty("orderId", SearchRoutes.str(order, "orderId"));
            t.addProperty("sellerName", SearchRoutes.str(order, "sellerName"));
            t.addProperty("amount", order.get("totalAmount").getAsDouble());
            t.addProperty("status", "DISBURSAL_PENDING");
            t.addProperty("transactionDate", String.valueOf(System.currentTimeMillis()));
            account.getAsJsonArray("transactionDetails").add(t);
        }
    }

    private static Object withUser(StubServer s, StubServer.Call call, OnboardingRoutes.UserHandler h) throws Exception {
        return OnboardingRoutes.withUser(s, s.section("onboarding"), call, h);
    }

    private static String buyerId(StubServer s, StubServer.Call call) {
        String user = CommonRoutes.user(s, call);
        return user == null ? "" : SearchRoutes.str(OnboardingRoutes.user(s.section("onboarding"), user), "orgId");
    }

    /**
     * The caller's own cart, {"lines": [...], "checkout": {...}}: each signed-in user (told apart
     * by the access token) has one, kept under "buyers" in the "cart" section.
     */
    static JsonObject buyer(StubServer s, StubServer.Call call) {
        return buyer(s, String.valueOf(CommonRoutes.user(s, call)));
    }

    /** A user's own cart, by the user id the tokens carry (the mobile number). */
    public static JsonObject buyer(StubServer s, String user) {
        JsonObject cart = s.section("cart");
        if (!cart.has("buyers")) {
            cart.add("buyers", new JsonObject());
        }
        JsonObject buyers = cart.getAsJsonObject("buyers");
        if (!buyers.has(user)) {
            JsonObject b = new JsonObject();
            b.add("lines", new JsonArray());
            b.add("checkout", new JsonObject());
            buyers.add(user, b);
        }
        return buyers.getAsJsonObject(user);
    }

    /** The caller's cart lines: the search part's add-to-cart and the reorders write them too. */
    static JsonArray lines(StubServer s, StubServer.Call call) {
        return lines(buyer(s, call));
    }

    static JsonArray lines(JsonObject b) {
        return b.getAsJsonArray("lines");
    }

    private static JsonObject line(JsonObject b, String variantId) {
        for (JsonElement e : lines(b)) {
            if (variantId.equals(SearchRoutes.str(e.getAsJsonObject(), "variantId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> sellers(JsonObject b) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : lines(b)) {
            String seller = SearchRoutes.str(e.getAsJsonObject(), "sellerId");
            if (!out.contains(seller)) {
                out.add(seller);
            }
        }
        return out;
    }

    private static String firstSeller(JsonObject b) {
        JsonObject checkout = checkout(b);
        return checkout.has("sellers") && checkout.getAsJsonArray("sellers").size() > 0
                ? checkout.getAsJsonArray("sellers").get(0).getAsString() : sellers(b).isEmpty() ? "" : sellers(b).get(0);
    }

    static JsonObject checkout(JsonObject b) {
        return b.getAsJsonObject("checkout");
    }

    private static JsonObject payments(StubServer s) {
        return s.section("payments");
    }

    private static JsonObject fiTransactions(StubServer s) {
        return s.section("fiTransactions");
    }

    private static JsonObject search(StubServer s) {
        return s.section("search");
    }

    private static String sellerName(StubServer s, String sellerId) {
        JsonObject seller = search(s).has("sellers") ? search(s).getAsJsonObject("sellers").getAsJsonObject(sellerId) : null;
        return seller == null ? sellerId : SearchRoutes.str(seller.getAsJsonObject("sme"), "companyName");
    }

    /** One seller's part of the cart, as the cart screen lists it and an add to cart answers it. */
    static JsonObject sellerOrder(StubServer s, JsonObject b, String sellerId) {
        JsonObject o = new JsonObject();
        o.addProperty("sellerId", sellerId);
        o.addProperty("sellerName", sellerName(s, sellerId));
        JsonArray cartData = new JsonArray();
        JsonObject po = poData(s, b, sellerId);
        if (po.getAsJsonObject("products").size() > 0) {
            cartData.add(po);
        }
        o.add("cartData", cartData);
        // A seller with a minimum order value takes no order below it: the cart says how much more.
        JsonObject seller = search(s).has("sellers") ? search(s).getAsJsonObject("sellers").getAsJsonObject(sellerId) : null;
        double minimum = seller != null && seller.has("minimumOrderValue") ? seller.get("minimumOrderValue").getAsDouble() : 0;
        double subTotal = po.get("subTotal").getAsDouble();
        if (subTotal > 0 && subTotal < minimum) {
            o.addProperty("movMessage", String.format(Locale.ROOT, "Add ₹%.0f more to order from %s (minimum order ₹%.0f)",
                    Math.ceil(minimum - subTotal), sellerName(s, sellerId), minimum));
        }
        return o;
    }

    /** The purchase order that holds one seller's cart lines, priced from them. */
    private static JsonObject poData(StubServer s, JsonObject b, String sellerId) {
        JsonObject po = new JsonObject();
        String poId = "po-" + sellerId;
        po.addProperty("id", poId);
        String checkoutId = SearchRoutes.str(checkout(b), "checkoutId");
        // Once checked out, each seller's purchase order carries the id its placed order keeps.
        po.addProperty("orderId", checkoutId.isEmpty() ? "ord-" + sellerId : "SO-" + Integer.toHexString((checkoutId + sellerId).hashCode()));
        po.addProperty("sellerId", sellerId);
        po.addProperty("sellerName", sellerName(s, sellerId));
        po.addProperty("state", "CART_DRAFTED");
        po.addProperty("type", "CART");
        po.addProperty("checkoutId", SearchRoutes.str(checkout(b), "checkoutId"));
        JsonObject products = new JsonObject();
        double subTotal = 0;
        double tax = 0;
        for (JsonElement e : lines(b)) {
            JsonObject l = e.getAsJsonObject();
            if (!sellerId.equals(SearchRoutes.str(l, "sellerId"))) {
                continue;
            }
            String productId = SearchRoutes.str(l, "productId");
            JsonObject product = search(s).has("products") ? SearchRoutes.product(search(s), productId) : null;
            JsonObject p = products.getAsJsonObject(productId);
            if (p == null) {
                p = new JsonObject();
                p.addProperty("productId", productId);
                p.addProperty("itemName", product == null ? productId : SearchRoutes.str(product, "name"));
                p.addProperty("hsn", product == null ? "" : SearchRoutes.str(product, "hsn"));
                p.addProperty("productCode", product == null ? "" : SearchRoutes.str(product, "productCode"));
                p.addProperty("categoryId", product == null ? "" : SearchRoutes.str(product, "category"));
                p.addProperty("subCategoryId", product == null ? "" : SearchRoutes.str(product, "subCategory"));
                p.addProperty("productType", product == null ? "UNIT" : SearchRoutes.str(product, "productType"));
                p.addProperty("taxPercentage", product != null && product.has("taxPercentage") ? product.get("taxPercentage").getAsDouble() : 0.0);
                p.addProperty("orderId", "ord-" + sellerId);
                p.addProperty("sellerId", sellerId);
                p.addProperty("type", "UNIT");
                p.addProperty("createdDate", "");
                p.addProperty("notes", "");
                p.addProperty("buyerId", "");
                p.add("lineItems", new JsonArray());
                products.add(productId, p);
            }
            JsonObject variant = product == null ? null : product.getAsJsonObject("variants").getAsJsonObject(SearchRoutes.str(l, "variantId"));
            int qty = l.get("orderQuantity").getAsInt();
            double price = l.get("orderPrice").getAsDouble();
            JsonObject li = new JsonObject();
            li.addProperty("variantId", SearchRoutes.str(l, "variantId"));
            li.addProperty("productId", productId);
            li.addProperty("itemName", p.get("itemName").getAsString());
            li.addProperty("orderQuantity", qty);
            li.addProperty("orderPrice", price);
            li.addProperty("salePrice", price);
            li.addProperty("listPrice", variant == null ? price : Double.parseDouble(attr(variant, "mrp", String.valueOf(price))));
            double lineTax = price * qty * p.get("taxPercentage").getAsDouble() / 100;
            // The cart screen reads a line's subtotal with its tax, and its rate as a fraction (it
            // takes a seller's slab off the rest and taxes that at the rate).
            li.addProperty("priceSubTotal", Math.round((price * qty + lineTax) * 100) / 100.0);
            li.addProperty("moq", Integer.parseInt(attr(variant, "moq", "1")));
            li.addProperty("inStockValue", Integer.parseInt(attr(variant, "stock", "0")));
            li.addProperty("sku", variant == null ? "" : SearchRoutes.str(variant, "skuId"));
            li.addProperty("variantDisplayName", variant == null ? "" : SearchRoutes.str(variant, "variantDisplayName"));
            li.addProperty("uom", attr(variant, "unitOfMeasure", "PCS"));
            li.addProperty("taxPercentage", p.get("taxPercentage").getAsDouble() / 100);
            li.addProperty("taxSubTotal", lineTax);
            p.getAsJsonArray("lineItems").add(li);
            subTotal += price * qty;
            tax += lineTax;
        }
        po.add("products", products);
        // The seller's live slab for the order's total comes off the goods, and so off their tax;
        // a coupon comes off the total, not the tax.
        JsonObject sellerSlab = CampaignRoutes.liveSlab(s, sellerId, subTotal + tax);
        double off = sellerSlab == null ? 0 : CampaignRoutes.slabDiscount(sellerSlab, subTotal);
        double taxAfter = off == 0 ? tax : Math.round(tax * (subTotal - off) / subTotal * 100) / 100.0;
        double net = off == 0 ? subTotal + tax : Math.round((subTotal - off + taxAfter) * 100) / 100.0;
        if (sellerSlab != null) {
            po.add("appliedSlab", sellerSlab);
        }
        po.addProperty("subTotal", subTotal);
        po.addProperty("taxTotal", tax);
        po.addProperty("taxTotalAfterDiscount", taxAfter);
        po.addProperty("grandTotal", subTotal + tax);
        po.addProperty("grandTotalAfterDiscount", net);
        po.addProperty("buyerCollectibleTotal", net);
        po.addProperty("discountTotal", off);
        po.add("promotionDetail", new JsonArray());
        // A seller that takes an advance: the advance config's slab for the order's value, paid before checkout.
        JsonObject config = s.section("cart").getAsJsonObject("advancePaymentConfig");
        if (s.section("cart").getAsJsonArray("advanceSellers").contains(new com.google.gson.JsonPrimitive(sellerId))) {
            for (JsonElement e : config.getAsJsonArray("advancePaymentConfigVals")) {
                JsonObject slab = e.getAsJsonObject();
                double total = subTotal + tax;
                if (total >= slab.get("minVal").getAsDouble() && total < slab.get("maxVal").getAsDouble()) {
                    double ratio = slab.get("advPymtValPerc").getAsDouble() / 100;
                    po.addProperty("advancePaymentRatio", ratio);
                    po.addProperty("advanceMinVal", slab.get("minVal").getAsDouble());
                    po.addProperty("advanceMaxVal", slab.get("maxVal").getAsDouble());
                    po.addProperty("advanceAmount", Math.round(total * ratio * 100) / 100.0);
                    po.addProperty("isAdvancePreCheckoutApplicable", true);
                }
            }
        }
        if (checkout(b).has("paymentMode") && !checkout(b).get("paymentMode").isJsonNull()) {
            po.addProperty("paymentMode", checkout(b).get("paymentMode").getAsString());
        }
        return po;
    }

    private static String attr(JsonObject variant, String key, String fallback) {
        if (variant != null && variant.has("attributes")) {
            for (JsonElement a : variant.getAsJsonArray("attributes")) {
                if (key.equals(SearchRoutes.str(a.getAsJsonObject(), "key"))) {
                    return SearchRoutes.str(a.getAsJsonObject(), "value");
                }
            }
        }
        return fallback;
    }

    private static List<String> checkoutSellers(JsonObject b) {
        List<String> out = new ArrayList<>();
        JsonObject checkout = checkout(b);
        if (checkout.has("sellers")) {
            for (JsonElement e : checkout.getAsJsonArray("sellers")) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** The checkout's total before any coupon. */
    private static double total(StubServer s, JsonObject b) {
        double total = 0;
        for (String seller : checkoutSellers(b)) {
            total += poData(s, b, seller).get("grandTotal").getAsDouble();
        }
        return total;
    }

    /** What the buyer pays for the checkout, after the applied coupon. */
    private static double payable(StubServer s, JsonObject b, JsonObject data) {
        return checkoutResponse(s, b, data).getAsJsonObject("priceDetails").get("totalAmount").getAsDouble();
    }

    /** The advance the checkout's sellers take before the order is placed. */
    private static double advance(StubServer s, JsonObject b, JsonObject data) {
        JsonElement advance = checkoutResponse(s, b, data).getAsJsonObject("priceDetails").get("advancePayNowAmountTotal");
        return advance == null ? 0 : advance.getAsDouble();
    }

    /** The promotions, each with the days left until its validity ends (IST), counted from today. */
    private static JsonArray promotions(JsonObject data) {
        java.time.ZoneId ist = java.time.ZoneId.of("Asia/Kolkata");
        for (JsonElement e : data.getAsJsonArray("promotions")) {
            java.time.LocalDate end = java.time.Instant.parse(SearchRoutes.str(e.getAsJsonObject(), "validityEndDate")).atZone(ist).toLocalDate();
            e.getAsJsonObject().addProperty("remainingDays", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(ist), end));
        }
        return data.getAsJsonArray("promotions");
    }

    private static JsonObject promotion(JsonObject data, String code) {
        for (JsonElement e : promotions(data)) {
            if (code.equalsIgnoreCase(SearchRoutes.str(e.getAsJsonObject(), "promotionCode"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject checkoutResponse(StubServer s, JsonObject b, JsonObject data) {
        JsonObject checkout = checkout(b);
        String code = checkout.has("promotionCode") && !checkout.get("promotionCode").isJsonNull()
                ? checkout.get("promotionCode").getAsString() : null;
        JsonObject promo = code == null ? null : promotion(data, code);
        JsonArray items = new JsonArray();
        double sub = 0;
        double tax = 0;
        double taxAfter = 0;
        double discount = 0;
        double collectible = 0;
        double advance = 0;
        JsonArray orderIds = new JsonArray();
        for (String seller : checkoutSellers(b)) {
            JsonObject po = poData(s, b, seller);
            if (promo != null && items.size() == 0) {
                double d = Math.min(promo.get("discountValue").getAsDouble(), po.get("grandTotal").getAsDouble());
                JsonObject applied = promo.deepCopy();
                applied.addProperty("netDiscountTotal", d);
                applied.addProperty("applicable", true);
                JsonArray details = new JsonArray();
                details.add(applied);
                po.add("promotionDetail", details);
                po.addProperty("discountTotal", po.get("discountTotal").getAsDouble() + d);
                po.addProperty("grandTotalAfterDiscount", po.get("grandTotalAfterDiscount").getAsDouble() - d);
                po.addProperty("buyerCollectibleTotal", po.get("buyerCollectibleTotal").getAsDouble() - d);
            }
            sub += po.get("subTotal").getAsDouble();
            tax += po.get("taxTotal").getAsDouble();
            taxAfter += po.get("taxTotalAfterDiscount").getAsDouble();
            discount += po.get("discountTotal").getAsDouble();
            collectible += po.get("buyerCollectibleTotal").getAsDouble();
            advance += po.has("advanceAmount") ? po.get("advanceAmount").getAsDouble() : 0;
            orderIds.add(po.get("orderId"));
            items.add(po);
        }
        JsonObject price = new JsonObject();
        price.addProperty("subTotal", sub);
        price.addProperty("taxTotal", tax);
        price.addProperty("taxTotalAfterDiscount", taxAfter);
        price.addProperty("grandTotal", sub + tax);
        price.addProperty("discountTotal", discount);
        price.addProperty("buyerCollectibleTotal", collectible);
        price.addProperty("totalAmount", collectible);
        if (advance > 0) {
            price.addProperty("advancePayApplicable", true);
            price.addProperty("advancePayNowAmountTotal", advance);
            price.addProperty("advancePayLaterAmountTotal", 0.0);
        }
        JsonObject out = new JsonObject();
        out.addProperty("buyerId", "");
        out.add("priceDetails", price);
        out.add("items", items);
        out.add("orderIds", orderIds);
        return out;
    }

    /** The order that a payment reference names: the order, or the invoice that its payment screen pays. */
    private static JsonObject paidOrder(StubServer s, String reference) {
        JsonObject order = order(s, reference);
        for (Map.Entry<String, JsonElement> e : orders(s).entrySet()) {
            JsonObject invoice = e.getValue().getAsJsonObject().getAsJsonObject("invoice");
            if (order == null && reference.equals(invoice != null ? SearchRoutes.str(invoice, "invoiceId") : "INV-" + e.getKey())) {
                order = e.getValue().getAsJsonObject();
            }
        }
        return order;
    }

    private static JsonArray paymentModes(StubServer s, JsonObject data, StubServer.Call call) {
        JsonArray modes = data.getAsJsonArray("paymentModes").deepCopy();
        JsonObject account = payLater(s, data, call);
        // The sellers paid: the order's (or its invoice's), else the checkout's.
        String reference = call.query("referenceId", null);
        JsonObject order = reference != null ? paidOrder(s, reference) : buyNow(s, call.query("checkoutId", ""));
        List<String> sellers = order != null ? List.of(SearchRoutes.str(order, "sellerId"))
                : reference == null ? checkoutSellers(buyer(s, call)) : List.of();
        boolean advance = false;
        for (String seller : sellers) {
            advance |= data.getAsJsonArray("advanceSellers").contains(new JsonPrimitive(seller));
        }
        for (JsonElement e : modes) {
            JsonObject m = e.getAsJsonObject();
            // Cash on delivery from a seller that takes an advance: the advance is paid first.
            JsonElement withAdvance = m.remove("advanceDescription");
            if (advance && withAdvance != null) {
                m.add("description", withAdvance);
            }
            if ("INV_FINANCE".equals(SearchRoutes.str(m, "mode"))) {
                // Only an active line has a limit to spend (a user who hasn't applied has no credit
                // limit set up), and the order must fit in what is left of it.
                boolean active = "ACTIVE".equals(SearchRoutes.str(account, "status"));
                double amount = order == null ? (reference == null ? payable(s, buyer(s, call), data) : 0)
                        : order.has("totalAmount") ? order.get("totalAmount").getAsDouble()
                        : order.has("invoice") ? order.getAsJsonObject("invoice").get("value").getAsDouble() : 0;
                if (active) {
                    JsonObject info = new JsonObject();
                    info.addProperty("creditLimit", account.get("availableCreditLimit").getAsDouble());
                    info.addProperty("totalLimit", account.get("approvedLimit").getAsDouble());
                    info.addProperty("fiName", SearchRoutes.str(account, "fiName"));
                    m.add("additionalInfo", info);
                }
                m.addProperty("available", active && amount <= account.get("availableCreditLimit").getAsDouble());
                if (!m.get("available").getAsBoolean()) {
                    m.addProperty("errorMsg", active ? "Your pay later limit is not enough for this order" : "no pay later line yet");
                }
                if ("APPLY".equals(SearchRoutes.str(account, "status"))) {
                    m.addProperty("errorCode", "CREDIT_LIMIT_NOT_SETUP");
                }
            }
        }
        return modes;
    }

    /** The gateway request for a reference: what the app hands to the checkout screens. */
    private static JsonObject paymentRequest(StubServer s, StubServer.Call call, JsonObject data, String reference) {
        JsonObject b = buyer(s, call);
        JsonObject payment = payments(s).getAsJsonObject(reference);
        if (payment == null) {
            payment = new JsonObject();
            JsonObject order = order(s, reference) != null ? order(s, reference) : buyNow(s, reference);
            // Cash on delivery with an advance: the gateway takes only the advance now.
            double advance = order == null && "COD".equals(SearchRoutes.str(checkout(b), "paymentMode")) ? advance(s, b, data) : 0;
            double amount = order != null ? order.get("totalAmount").getAsDouble() : advance > 0 ? advance : payable(s, b, data);
            payment.addProperty("amount", String.format(java.util.Locale.ROOT, "%.2f", amount));
            payment.addProperty("txnid", "txn-" + UUID.randomUUID().toString().substring(0, 8));
            payment.addProperty("paid", false);
            payments(s).add(reference, payment);
        }
        JsonObject out = new JsonObject();
        out.addProperty("action", "ADVANCE_PAYMENT_PAYU_PAGE");
        // The merchant key is fixed, and `surl`/`furl` point back at this server, so the gateway
        // screens never reach a real merchant account.
        out.addProperty("key", "stub-merchant");
        out.addProperty("txnid", SearchRoutes.str(payment, "txnid"));
        out.addProperty("amount", SearchRoutes.str(payment, "amount"));
        out.addProperty("productinfo", "Order " + reference);
        // The payer is the asking user, as its own record names it.
        String user = String.valueOf(CommonRoutes.user(s, call));
        JsonObject u = OnboardingRoutes.user(s.section("onboarding"), user);
        out.addProperty("firstname", SearchRoutes.str(u, "userName").isEmpty() ? OnboardingRoutes.name(u) : SearchRoutes.str(u, "userName"));
        out.addProperty("email", SearchRoutes.str(u, "email"));
        out.addProperty("phone", user.substring(Math.max(0, user.length() - 10)));
        out.addProperty("surl", s.url() + "payment/success");
        out.addProperty("furl", s.url() + "payment/failure");
        return out;
    }

    /**
     * The placed buy-now order (sent from the product page's draft by po-and-delivery) that a
     * checkout id or purchase-order id names, or null.
     */
    private static JsonObject buyNow(StubServer s, String id) {
        for (JsonElement e : orders(s).asMap().values()) {
            JsonObject po = e.getAsJsonObject().getAsJsonObject("poData");
            if (!id.isEmpty() && po != null && "BUYNOW_PURCHASE".equals(SearchRoutes.str(po, "type"))
                    && (id.equals(SearchRoutes.str(po, "checkoutId")) || id.equals(SearchRoutes.str(po, "id")))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void setMode(JsonObject order, String mode) {
        order.addProperty("paymentMode", mode);
        order.getAsJsonObject("poData").addProperty("paymentMode", mode);
    }

    private static JsonObject orders(StubServer s) {
        return s.section("orders");
    }

    private static JsonObject order(StubServer s, String orderId) {
        return orders(s).getAsJsonObject(orderId);
    }

    /**
     * Turns the checkout's purchase orders into placed orders of the buyer's org and takes their
     * lines out of the cart.
     */
    private static List<JsonObject> placeOrders(StubServer s, JsonObject b, JsonObject data, String buyerId) {
        List<JsonObject> placed = new ArrayList<>();
        JsonObject checkout = checkout(b);
        JsonObject response = checkoutResponse(s, b, data);
        for (JsonElement e : response.getAsJsonArray("items")) {
            JsonObject po = e.getAsJsonObject();
            String orderId = SearchRoutes.str(po, "orderId");
            JsonObject order = new JsonObject();
            order.addProperty("orderId", orderId);
            order.addProperty("buyerId", buyerId);
            order.addProperty("checkoutId", SearchRoutes.str(checkout, "checkoutId"));
            order.addProperty("sellerId", SearchRoutes.str(po, "sellerId"));
            order.addProperty("sellerName", SearchRoutes.str(po, "sellerName"));
            order.addProperty("state", "SUBMITTED");
            // The orders list filters and sorts on these dates.
            order.addProperty("createdDate", OrderRoutes.now());
            order.addProperty("updatedDate", OrderRoutes.now());
            order.addProperty("paymentMode", SearchRoutes.str(checkout, "paymentMode"));
            order.addProperty("totalAmount", po.get("buyerCollectibleTotal").getAsDouble());
            // The order keeps the checkout's coupon beside its slab, for its own pricing to take off again.
            if (po.getAsJsonArray("promotionDetail").size() > 0) {
                po.add("appliedPromo", promotion(data, SearchRoutes.str(checkout, "promotionCode")).deepCopy());
            }
            order.add("poData", po);
            order.add("address", checkout.get("address"));
            orders(s).add(orderId, order);
            placed.add(order);
        }
        Map<String, Boolean> sellers = new LinkedHashMap<>();
        for (String seller : checkoutSellers(b)) {
            sellers.put(seller, true);
        }
        for (int i = lines(b).size() - 1; i >= 0; i--) {
            if (sellers.containsKey(SearchRoutes.str(lines(b).get(i).getAsJsonObject(), "sellerId"))) {
                lines(b).remove(i);
            }
        }
        checkout.addProperty("placed", true);
        return placed;
    }

    private static JsonObject createOrder(JsonObject order) {
        JsonObject out = new JsonObject();
        JsonObject orderData = order.getAsJsonObject("poData").deepCopy();
        orderData.addProperty("orderId", SearchRoutes.str(order, "orderId"));
        orderData.addProperty("state", SearchRoutes.str(order, "state"));
        out.add("orderData", orderData);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoiceId", "INV-" + SearchRoutes.str(order, "orderId"));
        invoice.addProperty("totalAmount", order.get("totalAmount").getAsDouble());
        out.add("invoiceDetails", invoice);
        out.addProperty("orderInternalStatus", SearchRoutes.str(order, "state"));
        return out;
    }

    /** The signed-in buyer's own credit account: its seeded line, else one not applied for yet, with no limit. */
    private static JsonObject payLater(StubServer s, JsonObject data, StubServer.Call call) {
        JsonObject accounts = s.section("payLater");
        String user = String.valueOf(CommonRoutes.user(s, call));
        if (!accounts.has(user)) {
            accounts.add(user, data.getAsJsonObject("payLater").deepCopy());
        }
        return accounts.getAsJsonObject(user);
    }

    private static String first(JsonObject o, String a, String b) {
        String v = SearchRoutes.str(o, a);
        return v.isEmpty() ? SearchRoutes.str(o, b) : v;
    }

    private static String sha512(String text) throws Exception {
        byte[] digest = java.security.MessageDigest.getInstance("SHA-512").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
