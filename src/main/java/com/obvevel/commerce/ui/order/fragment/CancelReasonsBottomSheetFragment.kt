/*
 * Bottom sheet that lists cancel or return reasons and reports the chosen reason to a
 * ButtonClickListener. Before the sheet is shown, the caller sets the purpose, the buyer flag, the
 * reasons and, for returns, viewType through setParams or setParamsForReturnProduct. onCreateView
 * binds the layout by hand, and onViewCreated then uses those values to set visibility, texts and
 * a ReturnReasonsAdapter. Adapter selections fill arrayList, and the buttons or a first-row tap
 * pass it with the purpose to onReasonsConfirmed. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.obvevel.commerce.ui.order.fragment

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.camera2.internal.compat.p
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.RecyclerScreenBinding
import com.obvevel.commerce.ui.order.adapter.expand.ReturnReasonsAdapter
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.dpToPx
import com.obvevel.commerce.utils.UiResourcesKt.getLocalizedString

class CancelReasonsBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Reasons handed to the adapter. It starts empty and is replaced by whichever setParams method
     * the caller uses.
     */
    private lateinit var cancelReasonList: ArrayList<String>
    /**
     * Selected reasons sent to the listener. Every selection clears it first, so it holds at most
     * one reason.
     */
    private lateinit var arrayList: ArrayList<String>
    /**
     * Stays null when purpose was never set, and then the list has no adapter.
     */
    private var cancelReasonAdapter: ReturnReasonsAdapter? = null
    private var buyer: Boolean = false
    private var purpose: String? = null
    private var _cancelReasonBinding: RecyclerScreenBinding? = null
    private var buttonClickListener: ButtonClickListener? = null

    fun setButtonClickListener(listener: ButtonClickListener?) {
        buttonClickListener = listener
    }
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val cancelReasonBinding get() = _cancelReasonBinding!!
    /**
     * Stays -1 unless setParamsForReturnProduct sets it. The value 0 hides the cancel button and
     * the close icon, and picks the main return reason text.
     */
    private var viewType: Int = -1

    interface ButtonClickListener {
        fun onReasonsConfirmed(
            reason: ArrayList<String>,
            purpose: String,
        )

        fun onBackButtonClicked()
    }

    private val onClickListener = View.OnClickListener { which ->
        with(cancelReasonBinding) {
            when {
                // Both buttons dismiss the sheet before they report. When purpose is null, nothing
                // is reported.
                which == cancelButton || which == confirmButton -> {
                    dismiss()
                    purpose?.let {
                        buttonClickListener?.onReasonsConfirmed(arrayList, it)
                    }
                }

                // Only dismisses the sheet and sends no callback.
                which == iconImage -> {
                    dismiss()
                }

                // Dismisses the sheet and tells the listener to go back.
                which == closeImage -> {
                    dismiss()
                    buttonClickListener?.onBackButtonClicked()
                }
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The purpose, reasons and listener are set by the opening screen and are not kept, so a
        // sheet recreated after rotation or process restore closes instead of showing no reasons.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // A tap outside the sheet does not close it.
            setCanceledOnTouchOutside(false)
            // Opens the sheet fully expanded
            setOnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_choose_cancel_reason, container, false)
        // Binds the layout's views; the id of the first missing one is reported
        var missingId = R.id.btnDone
        val btnDone = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnDone)
        if (btnDone != null) {
            missingId = R.id.btnDoneOrange
            val btnDoneOrange = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnDoneOrange)
            if (btnDoneOrange != null) {
                missingId = R.id.clParent
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clParent) != null) {
                    missingId = R.id.imgBack
                    val imgBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBack)
                    if (imgBack != null) {
                        missingId = R.id.imgClose
                        val imgClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgClose)
                        if (imgClose != null) {
                            missingId = R.id.recyclerViewReasons
                            val recyclerViewReasons =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewReasons)
                            if (recyclerViewReasons != null) {
                                missingId = R.id.textSubHeading
                                val textSubHeading =
                                    ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textSubHeading)
                                if (textSubHeading != null) {
                                    missingId = R.id.textTitle
                                    val textTitle =
                                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textTitle)
                                    if (textTitle != null) {
                                        missingId = R.id.toolbarBg
                                        if (ViewBindings.findChildViewById<View>(view, R.id.toolbarBg) != null) {
                                            missingId = R.id.view
                                            val divider = ViewBindings.findChildViewById<View>(view, R.id.view)
                                            if (divider != null) {
                                                missingId = R.id.viewSpace
                                                val viewSpace =
                                                    ViewBindings.findChildViewById<View>(view, R.id.viewSpace)
                                                if (viewSpace != null) {
                                                    // The root must be a CoordinatorLayout for this cast
                                                    // to work. clParent and toolbarBg are only checked
                                                    // for presence and are not passed into the binding.
                                                    _cancelReasonBinding = RecyclerScreenBinding(
                                                        view as CoordinatorLayout,
                                                        btnDone,
                                                        btnDoneOrange,
                                                        imgBack,
                                                        imgClose,
                                                        recyclerViewReasons,
                                                        textSubHeading,
                                                        textTitle,
                                                        divider,
                                                        viewSpace
                                                    )
                                                    return cancelReasonBinding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. missingId was set just before
        // that lookup, so it names the view that failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the view tree from being held after the view is
        // destroyed.
        _cancelReasonBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the adapter are wired here, because they need the binding made in
        // onCreateView.
        initPostActivityCreated()
    }

    @Suppress("DEPRECATION")
    fun initPostActivityCreated() {
        with(cancelReasonBinding) {
            cancelButton.setOnClickListener(onClickListener)
            confirmButton.setOnClickListener(onClickListener)
            iconImage.setOnClickListener(onClickListener)
            closeImage.setOnClickListener(onClickListener)
            if (viewType == 0) {
                ViewUtils2.hide(cancelButton)
                ViewUtils2.hide(closeImage)
            } else {
                cancelButton.visibility = View.VISIBLE
                // A "Cancel" sheet hides the close icon. For a seller (buyer false) it also hides
                // the back icon and shows both dividers.
                if (purpose == "Cancel") {
                    ViewUtils2.hide(closeImage)
                    if (buyer.not()) {
                        ViewUtils2.hide(iconImage)
                        topDivider.visibility = View.VISIBLE
                        bottomDivider.visibility = View.VISIBLE
                    }
                } else {
                    // Any purpose other than "Cancel" shows the close icon and hides the back
                    // icon.
                    closeImage.visibility = View.VISIBLE
                    ViewUtils2.hide(iconImage)
                }
            }

            if (purpose == "Cancel") {
                detailText.text = detailText.context.getString(R.string.reason_for_po_cancel)
                // For a seller cancelling, the cancel button hidden here replaces the one the
                // first pass made visible, and the confirm button is shown instead.
                if (buyer.not()) {
                    // The advice is shown in the language chosen in the app
                    val appContext = SolvApplication.appContext
                    // When there is no application context, the heading is left empty.
                    val localizedContext = if (appContext != null) {
                        val locale = p.h(Pref.getAppLanguage())
                        val configuration = Configuration(appContext.resources.configuration)
                        configuration.setLocale(locale)
                        appContext.createConfigurationContext(configuration)
                    } else {
                        null
                    }
                    headingText.text =
                        localizedContext?.resources?.getString(R.string.cancel_order_advice)
                            .orEmpty()
                    ViewUtils2.hide(cancelButton)
                    confirmButton.visibility = View.VISIBLE
                }
            } else {
                // Return flows: viewType 0 shows the main reason prompt, and any other value shows
                // the sub reason prompt.
                if (viewType == 0) {
                    detailText.text = getString(R.string.choose_reason_for_return)
                } else {
                    detailText.text = getString(R.string.choose_sub_reason_for_return)
                }
                headingText.text = getLocalizedString(R.string.select_one_option)

                (headingText.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    80.dpToPx(),
                    6.dpToPx(),
                    0,
                    0
                )
                headingText.requestLayout()
                cancelButton.text = getString(R.string.proceed)
                // The button stays disabled until the adapter reports a valid selection.
                cancelButton.isEnabled = false
            }
            purpose?.let {
                cancelReasonAdapter = ReturnReasonsAdapter(cancelReasonList, it, viewType)
            }
            itemList.run {
                layoutManager = LinearLayoutManager(
                    this@CancelReasonsBottomSheetFragment.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = cancelReasonAdapter
            }
            cancelReasonAdapter?.listener =
                object : ReturnReasonsAdapter.ReasonCallback {
                    override fun onReasonSelected(
                        cancel_reason: String,
                        purpose: String,
                        position: Int,
                        isCustomSpecialRequest: Boolean
                    ) {
                        // Tapping the first row confirms at once with that single reason and
                        // closes the sheet, without using the buttons.
                        if (position == 0) {
                            arrayList.clear()
                            arrayList.add(cancel_reason)
                            dismiss()
                            buttonClickListener?.onReasonsConfirmed(arrayList, purpose)
                        } else {
                            arrayList.clear()
                            // Choosing "Others" leaves arrayList empty and disables both buttons.
                            if (cancel_reason == getString(R.string.others)) {
                                cancelButton.isEnabled = false
                                confirmButton.isEnabled = false
                            } else {
                                // For a typed reason, a length of 11 or 101 characters leaves the
                                // list empty with both buttons disabled. A length of 12 or 100
                                // enables both buttons and stores the reason.
                                if (isCustomSpecialRequest) {
                                    // A typed reason must be 12 to 100 characters long
                                    if (12 <= cancel_reason.length && cancel_reason.length < 101) {
                                        cancelButton.isEnabled = true
                                        confirmButton.isEnabled = true
                                        arrayList.add(cancel_reason)
                                    } else {
                                        cancelButton.isEnabled = false
                                        confirmButton.isEnabled = false
                                    }
                                } else {
                                    // A preset reason is accepted as it is, and it enables both
                                    // buttons.
                                    cancelButton.isEnabled = true
                                    confirmButton.isEnabled = true
                                    arrayList.add(cancel_reason)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Leaves viewType at -1 and keeps the current reason list when cancel_reason is null.
     */
    fun setParams(buyer: Boolean, purpose: String, cancel_reason: List<String>? = null) {
        this.buyer = buyer
        this.purpose = purpose
        if (cancel_reason != null) {
            this.cancelReasonList = cancel_reason as ArrayList<String>
        }
    }

    /**
     * Gives both lateinit lists an empty value at construction, so they can be read even if no
     * setter supplies reasons.
     */
    init {
        cancelReasonList = arrayListOf()
        arrayList = arrayListOf()
    }

    /**
     * Used for return flows, since it is the only setter that also sets viewType.
     */
    fun setParamsForReturnProduct(buyer: Boolean, purpose: String, cancelReasonList: ArrayList<String>, viewType: Int) {
        this.buyer = buyer
        this.purpose = purpose
        this.cancelReasonList = cancelReasonList
        this.viewType = viewType
    }

    companion object {
        /**
         * Sends a click on the given view through the fragment's shared handler, so dismissal and
         * callbacks work the same as a direct tap.
         */
        @JvmStatic fun onCancelReasonClick(fragment: CancelReasonsBottomSheetFragment, view: View) = fragment.onClickListener.onClick(view)
    }
}
