/*
 * Shows a bottom sheet where the user confirms where an address really is on a map. The sheet
 * fetches the address by id to fill an info card, while location updates drop a marker at the
 * first fix and map taps move that marker. On confirm, the chosen point and its distance in
 * kilometres from the stored coordinates go out as a partial address update. The update result
 * dismisses the sheet and reports the verification outcome to mapResponseListener. The map and
 * location updates depend on onMapReady, the lifecycle callbacks and the fine-location permission.
 */
package com.obvevel.commerce.ui.onboarding.bottomsheets

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import ch.qos.logback.core.net.ssl.f
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.profile.ModelOnBoardingAddress
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.MapInfoBinding
import com.obvevel.commerce.databinding.OrderItemBinding3
import com.obvevel.commerce.ui.address.AddressEditType
import com.obvevel.commerce.ui.address.VerificationStatus
import com.obvevel.commerce.ui.address.viewmodel.AddAddressViewModel
import com.obvevel.commerce.ui.onboarding.dialog.VerifyLocationInfoDialog
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper
import kotlinx.coroutines.launch

/**
 * Takes the id of the address to check; that id drives both the fetch and the partial update, and
 * the sheet is its own OnMapReadyCallback, so getMapAsync hands the map back here.
 */
class MapsBottomsheet(private val addressId: String) :
    Hilt_MapsBottomsheet(),
    OnMapReadyCallback {

    /**
     * Must be assigned before onViewCreated runs, since initPostActivityCreated observes its
     * LiveData and requests the address at once; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddAddressViewModel
    /**
     * The single point that gets saved: the first location fix sets it, map taps overwrite its
     * coordinates, and getDistanceDiff and onSaveLocationClicked read it; once non-null it also
     * stops the location callback from moving the marker.
     */
    private var mLastLocation: Location? = null
    /**
     * Starts at 0.0 until the address loads. It becomes null if latitude or longitude is null, and the save
     * step then reads it as 0.0.
     */
    private var prevLat: Double? = 0.0
    /**
     * Follows the same rules as prevLat, for longitude.
     */
    private var prevLong: Double? = 0.0
    /**
     * Latest fetched address, handed to AddAddressBottomSheetFragment so the edit form opens with
     * its values; null until a fetch returns data.
     */
    private var address: OnboardingAddress? = null
    private lateinit var mGoogleMap: GoogleMap
    /**
     * One MarkerOptions is reused: position() changes it in place and returns it, and the map is
     * cleared before each addMarker, so one marker shows at a time.
     */
    private val mCurrLocationMarker = MarkerOptions()
    /**
     * Built in onMapReady; startLocationUpdates checks isInitialized because onResume can run
     * before the map is ready.
     */
    private lateinit var mLocationRequest: LocationRequest
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var binding: MapInfoBinding
    /**
     * Kept so the fragment's lifecycle calls can be forwarded to the MapView; set to null in
     * onDestroyView so later forwarded calls do nothing.
     */
    private var mMapView: MapView? = null
    /**
     * Set by the host; onAddressUpdated calls it once for each update that carries address data,
     * after dismissing the sheet.
     */
    var mapResponseListener: ResponseListener? = null

    interface ResponseListener {
        fun onVerificationResult(isFailed: Boolean)
    }

    /**
     * Held as fields so initPostActivityCreated registers these exact instances with
     * viewLifecycleOwner.
     */
    private val getAddressObserver =
        Observer<ApiResponse<OnboardingAddress>> { onAddressFetched(it) }

    private val updateAddressObserver =
        Observer<Resource<ApiResponse<OnboardingAddress>>> { onAddressUpdated(it) }

    /**
     * Only the first non-empty batch is drawn: once mLastLocation is set, by a fix or by a map
     * tap, later fixes leave the marker and camera alone, so a tapped point is not replaced by a
     * GPS fix.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val locationList = locationResult.locations
            if (locationList.isNotEmpty() && mLastLocation == null) {
                // The last location in the list is the newest.
                mGoogleMap.clear()

                val location = locationList.last()
                mLastLocation = location

                val latLng = LatLng(location.latitude, location.longitude)
                mGoogleMap.addMarker(mCurrLocationMarker.position(latLng))
                // Zoom to the location.
                mGoogleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng, /*zoom*/
                        14.0f
                    )
                )
                mGoogleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            }

        }
    }

    /**
     * Only asks for the permission and starts nothing itself. When a rationale is due, the
     * explanation dialog comes first and its OK button sends the request; otherwise the request
     * goes out at once. With the permission held, startLocationUpdates on a later onResume starts
     * the updates.
     */
    private fun checkLocationPermission() {
        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // Asking user if explanation is needed
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    // The dialog has only an OK button; closing it any other way sends no request.
                    val builder = AlertDialog.Builder(it)
                    builder.setTitle(getString(R.string.permission_title))
                    builder.setMessage(getString(R.string.permission_message))
                    builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
                        // Prompt the user once explanation has been shown
                        ActivityCompat.requestPermissions(
                            it, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            99
                        )
                    }
                    builder.create().show()

                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(
                        it,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        99
                    )
                }

            }
        }
    }

    /**
     * A response without data changes nothing, so the card, coordinates and stored address keep
     * their earlier values. Null latitude or longitude makes prevLat or prevLong null, which the
     * save step reads as 0.0.
     */
    private fun onAddressFetched(response: ApiResponse<OnboardingAddress>) {
        response.data?.let { fetchedAddress ->
            binding.infoCard.subtitleText.text = fetchedAddress.contactName
            binding.infoCard.titleText.text = OnboardingAddress.formatAddress(fetchedAddress)
            // The line is the seller_phone label text, a colon and a space, then the number.
            binding.infoCard.priceText.text = getString(R.string.seller_phone) + ": " + fetchedAddress.contactNumber
            prevLat = fetchedAddress.latitude?.toDouble()
            prevLong = fetchedAddress.longitude?.toDouble()
            address = fetchedAddress
            // A locked address hides the add-address icon; otherwise it is shown.
            if (fetchedAddress.isLocked) {
                binding.infoCard.iconImage.hide()
            } else {
                binding.infoCard.iconImage.visibility = View.VISIBLE

            }
        }
    }

    /**
     * Returns the straight-line distance in kilometres from the given point to mLastLocation. With
     * no fix yet, the destination falls back to latitude 0.0, longitude 0.0. The provider strings
     * only label the Location objects.
     */
    private fun getDistanceDiff(srcLat: Double, srcLong: Double): Float {
        val srcLocation = Location("point A")
        srcLocation.latitude = srcLat
        srcLocation.longitude = srcLong
        val destLocation = Location("point B")
        destLocation.latitude = mLastLocation?.latitude ?: 0.0
        destLocation.longitude = mLastLocation?.longitude ?: 0.0
        // distanceTo yields metres, so 2500 m becomes 2.5.
        return (srcLocation.distanceTo(destLocation)) / 1000 // meters to kms
    }

    /**
     * Passes the fragment's theme to the dialog; the sheet behaviour is set later, in
     * configureBottomSheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * Wires the clicks and the observers, then starts the address fetch whose result fills the
     * info card.
     */
    private fun initPostActivityCreated() {
        binding.infoCard.actionButton.setOnClickListener { onSaveLocationClicked(it) }
        binding.infoCard.iconImage.setOnClickListener { onAddAddressClicked(it) }
        // Both addressText and backIcon close the sheet without saving anything.
        binding.addressText.setOnClickListener {
            onDismissClicked(it)
        }
        binding.backIcon.setOnClickListener {
            onCloseClicked(it)
        }
        binding.menuIcon.setOnClickListener {
            onVerifyInfoClicked(it)
        }
        viewModel.addressDetailData.observe(viewLifecycleOwner, getAddressObserver)
        viewModel.updatePartialResultData.observe(viewLifecycleOwner, updateAddressObserver)
        // Loads the address shown in the info card
        viewModel.getAddressById(addressId)
    }

    /**
     * Shows the explanatory dialog with an empty tag; nothing from it comes back to this sheet.
     */
    private fun onVerifyInfoClicked(view: View) {
        activity?.let {
            VerifyLocationInfoDialog().show(it.supportFragmentManager, "")
        }
    }

    /**
     * Sends the chosen point and its distance from the stored coordinates. Null prevLat or
     * prevLong counts as 0.0, so the distance is then measured from latitude 0, longitude 0. The
     * observer on updatePartialResultData handles what comes back.
     */
    private fun onSaveLocationClicked(view: View) {
        val distance = getDistanceDiff(
            prevLat ?: 0.0, prevLong ?: 0.0
        )
        ModelOnBoardingAddress().apply {
            detectedLat = mLastLocation?.latitude.toString()
            detectedLong = mLastLocation?.longitude.toString()
            // Float text, for example 2.5 becomes "2.5".
            diffinKm = distance.toString()
            // Called inside apply, so the request sent is the object just filled in.
            viewModel.updateAddress(addressId, this, AddressEditType.PARTIAL_EDIT)
        }
    }

    /**
     * Opens the address editor on the stored address and refreshes this sheet when a save is
     * reported.
     */
    internal fun onAddAddressClicked(view: View) {
        activity?.supportFragmentManager?.let {
            val addAddressFragment = AddAddressBottomSheetFragment(address)
            addAddressFragment.show(it, "AddAddressBottomSheetFragment")
            addAddressFragment.onAddressSaveStatusListener = object :
                AddAddressBottomSheetFragment.AddressSaveStatusListener {
                override fun onAddressSaved(address: OnboardingAddress) {
                    // The saved address passed in is ignored; the refetch by this sheet's
                    // addressId goes back through onAddressFetched and updates the card and
                    // prevLat/prevLong.
                    viewModel.getAddressById(addressId)
                }

                override fun onContactSaved() {}
            }
        }
    }

    /**
     * Moves the single marker to the tapped point; the camera stays where it is.
     */
    private fun onMapTapUpdate(latLng: LatLng) {
        mGoogleMap.clear()
        mGoogleMap.addMarker(mCurrLocationMarker.position(latLng))
        // Edits the same Location object that the save step reads. If no fix has arrived yet,
        // a new one is made for the tapped point.
        val tapped = mLastLocation ?: Location("map tap").also { mLastLocation = it }
        tapped.latitude = latLng.latitude
        tapped.longitude = latLng.longitude

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_map_bottomsheet, container, false)
        // Bind the views, failing on the first required view that is missing
        var missingId = R.id.close
        // A failed lookup returns from views and falls through to the final throw; a full success
        // returns from onCreateView inside, so the throws run only on failure.
        run views@{
            val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close) ?: return@views
            missingId = R.id.imgInfoIndicator
            val imgInfoIndicator =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgInfoIndicator) ?: return@views
            missingId = R.id.includeSellerAddress
            val includeSellerAddress =
                ViewBindings.findChildViewById<View>(view, R.id.includeSellerAddress) ?: return@views
            var missingChildId = R.id.address
            // A missing child of includeSellerAddress leaves this inner block and hits the throw
            // naming missingChildId, resolved through the include's resources.
            run sellerAddress@{
                val addressText = ViewBindings.findChildViewById<MaterialTextView>(includeSellerAddress, R.id.address)
                    ?: return@sellerAddress
                missingChildId = R.id.address_name
                val addressName =
                    ViewBindings.findChildViewById<MaterialTextView>(includeSellerAddress, R.id.address_name)
                        ?: return@sellerAddress
                missingChildId = R.id.confirm_location
                val confirmLocation =
                    ViewBindings.findChildViewById<MaterialButton>(includeSellerAddress, R.id.confirm_location)
                        ?: return@sellerAddress
                missingChildId = R.id.default_text
                // default_text, line, shop_image and txtVerifyLocationTitle are only checked for
                // presence; the bindings keep no reference to them.
                ViewBindings.findChildViewById<MaterialTextView>(includeSellerAddress, R.id.default_text)
                    ?: return@sellerAddress
                missingChildId = R.id.edit_image
                val editImage =
                    ViewBindings.findChildViewById<AppCompatImageView>(includeSellerAddress, R.id.edit_image)
                        ?: return@sellerAddress
                missingChildId = R.id.line
                ViewBindings.findChildViewById<View>(includeSellerAddress, R.id.line) ?: return@sellerAddress
                missingChildId = R.id.phone
                val phone = ViewBindings.findChildViewById<MaterialTextView>(includeSellerAddress, R.id.phone)
                    ?: return@sellerAddress
                missingChildId = R.id.shop_image
                ViewBindings.findChildViewById<AppCompatImageView>(includeSellerAddress, R.id.shop_image)
                    ?: return@sellerAddress
                // The include's root must be a ConstraintLayout, or the cast throws
                // ClassCastException.
                val infoCard = OrderItemBinding3(
                    includeSellerAddress as ConstraintLayout,
                    addressText,
                    addressName,
                    confirmLocation,
                    editImage,
                    phone
                )
                // These lookups sit in the inner block but return from views, so a missing map,
                // skip text or title is reported through missingId.
                missingId = R.id.map
                val mapView = ViewBindings.findChildViewById<MapView>(view, R.id.map) ?: return@views
                missingId = R.id.txtSkip
                val txtSkip = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtSkip) ?: return@views
                missingId = R.id.txtVerifyLocationTitle
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtVerifyLocationTitle) ?: return@views
                // The inflated root must be a RelativeLayout for this cast.
                binding = MapInfoBinding(view as RelativeLayout, close, imgInfoIndicator, infoCard, mapView, txtSkip)
                // Create the MapView from the XML layout
                mapView.onCreate(savedInstanceState)
                mMapView = mapView
                mapView.getMapAsync(this)
                mapView.onResume()
                return binding.rootLayout
            }
            throw NullPointerException(
                "Missing required view with ID: " + includeSellerAddress.resources.getResourceName(missingChildId)
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet behaviour is set once the dialog shows, when its design_bottom_sheet container
        // can be found.
        dialog?.setOnShowListener { configureBottomSheet(it) }
        // Stays null with no activity, and then every location request and removal is skipped.
        mFusedLocationClient = activity?.let { LocationServices.getFusedLocationProviderClient(it) }
        initPostActivityCreated()

    }

    /**
     * Restarts updates stopped in onPause; before the map is ready startLocationUpdates returns
     * and onMapReady makes the first request instead.
     */
    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
        startLocationUpdates()
    }

    /**
     * Stops updates while paused. mLastLocation is kept, so after resuming the callback does not
     * recentre the map.
     */
    override fun onPause() {
        mFusedLocationClient?.removeLocationUpdates(mLocationCallback)
        mMapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mMapView?.onDestroy()
        mMapView = null
        super.onDestroyView()
    }

    private fun startLocationUpdates() {
        // Both this method and onMapReady check the permission before requesting updates.
        val ctx = context ?: return
        if (!::mGoogleMap.isInitialized || !::mLocationRequest.isInitialized) return
        if (ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mFusedLocationClient?.requestLocationUpdates(
                mLocationRequest,
                mLocationCallback,
                Looper.myLooper()
            )
            // The my-location layer needs the location permission, so it is turned on only in the
            // granted branch.
            mGoogleMap.isMyLocationEnabled = true
        }
    }

    /**
     * Stores the map, hooks taps to onMapTapUpdate, builds the request, then either starts updates
     * or asks for the permission.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap

        mGoogleMap.setOnMapClickListener { latLng ->
            onMapTapUpdate(latLng)
        }

        // Balanced-power updates with a 5000 ms interval.
        mLocationRequest = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 5000).build()

        activity?.let { hostActivity ->
            if (ContextCompat.checkSelfPermission(
                    hostActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                mFusedLocationClient?.requestLocationUpdates(
                    mLocationRequest,
                    mLocationCallback,
                    Looper.myLooper()
                )
                mGoogleMap.isMyLocationEnabled = true
            } else {
                checkLocationPermission()
            }
        }
    }


    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Any response with address data dismisses the sheet and reports once to mapResponseListener;
     * the error snackbar check below runs separately, even for a response that also carries data.
     */
    private fun onAddressUpdated(resource: Resource<ApiResponse<OnboardingAddress>>) {
        resource.doByStatus { status, data ->
            data.data?.let {
                dismiss()
                // Reports failure only when f.g matches the verification status against the SYSTEM_VERIFICATION_FAILED
                // title. Any other status reports false.
                if (f.g(
                        it.addressVerificationStatus,
                        VerificationStatus.SYSTEM_VERIFICATION_FAILED.title
                    )
                ) {
                    mapResponseListener?.onVerificationResult(true)
                } else {
                    mapResponseListener?.onVerificationResult(false)
                }
            }
            // The snackbar shows only for an unsuccessful response that has an error message; its
            // text is always the generic something_went_wrong string.
            if (!data.isSuccess && data.errorMessage != null) {
                SnackbarHelper.make(
                    binding.rootLayout,
                    binding.rootLayout.context.resources.getString(R.string.something_went_wrong),
                    isError = true
                )?.show()
            }
        }
    }
    /**
     * Called from the show listener; the cast needs the dialog built in onCreateDialog.
     */
    private fun configureBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet: FrameLayout? =
            dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // Throws NullPointerException if the design_bottom_sheet container is not found.
        val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet!!)
        bottomSheetBehaviour.isDraggable = false
        // The peek height is 95% of the screen height, for example 2000 px gives 1900 (material
        // 1.4.0, which this build links, has no maxHeight).
        // Combined with the flags below, the sheet opens at that height, and dragging cannot move
        // or hide it.
        bottomSheetBehaviour.peekHeight = (resources.displayMetrics.heightPixels * .95).toInt()
        bottomSheetBehaviour.isFitToContents = true
        bottomSheetBehaviour.isDraggable = false
        bottomSheetBehaviour.isHideable = false
    }

    /**
     * Static entry points that forward to the private handlers and behave as they do. The casts
     * are unchecked, so a payload of another type fails only when its contents are used as
     * OnboardingAddress.
     */
    companion object {
        /** RateCardMapsShowListener: the sheet is shown, handled as configureBottomSheet does. */
        @JvmStatic
        fun onDialogShown(sheet: MapsBottomsheet, dialogInterface: DialogInterface) = sheet.configureBottomSheet(dialogInterface)

        /** FragmentResultObserver case 6: a fetched address, handled as onAddressFetched does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onAddressFetched(sheet: MapsBottomsheet, response: ApiResponse<*>) =
            sheet.onAddressFetched(response as ApiResponse<OnboardingAddress>)

        /** LiveDataObserver case 5: an updated address, handled as onAddressUpdated does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onAddressUpdated(sheet: MapsBottomsheet, resource: Resource<*>) =
            sheet.onAddressUpdated(resource as Resource<ApiResponse<OnboardingAddress>>)

        /** ClickDispatcher case 5: confirming the picked location. */
        fun onConfirmLocationClicked(fragment: MapsBottomsheet, view: View) {
            // Same path as tapping the info card's action button.
            fragment.onSaveLocationClicked(view)
        }
    }
}
