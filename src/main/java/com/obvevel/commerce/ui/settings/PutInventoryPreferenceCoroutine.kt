/*
 * Sends the inventory preference payload through the view model's repository, then passes the
 * response and mutableInventoryPreferenceUpdate to h.h.
 */
package com.obvevel.commerce.ui.settings

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.settings.inventory.InventoryPreferencePayload

suspend fun SettingsViewModel.putInventoryPreferenceCoroutine(payload: InventoryPreferencePayload) {
    val response = repository.putInventoryPreference(payload)
    h.h(response, mutableInventoryPreferenceUpdate)
}
