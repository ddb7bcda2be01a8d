package com.obvevel.commerce.ui.cart

import android.view.View

/**
 * Shows the order details below the success image once that image has been laid out, so the
 * details slide in under it rather than before it.
 */
class RevealOnLayoutListener(
    private val anchor: View,
    private val target: View
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (anchor.height == 0 || target.visibility == View.VISIBLE && target.translationY == 0f) {
            return
        }
        target.translationY = anchor.height.toFloat()
        target.visibility = View.VISIBLE
        target.animate().translationY(0f).setDuration(300L).start()
    }
}
