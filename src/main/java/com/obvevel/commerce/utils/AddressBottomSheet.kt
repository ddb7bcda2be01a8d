/*
 * Shows a bottom sheet where the user picks one of their active, verified addresses, submits a
 * six-character pin code, or chooses to add a new address. inflateAndShow inflates and checks the
 * layout, builds the binding, filters the list, wires the buttons to the caller's
 * AddressSheetListener and shows the dialog. The adapter and the listener it was built with are
 * kept in fields across calls. bindMoreAddressesToggle and ShowMoreClickListener then switch the
 * adapter's list between the first two addresses and all of them, with the selected row chosen by
 * findDefaultIndex.
 */
package com.obvevel.commerce.utils

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.CoordinatorContentBinding
import com.obvevel.commerce.ui.address.VerificationStatus
import com.obvevel.commerce.ui.order.fragment.BottomSheetDismissClickListener
import com.obvevel.commerce.utils.adapters.AddressAdapter
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import kotlin.jvm.internal.Ref

/**
 * Keeps the binding and adapter between calls, so later calls to inflateAndShow with the same
 * listener reuse the same adapter.
 */
class AddressBottomSheet {
    /**
     * Null until the first inflateAndShow call and replaced by a new binding on each later call.
     */
    var binding: CoordinatorContentBinding? = null
    /**
     * Created on the first call or when a different listener is passed; ShowMoreClickListener
     * reads it with !!.
     */
    var adapter: AddressAdapter? = null
    /**
     * The listener the cached adapter was built with, compared by identity to decide whether the
     * adapter can be reused.
     */
    private var adapterListener: AddressSheetListener? = null

    fun inflateAndShow(context: Context, addresses: ArrayList<Address>, addressSheetListener: AddressSheetListener, defaultPosition: Int, screenName: String? = null, activity: Activity? = null): CoordinatorContentBinding {
        val inflater = LayoutInflater.from(context)
        val bottomSheetView = inflater.inflate(R.layout.change_address_bottom_sheet_layout, null)

        // Fails with the name of the first required view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + bottomSheetView.resources.getResourceName(id))

        // These views are only checked for presence and not kept; a layout lacking any of them
        // throws here, before the dialog is built.
        ViewBindings.findChildViewById<AppBarLayout>(bottomSheetView, R.id.appBarLayout)
            ?: missingView(R.id.appBarLayout)
        val btnAddNewAddress = ViewBindings.findChildViewById<MaterialButton>(bottomSheetView, R.id.btnAddNewAddress)
            ?: missingView(R.id.btnAddNewAddress)
        val btnClose = ViewBindings.findChildViewById<AppCompatImageButton>(bottomSheetView, R.id.btnClose)
            ?: missingView(R.id.btnClose)
        val btnSubmit = ViewBindings.findChildViewById<MaterialButton>(bottomSheetView, R.id.btnSubmit)
            ?: missingView(R.id.btnSubmit)
        val editTextPincode = ViewBindings.findChildViewById<TextInputEditText>(bottomSheetView, R.id.editTextPincode)
            ?: missingView(R.id.editTextPincode)
        val progressAddressAdd = ViewBindings.findChildViewById<ProgressBar>(bottomSheetView, R.id.progressAddressAdd)
            ?: missingView(R.id.progressAddressAdd)
        val recyclerViewAddresses = ViewBindings.findChildViewById<RecyclerView>(bottomSheetView, R.id.recyclerViewAddresses)
            ?: missingView(R.id.recyclerViewAddresses)
        ViewBindings.findChildViewById<View>(bottomSheetView, R.id.separator)
            ?: missingView(R.id.separator)
        ViewBindings.findChildViewById<TextInputLayout>(bottomSheetView, R.id.textInputPinCode)
            ?: missingView(R.id.textInputPinCode)
        val textMoreAddresses = ViewBindings.findChildViewById<MaterialTextView>(bottomSheetView, R.id.textMoreAddresses)
            ?: missingView(R.id.textMoreAddresses)
        ViewBindings.findChildViewById<MaterialTextView>(bottomSheetView, R.id.textPincodeEntryLabel)
            ?: missingView(R.id.textPincodeEntryLabel)
        ViewBindings.findChildViewById<MaterialTextView>(bottomSheetView, R.id.textSubTitle)
            ?: missingView(R.id.textSubTitle)
        ViewBindings.findChildViewById<MaterialTextView>(bottomSheetView, R.id.textTitle)
            ?: missingView(R.id.textTitle)
        binding = CoordinatorContentBinding(
            bottomSheetView as CoordinatorLayout,
            btnAddNewAddress,
            btnClose,
            btnSubmit,
            editTextPincode,
            progressAddressAdd,
            recyclerViewAddresses,
            textMoreAddresses
        )
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)

        // Keeps only addresses with status "ACTIVE" whose verification status equals the title of
        // either success status; the rest are left out of the list but still counted in
        // totalAddressCount.
        val filteredAddresses = ArrayList(addresses.filter {
            it.status == "ACTIVE" && (
                it.addressVerificationStatus == VerificationStatus.TL_VERIFICATION_SUCCESS.title ||
                it.addressVerificationStatus == VerificationStatus.SYSTEM_VERIFICATION_SUCCESS.title
            )
        })

