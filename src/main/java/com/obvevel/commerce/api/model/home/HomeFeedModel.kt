/*
 * Home feed as two nullable maps: string keys to string lists, and keys to HomeModel.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName

data class HomeFeedModel(
    @SerializedName("order")
    var order: Map<String, List<String>>?,

    @SerializedName("items")
    var items: Map<String, HomeModel>?
)
