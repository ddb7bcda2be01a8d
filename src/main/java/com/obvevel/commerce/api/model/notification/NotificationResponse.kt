/*
 * Holds one page of notification strings together with its paging counts.
 */
package com.obvevel.commerce.api.model.notification

data class NotificationResponse(
    val content: List<String>,

    val pageCount: Int,

    val pageNo: Int,

    val perPage: Int,

    val totalCount: Int
)
