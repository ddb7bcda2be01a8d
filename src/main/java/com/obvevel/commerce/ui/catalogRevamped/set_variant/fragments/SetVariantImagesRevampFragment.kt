/*
 * Lets the user attach images to each set variant, with a limit of six per variant, plus one
 * size-chart image; it uploads files one at a time and deletes server copies only after an undo
 * window closes. The shared SetRevampViewModel holds the state: isDraft selects the size-chart
 * flow, pageNumber is the variant being edited and pageSize is the slot whose upload result is
 * awaited. A slot tap or the size-chart button opens the source sheet, and URIs that arrive in the
 * imageList argument become pending entries. uploadNextImage sends the first pending file, and
 * uploadImageObserver stores the returned key and then starts the next upload.
 * uploadInProgressCount blocks clear, remove and size-chart upload while an upload runs.
 * allSetVariantImageSet is rebuilt after each change and drives the Clear All button and the
 * published flag.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.BulkEditToastBinding
import com.obvevel.commerce.databinding.ClearAllMenuBinding
import com.obvevel.commerce.databinding.SetVariantImagesBinding
import com.obvevel.commerce.ui.catalog.PreviewActivity
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogImageResponse
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.GetImageDetailsContinuation
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.SetVariantAdapter
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.CopyImageRevampedBottomSheet
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.ImageCopyListener
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.ImageUploadRevampedBottomSheet
import com.obvevel.commerce.ui.imagepreview.model.ImageDetailsDTO
import com.obvevel.commerce.ui.sets.SizeChartActivity
import com.obvevel.commerce.ui.sets.setVariants.ImageGuidelineActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackbarHelper
import java.io.File
import java.io.Serializable
import java.util.HashMap
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SetVariantImagesRevampFragment : Hilt_SetVariantImagesRevampFragment(), View.OnClickListener,
    SetVariantAdapter.SetVariantAdapterListener, ImageUploadRevampedBottomSheet.ImageUploadTypeListener,
    ImageCopyListener {
    override var pageName: String = SetVariantImagesRevampFragment::class.java.simpleName
    /**
     * Passed as the path of the save analytics event.
     */
    override var path: String = "/" + SetVariantImagesRevampFragment::class.java.simpleName
    private var _binding: SetVariantImagesBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private var navController: NavController? = null
    /**
     * Keys offered by the copy sheet; it is cleared and rebuilt every time the upload sheet opens.
     */
    private var copyImageSet: MutableSet<String> = mutableSetOf()
    /**
     * Every image key across all variants plus the size-chart key; it decides Clear All
     * visibility, what Clear All deletes on the server and viewModel.isPublished on pause.
     */
    private var allSetVariantImageSet: MutableSet<String> = mutableSetOf()
    /**
     * Limit for the current pick, recomputed in onImageUploadTypeSelected and read later by the
     * gallery result callback.
     */
    private var remainingUploadCount = 6

    lateinit var addImageAdapter: SetVariantAdapter
    lateinit var viewModel: SetRevampViewModel
    /**
     * Raised when an upload starts and lowered when the observer handles its result; zero means
     * nothing is pending.
     */
    private var uploadInProgressCount = 0

    /**
     * Handles one upload result at a time. A key goes either to the size chart or to slot pageSize
     * of the current variant, and then the next pending file is sent, so the uploads form a chain.
     */
    private val uploadImageObserver = Observer<Resource<ApiResponse<CatalogImageResponse>>> { resource ->
        viewModel.progressController?.setLoading(false)
        resource.handle { _, response ->
            binding.btnUploadSizeChart.isEnabled = true
            ViewUtils2.hide(binding.sizeChartUploadProgress)
            uploadInProgressCount--
            val imageKey = response.data?.data?.id
            if (imageKey != null) {
                // An uploaded key that fails validation is ignored
                if (OrderUtils.isNotBlank(imageKey)) {
                    if (viewModel.isDraft) {
                        addSizeChartImage(imageKey)
                    } else {
                        // The key goes to the slot named by pageSize; for example, with pageNumber
                        // 1 and pageSize 3 it fills variants[1].images[3] and pageSize becomes 4
                        // for the next result in the chain.
                        viewModel.variants[viewModel.pageNumber].images[viewModel.pageSize].imageKey =
                            imageKey
                        viewModel.pageSize++
                        createAllSetVariantImageKey()
                        addImageAdapter.notifyItemChanged(viewModel.pageNumber)
                        uploadNextImage()
                    }
                    toggleSaveButton()
                }
            } else {
                // With no key, the pending entry at pageSize is dropped and the chain moves on to
                // the next file.
                clearUploadInProgressCard()
                toggleSaveButton()
                val message = response.error?.message ?: getString(R.string.something_went_wrong)
                val snackbar = SnackbarHelper.SnackbarBuilderHolder.createSnackbar(
                    binding.rootLayout,
                    message,
                    Snackbar.LENGTH_SHORT,
                    isCloseSnackbar = true
                )
                snackbar?.show()
            }

        }
    }

    /**
     * Shows the name and formatted size of the first returned detail and caches them in
     * viewModel.sizeChartDimensions, so showSizeChartData can show them again after the view is
     * recreated.
     */
    private val sizeChartImageDetailsObserver = Observer<Resource<ApiResponse<List<ImageDetailsDTO>>>> { resource ->
        resource.handle { _, response ->
            if (response.isSuccess && !response.data.isNullOrEmpty()) {
                val imageDetail = response.data[0]
                val size = SetRevampViewModel.SizeChartDimensionData()
                // The reported size is multiplied by 1024 before formatting, so a value of 2 is
                // formatted from 2048.0; a missing size formats 0.0.
                size.imageSize = ImageLoaderUtils.formatFileSize(imageDetail.imageSize?.toDouble()?.times(1024) ?: 0.0)
                size.imageName = imageDetail.fileName
                viewModel.sizeChartDimensions = size
                binding.sizeChartName.text = size.imageName
                binding.sizeChartSize.text = size.imageSize
            } else {
                val message = response.error?.message ?: getString(R.string.something_went_wrong)
                val snackbar = SnackbarHelper.SnackbarBuilderHolder.createSnackbar(
                    binding.rootLayout,
                    message,
                    Snackbar.LENGTH_SHORT,
                    isCloseSnackbar = true
                )
                snackbar?.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SetVariantImagesBinding.inflate(inflater,container)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Wires the observers, adapter and click listeners, then applies any picked images passed in
     * the arguments; the final three calls bring the size chart, the key set and the Save state in
     * line with the view model.
     */
    private fun initViews() {
        navController = findNavController()
        viewModel.catalogLiveData.observe (
            viewLifecycleOwner,
            uploadImageObserver
        )
        viewModel.imagePreviewLiveData.observe(
                viewLifecycleOwner,
                sizeChartImageDetailsObserver
        )
        // Assumes at least one variant exists; onExpandDataChangeListener toggles this same flag
        // per row.
        viewModel.variants[0].isDefault = false
        addImageAdapter = SetVariantAdapter(viewModel.variants, this, viewModel.colorItems)
        // URIs returned from the picking screens; their presence starts an upload chain through
        // prepareImageDataToUpload.
        val list = arguments?.getStringArray("imageList")
        if(arguments?.getBoolean("isEdit") == true){
            binding.actions.title.text = getString(R.string.edit_images)
        }else{
            binding.actions.title.text = getString(R.string.add_images)
        }
        binding.actions.subTitle.text = getString(R.string.add_set_variants_images)
        binding.btnUploadSizeChart.setOnClickListener(this)
        binding.actions.arrow.setOnClickListener(this)
        binding.btnClearAll.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.setVariantImagesGuidelines.setOnClickListener(this)
        binding.imgSizeChartDelete.setOnClickListener(this)
        binding.imgSizeChartIcon.setOnClickListener(this)
        binding.sizeChartName.setOnClickListener(this)
        binding.sizeChartSize.setOnClickListener(this)
        binding.recyclerSetDetails.adapter = addImageAdapter
        // Restores the size-chart group visibility from the key already held in the view model.
        changeSizeChartView(viewModel.sizeChart)
        list?.let {
            prepareImageDataToUpload(images = it)
        }
        showSizeChartData()
        createAllSetVariantImageKey()
        toggleSaveButton()
    }

    override fun onClick(v: View?) {
        when {
            v == binding.btnUploadSizeChart -> {
                if (uploadInProgressCount == 0) {
                    // Marks the next pick as a size chart before the source sheet opens, so the
                    // later handlers go down the single-image branch.
                    viewModel.isDraft = true
                    showImageUploadBottomSheet()
                } else {
                    shoUploadInProgressToast()
                }
            }

            v == binding.actions.arrow -> {
                requireActivity().onBackPressed()
            }

            v == binding.btnSave -> {
                // Resets isDefault on every variant before leaving; the images themselves already
                // sit in the view model.
                viewModel.variants.forEach { variantProperty ->
                    variantProperty.isDefault = false
                }
                AnalyticsTracker2.trackEvent(
                    AnalyticsEvent(category = viewModel.analyticsEventName, eventName = "SET_VARIANT- Image Upload Save", secureProps = getAnalyticsProps(), action = "Button Click", path = path)
                )
                requireActivity().onBackPressed()
            }

            // Clear All does nothing while an upload runs or when no keys are known.
            v == binding.btnClearAll -> {
                if (uploadInProgressCount == 0) {
                    if (allSetVariantImageSet.isNotEmpty()) {
                        showClearPopUpMenu()
                    }
                } else {
                    shoUploadInProgressToast()
                }
            }
            v == binding.setVariantImagesGuidelines -> {
                val intent = Intent(requireActivity(), ImageGuidelineActivity::class.java)
                startActivity(intent)
            }
            v == binding.imgSizeChartDelete -> {
                // Passes the current key before changeSizeChartView nulls viewModel.sizeChart,
                // because the undo toast needs the key to restore the chart or to delete it.
                showCustomToastForDeleteImages(sizeChart = viewModel.sizeChart,i = viewModel.pageNumber)
                changeSizeChartView(null)
                toggleSaveButton()
            }

            v == binding.imgSizeChartIcon || v == binding.sizeChartName || v == binding.sizeChartSize -> {
                val imageKey = viewModel.sizeChart
                if (imageKey != null) {
                    val intent = Intent(requireActivity(), SizeChartActivity::class.java)
                    intent.putExtra("size_chart_key", imageKey)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Uses the application context, so the toast does not depend on the fragment being attached.
     */
    private fun shoUploadInProgressToast() {
        val toastMsg = getString(R.string.upload_in_progress)
        Looper.getMainLooper()
        Toast.makeText(SolvApplication.appContext, toastMsg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Gathers keys the user could copy: those of every variant except the one being edited, minus
     * keys that variant already holds. For example, if variant 0 has A and B and the current
     * variant 1 has B, only A is offered.
     */
    private fun showImageUploadBottomSheet() {
        copyImageSet.clear()
        if (viewModel.isDraft) {
            // Index -1 matches no variant, so in the size-chart flow keys from all variants are
            // collected and nothing is removed.
            viewModel.pageNumber = -1
        }
        viewModel.variants.forEachIndexed { index, variantProperty ->
            if (index != viewModel.pageNumber) {
                variantProperty.images.forEach { imageUploadData ->
                    imageUploadData.imageKey?.let { copyImageSet.add(it) }
                }
            }
        }
        if (!viewModel.isDraft) {
            viewModel.variants[viewModel.pageNumber].images.forEach {
                copyImageSet.remove(element = it.imageKey)
            }
        }
        // The copy option is shown only when at least one key can be copied.
        val isShowCopyImageButton = copyImageSet.isNotEmpty()
        val bottomSheetFragment =
            ImageUploadRevampedBottomSheet(this, isShowCopyImageButton)
        bottomSheetFragment.show(requireActivity().supportFragmentManager, "")
    }

    private fun showSizeChartData() {
        if (viewModel.sizeChart != null) {
            val savedDimensions = viewModel.sizeChartDimensions
            if (savedDimensions != null) {
                binding.sizeChartName.text = savedDimensions.imageName
                binding.sizeChartSize.text = savedDimensions.imageSize
            }
            viewModel.sizeChart?.let { ImageLoaderUtils.loadImageWithCallback(binding.imgSizeChartIcon, it) }
        }
    }

    override fun onImageUploadTypeSelected(imageType: String) {
        // The size chart takes one image, and a variant takes six minus what it has; with four
        // images the limit is 2.
        remainingUploadCount = if (viewModel.isDraft) 1 else 6 - viewModel.variants[viewModel.pageNumber].images.count()
        when (imageType) {
            "camera" -> {
                val bundle = Bundle().apply {
                    putInt("MaxUploadCount", remainingUploadCount)
                }
                navController?.navigate(
                    R.id.actionSetVariantImagesFragmentToCustomCameraFragment,
                    bundle
                )
            }
            "gallery" -> {
                var galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
                // On newer releases the system photo picker is used; both intents allow several
                // picks except in the size-chart flow.
                galleryIntent = if (CommerceUtils.instance.isAndroid14OrLater) {
                    val intent = Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                        putExtra(
                            Intent.EXTRA_MIME_TYPES,
                            arrayOf("image/*")
                        )
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !viewModel.isDraft)
                    }
                    intent
                } else {
                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !viewModel.isDraft)
                        type = "image/*"
                    }
                }
                galleryPhotoIntentListener.launch(galleryIntent)
            }
            "copy" -> {
                showCopyImageBottomSheet()
            }
        }
    }

    private fun showCopyImageBottomSheet() {
        val maxUploadCount =
            if (viewModel.isDraft) 1 else 6 - viewModel.variants[viewModel.pageNumber].images.count()
        val bottomSheetFragment =
            CopyImageRevampedBottomSheet(copyImageSet, maxUploadCount, this)
        bottomSheetFragment.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which the Activity Result API requires.
     */
    private val galleryPhotoIntentListener = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val galleryIntent = result.data
            val imagesList = mutableListOf<Uri>()

            // A single pick arrives in data and a multiple pick in clipData; both are read, and a
            // URI already in the list is not added twice.
            galleryIntent?.data?.let { imagesList.add(it) }
            galleryIntent?.clipData?.let { clipData ->
                for (i in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(i).uri
                    if (imagesList.firstOrNull {
                            it == uri
                    } == null) {
                        imagesList.add(uri)
                    }
                }
            }

            if (imagesList.isNotEmpty()) {
                // Going over the limit only shows a toast; for example, with remainingUploadCount
                // 2 and three picks nothing is navigated.
                if (imagesList.size > remainingUploadCount) {
                    Toast.makeText(
                        requireContext(),
                        getString(
                            R.string.image_select_limit,
                            "6"
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // The preview screen receives the picked URIs and the same limit.
                    val selectedImageUris =
                        imagesList.map { it.toString() }.toTypedArray()
                    val bundle = Bundle().apply {
                        putStringArray("imageUris", selectedImageUris)
                        putInt("MaxUploadCount", remainingUploadCount)
                    }
                    navController?.navigate(
                        R.id.actionSetVariantImagesFragmentToImagePreviewFragment,
                        bundle
                    )
                }

            } else {
                Toast.makeText(
                    requireContext(),
                    "Error getting images from gallery",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Replaces the variant's images with the order the adapter reports after a drag.
     */
    override fun onImageDragClickListener(
        imageUploadUriList: ArrayList<SetRevampViewModel.ImageUploadData>,
        position: Int
    ) {
        val setVariantImageListProperty = viewModel.variants[position].images
        setVariantImageListProperty.clear()
        setVariantImageListProperty.addAll(imageUploadUriList)
        binding.btnSave.isEnabled = true
        toggleSaveButton()
    }

    /**
     * Removes the image only locally and at once; the server copy is deleted when the undo toast
     * is dismissed without undo.
     */
    override fun onVariantImageItemRemoveListener(
        imageData: SetRevampViewModel.ImageUploadData,
        position: Int
    ) {
        if (uploadInProgressCount == 0) {
            val imageDataToDelete =
                viewModel.variants[position].images.find { it.imageKey == imageData.imageKey }
            if (imageDataToDelete != null) {
                viewModel.variants[position].images.remove(imageDataToDelete)
                addImageAdapter.notifyItemChanged(position)
                toggleSaveButton()
                showCustomToastForDeleteImages(imageData,i = position)
            }
        } else {
            shoUploadInProgressToast()
        }
    }

    /**
     * Shows an undo toast for either one variant image (imageData with variant index i) or the
     * size chart (sizeChart); exactly one of the two is expected to be non-null.
     */
    private fun showCustomToastForDeleteImages(imageData: SetRevampViewModel.ImageUploadData? = null, sizeChart: String? = null, i : Int) {
        var undoClicked = false
        val toastBinding = BulkEditToastBinding.inflate(layoutInflater, binding.rootLayout)
        val snackbar = Snackbar.make(binding.rootLayout, "",BaseTransientBottomBar.LENGTH_INDEFINITE)
        val snackbar1 = snackbar.view as Snackbar.SnackbarLayout
        // The snackbar's own layout is made transparent and padded so that only the inflated
        // custom toast view is visible.
        snackbar1.setPadding(resources.getDimension(R.dimen.DP40).toInt(), 0, resources.getDimension(R.dimen.DP40).toInt(), 0)
        snackbar1.setBackgroundColor(Color.TRANSPARENT)
        snackbar1.addView(toastBinding.rootLayout)
        if (sizeChart.isNullOrEmpty()) {
            toastBinding.messageText.text = resources.getQuantityString(R.plurals.x_image_deleted, 1, 1)
        } else {
            toastBinding.messageText.text = getString(R.string.size_chart_removed)
        }
        // A 5000 ms timeout replaces the indefinite length given to make.
        snackbar.duration = 5000
        val handler = Handler(Looper.getMainLooper())
        // Commits the deletion; an image key is only deleted when no other variant still uses it
        val hideToastRunnable = Runnable {
            // The branch taken depends on whether a variant image or the size chart was passed.
            if (imageData != null) {
                val imageKey = imageData.imageKey.toString()
                // The server copy is kept while any variant or the size chart still uses the key;
                // for example, if key K was removed from variant 0 but is still in variant 2,
                // nothing is deleted.
                if (viewModel.variants.none { v -> v.images.any { it.imageKey == imageKey } } &&
                    viewModel.sizeChart != imageKey) {
                    viewModel.deleteSetVariantImage(imageKey)
                }
                createAllSetVariantImageKey()
            } else {
                viewModel.sizeChartDimensions = null
                if (sizeChart != null) {
                    viewModel.deleteSetVariantImage(sizeChart)
                }
            }
        }

        // onDismissed runs for every way the toast can go (timeout, swipe or dismiss()), so the
        // deletion is committed here unless undo or close has set the flag first.
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                handler.removeCallbacks(hideToastRunnable)
                if (!undoClicked) {
                    hideToastRunnable.run()
                }
            }
        })

        snackbar.show()
        toastBinding.undoText.setOnClickListener{
            // Undo sets the flag before dismissing so onDismissed skips the deletion; the undo
            // control is disabled for 2000 ms to block repeat taps.
            binding.btnSave.isEnabled = true
            it.isClickable = false
            undoClicked = true
            handler.removeCallbacks(hideToastRunnable)
            Handler(Looper.getMainLooper()).postDelayed({
                toastBinding.undoText.isClickable = true
            }, 2000L)
            imageData?.apply {
                // The restored image is appended to the end of variant i, not put back at its
                // former position.
                viewModel.variants[i].images.add(this)
                createAllSetVariantImageKey()
                addImageAdapter.notifyItemChanged(i)
            } ?: changeSizeChartView(sizeChart)
            snackbar.dismiss()

        }

        // Close sets the same flag as undo, so the dismissal does not run the deletion, and the
        // removed item is not restored.
        toastBinding.closeIcon.setOnClickListener {
            undoClicked = true
            handler.removeCallbacks(hideToastRunnable)
            snackbar.dismiss()
        }

    }

    /**
     * Shows an uploaded or copied key as the size chart and asks the view model for its details;
     * clearing isDraft sends later picks back to variant slots.
     */
    fun addSizeChartImage(imageUrl: String) {
        viewModel.isDraft = false
        changeSizeChartView(imageUrl)
        binding.btnSave.isEnabled = true
        viewModel.launch { viewModel.GetImageDetailsContinuation(imageUrl) }
        // Until the details arrive, this shows any dimensions already cached in the view model.
        showSizeChartData()
    }

    /**
     * Keeps viewModel.sizeChart and the two view groups in step: a key shows the details group,
     * and null shows the upload group.
     */
    private fun changeSizeChartView(imageUrl: String?) {
        if (imageUrl != null) {
            viewModel.sizeChart = imageUrl
            ViewUtils2.hide(binding.groupUploadChartImage)
            binding.groupChartImageDetails.visibility = (View.VISIBLE)
        } else {
            viewModel.sizeChart = null
            binding.groupUploadChartImage.visibility = (View.VISIBLE)
            ViewUtils2.hide(binding.groupChartImageDetails)
        }
    }

    /**
     * Copied keys are added directly and need no upload; in the size-chart flow the copy sheet is
     * limited to one key.
     */
    override fun onImageCopy(imageList: ArrayList<String>) {
        imageList.forEach { imageKey ->
            if (viewModel.isDraft) {
                addSizeChartImage(imageKey)

            } else {
                viewModel.variants[viewModel.pageNumber].images.add(
                    SetRevampViewModel.ImageUploadData(
                        imageKey
                    )
                )
            }
            createAllSetVariantImageKey()
            addImageAdapter.notifyItemChanged(viewModel.pageNumber)
        }
        toggleSaveButton()
    }


    /**
     * position is the variant index and index is the slot that will receive the first upload
     * result.
     */
    override fun onUploadImageClickListener(position: Int, index: Int) {
        if (uploadInProgressCount == 0) {
            viewModel.pageNumber = position
            viewModel.pageSize = index
            viewModel.isDraft = false
            showImageUploadBottomSheet()
        } else {
            shoUploadInProgressToast()
        }

    }

    override fun onImagepreviewlistener(
        selectedImage: String,
        position: Int,
        list: ArrayList<String>
    ) {
        openPreviewActivity(
            imgUrl = selectedImage,
            originalImageUrlList = list,
            false,
            pos = position
        )
    }


    /**
     * Passes the list, the tapped key and its position to the preview screen, flagged as coming
     * from set variants.
     */
    private fun openPreviewActivity(
        imgUrl: String,
        originalImageUrlList: ArrayList<String>,
        isSizeChart: Boolean,
        pos: Int
    ) {
        val intent = Intent(requireActivity(), PreviewActivity::class.java).apply {
            putStringArrayListExtra("IMAGE_IDS", originalImageUrlList)
            putExtra("CLICKED_IMAGE_ID", imgUrl)
            putExtra("fromSetVariant", true)
            putExtra("isSizeChart", isSizeChart)
            putExtra("CLICKED_IMAGE_POS", pos)
        }
        startActivity(intent)
    }

    override fun onExpandDataChangeListener(position: Int) {
        viewModel.variants[position].isDefault = !viewModel.variants[position].isDefault
        addImageAdapter.notifyItemChanged(position)
    }

    /**
     * Runs on lifecycleScope, which dispatches on Main.immediate, so on the main thread the loop
     * finishes before toggleClearAllBtnVisibility reads the set. An image without a key
     * contributes the string "null" through toString().
     */
    internal fun createAllSetVariantImageKey(){
        allSetVariantImageSet.clear()
        lifecycleScope.launch {
            viewModel.variants.forEach { variantProperty ->
                    variantProperty.images.forEach { imageUploadData ->
                        allSetVariantImageSet.add(imageUploadData.imageKey.toString())
                    }
            }
            viewModel.sizeChart?.let { imageKey ->
                allSetVariantImageSet.add(imageKey)
            }
        }
        toggleClearAllBtnVisibility()
    }

    /**
     * Drops the entry whose upload gave no key; the next entry shifts into index pageSize, so the
     * next result lands in the right slot without changing pageSize.
     */
    fun clearUploadInProgressCard(){
        if(viewModel.isDraft.not()) {
            viewModel.variants[viewModel.pageNumber].images.removeAt(viewModel.pageSize)
            addImageAdapter.notifyItemChanged(viewModel.pageNumber)
            uploadNextImage()
        }
    }

    private fun toggleClearAllBtnVisibility(){
        binding.btnClearAll.visibility = when {
            allSetVariantImageSet.isNotEmpty() ->  View.VISIBLE
            else ->  View.GONE
        }
    }

    /**
     * In the size-chart flow only the first URI is uploaded, and only if its file exists;
     * otherwise every URI is appended to the current variant as a pending entry and the chain is
     * started.
     */
    private fun prepareImageDataToUpload(images: Array<String>) {
        if(viewModel.isDraft) {
            if (images.isNotEmpty()) {
                val imageUri = images[0]
                val filePath = ImageLoaderUtils.getFilePath(imageUri.toUri(), context)
                if (!filePath.isNullOrEmpty()) {
                    val file = File(filePath)
                    if (file.exists()) {
                        // The counter, the progress view and the disabled button are all reset by
                        // uploadImageObserver when the result arrives.
                        uploadInProgressCount++
                        binding.sizeChartUploadProgress.visibility = (View.VISIBLE)
                        binding.btnUploadSizeChart.isEnabled = false
                        viewModel.uploadImageFile(file)
                    }
                }
            }
        }else{
            images.forEach { img ->
                val imageUploadData = SetRevampViewModel.ImageUploadData(
                    imageUri = img.toUri()
                )
                viewModel.variants[viewModel.pageNumber].images.add(imageUploadData)
            }
            uploadNextImage()
        }


    }
    /**
     * Starts at most one upload per call; the observer calls it again after each result, and the
     * chain ends when no keyless entry with an existing file remains. Entries whose file cannot be
     * found are skipped but stay in the list.
     */
    internal fun uploadNextImage() {
        // Uploads the first image without a key whose local file still exists
        for (imageToUpload in viewModel.variants[viewModel.pageNumber].images) {
            if (!imageToUpload.imageKey.isNullOrEmpty()) {
                continue
            }
            val imageUri = imageToUpload.imageUri ?: continue
            val filePath = ImageLoaderUtils.getFilePath(imageUri, context)
            if (filePath.isNullOrEmpty()) {
                continue
            }
            val file = File(filePath)
            if (file.exists()) {
                uploadInProgressCount++
                viewModel.uploadImageFile(file)
                break
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Any known key, including the size chart, marks the set as having images.
        viewModel.isPublished = allSetVariantImageSet.isNotEmpty()
    }

    private fun getAnalyticsProps(): HashMap<String, Serializable> {
        val props = HashMap<String, Serializable>()
        props["Product_type"] = "SET_VARIANT"
        props["variant_list_size"] = viewModel.variants.size
        // Total image count summed across all variants.
        val imagesListSize = viewModel.variants.sumOf { it.images.size }
        props["images_list_size"] = imagesListSize
        return props
    }

    private fun showClearPopUpMenu() {

        // The popup is skipped when the fragment has no context.
        context?.let {
            val builder = AlertDialog.Builder(it)
                .setView(view)

            val popupBinding = ClearAllMenuBinding.inflate(LayoutInflater.from(it))
            builder.setView(popupBinding.rootView)

            val alertDialog = builder.show()

            val customWidth = resources.getDimensionPixelSize(R.dimen.DP140)
            val customHeight = resources.getDimensionPixelSize(R.dimen.DP70)

            // The dialog is moved to the top-end corner, offset downward and sized from dimension
            // resources, so it sits like a menu.
            val params = alertDialog?.window?.attributes?.apply {
                y = resources.getDimensionPixelSize(R.dimen.DP40)
            }
            alertDialog?.window?.attributes = params

            alertDialog?.window?.setGravity(Gravity.TOP or Gravity.END)
            alertDialog?.window?.setLayout(customWidth, customHeight)

            popupBinding.rootView.setOnClickListener {
                // Clearing runs from the dialog's onNegativeClick callback, and onPositiveClick
                // does nothing.
                DialogUtils.showClearDetailsDialog(requireContext(), object : DialogUtils.DialogActionCallback {
                    override fun onPositiveClick() {}
                    override fun onNegativeClick() {
                        clearAllUploadedImages()
                        alertDialog?.dismiss()
                    }

                    override fun onCloseClick() {
                        alertDialog?.dismiss()
                    }

                }, getString(R.string.are_you_sure_you_want_to_clear_all_images), getString(R.string.yes_clear_all), getString(R.string.no_cancel))

            }

        }
    }

    /**
     * Clears the size chart and every variant locally, then deletes every key still held in
     * allSetVariantImageSet on the server.
     */
    private fun clearAllUploadedImages() {
            changeSizeChartView(null)
        viewModel.variants.forEach { variantProperty ->
            variantProperty.images.clear()
        }
        lifecycleScope.launch {
            // toList takes a snapshot, and with Main.immediate it runs before
            // createAllSetVariantImageKey below empties and rebuilds the set.
            allSetVariantImageSet.toList().forEach { imageKey ->
                viewModel.deleteSetVariantImage(imageKey)
            }
        }
        createAllSetVariantImageKey()
        addImageAdapter.notifyDataSetChanged()
        toggleSaveButton()
    }

    /**
     * Save is disabled when any variant has no images; otherwise it is enabled only when no upload
     * is pending, and left as it was while one runs. For example, with three variants and one of
     * them empty, Save is disabled.
     */
    internal fun toggleSaveButton() {
        viewModel.variants.forEach { variantProperty ->
            if (variantProperty.images.isEmpty()) {
                binding.btnSave.isEnabled = false
                return
            }
        }
        if (uploadInProgressCount < 1) {
            binding.btnSave.isEnabled = true
        }
    }

    companion object {
        /** The undo toast's close click: no undo, no delayed hide, and the toast goes. */
        fun onUndoToastDismiss(undoClicked: Ref.BooleanRef, handler: Handler, hideToastRunnable: Runnable, snackbar: Snackbar, view: View?) {
            // Writing through the Ref changes the flag for every holder of the same reference, so
            // a dismissal callback that shares it skips its deletion.
            undoClicked.element = true
            handler.removeCallbacks(hideToastRunnable)
            snackbar.dismiss()
        }
    }
}
