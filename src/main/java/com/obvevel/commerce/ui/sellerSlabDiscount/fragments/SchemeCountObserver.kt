/*
 * Turns a scheme count into the fragment's empty state: a count of zero or less shows the
 * empty-list view.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.fragments

import com.obvevel.commerce.base.model.Resource

class SchemeCountObserver(
    private val fragment: SellerSlabDiscountFragment
) : (Resource<*>?, Int) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") resource: Resource<*>?,
        count: Int
    ) {
        fragment.showSlabDiscountSchemesListEmpty(count <= 0)
    }

}
