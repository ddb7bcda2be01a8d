/*
 * Runs a four-step profile editor (personal, company, bank, preferences) and keeps the step
 * indicators and the fragment holder in step through selectStep. onCreate reads the requested
 * profile type from the intent, labels the steps, wires the listeners and observers, shows the
 * personal step, and then jumps to the requested step. currentStep is the shared state: selectStep
 * greys the indicator it names, then marks the tapped layout blue and swaps in that step's
 * fragment. Two nested function classes take a Resource and a payload. One advances past a saved
 * step and finishes after preferences; the other opens DeleteActivity on success or shows a red
 * error toast.
 */
package com.obvevel.commerce.ui.smeprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.ViewModelFactory
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.model.SvTask
import com.obvevel.commerce.databinding.ActivityProfileBinding
import com.obvevel.commerce.ui.onboarding.OnboardingViewModel
import com.obvevel.commerce.ui.onboarding.fragment.PreferenceFragment
import com.obvevel.commerce.ui.order.OrderClickListener
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher
import com.obvevel.commerce.ui.sets.ObserverDispatcher
import com.obvevel.commerce.ui.sets.fragment.FragmentClickListener
import com.obvevel.commerce.ui.sets.fragment.TaggedObserver
import com.obvevel.commerce.ui.smeprofile.fragment.BankDetailsFragment
import com.obvevel.commerce.ui.smeprofile.fragment.CompanyDetailsFragment
import com.obvevel.commerce.ui.smeprofile.fragment.PersonalDetailsFragment
import com.obvevel.commerce.utils.UiResourcesKt.getLocalizedString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProfileActivity : HiltProfileActivity() {
    companion object {
        /**
         * profileType picks the starting step in onCreate and must match one of its when labels
         * exactly, or the personal step stays shown.
         */
        fun createIntent(activity: FragmentActivity,profileType: String,
                         isAddressScreenWantToOpen: Boolean): Intent {
            val intent = Intent(activity,ProfileActivity::class.java)
            intent.putExtra(PROFILE_TYPE,profileType)
            intent.putExtra(ADDRESS,isAddressScreenWantToOpen)
            return intent
        }
        fun newIntent(activity: FragmentActivity, profileType: String, isAddressScreenWantToOpen: Boolean) =
            createIntent(activity, profileType, isAddressScreenWantToOpen)
        const val PROFILE_TYPE = "profile_type"
        const val ADDRESS = "isAddressScreenWantToOpen"
    }
    lateinit var binding3:ActivityProfileBinding
    @Inject
    lateinit var viewModel: SmeProfileViewModel
    @Inject
    lateinit var onboardingState : OnboardingViewModel
    lateinit var profileType:String
    /**
     * Holds a value from 1 to 4 naming the step whose indicator is blue; selectStep reads it to
     * grey the old indicator, so it has to match the step on screen.
     */
    var currentStep: Int = 1
    val tag = "ProfileActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding3 = ActivityProfileBinding.inflate(layoutInflater)
        super.setSvChildContentView(binding3.root)
        setActionBarVisible(false)

        // A missing extra falls back to the personal step's label.
        profileType = intent.getStringExtra(PROFILE_TYPE) ?: "Personal Details"

        binding3.apply {
            // The first step's left line and the last step's right line are hidden, since no step
            // lies beyond them.
            stepOne.lineLeft.visibility = View.GONE
            stepFour.lineRight.visibility = View.GONE
            stepOne.text.text = getLocalizedString(R.string.personal)
            stepTwo.text.text = getLocalizedString(R.string.company)
            stepThree.text.text = getLocalizedString(R.string.bank)
            stepFour.text.text = getLocalizedString(R.string.preferences)

            stepOne.layout.setOnClickListener(stepClickListener)
            stepTwo.layout.setOnClickListener(stepClickListener)
            stepThree.layout.setOnClickListener(stepClickListener)
            stepFour.layout.setOnClickListener(stepClickListener)
        }

        // loadingHandler is a getter, but ViewModelProvider returns the instance cached for this
        // activity, so both view models get the same loading object.
        viewModel.loader = loadingHandler
        onboardingState.loadingState = loadingHandler
        viewModel.result.observe(this,dataObserver)
        viewModel.resetResult.observe(this,resetResultObserver)


        binding3.headerBinding.imgArrow.setOnClickListener(FragmentClickListener(this, 5))

        // The personal step is always shown first. For "Bank Details", selectStep then greys step
        // one, because currentStep is still 1, and swaps in BankDetailsFragment.
        markStepActive(binding3.stepOne.layout)

        replaceFragment(PersonalDetailsFragment(),R.id.fragment_holder)

        // Labels must match exactly, including the string "Preferenece" as written; any other
        // value leaves the personal step selected.
        when(profileType){
            "Personal Details"->{
                selectStep(binding3.stepOne.layout)
            }
            "Company Details"->{
                selectStep(binding3.stepTwo.layout)
            }
            "Bank Details"->{
                selectStep(binding3.stepThree.layout)
            }
            "Preferenece"->{
                selectStep(binding3.stepFour.layout)
            }
        }


        binding3.headerBinding.menu.setOnClickListener(IndexedClickDispatcher(this, 19))

    }

    /**
     * Property initialisers run during construction, before onCreate, so these objects already
     * exist when onCreate attaches them.
     */
    private val stepClickListener = OrderClickListener(this, 27)

    private val dataObserver = TaggedObserver(this, 5)
    private val resetResultObserver = ObserverDispatcher(this, 8)

    // Deactivates the current step, then activates the tapped one and shows its fragment.
    fun selectStep(view: View) {
        // Greys the indicator of the step shown now; a currentStep outside 1 to 4 greys nothing.
        when (currentStep) {
            1 -> {
                markStepInactive(binding3.stepOne.layout)
            }
            2 -> {
                markStepInactive(binding3.stepTwo.layout)
            }
            3 -> {
                markStepInactive(binding3.stepThree.layout)
            }
            4 -> {
                markStepInactive(binding3.stepFour.layout)
            }
        }
        // Compares against the four step layouts; a view that is none of them leaves currentStep
        // unchanged and every indicator grey once the old one is cleared.
        if (view == binding3.stepOne.layout) {
            currentStep = 1
            markStepActive(binding3.stepOne.layout)
            // Each selection builds a fresh fragment, so a step revisited later starts with no
            // state carried over from before.
            replaceFragment(PersonalDetailsFragment())
        } else if (view == binding3.stepTwo.layout) {
            currentStep = 2
            markStepActive(binding3.stepTwo.layout)
            replaceFragment(CompanyDetailsFragment())
        } else if (view == binding3.stepThree.layout) {
            currentStep = 3
            markStepActive(binding3.stepThree.layout)
            replaceFragment(BankDetailsFragment())
        } else if (view == binding3.stepFour.layout) {
            currentStep = 4
            markStepActive(binding3.stepFour.layout)
            replaceFragment(PreferenceFragment())
        }
    }

    fun markStepActive(view: View) {
        // Each step layout must contain an AppCompatImageView with id image; a blue background
        // marks the active step and a grey one the rest.
        view.findViewById<AppCompatImageView>(R.id.image).setBackgroundResource(R.drawable.circle_blue)
    }

    fun markStepInactive(view: View) {
        view.findViewById<AppCompatImageView>(R.id.image).setBackgroundResource(R.drawable.circle_grey)
    }
    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from other screens.
        binding3.nudgeView.initialiseNudgeView(this)
    }

    override fun getAnalyticsScreenName() = tag

    /**
     * Looked up on each access; ViewModelFactory creates the instance only the first time this
     * activity asks for it.
     */
    private val loadingHandler: SvBaseViewModel
        get() = ViewModelProvider(this, ViewModelFactory()).get(SvBaseViewModel::class.java)

    private fun replaceFragment(fragment: Fragment, container: Int = R.id.fragment_holder) {
        // commit() schedules the swap; calls made back to back, as onCreate can make, run in
        // order, so the later fragment ends up in the holder.
        supportFragmentManager.beginTransaction().replace(container, fragment).commit()
    }

    // Opens the delete screen on success, otherwise shows the error in a red toast.
    class DeleteResultHandler(private val activity: ProfileActivity) : (Resource<*>, Any) -> Unit {
        override fun invoke(data1: Resource<*>, data2: Any) {
            // The payload must be an ApiResponse, or the cast throws ClassCastException; data1 is
            // not read.
            val response = data2 as ApiResponse<*>
            if (response.isSuccess) {
                Intent(
                    activity, DeleteActivity::class.java
                ).also { activity.startActivity(it) }

            } else {
                val message = response.getErrorMessage(activity)
                Looper.getMainLooper()
                // The error layout is inflated with the activity's toastRootLayout as its parent,
                // and the message is put in its errorTextMessage view.
                val layout: View = activity.layoutInflater.inflate(
                    com.obvevel.commerce.R.layout.layout_toast_error_red_bg, activity.findViewById(
                        com.obvevel.commerce.R.id.toastRootLayout))
                val tv: AppCompatTextView = layout.findViewById(com.obvevel.commerce.R.id.errorTextMessage)
                tv.text = message
                val ctx: Context = SolvApplication.appContext
                // The toast is built on the application context and shows the inflated layout as
                // its whole view for the long duration.
                val toast = Toast(ctx)
                with(toast) {
                    duration = Toast.LENGTH_LONG
                    view =layout
                    show()
                }
            }
        }
    }

    // Moves on to the step after the one just saved; finishes after preferences.
    class ProfileTypeObserver(private val activity: ProfileActivity) :
        (Resource<*>, Any) -> Unit {
        override fun invoke(data1: Resource<*>, data2: Any) {
            // The payload must be an SvTask. Its name, compared with each fragment's NAME, tells
            // which step was just saved; for example, CompanyDetailsFragment.NAME moves the flow
            // to the bank step.
            val tagName = data2 as SvTask
            if(tagName.name.equals(PersonalDetailsFragment.NAME)){
               activity.selectStep(activity.binding3.stepTwo.layout)
            }else if(tagName.name.equals(CompanyDetailsFragment.NAME)){
                activity.selectStep(activity.binding3.stepThree.layout)
            }else if(tagName.name.equals(BankDetailsFragment.NAME)){
                activity.selectStep(activity.binding3.stepFour.layout)
            }else if(tagName.name.equals(PreferenceFragment.NAME)){
                // Preferences is the last step, so the activity closes instead of advancing; names
                // that match no step do nothing.
                activity.finish()
            }

        }
    }
}
