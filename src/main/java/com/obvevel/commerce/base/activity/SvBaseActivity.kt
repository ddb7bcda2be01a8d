/*
 * Base activity that wraps each screen in a shared layout (toolbar, warning, success and banner
 * messages, a loading overlay and a circular progress bar), all driven by LiveData from one
 * SvBaseViewModel. init() inflates that layout, puts a full custom view, a layout resource or a
 * child view in place, and on its first run creates the view model and subscribes the observers
 * that write into the binding. Resources and titles resolve in the language from Pref rather than
 * the device locale. Permissions are requested one at a time from an ordered list whose index
 * doubles as the request code, and each result is reported to analytics. A download-complete
 * receiver, registered after resume and removed on pause, shows a toast for IDs added through
 * addDownloadId.
 */
package com.obvevel.commerce.base.activity

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.compat.p
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.microsoft.appcenter.analytics.Analytics
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.ViewModelFactory
import com.obvevel.commerce.base.model.LoadingDialogState
import com.obvevel.commerce.base.model.LoadingState
import com.obvevel.commerce.base.model.PermissionState
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.callback.PermissionCallback
import com.obvevel.commerce.databinding.BaseActivityBinding
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper
import com.microsoft.appcenter.analytics.EventProperties

abstract class SvBaseActivity : AppCompatActivity() {
    /**
     * Null data leaves the view unchanged; otherwise the warning text is set, shown when non-empty
     * and hidden when empty.
     */
    private val primaryTextObserver = Observer<Resource<*>> { resource ->
        resource.data?.let {
            binding.errorMessageHolder.warningText.text = it.toString()
            if (it.toString().isEmpty().not()) {
                binding.errorMessageHolder.warningText.isVisible = true
            } else {
                binding.errorMessageHolder.warningText.isGone = true
            }
        }
    }

    /**
     * Shows the success text and hides the warning, so only one of the two is visible; nothing in
     * this observer hides the success text again.
     */
    private val secondaryTextObserver = Observer<Resource<*>> { progress ->
        progress.data?.let {
            binding.errorMessageHolder.successMessage.text = it.toString()
            binding.errorMessageHolder.successMessage.isVisible = true
            binding.errorMessageHolder.warningText.isVisible = false
        }
    }

    /**
     * Null data is ignored. A null messageId clears the tag line, which shows only while loading.
     * Text comes from the language context so it follows the preferred language, not the device
     * locale.
     */
    private val statusObserver = Observer<Resource<LoadingState>> { progress ->
        if (progress.data != null) {
            val resourceId = progress.data?.messageId

            val contextInLanguage = setLanguage()

            val message = if (resourceId != null) {
                contextInLanguage.getString(resourceId)
            } else {
                null
            }
            binding.progressOverlay.progressBar.isVisible = progress.data?.loading ?: false
            binding.progressOverlay.txtTagLine.text = message
            binding.progressOverlay.txtTagLine.isVisible = progress.data?.loading ?: false
            if (progress.data?.loading == true){
                hideKeyboard()
            }
        }
    }

