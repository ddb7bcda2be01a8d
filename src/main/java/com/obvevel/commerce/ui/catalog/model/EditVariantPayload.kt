/*
 * Wraps a list of variant edits under a fixed schema name for Gson serialization.
 */
package com.obvevel.commerce.ui.catalog.model

import com.google.gson.annotations.SerializedName

/**
 * Gson still serializes the private schemaName; a null list is left out under default Gson
 * settings.
 */
data class EditVariantPayload(@SerializedName("schemaName")
                              private val schemaName:String="EDIT_VARIANT",
                              @SerializedName("variantDetails")
                              internal var variantDetails: ArrayList<EditVariantDetails>?=null){

    override fun toString(): String {
        return "EditvariantPayLoad(schemaName=$schemaName, variantDetails=$variantDetails)"
    }
}
