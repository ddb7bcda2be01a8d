/*
 * Groups sixteen required String fields and implements java.io.Serializable, so instances can go
 * through Java object serialization; udf1 to udf10 are separate fields.
 */
package com.obvevel.commerce.api.model.payment.paymentdetails

import java.io.Serializable

data class HashParams(
    val amount: String,
    val email: String,
    val firstname: String,
    val key: String,
    val productinfo: String,
    val txnid: String,
    val udf1: String,
    val udf10: String,
    val udf2: String,
    val udf3: String,
    val udf4: String,
    val udf5: String,
    val udf6: String,
    val udf7: String,
    val udf8: String,
    val udf9: String
): Serializable
