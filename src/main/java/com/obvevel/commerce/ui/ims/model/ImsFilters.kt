@file:JvmName("ImsFilters")

package com.obvevel.commerce.ui.ims.model

/** The category section of the filter sections, if any. */
fun List<ImsFilter>.findCategoryFilter(): ImsFilter? = firstOrNull { it.type == ImsFilterType.CATEGORY }

/** The availability (stock status) section of the filter sections, if any. */
fun List<ImsFilter>.findAvailabilityFilter(): ImsFilter? = firstOrNull { it.type == ImsFilterType.AVAILABILITY }
