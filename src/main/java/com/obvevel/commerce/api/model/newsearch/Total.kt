/*
 * Holds the count Gson reads from "value", zero when absent.
 */
package com.obvevel.commerce.api.model.newsearch

import com.google.gson.annotations.SerializedName

data class Total(@SerializedName("value") var value: Int = 0)
