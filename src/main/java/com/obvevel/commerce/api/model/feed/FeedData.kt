/*
 * One page of feed items with optional paging counts alongside.
 */
package com.obvevel.commerce.api.model.feed

data class FeedData(
    val content: List<Feed>,
    val page: Int? = null,
    val perPage: Int? = null,
    val pageCount: Int? = null,
    val totalCount: Int? = null
)
