/*
 * Builds and drives the product-details form for a unit product, using schema lists and selection
 * state kept in a shared CatalogueRevampViewModel. onCreateView builds the binding, and
 * onViewCreated calls initPostActivityCreated. That method renders the fixed, optional, variant
 * and root dependent schemas into the layout and records every rendered field in a
 * key-to-AttributeViewEntry map. Every rendered field reports to dataModifiedListener. Selections
 * re-evaluate the submit button and push product-level values into matching variant schemas, while
 * spinner deselection events rebuild dependent child fields through addDependentSchemaView.
 * Changes that would discard existing variants pass through showAttributeChangeDialog, whose
 * negative callback applies the change and whose close callback restores the saved spinner value.
 * Submitting validates the three populated maps, reads their values, logs an analytics event and
 * submits the task; onDestroyView drops the binding and clears the maps.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.fragment;

import android.annotation.SuppressLint;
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

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.databinding.ButtonScrollFormBinding;
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder;
import com.obvevel.commerce.ui.catalogRevamped.unit.viewModel.CatalogueRevampViewModel;
import com.obvevel.commerce.utils.DialogUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.commerce.view.listener.ViewActionListener;
import com.obvevel.commerce.view.selection.ProductSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The class has no members of its own for getSvTask, getPath or the fragment lifecycle, so those
 * come from the generated base class it extends.
 */
public final class ProductDetailsRevampFragment extends Hilt_ProductDetailsRevampFragment {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * The fully qualified class name; the constructor writes it onto the task as its fragmentName.
     */
    public static final String NAME = ProductDetailsRevampFragment.class.getName();
    private static final String TAG = "ProductDetailsRevampFragment";
    
    /**
     * Set in onCreateView and set back to null in onDestroyView. getBinding hands it out without a
     * check, so any method that touches the layout must run between those two callbacks.
     */
    @Nullable
    private ButtonScrollFormBinding _binding;
    /**
     * Starts true and is only ever set to false in this class. The first edit-flow change made
     * while variantStates is non-empty uses it up and skips the confirmation dialog. The add-flow
     * handling never reads it. Because the dependent-attribute path and the product-to-variant
     * path share this one flag, whichever runs first uses it up for both.
     */
    private boolean firstEdit;
    
    private final String pageName;
    private final View.OnClickListener onClickListener;
    /**
     * This one listener is passed to every ProductFormBuilder call in this class, so each rendered
     * field, including ones added later, reports selections and deselections here.
     */
    private final ViewActionListener dataModifiedListener;
    /**
     * Every method that reaches the view model goes through getViewModel, so this must be assigned
     * before onViewCreated runs initPostActivityCreated.
     */
    public CatalogueRevampViewModel viewModel;
    
    /**
     * Holds the required and product schemas rendered into contentLayout. Like the two maps after
     * it, it is keyed by schema key and filled by ProductFormBuilder.
     */
    private HashMap<String, AttributeViewEntry> productFixedFieldsViewMap = new HashMap<>();
    /**
     * Holds the optional schemas rendered across firstPanel and secondPanel.
     */
    private HashMap<String, AttributeViewEntry> productPropertiesViewMap = new HashMap<>();
    /**
     * Holds the variant schemas plus the dependent fields added at runtime. removeAllChildrenViews
     * removes entries, and addDependentSchemaView and its helpers add them, so its contents change
     * with each spinner choice.
     */
    private HashMap<String, AttributeViewEntry> productAttributesViewMap = new HashMap<>();
    private HashMap<String, AttributeViewEntry> variantPropertiesViewMap = new HashMap<>();
    private HashMap<String, AttributeViewEntry> variantAttributesViewMap = new HashMap<>();
    
