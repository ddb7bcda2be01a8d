/*
 * Gets an image from the camera or gallery, or any picked file, and returns it to the caller as an
 * activity result. The intent action read in onCreate picks one of three result launchers. Camera
 * and gallery images pass through launchUCropWithCompression: large files are shrunk off the main
 * thread, then UCrop is opened, and cropLauncher returns the cropped path together with tagKey and
 * the catalog flag. The image-and-PDF path skips cropping and returns a cache copy of the picked
 * file as a file URI. captureUri is the only state that must survive recreation, and every failure
 * goes through handleImageProcessingError, which cancels and finishes.
 */
package com.obvevel.commerce.base.activity

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.obvevel.commerce.R
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.ActivityNewSvImageCropBinding
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewSvImageCropActivity : ClassNamedSvBaseActivity() {

    private var _binding: ActivityNewSvImageCropBinding? = null
    /**
     * Throws if read before onCreate has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Timber tag used by CompressImageCoroutine.
     */
    val tag: String = "NewSvImageCropActivity"
    /**
     * Stays -1 when the caller sends no TAG_KEY extra; it is returned unchanged in the crop result
     * so the caller can tell requests apart.
     */
    var tagKey: Int = -1
    private var catalogImageUpload: Boolean = false // Flag for catalog image upload

    companion object {
        /**
         * The key is the class's full name plus "_FILE_PATH", so it cannot clash with UCrop's own
         * extras.
         */
        val FILE_PATH_EXTRA = NewSvImageCropActivity::class.java.name + "_FILE_PATH"
        val ALLOWED_IMAGE_MIME_TYPES =
            arrayOf("image/png", "image/jpg", "image/jpeg")

        /**
         * Moves the work to the IO dispatcher and hands it to CompressImageCoroutine for the given
         * URI.
         */
        suspend fun compressImage(
            activity: NewSvImageCropActivity,
            imageUri: Uri
        ): Uri = withContext(Dispatchers.IO) {
            com.obvevel.commerce.base.activity.CompressImageCoroutine(activity, imageUri).run()
        }

        /**
         * Runs LoadBitmapCoroutine for the URI on the IO dispatcher.
         */
        suspend fun prepareImageAsync(
            activity: NewSvImageCropActivity,
            imageUri: Uri
        ): Bitmap? = withContext(Dispatchers.IO) {
            com.obvevel.commerce.base.activity.LoadBitmapCoroutine(activity, imageUri).run()
        }

        /**
         * Content URIs are copied into cacheDir, file URIs are used in place, and any other scheme
         * gives null; any exception is logged and also gives null. The copy always gets a .jpg
         * name, even when the picked file is a PDF.
         */
        fun resolveFileFromUri(context: NewSvImageCropActivity, uri: Uri): File? {
            return try {
                when (uri.scheme) {
                    "content" -> {
                        // Copy the contents of the content URI to a temporary file
                        val inputStream = context.contentResolver.openInputStream(uri)
                        // openInputStream can return null when the provider has nothing to open.
                        if (inputStream != null) {
                            val tempFile =
                                File(context.cacheDir, "temp_image_${System.currentTimeMillis()}.jpg")
                            // Both use blocks close their streams even when copyTo throws midway.
                            inputStream.use { input ->
                                FileOutputStream(tempFile).use { output ->
                                    input.copyTo(output)
                                }
                            }
                            tempFile // Return the temporary file
                        } else {
                            // Timber.tag only sets the tag for the next log call, so it must come
                            // just before the log call.
                            timber.log.Timber.tag("NewSvImageCroppingScreen")
                            timber.log.Timber.e("Failed to open input stream for URI: $uri")
                            null
                        }
                    }
                    "file" -> {
                        // No copy is made here, so the caller receives the original file.
                        File(uri.path)
                    }
                    else -> {
                        timber.log.Timber.tag("NewSvImageCroppingScreen")
                        timber.log.Timber.e("Unsupported URI scheme: ${uri.scheme}")
                        null
                    }
                }
            } catch (e: Exception) {
                timber.log.Timber.tag("NewSvImageCroppingScreen")
                timber.log.Timber.e(e, "Error resolving file from URI")
                null
            }
        }

        const val TAG_KEY = "com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY"
        const val CATALOG_IMAGE_UPLOAD = "CATALOG_IMAGE_UPLOAD"
        /**
         * These three action strings choose the branch taken in onCreate.
         */
        const val CAPTURE_IMAGE:String =      "com.obvevel.commerce.base.activity.NewSvImageCropActivity.CAPTURE_IMAGE"
        const val GALLERY_IMAGE_AND_PDF: String = "com.obvevel.commerce.base.activity.NewSvImageCropActivity.GALLERY_IMAGE_AND_PDF"
        const val GALLERY_IMAGE: String ="com.obvevel.commerce.base.activity.NewSvImageCropActivity.GALLERY_IMAGE"
        /**
         * Bundle key under which captureUri is saved and restored.
         */
        private const val CAPTURE_URI_STATE: String = "com.obvevel.commerce.base.activity.NewSvImageCropActivity.CAPTURE_URI_STATE"
    }

    // ActivityResultLauncher for capturing a photo
    private val captureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The camera writes into captureUri through EXTRA_OUTPUT, so the result intent's
                // data is not read; a null captureUri means no target was created.
                captureUri ?.let { uri ->
                    launchUCropWithCompression(uri)
                } ?: handleImageProcessingError(
                    getString(R.string.failed_to_capture_image)
                )
            }else {
                // A cancelled or failed camera result is passed back as RESULT_CANCELED.
                setResult(RESULT_CANCELED)
                finish()
            }
        }

    // ActivityResultLauncher for picking an image from gallery
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The picker puts the chosen item's URI in the result intent's data.
                result.data?.data ?.let { uri ->
                    launchUCropWithCompression(uri)
                }
                    ?: handleImageProcessingError(getString(R.string.failed_to_crop_image))
            } else {
                setResult(RESULT_CANCELED)
                finish()
            }

        }

    /**
     * For images and PDFs the result goes back as intent data holding a file URI, not under
     * FILE_PATH_EXTRA, so callers must read it differently.
     */
    private val galleryPdfLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data ?.let { uri ->
                    resolveFileFromUri(this, uri)?.let {
                        val intent = Intent()
                        intent.data = Uri.fromFile(it)
                        setResult(RESULT_OK, intent)
                        finish()
                    } ?: handleImageProcessingError(getString(R.string.failed_to_crop_image))
                }?:handleImageProcessingError(getString(R.string.failed_to_crop_image))
            }
            else{
                setResult(RESULT_CANCELED)
                finish()
            }
        }

    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The cropped file's path is returned under FILE_PATH_EXTRA and may be null.
                // tagKey and the catalog flag echo the values read in onCreate.
                val resultUri: Uri? = UCrop.getOutput(result.data!!)
                val intent = Intent().apply {
                    putExtra(FILE_PATH_EXTRA, resultUri?.path)
                    putExtra(TAG_KEY, tagKey)
                    putExtra(CATALOG_IMAGE_UPLOAD, catalogImageUpload) // Send catalog flag back
                }
                setResult(RESULT_OK, intent)
                finish()
            } else {
               setResult(RESULT_CANCELED)
                finish()
            }
        }

    private var captureUri: Uri? = null

    /**
     * A fresh start reads the extras and opens one picker; a recreated activity only restores
     * captureUri and waits for the pending result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityNewSvImageCropBinding.inflate(layoutInflater)
        setSvChildContentView(binding.root)

        intent?.let {
            tagKey = it.getIntExtra(TAG_KEY, -1)
            catalogImageUpload = it.getBooleanExtra(CATALOG_IMAGE_UPLOAD, false)

            // On recreation the picker or camera is already open; its result arrives via the launchers.
            if (savedInstanceState != null) {
                // Without this restore, a camera result delivered after the process is recreated
                // would find captureUri null and report a failure.
                captureUri = savedInstanceState.getParcelable(CAPTURE_URI_STATE)
                return@let
            }

            // An action that matches none of the branches launches nothing, so the activity stays
            // open with no result set.
            when (it.action) {
                CAPTURE_IMAGE -> {
                    val captureValues = ContentValues().apply {
                        put(MediaStore.Images.Media.TITLE, "New Picture")
                        put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
                    }
                    // insert can return null, in which case the camera gets no output target and
                    // captureLauncher shows the capture error.
                    captureUri = contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, captureValues)
                    val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                    }
                    captureLauncher.launch(captureIntent)
                }


                GALLERY_IMAGE -> {
                    val galleryIntent =
                        if (CommerceUtils.isAndroid14OrLater()) {
                            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                                putExtra(
                                    Intent.EXTRA_MIME_TYPES,
                                    arrayOf("image/*")
                                )
                            }
                        } else {
                            Intent(Intent.ACTION_GET_CONTENT).apply {
                                type = "image/*"
                            }
                        }
                    galleryLauncher.launch(galleryIntent)
                }

                GALLERY_IMAGE_AND_PDF ->{
                    // The chooser wraps the picker intent from CommerceUtils, so the user can pick
                    // the app to browse with.
                    val galleryIntent = Intent.createChooser(CommerceUtils.createFilePickerIntent(),getString(R.string.select_picture))
                    galleryPdfLauncher.launch(galleryIntent)
                }
            }
        }
    }

    /**
     * Shows the progress view, compresses off the main thread, then opens UCrop on the main
     * thread. lifecycleScope cancels this work if the activity is destroyed.
     */
    private fun launchUCropWithCompression(uri: Uri) {
        showLoadingState()
        lifecycleScope.launch(Dispatchers.IO) {

            // When compression yields null, the original URI is cropped instead.
            val compressedUri =
                withContext(Dispatchers.IO) { compressImage(this@NewSvImageCropActivity, uri) ?: uri }

            // UCrop options, view changes and launching the crop screen must happen on the main
            // thread.
            withContext(Dispatchers.Main) {
                // The millisecond timestamp makes each destination name unique, so earlier crops
                // in cacheDir are not overwritten.
                val destinationUri =
                    Uri.fromFile(File(cacheDir, "croppedImage_${System.currentTimeMillis()}.jpg"))

                val options = UCrop.Options().apply {
                    setActiveWidgetColor(
                        ContextCompat.getColor(
                            this@NewSvImageCropActivity,
                            R.color.colorPrimary
                        )
                    )
                    setToolbarColor(
                        ContextCompat.getColor(
                            this@NewSvImageCropActivity,
                            R.color.colorPrimary
                        )
                    )
                    setStatusBarColor(
                        ContextCompat.getColor(
                            this@NewSvImageCropActivity,
                            R.color.colorPrimary1
                        )
                    )
                    setToolbarWidgetColor(
                        ContextCompat.getColor(
                            this@NewSvImageCropActivity,
                            R.color.white
                        )
                    )
                    setToolbarTitle(getString(R.string.crop_image))
                    // Free-style lets the user drag the frame to any ratio; the starting ratio
                    // follows the source image.
                    setFreeStyleCropEnabled(true)
                    setCropFrameStrokeWidth(8)
                    setCropGridStrokeWidth(4)
                }
                // The progress view is hidden before UCrop takes over the screen.
                hideLoadingState()
                val intent =
                    UCrop.of(compressedUri, destinationUri).withOptions(options)
                        .useSourceImageAspectRatio().getIntent(this@NewSvImageCropActivity)
                cropLauncher.launch(intent) // Launch UCrop
            }
        }
    }


    /**
     * Reads imageUri's path directly as a filesystem path. Files up to the target size are
     * returned as they are; larger ones are downsampled and re-encoded as JPEG into a new cache
     * file.
     */
    inner class CompressImageCoroutine(private val imageUri: Uri) {
        suspend operator fun invoke(): Uri? {
            val file = resolveFileFromUri(imageUri) ?: return null
            val compressedFile = File(cacheDir, "compressed_${System.currentTimeMillis()}.jpg")

            return try {
                // Ensure the file size is below 5MB
                val targetSizeBytes = 5 * 1024 * 1024 // 5MB
                val currentFileSize = file.length()

                if (currentFileSize <= targetSizeBytes) {
                    // No compression needed, return the original file URI
                    return Uri.fromFile(file)
                }

                // Downsample image to reduce dimensions
                val options = BitmapFactory.Options().apply {
                    // Bounds-only decoding fills outWidth and outHeight without loading any
                    // pixels.
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(file.path, options)

                // Determine scale factor to fit within the target size
                val scaleFactor = (options.outWidth / 2048).coerceAtLeast(1)
                options.inJustDecodeBounds = false
                options.inSampleSize = scaleFactor

                val bitmap = BitmapFactory.decodeFile(file.path, options)

                // Compress to JPEG with dynamic quality
                var quality = 80
                lateinit var outputStream: FileOutputStream

                // Each pass rewrites the whole file at a lower quality: 80, 70, 60, 50, 40, 30,
                // then 20. After the pass at 20, quality becomes 10 and the loop stops, so there
                // are at most seven passes.
                do {
                    // Opening a new FileOutputStream truncates the file, so each pass replaces the
                    // output of the pass before it.
                    outputStream = FileOutputStream(compressedFile)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

                    outputStream.flush()
                    outputStream.close()

                    quality -= 10 // Reduce quality by 10% each time
                } while (compressedFile.length() > targetSizeBytes && quality > 10)

                // An oversized result is only logged; the file is still returned below.
                if (compressedFile.length() > targetSizeBytes) {
                    timber.log.Timber.tag(tag)
                    timber.log.Timber.e("Failed to compress below target size, returning compressed file.")
                }

                timber.log.Timber.tag(tag)
                timber.log.Timber.d("Image compressed: ${compressedFile.length()} bytes")

                Uri.fromFile(compressedFile)
            } catch (e: Exception) {
                timber.log.Timber.tag(tag)
                timber.log.Timber.e(e, "Error compressing image")
                null
            }
        }

        /**
         * Returns null when the URI has no path. Inside this class it is used instead of the
         * companion version, so content URIs are not copied here.
         */
        private fun resolveFileFromUri(uri: Uri): File? {
            return File(uri.path ?: return null)
        }
    }

    /**
     * Copies the URI's content into a local file through the companion resolveFileFromUri and
     * returns that file's URI; failures are logged and give null.
     */
    inner class LoadBitmapCoroutine(private val imageUri: Uri) {
        suspend operator fun invoke(): Uri? = withContext(Dispatchers.IO) {
            try {
                // Copy the URI content to a local file in the background
                val file = resolveFileFromUri(this@NewSvImageCropActivity, imageUri) ?: return@withContext null
                Uri.fromFile(file)
            } catch (e: Exception) {
                timber.log.Timber.tag("NewSvImageCroppingScreen")
                timber.log.Timber.e(e, "Error preparing image URI")
                null
            }
        }

    }

    fun hideLoadingState() {
        supportActionBar?.hide()
        ViewUtils2.hide(binding.progress.root)
    }


    private fun showLoadingState() {
        supportActionBar?.hide()
        binding.progress.root.visibility = View.VISIBLE
    }

    /**
     * Runs on the main thread, so it can be called from any thread. It shows a custom red toast,
     * then ends the activity with RESULT_CANCELED.
     */
    fun handleImageProcessingError(message: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            hideLoadingState()
            timber.log.Timber.tag("ImageProcessingError")
            timber.log.Timber.d(message)
            val toast = layoutInflater.inflate(
                R.layout.layout_toast_error_red_bg,
                findViewById(R.id.toastRootLayout)
            )
            val text = toast.findViewById<AppCompatTextView>(R.id.errorTextMessage)
            text.text = message
            // The toast is built with the application context rather than the activity, which is
            // about to finish.
            Toast(SolvApplication.appContext).apply {
                setGravity(
                    Gravity.CENTER_HORIZONTAL or Gravity.TOP,
                    0, 0
                )
                duration = Toast.LENGTH_LONG
                view = toast
            }.show()
            setResult(RESULT_CANCELED)
            finish()
        }

    }

    /**
     * Saves the camera target so that a restored instance can still find the captured photo.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(CAPTURE_URI_STATE, captureUri)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the progress view so it is not left showing when the activity goes away.
        hideLoadingState()
    }

}
