/*
 * Routes LiveData values to one of several screens: the integer kind picks a branch, which casts
 * target to that screen's class and either forwards the value to the screen's own observer or
 * handler, or handles it inline. Kinds 0 to 11 each map to one screen, and every other kind is
 * treated as the splash screen's app-config result. The inline branches either fill the
 * set-variant view model from a category list and fetch variation themes, or read the app config
 * to cache the language list and choose between a notice, an optional update prompt and a forced
 * update dialog. kind and target must agree, because each branch casts without checking.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.config.AppConfig
import com.obvevel.commerce.api.model.config.Metadata
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.dashboard.DialogClickListener
import com.obvevel.commerce.ui.dashboard.DialogCallbackClickListener
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDetailsFragment
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDiscountFragment
import com.obvevel.commerce.ui.sets.fragment.CreateSetLandingFragment
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity
import com.obvevel.commerce.ui.sets.setVariants.fragments.CreateSetVariantLandingFragment
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantPreviewListingFragment
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity
import com.obvevel.commerce.ui.smeprofile.fragment.BankDetailsFragment
import com.obvevel.commerce.ui.smeprofile.fragment.CompanyDetailsFragment
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountTermFragment
import com.obvevel.commerce.ui.socheckin.BarCodeSoCheckInFragment
import com.obvevel.commerce.ui.splash.SplashScreenActivity
import com.obvevel.commerce.ui.splash.SplashScreenListener
import com.obvevel.commerce.ui.splash.SplashStoreDialogListener
import com.obvevel.commerce.utils.ChoiceDialogListenerS
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.ThreeChoiceDialogListener
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import java.util.Date

/**
 * Observer shared by several screens; [kind] selects which screen handles the value
 * and [target] is that screen.
 */
class DispatchObserver(val target: Any?, val kind: Int) : Observer<Any?> {

