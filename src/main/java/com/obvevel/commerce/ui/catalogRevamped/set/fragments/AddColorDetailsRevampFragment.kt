/*
 * Hosts a tab-linked pager whose pages each receive navigationListener and report Next and
 * Previous back to it. Each move posts validationLiveData and then shifts the pager by one.
 * Leaving past the first or last page instead navigates to the set details screen. onCreate
 * installs a child FragmentFactory before super.onCreate, so restored pages are rebuilt with the
 * listener. onViewCreated then wires the progress controller, the nav controller and the pager,
 * and the binding exists only between onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.AddColorDetailsBinding
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.ui.wrapper.ViewPagerAdapter
import com.obvevel.commerce.ui.wrapper.ViewPagerUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Revamped colour flow of a set item: a pager of colour, sizes (or footwear sizes), quantities and
 * images for viewModel.currentColorGroup. Leaving the first or last page returns to the set details.
 */
@AndroidEntryPoint
class AddColorDetailsRevampFragment : Hilt_AddColorDetailsRevampFragment() {

    /**
     * Must be assigned before onViewCreated, or the first read in initPostActivityCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SetRevampViewModel
    private var _binding: AddColorDetailsBinding? = null
    /**
     * Throws if read outside onCreateView to onDestroyView, which includes listener callbacks that
     * arrive after the view is gone.
     */
    private val binding get() = _binding!!
    /**
     * Null until initPostActivityCreated runs; until then the safe calls in the listener skip
     * navigation.
     */
    private var navController: NavController? = null
    override var pageName: String = "AddColorDetailsRevampFragment"
    override var path: String = "/AddColorDetailsRevampFragment"

    interface NavigationListener {
        fun onNext(fragment: Fragment)
        fun onPrevious(fragment: Fragment)
    }

    /** One colour option of the colour page; alreadySelected marks a colour another item uses. */
    class ColorItem(@JvmField var title: String?, @JvmField var code: String?) {
        @JvmField var selected = false
        @JvmField var alreadySelected = false
    }

    /**
     * One listener is shared by every page, including restored ones. It reads binding, so it may
     * run only while this fragment's view exists.
     */
    private val navigationListener = object : NavigationListener {
        override fun onNext(fragment: Fragment) {
            // postValue delivers later on the main thread, so observers such as
            // ColorRevampFragment's refresh run after the page change below.
            viewModel.validationLiveData.postValue(Resource(true))
            binding.detailsPager.currentItem = binding.detailsPager.currentItem + 1
            if (fragment is ImagesRevampFragment) {
                // Example: on images, page 3, Next asks the pager for index 4, which has no page,
                // and this branch leaves for the set details.
                navController?.navigate(R.id.actionFromAddColorDetailsFragmentToSetDetailsFragment, null)
            }
        }

        override fun onPrevious(fragment: Fragment) {
            viewModel.validationLiveData.postValue(Resource(true))
            binding.detailsPager.currentItem = binding.detailsPager.currentItem - 1
            // Example: on colour, page 0, Previous asks for index -1, and this branch returns to
            // the set details.
            if (fragment is ColorRevampFragment) {
                navController?.navigate(R.id.actionFromAddColorDetailsFragmentToSetDetailsFragment, null)
            }
        }
    }

    // On this fragment, not the activity: an earlier colour's pages would live on and take this one's upload.
    inner class ColorPagerAdapter(fragment: Fragment) : ViewPagerAdapter(fragment) {
        // Page order follows add_set_view_pager_titles: colour, sizes, quantities, images.
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> ColorRevampFragment(navigationListener)
            // sizeSchema is read only when position 1 is created; a page built earlier keeps its
            // type.
            1 -> if (viewModel.sizeSchema != null) FootwearSizeRevampFragment(navigationListener) else SizeRevampFragment(navigationListener)
            2 -> QuantityRevampFragment(navigationListener)
            else -> ImagesRevampFragment(navigationListener)
        }

        /**
         * The page count is the title array length; with more than four titles, every position
         * from 3 up becomes ImagesRevampFragment.
         */
        override fun getItemCount(): Int = resources.getStringArray(R.array.add_set_view_pager_titles).size

        override fun getPageTitle(position: Int): CharSequence = resources.getStringArray(R.array.add_set_view_pager_titles)[position]
    }

    private fun initViews() {
        binding.actionBar.title.text = getString(R.string.colour_details)
        binding.detailsPager.adapter = ColorPagerAdapter(this)
        ViewPagerUtils.attachTabLayout(binding.tabs, binding.detailsPager)
        // Back goes through the activity's back handling rather than straight to the set details
        // action.
        binding.actionBar.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.actionBar.subtitle.text = getString(R.string.add_colour)
    }

    fun initPostActivityCreated() {
        // Pages such as ColorRevampFragment set this same field to their own svBaseViewModel when
        // their views are created, so the last view created wins.
        viewModel.progressController = svBaseViewModel
        navController = findNavController()
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pages the pager restores after a rotation get the listener, as createFragment gives it.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                ColorRevampFragment::class.java.name -> ColorRevampFragment(navigationListener)
                FootwearSizeRevampFragment::class.java.name -> FootwearSizeRevampFragment(navigationListener)
                SizeRevampFragment::class.java.name -> SizeRevampFragment(navigationListener)
                QuantityRevampFragment::class.java.name -> QuantityRevampFragment(navigationListener)
                ImagesRevampFragment::class.java.name -> ImagesRevampFragment(navigationListener)
                else -> super.instantiate(classLoader, className)
            }
        }
        // Saved child fragments are recreated inside super.onCreate, so the factory must be set
        // first. The default factory would look for a no-argument constructor, which these pages
        // lack.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddColorDetailsBinding.inflate(inflater, container)
        return binding.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after they are destroyed; later binding reads
        // throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }
}
