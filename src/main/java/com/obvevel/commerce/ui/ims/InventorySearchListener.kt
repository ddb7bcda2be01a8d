package com.obvevel.commerce.ui.ims

import android.view.View
import com.obvevel.commerce.utils.ViewUtils2

class InventorySearchListener(
    private val activity: InventoryDashboardActivity
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A null value throws here, since the cast is to a non-null String.
        val text = value as String
        activity.binding.searchInput.requestFocus()
        // The query is read from the field and trimmed. For example, " ab " gives "ab" and
        // triggers a search.
        activity.searchQuery = activity.binding.searchInput.text.trim().toString()
        // Search only once at least two characters are typed
        if (activity.searchQuery.length >= 2) {
            activity.searchInventory()
            activity.binding.clearSearchButton.visibility = View.VISIBLE
        }
        // Cleared text searches again and hides the clear button. One trimmed character, or
        // whitespace only, triggers neither branch.
        if (text.isEmpty()) {
            activity.searchInventory()
            ViewUtils2.hide(activity.binding.clearSearchButton)
        }
    }
}
