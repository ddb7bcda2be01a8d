/*
 * Shows and edits a seller's low-stock inventory preference: four condition rows, each with a
 * checkbox and an edit control, a choice between auto-deactivating products and ignoring them, a
 * notify switch and a save button. Once the view exists, onViewCreated wires the view model's
 * loader, registers two observers, attaches listeners and requests the preference. The load
 * observer stores the payload in viewModel.selectedInventoryPreference, and updateUI renders it.
 * Every listener edits that one shared object in place, so save sends whatever the toggles and
 * edits left in it. Edited values come back from a bottom sheet through valueListener, and a
 * successful save shows a dialog that closes the activity.
 */
package com.obvevel.commerce.ui.settings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.settings.inventory.InventoryPreferencePayload
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.CheckableEditBinding
import com.obvevel.commerce.databinding.FragmentInventoryPreferenceBinding
import com.obvevel.commerce.ui.settings.SettingsViewModel
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.hide

class InventoryPreferenceFragment : Hilt_InventoryPreferenceFragment() {
    
    private var _binding: FragmentInventoryPreferenceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    
    /**
     * Read first in initPostActivityCreated; touching it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsViewModel
    
    init {
        // Runs at construction, before any view exists, so the task name is set even if the view
        // is never created.
        svTask.name = NAME
    }
    
    /**
     * Order matters: the loader is assigned before anything can call setLoading, and observers are
     * registered before loadInventoryPreferences so its result is delivered. Views are wired
     * before the load so updateUI can set checkbox states on bound rows.
     */
    fun initPostActivityCreated() {
        viewModel.loader = svBaseViewModel
        initObservers()
        initViews()
        viewModel.loadInventoryPreferences()
    }
    
    /**
     * Only the two radio rows get their labels here; condition-row labels are filled by updateUI
     * once data arrives. Every control shares one click listener and one check listener, which
     * tell views apart by identity.
     */
    fun initViews() {
        binding.apply {
            layoutActionBar.actionbarTitle.text =
                getString(R.string.hamburger_menu_inventory_preferences)
            holderLowCountActionDeactivate.radioButton.text =
                getString(R.string.inventory_action_deactivate_product_label)
            holderLowCountActionDeactivate.subTitle.text =
                getString(R.string.inventory_action_deactivate_product_subtitle)
            
            holderLowCountActionIgnore.radioButton.text =
                getString(R.string.inventory_action_ignore_label)
            holderLowCountActionIgnore.subTitle.text =
                getString(R.string.inventory_action_ignore_subtitle)

            holderLessThanPercent.checkBox.setOnCheckedChangeListener(checkChangeListener)
            holderLessThanProductCount.checkBox.setOnCheckedChangeListener(checkChangeListener)
            holderMoreThanDaysModified.checkBox.setOnCheckedChangeListener(checkChangeListener)
            holderMoreThanMOQ.checkBox.setOnCheckedChangeListener(checkChangeListener)
            switchNotify.setOnCheckedChangeListener(checkChangeListener)
            
            holderLowCountActionIgnore.root.setOnClickListener(onClickListener)
            holderLowCountActionDeactivate.root.setOnClickListener(onClickListener)
            holderLowCountActionIgnore.radioButton.setOnClickListener(onClickListener)
            holderLowCountActionDeactivate.radioButton.setOnClickListener(onClickListener)
            holderLessThanPercent.edit.setOnClickListener(onClickListener)
            holderLessThanProductCount.edit.setOnClickListener(onClickListener)
            holderMoreThanDaysModified.edit.setOnClickListener(onClickListener)
            holderMoreThanMOQ.edit.setOnClickListener(onClickListener)
            
            buttonSave.setOnClickListener(onClickListener)
            layoutActionBar.arrowImage.setOnClickListener(onClickListener)
        }
    }
    
