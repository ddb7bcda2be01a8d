/*
 * Builds shareable dynamic links around in-app "shopapp" URIs, and turns incoming links and push
 * payloads back into screens. On the way out, shareProductLink and createReferrerLink build an
 * in-app URI and pass it to createDynamicLink. That method wraps the URI, encoded, in the dlUrl
 * parameter of an https web link, and the short link arrives later through LinkCreationListener.
 * On the way in, handleDeepLink unwraps dlUrl and records the link and a first referrer in Pref.
 * resolveNotificationUrl maps push data to a shopapp URI string, and resolveIntent maps such a
 * URI's host to an Intent, or to null. shareWithChooser and trackPushOpened report shares and push
 * opens to analytics.
 */
package com.obvevel.commerce.utils.deeplink

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity
import com.obvevel.commerce.ui.compaign.buyer.BuyerCampaignActivity
import com.obvevel.commerce.ui.dashboard.CategoryLevelActivity
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingActivity
import com.obvevel.commerce.ui.order.OlmGraphActivity
import com.obvevel.commerce.ui.paylater.PayLaterActivateActivity
import com.obvevel.commerce.ui.plp.NewProductListingActivity
import com.obvevel.commerce.ui.plp.fragment.NewSearchContainerFragment
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity
import com.obvevel.commerce.ui.smeprofile.ProfileMyDocumentsActivity
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity
import com.obvevel.commerce.ui.survey.SurveyActivity
import com.obvevel.commerce.ui.web.SecureWebActivity
import com.obvevel.commerce.utils.IntentChooserReceiver
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import java.io.Serializable
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state of its own; anything kept between calls goes through Pref.
 */
object DeepLinkHelper {
    /**
     * One builder yields two links. The short link is requested asynchronously and delivered to
     * linkCreationListener together with args. The long link is built at once and its URI is
     * returned. The callers in this object ignore the return value and rely on the listener.
     */
    fun createDynamicLink(
        context: Context,
        url: Uri,
        title: String?,
        desc: String?,
        imageUri: Uri?,
        linkCreationListener: LinkCreationListener,
        args: Intent?,
    ): Uri? {
        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink().run {
            val urlBuilder = url.buildUpon()
                .appendQueryParameter("analyticsId", Pref.getAccessAnalyticsId())
                .appendQueryParameter("epoch", Calendar.getInstance().time.time.toString())
            // The in-app link travels encoded inside a web link
            val fullLink = Uri.Builder()
                .scheme("https")
                .authority("www.applinks.example")
                .path("/app")
                .appendQueryParameter("dlUrl", Uri.encode(urlBuilder.toString()))
                .build()
            setLink(fullLink)
            setDomainUriPrefix(context.getString(R.string.domain_uri_prefix))
            // The Android parameters name this app's package, and AndroidParamsConfigurer adds
            // nothing further to the builder.
            setAndroidParameters(DynamicLink.AndroidParameters.Builder("com.obvevel.commerce").apply(AndroidParamsConfigurer).build())
            // The social preview uses the given title, description and image; any of them may be
            // null here.
            setSocialMetaTagParameters(DynamicLink.SocialMetaTagParameters.Builder().apply(SocialMetaTagInitializer(title, desc, imageUri)).build())
            // Success and failure both report to the same listener. The success handler also
            // carries args, so the caller gets back the intent it passed in.
            buildShortDynamicLink()
                .addOnSuccessListener(ShortLinkCreatedHandler(linkCreationListener, args)::invoke)
                .addOnFailureListener(DeepLinkFailureListener(linkCreationListener))
            // As the last expression of run, this long link becomes dynamicLink. It is built
            // locally, without waiting for the short-link request.
            buildDynamicLink()
        }
        return dynamicLink.uri
    }

