/*
 * Loads remote images into views with Glide, building each URL from the configured images base URL
 * (or a built-in fallback) plus a relative path, and choosing placeholder, error drawable, size
 * and target per caller. Most loaders share one shape: a null or empty path skips the network and
 * shows the placeholder directly, otherwise buildImageUrl forms the URL and Glide loads it. The
 * object also shrinks photos into JPEG temp files under a byte limit while keeping EXIF
 * orientation, resolves content and document URIs to file paths through MediaStore queries,
 * previews files, and starts dotLottie loads in a lifecycle-bound coroutine.
 */
package com.obvevel.commerce.utils

import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.TypedValue
import android.widget.ImageView
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.view.DrawableFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; the base URL is read from AppConfig.sharedInstance on each call, so a
 * config change affects only later loads.
 */
object ImageLoaderUtils {

    /**
     * Loads an image, using a shaped drawable as placeholder and error image
     */
    @JvmStatic
    @JvmOverloads
    fun loadShapedImage(
        targetImageView: ImageView,
        imageUrl: String?,
        colorCode: String,
        isCircular: Boolean = true,
        borderColorCode: Int = Color.BLACK
    ) {
        // Configure shape drawable
        val shapeBuilder = DrawableFactory.ShapeBuilder()
        // Both branches share this white inner color, the border color and colorCode; only the
        // shape and corner radius differ.
        shapeBuilder.innerColor = Color.WHITE

        val shapeDrawable = if (isCircular) {
            shapeBuilder.shape = OvalShape()
            shapeBuilder.borderColor = borderColorCode
            shapeBuilder.colorCode = colorCode
            DrawableFactory(shapeBuilder)
        } else {
            shapeBuilder.cornerRadius = 4f
            val radius = shapeBuilder.cornerRadius
            // RoundRectShape takes eight values, an x and a y radius for each of the four corners,
            // so every corner gets the same 4f radius.
            val radii = FloatArray(8) { radius }
            shapeBuilder.shape = RoundRectShape(radii, null, null)
            shapeBuilder.borderColor = borderColorCode
            shapeBuilder.colorCode = colorCode
            DrawableFactory(shapeBuilder)
        }

        // Set up Glide options
        val requestOptions = RequestOptions()
            .placeholder(shapeDrawable)
            .error(shapeDrawable)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
            .centerCrop()

        // This is the same base lookup as buildImageUrl, but here a null imageUrl stays null
        // instead of being joined to the base.
        val baseUrl = AppConfig.sharedInstance?.config?.imagesUrl
            ?: "https://images.example/wauth/cmedia-store/files/"

        // A null model makes Glide show the error drawable, since no fallback is set, so the
        // shaped drawable still appears.
        Glide.with(targetImageView)
            .load(imageUrl?.let { baseUrl + it })
            .apply(requestOptions)
            .into(targetImageView)
    }

    /**
     * Loads image with specified size and placeholder
     */
    @JvmStatic
    fun loadImageWithSize(
        targetImageView: ImageView,
        imagePath: String?,
        width: Int,
        height: Int,
        placeholderResId: Int
    ) {
        val requestOptions = RequestOptions()

        if (!imagePath.isNullOrEmpty()) {
            val fullImageUrl = buildImageUrl(imagePath)

            val listener = ImageLoadListener(fullImageUrl, null)

            // The image is decoded at width by height pixels and center-cropped; the listener
            // receives the full URL.
            Glide.with(targetImageView)
                .load(fullImageUrl)
                .centerCrop()
                .override(width, height)
                .placeholder(placeholderResId)
                .listener(listener)
                .apply(requestOptions)
                .into(targetImageView)
        } else {
            targetImageView.setImageResource(placeholderResId)
        }
    }