    /**
     * Each edit control opens the bottom sheet with its rule type as the request code, so
     * valueListener can route the saved value back to the matching rule.
     */
    private val onClickListener = View.OnClickListener { view ->
        binding.apply {
            if (view == layoutActionBar.arrowImage) {
                requireActivity().finish()
            } else
                if (view == buttonSave) {
                    postDataAPI()
                } else if (view == holderLessThanPercent.edit) {
                    // Percentage is the only rule with bounds, 1 to 100 with validation on; the
                    // other three rules pass -1 for both bounds and turn validation off.
                    showEditBottomSheet(
                        "PERCENTAGE_OF_STOCK", 1, 100, true,
                        getString(R.string.inventory_condition_percent, getString(R.string.x)),
                        getRuleValue("PERCENTAGE_OF_STOCK")
                    )
                } else if (view == holderLessThanProductCount.edit) {
                    showEditBottomSheet(
                        "FLAT_UNITS",
                        -1,
                        -1,
                        false,
                        getString(
                            R.string.inventory_condition_product_count,
                            getString(R.string.x)
                        ),
                        getRuleValue("FLAT_UNITS")
                    )
                } else if (view == holderMoreThanDaysModified.edit) {
                    showEditBottomSheet(
                        "LAST_MODIFIED_DATE", -1, -1, false,
                        getString(R.string.inventory_condition_more_than, getString(R.string.x)),
                        getRuleValue("LAST_MODIFIED_DATE")
                    )
                } else if (view == holderMoreThanMOQ.edit) {
                    showEditBottomSheet(
                        "MULTIPLE_OF_MOQ", -1, -1, false,
                        getString(
                            R.string.inventory_condition_less_than_moq, getString(R.string.x)
                        ), getRuleValue("MULTIPLE_OF_MOQ")
                    )
                } else if (view == holderLowCountActionDeactivate.root || view ==
                        holderLowCountActionDeactivate.radioButton
                ) {
                    // Choosing auto-deactivate also forces notification on and locks the switch
                    // with greyed text, so a seller cannot deactivate products silently.
                    viewModel.selectedInventoryPreference?.isAutoDeactivateProduct = true
                    viewModel.selectedInventoryPreference?.isNotifySeller = true
                    // Setting isChecked fires checkChangeListener only if the state changes, which
                    // writes isNotifySeller again and recomputes the save button's visibility.
                    switchNotify.isChecked = true
                    switchNotify.isEnabled = false
                    lowStockNotification.setTextColor(
                        ContextCompat.getColor(lowStockNotification.context, R.color.dark_50)
                    )
                    switchNotify.setTextColor(ContextCompat.getColor(switchNotify.context, R.color.dark_50))
                    holderLowCountActionDeactivate.radioButton.isChecked = true
                    enableCheckBackground(holderLowCountActionDeactivate.root, true, "")
                    holderLowCountActionIgnore.radioButton.isChecked = false
                    enableCheckBackground(holderLowCountActionIgnore.root, false, "")
                    
                } else if (view == holderLowCountActionIgnore.root || view ==
                        holderLowCountActionIgnore.radioButton
                ) {
                    // Choosing ignore unlocks the switch and restores its text colours but leaves
                    // isNotifySeller as it was. A seller coming from auto-deactivate therefore
                    // keeps notification on until they turn it off.
                    viewModel.selectedInventoryPreference?.isAutoDeactivateProduct = false
                    switchNotify.isEnabled = true
                    lowStockNotification.setTextColor(
                        ContextCompat.getColor(lowStockNotification.context, R.color.black)
                    )
                    switchNotify.setTextColor(ContextCompat.getColor(switchNotify.context, R.color.color_373737))

                    holderLowCountActionDeactivate.radioButton.isChecked = false
                    enableCheckBackground(holderLowCountActionDeactivate.root, false, "")
                    
                    holderLowCountActionIgnore.radioButton.isChecked = true
                    enableCheckBackground(holderLowCountActionIgnore.root, true, "")

                }
        }
    }
    
