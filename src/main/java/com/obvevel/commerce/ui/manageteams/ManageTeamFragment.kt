/*
 * Shows the account's team members and lets the user add, edit and remove them. The observers
 * attached in onViewCreated follow the users, addUser, deleteUser and loadingState data of
 * ManageTeamViewModel and update the list, dialogs, snackbars and progress bar. The list is
 * requested again on onResume, on pull-to-refresh and after a successful delete. Adding a member
 * first checks contact permissions: if they are granted, AddUserFragment opens in the dashboard
 * container, and if not, the add sheet is shown for manual entry. The companion gives static entry
 * points that pass values and events on to the private observers and handlers.
 */
package com.obvevel.commerce.ui.manageteams

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.manageteams.SecondaryUserRequest
import com.obvevel.commerce.api.model.manageteams.SecondaryUserResponse
import com.obvevel.commerce.api.model.manageteams.User
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentManageTeamBinding
import com.obvevel.commerce.databinding.LayoutConfirmDeleteDialogBinding
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.help.faq.FaqActivity
import com.obvevel.commerce.ui.manageteams.adapters.TeamMemberAdapter
import com.obvevel.commerce.ui.manageteams.viewmodels.ManageTeamViewModel
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.DialogUtils.DialogActionCallback
import com.obvevel.commerce.utils.ViewUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.HashMap
import javax.inject.Inject

@AndroidEntryPoint
class ManageTeamFragment : Hilt_ManageTeamFragment(), View.OnClickListener {

    /**
     * Static entry points let outside code reach this fragment's private observers and handlers
     * without having them made public.
     */
    companion object {
        /**
         * The unchecked cast is not checked at runtime when the call is made, so a response with
         * another payload type only fails later, when the observer reads data.message.
         */
        fun onAddUserResponse(fragment: ManageTeamFragment, response: ApiResponse<*>) {
            @Suppress("UNCHECKED_CAST")
            fragment.addUserObserver.onChanged(response as ApiResponse<SecondaryUserResponse>)
        }

        @JvmStatic
        fun onPermissionsResult(fragment: ManageTeamFragment, result: Map<*, *>) = fragment.handlePermissions()

        @JvmStatic
        fun onMenuItemClick(fragment: ManageTeamFragment, item: MenuItem): Boolean {
            // Opens the FAQ screen with both extras set to null, the same as the toolbar listener
            // in initViews; it always returns true, so the click counts as handled even when the
            // item is not help.
            if (item.itemId == R.id.help) {
                fragment.activity?.let { hostActivity ->
                    val intent = Intent(hostActivity, FaqActivity::class.java)
                    intent.putExtra("FAQ_CATEGORY", null as String?)
                    intent.putExtra("FAQ_ORDER_ID", null as String?)
                    hostActivity.startActivity(intent)
                }
            }
            return true
        }



        // The dispatcher classes (FragmentObserver, TaggedObserver, ...) hand values to these.

        @Suppress("UNCHECKED_CAST")

        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)


        /**
         * All of these forward through deliver, which casts the observer to accept Any?, so a
         * value of the wrong type only fails inside the observer body.
         */
        @JvmStatic fun onDeleteUserResult(fragment: ManageTeamFragment, value: Resource<*>?) = deliver(fragment.deleteUserObserver, value)

        @JvmStatic fun onLoadingChanged(fragment: ManageTeamFragment, value: Boolean?) = deliver(fragment.isLoadingObserver, value)

        @JvmStatic fun onTeamListChanged(fragment: ManageTeamFragment, value: ApiResponse<*>?) = deliver(fragment.getUsersObserver, value)