    /**
     * Copies the receiver's configuration, replaces only its locale with what p.h returns for the
     * preferred language, and returns a new context, so strings read from it resolve in that
     * language while the receiver keeps its own configuration.
     */
    private fun Context.setLanguage(): Context {
        val appCompatDelegate = p.h(
            Pref.getPreferredLanguage()
        )
        val c = Configuration(this.resources.configuration)
        c.setLocale(appCompatDelegate)
        return this.createConfigurationContext(c)
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE)
                as InputMethodManager
        currentFocus?.let { view ->
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Applies the same locale swap as setLanguage to the base context before it is attached, so
     * every resource the activity loads uses the preferred language; it is final so subclasses
     * cannot skip it.
     */
    final override fun attachBaseContext(newBase: Context) {
        val appCompatDelegate = p.h(
            Pref.getPreferredLanguage()
        )
        val c = Configuration(newBase.resources.configuration)
        c.setLocale(appCompatDelegate)
        super.attachBaseContext(newBase.createConfigurationContext(c))
    }

    /**
     * Created only inside init(); progressController, navigator and showLoader throw
     * UninitializedPropertyAccessException if used before the first init() runs.
     */
    private lateinit var viewModel: SvBaseViewModel

    /** The activity's loading indicator, handed to the view models that show progress. */
    val progressController: SvBaseViewModel
        get() = viewModel

    /** The screen's base view model, for view models that post loading and messages through it. */
    val navigator: SvBaseViewModel
        get() = viewModel

    fun showLoader(show: Boolean) {
        viewModel.setLoading(show)
    }
    /**
     * When set, this view replaces the whole base layout, including its toolbar.
     */
    private var svContentView: View? = null
    /**
     * Placed inside holderLayout; it replaces whatever layoutResId put there.
     */
    private var svChildContentView: View? = null
    private lateinit var binding: BaseActivityBinding
    var permissionCallback: PermissionCallback? = null
    /**
     * -1 means no layout resource is inflated into holderLayout.
     */
    var layoutResId = -1
    /**
     * Ordered list of the current request; each entry's index is the request code passed to the
     * system.
     */
    private val permissionStates = ArrayList<PermissionState>()

    /**
     * Only the visible flag matters: true shows the circular bar, false hides it.
     */
    private val progressObserver = Observer<Resource<LoadingDialogState>> { progress ->
        progress?.data?.let {
            if(it.visible) {
                binding.circularProgressBarBase.progressBar.isVisible = true
            }
            else {
                binding.circularProgressBarBase.progressBar.isVisible = false
            }
        }
    }
    /**
     * A null resource or empty string hides the banner container; the text is set either way.
     */
    private val bannerObserver =
        Observer<Resource<String>> { resource: Resource<String>? ->
            val errorMessage = resource?.data
            binding.errorMessageHolder.bannerText.text = errorMessage
            binding.errorMessageHolder.bannerContainer.isVisible =
                errorMessage != null && errorMessage.isNotEmpty()
        }

    protected var pageTitle: String = ""

    /**
     * Asks for the first permission that is neither requested nor granted, alone, with its index
     * as request code; onRequestPermissionsResult marks it and calls back here. When none are
     * left, the first ungranted permission goes to permissionDenied, otherwise permissionGranted
     * is called. Example: [CAMERA granted, STORAGE pending] requests STORAGE with code 1; if it is
     * then denied, permissionDenied receives STORAGE.
     */
    fun requestNextPermission() {
        val currentIndex = permissionStates.indexOfFirst { !it.isRequested && !it.isGranted }
        if (currentIndex != -1) {
            ActivityCompat.requestPermissions(
                this, arrayOf(permissionStates[currentIndex].permission), currentIndex
            )
        } else {
            val failedPermission = permissionStates.find { !it.isGranted }
            if (failedPermission != null) {
                permissionCallback?.permissionDenied(this, failedPermission.permission)
            } else {
                permissionCallback?.let { callback ->
                    permissionStates.map { it.permission }
                    callback.permissionGranted()
                }
            }
        }
    }

    /**
     * Replaces any earlier callback and list; an empty list or all-granted permissions go straight
     * to permissionGranted.
     */
    fun requestPermissions(
        permissions: ArrayList<String>,
        permissionCallback: PermissionCallback
    ) {
        this.permissionCallback = permissionCallback
        this.permissionStates.clear()
        this.permissionStates.addAll(permissions.map { permission ->
            val isGranted = ContextCompat.checkSelfPermission(
                this, permission
            ) == PackageManager.PERMISSION_GRANTED
            // Permissions that are already granted count as requested
            PermissionState(
                permission = permission,
                isGranted = isGranted,
                isRequested = isGranted
            )
        })
        requestNextPermission()
    }

    /**
     * Sets the title on the current action bar, then, if the layout has svtoolbar, makes that
     * toolbar the action bar and sets the title again so it lands there.
     */
    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
        findViewById<View>(R.id.svtoolbar)?.let { toolbar ->
            setSupportActionBar(toolbar as Toolbar)
            supportActionBar?.title = title
        }
    }

    fun setActionBarVisible(isVisible: Boolean) {
        when (isVisible) {
            true -> supportActionBar?.show()
            else -> supportActionBar?.hide()
        }
    }

