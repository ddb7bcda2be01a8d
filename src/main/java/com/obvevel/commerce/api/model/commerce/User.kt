/*
 * Read-only user profile holding identity, contact details, designation, device and an active
 * flag.
 */
package com.obvevel.commerce.api.model.commerce

data class User(
	val active: Boolean,
	val designation: String,
	val deviceId: String,
	val emailId: String,
	val mobileNumber: String,
	val userId: String,
	val userName: String
)
