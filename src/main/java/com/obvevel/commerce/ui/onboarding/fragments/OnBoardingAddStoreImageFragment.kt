/*
 * Lets the user pick store photos into a grid of slots, check them and upload them as one batch.
 * The grid starts with three empty slots. Tapping a slot opens an upload dialog, and the chosen
 * camera or gallery option launches a crop activity. Its result writes a file path back into the
 * slot whose position travelled as the request code. validate enables submit once at least three
 * slots hold a path. Submit sums the file sizes, refuses totals of 10 MB or more and otherwise
 * calls uploadAdditionalKYCDocs. The upload observer then either leaves the screen or posts an
 * error message.
 */
package com.obvevel.commerce.ui.onboarding.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.profile.AdditionalKYCDocUploadResponse
import com.obvevel.commerce.base.activity.NewSvImageCropActivity
import com.obvevel.commerce.base.fragment.UploadDialogFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentOnboardingAddStoreImageBinding
import com.obvevel.commerce.ui.onboarding.adapter.BorderImageAdapter
import com.obvevel.commerce.ui.onboarding.viewmodel.NewOnboardingViewModel
import com.obvevel.commerce.utils.UiResourcesKt.getLocalizedString
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.io.File

@AndroidEntryPoint
class OnBoardingAddStoreImageFragment : Hilt_OnBoardingAddStoreImageFragment() {
    private var _binding: FragmentOnboardingAddStoreImageBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Must be assigned before onViewCreated, which reads it immediately.
     */
    lateinit var viewModel: NewOnboardingViewModel
    private var navController: NavController? = null
    /**
     * Created in onViewCreated, so the activity-result callback and validate must not run before
     * the view exists.
     */
    private lateinit var storeImageAdapter: BorderImageAdapter

    companion object {
        /**
         * Caps how many slots the grid can grow to.
         */
        const val MAX_IMAGES_COUNT = 10
        /**
         * Used both for the number of initial empty slots and as the minimum number of filled
         * slots that enables submit.
         */
        const val MIN_IMAGES_COUNT = 3
        /**
         * In megabytes, and compared with >=, so a total of exactly 10.00 MB is already rejected.
         */
        const val MAX_IMAGES_SIZE_ALLOWED = 10
        const val TAG = "StoreImageScreen"

        /** ObserverDispatcher case 3: the store photos' upload result, handled as uploadAdditionalKYCDocsObserver does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onAdditionalKycDocsResult(fragment: OnBoardingAddStoreImageFragment, value: Resource<*>) = (fragment.uploadAdditionalKYCDocsObserver as Observer<Any?>).onChanged(value)
    }

    private val uploadAdditionalKYCDocsObserver =
        Observer<Resource<ApiResponse<AdditionalKYCDocUploadResponse>>> {
            // Runs on every emission, so the loading state set at submit is cleared whether the
            // upload succeeded or failed.
            viewModel.parent?.setLoading(false)
            // If the fragment is no longer attached to an activity, the result is dropped without
            // navigation or message.
            it.handle { _, response ->
                activity?.let { currentActivity ->
                    if (response.isSuccess) {
                        currentActivity.onBackPressed()
                    } else {
                        // Falls back to the generic something_went_wrong string when the response
                        // supplies no message of its own.
                        viewModel.parent?.postMessage(
                            response.getErrorMessage(currentActivity, getString(R.string.something_went_wrong))
                        )
                    }
                }
            }
        }

    /**
     * The adapter position is reused as the request code; it returns in the TAG_KEY extra so the
     * result callback can find the slot to fill.
     */
    private val onImageFetchCalled: (position: Int) -> Unit = { requestCode: Int ->
        context?.let {
            showUploadDialogFragment(requestCode)
        }
    }

    /**
     * The position is ignored; the handler only re-runs validate so the submit button reflects the
     * remaining filled slots.
     */
    private val deleteImageListener: (position: Int) -> Unit = {
        context?.let {
            validate()
        }
    }

    private fun showUploadDialogFragment(requestCode: Int) {
        UploadDialogFragment().apply {
            this.requestCode = requestCode
            this.itemClickListener = uploadBottomSheetClickListener
            this.title = getLocalizedString(R.string.store_image)
            this.description = getLocalizedString(R.string.you_can_upload_jpeg_and_png)
            // The request code set above lets onItemSelected pass the slot position on to the
            // launched activity.
            show(this@OnBoardingAddStoreImageFragment.requireActivity().supportFragmentManager, "")
        }
    }

    private val uploadBottomSheetClickListener = object : UploadDialogFragment.ItemClickListener {

        override fun onItemSelected(requestCode: Int, item: String, title: String?) {
            // Only the exact strings CAMERA and GALLERY launch anything; any other item is
            // ignored. Both branches use the same launcher and differ only in the intent action.
            if (item == "CAMERA") {
                Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.CAPTURE_IMAGE").apply {
                    putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", requestCode)
                    putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TITLE", title)
                }.also {
                    galleryIntentListener.launch(it)
                }
            }

            if (item == "GALLERY") {
                Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.GALLERY_IMAGE").apply {
                    putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", requestCode)
                    putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TITLE", title)
                }.also {
                    galleryIntentListener.launch(it)
                }
            }
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val galleryIntentListener =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled or failed capture leaves every slot unchanged.
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // A missing extra yields -1, which fails the indices check below, so no slot is
            // written but the growth check and validate still run.
            val requestCode =
                it.data?.getIntExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", -1) ?: -1
            it.data?.getStringExtra(NewSvImageCropActivity.FILE_PATH_EXTRA)?.let { filePath ->
                storeImageAdapter.apply {
                    if (requestCode in items.indices) {
                        items[requestCode].path = filePath
                        notifyItemChanged(requestCode)
                    }
                    // Example: with 3 slots all filled and itemCount 3 below 10, a fourth empty
                    // slot is appended; once 10 slots exist, none is added.
                    if (isAllFilled() && itemCount < MAX_IMAGES_COUNT) {
                        items.add(BorderImageAdapter.ImageItem())
                        notifyItemInserted(items.size - 1)
                    }
                }
                validate()
            }
        }