    fun shareProductLink(
        context: Context,
        shareId: String,
        imageUri: Uri?,
        linkCreationListener: LinkCreationListener,
        args: Intent?,
        sharableSourceApp: String?,
        sellerName: String? = null,
    ) {
        val urlBuilder = Uri.Builder()
            .scheme("shopapp")
            .authority("pageSharedProductList")
            .appendQueryParameter("shareId", shareId)
            .appendQueryParameter("analyticsId", Pref.getAccessAnalyticsId())
            .appendQueryParameter("sellerName", sellerName)
        // The source-app parameter is left out entirely when null, rather than written empty.
        if (sharableSourceApp != null) {
            urlBuilder.appendQueryParameter("sharable_source_app", sharableSourceApp)
        }
        val url = urlBuilder.build()

        // The title is null when AppConfig has no shared instance or no features.
        val shareTitle = AppConfig.sharedInstance?.features?.productShareTitle
        createDynamicLink(
            context,
            url,
            shareTitle,
            "",
            imageUri,
            linkCreationListener,
            args
        )
    }

    fun createReferrerLink(
        context: Context,
        reffererId: String,
        linkCreationListener: LinkCreationListener,
    ) {
        val url = Uri.Builder()
            .scheme("shopapp")
            .authority("referrer")
            .appendQueryParameter("refferrId", reffererId)
            .build()
        createDynamicLink(
            context,
            url,
            null,
            null,
            null,
            linkCreationListener,
            null,
        )
    }

    fun handleDeepLink(deeplinkUri: Uri) {
        // An empty dlUrl is treated the same as a missing one, so the direct-link rewrite is used.
        val dlUrl = deeplinkUri.getQueryParameter("dlUrl")
            ?.takeIf { it.isNotEmpty() }
        // Decoding reverses the Uri.encode applied in createDynamicLink.
        val deeplinkInUrl = dlUrl?.let(Uri::decode)
        val parsedDeeplinkInUrl =
            when {
                deeplinkInUrl != null && Uri.parse(deeplinkInUrl) != null ->
                    Uri.parse(deeplinkInUrl)
                else ->
                    Uri.parse(
                        deeplinkUri.toString().replace("https://shopapp.example/", "shopapp://")
                    )
            }
        // Only links with the shopapp scheme, in any case, are recorded; all other links are
        // ignored.
        if ("shopapp".equals(parsedDeeplinkInUrl.scheme, ignoreCase = true)) {
            // The whole in-app link is saved before the referrer check, so it is kept even when
            // there is no referrer.
            Pref.putDeviceString("dl_json", parsedDeeplinkInUrl.toString())
            // An empty refferrId counts as absent. If the link has neither an authority nor a
            // host, the elvis return exits handleDeepLink itself, not just this lambda.
            parsedDeeplinkInUrl.getQueryParameter("refferrId")
                ?.takeIf { it.isNotEmpty() }
                ?.let { reffererId ->
                    val authority = parsedDeeplinkInUrl.authority
                        ?: parsedDeeplinkInUrl.host
                        ?: return
                    // Only the first referrer is kept
                    if ("referrer".equals(authority, ignoreCase = true) && Pref.getReferrer().isEmpty()) {
                        Pref.putString("referrer", reffererId)
                    }
                }
        }
    }

