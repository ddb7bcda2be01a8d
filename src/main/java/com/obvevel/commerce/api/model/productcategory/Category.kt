/*
 * Groups SubCategory lists under seven fixed identifier-style keys, each optional and null by
 * default.
 */
package com.obvevel.commerce.api.model.productcategory

/**
 * Backticks let these hyphenated names act as Kotlin property names, so each property name matches
 * its key exactly.
 */
data class Category(
    val `2f666ec8-f2d2-4aa4-a541-8a0736cb3eb3`: List<SubCategory>? = null,
    val `6222fe5a-4a1e-4ff9-98a4-292c50f7cc48`: List<SubCategory>? = null,
    val `7486006f-3025-4f8b-ad6c-e65ed36e30f7`: List<SubCategory>? = null,
    val `7980e5c4-5611-40c8-ba01-7637da47c613`: List<SubCategory>? = null,
    val `a774043a-903a-4a38-806d-ef547d0c94e3`: List<SubCategory>? = null,
    val `b924d38f-c3ef-4bd3-8ae1-4d0a627ef1c9`: List<SubCategory>? = null,
    val `ff0efe7a-cfc4-4a5c-b866-e975dcefa612`: List<SubCategory>? = null
)
