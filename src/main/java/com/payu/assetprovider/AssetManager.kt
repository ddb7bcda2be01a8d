/*
 * Supplies bitmaps to callers through BitmapCallback, either from a URL or from drawables bundled
 * with the module. The URL path keeps one list of pending callbacks per URL in CompletionManager,
 * guarded by a lock on that object, so only the first request for a URL does the work while later
 * requests for the same URL join its list. That first request takes the image from ImageCache when
 * the cached entry is at least as new as requested, otherwise from BitmapTask, with a fallback
 * drawable when nothing is downloaded. The code path maps a code string to a drawable resource
 * through a long ordered when expression and returns it as a bitmap. Callbacks run synchronously
 * on the thread doing the lookup, and a caller that joins a pending URL request returns before its
 * own callback has run.
 */
package com.payu.assetprovider

import android.content.Context
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import ch.qos.logback.core.net.ssl.PaymentTypeCode
import ch.qos.logback.core.net.ssl.f
import com.payu.assetprovider.completionmanager.CompletionManager
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.imagecache.ImageCache
import com.payu.assetprovider.model.ImageDetails
import com.payu.assetprovider.task.BitmapTask

/**
 * Wraps a Context that is used only to resolve drawable resources, when a fallback or mapped
 * drawable is turned into a bitmap, so the context must still be able to load resources at that
 * point.
 */
class AssetManager(var _context: Context) {

    @Keep
    companion object {

        @Synchronized
        fun getInstance(context: Context): AssetManager {
            return AssetManager(context)
        }

    }

    /**
     * Despite the parameter name, this overload only forwards the string to the code-mapping get
     * with the placeholder drawable as the default, so no download happens; a URL that matches
     * none of the code branches yields the placeholder bitmap, keyed by that same string.
     */
    operator fun get(imageURL: String, completionCallback: BitmapCallback) {
        this.get(imageURL, R.drawable.payu_placeholder, completionCallback)
    }

    /**
     * Get image from server, if image is not available show default image defaultDrawableId
     */
    fun getBitmapFromURL(imageURL: String?, imageUpdatedOn: Long, defaultDrawableId: Int, completionCallback: BitmapCallback) {
        // Null or empty URLs are answered at once with an empty key and a default ImageDetails,
        // without touching CompletionManager or the cache, so no pending entry is ever created for
        // them.
        if (imageURL.isNullOrEmpty()) {
            completionCallback.onBitmapReceived("", ImageDetails())
            return
        }

        // imageDetails is both the request and the result: its drawableType and image are filled
        // in below, and on a download this same object is stored in ImageCache.
        val imageDetails = ImageDetails(imageURL, defaultDrawableId, imageUpdatedOn)
        // Set only inside the lock and only by the caller that finds no pending list for this URL;
        // that caller becomes the one that resolves the image and notifies everyone.
        var shouldStartRequests = false
        synchronized(CompletionManager) { CompletionManager.apply {
            var completionCallbacks = mCompletionCallbacks[imageDetails.imageUrl]
            // A null list means no request for this URL is in flight. For example, if two threads
            // ask for the same URL, the first creates the list and sets shouldStartRequests, while
            // the second finds that list, appends its callback and leaves the method after the
            // lock with nothing else to do.
            if (completionCallbacks == null) {
                shouldStartRequests = true
                completionCallbacks = ArrayList()
            }
            completionCallbacks.add(completionCallback)
            // Writing the list back matters only for a new list; for an existing one it stores the
            // same reference again.
            mCompletionCallbacks[imageDetails.imageUrl] = completionCallbacks
        } }

        // Only the request that created the list continues, and the lookup runs outside the lock
        // so other threads can keep adding callbacks meanwhile.
        if (shouldStartRequests) {
            // Inside with(imageDetails), bare names such as image, drawableType, updatedOn and
            // imageUrl refer to imageDetails, while it inside the cache lambdas is the cached
            // entry.
            with(imageDetails) {
                val cachedImageDetail: ImageDetails? = ImageCache.mAssetCache[imageUrl]

                // The cached entry is used when the requested updatedOn is not newer than the
                // cached one: a request of 100 against a cached 120 or 100 uses the cache, while a
                // request of 150 against a cached 120 falls through to the download. Both values
                // are unwrapped with !!, so requests and cached entries are expected to carry
                // updatedOn.
                cachedImageDetail?.takeIf { updatedOn!! <= it.updatedOn!! }?.let {
                    //get from cache
                    drawableType = it.drawableType
                    // Only drawableType and image are copied; imageDetails keeps its own updatedOn
                    // and default id, and the cache entry itself is left unchanged.
                    image = it.image
                } ?: run {
                    //get from URL
                    val downloadedImageDetails = BitmapTask().execute(imageUrl).get()
                    // execute(...).get() hands back its result directly, so this method continues
                    // only once that call returns; either the details or their image may be null
                    // here.
                    val downloadedImage = downloadedImageDetails?.image

                    // The fallback drawable is converted to a bitmap but not put in the cache, so
                    // a later request for the same URL tries the download again.
                    if (downloadedImage == null && imageDetails.defaultDrawableId != null) {
                        //get the default image
                        image = AppCompatResources.getDrawable(_context, defaultDrawableId)?.toBitmap()
                        // The type is set to Bitmap even when getDrawable returned null and image
                        // therefore stays null.
                        drawableType = DrawableType.Bitmap
                    } else {
                        // On a successful download the cache entry becomes imageDetails itself,
                        // carrying the requested updatedOn, which is the value the freshness check
                        // above compares against on the next request.
                        image = downloadedImage
                        drawableType = downloadedImageDetails?.drawableType
                        //update cache with latest image
                        ImageCache.mAssetCache.put(imageUrl, imageDetails)
                    }
                }

            }

            // Every callback queued for the URL receives the result, including those added while
            // the lookup ran. Each one gets its own ImageDetails holding only drawableType and
            // image.
            //remove stored callback from completion manager
            synchronized(CompletionManager) { CompletionManager.mCompletionCallbacks.remove(imageDetails.imageUrl) }?.run {
                // The list is removed under the lock and iterated after it, so a request arriving
                // after the removal starts a new lookup instead of joining this one, and no
                // callback runs while the lock is held. Each callback receives the URL as its key.
                this.forEach { bitmapCallback ->
                    bitmapCallback.onBitmapReceived(imageDetails.imageUrl, ImageDetails(
                        drawableType = imageDetails.drawableType,
                        image = imageDetails.image
                    ))
                }
            }

        }
    }

