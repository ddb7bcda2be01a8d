package ch.qos.logback.core.net.ssl;

import com.payu.assetprovider.PaymentTypes;

/**
 * The PayU asset code of a payment type, as AssetManager compares it with the code it is asked for.
 */
public final class PaymentTypeCode {
    private PaymentTypeCode() {
    }

    public static String b(PaymentTypes paymentType) {
        return paymentType.name();
    }
}
