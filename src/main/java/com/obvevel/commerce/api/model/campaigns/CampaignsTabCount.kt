/*
 * Carries counts for four campaign groups, read by Gson from the listed JSON keys and passed
 * between Android components as a Parcelable.
 */
package com.obvevel.commerce.api.model.campaigns

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When built in code, each count starts at zero, and all four stay writable.
 */
@Parcelize
data class CampaignsTabCount(

		@SerializedName("Joined_Published_Campaigns")
	var JoinedPublishedCampaigns: Int = 0,

		@SerializedName("Joined_Campaigns")
	var JoinedCampaigns: Int = 0,

		@SerializedName("Joined_Expired_Campaigns")
	var JoinedExpiredCampaigns: Int = 0,

		@SerializedName("Live_Upcoming_Campaigns")
	var liveUpcomingCampaigns: Int = 0
) : Parcelable
