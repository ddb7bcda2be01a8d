/*
 * Shows a bottom sheet of actions for one saved address. The edit action closes the sheet and
 * hands the address to the listener. The delete action asks the profile view model to remove the
 * address by its id, and the sheet closes only once the delete response reports success. The view
 * is bound by hand in onCreateView, then onViewCreated wires the click handlers and subscribes to
 * the view model's delete result. The opener must assign viewModel before the view is created,
 * because initObserver reads it.
 */
package com.obvevel.commerce.ui.onboarding.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.LayoutEditAddressBottomSheetDialogBinding
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel

class EditAddressBottomSheetDialog(private val address: OnboardingAddress) :
    Hilt_EditAddressBottomSheetDialog(), View.OnClickListener {
    /**
     * The framework recreates fragments through a no-argument constructor. The address and listener
     * are set by the opening screen and are not kept, so such a sheet closes in onCreate.
     */
    constructor() : this(OnboardingAddress())

    private var _binding: LayoutEditAddressBottomSheetDialogBinding? = null
    /**
     * Usable only after onCreateView has set _binding; any read before that makes the !! throw
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Optional: when null, a successful delete still dismisses the sheet and an edit tap still
     * closes it, but nobody is told.
     */
    var onEditFlowActionsListener: EditFlowActionsListener? = null

    interface EditFlowActionsListener {
        fun onDeleteSucceeded()
        fun onEditRequested(address: OnboardingAddress)
    }

    lateinit var viewModel: SmeProfileViewModel

    /**
     * A null value, or a response whose isSuccess is false, leaves the sheet open. A successful
     * delete notifies the listener first and then dismisses.
     */
    internal val livDeletedAddress =
        Observer<Resource<ApiResponse<OnboardingAddress>>?> { t ->
            t?.onResponse { _: Resource<*>?, response: ApiResponse<OnboardingAddress> ->
                if (response.isSuccess) {
                    onEditFlowActionsListener?.onDeleteSucceeded()
                    dismiss()
                }
            };
        }

    private fun initObserver() {
        // Tied to viewLifecycleOwner, so this observer is removed together with the sheet's view.
        viewModel.addressDeleteView.observe(
            viewLifecycleOwner,
            livDeletedAddress
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, the sheet has no address to edit or remove.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_edit_address_bottom_sheet_dialog, container, false)
        // Binds the layout by hand; every required child view has to be present
        var missingId = R.id.progressBar
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) != null) {
            missingId = R.id.txtDelete
            val txtDelete = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtDelete)
            if (txtDelete != null) {
                missingId = R.id.txtEdit
                val txtEdit = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtEdit)
                if (txtEdit != null) {
                    missingId = R.id.txtShare
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtShare) != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        _binding = LayoutEditAddressBottomSheetDialogBinding(view as ConstraintLayout, txtDelete, txtEdit)
                        return binding.rootLayout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun listeners() {
        // Both views send their taps to onClick, which tells them apart by view id.
        binding.textTwo.setOnClickListener(this)
        binding.textOne.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listeners()
        initObserver()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.textTwo.id -> {
                // The edit path runs only while the sheet is attached to an activity; otherwise
                // the tap does nothing. The sheet is dismissed before the listener is called.
                val supportFragmentManager = activity?.supportFragmentManager
                if (supportFragmentManager != null) {
                    dismiss()
                    onEditFlowActionsListener?.onEditRequested(address)
                }
            }

            // If addressId is null, a delete tap does nothing. Otherwise the sheet stays open
            // until livDeletedAddress sees a successful response.
            binding.textOne.id -> address.addressId?.let { viewModel.deleteAddress(it) }
        }
    }
}
