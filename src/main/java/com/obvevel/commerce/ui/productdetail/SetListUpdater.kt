/*
 * Copies a list of colour sets from a response into the view model's shared setsList and hands it
 * to the variants adapter for a full redraw.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode

// Replaces the shared setsList with the response data and refreshes the variants adapter
class SetListUpdater(
    private val fragment: SetVariantDialogFragment
) : (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        val colorData = response.data as List<ColorWithCode>?
        if (colorData == null) return

        // An empty or null response leaves the current list and adapter untouched.
        if (colorData.isNotEmpty()) {
            // The list is cleared and refilled in place, so anything holding the same list sees
            // the new contents.
            fragment.svBaseViewModel?.setsList?.clear()
            fragment.svBaseViewModel?.setsList?.addAll(colorData)
            fragment.svBaseViewModel?.setsList?.let { list ->
                fragment.selectingSetVariantsAdapter?.apply {
                    this.colorOptions = list
                    notifyDataSetChanged()
                }
            }
        }
    }
}
