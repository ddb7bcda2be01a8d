/*
 * A zero-argument function that, when invoked, makes the ReturnReasonAdapter rebind the row at the
 * captured position.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors

class ItemChangedAction(
    private val adapter: ReturnReasonAdapter,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        adapter.notifyItemChanged(position)
    }
}
