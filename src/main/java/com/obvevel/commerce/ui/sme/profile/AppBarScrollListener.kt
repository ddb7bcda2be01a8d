/*
 * Expands or collapses the activity's app bar as the product list scrolls, keeping a running
 * scroll total and the previous delta on the activity.
 */
package com.obvevel.commerce.ui.sme.profile

import androidx.recyclerview.widget.RecyclerView

class AppBarScrollListener(private val activity: SmeProfileActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        activity.scrolledY += dy
        // Expands only when the total is back at zero and both this move and the previous one went
        // up, this one by more than 10 pixels; e.g. dy = -15 after dy = -5 at the top expands, and
        // any downward move collapses.
        if (activity.scrolledY == 0 && dy < -10 && activity.lastScrollDy < 0) {
            activity.binding.appBarLayout.setExpanded(true, true)
        } else if (dy > 0) {
            activity.binding.appBarLayout.setExpanded(false, true)
        }
        activity.lastScrollDy = dy
    }
}
