/*
 * Posted by LineItemChangeListener to refresh the item at index in ProductAdapter's current
 * lineItemAdapter once the view's pending work has run.
 */
package com.obvevel.commerce.ui.order.adapter

import com.obvevel.commerce.databinding.ItemFullTruckLoadBinding
import kotlin.jvm.internal.Ref

internal class NotifyItemChangedRunnable : Runnable {
    private val bindingRef: Ref.ObjectRef<ItemFullTruckLoadBinding>
    private val adapter: ProductAdapter
    private val index: Int

    constructor(
        bindingRef: Ref.ObjectRef<ItemFullTruckLoadBinding>,
        adapter: ProductAdapter,
        index: Int
    ) {
        this.bindingRef = bindingRef
        this.adapter = adapter
        this.index = index
    }

    override fun run() {
        // If the list is still computing layout when this runs, the refresh is skipped and not
        // retried.
        if (!bindingRef.element!!.variantList.isComputingLayout) {
            // Safe to call notifyItemChanged now
            adapter.lineItemAdapter?.notifyItemChanged(index)
        }
    }
}
