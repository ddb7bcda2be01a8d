/*
 * Holds business profile fields and a Logo. Every property except mutualConnections defaults to
 * null, so that count must always be supplied, and only status can be changed afterwards.
 */
package com.obvevel.commerce.api.model.sme

import com.obvevel.commerce.api.model.sme.profile.Logo

data class SmeData(
    val businessType: List<String>? = null,
    val id: String? = null,
    val orgId: String? = null,
    val solvId: String? = null,
    val title: String? = null,
    val description: String? = null,
    var status: String? = null,
    val logo: Logo? = null,
    val name: String? = null,
    val connectionStatus : String? = null,
    val mutualConnections: Int
)
