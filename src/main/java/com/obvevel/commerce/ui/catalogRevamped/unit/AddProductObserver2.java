/*
 * Builds the tabbed add-product form from a product schema, or reacts to the outcome of a
 * submission, depending on the mode passed in. Mode 0 receives a Resource, stops the loading
 * indicator and either hands the value to the activity's ReviewSubmitHandler or posts a server
 * error. Every other mode receives an ApiResponse holding a Schema. It walks the schema's
 * top-level properties, then its "attributes" property, then the items of its "variants" property,
 * and sorts each property into lists and maps held by the shared CatalogueRevampViewModel. It then
 * fills those schemas from any loaded product, calls populateVariants and sets up three pager
 * tabs. The sorting steps must run in that order, because later steps read what earlier ones put
 * into the view model.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.api.model.catalog.productschema.TempSchema;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeX;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList;
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.AddProductActivityBinding;
import com.obvevel.commerce.ui.catalog.fragments.ComingSoonFragment;
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.CatalogImageRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductDetailsRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductReviewRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductVariantRevampFragment;
import com.obvevel.commerce.ui.catalogRevamped.unit.viewModel.CatalogueRevampViewModel;
import com.obvevel.commerce.ui.order.adapter.TabFragmentAdapter;
import com.obvevel.commerce.ui.wrapper.ViewPagerUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * One class serves both observations, so the same instance type can be registered on two different
 * LiveData sources; the value type each source emits must match the mode.
 */
public final class AddProductObserver2 implements Observer {
    /**
     * Selects the handling path: 0 means the value is a Resource, and any other value means it is
     * an ApiResponse whose data is a Schema.
     */
    public final int mode;

    /**
     * The screen whose view model, binding, pager adapter and fragment helpers are read and
     * changed on each change.
     */
    public final AddProductActivityRevamped activity;

