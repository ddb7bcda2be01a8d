/*
 * Runs one step of a multi-step set form: the user attaches up to six images to the selected
 * variant, marks one as featured, and moves on or back through the navigation listener. The view
 * model's imageItems list is the shared state. initViews rebuilds it from the variant's
 * primaryImage and imageKeys, then upload results and dialog choices change it, and refreshImages
 * redraws imagesGroup from it, with an add tile at the end while there is room. Tapping a tile
 * opens the upload sheet, which launches the crop activity. The returned file is uploaded through
 * the view model, and the catalogLiveData observer adds the new id. On next, the list is written
 * back to the variant, with the isUploaded flag marking the featured image.
 */
package com.obvevel.commerce.ui.sets.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.UiResourcesKt.getLocalizedString
import com.obvevel.commerce.utils.hide
import com.obvevel.commerce.utils.loadImageWithCallback
import com.obvevel.commerce.view.ImageUploadView
import java.io.File

// Declare the ImagesFragment class with a navigationListener parameter
class ImagesFragment(private val navigationListener: AddColorDetailsFragment.NavigationListener) : Hilt_ImagesFragment() {

    // ViewModel for the fragment
    lateinit var viewModel: SetViewModel

    override var pageName: String = "ImagesFragment"
    override var path: String = "/ImagesFragment"

    // Private variables and properties
    private var _binding: ImagesFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws, so
     * code that can run late (observers, the delayed resume task) goes through _binding or
     * refreshImages instead.
     */
    private val binding get() = _binding!!
    /**
     * Tile that was last tapped or long-acted on; the featured dialog and its positive button read
     * it, so it must be set before showFeatureImageDialogue runs.
     */
    private var uploadClickedImage: ImageUploadView? = null
    /**
     * Upper bound on tiles; addImagesButton stops offering the add tile once imageItems reaches
     * this count.
     */
    private val maxImagesAllowed: Int = 6
    /**
     * Next requires color, sizes and quantities on the variant and at least one image item; the
     * images are saved into the variant before onNext so the following step sees them. Back
     * navigates without saving, so imageItems stays as it is.
     */
    private val onClickListener = View.OnClickListener { view ->
        if (view == binding.positiveButton) {
            if (arePreviousDataFilled()) {
                if (areImagesUploaded()) {
                    saveImagesToViewModel()
                    navigationListener.onNext(this@ImagesFragment)
                } else {
                    showError(getString(R.string.please_upload_at_least_one_image))
                }
            } else {
                showError(getString(R.string.data_not_filled))
            }
        } else if (view == binding.negativeButton) {
            navigationListener.onPrevious(this@ImagesFragment)
        }
    }


    /** call back on upload image view click */
    private val uploadImageViewClickListener = object : ImageUploadView.ImageUploadListener {
        override fun onImageTapped(imageUploadView: ImageUploadView) {
            // Remembered before the sheet opens so a later dialog action knows which tile it
            // concerns.
            uploadClickedImage = imageUploadView
            showUploadDialogFragment()
        }

        override fun onImageDeleted(imageUploadView: ImageUploadView) {
            // Does not remove anything itself; it opens the featured dialog, which offers preview,
            // make featured, or replace.
            uploadClickedImage = imageUploadView
            showFeatureImageDialogue(imageUploadView)
        }

        override fun onImageReset(imageUploadView: ImageUploadView) {
            // Detaches the tile's listener first so the view no longer reports taps while the list
            // and group are rebuilt.
            imageUploadView.setMyImageHolderClickListener(null)
            removeImageView(imageUploadView)
        }
    }

    /**
     * method responsible to remove image view from image group.
     */
    private fun removeImageView(imageUploadView: ImageUploadView) {
        // The item is matched by the tile's deletedImageFileKey; if nothing matches, find yields
        // null and the remove call leaves the list unchanged. The cast is needed because
        // imageItems is exposed through a read-only type here.
        val removeObj = viewModel.imageItems.find { it.key == imageUploadView.deletedImageFileKey }
        (viewModel.imageItems as MutableCollection<SetViewModel.ImageItem?>).remove(removeObj)
        // The first remaining item gets the featured flag when no item is featured, so the list
        // still has a primary image after a removal.
        if(viewModel.imageItems.size > 0 && viewModel.imageItems.none { it.isUploaded }) viewModel.imageItems[0].isUploaded = true
        refreshImages()
    }

