/*
 * Wraps an untyped API response in one of three cases, so a receiver can tell which cart action
 * produced it.
 */
package com.obvevel.commerce.base

import com.obvevel.commerce.api.model.ApiResponse

sealed class CartActionResult {
    data class MulticartResult(val response: ApiResponse<Any>):CartActionResult()
    data class SelectVariantResult(val response: ApiResponse<Any>):CartActionResult()
    data class SetVariantResult(val response: ApiResponse<Any>):CartActionResult()
}
