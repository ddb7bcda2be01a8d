/*
 * Holds the cities that Gson reads from the JSON field named "list".
 */
package com.obvevel.commerce.api.model.sellercityfilter

import com.google.gson.annotations.SerializedName

data class SellerCityList(
    @SerializedName(value = "list") var cityList: List<City> = listOf<City>()
)
