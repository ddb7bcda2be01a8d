/*
 * Collects product images for a unit product: six fixed image holders for the base product, plus
 * one image group per selected variant shown through ProductImageAdapter. Tapping an empty slot
 * records the target in position and imagePosition, opens UploadDialogFragment, and launches
 * camera or gallery capture through an activity-result launcher. The returned file is uploaded
 * through the view model, and uploadImageObserver writes the returned id into the recorded slot.
 * After every change, updateImagesListInViewModel copies the holders into viewModel.productImages
 * and the drafts into each selected variant's state, then recounts images and re-evaluates the
 * submit button. Submit requires a primary image, sends an analytics event and hands svTask to the
 * view model.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.TooltipCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.file.S3File
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.activity.NewSvImageCropActivity
import com.obvevel.commerce.base.fragment.UploadDialogFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.CatalogImageBinding
import com.obvevel.commerce.ui.catalog.PreviewActivity
import com.obvevel.commerce.ui.catalog.adapters.ProductImageAdapter
import com.obvevel.commerce.ui.catalog.model.ImageDraft
import com.obvevel.commerce.ui.catalog.model.CatalogState
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogImageResponse
import com.obvevel.commerce.ui.catalogRevamped.unit.viewModel.CatalogueRevampViewModel
import com.obvevel.commerce.utils.ValidationUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.UiResourcesKt.getLocalizedString
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.view.MyImageHolder
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Suppress("NAME_SHADOWING")
class CatalogImageRevampFragment : Hilt_CatalogImageRevampFragment() {
    override val pageName: String = TAG
    /**
     * Must be assigned before onViewCreated runs, because initPostActivityCreated and every
     * observer registered there read it.
     */
    lateinit var viewModel: CatalogueRevampViewModel
    /**
     * Holds the per-variant ImageDrafts; updateImagesListInViewModel assigns its images list to
     * viewModel.imageDrafts.
     */
    val adapter = ProductImageAdapter()

    /**
     * Filled with image1..image6 in that order by initPostActivityCreated; until then, loops over
     * it find nothing.
     */
    private val listOfProductImages = ArrayList<MyImageHolder>()
    private var _binding: CatalogImageBinding? = null
    /**
     * Recomputed by each updateImagesListInViewModel call and sent as images_count on submit.
     */
    private var imagesCount = 0
    /**
     * -1 routes an upload to a fixed holder; any other value is the adapter group index taken from
     * a slot event.
     */
    private var position = -1
    /**
     * 1..6 selects image1..image6 when position is -1; for a variant group, the file at
     * imagePosition - 1 is updated, so 1 means the group's first file.
     */
    private var imagePosition = -1
    /**
     * Shared by showVariantImages and submitButton; with no selected variant, either tap only
     * marks the details invalid and submits svTask.
     */
    val onClickListener = View.OnClickListener { view: View? ->
        if (!viewModel.hasSelectedVariants()) {
            viewModel.isVariantDetailsValid = false
            viewModel.submitTask(svTask)
            return@OnClickListener
        }
        if (view == binding.showVariantImages) {
            // Empty only when there is no cached draft and no selected variant state.
            val list = getList()
            if (list.isEmpty()) {
                Looper.getMainLooper()
                Toast.makeText(SolvApplication.appContext, R.string.no_variants_added, Toast.LENGTH_SHORT).show()
            } else {
                showVariantImages(list)
            }
        } else if (view == binding.submitButton) {
            if (ValidationUtils.isBlank(binding.image1.imageFileKey)) {
                val message = getString(R.string.primary_image_is_mandatory)
                Looper.getMainLooper()
                Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
            } else {
                // Runs first so that imagesCount and the view model's image state are current for
                // the analytics map and the submitted task.
                updateImagesListInViewModel()
                val map = HashMap<String, Any>()
                map["variants_count"] = viewModel.selectedVariantStates.size
                map["images_count"] = imagesCount
                map["Product_type"] = "UNIT"
                AnalyticsTracker2.trackEvent(
                    AnalyticsEvent(
                        viewModel.addProductAction,
                        "product_images_filled",
                        map,
                        "Button Click",
                        path = path
                    )
                )
                viewModel.isVariantDetailsValid = true
                svTask.status = "SUCCESS"
                viewModel.submitTask(svTask)
            }
        }
    }

    /**
     * Runs at construction, before any view exists, so svTask already carries the screen name.
     */
    init {
        svTask.screenName = NAME
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the `!!`.
     */
    private val binding: CatalogImageBinding
        get() = _binding!!
    /**
     * Passes the slot's requestCode to the crop activity as the TAG_KEY extra so the result can be
     * routed back to the same slot; items other than CAMERA and GALLERY are ignored.
     */
    private val uploadBottomSheetClickListener: UploadDialogFragment.ItemClickListener =
        object : UploadDialogFragment.ItemClickListener {
            override fun onItemSelected(
                requestCode: Int,
                item: String,
                description: String?
            ) {
                if (item == "CAMERA") {
                    val cameraIntent =
                        Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.CAPTURE_IMAGE")
                    cameraIntent.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", requestCode)
                    galleryIntentListener.launch(cameraIntent)
                }
                if (item == "GALLERY") {
                    val galleryIntent =
                        Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.GALLERY_IMAGE")
                    galleryIntent.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", requestCode)
                    galleryIntent.putExtra("CATALOG_IMAGE_UPLOAD", true)
                    galleryIntentListener.launch(galleryIntent)
                }
            }
        }
    /**
     * Registered as a field because the activity-result API requires registration before the
     * fragment is started. Nothing happens unless the result is RESULT_OK and carries a file path;
     * a missing TAG_KEY gives -1, and with position -1 that matches no holder in
     * uploadImageObserver.
     */
    private val galleryIntentListener =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult: ActivityResult ->
            if (activityResult.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            var tagKey = -1
            if (activityResult.data != null) {
                tagKey = activityResult.data!!.getIntExtra(
                    "com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY",
                    -1
                )
            }
            activityResult.data?.getStringExtra(NewSvImageCropActivity.FILE_PATH_EXTRA)
                ?.let { url: String ->
                    handleImageResult(
                        tagKey = tagKey,
                        url = url
                    )
                }
        }
    private val myImageHolderClickListener: MyImageHolder.ImageHolderListener =
        object : MyImageHolder.ImageHolderListener {
            override fun onPrimaryClick(view: MyImageHolder) {
                // Gathers the non-null keys of all six fixed holders so the preview can page
                // through them, starting at the tapped image.
                val listOfImageId = ArrayList<String>()
                for (imageHolder in listOfProductImages) {
                    val imageFileKey = imageHolder.imageFileKey
                    if (imageFileKey != null) {
                        listOfImageId.add(imageFileKey)
                    }
                }
                val intent = Intent(context, PreviewActivity::class.java)
                intent.putStringArrayListExtra("IMAGE_IDS", ArrayList(listOfImageId))
                intent.putExtra("CLICKED_IMAGE_ID", view.imageFileKey)
                startActivity(intent)
            }

            override fun onDeleteClick(view: MyImageHolder) {
                // Removing the primary image disables submit at once, since submit requires image1
                // to have a key.
                if (view.id == binding.image1.id) {
                    binding.submitButton.isEnabled = false
                }
                updateImagesListInViewModel()
            }

            override fun onAddClick(view: MyImageHolder) {
                // Maps the tapped holder to slot 1..6; an unmatched view leaves imagePosition at
                // its previous value.
                if (view.id == (binding.image1.id)) {
                    imagePosition = 1
                } else if (view.id == (binding.image2.id)) {
                    imagePosition = 2
                } else if (view.id == (binding.image3.id)) {
                    imagePosition = 3
                } else if (view.id == (binding.image4.id)) {
                    imagePosition = 4
                } else if (view.id == (binding.image5.id)) {
                    imagePosition = 5
                } else if (view.id == (binding.image6.id)) {
                    imagePosition = 6
                }
                // Marks the upload as targeting a fixed holder, not a variant group.
                position = -1
                showUploadDialogFragment(requestCode = imagePosition)
            }
        }
    /**
     * Clears the loading flag set by handleImageResult. A missing response body and a blank
     * returned id both lead to the red error toast, which is skipped when the fragment has no
     * context; only a non-blank id is stored.
     */
    private val uploadImageObserver =
        Observer<Resource<ApiResponse<CatalogImageResponse>>> { result ->
            viewModel.loadingHelper.setLoading(false)
            result.handle { _, response ->
                val data = response.data
                if (data != null) {
                    val id = data.data?.id
                    if (ValidationUtils.isBlank(id)) {
                        val ctx = context
                        if (ctx != null) {
                            val message = response.getErrorMessage(ctx)
                            val activity = requireActivity()
                            Looper.getMainLooper()
                            val layout = activity.layoutInflater.inflate(
                                R.layout.layout_toast_error_red_bg,
                                activity.findViewById<ViewGroup>(R.id.toastRootLayout)
                            )
                            layout.findViewById<AppCompatTextView>(R.id.errorTextMessage).text = message
                            val toast = Toast(SolvApplication.appContext)
                            toast.duration = Toast.LENGTH_LONG
                            toast.view = layout
                            toast.show()
                        }
                    } else {
                        // Routes the id to the slot recorded before the picker opened, for example
                        // position -1 with imagePosition 3 fills image3, while position 2 with
                        // imagePosition 1 sets files[0] of the third adapter group.
                        if (position == -1) {
                            val holder: MyImageHolder? = when (imagePosition) {
                                1 -> binding.image1
                                2 -> binding.image2
                                3 -> binding.image3
                                4 -> binding.image4
                                5 -> binding.image5
                                6 -> binding.image6
                                else -> null
                            }
                            holder?.showImage(id)
                        } else {
                            val file = adapter.images[position].files[imagePosition - 1]
                            if (id != null) {
                                file.filekey = id
                            }
                            adapter.notifyItemChanged(position)
                        }
                        // Submit is re-enabled only when a primary image exists; otherwise its
                        // state is left unchanged.
                        if (ValidationUtils.isNotBlank(binding.image1.imageFileKey)) {
                            binding.submitButton.isEnabled = viewModel.hasAllRequiredSchemas()
                                    && viewModel.hasSelectedVariants()
                                    && viewModel.isLoadingLiveData.value == false
                        }
                        updateImagesListInViewModel()
                    }
                } else {
                    val ctx = context
                    if (ctx != null) {
                        val message = response.getErrorMessage(ctx)
                        val activity = requireActivity()
                        Looper.getMainLooper()
                        val layout = activity.layoutInflater.inflate(
                            R.layout.layout_toast_error_red_bg,
                            activity.findViewById<ViewGroup>(R.id.toastRootLayout)
                        )
                        layout.findViewById<AppCompatTextView>(R.id.errorTextMessage).text = message
                        val toast = Toast(SolvApplication.appContext)
                        toast.duration = Toast.LENGTH_LONG
                        toast.view = layout
                        toast.show()
                    }
                }
            }
        }
    /**
     * Removes the emitted draft from the adapter, redraws the list and pushes the change into the
     * variant states.
     */
    private val deleteItemObserver = Observer<Resource<ImageDraft>> { result ->
        result.handle { _, imageDraft ->
            viewModel.loadingHelper.setLoading(true)
            adapter.images.remove(imageDraft)
            adapter.notifyDataSetChanged()
            updateImagesListInViewModel()
            viewModel.loadingHelper.setLoading(false)
        }
    }

    /**
     * Only records the target slot here; handleImageResult later replaces imagePosition with the
     * TAG_KEY returned by the picker, which is the same item index, while position keeps the group
     * index.
     */
    private val imageClickObserver = Observer<Resource<ProductImageAdapter.ImageSlot>> { result ->
        result.handle { _, slot ->
            position = slot.groupIndex
            imagePosition = slot.itemIndex
            showUploadDialogFragment(requestCode = imagePosition)
        }
    }
    /**
     * Ignores the emitted text and only refreshes the submit state and list visibility, and only
     * while the fragment is added.
     */
    private val screenRefreshObserver = Observer<String?> { _ ->
        if (isAdded) {
            binding.submitButton.isEnabled = viewModel.hasAllRequiredSchemas()
                    && viewModel.hasSelectedVariants()
                    && ValidationUtils.isNotBlank(binding.image1.imageFileKey)
            // Shows the variant list when any variant already has an image; otherwise it shows the
            // button that reveals the list.
            if (areVariantImagesPresent()) {
                showVariantImages(getList())
            } else {
                binding.showVariantImages.visibility = View.VISIBLE
                hide(binding.imageList)
            }
        }
    }

    /**
     * True when at least one selected variant has a non-blank primary key or a non-blank key among
     * its files; false for an empty selection.
     */
    private fun areVariantImagesPresent(): Boolean {
        val list = viewModel.selectedVariantStates
        return list.any { c1: CatalogState ->
            if (ValidationUtils.isNotBlank(c1.state.file.filekey)) {
                return@any true
            }
            if (!c1.state.files.isEmpty()) {
                for (s3File in c1.state.files) {
                    if (ValidationUtils.isNotBlank(s3File.filekey)) {
                        return@any true
                    }
                }
            }
            false
        }
    }

    private fun getList(): ArrayList<ImageDraft> {
        // Returns the cached list object itself, so the adapter and view model share it; drafts
        // are rebuilt from variant states only when the cache is empty.
        if (!viewModel.imageDrafts.isEmpty()) {
            return viewModel.imageDrafts
        }
        val imageDraftList = ArrayList<ImageDraft>()
        for (c1 in viewModel.selectedVariantStates) {
            val imageDraft = ImageDraft()
            imageDraft.id = c1.uuid
            val map = c1.reviewErrors
            if (map != null) {
                // When both review keys are present, whichever comes last in iteration sets the
                // label.
                for ((key, value) in map.entries) {
                    if (key == "images" || key == "primaryImage") {
                        val reviewError = value
                        imageDraft.label = reviewError.text
                    }
                }
            }
            imageDraft.files.clear()
            // A variant without its own primary image falls back to the product's primary image
            // for slot one.
            var pkey: String = c1.state.file.filekey
            if (pkey.isNullOrEmpty()) {
                pkey = viewModel.productImages.file.filekey
            } else {
                pkey = c1.state.file.filekey
            }
            val s = S3File()
            s.filekey = pkey
            imageDraft.files.add(s)
            // A null isEnabled counts as visible; visible is set only when at least one extra
            // image is copied.
            val isVisible = c1.isEnabled ?: true
            for (s3File in c1.state.files) {
                // Skips blanks and any copy of the primary key, so with product primary p and
                // variant files [p, a] the draft becomes [p, a, empty, empty, empty, empty].
                if (ValidationUtils.isNotBlank(s3File.filekey) && s3File.filekey != pkey) {
                    val s3 = S3File()
                    s3.filekey = s3File.filekey
                    imageDraft.files.add(s3)
                    imageDraft.visible = isVisible
                }
            }
            // pad with empty slots up to six images
            if (imageDraft.files.size < 6) {
                // Pads short lists to six entries; longer lists are kept as they are.
                val n = 6 - imageDraft.files.size
                for (i in 1..n) {
                    val s3file = S3File()
                    imageDraft.files.add(s3file)
                }
            }
            imageDraft.caption = c1.colorName
            imageDraftList.add(imageDraft)
        }
        // Replaces the cache in place so later calls return these drafts.
        viewModel.imageDrafts.clear()
        viewModel.imageDrafts.addAll(imageDraftList)
        return imageDraftList
    }

    private fun handleImageResult(tagKey: Int, url: String) {
        // The picker hands back the request code it was opened with, so this restores the slot
        // even if imagePosition changed in the meantime.
        imagePosition = tagKey
        val file = File(url)
        viewModel.loadingHelper.setLoading(true)
        // Sends the file under the form field name "file", declared as image/png whatever its
        // actual format.
        val part = MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody("image/png".toMediaType())
        )
        viewModel.viewModelScope.launch {
            viewModel.uploadImage(part)
        }
    }

    private fun preFillDataIfEdit() {
        // Does nothing unless product detail data is present.
        val productDetailNew = viewModel.productDetailData
        if (productDetailNew != null) {
            val primaryImage = productDetailNew.primaryImage
            if (primaryImage != null) {
                // An empty primary key leaves productImages untouched, but image1 is still asked
                // to show it.
                primaryImage.takeIf { it.isNotEmpty() }?.let {
                    viewModel.productImages.file.filekey = it
                }
            }
            binding.image1.showImage(productDetailNew.primaryImage)
            val list = ArrayList<String>()
            val images = productDetailNew.images
            if (images != null) {
                val size = images.size
                for (i in 0 until size) {
                    // Drops every copy of the primary image, so images [p, a, b] with primary p
                    // put a in image2 and b in image3; entries past the fifth extra image are not
                    // shown.
                    if (images[i] != productDetailNew.primaryImage) {
                        list.add(images[i])
                    }
                }
            }
            val reviewErrors = productDetailNew.reviewErrors
            if (reviewErrors != null) {
                for (reviewError in reviewErrors) {
                    // Any matching review error reveals the review icon; with several matches, the
                    // last one's text becomes the tooltip.
                    if (reviewError.key == "images" || reviewError.key == "primaryImage") {
                        binding.reviewImage.visibility = View.VISIBLE
                        TooltipCompat.setTooltipText(
                            binding.reviewImage,
                            reviewError.text
                        )
                    }
                }
            }
            for ((idx, imageUrl) in list.withIndex()) {
                when (idx) {
                    0 -> {
                        binding.image2.showImage(imageUrl)
                    }
                    1 -> {
                        binding.image3.showImage(imageUrl)
                    }
                    2 -> {
                        binding.image4.showImage(imageUrl)
                    }
                    3 -> {
                        binding.image5.showImage(imageUrl)
                    }
                    4 -> {
                        binding.image6.showImage(imageUrl)
                    }
                }
            }
        }
    }

    internal fun showUploadDialogFragment(requestCode: Int) {
        val uploadDialogFragment = UploadDialogFragment()
        // The request code travels through the dialog's listener into the TAG_KEY extra, linking
        // the picked image to its slot.
        uploadDialogFragment.requestCode = requestCode
        uploadDialogFragment.setItemClickListener(uploadBottomSheetClickListener)
        uploadDialogFragment.title = getLocalizedString(R.string.upload_product_image)
        uploadDialogFragment.description = getLocalizedString(R.string.you_can_upload_jpeg_and_png)
        uploadDialogFragment.show(requireActivity().supportFragmentManager, "")
    }

    private fun showVariantImages(imagesList: ArrayList<ImageDraft>) {
        adapter.setImages(imagesList)
        binding.imageList.visibility = View.VISIBLE
        binding.showVariantImages.visibility = View.GONE
    }

    /**
     * Sync runs from the fixed holders and the adapter drafts into the view model. For example,
     * image1=p, image3=x and one draft [p, a, "", …] give productImages.file p and files [x], give
     * the variant primary p and files [a], and set imagesCount to 3.
     */
    internal fun updateImagesListInViewModel() {
        imagesCount = 0
        val primaryPkey = binding.image1.imageFileKey
        // A blank image1 leaves the previous productImages primary key in place rather than
        // clearing it.
        if (primaryPkey != null) {
            primaryPkey.takeIf { it.isNotEmpty() }?.let {
                viewModel.productImages.file.filekey = it
                // imagesCount is reset at the start of each call and counts the images found here
                // and in the loops below.
                imagesCount++
            }
        }
        // Rebuilt from scratch on every call, so deleted holders drop out.
        viewModel.productImages.files.clear()
        for (imageHolder in listOfProductImages) {
            if (imageHolder != binding.image1 && ValidationUtils.isNotBlank(imageHolder.imageFileKey)
            ) {
                imagesCount++
                val s3File = S3File()
                s3File.filekey = imageHolder.imageFileKey ?: ""
                viewModel.productImages.files.add(s3File)
            }
        }
        viewModel.imageDrafts = adapter.images
        for (imageDraft in viewModel.imageDrafts) {
            // Only variants whose uuid matches a draft id are rewritten; their file list and
            // primary key are cleared first.
            for (c1 in viewModel.selectedVariantStates) {
                if (imageDraft.id == c1.uuid) {
                    c1.state.files.clear()
                    c1.state.file.filekey = ""
                    // The first non-empty key becomes the variant's primary image and later keys
                    // go to files. Only those later keys are counted, and every file key here must
                    // be non-null or the `!!` throws.
                    for ((_, s3file1) in imageDraft.files.withIndex()) {
                        if (c1.state.file.filekey.isNullOrBlank()
                            && s3file1.filekey!!.length > 0
                        ) {
                            c1.state.file.filekey = s3file1.filekey
                        } else if (ValidationUtils.isNotBlank(s3file1.filekey)) {
                            val s3 = S3File()
                            s3.filekey = s3file1.filekey
                            c1.state.files.add(s3)
                            imagesCount++
                        }
                    }
                    // A variant with no image of its own takes the product primary key and, when
                    // it also has no files, every non-blank holder key, including image1's.
                    if (c1.state.file.filekey.isNullOrEmpty()) {
                        c1.state.file.filekey = viewModel.productImages.file.filekey
                        if (c1.state.files.isEmpty()) {
                            for (imageHolder in listOfProductImages) {
                                val filekey = imageHolder.imageFileKey
                                if (!filekey.isNullOrBlank()) {
                                    val s3 = S3File()
                                    s3.filekey = filekey
                                    c1.state.files.add(s3)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Submit needs all four: required schemas, selected variants, loading finished and a
        // primary image.
        binding.submitButton.isEnabled = (viewModel.hasAllRequiredSchemas()
                && viewModel.hasSelectedVariants()
                && viewModel.isLoadingLiveData.value == false
                && ValidationUtils.isNotBlank(binding.image1.imageFileKey)
                )
    }

    /**
     * Must run after the binding is inflated; onViewCreated calls it.
     */
    fun initPostActivityCreated() {
        hide(binding.showVariantImages)
        if (viewModel.hasSelectedVariants()) {
            binding.showVariantImages.visibility = View.VISIBLE
        } else {
            binding.showVariantImages.visibility = View.GONE
        }
        binding.submitButton.isEnabled = (viewModel.hasAllRequiredSchemas() && viewModel.hasSelectedVariants())
        // Observers are tied to viewLifecycleOwner so they stop before onDestroyView clears the
        // binding.
        viewModel.messageExposed.observe(viewLifecycleOwner, screenRefreshObserver)
        viewModel.imageUploadExposed.observe(viewLifecycleOwner, uploadImageObserver)
        adapter.imageEventLive.observe(viewLifecycleOwner, deleteItemObserver)
        adapter.slotEventLive.observe(viewLifecycleOwner, imageClickObserver)
        binding.imageList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.imageList.adapter = adapter
        // With an empty cache, this builds drafts from the variant states.
        adapter.setImages(getList())
        binding.imageList.isNestedScrollingEnabled = false
        binding.image1.showTextPrimaryImage()
        binding.image1.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.image2.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.image3.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.image4.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.image5.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.image6.setMyImageHolderClickListener(myImageHolderClickListener)
        // Cleared first so that recreating the view does not add the holders twice.
        listOfProductImages.clear()
        listOfProductImages.add(binding.image1)
        listOfProductImages.add(binding.image2)
        listOfProductImages.add(binding.image3)
        listOfProductImages.add(binding.image4)
        listOfProductImages.add(binding.image5)
        listOfProductImages.add(binding.image6)
        if (viewModel.selectedVariantStates.size <= 0) {
            binding.imageList.visibility = View.GONE
        } else {
            binding.imageList.visibility = View.VISIBLE
        }
        binding.showVariantImages.setOnClickListener(onClickListener)
        binding.submitButton.setOnClickListener(onClickListener)
        // Submit starts disabled; the loading observer registered below recomputes it as soon as
        // isLoadingLiveData has a value.
        binding.submitButton.isEnabled = false
        // Runs after the holder listeners are attached, so pre-filled images live in wired
        // holders.
        preFillDataIfEdit()
        viewModel.isLoadingLiveData
            .observe(viewLifecycleOwner) { isLoading: Boolean? ->
                binding.submitButton
                    .setEnabled(
                        (!isLoading!!) && viewModel.hasAllRequiredSchemas() && viewModel.hasSelectedVariants() && ValidationUtils.isNotBlank(
                            binding.image1.imageFileKey
                        )
                    )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored in _binding so that the binding getter works until onDestroyView.
        _binding = CatalogImageBinding.inflate(
            inflater, container
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; any later binding access throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        binding.submitButton.isEnabled =
            (viewModel.isLoadingLiveData.value == false
                    && viewModel.hasAllRequiredSchemas() && viewModel.hasSelectedVariants() && ValidationUtils.isNotBlank(
                binding.image1.imageFileKey
            ))
        // The flag is reset first so this clearing runs once per check. It empties the product
        // images, the draft cache and the adapter, and triggers each holder's delete icon.
        if (viewModel.isSkuChecked) {
            viewModel.isSkuChecked = false
            viewModel.productImages.files.clear()
            viewModel.productImages.file = S3File()
            imagesCount = 0
            viewModel.imageDrafts.clear()
            adapter.setImages(ArrayList())
            adapter.notifyDataSetChanged()
            binding.image1.imgDelete.performClick()
            binding.image2.imgDelete.performClick()
            binding.image3.imgDelete.performClick()
            binding.image4.imgDelete.performClick()
            binding.image5.imgDelete.performClick()
            binding.image6.imgDelete.performClick()
            binding.imageList.visibility = View.GONE
            hide(binding.showVariantImages)
            if (viewModel.hasSelectedVariants()) {
                binding.showVariantImages.visibility = View.VISIBLE
            } else {
                binding.showVariantImages.visibility = View.GONE
            }
        }
        // The draft cache may have just been cleared, in which case getList rebuilds it from the
        // current variant states.
        adapter.setImages(getList())
        hideKeyBoard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }


    companion object {
        /**
         * Serves as pageName, while NAME is the screen name written into svTask at construction.
         */
        private const val TAG = "CatalogImageRevampFragment"
        val NAME: String = CatalogImageRevampFragment::class.java.name
    }
}
