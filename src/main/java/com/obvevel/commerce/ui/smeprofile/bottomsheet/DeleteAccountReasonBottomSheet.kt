package com.obvevel.commerce.ui.smeprofile.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.DeleteAccountReasonBottomsheetBinding


/**
 * selectedReason is passed unchanged to the adapter. After each pick, deleteAccountReason receives
 * the reason string and the sheet closes.
 */
class DeleteAccountReasonBottomSheet(
    private val selectedReason: String?,
    private val deleteAccountReason: (String) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * The framework recreates fragments through a no-argument constructor. The reason and callback
     * are set by the reason screen and are not kept, so such a sheet closes in onCreate.
     */
    constructor() : this(null, {})

    private var _binding: DeleteAccountReasonBottomsheetBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private lateinit var recyclerView : RecyclerView
    private var adapter: DeleteAccountReasonAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, the sheet has no screen to hand a reason to.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.delete_account_reason_bottomsheet, container, false)
        // Every view of the layout is required; the id of the first missing one is reported.
        var id = R.id.divider
        if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
            id = R.id.rv_selectReason
            val rvSelectReason = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_selectReason)
            if (rvSelectReason != null) {
                id = R.id.txt_select_reason
                if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txt_select_reason) != null) {
                    // The binding is built only after every required view is found, so the
                    // RecyclerView it receives is never null.
                    _binding = DeleteAccountReasonBottomsheetBinding(view as ConstraintLayout, rvSelectReason)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView returned, so binding is already set here.
        recyclerView = binding.recyclerView
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // List order follows the string-array resource.
        val reasonArray = resources.getStringArray(R.array.delete_account_reason)
        adapter = DeleteAccountReasonAdapter(selectedReason, reasonArray) {
            // The caller gets the reason before dismiss is requested.
            deleteAccountReason(it)
            dismiss()
        }

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }
}