    /**
     * Loads image with default placeholder and callback
     */
    @JvmStatic
    fun loadImageWithCallback(
        targetImageView: ImageView,
        imagePath: String?,
        placeholderResId: Int = R.drawable.default_image,
        requestOptions: RequestOptions = RequestOptions(),
        onImageLoadComplete: ((Boolean) -> Unit)? = null
    ) {
        if (!imagePath.isNullOrEmpty()) {
            val fullImageUrl = buildImageUrl(imagePath)

            val listener = ImageLoadListenerWithPlaceholder(
                fullImageUrl, onImageLoadComplete, targetImageView, placeholderResId
            )

            // getSize registers ImageViewSizeTarget on the target that into returns, to be called
            // once the view's size is known.
            Glide.with(targetImageView)
                .load(fullImageUrl)
                .centerCrop()
                .placeholder(placeholderResId)
                .listener(listener)
                .apply(requestOptions)
                .into(targetImageView)
                .getSize(ImageViewSizeTarget(targetImageView))
        } else {
            targetImageView.setImageResource(placeholderResId)
        }
    }

    /**
     * The form Java callers use: each set bit of defaults (4 placeholder, 8 options, 16 callback)
     * takes that argument's default instead.
     */
    @JvmStatic
    fun loadImageWithCallback(
        targetImageView: ImageView,
        imagePath: String?,
        placeholderResId: Int,
        requestOptions: RequestOptions?,
        onImageLoadComplete: ((Boolean) -> Unit)?,
        defaults: Int
    ) = loadImageWithCallback(
        targetImageView,
        imagePath,
        if (defaults and 4 != 0) R.drawable.default_image else placeholderResId,
        if (defaults and 8 != 0 || requestOptions == null) RequestOptions() else requestOptions,
        if (defaults and 16 != 0) null else onImageLoadComplete
    )

    // loadImageWithCallback under the name the campaign, order and image holder screens use.
    @JvmStatic
    fun loadImage(targetImageView: ImageView, imagePath: String?) =
        loadImageWithCallback(targetImageView, imagePath)

    /**
     * Forwards all six arguments unchanged, so the same bits apply. For example, defaults = 12 (4
     * and 8) uses R.drawable.default_image and fresh RequestOptions but keeps onImageLoadComplete.
     * A null requestOptions is replaced even when bit 8 is clear.
     */
    @JvmStatic
    fun loadImage(
        targetImageView: ImageView,
        imagePath: String?,
        placeholderResId: Int,
        requestOptions: RequestOptions?,
        onImageLoadComplete: ((Boolean) -> Unit)?,
        defaults: Int
    ) = loadImageWithCallback(targetImageView, imagePath, placeholderResId, requestOptions, onImageLoadComplete, defaults)

    /**
     * Loads image as a bitmap with the search placeholder
     */
    @JvmStatic
    fun loadSearchImage(targetImageView: ImageView, imagePath: String?) {
        if (!imagePath.isNullOrEmpty()) {
            val fullImageUrl = buildImageUrl(imagePath)
            val context = targetImageView.context

            // Glide.with(context) ties the request to the view's context rather than the view, and
            // asBitmap hands a Bitmap to ImageViewBitmapTarget instead of a Drawable.
            val requestBuilder = Glide.with(context)
                .asBitmap()
                .load(fullImageUrl)
                .placeholder(R.drawable.ic_search_placeholder)

            requestBuilder.into(
                ImageViewBitmapTarget(targetImageView)
            )
        } else {
            targetImageView.setImageResource(R.drawable.ic_search_placeholder)
        }
    }

