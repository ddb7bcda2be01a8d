package com.obvevel.commerce.base.model

/** One runtime permission of a request round and how far it has got. */
data class PermissionState(
    val permission: String,
    var isGranted: Boolean = false,
    var isRequested: Boolean = false
)
