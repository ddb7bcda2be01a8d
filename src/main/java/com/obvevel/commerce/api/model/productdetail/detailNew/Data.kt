/*
 * Groups a list of addresses, a user record, customer details and an Sme into one Serializable
 * value.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.api.model.sme.profile.CognitoUser
import com.obvevel.commerce.api.model.sme.profile.Sme
import java.io.Serializable

/**
 * All four fields are declared non-null, unlike CustomerDetail's optional ones.
 */
data class Data(
    val addressList: List<Address>,
    val cognitoUser: CognitoUser,
    val customerDetail: CustomerDetail,
    val sme: Sme
): Serializable
