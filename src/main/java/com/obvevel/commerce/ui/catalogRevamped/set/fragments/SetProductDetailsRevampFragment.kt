/*
 * Renders two groups of form fields from the shared set view model into one container and keeps
 * their views in two maps keyed by string. Every field selection re-checks both maps to enable the
 * save and clear buttons. Saving validates both maps, writes their values back, sets taxValid and
 * navigates to the landing screen that matches the host activity. Clearing empties both maps and
 * resets the attribute schemas.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.SetProductDetailsBinding
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder
import com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityRevamped
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductDetailsRevampFragment
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.view.listener.ViewActionListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Product details form of the revamped set flow: the fixed product fields and mandatory
 * attributes (attributeSchemas) followed by the top-level properties (requiredSchemas). Saving
 * copies the entered values into the schemas and marks the product details as added (taxValid).
 */
@AndroidEntryPoint
class SetProductDetailsRevampFragment : Hilt_SetProductDetailsRevampFragment() {

    /**
     * Must be assigned before onViewCreated: initViews and the reset listener read it, and an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SetRevampViewModel
    private var _binding: SetProductDetailsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. The !! throws outside that span.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until initPostActivityCreated. Both navigate calls use ?., so a save before then
     * does not navigate.
     */
    private var navController: NavController? = null
    override var pageName: String = "SetProductDetailsRevampFragment"
    override var path: String = "/SetProductDetailsRevampFragment"

    val productFixedFieldsViewMap: HashMap<String, ProductDetailsRevampFragment.AttributeViewEntry> = HashMap()
    val productPropertiesViewMap: HashMap<String, ProductDetailsRevampFragment.AttributeViewEntry> = HashMap()

    private val dataModifiedListener = object : ViewActionListener {
        override fun onViewSelected(view: View) = enableButtons()
        override fun onViewDeselected(view: View) {}
    }

    /**
     * Both save buttons need both maps valid, while clear needs input in either one. For example,
     * a filled fixed field next to an empty mandatory property enables clear but leaves save
     * disabled.
     */
    private fun enableButtons() {
        val valid = ProductFormBuilder.isFormValid(productFixedFieldsViewMap) && ProductFormBuilder.isFormValid(productPropertiesViewMap)
        binding.btnPositive.isEnabled = valid
        binding.btnPositiveSecond.isEnabled = valid
        binding.clearDetails.isEnabled = ProductFormBuilder.hasAnyInput(productFixedFieldsViewMap) || ProductFormBuilder.hasAnyInput(productPropertiesViewMap)
    }

    private fun onSave() {
        // && stops at the first map that fails, so the property views are validated only after the
        // fixed fields pass. Values are read only after both pass, so the schemas are never partly
        // updated.
        if (ProductFormBuilder.validateViews(productFixedFieldsViewMap) && ProductFormBuilder.validateViews(productPropertiesViewMap)) {
            ProductFormBuilder.readValuesFromViews(productFixedFieldsViewMap)
            ProductFormBuilder.readValuesFromViews(productPropertiesViewMap)
            viewModel.taxValid = true
            // The host activity decides the destination: the set flow's landing fragment for
            // AddSetActivityRevamped, and the set variant landing fragment for any other host.
            if (requireActivity() is AddSetActivityRevamped) {
                navController?.navigate(R.id.actionSetProductDetailsFragmentToCreateSetLandingFragment, null)
            } else {
                navController?.navigate(R.id.actionSetVariantProductDetailsFragmentToCreateSetVariantLandingFragment, null)
            }
        }
    }

    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            // Views are matched by identity, so both save buttons share one path.
            binding.btnPositive, binding.btnPositiveSecond -> onSave()
            binding.clearDetails -> DialogUtils.showClearDetails(requireContext(), ResetConfirmListener(this))
            binding.actionBar.backButton -> activity?.onBackPressed()
        }
    }

    class ResetConfirmListener(val fragment: SetProductDetailsRevampFragment) : DialogUtils.DialogActionCallback {
        override fun onPositiveClick() {}

        /**
         * The fields are cleared on the negative button only. Afterwards the attributeSchemas
         * values are reset and the details no longer count as added.
         */
        override fun onNegativeClick() {
            ProductFormBuilder.clearFields(fragment.productFixedFieldsViewMap)
            ProductFormBuilder.clearFields(fragment.productPropertiesViewMap)
            for (schema in fragment.viewModel.attributeSchemas) {
                schema.valueString = ""
                schema.itemSelected = 0
            }
            fragment.viewModel.taxValid = false
        }

        override fun onCloseClick() {}
    }

    private fun initViews() {
        binding.actionBar.toolbarTitle.text = getString(R.string.add_product_details)
        activity?.let {
            // The fixed fields are rendered first and the properties after them in the same
            // container, which sets their order on screen.
            ProductFormBuilder.renderFields(it, binding.viewsHolder, dataModifiedListener, viewModel.brand, viewModel.subtitle,
                viewModel.attributeSchemas, productFixedFieldsViewMap, false, null, false)
            ProductFormBuilder.renderFields(it, binding.viewsHolder, dataModifiedListener, viewModel.brand, viewModel.subtitle,
                viewModel.requiredSchemas, productPropertiesViewMap, false, null, false)
            // Runs after both renders so that pre-filled values set the first button state.
            // Without an activity nothing is rendered and the buttons keep their layout state.
            enableButtons()
        }
        // A SET_VARIANT product shows the two-button layout. Every other type shows the single
        // save button.
        if (viewModel.productType == "SET_VARIANT") {
            ViewUtils2.hide(binding.btnPositive)
            binding.btnLayoutSetVariant.visibility = View.VISIBLE
        } else {
            binding.btnPositive.visibility = View.VISIBLE
            ViewUtils2.hide(binding.btnLayoutSetVariant)
        }
        binding.btnPositive.setOnClickListener(onClickListener)
        binding.btnPositiveSecond.setOnClickListener(onClickListener)
        binding.clearDetails.setOnClickListener(onClickListener)
        binding.actionBar.backButton.setOnClickListener(onClickListener)
    }

    fun initPostActivityCreated() {
        // The view model gets this fragment's progress controller before any rendering.
        viewModel.progressController = svBaseViewModel
        navController = findNavController()
        initViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SetProductDetailsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view is rendered again from the view model's
        // schemas.
        initPostActivityCreated()
    }
}
