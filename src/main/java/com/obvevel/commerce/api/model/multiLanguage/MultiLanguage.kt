/*
 * Mutable request model in which key, source and format have defaults, while q and target start as
 * null.
 */
package com.obvevel.commerce.api.model.multiLanguage

data class MultiLanguage(
    val key: String = "YOUR_GOOGLE_API_KEY",
    var q: String? = null,
    var source: String = "en",
    var target: String? = null,
    var format: String = "text"
)
