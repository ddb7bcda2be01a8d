/*
 * Builds and drives a product details form. onCreateView inflates the layout and binds its views,
 * and onViewCreated then calls initPostActivityCreated, which has SchemaFormHelper render fields
 * from the view model's schema lists into three string-keyed maps of FieldView. Any field
 * selection re-runs enableButton, which enables submit only when all three product maps pass
 * isFormValid. On submit the maps are validated and synced back into their schemas, their values
 * are sent as an analytics event, and the task is posted to the view model with status SUCCESS.
 */
package com.obvevel.commerce.ui.catalog.fragments.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.payu.custombrowser.CatalogClickListener;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.databinding.ScrollFormBinding;
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogueViewModel;
import com.obvevel.commerce.ui.sets.SchemaFormHelper;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductDetailsFragment extends Hilt_ProductDetailsFragment {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Fully qualified class name, assigned to the task's fragmentName in the constructor.
     */
    public static final String NAME;
    private static final String TAG;

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding returns it unchecked, so every
     * binding user must run only while the view exists.
     */
    @Nullable
    private ScrollFormBinding _binding;
    @NotNull
    private final ViewActionListener dataModifiedListener;
    @NotNull
    private final View.OnClickListener onClickListener;

    @NotNull
    private final String pageName;
    /**
     * The three product maps are filled in initPostActivityCreated and then read by enableButton
     * and onSubmitClick.
     */
    @NotNull
    private HashMap<String, FieldView> productAttributesViewMap;
    @NotNull
    private HashMap<String, FieldView> productFixedFieldsViewMap;
    @NotNull
    private HashMap<String, FieldView> productPropertiesViewMap;
    public CatalogueViewModel viewModel;
    @NotNull
    private HashMap<String, FieldView> variantAttributesViewMap;
    @NotNull
    private HashMap<String, FieldView> variantPropertiesViewMap;

    public static final class Companion {}

    /**
     * Pairs a Schema with the view rendered for it, so the helpers get both the schema and its
     * on-screen view for each map entry.
     */
    public static final class FieldView {
        @NotNull
        public Schema schema;
        @NotNull
        public View view;

        public FieldView(@NotNull Schema schema, @NotNull View view) {
            this.schema = schema;
            this.view = view;
        }
    }

    static {
        TAG = "ProductDetailsFragment";
        NAME = ProductDetailsFragment.class.getName();
    }

    public ProductDetailsFragment() {
        getSvTask().fragmentName = NAME;
        this.pageName = "ProductDetailsFragment";
        this.productFixedFieldsViewMap = new HashMap<>();
        this.productPropertiesViewMap = new HashMap<>();
        this.productAttributesViewMap = new HashMap<>();
        this.variantPropertiesViewMap = new HashMap<>();
        this.variantAttributesViewMap = new HashMap<>();
        // A selection re-evaluates the submit button state; a deselection leaves the state as it
        // is.
        this.dataModifiedListener = new ViewActionListener() {
            @Override
            public final void onViewSelected(@NotNull View view) {
                ProductDetailsFragment.this.enableButton();
            }

            @Override
            public final void onViewDeselected(@NotNull View view) {}
        };
        // Attached to the submit button at the end of initPostActivityCreated.
        this.onClickListener = new CatalogClickListener(this, 14);
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    public static final String getTAG() {
        return TAG;
    }

    /**
     * Static entry points that let outside listener classes reach the private handlers;
     * handleTouchFocus is the target of FragmentTouchListener kind 0.
     */
    public static void handleSubmitClick(ProductDetailsFragment fragment, View view) {
        fragment.onSubmitClick(view);
    }

    public static boolean handleTouchFocus(ProductDetailsFragment fragment, View view, MotionEvent event) {
        return fragment.onTouchFocus(view, event);
    }

    private final ScrollFormBinding getBinding() {
        return this._binding;
    }

    @NotNull
    public final CatalogueViewModel getViewModel() {
        CatalogueViewModel catalogueViewModel = this.viewModel;
        if (catalogueViewModel != null) {
            return catalogueViewModel;
        }
        return null;
    }

    public final void setViewModel(@NotNull CatalogueViewModel catalogueViewModel) {
        this.viewModel = catalogueViewModel;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_product_details, viewGroup, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.content_holder_title;
        // Each nested lookup first sets missingId to the id it is about to check, so the exception
        // names the first view that is absent. For example, a layout with no holder fails with the
        // resource name of R.id.holder. content_holder_title and otherDetailsTitle are only
        // checked for presence and are not kept in the binding.
        if (ViewBindings.findChildViewById(view, R.id.content_holder_title) != null) {
            missingId = R.id.fixed_fields;
            LinearLayout fixedFields = ViewBindings.findChildViewById(view, R.id.fixed_fields);
            if (fixedFields != null) {
                missingId = R.id.holder;
                ScrollView holder = ViewBindings.findChildViewById(view, R.id.holder);
                if (holder != null) {
                    missingId = R.id.llContentHolder;
                    LinearLayout llContentHolder = ViewBindings.findChildViewById(view, R.id.llContentHolder);
                    if (llContentHolder != null) {
                        missingId = R.id.otherDetails;
                        LinearLayout otherDetails = ViewBindings.findChildViewById(view, R.id.otherDetails);
                        if (otherDetails != null) {
                            missingId = R.id.otherDetailsTitle;
                            if (ViewBindings.findChildViewById(view, R.id.otherDetailsTitle) != null) {
                                missingId = R.id.submit;
                                MaterialButton submit = ViewBindings.findChildViewById(view, R.id.submit);
                                if (submit != null) {
                                    this._binding = new ScrollFormBinding((ConstraintLayout) view, fixedFields, holder,
                                            llContentHolder, otherDetails, submit);
                                    return getBinding().rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy. After this, getBinding
        // returns null, so enableButton and the handlers must not run until the view is created
        // again.
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs only after onCreateView has set _binding, which the whole setup reads.
        initPostActivityCreated();
    }

    private final void onSubmitClick(View view) {
        // The rest of the handler runs only when this check on the clicked view and the submit
        // button passes.
        if (ch.qos.logback.core.net.ssl.f.g(view, getBinding().submit)) {
            SchemaFormHelper schemaFormHelper = SchemaFormHelper.INSTANCE;
            // The && chain stops at the first map that fails, so later maps are not validated on
            // that click and nothing is synced or posted.
            if (schemaFormHelper.validateFieldViews(this.productFixedFieldsViewMap) && schemaFormHelper.validateFieldViews(this.productPropertiesViewMap) && schemaFormHelper.validateFieldViews(this.productAttributesViewMap)) {
                schemaFormHelper.syncViewsToSchemas(this.productFixedFieldsViewMap);
                schemaFormHelper.syncViewsToSchemas(this.productPropertiesViewMap);
                schemaFormHelper.syncViewsToSchemas(this.productAttributesViewMap);
                // The schemas are copied only after the three sync calls, in the order fixed
                // fields, properties, attributes.
                List<Schema>[] lists = new List[] {schemaFormHelper.copySchemas(this.productFixedFieldsViewMap), schemaFormHelper.copySchemas(this.productPropertiesViewMap), schemaFormHelper.copySchemas(this.productAttributesViewMap)};
                HashMap analyticsProps = new HashMap();
                // Later lists overwrite earlier ones on a shared key: if the fixed fields hold
                // color=red and the attributes hold color=blue, blue is sent. Schemas with an
                // empty value string are skipped.
                for (List<Schema> list : lists) {
                    for (Schema schema : list) {
                        if (schema.getValueString().length() > 0) {
                            analyticsProps.put(schema.getKey(), schema.getValueString());
                        }
                    }
                }
                // Put after the loop, so it replaces any schema value stored under the same key.
                analyticsProps.put("Product_type", "UNIT");
                AnalyticsTracker2.INSTANCE.trackAnalyticsEvent(new AnalyticsEvent(getViewModel().actionType, "product_details_filled", analyticsProps, "Button Click", null, null, getPath(), false, null, 944));
                // The status is set before posting, so the view model receives the task already
                // marked SUCCESS.
                getSvTask().status = "SUCCESS";
                getViewModel().postResult(getSvTask());
            }
        }
    }

    private final boolean onTouchFocus(View view, MotionEvent motionEvent) {
        // Focus moves to the touched view, then a click is performed on the scroll holder, and
        // that click's result is returned to report whether the touch was consumed.
        view.requestFocusFromTouch();
        return getBinding().holder.performClick();
    }

    public final void initPostActivityCreated() {
        FragmentActivity activity = getActivity();
        // With no activity nothing is set up: no fields are rendered and the submit button gets no
        // listener.
        if (activity != null) {
            // Runs before any field exists, so the first button state comes from empty maps; later
            // selections recompute it through dataModifiedListener.
            enableButton();
            // ViewGroup.FOCUS_BEFORE_DESCENDANTS
            getBinding().holder.setDescendantFocusability(131072);
            // Making the holder focusable, also in touch mode, lets it take focus when its touch
            // listener calls requestFocusFromTouch.
            getBinding().holder.setFocusable(true);
            getBinding().holder.setFocusableInTouchMode(true);
            getBinding().holder.setOnTouchListener(new FragmentTouchListener(this, 0));
            // The list rendered into fixedFields holds the required schemas first, then the draft
            // schemas.
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(getViewModel().requiredSchemas);
            arrayList.addAll(getViewModel().draftSchemas);
            SchemaFormHelper.addSchemaFields(activity, getBinding().fixedFields, this.dataModifiedListener, getViewModel().sku, getViewModel().barcode, arrayList, this.productFixedFieldsViewMap);
            // Optional schemas fill the properties map and variant schemas fill the attributes
            // map, and both use the same two containers.
            SchemaFormHelper.INSTANCE.addMandatoryAndOptionalFields(activity, getBinding().llContentHolder, getBinding().otherDetails, this.dataModifiedListener, getViewModel().sku, getViewModel().barcode, getViewModel().optionalSchemas, this.productPropertiesViewMap);
            SchemaFormHelper.INSTANCE.addMandatoryAndOptionalFields(activity, getBinding().llContentHolder, getBinding().otherDetails, this.dataModifiedListener, getViewModel().sku, getViewModel().barcode, getViewModel().variantSchemas, this.productAttributesViewMap);
            // The listener is attached last, after all field maps have been filled.
            getBinding().submit.setOnClickListener(this.onClickListener);
        }
    }

    private final void enableButton() {
        View submitButton = getBinding().submit;
        SchemaFormHelper schemaFormHelper = SchemaFormHelper.INSTANCE;
        // Short-circuits like onSubmitClick: the button is enabled only if all three maps report
        // valid.
        submitButton.setEnabled(schemaFormHelper.isFormValid(this.productFixedFieldsViewMap) && schemaFormHelper.isFormValid(this.productPropertiesViewMap) && schemaFormHelper.isFormValid(this.productAttributesViewMap));
    }
}
