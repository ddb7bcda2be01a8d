// Stand-in for the PayU CheckoutPro entry point com.payu.checkoutpro.PayUCheckoutPro (a payment
// gateway, not served and not rebuilt). It asks the app for the payment hash as the real checkout
// does, then answers as the gateway would: the payment is UNPAID (the failure callback, status
// "failure") unless a test has called setPaidForTest(true), in which case it is paid.
package com.payu.checkoutpro;

import android.app.Activity;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class PayUCheckoutPro {
    public static final String PAYMENT_HASH = "payment";

    private static boolean paidForTest;

    private PayUCheckoutPro() {
    }

    /** Test hook: only a test's own call makes the next checkouts end paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config,
                            PayUCheckoutProListener listener) {
        HashMap<String, Object> extra = params.getAdditionalParams();
        StringBuilder hashString = new StringBuilder();
        hashString.append(params.getKey()).append('|').append(params.getTransactionId()).append('|')
                .append(params.getAmount()).append('|').append(params.getProductInfo()).append('|')
                .append(params.getFirstName()).append('|').append(params.getEmail());
        for (int i = 1; i <= 5; i++) {
            Object udf = extra.get("udf" + i);
            hashString.append('|').append(udf != null ? udf : "");
        }
        hashString.append("||||||");
        HashMap<String, String> hashParams = new HashMap<>();
        hashParams.put("hashName", PAYMENT_HASH);
        hashParams.put("hashString", hashString.toString());
        listener.generateHash(hashParams, map -> {
            String hash = map.get(PAYMENT_HASH);
            if (hash == null || hash.isEmpty()) {
                ErrorResponse error = new ErrorResponse();
                error.setErrorCode(5014);
                error.setErrorMessage("Payment hash was not generated");
                listener.onError(error);
                return;
            }
            HashMap<String, Object> result = new HashMap<>();
            result.put("payuResponse", response(params, paidForTest ? "success" : "failure"));
            if (paidForTest) {
                listener.onPaymentSuccess(result);
            } else {
                listener.onPaymentFailure(result);
            }
        });
    }

    private static String response(PayUPaymentParams params, String status) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("txnid", params.getTransactionId());
            json.put("amount", params.getAmount());
            json.put("mode", "UPI"); // the instrument the payer chose; this stand-in's payer uses UPI
            json.put("productinfo", params.getProductInfo());
            json.put("firstname", params.getFirstName());
            json.put("email", params.getEmail());
            json.put("phone", params.getPhone());
            json.put("addedon", format.format(new Date()));
            if (!"success".equals(status)) {
                json.put("error_Message", "Payment not completed");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
