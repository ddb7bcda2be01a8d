/*
 * Observes resource results for the add-product screen, with kind choosing how a value is read.
 * Kind 0 treats the value as a review-save result: on null it leaves edit mode, posts the review
 * fragment's name to the view model and shows a server error; otherwise it hands the resource to
 * ReviewSaveHandler. Any other kind treats the value as a status update and hands it to
 * StatusUpdateHandler.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductReviewRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.unit.viewModel.CatalogueRevampViewModel;

public final class AddProductObserver implements androidx.lifecycle.Observer {
    public final AddProductActivityRevamped activity;
    public final int kind;

    public AddProductObserver(AddProductActivityRevamped addProductActivityRevamped, int kind) {
        this.kind = kind;
        this.activity = addProductActivityRevamped;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AddProductActivityRevamped addProductActivityRevamped = this.activity;
                Resource resource = (Resource) obj;
                // Loading is stopped first, so under kind 0 it ends whatever the save result is.
                addProductActivityRevamped.getViewModel().getLoadingHelper().setLoading(false);
                if (resource == null) {
                    addProductActivityRevamped.getViewModel().isEditMode = false;
                    CatalogueRevampViewModel viewModel = addProductActivityRevamped.getViewModel();
                    viewModel.postMessage(ProductReviewRevampFragment.NAME);
                    addProductActivityRevamped.getViewModel().getLoadingHelper().showError(addProductActivityRevamped.getString(R.string.server_error));
                    return;
                }
                resource.handle(new AddProductActivityRevamped.ReviewSaveHandler(addProductActivityRevamped));
                return;
            default:
                AddProductActivityRevamped hostActivity = this.activity;
                Resource statusResource = (Resource) obj;
                statusResource.handle(new AddProductActivityRevamped.StatusUpdateHandler(hostActivity));
                return;
        }
    }
}
