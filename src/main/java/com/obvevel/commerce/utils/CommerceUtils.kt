package com.obvevel.commerce.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.pdf.PdfRenderer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.webkit.CookieManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.obvevel.commerce.R
import com.obvevel.commerce.api.helper.RetrofitFactory
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.newsearch.SharedResultData
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.ColorVariantAdapter
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig
import com.obvevel.commerce.ui.splash.SplashScreenActivity
import com.obvevel.commerce.utils.cache.ResponseCacheUtils
import com.obvevel.ui.components.snackbar.SnackbarHelper
import okhttp3.ResponseBody
import java.io.File
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URL
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The app's shared helpers for numbers, prices, dates, slabs, files, permissions and small view
 * jobs. Java reaches it as CommerceUtils.INSTANCE, CommerceUtils.instance or
 * CommerceUtils.Companion; Kotlin as CommerceUtils or CommerceUtils.instance.
 */
object CommerceUtils {

    @JvmField
    val instance: CommerceUtils = this

    @JvmField
    val Companion: CommerceUtils = this

    private val indianLocale = Locale("en", "IN")

    // ---------- parsing ----------

    fun parseDoubleOrNull(value: String?): Double? =
        value?.trim()?.replace(",", "")?.toDoubleOrNull()?.takeUnless { it.isNaN() }

    fun parseIntOrNull(value: String?): Int? = value?.trim()?.toIntOrNull()

    fun parseDouble(value: String?): Double = parseDoubleOrNull(value) ?: 0.0

    fun parseInt(value: String?): Int = parseIntOrNull(value) ?: 0

    fun parseNumber(value: String?): Double? = parseDoubleOrNull(value)

    fun parseNumberOrNull(value: String?): Number? = parseIntOrNull(value) ?: parseDoubleOrNull(value)

    fun toNumber(value: String?): Number? = parseDoubleOrNull(value)

    /** "18%", "18 %" and "18" all give 18.0; anything else gives null. */
    fun parsePercent(value: String?): Double? = parseDoubleOrNull(value?.replace("%", ""))

    fun parsePercentage(value: String?): Double? = parsePercent(value)

    /** A weight such as "1.50 kg" becomes 1.5; an unreadable one stays as it was typed. */
    fun normalizeWeight(value: String?): Any? =
        parseDoubleOrNull(value?.replace(Regex("[^0-9.,]"), "")) ?: value

    fun parseWeight(value: String?): Any? = normalizeWeight(value)

    // ---------- rounding and formatting ----------

    fun roundToTwoDecimals(value: Double): Double =
        if (value.isNaN() || value.isInfinite()) value
        else BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()

    fun roundOff(value: Double): Double = roundToTwoDecimals(value)

    fun formatDecimal(value: Double): Double = roundToTwoDecimals(value)

    /** Two decimals, from a number or from the text of one; text that is no number is kept. */
    fun formatTwoDecimals(value: Any?): String {
        val number = when (value) {
            is Number -> value.toDouble()
            else -> parseDoubleOrNull(value?.toString()) ?: return value?.toString().orEmpty()
        }
        return String.format(Locale.US, "%.2f", number)
    }

    /** "120.0" gives "120" and "12.50" gives "12.5"; text that is no number is returned as is. */
    fun trimTrailingZeros(value: String?): String {
        val number = parseDoubleOrNull(value) ?: return value.orEmpty()
        return BigDecimal(number.toString()).stripTrailingZeros().toPlainString()
    }

    fun formatAmount(value: String?): String = trimTrailingZeros(value)

    fun formatIntWithCommas(value: Int): String = NumberFormat.getIntegerInstance(indianLocale).format(value)

    /** Indian digit grouping with at most two decimals, and none for a whole amount. */
    fun formatDiscount(value: Double, context: Context?): String {
        val format = NumberFormat.getNumberInstance(indianLocale)
        format.minimumFractionDigits = 0
        format.maximumFractionDigits = 2
        return format.format(value)
    }

    fun formatPrice(value: Double, context: Context?): String = formatDiscount(value, context)

    @JvmStatic
    fun formatNumber(value: Double?): String = formatDiscount(value ?: 0.0, null)