    /**
     * Receives the value typed in the bottom sheet. The first rule whose ruleType equals the
     * request code gets the new string, and the whole screen is re-rendered. If there is no
     * preference or no rules list, nothing is written and nothing is redrawn.
     */
    private val valueListener = object : ReadValueBottomSheetFragment.ValueListener {
        override fun onValueSaved(value: String, requestCode: String) {
            viewModel.selectedInventoryPreference?.lowStockRules?.let { rules ->
                rules.firstOrNull { it.ruleType == requestCode }?.value = value
                updateUI()
            }
        }
        
    }
    
    /**
     * Handles both the four condition checkboxes and the notify switch. Condition checkboxes
     * restyle their row and copy the checked state into the rule's active flag through
     * enableCheckBackground. The switch writes isNotifySeller.
     */
    private val checkChangeListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        binding.apply {
            if (button == holderLessThanPercent.checkBox) {
                enableCheckBackground(
                    holderLessThanPercent.root, isChecked,
                    "PERCENTAGE_OF_STOCK"
                )
            } else if (button == holderLessThanProductCount.checkBox) {
                enableCheckBackground(
                    holderLessThanProductCount.root,
                    isChecked,
                    "FLAT_UNITS"
                )
            } else if (button == holderMoreThanDaysModified.checkBox) {
                enableCheckBackground(
                    holderMoreThanDaysModified.root, isChecked,
                    "LAST_MODIFIED_DATE"
                )
            } else if (button == holderMoreThanMOQ.checkBox) {
                enableCheckBackground(
                    holderMoreThanMOQ.root, isChecked,
                    "MULTIPLE_OF_MOQ"
                )
            } else if (button == switchNotify) {
                viewModel.selectedInventoryPreference?.isNotifySeller = isChecked
            }
            // Save is only offered while at least one low-stock condition is selected
            if (!holderLessThanPercent.checkBox.isChecked && !holderLessThanProductCount.checkBox.isChecked
                && !holderMoreThanDaysModified.checkBox.isChecked && !holderMoreThanMOQ.checkBox.isChecked) {
                buttonSave.hide()
            } else {
                buttonSave.visibility = View.VISIBLE
            }
        }
    }
    
    /**
     * Rebuilds the screen from selectedInventoryPreference. Rules with an unknown ruleType, or a
     * null one, are skipped, and a null or empty value is shown as "--". For example, a
     * PERCENTAGE_OF_STOCK rule with value "20" and active true checks the percent row and formats
     * its label with "20".
     */
    internal fun updateUI() {
        binding.apply {
            viewModel.selectedInventoryPreference?.lowStockRules?.forEach {
                it.ruleType?.also { ruleType ->
                    when (ruleType) {
                        "PERCENTAGE_OF_STOCK" -> {
                            updateCheckBox(
                                getString(
                                    R.string.inventory_condition_percent,
                                    it.value?.takeIf { it.isNotEmpty() } ?: "--"
                                ), holderLessThanPercent,
                                it.active, ruleType
                            )
                        }
                        
                        "FLAT_UNITS"       -> {
                            updateCheckBox(
                                getString(
                                    R.string.inventory_condition_product_count,
                                    it.value?.takeIf { it.isNotEmpty() } ?: "--"
                                ), holderLessThanProductCount,
                                it.active, ruleType
                            )
                        }
                        
                        "LAST_MODIFIED_DATE" -> {
                            updateCheckBox(
                                getString(
                                    R.string.inventory_condition_more_than,
                                    it.value?.takeIf { it.isNotEmpty() } ?: "--"
                                ), holderMoreThanDaysModified,
                                it.active, ruleType
                            )
                        }
                        
                        "MULTIPLE_OF_MOQ"    -> {
                            updateCheckBox(
                                getString(
                                    R.string.inventory_condition_less_than_moq,
                                    it.value?.takeIf { it.isNotEmpty() } ?: "--"
                                ), holderMoreThanMOQ,
                                it.active, ruleType
                            )
                        }
                    }
                }
                
            }
            
            // Skipped when the flag is null, leaving the radios as they were. When it is true,
            // Deactivate is checked, Ignore is cleared and the switch is disabled. When it is
            // false, the reverse holds and the switch is enabled.
            viewModel.selectedInventoryPreference?.isAutoDeactivateProduct?.also {
                holderLowCountActionDeactivate.radioButton.isChecked = (it)
                holderLowCountActionIgnore.radioButton.isChecked = !(it)
                
                enableCheckBackground(holderLowCountActionDeactivate.root, it, "")
                enableCheckBackground(holderLowCountActionIgnore.root, !it, "")
                switchNotify.isEnabled = !it
            }
            // Runs after the radio block, so the switch shows the stored flag even while it is
            // disabled.
            viewModel.selectedInventoryPreference?.isNotifySeller?.also {
                switchNotify.isChecked = it
            }
            
        }
    }
    
    /**
     * The background and the rule's active flag are set before checkBox.isChecked. If that
     * assignment changes the box, checkChangeListener repeats the same update and refreshes the
     * save button.
     */
    private fun updateCheckBox(
        text: String,
        itemBinding: CheckableEditBinding,
        isActive: Boolean,
        ruleType: String
    ) {
        itemBinding.apply {
            enableCheckBackground(root, isActive, ruleType)
            checkBox.text = text
            checkBox.isChecked = isActive
        }
    }
    
    /**
     * Does two jobs: it styles the row (the selected drawable when active, plain white otherwise)
     * and writes isActive into the first rule whose ruleType matches.
     */
    private fun enableCheckBackground(
        view: View,
        isActive: Boolean,
        ruleType: String
    ) {
        if (isActive) {
            view.setBackgroundResource(R.drawable.background_rectangle_select_background)
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
        }
        viewModel.selectedInventoryPreference?.lowStockRules?.forEach {
            if (it.ruleType == ruleType) {
                it.active = isActive
                // This return leaves enableCheckBackground itself, not only the forEach lambda,
                // because forEach is inline. Only the first matching rule is updated.
                return
            }
        }
    }
    
    /**
     * Returns the value of the first rule with this type. It returns null when there is no
     * preference, no rules list or no match, and the bottom sheet then opens without a prefilled
     * value.
     */
    private fun getRuleValue(ruleType: String): String? {
        viewModel.selectedInventoryPreference?.lowStockRules?.forEach {
            if (it.ruleType == ruleType) {
                return it.value
            }
        }
        return null
    }
    
    /**
     * Both observers are bound to viewLifecycleOwner, so they stop with the view, and a recreated
     * view registers them again through onViewCreated.
     */
    fun initObservers() {
        viewModel.inventoryPreferenceResult.observe(
            viewLifecycleOwner,
            inventoryPreferenceObserver
        )
        viewModel.inventoryPreferenceUpdate.observe(
            viewLifecycleOwner,
            inventoryPreferencePutObserver
        )
        
    }
    
    /**
     * Turns the loader off before inspecting the result, so the spinner clears on both success and
     * failure. On success the payload replaces the shared preference object; errors are shown only
     * while a context is attached.
     */
    private val inventoryPreferenceObserver =
        Observer<Resource<ApiResponse<InventoryPreferencePayload>>> { resource ->
            viewModel.loader.setLoading(false)
            resource.handle { _, response: ApiResponse<InventoryPreferencePayload> ->
                if (response.isSuccess) {
                    viewModel.selectedInventoryPreference = response.data
                    updateUI()
                } else {
                    context?.also {
                        viewModel.loader.showError(response.getErrorMessage(it))
                    }
                }
            }
        }
    
    /**
     * A successful save opens the confirmation dialog; a failure shows the API error and leaves
     * the screen editable for a retry.
     */
    private val inventoryPreferencePutObserver =
        Observer<Resource<ApiResponse<InventoryPreferencePayload>>> { resource ->
            viewModel.loader.setLoading(false)
            resource.handle { _, response: ApiResponse<InventoryPreferencePayload> ->
                if (response.isSuccess) {
                    showSuccessDialogue()
                } else {
                    context?.also {
                        viewModel.loader.showError(response.getErrorMessage((it)))
                    }
                    
                }
            }
        }
    
    /**
     * Sends the shared object with all in-place edits; with no loaded preference nothing is sent.
     */
    private fun postDataAPI() {
        viewModel.selectedInventoryPreference?.also {
            viewModel.putInventoryPreference(it)
        }
    }
    
    /**
     * The named locals label the positional arguments of showGenericDialog. Both dialog buttons
     * finish the activity, while the close callback does nothing.
     */
    internal fun showSuccessDialogue() {
        val context = requireActivity()
        val title = null
        val content = getString(R.string.inventory_preference_set_successfully_desc)
        val primaryButtonText = getString(R.string.done)
        val secondaryButtonText = null
        val isPrimaryButtonAtBottom = false
        val panelType = 1
        val closeButtonVisible = false
        val callback = object : DialogUtils.DialogActionCallback {
            override fun onPositiveClick() {
                requireActivity().finish()
            }
            
            override fun onNegativeClick() {
                requireActivity().finish()
            }
            
            override fun onCloseClick() {
            }
            
        }
        val onDismiss = null
        DialogUtils.showGenericDialog(
            context, R.drawable.ic_check_circle_green,
            title, content, null, panelType,
            primaryButtonText, secondaryButtonText, isPrimaryButtonAtBottom, callback,
            onDismiss, null, closeButtonVisible,
            false, false
        )
    }
    
    /**
     * Each call builds a fresh sheet and copies the bounds, title and current value into it. The
     * sheet is shown through the activity's fragment manager, so nothing appears while the
     * fragment is detached.
     */
    private fun showEditBottomSheet(
        requestCode: String,
        minValue: Int,
        maxValue: Int,
        validationNeeded: Boolean,
        title: String,
        value: String?
    ) {
        val bottomSheet = ReadValueBottomSheetFragment()
        bottomSheet.valueListener = this.valueListener
        bottomSheet.requestCode = requestCode
        bottomSheet.maxValue = maxValue
        bottomSheet.minValue = minValue
        bottomSheet.title = title
        bottomSheet.validationNeeded = validationNeeded
        bottomSheet.value = value
        activity?.supportFragmentManager?.also { bottomSheet.show(it, "") }
    }
    
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here and must exist before onViewCreated runs initViews and
        // updateUI.
        _binding = FragmentInventoryPreferenceBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here, so binding must not be touched after onDestroyView.
        _binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }
    
    /**
     * Fixed page name and path strings; path can be reassigned because it is a var.
     */
    override val pageName: String = "InventoryPreferenceFragment"
    
    override var path: String = "/InventoryPreferenceFragment"
    
    companion object {
        /**
         * Companion::class.java.name is the nested companion class's JVM name, not the fragment's
         * own class name.
         */
        private val NAME: String = Companion::class.java.name


    
        // The dispatcher classes (FragmentObserver, TaggedObserver, ...) hand values to these.
    
        @Suppress("UNCHECKED_CAST")
    
        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)

    
        /**
         * Same effect as a LiveData emission on the load result, including turning off loading and
         * re-rendering.
         */
        @JvmStatic fun handleInventoryPreferenceLoaded(fragment: InventoryPreferenceFragment, value: Resource<*>?) = deliver(fragment.inventoryPreferenceObserver, value)
    
        /**
         * Routes a value to the save observer, so a success opens the confirmation dialog.
         */
        @JvmStatic fun handlePreferenceSaved(fragment: InventoryPreferenceFragment, value: Resource<*>?) = deliver(fragment.inventoryPreferencePutObserver, value)
    
        /**
         * Both entry points go through listeners that read binding, so they may only be called
         * while the view exists.
         */
        @JvmStatic fun onCheckChanged(fragment: InventoryPreferenceFragment, button: CompoundButton, isChecked: Boolean) = fragment.checkChangeListener.onCheckedChanged(button, isChecked)
    
        @JvmStatic fun onViewClicked(fragment: InventoryPreferenceFragment, view: View) = fragment.onClickListener.onClick(view)
    
    }
}
