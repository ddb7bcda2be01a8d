/*
 * Shows a slab discount offer as a non-cancelable dialog with up to two buttons and an optional
 * rejection-message box. showDialog only stores values in fields. onCreateView builds a
 * DialogInputBinding from the layout, and onViewCreated reads those fields once: it fills or hides
 * each view, greys part of the rejection hint, and wires the buttons and the character counter.
 * Because the fields are read only at that point, showDialog must be called before the dialog's
 * view is created. The binding getter throws until onCreateView has set _binding.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.DialogInputBinding
import com.obvevel.commerce.utils.ViewUtils2

/**
 * Dialog for a slab discount offer. Callers set the content with showDialog before it is shown.
 * Any text with no value hides its view, and button clicks go to clickListener. The content and
 * listener are not kept, so a dialog recreated by the system (rotation, process restore) closes.
 */
class SlabDiscountDialog() : DialogFragment(), View.OnClickListener {

    /**
     * onRightClick receives the edit text's current content, which may be empty, even when the
     * rejection group is hidden.
     */
    interface ClickListener {
        fun onLeftClick()
        fun onRightClick(rejectMsg: String?)
    }

    private var title: String? = null
    private var subTitle: String? = null
    private var dateTitle: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var description: String? = null
    private var leftButtonName: String? = null
    private var rightButtonName: String? = null
    /**
     * Decides between VISIBLE and GONE for the rejection group; the default false keeps it hidden.
     */
    private var showRejectionMsgView: Boolean = false
    var clickListener: ClickListener? = null
    private var _binding: DialogInputBinding? = null
    /**
     * Non-null access to _binding; reading it before onCreateView has assigned _binding throws
     * NullPointerException.
     */
    private val binding get() = _binding!!


    private fun listeners() {
        with(binding) {
            firstButton.setOnClickListener(this@SlabDiscountDialog)
            secondButton.setOnClickListener(this@SlabDiscountDialog)
            // Counts down from 500 on every text change, so 120 typed characters show 380
            // remaining.
            ViewUtils2.addTextChangeListener(editText) {
                val remaining = 500 - it.length
                titleText.text = resources.getString(R.string.max_x_characters, remaining)
            }
        }
    }

    /**
     * Greys the first occurrence of optionalText inside text and puts the result in hintText.
     * optionalText must occur in text, because otherwise indexOf returns -1 and setSpan rejects
     * the negative start. For a match at index 7 with length 10, the span covers 7 up to 17.
     */
    private fun setRejectionTitleOptionalColor(
        text: String,
        optionalText: String
    ) {
        val spannableString = SpannableString(text)
        // The getColor overload that takes a theme needs API 23, and it accepts the null theme
        // that occurs when no context is attached.
        val colorSpan = ForegroundColorSpan(
            resources.getColor(
                R.color.color_888888,
                context?.getTheme()
            )
        )
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span does not take the
        // grey color.
        spannableString.setSpan(
            colorSpan,
            text.indexOf(optionalText),
            text.indexOf(optionalText) + optionalText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.hintText.text = spannableString
    }


    private fun showDateTitle() {
        if (dateTitle.isNullOrEmpty()) {
            ViewUtils2.hide(binding.valueText)
        } else {
            binding.valueText.text = dateTitle
        }
    }

    private fun showDescription() {
        if (description.isNullOrEmpty()) {
            ViewUtils2.hide(binding.headerText)
        } else {
            binding.headerText.text = description
        }
    }

    private fun showLeftButton() {
        if (leftButtonName.isNullOrEmpty()) {
            ViewUtils2.hide(binding.firstButton)
        } else {
            binding.firstButton.text = leftButtonName
        }
    }

    private fun showRightButton() {
        if (rightButtonName.isNullOrEmpty()) {
            ViewUtils2.hide(binding.secondButton)
        } else {
            binding.secondButton.text = rightButtonName
        }
    }

    private fun showStartAndEndDate() {
        with(binding) {
            // A single date is never shown alone; both must be non-empty or the whole date line is
            // hidden.
            if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
                ViewUtils2.hide(messageText)
            } else {
                // The format string receives startDate first and endDate second.
                messageText.text =
                    resources.getString(R.string.slab_discount_start_end_date, startDate, endDate)
            }
        }
    }

    private fun showSubTitle() {
        if (subTitle.isNullOrEmpty()) {
            ViewUtils2.hide(binding.subtitleText)
        } else {
            binding.subtitleText.text = subTitle
        }
    }

