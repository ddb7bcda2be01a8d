/*
 * Lets a user attach up to six images to each set variant plus one size chart image, keeping the
 * shared SetViewModel's lists in step with the screen. Uris handed in through the "imageList"
 * argument are appended to the target variant and uploaded one at a time: each upload response
 * writes its key into the slot at viewModel.variantCount, then starts the next upload.
 * viewModel.maxVariants, variantCount and isSizeChartRequired name the target variant, slot, or
 * size chart, and must be set before a picker opens. uploadInProgressCount blocks conflicting
 * taps, and allSetVariantImageSet mirrors every key in use, so a removal only deletes a server
 * image once nothing else refers to it.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments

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
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.BaseFragment
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.BulkEditToastBinding
import com.obvevel.commerce.databinding.ClearAllMenuBinding
import com.obvevel.commerce.databinding.SetVariantImagesBinding
import com.obvevel.commerce.ui.catalog.PreviewActivity
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogImageResponse
import com.obvevel.commerce.ui.imagepreview.model.ImageDetailsDTO
import com.obvevel.commerce.ui.sets.SizeChartActivity
import com.obvevel.commerce.ui.sets.setVariants.ImageGuidelineActivity
import com.obvevel.commerce.ui.sets.setVariants.adapter.VariantImageAdapter
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.CopyImageBottomSheet
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.ImageCopyListener
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.ImageUploadBottomSheet
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel
import com.obvevel.commerce.ui.sets.viewmodel.imageDetails
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File
import java.io.Serializable

@AndroidEntryPoint
class SetVariantImagesFragment : Hilt_SetVariantImagesFragment(), View.OnClickListener,
    VariantImageAdapter.VariantImageListener, ImageUploadBottomSheet.ImageUploadTypeListener,
    ImageCopyListener {

    /**
     * Set in onCreateView; binding throws if it is read while this is null.
     */
    private var _binding: SetVariantImagesBinding? = null
    private val binding get() = _binding!!

    lateinit var viewModel: SetViewModel
    private lateinit var addImageAdapter: VariantImageAdapter
    /**
     * Taken from findNavController in initViews and used to reach the camera and image preview
     * screens.
     */
    private var navController: NavController? = null
    /**
     * Counts uploads started but not yet answered. It goes up in prepareImageDataToUpload and
     * uploadNextImage and down in uploadImageObserver, and new uploads, clear all and remove are
     * refused while it is above zero.
     */
    private var uploadInProgressCount = 0

    /**
     * Keys offered by the copy sheet, rebuilt by showImageUploadBottomSheet each time the upload
     * sheet opens.
     */
    private val copyImageSet: MutableSet<String> = mutableSetOf()
    /**
     * Every image key held by any variant, plus the size chart key, rebuilt by
     * createAllSetVariantImageKey. It decides the Clear All button's visibility, onPause's
     * isSaved, and whether a removed key can be deleted on the server.
     */
    private val allSetVariantImageSet: MutableSet<String> = mutableSetOf()
    /**
     * How many more images the current target can take, as computed in onImageUploadTypeSelected:
     * 1 for the size chart, otherwise 6 minus the variant's current image count.
     */
    private var remainingUploadCount = 6

    override var pageName: String = "SetVariantImagesFragment"
    override var path: String = "/SetVariantImagesFragment"

    /**
     * Handles each upload answer and chains the next upload, so only one file is sent at a time.
     */
    private val uploadImageObserver = Observer<Resource<ApiResponse<CatalogImageResponse>>> { resource ->
        viewModel.loadingHandler?.setLoading(false)
        resource.handleResponse { _, response ->
            binding.btnUploadSizeChart.isEnabled = true
            ViewUtils2.hide(binding.sizeChartUploadProgress)
            // Undoes the increment made when this upload started.
            uploadInProgressCount--
            val imageKey = response.data?.data?.id
            // A response without an id counts as a failed upload: its placeholder slot is dropped,
            // the next pending image is tried, and the error is shown.
            if (imageKey == null) {
                clearUploadInProgressCard()
                toggleSaveButton()
                SnackbarHelper.make(
                    binding.rootLayout,
                    response.error?.message ?: getString(R.string.something_went_wrong),
                    Snackbar.LENGTH_SHORT,
                    null,
                    true,
                    null,
                    40,
                )?.show()
                return@handleResponse
            }
            if (OrderUtils.isNotBlank(imageKey)) {
                if (viewModel.isSizeChartRequired) {
                    addSizeChartImage(imageKey)
                } else {
                    // Fills the slot at variantCount of variant maxVariants, then moves
                    // variantCount on by one so the next answer fills the next slot. For example,
                    // with two keyed images and three new entries at indices 2, 3 and 4, and
                    // variantCount at 2, three answers fill slots 2, 3 and 4 in turn.
                    viewModel.setItems[viewModel.maxVariants].images[viewModel.variantCount].imageKey =
                        imageKey
                    viewModel.variantCount++
                    createAllSetVariantImageKey()
                    addImageAdapter.notifyItemChanged(viewModel.maxVariants)
                    // Starts the next entry that still has no key; nothing happens once every
                    // entry has one.
                    uploadNextImage()
                }
                toggleSaveButton()
            }
        }
    }


    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created.
     */
    private val galleryPhotoIntentListener =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // Gathers every picked image: a single pick arrives in data, a multiple pick in
                // clipData.
                var imageUrisList = ArrayList<Uri>()

                data?.data?.let { singleUri ->
                    imageUrisList.add(singleUri)
                }

                data?.clipData?.let { clipData ->
                    val count = clipData.itemCount
                    for (i in 0 until count) {
                        val imageUri = clipData.getItemAt(i).uri
                        // Drops duplicate clip items, including one equal to the single uri
                        // already added.
                        if (imageUrisList.firstOrNull { it == imageUri } == null) {
                            imageUrisList.add(imageUri)
                        }
                    }
                }

                if (imageUrisList.isNotEmpty()) {
                    // Over the remaining limit, nothing is passed on. For example, a variant
                    // holding 4 images leaves 2, so picking 3 only shows the toast.
                    if (imageUrisList.size > remainingUploadCount) {
                        Toast.makeText(
                            requireContext(), getString(
                                R.string.image_select_limit,
                                "6"
                            ), Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // The preview screen gets the picked uris as strings along with the same
                        // limit.
                        val bundle = Bundle()
                        bundle.putStringArray(
                            "imageUris",
                            imageUrisList.map { uri -> uri.toString() }.toTypedArray()
                        )
                        bundle.putInt("MaxUploadCount", remainingUploadCount)
                        navController?.navigate(
                            R.id.actionSetVariantImagesFragmentToImagePreviewFragment,
                            bundle
                        )
                    }
                } else {
                    // Shown only for an OK result that carried no uri; a cancelled pick does
                    // nothing.
                    Toast.makeText(
                        requireContext(), "Error getting images from gallery", Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

    /**
     * Fills the size chart's file name and size from the first details entry, and caches them in
     * viewModel.sizeChartDimension for showSizeChartData.
     */
    private val sizeChartImageDetailsObserver =
        Observer<Resource<ApiResponse<List<ImageDetailsDTO>>>> { resource ->
            resource.handleResponse { _, response ->
                if (response.isSuccess && !response.data.isNullOrEmpty()) {
                    val imageData = response.data?.get(0)
                    val sizeChartData = SetViewModel.SizeChartDimensionData()
                    // The reported size is multiplied by 1024 before formatting; for example, 200
                    // becomes 204800.0, and a missing size becomes 0.0.
                    sizeChartData.imageSize = ImageLoaderUtils.formatFileSize(
                        imageData?.imageSize?.let { it.toDouble() * 1024 } ?: 0.0
                    )
                    sizeChartData.imageName = imageData?.fileName
                    viewModel.sizeChartDimension = sizeChartData
                    binding.sizeChartName.text = viewModel.sizeChartDimension?.imageName
                    binding.sizeChartSize.text = viewModel.sizeChartDimension?.imageSize
                    return@handleResponse
                }
                // Reached on a failed response or an empty list; the cached dimension data is left
                // as it was.
                SnackbarHelper.make(
                    binding.rootLayout,
                    response.error?.message ?: getString(R.string.something_went_wrong),
                    Snackbar.LENGTH_SHORT,
                    null,
                    true,
                    null,
                    40
                )?.show()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is stored before anything reads it; onViewCreated and every listener rely on
        // it being set.
        _binding = SetVariantImagesBinding.inflate(inflater, container)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Wires observers, the adapter and click handling, then starts any uploads passed in through
     * arguments. SetViewModel.setItems must have at least one entry, since index 0 is read here.
     */
    private fun initViews() {
        navController = findNavController()
        // Observing with viewLifecycleOwner ties both observers to the view, so binding is never
        // touched after the view is destroyed.
        viewModel.catalogLiveData.observe(viewLifecycleOwner, uploadImageObserver)
        viewModel.imagePreviewLiveData.observe(viewLifecycleOwner, sizeChartImageDetailsObserver)
        viewModel.setItems[0].hasPriceError = false
        addImageAdapter = VariantImageAdapter(viewModel.setItems, this)

        val imageList = arguments?.getStringArray("imageList")
        binding.apply {
            if (arguments?.getBoolean("isEdit") == true) {
                actions.title.text = getString(R.string.edit_images)
            } else {
                actions.title.text = getString(R.string.add_images)
            }
            actions.subTitle.text = getString(R.string.add_set_variants_images)
            btnUploadSizeChart.setOnClickListener(this@SetVariantImagesFragment)
            actions.arrow.setOnClickListener(this@SetVariantImagesFragment)
            btnClearAll.setOnClickListener(this@SetVariantImagesFragment)
            btnSave.setOnClickListener(this@SetVariantImagesFragment)
            setVariantImagesGuidelines.setOnClickListener(this@SetVariantImagesFragment)
            imgSizeChartDelete.setOnClickListener(this@SetVariantImagesFragment)
            imgSizeChartIcon.setOnClickListener(this@SetVariantImagesFragment)
            sizeChartName.setOnClickListener(this@SetVariantImagesFragment)
            sizeChartSize.setOnClickListener(this@SetVariantImagesFragment)
            recyclerSetDetails.adapter = addImageAdapter
        }
        // Shows either the upload group or the size chart details, based on the size chart key
        // kept in the view model.
        changeSizeChartView(viewModel.sizeChart)
        // Only present when another screen navigates back here with picked images; uploads start
        // right away.
        imageList?.let { prepareImageDataToUpload(it) }
        showSizeChartData()
        // Runs last so the Clear All button reflects keys that already exist.
        createAllSetVariantImageKey()
    }

    /**
     * For the size chart only the first uri is used, and it is uploaded at once. For a variant,
     * every uri becomes a keyless entry appended to variant maxVariants, and uploading starts with
     * the first of them.
     */
    private fun prepareImageDataToUpload(imageList: Array<String>) {
        if (viewModel.isSizeChartRequired) {
            if (imageList.isNotEmpty()) {
                val filePath =
                    ImageLoaderUtils.getFilePath(Uri.parse(imageList[0]), context)
                // A uri with no resolvable file path, or a file that does not exist, is skipped
                // silently, with no count change and no error.
                if (filePath != null && filePath.isNotEmpty()) {
                    val imageFile = File(filePath)
                    if (imageFile.exists()) {
                        ++uploadInProgressCount
                        binding.sizeChartUploadProgress.visibility = VISIBLE
                        binding.btnUploadSizeChart.isEnabled = false
                        viewModel.uploadSetVariantImage(imageFile)
                    }
                }
            }
        } else {
            imageList.forEach { image ->
                val index = viewModel.maxVariants
                val newUploadData =
                    SetViewModel.ImageUploadData(imageUri = Uri.parse(image))
                viewModel.setItems[index].images.add(newUploadData)
            }
            uploadNextImage()
        }
    }

    /**
     * Starts at most one upload, for the first entry of the target variant that lacks a key and
     * resolves to an existing file. Entries that cannot be resolved are passed over and keep their
     * empty key.
     */
    private fun uploadNextImage() {
        for (image in viewModel.setItems[viewModel.maxVariants].images) {
            if (image.imageKey.isNullOrEmpty()) {
                val filePath =
                    image.imageUri?.let { ImageLoaderUtils.getFilePath(it, context) }
                if (filePath != null && filePath.isNotEmpty()) {
                    val imageFile = File(filePath)
                    if (imageFile.exists()) {
                        uploadInProgressCount++
                        viewModel.uploadSetVariantImage(imageFile)
                        break
                    }
                }
            }
        }
    }

    /**
     * Keeps viewModel.sizeChart and the two view groups consistent. With no argument it clears the
     * size chart, but it does not delete anything on the server.
     */
    private fun changeSizeChartView(imageUri: String? = null) {
        if (imageUri != null) {
            viewModel.sizeChart = imageUri
            ViewUtils2.hide(binding.groupUploadChartImage)
            binding.groupChartImageDetails.visibility = VISIBLE
        } else {
            viewModel.sizeChart = null
            binding.groupUploadChartImage.visibility = VISIBLE
            ViewUtils2.hide(binding.groupChartImageDetails)
        }
    }

    /**
     * Routes every click registered in initViews by comparing the view with the binding's views.
     */
    override fun onClick(view: View?) {
        if (view == binding.btnUploadSizeChart) {
            if (uploadInProgressCount == 0) {
                // Marks the next upload or copy result as the size chart before the upload sheet
                // opens.
                viewModel.isSizeChartRequired = true
                showImageUploadBottomSheet()
            } else {
                shoUploadInProgressToast()
            }
        } else if (view == binding.actions.arrow) {
            requireActivity().onBackPressed()
        } else if (view == binding.btnSave) {
            // Collapses every variant, resetting the flag that onExpandDataChangeListener toggles,
            // before the save is tracked and the screen is left.
            viewModel.setItems.forEach {
                it.hasPriceError = false
            }
            val analyticsProps = getAnalyticsProps()
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(category = viewModel.submitAction, eventName = "SET_VARIANT- Image Upload Save", secureProps = analyticsProps, action = "Button Click", path = path)
            )
            requireActivity().onBackPressed()
        } else if (view == binding.btnClearAll) {
            if (uploadInProgressCount == 0) {
                // With no keys in use, the tap does nothing.
                if (allSetVariantImageSet.isNotEmpty()) {
                    showClearPopUpMenu()
                }
            } else {
                shoUploadInProgressToast()
            }
        } else if (view == binding.setVariantImagesGuidelines) {
            startActivity(Intent(requireActivity(), ImageGuidelineActivity::class.java))
        } else if (view == binding.imgSizeChartDelete) {
            // Runs before changeSizeChartView, which clears viewModel.sizeChart; the toast must
            // capture the key first so undo and the later delete can use it.
            showCustomToastForDeleteImages(
                sizeChartImage = viewModel.sizeChart,
                variantPosition = viewModel.maxVariants
            )
            changeSizeChartView()
            toggleSaveButton()
        } else if ((view == binding.imgSizeChartIcon) || (view == binding.sizeChartName) || (view == binding.sizeChartSize)) {
            // Opens the size chart viewer only when a size chart key is set.
            val imageURL = viewModel.sizeChart
            imageURL?.let {
                val intent = Intent(requireActivity(), SizeChartActivity::class.java)
                intent.putExtra("size_chart_key", imageURL)
                startActivity(intent)
            }
        }
    }

    /**
     * Rebuilds the key set from scratch, so keys removed from the lists disappear from it.
     * lifecycleScope runs on the main dispatcher in immediate mode, so when this is called on the
     * main thread the set is filled before the visibility toggle below reads it.
     */
    private fun createAllSetVariantImageKey() {
        allSetVariantImageSet.clear()
        lifecycleScope.launch {
            viewModel.setItems.forEach { variantObj ->
                variantObj.images.forEach { image ->
                    image.imageKey?.let { allSetVariantImageSet.add(it) }
                }
            }
            viewModel.sizeChart?.let {
                allSetVariantImageSet.add(it)
            }
        }
        toggleClearAllBtnVisibility()
    }


    /**
     * Clear All is shown only while at least one key is in use.
     */
    private fun toggleClearAllBtnVisibility() {
        binding.btnClearAll.visibility =
            if (allSetVariantImageSet.isNotEmpty()) VISIBLE else View.GONE
    }

    /**
     * Uses the application context, so the toast does not depend on this fragment being attached.
     */
    private fun shoUploadInProgressToast() {
        val toastMessage = getString(R.string.upload_in_progress)
        Looper.getMainLooper()
        Toast.makeText(
            SolvApplication.appContext, toastMessage, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Removes the first entry in that variant with a matching key, then offers undo. The server
     * delete runs only if the toast ends without undo or close and no variant or size chart
     * still holds the key.
     */
    override fun onVariantImageItemRemoveListener(
        variantImageData: SetViewModel.ImageUploadData, variantPosition: Int
    ) {
        if (uploadInProgressCount == 0) {
            // The first entry whose key equals the removed one is dropped; with a null key, the
            // first keyless entry is matched.
            val imageListSize = viewModel.setItems[variantPosition].images
            val view = imageListSize.firstOrNull { it.imageKey == variantImageData.imageKey }
            view?.let {
                viewModel.setItems[variantPosition].images.remove(it)
                addImageAdapter.notifyItemChanged(variantPosition)
                toggleSaveButton()
                showCustomToastForDeleteImages(variantImageData, variantPosition = variantPosition)
            }
        } else {
            shoUploadInProgressToast()
        }
    }


    /**
     * Flips the variant's hasPriceError flag and redraws that row; here it serves as the row's
     * expanded state.
     */
    override fun onExpandDataChangeListener(position: Int) {
        viewModel.setItems[position].hasPriceError = !viewModel.setItems[position].hasPriceError
        addImageAdapter.notifyItemChanged(position)
    }

    /**
     * Replaces the variant's list with the reordered one from the adapter. Save is enabled first,
     * then toggleSaveButton disables it again if any variant is empty.
     */
    override fun onImageDragClickListener(
        imageUploadItems: ArrayList<SetViewModel.ImageUploadData>, itemPosition: Int
    ) {
        viewModel.setItems[itemPosition].apply {
            images.clear()
            images.addAll(imageUploadItems)
        }
        binding.btnSave.isEnabled = true
        toggleSaveButton()
    }

    override fun onUploadImageClickListener(itemPosition: Int, imagePosition: Int) {
        if (uploadInProgressCount == 0) {
            // maxVariants holds the tapped variant's index and variantCount the tapped slot; the
            // upload observer writes keys starting at that slot.
            viewModel.maxVariants = itemPosition
            viewModel.variantCount = imagePosition
            viewModel.isSizeChartRequired = false
            showImageUploadBottomSheet()
        } else {
            shoUploadInProgressToast()
        }
    }

    override fun onImagepreviewlistener(
        item: String,
        position: Int,
        imageList: ArrayList<String>
    ) {
        openPreviewActivity(item, imageList, false, position)
    }

    /**
     * PreviewActivity receives the whole key list and the tapped key and position, so it can open
     * on the tapped image.
     */
    private fun openPreviewActivity(
        imageURL: String, imageList: ArrayList<String>, isFromSizeChart: Boolean, position: Int
    ) {
        val intent = Intent(requireActivity(), PreviewActivity::class.java)
        intent.putStringArrayListExtra("IMAGE_IDS", imageList)
        intent.putExtra("CLICKED_IMAGE_ID", imageURL)
        intent.putExtra("fromSetVariant", true)
        intent.putExtra("isSizeChart", isFromSizeChart)
        intent.putExtra("CLICKED_IMAGE_POS", position)
        startActivity(intent)
    }

    /**
     * For the size chart, addSizeChartImage also clears isSizeChartRequired. Otherwise each copied
     * key is appended to variant maxVariants as an already uploaded image, so it needs no upload.
     */
    override fun onImageCopy(copiedImageList: ArrayList<String>) {
        copiedImageList.forEach {
            if (viewModel.isSizeChartRequired) {
                addSizeChartImage(it)
            } else {
                val imageUploadData = SetViewModel.ImageUploadData(
                    imageKey = it
                )
                viewModel.setItems[viewModel.maxVariants].images.add(imageUploadData)
            }
            createAllSetVariantImageKey()
            addImageAdapter.notifyItemChanged(viewModel.maxVariants)
        }
        toggleSaveButton()
    }

    /**
     * Collects keys the target could copy: every key from the other variants, minus those the
     * target already holds. For example, with variant 0 holding {a, b}, variant 1 holding {b, c}
     * and target 0, the set is {c}. For the size chart, maxVariants becomes -1 so no variant is
     * excluded. The sheet learns whether copying is possible.
     */
    private fun showImageUploadBottomSheet() {
        copyImageSet.clear()
        if (viewModel.isSizeChartRequired) {
            viewModel.maxVariants = -1
        }
        for (variantPos in viewModel.setItems.indices) {
            if (variantPos != viewModel.maxVariants) {
                viewModel.setItems[variantPos].images.forEach {
                    it.imageKey?.let { imageKey -> copyImageSet.add(imageKey) }
                }
            }

        }
        if (!viewModel.isSizeChartRequired) {
            viewModel.setItems[viewModel.maxVariants].images.forEach {
                it.imageKey?.let { imageKey -> copyImageSet.remove(element = imageKey) }
            }
        }
        ImageUploadBottomSheet(this, copyImageSet.isNotEmpty()).show(
            requireActivity().supportFragmentManager, ""
        )
    }

    private fun showCopyImageBottomSheet() {
        // Same limit rule as remainingUploadCount; for example, 4 images leave room to copy 2.
        val maxCount = if (viewModel.isSizeChartRequired) 1 else {
            6 - viewModel.setItems[viewModel.maxVariants].images.size
        }
        CopyImageBottomSheet(copyImageSet, maxCount, this).show(
            requireActivity().supportFragmentManager, ""
        )
    }

    /**
     * Computes the remaining capacity before any path uses it; galleryPhotoIntentListener and the
     * camera screen both read it.
     */
    override fun onImageUploadTypeSelected(type: String) {
        remainingUploadCount =
            if (viewModel.isSizeChartRequired) 1 else {
                6 - viewModel.setItems[viewModel.maxVariants].images.size
            }
        when (type) {
            "camera" -> {
                val bundle = Bundle()
                bundle.putInt("MaxUploadCount", remainingUploadCount)
                navController?.navigate(
                    R.id.actionSetVariantImagesFragmentToCustomCameraFragment, bundle
                )
            }

            "gallery" -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                // Newer Android versions get the system photo picker; other versions use
                // ACTION_GET_CONTENT filtered to images. Both allow multiple selection only for
                // variants.
                if (CommerceUtils.isAndroid14OrLater()) {
                    Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !viewModel.isSizeChartRequired)
                        galleryPhotoIntentListener.launch(this)
                    }
                } else {
                    intent.apply {
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !viewModel.isSizeChartRequired)
                        this.type = "image/*"
                        galleryPhotoIntentListener.launch(this)
                    }
                }
            }
            "copy" -> {
                showCopyImageBottomSheet()
            }
        }
    }

    /**
     * Tells the view model whether any image or size chart is in use when the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel.isSaved = allSetVariantImageSet.isNotEmpty()
    }

    /**
     * Shows a small dialog anchored at the top end, 140 by 70 dp and shifted down by 40 dp.
     * Tapping it opens a confirmation, and only its onNegativeClick path clears everything.
     */
    private fun showClearPopUpMenu() {
        context?.let { contextNotNull ->
            val builder = AlertDialog.Builder(contextNotNull).setView(view)

            val inflater = LayoutInflater.from(contextNotNull)
            val dialogBinding = ClearAllMenuBinding.inflate(inflater)
            builder.setView(dialogBinding.root)
            val alertDialog: AlertDialog? = builder.show()

            val width = resources.getDimensionPixelSize(R.dimen.DP140)
            val height = resources.getDimensionPixelSize(R.dimen.DP70)

            val wlp: WindowManager.LayoutParams? = alertDialog?.window?.attributes
            wlp?.y = resources.getDimensionPixelSize(R.dimen.DP40)

            alertDialog?.window?.attributes = wlp
            alertDialog?.window?.setGravity(Gravity.TOP or Gravity.END)
            alertDialog?.window?.setLayout(width, height)


            dialogBinding.root.setOnClickListener {
                DialogUtils.showClearDetailsDialog(
                    requireContext(),
                    object : DialogUtils.DialogActionCallback {
                        override fun onPositiveClick() {}
                        override fun onNegativeClick() {
                            clearAllUploadedImages()
                            alertDialog?.dismiss()
                        }
                        override fun onCloseClick() {
                            alertDialog?.dismiss()
                        }
                    },
                    getString(R.string.are_you_sure_you_want_to_clear_all_images),
                    getString(R.string.yes_clear_all),
                    getString(R.string.no_cancel)
                )
            }
        }
    }

    /**
     * Clears local state first, then deletes the snapshot of keys taken before the set is rebuilt.
     * After that rebuild the set is empty, because every list and the size chart were cleared, so
     * Clear All is hidden.
     */
    private fun clearAllUploadedImages() {
        changeSizeChartView(null)
        for (variantData in viewModel.setItems) {
            variantData.images.clear()
        }
        val imageKeys = allSetVariantImageSet.toList()
        lifecycleScope.launch {
            allSetVariantImageSet.toMutableList().sort()
            for (imageKey in imageKeys) {
                viewModel.deleteSetVariantImage(imageKey)
            }
        }
        createAllSetVariantImageKey()
        addImageAdapter.notifyDataSetChanged()
        toggleSaveButton()
    }

    /**
     * Save stays disabled while any variant has no images. When all have some, it is enabled only
     * with no upload pending; with an upload pending, its current state is left unchanged.
     */
    private fun toggleSaveButton() {
        for (item in viewModel.setItems) {
            if (item.images.isEmpty()) {
                binding.btnSave.isEnabled = false
                return
            }
        }
        if (uploadInProgressCount < 1) {
            binding.btnSave.isEnabled = true
        }
    }

    /**
     * Removes the slot whose upload just failed so that uploadNextImage does not retry it. Size
     * chart failures need no list change.
     */
    private fun clearUploadInProgressCard() {
        if (!viewModel.isSizeChartRequired) {
            viewModel.setItems[viewModel.maxVariants].images.removeAt(viewModel.variantCount)
            addImageAdapter.notifyItemChanged(viewModel.maxVariants)
            uploadNextImage()
        }
    }

    /**
     * Shows an undo bar for one removal, either a variant image or the size chart key. The server
     * delete waits for the bar to be dismissed.
     */
    private fun showCustomToastForDeleteImages(
        imageUploadData: SetViewModel.ImageUploadData? = null,
        sizeChartImage: String? = null,
        variantPosition: Int
    ) {
        var isUndoClicked = false
        val bindingToast =
            BulkEditToastBinding.inflate(layoutInflater, binding.rootLayout)
        // Starts as indefinite but is set to 5000 ms below; the default text is empty because the
        // inflated toast layout supplies the content.
        val snackbar = Snackbar.make(binding.rootLayout, "", Snackbar.LENGTH_INDEFINITE)
        val snackbarView = snackbar.view as Snackbar.SnackbarLayout
        val paddingValues = resources.getDimension(R.dimen.DP40).toInt()
        snackbarView.setPadding(paddingValues, 0, paddingValues, 0)
        snackbarView.setBackgroundColor(Color.TRANSPARENT)
        snackbarView.addView(bindingToast.root)
        if (sizeChartImage.isNullOrEmpty()) {
            bindingToast.messageText.text = resources.getQuantityString(R.plurals.x_image_deleted, 1, 1)
        } else {
            bindingToast.messageText.text = getString(R.string.size_chart_removed)
        }
        snackbar.setDuration(5000)

        // Runs once the snackbar is dismissed without undo and deletes the removed image
        val runnable = Runnable {
            if (imageUploadData != null) {
                // Rebuilt here so the check sees the lists as they are now; a key still used by
                // another variant or the size chart is kept on the server.
                createAllSetVariantImageKey()
                imageUploadData.imageKey?.let { key ->
                    if (!allSetVariantImageSet.contains(key)) {
                        viewModel.deleteSetVariantImage(key)
                    }
                }
            } else {
                // Size chart removal also drops the cached name and size.
                viewModel.sizeChartDimension = null
                sizeChartImage?.let { viewModel.deleteSetVariantImage(it) }
            }
        }

        val handler = Handler(Looper.getMainLooper())
        snackbar.addCallback(
            SnackbarDismissCallback(handler, runnable) { isUndoClicked }
        )

        snackbar.show()
        bindingToast.undoText.setOnClickListener {
            // Undo sets the flag that stops the dismiss callback from deleting, then restores the
            // item. A variant image is appended to the end of the list rather than its old
            // position, and the size chart key is shown again.
            binding.btnSave.isEnabled = true
            isUndoClicked = true
            // The undo text stays unclickable for 2000 ms to ignore repeated taps.
            it.isClickable = false
            handler.removeCallbacks(runnable)
            val handlerUnClickable = Handler(Looper.getMainLooper())
            val unClickableRunnable = Runnable { it.isClickable = true }
            handlerUnClickable.postDelayed(unClickableRunnable, 2000)
            if (imageUploadData != null) {
                viewModel.setItems[variantPosition].images.add(imageUploadData)
                createAllSetVariantImageKey()
                addImageAdapter.notifyItemChanged(variantPosition)
            }
            else {
                changeSizeChartView(sizeChartImage)
            }
            snackbar.dismiss()
        }
        bindingToast.closeIcon.setOnClickListener {
            // Closing also skips the server delete, while the image stays removed from the list.
            isUndoClicked = true
            handler.removeCallbacks(runnable)
            snackbar.dismiss()
        }
    }

    /**
     * Fills name and size from cached dimension data when present, and loads the size chart
     * thumbnail from its key.
     */
    private fun showSizeChartData() {
        if (viewModel.sizeChart != null) {
            val sizeChartData = viewModel.sizeChartDimension
            if (sizeChartData != null) {
                binding.sizeChartName.text = sizeChartData.imageName
                binding.sizeChartSize.text = sizeChartData.imageSize
            }
            ImageLoaderUtils.loadImageWithCallback(
                binding.imgSizeChartIcon, viewModel.sizeChart
            )
        }
    }

    /**
     * Switches the screen to show the given key as the size chart and resets isSizeChartRequired
     * so later results go to variants. It then requests the key's details;
     * sizeChartImageDetailsObserver fills name and size when imagePreviewLiveData delivers them.
     */
    private fun addSizeChartImage(copiedImageKey: String) {
        viewModel.isSizeChartRequired = false
        changeSizeChartView(copiedImageKey)
        binding.btnSave.isEnabled = true
        viewModel.launch { imageDetails(viewModel, copiedImageKey) }
        showSizeChartData()
    }

    /**
     * Sent with the save event, carrying the product type and the number of variants.
     */
    private fun getAnalyticsProps(): HashMap<String, Serializable> {
        val props = HashMap<String, Serializable>()
        props["Product_type"] = "SET_VARIANT"
        props["variant_list_size"] = viewModel.setItems.size
        viewModel.setItems.forEach { variantObj ->
            variantObj.images.size
        }
        props["images_list_size"] = ""
        return props
    }

    companion object {
        /**
         * These casts bypass the observers' generic types, so any Resource passed in reaches the
         * observer as if it held the expected response type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onUploadImageObserved(fragment: SetVariantImagesFragment, value: Resource<*>?) =
            (fragment.uploadImageObserver as Observer<Any?>).onChanged(value)

        /** The shared dispatcher (ui.sets.ObserverDispatcher) hands values on through this. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onSizeChartObserved(fragment: SetVariantImagesFragment, value: Resource<*>?) =
            (fragment.sizeChartImageDetailsObserver as Observer<Any?>).onChanged(value)
    }
}
