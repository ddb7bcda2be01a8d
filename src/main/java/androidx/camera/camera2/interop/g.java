package androidx.camera.camera2.interop;

import androidx.paging.PagingDataAdapter;

import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment;
import com.obvevel.commerce.utils.ViewUtils2;

public final class g implements Runnable {
    public final int a;
    public final Object c;
    public final boolean b;

    /**
     * The third argument selects the run branch; every branch left casts c to
     * OrderPurchasesFragment.
     */
    public g(Object obj, boolean z, int i) {
        this.a = i;
        this.c = obj;
        this.b = z;
    }

    /**
     * Fixes the branch at 2, which handles the order-list empty state.
     */
    public g(boolean z, OrderPurchasesFragment orderPurchasesFragment) {
        this.a = 2;
        this.b = z;
        this.c = orderPurchasesFragment;
    }

    @Override
    public final void run() {
        PagingDataAdapter adapter;
        switch (this.a) {
            // Branches 0 and 1 (CameraX's Camera2CameraControl and the barcode scanner's camera
            // thread lambdas, library internals) are built by no caller.
            default:
                boolean z2 = this.b;
                OrderPurchasesFragment orderPurchasesFragment = (OrderPurchasesFragment) this.c;
                // The empty state is shown only when loading has finished and the list has no items.
                if (!z2 || orderPurchasesFragment.getFragmentOrderListBinding().progressBar.getVisibility() == 0 || ((adapter = orderPurchasesFragment.adapter) == null || adapter.getItemCount() != 0)) {
                    ViewUtils2.hide(orderPurchasesFragment.getFragmentOrderListBinding().noResultsGroup);
                    return;
                } else {
                    orderPurchasesFragment.getFragmentOrderListBinding().noResultsGroup.setVisibility(0);
                    // Runs only after the empty layout has been made visible.
                    orderPurchasesFragment.handleEmptyWhenFilterApplied();
                    return;
                }
        }
    }
}
