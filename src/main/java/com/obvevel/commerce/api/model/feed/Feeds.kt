/*
 * Top-level feed response: required page data plus optional error, request id and status.
 */
package com.obvevel.commerce.api.model.feed

data class Feeds(
    val data: FeedData,
    val error: Error? = null,
    val requestId: String? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
