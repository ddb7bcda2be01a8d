package com.obvevel.commerce.ui.smeprofile.model

import com.google.gson.annotations.SerializedName

/** One document and its verification state. */
data class MyDocumentDetails(
    @SerializedName("docType") var docType: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("rejectionComments") var rejectionComments: String? = null
)
