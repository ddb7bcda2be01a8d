/*
 * A second shared LiveData observer for AddProductActivity that also switches on kind. Kind 0
 * stops loading and handles the result through the activity's review-success handler. Any other
 * kind hands the Resource straight to the task-result handler. On a null kind-0 result, the
 * observer clears the view model's isSaving flag, posts ProductReviewFragment's name as a message
 * and shows the server error.
 */
package com.obvevel.commerce.ui.catalog;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.catalog.fragments.ProductReviewFragment;
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogueViewModel;

public final class AddProductResultObserver implements Observer {

    // Selects which of the activity's results this observer handles.
    public final int kind;
    public final AddProductActivity activity;

    public AddProductResultObserver(AddProductActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AddProductActivity addProductActivity = this.activity;
                AddProductActivity.IntentFactory intentFactory = AddProductActivity.factory;
                Resource res = (Resource) obj;
                addProductActivity.getViewModel().getLoadingIndicator().setLoading(false);
                if (res == null) {
                    // isSaving is cleared before the message is posted, so the view model no
                    // longer reports a save in progress when that message is handled.
                    addProductActivity.getViewModel().isSaving = false;
                    CatalogueViewModel viewModel = addProductActivity.getViewModel();
                    ProductReviewFragment.Companion.getClass();
                    viewModel.postMessage(ProductReviewFragment.NAME);
                    addProductActivity.getViewModel().getLoadingIndicator().showMessage(addProductActivity.getString(R.string.server_error));
                } else {
                    res.handle(new AddProductActivity.ReviewSuccessHandler(addProductActivity));
                }
                break;

            default:
                AddProductActivity addProductActivity2 = this.activity;
                AddProductActivity.IntentFactory intentFactory2 = AddProductActivity.factory;
                Resource result = (Resource) obj;
                // This branch neither stops loading nor checks for null, so the value it receives
                // must be a non-null Resource.
                result.handle(new AddProductActivity.TaskResultHandler(addProductActivity2));
                break;
        }
    }
}