    /**
     * Dispatches on the URI host, compared as an exact string. The optional arguments come from
     * the caller, not from the link. A branch whose required parameter is missing falls through to
     * the final null; for example, "order" without orderId returns null.
     */
    fun resolveIntent(
        context: Context,
        deeplink: String,
        imageUrl: String? = null,
        titleText: String? = null,
        epochEndTime: Long? = null,
        readTermsAndCondition: String? = null,
        sharableSourceApp: String? = null,
    ): Intent? {
        val parsed = Uri.parse(deeplink) ?: return null
        val host = parsed.host ?: return null
        when (host) {
            "search" -> {
                // term and query may be null, and sellers defaults to empty. titleOnly is true
                // only for "true" in any letter case: titleOnly=True gives true, while a missing
                // value gives false.
                val term: String? = parsed.getQueryParameter("term")
                val query: String? = parsed.getQueryParameter("query")
                val sellers: String = parsed.getQueryParameter("sellers") ?: ""
                val titleOnly =
                    "TRUE".equals(parsed.getQueryParameter("titleOnly"), ignoreCase = true)
                val bundle = NewSearchContainerFragment.buildArguments(
                    term,
                    null,
                    query,
                    sellers,
                    showOnlyTitle = titleOnly
                )

                return NewProductListingActivity.factory.createIntent(context, bundle)
            }

            "productListing" -> {
                // The productId parameter is passed as productIds, together with the session's
                // category selection and the caller's titleText.
                val categoryName: String = parsed.getQueryParameter("productId") ?: ""
                val categoryId: String = parsed.getQueryParameter("categoryId") ?: ""

                val bundle = NewSearchContainerFragment.buildArguments(
                    Pref.getCategorySelectionForSession(),
                    null,
                    titleDisplayString = titleText ?: "",
                    showOnlyTitle = true,
                    filterType = "MULTIPLESKUID",
                    productIds = categoryName,
                    categoryIds = categoryId
                )
                return NewProductListingActivity.factory.createIntent(context, bundle)
            }

            "becomeseller" -> {
                // Seller onboarding opens only for the REGISTERED or SELLER status. Any other
                // status returns null, so the caller opens nothing.
                val onboardingStatus = Pref.getOnboardingStatus()
                return if (onboardingStatus == "REGISTERED" || onboardingStatus == "SELLER") {
                    Intent(context, SellerOnboardingActivity::class.java)
                } else {
                    null
                }
            }

            "verifybusiness", "getverified" -> {

                // Both hosts lead to the same onboarding landing screen.
                return Intent(context, OnBoardingLandingActivity::class.java)
            }

            "order" -> {
                // The extra key is the literal "Order Id", space included.
                parsed.getQueryParameter("orderId")?.let { orderId ->
                    return Intent(
                        context,
                        OlmGraphActivity::class.java
                    ).apply {
                        putExtra("Order Id", orderId)
                    }
                }
            }

            "profile" -> {
                return createProfileIntent(context, parsed, sharableSourceApp)
            }

            "survey" -> {
                // Without an id parameter this branch falls through to null.
                parsed.getQueryParameter("id")?.let { surveyId ->
                    return Intent(context, SurveyActivity::class.java).apply {
                        putExtra("survey_id", surveyId)
                    }
                }
            }

            "productcatalog" -> {
                return Intent(context, CatalogLandingActivity::class.java)
            }

            "paylater" -> {
                return Intent(context, PayLaterActivateActivity::class.java)
            }

            "secureweb" -> {
                parsed.getQueryParameter("url")?.let {
                    val uri = Uri.parse(it)
                    // Relative paths are resolved against the web root; only the app's own web
                    // hosts open, over https
                    val webUrl = if (uri.host == null) {
                        "https://portal.example$it"
                    } else {
                        it
                    }
                    val webUri = Uri.parse(webUrl)
                    // If there is still no host after resolution, the whole resolveIntent call
                    // returns null.
                    val webHost = webUri.host ?: return null
                    val ownHost = webHost == "portal.example" || webHost.endsWith(".merchantportal.example")
                            || webHost.endsWith(".merchantportal-app.example")
                    if (webUri.scheme != "https" || !ownHost) {
                        return null
                    }
                    return Intent(context, SecureWebActivity::class.java).apply {
                        putExtra("WEB_URL", webUrl)
                    }
                }
            }

            "categories" -> {
                // The caller's readTermsAndCondition value is used as the category screen title,
                // or empty when null.
                val title = readTermsAndCondition ?: ""
                parsed.getQueryParameter("categoryId")?.let { categoryId ->
                    return CategoryLevelActivity.createIntent(
                        context,
                        categoryId,
                        title
                    )
                }
            }

            "campaign" -> {

                // Link parameters and caller arguments are merged into one bundle. A missing end
                // time is stored as 0L, and null caller strings are stored as null.
                val term = parsed.getQueryParameter("term")
                val sellers = parsed.getQueryParameter("sellers") ?: ""
                val categoryId = parsed.getQueryParameter("categoryId") ?: ""
                val bundle = Bundle().apply {
                    putString("KEY_SELLERS", sellers)
                    putString("key_search_term", term)
                    putString("key_image", imageUrl)
                    putString("key_toolbar_title", titleText)
                    putString("key_category_id", categoryId)
                    putLong("key_epoch_end_time", epochEndTime ?: 0L)
                    putString("key_read_terms_and_condition", readTermsAndCondition)
                }
                return Intent(context, BuyerCampaignActivity::class.java).apply {
                    putExtras(bundle)
                }
            }

            "cart" -> {
                // The cart uses the same onboarding-status gate as becomeseller.
                val onboardingStatus = Pref.getOnboardingStatus()
                return if (onboardingStatus == "REGISTERED" || onboardingStatus == "SELLER") {
                    Intent(context, CartActivity::class.java)
                } else {
                    null
                }
            }

            "product" -> {
                val productId: String? = parsed.getQueryParameter("productId")
                val categoryId: String? = parsed.getQueryParameter("categoryId")
                val variantId: String? = parsed.getQueryParameter("variantId")
                val analyticsid: String? = parsed.getQueryParameter("analyticsId")
                val linkType: String? = parsed.getQueryParameter("sharable_source_app")

                // The open event is tracked before productId is checked, so a link without
                // productId is still recorded even though it resolves to null.
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        category = "Product",
                        eventName = "Product Deeplink Opened",
                        secureProps = hashMapOf(
                            "product_id" to productId,
                            "category" to categoryId,
                            "variant_id" to variantId,
                            "analyticsId" to analyticsid,
                            "Link_type" to linkType,
                            "Link_url" to parsed.toString()
                        )
                    )
                )
                productId?.let {
                    // The source is an empty string, and the full link is passed along as
                    // deepLinkUrl.
                    return ProductDetailActivity.createIntent(
                        context = context,
                        productId = it,
                        categoryId = categoryId,
                        variantId = variantId,
                        source = "",
                        deepLinkUrl = parsed.toString(),
                        linkType = linkType
                    )
                }
            }