        // For any onboarding status other than "REGISTERED" or "SELLER", the address list and
        // primary button are hidden; otherwise both are set visible.
        val onboardingStatus = Pref.getOnboardingStatus()
        if (onboardingStatus != "REGISTERED" && onboardingStatus != "SELLER") {
            ViewUtils2.hide(binding!!.recyclerView)
            ViewUtils2.hide(binding!!.primaryButton)
        } else {
            binding!!.recyclerView.visibility = View.VISIBLE
            binding!!.primaryButton.visibility = View.VISIBLE
        }
        binding!!.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Enabled only when the text is exactly six characters long, and a null Editable
                // gives false; "56001" leaves the button disabled, "560017" enables it.
                binding!!.secondaryButton.isEnabled = s?.length == 6
            }

        })
        val totalAddressCount = addresses.size
        val filteredAddressCount = filteredAddresses.size
        binding!!.backButton.setOnClickListener(BottomSheetDismissClickListener(dialog, 1))
        // The dialog is dismissed before the listener receives the entered text, which is passed
        // as typed with no trimming.
        binding!!.secondaryButton.setOnClickListener {
            dialog.dismiss()
            addressSheetListener.pinCodeSubmitted(binding!!.searchInput.text.toString())
        }
        // Total is the unfiltered list size and filtered is the count after the status check, e.g.
        // 5 and 3 when two addresses are inactive or unverified.
        binding!!.primaryButton.setOnClickListener(
            AddressSheetClickListener(dialog, addressSheetListener, totalAddressCount, filteredAddressCount)
        )

        // The first call creates and caches the adapter. Later calls with the same listener reuse
        // it; the toggle below gives it this call's list.
        binding!!.recyclerView.adapter = if (adapter == null || adapterListener !== addressSheetListener) {
            AddressAdapter(filteredAddresses, findDefaultIndex(filteredAddresses, defaultPosition), addressSheetListener).also {
                adapter = it
                adapterListener = addressSheetListener
            }
        } else {
            adapter!!.selectPosition(findDefaultIndex(filteredAddresses, defaultPosition))
            adapter
        }
        bindMoreAddressesToggle(context, filteredAddresses, binding!!, defaultPosition)
        // Runs after bindMoreAddressesToggle has called setList, so the selection is applied after
        // the list change.
        adapter!!.selectPosition(findDefaultIndex(filteredAddresses, defaultPosition))
        dialog.setContentView(binding!!.root)
        dialog.show()
        // Analytics fire only when both an activity and a screen name are passed, and only after
        // the dialog is shown.
        if (activity!=null && screenName!=null) {
            screenName.let {
                AnalyticsTracker.trackProductListing(
                    "p_address_page",
                    it,
                    ActivityHolder(activity)
                )
            }
        }
        // The caller gets the same binding that is stored in the field.
        return binding!!
    }

    /**
     * Returns defaultPosition unchanged unless it is -1. For -1 it returns the index of the first
     * address whose isDefault() is true, or 0 when none is or the list is empty. For example, -1
     * with [a, b(default), c(default)] gives 1.
     */
    fun findDefaultIndex(addressList: ArrayList<Address>, defaultPosition: Int): Int {
        if (defaultPosition != -1) {
            return defaultPosition
        }

        for (i in 0 until addressList.size) {
            if (addressList[i].isDefault()) {
                return i
            }
        }
        return 0
    }

    /**
     * With more than two addresses, the list starts collapsed to two if the default is among them,
     * otherwise expanded so it is visible. With two or fewer, the toggle is hidden and the list
     * shows them all.
     */
    fun bindMoreAddressesToggle(context: Context, addresses: ArrayList<Address>, binding: CoordinatorContentBinding, defaultPosition: Int) {
        // Stays empty when the default sits beyond the first two; it is the starting value of the
        // list handed to the click listener.
        var expandedAddresses: List<Address> = listOf()
        if (addresses.size > 2) {
            binding.titleText.visibility = View.VISIBLE
            val defaultIndex = findDefaultIndex(addresses, defaultPosition)
            // With five addresses and the default at index 1, two rows are shown and the label
            // uses more_addresses with 3. With the default at index 3, all five are shown and the
            // label reads show_less.
            if (defaultIndex < 2) {
                expandedAddresses = addresses.filterIndexed { index, _ ->
                    index < 2
                }
                adapter?.setList(expandedAddresses)
                binding.titleText.text = context.getString(
                    R.string.more_addresses,
                    addresses.size - 2
                )
            } else {
                adapter?.setList(addresses)
                binding.titleText.text = context.getString(R.string.show_less)
            }
            // The Ref is shared with the listener, which replaces its element each time it
            // collapses the list.
            binding.titleText.setOnClickListener(ShowMoreClickListener(binding, context, this, addresses, Ref.ObjectRef<List<Address>>().apply {
                element = expandedAddresses
            }))
        } else {
            // The adapter?. calls do nothing while the adapter is null; inflateAndShow assigns it
            // before calling this method.
            adapter?.setList(addresses)
            ViewUtils2.hide(binding.titleText)
        }
    }

    interface AddressSheetListener {
        fun addressSelected(addressId: String, pinCode: String, position: Int)
        fun pinCodeSubmitted(pincode: String)
        fun addNewAddressSelected(totalAddresses: Int, filteredAddresses: Int)
    }
}