    /**
     * Loads image with specific dimensions from image path
     */
    @JvmStatic
    fun loadResizedImage(
        targetImageView: ImageView,
        imagePath: String?,
        widthDp: Int,
        heightDp: Int
    ) {
        if (!imagePath.isNullOrEmpty()) {
            val fullImageUrl = buildImageUrl(imagePath)
            val context = targetImageView.context

            // Each dp argument is passed to p.a with TypedValue.COMPLEX_UNIT_DIP and
            // SolvApplication.Companion, and the Float result is truncated to Int for override.
            val requestBuilder = Glide.with(context)
                .asBitmap()
                .override(
                    androidx.camera.camera2.internal.compat.p.a(
                        SolvApplication.Companion,
                        TypedValue.COMPLEX_UNIT_DIP,
                        widthDp.toFloat()
                    ).toInt(),
                    androidx.camera.camera2.internal.compat.p.a(
                        SolvApplication.Companion,
                        TypedValue.COMPLEX_UNIT_DIP,
                        heightDp.toFloat()
                    ).toInt()
                )
                .load(fullImageUrl)
                .placeholder(R.drawable.ic_search_placeholder)

            requestBuilder.into(
                BitmapViewTarget(targetImageView)
            )
        } else {
            targetImageView.setImageResource(R.drawable.ic_search_placeholder)
        }
    }
    /**
     * Formats file size into human-readable format
     */
    fun formatFileSize(sizeInBytes: Double): String {
        return when {
            // Thresholds are checked from largest down. For example, 1572864.0 gives "1.5 MB",
            // 1536.0 gives "2 kB" because kB shows no decimals, and 512.0 gives "512.0 bytes"
            // because the Double is printed as is. String.format uses the default locale, so the
            // decimal separator can vary.
            sizeInBytes >= 1024 * 1024 * 1024 -> String.format("%.1f GB", sizeInBytes / (1024 * 1024 * 1024))
            sizeInBytes >= 1024 * 1024 -> String.format("%.1f MB", sizeInBytes / (1024 * 1024))
            sizeInBytes >= 1024 -> String.format("%.0f kB", sizeInBytes / 1024)
            else -> "$sizeInBytes bytes"
        }
    }

    /**
     * Loads image as bitmap into ImageView
     */
    fun loadImageBitmap(targetImageView: ImageView, imagePath: String?) {
        // Unlike the other loaders, a null or empty path leaves the view's current image
        // unchanged.
        if (!imagePath.isNullOrEmpty()) {
            val fullImageUrl = buildImageUrl(imagePath)
            val context = targetImageView.context

            val bitmapRequest = Glide.with(context)
                .asBitmap()
                .load(fullImageUrl)
                .apply(RequestOptions.centerCropTransform())

            bitmapRequest.into(
                BitmapImageTarget(targetImageView)
            )
        }
    }

    /**
     * Loads image, falling back to the given drawable
     */
    fun loadImageWithDrawable(
        targetImageView: ImageView,
        imagePath: String?,
        drawable: Drawable?
    ) {
        if (!imagePath.isNullOrEmpty()) {
            val fullImageUrl = buildImageUrl(imagePath)
            val context = targetImageView.context

            // DiskCacheStrategy.ALL keeps both the downloaded data and the transformed result on
            // disk. A null drawable means no placeholder or error image is shown.
            Glide.with(context)
                .load(fullImageUrl)
                .error(drawable)
                .placeholder(drawable)
                .apply(
                    RequestOptions.centerCropTransform()
                )
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(targetImageView)
        } else {
            // A null drawable clears the view.
            targetImageView.setImageDrawable(drawable)
        }
    }


