/*
 * Lists the sub-categories of one help category and opens the help form for the one the user taps.
 * onCreateView checks the layout and builds the binding, then onViewCreated runs
 * initPostActivityCreated, which reads the category, sub-categories, languages and time slots from
 * the arguments. A click hands all of these, plus the chosen sub-category, to the form through a
 * navigation action.
 */
package com.obvevel.commerce.ui.help.faq.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ToolbarListBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpSubCategoryFragment : BaseFaqFragment() {

    private var _binding: ToolbarListBinding? = null
    private val binding get() = _binding!!

    /**
     * Both stay null when the fragment has no arguments, and the click bundle then carries null
     * lists.
     */
    private var helpLanguage: ArrayList<String>? = null
    private var helpTimeSlot: ArrayList<String>? = null
    override val pageName: String = "Help Home"

    private var helpSubCategories: ArrayList<String> = arrayListOf()
    private var categorySelected: String = ""

    /**
     * Given to StringListAdapter; a null value is ignored and does not navigate.
     */
    private val itemClickListener: (String?) -> Unit = { value: String? ->
        if (value != null) {
            val controller = findNavController()
            val bundle = Bundle()
            // HelpFormFragment reads these exact keys, so they must change together.
            bundle.putString("SELECTED_CATEGORY", categorySelected)
            bundle.putString("SELECTED_SUB_CATEGORY", value)
            bundle.putStringArrayList("LANGUAGE", helpLanguage)
            bundle.putStringArrayList("TIME_SLOT", helpTimeSlot)
            // This action leads from the category destination to the help form; the form's close
            // action pops back to that destination.
            controller.navigate(
                R.id.action_category_to_help_form,
                bundle
            )
        }
    }

    fun initPostActivityCreated() {
        val arguments: Bundle? = this.arguments
        if (arguments != null) {
            // A missing category becomes an empty title, and a missing sub-category list becomes
            // an empty list.
            categorySelected = arguments.getString("HELP_CATEGORY") ?: ""
            helpSubCategories = arguments.getStringArrayList(
                "HELP_SUB_CATEGORY"
            ) ?: arrayListOf()
            helpLanguage = arguments.getStringArrayList("LANGUAGE") ?: arrayListOf()
            helpTimeSlot =
                arguments.getStringArrayList("TIME_SLOT") ?: arrayListOf()
        }
        binding.titleText.setText(categorySelected)
        val itemAdapter = StringListAdapter(helpSubCategories, itemClickListener)
        binding.itemRecycler.setAdapter(itemAdapter)

        binding.toolbar.setNavigationOnClickListener { v: View? -> activity?.onBackPressed() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required view is checked and a missing one throws with its resource name;
        // headingText, recyclerView and the toolbar go into the binding.
        val view = inflater.inflate(R.layout.fragment_help_subcategory, container, false)
        val id = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.headingText)
        if (id == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(R.id.headingText)
            )
        }
        val itemRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
        if (itemRecycler == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(R.id.recyclerView)
            )
        }
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbarHelpSub)
        if (toolbar == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(R.id.toolbarHelpSub)
            )
        }
        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvNoResults) == null) {
            throw NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(R.id.tvNoResults)
            )
        } else {
            // tvNoResults only has to exist and is not part of the binding; the root must be a
            // ConstraintLayout for the cast.
            _binding = ToolbarListBinding(view as ConstraintLayout, id, itemRecycler, toolbar)
            return binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    companion object {
        /** ClickDispatcher case 0: back from the sub-category list. */
        fun onBackClicked(fragment: HelpSubCategoryFragment, view: View) {
            fragment.activity?.onBackPressed()
        }
    }
}