    public ProductDetailsRevampFragment() {
        // Runs before any other setup, so the task carries this fragment's name from construction
        // onward.
        getSvTask().fragmentName = NAME;
        this.firstEdit = true;
        this.pageName = "ProductDetailsRevampFragment";
        this.dataModifiedListener = new ViewActionListener() {
            @Override
            public void onViewSelected(@NotNull View view) {
                ProductDetailsRevampFragment.this.enableButton();
                ProductDetailsRevampFragment.this.updateSelectedValueInVariantLevelIfHaveDependency(view);
            }
            @Override
            public void onViewDeselected(@NotNull View view) {
                // The cast assumes every deselection event comes from a ProductSpinner; any other
                // view type passed here would fail the cast.
                ProductSpinner spinner = (ProductSpinner) view;
                String schemaKey = spinner.getSchemaKey();
                // A spinner without a schema key cannot be matched to a map entry, so it is
                // ignored.
                if (schemaKey == null) {
                    return;
                }
                // Only productAttributesViewMap is consulted, so spinners that live in the fixed
                // or optional maps never trigger dependent-field rebuilding.
                AttributeViewEntry attributeViewEntry = ProductDetailsRevampFragment.this.productAttributesViewMap.get(schemaKey);
                Schema schema = attributeViewEntry != null ? attributeViewEntry.schema : null;
                if (schema != null) {
                    ProductDetailsRevampFragment productDetailsRevampFragment = ProductDetailsRevampFragment.this;
                    // Outside the fixed category id, the shouldClearVariants flag is raised before
                    // dependent views are rebuilt. The dialog close handlers lower it again if the
                    // user backs out.
                    if (!f.g(productDetailsRevampFragment.getViewModel().category, "16abecae-91a8-4096-821f-e77d3703a020")) {
                        productDetailsRevampFragment.clearVariantsIfAdded();
                    }
                    productDetailsRevampFragment.addDependentSchemaView(schema, spinner);
                    // For the sizeType and productType keys, the selected categories kept in the
                    // view model are also emptied.
                    if (f.g(schema.getKey(), "sizeType") || f.g(schema.getKey(), "productType")) {
                        productDetailsRevampFragment.getViewModel().selectedCategories.clear();
                    }
                }
            }
        };
        
        // Every click is routed through the static handleClick, which reacts only to the action
        // button.
        this.onClickListener = view -> handleClick(this, view);
    }
    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }
    
    @NotNull
    public final CatalogueRevampViewModel getViewModel() {
        // Returns the field as stored; callers throughout the class dereference the result without
        // a check.
        CatalogueRevampViewModel catalogueRevampViewModel = this.viewModel;
        if (catalogueRevampViewModel != null) {
            return catalogueRevampViewModel;
        }
        return null;
    }
    
    public final void setViewModel(@NotNull CatalogueRevampViewModel catalogueRevampViewModel) {
        this.viewModel = catalogueRevampViewModel;
    }
    
    /**
     * Rebuilds one product-level dependent field. It first removes the parent's existing children,
     * then records the parent's new value. Next it replaces deepCopy's options with the values
     * nested under metadata and sets its title from metadata. Finally it refreshes the existing
     * spinner for that key, or renders a new field if there is none.
     */
    private final void addOrChangeProductLevelDependentAttribute(final Schema schema, final ProductSpinner productSpinner, final Schema.Metadata metadata, final Schema deepCopy) {
        removeAllChildrenViews(schema);
        String found = null;
        // Only a key already present in selectedAttributeValues is updated. A parent that was
        // never seeded or saved gets no entry here.
        Iterator<String> it = getViewModel().selectedAttributeValues.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String next = it.next();
            if (f.g(next, schema.getKey())) {
                found = next;
                break;
            }
        }
        if (found != null) {
            getViewModel().selectedAttributeValues.put(found, productSpinner.getSelectedItem());
        }
        // Takes one value from each nested metadata entry. For example, children carrying values
        // S, M and L give the option list [S, M, L].
        ArrayList values = new ArrayList();
        Iterator<Schema.Metadata> it2 = metadata.getMetadata().iterator();
        while (it2.hasNext()) {
            values.add(it2.next().getValue());
        }
        // Callers pass the schema taken from brandToSchema, so this clear and refill changes the
        // view model's stored schema in place, not a private copy.
        deepCopy.getEnum().clear();
        deepCopy.getEnum().addAll(values);
        deepCopy.setTitle(metadata.getTitle());
        // If a view is already registered for this key, only its item list is refreshed. No new
        // field is rendered and the map is left as it is.
        if (this.productAttributesViewMap.keySet().contains(deepCopy.getKey())) {
            AttributeViewEntry attributeViewEntry = this.productAttributesViewMap.get(deepCopy.getKey());
            View view = attributeViewEntry != null ? attributeViewEntry.view : null;
            if (view != null && (view instanceof ProductSpinner)) {
                ArrayList arrayList2 = new ArrayList();
                arrayList2.addAll(kotlin.collections.CollectionsKt.toList(deepCopy.getEnum()));
                // Options are sorted for every key except ageGroup, which keeps the order given by
                // the metadata.
                if (!f.g(deepCopy.getKey(), "ageGroup")) {
                    kotlin.collections.CollectionsKt.sort(arrayList2);
                }
                // The placeholder is inserted after sorting so it always stays first. For example,
                // [M, L, S] becomes [--Select--, L, M, S].
                arrayList2.add(0, "--Select--");
                ((ProductSpinner) view).setDataItemList(arrayList2);
                return;
            }
            // An existing view that is not a spinner gets no list update, although its schema's
            // options and title have already been replaced above.
            return;
        }
        // Without an attached activity nothing is rendered, but deepCopy and
        // selectedAttributeValues have already been changed.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ProductFormBuilder.addFormFields(activity, getBinding().firstPanel, getBinding().secondPanel, this.dataModifiedListener, getViewModel().hsn, getViewModel().taxPercentage, kotlin.collections.CollectionsKt.arrayListOf(new Schema[]{deepCopy}), this.productAttributesViewMap);
        }
    }
    
    /**
     * Returns false only when the blouseType spinner's selection passes the f.g check against
     * "Stitched Blouse" and the blouseNeck field is missing or holds an empty value. In every
     * other case, including a missing blouseType field, it returns true.
     */
    private final boolean checkBlouseNeckSelection() {
        AttributeViewEntry attributeViewEntry = this.productAttributesViewMap.get("blouseType");
        if (attributeViewEntry != null) {
            View view = attributeViewEntry.view;
            ProductSpinner productSpinner = view instanceof ProductSpinner ? (ProductSpinner) view : null;
            if (f.g(productSpinner != null ? productSpinner.getSelectedItem() : null, "Stitched Blouse")) {
                AttributeViewEntry attributeViewEntry2 = this.productAttributesViewMap.get("blouseNeck");
                if (attributeViewEntry2 != null) {
                    // As a side effect, this copies the blouseNeck spinner's current selection
                    // into its schema, and it assumes that view is a ProductSpinner. enableButton
                    // therefore keeps this schema value in step.
                    attributeViewEntry2.schema.setValueString(((ProductSpinner) attributeViewEntry2.view).getSelectedItem());
                } else {
                    attributeViewEntry2 = null;
                }
                // A missing blouseNeck entry counts the same as an empty one, so the form stays
                // invalid until that field is rendered and chosen.
                if (attributeViewEntry2 == null || attributeViewEntry2.schema.getValueString().length() == 0) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Reacts to a new choice in a parent spinner. Several special cases are handled first:
     * countryOfOrigin toggles importedBy, blouseType within the fixed category toggles blouseNeck,
     * and "Shoe Care Kit" gets its own handling. After that, each metadata child whose parent
     * matches the choice is either shown as a product-level dependent field or passed to
     * updateOtherDependentAttribute. The add and edit flows differ in which dialogs appear and in
     * the use of firstEdit.
     */
    private final void addDependentSchemaView(final Schema schema, final ProductSpinner productSpinner) {
        ArrayList<Schema.Metadata> arrayList = new ArrayList<>();
        String selectedItem = productSpinner.getSelectedItem();
        // Collects the metadata entries whose parent passes the f.g check against the current
        // selection; these drive the dependent-field loops further down.
        for (Schema.Metadata metadata : schema.getMetadata()) {
            if (f.g(metadata.getParent(), selectedItem)) {
                arrayList.add(metadata);
            }
        }
        // The countryOfOrigin handling runs only when the selection is not the placeholder, and
        // each branch acts only if brandToSchema holds an importedBy schema.
        if (f.g(schema.getKey(), "countryOfOrigin") && !f.g(selectedItem, "--Select--")) {
            if (f.g(selectedItem, "India")) {
                Schema schema2 = getViewModel().brandToSchema.get("importedBy");
                if (schema2 != null) {
                    // The "India" branch removes any rendered children and makes importedBy
                    // optional without rendering it.
                    removeAllChildrenViews(schema);
                    schema2.setMandatory(false);
                }
            } else {
                Schema schema3 = getViewModel().brandToSchema.get("importedBy");
                if (schema3 != null) {
                    // Any other country removes old children, marks importedBy mandatory and
                    // renders it into firstPanel only. enableButton then accounts for the newly
                    // required field.
                    removeAllChildrenViews(schema);
                    schema3.setMandatory(true);
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ProductFormBuilder.renderFields(activity, getBinding().firstPanel, this.dataModifiedListener, getViewModel().hsn, getViewModel().taxPercentage, kotlin.collections.CollectionsKt.arrayListOf(new Schema[]{schema3}), this.productAttributesViewMap, true, null, false, 1664);
                    }
                }
            }
            enableButton();
        }
        // This blouseType handling applies only within the fixed category id. It adds blouseNeck
        // for "Stitched Blouse" and otherwise removes children and makes blouseNeck optional. The
        // button is then rechecked, because checkBlouseNeckSelection depends on this choice.
        if (f.g(schema.getKey(), "blouseType") && f.g(getViewModel().category, "16abecae-91a8-4096-821f-e77d3703a020")) {
            if (f.g(selectedItem, "Stitched Blouse")) {
                Schema schema4 = getViewModel().brandToSchema.get("blouseNeck");
                if (schema4 != null) {
                    removeAllChildrenViews(schema);
                    FragmentActivity activity2 = getActivity();
                    if (activity2 != null) {
                        ProductFormBuilder.addFormFields(activity2, getBinding().firstPanel, getBinding().secondPanel, this.dataModifiedListener, getViewModel().hsn, getViewModel().taxPercentage, kotlin.collections.CollectionsKt.arrayListOf(new Schema[]{schema4}), this.productAttributesViewMap);
                    }
                }
            } else {
                Schema schema5 = getViewModel().brandToSchema.get("blouseNeck");
                if (schema5 != null) {
                    removeAllChildrenViews(schema);
                    schema5.setMandatory(false);
                }
            }
            enableButton();
        }
        // The add flow is taken only when the action is not "edit_product" and neither isEditMode
        // nor isFromDraft is set; everything else goes to the edit flow in the else branch.
        if (!f.g(getViewModel().addProductAction, "edit_product") && !getViewModel().isEditMode && !getViewModel().isFromDraft) {
            // In the add flow, a "Shoe Care Kit" choice with variants already selected needs
            // confirmation before the children are removed. With no selected variants, the
            // children are removed straight away.
            if (f.g(selectedItem, "Shoe Care Kit")) {
                if (!getViewModel().selectedVariantStates.isEmpty()) {
                    int size = getViewModel().selectedVariantStates.size();
                    
                    final DialogUtils.DialogActionCallback shoeCareKitCallback = 
                            new DialogUtils.DialogActionCallback() {
                        @Override
                        public void onCloseClick() {
                            // Closing the dialog puts the spinner back to the saved value and
                            // lowers shouldClearVariants.
                            ProductDetailsRevampFragment.this.onProductAttributeNegativeChangeIfVariantPresent(schema, productSpinner);
                        }
                        
                        @Override
                        public void onPositiveClick() {
                        }
                        
                        @Override
                        public void onNegativeClick() {
                            // Applying the change removes the children and wipes all variant data
                            // before the new choice is recorded. The record step can only update a
                            // key that selectedAttributeValues already holds.
                            ProductDetailsRevampFragment.this.removeAllChildrenViews(schema);
                            ProductDetailsRevampFragment.this.updateViewModelDataOnChange();
                            Iterator<String> it = ProductDetailsRevampFragment.this.getViewModel().selectedAttributeValues.keySet().iterator();
                            String found = null;
                            while (it.hasNext()) {
                                String next = it.next();
                                if (f.g(next, schema.getKey())) {
                                    found = next;
                                    break;
                                }
                            }
                            if (found != null) {
                                ProductDetailsRevampFragment.this.getViewModel().selectedAttributeValues.put(found, productSpinner.getSelectedItem());
                            }
                        }
                    };
                    showAttributeChangeDialog(true, String.valueOf(size), shoeCareKitCallback);
                } else {
                    removeAllChildrenViews(schema);
                }
            }
            // In the add flow, the metadata-driven loop is skipped entirely for "Stitched Blouse",
            // so that choice adds only what the blouseType handling above adds.
            if (!f.g(selectedItem, "Stitched Blouse")) {
                for (final Schema.Metadata metadata2 : arrayList) {
                    // Unit is used only as a found flag. A child key with a brandToSchema entry
                    // becomes a product-level field; a key without one falls through to
                    // updateOtherDependentAttribute.
                    Schema schema6 = getViewModel().brandToSchema.get(metadata2.getKey());
                    Unit unit = null;
                    if (schema6 != null) {
                        final Schema schema7 = schema6;
                        if (metadata2.getDisplayable()) {
                            // If variants are already selected, showing a displayable child is
                            // confirmed first. The negative callback wipes variant data and then
                            // adds or changes the field.
                            if (!getViewModel().selectedVariantStates.isEmpty()) {
                                showAttributeChangeDialog(true, String.valueOf(getViewModel().selectedVariantStates.size()), new DialogUtils.DialogActionCallback() {
                                    @Override
                                    public void onCloseClick() {
                                        ProductDetailsRevampFragment.this.onProductAttributeNegativeChangeIfVariantPresent(schema, productSpinner);
                                    }
                                    
                                    @Override
                                    public void onPositiveClick() {
                                    }
                                    
                                    @Override
                                    public void onNegativeClick() {
                                        ProductDetailsRevampFragment.this.updateViewModelDataOnChange();
                                        ProductDetailsRevampFragment.this.addOrChangeProductLevelDependentAttribute(schema, productSpinner, metadata2, schema7);
                                    }
                                });
                            } else {
                                addOrChangeProductLevelDependentAttribute(schema, productSpinner, metadata2, schema7);
                            }
                        } else {
                            // A non-displayable child in the add flow removes the parent's
                            // rendered children instead of adding a field.
                            removeAllChildrenViews(schema);
                        }
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        updateOtherDependentAttribute(schema, metadata2);
                    }
                }
            }
        } else {
            // Edit flow: besides selectedVariantStates, the existing variantStates also trigger
            // confirmation, subject to firstEdit.
            if (f.g(selectedItem, "Shoe Care Kit")) {
                if (!getViewModel().selectedVariantStates.isEmpty()) {
                    int size2 = getViewModel().selectedVariantStates.size();
                    
                    final DialogUtils.DialogActionCallback shoeCareKitCallback = 
                            new DialogUtils.DialogActionCallback() {
                        @Override
                        public void onCloseClick() {
                            ProductDetailsRevampFragment.this.onProductAttributeNegativeChangeIfVariantPresent(schema, productSpinner);
                        }
                        
                        @Override
                        public void onPositiveClick() {
                        }
                        
                        @Override
                        public void onNegativeClick() {
                            ProductDetailsRevampFragment.this.removeAllChildrenViews(schema);
                            ProductDetailsRevampFragment.this.updateViewModelDataOnChange();
                            Iterator<String> it = ProductDetailsRevampFragment.this.getViewModel().selectedAttributeValues.keySet().iterator();
                            String found = null;
                            while (it.hasNext()) {
                                String next = it.next();
                                if (f.g(next, schema.getKey())) {
                                    found = next;
                                    break;
                                }
                            }
                            if (found != null) {
                                ProductDetailsRevampFragment.this.getViewModel().selectedAttributeValues.put(found, productSpinner.getSelectedItem());
                            }
                        }
                    };
                    showAttributeChangeDialog(true, String.valueOf(size2), shoeCareKitCallback);
                } else if (!getViewModel().variantStates.isEmpty()) {
                    // The first such change in an edit session removes the children without asking
                    // and uses up firstEdit. For example, with three saved variants, the first
                    // "Shoe Care Kit" choice passes silently, while a later one shows the dialog
                    // with the count "3".
                    if (this.firstEdit) {
                        this.firstEdit = false;
                        removeAllChildrenViews(schema);
                    } else {
                        int size3 = getViewModel().variantStates.size();
                        
                        final DialogUtils.DialogActionCallback existingVariantsCallback = 
                                new DialogUtils.DialogActionCallback() {
                            @Override
                            public void onCloseClick() {
                                // This is the same restore logic as
                                // onProductAttributeNegativeChangeIfVariantPresent, written
                                // inline. It applies only when the spinner's key matches the
                                // schema key.
                                if (f.g(productSpinner instanceof ProductSpinner ? productSpinner.getSchemaKey() : null, schema.getKey())) {
                                    ProductSpinner productSpinner2 = productSpinner;
                                    String savedValue = ProductDetailsRevampFragment.this.getViewModel().selectedAttributeValues.get(schema.getKey());
                                    if (savedValue == null) {
                                        savedValue = "";
                                    }
                                    ProductSpinner.selectItem$default(productSpinner2, savedValue, false, 2, null);
                                    ProductDetailsRevampFragment.this.getViewModel().shouldClearVariants = false;
                                }
                            }
                            
                            @Override
                            public void onPositiveClick() {
                            }
                            
                            @Override
                            public void onNegativeClick() {
                                // Applying the change clears both variant lists and raises both
                                // change flags, the same steps as updateViewModelDataOnChange, and
                                // then records the new choice.
                                ProductDetailsRevampFragment.this.removeAllChildrenViews(schema);
                                ProductDetailsRevampFragment.this.getViewModel().variantStates.clear();
                                ProductDetailsRevampFragment.this.getViewModel().selectedVariantStates.clear();
                                ProductDetailsRevampFragment.this.getViewModel().variantsChanged = true;
                                ProductDetailsRevampFragment.this.getViewModel().attributesChanged = true;
                                Iterator<String> it = ProductDetailsRevampFragment.this.getViewModel().selectedAttributeValues.keySet().iterator();
                                String found = null;
                                while (it.hasNext()) {
                                    String next = it.next();
                                    if (f.g(next, schema.getKey())) {
                                        found = next;
                                        break;
                                    }
                                }
                                if (found != null) {
                                    ProductDetailsRevampFragment.this.getViewModel().selectedAttributeValues.put(found, productSpinner.getSelectedItem());
                                }
                            }
                        };
                        showAttributeChangeDialog(true, String.valueOf(size3), existingVariantsCallback);
                    }
                } else {
                    removeAllChildrenViews(schema);
                }
            }
            // Unlike the add flow, this loop also runs for "Stitched Blouse". A non-displayable
            // child that has a brandToSchema entry changes nothing here.
            for (final Schema.Metadata metadata3 : arrayList) {
                Schema schema8 = getViewModel().brandToSchema.get(metadata3.getKey());
                Unit unit2 = null;
                if (schema8 != null) {
                    final Schema schema9 = schema8;
                    if (metadata3.getDisplayable()) {
                        // Selected variants are checked first and always prompt. Saved
                        // variantStates prompt only after firstEdit has been used up. With no
                        // variants of either kind, the field is applied directly.
                        if (!getViewModel().selectedVariantStates.isEmpty()) {
                            showAttributeChangeDialog(true, String.valueOf(getViewModel().selectedVariantStates.size()), new DialogUtils.DialogActionCallback() {
                                @Override
                                public void onCloseClick() {
                                    ProductDetailsRevampFragment.this.onProductAttributeNegativeChangeIfVariantPresent(schema, productSpinner);
                                }
                                
                                @Override
                                public void onPositiveClick() {
                                }
                                
                                @Override
                                public void onNegativeClick() {
                                    ProductDetailsRevampFragment.this.updateViewModelDataOnChange();
                                    ProductDetailsRevampFragment.this.addOrChangeProductLevelDependentAttribute(schema, productSpinner, metadata3, schema9);
                                }
                            });
                        } else if (!getViewModel().variantStates.isEmpty()) {
                            if (this.firstEdit) {
                                // The change is applied before firstEdit is cleared, so this first
                                // edit creates or refreshes the field without any dialog.
                                addOrChangeProductLevelDependentAttribute(schema, productSpinner, metadata3, schema9);
                                this.firstEdit = false;
                            } else {
                                int size4 = getViewModel().variantStates.size();
                                
                                final DialogUtils.DialogActionCallback dependentAttributeCallback = 
                                        new DialogUtils.DialogActionCallback() {
                                    @Override
                                    public void onCloseClick() {
                                        ProductDetailsRevampFragment.this.onProductAttributeNegativeChangeIfVariantPresent(schema, productSpinner);
                                    }
                                    
                                    @Override
                                    public void onPositiveClick() {
                                    }
                                    
                                    @Override
                                    public void onNegativeClick() {
                                        ProductDetailsRevampFragment.this.updateViewModelDataOnChange();
                                        ProductDetailsRevampFragment.this.addOrChangeProductLevelDependentAttribute(schema, productSpinner, metadata3, schema9);
                                    }
                                };
                                showAttributeChangeDialog(true, String.valueOf(size4), dependentAttributeCallback);
                            }
                        } else {
                            addOrChangeProductLevelDependentAttribute(schema, productSpinner, metadata3, schema9);
                        }
                    }
                    unit2 = Unit.INSTANCE;
                }
                if (unit2 == null) {
                    updateOtherDependentAttribute(schema, metadata3);
                }
            }
        }
    }
    
    /**
     * Only raises the flag; nothing in this class clears variants because of it, and the close
     * handlers lower it again.
     */
    private final void clearVariantsIfAdded() {
        getViewModel().shouldClearVariants = true;
    }
    
    private final void enableButton() {
        ProductFormBuilder productFormBuilder = ProductFormBuilder.INSTANCE;
        // The button is enabled only when all three maps pass isFormValid and the blouse-neck rule
        // holds. The && short-circuits, so checkBlouseNeckSelection, with its write into the
        // blouseNeck schema, runs only when the maps are valid.
        getBinding().actionButton.setEnabled(productFormBuilder.isFormValid(this.productFixedFieldsViewMap) && productFormBuilder.isFormValid(this.productPropertiesViewMap) && productFormBuilder.isFormValid(this.productAttributesViewMap) && checkBlouseNeckSelection());
    }
    
    private final boolean checkIfVariantAttributeIsDependent(Schema schema) {
        // A schema counts as dependent when its key is one of the productLevelGroups keys.
        return getViewModel().productLevelGroups.keySet().contains(schema.getKey());
    }
    
    /**
     * Add flow for copying a product-level value into its variant schema. Selected variants,
     * unless the key is productType, trigger a size-type dialog; otherwise the value is applied
     * through the normal flow.
     */
    private final void handleProductToVariantLevelChangeInAdd(final Schema schema, final ProductSpinner productSpinner, final Schema deepCopy) {
        if (!getViewModel().selectedVariantStates.isEmpty() && !f.g(schema.getKey(), "productType")) {
            int size = getViewModel().selectedVariantStates.size();
            
            final DialogUtils.DialogActionCallback addFlowCallback = 
                    new DialogUtils.DialogActionCallback() {
                @Override
                public void onCloseClick() {
                    ProductDetailsRevampFragment.this.onProductToVariantLevelAttributeNegativeChangeIfVariantPresent(schema, productSpinner);
                }
                
                @Override
                public void onPositiveClick() {
                }
                
                @Override
                public void onNegativeClick() {
                    ProductDetailsRevampFragment.this.onProductToVariantLevelAttributePositiveChangeIfVariantPresent(schema, productSpinner, deepCopy);
                }
            };
            showAttributeChangeDialog(false, String.valueOf(size), addFlowCallback);
        } else {
            onProductToVariantLevelAttributeChangeNormalFlow(schema, productSpinner, deepCopy);
        }
    }
    
    /**
     * Edit flow checks saved variantStates first, with firstEdit letting the first change through
     * silently. It then checks selectedVariantStates, and otherwise applies the normal flow. A
     * productType key never triggers a dialog here.
     */
    private final void handleProductToVariantLevelChangeInEdit(final Schema schema, final ProductSpinner productSpinner, final Schema deepCopy) {
        if (!getViewModel().variantStates.isEmpty() && !f.g(schema.getKey(), "productType")) {
            if (this.firstEdit) {
                this.firstEdit = false;
                onProductToVariantLevelAttributeChangeNormalFlow(schema, productSpinner, deepCopy);
            } else {
                int size = getViewModel().variantStates.size();
                
                final DialogUtils.DialogActionCallback existingVariantsCallback = 
                        new DialogUtils.DialogActionCallback() {
                    @Override
                    public void onCloseClick() {
                        ProductDetailsRevampFragment.this.onProductToVariantLevelAttributeNegativeChangeIfVariantPresent(schema, productSpinner);
                    }
                    
                    @Override
                    public void onPositiveClick() {
                    }
                    
                    @Override
                    public void onNegativeClick() {
                        ProductDetailsRevampFragment.this.onProductToVariantLevelAttributePositiveChangeIfVariantPresent(schema, productSpinner, deepCopy);
                    }
                };
                showAttributeChangeDialog(false, String.valueOf(size), existingVariantsCallback);
            }
        } else if (!getViewModel().selectedVariantStates.isEmpty() && !f.g(schema.getKey(), "productType")) {
            int size2 = getViewModel().selectedVariantStates.size();
            
            final DialogUtils.DialogActionCallback addedVariantsCallback = 
                    new DialogUtils.DialogActionCallback() {
                @Override
                public void onCloseClick() {
                    ProductDetailsRevampFragment.this.onProductToVariantLevelAttributeNegativeChangeIfVariantPresent(schema, productSpinner);
                }
                
                @Override
                public void onPositiveClick() {
                }
                
                @Override
                public void onNegativeClick() {
                    ProductDetailsRevampFragment.this.onProductToVariantLevelAttributePositiveChangeIfVariantPresent(schema, productSpinner, deepCopy);
                }
            };
            showAttributeChangeDialog(false, String.valueOf(size2), addedVariantsCallback);
        } else {
            onProductToVariantLevelAttributeChangeNormalFlow(schema, productSpinner, deepCopy);
        }
    }
    
    @SuppressLint("ClickableViewAccessibility")
    public final void initPostActivityCreated() {
        // Without an attached activity the form stays empty and the action button gets no
        // listener.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        getBinding().scrollView.setDescendantFocusability(131072);
        getBinding().scrollView.setFocusable(true);
        getBinding().scrollView.setFocusableInTouchMode(true);
        // Each touch on the scroll view is routed to handleScrollTouch, which moves focus to the
        // touched view.
        getBinding().scrollView.setOnTouchListener((view, event) -> handleScrollTouch(this, view, event));
        // The fixed list holds the required schemas first and the product schemas after them, and
        // is rendered in that order.
        ArrayList fixedSchemas = new ArrayList();
        fixedSchemas.addAll(getViewModel().requiredSchemas);
        fixedSchemas.addAll(getViewModel().productSchemas);
        // The final boolean passed to ProductFormBuilder is whether numericId is in the
        // apparel-retained list; the same test is repeated for the two calls below.
        ProductFormBuilder.renderFields(activity, getBinding().contentLayout, this.dataModifiedListener, getViewModel().hsn, getViewModel().taxPercentage, fixedSchemas, this.productFixedFieldsViewMap, false, null, SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST().contains(getViewModel().numericId), 640);
        ProductFormBuilder.INSTANCE.addSchemaFields(activity, getBinding().firstPanel, getBinding().secondPanel, this.dataModifiedListener, getViewModel().hsn, getViewModel().taxPercentage, getViewModel().optionalSchemas, this.productPropertiesViewMap, false, SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST().contains(getViewModel().numericId));
        ProductFormBuilder.INSTANCE.addSchemaFields(activity, getBinding().firstPanel, getBinding().secondPanel, this.dataModifiedListener, getViewModel().hsn, getViewModel().taxPercentage, getViewModel().variantSchemas, this.productAttributesViewMap, false, SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST().contains(getViewModel().numericId));
        // Only root keys are rendered here. For example, with categoryToBrandNames {productType:
        // [sizeType], sizeType: []}, sizeType is listed as a child, so only productType is
        // rendered. Child keys appear later, through addDependentSchemaView.
        if (!getViewModel().categoryToBrandNames.keySet().isEmpty()) {
            ArrayList rootSchemas = new ArrayList();
            for (final String key : getViewModel().categoryToBrandNames.keySet()) {
                final Schema schema = getViewModel().brandToSchema.get(key);
                if (schema != null) {
                    // a key that appears as a child of another key is added by its parent
                    boolean isChild = false;
                    Iterator<ArrayList<String>> it3 = getViewModel().categoryToBrandNames.values().iterator();
                    while (it3.hasNext()) {
                        Iterator<String> it4 = it3.next().iterator();
                        while (it4.hasNext()) {
                            if (f.g(it4.next(), key)) {
                                isChild = true;
                                break;
                            }
                        }
                    }
                    if (!isChild) {
                        // productType and sizeType are seeded with an empty value. The key-scan
                        // loops elsewhere update only keys already present, so this seeding is
                        // what lets later choices for these two be recorded and restored.
                        if (f.g(schema.getKey(), "productType") || f.g(schema.getKey(), "sizeType")) {
                            getViewModel().selectedAttributeValues.put(schema.getKey(), "");
                        }
                        rootSchemas.add(schema);
                    }
                }
            }
            ProductFormBuilder.addFormFields(activity, getBinding().firstPanel, getBinding().secondPanel, this.dataModifiedListener, getViewModel().hsn, getViewModel().taxPercentage, rootSchemas, this.productAttributesViewMap);
        }
        // The listener and the first button check come last, after all four render passes have
        // filled the maps that enableButton inspects.
        getBinding().actionButton.setOnClickListener(this.onClickListener);
        enableButton();
    }
    
    /**
     * Gives focus to the touched view, then returns whatever performClick on the scroll view
     * returns, which decides whether the touch event counts as consumed.
     */
    public static final boolean handleScrollTouch(ProductDetailsRevampFragment fragment, View view, MotionEvent event) {
        view.requestFocusFromTouch();
        return fragment.getBinding().scrollView.performClick();
    }
    
    private static final void handleClick(ProductDetailsRevampFragment fragment, View view) {
        // Clicks from any view other than the action button are ignored.
        if (f.g(view, fragment.getBinding().actionButton)) {
            ProductFormBuilder productFormBuilder = ProductFormBuilder.INSTANCE;
            // Validation stops at the first map that fails, and nothing is read or submitted
            // unless all three pass.
            if (productFormBuilder.validateViews(fragment.productFixedFieldsViewMap) && productFormBuilder.validateViews(fragment.productPropertiesViewMap) && productFormBuilder.validateViews(fragment.productAttributesViewMap)) {
                productFormBuilder.readValuesFromViews(fragment.productFixedFieldsViewMap);
                productFormBuilder.readValuesFromViews(fragment.productPropertiesViewMap);
                productFormBuilder.readValuesFromViews(fragment.productAttributesViewMap);
                List[] listArr = {productFormBuilder.copySchemas(fragment.productFixedFieldsViewMap), productFormBuilder.copySchemas(fragment.productPropertiesViewMap), productFormBuilder.copySchemas(fragment.productAttributesViewMap)};
                HashMap hashMap = new HashMap();
                // Gathers the non-empty values from the three copied lists into one analytics map
                // keyed by schema key, with later maps overwriting earlier ones on a shared key.
                // For example, name "Shirt" plus an empty color gives {name=Shirt,
                // Product_type=UNIT}.
                for (int i = 0; i < 3; i++) {
                    Iterator it3 = listArr[i].iterator();
                    while (it3.hasNext()) {
                        final Schema schema = (Schema) it3.next();
                        if (schema.getValueString().length() > 0) {
                            hashMap.put(schema.getKey(), schema.getValueString());
                        }
                    }
                }
                hashMap.put("Product_type", "UNIT");
                AnalyticsTracker2.INSTANCE.trackAnalyticsEvent(new AnalyticsEvent(fragment.getViewModel().addProductAction, "product_details_filled", hashMap, "Button Click", null, null, fragment.getPath(), false, null, 944));
                // The status is set before submitTask, so the submitted task already carries
                // SUCCESS.
                fragment.getSvTask().status = "SUCCESS";
                fragment.getViewModel().submitTask(fragment.getSvTask());
            }
        }
    }
    
    /**
     * Puts the spinner back to the value saved in selectedAttributeValues, or to the empty string
     * if none is saved, and lowers shouldClearVariants. This undoes both the pending choice and
     * the flag raised in onViewDeselected. A spinner whose key does not match the schema key is
     * left alone.
     */
    private final void onProductAttributeNegativeChangeIfVariantPresent(Schema schema, ProductSpinner productSpinner) {
        ProductSpinner productSpinner2 = productSpinner instanceof ProductSpinner ? productSpinner : null;
        if (f.g(productSpinner2 != null ? productSpinner2.getSchemaKey() : null, schema.getKey())) {
            String savedValue = getViewModel().selectedAttributeValues.get(schema.getKey());
            if (savedValue == null) {
                savedValue = "";
            }
            ProductSpinner.selectItem$default(productSpinner, savedValue, false, 2, null);
            getViewModel().shouldClearVariants = false;
        }
    }
    
    private final void onProductToVariantLevelAttributeChangeNormalFlow(Schema schema, ProductSpinner productSpinner, Schema deepCopy) {
        // Only a sizeType choice is recorded in selectedAttributeValues, and only if the key was
        // already there. The variant schema's value is set in every case.
        if (f.g(schema.getKey(), "sizeType")) {
            Iterator<String> it = getViewModel().selectedAttributeValues.keySet().iterator();
            String found = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String next = it.next();
                if (f.g(next, schema.getKey())) {
                    found = next;
                    break;
                }
            }
            if (found != null) {
                getViewModel().selectedAttributeValues.put(found, productSpinner.getSelectedItem());
            }
        }
        deepCopy.setValueString(productSpinner.getSelectedItem());
    }
    
    /**
     * Same restore as onProductAttributeNegativeChangeIfVariantPresent, except that selectItem is
     * called directly with false.
     */
    private final void onProductToVariantLevelAttributeNegativeChangeIfVariantPresent(Schema schema, ProductSpinner productSpinner) {
        ProductSpinner productSpinner2 = productSpinner instanceof ProductSpinner ? productSpinner : null;
        if (f.g(productSpinner2 != null ? productSpinner2.getSchemaKey() : null, schema.getKey())) {
            String savedValue = getViewModel().selectedAttributeValues.get(schema.getKey());
            if (savedValue == null) {
                savedValue = "";
            }
            productSpinner.selectItem(savedValue, false);
            getViewModel().shouldClearVariants = false;
        }
    }
    
    /**
     * Confirmed product-to-variant change: records the choice, discards all variant data, raises
     * both change flags and copies the choice into the variant schema.
     */
    private final void onProductToVariantLevelAttributePositiveChangeIfVariantPresent(Schema schema, ProductSpinner productSpinner, Schema deepCopy) {
        Iterator<String> it = getViewModel().selectedAttributeValues.keySet().iterator();
        String found = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String next = it.next();
            if (f.g(next, schema.getKey())) {
                found = next;
                break;
            }
        }
        if (found != null) {
            getViewModel().selectedAttributeValues.put(found, productSpinner.getSelectedItem());
        }
        getViewModel().variantStates.clear();
        getViewModel().selectedVariantStates.clear();
        getViewModel().variantsChanged = true;
        getViewModel().attributesChanged = true;
        deepCopy.setValueString(productSpinner.getSelectedItem());
    }
    
    /**
     * For each child key that has a rendered field, this clears the value in the field's schema
     * and in the first variantSchemas entry with that key. It then removes the view from both
     * panels, drops it from the map and rechecks secondPanel's visibility. Child keys without a
     * rendered field are skipped.
     */
    private final void removeAllChildrenViews(Schema schema) {
        Iterator<String> it = schema.getChildren().iterator();
        while (it.hasNext()) {
            String key = it.next();
            if (this.productAttributesViewMap.keySet().contains(key)) {
                AttributeViewEntry attributeViewEntry = this.productAttributesViewMap.get(key);
                Schema entrySchema = attributeViewEntry != null ? attributeViewEntry.schema : null;
                if (entrySchema != null) {
                    entrySchema.setValueString("");
                }
                Iterator<Schema> it2 = getViewModel().variantSchemas.iterator();
                Schema found = null;
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Schema next = it2.next();
                    if (f.g(next.getKey(), key)) {
                        found = next;
                        break;
                    }
                }
                if (found != null) {
                    found.setValueString("");
                }
                AttributeViewEntry viewEntry = this.productAttributesViewMap.get(key);
                View view = viewEntry != null ? viewEntry.view : null;
                if (view != null) {
                    // The view sits in only one of the two panels; ViewGroup.removeView does
                    // nothing for a view that is not its child, so calling it on both is enough.
                    getBinding().firstPanel.removeView(view);
                    getBinding().secondPanel.removeView(view);
                    this.productAttributesViewMap.remove(key);
                    toggleVisibilityForOtherDetails(getBinding().secondPanel);
                }
            }
        }
        // Runs even when no child was removed, so every caller gets a fresh button state.
        enableButton();
    }
    
    private final void showAttributeChangeDialog(boolean isProductType, String variantCount, DialogUtils.DialogActionCallback dialogActionCallback) {
        // For this category id no dialog is shown, and the change is applied as if confirmed.
        if (f.g(getViewModel().category, "16abecae-91a8-4096-821f-e77d3703a020")) {
            dialogActionCallback.onNegativeClick();
            return;
        }
        // isProductType only picks the label used in the title; the variant count is placed into
        // the description text.
        String attributeLabel = getString(isProductType ? R.string.product_type : R.string.size_type);
        DialogUtils.INSTANCE.showChangeAttributeDialog(requireContext(), getString(R.string.product_attribute_change_title, attributeLabel), getString(R.string.product_attribute_change_description, variantCount), getString(R.string.Yes_change_attribute), getString(R.string.cancel), dialogActionCallback);
    }
    
    private final void toggleVisibilityForOtherDetails(LinearLayout linearLayout) {
        // The panel is shown only when it has more than one child. For example, a panel with two
        // children is shown, while one with a single child is hidden.
        if (linearLayout.getChildCount() > 1) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            ViewUtils2.hide(linearLayout);
        }
    }
    
    /**
     * Handles a metadata child that has no brandToSchema entry. A match in variantAttributeSchemas
     * is either filled with the nested values and shown, or emptied and hidden, depending on
     * displayability. A match in accessorySchemas is treated the same way and then moved into
     * variantAttributeSchemas. Unless the parent is productType, the parent's rendered children
     * are removed first.
     */
    private final void updateOtherDependentAttribute(Schema schema, Schema.Metadata metadata) {
        Object visibleMatch;
        Object hiddenMatch;
        Iterator<Schema> it = getViewModel().variantAttributeSchemas.iterator();
        while (true) {
            if (!it.hasNext()) {
                visibleMatch = null;
                break;
            }
            visibleMatch = it.next();
            if (f.g(((Schema) visibleMatch).getKey(), metadata.getKey())) {
                break;
            }
        }
        Schema visibleSchema = (Schema) visibleMatch;
        if (visibleSchema != null) {
            if (metadata.getDisplayable()) {
                // For the variantAttributeSchemas match, children are removed only when the
                // metadata is displayable.
                if (!f.g(schema.getKey(), "productType")) {
                    removeAllChildrenViews(schema);
                }
                ArrayList values = new ArrayList();
                Iterator<Schema.Metadata> it2 = metadata.getMetadata().iterator();
                while (it2.hasNext()) {
                    values.add(it2.next().getValue());
                }
                visibleSchema.getEnum().clear();
                visibleSchema.getEnum().addAll(values);
                visibleSchema.setDisplayable(true);
            } else {
                visibleSchema.setValueString("");
                visibleSchema.getEnum().clear();
                visibleSchema.setDisplayable(false);
            }
        }
        Iterator<Schema> it3 = getViewModel().accessorySchemas.iterator();
        while (true) {
            if (!it3.hasNext()) {
                hiddenMatch = null;
                break;
            }
            hiddenMatch = it3.next();
            if (f.g(((Schema) hiddenMatch).getKey(), metadata.getKey())) {
                break;
            }
        }
        Schema hiddenSchema = (Schema) hiddenMatch;
        if (hiddenSchema != null) {
            // For the accessorySchemas match, children are removed whether or not the metadata is
            // displayable.
            if (!f.g(schema.getKey(), "productType")) {
                removeAllChildrenViews(schema);
            }
            if (metadata.getDisplayable()) {
                ArrayList values = new ArrayList();
                Iterator<Schema.Metadata> it4 = metadata.getMetadata().iterator();
                while (it4.hasNext()) {
                    values.add(it4.next().getValue());
                }
                hiddenSchema.getEnum().clear();
                hiddenSchema.getEnum().addAll(values);
                hiddenSchema.setDisplayable(true);
            } else {
                hiddenSchema.setValueString("");
                hiddenSchema.getEnum().clear();
                hiddenSchema.setDisplayable(false);
            }
            // The schema is moved rather than copied, so a later lookup for the same key finds it
            // in variantAttributeSchemas instead.
            getViewModel().variantAttributeSchemas.add(hiddenSchema);
            getViewModel().accessorySchemas.remove(hiddenSchema);
        }
    }
    
    /**
     * Acts only for a spinner whose schema sits in productAttributesViewMap, is a
     * productLevelGroups key and has a same-key entry in variantSchemas. It then hands off to the
     * add or edit handler, using the same flow test as addDependentSchemaView.
     */
    private final void updateSelectedValueInVariantLevelIfHaveDependency(View view) {
        if (view instanceof ProductSpinner) {
            ProductSpinner productSpinner = (ProductSpinner) view;
            AttributeViewEntry attributeViewEntry = this.productAttributesViewMap.get(productSpinner.getSchemaKey());
            Schema schema = attributeViewEntry != null ? attributeViewEntry.schema : null;
            if (schema != null && checkIfVariantAttributeIsDependent(schema)) {
                Iterator<Schema> it = getViewModel().variantSchemas.iterator();
                Schema found = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Schema next = it.next();
                    if (f.g(next.getKey(), schema.getKey())) {
                        found = next;
                        break;
                    }
                }
                Schema schema2 = found;
                if (schema2 != null) {
                    if (!f.g(getViewModel().addProductAction, "edit_product") && !getViewModel().isEditMode && !getViewModel().isFromDraft) {
                        handleProductToVariantLevelChangeInAdd(schema, productSpinner, schema2);
                        return;
                    }
                    handleProductToVariantLevelChangeInEdit(schema, productSpinner, schema2);
                }
            }
        }
    }
    
    /**
     * Discards both variant lists and raises both change flags, so the view model treats variants
     * and attributes as changed.
     */
    private final void updateViewModelDataOnChange() {
        getViewModel().variantStates.clear();
        getViewModel().selectedVariantStates.clear();
        getViewModel().variantsChanged = true;
        getViewModel().attributesChanged = true;
    }
    
    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is built by hand: each required child is looked up in order, and missingId
        // always holds the id currently being checked.
        View view = inflater.inflate(R.layout.fragment_product_details_revamp, container, false);
        int missingId = R.id.content_holder_title;
        // The two title views are only checked for presence and are not kept in the binding.
        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.content_holder_title) != null) {
            missingId = R.id.fixed_fields;
            LinearLayout fixedFields = (LinearLayout) ViewBindings.findChildViewById(view, R.id.fixed_fields);
            if (fixedFields != null) {
                missingId = R.id.holder;
                ScrollView holder = (ScrollView) ViewBindings.findChildViewById(view, R.id.holder);
                if (holder != null) {
                    missingId = R.id.llContentHolder;
                    LinearLayout contentHolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llContentHolder);
                    if (contentHolder != null) {
                        missingId = R.id.otherDetails;
                        LinearLayout otherDetails = (LinearLayout) ViewBindings.findChildViewById(view, R.id.otherDetails);
                        if (otherDetails != null) {
                            missingId = R.id.otherDetailsTitle;
                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.otherDetailsTitle) != null) {
                                missingId = R.id.submit;
                                MaterialButton submit = (MaterialButton) ViewBindings.findChildViewById(view, R.id.submit);
                                if (submit != null) {
                                    _binding = new ButtonScrollFormBinding((ConstraintLayout) view, fixedFields, holder, contentHolder, otherDetails, submit);
                                    return getBinding().getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The exception names the first missing view. For example, if otherDetails is absent, the
        // message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped and all five maps are cleared, so the next view creation starts
        // from empty maps and no entry keeps a destroyed view.
        _binding = null;
        this.productFixedFieldsViewMap.clear();
        this.productPropertiesViewMap.clear();
        this.productAttributesViewMap.clear();
        this.variantPropertiesViewMap.clear();
        this.variantAttributesViewMap.clear();
    }
    
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, when the binding from onCreateView is in place.
        initPostActivityCreated();
    }
    
    public static final String getTAG() {
        return TAG;
    }
    
    private final ButtonScrollFormBinding getBinding() {
        // Returns null outside the view lifecycle; callers do not check for it.
        return _binding;
    }
    
    /**
     * Pairs a schema with the view rendered for it and is the value type of every view map. Both
     * fields are public and mutable, and callers cast view to ProductSpinner wherever the schema
     * is a spinner field.
     */
    public static final class AttributeViewEntry {
        @NotNull
        public Schema schema;
        @NotNull
        public View view;
        
        public AttributeViewEntry(@NotNull Schema schema, @NotNull View view) {
            this.schema = schema;
            this.view = view;
        }
    }
    
    public static final class Companion {}
}
