/*
 * Shows one advanced filter type as a title above a vertical list of its categories, with the
 * already chosen categories marked. newInstance stores the filter in this fragment's arguments
 * under "FILTER", and onCreateView inflates the layout and builds the binding. onViewCreated reads
 * the filter back and, if there is one, setupViews syncs each category's selected flag and hands
 * the list to OptionsAdapter. The binding exists only between onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.campaign.seller.filteroptionfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.MessageListBinding;
import com.obvevel.commerce.ui.campaign.seller.adaptor.OptionsAdapter;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterCategory;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterType;

import java.util.List;

public final class MultiOptionsSelectionFragment extends Fragment {
    /**
     * Non-null only while the view exists; getBinding returns it unchecked, so view access after
     * onDestroyView gets null.
     */
    private MessageListBinding _binding;

    private final MessageListBinding getBinding() {
        return this._binding;
    }

    /**
     * Configures this same instance rather than creating one, and returns it for chaining;
     * setArguments throws once the fragment is added and its state saved, so call this before
     * adding it.
     */
    public final MultiOptionsSelectionFragment newInstance(AdvancedFilterType filterType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("FILTER", filterType);
        setArguments(bundle);
        return this;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_multi_options_selection, container, false);
        // Updated before each lookup so that, when txtTitle is the absent view, the error reports
        // txtTitle rather than rvOptionSelection.
        int i = R.id.rvOptionSelection;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvOptionSelection);
        if (recyclerView != null) {
            i = R.id.txtTitle;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.txtTitle);
            if (materialTextView != null) {
                this._binding = new MessageListBinding((ConstraintLayout) inflate, recyclerView, materialTextView);
                return getBinding().rootView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AdvancedFilterType advancedFilterType;
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            advancedFilterType = (AdvancedFilterType) arguments.getParcelable("FILTER");
        } else {
            advancedFilterType = null;
        }
        // The instanceof test also yields null for a null value, so setupViews runs only with a
        // real filter; with no arguments the view stays blank.
        AdvancedFilterType advancedFilterType2 = advancedFilterType instanceof AdvancedFilterType ? advancedFilterType : null;
        if (advancedFilterType2 != null) {
            setupViews(advancedFilterType2);
        }
    }

    private final void setupViews(AdvancedFilterType filterType) {
        getBinding().messageText.setText(filterType.filterTypeName);
        List<AdvancedFilterCategory> list = filterType.categories;
        if (list != null) {
            for (AdvancedFilterCategory advancedFilterCategory : list) {
                // A null selectedCategories leaves every category unselected; for example,
                // categories with ids a, b and c against a selection of [a, c] end as true, false,
                // true.
                List<String> selectedCategories = filterType.selectedCategories;
                boolean z = false;
                if (selectedCategories != null && selectedCategories.contains(advancedFilterCategory.getId())) {
                    z = true;
                }
                // Written for every category, so a true left over from an earlier pass is cleared.
                advancedFilterCategory.isSelected = z;
            }
            // Without categories no layout manager or adapter is set, so only the title shows.
            RecyclerView recyclerView = getBinding().recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(new OptionsAdapter(list));
        }
    }
}
