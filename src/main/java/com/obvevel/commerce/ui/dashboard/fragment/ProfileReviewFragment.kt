/*
 * Shows the signed-in business profile for review: company name, ID, business type, logo, company
 * details, personal details, bank details and, for sellers, a product catalog. Each onStart
 * connects the view models to the shared loader, registers observers against viewLifecycleOwner
 * and requests the profile. A successful profile result stores the SME in smeData and then
 * requests the address and catalog, whose observers fill expandable lists. onResume separately
 * asks the SME profile view model for the self profile, whose observer fills personal and bank
 * details. The binding exists only between onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.dashboard.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.post.BankDetail
import com.obvevel.commerce.api.model.sme.profile.Sme
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentProfileReviewBinding
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2
import com.obvevel.commerce.ui.smeprofile.ProfileActivity
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel
import com.obvevel.commerce.ui.smeprofile.adapter.CompanyDetailAdapter
import com.obvevel.commerce.ui.smeprofile.adapter.expandable.BankDetailAdapter
import com.obvevel.commerce.ui.smeprofile.adapter.expandable.CatalogExpandableAdapter
import com.obvevel.commerce.ui.smeprofile.adapter.expandable.PersonalDetailsAdapter
import com.obvevel.commerce.utils.ImageLoaderUtils
import com.obvevel.commerce.utils.OrderUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileReviewFragment :
    Hilt_ProfileReviewFragment() {

    lateinit var viewModel: OrderViewModel2
    lateinit var smeProfileViewModel: SmeProfileViewModel

    private lateinit var smeData: Sme

    override val pageName: String
        get() = "ProfileReviewFragment"

    /**
     * Runs on every onStart, so observers are registered again on each start. The address request
     * is made from inside the profile observer, not here, because the address observer reads
     * smeData, which is assigned only there.
     */
    fun initPostActivityCreated() {
        // Both view models share the base loader, so either can show or hide the same progress
        // indicator.
        viewModel.progressController = svBaseViewModel
        smeProfileViewModel.loader = svBaseViewModel

        // Registered against viewLifecycleOwner, so it lives only as long as the fragment's view
        // does.
        smeProfileViewModel.selfProfileLiveData.observe(viewLifecycleOwner, smeProfileObserver)

        binding.logoPic.setOnClickListener(onClickListener)

        viewModel.showProfile()

        viewModel.profileResultView.observe(viewLifecycleOwner) { data ->
            data?.ifSuccess { _, data1 ->
                viewModel.progressController.showLoading(false)
                binding.textProfileOwnerName.text = data1.data?.companyName()
                // Falls back to the customer's Solv ID when the SME has none
                binding.txtSolvId.text = getString(
                    R.string.solv_id_formatted,
                    data1.data?.sme?.solvId ?: data1.data?.customerDetail?.solvId,
                )
                // OR-ing the underline flag into the existing flags keeps any paint flags already
                // set.
                binding.txtSolvId.paintFlags = binding.txtSolvId.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                data1.data?.sme?.let {
                    smeData = it
                    // The translated list wins when non-null. A null or empty list leaves the
                    // position text as it was.
                    val profileType = smeData.translatedBusinessType ?: smeData.businessType

                    if (!profileType.isNullOrEmpty())
                        binding.textProfileOwnerPosition.text = profileType.joinToString()

                    // With no logo the file key is an empty string. The company-name initials are
                    // passed as the third argument.
                    ImageLoaderUtils.loadShapedImage(
                        binding.logoPic,
                        smeData.logo?.filekey.orEmpty(),
                        OrderUtils.getInitials(data1.data!!.companyName()),
                    )
                    // Requested only after smeData is assigned. The address observer builds
                    // CompanyDetailAdapter from smeData and would throw
                    // UninitializedPropertyAccessException if that result arrived first.
                    viewModel.getAddressProfile()
                    binding.cardPersonalDetails.visibility = View.VISIBLE
                    binding.bankDetailsCard.visibility = View.VISIBLE
                    // The catalog is fetched only when the stored preference marks the user as a
                    // seller.
                    if (Pref.isSeller())
                        viewModel.productCatalog()
                } ?: run {
                    // A successful response that carries no SME closes the host activity.
                    activity?.finish()
                }
            }
        }

        //production catalog list
        viewModel.productResultView.observe(viewLifecycleOwner) { data ->
            data?.ifSuccess { _, data1 ->
                data1.data?.let { data ->
                    if (data.list.size != 0) {
                        // A new adapter replaces the old one on each non-empty result. An empty
                        // list leaves the card's visibility unchanged.
                        catalogAdapter = CatalogExpandableAdapter(requireActivity(), data.list)
                        binding.listOrderCatalogDetails.setAdapter(catalogAdapter)
                        binding.cardCatalogOrderDetails.visibility = View.VISIBLE
                    }
                }
            }
        }

        viewModel.addressResultView.observe(viewLifecycleOwner) { response ->
            response?.ifSuccess { _, it ->
                viewModel.progressController.showLoading(false)
                val data = it.data
                binding.cardCompanyDetails.visibility = View.VISIBLE
                companyDetailsAdapter = CompanyDetailAdapter(requireActivity(), smeData, data)
                binding.listCompanyDetails.setAdapter(companyDetailsAdapter)
            }
        }
    }


    /**
     * Ignored when the fragment is detached (activity is null) or when the resource is not a
     * success. It may also run through onSmeProfileResult, not just through LiveData.
     */
    internal val smeProfileObserver = Observer<Resource<ApiResponse<SmeProfile>>> { data2 ->
        val fragmentActivity = activity ?: return@Observer
        data2?.ifSuccess { _, data1 ->
            viewModel.progressController.showLoading(false)
            // Personal details are filled only when the profile carries a cognito user; otherwise
            // the list keeps its previous adapter.
            data1.data?.cognitoUser?.let { smeCognitoUser ->
                personalDetailsAdapter = PersonalDetailsAdapter(fragmentActivity, smeCognitoUser)
                binding.listPersonalDetails.setAdapter(personalDetailsAdapter)
            }

            // Prefers the SME's bank detail, then the profile's, else an empty one
            bankDetailsAdapter = data1.data?.sme?.bankDetail?.let { bankDetail ->
                BankDetailAdapter(fragmentActivity, bankDetail)
            } ?: data1.data?.bankDetails?.let { bankDetail ->
                BankDetailAdapter(fragmentActivity, bankDetail)
            } ?: BankDetailAdapter(requireActivity(), BankDetail("", "", "", "", ""))
            // Always receives an adapter, because the chain above ends with an empty BankDetail.
            binding.bankDetailsList.setAdapter(bankDetailsAdapter)
        }
    }

    //production catalog adapter
    private lateinit var catalogAdapter: CatalogExpandableAdapter
    private lateinit var bankDetailsAdapter: BankDetailAdapter
    private lateinit var personalDetailsAdapter: PersonalDetailsAdapter
    private lateinit var companyDetailsAdapter: CompanyDetailAdapter

    /**
     * Opens ProfileActivity with a profile_type extra of "Company Details".
     */
    private val onClickListener = View.OnClickListener {
        val intent = Intent(requireActivity(), ProfileActivity::class.java)
        intent.putExtra("profile_type", "Company Details")
        requireActivity().startActivity(intent)
    }

    private var _binding: FragmentProfileReviewBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView. Observers
     * tied to viewLifecycleOwner stop before the binding is cleared.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProfileReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Refetched on each resume, so personal and bank details reload whenever the fragment
        // comes back to the foreground.
        smeProfileViewModel.fetchSelfSmeProfile()
    }

    override fun onStart() {
        super.onStart()
        // The nudge is set up before the observers are registered and the profile is requested.
        binding.nudge.initialiseNudgeView(requireActivity())
        initPostActivityCreated()
    }

    companion object {
        /** The profile result, when it comes through the shared result observer. */
        @JvmStatic
        fun onSmeProfileResult(fragment: ProfileReviewFragment, resource: Resource<ApiResponse<SmeProfile>>) =
            fragment.smeProfileObserver.onChanged(resource)

        /** Observed values handed on to the fragment's lambda observers. */
        @JvmStatic
        fun forwardProfileLoaded(callback: (Any?) -> Unit, value: Any?) = callback(value)

        /**
         * Passes the value straight to the callback, just as forwardProfileLoaded does.
         */
        @JvmStatic
        @JvmName("onViewCreated\$lambda\$4")
        fun onViewCreatedLambda4(callback: (Any?) -> Unit, value: Any?) = callback(value)
    }
}
