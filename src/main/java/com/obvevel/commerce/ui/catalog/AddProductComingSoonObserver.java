/*
 * A single LiveData observer class that serves two different results of AddProductActivity, chosen
 * by the kind fixed at construction. Kind 0 passes the Resource to the activity's product-details
 * handler. Any other kind first ends the loading state and then passes the Resource to the
 * variant-content handler. A null value takes a fallback path in both branches: for kind 0 a
 * server-error message, and for other kinds the content is hidden and ComingSoonFragment is shown
 * in the other fragment holder.
 */
package com.obvevel.commerce.ui.catalog;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.AddProductActivityBinding;
import com.obvevel.commerce.ui.catalog.fragments.ComingSoonFragment;
import com.obvevel.commerce.utils.ViewUtils2;

public final class AddProductComingSoonObserver implements Observer {

    // Selects which of the activity's results this observer handles.
    public final int kind;
    public final AddProductActivity activity;

    public AddProductComingSoonObserver(AddProductActivity addProductActivity, int i) {
        kind = i;
        activity = addProductActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                AddProductActivity addProductActivity = activity;
                AddProductActivity.IntentFactory intentFactory = AddProductActivity.factory;
                Resource vgResource = (Resource) obj;
                if (vgResource == null) {
                    // A null value means no result arrived, so the server error text is shown
                    // instead of product details. This branch does not turn loading off.
                    addProductActivity.getViewModel().getLoadingIndicator().showMessageRes(R.string.server_error);
                } else {
                    vgResource.handle(new AddProductActivity.ProductDetailsHandler(addProductActivity));
                }
                break;

            default:
                AddProductActivity addProductActivity2 = activity;
                AddProductActivity.IntentFactory intentFactory2 = AddProductActivity.factory;
                Resource resource = (Resource) obj;
                // Loading is turned off before the null check, so the indicator stops on both the
                // fallback path and the handled path.
                addProductActivity2.getViewModel().getLoadingIndicator().setLoading(false);
                if (resource == null) {
                    AddProductActivityBinding binding = addProductActivity2.binding;
                    ViewUtils2.hide(binding.contentLayout);
                    addProductActivity2.hideLoading();
                    ComingSoonFragment.Companion.getClass();
                    addProductActivity2.replaceFragment(new ComingSoonFragment(), R.id.otherFragmentHolder);
                } else {
                    resource.handle(new AddProductActivity.VariantContentHandler(addProductActivity2));
                }
                break;
        }
    }
}