    public AddProductObserver2(AddProductActivityRevamped activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Runs on each emitted value. The cast in each branch throws ClassCastException if the
     * registered source emits the other type.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {

        // Only 0 has its own case; every other mode falls to default, so a new mode needs its own
        // case before default.
        switch (this.mode) {
            case 0:
                AddProductActivityRevamped activity = this.activity;
                // A null Resource is allowed here and takes the error path below rather than
                // reaching handle().
                Resource resource = (Resource) obj;
                // Loading is cleared first so the indicator stops on both the null path and the
                // handled path.
                activity.getViewModel().getLoadingHelper().setLoading(false);
                // On a null result the screen leaves edit mode and the view model is told to show
                // the review page with an error message.
                if (resource == null) {
                    activity.getViewModel().isEditMode = false;
                    CatalogueRevampViewModel viewModel = activity.getViewModel();
                    // ProductReviewRevampFragment.NAME is the message posted, so whatever observes
                    // postMessage receives the review fragment's name.
                    viewModel.postMessage(ProductReviewRevampFragment.NAME);
                    activity.getViewModel().getLoadingHelper().postMessage(activity.getString(R.string.server_error));
                } else {
                    // The outcome of a non-null Resource is left to ReviewSubmitHandler, which is
                    // built around the same activity.
                    resource.handle(new AddProductActivityRevamped.ReviewSubmitHandler(activity));
                }
                return;
            // Schema load path; the mode value is not read again after this point.
            default:
                AddProductActivityRevamped hostActivity = this.activity;
                // apiResponse must not be null; the isSuccess call below would throw a
                // NullPointerException.
                ApiResponse apiResponse = (ApiResponse) obj;
                // Cleared before branching so the spinner stops whether the schema arrived or not.
                hostActivity.getViewModel().getLoadingHelper().setLoading(false);

                // A failed response or one without data replaces the form with a placeholder
                // instead of building any tabs.
                if (!apiResponse.isSuccess() || apiResponse.getData() == null) {
                    AddProductActivityBinding binding = hostActivity.binding;
                    if (binding == null) {
                        binding = null;
                    }
                    // The main content and action buttons are hidden so the placeholder is the
                    // only thing shown.
                    ViewUtils2.hide(binding.contentLayout);
                    hostActivity.hideActionButtons();
                    AddProductActivityBinding holderBinding = hostActivity.binding;
                    if (holderBinding == null) {
                        holderBinding = null;
                    }
                    // 0 is View.VISIBLE, so the holder is made visible before a fragment is placed
                    // in it.
                    holderBinding.otherFragmentHolder.setVisibility(0);
                    // ComingSoonFragment fills otherFragmentHolder when no schema is available.
                    hostActivity.replaceFragment(new ComingSoonFragment(), R.id.otherFragmentHolder);
                } else {
                    // The data is assumed to be a Schema; any other payload type throws
                    // ClassCastException here.
                    Schema schema = (Schema) apiResponse.getData();
                    // The whole schema is kept on the view model before any part of it is sorted,
                    // so other screens can read the raw schema.
                    hostActivity.getViewModel().productSchema = schema;
                    // optionalSchemas is rebuilt on every schema load, so it starts empty here.
                    hostActivity.getViewModel().optionalSchemas.clear();

                    // Allowed values of the variants' "size" attribute, or of "ageSize" when there are none
                    Schema variantsProperty = schema.getProperties().get("variants");
                    TempSchema variantItems;
                    Map<String, Schema> itemProperties;
                    Schema attributesProperty;
                    Map<String, Schema> attributeProperties;
                    Schema sizeProperty;
                    Collection collection;
                    // Each link of the chain variants → items → properties → attributes →
                    // properties → size may be missing; any null stops the chain and leaves
                    // collection null instead of throwing.
                    if (variantsProperty != null && (variantItems = variantsProperty.getItems()) != null
                            && (itemProperties = variantItems.getProperties()) != null
                            && (attributesProperty = itemProperties.get("attributes")) != null
                            && (attributeProperties = attributesProperty.getProperties()) != null
                            && (sizeProperty = attributeProperties.get("size")) != null) {
                        // The allowed sizes come from the enum of the size attribute inside the
                        // variant item schema.
                        collection = sizeProperty.getEnum();
                    } else {
                        collection = null;
                    }
                    // ageSize is tried only when size gave no enum or an empty one; if both fail,
                    // collection stays null or empty and no variants are removed.
                    if (collection == null || collection.isEmpty()) {
                        // Same lookup chain as above with "ageSize" as the last key.
                        variantsProperty = schema.getProperties().get("variants");
                        if (variantsProperty != null && (variantItems = variantsProperty.getItems()) != null
                                && (itemProperties = variantItems.getProperties()) != null
                                && (attributesProperty = itemProperties.get("attributes")) != null
                                && (attributeProperties = attributesProperty.getProperties()) != null
                                && (sizeProperty = attributeProperties.get("ageSize")) != null) {
                            collection = sizeProperty.getEnum();
                        } else {
                            collection = null;
                        }
                    }

                    // Drop the existing variants whose size is not offered by the schema
                    ArrayList<String> removedKeys = new ArrayList<>();
                    // With no allowed values there is nothing to check against, so all loaded
                    // variants are kept.
                    if (collection != null && !collection.isEmpty()) {
                        ProductDetailData productDetailData = hostActivity.getViewModel().productDetailData;
                        if (productDetailData != null) {
                            Map<String, AttributesList> variants = productDetailData.getVariants();
                            if (variants != null) {
                                // Keys to remove are only collected inside this loop. Removing
                                // entries from the map while iterating its entrySet would throw
                                // ConcurrentModificationException, so removal happens in the loop
                                // below.
                                for (Map.Entry<String, AttributesList> variant : variants.entrySet()) {
                                    AttributeX sizeAttribute = null;
                                    for (AttributeX attribute : variant.getValue().getAttributes()) {
                                        // The first attribute that passes the "size" key check is
                                        // used, and the break skips the rest. This is the
                                        // attribute compared even when the allowed values came
                                        // from ageSize.
                                        if (ch.qos.logback.core.net.ssl.f.g(attribute.getKey(), "size")) {
                                            sizeAttribute = attribute;
                                            break;
                                        }
                                    }
                                    // Example: allowed values ["S","M"]; a variant whose size
                                    // value is "XL" is queued for removal, one with "M" stays, and
                                    // one with no size attribute is always kept.
                                    if (sizeAttribute != null
                                            && !CollectionsKt.contains(collection, sizeAttribute.getValue())) {
                                        removedKeys.add(variant.getKey());
                                    }
                                }
                            }
                            // getVariants is read again for each key and null-checked, so a null
                            // map here just skips removal.
                            for (String removedKey : removedKeys) {
                                Map<String, AttributesList> remainingVariants = productDetailData.getVariants();
                                if (remainingVariants != null) {
                                    remainingVariants.remove(removedKey);
                                }
                            }
                        }
                    }

                    // These two are only captured during the first pass; their contents are
                    // handled after it, so the order of map entries does not affect them.
                    Schema attributesSchema = null;
                    Schema variantsSchema = null;
                    // Top-level pass. Entries not caught by the first four checks reach the last
                    // branch, which sorts them into requiredSchemas, skuSchemaMap or
                    // optionalSchemas.
                    for (Map.Entry<String, Schema> entry : schema.getProperties().entrySet()) {
                        if (ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "schemaName")) {
                            // The first enum value becomes the view model's schemaName; an empty
                            // enum leaves the previous schemaName unchanged.
                            if (!entry.getValue().getEnum().isEmpty()) {
                                hostActivity.getViewModel().schemaName = (String) entry.getValue().getEnum().get(0);
                            }
                        } else if (ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "variants")) {
                            variantsSchema = entry.getValue();
                        } else if (ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "attributes")) {
                            attributesSchema = entry.getValue();
                        } else if (ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "leafNodeId")) {
                            // The leafNodeId field is given the view model's numericId as its
                            // value rather than being shown as an input.
                            entry.getValue().setValueString(hostActivity.getViewModel().numericId);
                        } else if ((!ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "tags") || SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST().contains(hostActivity.getViewModel().numericId)) && entry.getValue().isCaptureFromSeller()) {
                            // PRODUCT_FIXED_FIELDS entries go to requiredSchemas. They are marked
                            // mandatory only when the check against schema.getRequired() passes,
                            // so a fixed field can still be optional.
                            if (SchemaConstants.Companion.getPRODUCT_FIXED_FIELDS().contains(entry.getKey())) {
                                if (android.support.v4.media.b.m(entry.getKey(), schema.getRequired())) {
                                    entry.getValue().setMandatory(true);
                                }
                                entry.getValue().setKey(entry.getKey());
                                hostActivity.getViewModel().requiredSchemas.add(entry.getValue());
                            } else if (androidx.appcompat.graphics.drawable.a.l(entry.getKey(), SchemaConstants.Companion.getVARIANT_MANDATORY_FIELDS())) {
                                entry.getValue().setKey(entry.getKey());
                                hostActivity.getViewModel().skuSchemaMap.put(entry.getKey(), entry.getValue());
                            } else if (!android.support.v4.media.a.k(entry.getKey(), hostActivity.getViewModel().variantLevelKeys) && !androidx.appcompat.graphics.drawable.a.l(entry.getKey(), SchemaConstants.Companion.getNON_PROPERTIES())) {
                                if (android.support.v4.media.b.m(entry.getKey(), schema.getRequired())) {
                                    entry.getValue().setMandatory(true);
                                }
                                entry.getValue().setKey(entry.getKey());
                                // setKey runs before the add, so every collected schema carries
                                // its property name, which later lookups by getKey depend on.
                                hostActivity.getViewModel().optionalSchemas.add(entry.getValue());
                            }
                        }
                    }

                    // These three collections are rebuilt from the attributes schema, while
                    // requiredSchemas, variantSchemas and bundleSchemas are appended to in this
                    // method without being cleared.
                    hostActivity.getViewModel().variantAttributeSchemas.clear();
                    hostActivity.getViewModel().brandToSchema.clear();
                    hostActivity.getViewModel().categoryToBrandNames.clear();
                    if (attributesSchema != null) {
                        // Attribute pass. Keys are set on every entry first, even on ones that are
                        // not captured from the seller.
                        for (Map.Entry<String, Schema> entry : attributesSchema.getProperties().entrySet()) {
                            if (android.support.v4.media.b.m(entry.getKey(), attributesSchema.getRequired())) {
                                entry.getValue().setMandatory(true);
                            }
                            // The key is set before any branch, so the schemas placed in
                            // variantSchemas below can later be found by getKey during the child
                            // lookup.
                            entry.getValue().setKey(entry.getKey());
                            if (entry.getValue().isCaptureFromSeller()) {
                                // An entry is treated as a group when it has children, or when an
                                // earlier group already listed it as a child (its name was put in
                                // brandToSchema with a null value).
                                if (!entry.getValue().getChildren().isEmpty() || hostActivity.getViewModel().brandToSchema.keySet().contains(entry.getKey())) {
                                    // For one fixed category id every grouped attribute is forced
                                    // to be mandatory, whatever the required list says.
                                    if (ch.qos.logback.core.net.ssl.f.g(hostActivity.getViewModel().category, "af07e2a8-f218-4697-bb0c-9f240c5bc1d3")) {
                                        entry.getValue().setMandatory(true);
                                    }
                                    // Parents and their children share brandToSchema, so a child
                                    // seen after its parent replaces its null placeholder here.
                                    hostActivity.getViewModel().brandToSchema.put(entry.getKey(), entry.getValue());
                                    if (!entry.getValue().getChildren().isEmpty()) {
                                        hostActivity.getViewModel().categoryToBrandNames.put(entry.getKey(), new ArrayList<>());
                                    }

                                    // Example: "group" with children ["a","b"] gives
                                    // categoryToBrandNames {group:[a,b]} and brandToSchema
                                    // {group:schema, a:null, b:null} until a and b are seen or
                                    // moved.
                                    for (String child : entry.getValue().getChildren()) {
                                        ArrayList<String> childNames = hostActivity.getViewModel().categoryToBrandNames.get(entry.getKey());
                                        if (childNames != null) {
                                            childNames.add(child);
                                        }
                                        if (!hostActivity.getViewModel().brandToSchema.keySet().contains(child)) {
                                            // The null placeholder lets the condition above
                                            // recognise the child when its own entry comes later
                                            // in the loop.
                                            hostActivity.getViewModel().brandToSchema.put(child, null);

                                            // Move an already collected schema of this child under its parent
                                            Schema childSchema = null;
                                            // A child whose entry came before its parent has
                                            // already gone through the later branches and may be
                                            // sitting in variantSchemas; this search finds it
                                            // there.
                                            for (Schema variantSchema : hostActivity.getViewModel().variantSchemas) {
                                                if (ch.qos.logback.core.net.ssl.f.g(variantSchema.getKey(), child)) {
                                                    childSchema = variantSchema;
                                                    break;
                                                }
                                            }
                                            // The schema is moved rather than copied: it is
                                            // removed from variantSchemas so it is not shown both
                                            // on its own and under its group.
                                            if (childSchema != null) {
                                                hostActivity.getViewModel().brandToSchema.put(child, childSchema);
                                                hostActivity.getViewModel().variantSchemas.remove(childSchema);
                                            }
                                        }
                                    }
                                } else if (android.support.v4.media.a.k(entry.getKey(), hostActivity.getViewModel().variantLevelKeys)) {
                                    // Attributes passing the variantLevelKeys check are collected
                                    // for the variant page rather than the product details.
                                    hostActivity.getViewModel().variantAttributeSchemas.add(entry.getValue());
                                } else if (androidx.appcompat.graphics.drawable.a.l(entry.getKey(), SchemaConstants.Companion.getVARIANT_MANDATORY_FIELDS())) {
                                    hostActivity.getViewModel().skuSchemaMap.put(entry.getKey(), entry.getValue());
                                } else if (androidx.appcompat.graphics.drawable.a.l(entry.getKey(), SchemaConstants.Companion.getNON_PROPERTIES())) {
                                    if (entry.getValue().isCaptureFromSeller()) {
                                        hostActivity.getViewModel().variantSchemas.add(entry.getValue());
                                    }
                                } else {
                                    // For the entry passing the "brand" check on its trimmed key,
                                    // the choices are narrowed to the brands the seller has
                                    // already selected.
                                    if (ch.qos.logback.core.net.ssl.f.g(StringsKt.trim((CharSequence) entry.getKey()).toString(), "brand")) {
                                        ArrayList<String> selectedBrands = hostActivity.getViewModel().selectedBrands;
                                        // An empty selection is turned into null so the schema
                                        // keeps its own enum instead of being emptied.
                                        if (selectedBrands.isEmpty()) {
                                            selectedBrands = null;
                                        }
                                        if (selectedBrands != null) {
                                            // Example: enum ["A","B","C"] with selectedBrands
                                            // ["B"] becomes ["B"]. The enum list is changed in
                                            // place.
                                            entry.getValue().getEnum().clear();
                                            for (String brand : selectedBrands) {
                                                entry.getValue().getEnum().add(brand);
                                            }
                                        }
                                    }
                                    // Every remaining seller-captured attribute, brand included,
                                    // ends up in variantSchemas.
                                    hostActivity.getViewModel().variantSchemas.add(entry.getValue());
                                }
                            }
                        }
                    }

                    // accessorySchemas is rebuilt from the variant item schema and the variant
                    // attributes below.
                    hostActivity.getViewModel().accessorySchemas.clear();
                    Schema itemSchema = variantsSchema;
                    // Without a variants property no tabs are created, and only the save-draft
                    // visibility is updated.
                    if (itemSchema != null) {
                        Schema variantAttributesSchema = null;
                        // getItems and its properties must be non-null here; unlike the size
                        // lookup above, this chain is not null-checked.
                        for (Map.Entry<String, Schema> entry : itemSchema.getItems().getProperties().entrySet()) {
                            if (ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "leafNodeId")) {
                                // As at the top level, leafNodeId takes numericId as its value.
                                entry.getValue().setValueString(hostActivity.getViewModel().numericId);
                            } else if (entry.getValue().isCaptureFromSeller()) {
                                // Weight and unit of measure are always made mandatory, whatever
                                // the item's required list says, and are stored in their own view
                                // model fields rather than a list.
                                if (ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "productWeight")) {
                                    hostActivity.getViewModel().productWeightSchema = entry.getValue();
                                    Schema weightSchema = hostActivity.getViewModel().productWeightSchema;
                                    if (weightSchema != null) {
                                        weightSchema.setMandatory(true);
                                    }
                                    Schema keyedWeightSchema = hostActivity.getViewModel().productWeightSchema;
                                    if (keyedWeightSchema != null) {
                                        keyedWeightSchema.setKey(entry.getKey());
                                    }
                                    Schema titledWeightSchema = hostActivity.getViewModel().productWeightSchema;
                                    if (titledWeightSchema != null) {
                                        Schema currentWeightSchema = hostActivity.getViewModel().productWeightSchema;
                                        // The marker is appended to the title as it stands.
                                        // Example: "Weight" becomes "Weight *"; a null title
                                        // becomes "null *" through Java string concatenation.
                                        titledWeightSchema.setTitle((currentWeightSchema != null ? currentWeightSchema.getTitle() : null) + " *");
                                    }
                                } else if (ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "unitOfMeasure")) {
                                    hostActivity.getViewModel().unitOfMeasureSchema = entry.getValue();
                                    Schema unitSchema = hostActivity.getViewModel().unitOfMeasureSchema;
                                    if (unitSchema != null) {
                                        unitSchema.setMandatory(true);
                                    }
                                    Schema keyedUnitSchema = hostActivity.getViewModel().unitOfMeasureSchema;
                                    if (keyedUnitSchema != null) {
                                        keyedUnitSchema.setKey(entry.getKey());
                                    }
                                    Schema titledUnitSchema = hostActivity.getViewModel().unitOfMeasureSchema;
                                    if (titledUnitSchema != null) {
                                        Schema currentUnitSchema = hostActivity.getViewModel().unitOfMeasureSchema;
                                        titledUnitSchema.setTitle((currentUnitSchema != null ? currentUnitSchema.getTitle() : null) + " *");
                                    }
                                } else {
                                    if (androidx.appcompat.graphics.drawable.a.l(entry.getKey(), SchemaConstants.Companion.getVARIANT_MANDATORY_FIELDS())) {
                                        entry.getValue().setKey(entry.getKey());
                                        hostActivity.getViewModel().skuSchemaMap.put(entry.getKey(), entry.getValue());
                                    } else if (ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "attributes")) {
                                        // The variant attributes are only captured here and are
                                        // processed after this loop ends.
                                        variantAttributesSchema = entry.getValue();
                                    } else if (!android.support.v4.media.a.k(entry.getKey(), hostActivity.getViewModel().variantLevelKeys) && !androidx.appcompat.graphics.drawable.a.l(entry.getKey(), SchemaConstants.Companion.getVARIANT_MANDATORY_FIELDS()) && !androidx.appcompat.graphics.drawable.a.l(entry.getKey(), SchemaConstants.Companion.getNON_PROPERTIES())) {
                                        if (android.support.v4.media.b.m(entry.getKey(), itemSchema.getItems().getRequired())) {
                                            entry.getValue().setMandatory(true);
                                        }
                                        entry.getValue().setKey(entry.getKey());
                                        hostActivity.getViewModel().accessorySchemas.add(entry.getValue());
                                    }
                                }
                            }
                        }

                        // Variant attribute pass. If productWeight or unitOfMeasure appears here
                        // as well as at item level, this later schema replaces the view model
                        // field.
                        if (variantAttributesSchema != null) {
                            for (Map.Entry<String, Schema> entry : variantAttributesSchema.getProperties().entrySet()) {
                                if (entry.getValue().isCaptureFromSeller()) {
                                    // Same handling as at item level, with the key set before the
                                    // mandatory flag. The title of this schema gets its own " *"
                                    // marker.
                                    if (ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "productWeight")) {
                                        hostActivity.getViewModel().productWeightSchema = entry.getValue();
                                        Schema keyedWeightSchema = hostActivity.getViewModel().productWeightSchema;
                                        if (keyedWeightSchema != null) {
                                            keyedWeightSchema.setKey(entry.getKey());
                                        }
                                        Schema weightSchema = hostActivity.getViewModel().productWeightSchema;
                                        if (weightSchema != null) {
                                            weightSchema.setMandatory(true);
                                        }
                                        Schema titledWeightSchema = hostActivity.getViewModel().productWeightSchema;
                                        if (titledWeightSchema != null) {
                                            Schema currentWeightSchema = hostActivity.getViewModel().productWeightSchema;
                                            titledWeightSchema.setTitle((currentWeightSchema != null ? currentWeightSchema.getTitle() : null) + " *");
                                        }
                                    } else if (ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "unitOfMeasure")) {
                                        hostActivity.getViewModel().unitOfMeasureSchema = entry.getValue();
                                        Schema keyedUnitSchema = hostActivity.getViewModel().unitOfMeasureSchema;
                                        if (keyedUnitSchema != null) {
                                            keyedUnitSchema.setKey(entry.getKey());
                                        }
                                        Schema unitSchema = hostActivity.getViewModel().unitOfMeasureSchema;
                                        if (unitSchema != null) {
                                            unitSchema.setMandatory(true);
                                        }
                                        Schema titledUnitSchema = hostActivity.getViewModel().unitOfMeasureSchema;
                                        if (titledUnitSchema != null) {
                                            Schema currentUnitSchema = hostActivity.getViewModel().unitOfMeasureSchema;
                                            titledUnitSchema.setTitle((currentUnitSchema != null ? currentUnitSchema.getTitle() : null) + " *");
                                        }
                                    } else if (androidx.appcompat.graphics.drawable.a.l(entry.getKey(), SchemaConstants.Companion.getVARIANT_MANDATORY_FIELDS())) {
                                        entry.getValue().setKey(entry.getKey());
                                        hostActivity.getViewModel().skuSchemaMap.put(entry.getKey(), entry.getValue());
                                    } else if (hostActivity.getViewModel().productLevelGroups.keySet().contains(entry.getKey())) {
                                        // Keys of productLevelGroups are the group names; a group
                                        // attribute goes to the variant page, mandatory only if
                                        // the required list contains its key.
                                        entry.getValue().setKey(entry.getKey());
                                        if (variantAttributesSchema.getRequired().contains(entry.getKey())) {
                                            entry.getValue().setMandatory(true);
                                        }
                                        // Added in schema iteration order, so the variant page
                                        // shows attributes in the order of the properties map.
                                        hostActivity.getViewModel().variantAttributeSchemas.add(entry.getValue());
                                    } else {
                                        // Attributes listed as a subcategory of any category
                                        boolean matched = false;
                                        // Every group is searched with no outer break, so a key
                                        // listed in two groups is added to variantAttributeSchemas
                                        // once for each group.
                                        for (ArrayList<String> subcategories : hostActivity.getViewModel().productLevelGroups.values()) {
                                            String match = null;
                                            for (String subcategory : subcategories) {
                                                if (ch.qos.logback.core.net.ssl.f.g(subcategory, entry.getKey())) {
                                                    match = subcategory;
                                                    break;
                                                }
                                            }
                                            // match records whether this group lists the key;
                                            // matched stays true once any group does.
                                            if (match != null) {
                                                entry.getValue().setKey(entry.getKey());
                                                if (variantAttributesSchema.getRequired().contains(entry.getKey())) {
                                                    entry.getValue().setMandatory(true);
                                                }
                                                hostActivity.getViewModel().variantAttributeSchemas.add(entry.getValue());
                                                matched = true;
                                            }
                                        }

                                        // Keys in no group are next compared with the
                                        // attribute-level schemas gathered in the earlier pass.
                                        if (!matched) {
                                            boolean inVariantSchemas = false;
                                            // When a variantSchemas entry carries the same key,
                                            // that attribute-level schema is put in bundleSchemas
                                            // in place of this variant entry, which is then
                                            // dropped.
                                            for (Schema variantSchema : hostActivity.getViewModel().variantSchemas) {
                                                if (ch.qos.logback.core.net.ssl.f.g(variantSchema.getKey(), entry.getKey())) {
                                                    // The schema stays in variantSchemas as well, so it
                                                    // is held by both lists.
                                                    hostActivity.getViewModel().bundleSchemas.add(variantSchema);
                                                    inVariantSchemas = true;
                                                    break;
                                                }
                                            }
                                            // Unmatched keys are routed by the checks below in
                                            // order: variantLevelKeys, then primaryColor, then
                                            // color, then the general filter.
                                            if (!inVariantSchemas) {
                                                // These become variant-page fields, mandatory when
                                                // the variant attributes' required list contains the
                                                // key.
                                                if (android.support.v4.media.a.k(entry.getKey(), hostActivity.getViewModel().variantLevelKeys)) {
                                                    if (variantAttributesSchema.getRequired().contains(entry.getKey())) {
                                                        entry.getValue().setMandatory(true);
                                                    }
                                                    entry.getValue().setKey(entry.getKey());
                                                    hostActivity.getViewModel().variantAttributeSchemas.add(entry.getValue());
                                                } else if (ch.qos.logback.core.net.ssl.f.g(StringsKt.trim((CharSequence) entry.getKey()).toString(), "primaryColor")) {
                                                    // primaryColor is placed with accessory fields,
                                                    // while color below goes to the variant page.
                                                    entry.getValue().setKey(entry.getKey());
                                                    hostActivity.getViewModel().accessorySchemas.add(entry.getValue());
                                                } else if (ch.qos.logback.core.net.ssl.f.g(StringsKt.trim((CharSequence) entry.getKey()).toString(), "color")) {
                                                    // color takes its key without any mandatory flag
                                                    // from the required list.
                                                    entry.getValue().setKey(entry.getKey());
                                                    hostActivity.getViewModel().variantAttributeSchemas.add(entry.getValue());
                                                } else if (!android.support.v4.media.a.k(entry.getKey(), hostActivity.getViewModel().variantLevelKeys) && !androidx.appcompat.graphics.drawable.a.l(entry.getKey(), SchemaConstants.Companion.getVARIANT_MANDATORY_FIELDS()) && !androidx.appcompat.graphics.drawable.a.l(entry.getKey(), SchemaConstants.Companion.getNON_PROPERTIES())) {
                                                    // Reached only by keys that fail the
                                                    // variantLevelKeys, VARIANT_MANDATORY_FIELDS and
                                                    // NON_PROPERTIES checks; keys passing any of them
                                                    // are dropped here.
                                                    if (variantAttributesSchema.getRequired().contains(entry.getKey())) {
                                                        entry.getValue().setMandatory(true);
                                                    }
                                                    entry.getValue().setKey(entry.getKey());
                                                    hostActivity.getViewModel().accessorySchemas.add(entry.getValue());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        HashMap<String, Schema> handledSchemas = new HashMap<>();
                        HashMap<String, Schema> remainingSchemas = new HashMap<>();
                        for (String handledKey : handledSchemas.keySet()) {
                            remainingSchemas.remove(handledKey);
                        }
                        Schema primaryColorSchema;
                        if (remainingSchemas.keySet().contains("primaryColor")) {
                            primaryColorSchema = remainingSchemas.get("primaryColor");
                            remainingSchemas.remove("primaryColor");
                        } else {
                            primaryColorSchema = null;
                        }
                        if (primaryColorSchema != null) {
                            hostActivity.getViewModel().variantAttributeSchemas.add(0, primaryColorSchema);
                        }
                        // Group schemas are gathered from brandToSchema, skipping the null
                        // placeholders of children that were never seen or moved.
                        ArrayList<Schema> groupedSchemas = new ArrayList<>();
                        for (Schema groupedSchema : hostActivity.getViewModel().brandToSchema.values()) {
                            if (groupedSchema != null) {
                                groupedSchemas.add(groupedSchema);
                            }
                        }
                        // Product values are filled in only when a product is loaded; a new
                        // product keeps the schemas' defaults.
                        ProductDetailData loadedProductDetailData = hostActivity.getViewModel().productDetailData;
                        if (loadedProductDetailData != null) {
                            // Seven lists go in as one list, in this order: required, optional,
                            // variant, accessory, bundle, product schemas, then the group schemas
                            // built above.
                            ArrayList schemaGroups = CollectionsKt.arrayListOf(new List[]{hostActivity.getViewModel().requiredSchemas, hostActivity.getViewModel().optionalSchemas, hostActivity.getViewModel().variantSchemas, hostActivity.getViewModel().accessorySchemas, hostActivity.getViewModel().bundleSchemas, hostActivity.getViewModel().productSchemas, groupedSchemas});
                            // Fill the schemas with the values of the product being edited
                            ProductFormBuilder.applyProductDetails(loadedProductDetailData, schemaGroups);
                        }

                        // populateVariants runs after the values are mapped and before the pages are
                        // created.
                        hostActivity.populateVariants();

                        // Tabs are added in the order product details, variants, images, which is
                        // the order of pages in the pager.
                        hostActivity.pageAdapter.addFragment(new ProductDetailsRevampFragment(), hostActivity.getString(R.string.product_details));
                        hostActivity.pageAdapter.addFragment(new ProductVariantRevampFragment(), hostActivity.getString(R.string.variants));
                        TabFragmentAdapter tabFragmentAdapter = hostActivity.pageAdapter;
                        tabFragmentAdapter.addFragment(new CatalogImageRevampFragment(), hostActivity.getString(R.string.images));
                        AddProductActivityBinding pagerBinding = hostActivity.binding;
                        if (pagerBinding == null) {
                            pagerBinding = null;
                        }
                        // A limit of 3 with three pages keeps every page alive while the user
                        // switches tabs, so entered values are not lost when a page is rebuilt.
                        pagerBinding.orderPager.setOffscreenPageLimit(3);
                        AddProductActivityBinding adapterBinding = hostActivity.binding;
                        if (adapterBinding == null) {
                            adapterBinding = null;
                        }
                        // The adapter is set only after all three fragments are added, so the
                        // pager sees the full page count from the start.
                        adapterBinding.orderPager.setAdapter(hostActivity.pageAdapter);
                        AddProductActivityBinding tabsBinding = hostActivity.binding;
                        if (tabsBinding == null) {
                            tabsBinding = null;
                        }
                        // The tabs are attached after the adapter is set, so they take their
                        // titles from the adapter's pages.
                        ViewPagerUtils.attachTabLayout(tabsBinding.tabs, tabsBinding.orderPager);
                        AddProductActivityBinding listenerBinding = hostActivity.binding;
                        if (listenerBinding == null) {
                            listenerBinding = null;
                        }
                        // A PageChangeListener built around the activity is given the pager's page
                        // changes.
                        ViewPagerUtils.setPageChangeListener(listenerBinding.orderPager, new AddProductActivityRevamped.PageChangeListener(hostActivity));
                    }

                    // Runs after both the failure placeholder and the built form, so the
                    // save-draft control matches the final state of the screen.
                    hostActivity.updateSaveDraftVisibility();
                    return;
                }
        }

    }
}
