package com.obvevel.commerce.constants

import android.Manifest

/** The runtime permissions that the capture screens ask for before they start. */
object PermissionConstants {
    /** Photo capture: documents, products and the in-app camera. */
    val permissions: List<String> = listOf(Manifest.permission.CAMERA)

    val requiredPermissions: List<String> = permissions

    /** Video capture records sound too. */
    val videoPermissions: List<String> = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /** Return evidence: photos and unboxing videos. */
    val REQUIRED_PERMISSIONS: List<String> = videoPermissions
}