    /**
     * The value arrives as Any?, so each branch casts both the screen's typed observer and the
     * value; the suppression covers those unchecked generic casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // If the target is not the class a kind expects, the cast throws ClassCastException before
        // anything is handled.
        when (kind) {
            0 -> {
                (target as ToShipJITBucketFragment).observeOrderListCount(value as Int?)
                return
            }
            1 -> {
                ((target as SellerSlabDetailsFragment).schemeDetailsObserver as Observer<Any?>).onChanged(value as Resource<*>)
                return
            }
            2 -> {
                ((target as SellerSlabDiscountFragment).livLoading as Observer<Any?>).onChanged(value as Boolean?)
                return
            }
            3 -> {
                ((target as CreateSetLandingFragment).postDraftProductObserver as Observer<Any?>).onChanged(value as Resource<*>)
                return
            }
            4 -> {
                val addSetVariantActivity = target as AddSetVariantActivity
                val apiResponse = value as ApiResponse<*>?
                val data = apiResponse?.data as List<CategoryTree>?
                if (data != null && data.isNotEmpty()) {
                    // Sorting with the comparator fixes the order in which positions 0 to 3 are
                    // read as category, sub-category, type and sub-type; with fewer than four
                    // entries, getOrNull makes the missing levels null.
                    val list = data.sortedWith(AddSetVariantActivity.CategoryDepthComparator())
                    val viewModel = addSetVariantActivity.viewModel
                    viewModel.categoryId = list.getOrNull(0)?.id
                    viewModel.subCategory = list.getOrNull(1)?.id
                    viewModel.type = list.getOrNull(2)?.id
                    viewModel.subType = list.getOrNull(3)?.id
                    // sizeGroup is reset first so that titles from an earlier response are not
                    // appended to.
                    viewModel.sizeGroup = null
                    // Joins every truncated title with "/ ", so titles Men, Shirts and Formal give
                    // "Men/ Shirts/ Formal", each title after truncateText.
                    for (categoryTree in list) {
                        if (viewModel.sizeGroup == null) {
                            viewModel.sizeGroup = CommerceUtils.truncateText(categoryTree.title)
                        } else {
                            viewModel.sizeGroup = viewModel.sizeGroup + "/ " + CommerceUtils.truncateText(categoryTree.title)
                        }
                    }
                    // sourceType takes the most specific non-blank level: subType, else type, else
                    // subCategory, else categoryId. With only two entries, subType and type are
                    // null, so sourceType becomes the sub-category id if that is not blank.
                    viewModel.sourceType = viewModel.subType
                    if (OrderUtils.isBlankOrNull(viewModel.sourceType) && OrderUtils.isNotBlank(viewModel.type)) {
                        viewModel.sourceType = viewModel.type
                    } else if (OrderUtils.isBlankOrNull(viewModel.sourceType) && OrderUtils.isNotBlank(viewModel.subCategory)) {
                        viewModel.sourceType = viewModel.subCategory
                    } else if (OrderUtils.isBlankOrNull(viewModel.sourceType) && OrderUtils.isNotBlank(viewModel.categoryId)) {
                        viewModel.sourceType = viewModel.categoryId
                    }
                    // These overwrite the action and title before the analytics event below reads
                    // them, so this block has to stay ahead of it.
                    if (viewModel.isCreateMode) {
                        viewModel.submitAction = "edit_product"
                        viewModel.pageTitle = "Edit Product"
                    }
                    // The event records the title and id of the first four levels; absent levels
                    // are recorded as null.
                    val eventProperties = HashMap<String, Any?>()
                    eventProperties["Product_type"] = "SET_VARIANT"
                    eventProperties["category_name"] = list.getOrNull(0)?.title
                    eventProperties["sub_category_name"] = list.getOrNull(1)?.title
                    eventProperties["type_name"] = list.getOrNull(2)?.title
                    eventProperties["sub_type_name"] = list.getOrNull(3)?.title
                    eventProperties["category_id"] = list.getOrNull(0)?.id
                    eventProperties["sub_category_id"] = list.getOrNull(1)?.id
                    eventProperties["type_id"] = list.getOrNull(2)?.id
                    eventProperties["sub_type_id"] = list.getOrNull(3)?.id
                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(
                            viewModel.submitAction,
                            "SET_VARIANT - " + viewModel.pageTitle,
                            eventProperties,
                            "Button Click",
                            path = addSetVariantActivity.getAnalyticsScreenName()
                        )
                    )
                    val sourceType = viewModel.sourceType
                    // Themes are fetched only when some level supplied a source type; if all four
                    // levels are null, nothing is requested.
                    if (sourceType != null) {
                        viewModel.fetchVariationThemes(sourceType, "SET_VARIANT")
                    }
                    return
                }
                // Reached when the response is null or holds no categories. Only a non-null
                // response with an error message shows that message and closes the screen;
                // otherwise the value is ignored.
                if (apiResponse != null) {
                    val errorMessage = apiResponse.getErrorMessage(addSetVariantActivity)
                    if (errorMessage != null) {
                        addSetVariantActivity.viewModel.loadingHandler?.postMessage(errorMessage)
                        Looper.getMainLooper()
                        // Duration 0 is Toast.LENGTH_SHORT. The toast uses the application
                        // context, so it is not tied to the activity that finish() closes next.
                        Toast.makeText(SolvApplication.appContext, errorMessage, 0).show()
                        addSetVariantActivity.finish()
                    }
                }
                return
            }
            5 -> {
                ((target as CreateSetVariantLandingFragment).postDraftProductObserver as Observer<Any?>).onChanged(value as Resource<*>)
                return
            }
            6 -> {
                ((target as SetVariantPreviewListingFragment).postDraftProductObserver as Observer<Any?>).onChanged(value as Resource<*>)
                return
            }
            7 -> {
                val smeProfileActivity = target as SmeProfileActivity
                val resource = value as Resource<*>
                // Loading is switched off before the result is handled, whether the result
                // succeeded or not.
                smeProfileActivity.viewModel.loadingHandler.setLoading(false)
                resource.handle(SmeProfileActivity.ResultHandler(smeProfileActivity))
                return
            }
            8 -> {
                BankDetailsFragment.onApiResponse(target as BankDetailsFragment, value as ApiResponse<*>)
                return
            }
            9 -> {
                CompanyDetailsFragment.onResourceResult(target as CompanyDetailsFragment, value as Resource<*>)
                return
            }
            10 -> {
                DeleteAccountTermFragment.onResourceResult(target as DeleteAccountTermFragment, value as Resource<*>)
                return
            }
            11 -> {
                ((target as BarCodeSoCheckInFragment).qrCodeForSoCheckInObserver as Observer<Any?>).onChanged(value as ApiResponse<*>)
                return
            }
            else -> {
                // Any kind outside 0 to 11 lands here and is handled as the splash screen's
                // app-config response.
                val splashScreenActivity = target as SplashScreenActivity
                val apiResponse = value as ApiResponse<AppConfig>
                // On failure the user sees a dialog with try-again and close-app choices. The
                // response's exception is recorded, or a generic one if the response holds none.
                if (!apiResponse.isSuccess) {
                    val errorTitle = splashScreenActivity.getString(R.string.splash_error_title)
                    val errorMessage = splashScreenActivity.getString(R.string.splash_error_message)
                    val tryAgain = splashScreenActivity.getString(R.string.try_again)
                    val closeApp = splashScreenActivity.getString(R.string.close_app)
                    val splashScreenListener = SplashScreenListener(splashScreenActivity)
                    DialogUtils.showGenericDialog(splashScreenActivity, R.drawable.ic_alert, errorTitle, errorMessage, null, 0, tryAgain, closeApp, true, splashScreenListener, null)
                    val error = apiResponse.exception ?: Exception("App Config Fetch Failed")
                    // Recording runs on a new thread, so the main thread does not wait on it while
                    // the dialog is shown.
                    Thread { FirebaseCrashlytics.getInstance().recordException(error) }.start()
                    return
                }
                // The language list is saved as a JSON string under languageListKey in device
                // preferences; when the preferences are null, nothing is written.
                val languageList = apiResponse.data?.config?.languageList
                if (languageList != null) {
                    val sharedPreferences = Pref.getDevicePreferences()
                    val editor = sharedPreferences?.edit()
                    val json = Gson().toJson(languageList)
                    editor?.putString("languageListKey", json)
                    editor?.apply()
                }
                val packageInfo = splashScreenActivity.packageManager.getPackageInfo(splashScreenActivity.packageName, 0)
                val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
                // A missing appVersion counts as 0, so the update check below is false and the
                // notice is shown.
                val appVersion = (apiResponse.data?.metadata?.appVersion ?: 0L).toInt()
                // Example: installed 40 with appVersion 45 and minAppVersion 42 forces an update;
                // installed 43 with the same values gets the optional prompt, and only once the
                // reminder time has passed.
                if (versionCode < appVersion) {
                    val appConfig = apiResponse.data
                    val lastReminded = Pref.getDevicePreferences()?.getLong("key_app_update_reminded", 0L) ?: 0L
                    // The config's reminder interval is used when present, otherwise
                    // Metadata.DEFAULT_REMIND_INTERVAL.
                    val remindInterval = appConfig?.metadata?.reminder ?: Metadata.DEFAULT_REMIND_INTERVAL
                    // Reminder times are stored in seconds
                    val remindDate = Date((lastReminded + remindInterval) * 1000)
                    val minAppVersion = appConfig?.metadata?.minAppVersion ?: 0L
                    val isForceUpdate: Boolean
                    if (versionCode < minAppVersion) {
                        isForceUpdate = true
                    } else {
                        val latestAppVersion = appConfig?.metadata?.appVersion ?: 0L
                        // The optional prompt is skipped, and the notice shown instead, while
                        // remindDate is still in the future. Example: a last reminder at 1000 s
                        // and an interval of 500 s give a remindDate of 1500 s after the epoch, so
                        // a launch before then goes to showNotice.
                        if (versionCode >= latestAppVersion || !remindDate.before(Date())) {
                            splashScreenActivity.showNotice(appConfig)
                            return
                        }
                        isForceUpdate = false
                    }
                    // Saving the current time in seconds restarts the reminder interval before the
                    // dialog is built, for forced and optional prompts alike.
                    val now = Date().time / 1000
                    Pref.getDevicePreferences()?.edit()?.putLong("key_app_update_reminded", now)?.apply()
                    val splashStoreDialogListener = SplashStoreDialogListener(splashScreenActivity)
                    val viewInflate = LayoutInflater.from(splashScreenActivity).inflate(R.layout.dialog_app_update, null, false)
                    // missingId is set to each view's ID just before that view is looked up. If
                    // any lookup returns null, the exception below names the first view missing
                    // from dialog_app_update.
                    var missingId = R.id.closeUpdate
                    val closeUpdate = ViewBindings.findChildViewById<AppCompatImageButton>(viewInflate, R.id.closeUpdate)
                    if (closeUpdate != null) {
                        missingId = R.id.description
                        val description = ViewBindings.findChildViewById<AppCompatTextView>(viewInflate, R.id.description)
                        if (description != null) {
                            missingId = R.id.forceUpdate
                            val forceUpdate = ViewBindings.findChildViewById<MaterialButton>(viewInflate, R.id.forceUpdate)
                            if (forceUpdate != null) {
                                missingId = R.id.imageView
                                if (ViewBindings.findChildViewById<AppCompatImageView>(viewInflate, R.id.imageView) != null) {
                                    missingId = R.id.layoutForceUpdate
                                    val layoutForceUpdate = ViewBindings.findChildViewById<LinearLayout>(viewInflate, R.id.layoutForceUpdate)
                                    if (layoutForceUpdate != null) {
                                        missingId = R.id.layoutUpdate
                                        val layoutUpdate = ViewBindings.findChildViewById<LinearLayout>(viewInflate, R.id.layoutUpdate)
                                        if (layoutUpdate != null) {
                                            missingId = R.id.messageLayout
                                            if (ViewBindings.findChildViewById<LinearLayout>(viewInflate, R.id.messageLayout) != null) {
                                                missingId = R.id.remindMe
                                                val remindMe = ViewBindings.findChildViewById<MaterialButton>(viewInflate, R.id.remindMe)
                                                if (remindMe != null) {
                                                    missingId = R.id.textTitle
                                                    val textTitle = ViewBindings.findChildViewById<AppCompatTextView>(viewInflate, R.id.textTitle)
                                                    if (textTitle != null) {
                                                        missingId = R.id.updateNow
                                                        val updateNow = ViewBindings.findChildViewById<MaterialButton>(viewInflate, R.id.updateNow)
                                                        if (updateNow != null) {
                                                            // The inflated root is cast to ConstraintLayout; a
                                                            // different root class would throw here.
                                                            val constraintLayout = viewInflate as ConstraintLayout
                                                            // For a forced update the title and description text
                                                            // change, the optional-update layout and close
                                                            // button are hidden, and the force-update layout is
                                                            // shown.
                                                            if (isForceUpdate) {
                                                                textTitle.setText(R.string.force_new_version)
                                                                description.setText(R.string.force_new_desc)
                                                                ViewUtils2.hide(layoutUpdate)
                                                                ViewUtils2.hide(closeUpdate)
                                                                layoutForceUpdate.visibility = View.VISIBLE
                                                            }
                                                            // The dialog is not cancelable, so back presses and
                                                            // taps outside it do not dismiss it.
                                                            val builder = AlertDialog.Builder(splashScreenActivity).setView(constraintLayout).setCancelable(false)
                                                            val alertDialog = builder.show()
                                                            alertDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background_white)
                                                            // All four buttons report to the same
                                                            // SplashStoreDialogListener, each with its own
                                                            // integer code.
                                                            forceUpdate.setOnClickListener(ThreeChoiceDialogListener(alertDialog, splashStoreDialogListener, 2))
                                                            updateNow.setOnClickListener(DialogClickListener(alertDialog, splashStoreDialogListener, 3))
                                                            remindMe.setOnClickListener(DialogCallbackClickListener(alertDialog, splashStoreDialogListener, 6))
                                                            closeUpdate.setOnClickListener(ChoiceDialogListenerS(alertDialog, splashStoreDialogListener, 5))
                                                            return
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
                    // Reached only when one of the lookups above returned null.
                    throw NullPointerException("Missing required view with ID: " + viewInflate.resources.getResourceName(missingId))
                }
                // The installed version is not older than the configured appVersion, so only the
                // notice is shown.
                splashScreenActivity.showNotice(apiResponse.data)
                return
            }
        }
    }
}
