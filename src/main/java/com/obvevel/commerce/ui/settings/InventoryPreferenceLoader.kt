/*
 * Fetches the inventory preference through the view model's repository, then passes it with the
 * view model's inventory LiveData to h.h.
 */
package com.obvevel.commerce.ui.settings

import android.support.v4.media.session.h

class InventoryPreferenceLoader(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        val response = viewModel.repository.getInventoryPreference()
        h.h(response, viewModel.mutableInventoryPreference)
    }
}
