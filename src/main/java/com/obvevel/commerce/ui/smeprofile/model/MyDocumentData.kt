package com.obvevel.commerce.ui.smeprofile.model

import com.google.gson.annotations.SerializedName

/** The customer's KYC documents, one entry a kind. */
data class MyDocumentData(
    @SerializedName("panDocuments") var panDocuments: MyDocumentDetails? = null,
    @SerializedName("gstDocuments") var gstDocuments: MyDocumentDetails? = null,
    @SerializedName("otherDocuments") var otherDocuments: MyDocumentDetails? = null
)
