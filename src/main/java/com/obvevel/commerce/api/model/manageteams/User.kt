/*
 * Holds a team member's profile mapped from the JSON keys in each SerializedName, with every field
 * defaulting to an empty value so that a no-argument User is valid. getUser builds a User from
 * nullable inputs, and getSecureProps copies two of its fields into a map of Serializable values.
 */
package com.obvevel.commerce.api.model.manageteams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class User(
    @SerializedName("contact") var contact: Contact = Contact(),
    @SerializedName("mudDesignation") var mudDesignation: String = "",
    @SerializedName("mudFirstName") var mudFirstName: String = "",
    @SerializedName("mudId") var mudId: String = "",
    @SerializedName("mudLastName") var mudLastName: String = "",
    @SerializedName("mudSource") var mudSource: String = "",
    @SerializedName("mudStatus") var mudStatus: String = "",
    @SerializedName("mudUsername") var mudUsername: String = "",
    @SerializedName("orgIds") var orgIds: List<String> = emptyList(),
) {
    fun getSecureProps(): HashMap<String, Serializable> {
        val map = hashMapOf<String, Serializable>()
        // The "Username" entry is filled from mudFirstName, not from mudUsername.
        map["Username"]  = mudFirstName
        map["User Designation"]  = mudDesignation
        return map
    }
    companion object{
        fun getUser(
            firstName: String?,
            mobile: String?,
            email: String?,
            designation: String? = ""
        ): User {
            // apply writes into the Contact created by User(), and the Elvis operators turn null
            // arguments into "" so the fields stay non-null.
            return User().apply {
                contact.mucEmail = email ?: ""
                contact.mucMobile = mobile ?: ""
                mudFirstName = firstName ?: ""
                mudDesignation = designation ?: ""
            }
        }
    }
}
