/*
 * Shows the child categories of a product category so the user can drill down to a leaf, then
 * decides which add-product screen to open for that leaf. Choosing a parent category navigates to
 * another destination with that category as an argument, so each screen shows one level of the
 * tree. Choosing a leaf stores it in the view model and requests its product types. The
 * product-type observer either returns the leaf to the calling activity as a plain product or
 * opens a bottom sheet whose choice launches a set or set-variant screen. The view model's
 * selectedCategory and searchQuery carry state between these steps and are cleared in onDestroy.
 */
package com.obvevel.commerce.ui.catalog.fragments.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.catalog.variationtheme.VariationTheme
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentCategoryRecoAddProductBinding
import com.obvevel.commerce.ui.catalog.adapters.AlphabetAdapter
import com.obvevel.commerce.ui.catalog.adapters.CategoryAdapter
import com.obvevel.commerce.ui.catalog.adapters.CategorySelectionListener
import com.obvevel.commerce.ui.catalog.adapters.CategoryTitleComparator
import com.obvevel.commerce.ui.catalog.viewmodel.SelectCategoryViewModel
import com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityRevamped
import com.obvevel.commerce.ui.catalogRevamped.set_variant.AddSetVariantActivityRevamped
import com.obvevel.commerce.ui.productdetail.modal.ProductType
import com.obvevel.commerce.ui.sets.AddSetActivity
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class CategoryRecommendationFragment : SVBinderFragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentCategoryRecoAddProductBinding? = null

    /**
     * Throws if read outside the view's lifetime, so observers must be tied to viewLifecycleOwner,
     * as addObservers does.
     */
    private val binding: FragmentCategoryRecoAddProductBinding
        get() = _binding!!

    /**
     * Must be assigned before onViewCreated runs, because initPostActivityCreated and the
     * observers read it.
     */
    lateinit var viewModel: SelectCategoryViewModel

    private lateinit var adapter: CategoryAdapter

    private lateinit var letterIndexAdapter: AlphabetAdapter

    /**
     * Sorted children used by the letter index to find scroll positions; it is assigned only when
     * a category has more than 25 children.
     */
    private lateinit var categoryList: List<ProductCategory>

    /**
     * Category passed in as an argument; null on the first level, where the fetched root category
     * is shown instead.
     */
    private var selectedCategory: ProductCategory? = null

    override fun getPageName(): String {
        return "Add Category Recommendation "
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCategoryRecoAddProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Resets the shared selection state when the fragment itself is destroyed, not just its view,
     * so a later leaf pick starts from an empty query.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.selectedCategory = null
        viewModel.searchQuery = ""
    }

    /**
     * Drops the binding so the fragment does not hold the view hierarchy after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Order matters: initVars creates the adapters that initPostActivityCreated attaches to the
     * lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVars()
        initPostActivityCreated()
    }

    private fun initVars() {
        adapter = CategoryAdapter(categoryClickListener)
        letterIndexAdapter = AlphabetAdapter(indexerClickListener)
        // Reads the same key that makeParentCategoryBundle writes when navigating from a parent
        // category.
        selectedCategory = arguments?.getParcelable("key_category")
        selectedCategory?.let { binding.textTitle.text = it.title }
    }

    /**
     * Points the view model's loading indicator at the base fragment's view model, attaches both
     * adapters, then starts observing.
     */
    fun initPostActivityCreated() {
        viewModel?.loadingIndicator = svBaseViewModel
        binding.recyclerView.adapter = adapter
        binding.listAlphabets.adapter = letterIndexAdapter
        addObservers()
    }

    /**
     * All three observers use viewLifecycleOwner, so they stop before the binding is cleared.
     */
    private fun addObservers() {
        viewModel.productCategoryResult.observe(viewLifecycleOwner, productCategoryObserver)
        /**
         * Added live data observer for API fetch Filter by category id
         */
        viewModel.productFilterLive.observe(viewLifecycleOwner, getVariationThemesObserver)

        /**
         * Added live data observer for API fetch product types by category id
         */
        viewModel.productTypeResult.observe(viewLifecycleOwner, getProductTypeObserver)
    }

    /**
     * Fills the list from the argument category if there is one, otherwise from the fetched
     * category.
     */
    private val productCategoryObserver: Observer<ApiResponse<ProductCategory>> =
        Observer<ApiResponse<ProductCategory>> { result: ApiResponse<ProductCategory> ->
            if (!(result.isSuccess && result.data != null)) {
                val message = result.getErrorMessage(requireContext())
                val snackbar = SnackbarHelper.SnackbarBuilder2.createSnackbar(
                    binding.recyclerView,
                    message,
                    isError = true,
                )
                snackbar?.show()
            }
            // Argument category wins over the fetched data; with neither, nothing is listed.
            val currentCategory = selectedCategory ?: result.data

            currentCategory?.children?.let {
                // The letter index appears only for long lists: 30 children show it and fill
                // categoryList, 25 or fewer hide it.
                if (it.size > 25) {
                    categoryList = it.sortedWith(TitleComparator())
                    binding.listAlphabets.visibility = View.VISIBLE
                } else {
                    binding.listAlphabets.hide()
                }
                // Chevrons appear only when the list shown is the fetched category's own children,
                // for example when there is no argument category.
                val chevronVisible = (result.data?.id == currentCategory.id)
                adapter.categories = it.sortedWith(CategoryTitleComparator<ProductCategory>())
                adapter.chevronVisible = chevronVisible
                adapter.notifyItemRangeChanged(0, it.size)
            }
        }

    /**
     * Routes clicks on list rows: parent rows open the next level, leaf rows start the
     * product-type request.
     */
    private val categoryClickListener: CategorySelectionListener =
        object : CategorySelectionListener {
            override fun onParentCategorySelected(category: ProductCategory) {
                // A two-character numeric id marks the category whose id becomes searchQuery,
                // which later picks the set screens and is returned as key_category_id.
                if (category.numericID.length == 2) {
                    viewModel.searchQuery = category.id
                }
                val navController = findNavController()
                // Passes this screen's category title as the parent label and the clicked category
                // under the key initVars reads.
                val bundle = makeParentCategoryBundle(selectedCategory?.title, category)
                navController.navigate(R.id.categorySelectFragment, bundle)
            }

            // The leaf is stored before the request so the observers and launch methods can read
            // it from the view model.
            override fun onLeafCategorySelected(category: ProductCategory) {
                viewModel.selectedCategory = category
                viewModel.selectedCategory?.numericID?.let {
                    viewModel.fetchProductType(it)
                }
            }
        }

    /**
     * Handles the variation-theme result: a missing set theme means a plain product is added.
     */
    private val getVariationThemesObserver: Observer<Resource<ApiResponse<List<VariationTheme>>>> =
        Observer<Resource<ApiResponse<List<VariationTheme>>>> { result ->
            result.handle onSuccess@{ _, productFilter ->
                val activity = activity ?: return@onSuccess
                if (productFilter.isSuccess) {
                    productFilter.data?.let {
                        // An empty list yields null here, so it also leads to launchAddProduct.
                        val theme = it.getOrNull(0)
                        if (theme?.setThemeId == null) {
                            launchAddProduct()
                        }
                    }
                } else {
                    // Loading is switched off before the error so the indicator does not stay
                    // visible.
                    viewModel?.loadingIndicator?.setLoading(false)
                    showError(
                        productFilter.getErrorMessage(
                            activity,
                            getString(R.string.get_variation_theme_failed)
                        )
                    )
                }
            }
        }

    /**
     * Picks the add flow from the product types returned for the selected leaf.
     */
    private val getProductTypeObserver: Observer<Resource<ApiResponse<List<ProductType>>>> =
        Observer<Resource<ApiResponse<List<ProductType>>>> { result ->
            result.handle onSuccess@{ _, productFilter ->
                val activity = activity ?: return@onSuccess
                if (productFilter.isSuccess) {
                    productFilter.data?.let {

                        // Each flag is true if any entry has that type; entries with other types
                        // are ignored.
                        val isUnit =
                            it.firstOrNull { unit -> unit.productType == "UNIT" } != null
                        val isSet =
                            it.firstOrNull { set -> set.productType == "SET" } != null
                        val isSetVar =
                            it.firstOrNull { setVar -> setVar.productType == "SET_VARIANT" } != null

                        // Error when the list is empty or holds none of the three known types, for
                        // example only an unrecognised type.
                        if (it.isEmpty() || !(isUnit || isSet || isSetVar)) {
                            viewModel?.loadingIndicator?.setLoading(false)
                            showError(
                                productFilter.getErrorMessage(
                                    activity,
                                    getString(R.string.something_went_wrong)
                                )
                            )
                        } else {
                            // Only UNIT, as in [UNIT], returns directly; [UNIT, SET] opens the
                            // bottom sheet with isUnit and isSet true and isSetVar false.
                            if (isUnit && (!isSet && !isSetVar)) {
                                launchAddProduct()
                            } else {
                                showSelectAddProductBottomSheet(isSet, isUnit, isSetVar)
                            }
                        }
                    }
                } else {
                    viewModel?.loadingIndicator?.setLoading(false)
                    showError(
                        productFilter.getErrorMessage(
                            activity,
                            getString(R.string.get_variation_theme_failed)
                        )
                    )
                }
            }
        }

    /**
     * Maps the bottom-sheet choices to the three launch methods.
     */
    private val itemClickListener: AddProductSetBottomSheet.ItemClickListener =
        object : AddProductSetBottomSheet.ItemClickListener {
            override fun onAddSet() {
                launchAddSetProduct()
            }

            override fun onAddSetVariant() {
                launchAddSetVariantProduct()
            }

            override fun onAddProduct() {
                launchAddProduct()
            }
        }

    /**
     * Scrolls the category list to the first title whose uppercased first character equals the
     * tapped letter.
     */
    private val indexerClickListener: AlphabetAdapter.LetterClickListener =
        object : AlphabetAdapter.LetterClickListener {
            override fun click(letter: Char) {
                // Titles are uppercased in the English locale so the match does not depend on the
                // device locale.
                val index = categoryList.indexOf(
                    categoryList.find { category ->
                        category.title.uppercase(Locale.ENGLISH).let {
                            it.isNotEmpty() && it[0].equals(letter)
                        }
                    }
                )

                (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    index,
                    0
                )
            }
        }

    /**
     * Returns the leaf and searchQuery to the calling activity and tracks the click; with no
     * selected leaf an empty OK result is still sent.
     */
    internal fun launchAddProduct() {
        val intent = Intent()
        viewModel.selectedCategory?.let {
            intent.apply {
                putExtra("KEY_LEAF_NODE", it)
                putExtra("key_category_id", viewModel.searchQuery)
            }
            trackBottomSheetItemClick(
                localName = "UNIT - Leaf Node Clicked",
                it.title,
                catId = it.id,
                productType = "UNIT"
            )
        }
        // Ends the whole activity, so the result goes back to whoever started it.
        activity?.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Bundle for the next category level; parent may be null on the first level.
     */
    private fun makeParentCategoryBundle(
        parentCategory: String?,
        category: ProductCategory
    ): Bundle {
        return Bundle().apply {
            putString("parent", parentCategory)
            putParcelable("key_category", category)
        }
    }

    /**
     * Opens the set creation screen for the selected leaf and finishes this activity; it does
     * nothing if there is no leaf or activity.
     */
    private fun launchAddSetProduct() {
        val category = viewModel.selectedCategory ?: return
        val activity = activity ?: return
        // Tax percentage of the first GST entry, or null when the list is missing or empty.
        val gst = viewModel.selectedCategory?.gst?.takeIf { it.isNotEmpty() }
            ?.let { viewModel.selectedCategory?.gst?.get(0)?.percentage }

        // Two fixed category ids send the user to the revamped screen, which also receives the
        // numeric id; any other query uses the older screen.
        if (viewModel.searchQuery == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3"
            || viewModel.searchQuery == "16abecae-91a8-4096-821f-e77d3703a020"
        ) {
            val intent = AddSetActivityRevamped.createIntent(
                activity = activity,
                launchType = "LAUNCH_ADD_PRODUCT",
                allowDraftCreation = true,
                productCategory = category.id,
                productHsn = category.hsn,
                productTitle = category.title,
                productSubTitle = category.title,
                productTaxPercentage = gst,
                numericId = viewModel.selectedCategory?.numericID
            )
            trackBottomSheetItemClick(
                localName = "SET - Leaf Node Clicked",
                category.title,
                catId = category.id,
                productType = "SET"
            )
            activity.startActivity(intent)
            activity.finish()
        } else {

            val intent = AddSetActivity.INTENT_BUILDER.createIntent(
                activity = activity,
                LAUNCH_TYPE = "LAUNCH_ADD_PRODUCT",
                ALLOW_DRAFT = true,
                productCategory = category.id,
                productHsn = category.hsn,
                productTitle = category.title,
                productSubTitle = category.title,
                productTaxPercentage = gst
            )
            trackBottomSheetItemClick(
                localName = "SET - Leaf Node Clicked",
                category.title,
                catId = category.id,
                productType = "SET"
            )
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Same flow as launchAddSetProduct, but it opens set-variant screens; its tracking still sends
     * product type SET.
     */
    private fun launchAddSetVariantProduct() {
        val category = viewModel.selectedCategory ?: return
        val activity = activity ?: return
        val gst = viewModel.selectedCategory?.gst?.takeIf { it.isNotEmpty() }
            ?.let { viewModel.selectedCategory?.gst?.get(0)?.percentage }

        // Uses the same two fixed ids as the set flow to choose the revamped screen.
        if (viewModel.searchQuery == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3"
             || viewModel.searchQuery == "16abecae-91a8-4096-821f-e77d3703a020"
        ) {
            val intent = AddSetVariantActivityRevamped.createIntent(
                callingActivity = activity,
                launchType = "LAUNCH_ADD_PRODUCT",
                allowDraft = true,
                productCategory = category.id,
                productHsn = category.hsn,
                productTitle = category.title,
                productSubTitle = category.title,
                productTaxPercentage = gst,
                numericId = viewModel.selectedCategory?.numericID
            )
            trackBottomSheetItemClick(
                localName = "SET-VARIANT - Leaf Node Clicked",
                category.title,
                catId = category.id,
                productType = "SET"
            )
            activity.startActivity(intent)
            activity.finish()
        } else {
            val intent = AddSetVariantActivity.IntentFactory.createIntent(
                activity = activity,
                launchType = "LAUNCH_ADD_PRODUCT",
                allowDraft = true,
                productCategory = category.id,
                productHsn = category.hsn,
                productTitle = category.title,
                productSubTitle = category.title,
                productTaxPercent = gst
            )
            trackBottomSheetItemClick(
                localName = "SET-VARIANT - Leaf Node Clicked",
                category.title,
                catId = category.id,
                productType = "SET"
            )
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Builds the sheet's header from the category names and HSN, then shows it with the allowed
     * types.
     */
    internal fun showSelectAddProductBottomSheet(
        isSet: Boolean, isUnit: Boolean, isSetVariant: Boolean
    ) {
        // Joins the argument category and the leaf titles, for example "Apparel " plus "Shirts"
        // gives "Apparel Shirts".
        var catName = ""
        if (selectedCategory?.title?.isNotEmpty() == true) {
            catName += selectedCategory?.title + " "
        }

        if (viewModel.selectedCategory?.title?.isNotEmpty() == true) {
            catName += viewModel.selectedCategory?.title
        }

        // The HSN line is formatted only when the leaf has a non-empty HSN; otherwise it is left
        // blank.
        val hsnCode =
            if (viewModel.selectedCategory?.hsn?.isNotEmpty() == true) getString(
                R.string.hsn_value, viewModel.selectedCategory?.hsn
            )
            else ""
        val bottomSheet = AddProductSetBottomSheet()
        bottomSheet.setParams(hsnCode, catName, isSet, isUnit, isSetVariant, itemClickListener)
        bottomSheet.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Sends an add_product button-click event with the product type, leaf name and leaf id as
     * parameters.
     */
    private fun trackBottomSheetItemClick(
        localName: String,
        categoryName: String,
        catId: String,
        productType: String
    ) {
        val params = hashMapOf(
            "Product_type" to productType,
            "leaf_category_name" to categoryName
        )
        params["leaf_id"] = catId
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                "add_product",
                localName,
                params,
                "Button Click",
                path = getPath()
            )
        )
    }

    companion object {
        /**
         * Orders categories by plain string order of their titles, which is case-sensitive, so
         * "apple" sorts after "Zebra".
         */
        private class TitleComparator : Comparator<ProductCategory> {
            override fun compare(
                o1: ProductCategory, o2: ProductCategory
            ): Int =
                compareValues(o1.title, o2.title)
        }
    }
}