    /** Null for a missing (null or empty) value, which the callers leave out. */
    fun toTitleCase(value: String?): String? =
        value?.takeIf { it.isNotEmpty() }?.lowercase(Locale.getDefault())?.split(" ")?.joinToString(" ") { word ->
            word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }

    fun formatProductName(name: String?): String = toTitleCase(name?.trim()).orEmpty()

    /** Long names are cut to 20 characters with an ellipsis. */
    fun truncateText(text: String?): String {
        val value = text.orEmpty()
        return if (value.length > 20) value.take(20) + "..." else value
    }

    fun strikeThrough(text: String?): SpannableString {
        val spannable = SpannableString(text.orEmpty())
        spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /** The first group of [pattern] in [input], or the whole input when it does not match. */
    fun extractRegexGroup(pattern: String, input: String): String {
        val match = try {
            Regex(pattern).find(input)
        } catch (e: IllegalArgumentException) {
            null
        }
        return match?.groupValues?.getOrNull(1)?.trim()?.takeIf { it.isNotEmpty() } ?: input
    }

    /** Only the last four digits stay readable. */
    @JvmStatic
    fun maskBankAccount(account: String?): String {
        val value = account.orEmpty()
        return if (value.length <= 4) value else "X".repeat(value.length - 4) + value.takeLast(4)
    }

    fun formatBankAccount(account: String?): String = " - " + maskBankAccount(account)

    // ---------- GST and slabs ----------

    /** The price without GST and the GST in it, for a price that includes tax and cess. */
    fun computeGstAmounts(taxPercentage: Double, cessPercentage: Double, sellingPrice: Double): Pair<Double, Double> {
        val base = roundToTwoDecimals(sellingPrice / (1 + (taxPercentage + cessPercentage) / 100.0))
        return Pair(base, roundToTwoDecimals(sellingPrice - base))
    }

    fun calculatePriceLessGst(taxPercentage: Double, cessPercentage: Double, sellingPrice: Double): Pair<Double, Double> =
        computeGstAmounts(taxPercentage, cessPercentage, sellingPrice)

    /** The slab whose range holds the amount; a maximum of zero or none means no upper bound. */
    fun findSlabIndexContaining(grandTotal: Double, slabs: List<SmeSlabItem>?): Int? {
        val list = slabs ?: return null
        val index = list.indexOfLast { slab ->
            val max = slab.max ?: 0.0
            grandTotal >= (slab.min ?: 0.0) && (max <= 0.0 || grandTotal <= max)
        }
        return index.takeIf { it >= 0 }
    }

    fun getSlabIndex(amount: Double, slabs: List<SmeSlabItem>?): Int? = findSlabIndexContaining(amount, slabs)

    /** The next slab to reach: the one with the lowest minimum above the amount. */
    fun findSlabStartIndex(amount: Double, slabs: List<SmeSlabItem>?): Int? {
        val list = slabs ?: return null
        return list.indices.filter { (list[it].min ?: 0.0) > amount }.minByOrNull { list[it].min ?: 0.0 }
    }

    fun findNextSlabIndex(amount: Double, slabs: List<SmeSlabItem>?): Int? = findSlabStartIndex(amount, slabs)

    private fun discountLabel(context: Context, slab: SmeSlabItem): String {
        val value = formatDiscount(slab.discountValue ?: 0.0, context)
        return if (slab.discountType == "PERCENTAGE") "$value%" else context.getString(R.string.price_with_string_value, value)
    }

    fun getSlabDiscountText(context: Context, slab: SmeSlabItem): String =
        context.getString(R.string.slab_discount_value, formatDiscount(slab.min ?: 0.0, context), discountLabel(context, slab))

    fun getSlabCongratulationsText(context: Context, slabData: SmeSlabItem): String =
        context.getString(R.string.slab_congratulations, discountLabel(context, slabData))

    // ---------- features and account ----------

    fun isCouponsDisabled(): Boolean = AppConfig.sharedInstance?.features?.couponsEnabled == false

    /** A buyer tied to an SCF program seller pays through the program: no slabs, no advance. */
    @JvmStatic
    fun isScfProgramSaveEnabled(): Boolean = Pref.getScfAssociatedSellerId().isNotEmpty()

    fun isSlabDiscountDisabled(): Boolean = isScfProgramSaveEnabled()

    fun isLeasingStackHolderType(): Boolean = Pref.getUserStates().contains("LEASING")

    fun isArabicSelected(): Boolean = Pref.getPreferredLanguage() == "ar"

    private val languageNames = mapOf(
        "en" to "English", "hi" to "Hindi", "bn" to "Bengali", "ta" to "Tamil", "te" to "Telugu",
        "kn" to "Kannada", "ml" to "Malayalam", "mr" to "Marathi", "gu" to "Gujarati",
        "pa" to "Punjabi", "or" to "Odia", "ur" to "Urdu", "ar" to "Arabic"
    )

    fun languageCodeToName(code: String?): String = languageNames[code] ?: code.orEmpty()

    fun getLanguageName(code: String?): String = languageCodeToName(code)

    fun getBusinessTypeLabel(context: Context, type: String?): String = when (type) {
        "PROPRIETOR" -> context.getString(R.string.sole_proprietorship)
        "COMPANY" -> context.getString(R.string.company)
        "TRUST" -> context.getString(R.string.trust)
        "PARTNERSHIP" -> context.getString(R.string.partnership)
        else -> toTitleCase(type).orEmpty()
    }

    /** The title of a business category from the cached category tree, else the id itself. */
    fun categoryIdToName(categoryId: String?): String {
        if (categoryId == null) return ""
        @Suppress("UNCHECKED_CAST")
        val root = ResponseCacheUtils.getCachedBusinessCategories()?.data as? BusinessCategory
        return findCategory(root, categoryId)?.title ?: categoryId
    }

    private fun findCategory(node: BusinessCategory?, id: String): BusinessCategory? {
        if (node == null) return null
        if (node.id == id) return node
        return node.children?.firstNotNullOfOrNull { findCategory(it, id) }
    }

    fun getCategoryName(categoryId: String?): String = categoryIdToName(categoryId)

    fun emptyStateDrawables(context: Context): Map<String, Drawable?> =
        mapOf("HoReCa" to ContextCompat.getDrawable(context, R.drawable.ic_empty_box))
            .withDefault { ContextCompat.getDrawable(context, R.drawable.ic_empty_box) }

    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    fun getDeviceId(context: Context): String = getAndroidId(context)

    /** The user leaves: the stored session is cleared and the app starts again from the splash. */
    fun deregisterSession(activity: Activity) {
        Pref.clearAll()
        activity.startActivity(
            Intent(activity, SplashScreenActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /** Hands the API session to the web view, so pages of the API host see the signed-in user. */
    fun refreshSessionCookie() {
        val host = RetrofitFactory.getRetrofit().baseUrl().toString()
        val cookies = CookieManager.getInstance()
        cookies.setAcceptCookie(true)
        cookies.setCookie(host, "accessToken=" + Pref.getAccessToken())
        cookies.flush()
    }

    /** Builds the set of user states that combine two or more of the given ones with "|". */
    fun buildPipeCombinations(values: List<String>): List<String> {
        val result = ArrayList<String>()
        val count = values.size
        for (mask in 1 until (1 shl count)) {
            if (Integer.bitCount(mask) < 2) continue
            result.add(values.filterIndexed { i, _ -> mask and (1 shl i) != 0 }.joinToString("|"))
        }
        return result
    }

    // ---------- analytics ----------

    fun buildShareEventParams(
        products: List<SharedResultData>?,
        shareVia: String?,
        pageName: String?,
        screen: String?,
        isSellerListing: Boolean,
        categoryId: String?
    ): HashMap<String, Serializable> {
        val params = HashMap<String, Serializable>()
        val list = products.orEmpty()
        params["product_count"] = list.size
        params["product_ids"] = list.mapNotNull { it.productId }.joinToString(",")
        params["product_names"] = list.mapNotNull { it.productName }.joinToString(",")
        params["seller_ids"] = list.mapNotNull { it.sellerId }.distinct().joinToString(",")
        shareVia?.let { params["share_via"] = it }
        pageName?.let { params["page_name"] = it }
        screen?.let { params["screen"] = it }
        params["is_seller_listing"] = isSellerListing
        categoryId?.let { params["category_id"] = it }
        return params
    }

    /** The share parameters, with each call site's own name for the products and the screen. */
    fun buildShareEventParamsWithDefaults(
        selectedProducts: List<SharedResultData>? = null,
        shareVia: String? = null,
        selectScreen: String? = null,
        sharedProductList: List<SharedResultData>? = null,
        pageType: String? = null,
        screenName: String? = null,
        screen: String? = null,
        entryPoint: String? = null,
        sellerName: String? = null,
        isSellerListing: Boolean = false,
        pageSource: String? = null
    ): HashMap<String, Serializable> {
        val params = buildShareEventParams(
            selectedProducts ?: sharedProductList, shareVia, pageSource,
            selectScreen ?: screenName ?: screen ?: pageType ?: entryPoint, isSellerListing, null
        )
        sellerName?.let { params["seller_name"] = it }
        return params
    }

    // ---------- dates ----------

    private fun parse(date: String?, pattern: String, zone: TimeZone?): Long? {
        if (date.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.US).apply { zone?.let { timeZone = it } }.parse(date)?.time
        } catch (e: Exception) {
            null
        }
    }

    /** Server timestamps such as 2024-05-01T10:00:00.000Z, read as UTC. */
    @JvmStatic
    fun parseIsoTimestamp(date: String?): Long? {
        val utc = TimeZone.getTimeZone("UTC")
        return parse(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", utc)
            ?: parse(date, "yyyy-MM-dd'T'HH:mm:ss'Z'", utc)
            ?: parse(date, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", utc)
            ?: parse(date, "yyyy-MM-dd'T'HH:mm:ssXXX", utc)
    }

    fun parseIstDate(date: String?, pattern: String): Long? = parse(date, pattern, TimeZone.getTimeZone("Asia/Kolkata"))

    fun getTimeInMillis(date: String?, pattern: String): Long? = parse(date, pattern, null)

    /** Seconds from now until the timestamp; an unreadable one gives Long.MAX_VALUE. */
    fun secondsSinceRecentTimestamp(timestamp: String): Long {
        val time = parseIsoTimestamp(timestamp) ?: return Long.MAX_VALUE
        return (time - System.currentTimeMillis()) / 1000
    }

    /** The date [days] days after [date], both in [pattern]; an unreadable date is returned as is. */
    fun shiftDate(date: String, days: Int, pattern: String): String =
        shiftDate(date, days, SimpleDateFormat(pattern, Locale.US))

    fun shiftDate(date: String, days: Int, format: SimpleDateFormat): String {
        val parsed = try {
            format.parse(date)
        } catch (e: Exception) {
            null
        } ?: return date
        val calendar = Calendar.getInstance()
        calendar.time = parsed
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return format.format(calendar.time)
    }

    // ---------- Android versions and permissions ----------

    fun isAndroid13(): Boolean = Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU

    fun isAndroid13OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun isAndroid14OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    @get:JvmName("isAndroid14OrLaterValue")
    val isAndroid14OrLater: Boolean
        get() = isAndroid14OrLater()

    /** From Android 10 on, the app writes its downloads without a storage permission. */
    fun needsNoStoragePermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isAndroid13OrLater()

    fun needsMediaImagesPermission(): Boolean = isAndroid13OrLater()

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    // ---------- intents and navigation ----------

    fun navigateTo(activity: Activity, target: Class<*>) {
        activity.startActivity(Intent(activity, target))
    }

    fun getGalleryIntent(): Intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        .setType("image/*")

    fun createFilePickerIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType("*/*")
        .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))

    // ---------- downloads and files ----------

    /**
     * Queues a download with the system DownloadManager and returns its id. [mask] is the
     * default-argument mask that some Java callers pass; it is not used.
     */
    @JvmStatic
    @JvmOverloads
    fun downloadFile(
        context: Context,
        uri: Uri,
        title: String,
        description: String?,
        showNotification: Boolean,
        subPath: String? = null,
        addCompleteNotification: Boolean = false,
        @Suppress("UNUSED_PARAMETER") mask: Int = 0
    ): Long {
        val request = DownloadManager.Request(uri)
            .setTitle(title)
            .setDescription(description ?: title)
            .setNotificationVisibility(
                when {
                    addCompleteNotification -> DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    showNotification -> DownloadManager.Request.VISIBILITY_VISIBLE
                    else -> DownloadManager.Request.VISIBILITY_HIDDEN
                }
            )
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                listOfNotNull(subPath, fileName(title, uri)).joinToString("/")
            )
        // The token goes only to the app's own hosts: the API host and the *.example hosts the code names.
        val apiHost = Uri.parse(RetrofitFactory.getRetrofit().baseUrl().toString()).host
        if (apiHost != null && uri.host.equals(apiHost, ignoreCase = true) || uri.host?.endsWith(".example", ignoreCase = true) == true) {
            Pref.getAccessToken()?.takeIf { it.isNotEmpty() }?.let { request.addRequestHeader("Authorization", "Bearer $it") }
        }
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return manager.enqueue(request)
    }

    private fun fileName(title: String, uri: Uri): String {
        val extension = uri.lastPathSegment?.substringAfterLast('.', "")?.takeIf { it.length in 1..4 } ?: "pdf"
        return if (title.contains('.')) title else "$title.$extension"
    }

    @JvmOverloads
    fun startDownload(context: Context, uri: Uri, name: String, description: String?, notify: Boolean = false): Long =
        downloadFile(context, uri, name, description, true, null, notify)

    /** Downloads a document of the order from the API host: an attachment key or an order id. */
    fun downloadInvoice(id: String?, type: String, path: String, activity: Activity): Long? {
        if (id.isNullOrEmpty()) return null
        val uri = Uri.parse(RetrofitFactory.getRetrofit().baseUrl().toString() + path + id)
        return downloadFile(activity, uri, "$type-$id", type, true)
    }

    /** Fetches a file into the app's cache and returns it. Call off the main thread. */
    fun downloadToCache(url: String, context: Context): File {
        val target = File(context.cacheDir, Uri.parse(url).lastPathSegment ?: "download")
        URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
        return target
    }

    fun renderPdfThumbnail(file: File, context: Context): Bitmap? = try {
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                renderer.openPage(0).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }
            }
        }
    } catch (e: Exception) {
        null
    }

    /** Writes a PDF body into the public Downloads folder under [pdfName]. */
    fun savePdfToDownloads(responseBody: ResponseBody, pdfName: String?, context: Context): Uri? {
        val name = (pdfName ?: "document").let { if (it.endsWith(".pdf")) it else "$it.pdf" }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return null
            context.contentResolver.openOutputStream(uri)?.use { out -> responseBody.byteStream().use { it.copyTo(out) } }
            uri
        } else {
            @Suppress("DEPRECATION")
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
            file.parentFile?.mkdirs()
            file.outputStream().use { out -> responseBody.byteStream().use { it.copyTo(out) } }
            Uri.fromFile(file)
        }
    }

    /** Saves a shipping label and tells the user where it went, or that it failed. */
    fun writeShippingLabelToFile(
        body: ResponseBody,
        context: Context,
        shipmentId: String,
        showMessage: Boolean,
        messageCallback: (String) -> Unit
    ) {
        val saved = try {
            savePdfToDownloads(body, "ShippingLabel-$shipmentId", context)
        } catch (e: Exception) {
            null
        }
        if (showMessage) {
            messageCallback(
                context.getString(if (saved != null) R.string.shipping_label_saved else R.string.something_went_wrong)
            )
        }
    }

    // ---------- hidden text ----------

    /**
     * The code hides some literals behind this call. No decoder is part of this build, so the
     * text comes back as it was given.
     */
    fun decode(value: String): String = value

    /** As [decode]: the text is returned unchanged. */
    fun normalizeCharacters(value: String): String = value

    // ---------- views ----------

    /** Shows a message in the app's snackbar; the parameter names follow each call site. */
    fun showSnackbar(
        message: String? = null,
        rootView: View? = null,
        snackbarType: Boolean = false,
        isError: Boolean = false,
        msg: String? = null,
        view: View? = null,
        matchParentWidth: Boolean = false,
        applyMargins: Boolean = false,
        showAt: Boolean = false,
        makeLengthShort: Boolean = false,
        isOverlay: Boolean = false,
        animate: Boolean = false
    ) {
        val anchor = rootView ?: view ?: return
        val short = snackbarType || matchParentWidth || applyMargins || showAt || makeLengthShort || isOverlay
        SnackbarHelper.make(
            anchor, message ?: msg ?: "",
            if (short) com.google.android.material.snackbar.Snackbar.LENGTH_SHORT
            else com.google.android.material.snackbar.Snackbar.LENGTH_LONG,
            isError = isError || animate
        )?.show()
    }

    fun showSnackBar(message: String?, rootView: View?, snackbarType: Boolean, isError: Boolean) =
        showSnackbar(message, rootView, snackbarType, isError)

    fun rotateView(view: View, degrees: Float) {
        view.animate().rotation(degrees).setDuration(200).start()
    }

    fun startSpinner(view: View) {
        view.animate().rotationBy(360f).setDuration(1000).withEndAction {
            if (view.isAttachedToWindow) startSpinner(view)
        }.start()
    }

    fun setMaxLengthFilter(editText: EditText, maxLength: Int) {
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /** At most [maxDigits] digits before the point and two after it. */
    fun setDecimalInputFilter(editText: EditText, maxDigits: Int) {
        val pattern = Regex("^\\d{0,$maxDigits}(\\.\\d{0,2})?$")
        editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
            if (pattern.matches(result)) null else ""
        })
    }

    /** Opens the sheet fully once it is shown, so its whole content is in view. */
    fun applyDialogShowListener(fragment: DialogFragment) {
        fragment.dialog?.setOnShowListener { dialog ->
            val sheet = (dialog as? android.app.Dialog)
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    private fun colorOf(name: String?): Int? = try {
        name?.let { Color.parseColor(it.trim().lowercase(Locale.US).replace(" ", "")) }
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun colorDot(color: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        setStroke(1, Color.GRAY)
        setSize(24, 24)
    }

    /** Shows a swatch of the named colour on the chip, when the name is a colour. */
    fun applyColorToChip(name: String?, chip: Chip) {
        val color = colorOf(name) ?: return
        chip.chipIcon = colorDot(color)
        chip.isChipIconVisible = true
    }

    /** As [applyColorToChip], taking the colour's code from the variant colour list first. */
    fun applyColorFromVariants(name: String?, chip: Chip, colors: ArrayList<ColorVariantAdapter.ColorItem>) {
        val hex = colors.firstOrNull { it.name == name }?.hexCode
        val color = colorOf(hex) ?: colorOf(name) ?: return
        chip.chipIcon = colorDot(color)
        chip.isChipIconVisible = true
    }

    private fun addChips(labels: List<Pair<String, Int?>>, chipGroup: ChipGroup, maxCount: Int): View? {
        chipGroup.removeAllViews()
        labels.take(maxCount).forEach { (label, color) ->
            val chip = Chip(chipGroup.context)
            chip.text = label
            chip.isClickable = false
            color?.let {
                chip.chipIcon = colorDot(it)
                chip.isChipIconVisible = true
            }
            chipGroup.addView(chip)
        }
        if (labels.size <= maxCount) return null
        val more = Chip(chipGroup.context)
        more.text = chipGroup.context.getString(R.string.plus_count, labels.size - maxCount)
        more.paintFlags = more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        chipGroup.addView(more)
        return more
    }

    private fun configLabel(config: SetVariantConfig): String =
        listOf(config.color, config.size).filter { it.isNotBlank() }.joinToString(" / ") + " x " + config.count

    /** One chip per colour and size of a set, up to [maxCount]; the "+n" chip is returned. */
    fun addColorChips(setVariants: List<SetVariantConfig>?, chipGroup: ChipGroup, maxCount: Int): View? =
        addChips(setVariants.orEmpty().map { configLabel(it) to colorOf(it.color) }, chipGroup, maxCount)

    /** As [addColorChips], with the colour codes taken from [colors] where they are listed. */
    fun addVariantChips(stockItems: List<SetVariantConfig>?, chipGroup: ChipGroup, maxCount: Int, colors: List<*>?): View? =
        addChips(stockItems.orEmpty().map { config ->
            val hex = colors.orEmpty().filterIsInstance<ColorVariantAdapter.ColorItem>()
                .firstOrNull { it.name == config.color }?.hexCode
            configLabel(config) to (colorOf(hex) ?: colorOf(config.color))
        }, chipGroup, maxCount)
}
