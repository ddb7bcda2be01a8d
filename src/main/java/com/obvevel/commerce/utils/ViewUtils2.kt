package com.obvevel.commerce.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.obvevel.commerce.R
import java.util.Locale

/**
 * Utility functions for view-related operations and common view manipulations.
 */
object ViewUtils2 {

    /**
     * Masks the data by replacing the last 5 characters with '*'.
     * Returns the input unchanged if its length is 5 or less.
     */
    @JvmStatic
    fun maskSensitive(input: String): String {
        if (input.length <= 5) return input

        // For example, "1234567890" becomes "12345*****". The mask always has exactly five stars.
        val startIndex = input.substring(0, input.length - 5)
        return startIndex + "*****"
    }

    /**
     * Sets click listener for all views in a constraint group.
     */
    @JvmStatic
    fun setOnClickListenerForGroup(
        group: Group?,
        listener: View.OnClickListener?
    ) {
        group?.let {
            it.referencedIds?.let { ids ->
                for (id in ids) {
                    // IDs are resolved in the group's own layout (its parent), so IDs not found
                    // there are skipped. A null listener removes existing click listeners.
                    (it.parent as? View)?.findViewById<View>(id)?.setOnClickListener(listener)
                }
            }
        }
    }

    /**
     * Adds text change listener to an EditText.
     * @param originView The EditText to watch
     * @param action Lambda to execute when text changes, providing the new text
     */
    @JvmStatic
    fun addTextChangeListener(originView: EditText, action: (String) -> Unit) {
        originView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit. A null Editable is passed on as the string "null".
                    action(s.toString())
                }
            }
        )
    }

    /**
     * Capitalizes the first letter of each word in the input string.
     */
    @JvmStatic
    fun capitalizeWords(input: String): String {
        // Splits on single spaces only, so runs of spaces are kept. For example, "hello  wORLD"
        // becomes "Hello  WORLD", since only first letters change.
        return input.split(" ").joinToString(" ", transform = CapitalizeFirstLetter)
    }

    /**
     * Hides the view by setting visibility to GONE.
     */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Shows the view by setting visibility to VISIBLE.
     */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Inflates a layout resource and returns the root view.
     */
    @JvmStatic
    fun inflateView(
        context: Context,
        resource: Int,
        parent: ViewGroup?
    ): View {
        // attachToRoot is false, so the caller must add the returned view itself. The parent only
        // supplies layout params.
        return LayoutInflater.from(context).inflate(resource, parent, false)
    }

    /**
     * Checks if a double value can be represented as a whole number.
     * Rounds to 2 decimal places for the check.
     */
    @JvmStatic
    fun isWholeNumber(number: Double): Boolean {
        // Works on the fractional part rounded to two places. For example, 3.004 gives "0.00",
        // which is whole, while 3.25 is not.
        val decimal = number % 1

        return String.format(Locale.US, "%.2f", decimal).toDouble() == 0.0
    }

    /**
     * Sets HTML formatted text to a TextView.
     */
    @JvmStatic
    fun setHtmlText(
        textView: TextView,
        text: String
    ) {
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Creates and returns a new view using the shared label resource.
     *
     * @param context Context to use for inflation
     * @return The inflated label view
     */
    @JvmStatic
    fun createLabelView(context: Context): View {
        // Inflating without a parent means the layout's root layout params are not applied.
        return inflateView(context, R.layout.view_label, null)
    }

    /**
     * Sets an editor action listener on the EditText that invokes the callback.
     */
    @JvmStatic
    fun setOnSearchAction(
        editText: EditText,
        callback: () -> Unit
    ) {
        editText.setOnEditorActionListener(EditorDoneListener(callback))
    }

    /**
     * Sets the text color resource for a TextView.
     */
    @JvmStatic
    fun setTextColorRes(
        textView: TextView,
        @ColorRes color: Int
    ) {
        val colorInt = ContextCompat.getColor(textView.context, color)
        textView.setTextColor(colorInt)
    }
}
