/*
 * Holds an employee-count range as required min and max strings.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

import java.io.Serializable

data class EmployeeStrength(
    val max: String,
    val min: String
): Serializable