    private fun getTotalSizeInMB(files: List<File>): Double {
        // Divides total bytes by 1,048,576; for example, three 4 MB files give 12.0 MB, which is
        // rejected.
        return files.sumOf { it.length() }.toDouble() / (1024 * 1024)
    }

    internal val onClickListener = View.OnClickListener {
        if (it == binding.actionBar.imgArrow) {
            activity?.onBackPressed()
        } else if (it == binding.submit) {
            // Loading starts before the size check, so the rejection path below has to clear it
            // again.
            viewModel.parent?.setLoading(true)
            val storeImageList = arrayListOf<File>()
            storeImageAdapter.items.forEach {
                // Slots without a path are skipped, so only filled slots are uploaded.
                it.path?.let { path -> storeImageList.add(File(path)) }
            }
            val totalSize = getTotalSizeInMB(storeImageList)
            Timber.tag(TAG).d("Total file size to upload: %.2f MB", totalSize)
            if (totalSize >= MAX_IMAGES_SIZE_ALLOWED) {
                Timber.tag(TAG).e("File size limit exceeded: %.2f MB (limit: 10 MB)", totalSize)
                viewModel.parent?.postMessage(getString(R.string.error_total_size_exceeded))
                viewModel.parent?.setLoading(false)
                return@OnClickListener
            } else {
                Timber.tag(TAG).e("File size within limit: %.2f MB", totalSize)
            }

            viewModel.uploadAdditionalKYCDocs("STORE_IMAGE", "docNumber", "STORE_IMAGE", "STORE_IMAGE", storeImageList)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnboardingAddStoreImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getPageName(): String {
        return "OnBoardingAddStoreImageFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Connects this view model to the shared parent; while parent is null, every setLoading
        // and postMessage call here is silently skipped.
        viewModel.parent = svBaseViewModel
        // Stays disabled until validate counts enough filled slots.
        binding.submit.isEnabled = false
        binding.txtDesc1.text =
            HtmlCompat.fromHtml(
                binding.root.context.getString(R.string.store_image_desc_1),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        binding.txtDesc2.text =
            HtmlCompat.fromHtml(
                binding.root.context.getString(R.string.store_image_desc_2),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        binding.txtDesc3.text =
            HtmlCompat.fromHtml(
                binding.root.context.getString(R.string.store_image_desc_3),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )


        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed.
        viewModel.additionalKycUpload.observe(viewLifecycleOwner, uploadAdditionalKYCDocsObserver)

        storeImageAdapter = BorderImageAdapter(
            onImageFetchCalled,
            deleteImageListener
        )

        val itemLis = mutableListOf<BorderImageAdapter.ImageItem>()

        repeat(MIN_IMAGES_COUNT) { _ ->
            itemLis.add(BorderImageAdapter.ImageItem())
        }

        // Replaces any existing items, so the grid always restarts with exactly MIN_IMAGES_COUNT
        // empty slots.
        storeImageAdapter.apply {
            items.clear()
            items.addAll(itemLis)
        }

        // Three columns, so the three initial slots fill one row.
        val layoutManager = GridLayoutManager(context, 3)
        binding.rvImages.layoutManager = layoutManager
        binding.rvImages.adapter = storeImageAdapter
        binding.actionBar.imgArrow.setOnClickListener(onClickListener)
        binding.submit.setOnClickListener(onClickListener)
        binding.actionBar.actionbarTitle.text = getString(R.string.store_image)

    }


    private fun validate() {
        storeImageAdapter.apply {
            // Blank paths count as empty. Example: two filled slots leave submit disabled, and a
            // third enables it.
            val totalFill = items.count { !it.path.isNullOrBlank() }
            binding.submit.isEnabled = totalFill >= MIN_IMAGES_COUNT
        }
    }
}
