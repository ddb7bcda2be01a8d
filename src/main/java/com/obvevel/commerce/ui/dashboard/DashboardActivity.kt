/*
 * Runs the signed-in home screen. It has a bottom bar that switches between a home feed (or one of
 * its program variants) and orders, a side drawer and home menu, and a header with the category
 * picker, cart and notification icons. A KYC banner is drawn from the saved onboarding status.
 * Most behaviour is gated on Pref.getOnboardingStatus(): REGISTERED and SELLER users get every tab
 * and the seller sections, CREATED users get referral-code entry, and other users are sent to the
 * onboarding landing screen. onCreate wires every click listener and LiveData observer, so
 * view-model results come back through the observer fields to redraw banners, sheets and a visible
 * HomeFragment. onResume loads program values into sessionBundle before choosing the tab and
 * checks for app updates; onPostResume refreshes the menu and consumes a stored deep link.
 */
package com.obvevel.commerce.ui.dashboard

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.core.widget.doAfterTextChanged
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.moengage.inapp.MoEInAppHelper
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.api.model.post.PersonalDetails
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.getUnreadNotificationCount
import com.obvevel.commerce.databinding.ActivityDashboardBinding
import com.obvevel.commerce.databinding.ApplyReferralCodeBottomSheetBinding
import com.obvevel.commerce.databinding.CustomAutoApprovedRegisteredBuyerSnackbarBinding
import com.obvevel.commerce.databinding.DialogueTraiConsentBinding
import com.obvevel.commerce.ui.RefreshDialog
import com.obvevel.commerce.ui.TermsConditionsDialog
import com.obvevel.commerce.base.model.Resource
import androidx.annotation.IdRes
import com.obvevel.commerce.ui.bottomsheet.AccountInfoBottomSheet
import com.obvevel.commerce.ui.bottomsheet.category.CategoryBottomSheet
import com.obvevel.commerce.ui.bottomsheet.category.CategorySelectListener
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.base.fragment.BaseFragment
import com.obvevel.commerce.ui.dashboard.fragment.EInvoiceDetailsFragment
import com.obvevel.commerce.ui.dashboard.fragment.NotificationFragment
import com.obvevel.commerce.ui.dashboard.fragment.OrderFragment
import com.obvevel.commerce.ui.dashboard.home.HomeFragment
import com.obvevel.commerce.ui.dashboard.viewmodels.DashboardViewModel
import com.obvevel.commerce.ui.manageteams.AddUserFragment
import com.obvevel.commerce.ui.manageteams.ManageTeamFragment
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingViewModel
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.ui.paylater.PayLaterActivity
import com.obvevel.commerce.ui.plp.NewProductListingActivity
import com.obvevel.commerce.ui.plp.fragment.NewSearchContainerFragment
import com.obvevel.commerce.ui.referrals.ReferAndEarnFragment
import com.obvevel.commerce.ui.referrals.ReferralBottomSheet
import com.obvevel.commerce.ui.scfcommerce.fragment.SCFCommerceHome
import com.obvevel.commerce.ui.scfcommerce.fragment.SCFCommereceSeller
import com.obvevel.commerce.ui.search.fragments.ProductCollectionFragment
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel
import com.obvevel.commerce.ui.socheckin.BarCodeSoCheckInFragment
import com.obvevel.commerce.ui.web.SecureWebActivity
import com.obvevel.commerce.utils.AppUtils
import com.obvevel.commerce.utils.NavMessageHelper
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper
import com.obvevel.commerce.utils.hide
import com.google.firebase.messaging.FirebaseMessaging
import com.obvevel.commerce.services.TokenCallbackListener
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity
import com.obvevel.commerce.ui.settings.SettingsActivity
import com.obvevel.commerce.ui.web.GenericWebActivity
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.view.coach.CatalogCoachView
import com.obvevel.commerce.view.coach.DashboardCoachView
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SvSnackbar
import java.io.Serializable
import java.security.MessageDigest
import java.util.Date
import timber.log.Timber

/**
 * Lifecycle order matters here. onCreate registers every observer and listener, onStart shows
 * in-app messages and the nudge view, onResume chooses the tab and may query for updates, and
 * onPostResume refreshes the menu rows and handles any stored deep link.
 */
class DashboardActivity : DashboardActivityBase() {

    /**
     * Associated seller ids, read in onResume. When saveScfProgramSeller is false, a non-empty
     * value here selects SCFCommerceHome as the home tab.
     */
    @JvmField
    var scfSellers: String? = null
    /**
     * Recreated on every tap of the header title. categoriesObserver pushes the category list into
     * it only while its dialog is showing.
     */
    var categoryBottomSheet: CategoryBottomSheet? = null
    /**
     * The category last drawn in the header. While it is set, onResume redraws the title from it
     * instead of fetching categories. onRestart clears it, so returning from another screen
     * fetches the list again.
     */
    var selectedCategory: BusinessCategory? = null
    var selectedIndex: Int? = null
    lateinit var drawerLayout: DrawerLayout
    /**
     * Set to true by resetAndRefresh just before the profile details are requested again.
     */
    var refreshPending = false
    /**
     * askSmsConsent shows the consent dialog only while this is true and clears it on that same
     * pass, so each time it is set yields at most one dialog.
     */
    var smsConsentPending = false
    var orgCustomer: OrgCustomer? = null
    lateinit var buyerOnboardingViewModel: BuyerOnboardingViewModel
    /**
     * Kept so that categoriesObserver and refreshReferralInput can update the account sheet while
     * it is showing.
     */
    var accountInfoSheet: AccountInfoBottomSheet? = null
    lateinit var binding: ActivityDashboardBinding
    lateinit var dashboardViewModel: DashboardViewModel
    lateinit var smeProfileViewModel: SmeProfileViewModel
    lateinit var orderViewModel: OrderViewModel2
    /**
     * The bottom tab in force. It is restored from saved state in onCreate, set by the navigation
     * listener before the tab is shown, and read by showHomeTab and onResume to decide which
     * screen to build.
     */
    var currentTabId = R.id.tabHome
    /**
     * A snapshot taken in onCreate. The rest of the class reads Pref.getOnboardingStatus() afresh
     * each time instead of using this value.
     */
    var onboardingStatus = ""

    init {
        Bundle()
    }

    /**
     * Handed to CategoryBottomSheet when the header's category title is tapped.
     */
    var pagePath = "/Homefeed"
    @JvmField
    val screenName: String = "Dashboard"

    override fun getAnalyticsScreenName(): String = screenName
    /**
     * Filled by payLaterStatusObserver. openPayLater reads ACTIVATION_PENDING and REJECTED from it
     * only when the Paylater preference is off.
     */
    var payLaterStatus = ""
    /**
     * Shown as-is in a snackbar when payLaterStatus is REJECTED.
     */
    var payLaterMessage = ""
    /**
     * Must be non-empty before openPayLater opens a partner web journey; an empty value makes
     * those taps do nothing.
     */
    var payLaterUrl = ""

    /**
     * Created on first use in onResume. onDestroy unregisters installStateListener from this same
     * instance. The store's update service can't be had here, so the update package's own fake
     * stands in: it answers "no update" until a test's call sets one.
     */
    val appUpdateManager: AppUpdateManager by lazy { FakeAppUpdateManager(this) }

    /**
     * After the server records a category change, the home feed is reloaded. This happens only
     * when fragment_holder holds a HomeFragment; the program homes and the orders tab ignore it.
     */
    val updateCategoryObserver = Observer<Any?> {
        (supportFragmentManager.findFragmentById(R.id.fragment_holder) as? HomeFragment)?.setupHomeFeedAPI()
    }

    /**
     * One object serves both selection and reselection, so tapping the tab already shown runs the
     * same handling again.
     */
    private val navigationListener = object : NavigationBarView.OnItemSelectedListener,
        NavigationBarView.OnItemReselectedListener {

        // Returns true when the bottom bar should mark the item as selected. Users whose status is
        // neither REGISTERED nor SELLER may use only Home; any other tab sends them to the
        // onboarding landing screen and finishes the dashboard, so back from there does not return
        // here.
        private fun handleItem(item: MenuItem): Boolean {
            if ((Pref.getOnboardingStatus() == "REGISTERED"
                        || Pref.getOnboardingStatus() == "SELLER") || item.itemId == R.id.tabHome
            ) {
                when (item.itemId) {
                    R.id.tabHome -> {
                        showHomeTab()
                        // Called with its defaults, so the notification icon, back arrow, left
                        // menu and progress bar are all hidden on Home.
                        setHeaderVisibility()
                        trackBottomNavigation(TabAction.HOME)
                    }

                    R.id.tabOrders -> {
                        showOrderTab()
                        // The orders tab swaps the category picker for a fixed My Orders title.
                        binding.appBarMain.headerBar.tvCategory.hide()
                        binding.appBarMain.headerBar.tvSolv.text = getString(R.string.my_orders)
                        binding.appBarMain.headerBar.tvSolv.visibility = View.VISIBLE
                        trackBottomNavigation(TabAction.ORDER)
                    }

                    R.id.profile -> {
                        // Profile opens another screen. Returning false keeps the previous tab
                        // highlighted, and onNavigationItemSelected then puts the old currentTabId
                        // back.
                        openProfileTab()
                        trackBottomNavigation(TabAction.PROFILE)
                        return false
                    }
                }
                return true
            } else {
                val intent1 = Intent(this@DashboardActivity, OnBoardingLandingActivity::class.java)
                startActivity(intent1)
                finish()
                return false
            }

        }

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            // currentTabId must change before handleItem runs, because showHomeTab returns early
            // unless it already equals tabHome. Example: from Orders, tapping Home sets tabHome
            // first, so the home fragment is swapped in. If handleItem returns false, as for
            // Profile or a redirect, the previous id is restored.
            val previousTabId = currentTabId
            currentTabId = item.itemId
            val handled = handleItem(item)
            if (!handled) currentTabId = previousTabId
            return handled
        }