    /**
     * Get the bundled image for a payment code, if no image matches show default image defaultDrawableId
     */
    operator fun get(eventCode: String, defaultDrawableId: Int, completionCallback: BitmapCallback) {
        // default starts as the caller's fallback and is replaced by the drawable of the first
        // branch whose f.g check succeeds. Branches are tried from top to bottom, so if a code
        // could satisfy two branches, the earlier one decides.
        var default = defaultDrawableId
        default = when {
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ALLB)) -> R.drawable.payu_allahabadbank
            // A code matching any of the three ORed checks selects the same drawable; || stops at
            // the first true check, so the later checks in a branch are not evaluated.
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ADBB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ANDBENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ABNBTPV)) -> R.drawable.payu_andhrabank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ABIRLA)) -> R.drawable.payu_aditya_birla_payments
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.AXISCNB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.AXIS))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.AXIB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.UTIBENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.AXNBTPV))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.AXISD)) -> R.drawable.payu_axisbank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.AIRNB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.AMON)) -> R.drawable.payu_airtel
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BBRB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BOB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BBCB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BARBENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BOBD)) -> R.drawable.payu_bank_of_baroda
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BBKB)) -> R.drawable.payu_bankofbahrainkuwait
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BHNB)) -> R.drawable.payu_the_bharat_co_op_bank_ltd
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BMNN)) -> R.drawable.payu_payzapp
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BOIB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BKIDENCC)) -> R.drawable.payu_bank_of_india
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BOMB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.MAHBENCC)) -> R.drawable.payu_bank_of_maharastra
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CABB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CNRBENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CBNBTPV)) -> R.drawable.payu_canara_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CBIB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CBINENCC)) -> R.drawable.payu_central_bank_of_india
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CITNB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CITIRDR))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CITI)) -> R.drawable.payu_citi
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CORP))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CRPB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CRBP)) -> R.drawable.payu_corporation_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CSBN))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CSBNBTPV)) -> R.drawable.payu_catholic_syrianbank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CSMSNB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.COSBENCC)) -> R.drawable.payu_cosmos_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CUBB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CIUBENCC)) -> R.drawable.payu_city_union_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DBSB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DBSSENCC)) -> R.drawable.payu_dbs_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DCBB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DCBLENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DCBCORP)) -> R.drawable.payu_dcb
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DENN)) -> R.drawable.payu_dena_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DLSB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DLXBENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DLSBCORP))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DLSNBTPV)) -> R.drawable.payu_dhanlaxmi_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DSHB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DEUTENCC)) -> R.drawable.payu_deutsche_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.FEDB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.FDRLENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.FEDERAL))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.FEDED)) -> R.drawable.payu_federal_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.HDFB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.HDFCENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.HDFCCONB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.HDFC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.HDFCD))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.HDFNBTPV)) -> R.drawable.payu_hdfc_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ICIB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ICICB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ICICENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ICICICNB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ICICI))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ICICID))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ICINBTPV)) -> R.drawable.payu_icici_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.IDBB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.IBKLENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.IDBC)) -> R.drawable.payu_idbi
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.IDFCNB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.IDFBENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.IDFNBTPV)) -> R.drawable.payu_idfc_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.INDB)) -> R.drawable.payu_indian_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.INGB)) -> R.drawable.payu_ing_vysya_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.INIB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.INDUS))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.INDBENCC)) -> R.drawable.payu_indus_ind_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.INOB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.IOBAENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.IOB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.IOBNBTPV)) -> R.drawable.payu_indian_overseas_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.JAKB)) -> R.drawable.payu_j_k_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.JSBNB)) -> R.drawable.payu_janata_sahakari_bank_pune
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.KRKB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.KARBENCC)) -> R.drawable.payu_karnataka_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.KRVB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.KVBLENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.KRVBC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.KVBNBTPV)) -> R.drawable.payu_karur_vysya_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.LAZYPAY)) -> R.drawable.payu_emi_lazy_pay
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.LVBD))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.LVRB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.LVBNBTPV))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.LVCB)) -> R.drawable.payu_laxmi_vilas_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.OBCB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ORBCENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.OBCNBTPV)) -> R.drawable.payu_oriental_bank_of_commerce
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PMNB)) -> R.drawable.payu_punjab_maharashtra_co_operative_bank_limited
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PNBB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PUNBENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PNBNBTPV))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CPNB)) -> R.drawable.payu_punjab_national_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PSBNB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PSIBENCC)) -> R.drawable.payu_punjab_sind_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.RBL))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.RATNENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.RTN)) -> R.drawable.payu_rbl
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.RYBS)) -> R.drawable.payu_royal_bank_of_scotland
            // This is the largest group, with ten codes sharing one drawable. Each check runs in
            // turn until one succeeds, so a code belonging to a later branch first passes through
            // every check above it.
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SBBJB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SBNCORP))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SBTB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SBI))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SBPB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SBINBTPV))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SBMB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SBIB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SBINENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SBHB)) -> R.drawable.payu_state_bank_of_india_corporate
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SCBNB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SDCB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SCB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SCBLENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SCBNBTPV)) -> R.drawable.payu_standard_chartered_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SOIB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SIBLENCC)) -> R.drawable.payu_south_india_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SRSWT)) -> R.drawable.payu_saraswat_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SVCB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SVCNB)) -> R.drawable.payu_shamrao_vithal
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SYDB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SYNBENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SYNDB)) -> R.drawable.payu_syndicate_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.TBON)) -> R.drawable.payu_the_nainital_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.TMBB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.TMBLENCC)) -> R.drawable.payu_tamilnad_mercantile_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.UBIB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.UBINENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.UBIBC)) -> R.drawable.payu_union_bankof_india
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.UCOB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.UCBAENCC)) -> R.drawable.payu_uco_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.UNIB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.UTBIENCC)) -> R.drawable.payu_united_bank_of_india
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.VJYB)) -> R.drawable.payu_vijaya_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.YESB))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.YES))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.YESBENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.YESNBTPV)) -> R.drawable.payu_yes_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.HSBC)) -> R.drawable.payu_hsbc
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ONEC)) -> R.drawable.payu_one_card
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.AUSF)) -> R.drawable.payu_au_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.AMZPAY)) -> R.drawable.payu_amazon
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BKASH)) -> R.drawable.payu_bkash
            // This branch returns the same drawable as the CITNB branch above, so the two must be
            // changed together if that drawable is replaced.
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CPMC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CITIENCC)) -> R.drawable.payu_citi
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DONE)) -> R.drawable.payu_done_card
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.FREC)) -> R.drawable.payu_freecharge
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ICASH)) -> R.drawable.payu_icash
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.IDM)) -> R.drawable.payu_icash //Same as above
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ITZC)) -> R.drawable.payu_itzcash
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.JIOM)) -> R.drawable.payu_jio_money
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.OLAM)) -> R.drawable.payu_ola_money
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.OXICASH)) -> R.drawable.payu_oxigen
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PAYCASH)) -> R.drawable.payu_paycash
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PAYTM))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PYTMENCC)) -> R.drawable.payu_paytm
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PAYZ))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ZIPCASH)) -> R.drawable.payu_payzapp
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PHONEPE))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PPINAPP))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PPINTENT))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.PPSDKLES)) -> R.drawable.payu_phonepe
            // Like the literal a few lines below, "google_pay" is compared as written rather than
            // through PaymentTypeCode.b.
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.TEZ))
                    || f.g(eventCode, "google_pay") -> R.drawable.payu_google_pay
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.YESW)) -> R.drawable.payu_yespay
            // This literal is compared as given, without passing through PaymentTypeCode.b like the other codes.
            f.g(eventCode, "162b")
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.KOTAK))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.KKBKENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.KOTAKD)) -> R.drawable.payu_kotak
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.VISA)) -> R.drawable.payu_visa
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DISCOVER)) -> R.drawable.payu_discover
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.MAST)) -> R.drawable.payu_master_card
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.MAES))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SMAE)) -> R.drawable.payu_maestro
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.JCB)) -> R.drawable.payu_jcb
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.RUPAY))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.RUPAYCC)) -> R.drawable.payu_rupay
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.AMEX)) -> R.drawable.payu_amex
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DINR)) -> R.drawable.payu_dinersclub
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.USFBENCC)) -> R.drawable.payu_ujjivan_bank
            // This branch returns the same drawable as the AUSF branch earlier, and AUBLENCC is
            // matched only after every earlier branch has failed.
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.AUBLENCC)) -> R.drawable.payu_au_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ESFBENCC)) -> R.drawable.payu_equitas_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.JSFBENCC))
                    || f.g(eventCode, PaymentTypeCode.b(PaymentTypes.JANANB)) -> R.drawable.payu_jana_bank

            //Currency
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.USD)) -> R.drawable.payu_usd
            // The currency branches follow the same one-code-per-drawable pattern, so adding a
            // currency means adding one more branch here before the else.
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.EUR)) -> R.drawable.payu_eur
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.JPY)) -> R.drawable.payu_jpy
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.GBP)) -> R.drawable.payu_gbp
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CHF)) -> R.drawable.payu_chf
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SEK)) -> R.drawable.payu_sek
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.DKK)) -> R.drawable.payu_dkk
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.NOK)) -> R.drawable.payu_nok
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SGD)) -> R.drawable.payu_sgd
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.AUD)) -> R.drawable.payu_aud
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CAD)) -> R.drawable.payu_cad
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.AED)) -> R.drawable.payu_aed
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.HKD)) -> R.drawable.payu_hkd
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.QAR)) -> R.drawable.payu_qar
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SAR)) -> R.drawable.payu_sar
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.OMR)) -> R.drawable.payu_omr
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ZAR)) -> R.drawable.payu_zar
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.MYR)) -> R.drawable.payu_myr
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.KWD)) -> R.drawable.payu_kwd
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.MUR)) -> R.drawable.payu_mur
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.LKR)) -> R.drawable.payu_lkr
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.KES)) -> R.drawable.payu_kes
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.NZD)) -> R.drawable.payu_nzd
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.THB)) -> R.drawable.payu_thb
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BDT)) -> R.drawable.payu_bdt
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.CNY)) -> R.drawable.payu_cny
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.NPR)) -> R.drawable.payu_npr
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BHD)) -> R.drawable.payu_bhd
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.INR)) -> R.drawable.payu_inr

            // These branches come after the currency block, so they are tried only when every
            // earlier branch has failed; a code matching none of them keeps the caller's default.
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BAJFIN)) -> R.drawable.payu_emi_bajaj_finserv
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.TWID)) -> R.drawable.payu_rewards_twid
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.BDBLENCC)) -> R.drawable.payu_bandhan_bank
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SODEXO)) -> R.drawable.payu_sodexo
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.ZESTMONEY)) -> R.drawable.payu_emi_zest_money
            f.g(eventCode, PaymentTypeCode.b(PaymentTypes.SIMPL)) -> R.drawable.payu_simpl
            else -> default
        }
        // The result is delivered synchronously, keyed by eventCode and always tagged Bitmap.
        // AppCompatResources.getDrawable returns null when no drawable can be loaded, and image is
        // then null. Nothing is cached or queued, so repeated calls resolve the drawable again
        // each time.
        completionCallback.onBitmapReceived(
            eventCode, ImageDetails(
                drawableType = DrawableType.Bitmap,
                image = AppCompatResources.getDrawable(_context, default)?.toBitmap()
            )
        )
    }

    /**
     * This overload skips the empty-URL check, the pending-callback list, the cache and the
     * fallback drawable. The callback gets whatever execute(...).get() yields, keyed by the URL,
     * and the result is not stored in ImageCache.
     */
    fun getBitmapFromURL(imageURL: String, completionCallback: BitmapCallback) {
        completionCallback.onBitmapReceived(imageURL, BitmapTask().execute(imageURL).get())
    }
}
