/*
 * Hosts the buyer campaign navigation graph under a custom toolbar whose subtitle shows the
 * selected city and pincode and whose menu holds a cart item with a count badge. onCreate seeds
 * the view model's selection from Pref, registers the LiveData observers, then requests the
 * address list and, when an org id exists, the address config. Address responses become
 * viewModel.addressList, which the toolbar's clickable area shows in an AddressBottomSheet; the
 * sheet's callbacks write the choice to Pref and the view model. syncSelectedAddress rebuilds the
 * view model's selection from the Pref session address, so it runs on resume, before the sheet
 * opens and on each pincodeInfo emission.
 */
package com.obvevel.commerce.ui.compaign.buyer

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ActivityBuyerCampaignBinding
import com.obvevel.commerce.databinding.CoordinatorContentBinding
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.compaign.buyer.viewmodels.BuyerCampaignViewModel
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialog
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialogLauncher
import com.obvevel.commerce.ui.onboarding.model.AddressMapper
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.smeprofile.ProfileActivity
import com.obvevel.commerce.utils.AddressBottomSheet
import com.obvevel.commerce.utils.BadgeUtils
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.functions.Function2

@AndroidEntryPoint
class BuyerCampaignActivity : BuyerCampaignBaseActivity(),
    AddressBottomSheet.AddressSheetListener, View.OnClickListener {

    @Inject
    lateinit var viewModel: BuyerCampaignViewModel
    lateinit var binding: ActivityBuyerCampaignBinding

    /**
     * Kept so AddressListHandler can fill a sheet that is already open and still showing its
     * progress bar when a fetch completes.
     */
    var addressSheetBinding: CoordinatorContentBinding? = null
    var addressSheetShown = false
    /**
     * Also the analytics screen name, so that name changes in onCreate to the "key_toolbar_title"
     * extra, or to "" if the extra is absent.
     */
    private var toolbarTitle: String = "BuyerCampaignActivity"
    val addressBottomSheet = AddressBottomSheet()
    /**
     * Stays -1 until ResponseSnackbarHandler reads a non-empty limit, and it is compared against
     * the address count in addNewAddressSelected.
     */
    var maxAddressLimit = -1

    /**
     * Registered on viewModel.addressList2, not on pincodeInfo; like the other handler-based
     * observers, it acts only when getContentIfNotHandled returns content.
     */
    val pincodeInfoObserver = Observer<Resource<ApiResponse<List<OnboardingAddress?>>>> { resource ->
        resource.getContentIfNotHandled()?.let { AddressListHandler(this).invoke(resource, it) }
    }
    val pendingObserver = Observer<Resource<ApiResponse<*>>> { resource ->
        resource.getContentIfNotHandled()?.let { RefreshHandler(this).invoke(resource, it) }
    }
    /**
     * Registered on viewModel.addressConfig, where it updates maxAddressLimit or reports a
     * failure.
     */
    val addressList2Observer = Observer<Resource<ApiResponse<InventoryAddressConfig>>> { resource ->
        resource.getContentIfNotHandled()?.let { ResponseSnackbarHandler(this).invoke(resource, it) }
    }
    /**
     * The badge shows each cart count that updateCartBadge fetches.
     */
    val cartCountObserver = Observer<ApiResponse<Int>> { response ->
        findCartMenuItem()?.actionView?.findViewById<MaterialTextView>(R.id.badge)
            ?.let { BadgeUtils.updateBadge(this, it, response.data ?: 0, false) }
    }
    /**
     * Registered on viewModel.pincodeInfo; the emitted value is ignored and only the selection and
     * subtitle are refreshed.
     */
    val addressConfigObserver = Observer<Any?> {
        syncSelectedAddress()
        updateSubtitle(viewModel.selectedAddressId, viewModel.selectedPincode)
    }

    override fun getAnalyticsScreenName(): String = toolbarTitle

    /**
     * findItem returns null when the menu has no share item, so the call then does nothing.
     */
    fun setShareVisible(visible: Boolean) {
        binding.toolbarBuyerCampaign.toolbarSecondary.menu?.findItem(R.id.share)?.isVisible = visible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyerCampaignBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbarTitle = intent.getStringExtra("key_toolbar_title").orEmpty()
        // The selection must be seeded before the updateSubtitle call below, which reads these two
        // fields.
        viewModel.selectedAddressId = Pref.getSessionCity()
        viewModel.selectedPincode = Pref.getSessionPin()
        // Set before the cartCount observer is registered, because that registration reads
        // progressHost.
        viewModel.progressHost = SvBaseViewModel()

        val toolbar = binding.toolbarBuyerCampaign
        toolbar.actionbarTitle.text = toolbarTitle
        toolbar.actionbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar.imgArrow.setColorFilter(ContextCompat.getColor(this, R.color.white))
        toolbar.actionbarSubTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        // Tints every compound drawable of the subtitle white; the ? skips empty drawable slots.
        toolbar.actionbarSubTitle.compoundDrawablesRelative.forEach { it?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(binding.toolbarBuyerCampaign.actionbarSubTitle.context, R.color.white), PorterDuff.Mode.SRC_IN) }
        toolbar.root.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        updateSubtitle(viewModel.selectedAddressId, viewModel.selectedPincode)

        toolbar.imgArrow.setOnClickListener(this)
        toolbar.clickableArea.setOnClickListener(this)

        val toolbarView = toolbar.toolbarSecondary
        toolbarView.inflateMenu(R.menu.buyer_campaign_menu)
        // A menu item with its own action view does not pass taps to the toolbar's menu listener,
        // so the action view is routed to onOptionsItemSelected by hand.
        toolbarView.menu?.findItem(R.id.cart)?.let { cartItem ->
            cartItem.actionView?.setOnClickListener { onOptionsItemSelected(cartItem) }
        }
        toolbarView.setOnMenuItemClickListener { item -> onOptionsItemSelected(item) }

        viewModel.addressList2.observe(this, pincodeInfoObserver)
        viewModel.pendingLiveData.observe(this, pendingObserver)
        viewModel.addressConfig.observe(this, addressList2Observer)
        viewModel.progressHost?.cartCount?.observe(this, cartCountObserver)
        viewModel.pincodeInfo.observe(this, addressConfigObserver)

        viewModel.fetchAddresses()
        val navController = Navigation.findNavController(this, R.id.navHostFragment)
        navController.setGraph(R.navigation.buyer_campaign_navgraph, intent?.extras)
        val orgId = Pref.getOrgId()
        // With no org id the config is never requested, and maxAddressLimit keeps its -1.
        if (orgId.isNotEmpty()) viewModel.fetchAddressConfig(orgId)
    }

    /**
     * Refreshes the cart badge each time the options menu is prepared, on top of the refreshes in
     * onStart.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        updateCartBadge()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.cart) {
            startActivity(Intent(this, CartActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.toolbarBuyerCampaign.imgArrow -> onBackPressed()
            // The sync runs first so the sheet highlights the address held in Pref; with an empty
            // list no sheet opens.
            binding.toolbarBuyerCampaign.clickableArea -> {
                syncSelectedAddress()
                if (viewModel.addressList.isNotEmpty()) {
                    addressSheetBinding = addressBottomSheet.inflateAndShow(this, viewModel.addressList, this, viewModel.selectedAddressIndex)
                }
            }
        }
    }

    /**
     * Pref is written before the view model, and the subtitle is updated before booleanResult
     * posts true to its observers.
     */
    override fun addressSelected(city: String, pincode: String, position: Int) {
        Pref.setSessionPin(pincode)
        Pref.setCity(city)
        // position is used as an index into viewModel.addressList, and only an empty list is
        // guarded.
        if (viewModel.addressList.isNotEmpty()) Pref.setSessionAddress(viewModel.addressList.get(position))
        viewModel.selectedPincode = pincode
        viewModel.selectedAddressId = city
        viewModel.selectedAddressIndex = position
        updateSubtitle(viewModel.selectedAddressId, viewModel.selectedPincode)
        viewModel.booleanResult.postValue(Resource(true))
    }

    override fun addNewAddressSelected(size: Int, behavior: Int) {
        // Example: with a limit of 5, a size of 5 opens the dialog and a size of 4 continues.
        // While the limit is still -1, any size of 0 or more also satisfies the check.
        if (maxAddressLimit <= size) {
            AddressLimitExceedDialogLauncher.showAddressLimitExceedDialog(AddressLimitExceedDialog(), supportFragmentManager)
            return
        }
        finish()
        // Example: size 3 with behavior 3 gives true, and size 2 with behavior 3 gives false.
        val isAddressScreenWantToOpen = size == behavior
        startActivity(Intent(this, ProfileActivity::class.java).apply {
            putExtra("profile_type", "Company Details")
            putExtra("isAddressScreenWantToOpen", isAddressScreenWantToOpen)
        })
    }

    override fun pinCodeSubmitted(code: String) {
        Pref.setSessionPin(code)
        // The city is cleared because a bare pincode carries no city; the new pin is then passed
        // to fetchAddressFromPin.
        Pref.setCity("")
        viewModel.fetchAddressFromPin(code)
    }

    fun syncSelectedAddress() {
        val vm = viewModel
        // The match is by id against the Pref session address. If nothing matches, the previous
        // selection in the view model stays as it was.
        val selectedAddress = vm.addressList.find { it.id == Pref.getSessionAddress()?.id }
        if (selectedAddress != null) {
            // Clears isSelected on every item but sets it on none, so the highlight comes from
            // selectedAddressIndex alone.
            vm.addressList.asSequence().filter { it.isSelected }.forEach { it.isSelected = false }
            vm.selectedPincode = selectedAddress.pin.orEmpty()
            vm.selectedAddressId = selectedAddress.city.orEmpty()
            // Example: for ids [a, b, c] and session address b, the index becomes 1, and pin and
            // city come from b, with null values turned into "".
            vm.selectedAddressIndex = viewModel.addressList.indexOf(selectedAddress)
        }
    }

    fun updateSubtitle(city: String, pincode: String) {
        // The hyphen_separated_string resource gets the city as its first argument and the pincode
        // as its second.
        binding.toolbarBuyerCampaign.actionbarSubTitle?.text = getString(R.string.hyphen_separated_string, city, pincode)
    }

    fun findCartMenuItem(): MenuItem? = binding.toolbarBuyerCampaign.toolbarSecondary.menu?.findItem(R.id.cart)

    fun updateCartBadge() {
        findCartMenuItem()?.actionView?.let { viewModel.progressHost?.updateCartBadge(it) }
    }

    override fun onStart() {
        super.onStart()
        updateCartBadge()
    }

    override fun onResume() {
        super.onResume()
        // Picks up a session address that another screen may have written to Pref while this one
        // was paused.
        syncSelectedAddress()
        updateSubtitle(viewModel.selectedAddressId, viewModel.selectedPincode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the selection to index -1 and an empty city and pincode.
        viewModel.selectedAddressIndex = -1
        viewModel.selectedAddressId = ""
        viewModel.selectedPincode = ""
        viewModel.pincodeInfo.removeObservers(this)
        viewModel.pendingLiveData.removeObservers(this)
        viewModel.addressList2.removeObservers(this)
        viewModel.progressHost?.cartCount?.removeObservers(this)
    }

    companion object

    // Set once an add to cart succeeds here.
    var isCartUpdated = false

    private class AddressListHandler(private val hostActivity: BuyerCampaignActivity) : Function2<Resource<*>, ApiResponse<List<OnboardingAddress?>>, Unit> {
        /**
         * A response with null data is ignored. Null entries are dropped before mapping, and only
         * active, verified addresses are kept and stored.
         */
        override fun invoke(resource: Resource<*>, response: ApiResponse<List<OnboardingAddress?>>) {
            response.data?.let { data ->
                val list = data.filterNotNull().map { AddressMapper.toAddress(it) }
                val active = AddressMapper.filterActiveVerified(list)
                hostActivity.viewModel.addressList = active
                // The default address's city, pincode, id and state are stored.
                active.find { it.isDefault() }?.let { def ->
                    Pref.setCity(def.city)
                    // If several addresses are default, find takes the first one.
                    Pref.setPincodeAndDefaultAddressId(def.pin, def.id)
                    Pref.setState(def.state)
                }
                // A visible progress bar means the sheet opened before the list was ready, so the
                // list is bound into it now and the bar is hidden.
                hostActivity.addressSheetBinding?.progressBar?.let { pb ->
                    if (pb.isVisible) {
                        hostActivity.addressBottomSheet.bindMoreAddressesToggle(hostActivity, hostActivity.viewModel.addressList, hostActivity.addressSheetBinding!!, hostActivity.viewModel.selectedAddressIndex)
                        ViewUtils.hide(pb)
                    }
                }
            }
        }
    }

    private class RefreshHandler(private val hostActivity: BuyerCampaignActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
        override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
            // The response body is not read; any pending event only triggers a new address fetch.
            hostActivity.viewModel.fetchAddresses()
        }
    }

    private class ResponseSnackbarHandler(private val hostActivity: BuyerCampaignActivity) : Function2<Resource<*>, ApiResponse<InventoryAddressConfig>, Unit> {
        override fun invoke(resource: Resource<*>, response: ApiResponse<InventoryAddressConfig>) {
            if (response.isSuccess) {
                val hasLimit = response.data?.maxAddressLimit?.isNotEmpty() == true
                // The limit string is parsed with toInt, so "5" becomes 5, and an empty or null
                // limit gives -1.
                hostActivity.maxAddressLimit = if (hasLimit) response.data?.maxAddressLimit?.toInt() ?: -1 else -1
            } else {
                // On failure, maxAddressLimit keeps its earlier value and an error snackbar
                // appears on the toolbar root.
                SnackbarHelper.make(hostActivity.binding.toolbarBuyerCampaign.root, hostActivity.resources?.getString(R.string.something_went_wrong).orEmpty(), isError = true)?.show()
            }
        }
    }
}
