/*
 * A custom bottom bar built on BaseTransientBottomBar. build finds a host ViewGroup, creates an
 * SvSnackBarView and fills in the message, background, left icon, action and close controls from a
 * Style plus optional colour resources. The long make folds its alias parameters into build's
 * arguments: it takes the first non-null value of each group and ORs the flags. The other
 * factories are thin presets over make or build. Everything goes through build, so a missing host
 * gives null rather than an exception. build returns the bar without showing it.
 */
package com.obvevel.ui.components.snackbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * The app's snackbar: a bottom bar around [SvSnackBarView] with a message, an optional action, a
 * close icon and a colour for errors, successes, warnings and plain information. The factories in
 * [SnackbarBuilder2] build it; screens reach them under several names (Companion,
 * SnackbarBuilderHolder, SnackbarBuilder, SnackbarBuilder2, builderHolder, ...), all the same
 * object.
 */
class SnackbarHelper private constructor(parent: ViewGroup, val content: SvSnackBarView) :
    BaseTransientBottomBar<SnackbarHelper>(parent, content, content) {

    /**
     * background is a colour int parsed when the enum loads; icon is a framework drawable id. A
     * null icon would hide the left image, but all four entries set one.
     */
    enum class Style(val background: Int, val icon: Int?) {
        INFO(Color.parseColor("#323232"), android.R.drawable.ic_dialog_info),
        ERROR(Color.parseColor("#C62828"), android.R.drawable.ic_dialog_alert),
        SUCCESS(Color.parseColor("#2E7D32"), android.R.drawable.checkbox_on_background),
        WARNING(Color.parseColor("#F9A825"), android.R.drawable.ic_dialog_alert)
    }

    /**
     * The factories. [mask] is the default-argument mask that Java callers pass as a last
     * argument; it is not used. The named parameters after it are the other names that screens
     * give the same values.
     */
    open class SnackbarBuilder2 {

        /**
         * backgroundColor overrides style.background. contentColor, backgroundColor and
         * btnTextColor are colour resource ids resolved against the host's context, not colour
         * ints.
         */
        fun build(
            view: View?,
            message: String?,
            duration: Int,
            actionText: String?,
            style: Style,
            listener: SnackBarListener?,
            showClose: Boolean,
            contentColor: Int? = null,
            backgroundColor: Int? = null,
            btnTextColor: Int? = null
        ): SnackbarHelper? {
            // A null view finds no host, so the whole call returns null.
            val parent = findSuitableParent(view) ?: return null
            val content = SvSnackBarView(parent.context, null)
            content.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // content is passed both as the view and as the ContentViewCallback, so SvSnackBarView
            // must implement that callback.
            val bar = SnackbarHelper(parent, content)
            bar.duration = duration
            val context = parent.context
            // A null message is shown as empty text.
            content.tvMsg.text = message.orEmpty()
            content.layRoot.setBackgroundColor(
                backgroundColor?.let { ContextCompat.getColor(context, it) } ?: style.background
            )
            contentColor?.let { content.tvMsg.setTextColor(ContextCompat.getColor(context, it)) }
            if (style.icon != null) {
                content.imLeft.setImageResource(style.icon)
                content.imLeft.visibility = View.VISIBLE
            } else {
                content.imLeft.visibility = View.GONE
            }
            // An empty action text hides the action just as null does.
            if (actionText.isNullOrEmpty()) {
                content.tvAction.visibility = View.GONE
            } else {
                content.tvAction.visibility = View.VISIBLE
                content.tvAction.text = actionText
                btnTextColor?.let { content.tvAction.setTextColor(ContextCompat.getColor(context, it)) }
                // onAction runs before dismiss. Because the dismiss then fires the callback
                // registered below, a listener sees onAction followed by onDismiss.
                content.tvAction.setOnClickListener {
                    listener?.onAction()
                    bar.dismiss()
                }
            }
            content.tvClose.visibility = if (showClose) View.VISIBLE else View.GONE
            // The close listener is set even when the icon is hidden.
            content.tvClose.setOnClickListener { bar.dismiss() }
            if (listener != null) {
                // Registered only when there is a listener. onDismiss runs for every dismiss
                // event, whatever its cause, since event is ignored.
                bar.addCallback(object : BaseCallback<SnackbarHelper>() {
                    override fun onDismissed(transientBottomBar: SnackbarHelper?, event: Int) {
                        listener.onDismiss()
                    }
                })
            }
            return bar
        }

        /**
         * Each group takes its first non-null value in parameter order. For example, make(anchor =
         * v, text = "Saved") uses v as the view and "Saved" as the message, because view,
         * anchorView, message and the other earlier names are null.
         */
        @JvmOverloads
        fun make(
            view: View? = null,
            message: String? = null,
            duration: Int = BaseTransientBottomBar.LENGTH_LONG,
            actionText: String? = null,
            isError: Boolean = false,
            listener: SnackBarListener? = null,
            @Suppress("UNUSED_PARAMETER") mask: Int = 0,
            anchorView: View? = null,
            anchor: View? = null,
            parentView: View? = null,
            rootView: View? = null,
            binding: View? = null,
            text: String? = null,
            topMessage: String? = null,
            mainText: String? = null,
            action: String? = null,
            secondaryText: String? = null,
            callback: SnackBarListener? = null,
            snackListener: SnackBarListener? = null,
            snackBarListener: SnackBarListener? = null,
            showClose: Boolean = false,
            isClosable: Boolean = false,
            showActionButton: Boolean = false,
            showAction: Boolean = false,
            isActionRequired: Boolean = false,
            showAsErrorMessage: Boolean = false,
            earnPoints: Boolean = false,
            @Suppress("UNUSED_PARAMETER") isDarkTheme: Boolean = false,
            @Suppress("UNUSED_PARAMETER") isLightAppearance: Boolean = false,
            @Suppress("UNUSED_PARAMETER") isInfoSnackbar: Boolean = false,
            @Suppress("UNUSED_PARAMETER") showAtTop: Boolean = false,
            @Suppress("UNUSED_PARAMETER") allowOverlap: Boolean = false,
            contentColor: Int? = null,
            backgroundColor: Int? = null,
            btnTextColor: Int? = null
        ): SnackbarHelper? = build(
            view ?: anchorView ?: anchor ?: parentView ?: rootView ?: binding,
            message ?: text ?: topMessage ?: mainText,
            duration,
            actionText ?: action ?: secondaryText,
            when {
                // Any one of these three flags gives ERROR. make never produces SUCCESS or
                // WARNING.
                isError || showAsErrorMessage || earnPoints -> Style.ERROR
                else -> Style.INFO
            },
            listener ?: callback ?: snackListener ?: snackBarListener,
            showClose || isClosable || showActionButton || showAction || isActionRequired,
            contentColor, backgroundColor, btnTextColor
        )

        /** The same bar for callers that pass whether it is an error fourth. */
        @JvmOverloads
        fun make(view: View, message: String, duration: Int, isError: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int = 0): SnackbarHelper? =
            make(view, message, duration, null, isError)

        /**
         * Either flag shows the close icon.
         */
        @JvmOverloads
        fun createSnackbar(
            view: View,
            message: String,
            duration: Int = BaseTransientBottomBar.LENGTH_LONG,
            actionText: String? = null,
            isError: Boolean = false,
            listener: SnackBarListener? = null,
            isDismissible: Boolean = false,
            isCloseSnackbar: Boolean = false
        ): SnackbarHelper? = make(view, message, duration, actionText, isError, listener, showClose = isDismissible || isCloseSnackbar)

        /**
         * showIndefinite replaces duration with LENGTH_INDEFINITE and also shows the close icon,
         * so the bar can be closed by hand.
         */
        @JvmOverloads
        fun makeSnackbar(
            view: View,
            message: String,
            duration: Int = BaseTransientBottomBar.LENGTH_LONG,
            actionText: String? = null,
            isError: Boolean = false,
            listener: SnackBarListener? = null,
            showIndefinite: Boolean = false
        ): SnackbarHelper? = make(view, message, if (showIndefinite) BaseTransientBottomBar.LENGTH_INDEFINITE else duration, actionText, isError, listener, showClose = showIndefinite)

        /**
         * mask is ignored; the remaining values pass through to make unchanged.
         */
        @JvmOverloads
        fun buildSnackbar(
            anchorView: View,
            message: String,
            duration: Int = BaseTransientBottomBar.LENGTH_LONG,
            actionText: String? = null,
            isError: Boolean = false,
            listener: SnackBarListener? = null,
            @Suppress("UNUSED_PARAMETER") mask: Int = 0
        ): SnackbarHelper? = make(anchorView, message, duration, actionText, isError, listener)

        /**
         * This five-argument build goes through make, so it only picks ERROR or INFO, and dismiss
         * controls the close icon.
         */
        @JvmOverloads
        fun build(
            view: View,
            message: String,
            snackLength: Int = BaseTransientBottomBar.LENGTH_LONG,
            isError: Boolean = false,
            dismiss: Boolean = false
        ): SnackbarHelper? = make(view, message, snackLength, isError = isError, showClose = dismiss)

        /**
         * Like the other factories, returns the bar for the caller to show.
         */
        @JvmOverloads
        fun show(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG, isDismissible: Boolean = false): SnackbarHelper? =
            make(view, message, duration, showClose = isDismissible)

        @JvmOverloads
        fun showSnackBar(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG, isError: Boolean = false): SnackbarHelper? =
            make(view, message, duration, isError = isError)

        /**
         * Always error style; didRetry only decides whether the close icon shows.
         */
        @JvmOverloads
        fun makeWithCallback(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG, didRetry: Boolean = false): SnackbarHelper? =
            make(view, message, duration, isError = true, showClose = didRetry)

        @JvmOverloads
        fun makeWithAction(
            view: View,
            message: String,
            duration: Int,
            actionText: String?,
            isError: Boolean = false,
            listener: SnackBarListener? = null
        ): SnackbarHelper? = make(view, message, duration, actionText, isError, listener)

        /** For screens that hold no view: the bar goes into the activity's content. */
        @JvmOverloads
        fun makeActionSnackbar(
            activity: Activity,
            message: String,
            duration: Int,
            actionText: String?,
            showIndefinite: Boolean = false,
            actionListener: SnackBarListener? = null
        ): SnackbarHelper? = make(
            activity.findViewById(android.R.id.content), message,
            if (showIndefinite) BaseTransientBottomBar.LENGTH_INDEFINITE else duration, actionText, false, actionListener
        )

        /**
         * Both flags default to true, so the style is INFO only when both are false. Example:
         * makeError(v, m, isError = false) is still ERROR because showIcon stays true.
         */
        @JvmOverloads
        fun makeError(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG, isError: Boolean = true, showIcon: Boolean = true): SnackbarHelper? =
            make(view, message, duration, isError = isError || showIcon)

        @JvmOverloads
        fun createErrorSnackbar(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG, isError: Boolean = true): SnackbarHelper? =
            make(view, message, duration, isError = isError)

        @JvmOverloads
        fun showError(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG): SnackbarHelper? =
            make(view, message, duration, isError = true)

        @JvmOverloads
        fun createError(
            view: View,
            message: String,
            duration: Int = BaseTransientBottomBar.LENGTH_LONG,
            actionText: String? = null,
            isError: Boolean = true,
            listener: SnackBarListener? = null,
            @Suppress("UNUSED_PARAMETER") mask: Int = 0
        ): SnackbarHelper? = make(view, message, duration, actionText, isError, listener)

        @JvmOverloads
        fun createErrorWithAction(
            view: View,
            message: String,
            duration: Int,
            actionText: String?,
            isError: Boolean = true,
            listener: SnackBarListener? = null
        ): SnackbarHelper? = make(view, message, duration, actionText, isError, listener)

        /**
         * Passes true to make whatever isError holds, so the style is always ERROR.
         */
        @JvmOverloads
        fun makeErrorSnackbar(
            view: View,
            message: String,
            duration: Int = BaseTransientBottomBar.LENGTH_LONG,
            actionText: String? = null,
            isError: Boolean = true,
            listener: SnackBarListener? = null,
            @Suppress("UNUSED_PARAMETER") mask: Int = 0
        ): SnackbarHelper? = make(view, message, duration, actionText, true, listener)

        /**
         * Always ERROR style, whatever isError holds.
         */
        @JvmOverloads
        fun showServerErrorSnackBar(
            view: View,
            message: String,
            duration: Int,
            actionText: String?,
            isError: Boolean = true,
            listener: SnackBarListener? = null
        ): SnackbarHelper? = make(view, message, duration, actionText, true, listener)

        /**
         * Always ERROR style; showClose goes through under make's own showClose name.
         */
        @JvmOverloads
        fun error(
            view: View,
            message: String,
            duration: Int = BaseTransientBottomBar.LENGTH_LONG,
            actionText: String? = null,
            showClose: Boolean = false,
            listener: SnackBarListener? = null
        ): SnackbarHelper? = make(view, message, duration, actionText, true, listener, showClose = showClose)

        /**
         * Passes false to make whatever isError holds, so the style is always INFO.
         */
        @JvmOverloads
        fun makeInfoSnackbar(
            view: View,
            message: String,
            duration: Int = BaseTransientBottomBar.LENGTH_LONG,
            actionText: String? = null,
            isError: Boolean = false,
            listener: SnackBarListener? = null,
            @Suppress("UNUSED_PARAMETER") mask: Int = 0
        ): SnackbarHelper? = make(view, message, duration, actionText, false, listener)

        @JvmOverloads
        fun showInfo(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG): SnackbarHelper? = make(view, message, duration)

        @JvmOverloads
        fun createInfoSnackbar(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG): SnackbarHelper? = make(view, message, duration)

        @JvmOverloads
        fun createBar(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG): SnackbarHelper? = make(view, message, duration)

        @JvmOverloads
        fun makeBar(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG): SnackbarHelper? = make(view, message, duration)

        /**
         * Calls build directly with WARNING, which make cannot produce, and passes no action, no
         * listener and no close icon.
         */
        @JvmOverloads
        fun makeWarning(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG): SnackbarHelper? =
            build(view, message, duration, null, Style.WARNING, null, false)

        /**
         * Calls build directly because make cannot produce the SUCCESS style.
         */
        @JvmOverloads
        fun makeSuccess(
            view: View,
            message: String,
            duration: Int = BaseTransientBottomBar.LENGTH_LONG,
            actionText: String? = null,
            showClose: Boolean = false,
            listener: SnackBarListener? = null
        ): SnackbarHelper? = build(view, message, duration, actionText, Style.SUCCESS, listener, showClose)

        @JvmOverloads
        fun createSuccess(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG, showClose: Boolean = false, @Suppress("UNUSED_PARAMETER") mask: Int = 0): SnackbarHelper? =
            build(view, message, duration, null, Style.SUCCESS, null, showClose)

        /**
         * textColor is a colour resource id, passed on as contentColor.
         */
        @JvmOverloads
        fun createSuccessSnackbar(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG, textColor: Int? = null): SnackbarHelper? =
            build(view, message, duration, null, Style.SUCCESS, null, false, contentColor = textColor)

        @JvmOverloads
        fun success(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG, showClose: Boolean = false): SnackbarHelper? =
            build(view, message, duration, null, Style.SUCCESS, null, showClose)

        /**
         * Every argument is required; the three colours are resource ids or null.
         */
        fun showCustomSnackBar(
            view: View,
            message: String,
            duration: Int,
            actionText: String?,
            isError: Boolean,
            showClose: Boolean,
            listener: SnackBarListener?,
            contentColor: Int?,
            backgroundColor: Int?,
            btnTextColor: Int?
        ): SnackbarHelper? = build(
            view, message, duration, actionText, if (isError) Style.ERROR else Style.INFO, listener, showClose,
            contentColor, backgroundColor, btnTextColor
        )

        /**
         * This nested companion lets SnackbarHelper.SnackbarBuilder2 itself be used as a factory
         * object.
         */
        companion object : SnackbarBuilder2()
    }

    /**
     * The fields below are declared as different types but all hold this one companion, so Java
     * code can reach the same factories under any of these names.
     */
    companion object : SnackbarBuilder2() {
        @JvmField
        val COMPANION: SnackbarHelper.Companion = this

        @JvmField
        val SnackbarBuilderHolder: SnackbarHelper.Companion = this

        @JvmField
        val SnackbarBuilder: SnackbarHelper.Companion = this

        @JvmField
        val SnackbarBuilder2: SnackbarHelper.SnackbarBuilder2 = this

        @JvmField
        val builderHolder: SnackbarHelper.SnackbarBuilder2 = this

        @JvmField
        val snackbarBuilder: SnackbarHelper.Companion = this

        @JvmField
        val builder: SnackbarHelper.Companion = this

        @JvmField
        val INSTANCE: SnackbarHelper.Companion = this

        /** As Snackbar does: the nearest CoordinatorLayout, else the window's content frame. */
        internal fun findSuitableParent(start: View?): ViewGroup? {
            var view = start
            var fallback: ViewGroup? = null
            while (view != null) {
                if (view is CoordinatorLayout) return view
                if (view is FrameLayout) {
                    if (view.id == android.R.id.content) return view
                    // Overwritten at each non-content FrameLayout on the way up, so the fallback
                    // ends as the outermost one on the path.
                    fallback = view
                }
                // At the top of the hierarchy the parent is not a View, so the cast gives null and
                // the loop ends.
                view = view.parent as? View
            }
            // With no FrameLayout on the path, the start view is used if it is a ViewGroup. A
            // start that is neither a ViewGroup nor inside a FrameLayout gives null.
            return fallback ?: start as? ViewGroup
        }
    }
}
