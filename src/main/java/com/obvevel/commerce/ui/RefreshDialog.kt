package com.obvevel.commerce.ui

/**
 * Confirmation to reload the profile; the host receives the confirmation through Listener.
 */
class RefreshDialog {

    interface Listener {
        fun onConfirm()
    }
}
