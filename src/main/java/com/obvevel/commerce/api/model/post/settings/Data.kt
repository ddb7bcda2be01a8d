/*
 * Holds one invoice numbering record; every field except the active flag is a string.
 */
package com.obvevel.commerce.api.model.post.settings

data class Data(
    val active: Boolean,
    val currentRunningNumber: String,
    val id: String,
    val invoiceFormat: String,
    val prefix: String,
    val runningNumber: String,
    val suffix: String
)
