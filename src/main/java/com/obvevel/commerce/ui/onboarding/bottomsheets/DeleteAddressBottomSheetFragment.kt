/*
 * Shows a bottom sheet that asks the user to confirm removing one address, and reports a
 * successful delete to its listener before closing. The address id comes in through the
 * constructor. Tapping the action text calls the injected view model's deleteAddress, and the
 * result comes back through the view model's addressDeleteView live data, which onViewCreated
 * observes after it wires the click. The opening screen must set onAfterAddressDeleted before the
 * delete finishes, or the success goes unreported.
 */
package com.obvevel.commerce.ui.onboarding.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.MessageTextBinding
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects viewModel into the generated base class when the fragment attaches, so viewModel is
 * set only from that point on.
 */
@AndroidEntryPoint
class DeleteAddressBottomSheetFragment(
    private val addressId: String
) : Hilt_DeleteAddressBottomSheetFragment() {

    /**
     * The framework recreates fragments through a no-argument constructor. The address and listener
     * are set by the opening screen and are not kept, so such a sheet closes in onCreate.
     */
    constructor() : this("")

    private var _binding: MessageTextBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Kept only in memory and set by the caller after construction. It runs once per successful
     * delete, just before the sheet closes.
     */
    var onAfterAddressDeleted: OnAddressDeletedListener? = null

    @Inject
    lateinit var viewModel: SmeProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, the sheet has no address to remove.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_address_delete_bottom_sheet_dialog, container, false)
        // Bind the required views, failing with the id of the first one that is missing.
        var missingId = R.id.imgDeleteIcon
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgDeleteIcon) != null) {
            missingId = R.id.progressBar
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) != null) {
                missingId = R.id.txtDeleteAction
                val txtDeleteAction = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtDeleteAction)
                if (txtDeleteAction != null) {
                    missingId = R.id.txtDeleteContent
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtDeleteContent) != null) {
                        missingId = R.id.txtDeleteTitle
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtDeleteTitle) != null) {
                            // Only the root and the delete action text go into the binding. The
                            // icon, progress bar, content and title are checked for presence but
                            // not stored. The cast fails if the layout's root is not a
                            // ConstraintLayout.
                            _binding = MessageTextBinding(view as ConstraintLayout, txtDeleteAction)
                            return binding.rootLayout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener()
        observers()
    }

    private fun observers() {
        // The subscription is tied to viewLifecycleOwner, so results reach this sheet only while
        // its view exists.
        viewModel.addressDeleteView.observe(viewLifecycleOwner, livDeletedAddress)
    }

    private fun listener() {
        binding.messageText.setOnClickListener {
            // Sends the id given at construction. With the no-argument constructor the id is
            // empty, but such a sheet is closed in onCreate.
            viewModel.deleteAddress(addressId)
        }
    }

    private val livDeletedAddress: Observer<Resource<ApiResponse<OnboardingAddress>>> =
        Observer {
            // Only a successful response acts: the listener runs first, then the sheet closes. A
            // failed response leaves the sheet open.
            it?.handle { resource, response ->
                if (response.isSuccess) {
                    onAfterAddressDeleted?.onDeleted()
                    dismiss()
                }

            }
        }

    /**
     * The single callback the sheet invokes after the view model reports a successful delete.
     */
    interface OnAddressDeletedListener {
        fun onDeleted()
    }

    companion object {
        /** ClickDispatcher case 4: the delete action, as the message text does. */
        fun onDeleteClicked(fragment: DeleteAddressBottomSheetFragment, view: View) {
            // Reads viewModel directly, so it must run only after injection.
            fragment.viewModel.deleteAddress(fragment.addressId)
        }
    }
}
