/*
 * One search result: Gson fills source from "_source" and skips the transient totalCount and
 * isFilterBuilderEmpty.
 */
package com.obvevel.commerce.api.model.newsearch

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class Hit(
    @SerializedName("_source") var source: Source = Source(),
    @Transient var totalCount: Int = 0,
    @Transient var isFilterBuilderEmpty: Boolean = false
)