        override fun onNavigationItemReselected(item: MenuItem) {
            // The result is ignored because currentTabId already equals the item. Reselecting Home
            // rebuilds the home fragment, while reselecting Orders keeps an existing
            // OrderFragment.
            handleItem(item)
        }

    }

    /**
     * Matches the clicked view by reference against header and banner views. A view registered
     * here but not listed in the when does nothing.
     */
    val headerClickListener = View.OnClickListener { view ->
        when (view) {
            binding.appBarMain.headerBar.ivBack -> onBackPressed()
            // Both the banner's action button and its arrow lead to openProfileTab, which sends
            // unverified users to onboarding instead of the profile.
            binding.appBarMain.content.kycStatus.btnAction,
            binding.appBarMain.content.kycStatus.ivArrow -> openProfileTab()
            binding.appBarMain.headerBar.cartLayout.root -> startActivity(Intent(this, CartActivity::class.java))
        }
    }

    /**
     * Any seller-info value only redraws the KYC banner from the saved status; the value itself is
     * never read.
     */
    val sellerInfoObserver = Observer<Any?> { updateKycBanner() }

    /**
     * This and the next observer ignore their value and call refreshHomeState, which rereads
     * everything it needs from Pref.
     */
    val expendFlagObserver = Observer<Any?> { refreshHomeState() }

    val showUncpsMessageObserver = Observer<Any?> { refreshHomeState() }

    /**
     * Hands the referral metadata to DashboardApiObserver with case 4, passing the value on
     * unchanged.
     */
    val referralMetadataObserver = Observer<Any?> {
        DashboardApiObserver(this, 4).onChanged(it)
    }

    /**
     * A String result is taken as the failure message and shown as an alert. Anything else,
     * including null, re-enables the referral inputs.
     */
    val applyReferralObserver = Observer<Any?> { result ->
        if (result is String) showReferralError(result) else refreshReferralInput()
    }

    /**
     * Non-string values leave the previous status in place.
     */
    val payLaterStatusObserver = Observer<Any?> { status ->
        if (status is String) payLaterStatus = status
    }

    /**
     * Slab data is drawn by the home adapter, so only a visible HomeFragment is refreshed.
     */
    val sellerSlabObserver = Observer<Any?> {
        (supportFragmentManager.findFragmentById(R.id.fragment_holder) as? HomeFragment)?.refreshAdapter()
    }

    val referralDataObserver = Observer<Any?> { refreshReferralInput() }

    /**
     * Org-customer results redraw the KYC banner from Pref, like sellerInfoObserver.
     */
    val onboardingObserver = Observer<Any?> { updateKycBanner() }

    val errorObserver = Observer<Any?> { }

    /**
     * The response's data is a root category whose children are the choices. A response of any
     * other shape is ignored.
     */
    val categoriesObserver = Observer<Any?> { result ->
        val categories = (result as? ApiResponse<*>)?.data as? BusinessCategory ?: return@Observer
        // The account sheet, when showing, always receives the children, whatever the category
        // sheet's state.
        accountInfoSheet?.takeIf { it.isShowing() }?.setCategories(categories.children.orEmpty())
        val sheet = categoryBottomSheet
        // An open category sheet is updated in place. Otherwise the header title is set to the
        // child whose id equals the saved category id; when no child matches, the title is left
        // unchanged.
        if (sheet?.dialog?.isShowing == true) {
            sheet.updateCategories(categories.children.orEmpty())
        } else {
            categories.children?.firstOrNull { it.id == Pref.getCategoryId() }?.let { updateCategoryTitle(it) }
        }
    }

    /**
     * Profile results and, below, eligibility results both rerun updateReferralBanner, which reads
     * only Pref and the feature flag.
     */
    val smeProfileObserver = Observer<Any?> { updateReferralBanner() }

    val referralEligibilityObserver = Observer<Any?> { updateReferralBanner() }

    /**
     * The drawer is closed first on every click, even for views the when does not list.
     */
    val menuClickListener = View.OnClickListener { view ->
        drawerLayout.closeDrawer(GravityCompat.START)
        when (view) {
            binding.homeContent.llPayLater -> openPayLater()
            binding.homeContent.sectionAccountManageTeam,
            binding.homeContent.llRequests -> openManageTeam(true)
            binding.homeContent.llEInvoice -> showEInvoiceDetails()
            binding.homeContent.llMyOrders -> showOrderTab()
            binding.homeContent.llProfile -> openProfileTab()
            // Unlike the entries above, this card opens ManageTeamFragment directly, without those
            // checks.
            binding.homeContent.clManageTeam -> showInContainer(ManageTeamFragment(), true)
            // Sign-out needs confirmation. SignOutCallback acts only on the positive button; the
            // other two callbacks are empty.
            binding.homeContent.tvLogout -> DialogUtils.showGenericDialog(
                this, R.drawable.ic_warning, null, getString(R.string.signout_confirmation_message), null, 0,
                getString(R.string.sign_out_yes), getString(R.string.sign_out_no), true, SignOutCallback(this)
            )
        }
    }

    /**
     * Any Rupifi status value opens PayLaterActivity; the value is not inspected.
     */
    val rupifiStatusObserver = Observer<Any?> {
        startActivity(Intent(this, PayLaterActivity::class.java))
    }

    /**
     * Receives picks from the header's category sheet and passes on its isDefault flag, which
     * decides whether the choice is saved beyond the session.
     */
    val categorySelectionListener = object : CategorySelectListener {
        override fun onCategorySelected(category: BusinessCategory, isDefault: Boolean?) {
            handleCategorySelection(category, isDefault)
        }
    }

    /**
     * Loaded user details are the point at which a pending SMS consent request is made.
     */
    val userDetailsObserver = Observer<Any?> { askSmsConsent() }

    /**
     * Routes the account sheet's actions to the view model. Referral, pincode and preference
     * results come back through their own observers.
     */
    val accountInfoListener = object : AccountInfoBottomSheet.OnActionListener {
        override fun onReferralCodeApply(referralCode: String) {
            dashboardViewModel.applyReferralCode(referralCode)
        }

        override fun onPincodeEntered(pincode: String) {
            dashboardViewModel.fetchPincodeInfo(pincode)
        }

        override fun onAccountInfoSubmit(
            businessName: String, email: String, pincode: String, city: String, businessType: String?
        ) {
            // A pincode that is not a whole number is sent as null. The city argument is not part
            // of the request.
            dashboardViewModel.updatePreference(PersonalDetails(businessName, email, pincode.toIntOrNull(), businessType))
        }

        override fun onCategorySelected(category: BusinessCategory) {
            // Passes null for isDefault, so the choice is sent to the server and saved in Pref,
            // not only for the session.
            handleCategorySelection(category, null)
        }
    }

    /**
     * The referral sheet's apply button sends the typed code; applyReferralObserver handles the
     * outcome.
     */
    val referralCodeListener = object : ReferralBottomSheet.ReferralCodeListener {
        override fun onApplyReferralCode(code: String) {
            dashboardViewModel.applyReferralCode(code)
        }
    }

    /**
     * On confirm, the profile details and the profile status are both requested again.
     */
    val profileRefreshListener = object : RefreshDialog.Listener {
        override fun onConfirm() {
            resetAndRefresh()
            dashboardViewModel.refreshProfileStatus()
        }
    }

    /**
     * Positive opens the e-invoice sheet, and close marks the prompt handled through
     * updateEInvoiceStatus. Negative does nothing, so the prompt stays unresolved.
     */
    val eInvoiceDialogCallback = object : NavMessageHelper.DialogCallback {
        override fun onPositiveClick() {
            showEInvoiceDetails()
        }

        override fun onCloseClick() {
            dashboardViewModel.updateEInvoiceStatus()
        }

        override fun onNegativeClick() {}
    }

    /**
     * The e-invoice sheet reports a saved preference id here, which refetches the stored status.
     */
    val eInvoiceListener = object : EInvoiceDetailsFragment.Listener {
        override fun onEInvoiceUpdated(id: Long) {
            refreshEInvoice(id)
        }
    }

    /**
     * This observer and the next redraw the home adapter on any cart change, but only when
     * HomeFragment is in the holder.
     */
    val cartObserver = Observer<Any?> {
        (supportFragmentManager.findFragmentById(R.id.fragment_holder) as? HomeFragment)?.refreshAdapter()
    }

    val cartCountObserver = Observer<Any?> {
        (supportFragmentManager.findFragmentById(R.id.fragment_holder) as? HomeFragment)?.refreshAdapter()
    }

    /**
     * Anything other than Boolean true hides the bar, so a null value counts as not loading.
     */
    val loadingObserver = Observer<Any?> { isLoading ->
        setProgressVisible(isLoading == true)
    }

    /**
     * Only the DOWNLOADED state is acted on. The snackbar's restart action then completes the
     * flexible update.
     */
    val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) showUpdateDownloadedSnackbar()
    }

    /**
     * The install listener is registered before the flow starts, so download progress reaches it.
     * Request code 101 equals REQUEST_CODE and routes the flow's result to onActivityResult.
     */
    val appUpdateInfoListener = OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            appUpdateManager.registerListener(installStateListener)
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, 101)
        }
    }

    val smsConsentObserver = Observer<Any?> { }

    /**
     * Used by openSecureWeb: any return from the web screen, whatever its result code, triggers
     * resetAndRefresh. It is registered while the activity is constructed because result launchers
     * must be registered before the activity reaches STARTED.
     */
    val appUpdateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            resetAndRefresh()
        }

    /**
     * Any e-invoice value opens the sheet. showEInvoiceDetails itself sends unverified users to
     * onboarding instead.
     */
    val eInvoiceObserver = Observer<Any?> { showEInvoiceDetails() }


    /**
     * Shows or hides the thin header progress bar. Every setHeaderVisibility call also hides it.
     */
    fun setProgressVisible(isVisible: Boolean) {

        if (isVisible) binding.appBarMain.headerBar.progressHorizontal.visibility =
            View.VISIBLE else binding.appBarMain.headerBar.progressHorizontal.hide()


    }


    /**
     * Locking also hides the toolbar, so the hamburger toggle disappears together with the swipe
     * gesture.
     */
    fun setDrawerLocked(locked: Boolean) {
        binding.appBarMain.toolbar.visibility = if (locked) View.GONE else View.VISIBLE
        if (locked) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }


    /**
     * Chooses one of three home screens from the program values that onResume loads, and puts it
     * in fragment_holder.
     */
    fun showHomeTab() {
        // Does nothing unless Home is the current tab, so any caller that switches to Home must
        // set currentTabId first.
        if (currentTabId != R.id.tabHome) return
        binding.appBarMain.content.bottomNav.visibility = View.VISIBLE
        // Seller program home
        if (saveScfProgramSeller == true) {
            // The seller program home runs without the bottom bar and leaves the header as it was.
            replaceFragmentWithArguments(SCFCommereceSeller(), sessionBundle)
            binding.appBarMain.content.bottomNav.hide()
            return
        }
        // Buyer program home, only when the seller flag is false and sellers are known
        if (saveScfProgramSeller == false && !scfSellers.isNullOrEmpty()) {
            // Example: a false flag with a non-empty seller list gives SCFCommerceHome. A false
            // flag with an empty list, or a null flag, falls through to HomeFragment.
            replaceFragmentWithArguments(SCFCommerceHome(), sessionBundle)
            updateProgramHeader()
            return
        }
        // Default home
        replaceFragment(HomeFragment(), R.id.fragment_holder)
        // The default home and the buyer program home both redraw the header title.
        updateProgramHeader()
    }

    /**
     * Read in onResume and may be null when the preference is unset. Only true, or false with
     * known sellers, picks a program home.
     */
    @JvmField
    var saveScfProgramSeller: Boolean? = null
    /**
     * A single Bundle reused as the arguments of every program home. onResume writes KEY_SELLERS
     * and SCF_PROGRAM_NAME into it before showHomeTab runs, and updateProgramHeader reads the name
     * back.
     */
    @JvmField
    val sessionBundle = Bundle()


    /**
     * Always hides the back arrow. The header shows either the program title or the category
     * picker, never both.
     */
    fun updateProgramHeader() {
        binding.appBarMain.headerBar.ivBack.hide()

        if (AppUtils.isScfProgramSaveEnabled) {
            binding.appBarMain.headerBar.tvCategory.hide()
            binding.appBarMain.headerBar.tvSolv.text =
                sessionBundle.getString("SCF_PROGRAM_NAME") ?: getString(R.string.solv)
            binding.appBarMain.headerBar.tvSolv.visibility = View.VISIBLE
        } else {
            binding.appBarMain.headerBar.tvSolv.hide()
            binding.appBarMain.headerBar.tvCategory.visibility = View.VISIBLE
        }

    }

    /**
     * Replaces the holder only when it is empty or holds something other than an OrderFragment, so
     * repeated calls keep the existing one.
     */
    fun showOrderTab() {
        try {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_holder)
            if (fragment == null) {
                replaceFragment(OrderFragment(), R.id.fragment_holder)
            } else if (fragment.javaClass != OrderFragment::class.java) {
                replaceFragment(OrderFragment(), R.id.fragment_holder)
            }
            // Logs a my_orders view with source Homepage on every call, including when the
            // fragment was kept and when the call came from the drawer.
            trackMyOrdersView("Homepage")
        } catch (ex: Exception) {
            // Any failure is logged, and the holder stays as it was.
            Timber.e("Exception", ex.message.toString())
        }
    }

    /**
     * Verified users get the profile review screen on top of the dashboard. Other users go to
     * onboarding, and the dashboard finishes.
     */
    fun openProfileTab() {
        val status = Pref.getOnboardingStatus()
        val isVerified =
            status == "REGISTERED" || status == "SELLER"
        val intent: Intent
        if (isVerified) {
            if ("REGISTERED" == Pref.getOnboardingStatus() || "SELLER" == Pref.getOnboardingStatus()) {
                intent = Intent(this, ProfileReviewActivity::class.java)
                startActivity(intent)
            }
        } else {
            intent = Intent(this, OnBoardingLandingActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    fun trackMyOrdersView(source: String) {
        val data: HashMap<String, Serializable> = HashMap()
        data["source"] = source
        // Sends a Browse event named my_orders, carrying the caller's source under the key source.
        AnalyticsTracker2.trackEvent(
            AnalyticsEvent(
                "Browse",
                "my_orders",
                data,
                "my_orders"
            )
        )
    }

    /**
     * The sheet shares the dashboard's progress controller and reports saves to eInvoiceListener.
     * Unverified users are sent to onboarding, and the dashboard stays open.
     */
    fun showEInvoiceDetails() {
        val loggedIn =
            Pref.getOnboardingStatus() == "REGISTERED" || Pref.getOnboardingStatus() == "SELLER"
        if (loggedIn) {
            val bottomSheetFragment = EInvoiceDetailsFragment()
            bottomSheetFragment.setParams(dashboardViewModel.baseViewModel, eInvoiceListener)
            bottomSheetFragment.show(supportFragmentManager, "")
        } else {
            val intent = Intent(this, OnBoardingLandingActivity::class.java)
            startActivity(intent)
        }
    }


    /**
     * Replaces whatever is in clContainer, tagged with the fragment's class name, and pushes a
     * back-stack entry on every call. onBackPressed pops that entry for the container fragments it
     * lists. commit is asynchronous, so the fragment is not attached when this returns.
     */
    fun showInContainer(fragment: Fragment, addToBack: Boolean) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.clContainer, fragment, fragment.javaClass.name)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }


    /**
     * Recomputes the home menu's optional rows from Pref on every call. For sellers it also starts
     * a seller-profile fetch and a slab fetch each time; the slab result comes back through
     * sellerSlabObserver.
     */
    fun refreshHomeState() {
        updateReferralBanner()
        val designation = Pref.getString("DESIGNATION", "")
        // The requests row needs all three conditions: the seller flag, FeatureToggles.h, and an
        // Owner designation compared without regard to case.
        if (Pref.isSeller() && ch.qos.logback.core.joran.conditional.FeatureToggles.h &&
            "Owner".equals(designation, true)
        ) {
            binding.homeContent.llRequests.visibility = View.VISIBLE
        } else {
            binding.homeContent.llRequests.hide()
        }

        if (Pref.isSeller()) {
            binding.homeContent.llPromoCode.visibility = View.VISIBLE
            binding.homeContent.sectionAccountPromoCode.visibility = View.VISIBLE
            binding.homeContent.promoConnector.visibility = View.VISIBLE
            // Owners get Manage Team under the account section, while the separate clManageTeam
            // card is always hidden for sellers.
            if ("Owner".equals(designation, true)) {
                binding.homeContent.sectionAccountManageTeam.visibility = View.VISIBLE
            }
            binding.homeContent.clManageTeam.hide()
            binding.homeContent.llKnowMoreSlab.visibility = View.VISIBLE

            smeProfileViewModel.fetchSellerProfile()
            dashboardViewModel.getSellerSlab(Pref.getOrgId())
        } else {
            if (Pref.getOnboardingStatus() == "REGISTERED"
                || Pref.getOnboardingStatus() == "SELLER"
            ) {
                // Verified non-sellers see the team card only as Owners with FeatureToggles.i_3
                // on.
                if ("Owner".equals(designation, true)
                    && ch.qos.logback.core.joran.conditional.FeatureToggles.i_3
                ) {
                    binding.homeContent.clManageTeam.visibility = View.VISIBLE
                } else {
                    binding.homeContent.clManageTeam.hide()
                }
            } else {
                // Users who are neither verified nor sellers lose every optional row, including
                // the slab link.
                binding.homeContent.sectionAccountPromoCode.hide()
                binding.homeContent.sectionAccountManageTeam.hide()
                binding.homeContent.llPromoCode.hide()
                binding.homeContent.clManageTeam.hide()
                binding.homeContent.llKnowMoreSlab.hide()
            }
        }
        // refresh home fragment quick action adapter if visible
        (supportFragmentManager.findFragmentById(R.id.fragment_holder) as? HomeFragment)?.refreshAdapter()
    }

    /**
     * Runs once from onCreate. It fetches seller status and info for sellers. Verified users also
     * get the seller-info, spend-flag and uncps observers, optional reminders gated by
     * FeatureToggles flags, and a fetch of their own SME profile.
     */
    fun setupSellerSection() {
        // The header's cart icon shows for a verified user: on a first login the status arrives
        // after onResume's check, so the icon is set up again here.
        setupCartBadge()
        if (Pref.isSeller()) {
            dashboardViewModel.fetchSellerStatus()
            dashboardViewModel.getSellerInfo()
        }

        if (Pref.getOnboardingStatus() == "REGISTERED"
            || Pref.getOnboardingStatus() == "SELLER"
        ) {
            // User is verified or seller
            dashboardViewModel.sellerInfoLiveData.observe(this, sellerInfoObserver)
            dashboardViewModel.expendFlagData.observe(this, expendFlagObserver)
            dashboardViewModel.showUncpsMessage.observe(this, showUncpsMessageObserver)

            // Each flag below is checked only here, during onCreate, so a change takes effect on
            // the next creation.
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.b_3) {
                dashboardViewModel.getVerificationReminderStatusData()
            }
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.c_3) {
                binding.homeContent.sectionAccountKnowMore.visibility = View.VISIBLE
                binding.homeContent.scsProfile.visibility = View.VISIBLE
            }
            if (ch.qos.logback.core.joran.conditional.FeatureToggles.f_3 && Pref.isSeller() && "Owner".equals(
                    Pref.getString("DESIGNATION", ""),
                    true
                )
            ) {
                // Reminders are generated only for Owners who are sellers, and only with
                // FeatureToggles.f_3 on.
                dashboardViewModel.generateReminders(true)
            }
            smeProfileViewModel.selfProfileLiveData.observe(this) { }
            smeProfileViewModel.fetchSelfSmeProfile()
        } else {
            // If not verified/seller
            val homeContent = binding.homeContent
            // For unverified users the know-more text is reused as an unverified label, and the
            // verification section is hidden.
            homeContent.scsProfile.hide()
            homeContent.sectionAccountKnowMore.hide()
            homeContent.tvKnowMore.text = getString(R.string.unverified)
            homeContent.tvKnowMore.visibility = View.VISIBLE
            homeContent.sectionVerificationTitle.hide()
            homeContent.clVerification.hide()
        }
    }


    /**
     * Logs the choice to both analytics trackers, using the previous session category for the
     * change event, then saves it and reloads the feed.
     */
    private fun handleCategorySelection(category: BusinessCategory, isDefault: Boolean?) {

        val event: HashMap<String, Serializable> = HashMap()
        event["category"] = category.id
        event["business_category"] = category.title
        AnalyticsTracker2.trackEvent("Category_profile", event)

        AnalyticsTracker.trackCategoryChange(
            "c_category_selected",
            null,
            ActivityHolder(this),
            Pref.getSelectedCategoryNameForSession(),
            Pref.getCategorySelectionForSession(),
            category.title,
            category.id,
        )
        // A null isDefault, as from the account sheet, saves the category to the server and as the
        // saved id and name. Example: the header sheet passes true or false, so only the session
        // selection, image and title change, and the saved id stays.
        if (isDefault == null) {
            dashboardViewModel.updateCategory(category.id)
            Pref.setCategoryId(category.id)
            Pref.setBusCat(category.title)
        }

        // A category without an image key stores an empty string.
        Pref.setCategoryImage(category.imageKey ?: "")
        Pref.setCategorySelection(category.id, category.title)
        updateCategoryTitle(category)
        (supportFragmentManager.findFragmentById(R.id.fragment_holder) as? HomeFragment)?.setupHomeFeedAPI()
        // Ends by calling askSmsConsent, which shows coach marks when no consent request is
        // pending.
        askSmsConsent()
    }

    /**
     * Sends the tab's actionType together with the session category and the saved pincode and
     * city.
     */
    private fun trackBottomNavigation(action: TabAction) {
        AnalyticsTracker.INSTANCE.trackCategoryFilter(
            "c_bottom_navigation",
            Pref.getSelectedCategoryNameForSession(),
            Pref.getCategorySelectionForSession(),
            Pref.getPincode(),
            Pref.getCity(),
            action.actionType,
            ActivityHolder(this)
        )
    }

    /**
     * Created once by showReferralSheet; its binding and dialog are rebuilt on every open.
     */
    var referralSheet: ReferralBottomSheet? = null

    /**
     * The login prompt, left showing for unverified users with no business name, opens the account
     * details sheet; the categories it offers arrive through categoriesObserver.
     */
    fun showAccountInfoSheet() {
        val sheet = AccountInfoBottomSheet(this, accountInfoListener)
        sheet.showBottomSheet(Pref.getUsername(), "", Pref.getReferrer())
        accountInfoSheet = sheet
        sheet.show(supportFragmentManager, "AccountInfoBottomSheet")
        dashboardViewModel.fetchCategories()
    }

    /**
     * Verified users request referral metadata, which referralMetadataObserver handles. CREATED
     * users get the code-entry sheet. Other statuses do nothing.
     */
    fun showReferralSheet() {
        if (Pref.getOnboardingStatus() == "REGISTERED" ||
            Pref.getOnboardingStatus() == "SELLER"
        ) {
            dashboardViewModel.getReferralMetadata()
        } else {
            if (Pref.getOnboardingStatus() == "CREATED") {
                // The referral data is requested as the sheet opens; referralDataObserver
                // re-enables its inputs when that data arrives.
                dashboardViewModel.getReferralData()
                if (referralSheet == null) {
                    referralSheet =
                        ReferralBottomSheet(this, referralCodeListener)
                }
                referralSheet?.let { sheet ->
                    val referrer = Pref.getReferrer()
                    // A fresh binding and BottomSheetDialog are made each time, so the listeners
                    // below attach to the new views only.
                    sheet.binding =
                        ApplyReferralCodeBottomSheetBinding.inflate(LayoutInflater.from(sheet.context))
                    sheet.dialog = BottomSheetDialog(sheet.context, R.style.BottomSheetDialogTheme)
                    sheet.referralCode = referrer
                    val listener = sheet.listener
                    sheet.binding.btnApplyCode.setOnClickListener {
                        listener.onApplyReferralCode(sheet.binding.editTextReferralCode.text.toString())
                    }
                    sheet.binding.btnClose.setOnClickListener { sheet.dialog?.dismiss() }
                    sheet.dialog?.setCancelable(true)
                    sheet.binding.editTextReferralCode.requestFocus()
                    // The watcher is attached before setText, so prefilling the saved referrer
                    // already enables the apply button. An empty referrer leaves it disabled until
                    // something is typed.
                    sheet.binding.editTextReferralCode.doAfterTextChanged { text ->
                        sheet.binding.btnApplyCode.isEnabled = !text.isNullOrBlank()
                    }
                    sheet.binding.editTextReferralCode.setText(sheet.referralCode)
                    sheet.dialog?.setContentView(sheet.binding.root)
                    // Opens fully expanded, so the keyboard does not cover the apply button.
                    sheet.dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    val dialog = sheet.dialog
                    if (dialog != null && !dialog.isShowing) {
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Shows referral validation error
     */
    fun showReferralError(errorMessage: String) {
        // All three callbacks are empty, so the alert only informs and nothing is retried.
        NavMessageHelper.showNavAlert(
            activity = this,
            icon = R.drawable.ic_failure_circle,
            title = errorMessage,
            desc = getString(R.string.not_eligible_for_referral_message),
            callback = object : NavMessageHelper.DialogCallback {
                override fun onPositiveClick() {}

                override fun onNegativeClick() {}

                override fun onCloseClick() {}
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 100 is the notification-permission request from onCreate. If any permission is
        // still missing, a snackbar offers the app's settings page.
        if (requestCode == 100) {
            if (hasAllPermissions().not()) {
                SvSnackbar.makeWithAction(
                    binding.root,
                    getString(R.string.permission_notification_settings),
                    Snackbar.LENGTH_LONG,
                    getString(R.string.open),
                    true,
                    object : SnackBarListener {
                        override fun onAction() {
                            // Opens this app's system settings page in a new task, clearing that
                            // task first.
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:com.obvevel.commerce")
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        }

                        override fun onDismiss() {}
                    }
                )?.show()
            }
        } else {
            // Other request codes are passed to ManageTeamFragment when it is in clContainer;
            // otherwise they are dropped.
            val fragment = supportFragmentManager.findFragmentById(R.id.clContainer)
            if (fragment is ManageTeamFragment) {
                fragment.handlePermissions()
            }
        }
    }


    /**
     * Records the category, so that onResume can redraw it without fetching, and sets the header
     * label with a white-tinted dropdown arrow at its end.
     */
    fun updateCategoryTitle(category: BusinessCategory) {
        selectedCategory = category
        val drawable =
            ContextCompat.getDrawable(this, R.drawable.ic_arrow_dropdown)
        drawable?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(this, R.color.white100)
            )
            binding.appBarMain.headerBar.tvCategory.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                it,
                null
            )
        }
        // A non-blank translated title wins; a null or blank one falls back to the plain title.
        binding.appBarMain.headerBar.tvCategory.text =
            category.translatedTitle?.takeIf { it.isNotBlank() } ?: category.title

    }


    override fun onBackPressed() {
        // Fragments in the container go back through the back stack
        val currentContainerFragment =
            supportFragmentManager.findFragmentById(R.id.clContainer)
        // These container fragments close through the back stack that showInContainer pushed, and
        // the dashboard stays put.
        if (currentContainerFragment is ReferAndEarnFragment
            || currentContainerFragment is ManageTeamFragment
            || currentContainerFragment is AddUserFragment
            || currentContainerFragment is ProductCollectionFragment
            || currentContainerFragment is BarCodeSoCheckInFragment
        ) {
            supportFragmentManager.popBackStack()
            return
        }

        // From the notification list in the holder, back returns to Home. That takes effect only
        // if currentTabId is still tabHome.
        if (supportFragmentManager.findFragmentById(R.id.fragment_holder) is NotificationFragment) {
            showHomeTab()
            setHeaderVisibility()
            return
        }

        // Double-press to exit: the first press shows a toast and arms backPressedOnce, and a
        // second press while armed closes the activity.
        if (backPressedOnce) super.onBackPressed()
        else {
            backPressedOnce = true
            Toast.makeText(
                SolvApplication.appContext,
                SolvApplication.appContext?.let { context ->
                    val locale = androidx.camera.camera2.internal.compat.p.h(Pref.getPreferredLanguage())
                    val config = Configuration(context.resources.configuration).apply {
                        setLocale(locale)
                    }
                    context.createConfigurationContext(config)
                }?.resources?.getString(R.string.backpress_again) ?: "",
                Toast.LENGTH_SHORT
            ).show()
            // Disarms after 4000 ms. A second press within four seconds leaves the screen, and a
            // later one shows the toast again.
            Handler(Looper.getMainLooper()).postDelayed({
                backPressedOnce = false
            }, 4000)
        }
    }

    var backPressedOnce = false
    fun showCoachMarks() {
        // Shown only until KEY_COACH_DASHBOARD_DONE is set. The coach view fills coachContainer,
        // where -1 is MATCH_PARENT, and can open or close the drawer as it steps through.
        val isDone = Pref.getDeviceBoolean("KEY_COACH_DASHBOARD_DONE")
        if (!isDone) {
            val view = DashboardCoachView(this)
            view.setMOpenNavigationMenu(
                object : DashboardCoachView.NavigationMenuListener {
                    override fun onMenuToggled(isShow: Boolean) {
                        if (isShow) drawerLayout.openDrawer(GravityCompat.START) else if (drawerLayout.isDrawerOpen(
                                GravityCompat.START
                            )
                        ) drawerLayout.closeDrawer(GravityCompat.START)
                    }
                }
            )
            binding.coachContainer.removeAllViews()
            binding.coachContainer.addView(view, LinearLayout.LayoutParams(-1, -1))
        }
    }

    fun askSmsConsent() {
        // When nothing is pending, only the coach marks are shown.
        if (!smsConsentPending) {
            Timber.i("SMS Consent - Already Asked")
            showCoachMarks()
            return
        } else {
            smsConsentPending = false
        }
        val smsConsent = Pref.getSmsConsentInfo()
        val remindedTimes = smsConsent.remindedTimes ?: 0
        // Stops after two declines, with no dialog and no coach marks. Example: remindedTimes 1
        // shows the dialog; a decline makes it 2, and the next pending request returns here.
        if (remindedTimes >= 2) {
            Timber.i("SMS Consent - %d times", remindedTimes)
            return
        }
        Timber.i("SMS Consent - Reminding now")
        // Both buttons read the consent info afresh, update it, and write it back before showing
        // coach marks.
        val reminder = object : NavMessageHelper.DialogCallback {
            override fun onNegativeClick() {
                Timber.i("SMS Consent - Declined")
                val smsConsent = Pref.getSmsConsentInfo()
                // A decline adds one reminder and stamps the time; a missing count starts from 0.
                smsConsent.remindedTimes = (smsConsent.remindedTimes ?: 0) + 1
                smsConsent.lastReminded = Date()
                val mobileNumber = Pref.getMobileNumber()
                // Stored under the MD5 hex of the mobile number
                val bytes =
                    MessageDigest.getInstance("MD5")
                        .digest(mobileNumber.toByteArray(Charsets.UTF_8))
                // %02x pads each byte to two lowercase hex digits and reads negative bytes as
                // unsigned, for example 10 gives 0a and -1 gives ff. The 16 digest bytes therefore
                // give a 32-character key.
                val key =
                    bytes.fold("") { str, it -> str + "%02x".format(it) }
                Pref.putDeviceString(
                    "SMS_CONSENT_INFO_$key", Gson().toJson(smsConsent)
                )

                AnalyticsTracker2.trackEvent(
                    AnalyticsEvent(
                        "Homepage",
                        "Sms Consent",
                        hashMapOf("consent_given" to false)
                    )
                )
                showCoachMarks()
            }

            override fun onPositiveClick() {
                Timber.i("SMS Consent - Consent Received")
                val smsConsent = Pref.getSmsConsentInfo()
                // Acceptance resets the count and time, so any later reminders would start afresh.
                smsConsent.lastReminded = null
                smsConsent.remindedTimes = 0
                val mobileNumber = Pref.getMobileNumber()
                val bytes =
                    MessageDigest.getInstance("MD5")
                        .digest(mobileNumber.toByteArray(Charsets.UTF_8))
                val key =
                    bytes.fold("") { str, it -> str + "%02x".format(it) }

                Pref.putDeviceString(
                    "SMS_CONSENT_INFO_$key", Gson().toJson(smsConsent)
                )
                // Consent is also sent to the server; smsConsentObserver and
                // SmsConsentObserver.smsConsentHandler receive the result.
                dashboardViewModel.saveSmsConsent()
                AnalyticsTracker2.trackEvent(
                    AnalyticsEvent(
                        "Homepage",
                        "Sms Consent",
                        hashMapOf("consent_given" to true)
                    )
                )
                showCoachMarks()
            }

            override fun onCloseClick() {
                // Closing counts as a decline, with the same counting and storage.
                onNegativeClick()
            }
        }
        val consentBinding = DialogueTraiConsentBinding.inflate(LayoutInflater.from(this))
        // The dialog is not cancelable, so only its two buttons close it; each dismisses it before
        // running the callback.
        val dialog = AlertDialog.Builder(this).setView(consentBinding.root).setCancelable(false).show()
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background_white)
        consentBinding.btnClose.setOnClickListener {
            dialog.dismiss()
            reminder.onCloseClick()
        }
        consentBinding.btnAccept.setOnClickListener {
            dialog.dismiss()
            reminder.onPositiveClick()
        }
    }

    // UI Helpers
    fun setHeaderVisibility(isVisible: Boolean = false, showBack: Boolean = false) {
        // With the defaults, the notification icon, back arrow and left menu are all hidden. The
        // progress bar is hidden on every call, whatever the arguments.
        if (isVisible) binding.appBarMain.headerBar.ivNotification.visibility = View.VISIBLE else binding.appBarMain.headerBar.ivNotification.hide()

        setProgressVisible(false)
        if (showBack) binding.appBarMain.headerBar.ivBack.visibility = View.VISIBLE else binding.appBarMain.headerBar.ivBack.hide()

        if (isVisible) binding.appBarMain.headerBar.llLeftLayout.visibility = View.VISIBLE else binding.appBarMain.headerBar.llLeftLayout.hide()
    }

    fun refreshReferralInput() {
        // After a referral attempt, a showing account sheet rebuilds its referral input, and a
        // showing referral sheet gets its progress hidden and its field and button enabled.
        if ((accountInfoSheet?.isShowing() == true))
            accountInfoSheet?.setupReferralInput()

        if (referralSheet?.isShowing() == true) {
            referralSheet?.let {
                it.binding.progressHorizontal.hide()
                it.binding.textInputReferralCode.isEnabled = true
                it.binding.btnApplyCode.isEnabled = true
            }
        }
    }

    fun resetAndRefresh() {
        // The flag is set before the fetch so that anything reading it can tell the result came
        // from this refresh.
        refreshPending = true
        smeProfileViewModel.fetchProfileDetails(false)
    }


    fun openManageTeam(isFromHome: Boolean) {
        // Opens the team screen only for an Owner who is a seller with FeatureToggles.h on;
        // otherwise the call does nothing. The analytics event is sent only when the call came
        // from the home menu.
        if (ch.qos.logback.core.joran.conditional.FeatureToggles.h) {
            if ("Owner".equals(Pref.getString("DESIGNATION", ""), true)
                && Pref.isSeller()
            ) {
                if (isFromHome) {
                    val data: HashMap<String, Serializable> = HashMap()
                    data["source"] = "Homepage"
                    AnalyticsTracker2.trackEvent(
                        AnalyticsEvent(
                            "Homepage",
                            "manage_team_menu_icon",
                            data,
                            "icon_click",
                            "manage_team_menu_icon"
                        )
                    )
                }

                showInContainer(ManageTeamFragment(), true)
            }
        }
    }

    fun openPayLater() {
        // With the Paylater preference on, the partner id in KEY_FI_ID decides the route. With it
        // off, only the pending and rejected statuses give feedback.
        if (Pref.getBoolean("Paylater")) {
            when (Pref.getString("KEY_FI_ID", "")) {
                "MUTHOOT" -> {
                    // Partner journeys open only after ACTIVATION_DONE and with a known URL;
                    // otherwise the tap does nothing, and the return skips PayLaterActivity.
                    if (Pref.getPayLaterActivationStatus() == "ACTIVATION_DONE" && payLaterUrl.isNotEmpty()) {
                        openSecureWeb(payLaterUrl, "WEB_JOURNEY_MUTHOOT")
                    }
                    return
                }

                "SETTLE" -> {
                    if (Pref.getPayLaterActivationStatus() == "ACTIVATION_DONE" && payLaterUrl.isNotEmpty()) {
                        openSecureWeb(payLaterUrl, "WEB_JOURNEY_SETTLE")
                    }
                    return
                }

                "RUPIFI" -> {
                    // Rupifi first asks for its status; rupifiStatusObserver then opens
                    // PayLaterActivity.
                    dashboardViewModel.checkRupifiStatus()
                    return
                }
            }
            // Any other partner id, including the empty default, opens PayLaterActivity.
            startActivity(Intent(this, PayLaterActivity::class.java))
        } else if (payLaterStatus == "ACTIVATION_PENDING") {
            SvSnackbar.make(
                binding.root,
                getString(R.string.paylater_error_message),
                isClosable = true
            )?.show()
        } else if (payLaterStatus == "REJECTED") {
            SvSnackbar.make(binding.root, payLaterMessage, isClosable = true)?.show()
        }
    }

    fun hasAllPermissions(): Boolean {
        // A null permission list counts as granted, as does an empty one. The first permission
        // that is not granted returns false.
        val permissions = NotificationPermissions.notificationPermissions
        if (permissions != null) {
            for (permission in permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * actionType is the value sent as the bottom-navigation action in analytics.
     */
    enum class TabAction(val actionType: String) {
        HOME("home"),
        PROFILE("profile"),
        ORDER("order"),
    }


    fun showUpdateDownloadedSnackbar() {
        // The snackbar stays until acted on. Restart logs the choice and then completes the
        // flexible update.
        Timber.i("InAppUpdate: Showing completed Popup")
        findViewById<View>(android.R.id.content)?.let { rootView ->
            SvSnackbar.makeSuccess(
                rootView,
                getString(R.string.update_downloaded),
                Snackbar.LENGTH_INDEFINITE,
                getString(R.string.restart),
                true,
                object : SnackBarListener {
                    override fun onAction() {
                        val action = buildUpdateAnalyticsMap()
                        action["action"] = "restart"
                        AnalyticsTracker2.trackEvent(
                            AnalyticsEvent(
                                "Homepage",
                                "InAppUpdate",
                                action
                            )
                        )
                        // Triggers the completion of the update of the app for the flexible flow.
                        appUpdateManager.completeUpdate()
                    }

                    override fun onDismiss() {}
                }
            )?.show()
        }
    }


    fun handleDeepLink(uri: Uri): Boolean {
        // Returns true for every authority it knows, which makes the caller drop the stored link,
        // even when a required query value was missing and nothing opened. It returns false only
        // for unknown authorities.
        when (uri.authority) {
            "profile", "view_profile" -> {
                // An empty orgId counts as missing, so no profile screen opens.
                val orgId = uri.getQueryParameter("orgId")?.takeIf { it.isNotEmpty() }
                val source = uri.getQueryParameter("sharable_source_app")
                val intent = if (orgId != null) {
                    // Only the org id and the link data carry values; the empty strings and 0 fill
                    // the remaining parameters.
                    SmeProfileActivity.newIntent(
                        this, orgId, "", "", "", 0,
                        linkUrl = uri.toString(),
                        linkType = source
                    )
                } else null
                if (intent != null) startActivity(intent)
                return true
            }

            "pageSharedProductList" -> {
                val rawShareId = uri.getQueryParameter("shareId")
                val shareId = rawShareId?.takeIf { it.isNotEmpty() }
                val sourceApp = uri.getQueryParameter("sharable_source_app")
                val sellerName = uri.getQueryParameter("sellerName")

                // The arguments are built even without a share id, but they are used only when one
                // is present.
                val productsBundle = NewSearchContainerFragment.buildArguments(
                    sharedProductShareId = shareId,
                    moengageLinkUrl = uri.toString(),
                    moengageMediaSource = sourceApp,
                    moengageSellerName = sellerName
                )

                val targetIntent = if (shareId != null) {
                    Intent(this, NewProductListingActivity::class.java).apply {
                        putExtras(productsBundle)
                        // Tells the listing screen to open its search container with the shared
                        // products.
                        putExtra("KEY_GOTO_SEARCH_CONTAINER", true)
                    }
                } else null

                if (targetIntent != null) startActivity(targetIntent)
                return true
            }

            "collections" -> {
                var fragment: ProductCollectionFragment? = null
                val collectionFragment = ProductCollectionFragment()
                val collectionId = uri.getQueryParameter("id")
                // A collection needs an id; a missing title is stored as null.
                if (collectionId != null) {
                    val title = uri.getQueryParameter("title")
                    val bundle = Bundle()
                    bundle.putString("COLLECTION_ID", collectionId)
                    bundle.putString("PAGE_TITLE", title)
                    collectionFragment.arguments = bundle
                    fragment = collectionFragment
                }
                if (fragment != null) {
                    showInContainer(fragment, true)
                }
                return true
            }

            "manageteam" -> {
                // The link goes through the same owner, seller and toggle checks as the home menu,
                // without its analytics event.
                openManageTeam(isFromHome = false)
                return true
            }

            "referearn" -> {
                // showReferralSheet picks metadata or code entry from the onboarding status.
                showReferralSheet()
                return true
            }

            else -> return false
        }
    }


    override fun onPostResume() {
        super.onPostResume()

        // Refreshes the home menu on every resume, before deep-link handling.
        refreshHomeState()

        // An empty stored value parses to a Uri with no authority, which handleDeepLink rejects;
        // the empty-string check below then builds no intent.
        val uri = Uri.parse(Pref.getDeviceString("dl_json"))
        if (uri != null) {
            if (handleDeepLink(uri)) {
                // Consume the deep link once it has been handled
                Pref.putDeviceString("dl_json", null)
            } else {
                // Unknown authorities fall back to DeepLinkHelper. The stored link is cleared only
                // if an intent was built; otherwise it stays stored and is retried on the next
                // resume.
                val deepLinkString = Pref.getDeviceString("dl_json")
                val intent = if (deepLinkString.isEmpty()) {
                    null
                } else {
                    // DeepLinkHelper may return null for a link it cannot resolve, which keeps the
                    // link stored.
                    DeepLinkHelper.resolveIntent(this, deepLinkString)
                }

                if (intent != null) {
                    Pref.putDeviceString("dl_json", null)
                    startActivity(intent)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Uses the same lazily created manager on which the install listener may have been
        // registered.
        appUpdateManager.unregisterListener(installStateListener)
    }


    fun openSecureWeb(url: String, journey: String) {
        // The journey extra names the partner flow, such as WEB_JOURNEY_MUTHOOT or
        // WEB_JOURNEY_SETTLE from openPayLater. Because it is launched through appUpdateLauncher,
        // returning refreshes the profile.
        val intent = Intent(this, SecureWebActivity::class.java).apply {
            putExtra("WEB_URL", url)
            putExtra("WEB_JOURNEY", journey)
        }
        appUpdateLauncher.launch(intent)
    }


    fun updateReferralBanner() {
        val homeContent = binding.homeContent
        // With FeatureToggles.e off, the banner is always hidden. With it on, the text depends on
        // status, and both visible variants open showReferralSheet.
        if (ch.qos.logback.core.joran.conditional.FeatureToggles.e) {
            homeContent.llReferenceEarnBanner.visibility = View.VISIBLE

            val status = Pref.getOnboardingStatus()
            if (status == "REGISTERED" ||
                status == "SELLER"
            ) {
                // Verified users see the refer-and-earn text; CREATED users see the
                // enter-referral-code text.
                homeContent.tvRefer.text = getString(R.string.refer_and_earn)
                homeContent.llReferenceEarnBanner.setOnClickListener {
                    showReferralSheet()
                }
            } else if (Pref.getOnboardingStatus() == "CREATED") {
                homeContent.tvRefer.text = getString(R.string.enter_referral_code)
                binding.homeContent.llReferenceEarnBanner.setOnClickListener {
                    showReferralSheet()
                }
            } else {
                binding.homeContent.llReferenceEarnBanner.hide()
            }

        } else {
            binding.homeContent.llReferenceEarnBanner.hide()
        }
    }


    fun updateKycBanner() {
        val content = binding.appBarMain.content
        // Each known status restyles the shared banner views; an unknown status hides the banner.
        when (Pref.getOnboardingStatus()) {
            "SELLER" -> {
                val kycStatus = content.kycStatus
                content.kycBanner.visibility = View.VISIBLE
                kycStatus.tvStatus.text = getString(R.string.seller_verified_message)
                kycStatus.btnAction.text = getString(R.string.see_details)
                kycStatus.btnAction.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
                kycStatus.btnAction.setTextColor(ContextCompat.getColor(this, R.color.white))
                kycStatus.btnAction.icon = null
                kycStatus.btnAction.strokeWidth = 0
                // Verified users see only the arrow, and the styled button stays hidden.
                kycStatus.btnAction.hide()
                kycStatus.ivArrow.visibility = View.VISIBLE
                // refreshHomeState never calls updateKycBanner, so this does not loop.
                refreshHomeState()
            }

            "REGISTERED" -> {
                val kycStatus = content.kycStatus
                content.kycBanner.visibility = View.VISIBLE
                kycStatus.tvStatus.text = getString(R.string.account_verified)
                kycStatus.btnAction.text = getString(R.string.see_details)
                kycStatus.btnAction.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
                kycStatus.btnAction.setTextColor(ContextCompat.getColor(this, R.color.white))
                kycStatus.btnAction.icon = null
                kycStatus.btnAction.strokeWidth = 0
                kycStatus.btnAction.hide()
                kycStatus.ivArrow.visibility = View.VISIBLE
                // The verified snackbar shows once per intent, because the extra is removed
                // afterwards; later banner refreshes skip it.
                if (intent.getBooleanExtra("show_snackbar", false)) {
                    val message = getString(R.string.account_verified)
                    val snackbarBinding =
                        CustomAutoApprovedRegisteredBuyerSnackbarBinding.inflate(LayoutInflater.from(this))
                    snackbarBinding.tvMessageStatus.text = message
                    val rootView = findViewById<View>(android.R.id.content)
                    if (rootView != null) {
                        // The icon grows from half size about its centre while fading in over 300
                        // ms, and fillAfter keeps the final frame.
                        val scale = ScaleAnimation(
                            0.5f, 1.0f, 0.5f, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        scale.duration = 300L
                        val fade = AlphaAnimation(0.0f, 1.0f)
                        fade.duration = 300L
                        val animationSet = AnimationSet(true)
                        animationSet.addAnimation(scale)
                        animationSet.addAnimation(fade)
                        animationSet.fillAfter = true
                        snackbarBinding.icVerfied.startAnimation(animationSet)
                        // The custom duration is 2500 ms. The layout's padding is cleared and the
                        // custom view is inserted at index 0, ahead of the snackbar's own views.
                        val snackbar = Snackbar.make(rootView, "", 2500)
                        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
                        snackbarLayout.setPadding(0, 0, 0, 0)
                        snackbarLayout.addView(snackbarBinding.root, 0)
                        snackbar.show()
                    }
                    intent.removeExtra("show_snackbar")
                }
                refreshHomeState()
            }

            "PENDING_KYC" -> {
                val kycStatus = content.kycStatus
                content.kycBanner.visibility = View.VISIBLE
                kycStatus.tvStatus.text = getString(R.string.kyc_is_being_verified)
                kycStatus.btnAction.text = getString(R.string.check_status)
                // Pending KYC keeps the button visible in orange, and both it and the arrow lead
                // to the profile.
                kycStatus.btnAction.setBackgroundColor(ContextCompat.getColor(this, R.color.orange))
                kycStatus.btnAction.setTextColor(ContextCompat.getColor(this, R.color.white))
                kycStatus.btnAction.strokeWidth = 0
                kycStatus.btnAction.icon = null
                kycStatus.ivArrow.visibility = View.VISIBLE
            }

            "INVALID_KYC" -> {
                val kycStatus = content.kycStatus
                content.kycBanner.visibility = View.VISIBLE
                // An invalid KYC tints the whole banner red, shrinks the text to 0.85 size, adds
                // an error icon and hides the arrow.
                kycStatus.root.setBackgroundColor(ContextCompat.getColor(this, R.color.red_FDE2E1))
                val text = getString(R.string.account_not_verified)
                val spannable = SpannableString(text)
                spannable.setSpan(RelativeSizeSpan(0.85f), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                kycStatus.tvStatus.text = spannable
                kycStatus.btnAction.text = getString(R.string.retry)
                kycStatus.btnAction.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
                kycStatus.btnAction.setTextColor(ContextCompat.getColor(this, R.color.white))
                kycStatus.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.ic_error_24), null, null, null
                )
                kycStatus.tvStatus.compoundDrawablePadding =
                    resources.getDimensionPixelSize(R.dimen.DP10)
                kycStatus.btnAction.strokeWidth = 0
                kycStatus.ivArrow.hide()
            }

            "CREATED" -> {
                val kycStatus = content.kycStatus
                content.kycBanner.visibility = View.VISIBLE
                val text = getString(R.string.start_kyc_status_message)
                // Headline runs up to and including the first '!'
                val headlineEnd = text.indexOf('!') + 1
                // Example: with text "Hi! rest", '!' is at index 2, so headlineEnd is 3. "Hi!" is
                // bold at 1.2 times size, and the rest is at 0.85 times size.
                val spannable = SpannableString(text)
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, headlineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(RelativeSizeSpan(1.2f), 0, headlineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(RelativeSizeSpan(0.85f), headlineEnd, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                kycStatus.tvStatus.text = spannable
                kycStatus.btnAction.text = getString(R.string.start_kyc)
                kycStatus.btnAction.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
                kycStatus.btnAction.setTextColor(ContextCompat.getColor(this, R.color.white))
                // Only the CREATED state puts an icon on the action button.
                kycStatus.btnAction.icon = ContextCompat.getDrawable(this, R.drawable.ic_get_verified)
                kycStatus.btnAction.strokeWidth = 0
                kycStatus.ivArrow.hide()
            }

            else -> content.kycBanner.hide()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles the update flow started with code 101. The result code is logged as -1
        // (RESULT_OK) for started, 0 for cancelled, 1 for failed, or unknown.
        Timber.i("InAppUpdate: On Activity Result: $requestCode -> $resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            val properties = buildUpdateAnalyticsMap()
            properties["action"] = when (resultCode) {
                -1 -> "started"
                0 -> "cancelled"
                1 -> "failed"
                else -> "unknown"
            }
            AnalyticsTracker2.trackEvent(AnalyticsEvent("Homepage", "InAppUpdate", properties))
            // Any result other than started can end the session. Example: minAppVersion 23100 and
            // SessionFlags.d 23105 with a cancel show the update-required toast, reset d to 0 and
            // finish. A missing config gives 23099, which never passes the first check.
            if (resultCode != -1) {
                val minAppVersion = AppConfig.sharedInstance?.update?.minAppVersion ?: 23099
                if (minAppVersion > 23099 && ch.qos.logback.classic.gaffer.SessionFlags.d >= minAppVersion) {
                    Toast.makeText(this, R.string.update_required, Toast.LENGTH_LONG).show()
                    // Resetting d to 0 makes the next onResume skip the interval check and query
                    // for updates straight away.
                    ch.qos.logback.classic.gaffer.SessionFlags.d = 0
                    finish()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without saved state, the dashboard opens on Home.
        currentTabId = savedInstanceState?.getInt("currentTabId") ?: R.id.tabHome
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setSvContentView(binding.root)
        onboardingStatus = Pref.getOnboardingStatus()
        // The view models report loading through the activity's progress controller, which
        // loadingObserver reflects in the header bar.
        dashboardViewModel.baseViewModel = progressController
        smeProfileViewModel.loader = progressController
        val toolbar = binding.appBarMain.toolbar
        setSupportActionBar(toolbar)
        setHeaderVisibility()
        drawerLayout = binding.drawerLayout
        // The drawer toggle scrolls the drawer back to the top on close. On open it logs analytics
        // and may show the catalog coach marks.
        val toggle = object : ActionBarDrawerToggle(
            this, drawerLayout, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                drawerView.scrollTo(0, 0)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                AnalyticsTracker2.trackEvent(
                    AnalyticsEvent(
                        "Homepage",
                        "hamburger_menu_icon",
                        null,
                        "icon_click",
                        "hamburger_menu_icon"
                    )
                )
                AnalyticsTracker.trackEvent(
                    "c_hamburger_menu",
                    ActivityHolder(this@DashboardActivity)
                )
                // The catalog coach appears only for sellers, after the dashboard coach is done
                // and before the catalog one is.
                if (Pref.getDeviceBoolean("KEY_COACH_DASHBOARD_DONE") &&
                    !Pref.getDeviceBoolean("KEY_COACH_CATALOG_DONE")
                ) {
                    if (Pref.isSeller()) {
                        binding.coachContainer.removeAllViews()
                        binding.coachContainer.addView(
                            CatalogCoachView(this@DashboardActivity),
                            LinearLayout.LayoutParams(-1, -1)
                        )
                    }
                }
            }
        }
        drawerLayout.addDrawerListener(toggle)
        toggle.isDrawerIndicatorEnabled = true
        // syncState draws the hamburger to match the drawer's current open or closed state.
        toggle.syncState()
        updateProgramHeader()
        binding.appBarMain.headerBar.llLeftLayout.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.appBarMain.headerBar.ivNotification.setOnClickListener {
            // The list's own screen hosts its navigation (the check-in QR) and closes with its back arrow.
            val intent = Intent(this, NotificationActivity::class.java)
            // The unread count is passed only when the count response has loaded.
            dashboardViewModel.baseViewModel.unreadCount.value?.data?.data?.let {
                intent.putExtra("NOTIFICATION_UNREAD_COUNT_KEY", it.unReadCount)
            }
            startActivity(intent)
        }
        // Every drawer entry shares one DashboardMenuClickListener, created with case 0.
        val drawerMenuClickListener = DashboardMenuClickListener(this, 0)
        with(binding.drawerMenu) {
            listOf(
                profileHeader, profileMenu, ordersMenu, purchaseOrdersMenu, catalogMenu,
                sellerSectionHeader, ownerOnlyMenu, settingsMenu, inventoryPreferenceMenu,
                returnPolicyMenu, gstPreferenceMenu, termsOfUseMenu, sellerCampaignMenu,
                sellerOnboardingMenu, faqMenu, aboutUsMenu, termLoansMenu, quickLinkMenu, featureMenu,
                inventoryDashboardMenu, slabDiscountMenu, serviceInvoiceMenu, settlementMenu,
                signOutMenu, changeLanguageMenu
            ).forEach { it.setOnClickListener(drawerMenuClickListener) }
        }
        binding.homeContent.llProfile.setOnClickListener(menuClickListener)
        binding.homeContent.llSupport.setOnClickListener(menuClickListener)
        binding.homeContent.clManageTeam.setOnClickListener(menuClickListener)
        binding.homeContent.llTermsConditions.setOnClickListener(menuClickListener)
        binding.homeContent.sectionAccountPromoCode.setOnClickListener(menuClickListener)
        binding.homeContent.llPrivacyPolicy.setOnClickListener(menuClickListener)
        binding.homeContent.llAboutUs.setOnClickListener(menuClickListener)
        binding.homeContent.tvLogout.setOnClickListener(menuClickListener)
        binding.homeContent.llSettings.setOnClickListener(menuClickListener)
        binding.homeContent.llMyOrders.setOnClickListener(menuClickListener)
        binding.homeContent.llWishlist.setOnClickListener(menuClickListener)
        binding.homeContent.llAddresses.setOnClickListener(menuClickListener)
        binding.homeContent.llPayLater.setOnClickListener(menuClickListener)
        binding.homeContent.sectionAccountManageTeam.setOnClickListener(menuClickListener)
        binding.homeContent.llCredit.setOnClickListener(menuClickListener)
        binding.homeContent.llPayments.setOnClickListener(menuClickListener)
        binding.homeContent.llBusinessDetails.setOnClickListener(menuClickListener)
        binding.homeContent.llAccount.setOnClickListener(menuClickListener)
        binding.appBarMain.content.kycStatus.btnAction.setOnClickListener(headerClickListener)
        binding.appBarMain.content.kycStatus.ivArrow.setOnClickListener(headerClickListener)
        binding.homeContent.scsProfile.setOnClickListener(menuClickListener)
        binding.homeContent.llLanguage.setOnClickListener(menuClickListener)
        binding.homeContent.llRequests.setOnClickListener(menuClickListener)
        binding.appBarMain.headerBar.headerActionLayout.root.setOnClickListener(headerClickListener)
        binding.appBarMain.headerBar.progressHorizontal.setOnClickListener(headerClickListener)
        binding.homeContent.llRateUs.setOnClickListener(menuClickListener)
        binding.homeContent.llKnowMoreSlab.setOnClickListener(menuClickListener)
        binding.homeContent.llShareApp.setOnClickListener(menuClickListener)
        binding.homeContent.llEInvoice.setOnClickListener(menuClickListener)
        binding.homeContent.llAddUser.setOnClickListener(menuClickListener)
        // The login prompt opens the account sheet. onResume hides it for unverified users who
        // already have a business name.
        binding.homeContent.llLoginPrompt.setOnClickListener { showAccountInfoSheet() }
        binding.appBarMain.content.bottomNav.setOnItemSelectedListener(navigationListener)
        binding.appBarMain.content.bottomNav.setOnItemReselectedListener(navigationListener)
        binding.appBarMain.headerBar.cartLayout.root.setOnClickListener(headerClickListener)
        binding.appBarMain.headerBar.ivBack.setOnClickListener(headerClickListener)
        updateProgramHeader()
        // Each tap builds a new sheet and fetches categories; categoriesObserver fills the sheet
        // while its dialog is open.
        binding.appBarMain.headerBar.tvCategory.setOnClickListener {
            categoryBottomSheet = CategoryBottomSheet(this, Pref.getCategoryId(), categorySelectionListener, null, pagePath, this, 0)
            categoryBottomSheet?.show(true)
            dashboardViewModel.fetchCategories()
        }
        // Observers are registered with this activity as owner, so they receive values only while
        // it is started and are removed on destroy.
        dashboardViewModel.categoriesLiveData.observe(this, categoriesObserver)
        dashboardViewModel.errorLiveData.observe(this, errorObserver)
        dashboardViewModel.referralMetadataLiveData.observe(this, referralMetadataObserver)
        dashboardViewModel.referralDataLiveData.observe(this, referralDataObserver)
        dashboardViewModel.applyReferralLiveData.observe(this, applyReferralObserver)
        dashboardViewModel.payLaterStatusLiveData.observe(this, payLaterStatusObserver)
        dashboardViewModel.sellerSlabLiveData.observe(this, sellerSlabObserver)
        dashboardViewModel.userDetailsLiveData.observe(this, userDetailsObserver)
        dashboardViewModel.updateCategoryLiveData.observe(this, updateCategoryObserver)
        buyerOnboardingViewModel.orgCustomerResponseView.observe(this, onboardingObserver)
        smeProfileViewModel.profileLiveData.observe(this, smeProfileObserver)
        // The first profile fetch runs here; resetAndRefresh repeats it later.
        smeProfileViewModel.fetchProfileDetails(false)
        dashboardViewModel.baseViewModel.progress.observe(this, loadingObserver)
        dashboardViewModel.smsConsentLiveData.observe(this, smsConsentObserver)
        dashboardViewModel.rupifiStatusLiveData.observe(this, rupifiStatusObserver)
        dashboardViewModel.eInvoiceLiveData.observe(this, eInvoiceObserver)
        dashboardViewModel.baseViewModel.multiCart.observe(this, cartObserver)
        dashboardViewModel.baseViewModel.cartCount.observe(this, cartCountObserver)
        smeProfileViewModel.profileData.observe(this, referralEligibilityObserver)
        // The org customer, cart badge and e-invoice prompt; the user details; the terms, pincode and
        // pay-later card; the referral code result; the saved SMS consent
        buyerOnboardingViewModel.orgCustomerResponseView.observe(this, DashboardApiObserver(this, 0))
        // Some LiveData have two observers: cart count, org customer, user details, referral
        // result and SMS consent each reach both a field observer and a helper.
        dashboardViewModel.baseViewModel.cartCount.observe(this, DashboardApiObserver(this, 2))
        dashboardViewModel.eInvoiceInfoUpdate.observe(this, DashboardApiObserver(this, 3))
        dashboardViewModel.updatePreferenceResponse.observe(this, DashboardApiObserver(this, 1))
        dashboardViewModel.userDetailsLiveData.observe(this, DashboardObserver(this, 2))
        dashboardViewModel.tncResponse.observe(this, DashboardObserver2(this, 0))
        dashboardViewModel.pincodeInfo.observe(this, DashboardObserver2(this, 1))
        dashboardViewModel.creditResponse.observe(this, DashboardObserver2(this, 2))
        dashboardViewModel.applyReferralLiveData.observe(this, DashboardSheetObserver(this, 0))
        dashboardViewModel.smsConsentLiveData.observe(this, SmsConsentObserver.smsConsentHandler)
        // Dashboard data loads only after every observer is registered, so no first result is
        // missed.
        dashboardViewModel.loadDashboardData()
        setupSellerSection()
        updateReferralBanner()
        // Seeds the session category from the saved one, so analytics and the category sheet start
        // from it.
        Pref.setCategorySelection(Pref.getCategoryId(), Pref.getBusCat())
        // Requests the notification permissions with code 100 when any is missing; the result is
        // handled in onRequestPermissionsResult.
        if (!hasAllPermissions()) {
            val permissions = NotificationPermissions.notificationPermissions
            if (permissions != null) {
                requestPermissions(permissions, 100)
            }
        }
        // Each supported language code maps to a fixed label, and any other code shows English.
        binding.homeContent.tvLanguage.text = when (Pref.getPreferredLanguage()) {
            "te" -> "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41"
            "ta" -> "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd"
            "kn" -> "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1"
            "hi" -> "\u0939\u093f\u0902\u0926\u0940"
            else -> "English"
        }
    }


    override fun onRestart() {
        super.onRestart()
        // Clearing this makes the next onResume fetch categories, so the header picks up changes
        // made elsewhere.
        selectedCategory = null
    }


    override fun onResume() {
        super.onResume()
        // The cart badge and the unread count are refreshed on every resume.
        setupCartBadge()
        dashboardViewModel.baseViewModel.getUnreadNotificationCount()
        val status = Pref.getOnboardingStatus()
        // Unverified users with a saved business name see that name instead of the login prompt.
        if (status != "REGISTERED" && status != "SELLER" && Pref.getEntityName().isNotEmpty()) {
            binding.homeContent.tvBusinessName.text = Pref.getEntityName()
            binding.homeContent.tvBusinessName.visibility = View.VISIBLE
            binding.homeContent.llLoginPrompt.hide()
        }
        // Tabs are built only when org id, user id and designation are all present. Otherwise the
        // user details are fetched, and userDetailsObserver continues from there.
        if (Pref.getOrgId().isNotEmpty() && Pref.getUserId().isNotEmpty()
            && Pref.getString("DESIGNATION", "").isNotEmpty()
        ) {
            scfSellers = Pref.getScfAssociatedSellerId()
            saveScfProgramSeller = Pref.getNullableBoolean("save_scf_program_seller")
            // The program values go into sessionBundle before the tab is shown, because the
            // program homes and the header read them from it.
            sessionBundle.putString("KEY_SELLERS", scfSellers)
            sessionBundle.putString("SCF_PROGRAM_NAME", Pref.getString("save_scf_program_name", ""))
            when (currentTabId) {
                R.id.tabHome -> showHomeTab()
                R.id.tabOrders -> showOrderTab()
            }
            buyerOnboardingViewModel.getOrgCustomer()
        } else {
            dashboardViewModel.fetchUserDetails()
        }
        // Defaults to 86,400,000 ms, one day. Example: a last check at time t and a resume at t
        // plus 3,600,000 ms is within the interval, so no query is made.
        val checkInterval = AppConfig.sharedInstance?.update?.checkInterval ?: 86400000
        // When SessionFlags.d is 0 or less, the query runs on every resume, whatever the interval.
        if (ch.qos.logback.classic.gaffer.SessionFlags.d > 0) {
            val now = Date().time
            val lastCheck = Pref.getPreferences()?.getLong("update_check", 0L) ?: 0L
            if (now - Date(lastCheck).time < checkInterval) {
                val lastCheckAt = Pref.getPreferences()?.getLong("update_check", 0L) ?: 0L
                Timber.i(
                    "InAppUpdate: Latest version is ${ch.qos.logback.classic.gaffer.SessionFlags.d}. Last check was at ${Date(lastCheckAt)}"
                )
            } else {
                Timber.i("InAppUpdate: Latest version is ${ch.qos.logback.classic.gaffer.SessionFlags.d}. Checking for Update")
                appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateSuccessListener(this))
            }
        } else {
            Timber.i("InAppUpdate: Latest version is ${ch.qos.logback.classic.gaffer.SessionFlags.d}. Checking for Update")
            appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateSuccessListener(this))
        }
        // A category already drawn in this session is redrawn; otherwise categories are fetched,
        // and categoriesObserver sets the title.
        val category = selectedCategory
        if (category != null) {
            updateCategoryTitle(category)
        } else {
            dashboardViewModel.fetchCategories()
        }
    }


    override fun onStart() {
        super.onStart()
        // In-app messages and the nudge view are set up on every start, and the cart badge is
        // redrawn again.
        MoEInAppHelper.getInstance().showInApp(this)
        binding.nudgeView.initialiseNudgeView(this)
        setupCartBadge()
    }


    fun setupCartBadge() {
        // The badge is drawn by the shared view model on the header's cart layout.
        dashboardViewModel.baseViewModel.updateCartBadge(binding.appBarMain.headerBar.cartLayout.root)
    }


    fun buildUpdateAnalyticsMap(): HashMap<String, Serializable> {
        // current_version is fixed at 23099. min_version falls back to 0 here, while
        // onActivityResult falls back to 23099.
        val map = HashMap<String, Serializable>()
        map["current_version"] = 23099
        map["latest_version"] = ch.qos.logback.classic.gaffer.SessionFlags.d
        map["min_version"] = AppConfig.sharedInstance?.update?.minAppVersion ?: 0
        return map
    }


    /**
     * The e-invoice sheet saved preference id; the stored preference is fetched again so the home
     * panel shows it.
     */
    fun refreshEInvoice(id: Long) {
        // The id is only logged; the stored status is fetched again in full.
        Timber.i("E-invoice preference %d saved", id)
        dashboardViewModel.updateEInvoiceStatus()
    }

    /** Opens a partner page in the signed-in web screen; gateway names its journey. */
    fun openWebPage(url: String, gateway: String) = openSecureWeb(url, gateway)

    /** The drawer's quick link is the pay-later card's journey. */
    fun openQuickLink() = openPayLater()

    /** The drawer's feature item is team management, as the home menu opens it. */
    fun openFeature(fromDrawer: Boolean) = openManageTeam(fromDrawer)

    /**
     * The owner-only item shows when e-invoicing is on (f.f_3): it opens the e-invoice preference.
     */
    fun openOwnerFeature() = showEInvoiceDetails()

    /**
     * Confirmed sign-out: the push token is deregistered, the session cleared, and the login screen
     * starts in a fresh task whatever the deregistration's outcome.
     */
    class SignOutCallback(val activity: DashboardActivity) : DialogUtils.DialogActionCallback {
        // The country-code-prefixed mobile number identifies the device token to deregister. The
        // completion lambda clears Pref and restarts at onboarding in a fresh task.
        override fun onPositiveClick() {
            val phone = OrderUtils.prependCountryCode(Pref.getMobileNumber())
            val deregister = TokenCallbackListener(phone) { _: Boolean ->
                Pref.clearAll()
                val intent = Intent(activity, NewOnboardingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                activity.finish()
            }
            // Deregistration starts when the token request completes, whether it succeeded or
            // failed.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { deregister.onComplete(it) }
        }

        override fun onNegativeClick() {}

        override fun onCloseClick() {}
    }

    /** The onboarding status the seller section was last set up for; empty before the first. */
    @JvmField
    var userStatus = ""

    /** The terms sheet shown when the server holds no accepted terms; accepting records them. */
    @JvmField
    val termsHandler = ""

    /**
     * Accepting records the terms with the server and then moves straight on to the SMS consent
     * step.
     */
    @JvmField
    val termsListener = TermsConditionsDialog.AcceptListener {
        dashboardViewModel.acceptTerms()
        proceedAfterTermsCheck()
    }

    /** After the terms check the SMS consent is asked when it is due. */
    fun proceedAfterTermsCheck() = askSmsConsent()

    /** The drawer's referral code is shared from Refer and Earn. */
    fun showReferralCodeDialog(code: String) {
        Timber.i("Referral code %s", code)
        // The code reaches ReferAndEarnFragment as its referral_code argument, and back pops it
        // off the container.
        val fragment = ReferAndEarnFragment()
        fragment.arguments = Bundle().apply { putString("referral_code", code) }
        showInContainer(fragment, true)
    }

    /**
     * The tabs and panels built on BaseFragment go into a holder like SvBaseFragment screens do;
     * currentFragment then holds none of them.
     */
    fun replaceFragment(fragment: BaseFragment, @IdRes id: Int) {
        // commit is asynchronous, so the new fragment is not attached when this returns.
        supportFragmentManager.beginTransaction().replace(id, fragment).commit()
        currentFragment = null
    }

    fun replaceFragmentWithArguments(fragment: BaseFragment, bundle: Bundle) {
        // Replaces any arguments the fragment already had, then places it in fragment_holder.
        fragment.arguments = bundle
        replaceFragment(fragment, R.id.fragment_holder)
    }

    /**
     * Delegates to showInContainer, so it replaces the contents of clContainer rather than adding
     * on top.
     */
    fun addFragment(fragment: BaseFragment, addToBackStack: Boolean) = showInContainer(fragment, addToBackStack)

    /** A tab that has its own filters shows the header's left menu and notification icon. */
    fun updateHeaderState(showFilter: Boolean) = setHeaderVisibility(showFilter)

    /** The header's action area shows once the home feed's search card has scrolled away. */
    fun setAppBarCollapsed(collapsed: Boolean) {
        // GONE rather than INVISIBLE, so the hidden action area takes no header space.
        binding.appBarMain.headerBar.headerActionLayout.root.visibility =
            if (collapsed) View.VISIBLE else View.GONE
    }

    /** A one-time result of the dashboard: a failed response shows its message. */
    open class ResourceCallback(val activity: DashboardActivity) : (Resource<*>, Any) -> Unit {
        override fun invoke(resource: Resource<*>, value: Any) {
            // Values that are not an ApiResponse are ignored, and so are successful responses; the
            // resource argument is not read.
            val response = value as? ApiResponse<*> ?: return
            if (!response.isSuccess) activity.showSnackbar(response.getErrorMessage(activity))
        }
    }

    /**
     * This subclass and the two below behave exactly like ResourceCallback; only their types
     * differ.
     */
    class ResourceErrorCallback(activity: DashboardActivity) : ResourceCallback(activity)

    class PrimaryEventCallback(activity: DashboardActivity) : ResourceCallback(activity)

    class SecondaryEventCallback(activity: DashboardActivity) : ResourceCallback(activity)

    companion object {
        /**
         * Equals the literal 101 used to start the update flow and matched in onActivityResult.
         */
        const val REQUEST_CODE = 101
    }
}
