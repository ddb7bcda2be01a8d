/*
 * Top-level response whose "hits" object Gson parses into Hits, empty by default.
 */
package com.obvevel.commerce.api.model.newsearch

import com.google.gson.annotations.SerializedName

data class NewProductSearch(@SerializedName("hits") var hits: Hits = Hits())