    /** call back on upload button click */
    private val uploadBottomSheetClickListener = object : UploadDialogFragment.ItemClickListener {
        // Only the exact titles "CAMERA" and "GALLERY" launch anything; any other title is
        // ignored. Both paths use the same launcher, so their results share one handler, and only
        // the gallery intent adds CATALOG_IMAGE_UPLOAD.
        override fun onItemSelected(cropMode: Int, title: String, key: String?) {
            if (title == "CAMERA") {
                // An implicit intent by action string, with the crop mode passed under TAG_KEY.
                val intent = Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.CAPTURE_IMAGE")
                intent.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", cropMode)
                galleryIntentListener.launch(intent)
            }
            if (title == "GALLERY") {
                val intent = Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.GALLERY_IMAGE")
                intent.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", cropMode)
                intent.putExtra("CATALOG_IMAGE_UPLOAD", true)
                galleryIntentListener.launch(intent)
            }
        }
    }

    /** call back on image upload response */
    private val uploadImageObserver = Observer<Resource<ApiResponse<CatalogImageResponse>>> { result ->
        viewModel.loadingHandler?.setLoading(false)
        // Loading is switched off before the result is inspected, so both failure and success
        // paths end with the spinner hidden.
        result.handleResult { _, apiResponse ->
            val response = apiResponse.data
            if (response != null) {
                val responseData = response.data
                // A response without a usable id counts as a failure and shows the API's error
                // message. With no context attached, nothing is shown.
                if (OrderUtils.isBlankOrNull(responseData?.id)) {
                    context?.let {
                        val errorMessage = apiResponse.getErrorMessage(it)
                        showErrorToast(errorMessage)
                    }
                } else if (OrderUtils.isNotBlank(response.data?.id)) {
                    val item = SetViewModel.ImageItem()
                    item.key = response.data?.id
                    if (viewModel.imageItems.isEmpty()) {
                        // The very first image becomes featured automatically. Example: empty
                        // list, upload returns id X, so X is added with isUploaded true and
                        // becomes the primary image.
                        item.isUploaded = true
                    }
                    // Check if "Add More Image" exists in the list
                    var addMoreImageObj = viewModel.imageItems.find { it.isAddItem }
                    if (addMoreImageObj != null) {
                        // Update existing "Add More Image" object
                        addMoreImageObj.isAddItem = false
                        addMoreImageObj.key = response.data?.id
                    } else {
                        // Add new item to the list
                        viewModel.imageItems.add(item)
                    }
                    refreshImages()
                    viewModel.loadingHandler?.setLoading(false)
                }
            } else {
                context?.let {
                    val errorMessage = apiResponse.getErrorMessage(it)
                    showErrorToast(errorMessage)
                }
            }
        }
    }

    /** shows the error message in a red toast */
    private fun showErrorToast(errorMessage: String?) {
        // Throws if the fragment is no longer attached to an activity.
        val activity = requireActivity()
        Looper.getMainLooper()
        val view = activity.layoutInflater.inflate(
            R.layout.layout_toast_error_red_bg,
            activity.findViewById<ViewGroup>(R.id.toastRootLayout)
        )
        // Fills the text view of the red error layout with the message; a null message leaves it
        // empty.
        view.findViewById<AppCompatTextView>(R.id.errorTextMessage).text = errorMessage
        // Built on the application context with the inflated layout as its custom view, shown for
        // the long duration.
        val toast = Toast(SolvApplication.appContext)
        toast.duration = Toast.LENGTH_LONG
        toast.view = view
        toast.show()
    }

