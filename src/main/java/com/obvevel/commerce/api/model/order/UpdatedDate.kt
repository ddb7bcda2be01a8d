/*
 * Holds one date-time split into calendar and clock fields, with the month as both name and
 * number, plus its chronology.
 */
package com.obvevel.commerce.api.model.order

public data class UpdatedDate(
    public val chronology: Chronology,
    public val dayOfMonth: Int,
    public val dayOfWeek: String,
    public val dayOfYear: Int,
    public val hour: Int,
    public val minute: Int,
    public val month: String,
    public val monthValue: Int,
    public val nano: Int,
    public val second: Int,
    public val year: Int
)
