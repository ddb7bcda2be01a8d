/*
 * Runs the app's launch screen. onCreate applies the saved language and sets up analytics, session
 * and chat SDK state. Each start or new intent handles push, deep and dynamic links, and each
 * resume fetches remote config through SplashViewModel, whose loading LiveData drives the spinner
 * and whose config LiveData is observed by stateObserver. showNotice may show a notice dialog
 * before proceedWithConfig saves the config, prepares the response cache and schedules
 * proceedToNextScreen. That step runs the root checks once and caches the result in rootDetected,
 * then either shows an error snackbar or starts onboarding or the dashboard and finishes.
 */
package com.obvevel.commerce.ui.splash

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.compat.p
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ch.qos.logback.core.util.RootCheckLists
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatNotificationConfig
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.microsoft.appcenter.utils.storage.SharedPreferencesManager
import com.scottyab.rootbeer.RootBeerNative
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.config.Notice
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.databinding.ActivitySplashScreenBinding
import com.obvevel.commerce.databinding.DialogAppAlertBinding
import com.obvevel.commerce.services.SvFirebaseMessagingService
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.help.faq.FreshchatHelper
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.DispatchObserver
import com.obvevel.commerce.ui.splash.viewmodel.SplashViewModel
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.SessionUtilsKt.getOrCreateSessionId
import com.obvevel.commerce.utils.cache.ResponseCacheUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsParamsHelper
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.MoeAnalyticsEvent
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.utils.validation.AppSignatureVerifier
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap
import java.util.NoSuchElementException
import java.util.Scanner
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashScreenActivity : BaseSplashActivity() {

    lateinit var binding: ActivitySplashScreenBinding

    @Inject
    lateinit var viewModel: SplashViewModel
    /**
     * Root check result: null until checkRoot has run, then true if any check found signs of root.
     * proceedToNextScreen treats null as the cue to run the checks and retry, and checkRoot
     * returns early once it is set, so the checks run at most once per activity instance.
     */
    private var rootDetected : Boolean? = null

    /**
     * Wraps the base context in a copy of its configuration carrying the locale that p.h gives for
     * the saved language, so resources resolved through this activity use that language from the
     * start.
     */
    override fun attachBaseContext(newBase: Context) {
        val savedLocale = Pref.getPreferredLanguage()
        val languageLocale = p.h(savedLocale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(languageLocale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * Sets rootDetected to true when rootBlockBreaks reports a sign of root, and otherwise decides
     * it from a file-existence check. Only the first call does any work.
     */
    fun checkRoot() {
        if(rootDetected != null){
            return
        }
        val rootBeer = com.scottyab.rootbeer.RootBeer(this)

        // checkBuildTags is true only when every check in rootBlockBreaks came back negative.
        val checkBuildTags = rootBlockBreaks(rootBeer, RootCheckLists.a.toList())
        if(checkBuildTags){
            val paths = arrayOf(
                    "/system/app/Superuser.apk",
                    "/sbin/su",
                    "/system/bin/su",
                    "/system/xbin/su",
                    "/data/local/xbin/su",
                    "/data/local/bin/su",
                    "/system/sd/xbin/su",
                    "/system/bin/failsafe/su",
                    "/data/local/su",
                    "/su/bin/su"
            )
            // True if any listed su path exists or the cert file under /data/local/tmp exists,
            // false only when none exist. For example, with just /sbin/su present, none() is
            // false, so the inner conjunction is false and rootDetected becomes true.
            rootDetected = !(paths.none { File(it).exists() } && !File("/data/local/tmp/cert-der.crt").exists())
        }else{
            rootDetected = true
        }
    }

    // Returns false as soon as one of the checks finds signs of root.
    private fun rootBlockBreaks(
        rootBeer: com.scottyab.rootbeer.RootBeer,
        silentCrashes: List<String>
    ): Boolean {
        // Check for packages from the first list.
        val arr: ArrayList<String> = ArrayList()
        arr.addAll(silentCrashes)
        if (rootBeer.detectRootManagementApps(arr.toTypedArray())) {
            return false
        }

        // Check for packages from the second list and for the su binary.
        val arr2: ArrayList<String> = ArrayList()
        arr2.addAll(RootCheckLists.b.toList())
        if (rootBeer.detectPotentiallyDangerousApps(arr2.toTypedArray()) || rootBeer.checkForBinary("su")) {
            return false
        }

        // Check for dangerous props.
        val dangerousProps: MutableMap<String, String> = HashMap()
        dangerousProps["ro.debuggable"] = "1"
        dangerousProps["ro.secure"] = "0"
        var result3 = false
        var lines: Array<String>? = null
        try {
            val instream = Runtime.getRuntime().exec("getprop").inputStream
            if (instream != null) {
                // The \A delimiter makes the whole process output a single token, so next()
                // returns everything at once. With no output it throws NoSuchElementException,
                // which is caught and leaves lines null, so this check is skipped.
                lines = Scanner(instream).useDelimiter("\\A").next().split("\n").toTypedArray()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        } catch (x: NoSuchElementException) {
            x.printStackTrace()
        }
        if (lines != null) {
            for (line in lines) {
                for (key in dangerousProps.keys) {
                    // Matching is by substring on getprop lines of the form [name]: [value]. For
                    // example, [ro.secure]: [0] contains both the key and [0], so it sets result3.
                    if (line.contains(key)) {
                        val badValue = "[" + dangerousProps[key] + "]"
                        if (line.contains(badValue)) {
                            com.scottyab.rootbeer.util.QLog.v( "$key = $badValue detected!" )
                            result3 = true
                        }
                    }
                }
            }
        }
        if (result3) {
            return false
        }

        // Check for RW paths.
        var result4 = false
        var lines2: Array<String>? = null
        try {
            val instream = Runtime.getRuntime().exec("mount").inputStream
            if (instream != null) {
                lines2 = Scanner(instream).useDelimiter("\\A").next().split("\n").toTypedArray()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        } catch (x: NoSuchElementException) {
            x.printStackTrace()
        }
        if (lines2 != null) {
            val sdkVersion = Build.VERSION.SDK_INT
            for (line in lines2) {
                val args = line.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                // Older mount output has the mount point and options in fields 1 and 3, and newer
                // output has them in fields 2 and 5. A line with too few fields for its layout is
                // logged and skipped.
                if (sdkVersion <= 23 && args.size < 4 || sdkVersion > 23 && args.size < 6) {
                    com.scottyab.rootbeer.util.QLog.e("Error formatting mount line: $line" )
                    continue
                }
                var mountPoint: String
                var mountOptions: String
                // For example, on SDK above 23 the line /dev/block/dm-0 on /system type ext4
                // (ro,seclabel) splits into six fields, giving mount point /system and options
                // (ro,seclabel).
                if (sdkVersion > 23) {
                    mountPoint = args[2]
                    mountOptions = args[5]
                } else {
                    mountPoint = args[1]
                    mountOptions = args[3]
                }
                for (path in RootCheckLists.d_3) {
                    if (mountPoint.equals(path, ignoreCase = true)) {
                        if (Build.VERSION.SDK_INT > 23) {
                            // Newer output wraps the options in parentheses. Stripping them lets
                            // (rw,seclabel) split into rw and seclabel, so the exact rw comparison
                            // can match.
                            mountOptions = mountOptions.replace("(", "").replace(")", "")
                        }
                        for (option in mountOptions.split(",").toTypedArray()) {
                            if (option.equals("rw", ignoreCase = true)) {
                                com.scottyab.rootbeer.util.QLog.v( "$path path is mounted with rw permissions! $line" )
                                result4 = true
                                // The break only leaves the option loop; the remaining listed
                                // paths and mount lines are still scanned.
                                break
                            }
                        }
                    }
                }
            }
        }
        if (result4) {
            return false
        }

        // Check build tags.
        val buildDetails = Build.TAGS
        if (buildDetails != null && buildDetails.contains("test-keys")) {
            return false
        }

        // Check the shell for "su".
        var process: Process? = null
        var suFound = false
        try {
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            val `in` = BufferedReader(InputStreamReader(process.inputStream))
            // Any line of output from which counts as su found; empty output makes readLine return
            // null.
            suFound = `in`.readLine() != null
            process.destroy()
        } catch (t: Throwable) { 
        // Any failure to run which, including its absence, is treated as su not found.
        process?.destroy()
        }
        if (suFound) {
            return false
        }

        // Check for root through the native library.
        if (!RootBeerNative().wasNativeLibraryLoaded()) {
            // Without the native library the native check is skipped and control falls through to
            // the magisk binary check.
            com.scottyab.rootbeer.util.QLog.e( "We could not load the native library to test for root" )
        } else {
            val paths2 = RootCheckLists.i()
            val pathsWithSuAppended = arrayOfNulls<String>(paths2.size)
            for (i in paths2.indices) {
                val builder = StringBuilder()
                builder.append(paths2[i])
                // Each path gets su appended directly, so an entry needs its trailing separator to
                // form a binary path; an entry /sbin/ becomes /sbin/su.
                builder.append("su")
                pathsWithSuAppended[i] = builder.toString()
            }

            val rootBeerNative = RootBeerNative()
            try {
                rootBeerNative.setLogDebugMessages(true)
                // A positive count from the native check means root was found.
                if (rootBeerNative.checkForRoot(pathsWithSuAppended) > 0) {
                    return false
                }
            } catch (e: UnsatisfiedLinkError) {
                // The native check counts as negative when it cannot be linked.
            }
        }
        if (rootBeer.checkForBinary("magisk")) {
            return false
        }
        // Reached only when every check above came back negative.
        return true
    }

    /**
     * Shows the config's notice in a non-cancelable dialog, or goes straight to proceedWithConfig
     * when there is no notice. A notice is skipped only if it is closeable, has a non-empty id,
     * and that id equals the stored NOTICE_SEEN value, which onCloseClick writes.
     */
    fun showNotice(config: AppConfig?) {
        val notice = config?.notice
        val showNotice = notice != null
        val noticeId = notice?.id
        if (notice != null && notice.closeable && !noticeId.isNullOrEmpty()
                && noticeId == Pref.getDeviceString("NOTICE_SEEN")) {
            proceedWithConfig(config)
            return
        }
        if(showNotice) {
            val listener = NoticeListener(notice!!, this, config)
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_app_alert, null, false)
            val dialogBinding = DialogAppAlertBinding.bind(dialogView)
            dialogBinding.textTitle.text = notice.title
            dialogBinding.description.text = notice.message
            val dialog = AlertDialog.Builder(this)
                    .setView(dialogBinding.root)
                    .setCancelable(false)
                    .show()
            dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background_white)
            // The no-remind box is offered only for closeable notices with an id, because
            // onCloseClick stores only a non-null id and finishes the activity for non-closeable
            // notices.
            val showCheckRemind = !notice.id.isNullOrEmpty() && notice.closeable
            if (showCheckRemind) {
                dialogBinding.chkNoRemind.visibility = View.VISIBLE
            } else {
                ViewUtils2.hide(dialogBinding.chkNoRemind)
            }
            dialogBinding.btnOk.setOnClickListener {
                dialog.dismiss()
                when {
                    // With the box checked, onCloseClick stores the id so later launches skip this
                    // notice. Unchecked, onNegativeClick proceeds without storing it. For a
                    // non-closeable notice, both paths finish the activity.
                    dialogBinding.chkNoRemind.isChecked -> listener.onCloseClick()
                    else -> listener.onNegativeClick()
                }
            }
        } else {
            proceedWithConfig(config)
        }
    }

    /**
     * Turns dialog results into activity steps: closing a non-closeable notice finishes the
     * splash, and otherwise the flow continues with the same config.
     */
    private class NoticeListener(
        val notice: Notice,
        val activity: SplashScreenActivity,
        val config: AppConfig?
    ) : DialogUtils.DialogResultCallbacks {
        /**
         * Intentionally empty: the notice dialog's OK button routes only to onNegativeClick or
         * onCloseClick.
         */
        override fun onPositiveClick() {
        }

        override fun onNegativeClick() {
            when {
                notice.closeable.not() -> activity.finish()
                else -> activity.proceedWithConfig(config)
            }
        }

        override fun onCloseClick() {
            when {
                notice.closeable.not() -> activity.finish()
                else -> {
                    // Recording the id before proceeding is what lets showNotice skip this notice
                    // on later launches.
                    notice.id?.let { Pref.putDeviceString("NOTICE_SEEN", it) }
                    activity.proceedWithConfig(config)
                }
            }
        }
    }

    /**
     * Shows an indefinite snackbar whose action callback finishes the activity. Since it never
     * times out, the splash stays on screen until that action is taken.
     */
    private fun showErrorSnackbar(message: String) {
        SnackbarHelper.make(
                anchorView = binding.textVersion,
                message = message,
                duration = Snackbar.LENGTH_INDEFINITE,
                showClose = true,
                callback = object : SnackBarListener {
                    override fun onDismiss() {
                    }

                    override fun onAction() {
                        finish()
                    }
                }
        )?.show()
    }

    /**
     * Processes an intent in four independent steps: a push click event, the data URI as a deep
     * link, a URL resolved from string extras, and a Firebase dynamic link lookup. A push intent
     * with both a data URI and a resolvable extras URL goes through handleDeepLink and
     * trackPushOpened twice.
     */
    private fun handleIntent(intent: Intent?) {
        val fromPushNotification = intent?.getBooleanExtra("FROM_PUSH", false) ?: false
        val notificationType = intent?.getStringExtra("notificationType")
        if (fromPushNotification) {
            val params = hashMapOf<String, Any?>()
            AnalyticsParamsHelper.addCommonParams(ActivityHolder(this@SplashScreenActivity), params)
            // Push clicks without a notificationType extra are reported as APP_NOTIFICATION.
            params["Notification_Type"] = notificationType ?: "APP_NOTIFICATION"
            AnalyticsTracker2.instance.trackMoeAnalyticsEvent(MoeAnalyticsEvent("Notification_Click", params as Map<String, java.io.Serializable>))
        }
        if (intent?.data != null) {
            DeepLinkHelper.handleDeepLink(intent.data!!)
            if (intent.getBooleanExtra("FROM_PUSH", false))
                DeepLinkHelper.trackPushOpened()
        }
        val extras = intent?.extras
        if (extras != null) {
            val extrasBundle = HashMap<String, String>()
            for (key in extras.keySet()) {
                // Bundle.getString returns null for values that are not strings, so only string
                // extras reach resolveNotificationUrl.
                val value = extras.getString(key)
                if (value != null)
                    extrasBundle[key] = value
            }
            DeepLinkHelper.resolveNotificationUrl(extrasBundle, false)?.let {
                DeepLinkHelper.handleDeepLink(Uri.parse(it))
                if (intent?.getBooleanExtra("FROM_PUSH", false) == true)
                    DeepLinkHelper.trackPushOpened()
            }
        }
        // The lookup is asynchronous. Both listeners are scoped to this activity, so they are
        // dropped when it stops. Success goes to handleDynamicLinkResult and failures are ignored.
        intent?.let {
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(it)
                    .addOnSuccessListener(this, this::handleDynamicLinkResult)
                    .addOnFailureListener(this) { }
        }
    }

    /**
     * Handles a Firebase dynamic link. The link is opened as a deep link; its dlUrl query
     * parameter (or the link itself, mapped onto the app scheme) is parsed, and links with
     * the app scheme are tracked together with their non-empty query parameters.
     * @param pendingDynamicLinkData
     */
    private fun handleDynamicLinkResult(pendingDynamicLinkData: PendingDynamicLinkData?): Unit {
        val deepLink: Uri?
        if (pendingDynamicLinkData != null) {
            deepLink = pendingDynamicLinkData.link
            if (deepLink != null) {
                DeepLinkHelper.handleDeepLink(deepLink)
                val params = mutableMapOf<String?, String?>()
                // Without a dlUrl parameter, the link itself is used with its web prefix swapped
                // for the shopapp scheme, so it can pass the scheme check below.
                val dlUrl = deepLink.getQueryParameter("dlUrl")?: deepLink.toString().replace("https://shopapp.example/","shopapp://")
                val uri = Uri.parse(dlUrl)
                if ("shopapp".equals(uri.scheme,true)) {
                    val queryParams = UrlQuerySanitizer()
                    queryParams.allowUnregisteredParamaters = true
                    queryParams.parseQuery(uri.query ?: "")
                    // For example, a URI with authority product and query id=5&ref= yields id=5
                    // and Share Type product; ref is dropped because its value is empty.
                    for (pair in queryParams.parameterList) {
                        if (!pair.mValue.isNullOrEmpty())
                            params[pair.mParameter] = pair.mValue
                    }
                    params["Share Type"] = uri.authority?:uri.host
                    AnalyticsTracker2.trackAnalyticsEvent(AnalyticsEvent(category = "Sharing", eventName = "Sharing", action = "Deeplink Opened", secureProps = params as Map<String, *>))
                }
            }
        }
    }

    /**
     * Checks only connectivity. With a network, it launches fetchConfig in the view model's scope,
     * and the results reach the observers registered in onResume. Without one, it shows the
     * network error dialog with SplashExitDialogListener and loads nothing. onResume calls it on
     * every resume.
     */
    fun checkPermissionsAndLoad() {
        val context = this
        if (CommerceUtils.isNetworkAvailable(context)) {
            viewModel.viewModelScope.launch {
                viewModel.fetchConfig()
            }
        } else {
            DialogUtils.showNetworkErrorDialog(context, SplashExitDialogListener(this), null)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The preferred locale is pushed into the activity resources before super.onCreate and
        // again after the layout is set, so strings read here use that language.
        val locale = p.h(Pref.getPreferredLanguage())
        val resources = resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // requestWindowFeature must be called before any content is added, which is why it
        // precedes setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // WindowInsetsController exists from Android R on; older versions hide the status bar with
        // the deprecated fullscreen flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        try {
            // The version text combines versionName with the long version code. A
            // NameNotFoundException is only logged, leaving the layout's default text.
            binding.textVersion.text = getString(R.string.app_version,
                    packageManager.getPackageInfo(packageName, 0).versionName, PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)).toString())
            binding.textEnvironment.visibility = View.GONE
        } catch (e: PackageManager.NameNotFoundException) {
            timber.log.Timber.e(e)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val locale2 = p.h(Pref.getPreferredLanguage())
        val resources2 = resources
        val configuration2 = resources2.configuration
        configuration2.setLocale(locale2)
        resources2.updateConfiguration(configuration2, resources2.displayMetrics)
        // Send track page view of the screen to analytics
        AnalyticsTracker2.instance.trackPageView("SplashScreen", null)

        val app = SolvApplication.instance
        // The launch counter defaults to 1. The first launch reads 1, copies 1 into the App Center
        // prefs and stores 2. The second copies 2 and stores 3. From the third launch on, the
        // block below no longer runs.
        val prefs = app.getSharedPreferences("moengage_shared_pref", Context.MODE_PRIVATE)

        // Check for the first time app open after install
        if (prefs.getInt("first_time_app_open_after_install", 1) <= 2) {
            val times = prefs.getInt("first_time_app_open_after_install", 1)
            SharedPreferencesManager.initialize(app)
            SharedPreferencesManager.putInt("first_time_app_open_after_install", times)
            val editor = prefs.edit()
            editor.putInt("first_time_app_open_after_install", times + 1)
            editor.apply()
        }

        // Both session values are blanked before getOrCreateSessionId, so each onCreate starts it
        // from empty session state.
        Pref.putString("moengage_session_id", "")
        Pref.putString("session_timestamp", "")
        getOrCreateSessionId()

        val freshchatContext =  app.applicationContext
        val freshchatConfig = FreshchatConfig("YOUR_FRESHCHAT_APP_ID",
                "YOUR_FRESHCHAT_APP_KEY")
        val solvApplicationContext = SolvApplication.appContext
        // Builds a context with the preferred locale only to read the localized chat domain. If
        // appContext is null, the domain is set to an empty string.
        val encryptedLocale = solvApplicationContext?.let {
            val savedLocale = Pref.getPreferredLanguage()
            val languageLocale = p.h(savedLocale)
            val config = Configuration(it.resources.configuration)
            config.setLocale(languageLocale)
            return@let it.createConfigurationContext(config)
        }
        freshchatConfig.domain = encryptedLocale?.resources?.getString(R.string.freshchat_domain_name) ?: ""
        val freshchat = Freshchat.getInstance(freshchatContext)
        freshchat?.init(freshchatConfig)

        // A broadcast receiver to fetch the latest number of unread messages
        val filter = IntentFilter("com.freshchat.consumer.sdk.MessageCountChanged")
        // The receiver is registered on the application context, so its lifetime is not tied to
        // this activity.
        LocalBroadcastManager.getInstance(freshchatContext)
                .registerReceiver(FreshchatHelper.unreadCountReceiver, filter)

        // Chat notifications open DashboardActivity when their flow finishes, not this splash
        // screen.
        val notificationConfig = FreshchatNotificationConfig()
                .setNotificationSoundEnabled(true)
                .setSmallIcon(R.drawable.notification_small)
                .setLargeIcon(R.drawable.notification_large)
                .launchActivityOnFinish(DashboardActivity::class.qualifiedName)
        val freshChatSdk = Freshchat.getInstance(freshchatContext)
        freshChatSdk?.setNotificationConfig(notificationConfig)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls, including the one in onStart, return the new
        // intent instead of the launch intent.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onPostResume() {
        super.onPostResume()
        val fcmDeviceToken = Pref.getDeviceId()
        val isFcmRegistrationDone = Pref.getDeviceBoolean("FCM_REGISTRATION_DONE")
        // The token fetch repeats on every resume until FCM_REGISTRATION_DONE reads true.
        if (!isFcmRegistrationDone) {
            SvFirebaseMessagingService.fetchFcmToken()
        }
    }

    /**
     * Shows the progress spinner while the view model reports loading and hides it otherwise.
     */
    private val configObserver = Observer<Boolean> { isLoading ->
        binding.progressCircular.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private val stateObserver = DispatchObserver(this, 12)

    /**
     * Saves the config, schedules proceedToNextScreen 500 ms later, then makes sure
     * ResponseCacheUtils has a usable directory and seeds it from bundled raw files. When called
     * on the main thread, the posted callback cannot run before this method returns, so the cache
     * is in place before navigation.
     */
    private fun proceedWithConfig(config: AppConfig?) {
        AppConfig.saveAppConfig(config)
        var directory = ResponseCacheUtils.cacheDir

        Handler(Looper.getMainLooper()).postDelayed({
            proceedToNextScreen()
        }, 500)
        // If the cache directory is unset or not a directory, an apiresponses folder is created
        // under cacheDir, or under filesDir as a fallback. It is adopted only if it ends up
        // existing as a directory.
        if (directory == null || !directory.isDirectory) {
            directory = cacheDir
            if (directory == null) directory = filesDir
            if (directory != null) {
                val dumpFolder = File(directory, "apiresponses")
                if (!dumpFolder.exists()) dumpFolder.mkdirs()
                if (dumpFolder.exists() && dumpFolder.isDirectory) {
                    ResponseCacheUtils.cacheDir = dumpFolder
                }
            }
        }

        // Copy the bundled raw configs into the response cache.
        ResponseCacheUtils.copyRawResourceToCache(this,
                R.raw.homeconfig, "homeFeedCacheV2")
        ResponseCacheUtils.copyRawResourceToCache(this,
                R.raw.businesscategory,
                "businessCategoriesCache"
        )
    }

    /**
     * Runs in two passes when needed. With rootDetected null, it runs checkRoot and posts itself
     * again after 1000 ms. Because checkRoot sets the field on both branches, the next pass takes
     * the decision path.
     */
    fun proceedToNextScreen() {
        rootDetected?.let {
            // runOnRootedDevice must be exactly true to allow root; a missing config or feature
            // counts as not allowed. When root is allowed, the signer check is skipped as well.
            val isAllowRoot = AppConfig.sharedInstance?.features?.runOnRootedDevice == true
            val isAppHacked = if(isAllowRoot.not()) AppSignatureVerifier.checker.isUnknownSigner(this) else false
            // For example, if root is found and not allowed, the rooted-device snackbar is shown
            // and the method returns before the signer result is used. The activity then stays
            // until the snackbar action finishes it.
            val showRootDevice = it && isAllowRoot.not()

            if (showRootDevice) {
                // Sends track event for rooted device
                AnalyticsTracker2.trackAnalyticsEvent(AnalyticsEvent(category = "Install", eventName = "Install",
                        action = getString(R.string.rooted_device_track_event)))
                return showErrorSnackbar(getString(R.string.rooted_device))
            }

            if (isAppHacked) {
                // Sends track event for an invalid build
                AnalyticsTracker2.trackAnalyticsEvent(AnalyticsEvent(category = "Install", eventName = "Install",
                        action = getString(R.string.invalid_build_track_event)))
                // Show invalid build error
                return showErrorSnackbar(getString(R.string.you_are_using_incorrect_build))
            }

            // A blank access token always leads to onboarding. With a token,
            // Pref.isOnboardingLangSelected() picks onboarding over the dashboard.
            if (!OrderUtils.isNotBlank(Pref.getAccessToken())) {
                val splashScreenActivity = this
                val onboardingIntent = Intent(splashScreenActivity, NewOnboardingActivity::class.java)
                startActivity(onboardingIntent)
                finish()
            } else {
                if (Pref.isOnboardingLangSelected())
                {
                    val onboardingIntent = Intent(this,
                        NewOnboardingActivity::class.java)
                    startActivity(onboardingIntent)
                    finish()
                } else {
                    val splashScreenActivity =this
                    val dashboardActivityIntent = Intent(splashScreenActivity, DashboardActivity::class.java)
                    startActivity(dashboardActivityIntent)
                    finish()
                }
            }
        }?: kotlin.run {
            checkRoot()
            Handler(Looper.getMainLooper()).postDelayed({
                proceedToNextScreen()
            },1000)
        }
    }
    /**
     * Each resume registers both observers again and reloads. LiveData ignores re-adding the same
     * observer for the same owner, so they do not stack, but fetchConfig runs again and a new
     * single-thread executor runs a new SplashTask.
     */
    override fun onResume() {
        super.onResume()
        Pref.initUserAgent(this)
        viewModel.loading.observe(this, configObserver)
        viewModel.config.observe(this, stateObserver)
        checkPermissionsAndLoad()
        Executors.newSingleThreadExecutor().execute(SplashTask(this, 0))
    }
    /**
     * Runs on every start, so the current intent, whether the launch intent or one set in
     * onNewIntent, is handled again each time the activity returns from being stopped.
     */
    override fun onStart() {
        super.onStart()
        handleIntent(intent)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
