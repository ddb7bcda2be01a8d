/*
 * Gson fills this duplicate-invoice flag; it stays false when the key is absent.
 */
package com.obvevel.commerce.api.model.olm.po

import com.google.gson.annotations.SerializedName

data class InvoiceNumberValid(
    @field:SerializedName("invoiceNumberDuplicate")
    var invoiceNumberDuplicate: Boolean? = false
)
