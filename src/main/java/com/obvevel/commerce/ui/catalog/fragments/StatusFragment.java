/*
 * Shows a status screen whose title, description and button texts are taken from fields filled in
 * before the view is built. After the setters run, onViewCreated calls initPostActivityCreated,
 * which writes each accepted text into the ProductCreateSuccessBinding and attaches the button
 * listener. A press hands this fragment's task to CatalogueViewModel.onStatusAction, so viewModel
 * has to be set before the user can click. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.obvevel.commerce.ui.catalog.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvevel.commerce.databinding.ProductCreateSuccessBinding;
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogueViewModel;
import com.obvevel.commerce.utils.OrderUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatusFragment extends Hilt_StatusFragment {
    private static final String TAG = "StatusFragment";
    @NotNull
    public static final Companion Companion = new Companion();
    public static final String NAME = StatusFragment.class.getName();
    @Nullable
    private ProductCreateSuccessBinding _binding;
    /**
     * Empty by default, like description and title; blank values leave the inflated layout text
     * untouched.
     */
    @NotNull
    private String buttonText = "";
    @NotNull
    private String description = "";
    @NotNull
    private String goToFragment = "";
    /**
     * The view model is looked up at click time, so assigning it after construction but before a
     * click is enough.
     */
    @NotNull
    private final View.OnClickListener onClickListener = view -> getViewModel().onStatusAction(getSvTask());
    @NotNull
    private final String pageName = "StatusFragment";
    @NotNull
    private String title = "";
    public CatalogueViewModel viewModel;

    public static final class Companion {
    }

    /**
     * Stores the fully qualified class name in the task's fragmentName, which travels with the
     * task into onStatusAction.
     */
    public StatusFragment() {
        getSvTask().fragmentName = NAME;
    }

    @NotNull
    public final CatalogueViewModel getViewModel() {
        // When viewModel was never assigned this returns null, and a click would then call
        // onStatusAction on null.
        CatalogueViewModel catalogueViewModel = this.viewModel;
        if (catalogueViewModel != null) {
            return catalogueViewModel;
        }
        return null;
    }

    public final void setViewModel(@NotNull CatalogueViewModel catalogueViewModel) {
        this.viewModel = catalogueViewModel;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(@NotNull String description) {
        this.description = description;
    }

    @NotNull
    public final String getButtonText() {
        return this.buttonText;
    }

    public final void setButtonText(@NotNull String buttonText) {
        this.buttonText = buttonText;
    }

    @NotNull
    public final String getGoToFragment() {
        return this.goToFragment;
    }

    public final void setGoToFragment(@NotNull String goToFragment) {
        this.goToFragment = goToFragment;
    }

    @NotNull
    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    public final void initPostActivityCreated() {
        // OrderUtils.isNotBlank decides whether each text replaces the layout's own; rejected
        // values change nothing.
        if (OrderUtils.INSTANCE.isNotBlank(this.description)) {
            getBinding().descriptionText.setText(this.description);
        }
        if (OrderUtils.INSTANCE.isNotBlank(this.title)) {
            getBinding().titleText.setText(this.title);
        }
        if (OrderUtils.INSTANCE.isNotBlank(this.buttonText)) {
            getBinding().submitText.setText(this.buttonText);
        }
        // Wired whatever buttonText holds, so the action also fires with the default button label.
        getBinding().submitText.setOnClickListener(this.onClickListener);
    }

    @Override // androidx.fragment.app.Fragment
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // All later getBinding calls depend on this binding until onDestroyView nulls it.
        this._binding = ProductCreateSuccessBinding.inflate(inflater, container);
        return getBinding().rootLayout;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree, and a later onCreateView inflates a new binding.
        this._binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are read only at this point; changing them afterwards needs a new view to
        // show up.
        initPostActivityCreated();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // The inherited hideKeyBoard runs on each resume, such as when coming back from another
        // screen.
        hideKeyBoard();
    }

    /**
     * Returns the field as is, which is null before the view is created and after it is destroyed.
     */
    private final ProductCreateSuccessBinding getBinding() {
        return this._binding;
    }
}
