/*
 * Builds the form body for two hash commands from PaymentParams and the supplied hash, as
 * key=value pairs joined by '&' through ParamUtils with the trailing '&' removed; any other
 * command yields null. Values are inserted without URL encoding.
 */
package com.payu.threeDS2.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.payu.paymentparamhelper.HashType;
import com.payu.paymentparamhelper.PaymentParams;

public final class HashGenerator {
    @Nullable
    public static final String generateHash(@NotNull String command, @NotNull String hash,
            @NotNull PaymentParams paymentParams) {
        // Branch taken when f.g accepts command and BinInfoHash.hashName.
        if (ch.qos.logback.core.net.ssl.f.g(command, HashType.BinInfoHash.hashName)) {
            StringBuilder binParams = new StringBuilder();
            binParams.append(ParamUtils.formParam("key", paymentParams.getKey()));
            binParams.append(ParamUtils.formParam("hash", hash));
            binParams.append(ParamUtils.formParam("command", command));
            binParams.append(ParamUtils.formParam("var1", "1"));
            // The card bin takes precedence and an empty or null bin falls back to the card token;
            // e.g. key "k", hash "h", bin "512345" and no SI params give
            // key=k&hash=h&command=<command>&var1=1&var2=512345&var7=2.2.0.
            String cardBin = paymentParams.getCardBin();
            if (cardBin != null && cardBin.length() != 0) {
                binParams.append(ParamUtils.formParam("var2", paymentParams.getCardBin()));
            } else {
                binParams.append(ParamUtils.formParam("var2", paymentParams.getCardToken()));
            }
            binParams.append(ParamUtils.formParam("var7", "2.2.0"));
            // var5=1 is added only when SI params are present.
            if (paymentParams.getSiParams() != null) {
                binParams.append(ParamUtils.formParam("var5", "1"));
            }
            return ParamUtils.stripTrailingAmpersand(binParams.toString());
        }
        // Fixed order key, txnid, amount, hash, then a literal empty-array authentication_info.
        if (ch.qos.logback.core.net.ssl.f.g(command, HashType.AuthorizePaymentHash.hashName)) {
            return ParamUtils.stripTrailingAmpersand(ParamUtils.formParam("key", paymentParams.getKey())
                    + ParamUtils.formParam("txnid", paymentParams.getTxnId())
                    + ParamUtils.formParam("amount", paymentParams.getAmount())
                    + ParamUtils.formParam("hash", hash)
                    + ParamUtils.formParam("authentication_info", "[]"));
        }
        return null;
    }
}
