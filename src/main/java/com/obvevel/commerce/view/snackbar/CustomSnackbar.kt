/*
 * Builds a snackbar-style banner placed at the top of the screen, using the inflated
 * TopSnackBarView as both its content and its animation callback. build walks up from the given
 * view to choose a parent, inflates and fills the banner (message, optional underlined action,
 * optional icon, tinted rounded background), then sets top gravity with a margin below the action
 * bar. showAddToCartSuccess is a preset for the add-to-cart message whose action opens the cart.
 * build does not call show(), so the caller must show the returned snackbar.
 */
package com.obvevel.commerce.view.snackbar

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.compat.p
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.obvevel.commerce.R
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import java.util.Objects

class CustomSnackbar(parent: ViewGroup, content: TopSnackBarView) : BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {

    init {
        // The base view is made transparent with no padding so only the inflated layout's rounded
        // background shows.
        getView().setBackgroundColor(ContextCompat.getColor(getView().context, android.R.color.transparent))
        getView().setPadding(0, 0, 0, 0)
    }


    companion object SnackBarFactory {

        fun showAddToCartSuccess(view: View, activity: Activity, count: Int) : CustomSnackbar {
            // count is both the plural selector and the format argument, so 2 picks the plural
            // form and prints 2.
            return build(
                view = view,
                message = activity.resources.getQuantityString(R.plurals.plural_variant_add_to_cart_success, count, count),
                duration = BaseTransientBottomBar.LENGTH_LONG,
                actionText = activity.getString(R.string.view_cart_underline),
                hasUnderLine = true,
                action = CartNavigationAction(activity),
                iconRes = R.drawable.ic_roundtick,
                activity = activity
            )
        }

        fun build(view: View,
                  message: String,
                  duration: Int  = BaseTransientBottomBar.LENGTH_INDEFINITE,
                  actionText: String? = null,
                  hasUnderLine: Boolean = false,
                  action: SnackBarActionListener? = null,
                  iconRes: Int? = null,
                  activity: Activity? = null,
                  background: Int? = null,
                  textColor: Int? = null) : CustomSnackbar {
            var topSnackbar: CustomSnackbar? = null
            val backgroundColorRes = background ?: R.color.alert_success
            val textColorRes = textColor ?: R.color.white100
            var parent: ViewGroup? = null
            var currentView: View? = view

            // Ascend the view hierarchy until a CoordinatorLayout or the android.R.id.content frame is found,
            // remembering the latest other FrameLayout on the way
            while (currentView != null) {
                // E.g. a view inside FrameLayout A inside the content frame gives the content
                // frame, not A; A is kept only if the walk reaches the top without finding either.
                if (currentView is CoordinatorLayout) {
                    parent = currentView
                    break
                } else if (currentView is FrameLayout) {
                    if (currentView.id == android.R.id.content) {
                        parent = currentView
                        break
                    }
                    parent = currentView
                }
                // The safe cast ends the loop when the parent is not a View, such as at the
                // hierarchy root.
                currentView = currentView.parent as? View
            }

            // If no suitable parent is found, throw an exception
            if (parent == null) {
                throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            }
            // Any exception in this block is caught and leaves topSnackbar null.
            try {
                val inflater = LayoutInflater.from(view.context)
                val rootView = inflater.inflate(R.layout.layout_top_snack_bar, parent, false)
                Objects.requireNonNull(rootView, "rootView")
                val binding = rootView as TopSnackBarView

                // Set the context and colors
                val textPrimaryColor = ContextCompat.getColor(view.context, textColorRes)

                // Configure message text view (tvMsg)
                binding.tvMsg.text = message
                binding.tvMsg.setTextColor(textPrimaryColor) // Set text color for the message

                // Configure action text view (tvAction)
                if (actionText != null) {
                    binding.tvAction.text = actionText
                    binding.tvAction.setTextColor(textPrimaryColor) // Set the action text color

                    // The lambda reads topSnackbar when tapped, by which time it holds the
                    // snackbar assigned below.
                    binding.tvAction.setOnClickListener {
                        action?.onAction()
                        topSnackbar?.dismiss()
                    }

                    // Add underline to the action text if required
                    if (hasUnderLine) {
                        // This adds underline to the existing paint flags.
                        binding.tvAction.paintFlags = binding.tvAction.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                } else {
                    binding.tvAction.visibility = View.GONE
                }

                // Set the left icon if provided
                if (iconRes != null) {
                    binding.imLeft.setImageResource(iconRes)
                } else {
                    binding.imLeft.visibility = View.GONE
                }

                // Hide the close view (tvClose)
                binding.tvClose.visibility = View.GONE

                // Set the background color of the root layout (layRoot)
                val bgColor = ContextCompat.getColor(binding.layRoot.context, backgroundColorRes)
                // The colour is applied only when the background is a GradientDrawable; otherwise
                // the drawable keeps its own colour.
                binding.layRoot.setBackgroundResource(R.drawable.toast_rounded_bg)
                (binding.layRoot.background as? GradientDrawable)?.setColor(bgColor)
                topSnackbar = CustomSnackbar(parent, binding).setDuration(duration)
            } catch (e: Exception) {

            }
            // FrameLayout params get the top placement here; any other params are treated as
            // CoordinatorLayout params in the else branch.
            val layoutParams = topSnackbar?.view?.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                val params = topSnackbar!!.view.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP

                activity?.let {
                    val typedValue = TypedValue()
                    var actionBarHeight = 0
                    // actionBarHeight stays 0 if the theme does not resolve actionBarSize.
                    if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                        actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, activity.resources.displayMetrics)
                    }
                    val additionalGap = p.a(SolvApplication.Companion, TypedValue.COMPLEX_UNIT_DIP, 16f)
                    // The margin is the action bar height plus additionalGap, truncated by toInt,
                    // e.g. 168 plus 42.5 gives 210. With no activity no top margin is set.
                    val totalTopMargin = actionBarHeight + additionalGap

                    params.setMargins(0, totalTopMargin.toInt(), 0, 0)
                }
                topSnackbar?.view?.layoutParams = params
            } else {
                // Same placement as the FrameLayout branch: top gravity and, when an activity is
                // given, a margin of action bar height plus the gap.
                val params = topSnackbar?.view?.layoutParams as CoordinatorLayout.LayoutParams
                params.gravity = Gravity.TOP
                activity?.let {
                    val typedValue = TypedValue()
                    var actionBarHeight = 0
                    if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                        actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, activity.resources.displayMetrics)
                    }
                    val additionalGap = p.a(SolvApplication.Companion, TypedValue.COMPLEX_UNIT_DIP, 16f)
                    val totalTopMargin = actionBarHeight + additionalGap
                    params.setMargins(0, totalTopMargin.toInt(), 0, 0)
                }
                topSnackbar?.view?.layoutParams = params
            }

            // Fade instead of the default slide, which would move in from the bottom.
            topSnackbar?.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
            return topSnackbar!!
        }
    }

    /**
     * Tapping the action runs onDismiss. Logging the cart click, opening the cart and
     * finishing the current activity all happen in onDismiss.
     */
    class CartNavigationAction(private val activity: Activity) : SnackBarActionListener {

        override fun onAction() {
            onDismiss()
        }

        override fun onDismiss() {
            val cartClickEvent = AnalyticsEvent("Homepage", "cart_icon", null, "icon_click", "cart_icon")
            AnalyticsTracker2.trackAnalyticsEvent(cartClickEvent)
            activity.startActivity(Intent(activity, CartActivity::class.java))
            // Finishing removes this activity, so going back from the cart does not return to it.
            activity.finish()
        }
    }


}
