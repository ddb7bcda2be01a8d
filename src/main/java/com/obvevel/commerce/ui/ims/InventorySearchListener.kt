/*
 * Reacts to search-field changes on the inventory dashboard by storing the trimmed query on the
 * activity and reloading inventories when the query is long enough or the field is cleared.
 */
package com.obvevel.commerce.ui.ims

import android.view.View
import com.obvevel.commerce.utils.ViewUtils2

class InventorySearchListener(
    private val activity: InventoryDashboardActivity
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val text = value as String
        activity.binding.searchTextField.requestFocus()
        activity.searchText = activity.binding.searchTextField.text?.trim().toString()
        // Search only once at least two characters are typed
        if (activity.searchText.length >= 2) {
            activity.loadInventories()
            activity.binding.txtSearchClear.visibility = View.VISIBLE
        }
        // Checks the raw callback value rather than the trimmed query, so clearing the field
        // reloads inventories and hides the clear button.
        if (text.isEmpty()) {
            activity.loadInventories()
            ViewUtils2.hide(activity.binding.txtSearchClear)
        }
    }
}
