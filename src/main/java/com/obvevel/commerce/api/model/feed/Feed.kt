/*
 * One feed item: a type tag with an untyped, nullable payload value.
 */
package com.obvevel.commerce.api.model.feed

class Feed(
    val type: String? = null,
    val value: Any? = null
)
