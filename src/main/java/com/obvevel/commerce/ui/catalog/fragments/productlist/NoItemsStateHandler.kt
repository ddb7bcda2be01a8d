/*
 * Switches the product list screen between its empty state and its results list, and is used as a
 * function that receives a Resource and a flag.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist

import android.view.View
import com.obvevel.commerce.R
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.hide

/**
 * Shows the empty state when there are no items, otherwise shows the product list.
 */
class NoItemsStateHandler(val context: ProductListOnStatusBasesFragment) :
    (Resource<Boolean>, Boolean) -> Unit {
    /**
     * The data argument is unused. True means no items: it shows the empty layout with its image
     * and text and hides the list. False only swaps the visibility back.
     */
    override fun invoke(data: Resource<Boolean>, value: Boolean) {
        if (value) {
            context.binding.emptyLayout.visibility = View.VISIBLE
            hide(context.binding.resultsRecycler)
            context.binding.clearImage.setImageResource(R.drawable.ic_empty_box)
            context.binding.statusText.text = context.getString(R.string.no_items_found)
        } else {
            hide(context.binding.emptyLayout)
            context.binding.resultsRecycler.visibility = View.VISIBLE
        }
    }
}
