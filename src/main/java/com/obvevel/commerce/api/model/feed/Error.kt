/*
 * Pairs an error code with its message, both nullable and null by default.
 */
package com.obvevel.commerce.api.model.feed

data class Error(
    val errorCode: String? = null,
    val errorMessage: String? = null
)