    /**
     * The new temp file is returned from both branches. It can still exceed maxSizeBytes when even
     * the quality-5 attempt does not fit.
     */
    fun compressImage(context: Context, sourceFile: File, maxSizeBytes: Int): File {
        val outputFile = FileUtils.createTempFile(context, "c.jpg")
        val targetSize = maxSizeBytes

        if (sourceFile.length() > targetSize) {
            // The starting quality is the target as an integer percentage of the source size. For
            // example, a 3145728-byte target and a 6291456-byte source give 50. It is kept at 10 or
            // more so that at least one attempt is encoded, at quality 5.
            var quality = (targetSize * 100 / sourceFile.length()).toInt().coerceAtLeast(10)
            // Starting imageSize at the target makes the loop condition true on the first pass.
            var imageSize = targetSize

            val outputStream = ByteArrayOutputStream()
            // Each pass lowers quality by 5 before encoding, so a start of 50 tries 45, 40 and so
            // on down to 5. It stops at the first result under targetSize, and the last attempt is
            // written even if it is still too large.
            while (imageSize >= targetSize && quality > 5) {
                // Closing a ByteArrayOutputStream has no effect, so the stream stays usable; reset
                // drops the previous attempt's bytes.
                outputStream.use {
                    it.flush()
                    it.reset()
                }
                quality -= 5

                // The source is decoded again on every pass at full size with default options;
                // only the JPEG quality changes, never the dimensions.
                val bitmap = BitmapFactory.decodeFile(sourceFile.absolutePath, BitmapFactory.Options())
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                imageSize = outputStream.toByteArray().size
            }

            FileOutputStream(outputFile).use { it.write(outputStream.toByteArray()) }
        } else {
            val outputStream = ByteArrayOutputStream()
            outputStream.use {
                it.flush()
                it.reset()
            }

            val bitmap = BitmapFactory.decodeFile(sourceFile.absolutePath, BitmapFactory.Options())
            // A source already within the limit is still decoded and re-encoded as JPEG at quality
            // 100, with no size check afterwards.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

            FileOutputStream(outputFile).use { it.write(outputStream.toByteArray()) }
        }

        // This runs after either branch has written the output, because ExifInterface edits the
        // file on disk. The re-encoded JPEG does not carry the source's EXIF.
        copyExifOrientation(sourceFile, outputFile)
        return outputFile
    }

    @JvmStatic
    fun compressToLimit(context: Context, sourceFile: File): File {
        // 3072 * 1024 = 3145728 bytes.
        return compressImage(context, sourceFile, 3072 * 1024) // 3MB limit
    }

    @Throws(IOException::class)
    fun copyExifOrientation(sourceFile: File, destinationFile: File) {
        // A source without an orientation tag gives null and leaves the output untouched.
        // saveAttributes rewrites the destination file and can throw IOException.
        val orientationValue = ExifInterface(sourceFile.absolutePath)
            .getAttribute(ExifInterface.TAG_ORIENTATION)

        orientationValue?.let {
            ExifInterface(destinationFile.absolutePath).apply {
                setAttribute(ExifInterface.TAG_ORIENTATION, it)
                saveAttributes()
            }
        }
    }

