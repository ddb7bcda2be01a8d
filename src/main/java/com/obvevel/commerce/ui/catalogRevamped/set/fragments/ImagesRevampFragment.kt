/*
 * Lets the user build the image set for the current color group: up to six product images, exactly
 * one of them marked primary, with options to replace, delete and preview. All image state lives
 * in `viewModel.imageItems`. On each `ImageItem`, `isUploaded` marks the primary image and
 * `isFeatured` marks an image waiting to be replaced. `refreshImages` rebuilds every tile from
 * that list. A new image takes this path: tile tap, upload bottom sheet, crop activity through
 * `galleryIntentListener`, `onGalleryResult` starting `uploadImageFile`, then `catalogLiveData`
 * delivering to `onUploadResult`, which adds or replaces an item. On Next, `saveImagesToViewModel`
 * writes the list back into `currentColorGroup` and empties it.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.TooltipCompat
import androidx.lifecycle.Observer
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.activity.NewSvImageCropActivity
import com.obvevel.commerce.base.fragment.UploadDialogFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FeatureImageDialogBinding
import com.obvevel.commerce.databinding.ImagesFragmentBinding
import com.obvevel.commerce.ui.catalog.PreviewActivity
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogImageResponse
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel.ImageItem
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.UiResourcesKt.getLocalizedString
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.view.ImageUploadView
import java.io.File
import kotlinx.coroutines.launch

/**
 * The `navigationListener` passed in is the only route out of this screen. The footer calls its
 * `onNext` after saving and its `onPrevious` without saving.
 */
