/*
 * Carries one state string as a request body.
 */
package com.obvevel.commerce.api.model.productdetail

/**
 * state has no default, so it must always be supplied.
 */
data class RequestDto(
    val state: String
)