    protected fun init() {
        // The binding is re-inflated on every call; observers read the binding field when they
        // fire, so they write into the newest one.
        binding = BaseActivityBinding.inflate(layoutInflater)
        // Records the page view only on the first init(), because later calls from
        // setSvContentView or setSvChildContentView find the view model already created.
        if (!::viewModel.isInitialized) {
            AnalyticsTracker2.instance.trackPageView(getAnalyticsScreenName(), null)
        }
        svContentView?.let {
            setContentView(it)
        } ?: run {
            setContentView(binding.root)
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setTitle(R.string.solv)
        }

        window.statusBarColor = ContextCompat.getColor(this, R.color.blue100)

        layoutResId.let {
            if (it != -1) {
                binding.holderLayout.apply {
                    removeAllViews()
                    // Inflated with no parent, so the root's own layout params are replaced with
                    // match_parent ones below.
                    val v = layoutInflater.inflate(it, null)
                    v.layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    addView(v)
                }
            }
        }

        svChildContentView?.let {
            binding.holderLayout.apply {
                removeAllViews()
                it.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise, so the view is detached first.
                if (it.parent != null) {
                    (it.parent as ViewGroup).removeView(it)
                }
                addView(it)
            }
        }

        // ViewModelProvider keeps the same instance across configuration changes; observers are
        // bound to this activity's lifecycle and added once.
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProvider(
                this, ViewModelFactory()
            ).get(SvBaseViewModel::class.java)
            viewModel.warningSnackbarMessageState.observe(this, primaryTextObserver)
            viewModel.successSnackbarMessageState.observe(this, secondaryTextObserver)
            viewModel.loadingDialog.observe(this, statusObserver)
            viewModel.errorMessage.observe(this, bannerObserver);
            viewModel.progress.map { Resource(LoadingDialogState(it)) }.observe(
                this,
                progressObserver
            )
        }
    }

    /**
     * The snackbar stays until dismissed; nothing is shown if the content root is not found.
     */
    fun showSnackbar(message: String) {
        findViewById<View?>(android.R.id.content)?.let {
            SnackbarHelper.makeSnackbar(it, message, showIndefinite = true)?.show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Paired with onPostResume: downloads finishing while paused produce no toast and their IDs
     * stay pending.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(downloadReceiver)

    }

    override fun onPostResume() {
        super.onPostResume()
        // Android 13 and later take a flags argument on this call; the older overload has none.
        if (CommerceUtils.instance.isAndroid13OrLater()) {
            registerReceiver(
                downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), 2
            )
        } else {
            registerReceiver(
                downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }

    /**
     * Resolves the string through the application context in the preferred language; if that
     * context is null the title becomes empty.
     */
    final override fun setTitle(titleId: Int) {
        setToolbarTitle(
            SolvApplication.appContext?.setLanguage()?.resources?.getString(titleId).orEmpty()
        )
    }

    fun setSvChildContentView(view: View) {
        svChildContentView = view

        init()
    }

    fun setSvContentView(view: View) {
        svContentView = view
        init()
    }

    abstract fun getAnalyticsScreenName(): String

    /**
     * Three stages: a settings snackbar for permissions the system will no longer prompt for, the
     * one-at-a-time request flow, then analytics.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        findViewById<View?>(android.R.id.content)?.run {
            permissions.forEach {
                val permissionGranted =
                    grantResults.getOrNull(permissions.indexOf(it)) == PackageManager.PERMISSION_GRANTED
                if (!permissionGranted) {
                    // Denied with no rationale to show means the system will not prompt again, so
                    // the user is sent to app settings instead.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this@SvBaseActivity, it
                        )
                    ) {
                        SnackbarHelper.makeActionSnackbar(this@SvBaseActivity,
                            getString(R.string.permission_settings),
                            0,
                            getString(R.string.open),
                            showIndefinite = true,
                            actionListener = object : SnackBarListener {
                                override fun onDismiss() {}
                                override fun onAction() {
                                    val appSettingIntent =
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                                            this@SvBaseActivity.let { context ->
                                                intent.data = Uri.parse("package:com.obvevel.commerce")
                                                intent.flags =
                                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                context.startActivity(intent)
                                            }
                                        }

                                }
                            })?.show()
                        // Exits the run block, not the method, so at most one settings snackbar
                        // appears and the state updates below still run.
                        return@run
                    }
                }

            }
        }


        // The request code is an index into permissionStates; codes at or beyond its size are
        // ignored. Each request carries a single permission, so only grantResults[0] is read; an
        // empty result, as on a cancelled dialog, counts as denied.
        if (permissionStates.isNotEmpty() && requestCode < permissionStates.size) {
            permissionStates[requestCode].isRequested = true
            permissionStates[requestCode].isGranted =
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            requestNextPermission()
        }

        // Pairs each permission with its grant result by position; a permission listed twice keeps
        // the later result.
        val map: MutableMap<String, Boolean> = HashMap()
        for ((index, permission) in permissions.withIndex()) {
            if (grantResults.size > index) {
                map[permission] = grantResults[index] == PackageManager.PERMISSION_GRANTED
            }
        }
        // Each permission result is sent as a boolean event property
        val properties = EventProperties()
        for ((key, isGranted) in map) {
            properties.set(key, isGranted)
        }
        Analytics.trackEvent("Permisssions", properties)
    }

    companion object {
        const val NONE = 0
    }

    /**
     * Filled through addDownloadId; the receiver removes an ID once its completion arrives, so
     * each download toasts at most once.
     */
    private val pendingDownloadIdsInternal = mutableListOf<Long>()

    fun addDownloadId(id: Long) {
        pendingDownloadIdsInternal.add(id)
    }

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra yields -1, which is ignored unless that value was added as an ID.
            val receivedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (!pendingDownloadIdsInternal.contains(receivedId)) return

            pendingDownloadIdsInternal.remove(receivedId)

            Looper.getMainLooper()
            // Uses the application context, so the toast does not depend on this activity.
            Toast.makeText(
                SolvApplication.appContext,
                "Download complete",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
