/*
 * Observes resource results for the add-product screen, with kind picking the handler. Kind 0
 * shows a server error for a null value and otherwise passes the resource to ValueListHandler,
 * leaving the loading state unchanged. Any other kind handles brand loading: it stops loading,
 * shows a short toast for a null value, and otherwise passes the resource to BrandListHandler.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit;

import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.base.model.Resource;

public final class BrandsLoadObserver implements androidx.lifecycle.Observer {
    public final AddProductActivityRevamped activity;
    public final int kind;

    public BrandsLoadObserver(AddProductActivityRevamped addProductActivityRevamped, int kind) {
        this.kind = kind;
        this.activity = addProductActivityRevamped;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AddProductActivityRevamped addProductActivityRevamped = this.activity;
                Resource resource = (Resource) obj;
                if (resource == null) {
                    addProductActivityRevamped.getViewModel().getLoadingHelper().showErrorRes(R.string.server_error);
                    return;
                } else {
                    resource.handle(new AddProductActivityRevamped.ValueListHandler(addProductActivityRevamped));
                    return;
                }
            default:
                AddProductActivityRevamped hostActivity = this.activity;
                Resource brandsResource = (Resource) obj;
                hostActivity.getViewModel().getLoadingHelper().setLoading(false);
                if (brandsResource == null) {
                    String string = hostActivity.getString(R.string.unable_to_load_brands);
                    Looper.getMainLooper();
                    // The toast is built from the application context rather than the activity. A
                    // duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(SolvApplication.appContext, string, 0).show();
                    return;
                } else {
                    brandsResource.handle(new AddProductActivityRevamped.BrandListHandler(hostActivity));
                    return;
                }
        }
    }
}
