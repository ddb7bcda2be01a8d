/*
 * Inflates and binds a product-variant screen whose root is a ConstraintLayout. The screen holds a
 * colour label, a variant selector group, a content holder, a colour list, an embedded sku panel
 * with its own RecyclerPanelBinding, and a submit button. inflate builds the view tree without
 * attaching it, then checks the outer views, then the sku panel's children under the panel, and
 * last the submit button. A missing view stops the lookups at once and raises NullPointerException
 * naming its resource, resolved against the root it was searched under.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class FragmentProductVariantBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView colorLabel;

    @NonNull
    public final Group groupVariantSelector;

    @NonNull
    public final LinearLayout llContentHolder;

    @NonNull
    public final RecyclerView rvFootwearColor;

    @NonNull
    public final RecyclerPanelBinding skuView;

    @NonNull
    public final MaterialButton submit;

    public FragmentProductVariantBinding(@NonNull ConstraintLayout rootView, @NonNull TextView colorLabel, @NonNull Group groupVariantSelector, @NonNull LinearLayout llContentHolder, @NonNull RecyclerView rvFootwearColor, @NonNull RecyclerPanelBinding skuView, @NonNull MaterialButton submit) {
        this.root = rootView;
        this.colorLabel = colorLabel;
        this.groupVariantSelector = groupVariantSelector;
        this.llContentHolder = llContentHolder;
        this.rvFootwearColor = rvFootwearColor;
        this.skuView = skuView;
        this.submit = submit;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentProductVariantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Passing false for attachToRoot lets parent supply layout parameters while leaving it to
        // the caller to add the returned root; parent may be null.
        View rootView = inflater.inflate(R.layout.fragment_product_variant, parent, false);
        int id;
        missingId: {
            id = R.id.colorLabel;
            TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
            if (colorLabel == null) {
                break missingId;
            }

            id = R.id.groupVariantSelector;
            Group groupVariantSelector = ViewBindings.findChildViewById(rootView, id);
            if (groupVariantSelector == null) {
                break missingId;
            }

            id = R.id.holder;
            // The holder lookup still gates success: a layout without R.id.holder makes inflate
            // throw.
            NestedScrollView holder = ViewBindings.findChildViewById(rootView, id);
            if (holder == null) {
                break missingId;
            }

            id = R.id.llContentHolder;
            LinearLayout llContentHolder = ViewBindings.findChildViewById(rootView, id);
            if (llContentHolder == null) {
                break missingId;
            }

            id = R.id.rvFootwearColor;
            RecyclerView rvFootwearColor = ViewBindings.findChildViewById(rootView, id);
            if (rvFootwearColor == null) {
                break missingId;
            }

            id = R.id.skuView;
            // Kept as a plain View until its children are checked, then cast to ConstraintLayout
            // for the nested binding.
            View skuView = ViewBindings.findChildViewById(rootView, id);
            if (skuView == null) {
                break missingId;
            }

            // The included sku panel's views are looked up inside skuView itself
            int skuViewId;
            // Inner block for the sku panel; its breaks lead to the throw that reads skuViewId.
            missingSkuViewId: {
                skuViewId = R.id.recyclerViewSkuList;
                RecyclerView recyclerViewSkuList = ViewBindings.findChildViewById(skuView, skuViewId);
                if (recyclerViewSkuList == null) {
                    break missingSkuViewId;
                }

                skuViewId = R.id.rlEditVariant;
                RelativeLayout rlEditVariant = ViewBindings.findChildViewById(skuView, skuViewId);
                if (rlEditVariant == null) {
                    break missingSkuViewId;
                }

                skuViewId = R.id.rlSkuIdSubmit;
                MaterialButton rlSkuIdSubmit = ViewBindings.findChildViewById(skuView, skuViewId);
                if (rlSkuIdSubmit == null) {
                    break missingSkuViewId;
                }
                // The sku panel root must be a ConstraintLayout; any other type fails here with
                // ClassCastException.
                RecyclerPanelBinding binding_skuView = new RecyclerPanelBinding((ConstraintLayout) skuView,
                        recyclerViewSkuList, rlEditVariant, rlSkuIdSubmit);

                // Although this lookup sits inside the inner block, it breaks to the outer label,
                // so a missing submit button is reported through id and rootView.
                id = R.id.submit;
                MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
                if (submit == null) {
                    break missingId;
                }

                // The outer root cast also requires a ConstraintLayout.
                return new FragmentProductVariantBinding((ConstraintLayout) rootView, colorLabel,
                        groupVariantSelector, llContentHolder, rvFootwearColor, binding_skuView,
                        submit);
            }
            // Example: if rlEditVariant is missing, skuViewId still equals R.id.rlEditVariant, and
            // its name is resolved through the sku panel's resources.
            String missingSkuViewId = skuView.getResources().getResourceName(skuViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingSkuViewId));
        }
        // Reached from any outer lookup, including the submit button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
