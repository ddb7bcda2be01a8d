/*
 * A plain holder for one chat entry, made only of required strings.
 */
package com.obvevel.commerce.api.model.dashboard

data class DashboardChat(
    val name: String,
    val msg: String,
    val time: String,
    val profileUrl: String,
)
