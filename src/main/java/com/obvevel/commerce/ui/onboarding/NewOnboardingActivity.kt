/*
 * Hosts onboarding as an intro slide pager with tab indicators above a bottom sheet whose
 * container shows either the mobile-number or the OTP input fragment. attachBaseContext applies
 * the preferred-language locale before any resources load, and onCreate applies it again to the
 * activity's own resources after wiring the pager, the sheet and the first fragment. Page-change,
 * bottom-sheet and keyboard listeners are each given this activity. Sheet state is set through
 * expandBottomSheet and collapseBottomSheet.
 */
package com.obvevel.commerce.ui.onboarding

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.camera.camera2.internal.compat.p
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.ActivityNewOnboardingBinding
import com.obvevel.commerce.ui.onboarding.adapter.IntroSlideAdapter
import com.obvevel.commerce.ui.onboarding.fragments.MobileInputFragment
import com.obvevel.commerce.ui.onboarding.fragments.OTPInputFragment
import com.obvevel.commerce.ui.onboarding.viewmodel.NewOnboardingViewModel
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import java.util.Locale

class NewOnboardingActivity : BaseOnboardingActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ActivityNewOnboardingBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    lateinit var onboardingViewModel: NewOnboardingViewModel

    //region navigation
    val mobileInputFragment = MobileInputFragment()
    private val otpInputFragment = OTPInputFragment()

    var pendingRoute: String? = null

    /**
     * Replaces the fragment in R.id.container, tagged with its class name so it can be looked up
     * by tag; with saveState the transaction joins the back stack, so Back restores the previous
     * fragment.
     */
    fun showFragment(fragment: Fragment, saveState: Boolean) {
        supportFragmentManager.beginTransaction()
            .apply {
                replace(R.id.container, fragment, fragment.javaClass.name)
                if (saveState) {
                    addToBackStack(null)
                }
            }
            .commit()
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewpager.adapter = IntroSlideAdapter()
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { _, _ ->
        }.attach()

        binding.viewpager.registerOnPageChangeCallback(OnboardingPageChangeListener(this))

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout.root)
        // onboardingViewModel is lateinit and must already be assigned here; postValue delivers 4
        // to observers on a later main-thread pass, not immediately.
        onboardingViewModel.apply {
            stepIndex.postValue(4)
        }

        bottomSheetBehavior.addBottomSheetCallback(OnboardingBottomSheetCallback(this))

        // With the language-selected flag set, the OTP fragment opens first, otherwise the
        // mobile-number one; neither goes on the back stack.
        showFragment(
            if (Pref.isOnboardingLangSelected()) otpInputFragment
            else mobileInputFragment, false
        )

        // A tap on this background view collapses the sheet.
        binding.viewAlphaBg.setOnClickListener {
            collapseBottomSheet()
        }

        // The listener is added to the global layout listeners, so it runs on every layout pass of
        // the root.
        KeyboardVisibilityListener(binding.root,this)
            .let { binding.root.viewTreeObserver.addOnGlobalLayoutListener(it) }

        AnalyticsTracker2.trackLogout()

        // Mutates the activity's current resources configuration in place so views inflated later
        // use the same locale as the base context.
        val local: Locale = p.h(Pref.getPreferredLanguage())
        val conf: Configuration = this.getResources().getConfiguration()
        conf.setLocale(local)
        this.getResources()
            .updateConfiguration(conf, this.getResources().getDisplayMetrics())

    }

    /**
     * Takes a color resource id; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set or the window
     * ignores statusBarColor.
     */
    @JvmField val statusBarColorListener: (statusBarColorRes: Int) -> Unit = { statusBarColorRes ->
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(
                this@NewOnboardingActivity,
                statusBarColorRes
            )
    }

    override fun attachBaseContext(newBase: Context) {
        val locale: Locale = p.h(Pref.getPreferredLanguage())
        // Copies the incoming configuration so the base context's own one is left unchanged.
        val conf: Configuration = Configuration(newBase.resources.configuration)
        conf.setLocale(locale)
        super.attachBaseContext( newBase.createConfigurationContext(conf));
    }

    override fun onStart() {
        // Runs on every start, not only the first, so the nudge view is initialised again each
        // time the activity becomes visible.
        super.onStart()
        binding.nudge.initialiseNudgeView(this)

        // setting fcm registration done status to false
        Pref.putDeviceBoolean("FCM_REGISTRATION_DONE", false)
    }

    fun expandBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun collapseBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
