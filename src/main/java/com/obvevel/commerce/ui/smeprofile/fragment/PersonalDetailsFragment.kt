/*
 * Shows the user's name, e-mail and phone in an editable form, and saves changes to the name and
 * e-mail. onCreateView checks that the layout's required views exist and builds the binding.
 * onViewCreated then wires the Save button, observes two view-model streams and asks for the
 * profile. smeProfileObserver fills the fields and records the loaded name and e-mail in userName
 * and emailName. The text watcher and the Save path compare the current fields against those two
 * values, and personalDetailsUpdateObserver resets them after a successful save.
 */
package com.obvevel.commerce.ui.smeprofile.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.post.PersonalDetails
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.BaseFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FormInputBinding
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.view.MyEditText
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PersonalDetailsFragment : Hilt_PersonalDetailsFragment() {

    private var _binding: FormInputBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null there.
     */
    private val binding get() = _binding!!
    var emailStatus = false
    /**
     * Must be assigned before onViewCreated runs, or initPostActivityCreated fails with
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SmeProfileViewModel
    /**
     * Holds the e-mail last loaded or saved, and is compared with the e-mail field;
     * binding.primaryInput holds the e-mail here.
     */
    var emailName: String? = ""
    /**
     * Holds the name last loaded or saved; binding.emailInput is the field that shows the name.
     */
    var userName: String? = ""

    init {
        // Tags the task with this class name; a successful save without an e-mail change later
        // marks it SUCCESS and posts it.
        svTask.name = NAME
    }

    override val pageName: String = "PersonalDetailsFragment"

    companion object {
        @JvmField
        val NAME: String = PersonalDetailsFragment::class.java.name



        // The dispatcher classes (FragmentObserver, TaggedObserver, ...) hand values to these.

        @Suppress("UNCHECKED_CAST")

        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)


        /**
         * The companion entry points forward a delivered value or click to the fragment's private
         * observer or listener, so code outside the class can reach them.
         */
        @JvmStatic fun onPersonalDetailsUpdated(fragment: PersonalDetailsFragment, value: Resource<*>?) = deliver(fragment.personalDetailsUpdateObserver, value)

        @JvmStatic fun onSmeProfileChanged(fragment: PersonalDetailsFragment, value: Resource<*>?) = deliver(fragment.smeProfileObserver, value)

        @JvmStatic fun onSaveClick(fragment: PersonalDetailsFragment, view: View) = fragment.onClickListener.onClick(view)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_personal_details, container, false)
        // id always names the view being looked up, so the exception reports the first missing
        // one: if btnSubmit exists but designation does not, the message names designation.
        var id = R.id.btnSubmit
        val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnSubmit)
        if (submitButton != null) {
            id = R.id.designation
            // The designation, llContentHolder and textInputName views are only checked for
            // presence and are not passed to the binding.
            if (ViewBindings.findChildViewById<MyEditText>(view, R.id.designation) != null) {
                id = R.id.editTextName
                val nameInput = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.editTextName)
                if (nameInput != null) {
                    id = R.id.email
                    val emailInput = ViewBindings.findChildViewById<MyEditText>(view, R.id.email)
                    if (emailInput != null) {
                        id = R.id.llContentHolder
                        if (ViewBindings.findChildViewById<ScrollView>(view, R.id.llContentHolder) != null) {
                            id = R.id.mobile
                            val mobileInput = ViewBindings.findChildViewById<MyEditText>(view, R.id.mobile)
                            if (mobileInput != null) {
                                id = R.id.textInputName
                                if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.textInputName) != null) {
                                    _binding = FormInputBinding(
                                        view as RelativeLayout,
                                        submitButton,
                                        nameInput,
                                        emailInput,
                                        mobileInput
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPostActivityCreated()
    }

    fun initPostActivityCreated() {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are attached again on the next onViewCreated.
        binding.submitButton.setOnClickListener(onClickListener)
        viewModel.configLiveData.observe(viewLifecycleOwner, personalDetailsUpdateObserver)
        viewModel.selfProfileLiveData.observe(viewLifecycleOwner, smeProfileObserver)
        viewModel.fetchSelfSmeProfile()
    }

    private val onClickListener = View.OnClickListener { view ->
        if (view == binding.submitButton) {
            // Saving needs a non-empty name field and a passing validate() on the e-mail field;
            // otherwise a "fill all fields" message is posted instead.
            if (binding.emailInput.text.toString().isNotEmpty() && binding.primaryInput.validate()) {
                val viewModel = viewModel
                val details = PersonalDetails(
                    binding.emailInput.text.toString(),
                    if (emailName != binding.primaryInput.text.trim().toString())
                        binding.primaryInput.text else ""
                )
                // The loader is cleared again in personalDetailsUpdateObserver when the update
                // result arrives through configLiveData.
                viewModel.loader.setLoading(true)
                // The update runs in viewModelScope, so it continues if the fragment's view goes
                // away before it finishes.
                viewModel.viewModelScope.launch {
                    viewModel.updatePersonalDetails(details)
                }
                // Only changed fields are added, so an unchanged form still logs the event with an
                // empty map. The e-mail here is compared without trimming.
                val params = HashMap<String, Any?>()
                if (emailName != binding.primaryInput.text) {
                    params["Old Email"] = emailName
                    params["Updated Email"] = binding.primaryInput.text
                }
                if (userName != binding.emailInput.text.toString()) {
                    params["Old Name"] = userName
                    params["Updated Name"] = binding.emailInput.text.toString()
                }

                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Onboarding",
                        "Personal Details Updated",
                        params, "Personal Details Updated"
                    )
                )
            } else {
                viewModel.loader.postLocalizedMessage(R.string.please_enter_all_fields)
            }
        }
    }

    private val personalDetailsUpdateObserver = Observer<Resource<ApiResponse<Any>>> { resource ->
        viewModel.loader.setLoading(false)
        // On success, a changed e-mail shows the verification snackbar and resets EMAIL_STATUS to
        // false, so the next verified profile load shows the success message again. An unchanged
        // e-mail instead completes the task.
        resource.handle { _, apiResponse ->
            if (apiResponse.isSuccess) {
                if (emailName != binding.primaryInput.text.trim().toString()) {
                    SnackbarHelper.make(
                        binding.primaryInput,
                        getString(R.string.verification_email_has_sent),
                        showAsErrorMessage = true
                    )
                        ?.show()
                    Pref.putBoolean("EMAIL_STATUS", false)
                } else {
                    svTask.status = "SUCCESS"
                    viewModel.postResult(svTask)
                }
                // These baselines are updated only after the comparison above, because updating
                // them first would always take the unchanged-e-mail branch.
                emailName = binding.primaryInput.text
                userName = binding.emailInput.text.toString()
                enableSave(false)
            } else {
                // The error message is posted only while the fragment is attached to a context.
                context?.let {
                    viewModel.loader.postMessage(apiResponse.getErrorMessage(it))
                }
            }
        }
    }

    // Save is enabled only while the name or e-mail differs from the loaded profile.
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            // A name change only enables Save. An e-mail change also removes the end icon, because
            // the stored verification state no longer applies to the new address.
            if (binding.emailInput.text.toString() != userName) {
                enableSave(true)
            } else if (binding.primaryInput.text != emailName) {
                binding.primaryInput.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                enableSave(true)
            } else if (binding.emailInput.text.toString() == userName
                && binding.primaryInput.text == emailName
            ) {
                binding.primaryInput.editText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, if (emailStatus) {
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_check_circle_green,
                            null
                        )
                    } else {
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_warning,
                            null
                        )
                    }, null
                )
                enableSave(false)
            }
        }
    }

    private fun enableSave(status: Boolean) {
        binding.submitButton.isEnabled = status
    }

    private val smeProfileObserver = Observer<Resource<ApiResponse<SmeProfile>>> { resource ->
        viewModel.loader.setLoading(false)
        // The resource may be null, in which case nothing is filled but the watchers are still
        // attached.
        resource?.handle { _, apiResponse ->
            apiResponse.data?.cognitoUser?.name?.let {
                binding.emailInput.setText(it)
                userName = it
            }

            apiResponse.data?.cognitoUser?.email?.let {
                binding.primaryInput.setText(it)
                emailName = it
            }
            apiResponse.data?.cognitoUser?.phoneNumber?.let {
                binding.secondaryInput.setText(it)
            }

            apiResponse.data?.cognitoUser?.run {
                // A null verification status is treated as not verified.
                this@PersonalDetailsFragment.emailStatus = emailStatus ?: false
                email?.let { Pref.putString("KEY_EMAIL", it) }
                emailStatus?.let { Pref.putBoolean("KEY_IS_EMAIL_VERIFIED", it) }

                AnalyticsTracker2.instance.syncProfileAttributes(apiResponse.data)

                // The success snackbar shows once per verification: EMAIL_STATUS is stored true
                // afterwards and is reset to false only by a save that changes the e-mail.
                if (emailStatus == true && !Pref.loadBoolean("EMAIL_STATUS")) {
                    SnackbarHelper.make(
                        binding.primaryInput,
                        getString(
                            if (emailStatus == true) {
                                R.string.email_verify_successfully
                            } else {
                                R.string.verification_email_has_sent
                            }
                        ),
                        showAsErrorMessage = true
                    )?.show()
                    Pref.putBoolean("EMAIL_STATUS", emailStatus ?: false)
                }

                // The end icon is a green check when the e-mail is verified and a warning
                // otherwise, the same rule the watcher applies when the fields return to their
                // baselines.
                binding.primaryInput.editText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, if (emailStatus == true) {
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_check_circle_green,
                            null
                        )
                    } else {
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_warning,
                            null
                        )
                    }, null
                )
            }
        }
        // The watchers are attached after the fields and baselines are filled, so the first fill
        // does not toggle Save.
        binding.primaryInput.editText.addTextChangedListener(textWatcher)
        binding.emailInput.addTextChangedListener(textWatcher)
    }
}
