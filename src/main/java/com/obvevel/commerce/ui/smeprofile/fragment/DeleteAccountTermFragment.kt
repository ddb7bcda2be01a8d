/*
 * Shows the account-deletion terms and an acknowledgement checkbox, and only a checked box enables
 * the delete button. Delete asks the view model to check for pending orders, and the result comes
 * back through the deleteAccountView LiveData to a single observer. On success the observer
 * navigates to the reason screen; on error code SOLV107 it goes to the failed-case screen, and any
 * other error shows a toast. The view binding lives only between onCreateView and onDestroyView.
 * Static companion functions forward external callers to the same observer and the same checkbox
 * toggle.
 */
package com.obvevel.commerce.ui.smeprofile.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.DeleteAccount
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ListWithButtonsBinding
import com.obvevel.commerce.databinding.SearchHeaderBinding
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel
import com.obvevel.commerce.ui.smeprofile.adapter.TermsAdapter
import com.obvevel.commerce.utils.CommerceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import android.widget.CompoundButton

@AndroidEntryPoint
 class DeleteAccountTermFragment : Hilt_DeleteAccountTermFragment(), View.OnClickListener {

	override var pageName = "DeleteAccountTermFragment"

	private var _binding: ListWithButtonsBinding? = null

	private val binding: ListWithButtonsBinding
		get() = _binding!!

	lateinit var viewModel: SmeProfileViewModel

	/**
	 * Created once per fragment, but registered against viewLifecycleOwner, so it only receives
	 * results while the view exists. Only the response argument of handle is used.
	 */
	private val checkAccountDeleteOrderLiveObserver = Observer<Resource<ApiResponse<DeleteAccount>>> { resource ->
		resource.handle { _, response ->
			if (!response.isSuccess) {
				// The error code is checked before any message is built, so SOLV107 navigates
				// instead of showing a toast.
				if (response.error?.code == "SOLV107") {
					findNavController().navigate(R.id.failed_Case_fragment)
				} else {
					// context is null once the fragment is detached, and then no toast is shown.
					val currentContext = context
					if (currentContext != null) {
						val message = response.getErrorMessage(currentContext)
						Looper.getMainLooper()
						// The application context keeps the toast independent of the fragment's
						// own context.
						Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
					}
				}
			} else {
				findNavController().navigate(R.id.delete_Account_reason)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.fragment_account_delete_term, container, false)
		// Bind the layout's required views; a missing one fails with its resource name
		var missingId = R.id.acknowledge
		val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.acknowledge)
		if (checkBox != null) {
			missingId = R.id.buttonDeleteAnyway
			val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonDeleteAnyway)
			if (firstButton != null) {
				missingId = R.id.buttonHolder
				if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonHolder) != null) {
					missingId = R.id.buttonKeepAccount
					val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonKeepAccount)
					if (secondButton != null) {
						missingId = R.id.condition
						val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.condition)
						if (recyclerView != null) {
							missingId = R.id.deleteAccountSecondTitle
							if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.deleteAccountSecondTitle) != null) {
								missingId = R.id.deleteAccountTitle
								if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.deleteAccountTitle) != null) {
									missingId = R.id.includeLayout
									val includeLayout = ViewBindings.findChildViewById<View>(view, R.id.includeLayout)
									if (includeLayout != null) {
										// The included header's binding provides the back button.
										val subBinding = SearchHeaderBinding.bind(includeLayout)
										// The root must be a ConstraintLayout, otherwise the cast
										// throws.
										_binding = ListWithButtonsBinding(
											view as ConstraintLayout, checkBox, firstButton, secondButton,
											recyclerView, subBinding
										)
										return binding.root
									}
								}
							}
						}
					}
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Released so the binding does not outlive the view.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.firstButton.setOnClickListener(this)
		binding.secondButton.setOnClickListener(this)
		binding.subBinding.backButton.setOnClickListener(this)
		// Must run before checkOpenOrder, which calls setLoading on viewModel.loader.
		viewModel.loader=svBaseViewModel
		initialiseObserver()
		setupRecyclerView()
		// The button starts disabled, and the checkbox listener below is then the only thing in
		// this method that toggles it.
		disableButton()
		binding.checkBox.setOnCheckedChangeListener{ _, isChecked ->
			if(isChecked)
				enableButton()
			else
				disableButton()
		}
	}

	private fun initialiseObserver() {
		viewModel.deleteAccountView.observe(
			viewLifecycleOwner,
			checkAccountDeleteOrderLiveObserver
		)
	}

	private fun setupRecyclerView() {

		// Each string in the resource array is handed to TermsAdapter.
		val items = resources.getStringArray(R.array.delete_account_term_condition)

		val adapter = TermsAdapter(items)

		val recyclerView = binding.recyclerView

		// LinearLayoutManager lays the terms out vertically by default.
		recyclerView.layoutManager = LinearLayoutManager(requireContext())

		recyclerView.adapter = adapter
	}

	/**
	 * Without a network nothing happens: no loader is shown and no message appears. Otherwise the
	 * loader is shown and the check runs in a coroutine. Its result reaches
	 * checkAccountDeleteOrderLiveObserver through deleteAccountView.
	 */
	private fun checkOpenOrder(){
		if(CommerceUtils.isNetworkAvailable(requireContext())){
			viewModel.loader.setLoading(true)
			viewModel.launch {
				viewModel.checkDeleteAccountPendingOrder()
			}
		}
	}

	private fun disableButton(){
		binding.firstButton.setTextColor(resources.getColor(R.color.grey_c4c4c4,null))
		binding.firstButton.isEnabled = false

	}

	private fun enableButton(){
		binding.firstButton.setTextColor(resources.getColor(R.color.badge_color,null))
		binding.firstButton.isEnabled = true

	}

	override fun onClick(v: View?) {
		when{
			v==binding.firstButton ->{
			// The checkbox is checked again on click, in addition to being what enables the
			// button.
			if(binding.checkBox.isChecked){
				checkOpenOrder()
			}
			}
			v==binding.subBinding.backButton ->{
				requireActivity().onBackPressed()
			}
			v==binding.secondButton ->{
				// Opens the dashboard, then finishes this activity and those below it in the task.
				startActivity(Intent(activity, DashboardActivity::class.java))
				activity?.finishAffinity()
			}
		}
	}

	companion object {
		// The dispatcher classes (FragmentObserver, TaggedObserver, ...) hand values to these.
		@Suppress("UNCHECKED_CAST")
		private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)

		/**
		 * Feeds a result through the same observer the LiveData uses, so it follows the same
		 * navigation and toast path.
		 */
		@JvmStatic fun onResourceResult(fragment: DeleteAccountTermFragment, value: Resource<*>?) = deliver(fragment.checkAccountDeleteOrderLiveObserver, value)
		/**
		 * Applies the same enable or disable rule as the checkbox listener, and the button
		 * argument is not used.
		 */
		@JvmStatic fun onAcknowledgeCheckedChanged(fragment: DeleteAccountTermFragment, button: CompoundButton, isChecked: Boolean) {
			if (isChecked) fragment.enableButton() else fragment.disableButton()
		}
	}
}
