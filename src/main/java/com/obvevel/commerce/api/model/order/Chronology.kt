/*
 * Pairs a calendar type with an id; both values are required.
 */
package com.obvevel.commerce.api.model.order

data class Chronology(
    val calendarType: String,
    val id: String
)
