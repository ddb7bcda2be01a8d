/*
 * Lists the user's documents from SmeProfileViewModel in a swipe-refreshable RecyclerView.
 * onViewCreated sets the view model's loader, observes documentsView for the view's lifetime and
 * wires the back arrow and the refresh gesture; onResume and the refresh call fetchMyDocuments.
 * The observer collects the other, PAN and GST entries, drops OTHER_DOCUMENT ones, stores the PAN
 * status in Pref and shows either a new DocumentAdapter or the empty text, or a server error on
 * failure. Tapping a PAN, PERSONAL_PAN or GST card whose status is invalid or missing opens the
 * matching re-upload or settings screen.
 */
package com.obvevel.commerce.ui.smeprofile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.ActionBarBinding3;
import com.obvevel.commerce.databinding.RefreshableListBinding;
import com.obvevel.commerce.ui.newPANCardCamera.NewPanCardCameraActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ViewClickDispatcher;
import com.obvevel.commerce.ui.settings.SettingsActivity;
import com.obvevel.commerce.ui.settings.fragment.FragmentObserver;
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel;
import com.obvevel.commerce.ui.smeprofile.adapter.DocumentAdapter;
import com.obvevel.commerce.ui.smeprofile.adapter.DocumentCardClickListener;
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData;
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentDetails;
import com.obvevel.commerce.utils.CommerceUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import dagger.hilt.android.AndroidEntryPoint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class ProfileMyDocumentsFragment extends Hilt_ProfileMyDocumentsFragment implements DocumentCardClickListener {
    @Nullable
    private RefreshableListBinding _binding;
    @NotNull
    private final String pageName = "ProfileMyDocumentsFragment";
    /**
     * Must be set before onViewCreated, since initPostActivityCreated and onResume dereference it
     * through getViewModel.
     */
    public SmeProfileViewModel viewModel;
    /**
     * Kept as a field so the same observer instance is passed to observe each time the view is
     * created; it is built from FragmentObserver with this fragment and the value 5.
     */
    @NotNull
    private final Observer<ApiResponse<MyDocumentData>> myDocumentsObserver = new FragmentObserver(this, 5);

    private static final void myDocumentsObserver$lambda$5(ProfileMyDocumentsFragment profileMyDocumentsFragment, ApiResponse apiResponse) {
        if (apiResponse.isSuccess()) {
            MyDocumentData myDocumentData = (MyDocumentData) apiResponse.getData();
            Unit unit;
            if (myDocumentData != null) {
                // Entries are gathered in a fixed order, other then PAN then GST, skipping any
                // that are null; this is the order the cards take in the adapter.
                List arrayList = new ArrayList();
                MyDocumentDetails otherDocuments = myDocumentData.getOtherDocuments();
                if (otherDocuments != null) {
                    arrayList.add(otherDocuments);
                }
                MyDocumentDetails panDocuments = myDocumentData.getPanDocuments();
                if (panDocuments != null) {
                    arrayList.add(panDocuments);
                }
                MyDocumentDetails gstDocuments = myDocumentData.getGstDocuments();
                if (gstDocuments != null) {
                    arrayList.add(gstDocuments);
                }
                Iterable iterable = arrayList;
                ArrayList shownDocuments = new ArrayList();
                for (Object next : iterable) {
                    // Entries whose docType passes the f.g check against "OTHER_DOCUMENT" are
                    // dropped, so a response holding only such an entry ends in the empty state.
                    if (!ch.qos.logback.core.net.ssl.f.g(((MyDocumentDetails) next).getDocType(), "OTHER_DOCUMENT")) {
                        shownDocuments.add(next);
                    }
                }
                if (!shownDocuments.isEmpty()) {
                    Pref pref = Pref.INSTANCE;
                    MyDocumentDetails panDocuments2 = myDocumentData.getPanDocuments();
                    String status;
                    // The PAN status is saved only when something is shown; with no PAN document
                    // or a null status it becomes "NA", so a response with only a GST document
                    // stores "NA".
                    if (panDocuments2 == null || (status = panDocuments2.getStatus()) == null) {
                        status = "NA";
                    }
                    pref.setPanCardVerificationStatus(status);
                    // A new adapter replaces the previous one on every successful response, and
                    // the fragment itself receives the card clicks.
                    profileMyDocumentsFragment.getBinding().listView.setAdapter(new DocumentAdapter(shownDocuments, profileMyDocumentsFragment));
                    profileMyDocumentsFragment.getBinding().emptyText.setVisibility(View.GONE);
                } else {
                    profileMyDocumentsFragment.showEmptyState();
                }
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // unit is null only when the data was null, so both a null payload and a list left
            // empty by filtering show the empty state.
            if (unit == null) {
                profileMyDocumentsFragment.showEmptyState();
            }
        } else {
            // Any non-success response shows the server error and leaves the current list in
            // place.
            profileMyDocumentsFragment.showError(profileMyDocumentsFragment.getString(R.string.server_error));
        }
        // Runs on every path, so the swipe spinner stops whether the load succeeded or not.
        profileMyDocumentsFragment.getBinding().refreshLayout.setRefreshing(false);
    }

    private final void initPostActivityCreated() {
        // The view model's loader is set first; setupObservers and initViews both use the binding,
        // which onCreateView has created by now.
        getViewModel().loader = getSvBaseViewModel();
        setupObservers();
        initViews();
    }

    private final void initViews() {
        RefreshableListBinding binding = getBinding();
        binding.stateBinding.actionbarTitle.setText(getString(R.string.my_documents));
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The back arrow and the refresh gesture get listener objects built with this fragment and
        // a numeric value, which handle the click and the refresh.
        binding.stateBinding.imgArrow.setOnClickListener(new ViewClickDispatcher(this, 11));
        binding.refreshLayout.setOnRefreshListener(new androidx.camera.camera2.interop.d(this, 20));
    }

    private static final void initViews$lambda$8$lambda$6(ProfileMyDocumentsFragment profileMyDocumentsFragment, View view) {
        FragmentActivity activity = profileMyDocumentsFragment.getActivity();
        // The null check skips the back press when the fragment is not attached.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private static final void initViews$lambda$8$lambda$7(ProfileMyDocumentsFragment profileMyDocumentsFragment) {
        // Only asks the view model to fetch; the result arrives through documentsView, and the
        // observer turns the spinner off.
        profileMyDocumentsFragment.getViewModel().fetchMyDocuments();
    }

    private final void setupObservers() {
        // Bound to the view lifecycle, so the observer stops when the view is destroyed, before
        // onDestroyView clears _binding, and is added again for each new view.
        getViewModel().documentsView.observe(getViewLifecycleOwner(), this.myDocumentsObserver);
    }

    /**
     * 0 is View.VISIBLE. The observer hides the text again when documents arrive.
     */
    private final void showEmptyState() {
        getBinding().emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDocumentCardClicked(@NotNull MyDocumentDetails myDocumentDetails) {
        String docType = myDocumentDetails.getDocType();
        if (docType != null) {
            // A hashCode check is followed by equals, so only exact PERSONAL_PAN, PAN or GST
            // values act; a null docType, any other type, or a status that isInvalid rejects does
            // nothing.
            int hashCode = docType.hashCode();
            if (hashCode != 70888) {
                if (hashCode != 78973) {
                    if (hashCode == 2059885054 && docType.equals("PERSONAL_PAN")) {
                        // PERSONAL_PAN and PAN take the same path: open NewPanCardCameraActivity
                        // with FROM_SCREEN set to FROM_MY_DOCUMENTS_PAN and
                        // FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING set to false.
                        if (isInvalid(myDocumentDetails.getStatus())) {
                            FragmentActivity requireActivity = requireActivity();
                            String fromScreen = "FROM_MY_DOCUMENTS_PAN";
                            Intent putExtra = androidx.appcompat.app.a.a(requireActivity, NewPanCardCameraActivity.class, "FROM_SCREEN", fromScreen);
                            putExtra.putExtra("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING", false);
                            requireActivity.startActivity(putExtra);
                        }
                    }
                } else if (docType.equals("PAN")) {
                    if (isInvalid(myDocumentDetails.getStatus())) {
                        FragmentActivity requireActivity2 = requireActivity();
                        String fromScreen2 = "FROM_MY_DOCUMENTS_PAN";
                        Intent putExtra2 = androidx.appcompat.app.a.a(requireActivity2, NewPanCardCameraActivity.class, "FROM_SCREEN", fromScreen2);
                        putExtra2.putExtra("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING", false);
                        requireActivity2.startActivity(putExtra2);
                    }
                }
            } else if (docType.equals("GST") && isInvalid(myDocumentDetails.getStatus())) {
                // A GST card with an invalid or missing status opens SettingsActivity with GOTO
                // set to GOTO_GST_PREF.
                startSettingsActivity();
            }
        }
    }

    private final void startSettingsActivity() {
        Intent intent = new Intent(requireActivity(), SettingsActivity.class);
        intent.putExtra("GOTO", "GOTO_GST_PREF");
        CommerceUtils commerceUtils = CommerceUtils.INSTANCE;
        requireActivity().startActivity(intent);
    }

    public static void reloadDocuments(ProfileMyDocumentsFragment profileMyDocumentsFragment) {
        initViews$lambda$8$lambda$7(profileMyDocumentsFragment);
    }

    public static void onDocumentsLoaded(ProfileMyDocumentsFragment profileMyDocumentsFragment, ApiResponse apiResponse) {
        myDocumentsObserver$lambda$5(profileMyDocumentsFragment, apiResponse);
    }

    public static void onViewClicked(ProfileMyDocumentsFragment profileMyDocumentsFragment, View view) {
        initViews$lambda$8$lambda$6(profileMyDocumentsFragment, view);
    }

    private final RefreshableListBinding getBinding() {
        RefreshableListBinding refreshableListBinding = this._binding;
        return refreshableListBinding;
    }

    @NotNull
    public final SmeProfileViewModel getViewModel() {
        SmeProfileViewModel smeProfileViewModel = this.viewModel;
        return smeProfileViewModel;
    }

    public final void setViewModel(@NotNull SmeProfileViewModel smeProfileViewModel) {
        this.viewModel = smeProfileViewModel;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_profile_my_documents, container, false);
        // i tracks the id being looked up, so the exception below names the first missing view.
        int i = R.id.actionBar;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.actionBar);
        if (findChildViewById != null) {
            ActionBarBinding3 bind = ActionBarBinding3.bind(findChildViewById);
            i = R.id.noData;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.noData);
            if (materialTextView != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                if (recyclerView != null) {
                    i = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipeRefreshLayout);
                    if (swipeRefreshLayout != null) {
                        this._binding = new RefreshableListBinding((ConstraintLayout) inflate, bind, materialTextView, recyclerView, swipeRefreshLayout);
                        return getBinding().rootView;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not held; getBinding returns null from here until the
        // next onCreateView.
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPostActivityCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the PAN camera or the settings screen
        // refreshes the statuses and the saved PAN status.
        getViewModel().fetchMyDocuments();
    }

    private final boolean isInvalid(String str) {
        // True for a null status or for one that passes the f.g check against "INVALID"; a PAN
        // card with a null status therefore reopens the camera.
        return ch.qos.logback.core.net.ssl.f.g(str, "INVALID") || str == null;
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }
}