        /**
         * Pull-to-refresh entry point; the spinner it starts is stopped by getUsersObserver or
         * isLoadingObserver.
         */
        @JvmStatic fun onSwipeRefresh(fragment: ManageTeamFragment) = fragment.manageTeamViewModel.getAllUsers()

    }

    /**
     * Holds a value only between onCreateView and onDestroyView, so the view binding does not
     * outlive the view.
     */
    private var _binding: FragmentManageTeamBinding? = null

    /**
     * Throws if read outside that window, for example from a postDelayed callback that runs after
     * the view is destroyed.
     */
    private val binding get() = _binding!!

    /**
     * The last request sent from the add sheet; addUserObserver uses it for the dialog text and
     * the analytics properties.
     */
    private var addedSecondaryUser: SecondaryUserRequest? = null

    /**
     * Set by DeleteConfirmListener before the delete call, so that deleteUserObserver can name the
     * removed user and report it.
     */
    var deletedSecondaryUser: User? = null

    @Inject
    lateinit var manageTeamViewModel: ManageTeamViewModel

    /**
     * Builds a new map on each call, so callers can add their own keys without changing later
     * events.
     */
    fun getSecureProps(): HashMap<String, Serializable> {
        val secureProps = hashMapOf<String, Serializable>()
        secureProps["page-name"] = "Manage Team"
        return secureProps
    }

    /**
     * Replaces the adapter with a new TeamMemberAdapter on every successful load, rather than
     * updating the old one.
     */
    private val getUsersObserver = Observer<ApiResponse<ArrayList<User>>> { response ->
        if (binding.swipeRefreshManageTeam.isRefreshing) {
            binding.swipeRefreshManageTeam.isRefreshing = false
        }
        if (response.isSuccess) {
            val data = response.data
            if (data != null) {
                binding.recyclerViewTeamList.adapter = TeamMemberAdapter(data, itemActionClickListeners)
                // The team is capped: with 4 or more members, for example data.size = 4, adding is
                // disabled, while 3 members leave the button as it was. Nothing here turns it back
                // on, except deleteUserObserver.
                if (data.size >= 4) {
                    binding.btnAddUser.isEnabled = false
                }
            }
        } else {
            SnackbarHelper.SnackbarBuilderHolder.createErrorSnackbar(
                binding.toolbarManageTeam,
                response.getErrorMessage(binding.toolbarManageTeam.context),
                Snackbar.LENGTH_LONG
            )?.show()
        }
    }

    /**
     * The analytics event is sent after both the success and the failure branches, with "Is User
     * Added" holding the outcome.
     */
    private val addUserObserver = Observer<ApiResponse<SecondaryUserResponse>> { response ->

        if (response.isSuccess) {
            // A success with an empty or missing message shows no dialog and leaves the sheet
            // open.
            if (response.data?.message?.isNotEmpty() == true) {
                addOrEditUserBottomSheet?.dismissSheet()
                DialogUtils.showGenericDialog(
                    requireContext(),
                    R.drawable.ic_success_circle,
                    getString(R.string.team_member_added),
                    getString(R.string.team_member_added_desc, addedSecondaryUser?.name),
                    callbacks = SnackbarCallback(this),
                )
            }
        } else {
            // Stops the submit spinner so the user can try again, and shows the error on the sheet
            // when it exists, or on the toolbar when it does not.
            addOrEditUserBottomSheet?.getBinding()?.submitButton?.setLoading(false)
            SnackbarHelper.SnackbarBuilderHolder.createErrorSnackbar(
                addOrEditUserBottomSheet?.getBinding()?.root ?: binding.toolbarManageTeam,
                response.getErrorMessage(requireContext()),
                Snackbar.LENGTH_LONG
            )?.show()
        }

        val secureProps = getSecureProps()
        // The properties come from the stored request, so if addedSecondaryUser is null the user
        // fields are built from nulls.
        with(
            User.getUser(
                addedSecondaryUser?.name,
                addedSecondaryUser?.mobile,
                addedSecondaryUser?.email,
                addedSecondaryUser?.designation
            )
        ) {
            secureProps.putAll(this.getSecureProps())
            secureProps["Is User Added"] = response.isSuccess
            AnalyticsTracker.trackAnalyticsEvent(
                AnalyticsEvent(
                    "manage_team",
                    "MT Add User",
                    secureProps
                )
            )
        }
    }

    /**
     * handle is given only the data of the Resource, and which states reach the lambda depends on
     * Resource.
     */
    private val deleteUserObserver = Observer<Resource<ApiResponse<SecondaryUserResponse>>> { response ->

        response.handle { _, data ->
            if (data.isSuccess) {
                SnackbarHelper.SnackbarBuilderHolder.createSuccessSnackbar(
                    binding.recyclerViewTeamList,
                    getString(R.string.user_deleted_message, deletedSecondaryUser?.mudFirstName),
                    textColor = R.color.white100
                )?.show()

                // After a successful delete the list is fetched again, and the add button is
                // turned back on because the team is now below the cap.
                manageTeamViewModel.getAllUsers()
                val secureProps = getSecureProps()
                deletedSecondaryUser?.let { user ->
                    secureProps.putAll(user.getSecureProps())
                    secureProps["Is User Deleted"] = data.isSuccess
                    AnalyticsTracker.trackAnalyticsEvent(
                        AnalyticsEvent(
                            "manage_team",
                            "MT Delete User",
                            secureProps
                        )
                    )
                }
                binding.btnAddUser.isEnabled = true
            } else {
                val snackbarMessage = data.getErrorMessage(requireContext())
                SnackbarHelper.SnackbarBuilderHolder.createErrorSnackbar(
                    binding.recyclerViewTeamList,
                    snackbarMessage,
                    Snackbar.LENGTH_LONG
                )?.show()
            }
        }
    }

    /**
     * When a pull-to-refresh spinner is already running, the centre progress bar is not shown as
     * well. Loading false, or loading while refreshing, stops the spinner and hides the bar.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading && !binding.swipeRefreshManageTeam.isRefreshing) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            if (binding.swipeRefreshManageTeam.isRefreshing) {
                binding.swipeRefreshManageTeam.isRefreshing = false
            }
            ViewUtils.hide(binding.progressBar)
        }
    }


    /**
     * Observers are tied to viewLifecycleOwner, so they detach in onDestroyView, before the
     * binding is cleared.
     */
    private fun initViewModels() {
        with(manageTeamViewModel) {
            // observe
            this.users.observe(viewLifecycleOwner, getUsersObserver)
            this.addUser.observe(viewLifecycleOwner, addUserObserver)
            this.deleteUser.observe(viewLifecycleOwner, deleteUserObserver)
            this.loadingState.observe(viewLifecycleOwner, isLoadingObserver)
        }
    }

    /**
     * Created lazily by whichever path first needs it, then reused for both adding and editing.
     */
    private var addOrEditUserBottomSheet: AddOrEditUserBottomSheet? = null

    private val addOrEditUserInteractionsListener = object : AddOrEditUserBottomSheet.UserSaveListener {
        override fun onSubmit(isEdit: Boolean, request: SecondaryUserRequest) {
            // Only new users are sent from here; an edit submit (isEdit true) makes no call. The
            // request is stored after the call is started, for the add observer to read.
            if (!isEdit) {
                manageTeamViewModel.addSecondaryUser(request)
                addedSecondaryUser = request
            }
        }
    }

    /**
     * Registered as a property initializer, so it is set up before the fragment is created, which
     * the Activity Result API requires. The callback does the same as handlePermissions.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        if (allPermissionsGranted()) {
            binding.btnAddUser.setLoading(true)
            // The delay posts the navigation to a later pass of the view's message queue, after
            // the loading state has been set.
            binding.btnAddUser.postDelayed({
                (activity as? DashboardActivity)?.showInContainer(AddUserFragment(), true)
            }, 10L)
        } else {
            if (addOrEditUserBottomSheet == null) {
                addOrEditUserBottomSheet =
                    AddOrEditUserBottomSheet(
                        binding.toolbarManageTeam.context,
                        addOrEditUserInteractionsListener
                    )
            }
            addOrEditUserBottomSheet?.showUserSheet(null, false)
        }
    }

    /**
     * Edit opens the shared sheet with the user filled in; remove builds a custom confirm dialog.
     */
    private val itemActionClickListeners = object : TeamMemberAdapter.TeamMemberListener {

        override fun onEdit(user: User) {
            if (addOrEditUserBottomSheet == null) {
                addOrEditUserBottomSheet =
                    AddOrEditUserBottomSheet(requireContext(), addOrEditUserInteractionsListener)
            }
            addOrEditUserBottomSheet?.showUserSheet(user, true)
        }

        override fun onRemove(user: User) {
            val context = binding.recyclerViewTeamList.context
            val title = getString(R.string.delete_user)
            val message = getString(R.string.delete_user_desc, user.mudFirstName)
            val confirmText = getString(R.string.delete)
            val cancelText = getString(R.string.cancel)
            val callback = DeleteConfirmListener(this@ManageTeamFragment, user)
            val dialogBinding = LayoutConfirmDeleteDialogBinding.inflate(LayoutInflater.from(context))
            dialogBinding.textDialogTitle.text = title
            dialogBinding.textDialogMessage.text = message
            dialogBinding.btnConfirm.text = confirmText
            dialogBinding.btnCancel.text = cancelText
            // Adds underline to the cancel button's existing paint flags, keeping any that are
            // already set.
            dialogBinding.btnCancel.paintFlags = dialogBinding.btnCancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Not cancelable, so the user must press one of the two buttons to close it.
            val dialog = AlertDialog.Builder(context)
                .setView(dialogBinding.root)
                .setCancelable(false)
                ?.show()
            dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_background_white)
            // Confirm calls onNegativeClick, which runs the delete in DeleteConfirmListener;
            // cancel calls onPositiveClick, which does nothing.
            dialogBinding.btnConfirm.setOnClickListener {
                dialog?.dismiss()
                callback.onNegativeClick()
            }
            dialogBinding.btnCancel.setOnClickListener {
                dialog?.dismiss()
                callback.onPositiveClick()
            }
        }
    }

    /**
     * Handles the buttons of the member-added dialog. The close action does nothing.
     */
    class SnackbarCallback(
        private val fragment: ManageTeamFragment
    ) : DialogActionCallback {
        override fun onPositiveClick() {
            fragment.manageTeamViewModel.getAllUsers()
        }

        /**
         * Leaves the screen by popping the host activity's back stack.
         */
        override fun onNegativeClick() {
            fragment.activity?.supportFragmentManager?.popBackStack()
        }

        override fun onCloseClick() {
        }
    }

    /**
     * Only onNegativeClick acts: it stores the user on the fragment, sets the view model's
     * isLoading to true, and starts deleteSecondaryUser with the user's mudId on the IO
     * dispatcher.
     */
    class DeleteConfirmListener(
        private val fragment: ManageTeamFragment,
        private val user: User
    ) : DialogActionCallback {
        override fun onPositiveClick() {
        }

        override fun onNegativeClick() {
            fragment.deletedSecondaryUser = user
            with(fragment.manageTeamViewModel) {
                val mudId = user.mudId
                isLoading.value = true
                launch(dispatcherProvider.getIoDispatcher()) {
                    deleteSecondaryUser(mudId)
                }
            }
        }

        override fun onCloseClick() {
        }
    }

    /**
     * The with block exposes the binding's fields, so btnAddUser and the other views are its
     * properties; binding is also named explicitly for the toolbar.
     */
    private fun initViews() {
        with(binding) {
            binding.toolbarManageTeam.inflateMenu(R.menu.manage_team_menu)
            binding.toolbarManageTeam.setOnMenuItemClickListener {
                if (it.itemId == R.id.help) {
                    activity?.let { hostActivity ->
                        val intent = Intent(hostActivity, FaqActivity::class.java)
                        intent.putExtra("FAQ_CATEGORY", null as String?)
                        intent.putExtra("FAQ_ORDER_ID", null as String?)
                        hostActivity.startActivity(intent)
                    }
                }
                true
            }
            btnAddUser.setOnClickListener(this@ManageTeamFragment)
            imgBackBtn.setOnClickListener(this@ManageTeamFragment)
            // Spreads the colour array from resources into the varargs call, so the spinner cycles
            // through those colours.
            swipeRefreshManageTeam.setColorSchemeColors(*resources.getIntArray(R.array.swipeRefreshColors))
            swipeRefreshManageTeam.setOnRefreshListener {
                manageTeamViewModel.getAllUsers()
            }
        }
    }

    /**
     * Same flow as the permission launcher callback, except that the sheet uses requireContext,
     * which throws if the fragment is detached.
     */
    fun handlePermissions() {
        if (allPermissionsGranted()) {
            binding.btnAddUser.setLoading(true)
            binding.btnAddUser.postDelayed({
                (activity as? DashboardActivity)?.showInContainer(AddUserFragment(), true)
            }, 10L)
        } else {
            if (addOrEditUserBottomSheet == null) {
                addOrEditUserBottomSheet =
                    AddOrEditUserBottomSheet(requireContext(), addOrEditUserInteractionsListener)
            }
            addOrEditUserBottomSheet?.showUserSheet(null, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManageTeamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * Loads the list each time the fragment resumes, so returning from AddUserFragment shows new
     * members.
     */
    override fun onResume() {
        super.onResume()
        manageTeamViewModel.getAllUsers()
    }

    /**
     * initViews must run after onCreateView has set the binding, and the observers are attached
     * after the views are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModels()
    }

    /**
     * Views are matched by identity against the binding's buttons; any other view is ignored.
     */
    override fun onClick(view: View?) {

        when (view) {
            binding.btnAddUser -> {
                // While the button shows loading, a navigation is already queued, so more taps are
                // ignored.
                if (binding.btnAddUser.loading) {
                    return
                }
                if (!allPermissionsGranted()) {
                    requestMultiplePermissions.launch(ContactPermissions.contactPermissions)
                } else {
                    binding.btnAddUser.setLoading(true)
                    // The granted path waits 100 ms before navigating, whereas the permission
                    // paths wait 10 ms.
                    binding.btnAddUser.postDelayed({
                        openContactsScreen()
                    }, 100L)
                }
            }
            binding.imgBackBtn -> {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Returns false at the first permission that is not granted, and returns true for an empty
     * list. With no context the check gives null, which is not equal to PERMISSION_GRANTED, so the
     * result is false.
     */
    private fun allPermissionsGranted(): Boolean {
        for (item in ContactPermissions.contactPermissions) {
            val isGranted =
                context?.let { ContextCompat.checkSelfPermission(it, item) } == PackageManager.PERMISSION_GRANTED
            if (!isGranted) {
                return false
            }
        }
        return true
    }

    /**
     * The analytics event is sent even when the host is not a DashboardActivity and no screen
     * opens.
     */
    private fun openContactsScreen() {
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).showInContainer(
                AddUserFragment(), true
            )
        }
        val secureProps = getSecureProps()
        AnalyticsTracker.trackAnalyticsEvent(
            AnalyticsEvent(
                "manage_team",
                "MT Show Contacts",
                secureProps
            )
        )
    }
}
