/*
 * Collects a reason for deleting the account, plus an optional free-text comment, and passes both
 * to the next step through navigation. onCreateView binds the layout into a PromoEntryBinding,
 * which is held only until onDestroyView. onViewCreated routes every tappable control to the
 * single onClick handler and adds a text watcher. The picked reason is stored in `reason` by the
 * bottom sheet callback, and it decides, together with the comment field, whether the delete
 * button is enabled. Delete navigates with an AccountDeleteDataModel built from the comment and
 * the shown reason text, while keep returns to the dashboard and finishes the activity stack with
 * finishAffinity.
 */
package com.obvevel.commerce.ui.smeprofile.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.sme.profile.AccountDeleteDataModel
import com.obvevel.commerce.databinding.PromoEntryBinding
import com.obvevel.commerce.databinding.SearchHeaderBinding
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.smeprofile.bottomsheet.DeleteAccountReasonBottomSheet
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountReasonFragment : Hilt_DeleteAccountReasonFragment(), View.OnClickListener  {

	override val pageName: String = "DeleteAccountReasonFragment"

	/**
	 * Null until a reason is picked in the bottom sheet, and handed to the sheet's constructor
	 * each time the sheet opens.
	 */
	var reason: String? = null

	private var _binding: PromoEntryBinding? = null

	/**
	 * Valid only between onCreateView and onDestroyView, because the !! throws when _binding is
	 * null.
	 */
	private val binding: PromoEntryBinding
		get() = _binding!!

	/**
	 * Compared with the picked reason to decide whether an empty comment keeps the delete button
	 * disabled.
	 */
	val Others = "Others"

	/**
	 * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
	 */
	lateinit var viewModel: SmeProfileViewModel


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflated with attachToRoot false, because the fragment manager attaches the returned
		// root itself.
		val view = inflater.inflate(R.layout.fragment_account_delete_reason, container, false)
		// Bind the layout's required views; a missing one fails with its resource name
		var missingId = R.id.buttonDeleteAnyway
		// missingId is advanced before each lookup, so when a lookup fails it still names that
		// view.
		val primaryButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonDeleteAnyway)
		if (primaryButton != null) {
			missingId = R.id.buttonHolder
			// Views checked only for presence, like buttonHolder and cardComment, are not kept in
			// the binding.
			if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonHolder) != null) {
				missingId = R.id.buttonKeepAccount
				val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.buttonKeepAccount)
				if (secondaryButton != null) {
					missingId = R.id.cardComment
					if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardComment) != null) {
						missingId = R.id.error
						val titleText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.error)
						if (titleText != null) {
							missingId = R.id.etComment
							val inputField = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.etComment)
							if (inputField != null) {
								missingId = R.id.includeLayout
								val includeLayout = ViewBindings.findChildViewById<View>(view, R.id.includeLayout)
								if (includeLayout != null) {
									// The included header gets its own binding, which supplies the
									// back button used in onClick.
									val promoBinding = SearchHeaderBinding.bind(includeLayout)
									missingId = R.id.llReasonContainer
									val buttonContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llReasonContainer)
									if (buttonContainer != null) {
										missingId = R.id.select_reason
										if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.select_reason) != null) {
											missingId = R.id.sorry_text
											if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.sorry_text) != null) {
												missingId = R.id.textHeading
												if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textHeading) != null) {
													missingId = R.id.txt_reason
													val messageText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txt_reason)
													if (messageText != null) {
														// The root must be a ConstraintLayout, otherwise the
														// cast throws ClassCastException.
														_binding = PromoEntryBinding(
															view as ConstraintLayout, primaryButton, secondaryButton,
															titleText, inputField, promoBinding, buttonContainer, messageText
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
					}
				}
			}
		}
		// Reached only when one of the nested lookups returned null.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the reference keeps the binding from outliving the destroyed view hierarchy.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Both the reason text and its container open the reason sheet, and every click goes
		// through onClick.
		binding.messageText.setOnClickListener(this)
		binding.buttonContainer.setOnClickListener(this)
		binding.secondaryButton.setOnClickListener(this)
		binding.primaryButton.setOnClickListener(this)
		binding.promoBinding.backButton.setOnClickListener(this)
		// Starts disabled because no reason is picked yet.
		disableButton()
		binding.inputField.addTextChangedListener(object:TextWatcher{
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

			}

			// Runs after every comment edit. A null or empty reason always reaches the else branch
			// and disables, whatever the text. Any other reason is matched by one of the first two
			// branches and enables.
			override fun afterTextChanged(s: Editable?) {
				when{
					reason.equals(Others) &&  s?.isNotEmpty() == true -> {
						enableButton()
					}
					reason.isNullOrEmpty().not() -> {
						enableButton()
					}
					else ->{
						disableButton()
					}
				}
			}

		})
	}

	/**
	 * Greys the text and disables the button, resolving the colour without a theme.
	 */
	private fun disableButton(){
		binding.primaryButton.setTextColor(resources.getColor(R.color.grey_c4c4c4,null))
		binding.primaryButton.isEnabled = false

	}
	private fun enableButton(){
		binding.primaryButton.setTextColor(resources.getColor(R.color.badge_color,null))
		binding.primaryButton.isEnabled = true

	}

	/**
	 * The comment text is the model's first argument and the shown reason text its second. The
	 * model travels as a Parcelable under the key "ACCOUNT_DELETE_DATA_MODEL".
	 */
	private fun openDeleteAccountOtpFragment(){
		val navController = findNavController()
		val model = AccountDeleteDataModel(binding.inputField.text.toString(),binding.messageText.text.toString())
		val bundle = Bundle()
		bundle.putParcelable("ACCOUNT_DELETE_DATA_MODEL", model)
		navController.navigate(
			R.id.delete_Account_to_Otp_fragment,
			bundle
		)
	}

	/**
	 * Dispatches on the identity of the clicked view against the bound views.
	 */
	override fun onClick(v: View?) {
		when{
			v==binding.messageText||v==binding.buttonContainer ->{
				// The callback shows the pick, stores it in reason and re-evaluates the button.
				// For example, picking "Others" with an empty comment disables it, and typing "a"
				// afterwards lets the text watcher enable it again.
				DeleteAccountReasonBottomSheet(reason
				) { message ->
					binding.messageText.setText(message)
					reason = message
					when{
						message == Others && binding.inputField.text?.isNotEmpty() == true -> {
							enableButton()
						}
						message == Others -> {
							disableButton()
						}
						else -> {
							enableButton()
						}
					}
				}.show(childFragmentManager,"DeleteAccountReasonBottomSheet")
			}
			v==binding.promoBinding.backButton ->{
				requireActivity().onBackPressed()
			}
			v==binding.secondaryButton ->{
				// Opens the dashboard, then finishAffinity finishes this activity and the ones
				// below it in the task.
				startActivity(Intent(activity,DashboardActivity::class.java))
				activity?.finishAffinity()
			}
			v==binding.primaryButton -> {
				// With no reason, an error text is shown instead of navigating. A reason equal to
				// the delete_account_reason_other string also needs a non-empty comment.
				when{
					reason.isNullOrEmpty().not() -> {
						if(reason.equals(getString(R.string.delete_account_reason_other)))
						{
							if(binding.inputField.text?.isNotEmpty() == true){
								openDeleteAccountOtpFragment()
							}else{
								binding.titleText.text = getString(R.string.please_provide_your_comment)
							}
						}else{
							openDeleteAccountOtpFragment()
						}
					}
					else -> {
						binding.titleText.text = getString(R.string.please_select_account_deletion_reason)
					}
				}
			}
		}
	}
}
