/*
 * Shows one quantity row per size of the view model's current color group and saves the entered
 * quantities back into that group. Creating the view leads to initPostActivityCreated, which links
 * the progress controller, starts observing validationLiveData and builds the rows. Each emission
 * of that live data rebuilds the rows from the saved size quantities. Next saves quantities and
 * calls navigationListener.onNext only when a color name, sizes and a quantity of at least 1 in
 * every row are present. Previous calls navigationListener.onPrevious without saving.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.QuantityDialogBinding;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.view.QuantitySelectView;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Pair;

@AndroidEntryPoint
public final class QuantityRevampFragment extends Hilt_QuantityRevampFragment {

    /**
     * Assigned directly or through setViewModel; it must be set before onViewCreated, because
     * initPostActivityCreated dereferences it straight away.
     */
    public SetRevampViewModel viewModel;
    /**
     * Receives this fragment in onNext after quantities are saved, or in onPrevious.
     */
    private final AddColorDetailsRevampFragment.NavigationListener navigationListener;

    private QuantityDialogBinding binding;

    /**
     * Returned by getPageName and getPath; these defaults hold until the setters run.
     */
    private String pageName = "QuantityRevampFragment";
    private String path = "/QuantityRevampFragment";

    public QuantityRevampFragment(AddColorDetailsRevampFragment.NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public final void initPostActivityCreated() {
        getViewModel().progressController = getSvBaseViewModel();
        initObservers();
        initViews();
    }

    /**
     * The Resource value is ignored: every emission simply rebuilds all rows through initViews.
     */
    private final Observer<Resource<Boolean>> refreshScreenObserver = resource -> handleRefresh(resource);

    private void initObservers() {
        // Bound to the view lifecycle owner, so the observer is dropped when the view is destroyed
        // and registered again on the next onViewCreated.
        getViewModel().validationLiveData.observe(getViewLifecycleOwner(), refreshScreenObserver);
    }

    private void handleRefresh(Resource<Boolean> resource) {
        initViews();
    }

    private void initViews() {
        QuantityDialogBinding binding = getBinding();
        binding.colorHeader.descriptionText.setText(getString(R.string.desc_quantity));

        if(getViewModel().currentColorGroup!=null){
            String colorName = getViewModel().currentColorGroup.colorName;
            if(colorName!=null){
                // A null color code is passed as an empty string; the color view is only set when
                // a color name exists.
                binding.colorHeader.colorView.setColor(colorName,
                        getViewModel().currentColorGroup!=null? Objects.toString(getViewModel().currentColorGroup.colorCode, ""):"");
            }
        }
        // Joins the sizes with no truncation limit, so ["S", "M"] shows as "S, M"; the text is
        // null when there is no group or no size list.
        binding.colorHeader.sizesText.setText(getViewModel().currentColorGroup!=null && getViewModel().currentColorGroup.sizes!=null? kotlin.collections.CollectionsKt.joinToString(getViewModel().currentColorGroup.sizes, ", ", "", "", -1, "...", null) :null);

        // One flag per saved size quantity, so each saved quantity is applied to a single view only
        List<Boolean> isSizeQuantityFilledEntire = getViewModel().currentColorGroup!=null && getViewModel().currentColorGroup.sizeQuantities!=null? getViewModel().currentColorGroup.sizeQuantities.stream().map(i -> false).collect(Collectors.toList()):null;

        Context context = getContext();
        if (context != null) {
            // Clearing first keeps repeated rebuilds from the observer from stacking duplicate
            // rows.
            binding.quantityContainer.removeAllViews();
            if(getViewModel().currentColorGroup!=null) {
                for (String label : getViewModel().currentColorGroup.sizes) {
                    QuantitySelectView qS = new QuantitySelectView(context, null);

                    qS.setEmptyQuantity(emptyQuantity);
                    qS.setLabel(label);
                    // Each row is limited to 1 to 9999, with at most 4 typed digits.
                    qS.setMinQty(1);
                    qS.setMaxQty(9999);
                    qS.setMaxLengthOfEdittext(4);
                    // Scans the saved pairs in order and applies the first one not yet consumed
                    // that passes the check against this label; the flag stops a later row from
                    // reusing it.
                    for (int i = 0, size = getViewModel().currentColorGroup.sizeQuantities.size(); i < size; i++) {
                        Pair sizeQuantity = (Pair) getViewModel().currentColorGroup.sizeQuantities.get(i);
                        if (ch.qos.logback.core.net.ssl.f.g(sizeQuantity.getFirst(), label)) {
                            if(isSizeQuantityFilledEntire!=null && !isSizeQuantityFilledEntire.get(i)){
                                isSizeQuantityFilledEntire.set(i, true);
                                qS.setQuantity(((Number) sizeQuantity.getSecond()).intValue());

                                break;
                            }
                        }
                    }

                    Integer currentQuantity = qS.getQuantity();
                    if (currentQuantity != null) {
                        // With the 1 to 9999 range, the decrement flag is true only at quantity 1
                        // and the increment flag only at 9999; a row with no quantity skips both
                        // here.
                        qS.setDecrementActive(currentQuantity < 2);
                        qS.setIncrementActive(currentQuantity >= 9999);
                    }
                    qS.refreshIcon();

                    binding.quantityContainer.addView(qS);
                }
            }
            // Next starts disabled unless a color name, a non-empty size list and at least one row
            // exist.
            binding.nextButton.setEnabled(arePreviousDataFilled() && binding.quantityContainer.getChildCount() > 0);
        }
        // The listeners are attached even when there is no context and no rows were built.
        binding.nextButton.setOnClickListener(onClickListener);
        binding.previousButton.setOnClickListener(onClickListener);

    }

    private boolean arePreviousDataFilled() {
        SetRevampViewModel.ColorGroup colorGroup = getViewModel().currentColorGroup;
        // Requires a current group with a color name and at least one size; the quantities
        // themselves are checked separately.
        return colorGroup != null && colorGroup.colorName != null && !colorGroup.sizes.isEmpty();
    }

    /**
     * Runs when a row reports an empty quantity; it refreshes the button flags of every row and
     * gates Next only on the row quantities, not on arePreviousDataFilled.
     */
    private final QuantitySelectView.EmptyQuantityListener emptyQuantity=new QuantitySelectView.EmptyQuantityListener() {
        @Override
        public void onEmptyQuantity() {
            incrementDecrementEnableDisable();
            getBinding().nextButton.setEnabled(areQuantitiesPresentInAllChildren());
        }
    };

    private final View.OnClickListener onClickListener = view -> handleClick(this, view);

    /**
     * Static dispatcher shared by both buttons; it branches on which button view was clicked.
     */
    private static final void handleClick(QuantityRevampFragment fragment, View it) {
        if (ch.qos.logback.core.net.ssl.f.g(it, fragment.getBinding().nextButton)) {
            if (fragment.arePreviousDataFilled()) {
                if(fragment.areQuantitiesPresent()) {
                    // Saving comes before onNext so the next step reads the updated
                    // sizeQuantities.
                    fragment.saveQuantities();
                    fragment.navigationListener.onNext(fragment);
                }else{
                    fragment.showError(fragment.getString(R.string.please_select_quantity));
                }
            } else {
                fragment.showError(fragment.getString(R.string.data_not_filled));
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(it, fragment.getBinding().previousButton)) {
            fragment.navigationListener.onPrevious(fragment);
        }
    }

    private boolean areQuantitiesPresent() {
        // An empty container counts as not filled, because areQuantitiesPresentInAllChildren
        // returns true when there are no children.
        return getBinding().quantityContainer.getChildCount()>0 && areQuantitiesPresentInAllChildren();
    }

    /**
     * Fails on the first row whose quantity is null or below 1; children that are not
     * QuantitySelectView are skipped.
     */
    private boolean areQuantitiesPresentInAllChildren() {
        for (int i = 0, childCount = getBinding().quantityContainer.getChildCount(); i < childCount; i++) {
            if(getBinding().quantityContainer.getChildAt(i) instanceof QuantitySelectView){
                Integer quantity = ((QuantitySelectView) getBinding().quantityContainer.getChildAt(i)).getQuantity();
                if(quantity==null){
                    return false;
                }else if (quantity<1){
                    return false;
                }
            }
        }
        return true;
    }

    private void incrementDecrementEnableDisable() {
        for (int i = 0, childCount = getBinding().quantityContainer.getChildCount(); i < childCount; i++) {
            if(getBinding().quantityContainer.getChildAt(i) instanceof QuantitySelectView){
                QuantitySelectView qS=((QuantitySelectView) getBinding().quantityContainer.getChildAt(i));
                Integer currentQuantity = qS.getQuantity();
                if(currentQuantity == null){
                    // An empty row gets the same flags as a row at the minimum.
                    qS.setDecrementActive(true);
                    qS.setIncrementActive(false);
                }else{
                    qS.setDecrementActive(currentQuantity < 2);
                    qS.setIncrementActive(currentQuantity >= 9999);
                }
            }
        }
    }

    /**
     * Replaces the saved pairs with one (label, quantity) pair per row, in row order, which
     * follows the order of the sizes; rows with no quantity are left out.
     */
    private void saveQuantities() {
        SetRevampViewModel.ColorGroup colorGroup = getViewModel().currentColorGroup;
        if(colorGroup !=null && colorGroup.sizeQuantities!=null)
            colorGroup.sizeQuantities.clear();

        for (int i = 0, childCount = getBinding().quantityContainer.getChildCount(); i < childCount; i++) {
            if(getBinding().quantityContainer.getChildAt(i) instanceof QuantitySelectView){
                QuantitySelectView qS=((QuantitySelectView) getBinding().quantityContainer.getChildAt(i));
                Number quantity = qS.getQuantity();
                if(quantity != null){
                    int intQuantity = quantity.intValue();
                    SetRevampViewModel.ColorGroup currentColorGroup = getViewModel().currentColorGroup;
                    if(currentColorGroup !=null){
                        currentColorGroup.sizeQuantities.add(new Pair<>(qS.getLabel(), Integer.valueOf(intQuantity)));
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        binding = QuantityDialogBinding.inflate(inflater, group);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getBinding returns null, so the listeners and the observer must only fire
        // while a view exists.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPostActivityCreated();
    }

    @Override
    public String getPageName() {
        return pageName;
    }


    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public String getPath() {
        return path;
    }


    @Override
    public void setPath(String path) {
        this.path = path;
    }


    public final void QuantityFragment() {
    }

    /**
     * Returns the field as is, or null when it was never set.
     */
    public final SetRevampViewModel getViewModel() {
        SetRevampViewModel setRevampViewModel = viewModel;
        if (setRevampViewModel != null) {
            return setRevampViewModel;
        }
        return null;
    }


    public final void setViewModel(SetRevampViewModel setRevampViewModel) {
        viewModel = setRevampViewModel;
    }


    private QuantityDialogBinding getBinding() {
        return binding;
    }

}
