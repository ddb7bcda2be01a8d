/*
 * Shows product images full screen in a pager, with a dots indicator and a thumbnail strip kept in
 * step. The image ids and optional clicked id, URL, position and set-variant flags come from the
 * intent. onCreate binds the views, reads the extras and builds the pages from one of three
 * sources: a local list around an image URL, a local list for set variants, or a view-model
 * request whose result arrives through itemListObserver. Every path ends in showImages, which
 * installs both adapters and keeps the pager, thumbnails, toolbar title and scroll container
 * aligned. totalsize must be set from the id count before any title is written.
 */
package com.obvevel.commerce.ui.catalog

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.DotsCarouselBinding
import com.obvevel.commerce.ui.catalog.adapters.ImagePreviewAdapter
import com.obvevel.commerce.ui.catalog.adapters.ThumbnailAdapter
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogueViewModel
import com.obvevel.commerce.ui.catalog.viewmodel.ImageZoomableResponse
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint
class PreviewActivity : HiltPreviewActivity() {
    private lateinit var binding: DotsCarouselBinding
    @Inject
    lateinit var viewModel: CatalogueViewModel
    /**
     * Id from the intent that marks the image to preselect; it is compared against ids both in
     * onCreate and in itemListObserver.
     */
    private var clickedImageId: String? = null
    private var imageUrl: String? = null
    private var fromSetVariant: Boolean = false
    val TAG = PreviewActivity::class.java.simpleName

