/*
 * Plain value holder grouping a bank detail, wish lists, linked users and several string
 * identifiers.
 */
package com.obvevel.commerce.api.model.purchaseorder

import com.obvevel.commerce.api.model.commerce.User
import com.obvevel.commerce.api.model.post.BankDetail

/**
 * All fifteen fields are non-null without defaults, so each must be supplied at construction.
 */
data class Data(
    val bankDetail: BankDetail,
    val businessType: List<String>,
    val buyWishList: List<String>,
    val companyEmailId: String,
    val companyName: String,
    val companyNumber: String,
    val id: String,
    val orgId: String,
    val primaryAddress: String,
    val sellWishList: List<String>,
    val smeId: String,
    val solvId: String,
    val status: String,
    val user: List<User>,
    val userName: String
)