    fun getDataColumn(
        context: Context?,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null

        val projection = arrayOf(MediaStore.Images.Media.DATA)
        try {
            // A null context yields a null cursor and so a null result. With a context present,
            // uri must be non-null because of the !!.
            cursor = context?.contentResolver?.query(uri!!, projection, selection, selectionArgs, null)

            // Only the first row's DATA value is read; an empty result returns null.
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return cursor.getString(columnIndex)
            }
        } finally {
            // The finally closes the cursor on every path, including the early return above.
            cursor?.close()
        }
        return null
    }

    /**
     * No separator is inserted, so the base must end with a slash, as the fallback does. A path of
     * "p/a.jpg" becomes base + "p/a.jpg", and an empty path gives the base alone; the loaders here
     * check isNullOrEmpty first.
     */
    fun buildImageUrl(imagePath: String?): String? {
        if (imagePath == null) return null
        val baseUrl = AppConfig.sharedInstance?.config?.imagesUrl
            ?: "https://images.example/wauth/cmedia-store/files/"
        return baseUrl + imagePath
    }

    /**
     * Returns null for a null context, for any URI none of the branches handles, and for document
     * IDs those branches cannot map.
     */
    fun getFilePath(uri: Uri, context: Context?): String? {
        if (context != null) {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (ch.qos.logback.core.net.ssl.f.g("com.android.externalstorage.documents", uri.authority)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // dropLastWhile removes trailing empty pieces of the split.
                    // "primary:DCIM/a.jpg" gives ["primary", "DCIM/a.jpg"], which becomes the
                    // external storage directory plus "/DCIM/a.jpg". Other volumes fall through to
                    // the final null.
                    val components = docId.split(Regex(":")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if ("primary".equals(components[0], ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + components[1]
                    }
                } else if (ch.qos.logback.core.net.ssl.f.g("com.android.providers.downloads.documents", uri.authority)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A "raw:" document ID carries the path itself. Otherwise the ID is parsed as a
                    // numeric row ID, and any other non-numeric ID gives null.
                    if (docId.startsWith("raw:")) {
                        return docId.removePrefix("raw:")
                    }
                    // For example, ID "17" is appended as a row ID to the public downloads URI,
                    // and that row's DATA column is queried.
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        docId.toLongOrNull() ?: return null
                    )
                    return getDataColumn(context, contentUri, null, null)
                } else if (ch.qos.logback.core.net.ssl.f.g("com.android.providers.media.documents", uri.authority)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val components = docId.split(Regex(":")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = components[0]
                    // For "image:42" the first part picks the table and "42" becomes the _id
                    // argument. contentUri stays null unless one of the three branches matches,
                    // and then null is returned without a query.
                    var contentUri: Uri? = null
                    when {
                        ch.qos.logback.core.net.ssl.f.g("image", type) -> {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        ch.qos.logback.core.net.ssl.f.g("video", type) -> {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        ch.qos.logback.core.net.ssl.f.g("audio", type) -> {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(components[1])
                    return getDataColumn(
                        context,
                        contentUri ?: return null,
                        selection,
                        selectionArgs
                    )
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // This branch returns the last path segment without a query; any other content URI
                // has its DATA column queried.
                return if (ch.qos.logback.core.net.ssl.f.g("com.google.android.apps.photos.content", uri.authority)) {
                    uri.lastPathSegment
                } else {
                    getDataColumn(context, uri, null, null)
                }
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                // A file URI already holds the path.
                return uri.path
            }
        }
        return null
    }

    fun displayFilePreview(imageView: ImageView, file: File?) {
        if (file == null) {
            imageView.setImageDrawable(null)
        } else {
            // Only an image/ MIME type is shown from the file itself, stretched with FIT_XY; every
            // other type gets the PDF stub, centered inside.
            if (FileUtils.getMimeType(file).startsWith("image/", ignoreCase = true)) {
                imageView.setImageURI(Uri.fromFile(file))
                imageView.scaleType = ImageView.ScaleType.FIT_XY
            } else {
                imageView.setImageResource(R.drawable.ic_pdf_stub)
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadLottieAnimation(lottieView: LottieAnimationView, assetName: String) {
        var context: Context = lottieView.context

        io.dotlottie.loader.g.b.b?.c(context)

        val assetLoader = io.dotlottie.loader.loaders.b(context, assetName)
        val callback = AnimationLoadCallback(assetName, lottieView)

        // Unwrap the context (at most 20 levels) to find a lifecycle owner
        var remainingAttempts = 20
        // The post-decrement checks 20 down to 1, so at most 20 baseContext steps are taken.
        while (remainingAttempts-- > 0 && context !is LifecycleOwner) {
            context = (context as ContextWrapper).baseContext
        }
        val lifecycleOwner = context as? LifecycleOwner

        // With a lifecycle owner, the load is cancelled along with its lifecycleScope. Without one
        // it runs in GlobalScope, tied to no screen.
        val coroutineScope: CoroutineScope = lifecycleOwner?.lifecycleScope ?: GlobalScope
        // The block runs on Dispatchers.IO. Results reach the view through AnimationLoadCallback,
        // which plays the first entry or reports the error.
        coroutineScope.launch(
            Dispatchers.IO,
            block = io.dotlottie.loader.a(null, assetLoader, callback, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
