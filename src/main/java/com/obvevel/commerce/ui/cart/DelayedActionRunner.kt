package com.obvevel.commerce.ui.cart

import android.app.Activity
import android.view.View

/**
 * Runs a cart list update once the row that started it has settled, so the quantity change shows
 * on that row before the list is rebuilt under it.
 */
object DelayedActionRunner {
    private const val DELAY_MS = 400L

    fun runAfterDelay(view: View, activity: Activity?, action: () -> Unit) {
        view.postDelayed({
            // The screen may be gone by then; a finished activity gets no update.
            if (activity != null && !activity.isFinishing) {
                action()
            }
        }, DELAY_MS)
    }
}
