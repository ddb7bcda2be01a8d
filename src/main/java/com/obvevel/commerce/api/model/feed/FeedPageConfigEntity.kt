/*
 * Pairs a page identifier with its optional feed page configuration.
 */
package com.obvevel.commerce.api.model.feed

data class FeedPageConfigEntity(
        val feedPageConfig: FeedPageConfig? = null,
        val page: String? = null
)
