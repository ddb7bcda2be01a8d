/*
 * Collects one IMEI per ordered unit and returns them to the hosting activity, grouped by variant
 * id. On view creation it binds views by hand, fills the shared OrderViewModel item list if it is
 * empty, either from the bucket's filtered products when the view model is dirty or from poData's
 * mobile products, and copies that list into the adapter. Each variant gives a header row followed
 * by one row per unit, prefilled by index from skuGroups. Adapter callbacks write edits back to
 * the view model and gate the continue control, and tapping it finishes the activity with the
 * grouped result.
 */
package com.obvevel.commerce.ui.order.fragment

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ToolbarListBinding
import com.obvevel.commerce.ui.order.adapter.ImeiAdapter
import com.obvevel.commerce.ui.order.adapter.ImeiListener
import com.obvevel.commerce.ui.order.adapter.VariantInfo
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import java.util.HashSet

@AndroidEntryPoint
class EnterImeiFragment : Hilt_EnterImeiFragment() {
    override val pageName: String = "Scan Barcode Fragment"

    private var _fragmentEnterImeiBinding: ToolbarListBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; the non-null assertion throws outside
     * that window.
     */
    private val fragmentEnterImeiBinding: ToolbarListBinding
        get() = _fragmentEnterImeiBinding!!
    lateinit var viewModel: OrderViewModel

    private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    // Registers a permission request
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
        }

    /**
     * True only when every listed permission is already granted.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Lazy because property initializers run in order and listener is declared below; building the
     * adapter on first use in onViewCreated ensures listener is already set.
     */
    val adapter by lazy {
        ImeiAdapter(listener)
    }
    val listener = object : ImeiListener {
        override fun onScanClicked(position: Int) {
            // With camera access it navigates to the scanner, passing the row position; otherwise
            // it only requests permission, and because the result callback is empty the user must
            // tap scan again after granting.
            if (allPermissionsGranted()) {
                findNavController().navigate(
                    EnterImeiFragmentDirections.actionEnterImeiFragmentToScanBarcodeFragment(
                        position
                    )
                )
            } else {
                // Request Permission
                requestMultiplePermissions.launch(REQUIRED_PERMISSIONS)
            }
        }

        override fun onImeiChanged(position: Int, imei: String) {
            viewModel.setItemGroup(position, imei)
        }

        override fun onValidationChanged() {
            // Header rows (isVariant) are skipped, so one invalid or duplicate unit row among any
            // number of valid ones disables continue.
            val hasInvalidOrDuplicates =
                viewModel.items.toList().filter { !it.isVariant }.any { !it.isValid || it.isDuplicate }
            fragmentEnterImeiBinding.titleText.isEnabled = !hasInvalidOrDuplicates
        }
    }

    private fun onContinueClick(view: View) {
        // Ignores clicks from any view other than the continue control.
        if (view != fragmentEnterImeiBinding.titleText) return
        val bundle = Intent().apply {
            // Trimmed, non-empty IMEIs grouped by variant id
            val imeiData = HashMap<String?, HashSet<String>>()
            // Example: unit rows A " 123 ", A "", B "456" give {A: {123}, B: {456}}; a variant
            // whose IMEIs are all blank still appears with an empty set, a null variantId is
            // stored under the "" key, and the set collapses repeated IMEIs within one variant.
            viewModel.items.filter { !it.isVariant }.forEach { item ->
                val imeis = imeiData[item.variantId ?: ""] ?: HashSet()
                item.imei?.trim()?.takeIf { it.isNotEmpty() }?.let { imeis.add(it) }
                imeiData[item.variantId ?: ""] = imeis
            }
            putExtra("imeidata", imeiData)
        }
        // If the fragment is detached, activity is null and neither the result nor the finish
        // happens.
        activity?.setResult(Activity.RESULT_OK, bundle)
        activity?.finish()
    }

    val clickListener = View.OnClickListener(::onContinueClick)

    fun initPostActivityCreated() {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(fragmentEnterImeiBinding.toolbar)
            supportActionBar?.setTitle(R.string.enter_imei)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
        }
        // Rows are built only when items is empty, so returning to this screen, for example from
        // the scanner, keeps the existing rows and edits.
        if (viewModel.dirty) {
            if (viewModel.items.isEmpty()) {
                viewModel.bucket?.let {
                    it.getFilteredProducts().forEach { p ->
                        val b = VariantInfo(p.uuid,
                            p.variantId,
                            p.imageUrl,
                            p.name,
                            p.size,
                            p.quantity ?: 0, null, true, 64)
                        viewModel.items.add(b)
                        viewModel.items.addAll(
                            (0 until (p.quantity ?: 0)).map {
                                // Example: with quantity 3 and two stored IMEIs for the variant,
                                // rows 0 and 1 are prefilled and row 2 gets "".
                                val imei =
                                    viewModel.skuGroups[p.variantId]?.getOrNull(it) ?: ""
                                VariantInfo(
                                    p.uuid,
                                    b.variantId,
                                    null, null, null, 0,
                                    imei, false, 188
                                ).also {
                                    // Each row is marked as it is built, before the batch is
                                    // appended to items.
                                    viewModel.markDuplicate(it)
                                }
                            })
                    }
                }
            }

        } else {
            if (viewModel.items.isEmpty()) {
                viewModel.poData?.getMobileProducts()?.forEach { order ->
                    for (p in order.lineItems) {
                        // Product id and name come from the order, and variant id, image, label
                        // and quantity come from each line item.
                        val b = VariantInfo(order.productId,
                            p.variantId,
                            p.imageId,
                            order.itemName,
                            p.variantDisplayName,
                            p.orderQuantity, null, true, 64)
                        viewModel.items.add(b)
                        viewModel.items.addAll(
                            (0 until p.orderQuantity).map {
                                val imei =
                                    viewModel.skuGroups[p.variantId]?.getOrNull(it) ?: ""
                                VariantInfo(
                                    order.productId,
                                    b.variantId,
                                    null, null, null, 0,
                                    imei, false, 188
                                ).also {
                                    viewModel.markDuplicate(it)
                                }
                            })
                    }
                }
            }
        }
        // The adapter receives a new list holding the same row objects, so later changes to
        // viewModel.items do not reach it without another copy.
        adapter.items.clear()
        adapter.items.addAll(viewModel.items.toList())
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each required child is checked in turn, and missingId tracks the first absent one for
        // the exception message.
        val view = inflater.inflate(R.layout.fragment_enter_imei, container, false)
        var missingId = R.id.btnContinue
        val button = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.btnContinue)
        if (button != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                missingId = R.id.toolbarEnterImei
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbarEnterImei)
                if (toolbar != null) {
                    _fragmentEnterImeiBinding =
                        ToolbarListBinding(view as ConstraintLayout, button, recyclerView, toolbar)
                    return fragmentEnterImeiBinding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        _fragmentEnterImeiBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentEnterImeiBinding.itemRecycler.adapter = adapter
        fragmentEnterImeiBinding.titleText.setOnClickListener(clickListener)

        // Runs after the adapter is attached, so the final notifyDataSetChanged reaches the
        // recycler.
        initPostActivityCreated()
    }

    companion object {
        /** The continue button's handler, for dispatchers that hold the fragment. */
        @JvmStatic fun onContinueClick(fragment: EnterImeiFragment, view: View) = fragment.onContinueClick(view)
    }
}