    private fun showTitle() {
        if (title.isNullOrEmpty()) {
            ViewUtils2.hide(binding.statusText)
        } else {
            binding.statusText.text = title
        }
    }

    override fun onClick(v: View?) {
        // Matches by view id, so clicks from any other view do nothing; binding must still be set
        // when this runs.
        when (v?.id) {
            binding.firstButton.id -> clickListener?.onLeftClick()
            binding.secondButton.id -> clickListener?.onRightClick(
                rejectMsg = binding.editText.text.toString()
            )
        }
    }

    /**
     * Gives the dialog window the rounded-corners style instead of the default dialog theme.
     */
    override fun getTheme() = R.style.RoundedCornersDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated, it would show no texts or buttons and could not be cancelled.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.slab_discount_dialog_layout, null, false)
        // Every child view is required; the first missing one is reported by its resource name
        var missingId = R.id.btnLeft
        // Each lookup leaves run on null, with missingId still naming the view that failed. When
        // all views are found, the return inside run exits onCreateView with the root.
        run {
            val btnLeft = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnLeft) ?: return@run
            missingId = R.id.btnRight
            val btnRight = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnRight) ?: return@run
            missingId = R.id.edtRejectionMessage
            val edtRejectionMessage =
                ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edtRejectionMessage) ?: return@run
            missingId = R.id.grpRejection
            val grpRejection = ViewBindings.findChildViewById<Group>(view, R.id.grpRejection) ?: return@run
            missingId = R.id.txtContent
            val txtContent = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtContent) ?: return@run
            missingId = R.id.txtDateTitle
            val txtDateTitle =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtDateTitle) ?: return@run
            missingId = R.id.txtMaxWords
            val txtMaxWords = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtMaxWords) ?: return@run
            missingId = R.id.txtOfferInfo
            val txtOfferInfo =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtOfferInfo) ?: return@run
            missingId = R.id.txtOfferName
            val txtOfferName =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtOfferName) ?: return@run
            missingId = R.id.txtRejectionOptionTitle
            val txtRejectionOptionTitle =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtRejectionOptionTitle) ?: return@run
            missingId = R.id.txtStartEndDate
            val txtStartEndDate =
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtStartEndDate) ?: return@run
            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            _binding = DialogInputBinding(
                view as ConstraintLayout,
                btnLeft,
                btnRight,
                edtRejectionMessage,
                grpRejection,
                txtContent,
                txtDateTitle,
                txtMaxWords,
                txtOfferInfo,
                txtOfferName,
                txtRejectionOptionTitle,
                txtStartEndDate
            )
            return binding.root
        }
        // Reached only when one of the lookups above found nothing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and touches outside no longer dismiss the dialog, so only code can close
        // it.
        setCancelable(false)
        // Each show step works independently: it either sets one view's text from its stored field
        // or hides that view.
        showTitle()
        showSubTitle()
        showDateTitle()
        showStartAndEndDate()
        showDescription()
        showLeftButton()
        showRightButton()
        showRejectionMsgView()

        // The optional-marker string must appear inside the rejection-title string, as
        // setRejectionTitleOptionalColor requires.
        setRejectionTitleOptionalColor(
            resources.getString(R.string.reason_of_rejection_optional),
            resources.getString(R.string.optional_with_braces)
        )
        // Sets the counter for an empty box, matching what the text watcher would show for zero
        // characters.
        binding.titleText.text = resources.getString(R.string.max_x_characters, 500)

        // Listeners are attached last, after all views hold their initial text.
        listeners()
    }

    /**
     * Only stores the values, so calling it after the view exists changes nothing on screen. Every
     * argument has a default, so any text left unset hides its view, and the rejection group stays
     * hidden unless requested.
     */
    fun showDialog(
        title: String? = null,
        subTitle: String? = null,
        dateTitle: String? = null,
        startDate: String? = null,
        endDate: String? = null,
        description: String? = null,
        leftButtonName: String? = null,
        rightButtonName: String? = null,
        showRejectionMsgView: Boolean = false,
    ) {
        this.title = title
        this.subTitle = subTitle
        this.dateTitle = dateTitle
        this.startDate = startDate
        this.endDate = endDate
        this.description = description
        this.leftButtonName = leftButtonName
        this.rightButtonName = rightButtonName
        this.showRejectionMsgView = showRejectionMsgView
    }

    private fun showRejectionMsgView() {
        // A Group applies this visibility to every view it references.
        binding.group.visibility = if(showRejectionMsgView) View.VISIBLE else View.GONE
    }

}
