/*
 * Shows a bottom sheet form for adding a new address or editing an existing one, with the address
 * fields filled either from a Places autocomplete pick or from the address being edited. A picked
 * prediction is fetched through PlacesClient. Its address components are split into street, city,
 * state and pin code fields, and its coordinates are kept as strings in mLat and mLng. Saving runs
 * validate first. It then sends an update for the edited address, or, for a new address, rejects
 * it when a stored address lies within allowedDistance and otherwise asks AddAddressViewModel to
 * store it. The view model's LiveData results return through observers that re-enable the form,
 * notify onAddressSaveStatusListener and dismiss the sheet, and the companion object lets outside
 * dispatchers feed those same observers.
 */
package com.obvevel.commerce.ui.onboarding.bottomsheets

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout

import androidx.lifecycle.Observer

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.profile.ModelOnBoardingAddress
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.AddAddressBinding
import com.obvevel.commerce.ui.address.AddressEditType
import com.obvevel.commerce.ui.address.AddressEditUtils
import com.obvevel.commerce.ui.address.viewmodel.AddAddressViewModel
import com.obvevel.commerce.ui.ims.bottomsheet.FragmentShowListener
import com.obvevel.commerce.ui.onboarding.adapter.AutocompleteAdapter
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.hide

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

/**
 * editAddress switches the sheet into edit mode; when it is null, a save creates a new address.
 * allStoredAddresses and allowedDistance drive the proximity check for new addresses, and
 * addressUpdateStatus picks between a full edit and a contact-only edit.
 */
