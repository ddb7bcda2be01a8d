/*
 * Shows a form built from the mandatory schemas in the injected SetViewModel, enables its save and
 * clear buttons from what is filled in, and writes the values back to the schemas on save. On view
 * creation it sets the loading handler and navigation, then initViews renders the fields into
 * productAttributesListViewMap, which every later validity check, sync and reset through
 * ResetConfirmListener reads. Save validates, syncs views to schemas, logs an analytics event,
 * sets allMandatoryFilled and goes back, while clear asks for confirmation first. For the
 * SET_VARIANT product type the sizeChart schema is dropped and a second button layout replaces the
 * single save button.
 */
package com.obvevel.commerce.ui.sets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.SetProductDetailsBinding
import com.obvevel.commerce.ui.catalog.fragments.add.ProductDetailsFragment
import com.obvevel.commerce.ui.sets.SchemaFormHelper
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.view.listener.ViewActionListener
import javax.inject.Inject

class SetAdditionalDetailsFragment : Hilt_SetAdditionalDetailsFragment() {
    private var _binding: SetProductDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var viewModel: SetViewModel
    override var pageName: String = "SetProductDetailsFragment"
    /**
     * Sent as the path of the save analytics event.
     */
    override var path: String = "/SetProductDetailsFragment"


    private var navController: NavController? = null

    ////////////////////////////////////////////////// dynamic fields areas

    val productAttributesListViewMap: HashMap<String, ProductDetailsFragment.FieldView> = HashMap()

    private fun initObservers() {

    }

    fun initPostActivityCreated() {


        viewModel.loadingHandler = svBaseViewModel

        // findNavController throws IllegalStateException if the fragment is not hosted by a
        // NavHostFragment.
        navController = findNavController()

        initObservers()
        initViews()
    }

//Inflate the layout for this fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SetProductDetailsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }
    /**
     * One listener for all four buttons; onButtonClick tells them apart by view identity.
     */
    private val onClickListener = View.OnClickListener { view -> onButtonClick(view) }
    private fun initViews() {
        // False when arguments are missing or lack the key; it only changes the title.
        val isEdit = arguments?.getBoolean("isEdit", false) ?: false

        binding.actionBar.tvTitle.text = if (isEdit) {
            getString(R.string.edit_additional_details)
        } else {
            getString(R.string.add_additional_details)
        }
        // Set variants don't collect a size chart
        if(viewModel.productType == "SET_VARIANT"){
            // The removal changes the view model's shared list, so sizeChart stays gone for later
            // screens and for a reset; a second call finds no match and removes nothing.
            var size = viewModel.mandatorySchemas.filter{it.key == "sizeChart"}.firstOrNull()
            if(size != null) viewModel.mandatorySchemas.remove(size)
        }
        activity?.let {
            // Runs only while attached to an activity; otherwise no fields are built and the
            // buttons keep their layout defaults.
            SchemaFormHelper.addSchemaFields(it,
                binding.viewsHolder,
                dataModifiedListener,
                viewModel.categoryName,
                viewModel.productName,
                viewModel.mandatorySchemas,
                productAttributesListViewMap)
            // Initial states are computed here so values already held by the schemas, such as when
            // editing, enable the buttons at once.
            binding.btnPositive.isEnabled = SchemaFormHelper.isFormValid(productAttributesListViewMap)
            binding.btnPositiveSecond.isEnabled = SchemaFormHelper.isFormValid(productAttributesListViewMap)
            binding.clearDetails.isEnabled = SchemaFormHelper.hasAnyFieldValue(productAttributesListViewMap)
        }
        if(viewModel.productType == "SET_VARIANT") {
            ViewUtils2.hide(binding.btnPositive)
            binding.btnLayoutSetVariant.visibility = View.VISIBLE
        } else {
            binding.btnPositive.visibility = View.VISIBLE
            ViewUtils2.hide(binding.btnLayoutSetVariant)
        }


        binding.btnPositive.setOnClickListener(onClickListener)
        binding.clearDetails.setOnClickListener(onClickListener)

        binding.btnPositiveSecond.setOnClickListener(onClickListener)

        binding.actionBar.btnBack.setOnClickListener(onClickListener)
    }
    /**
     * Property initializers run during construction, so this listener and onClickListener exist
     * before onViewCreated reaches initViews.
     */
    private val dataModifiedListener = object : ViewActionListener {
        override fun onViewSelected(view: View) {
            // Recomputed on every selection so the buttons follow the form; deselection changes
            // nothing.
            binding.btnPositive.isEnabled = SchemaFormHelper.isFormValid(productAttributesListViewMap)
            binding.btnPositiveSecond.isEnabled = SchemaFormHelper.isFormValid(productAttributesListViewMap)
            binding.clearDetails.isEnabled = SchemaFormHelper.hasAnyFieldValue(productAttributesListViewMap)
        }

        override fun onViewDeselected(view: View) {
        }
    }
    private fun onButtonClick(view: View) {
        // Both save buttons take the same path, whichever layout is visible.
        if (view == binding.btnPositive || view == binding.btnPositiveSecond) {
            // If validation fails, nothing is synced and the screen stays open.
            if (SchemaFormHelper.validateFieldViews(productAttributesListViewMap)) {
                SchemaFormHelper.syncViewsToSchemas(productAttributesListViewMap)
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(category = viewModel.submitAction, eventName = "${viewModel.productType}- Additional Details Save", secureProps = viewModel.buildAnalyticsMap(), action = "Button Click", path = path)
                )
                // Set only after a successful sync; ResetConfirmListener sets it back to false.
                viewModel.allMandatoryFilled = true
                activity?.onBackPressed()
            }
        } else if (view == binding.clearDetails) {
            // The clearing itself waits for the dialog's negative choice in ResetConfirmListener.
            DialogUtils.showClearDetails(
                requireContext(),
                ResetConfirmListener(this)
            )

        } else if (view == binding.actionBar.btnBack) {
            activity?.onBackPressed()
        }
    }


    /**
     * Lets callers holding only a fragment reference use its private click routing.
     */
    companion object {
        /** OrderClickListener case 24: the screen's shared button listener. */
        @JvmStatic
        fun onButtonClick(fragment: SetAdditionalDetailsFragment, view: View) = fragment.onButtonClick(view)
    }
}
