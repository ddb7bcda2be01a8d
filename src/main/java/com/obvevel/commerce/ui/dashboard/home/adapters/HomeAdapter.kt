package com.obvevel.commerce.ui.dashboard.home.adapters

import com.obvevel.commerce.R
import com.obvevel.commerce.ui.dashboard.home.viewholders.RecyclerSectionViewHolder

/**
 * Always returns 6.
 */
class SixValueProvider: () -> Int {
    override fun invoke():Int = 6
}

/**
 * Always returns 5.
 */
class FiveValueProvider: () -> Int {
    override fun invoke():Int = 5
}

class SeeMoreToggleListener(
    private val viewHolder: RecyclerSectionViewHolder,
    private val adapter: SellerAdapter
): RecyclerSectionViewHolder.SectionClickListener {

    override fun onAction() {

        val seeMoreMsg =
            viewHolder.itemView.context.getString(R.string.see_more)
        // Expanded or collapsed state is read back from the label text, so the label is the only
        // record of that state.
        val isSeeMore = viewHolder.binding.seeMoreText.text == seeMoreMsg

        val label = when {
            isSeeMore ->
                viewHolder.itemView.context.getString(R.string.see_less)
            else -> {
                viewHolder.itemView.context.getString(R.string.see_more)
            }
        }

        viewHolder.binding.seeMoreText.text = label

        // Tapping "see more" shows every item; tapping "see less" collapses the list, and the
        // whole list is rebound either way.
        when {
            isSeeMore -> {
                adapter.showAllItems = true
                adapter.notifyDataSetChanged()
            }
            else -> {
                adapter.showAllItems = false
                adapter.notifyDataSetChanged()
            }
        }
    }

}