    /**
     * Upload the image returned by the crop activity.
     */
    private val galleryIntentListener = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        val intent = result.data
        if (intent == null) {
            return@registerForActivityResult
        }
        // Only a non-null file path starts an upload; the response comes back through
        // catalogLiveData to uploadImageObserver.
        intent.getStringExtra(NewSvImageCropActivity.FILE_PATH_EXTRA)?.let {
            viewModel.uploadSetVariantImage(File(it))
        }
    }

    /**
     * Initialize and hook event click listener
     */
    fun initViews() {
        val binding = binding
        binding.apply {
            previewBinding.descriptionText.text = getString(R.string.desc_add_image)
            viewModel.selectedVariant?.colorName?.let { colorName ->
                previewBinding.colorView.setColor(colorName, null)
            }
            // Quantities are rendered as key(value) pairs. Example: S to 2 and M to 5 gives "S(2),
            // M(5)". With no variant or no quantities, the text is null.
            previewBinding.sizesText.text = viewModel.selectedVariant
                ?.let {
                    it.quantities?.map { qty -> "${qty.key}(${qty.value})" }
                        ?.joinToString(separator = ", ")
                }

            // Without a context the list is not rebuilt, and the refreshImages call below also
            // returns early.
            context?.apply {
                imagesGroup.removeAllViews()

                // Review errors keyed images or primaryImage reveal the error icon. When both are
                // present, the later one in iteration order sets the tooltip.
                viewModel.draft.reviewErrors.forEach {
                    if (it.key == "images" || it.key == "primaryImage") {
                        val errorMessage = it.value.text
                        reviewErrorIcon.visibility = View.VISIBLE
                        TooltipCompat.setTooltipText(reviewErrorIcon, errorMessage)
                    }
                }

                // Clear the existing list of image items
                viewModel.imageItems.clear()

                // Add the primary image to the imageItems list
                viewModel.selectedVariant?.primaryImage?.let { primaryImageId ->
                    val uploadImageView = ImageUploadView(this).apply {
                        setMyImageHolderClickListener(uploadImageViewClickListener)
                        imageFileKey = primaryImageId
                        setFeaturedImage(true)
                    }
                    val imageItem = SetViewModel.ImageItem()
                    // A key already in the list, for example a primary image also present in
                    // imageKeys, is not added twice.
                    val existingImageItem = viewModel.imageItems.firstOrNull { it.key == uploadImageView._imageFileKey }
                    if (existingImageItem == null) {
                        imageItem.key = primaryImageId
                        imageItem.isUploaded = true
                        viewModel.imageItems.add(imageItem)
                    }
                    imagesGroup.addView(uploadImageView)
                }

                // Add other images to the imageItems list
                viewModel.selectedVariant?.imageKeys?.forEach { imageKey ->
                    val uploadImageView = ImageUploadView(this).apply {
                        setMyImageHolderClickListener(uploadImageViewClickListener)
                        imageFileKey = imageKey
                    }
                    val imageItem = SetViewModel.ImageItem()
                    val existingImageItem = viewModel.imageItems.firstOrNull { it.key == uploadImageView._imageFileKey }
                    if (existingImageItem == null) {
                        imageItem.key = imageKey
                        viewModel.imageItems.add(imageItem)
                    }
                    imagesGroup.addView(uploadImageView)
                }
            }
            // Redraws imagesGroup from imageItems, replacing the tiles added above, and appends
            // the add tile.
            refreshImages()
            positiveButton.setOnClickListener(onClickListener)
            negativeButton.setOnClickListener(onClickListener)
        }
    }

    /**
     * This method used for adding front end views of images.
     */
    internal fun refreshImages() {
        // Returns quietly when detached; the _binding check also covers a destroyed view, since
        // observers and the delayed resume task call this.
        val context = this.context ?: return
        _binding?.apply {
            imagesGroup.removeAllViews()
            viewModel.imageItems.forEach { item ->
                val uploadImageView = ImageUploadView(context).apply {
                    setMyImageHolderClickListener(uploadImageViewClickListener)
                    // A tile's featured state mirrors its item's isUploaded flag.
                    setFeaturedImage(item.isUploaded)
                    imageFileKey = item.key
                }
                imagesGroup.addView(uploadImageView)
            }
            // Uses the same two checks as the next-button handler, so an enabled button means the
            // click will pass them.
            positiveButton.isEnabled = arePreviousDataFilled() && areImagesUploaded()
            if (viewModel.imageItems.size > 0) noteText.visibility = View.VISIBLE else noteText.hide()
            // Added after the image tiles so the add tile is always last.
            addImagesButton()
        }
    }

    /**
     * Method add button to add more images
     */
    private fun addImagesButton() {
        binding?.run {
            context?.apply {
                // Example: with 4 items the remaining count is 2, so the tile reads the plural
                // text for 2. At 6 or more no add tile is shown.
                if (viewModel.imageItems.size >= maxImagesAllowed) return
                val totalImageAllow: Int = (maxImagesAllowed - viewModel.imageItems.size)
                val message = resources.getQuantityString(R.plurals.add_n_more_images, totalImageAllow, totalImageAllow)
                val uploadImageView = ImageUploadView(this).apply {
                    setMyImageHolderClickListener(uploadImageViewClickListener)
                    displayText = message
                }
                imagesGroup.addView(uploadImageView)
            }
        }
    }

    /**
     * Check  select qty and color is filled or not
     */
    private fun arePreviousDataFilled(): Boolean {
        // A missing variant counts as not filled; otherwise color must be set and both sizes and
        // quantities must be non-empty.
        return viewModel.selectedVariant?.let { selectedVariant ->
            selectedVariant.colorName != null && selectedVariant.sizes.isNotEmpty() && selectedVariant.quantities.isNotEmpty()
        } ?: false
    }

    /**
     * Check Images are upload or not
     */
    private fun areImagesUploaded(): Boolean {
        return viewModel.imageItems.size > 0
    }

    /** method is responsible for saving images to view model */
    private fun saveImagesToViewModel(): Boolean {
        // The variant's image fields are reset, then refilled in list order. The flagged item's
        // key goes to primaryImage and every other key to imageKeys, with blank keys skipped. If
        // several items are flagged, the last one wins; if none is, primaryImage stays null.
        viewModel.selectedVariant?.imageKeys?.clear()
        viewModel.selectedVariant?.primaryImage = null
        viewModel.imageItems.forEach {
            if (OrderUtils.isNotBlank(it.key)) {
                if (it.isUploaded) {
                    val selectedVariant = viewModel.selectedVariant
                    it.key?.let { key ->
                        selectedVariant?.primaryImage = key
                    }
                } else {
                    it.key?.let { key ->
                        viewModel.selectedVariant?.imageKeys?.add(key)
                    }
                }
            }
        }
        // Emptied so the next initViews reloads from the variant rather than from stale items.
        viewModel.imageItems.clear()
        return false
    }

    /** clear selected feature image from images. */
    private fun clearFeaturedLabelOnImages() {
        // Clears the flag on every tile view and every item, so a following single set leaves
        // exactly one featured image. Children that are not image tiles are skipped.
        for (i in 0 until binding.imagesGroup.childCount) {
            if (binding.imagesGroup.getChildAt(i) is ImageUploadView) {
                val imageUploadView = binding.imagesGroup.getChildAt(i) as ImageUploadView
                imageUploadView.setFeaturedImage(false)
            }
        }

        viewModel.imageItems.forEach {
            it.isUploaded = false
        }
    }

    /** open up feature image dialog */
    private fun showFeatureImageDialogue(imageUploadView: ImageUploadView) {
        // The dialog is not cancelable, so it closes only through its buttons. It shows the tapped
        // image and offers a full preview, making it featured, or replacing it.
        activity?.let { activity ->
            val linteners = FeatureImageDialogBinding.inflate(
                LayoutInflater.from(
                    activity
                )
            )
            val dialog = AlertDialog.Builder(activity)
                .setView(linteners.root)
                .setCancelable(false)
                .show()
            uploadClickedImage?.apply {
                // onImageDeleted sets uploadClickedImage to the same view before calling here, so
                // this loads the tapped tile's image.
                linteners.featureImage.loadImageWithCallback(this._imageFileKey)
            }
            linteners.featureImage.setOnClickListener {
                // Items without a key are left out of the preview list. The clicked id tells the
                // preview which one to start on.
                val ids = viewModel.imageItems.mapNotNull { it.key }
                val intent = Intent(context, PreviewActivity::class.java)
                intent.putStringArrayListExtra("IMAGE_IDS", ArrayList(ids))
                intent.putExtra("CLICKED_IMAGE_ID", imageUploadView._imageFileKey)
                startActivity(intent)
            }

            linteners.closeButton.setOnClickListener {
                dialog.dismiss()
            }

            linteners.positiveButton.setOnClickListener {
                clearFeaturedLabelOnImages()
                uploadClickedImage?.setFeaturedImage(true)
                // Marks the first item whose key matches the tile; with no match, the tiles show
                // the new flag but no item carries it.
                val selectedImageItem = viewModel.imageItems.find { it.key == uploadClickedImage?._imageFileKey }
                selectedImageItem?.isUploaded = true
                dialog.dismiss()
            }

            linteners.negativeButton.setOnClickListener {
                dialog.dismiss()
                val selectedImageItem = viewModel.imageItems.find { it.key == imageUploadView._imageFileKey }
                // The flag stays on this item until the next successful upload response consumes
                // it, which then overwrites its key.
                selectedImageItem?.isAddItem = true
                showUploadDialogFragment()
            }
        }
    }

    /** open up bottom sheet dialog  */
    private fun showUploadDialogFragment() {
        val uploadDialog = UploadDialogFragment()
        uploadDialog.setItemClickListener(uploadBottomSheetClickListener)
        uploadDialog.setTitle(getLocalizedString(R.string.upload_product_image))
        uploadDialog.setDescription(getLocalizedString(R.string.you_can_upload_jpeg_and_png))
        // Without an activity the sheet is simply not shown.
        activity?.supportFragmentManager?.let {
            uploadDialog.show(it, "")
        }
    }

    /**
     * Initialize observers and views
     */
    fun initPostActivityCreated() {
        // Set before the observers register, so their setLoading calls have a handler.
        viewModel.loadingHandler = svBaseViewModel
        initObservers()
        initViews()
        refreshImages()
    }

    /**
     * Initialize Observers
     */
    private fun initObservers() {
        viewModel.apply {
            // Bound to viewLifecycleOwner, so both observers detach when the view is destroyed and
            // attach again on the next onViewCreated.
            catalogLiveData.observe(viewLifecycleOwner, uploadImageObserver)
            draftSavedLiveData.observe(viewLifecycleOwner, refreshScreenObserver)
        }
    }

    /** call back to refresh the images */
    private val refreshScreenObserver by lazy {
        // Any draft-saved value triggers a redraw; the value itself is ignored.
        Observer<Resource<Boolean>> { _ ->
            refreshImages()
        }
    }

    /**
     * On Create view mehtod for images fragment
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ImagesFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view is not kept; refreshImages checks _binding and becomes a
        // no-op after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    override fun onResume() {
        super.onResume()

        // Redraws 1500 ms after each resume. The task is not cancelled, but refreshImages guards
        // against a missing context or view.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshImages()  // Call to refresh images after a delay
        }, 1500L)
    }

    companion object {
        /** The shared dispatcher (ui.sets.ObserverDispatcher) hands values on through this. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onUploadStateChanged(fragment: ImagesFragment, value: Resource<*>?) =
            (fragment.uploadImageObserver as Observer<Any?>).onChanged(value)

        /** The shared click dispatcher's image preview: opens the preview at the tapped image. */
        @JvmStatic
        fun openImagePreview(fragment: ImagesFragment, imageUploadView: ImageUploadView, view: View) = with(fragment) {
            // Same preview launch as the featured dialog's image tap: all keyed items, starting at
            // the tapped tile.
            val ids = viewModel.imageItems.mapNotNull { it.key }
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putStringArrayListExtra("IMAGE_IDS", ArrayList(ids))
            intent.putExtra("CLICKED_IMAGE_ID", imageUploadView._imageFileKey)
            startActivity(intent)
        }

        /** The shared click dispatcher's featured-image confirm, as the dialog's positive button. */
        @JvmStatic
        fun onSetFeaturedClick(fragment: ImagesFragment, dialog: AlertDialog, view: View) = with(fragment) {
            // Same steps as the featured dialog's positive button: clear all flags, flag the
            // remembered tile and its item, then close.
            clearFeaturedLabelOnImages()
            uploadClickedImage?.setFeaturedImage(true)
            viewModel.imageItems.find { it.key == uploadClickedImage?._imageFileKey }?.isUploaded = true
            dialog.dismiss()
        }

        /** OrderClickListener case 23: the footer's positive and negative buttons. */
        @JvmStatic
        fun onFooterButtonClick(fragment: ImagesFragment, view: View) = fragment.onClickListener.onClick(view)

        /** DialogActionClickListener's default case: closes the dialog. */
        @JvmStatic
        fun dismissDialog(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
