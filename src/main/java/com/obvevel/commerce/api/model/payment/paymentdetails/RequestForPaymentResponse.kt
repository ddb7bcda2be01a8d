package com.obvevel.commerce.api.model.payment.paymentdetails

import com.google.gson.annotations.SerializedName

/** What the server answers to a payment request: the next action and the gateway's parameters. */
data class RequestForPaymentResponse(
    @SerializedName("action") var action: String? = null,
    @SerializedName("key") var key: String? = null,
    @SerializedName("txnid") var txnid: String? = null,
    @SerializedName("amount") var amount: String = "",
    @SerializedName("productinfo") var productinfo: String? = null,
    @SerializedName("firstname") var firstname: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("phone") var phone: String = "",
    @SerializedName("surl") var surl: String? = null,
    @SerializedName("furl") var furl: String? = null,
    @SerializedName("udf1") var udf1: String? = null,
    @SerializedName("udf2") var udf2: String? = null,
    @SerializedName("udf3") var udf3: String? = null,
    @SerializedName("udf4") var udf4: String? = null,
    @SerializedName("udf5") var udf5: String? = null,
    @SerializedName("vasForMobileSdkHash") var vasForMobileSdkHash: String? = null,
    @SerializedName("paymentRelatedDetailsForMobileSdkHash") var paymentRelatedDetailsForMobileSdkHash: String? = null
) : java.io.Serializable