@AndroidEntryPoint
class AddAddressBottomSheetFragment(
    private val editAddress: OnboardingAddress? = null,
    private val isDefaultAddress: Boolean = false,
    private val allowedDistance: Double? = null,
    private val allStoredAddresses: List<OnboardingAddress>? = null,
    private val addressUpdateStatus: AddressEditType? = null
) : Hilt_AddAddressBottomSheetFragment(), View.OnClickListener {

    /**
     * Created in initAutoCompleteTextView. The click listener reads its predictions by the clicked
     * position, so the list and the dropdown rows must stay in step.
     */
    private var adapter: AutocompleteAdapter? = null
    /**
     * Must be assigned before onViewCreated calls observers() and before any save; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var addressViewModel: AddAddressViewModel
    /**
     * Created in onViewCreated only after Places is initialized; it stays null when there is no
     * context, and then place fetches are skipped.
     */
    private var placesClient: PlacesClient? = null
    /**
     * Backing field for binding. It is set in onCreateView, so it is only usable between that call
     * and the view's teardown.
     */
    private var _binding: AddAddressBinding? = null

    /**
     * Empty strings mean "no coordinates". validate treats both being empty as a missing location.
     */
    private fun clearLatLng() {
        mLng = ""
        mLat = ""
    }

    override fun onDestroy() {
        super.onDestroy()
        clearLatLng()
    }

    var mLat = ""
    var mLng = ""


    /**
     * Sets threshold 1 so suggestions start after a single typed character. It also pre-fills the
     * contact fields from Pref; in edit mode, showDataOnEditMode later overwrites them because
     * onViewCreated calls it afterwards.
     */
    private fun initAutoCompleteTextView(context: Context) = with(binding) {
        /* Create a new adapter */
        edtAutoCompleteSearchedShop.threshold = 1
        edtAutoCompleteSearchedShop.onItemClickListener = autocompleteClickListener
        // The adapter receives placesClient, so that client must already be created when this
        // runs.
        adapter = AutocompleteAdapter(context, placesClient)
        edtAutoCompleteSearchedShop.setAdapter(adapter)
        showContactDetails(
            Pref.getUsername(),
            Pref.getMobileNumber(),
            Pref.getEmail()
        )
    }

    /**
     * Turns a tapped prediction into a full place fetch. The address is only applied when the
     * response carries address components, and the save button and coordinates are only updated
     * when it also has a LatLng. A fetch failure is just printed, so the form keeps its earlier
     * values.
     */
    private val autocompleteClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            try {
                // A null adapter or a null prediction at the position ends the click without any
                // effect. Any exception thrown here, such as an out-of-range position, is caught
                // below.
                adapter?.let { autocompleteAdapter ->
                    val item = autocompleteAdapter.predictions[position]
                    /* check if the selected item is null or not */
                    item?.let { prediction ->
                        val placeId = prediction.placeId

                        //Fields to specify when fetch the place
                        val placeFields = listOf(Place.Field.ID,
                            Place.Field.NAME,
                            Place.Field.ADDRESS,
                            Place.Field.LAT_LNG,
                            Place.Field.ADDRESS_COMPONENTS)

                        // Only the listed fields come back on the place, so
                        // parseAndShowAddressComponent can rely only on the name, address, latLng
                        // and components.
                        val request: FetchPlaceRequest =
                            FetchPlaceRequest.builder(placeId, placeFields).build()

                        placesClient?.fetchPlace(request)
                            ?.addOnSuccessListener(OnSuccessListener { response: FetchPlaceResponse ->
                                val operatingHoursList = response.place.addressComponents?.asList()
                                if (operatingHoursList!=null){
                                    // A pick from the list counts as a non-manual address.
                                    isManuallyEnteredAddress = false
                                    parseAndShowAddressComponent(response.place, operatingHoursList)
                                    response.place.latLng?.let {
                                        mLat = "${it.latitude}"
                                        mLng = "${it.longitude}"
                                        // A fresh location clears a proximity error that
                                        // handleSave showed earlier and re-enables btnSave, which
                                        // that error had disabled.
                                        binding.grpError.hide()
                                        binding.btnSave.isEnabled = true
                                        enableParentView()
                                        // Runs validation again so the errors reflect the newly
                                        // filled fields.
                                        validate()
                                    }
                                }

                            })
                            ?.addOnFailureListener(OnFailureListener { exception: Exception ->
                                exception.printStackTrace()
                            })
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

    /**
     * Location.distanceTo gives metres along the earth's surface, and dividing by 1000 returns
     * kilometres. For example, 1500 m becomes 1.5.
     */
    private fun getDistanceDiff(lat1: Double, long1: Double, lat2: Double, long2: Double): Double {
        val locationA = Location("point A")
        locationA.latitude = lat1
        locationA.longitude = long1

        val locationB = Location("point B")
        locationB.latitude = lat2
        locationB.longitude = long2

        val distance: Float = locationA.distanceTo(locationB)
        return (distance.toDouble() / 1000)
    }


    /**
     * Each watcher clears the error on its own layout as soon as the text changes, so an error
     * shown by validate disappears once the user edits that field. Landmark has no watcher.
     */
    private fun listeners() = with(binding) {
        btnSave.setOnClickListener {
            // A save happens only when every check in validate passes; otherwise the errors stay
            // on screen.
            if (validate()) {
                handleSave()
            }
        }
        imgClose.setOnClickListener(this@AddAddressBottomSheetFragment)
        edtAutoCompleteSearchedShop.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                txtInputLayoutGoogleSearchedShop.error = null
            }

        })
        edtInputLayoutShopNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                txtInputLayoutShopNo.error = null
            }

        })
        edtInputLayoutStreet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                txtInputLayoutStreet.error = null
            }

        })
        edtInputLayoutPinCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                txtInputLayoutPinCode.error = null
            }

        })

        edtInputLayoutCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                txtInputLayoutCity.error = null
            }

        })

        edtInputLayoutState.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                txtInputLayoutState.error = null
            }

        })

        edtInputLayoutSaveAs.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                txtInputLayoutSaveAs.error = null
            }

        })
    }

    /**
     * Builds the request body from the current field text. A contact-only edit sends just the
     * name, phone, email and default flag. Any other save sends the full address with fixed type,
     * platform and status values, the org id from Pref, and the mLat/mLng strings unchanged.
     */
    private fun getAddressDataForAPI(): ModelOnBoardingAddress {
        val modelOnBoardingAddress = ModelOnBoardingAddress()
        if (AddressEditUtils.isContactOnlyEdit(addressUpdateStatus)) {
            modelOnBoardingAddress.contactName = "${binding.edtInputLayoutName.text}"
            modelOnBoardingAddress.contactNumber = "${binding.edtInputLayoutPhone.text}"
            modelOnBoardingAddress.contactEmail = "${binding.edtInputLayoutEmail.text}"
            modelOnBoardingAddress.adrDefaultStatus = binding.switchBtnDefaultAddress.isChecked
        } else {
            modelOnBoardingAddress.addressLine1 = "${binding.edtInputLayoutStreet.text}"
            modelOnBoardingAddress.addressLine2 = "${binding.edtInputLayoutShopNo.text}"
            modelOnBoardingAddress.landmark = "${binding.edtInputLayoutLandMark.text}"
            modelOnBoardingAddress.state = "${binding.edtInputLayoutState.text}"
            modelOnBoardingAddress.city = "${binding.edtInputLayoutCity.text}"
            modelOnBoardingAddress.pin = "${binding.edtInputLayoutPinCode.text}"
            modelOnBoardingAddress.contactName = "${binding.edtInputLayoutName.text}"
            modelOnBoardingAddress.contactNumber = "${binding.edtInputLayoutPhone.text}"
            modelOnBoardingAddress.contactEmail = "${binding.edtInputLayoutEmail.text}"
            modelOnBoardingAddress.nickName = "${binding.edtInputLayoutSaveAs.text}"
            modelOnBoardingAddress.addressType = "OPERATIONAL"
            modelOnBoardingAddress.platformType = "commerce"
            modelOnBoardingAddress.adrDefaultStatus = binding.switchBtnDefaultAddress.isChecked
            modelOnBoardingAddress.status = "ACTIVE"
            modelOnBoardingAddress.referenceId = Pref.getOrgId()
            modelOnBoardingAddress.latitude = mLat
            modelOnBoardingAddress.longitude = mLng
        }
        return modelOnBoardingAddress
    }

    /**
     * Returns true at the first stored address whose distance in km is at most allowedDistance.
     * For example, with allowedDistance 0.05 and a stored address 30 m away, diff 0.03 ≤ 0.05
     * gives true. A null allowedDistance becomes 0.0, so only a distance of 0 matches. A stored
     * address with null coordinates is measured from 0.0, 0.0.
     */
    private fun isStoringAddressIsInRange(latitude: Double, longitude: Double): Boolean {
        allStoredAddresses?.forEach { eachAddress ->
            val diff = getDistanceDiff(
                eachAddress.latitude?.toDouble() ?: 0.0,
                eachAddress.longitude?.toDouble() ?: 0.0,
                latitude,
                longitude
            )

            if (diff <= (allowedDistance ?: 0.0)) {
                return true
            }
        }
        return false
    }

    /**
     * Entered only after validate has passed. The form is dimmed and the button reads "saving"
     * until an observer restores it.
     */
    internal fun handleSave() {
        // An edit is sent only when addressUpdateStatus and the address id are both present;
        // otherwise the tap does nothing.
        if (this.editAddress != null) {
            if (this.addressUpdateStatus != null) {
                this.editAddress.addressId?.let { referenceId ->
                    disableParentView()
                    showButtonText(resources.getString(R.string.saving_with_dots))
                    addressViewModel.updateAddress(
                        referenceId,
                        getAddressDataForAPI(),
                        addressUpdateStatus
                    )
                }
            }
        } else {
            // New-address path. The form is disabled before the range check and re-enabled below
            // if the check rejects the address.
            disableParentView()
            showButtonText(resources.getString(R.string.saving_with_dots))
            // mLat and mLng are parsed here, so they must hold numbers when this runs; validate
            // only rejects the case where both are empty.
            if (allStoredAddresses != null && isStoringAddressIsInRange(
                    mLat.toDouble(),
                    mLng.toDouble()
                )
            ) {
                // Shows the proximity error with allowedDistance inserted into the message. The
                // button stays disabled until a new Places pick runs the click listener, which
                // enables it again.
                binding.grpError.visibility = View.VISIBLE
                binding.txtErrorContent.text =
                    resources.getString(R.string.a_verified_address_within_50m_exists_connect_with_your_relationship_manager_to_know_more,
                        "$allowedDistance")
                binding.btnSave.isEnabled = false
                enableParentView()
                showButtonText(resources.getString(R.string.save))
            } else {
                // When this request succeeds, the result arrives in livStoreAddressDataResponse.
                addressViewModel.storeAddressForInventory(getAddressDataForAPI())
            }
        }


    }

    /**
     * Set to false when a Places result is applied. The shown code never reads it.
     */
    var isManuallyEnteredAddress = false

    /**
     * Checks run in this order: empty text gives the required message. Otherwise, if
     * customErrorMessage is given, text equal to unnamed_road (ignoring case) gives that message.
     * For the phone layout only, a length other than 10 gives that message. For example, phone
     * "98765" has length 5 and gets the phone_validation error. Returns true and clears the error
     * when no check fails.
     */
    private fun validateField(
        textInputLayout: TextInputLayout,
        editText: EditText,
        errorRequiredMessage: String,
        customErrorMessage: String? = null,
    ): Boolean {
        var isValid = true
        val text = editText.text.toString()
        if (text.isEmpty()) {
            textInputLayout.error = errorRequiredMessage
            isValid = false
        } else {
            // The unnamed_road check only runs when the caller passes a custom message, so fields
            // validated without one accept that text.
            if (customErrorMessage != null && text.equals(getString(R.string.unnamed_road), true)) {
                textInputLayout.error = customErrorMessage
                isValid = false
            } else if (customErrorMessage != null && textInputLayout == binding.txtInputLayoutPhone && text.length != 10) {
                textInputLayout.error = customErrorMessage
                isValid = false
            } else {
                textInputLayout.error = null
            }
        }
        return isValid
    }

    /**
     * Dims the form and disables its root while a request is in flight. enableParentView reverses
     * this when a result arrives or the range check fails.
     */
    private fun disableParentView() {
        binding.root.also {
            it.isEnabled = false
            it.alpha = 0.5f
        }
    }

    fun enableParentView() {
        binding.root.also {
            it.isEnabled = true
            it.alpha = 1f
        }
    }

    /**
     * Shared running result between validate and nameChangeClickListener, which folds its own
     * checks into it. validate resets it to true first, so every call starts fresh.
     */
    private var isValid = true
    /**
     * validateField is called before the && so that every field is checked and shows its error
     * even after an earlier field has failed. With isValid first, the && would short-circuit and
     * skip the later fields. A contact-only edit checks just the contact fields.
     */
    internal fun validate(): Boolean = with(binding) {
        isValid = true
        if (AddressEditUtils.isContactOnlyEdit(addressUpdateStatus)) {
            nameChangeClickListener()
        } else {
            isValid = validateField(
                txtInputLayoutGoogleSearchedShop,
                edtAutoCompleteSearchedShop,
                getString(R.string.this_field_required),
                getString(R.string.unnamed_road)
            ) && isValid
            isValid = validateField(txtInputLayoutShopNo,
                edtInputLayoutShopNo,
                getString(R.string.this_field_required),
                getString(R.string.unnamed_road)) && isValid
            isValid = validateField(txtInputLayoutStreet,
                edtInputLayoutStreet,
                getString(R.string.this_field_required)) && isValid
            isValid = validateField(txtInputLayoutPinCode,
                edtInputLayoutPinCode,
                getString(R.string.this_field_required)) && isValid
            isValid = validateField(txtInputLayoutCity,
                edtInputLayoutCity,
                getString(R.string.this_field_required)) && isValid
            isValid = validateField(txtInputLayoutState,
                edtInputLayoutState,
                getString(R.string.this_field_required)) && isValid
            isValid = validateField(txtInputLayoutSaveAs,
                edtInputLayoutSaveAs,
                getString(R.string.this_field_required)) && isValid
            nameChangeClickListener()
            // The location check fails only when both coordinates are empty. That happens when no
            // place has been picked and the edit data had no coordinates. The error is shown on
            // the search field.
            if (mLat.isEmpty() && mLng.isEmpty()) {
                txtInputLayoutGoogleSearchedShop.error = getString(R.string.this_field_required)
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Validates name, phone and email, and combines the result into the shared isValid. Only the
     * phone gets the 10-character length rule.
     */
    private fun nameChangeClickListener() = with(binding) {
        isValid = validateField(txtInputLayoutName,
            edtInputLayoutName,
            getString(R.string.this_field_required)) && isValid
        isValid = validateField(txtInputLayoutPhone,
            edtInputLayoutPhone,
            getString(R.string.this_field_required),
            getString(R.string.phone_validation)) && isValid
        isValid = validateField(txtInputLayoutEmail,
            edtInputLayoutEmail,
            getString(R.string.this_field_required)) && isValid
    }

    /**
     * Registers with the fragment itself as lifecycle owner. storeAddressResultData goes to the
     * create path, updateFullResultData to the full edit, updateContactResultData to the
     * contact-only edit, and addressLiveData drives the progress bar.
     */
    private fun observers() = with(addressViewModel) {
        storeAddressResultData.observe(this@AddAddressBottomSheetFragment, livStoreAddressDataResponse)
        addressLiveData.observe(this@AddAddressBottomSheetFragment, isViewLoadingObserver)
        updateFullResultData.observe(this@AddAddressBottomSheetFragment, livUpdateAddress)
        updateContactResultData.observe(this@AddAddressBottomSheetFragment, livUpdateOnlyContactInAddress)
    }

    /**
     * A null emission is ignored and leaves the progress bar as it is.
     */
    internal val isViewLoadingObserver = Observer<Boolean> { isLoading ->
        isLoading?.let {
            shouldShowProgress(it)
        }
    }

    private fun shouldShowProgress(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            // bringToFront keeps the progress bar drawn above the form fields.
            binding.progressBar.bringToFront()
        } else {
            binding.progressBar.hide()
        }
    }

    /**
     * Acts only on a success Resource whose ApiResponse has non-null data and isSuccess true. Then
     * it restores the form, passes the stored address to the listener and closes the sheet. Any
     * other result leaves the sheet unchanged.
     */
    private val livStoreAddressDataResponse =
        Observer<Resource<ApiResponse<OnboardingAddress>>> { resourceResponseSingleData ->
            resourceResponseSingleData?.apply {
                onSuccess { responseSingleData ->
                    responseSingleData?.let { it ->
                        it.data?.let { data ->
                            if (it.isSuccess) {
                                enableParentView()
                                showButtonText(resources.getString(R.string.save))
                                onAddressSaveStatusListener?.onAddressSaved(
                                    data
                                )
                                dismiss()
                            }
                        }
                    }
                }
            }
        }

    /**
     * Same handling as the store observer, used for a full address edit. The listener receives the
     * updated address through onAddressSaved.
     */
    private val livUpdateAddress =
        Observer<Resource<ApiResponse<OnboardingAddress>>> { resourceResponseSingleData ->
            resourceResponseSingleData?.apply {
                onSuccess { responseSingleData ->
                    responseSingleData?.let { it ->
                        it.data?.let { data ->
                            if (it.isSuccess) {
                                enableParentView()
                                showButtonText(resources.getString(R.string.save))
                                onAddressSaveStatusListener?.onAddressSaved(
                                    data
                                )
                                dismiss()
                            }
                        }
                    }
                }
            }
        }

    /**
     * Handles a contact-only edit in the same way, except that the listener gets onContactSaved
     * with no data. The data must still be non-null for the sheet to close.
     */
    private val livUpdateOnlyContactInAddress =
        Observer<Resource<ApiResponse<OnboardingAddress>>> { resourceResponseSingleData ->
            resourceResponseSingleData?.apply {
                onSuccess { responseSingleData ->
                    responseSingleData?.let { it ->
                        it.data?.let { data ->
                            if (it.isSuccess) {
                                enableParentView()
                                showButtonText(resources.getString(R.string.save))
                                onAddressSaveStatusListener?.onContactSaved()
                                dismiss()
                            }
                        }
                    }
                }
            }
        }

    private fun showButtonText(text: String) = with(binding) {
        btnSave.text = text
    }

    /**
     * A null argument leaves its field untouched, so earlier text such as the Pref pre-fill
     * survives.
     */
    private fun showContactDetails(
        fullName: String?,
        phoneNumber: String?,
        emailId: String?
    ) = with(binding) {
        fullName?.let {
            edtInputLayoutName.setText(it)
        }
        phoneNumber?.let {
            edtInputLayoutPhone.setText(it)
        }

        emailId?.let {
            edtInputLayoutEmail.setText(it)
        }
    }

    /**
     * Empties city, state, pin code and street and clears the coordinates. The search text, shop
     * number and contact fields are left as they are.
     */
    private fun clearViews()= with(binding){
        edtInputLayoutCity.setText("")
        edtInputLayoutState.setText("")
        edtInputLayoutPinCode.setText("")
        edtInputLayoutStreet.setText("")
        clearLatLng()

    }

    /**
     * Walks the components in order, and each one is handled by the first type in the else-if
     * chain it matches. Route, neighborhood and sublocality names are collected for the street
     * field. Locality, administrative_area_level_1 and postal_code overwrite city, state and pin
     * code, so a later match replaces an earlier one.
     */
    @SuppressLint("SetTextI18n")
    internal fun parseAndShowAddressComponent(place: Place?, addressComponentsList: List<AddressComponent>) {
        val managerLocality: ArrayList<String> = ArrayList()
        for (i in addressComponentsList.indices) {
            if (addressComponentsList[i]?.types?.contains("route") == true) {
                managerLocality.add(addressComponentsList[i].name)
            } else if (addressComponentsList[i]?.types?.contains("neighborhood") == true) {
                managerLocality.add(addressComponentsList[i].name)
            } else if (addressComponentsList[i]?.types?.contains("sublocality_level_3") == true) {
                managerLocality.add(addressComponentsList[i].name)
            } else if (addressComponentsList[i]?.types?.contains("sublocality_level_2") == true) {
                managerLocality.add(addressComponentsList[i].name)
            } else if (addressComponentsList[i]?.types?.contains("sublocality_level_1") == true) {
                managerLocality.add(addressComponentsList[i].name)
            } else if (addressComponentsList[i]?.types?.contains("locality") == true) {
                binding.edtInputLayoutCity.setText(addressComponentsList[i].name)
            } else if (addressComponentsList[i]?.types?.contains("administrative_area_level_1") == true) {
                binding.edtInputLayoutState.setText(addressComponentsList[i].name)
            } else if (addressComponentsList[i]?.types?.contains("postal_code") == true) {
                binding.edtInputLayoutPinCode.setText(addressComponentsList[i].name)
            }
        }
        // Only applies when no state component came back but a pin code did. The first three
        // digits of the pin are read as a number. For example, pin "190001" gives 190, which falls
        // in 180..194, so state is set to missingPinCodeState. A pin of "560001" gives 560 and
        // leaves state empty.
        if (TextUtils.isEmpty(binding.edtInputLayoutState.text) && !TextUtils.isEmpty(binding.edtInputLayoutPinCode.text)) {
            val first3DigitOfPinCodeText = (binding.edtInputLayoutPinCode.text?.subSequence(0, 3)?.toString()?.toInt() ?: 0)
            if (first3DigitOfPinCodeText in 180..194) {
                binding.edtInputLayoutState.setText(missingPinCodeState)
            }
        }
        // Shows the place as name and address joined by a comma with no space. A null name or
        // address is printed as "null".
        binding.edtAutoCompleteSearchedShop.setText("${place?.name},${place?.address}")
        // The street field is replaced only when at least one locality part was found. Example:
        // route "MG Road" and sublocality_level_1 "Indiranagar" give "MG Road, Indiranagar".
        if (!managerLocality.isEmpty()) {
            binding.edtInputLayoutStreet.setText("")
            binding.edtInputLayoutStreet.setText(managerLocality.joinToString(", "))
        }
        // Moves the cursor to the end of the filled search text.
        binding.edtAutoCompleteSearchedShop.setSelection((binding.edtAutoCompleteSearchedShop.text?.length ?: 0))
        // Focus moves to the shop number field, which the place data does not fill.
        binding.edtInputLayoutShopNo.requestFocus()
    }

    /**
     * Loads the edited address into the form. addressLine1 fills both the search box and the
     * street field. The coordinates come from the stored address, so saving without a new pick
     * sends them unchanged.
     */
    private fun showDataOnEditMode(editAddressData: OnboardingAddress?) = with(binding) {
        editAddressData?.let {
            showContactDetails(
                it.contactName,
                it.contactNumber,
                it.contactEmail
            )
            // A null default status counts as false.
            switchBtnDefaultAddress.isChecked = it.adrDefaultStatus == true
            edtInputLayoutPinCode.setText(it.pin)
            edtInputLayoutCity.setText(it.city)
            edtInputLayoutState.setText(it.state)
            edtInputLayoutLandMark.setText(it.landmark)
            edtInputLayoutShopNo.setText(it.addressLine2)
            edtInputLayoutSaveAs.setText(it.nickName)
            edtAutoCompleteSearchedShop.setText(it.addressLine1)
            edtInputLayoutStreet.setText(it.addressLine1)
            // A null coordinate becomes an empty string here, so the empty check in validate
            // catches it.
            mLat = "${it.latitude ?: ""}"
            mLng = "${it.longitude ?: ""}"
            // Runs validation at once, so missing values in the stored address show errors as soon
            // as the sheet opens.
            validate()
            // For a contact-only edit, the search, street, shop number, landmark and save-as
            // fields are disabled. Pin code, city and state are only dimmed, and validate then
            // checks just the contact fields.
            addressUpdateStatus?.let { type ->
                if (AddressEditUtils.isContactOnlyEdit(type)) {
                    edtAutoCompleteSearchedShop.isEnabled = false
                    edtInputLayoutStreet.isEnabled = false
                    edtInputLayoutShopNo.isEnabled = false
                    edtInputLayoutLandMark.isEnabled = false
                    edtInputLayoutSaveAs.isEnabled = false

                    edtAutoCompleteSearchedShop.alpha = 0.5f
                    edtInputLayoutStreet.alpha = 0.5f
                    edtInputLayoutShopNo.alpha = 0.5f
                    edtInputLayoutLandMark.alpha = 0.5f
                    edtInputLayoutSaveAs.alpha = 0.5f
                    edtInputLayoutPinCode.alpha = 0.5f
                    edtInputLayoutCity.alpha = 0.5f
                    edtInputLayoutState.alpha = 0.5f
                }
            }
        }
    }

    /**
     * Resolved on first use, when resources are available. It is only read by the pin code
     * fallback in parseAndShowAddressComponent.
     */
    private val missingPinCodeState by lazy {
        resources.getString(R.string.jammu_and_kashmir)
    }

    /**
     * Implemented by the host. onAddressSaved gets the stored or updated address, and
     * onContactSaved is called after a contact-only edit.
     */
    interface AddressSaveStatusListener {
        fun onAddressSaved(addressData: OnboardingAddress)
        fun onContactSaved()
    }

    /**
     * Nullable; without a listener, results still close the sheet and nothing is notified.
     */
    var onAddressSaveStatusListener: AddressSaveStatusListener? = null

    /**
     * Locks the switch on when the sheet opens for the default address. It runs after the edit
     * data is loaded, so it overrides the stored default status.
     */
    private fun setDefaultAddressAlwaysSelected() {
        if (isDefaultAddress) {
            binding.switchBtnDefaultAddress.isChecked = true
            binding.switchBtnDefaultAddress.isClickable = false
        }
    }

    /**
     * Setup order matters: Places must be initialized before a client is created, and the client
     * before the adapter that uses it. Listeners and observers are registered only when a context
     * exists. Edit data is loaded after the Pref contact pre-fill so that the stored contact wins.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand the sheet to 95% of the screen height and keep it fixed
        dialog?.setOnShowListener(FragmentShowListener(this, 1))
        context?.let { nullSafeContext ->
            if (!Places.isInitialized()) {
                Places.initialize(nullSafeContext,
                    CommerceUtils.decode("stzX1haCu5EezQt1ctJklCSARp4eHvMtDtVm8-4"),
                    Locale.ENGLISH)
            }
            placesClient = Places.createClient(nullSafeContext)
            initAutoCompleteTextView(nullSafeContext)
            listeners()
            observers()
        }
        // Loading edit data also runs validate, which needs the binding from onCreateView.
        editAddress?.let { showDataOnEditMode(it) }
        setDefaultAddressAlwaysSelected()
    }

    /**
     * Inflates the layout without attaching it; the dialog attaches the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = AddAddressBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Only the close icon is wired to this handler, and it dismisses the sheet without saving.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.imgClose.id -> {
                dismiss()
            }
        }
    }

    /**
     * Throws NullPointerException when read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    companion object {
        /** FragmentResultObserver case 5: a contact-only update, handled as livUpdateOnlyContactInAddress does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onContactUpdateResponse(fragment: AddAddressBottomSheetFragment, value: Resource<*>) {
            (fragment.livUpdateOnlyContactInAddress as Observer<Any?>).onChanged(value)
        }

        /** FragmentShowListener case 1: the sheet is shown. */
        @JvmStatic
        fun onShowDialog(fragment: AddAddressBottomSheetFragment, dialogInterface: DialogInterface) {
            // The sheet's container view is looked up by the Material design_bottom_sheet id, and
            // the cast and !! throw if the dialog is not a BottomSheetDialog or lacks that view.
            val bottomSheetBehavior = BottomSheetBehavior.from(
                (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            )
            // The peek height is 95% of the screen; a 2000 px screen gives 1900 px (material 1.4.0,
            // which this build links, has no maxHeight).
            bottomSheetBehavior.peekHeight = (fragment.resources.displayMetrics.heightPixels * 0.95).toInt()
            // With isFitToContents true, the sheet sizes to its content, and the peek height sets
            // how much shows when collapsed.
            bottomSheetBehavior.isFitToContents = true
            // Dragging is turned off and hiding is not allowed, so the sheet can only close
            // through dismiss, for example from the close icon or a successful save.
            bottomSheetBehavior.isDraggable = false
            bottomSheetBehavior.isHideable = false
        }

        /** FragmentEventObserver case 9: an updated address, handled as livUpdateAddress does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onUpdateAddressResponse(fragment: AddAddressBottomSheetFragment, value: Resource<*>) {
            (fragment.livUpdateAddress as Observer<Any?>).onChanged(value)
        }

        /** ObserverDispatcher case 4: a stored-address result. */
        @Suppress("UNCHECKED_CAST")
        fun onStoreAddressChanged(fragment: AddAddressBottomSheetFragment, value: Resource<*>) {
            (fragment.livStoreAddressDataResponse as Observer<Any?>).onChanged(value)
        }
    }
}
