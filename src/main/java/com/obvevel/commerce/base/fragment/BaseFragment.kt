/*
 * Gives Kotlin fragments a common base. It connects each fragment to the activity-scoped
 * SvBaseViewModel, shows cart, error and success snackbars over the fragment's view, and passes
 * keyboard and toolbar calls on to an SvBaseActivity host. onCreate must run before
 * svBaseViewModel is read, because the getter unwraps the field that onCreate fills. The error
 * snackbar is kept in svSnackBar so that onPause can dismiss it and drop the reference. The cart
 * and success snackbars are shown but not kept.
 */
package com.obvevel.commerce.base.fragment

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obvevel.commerce.R
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.ViewModelFactory
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.base.model.SvTask
import com.obvevel.commerce.view.snackbar.CustomSnackbar
import com.obvevel.ui.components.snackbar.SnackbarHelper

/**
 * The Kotlin form of SvBaseFragment, for fragments that name their page with a `pageName`
 * property (a Kotlin property cannot implement SvBaseFragment's Java getPageName()). It offers the
 * same shared view model, snackbars and toolbar helpers.
 */
abstract class BaseFragment : Fragment() {

    abstract val pageName: String

    open var path: String = ""

    val svTask = SvTask()

    private var baseViewModel: SvBaseViewModel? = null

    private var svSnackBar: SnackbarHelper? = null

    /**
     * Shared with the activity and its other fragments.
     */
    val svBaseViewModel: SvBaseViewModel
        get() = baseViewModel!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an attached activity there is no owner for the shared view model, so creation
        // fails here rather than leaving the getter to throw later.
        val activity = activity ?: throw Exception("Invalid Activity")
        // The provider is scoped to the activity, not the fragment, so every fragment of that
        // activity gets the same SvBaseViewModel instance.
        baseViewModel = ViewModelProvider(activity, ViewModelFactory()).get(SvBaseViewModel::class.java)
    }

    override fun onPause() {
        super.onPause()
        svSnackBar?.dismiss()
        svSnackBar = null
    }

    /**
     * Each show method returns quietly when the fragment has no activity or no view, such as
     * before its view is created or after it is destroyed.
     */
    fun showAddedToCart(count: Int) {
        val activity = activity ?: return
        val view = view ?: return
        CustomSnackbar.showAddToCartSuccess(view, activity, count).show()
    }

    fun showSplitOrderMessageToCart(message: String) {
        val activity = activity ?: return
        val view = view ?: return
        CustomSnackbar.build(view, message, 0, hasUnderLine = false, background = R.color.black_80, textColor = R.color.white).show()
    }

    fun showError(@StringRes messageRes: Int) = showError(getString(messageRes))

    open fun showError(message: String) {
        val view = view ?: return
        svSnackBar = SnackbarHelper.SnackbarBuilderHolder.createError(view, message, 0, null, true, null, 44)
        svSnackBar?.show()
    }

    fun showSuccess(@StringRes messageRes: Int) = showSuccess(getString(messageRes))

    fun showSuccess(message: String) {
        val view = view ?: return
        SnackbarHelper.SnackbarBuilderHolder.createSuccess(view, message, 0, false, 56)?.show()
    }

    /**
     * The keyboard and toolbar helpers do nothing when the host activity is not an SvBaseActivity.
     */
    fun hideKeyBoard() {
        (activity as? SvBaseActivity)?.hideKeyboard()
    }

    fun setActionBarTitle(title: String) {
        (activity as? SvBaseActivity)?.setToolbarTitle(title)
    }

    fun showActionBar(isVisible: Boolean) {
        (activity as? SvBaseActivity)?.setActionBarVisible(isVisible)
    }
}
