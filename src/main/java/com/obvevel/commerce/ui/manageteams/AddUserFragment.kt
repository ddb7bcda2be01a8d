/*
 * Lists the device's phone contacts in a searchable list and hands a tapped contact, or nothing
 * for manual entry, to one AddOrEditUserBottomSheet that the fragment reuses. A submit from that
 * sheet goes to ManageTeamViewModel.addSecondaryUser. The view model's addUser data is observed
 * while the view exists. handleAddUserResponse then either closes the sheet and leaves the screen
 * or shows the error inside the still-open sheet. The companion functions take the fragment as an
 * argument and reach its private sheet and showContacts directly.
 */
package com.obvevel.commerce.ui.manageteams

import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.manageteams.SecondaryUserRequest
import com.obvevel.commerce.api.model.manageteams.User
import com.obvevel.commerce.ui.filter.ui.fragments.FragmentEventObserver
import com.obvevel.commerce.ui.ims.bottomsheet.IndexedClickListener
import com.obvevel.commerce.ui.manageteams.adapters.AddUserAdapter
import com.obvevel.commerce.ui.manageteams.viewmodels.ManageTeamViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Picks a new team member from the phone's contacts: the list can be searched, and a picked
 * contact (or "add manually") opens the add-user sheet, whose submit adds the member through the
 * view model shared with ManageTeamFragment. A successful add returns to the team list.
 */
@AndroidEntryPoint
class AddUserFragment : Hilt_AddUserFragment() {

    class Contact(@JvmField val name: String?, @JvmField val phone: String?, @JvmField val photoUri: String?)

    companion object {
        /**
         * Only btnAddManually opens the sheet, with a null user instead of a contact; any other
         * view, such as the back arrow, pops the back stack.
         */
        fun handleClick(fragment: AddUserFragment, view: View) {
            if (view.id == R.id.btnAddManually) {
                fragment.showUserSheet(null)
            } else {
                fragment.parentFragmentManager.popBackStack()
            }
        }

        /**
         * The list is shown only when every result value is true, and a single denial leaves the
         * screen. An empty map counts as granted, because all() is true when there are no values.
         */
        fun handlePermissionsResult(fragment: AddUserFragment, result: Map<*, *>) {
            if (result.values.all { it == true }) {
                fragment.showContacts()
            } else {
                fragment.parentFragmentManager.popBackStack()
            }
        }

        /**
         * A response that arrives before any sheet was opened is dropped. On failure the sheet
         * stays open with loading stopped and the server's message shown, so the user can submit
         * again.
         */
        fun handleAddUserResponse(fragment: AddUserFragment, response: ApiResponse<*>) {
            val sheet = fragment.addUserSheet ?: return
            if (response.isSuccess) {
                sheet.dismissSheet()
                fragment.parentFragmentManager.popBackStack()
            } else {
                sheet.getBinding().submitButton.setLoading(false)
                sheet.getBinding().messageText.text = response.getErrorMessage(fragment.requireContext())
            }
        }
    }

    @Inject
    lateinit var manageTeamViewModel: ManageTeamViewModel

    /**
     * Null until the first showUserSheet call, then kept, so every later pick reuses the same
     * sheet and handleAddUserResponse has one sheet to update.
     */
    private var addUserSheet: AddOrEditUserBottomSheet? = null

    /**
     * Every submit from this screen is an add: showUserSheet always passes false for isEdit, and
     * this listener calls addSecondaryUser either way.
     */
    private val saveListener = object : AddOrEditUserBottomSheet.UserSaveListener {
        override fun onSubmit(isEdit: Boolean, request: SecondaryUserRequest) {
            manageTeamViewModel.addSecondaryUser(request)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_user, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showContacts()
        // Both buttons get a listener with the same index, so they must be told apart by view id,
        // as handleClick does.
        view.findViewById<View>(R.id.imgBackBtn).setOnClickListener(IndexedClickListener(this, 3))
        view.findViewById<View>(R.id.btnAddManually).setOnClickListener(IndexedClickListener(this, 3))
        manageTeamViewModel.addUser.observe(viewLifecycleOwner, FragmentEventObserver(this, 7))
    }

    private fun showContacts() {
        val view = requireView()
        val adapter = AddUserAdapter(readContacts()) { contact ->
            showUserSheet(User.getUser(contact.name, contact.phone, null, null))
        }
        val list = view.findViewById<RecyclerView>(R.id.recyclerViewContacts)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // The watcher holds this call's adapter, so typing filters the rows loaded here; a null
        // Editable filters with an empty string.
        view.findViewById<EditText>(R.id.editTextSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                adapter.filter.filter(s?.toString().orEmpty())
            }
        })
    }

    /**
     * Only the first call builds the sheet with saveListener. A contact tap passes a User built
     * from name and phone, with the last two arguments null.
     */
    private fun showUserSheet(user: User?) {
        val sheet = addUserSheet ?: AddOrEditUserBottomSheet(requireContext(), saveListener)
        addUserSheet = sheet
        sheet.showUserSheet(user, false)
    }

    /**
     * Reads the phone-number table, so a contact with two numbers gives two rows and one with no
     * number gives none. Rows are sorted by display name, ascending. A null cursor yields an empty
     * list, and use closes the cursor even if reading throws. Columns 0 to 2 follow the projection
     * order.
     */
    private fun readContacts(): ArrayList<Contact> {
        val contacts = ArrayList<Contact>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        )
        requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                contacts.add(Contact(cursor.getString(0), cursor.getString(1), cursor.getString(2)))
            }
        }
        return contacts
    }
}
