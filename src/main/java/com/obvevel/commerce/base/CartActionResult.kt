package com.obvevel.commerce.base

import com.obvevel.commerce.api.model.ApiResponse

/**
 * The same response type, tagged by the cart action that produced it.
 */
sealed class CartActionResult {
    data class ForMulticart(val response: ApiResponse<Any>):CartActionResult()
    data class ForSelectVariant(val response: ApiResponse<Any>):CartActionResult()
    data class ForSetVariant(val response: ApiResponse<Any>):CartActionResult()
}
