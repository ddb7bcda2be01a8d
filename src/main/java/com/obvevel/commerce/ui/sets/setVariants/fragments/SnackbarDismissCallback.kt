/*
 * Runs a deferred action when a snackbar is dismissed, unless the supplied flag reports that undo
 * or close was chosen.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments

import android.os.Handler
import com.google.android.material.snackbar.Snackbar

class SnackbarDismissCallback(
    private val handler: Handler,
    private val runnable: Runnable,
    private val isUndoClicked: () -> Boolean
) : Snackbar.Callback() {
    /**
     * Called on every dismissal, including the timeout, a swipe and dismiss(). The flag is read
     * through the lambda here, so it reflects taps made after this callback was created.
     */
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        // Drops any pending post of the action so it cannot also run later.
        handler.removeCallbacks(runnable)
        if (isUndoClicked()) {
            return
        }
        runnable.run()
    }
}
