/*
 * Lets a seller edit the company profile: company name, about text, employee strength, a logo, up
 * to five factory images and the list of business addresses. onCreateView finds every required
 * view and builds the binding. initPostActivityCreated then wires the click listeners, attaches
 * observers to the SmeProfileViewModel's LiveData and requests the profile and the address list. A
 * picked image returns from the crop activity, is previewed at once and uploaded. The upload
 * observer stores the returned file id in the image holder or in companyLogoFileId, and
 * submitCompanyDetails later reads these ids to build the CompanyDetails request. Adding, editing
 * and deleting addresses, and verifying their location, run through chained bottom sheets that
 * refetch the address list when they finish.
 */
package com.obvevel.commerce.ui.smeprofile.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.file.S3File
import com.obvevel.commerce.api.model.post.CompanyDetails
import com.obvevel.commerce.api.model.post.MaxMin
import com.obvevel.commerce.api.model.profiledetails.FileUploadResponse
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.activity.NewSvImageCropActivity
import com.obvevel.commerce.base.fragment.BaseFragment
import com.obvevel.commerce.base.fragment.UploadDialogFragment
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.ProductFormBinding
import com.obvevel.commerce.ui.address.AddressEditType
import com.obvevel.commerce.ui.businessverify.adapter.BusinessVerifyAdapter
import com.obvevel.commerce.ui.onboarding.bottomsheets.AddAddressBottomSheetFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.DeleteAddressBottomSheetFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.DetectMyLocationBottomSheetFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.EditAddressBottomSheetDialog
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialog
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialogLauncher
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.loadImageWithCallback
import com.obvevel.commerce.view.MyCircleImageView
import com.obvevel.commerce.view.MyEditText
import com.obvevel.commerce.view.MyImageHolder
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class CompanyDetailsFragment : Hilt_CompanyDetailsFragment() {
    /**
     * Set only between onCreateView and onDestroyView. The binding getter throws a
     * NullPointerException if it is read outside that window, for example by a value delivered
     * through the companion entry points after the view is gone.
     */
    private var _binding: ProductFormBinding? = null
    private val binding get() = _binding!!
    private var companyLogoPath: String? = null
    /**
     * Request code of the most recent image pick. The upload observer reads it to decide which
     * slot receives the returned file id. Only the latest pick is remembered, so any response is
     * routed to the slot picked last. Its start value of -1 matches no slot.
     */
    private var uploadFileCacheFileId: Int = -1
    /**
     * Logo file id sent on submit. It comes either from the loaded profile in preFillImages or
     * from a finished logo upload; null or empty means no logo is sent.
     */
    private var companyLogoFileId: String? = null
    override val pageName: String = TAG
    /**
     * lateinit, so it must be assigned before onViewCreated runs, because initPostActivityCreated
     * reads it straight away.
     */
    lateinit var viewModel: SmeProfileViewModel
    lateinit var adapter: BusinessVerifyAdapter

    /**
     * Routes clicks by view identity. The logo placeholder and the avatar both open the logo
     * upload sheet. The title text fetches the address config, and livAddressConfig then decides
     * between the add-address sheet and the limit dialog. Any other view is ignored.
     */
    val onClickListener =
        View.OnClickListener { view ->
            if (view == binding.container || view == binding.avatarImage) {
                showUploadDialogFragment(LOGO_IMAGE)
            } else if (view == binding.saveButton) {
                submitCompanyDetails()
            } else if (view == binding.titleText) {
                viewModel.fetchAddressConfig(Pref.getOrgId())
            }
        }

    /**
     * Only the add action does anything here. holder.id is the holder's view id (for example
     * R.id.company_image_3). That id becomes the request code, which travels through the crop
     * activity's TAG_KEY extra and comes back to handleImageResult.
     */
    private val myImageHolderClickListener =
        object : MyImageHolder.ImageHolderListener {
            override fun onPrimaryClick(holder: MyImageHolder) {
            }

            override fun onAddClick(holder: MyImageHolder) {
                showUploadDialogFragment(holder.id)
            }

            override fun onDeleteClick(holder: MyImageHolder) {
            }
        }

    /**
     * Attached to listLiveData and handles the response to an image upload. The loader is hidden
     * before the result is examined, so it clears on success and on failure alike. Example: a pick
     * on photoThree sets uploadFileCacheFileId to R.id.company_image_3, so the returned id is
     * written into photoThree and submit sends it.
     */
    private val uploadLogoObserver =
        Observer<Resource<ApiResponse<FileUploadResponse>>> { resource ->
            // hide the progress dialog
            viewModel.loader.setLoading(false)
            resource.handle { _, v ->
                val finalResponse = v.data
                if (finalResponse != null) {
                    try {
                        val attachmentId = finalResponse.id
                        // A request code matching no case, such as the default -1, drops the
                        // returned id.
                        when (uploadFileCacheFileId) {
                            R.id.company_image_1 -> binding.photoOne.setImageFileKey(
                                finalResponse.id,
                            )

                            R.id.company_image_2 -> binding.photoTwo.setImageFileKey(
                                finalResponse.id,
                            )

                            R.id.company_image_3 -> binding.photoThree.setImageFileKey(
                                finalResponse.id,
                            )

                            R.id.company_image_4 -> binding.photoFour.setImageFileKey(
                                finalResponse.id,
                            )

                            R.id.company_image_5 -> binding.photoFive.setImageFileKey(
                                finalResponse.id,
                            )

                            // LOGO_IMAGE is negative, while Android app resource ids are positive,
                            // so the logo code cannot collide with an image holder id.
                            LOGO_IMAGE -> companyLogoFileId = finalResponse.id
                            else -> {}
                        }
                    } catch (e: Exception) {
                        // do nothing
                    }
                } else {
                    // the upload returned no file
                    context?.run {
                        viewModel.loader.showError(
                            v.getErrorMessage(this),
                        )
                    }
                }
            }
        }

    /**
     * Fills the form from the seller's own profile. A company name that the server returns as
     * empty counts as absent, and the field stays editable. Employee strength shows only the max
     * bound. When max is missing the field is cleared, so a value typed earlier does not survive a
     * reload.
     */
    private val getProfileDetailsObserver =
        Observer<Resource<ApiResponse<SmeProfile>>> { resource ->
            viewModel.loader.setLoading(false)
            resource.handle { _, v ->
                if (v.isSuccess) {
                    val name = v.data?.companyName()?.ifEmpty { null }
                    if (name != null) {
                        binding.descriptionInput.setText(name)
                        binding.descriptionInput.setSelection(0)
                        // Removing the key listener stops typing, so a company name already on the
                        // server cannot be changed here and is resubmitted unchanged.
                        binding.descriptionInput.keyListener = null
                    }
                    if (OrderUtils.isNotBlank(v.data?.sme?.aboutUs)) {
                        binding.nameInput.setText(v.data?.sme?.aboutUs)
                    }
                    val employeeStrength = v.data?.sme?.employeeStrength?.max
                    if (employeeStrength != null) {
                        binding.priceInput.setText(employeeStrength.toString())
                    } else {
                        binding.priceInput.setText("")
                    }

                    // Has to happen before preFillImages, which reads the logo and factory images
                    // from viewModel.profileResponse rather than from v.
                    viewModel.profileResponse = v
                    // pre load the current images
                    preFillImages()
                } else {
                    // Display a message stating that something went wrong
                    viewModel.loader.showError(
                        v.getErrorMessage(
                            requireContext(),
                        ),
                    )
                }
            }
        }

    /**
     * Adds the fragment by tag into this fragment's container and puts it on the back stack, so
     * Back pops it.
     */
    private fun navToFragment(fragment: Fragment) {
        // The fragment's own id is the container it was added to, so the new fragment stacks on
        // top of this one. The tag is the new fragment's class name.
        val fragManager = parentFragmentManager
        val fragTransaction = fragManager.beginTransaction()
        fragTransaction.add(id, fragment, fragment.javaClass.name)
        fragTransaction.addToBackStack(null)
        fragTransaction.commit()
    }

    /**
     * Attached to deleteLiveData. On success it marks svTask as SUCCESS and hands it to the view
     * model for tracking. A null value is ignored, and a failure shows the server's error message
     * while a context is attached.
     */
    private val updateCompanyDetailsObserver =
        Observer<Resource<ApiResponse<Any>>> { resource ->
            viewModel.loader.setLoading(false)
            resource.handle { _, v ->
                if (v != null) {
                    if (v.isSuccess) {
                        svTask.status = "SUCCESS"
                        viewModel.trackTask(svTask)
                    } else {
                        context?.run {
                            viewModel.loader.showError(
                                v.getErrorMessage(this),
                            )
                        }
                    }
                }
            }
        }

    /**
     * item is compared with the literal strings CAMERA and GALLERY; any other value launches
     * nothing. Both branches use the same launcher and put the request code into the TAG_KEY
     * extra, so the result can be routed back to the right slot.
     */
    private val uploadBottomSheetClickListener: UploadDialogFragment.ItemClickListener =
        object : UploadDialogFragment.ItemClickListener {
            override fun onItemSelected(
                requestCode: Int,
                item: String,
                pageName: String?,
            ) {
                if (item == "CAMERA") {
                    val intent = Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.CAPTURE_IMAGE")
                    intent.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", requestCode)
                    galleryIntentListener.launch(intent)
                }
                if (item == "GALLERY") {
                    val intent = Intent("com.obvevel.commerce.base.activity.NewSvImageCropActivity.GALLERY_IMAGE")
                    intent.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", requestCode)
                    galleryIntentListener.launch(intent)
                }
            }
        }

    // receives the image picked through NewSvImageCropActivity
    private val galleryIntentListener =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data == null) return@registerForActivityResult
                val file = data.getStringExtra(NewSvImageCropActivity.FILE_PATH_EXTRA)
                if (file != null) {
                    handleImageResult(
                        data.getIntExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", -1),
                        file,
                    )
                }
            }
        }

    companion object {
        @JvmField
        val NAME: String = CompanyDetailsFragment::class.java.name
        /**
         * Request code for the logo, shared by the upload sheet, the crop result and the upload
         * observer.
         */
        const val LOGO_IMAGE = -1000

        private val TAG = CompanyDetailsFragment::class.java.simpleName


        // The dispatcher classes (FragmentObserver, TaggedObserver, ...) hand values to these.

        @Suppress("UNCHECKED_CAST")

        private fun deliver(observer: Observer<*>, value: Any?) = (observer as Observer<Any?>).onChanged(value)


        /**
         * Static forwarders that let code outside the fragment push values into its private
         * observers and click listener. Each needs the fragment instance passed in explicitly.
         */
        @JvmStatic fun onAddressConfigResult(fragment: CompanyDetailsFragment, value: Resource<*>?) = deliver(fragment.livAddressConfig, value)

        @JvmStatic fun onAddressListResult(fragment: CompanyDetailsFragment, value: Resource<*>?) = deliver(fragment.livAddressList, value)

        @JvmStatic fun onResourceResult(fragment: CompanyDetailsFragment, value: Resource<*>?) = deliver(fragment.getProfileDetailsObserver, value)

        @JvmStatic fun onUploadLogoResult(fragment: CompanyDetailsFragment, value: Resource<*>?) = deliver(fragment.uploadLogoObserver, value)

        @JvmStatic fun `setUpListeners$lambda0`(fragment: CompanyDetailsFragment, view: View) = fragment.onClickListener.onClick(view)

        /**
         * Same routing as galleryIntentListener, except that it reads the tag through the
         * NewSvImageCropActivity.TAG_KEY constant. It acts only when the result is RESULT_OK and a
         * path is present.
         */
        @JvmStatic fun handleActivityResult(fragment: CompanyDetailsFragment, result: ActivityResult) {

            val path = result.data?.getStringExtra(NewSvImageCropActivity.FILE_PATH_EXTRA)

            if (result.resultCode == RESULT_OK && path != null) {

                fragment.handleImageResult(result.data!!.getIntExtra(NewSvImageCropActivity.TAG_KEY, -1), path)

            }

        }

    }

    init {
        // Runs at construction, so every svTask tracked from this screen carries this class's
        // name.
        svTask.screenName = NAME
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root must be a RelativeLayout, because the binding constructor below casts it to one
        // and would throw a ClassCastException otherwise.
        val view = inflater.inflate(R.layout.fragment_company_details, container, false)

        // a required view of the layout is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val nameInput =
            ViewBindings.findChildViewById<TextInputEditText>(view, R.id.about_company)
                ?: missingView(R.id.about_company)
        // These lookups keep no reference; they only make inflation fail fast if the layout lacks
        // the view.
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.add_factory_image)
            ?: missingView(R.id.add_factory_image)
        ViewBindings.findChildViewById<MaterialButton>(view, R.id.add_new_address)
            ?: missingView(R.id.add_new_address)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.address_list)
            ?: missingView(R.id.address_list)
        val saveButton =
            ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnSubmit)
                ?: missingView(R.id.btnSubmit)
        val photoOne =
            ViewBindings.findChildViewById<MyImageHolder>(view, R.id.company_image_1)
                ?: missingView(R.id.company_image_1)
        val photoTwo =
            ViewBindings.findChildViewById<MyImageHolder>(view, R.id.company_image_2)
                ?: missingView(R.id.company_image_2)
        val photoThree =
            ViewBindings.findChildViewById<MyImageHolder>(view, R.id.company_image_3)
                ?: missingView(R.id.company_image_3)
        val photoFour =
            ViewBindings.findChildViewById<MyImageHolder>(view, R.id.company_image_4)
                ?: missingView(R.id.company_image_4)
        val photoFive =
            ViewBindings.findChildViewById<MyImageHolder>(view, R.id.company_image_5)
                ?: missingView(R.id.company_image_5)
        val descriptionInput =
            ViewBindings.findChildViewById<TextInputEditText>(view, R.id.editTextCompanyName)
                ?: missingView(R.id.editTextCompanyName)
        val priceInput =
            ViewBindings.findChildViewById<MyEditText>(view, R.id.employee_strength)
                ?: missingView(R.id.employee_strength)
        ViewBindings.findChildViewById<NestedScrollView>(view, R.id.llContentHolder)
            ?: missingView(R.id.llContentHolder)
        val avatarImage =
            ViewBindings.findChildViewById<MyCircleImageView>(view, R.id.logo)
                ?: missingView(R.id.logo)
        val recyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view_address_list)
                ?: missingView(R.id.recycler_view_address_list)
        val logoContainer =
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.select_logo)
                ?: missingView(R.id.select_logo)
        val titleText =
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtAddAddress)
                ?: missingView(R.id.txtAddAddress)
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txtAddressTitle)
            ?: missingView(R.id.txtAddressTitle)

        // Arguments are positional and must follow ProductFormBinding's constructor order. The
        // property names do not follow the layout ids: nameInput holds about_company,
        // descriptionInput holds editTextCompanyName, priceInput holds employee_strength, and
        // logoContainer comes from select_logo.
        _binding =
            ProductFormBinding(
                view as RelativeLayout,
                nameInput,
                saveButton,
                photoOne,
                photoTwo,
                photoThree,
                photoFour,
                photoFive,
                descriptionInput,
                priceInput,
                avatarImage,
                recyclerView,
                logoContainer,
                titleText,
            )
        return binding.root
    }

    /**
     * _binding is cleared only after super.onDestroyView has run.
     */
    override fun onDestroyView() = super.onDestroyView().also { _binding = null }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after super so that viewLifecycleOwner is ready for the observe calls inside
        // initPostActivityCreated.
        initPostActivityCreated()
    }

    /**
     * Needs both binding and viewModel. It wires listeners first, then observers, then the
     * fetches, so every response meets an attached observer.
     */
    fun initPostActivityCreated() {
        binding.photoOne.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.photoTwo.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.photoThree.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.photoFour.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.photoFive.setMyImageHolderClickListener(myImageHolderClickListener)
        binding.container.setOnClickListener(onClickListener)
        binding.avatarImage.setOnClickListener(onClickListener)
        binding.container.setOnClickListener(onClickListener)
        binding.saveButton.setOnClickListener(onClickListener)
        binding.titleText.setOnClickListener(onClickListener)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter starts empty; livAddressList fills it once the address list arrives.
        adapter =
            BusinessVerifyAdapter(
                ArrayList<OnboardingAddress>(),
            )
        binding.recyclerView.adapter = adapter
        // Nested scrolling is off so the address list scrolls together with the surrounding scroll
        // view instead of on its own.
        binding.recyclerView.isNestedScrollingEnabled = false
        // Caps the about text at 1500 characters as it is typed.
        binding.nameInput.filters = arrayOf(InputFilter.LengthFilter(1500))
        viewModel.deleteLiveData.observe(viewLifecycleOwner, updateCompanyDetailsObserver)
        viewModel.listLiveData.observe(viewLifecycleOwner, uploadLogoObserver)
        viewModel.selfProfileLiveData.observe(viewLifecycleOwner, getProfileDetailsObserver)

        viewModel.addressListView.observe(viewLifecycleOwner, livAddressList)
        viewModel.addressConfigView.observe(viewLifecycleOwner, livAddressConfig)
        viewModel.fetchSelfSmeProfile()
        viewModel.fetchAddressList(Pref.getOrgId())
        // Address actions from the list rows. Each one opens a bottom sheet whose completion
        // callbacks refetch the address list.
        adapter.addressActionListener =
            object : BusinessVerifyAdapter.AddressActionListener {
                override fun onAddClicked() {
                    showPendingVerificationBottomSheet(
                        DetectMyLocationBottomSheetFragment.VerificationStatus.NONE,
                        "",
                    )
                }

                override fun onActionSelected(
                    pincode: String,
                    title: String,
                ) {
                    // The action is matched by its localized label, so title has to be the same
                    // R.string.remove text the adapter shows. Any other title opens the
                    // verification sheet as VERIFIED for that pincode.
                    if (title == this@CompanyDetailsFragment.resources.getString(R.string.remove)) {
                        showDeleteAddressBottomSheet(pincode)
                    } else {
                        showPendingVerificationBottomSheet(
                            DetectMyLocationBottomSheetFragment.VerificationStatus.VERIFIED,
                            pincode,
                        )
                    }
                }

                override fun onRemoveClicked(address: OnboardingAddress?) {
                    // A null address opens nothing. Otherwise the edit dialog opens, and it can
                    // lead on to a full edit or a delete.
                    address?.run { showEditAddressBottomSheet(this) }
                }

                override fun onEditClicked(address: OnboardingAddress?) {
                    // No distance or stored address list is passed, and ONLY_CONTACT_EDIT limits
                    // the sheet to contact fields.
                    showAddAddressBottomSheet(
                        null,
                        null,
                        address,
                        AddressEditType.ONLY_CONTACT_EDIT,
                    )
                }
            }
        // Lets the launching activity jump straight into the address flow. The config fetch then
        // opens the add sheet or the limit dialog, just as a tap on titleText does.
        val isAddressScreenWantToOpen = activity?.intent?.getBooleanExtra("isAddressScreenWantToOpen", false) == true
        if (isAddressScreenWantToOpen) {
            viewModel.fetchAddressConfig(Pref.getOrgId())
        }
    }

    /**
     * Builds the camera/gallery sheet for one slot. The logo code gets the logo title and every
     * other code gets the factory image title; the description is the same for both. Strings come
     * from a copy of the application context set to the preferred language, not from the
     * fragment's own context.
     */
    private fun showUploadDialogFragment(requestCode: Int) {
        UploadDialogFragment().let {
            it.requestCode = requestCode.toInt()
            it.itemClickListener = uploadBottomSheetClickListener
            if (requestCode == LOGO_IMAGE) {
                val localizedContext =
                    SolvApplication.appContext?.let { appContext ->
                        // Locale for the preferred language
                        val locale = androidx.camera.camera2.internal.compat.p.h(Pref.getPreferredLanguage())
                        val configuration = Configuration(appContext.resources.configuration)
                        configuration.setLocale(locale)
                        appContext.createConfigurationContext(configuration)
                    }
                // If SolvApplication.appContext is null, the title (and below, the description)
                // falls back to an empty string.
                it.title = localizedContext?.resources?.getString(R.string.upload_company_logo) ?: ""
            } else {
                val localizedContext =
                    SolvApplication.appContext?.let { appContext ->
                        val locale = androidx.camera.camera2.internal.compat.p.h(Pref.getPreferredLanguage())
                        val configuration = Configuration(appContext.resources.configuration)
                        configuration.setLocale(locale)
                        appContext.createConfigurationContext(configuration)
                    }
                it.title = localizedContext?.resources?.getString(R.string.upload_fatrory_image) ?: ""
            }
            val localizedContext =
                SolvApplication.appContext?.let { appContext ->
                    val locale = androidx.camera.camera2.internal.compat.p.h(Pref.getPreferredLanguage())
                    val configuration = Configuration(appContext.resources.configuration)
                    configuration.setLocale(locale)
                    appContext.createConfigurationContext(configuration)
                }
            it.description =
                localizedContext?.resources?.getString(R.string.company_logo_upload_description) ?: ""

            // If the fragment has no activity, the function returns here and the sheet is never
            // shown.
            it.show(activity?.supportFragmentManager ?: return, "")
        }
    }

    /**
     * Runs after each profile load. A stored logo hides the placeholder, shows the avatar and
     * seeds companyLogoFileId, so saving without a new upload keeps the same logo.
     */
    private fun preFillImages() {
        viewModel.profileResponse?.data?.sme?.logo?.run {
            binding.container.visibility = View.GONE
            companyLogoFileId = filekey
            binding.avatarImage.visibility = View.VISIBLE
            binding.avatarImage.loadImageWithCallback(viewModel.profileResponse?.data?.sme?.logo?.filekey)
        }
        // An empty factory list becomes null and is skipped. Indexes 0 to 4 fill the five holders
        // in order, and index 5 and above are ignored. A null entry becomes an S3File with an
        // empty key, which submit later leaves out.
        viewModel.profileResponse
            ?.data
            ?.sme
            ?.factory
            ?.ifEmpty { null }
            ?.let { fa ->
                fa.forEachIndexed { index, file ->
                    val photo = S3File(file?.filekey ?: "")
                    when (index) {
                        0 -> {
                            preFillCompanyImage(binding.photoOne, photo)
                        }

                        1 -> {
                            preFillCompanyImage(binding.photoTwo, photo)
                        }

                        2 -> {
                            preFillCompanyImage(binding.photoThree, photo)
                        }

                        3 -> {
                            preFillCompanyImage(binding.photoFour, photo)
                        }

                        4 -> {
                            preFillCompanyImage(binding.photoFive, photo)
                        }
                    }
                }
            }
    }

    /**
     * Setting the file key lets submit resend the existing image. The bitmap is cleared before the
     * image is loaded by its key.
     */
    private fun preFillCompanyImage(
        holder: MyImageHolder,
        file: S3File,
    ) {
        holder.setImageFileKey(file.filekey)
        holder.setBitmap(null)
        holder.img.loadImageWithCallback(file.filekey)
    }

    private fun handleImageResult(
        requestCode: Int,
        filePath: String,
    ) {
        // Recorded before the upload starts, so the upload observer can tell which slot its
        // response belongs to.
        this.uploadFileCacheFileId = requestCode
        viewModel.uploadFiles(
            @Suppress("BlockingMethodInNonBlockingContext")
            File(filePath),
        )
        // The local file is previewed at once, without waiting for the upload.
        val uri = Uri.fromFile(File(filePath))
        when (requestCode) {
            LOGO_IMAGE -> {
                // For the logo, the avatar replaces the placeholder as soon as the image is
                // picked.
                binding.avatarImage.setImageURI(uri)
                binding.container.visibility = View.GONE
                this.companyLogoPath = filePath
                binding.avatarImage.visibility = View.VISIBLE
            }

            R.id.company_image_1 -> {
                viewModel.uploadCompanyImage(
                    @Suppress("BlockingMethodInNonBlockingContext")
                    File(filePath),
                )
                binding.photoOne.setImageUri(uri)
                binding.photoOne.setImagePath(uri?.path)
            }

            R.id.company_image_2 -> {
                binding.photoTwo.setImageUri(uri)
                binding.photoTwo.setImagePath(uri?.path)
            }

            R.id.company_image_3 -> {
                binding.photoThree.setImageUri(uri)
                binding.photoThree.setImagePath(uri?.path)
            }

            R.id.company_image_4 -> {
                binding.photoFour.setImageUri(uri)
                binding.photoFour.setImagePath(uri?.path)
            }

            R.id.company_image_5 -> {
                binding.photoFive.setImageUri(uri)
                binding.photoFive.setImagePath(uri?.path)
            }
        }
    }

    /**
     * sellerId is handed to the sheet as allowedDistance, and addresses as the full stored list. A
     * saved address that has a pincode refreshes the list and moves on to the verification sheet
     * as VERIFIED. A saved address without a pincode triggers nothing, and a contact-only save
     * just refreshes the list.
     */
    private fun showAddAddressBottomSheet(
        sellerId: Double? = null,
        addresses: List<OnboardingAddress>? = null,
        address: OnboardingAddress? = null,
        addressEditType: AddressEditType? =
            null,
    ) {
        activity
            ?.run {
                val addAddressBottomSheetFragment =
                    AddAddressBottomSheetFragment(
                        editAddress = address,
                        allowedDistance = sellerId,
                        allStoredAddresses = addresses,
                        addressUpdateStatus = addressEditType,
                    )
                addAddressBottomSheetFragment.show(
                    this.supportFragmentManager,
                    "AddAddressBottomSheetFragment",
                )

                // show() only commits a transaction, so the listener set right after it is in
                // place before the sheet's views exist.
                addAddressBottomSheetFragment.onAddressSaveStatusListener =
                    object : AddAddressBottomSheetFragment.AddressSaveStatusListener {
                        override fun onAddressSaved(address: OnboardingAddress) {
                            address.pincode?.run {
                                viewModel.fetchAddressList(Pref.getOrgId())
                                showPendingVerificationBottomSheet(
                                    DetectMyLocationBottomSheetFragment.VerificationStatus.VERIFIED,
                                    this,
                                )
                            }
                        }

                        override fun onContactSaved() {
                            viewModel.fetchAddressList(Pref.getOrgId())
                        }
                    }
            }
    }

    /**
     * The pincode identifies which address the sheet deletes. Once the deletion is done, the list
     * is refetched so the row disappears.
     */
    private fun showDeleteAddressBottomSheet(pinCode: String) {
        activity
            ?.run {
                DeleteAddressBottomSheetFragment(pinCode).let {
                    it.show(this.supportFragmentManager, "")
                    it.onAfterAddressDeleted =
                        object : DeleteAddressBottomSheetFragment.OnAddressDeletedListener {
                            override fun onDeleted() {
                                viewModel.fetchAddressList(Pref.getOrgId())
                            }
                        }
                }
            }
    }

    /**
     * From this dialog, the edit option reopens the add sheet in FULL_EDIT mode, and a successful
     * delete refreshes the list.
     */
    private fun showEditAddressBottomSheet(address: OnboardingAddress) {
        activity
            ?.run {
                val dialog = EditAddressBottomSheetDialog(address)
                dialog.show(this.supportFragmentManager, "AddAddressBottomSheetFragment")
                dialog.onEditFlowActionsListener =
                    object : EditAddressBottomSheetDialog.EditFlowActionsListener {
                        override fun onEditRequested(address: OnboardingAddress) {
                            showAddAddressBottomSheet(
                                addressEditType = AddressEditType.FULL_EDIT,
                                address = address,
                            )
                        }

                        override fun onDeleteSucceeded() {
                            viewModel.fetchAddressList(Pref.getOrgId())
                        }
                    }
            }
    }

    /**
     * When a location is ready, the map sheet opens for that pincode. Only a PENDING sheet also
     * refetches the list at that point, while a dismissal always refetches it.
     */
    private fun showPendingVerificationBottomSheet(
        status: DetectMyLocationBottomSheetFragment.VerificationStatus,
        pinCode: String,
    ) {
        activity
            ?.run {
                val detectMyLocationBottomSheetFragment =
                    DetectMyLocationBottomSheetFragment(status, pinCode)

                detectMyLocationBottomSheetFragment.show(this.supportFragmentManager, "")

                detectMyLocationBottomSheetFragment.detectMyLocationListener =
                    object : DetectMyLocationBottomSheetFragment.DetectMyLocationListener {
                        override fun onLocationReady(pincode: String) {
                            showMapBottomSheetDialog(pincode)
                            if (status == DetectMyLocationBottomSheetFragment.VerificationStatus.PENDING) {
                                viewModel.fetchAddressList(Pref.getOrgId())
                            }
                        }

                        override fun onDismissed() {
                            viewModel.fetchAddressList(Pref.getOrgId())
                        }
                    }
            }
    }

    /**
     * Shown on parentFragmentManager, unlike the other sheets, which use the activity's manager. A
     * positive result reopens the verification sheet as PENDING. A negative result pushes a new
     * CompanyDetailsFragment onto the back stack through navToFragment.
     */
    private fun showMapBottomSheetDialog(pincode: String) {
        val googleBottomSheetFragment = MapsBottomsheet(pincode)
        googleBottomSheetFragment.show(parentFragmentManager, "")
        googleBottomSheetFragment.mapResponseListener =
            object : MapsBottomsheet.ResponseListener {
                override fun onVerificationResult(status: Boolean) {
                    if (status) {
                        showPendingVerificationBottomSheet(
                            DetectMyLocationBottomSheetFragment.VerificationStatus.PENDING,
                            pincode,
                        )
                    } else {
                        navToFragment(CompanyDetailsFragment())
                    }
                }
            }
    }

    private fun submitCompanyDetails() {
        // Nothing is sent while the company name is empty; the tap is silently ignored.
        if (binding.descriptionInput.text != null && binding.descriptionInput.text?.length ?: 0 > 0) {
            val isPriceAvailable = binding.priceInput.validate()

            // the employee strength has to be valid or left empty
            if (!isPriceAvailable && binding.priceInput.text.trim().toString() != "") {
                return
            } else {
                val companyDetails = CompanyDetails()
                val price = binding.priceInput.text.toString().toIntOrNull() ?: 0
                val employeeStrengthMax = price
                val aboutUs = binding.nameInput.text?.trim().toString().ifEmpty { null } ?: ""
                companyDetails.aboutUs = aboutUs
                companyDetails.companyName = binding.descriptionInput.text.toString()
                companyDetails.employeeStrength =
                    MaxMin(employeeStrengthMax, 0)
                // The logo is attached only when a non-empty file id exists, either from the
                // profile or from a finished upload.
                companyLogoFileId?.ifEmpty { null }?.let { logoId ->
                    companyDetails.logo = S3File(logoId)
                }
                // Slots are read in order and empty ones are skipped, so gaps close up. Example:
                // if only photoOne and photoThree have keys, factory holds two files in that
                // order.
                binding.photoOne.getImageFileKey()?.ifEmpty { null }?.let { fileId ->
                    companyDetails.factory.add(S3File(fileId))
                }

                binding.photoTwo.getImageFileKey()?.ifEmpty { null }?.let { fileId ->
                    companyDetails.factory.add(S3File(fileId))
                }

                binding.photoThree.getImageFileKey()?.ifEmpty { null }?.let { fileId ->
                    companyDetails.factory.add(S3File(fileId))
                }

                binding.photoFour.getImageFileKey()?.ifEmpty { null }?.let { fileId ->
                    companyDetails.factory.add(S3File(fileId))
                }

                binding.photoFive.getImageFileKey()?.ifEmpty { null }?.let { fileId ->
                    companyDetails.factory.add(S3File(fileId))
                }
                // The analytics event records only how many factory images are being sent.
                val props =
                    hashMapOf<String, Any>().also { props ->
                        props["No Of Images"] = companyDetails.factory.size
                    }

                // track the update
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        category = "Onboarding",
                        eventName = "Business Details Updated",
                        secureProps = props,
                    ),
                )
                viewModel.updateCompanyDetails(companyDetails)
            }
        }
    }

    /**
     * A null list leaves the current rows untouched, and null entries are dropped. Otherwise the
     * adapter's contents are replaced as a whole and fully redrawn.
     */
    private fun updateAddressList(addresses: List<OnboardingAddress?>?) {
        if (addresses == null) return
        val listOfAddresses = mutableListOf<OnboardingAddress>()
        addresses.forEach { address -> address?.run { listOfAddresses.add(address) } }
        adapter.addresses.clear()
        adapter.addresses.addAll(listOfAddresses)
        adapter.notifyDataSetChanged()
    }

    /**
     * Only a successful response changes the list; a failure keeps the rows that were already
     * shown.
     */
    private val livAddressList =
        Observer<Resource<ApiResponse<List<OnboardingAddress>>>> { resource ->
            resource.handle { _, v ->
                if (v.isSuccess) {
                    updateAddressList(v.data)
                }
            }
        }

    /**
     * Decides whether another address may be added. maxAddressLimit is converted with toInt, and a
     * missing or empty limit counts as 0. Example: with a limit of "3" and two addresses the add
     * sheet opens; with three addresses the limit dialog opens. A limit of 0 always leads to the
     * limit dialog.
     */
    private val livAddressConfig =
        Observer<Resource<ApiResponse<InventoryAddressConfig>>?> { resource ->
            if (resource != null) {
                resource.handle { _, v ->
                    if (v.isSuccess) {
                        val current = v.data?.maxAddressLimit?.ifEmpty { null }?.toInt() ?: 0
                        val min = adapter.addresses.size
                        if (current > min) {
                            showAddAddressBottomSheet(
                                v.data
                                    ?.allowedDistance
                                    ?.toDouble(),
                                adapter.addresses,
                            )
                        } else {
                            AddressLimitExceedDialogLauncher
                                .showAddressLimitExceedDialog(
                                    AddressLimitExceedDialog(),
                                    activity?.supportFragmentManager,
                                )
                        }
                    } else {
                        // A failed config response and a null resource both show the same generic
                        // snackbar, anchored on the save button. The message is empty when no
                        // context is attached.
                        SnackbarHelper
                            .SnackbarBuilderHolder
                            .make(
                                anchor = binding.saveButton,
                                message =
                                context?.resources?.getString(R.string.something_went_wrong) ?: "",
                                isLightAppearance = true,
                            )?.show()
                    }
                }
            } else {
                SnackbarHelper
                    .SnackbarBuilderHolder
                    .make(
                        anchor = binding.saveButton,
                        message = context?.resources?.getString(R.string.something_went_wrong) ?: "",
                        isLightAppearance = true,
                    )?.show()
            }
        }
}
