/*
 * Pairs an error code with its message, both non-null strings.
 */
package com.obvevel.commerce.api.model.commerce

data class Error(
    val errorCode: String,
    val errorMessage: String,
)
