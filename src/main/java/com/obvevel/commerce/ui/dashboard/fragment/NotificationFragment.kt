/*
 * Shows a paged list of notifications that mixes server notifications with MoEngage inbox messages
 * in one adapter, opens a screen chosen by each notification's type when it is tapped, and asks
 * for notification permission. onViewCreated clears the adapter, starts the inbox fetch and the
 * first server page, and marks notifications as read. Later pages are requested by loadMore when
 * the scroll view reaches its bottom. Each server page arrives in notificationObserver, which
 * parses it and swaps the previous page's empty trailing model for a new one. The scroll listener,
 * loadMore and the observer share isLoading, pageNo and pagePlaceholder.
 */
package com.obvevel.commerce.ui.dashboard.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.moengage.core.Properties
import com.moengage.inbox.core.MoEInboxHelper
import com.moengage.inbox.core.listener.OnMessagesAvailableListener
import com.moengage.inbox.core.model.InboxMessage
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.chatui.NotificationModel
import com.obvevel.commerce.api.model.notification.NotificationResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.MarkNotificationCountAsReadCoroutine
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentNotificationBinding
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.dashboard.adapter.NotificationActionListener
import com.obvevel.commerce.ui.dashboard.adapter.NotificationAdapter
import com.obvevel.commerce.ui.dashboard.model.RequestParamNotificationReadCount
import com.obvevel.commerce.ui.dashboard.viewmodels.DashboardViewModel
import com.obvevel.commerce.ui.sellerSlabDiscount.SellerSlabBasedActivity
import com.obvevel.commerce.ui.smeprofile.ProfileMyDocumentsActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackBarListener
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! in the getter.
     */
    private var _binding: FragmentNotificationBinding? = null
    private val binding: FragmentNotificationBinding
        get() = _binding!!
    /**
     * Must be assigned before onViewCreated runs, because onViewCreated observes it and loadMore
     * fetches through it.
     */
    lateinit var viewModel: DashboardViewModel

    /**
     * Lazy and held by the fragment rather than the view, so the same adapter outlives a view
     * recreation; onViewCreated clears its list for that reason.
     */
    private val notificationAdapter: NotificationAdapter by lazy {
        NotificationAdapter(clickListener)
    }
    override val pageName: String
        get() = "NotificationFragment"

    /**
     * Last page requested; loadMore increments it before fetching, so after the reset to 0 the
     * first request is for page "1".
     */
    private var pageNo = 0
    /**
     * Read from arguments; if arguments exist but lack the key, getInt gives 0, while missing
     * arguments give null. Only sent to analytics with page 1.
     */
    private var notificationUnreadCountValue: Int? = null

    /**
     * Set by loadMore and cleared by the observer on any response, including a null one, so only
     * one page request is in flight.
     */
    private var isLoading = false

    /**
     * The empty model appended after the latest server page, kept so the next page can find and
     * remove it by identity.
     */
    private var pagePlaceholder: NotificationModel? = null

    private val notificationObserver = Observer<Resource<ApiResponse<NotificationResponse>>> {
        isLoading = false
        // A null resource shows a server error and still leaves isLoading cleared, so scrolling
        // can retry.
        if (it == null) {
            viewModel.progressController.showMessage(R.string.server_error)
            return@Observer
        }
        it.handleResponse { _: Resource<*>, apiResponse: ApiResponse<NotificationResponse> ->
            val notifications = apiResponse.data?.content
            if (!notifications.isNullOrEmpty()) {
                ViewUtils2.hide(binding.group)
                binding.recyclerView.visibility = View.VISIBLE
                val notificationModels = ArrayList<NotificationModel>()
                for (notification in notifications) {
                    var json: JSONObject? = null
                    try {
                        json = JSONObject(notification)
                    } catch (e: Exception) {
                        // invalid JSON is passed on as "null"
                    }
                    var model: NotificationModel? = null
                    try {
                        // A new Gson is built for each entry.
                        val gson = GsonBuilder().create()
                        model = gson.fromJson(json.toString(), NotificationModel::class.java)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    // Entries that fail to parse are dropped; for example, 5 strings with one bad
                    // entry give 4 models plus the placeholder, so 5 items are added.
                    if (model != null) notificationModels.add(model)
                }
                val placeholder = NotificationModel()
                notificationModels.add(placeholder)
                // The previous page's trailing empty model is found by identity. It is removed
                // before appending, so only the newest page's empty model remains.
                val previousIndex = notificationAdapter.notifications.indexOfFirst { it === pagePlaceholder }
                if (previousIndex >= 0) {
                    notificationAdapter.notifications.removeAt(previousIndex)
                    notificationAdapter.notifyDataSetChanged()
                }
                pagePlaceholder = placeholder
                notificationAdapter.addNotifications(notificationModels)
            } else {
                // An empty page shows the empty-state group only while the list has never been
                // shown; after earlier pages, such as past the last one, the list stays and the
                // group stays hidden.
                if (binding.recyclerView.visibility == View.GONE) {
                    binding.group.visibility = View.VISIBLE
                } else {
                    ViewUtils2.hide(binding.group)
                }
            }
            val response = apiResponse.data
            // Analytics fire only for page 1, and only while the fragment is attached, because
            // ActivityHolder needs requireActivity.
            if (response != null && response.pageNo == 1 && isAdded && activity != null) {
                val activityHolder = ActivityHolder(requireActivity())
                val category = Pref.getSelectedCategoryNameForSession()
                val categoryId = Pref.getCategorySelectionForSession()
                val pincode = Pref.getPincode()
                val city = Pref.getCity()
                val totalCountValue = response.totalCount
                AnalyticsTracker.trackNotificationCount(
                    "p_notification_screen",
                    category,
                    categoryId,
                    pincode,
                    city,
                    notificationUnreadCountValue,
                    totalCountValue,
                    activityHolder
                )
            }
        }
    }

    /**
     * Triggers only at exactly the bottom: with a 3000px child in a 1200px view, loadMore runs
     * when scrollY is 1800.
     */
    private val nestedScrollViewListener = NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
        if (v.getChildCount() > 0 && scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
            loadMore()
        }
    }

    fun loadMore() {
        // Drops scroll-triggered calls while a page is still loading, so pageNo is not advanced
        // twice for one response.
        if (isLoading) return
        pageNo++
        isLoading = true
        viewModel.fetchNotifications((pageNo).toString())
    }

    /**
     * Maps each MoEngage inbox message to a model that keeps the original message for click
     * tracking, then hands the list to addNotifications apart from server paging.
     */
    private val moeInboxListener = OnMessagesAvailableListener { inboxMessages: List<InboxMessage> ->
        val list = ArrayList<NotificationModel>()
        for (inboxMessage in inboxMessages) {
            val obj = NotificationModel()
            obj.title = inboxMessage.textContent.title
            obj.createdDate = inboxMessage.receivedTime
            obj.message = inboxMessage.textContent.message
            obj.inboxMessage = inboxMessage
            list.add(obj)
        }
        notificationAdapter.addNotifications(list)
    }

    private val clickListener = object : NotificationActionListener {
        override fun onNotificationClick(model: NotificationModel) {
            // Routes by notificationType; any type not listed here does nothing on click.
            when (model.notificationType) {
                "SELLER_DISCOUNT_OPTIN_START_DATE", "SELLER_DISCOUNT_SCHEME_EXTEND", "SELLER_DISCOUNT_SCHEME_END" -> {
                    val intent = Intent(activity, SellerSlabBasedActivity::class.java)
                    startActivity(intent)
                }
                "RM_CHECKIN_QR_NOTIFICATION_BUYER", "RM_CHECKIN_QR_NOTIFICATION" -> {
                    val qrExpireAt = model.arguments?.qrExpireAt
                    // A missing expiry time is treated as an expired QR code and shows a toast
                    // instead of opening the scanner.
                    if (qrExpireAt == null) {
                        val message = getString(R.string.qr_code_expired)
                        Looper.getMainLooper()
                        Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
                    } else {
                        val time = CommerceUtils.secondsSinceRecentTimestamp(qrExpireAt)
                        if (time >= Long.MAX_VALUE) {
                            val message = getString(R.string.qr_code_expired)
                            Looper.getMainLooper()
                            Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show()
                        } else {
                            findNavController().navigate(R.id.barcode_scanner)
                        }
                    }
                }
                "ALERTS_BUYER_GST_OR_PAN_REQUIRED" -> {
                    // The host activity is finished after the documents screen starts, so back
                    // does not return to this list.
                    val hostActivity = requireActivity()
                    val intent = Intent(hostActivity, ProfileMyDocumentsActivity::class.java)
                    hostActivity.startActivity(intent)
                    hostActivity.finish()
                }
                "PAN_VERIFIED_FROM_CART_FOR_MYDOCS" -> {
                    val hostActivity = requireActivity()
                    // Logs the same cart-icon click event before opening the cart and finishing
                    // the host.
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent("Homepage", "cart_icon", null, "icon_click", "cart_icon")
                    )
                    val intent = Intent(hostActivity, CartActivity::class.java)
                    hostActivity.startActivity(intent)
                    hostActivity.finish()
                }
                "PAN_REJECTED_FROM_MYDOCS" -> {
                    val hostActivity = requireActivity()
                    val intent = Intent(hostActivity, ProfileMyDocumentsActivity::class.java)
                    hostActivity.startActivity(intent)
                    hostActivity.finish()
                }
            }
        }

        // Reports a click to MoEngage only for models carrying an inboxMessage; any other model is
        // ignored here.
        override fun onNotificationAction(model: NotificationModel) {
            val inboxMessage = model.inboxMessage
            if (inboxMessage != null) {
                MoEInboxHelper.getInstance().trackMessageClicked(requireContext(), inboxMessage)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val properties = Properties()
        properties.addAttribute("page-name", "Notification")
        // Sends a page-view event on every resume, not only on first display.
        AnalyticsTracker2.instance.sendMoeEvent("Browse Page View", properties)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notificationUnreadCountValue = arguments?.getInt("NOTIFICATION_UNREAD_COUNT_KEY")
        binding.scrollView.setOnScrollChangeListener(nestedScrollViewListener)
        initViews()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not observe twice.
        viewModel.notificationResponseLive.observe(viewLifecycleOwner, notificationObserver)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = notificationAdapter
        }
        // A recreated view starts again from an empty list.
        notificationAdapter.notifications.clear()
        notificationAdapter.notifyDataSetChanged()
        // The old placeholder was cleared with the list, so there is nothing left to find by
        // identity.
        pagePlaceholder = null
        MoEInboxHelper.getInstance().fetchAllMessagesAsync(view.context, moeInboxListener)
        // Reset before loadMore so the fresh view requests page 1 again.
        pageNo = 0
        loadMore()
        // Opening the list reads every notification up to now, which clears the unread count.
        val readRequest = RequestParamNotificationReadCount(
            System.currentTimeMillis().toString(), "COMMERCE", listOf("ACTIONABLE", "NON_ACTIONABLE")
        )
        // Runs the read-marking call in a coroutine on svBaseViewModel, apart from the page fetch.
        svBaseViewModel.launch { MarkNotificationCountAsReadCoroutine(svBaseViewModel, readRequest)() }
        checkForNotificationPermission()
    }

    private fun initViews() {
        binding.header.actionbarTitle.text = getString(R.string.notification)
        binding.header.imgArrow.setOnClickListener {
            // The back arrow finishes the whole host activity, not only this fragment.
            activity?.finish()
        }
    }

    private fun checkForNotificationPermission() {
        // Requests only when some permission is missing and NotificationPermissions supplies a
        // list.
        if (!notificationPermissionsGranted()) {
            val permission = NotificationPermissions.NOTIFICATION_PERMISSIONS
            if (permission != null) requestNotificationPermissions.launch(permission)
        }
    }

    private fun notificationPermissionsGranted(): Boolean {
        val permissions = NotificationPermissions.NOTIFICATION_PERMISSIONS
        // A null permission list is treated as granted, so nothing is requested.
        permissions?.let {
            return permissions.all { permission ->
                requireActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            }
        }
        return true
    }

    // region    Permissions
    private val requestNotificationPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Registered in a field initializer because the Activity Result API needs registration
            // before the fragment is created.
            onPermissionsResult(it)
        }

    private fun onPermissionsResult(result: Map<String, Boolean>) {
        // The result map is not read; the check is run again, and the snackbar with an Open action
        // appears if anything is still denied.
        if (!notificationPermissionsGranted()) {
            SnackbarHelper.createSnackbar(
                binding.root,
                getString(R.string.permission_notification_settings),
                0,
                getString(R.string.open),
                true,
                object : SnackBarListener {
                    // Settings are opened from the snackbar action; dismissing does nothing.
                    override fun onDismiss() {

                    }

                    override fun onAction() {
                        // Does nothing if the fragment is no longer attached when the action is
                        // tapped.
                        val context = context ?: return
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.obvevel.commerce")).apply {
                                // The app's details settings page opens in a new task, which
                                // clears that task first.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                        context.startActivity(intent)
                    }

                },
            )?.show()
        }
    }
    // endregion
}
