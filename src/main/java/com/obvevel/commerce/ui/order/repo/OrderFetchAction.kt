/*
 * Builds order paging sources on demand: each call to this function object creates a new
 * OrdersPagingSource from the captured filter, query, sort key and page token.
 */
package com.obvevel.commerce.ui.order.repo

import com.obvevel.commerce.api.model.order.OrderFilter
import com.obvevel.commerce.ui.order.data.OrdersPagingSource

class OrderFetchAction(
    private val repository: OrderRepository,
    private val filter: OrderFilter?,
    private val query: String,
    private val sortKey: String,
    private val pageToken: String?
) : () -> OrdersPagingSource {
    override fun invoke(): OrdersPagingSource {
        // A fresh instance is made on every call, and only the repository's api, not the
        // repository itself, is handed to it.
        return OrdersPagingSource(
            repository.api,
            filter,
            query,
            sortKey,
            pageToken
        )
    }
}
