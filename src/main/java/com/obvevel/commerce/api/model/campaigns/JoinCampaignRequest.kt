/*
 * Request body that Gson writes as campaignId and sellerId; both strings are non-null.
 */
package com.obvevel.commerce.api.model.campaigns

import com.google.gson.annotations.SerializedName

data class JoinCampaignRequest(
	@SerializedName("campaignId")
	var campaignId:String,
	@SerializedName("sellerId")
	var sellerId:String,
)
