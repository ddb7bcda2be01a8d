/*
 * Shows a bottom sheet of the addresses that are ACTIVE and whose verification status is the TL or
 * SYSTEM success title, read from an activity-scoped SvBaseViewModel. onCreateView binds the
 * layout by hand. onViewCreated fills the list from the view model's current addressList, then
 * rebuilds it on each successful addresses emission. Callers pass listeners through setParams
 * before showing the sheet. Picking an address goes to AddressDialogListener, setting a default
 * goes to the view model, and the add button reports counts to OnAddAddressClickListener. Both
 * dismiss and cancel report onDismiss, unless a handler has already cleared the listener.
 */
package com.obvevel.commerce.base.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.ViewModelFactory
import com.obvevel.commerce.base.adapter.AddressAdapter
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ImageListBinding
import com.obvevel.commerce.ui.address.VerificationStatus

class AddressListDialogFragment : BottomSheetDialogFragment() {
    var requestCode: Int = -1
    /**
     * Only valid between onCreateView and onDestroyView; binding throws through !! outside that
     * window.
     */
    private var _binding: ImageListBinding? = null
    private val binding get() = _binding!!
    private var viewModel: SvBaseViewModel? = null
    private var addressDialogItemListAdapter: AddressAdapter? = null
    private var onAddAddressClickListener: OnAddAddressClickListener? = null
    private var addressDialogListener: AddressDialogListener? = null
    /**
     * When true, picking an address also closes the sheet; otherwise the sheet stays open for more
     * picks.
     */
    private var isDismissDialog: Boolean = false
    /**
     * Size of the last filtered list, passed as verifiedCount when the add button is tapped.
     */
    private var allVerifiedAddressCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, since the fragment attaches the returned root itself.
        val view = inflater.inflate(R.layout.bottomsheet_addreslist, container, false)
        // Every required child must be present; the first missing one is reported by its id
        var missingId = R.id.barrierAddressList
        // Each level sets missingId before its lookup, so a failed lookup leaves that view's id;
        // e.g. a missing rvAddressList reports rvAddressList. The barrier and label are only
        // checked, not kept in the binding.
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrierAddressList) != null) {
            missingId = R.id.btnAddNewAddress
            val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnAddNewAddress)
            if (actionButton != null) {
                missingId = R.id.imgAddressClose
                val leftIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgAddressClose)
                if (leftIcon != null) {
                    missingId = R.id.imgAddressListBack
                    val rightIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgAddressListBack)
                    if (rightIcon != null) {
                        missingId = R.id.rvAddressList
                        val itemList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvAddressList)
                        if (itemList != null) {
                            missingId = R.id.txtAddressLabel
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtAddressLabel) != null) {
                                // Assumes the layout root is a ConstraintLayout; any other root
                                // throws ClassCastException.
                                _binding = ImageListBinding(
                                    view as ConstraintLayout,
                                    actionButton,
                                    leftIcon,
                                    rightIcon,
                                    itemList
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    interface OnAddAddressClickListener {
        fun onAddAddressClick(totalCount: Int, verifiedCount: Int)
    }

    interface AddressDialogListener {
        fun onAddressSelected(address: Address)
        fun onDismiss()
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null) {
            // Scoped to the activity, so the sheet shares the view model instance the activity
            // already holds.
            viewModel = ViewModelProvider(
                activity, ViewModelFactory()
            )[SvBaseViewModel::class.java]
            if (viewModel != null) {
                viewModel?.let {
                    // Tied to viewLifecycleOwner, so the observer is removed with the view and
                    // never touches a null binding.
                    it.addresses.observe(
                        viewLifecycleOwner,
                        refreshAddressListObserver
                    )
                }
                binding.apply {
                    rightIcon.setOnClickListener(clickListener)
                    leftIcon.setOnClickListener(clickListener)
                    actionButton.setOnClickListener(clickListener)
                }
                // Shows the current list before any LiveData emission; addressList must be
                // non-null here.
                val activeAddresses = getVerifiedActiveAddress(viewModel?.addressList!!)
                allVerifiedAddressCount = activeAddresses.size
                setAdapter(activeAddresses)
            } else {
                throw Exception("Invalid Activity")
            }
        } else {
            throw Exception("Invalid Activity")
        }
    }

    private fun setAdapter(verifiedAddress: ArrayList<Address>) {
        // Each call builds a fresh adapter; its listener reads the fragment fields at click time,
        // so later setParams values apply.
        addressDialogItemListAdapter = AddressAdapter(verifiedAddress).apply {
            this.listener = object : AddressAdapter.AddressActionListener {
                override fun onAddressClicked(address: Address) {
                    addressDialogListener?.onAddressSelected(address)
                    if (isDismissDialog) {
                        // Cleared before dismiss so the caller gets onAddressSelected but not a
                        // following onDismiss.
                        addressDialogListener = null
                        dismiss()
                    }
                }

                override fun onSetDefaultClicked(address: Address) {
                    // Closes without onAddressSelected or onDismiss; the chosen address goes only
                    // to the view model.
                    addressDialogListener = null
                    viewModel!!.selectAddress(address)
                    dismiss()
                }
            }
        }
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(this@AddressListDialogFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = addressDialogItemListAdapter
        }
    }

    private fun getVerifiedActiveAddress(addressList: List<Address>): ArrayList<Address> {
        // Both conditions must hold: an ACTIVE address with another verification status is
        // excluded, and so is a verified address with any other status. Returns a new list.
        return ArrayList(addressList.filter { address ->
            address.status == "ACTIVE" && (
                    address.addressVerificationStatus == VerificationStatus.TL_VERIFICATION_SUCCESS.title ||
                            address.addressVerificationStatus == VerificationStatus.SYSTEM_VERIFICATION_SUCCESS.title)
        })
    }

    /**
     * Only success responses are handled; a success must carry non-null data or !! throws.
     */
    private val refreshAddressListObserver =
        Observer<Resource<ArrayList<Address>>> { response ->
            response.onSuccess { _: Resource<ArrayList<Address>>, data: ArrayList<Address>? ->
                val activeAddresses = getVerifiedActiveAddress(data!!)
                allVerifiedAddressCount = activeAddresses.size
                setAdapter(activeAddresses)
            }
        }

    private val clickListener: View.OnClickListener =
        View.OnClickListener { view ->
            if (view == binding.actionButton) {
                addressDialogListener = null
                onAddAddressClickListener?.onAddAddressClick(
                    viewModel?.addressList!!.size,
                    allVerifiedAddressCount
                )
                dismiss()
            } else if (view == binding.rightIcon || view == binding.leftIcon) {
                dismiss()
            }
        }

    /**
     * Call before showing; calling with no arguments clears both listeners and turns auto-close
     * off.
     */
    fun setParams(
        onAddAddressClickListener: OnAddAddressClickListener? = null,
        addressDialogListener: AddressDialogListener? = null,
        isDismissDialog: Boolean = false
    ) {
        this.onAddAddressClickListener = onAddAddressClickListener
        this.addressDialogListener = addressDialogListener
        this.isDismissDialog = isDismissDialog
    }

    override fun dismiss() {
        // Notifies before the dialog is torn down.
        addressDialogListener?.onDismiss()
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Back press or an outside tap cancels rather than calling dismiss, so the notice is sent
        // here as well.
        addressDialogListener?.onDismiss()
        super.onCancel(dialog)
    }
}
