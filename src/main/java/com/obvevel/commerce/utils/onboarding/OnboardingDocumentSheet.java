/*
 * Holds a document-list bottom sheet's dialog, adapter and binding, and keeps the current list in
 * docs. setDocs stores the list, passes it to the adapter when one is attached, and switches
 * between a progress bar for an empty list and the scroll view for a non-empty one. binding must
 * be set before setDocs is called, because getBinding returns the field without checking it.
 */
package com.obvevel.commerce.utils.onboarding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument;
import com.obvevel.commerce.databinding.CoordinatorListBinding;
import com.obvevel.commerce.ui.onboarding.buyer.adapters.DocumentAdapter;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnboardingDocumentSheet {
    public CoordinatorListBinding binding;

    @Nullable
    public BottomSheetDialog dialog;

    @Nullable
    public DocumentAdapter adapter;

    /**
     * Starts as an empty list, so getDocs never returns null even before setDocs is called.
     */
    @NotNull
    private List<OnboardingDocument> docs = java.util.Collections.emptyList();

    public final void dismissDialog() {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        // Forgetting the dialog means a second call does nothing and a new dialog can be assigned
        // later.
        this.dialog = null;
    }

    @NotNull
    public final List<OnboardingDocument> getDocs() {
        return docs;
    }

    public final void setDocs(@NotNull List<OnboardingDocument> documents) {
        this.docs = documents;
        DocumentAdapter documentAdapter = this.adapter;
        if (documentAdapter != null) {
            // With no adapter attached yet, the list is only kept in docs.
            documentAdapter.setDocuments(documents);
        }
        // An empty list is treated as still loading: for example, setDocs(emptyList) shows the
        // progress bar and hides the scroll view, while one document reverses both.
        if (!documents.isEmpty()) {
            ViewUtils2.hide(getBinding().progressBar);
            getBinding().scrollView.setVisibility(0);
            return;
        }
        getBinding().progressBar.setVisibility(0);
        ViewUtils2.hide(getBinding().scrollView);
    }

    @NotNull
    public final CoordinatorListBinding getBinding() {
        CoordinatorListBinding coordinatorListBinding = this.binding;
        if (coordinatorListBinding != null) {
            return coordinatorListBinding;
        }
        return null;
    }
}
