/*
 * Holds a PAN number and panDoi, both required non-null strings.
 */
package com.obvevel.commerce.ui.newPANCardCamera.model

import androidx.annotation.Keep

@Keep
data class PanValidateRequestParam(
    val panDoi: String,
    val panNumber: String,
)
