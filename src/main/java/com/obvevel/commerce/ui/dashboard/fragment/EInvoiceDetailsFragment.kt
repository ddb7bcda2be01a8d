/*
 * Builds a bottom sheet in code with a status line, an opt-in switch and a save button, bound to
 * DashboardViewModel. onCreateView points the view model's progress controller at the loading
 * handler, observes eInvoiceInfo to fill the switch and status and to record whether a preference
 * exists, observes eInvoicePost for the save result, and launches the fetch last. viewModel must
 * be set before the view is created, by onAttach on the dashboard or by the host elsewhere, or the
 * lateinit read fails; setParams must run before then for its loading handler to reach the view
 * model.
 */
package com.obvevel.commerce.ui.dashboard.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.dashboard.viewmodels.DashboardEInvoiceFetch
import com.obvevel.commerce.ui.dashboard.viewmodels.DashboardViewModel
import kotlinx.coroutines.launch

/**
 * Sheet with the buyer's e-invoice preference: it shows the stored preference and its status, and
 * saves the opt-in choice (create the first time, update after). Hosts hear about the result
 * through Listener (the dashboard) or EInvoiceDetailsListener (an order screen).
 */
class EInvoiceDetailsFragment : BottomSheetDialogFragment() {

    lateinit var viewModel: DashboardViewModel
    private var loadingHandler: SvBaseViewModel? = null
    private var listener: Listener? = null
    private var detailsListener: EInvoiceDetailsListener? = null
    private var preferenceExists = false

    interface Listener {
        fun onEInvoiceUpdated(id: Long)
    }

    interface EInvoiceDetailsListener {
        fun onDownloadClicked(attachmentId: Long)
    }

    fun setParams(loadingHandler: SvBaseViewModel, listener: Listener) {
        this.loadingHandler = loadingHandler
        this.listener = listener
    }

    /**
     * Each overload sets only its own listener, so calling both keeps both listeners; each call
     * replaces the loading handler.
     */
    fun setParams(loadingHandler: SvBaseViewModel, listener: EInvoiceDetailsListener) {
        this.loadingHandler = loadingHandler
        this.detailsListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // On the dashboard the sheet shares the activity's view model; other hosts inject it.
        (activity as? DashboardActivity)?.let { viewModel = it.dashboardViewModel }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener.INVOICE_DETAILS)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val status = MaterialTextView(context)
        val optIn = SwitchMaterial(context).apply { text = getString(R.string.e_invoice) }
        val save = MaterialButton(context).apply { text = getString(R.string.save) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // 16 dp in pixels, truncated; at density 2.0 that is 32 px on each side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(status)
            addView(optIn)
            addView(save)
        }

        // Without a loading handler the view model keeps its current progress controller.
        viewModel.progressController = loadingHandler ?: viewModel.progressController
        viewModel.eInvoiceInfo.observe(viewLifecycleOwner) { response ->
            preferenceExists = response.isSuccess && response.data != null
            val data = response.data
            optIn.isChecked = data?.isOptedForEInvoice == true
            // Picks the message for the status: VERIFICATION_PENDING gives the pending message,
            // and any status not listed gives the info message. Missing metaData or a null message
            // falls back to the opt-in string.
            status.text = data?.metaData?.let {
                when (data.status) {
                    "VERIFIED" -> it.verificationSuccessMessage
                    "VERIFICATION_PENDING" -> it.verificationPendingMessage
                    "VERIFICATION_FAILED" -> it.verificationFailedMessage
                    else -> it.eInvoiceInfoMessage
                }
            } ?: getString(R.string.e_invoice_opt_in_message)
        }
        // The dashboard's view model keeps the last save's answer: only this sheet's own save closes it.
        var saved = false
        viewModel.eInvoicePost.observe(viewLifecycleOwner) { response ->
            if (!saved) return@observe
            // Loading is cleared before branching, so success and failure both turn it off.
            loadingHandler?.setLoading(false)
            if (response.isSuccess) {
                // Both listeners are called with 0L; whichever was never set is skipped.
                listener?.onEInvoiceUpdated(0L)
                detailsListener?.onDownloadClicked(0L)
                dismiss()
            } else {
                // On failure the sheet stays open and the error replaces the status line.
                status.text = response.getErrorMessage(requireContext())
            }
        }
        save.setOnClickListener {
            // Set before posting so the answer to this post passes the guard in the eInvoicePost
            // observer.
            saved = true
            viewModel.postEInvoiceInfo(null, null, optIn.isChecked, preferenceExists)
        }
        lifecycleScope.launch { DashboardEInvoiceFetch(true, viewModel).run() }
        return root
    }

    companion object {
        /**
         * Opens the sheet fully expanded.
         */
        @JvmStatic
        fun onDialogShow(dialogInterface: DialogInterface) {
            // Throws ClassCastException for a dialog that is not a BottomSheetDialog; without the
            // sheet view it returns and leaves the state unchanged.
            val sheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
