/*
 * Applies a seller-order response to the multi-cart screen. When all three positions are stored,
 * it walks the nested lists (outer list, then rvProductsList, then rvVariantsList) down to the
 * variant row's view. If that view is found, the list update goes to DelayedActionRunner as a
 * MultiCartResetTask bound to the view and activity. Otherwise the list updates at once. Loading
 * is switched off in both cases.
 */
package com.obvevel.commerce.ui.cart.fragments

import androidx.recyclerview.widget.RecyclerView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.DelayedActionRunner

class MultiCartResponseHandler(
    private val fragment: MultiCartFragment
) : (Resource<*>, ApiResponse<SellerOrderData>) -> Unit {

    override fun invoke(resource: Resource<*>, it: ApiResponse<SellerOrderData>) {
        // Item view of the variant row at the stored seller / product / variant positions, if still laid out
        val view = if (fragment.childAdapterPosition != RecyclerView.NO_POSITION && fragment.grandChildAdapterPosition != RecyclerView.NO_POSITION && fragment.greatGrandChildAdapterPosition != RecyclerView.NO_POSITION) {
            // Each safe call yields null if a holder at that level is not laid out, which sends
            // control to the immediate update below.
            val parentViewHolder = fragment.binding.itemList.findViewHolderForAdapterPosition(fragment.childAdapterPosition)
            val rvChild = parentViewHolder?.itemView?.findViewById<RecyclerView>(R.id.rvProductsList)
            val childViewHolder = rvChild?.findViewHolderForAdapterPosition(fragment.grandChildAdapterPosition)
            val rvGrandchild = childViewHolder?.itemView?.findViewById<RecyclerView>(R.id.rvVariantsList)
            rvGrandchild?.findViewHolderForAdapterPosition(fragment.greatGrandChildAdapterPosition)?.itemView
        } else {
            null
        }

        if (view != null) {
            DelayedActionRunner.runAfterDelay(view, fragment.activity, MultiCartResetTask(fragment, it))
        } else {
            // This path leaves the stored positions unchanged; only the task passed on the other
            // path clears them.
            fragment.updateList(it.data)
        }
        // This runs straight after the branch and is not held back for the task handed to
        // DelayedActionRunner.
        fragment.viewModel.uiState.setLoading(false)
    }
}