    override fun getAnalyticsScreenName(): String = TAG
    private var imageIds: ArrayList<String> = arrayListOf()


    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and bind its required child views
        val root = layoutInflater.inflate(R.layout.activity_preview, null, false)
        // Builds the exception thrown when a required child is absent, naming the view by its
        // resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val scrollContainer = ViewBindings.findChildViewById<HorizontalScrollView>(root, R.id.horizontal_scroll)
            ?: throw missingView(R.id.horizontal_scroll)
        val indicatorDots = ViewBindings.findChildViewById<DotsIndicator>(root, R.id.indicatorDots)
            ?: throw missingView(R.id.indicatorDots)
        // Only checked for presence; this layout is not kept in the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.parenttoplayout)
            ?: throw missingView(R.id.parenttoplayout)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.productPager)
            ?: throw missingView(R.id.productPager)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerThumbnails)
            ?: throw missingView(R.id.recyclerThumbnails)
        binding = DotsCarouselBinding(root as ConstraintLayout, scrollContainer, indicatorDots, viewPager, recyclerView)
        setSvChildContentView(root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarTitle(getString(R.string.product_image_title))
        // The IMAGE_IDS extra is required: a missing list makes this non-null cast throw.
        imageIds = intent?.getStringArrayListExtra("IMAGE_IDS") as ArrayList<String>
        clickedImageId = intent?.getStringExtra("CLICKED_IMAGE_ID")
        imageUrl = intent?.getStringExtra("IMAGE_URL")
        fromSetVariant = intent?.getBooleanExtra("fromSetVariant", false) ?: false
        // Results of zoomableImageLoader arrive through itemListObserver, which builds the pages
        // for the last branch.
        viewModel.loadingIndicator = progressController
        viewModel.itemListLive.observe(this, itemListObserver)
        val imageList = ArrayList<String>()
        // Empty ids are dropped and spaces removed; this cleaned list is used only for the
        // view-model request, e.g. ["a b", "", "c"] is sent as "ab, c".
        imageIds.forEach { if (it.isNotEmpty()) imageList.add(it.replace(" ", "")) }
        val pos: Int? = intent?.getIntExtra("CLICKED_IMAGE_POS", -1)
        // Must be set before any title is built, since the notNull delegate throws on an early
        // read.
        totalsize = imageIds.size
        if (imageUrl != null && !imageUrl.isNullOrEmpty()) {
            var currentIndex = 0
            val imageZoomableList = arrayListOf<ImageZoomableResponse>()
            // An id equal to clickedImageId stays an id entry, while the one equal to imageUrl and
            // all others become URL entries carrying the string; currentIndex ends at the last
            // match, or 0 if none.
            imageIds.forEachIndexed { index, s ->
                when {
                    s == clickedImageId -> {
                        imageZoomableList.add(ImageZoomableResponse(s, false, true, null))
                        currentIndex = index
                    }
                    s == imageUrl -> {
                        imageZoomableList.add(ImageZoomableResponse("", true, true, s))
                        currentIndex = index
                    }
                    imageUrl != null -> imageZoomableList.add(ImageZoomableResponse("", true, true, s))
                    else -> imageZoomableList.add(ImageZoomableResponse(s, false, true, null))
                }
            }
            showImages(imageZoomableList, currentIndex)
        } else if (fromSetVariant) {
            val isSizeChart = intent?.getBooleanExtra("isSizeChart", false) ?: false
            if (isSizeChart) {
                setToolbarTitle(getString(R.string.size_chart))
            } else if (pos != null) {
                // -1 is getIntExtra's default here, so a missing position still titles as "1 of 5"
                // for five ids.
                if (pos == -1) {
                    setToolbarTitle("${pos + 2} of $totalsize")
                } else {
                    setToolbarTitle("${pos + 1} of $totalsize")
                }
            }
            var currentIndex = 0
            val imageZoomableList = arrayListOf<ImageZoomableResponse>()
            // With a real position only that index is marked as current; with -1 no index can
            // equal pos, so every entry gets the other flags and the pager starts at 0.
            if (pos == null || pos != -1) {
                imageIds.forEachIndexed { index, id ->
                    if (pos == null || index != pos) {
                        imageZoomableList.add(ImageZoomableResponse(id, true, false, null))
                    } else {
                        imageZoomableList.add(ImageZoomableResponse(id, false, true, null))
                        currentIndex = index
                    }
                }
            } else {
                imageIds.forEachIndexed { index, id ->
                    if (index == pos) {
                        imageZoomableList.add(ImageZoomableResponse(id, true, true, null))
                        currentIndex = index
                    } else {
                        imageZoomableList.add(ImageZoomableResponse(id, true, false, null))
                    }
                }
            }
            showImages(imageZoomableList, currentIndex)
        } else {
            // joinToString puts ", " between ids; the pages are built later in itemListObserver,
            // but the title is set now from the position.
            val imageIdList = imageList.joinToString()
            viewModel.zoomableImageLoader(imageIdList)
            if (pos != null) {
                if (pos == -1) {
                    setToolbarTitle("${pos + 2} of $totalsize")
                } else {
                    setToolbarTitle("${pos + 1} of $totalsize")
                }
            }
        }
    }

    /**
     * Gives the pager and the thumbnail strip adapters over the same list, so selection flags
     * changed here are seen by both.
     */
    fun showImages(imageZoomableList: ArrayList<ImageZoomableResponse>, currentIndex: Int) {
        binding.viewPager.adapter = ImagePreviewAdapter(imageZoomableList)
        // Dots only appear for two or more images; otherwise they keep their layout visibility.
        if (imageZoomableList.size > 1) {
            binding.dotsIndicator.visibility = View.VISIBLE
            binding.dotsIndicator.setViewPager2(binding.viewPager)
        }
        // Jumps without animation so the opening image shows first; the thumbnail strip then
        // scrolls to the same index.
        binding.viewPager.setCurrentItem(currentIndex, false)
        val adapterThumbnail = ThumbnailAdapter(imageZoomableList, pageSelectListener)
        binding.recyclerView.adapter = adapterThumbnail
        binding.recyclerView.smoothScrollToPosition(currentIndex)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                imageZoomableList.forEach { it.isSelected = false }
                setToolbarTitle("${position + 1} of $totalsize")
                // Scrolls by one container width per page, e.g. page 2 of a 300-pixel-wide
                // container scrolls to x 600.
                binding.scrollContainer.scrollTo(
                    binding.scrollContainer.width * position,
                    0
                )
                // Clearing every flag first leaves exactly one thumbnail selected before the full
                // redraw.
                imageZoomableList[position].isSelected = true
                (binding.recyclerView.adapter as ThumbnailAdapter).notifyDataSetChanged()
            }
        })
    }

    /**
     * Tapping a thumbnail moves the pager, whose callback then updates the title and selection.
     */
    private val pageSelectListener: (ImageZoomableResponse, Int) -> Unit = { _, position ->
        binding.viewPager.setCurrentItem(position, false)
    }

    /**
     * Handles the view-model result: success with items marks the clicked id and shows them,
     * success with no items rebuilds pages from the intent ids, and failure shows an error toast.
     */
    private val itemListObserver = Observer { objResource: Resource<*>? ->
        UIHelper.handleResource(this, objResource) { _: Resource<*>, response: ApiResponse<*> ->
            var selectedPosition = 0
            if (response.isSuccess) {
                val list = response.data as Collection<*>?
                if (!list.isNullOrEmpty()) {
                    // The data must be an ArrayList of ImageZoomableResponse, since showImages
                    // receives it through a cast that throws otherwise.
                    val imageList = response.data as List<ImageZoomableResponse>?
                    if (imageList != null) {
                        imageList.forEachIndexed { index, listImage ->
                            if (!clickedImageId.isNullOrEmpty() && listImage.imageId == clickedImageId) {
                                listImage.isSelected = true
                                selectedPosition = index
                            }
                        }
                        showImages(imageList as ArrayList<ImageZoomableResponse>, selectedPosition)
                    }
                } else {
                    // Fallback list: only the clicked id is marked and becomes the start page,
                    // which is 0 if none matches.
                    val zoomableList = arrayListOf<ImageZoomableResponse>()
                    imageIds.forEachIndexed { index, id ->
                        if (id == clickedImageId) {
                            zoomableList.add(ImageZoomableResponse(id, false, true, null))
                            selectedPosition = index
                        } else zoomableList.add(ImageZoomableResponse(id, false, false, null))
                    }
                    showImages(zoomableList, selectedPosition)
                }
            } else {
                val message = resources.getString(R.string.something_went_wrong)
                Looper.getMainLooper()
                // The error toast uses a custom layout with the generic error string, shown
                // through the application context.
                val layout: View = layoutInflater.inflate(
                    R.layout.layout_toast_error,
                    findViewById<ViewGroup>(R.id.toastRoot)
                )
                val text: AppCompatTextView = layout.findViewById(R.id.errorText)
                text.text = message
                Toast(SolvApplication.appContext).apply {
                    duration = Toast.LENGTH_SHORT
                    @Suppress("DEPRECATION")
                    view = layout
                }.show()
            }
        }
    }
    /**
     * Image count used in every title; reading it before assignment throws IllegalStateException.
     */
    var totalsize: Int by Delegates.notNull()

    /**
     * The toolbar's up arrow acts exactly like back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
