/*
 * Starts account deletion from a popup menu by showing the loader and running secondary-user
 * validation in the view model's scope.
 */
package com.obvevel.commerce.ui.smeprofile

import android.view.MenuItem
import android.widget.PopupMenu
import kotlinx.coroutines.launch

class DeleteAccountMenuClickListener(private val activity: ProfileActivity) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        activity.viewModel.loader.setLoading(true)
        activity.viewModel.launch {

            SecondaryUserValidationApi(activity.viewModel)()
        }

        // True marks any clicked item as handled, because the item is never checked.
        return true
    }
}