            "profilepreview" -> {
                return Intent(context, ProfileReviewActivity::class.java)
            }

            "myDocuments" -> {
                return Intent(context, ProfileMyDocumentsActivity::class.java)
            }

            "on-boarding-landing" -> {
                return Intent(context, OnBoardingLandingActivity::class.java)
            }
        }
        return null
    }

    /**
     * An empty orgId counts as missing and yields null. The link type is read from the link's own
     * sharable_source_app parameter, and the remaining positional values are passed as empty
     * strings and 0.
     */
    fun createProfileIntent(
        context: Context,
        parsed: Uri,
        sharableSourceApp: String?,
    ): Intent? {
        val orgId: String? = parsed.getQueryParameter("orgId")
            ?.takeIf { it.isNotEmpty() }
        val sharableSourceAppType: String? = parsed.getQueryParameter("sharable_source_app")
        if (orgId != null) {

            return SmeProfileActivity.newIntent(
                context, orgId, "", "", "", 0,
                linkUrl = parsed.toString(),
                linkType = sharableSourceAppType
            )
        }
        return null
    }

    /**
     * Picks a destination in a fixed priority order. DOCUMENT_INVALID comes first, then a
     * top-level dlUrl, then dlUrl inside the argument JSON, then the argument id combined with the
     * notification type. Malformed argument JSON becomes null instead of throwing.
     */
    fun resolveNotificationUrl(data: Map<String, String>, sendAnalytics: Boolean): String? {

        val jsonArgument: JSONObject? =
            data["argument"]?.takeIf { it.isNotEmpty() }?.let {
                try {
                    JSONObject(it)
                } catch (e: JSONException) {
                    null
                }
            }
        val notificationType: String? =
            data["notificationType"]?.takeIf { it.isNotEmpty() }

        // This return happens before the "Received" event, so these pushes are never tracked, even
        // when sendAnalytics is true.
        if (notificationType == DeepLinkEvent.DOCUMENT_INVALID.toString()) {
            return Uri.Builder().scheme("shopapp")
                .authority("on-boarding-landing").build().toString()
        }
        val properties: MutableMap<String, String?> = HashMap()
        if (notificationType != null) {
            properties["Type"] = notificationType
        }
        properties["State"] = "Received"
        if (sendAnalytics) {
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent(
                    category = "Push Notification",
                    props = properties
                )
            )
        }

        data["dlUrl"]?.takeIf { it.isNotEmpty() }?.let { return it }
        val link: String? =
            jsonArgument?.optString("dlUrl")?.takeIf { it.isNotEmpty() }
        if (link != null) {
            return link
        }
        val id: String? = jsonArgument?.optString("id")
            ?.takeIf { it.isNotEmpty() }

        if (id != null) {
            return if (notificationType == DeepLinkEvent.CONNECTION_REQUEST_ACCEPTED.toString() || notificationType == DeepLinkEvent.CONNECTION_REQUEST_SENT.toString()) {
                Uri.Builder()
                    .scheme("shopapp")
                    .authority("profile")
                    .appendQueryParameter("orgId", id)
                    .build().toString()
            } else if (notificationType == DeepLinkEvent.SOLV_ID_CREATED.toString()) {
                // For this type the id is not put into the link.
                Uri.Builder().scheme("shopapp")
                    .authority("profile").build().toString()
            } else if (notificationType == DeepLinkEvent.DOCUMENT_INVALID.toString()) {
                Uri.Builder().scheme("shopapp")
                    .authority("on-boarding-landing").build().toString()
            } else if (notificationType == DeepLinkEvent.PO_SUBMITTED.toString()) {
                Uri.Builder().scheme("shopapp")
                    .authority("po")
                    .appendQueryParameter("orderId", id)
                    .build().toString()
            } else if (notificationType == DeepLinkEvent.PO_CONFIRMED.toString()
                || notificationType == DeepLinkEvent.PAYMENT_DUE.toString()
                || notificationType == DeepLinkEvent.INVOICE_SUBMITTED.toString()
                || notificationType == DeepLinkEvent.PO_REJECTED.toString()
                || notificationType == DeepLinkEvent.INVOICE_ACCEPTED.toString()
                || notificationType == DeepLinkEvent.INVOICE_REJECTED.toString()
                || notificationType == DeepLinkEvent.RVP_INVALID_EVIDENCE_ACTION.toString()
            ) {
                Uri.Builder().scheme("shopapp")
                    .authority("order")
                    .appendQueryParameter("orderId", id)
                    .build().toString()
            } else null
        }

        return null
    }

    /**
     * The receiver learns which share was started through a broadcast that carries the event name.
     * The props go along only when the map is Serializable. Request code 0 with
     * FLAG_UPDATE_CURRENT means each call overwrites the extras of the previous pending broadcast.
     */
    fun shareWithChooser(
        activity: Activity,
        analyticsEvent: AnalyticsEvent,
        message: String?,
        intent: Intent?,
    ) {
        val broadcastIntent = Intent(activity, IntentChooserReceiver::class.java)
        broadcastIntent.putExtra("ANALYTICS_EVENT_NAME", analyticsEvent.eventName)
        if (analyticsEvent.secureProps is Serializable) {
            broadcastIntent.putExtra("ANALYTICS_EVENT_PROPS", analyticsEvent.secureProps as Serializable?)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            activity,
            0,
            broadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        intent?.putExtra(Intent.EXTRA_TEXT, message)
        intent?.putExtra(Intent.EXTRA_SUBJECT, "")
        // A null intent, or one that no installed app handles, shows a toast instead.
        if (intent?.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
            // The analytics broadcast is sent only after the share activity has started, so shares
            // that could not be launched are never reported.
            pendingIntent.send()
        } else {
            val text = activity.resources.getString(R.string.no_app_available_to_handle_this_action)
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Records the "Opened" state, the counterpart to the "Received" state sent by
     * resolveNotificationUrl.
     */
    fun trackPushOpened() {
        val properties = hashMapOf("State" to "Opened")
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                category = "Push Notification",
                props = properties
            )
        )
    }

    /**
     * On success the listener receives the short-link URI, which may be null, along with the args
     * given to createDynamicLink.
     */
    interface LinkCreationListener {
        fun onLinkCreationSuccess(uri: Uri?, args: Intent?)
        fun onLinkCreationFailure()
    }
}