class ImagesRevampFragment(private val navigationListener: AddColorDetailsRevampFragment.NavigationListener) :
    Hilt_ImagesRevampFragment() {

    override var path = "/ImagesRevampFragment"
    override var pageName = "ImagesRevampFragment"

    /**
     * Both footer buttons share this listener, which `initViews` attaches. Any other view passed
     * to it is ignored.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {

            binding.positiveButton, binding.negativeButton -> {
                onFooterClick(this, it)
            }
        }
    }

    /**
     * The `Resource` value is never read, so any emission on `validationLiveData` simply redraws
     * the tiles.
     */
    private val refreshScreenObserver: Observer<Resource<Boolean>> by lazy {
        Observer<Resource<Boolean>> {
            refreshImages()
        }
    }

    /**
     * `addImagesButton` shows the "add more" tile only while fewer items than this exist. With 4
     * items, the tile offers 2 more.
     */
    private val maxImagesAllowed = 6

    /**
     * Holds the tile the user last tapped or opened the dialog for. `setFeaturedClick` and the
     * dialog's image loader read it after the dialog opens.
     */
    private var uploadClickedImage: ImageUploadView? = null

    /**
     * Every tile shares this listener, including the trailing "add more" tile, so tapping any of
     * them opens the upload sheet.
     */
    private val uploadImageViewClickListener = object : ImageUploadView.ImageUploadListener {
        override fun onImageTapped(imageUploadView: ImageUploadView) {
            uploadClickedImage = imageUploadView
            showUploadDialogFragment()
        }

        // This opens the set-primary / replace / preview dialog rather than removing anything.
        // Removal goes through `onImageReset`.
        override fun onImageDeleted(imageUploadView: ImageUploadView) {
            uploadClickedImage = imageUploadView
            showFeatureImageDialogue(imageUploadView)
        }

        // The listener is cleared before the item is removed and the tiles are redrawn, so the old
        // view stops reacting.
        override fun onImageReset(imageUploadView: ImageUploadView) {
            imageUploadView.let {
                it.setMyImageHolderClickListener(null)
                removeImageView(it)
            }
        }
    }

    /**
     * Clears the primary star on every current tile and the `isUploaded` flag on every item. This
     * lets `setFeaturedClick` then set exactly one.
     */
    private fun clearFeaturedLabelOnImages() {
        for (i in 0 until binding.imagesGroup.childCount) {
            val view = binding.imagesGroup.getChildAt(i)
            if (view is ImageUploadView) {
                view.setFeaturedImage(false)
            }
        }
        viewModel.imageItems.forEach {
            it.isUploaded = false
        }
    }

    private val uploadBottomSheetClickListener =
        object : UploadDialogFragment.ItemClickListener {
            // Only the names "CAMERA" and "GALLERY" start the crop activity; any other name does
            // nothing. The bottom sheet `position` is forwarded as the tag extra, and the gallery
            // path adds a catalog-upload flag.
            override fun onItemSelected(position: Int, name: String, imageFormate: String?) {
                if (name == "CAMERA") {
                    Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.CAPTURE_IMAGE").also {
                        it.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", position)
                        galleryIntentListener.launch(it)
                    }
                }

                if (name == "GALLERY") {
                    Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.GALLERY_IMAGE").also {
                        it.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", position)
                        it.putExtra("CATALOG_IMAGE_UPLOAD", true)
                        galleryIntentListener.launch(it)
                    }
                }
            }
        }


    /**
     * The launcher is registered during field initialisation because AndroidX requires result
     * launchers to be registered before the fragment is created.
     */
    private val galleryIntentListener = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onGalleryResult(this, it)
    }


    /**
     * The sheet is shown only while the fragment is attached to an activity. Otherwise the tap is
     * silently dropped.
     */
    private fun showUploadDialogFragment() {
        val uploadDialogFragment = UploadDialogFragment()
        uploadDialogFragment.setItemClickListener(uploadBottomSheetClickListener)
        uploadDialogFragment.setTitle(getLocalizedString(R.string.upload_product_image))
        uploadDialogFragment.setDescription(getLocalizedString(R.string.you_can_upload_jpeg_and_png))
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null) {
            uploadDialogFragment.show(fragmentManager, "")
        }
    }

    /**
     * This observer is attached to `catalogLiveData` in `initObservers`, and each upload response
     * goes to `onUploadResult`.
     */
    private val uploadImageObserver: Observer<Resource<ApiResponse<CatalogImageResponse>>> =
        Observer { uploadResult ->
            onUploadResult(this, uploadResult)
        }

    /**
     * Rebuilds the color group from the list. Blank URLs are skipped, an `isUploaded` item becomes
     * `primaryImage`, and the others are appended to `imageUrls`. For example, [A(primary), B, C]
     * gives `primaryImage` A and `imageUrls` [B, C]. If two items were marked, the later one wins.
     * The list is then cleared, so `initViews` reseeds it from the color group next time.
     */
    private fun saveImagesToViewModel(): Boolean {
        viewModel.currentColorGroup?.imageUrls?.clear()
        viewModel.currentColorGroup?.primaryImage = null
        for (i in viewModel.imageItems) {
            if (!OrderUtils.isNotBlank(i.url)) continue
            if (i.isUploaded) {
                viewModel.currentColorGroup?.primaryImage = i.url
            } else if (i.url != null) {
                i.url?.let { viewModel.currentColorGroup?.imageUrls?.add(it) }
            }
        }
        viewModel.imageItems.clear()
        return false
    }

    /**
     * Returns false when `currentColorGroup` is null, when `colorName` is null, or when either
     * `sizes` or `sizeQuantities` is empty.
     */
    private fun arePreviousDataFilled(): Boolean {
        return viewModel.currentColorGroup?.colorName != null && viewModel.currentColorGroup?.sizes?.isNotEmpty() == true && viewModel.currentColorGroup?.sizeQuantities?.isNotEmpty() == true
    }

    /**
     * Only the first item whose URL equals the tile's `deletedImageFileKey` is removed. If nothing
     * matches, the list is unchanged but still redrawn.
     */
    private fun removeImageView(i: ImageUploadView) {
        val image = viewModel.imageItems.find { it.url == i.deletedImageFileKey }
        image?.let {
            viewModel.imageItems.remove(it)
        }
        // If no primary image remains after a deletion, the first remaining item is marked
        // primary, so a non-empty list still has a primary image.
        if (viewModel.imageItems.size > 0 && viewModel.imageItems.none { it.isUploaded })
            viewModel.imageItems[0].isUploaded = true
        refreshImages()
    }

    /**
     * The dialog cannot be cancelled, so only the close, set-primary or replace buttons dismiss
     * it. Tapping the image opens the preview and leaves the dialog open.
     */
    private fun showFeatureImageDialogue(i: ImageUploadView) {
        activity?.let {
            val dialogBinding = FeatureImageDialogBinding.inflate(LayoutInflater.from(it))
            val builder = AlertDialog.Builder(it).setView(dialogBinding.root)
                .setCancelable(false)
            val bpmDialogue = builder.show()
            uploadClickedImage?.let { clickedImage ->
                ImageLoaderUtils.loadImageWithCallback(
                    dialogBinding.featureImage,
                    clickedImage.get_imageFileKey()
                )
            }
            dialogBinding.featureImage.setOnClickListener { view ->
                previewImagesClick(this, i, view)
            }
            dialogBinding.closeButton.setOnClickListener { view ->
                dismissDialogClick(bpmDialogue, view)
            }
            dialogBinding.positiveButton.setOnClickListener { view ->
                setFeaturedClick(this, bpmDialogue, view)
            }
            dialogBinding.negativeButton.setOnClickListener { view ->
                replaceImageClick(
                    bpmDialogue, this, i, view
                )
            }
        }

    }

    /**
     * Non-null only between `onCreateView` and `onDestroyView`. Reading `binding` outside that
     * window throws.
     */
    private var _binding: ImagesFragmentBinding? = null
    private val binding: ImagesFragmentBinding
        get() = _binding!!
    /**
     * Must be assigned by the owner before `onViewCreated` runs, because `initPostActivityCreated`
     * reads it immediately.
     */
    lateinit var viewModel: SetRevampViewModel

    /**
     * Fills the preview header, shows the review-error icon, and seeds `imageItems` from
     * `currentColorGroup`. A URL already in the list is not added again, so calling this
     * repeatedly does not duplicate items.
     */
    internal fun initViews() {
        binding.apply {
            previewBinding.descriptionText.text = getString(R.string.desc_add_image)
            viewModel.currentColorGroup?.colorName?.let {
                previewBinding.colorView.setColor(
                    it,
                    viewModel.currentColorGroup?.colorCode.orEmpty())
            }
            // Each size/quantity pair is rendered as "first(second)". For example,
            // [("M",3),("L",2)] becomes "M(3), L(2)".
            previewBinding.sizesText.text =
                viewModel.currentColorGroup?.sizeQuantities?.map { "${it.first}(${it.second})" }
                    ?.joinToString(
                        ", "
                    )
            context?.let { context ->
                imagesGroup.removeAllViews()
                // Only the "images" and "primaryImage" keys show the icon. If both are present,
                // the tooltip keeps the text of the last one iterated.
                viewModel.setData.reviewErrors.forEach {
                    if (it.key == "images" || it.key == "primaryImage") {
                        val text = it.value.text
                        reviewErrorIcon.visibility = View.VISIBLE
                        TooltipCompat.setTooltipText(reviewErrorIcon, text)
                    }
                }

                // The primary image is seeded first and flagged `isUploaded`, so it becomes the
                // first tile. An existing item with the same URL keeps its current flags.
                viewModel.currentColorGroup?.primaryImage?.let { primaryImageKey ->
                    val img =
                        ImageUploadView(context)
                    img.setMyImageHolderClickListener(uploadImageViewClickListener)
                    img.setImageFileKey(primaryImageKey)
                    img.setFeaturedImage(true)
                    val item = ImageItem()
                    val existingImd =
                        viewModel.imageItems.find { it.url == img.get_imageFileKey() }
                    if (existingImd == null) {
                        item.url = primaryImageKey
                        item.isUploaded = true
                        viewModel.imageItems.add(item)
                    }
                    imagesGroup.addView(img)
                }

                // Remaining URLs are seeded as non-primary items after the primary one.
                viewModel.currentColorGroup?.imageUrls?.forEach {

                    val img =
                        ImageUploadView(context)
                    img.setMyImageHolderClickListener(uploadImageViewClickListener)
                    img.setImageFileKey(it)
                    val item = ImageItem()
                    val existingImd =
                        viewModel.imageItems.find { it.url == img.get_imageFileKey() }
                    if (existingImd == null) {
                        item.url = it
                        viewModel.imageItems.add(item)
                    }
                    imagesGroup.addView(img)

                }

            }

            // This discards the tiles just added above and rebuilds them from `imageItems`, so the
            // seeded list is what the user sees.
            refreshImages()
            positiveButton.setOnClickListener(onClickListener)
            negativeButton.setOnClickListener(onClickListener)
        }
    }

    /**
     * Removes all tiles and recreates one per item, in list order, followed by the "add more"
     * tile. It does nothing when the fragment has no context. Next is enabled only when the
     * earlier steps are filled and at least one image exists.
     */
    internal fun refreshImages() {
        context?.let { context ->
            binding.apply {
                imagesGroup.removeAllViews()
                for (i in viewModel.imageItems) {
                    val img =
                        ImageUploadView(context)
                    img.setMyImageHolderClickListener(uploadImageViewClickListener)
                    img.setFeaturedImage(i.isUploaded)
                    img.setImageFileKey(i.url)
                    imagesGroup.addView(img)
                }

                positiveButton.isEnabled =
                    arePreviousDataFilled() && areImagesUploaded()

                if (viewModel.imageItems.size > 0) {
                    noteText.visibility = View.VISIBLE
                } else {
                    noteText.hide()
                }
                addImagesButton()

            }
        }
    }

    /**
     * Counts items only; whether one is marked primary is not checked here.
     */
    private fun areImagesUploaded(): Boolean {
        return (viewModel.imageItems.size > 0)
    }

    /**
     * No tile is added once the list reaches `maxImagesAllowed`. At 5 items the plural text is
     * built with a quantity of 1.
     */
    private fun addImagesButton() {
        context?.let {
            if (viewModel.imageItems.size < maxImagesAllowed) {

                val imagesAllowed = maxImagesAllowed - viewModel.imageItems.size

                val pluralText = resources.getQuantityString(
                    R.plurals.add_n_more_images,
                    imagesAllowed,
                    imagesAllowed
                )

                val img =
                    ImageUploadView(
                        it
                    )
                img.setMyImageHolderClickListener(uploadImageViewClickListener)
                img.setDisplayText(pluralText)
                binding.imagesGroup.addView(img)
            }
        }
    }

    /**
     * `progressController` is set first because the upload path turns the loader on and off
     * through it. Observers are registered before the views are built.
     */
    fun initPostActivityCreated() {
        viewModel.progressController = svBaseViewModel
        initObservers()
        initViews()
        refreshImages()
    }

    /**
     * Both observers are bound to `viewLifecycleOwner`, so they detach when the view is destroyed.
     * LiveData also delivers any current value as soon as they attach.
     */
    private fun initObservers() {
        viewModel.catalogLiveData.observe(viewLifecycleOwner, uploadImageObserver)
        viewModel.validationLiveData.observe(viewLifecycleOwner, refreshScreenObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ImagesFragmentBinding.inflate(inflater, container)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Released here so the binding does not outlive the view. The delayed resume refresh
        // checks this field.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Redraws the tiles 1500 ms after every resume, on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshOnResume(this)
        }, 1500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    /**
     * The view may already be destroyed when the delayed refresh runs.
     */
    private fun refreshOnResume(thisRef: ImagesRevampFragment) {
        // The view may already be destroyed when the delayed refresh runs
        if (thisRef._binding == null) return
        thisRef.refreshImages()
    }

    companion object {
        @JvmStatic
        fun dismissDialogClick(dialog: AlertDialog?, view: View) {
            dialog?.dismiss()
        }
    }

    /**
     * Sends every non-null item URL in list order, plus the tapped tile's key, so the preview can
     * open on that image.
     */
    private fun previewImagesClick(
        thisRef: ImagesRevampFragment, i: ImageUploadView, view: View
    ) {
        val imageIds = thisRef.viewModel.imageItems.mapNotNull { it.url }

        val intent = Intent(thisRef.context, PreviewActivity::class.java)

        intent.putStringArrayListExtra(
            "IMAGE_IDS",
            ArrayList(imageIds)
        ) // Put the image IDs array

        intent.putExtra(
            "CLICKED_IMAGE_ID",
            i.get_imageFileKey()
        )

        thisRef.startActivity(intent)

    }

    /**
     * First clears every flag, then marks the tapped tile's view and the item with the matching
     * URL as primary. The tile view is updated directly, without a full redraw.
     */
    private fun setFeaturedClick(
        thisRef: ImagesRevampFragment,
        dialog: AlertDialog?,
        view: View
    ) {
        thisRef.clearFeaturedLabelOnImages()
        thisRef.uploadClickedImage?.setFeaturedImage(true)
        thisRef.viewModel.imageItems.find { it.url == thisRef.uploadClickedImage?.get_imageFileKey() }?.isUploaded =
            true

        dialog?.dismiss()
    }

    /**
     * Flags the matching item with `isFeatured`. The next successful upload in `onUploadResult`
     * overwrites that item's URL instead of appending, and only that path clears the flag.
     */
    fun replaceImageClick(
        dialog: AlertDialog?,
        thisRef: ImagesRevampFragment,
        i: ImageUploadView,
        view: View
    ) {
        dialog?.dismiss()
        thisRef.viewModel.imageItems.find { it.url == i.get_imageFileKey() }?.isFeatured =
            true
        thisRef.showUploadDialogFragment()
    }

    /**
     * The checks run in order: earlier steps filled, then at least one image, each with its own
     * error. Saving happens before `onNext`, so the next step reads the updated color group.
     */
    private fun onFooterClick(
        thisRef: ImagesRevampFragment,
        it: View
    ) {
        if (it == thisRef.binding.positiveButton) {
            if (thisRef.arePreviousDataFilled()) {
                if (thisRef.areImagesUploaded()) {
                    thisRef.saveImagesToViewModel()
                    thisRef.navigationListener.onNext(thisRef)

                } else {
                    thisRef.showError(thisRef.getString(R.string.please_upload_at_least_one_image))
                }
            } else {
                thisRef.showError(thisRef.getString(R.string.data_not_filled))
            }
        } else if (it == thisRef.binding.negativeButton) {
            thisRef.navigationListener.onPrevious(thisRef)
        }
    }

    /**
     * Only `RESULT_OK` with a file path that exists on disk starts an upload. Every other result
     * is ignored, and the loader is turned on only when an upload starts.
     */
    private fun onGalleryResult(
        thisRef: ImagesRevampFragment,
        it: ActivityResult
    ) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                it.data?.getStringExtra(NewSvImageCropActivity.FILE_PATH_EXTRA)?.let { filePath ->
                    val viewModel = thisRef.viewModel
                    val file = File(filePath)
                    if (file.exists()) {
                        viewModel.launch {
                            viewModel.uploadImageFile(file)
                        }
                        viewModel.progressController?.setLoading(true)
                    }
                }
            }
        }
    }

    /**
     * The loader is turned off first, so it also stops on the error path. A blank or missing id
     * shows the error toast and stops.
     */
    private fun onUploadResult(
        thisRef: ImagesRevampFragment,
        uploadResult: Resource<ApiResponse<CatalogImageResponse>>
    ) {
        thisRef.viewModel.progressController?.setLoading(false)
        uploadResult.consume { _, data ->
            if (OrderUtils.isBlankOrNull(data.data?.data?.id)) {
                thisRef.context?.let {
                    showErrorToast(thisRef, data.getErrorMessage(it))
                }
                return@consume
            }
            if (OrderUtils.isNotBlank(data.data?.data?.id)) {
                val tempImage = ImageItem()
                tempImage.url = data.data?.data?.id
                // The first image added to an empty list becomes primary automatically.
                if (thisRef.viewModel.imageItems.isEmpty()) {
                    tempImage.isUploaded = true
                }
                // An image picked for replacement takes the uploaded id instead of adding a new one
                val imageToUpdate =
                    thisRef.viewModel.imageItems.find { it.isFeatured }
                if (imageToUpdate == null) {
                    thisRef.viewModel.imageItems.add(tempImage)
                    thisRef.refreshImages()
                    thisRef.viewModel.progressController?.setLoading(false)
                    return@consume
                }
                imageToUpdate.apply {
                    isFeatured = false
                    url = data.data?.data?.id
                }
                thisRef.refreshImages()
                thisRef.viewModel.progressController?.setLoading(false)
            }
        }
    }

    /**
     * Shows a long toast with a custom red layout holding the message. `requireActivity` throws if
     * the fragment is detached.
     */
    private fun showErrorToast(thisRef: ImagesRevampFragment, message: String?) {
        val activity = thisRef.requireActivity()
        Looper.getMainLooper()
        val view = activity.layoutInflater.inflate(
            R.layout.layout_toast_error_red_bg,
            activity.findViewById<ViewGroup>(R.id.toastRootLayout)
        )
        view.findViewById<AppCompatTextView>(R.id.errorTextMessage).text = message
        val toast = Toast(SolvApplication.appContext)
        toast.duration = Toast.LENGTH_LONG
        toast.view = view
        toast.show()
    }

}
