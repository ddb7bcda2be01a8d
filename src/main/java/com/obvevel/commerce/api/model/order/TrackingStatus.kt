/*
 * Holds string-pair tracking statuses, starting as an empty list, and the Int tarsitionUpTo.
 */
package com.obvevel.commerce.api.model.order

data class TrackingStatus(
    var statusArray: ArrayList<Pair<String, String>> = arrayListOf(),
    var tarsitionUpTo: Int
)
