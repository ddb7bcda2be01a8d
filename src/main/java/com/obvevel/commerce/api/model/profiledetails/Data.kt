/*
 * Groups a profile's address list, Cognito user, customer detail and SME record into one immutable
 * value, with no logic of its own.
 */
package com.obvevel.commerce.api.model.profiledetails

import com.obvevel.commerce.api.model.productdetail.detailNew.CustomerDetail
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.api.model.sme.profile.CognitoUser
import com.obvevel.commerce.api.model.sme.profile.Sme

data class Data(
    val addressList: List<Address>,
    val cognitoUser: CognitoUser,
    val customerDetail: CustomerDetail,
    val sme: Sme
)
