/*
 * Turns two kinds of results for AddProductActivity into screen state, with callbackType choosing
 * the branch, and both branches first switch off the view model's loading indicator. In mode 0 a
 * null resource shows the coming-soon fragment, and any other resource goes to a
 * VariationThemeHandler. In every other mode a schema response is split by property key into the
 * view model's lists, with the top-level properties, the top-level attributes, the variant item
 * properties and the variant attributes each taking a separate pass. The variation schemas are
 * then reordered against the loaded theme content, stored product detail is applied and turned
 * into CatalogState items, and the pager tabs are built. skuIdSet, variationContents and
 * productDetail are read from the view model as they stand when the schema arrives, and the
 * activity's binding is read on every display path.
 */
package com.obvevel.commerce.ui.catalog;

import static android.support.v4.media.a.k;
import static android.support.v4.media.b.m;
import static androidx.appcompat.graphics.drawable.a.l;
import static ch.qos.logback.core.net.ssl.f.g;
import static kotlin.text.StringsKt.equals;
import static kotlin.text.StringsKt.trim;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.ApiContent;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.api.model.catalog.variationthemeattribute.VariationContent;
import com.obvevel.commerce.api.model.file.S3File;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeX;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList;
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData;
import com.obvevel.commerce.api.model.productdetail.detailNew.ReviewError;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.AddProductActivityBinding;
import com.obvevel.commerce.ui.catalog.fragments.ComingSoonFragment;
import com.obvevel.commerce.ui.catalog.fragments.add.CatalogImageFragment;
import com.obvevel.commerce.ui.catalog.fragments.add.ProductDetailsFragment;
import com.obvevel.commerce.ui.catalog.fragments.add.ProductVariantFragment;
import com.obvevel.commerce.ui.catalog.model.CatalogState;
import com.obvevel.commerce.ui.order.adapter.TabFragmentAdapter;
import com.obvevel.commerce.ui.sets.SchemaFormHelper;
import com.obvevel.commerce.ui.wrapper.ViewPagerUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Observer for {@link AddProductActivity}. Mode 0 handles a resource result; any other mode
 * builds the product form from the schema response.
 */
public final class AddProductObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 handles a Resource, and any other value handles an
     * ApiResponse carrying a Schema.
     */
    public final int callbackType;

    /**
     * The same activity serves both modes; only callbackType differs between instances.
     */
    public AddProductObserver(AddProductActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }
    /**
     * The cast of p1 depends on callbackType, so an instance must observe a stream whose values
     * fit its mode, or the cast fails.
     */
    @Override
    public final void onChanged(Object p1) {
        switch (callbackType) {
            case 0: {
                AddProductActivity activity = this.activity;
                Resource resource = (Resource) p1;
                AddProductActivity.IntentFactory factory = AddProductActivity.factory;
                // The indicator is switched off before the null check, so it stops whether the
                // result shows content or the fallback.
                activity.getViewModel().getLoadingIndicator().setLoading(false);
                // A null resource means nothing to handle: the content is hidden and the
                // coming-soon fragment takes otherFragmentHolder.
                if (resource == null) {
                    // binding must already be set when a result arrives, since contentLayout is read
                    // from it on this path.
                    AddProductActivityBinding binding = activity.binding;
                    ViewUtils2.hide((binding == null ? null : binding).contentLayout);
                    activity.hideLoading();
                    Objects.requireNonNull(ComingSoonFragment.Companion);
                    activity.replaceFragment(new ComingSoonFragment(), R.id.otherFragmentHolder);
                } else {
                    // A non-null resource is passed to the activity's VariationThemeHandler, which
                    // decides what to do with each state of the resource.
                    resource.handle(new AddProductActivity.VariationThemeHandler(activity));
                }
                break;
            }
            default: {
                AddProductActivity addProductActivity = this.activity;
                Object p1final = p1;
                AddProductActivity.IntentFactory intentFactory = AddProductActivity.factory;
                // As in mode 0, loading ends before success or failure is known.
                addProductActivity.getViewModel().getLoadingIndicator().setLoading(false);
                // Failure covers both an unsuccessful response and a successful one without data;
                // either way the form is not built.
                if (!((ApiResponse<Schema>)p1final).isSuccess() || ((ApiResponse<Schema>)p1final).getData() == null) {
                    AddProductActivityBinding binding = addProductActivity.binding;
                    ViewUtils2.hide((binding == null ? null : binding).contentLayout);
                    addProductActivity.hideLoading();
                    // On this path the fragment holder is also made visible (0 is View.VISIBLE)
                    // before the coming-soon fragment is placed in it.
                    AddProductActivityBinding binding2 = addProductActivity.binding;
                    (binding2 == null ? null : binding2).otherFragmentHolder.setVisibility(0);
                    Objects.requireNonNull(ComingSoonFragment.Companion);
                    addProductActivity.replaceFragment(new ComingSoonFragment(), R.id.otherFragmentHolder);
                } else {
                    Schema schema = ((ApiResponse<Schema>)p1final).getData();
                    // The whole schema is kept on the view model before it is split into lists
                    // below.
                    addProductActivity.getViewModel().productSchema = schema;
                    // The schema lists are emptied before the refill below, so a repeated emission
                    // does not list the same property twice.
                    addProductActivity.getViewModel().optionalSchemas.clear();
                    addProductActivity.getViewModel().requiredSchemas.clear();
                    addProductActivity.getViewModel().attributeSchemas.clear();
                    addProductActivity.getViewModel().draftSchemas.clear();
                    addProductActivity.getViewModel().extraSchemas.clear();
                    // schema1 holds the variants property and schema2 the attributes property;
                    // each stays null if the schema lacks it, and its pass below is then skipped.
                    Schema schema1 = null;
                    Schema schema2 = null;
                    // The else-if chain gives each top-level key one destination, tested in this
                    // order: schemaName, variants, attributes, fixed fields, variant mandatory
                    // fields, then everything else.
                    for (Map.Entry<String, Schema> entry  : schema.getProperties().entrySet()) {
                        // Only the first enum value is taken; an empty enum leaves the view
                        // model's earlier schemaName as it was.
                        if (g(entry.getKey(), "schemaName")) {
                            if (!entry.getValue().getEnum().isEmpty()) {
                                addProductActivity.getViewModel().schemaName = entry.getValue().getEnum().get(0);
                            }
                        } else if (g(entry.getKey(), "variants")) {
                            schema1 = entry.getValue();
                        } else if (g(entry.getKey(), "attributes")) {
                            schema2 = entry.getValue();
                        } else if (SchemaConstants.Companion.getPRODUCT_FIXED_FIELDS().contains(entry.getKey())) {
                            if (m(entry.getKey(), schema.getRequired())) {
                                entry.getValue().setMandatory(true);
                            }
                            entry.getValue().setKey(entry.getKey());
                            addProductActivity.getViewModel().requiredSchemas.add(entry.getValue());
                        } else if (l(entry.getKey(), SchemaConstants.Companion.getVARIANT_MANDATORY_FIELDS())) {
                            entry.getValue().setKey(entry.getKey());
                            addProductActivity.getViewModel().schemaByKey.put(entry.getKey(), entry.getValue());
                        } else if (!k(entry.getKey(), addProductActivity.getViewModel().skuIdSet) && !l(entry.getKey(), SchemaConstants.Companion.getNON_PROPERTIES())) {
                            if (m(entry.getKey(), schema.getRequired())) {
                                entry.getValue().setMandatory(true);
                            }
                            entry.getValue().setKey(entry.getKey());
                            addProductActivity.getViewModel().optionalSchemas.add(entry.getValue());
                        }
                    }
                    // schemas is filled by two passes, the top-level attributes and the variant
                    // attributes, so it is cleared once here before the first of them.
                    addProductActivity.getViewModel().schemas.clear();
                    // Without an attributes property, attributeSchemas and draftSchemas stay empty
                    // from the clears above.
                    if (schema2 == null) {
                    } else {
                        // The key and the mandatory flag are set on every entry before it is
                        // sorted, so draft and schemaByKey entries carry them too.
                        for (Map.Entry<String, Schema> k : schema2.getProperties().entrySet()) {
                            if (m(k.getKey(), schema2.getRequired())) {
                                k.getValue().setMandatory(true);
                            }
                            k.getValue().setKey(k.getKey());
                            // SPECIAL_ATTRIBUTES is tested first, so such a key goes to
                            // draftSchemas even when it also passes the skuIdSet test.
                            if (l(k.getKey(), SchemaConstants.Companion.getSPECIAL_ATTRIBUTES())) {
                                addProductActivity.getViewModel().draftSchemas.add(k.getValue());
                            } else if (k(k.getKey(), addProductActivity.getViewModel().skuIdSet)) {

                                // Attributes that pass the skuIdSet test go to schemas, which the
                                // reorder below arranges against the variation theme.
                                addProductActivity.getViewModel().schemas.add(k.getValue());
                            } else if (l(k.getKey(), SchemaConstants.Companion.getVARIANT_MANDATORY_FIELDS())) {
                                addProductActivity.getViewModel().schemaByKey.put(k.getKey(), k.getValue());
                            } else if (!l(k.getKey(), SchemaConstants.Companion.getNON_PROPERTIES())) {
                                // Any remaining attribute not excluded by NON_PROPERTIES becomes
                                // an attribute schema, and the variant pass below matches nested
                                // keys against these.
                                addProductActivity.getViewModel().attributeSchemas.add(k.getValue());
                            }
                        }
                    }
                    // Cleared outside the variants check, so a schema without variants leaves
                    // variantSchemas empty.
                    addProductActivity.getViewModel().variantSchemas.clear();
                    if (schema1 == null) {
                    } else {
                        schema1.getItems();
                        // schema4 receives the attributes property nested inside the variant
                        // items, if there is one.
                        Schema schema4 = null;
                        for (Map.Entry<String, Schema> entry3 : schema1.getItems().getProperties().entrySet()) {
                            // productWeight is pulled out of the variant item properties into its
                            // own view-model field instead of being added to a list.
                            if (g(entry3.getKey(), "productWeight")) {
                                addProductActivity.getViewModel().productWeightSchema = entry3.getValue();
                                Schema schema5 = addProductActivity.getViewModel().productWeightSchema;
                                if (schema5 != null) {
                                    schema5.setMandatory(true);
                                }

                                Schema schema6 = addProductActivity.getViewModel().productWeightSchema;
                                if (schema6 != null) {
                                    schema6.setKey(entry3.getKey());
                                }
                                Schema schema7 = addProductActivity.getViewModel().productWeightSchema;
                                if (schema7 == null) {
                                } else {
                                    Schema schema8 = addProductActivity.getViewModel().productWeightSchema;
                                    // The title gets a visible marker appended, so a title
                                    // "Weight" becomes "Weight *"; the schema is also flagged
                                    // mandatory just above.
                                    schema7.setTitle((schema8 == null ? null : schema8.getTitle()) + " *");
                                }
                            } else
                            if (g(entry3.getKey(), "unitOfMeasure")) {
                                // unitOfMeasure is handled the same way as productWeight: it gets
                                // its own field, a mandatory flag, its key and a " *" title
                                // suffix.
                                addProductActivity.getViewModel().unitOfMeasureSchema = entry3.getValue();
                                Schema schema5 = addProductActivity.getViewModel().unitOfMeasureSchema;
                                if (schema5 != null) {
                                    schema5.setMandatory(true);
                                }
                                Schema schema6 = addProductActivity.getViewModel().unitOfMeasureSchema;
                                if (schema6 != null) {
                                    schema6.setKey(entry3.getKey());
                                }
                                Schema schema7 = addProductActivity.getViewModel().unitOfMeasureSchema;
                                if (schema7 == null) {
                                } else {
                                    Schema schema11 = addProductActivity.getViewModel().unitOfMeasureSchema;
                                    schema7.setTitle((schema11 == null ? null : schema11.getTitle()) + " *");
                                }
                            } else
                            if (l(entry3.getKey(), SchemaConstants.Companion.getVARIANT_MANDATORY_FIELDS())) {
                                // As at the top level, variant mandatory fields are stored by key
                                // in schemaByKey, not listed.
                                entry3.getValue().setKey(entry3.getKey());
                                addProductActivity.getViewModel().schemaByKey.put(entry3.getKey(), entry3.getValue());
                            } else if (g(entry3.getKey(), "attributes")) {
                                // The nested attributes are processed in their own loop after this
                                // one, so this loop does not sort them.
                                schema4 = entry3.getValue();
                            } else if (!k(entry3.getKey(), addProductActivity.getViewModel().skuIdSet) && !l(entry3.getKey(), SchemaConstants.Companion.getVARIANT_MANDATORY_FIELDS()) && !l(entry3.getKey(), SchemaConstants.Companion.getNON_PROPERTIES())) {
                                // Mandatory here depends on the required list of the variant items
                                // schema, not the top-level one.
                                if (m(entry3.getKey(), schema1.getItems().getRequired())) {
                                    entry3.getValue().setMandatory(true);
                                }
                                entry3.getValue().setKey(entry3.getKey());
                                addProductActivity.getViewModel().variantSchemas.add(entry3.getValue());
                            }
                        }
                        // Without nested attributes, variantSchemas holds only the item-level
                        // properties.
                        if (schema4 == null) {
                        } else {
                            // This loop runs after the item-level loop, so its assignments to
                            // productWeightSchema and unitOfMeasureSchema replace any from there.
                            for (Map.Entry<String, Schema> entry2 : schema4.getProperties().entrySet()) {
                                if (g(entry2.getKey(), "productWeight")) {
                                    // When productWeight appears both among the item properties
                                    // and in the nested attributes, this object is the one kept,
                                    // and it receives its own " *" suffix.
                                    addProductActivity.getViewModel().productWeightSchema = entry2.getValue();
                                    Schema schema5 = addProductActivity.getViewModel().productWeightSchema;
                                    if (schema5 != null) {
                                        schema5.setKey(entry2.getKey());
                                    }
                                    Schema schema6 = addProductActivity.getViewModel().productWeightSchema;
                                    if (schema6 != null) {
                                        schema6.setMandatory(true);
                                    }
                                    Schema schema7 = addProductActivity.getViewModel().productWeightSchema;
                                    if (schema7 == null) {
                                    } else {
                                        Schema schema8 = addProductActivity.getViewModel().productWeightSchema;
                                        schema7.setTitle((schema8 == null ? null : schema8.getTitle()) + " *");
                                    }
                                } else
                                if (g(entry2.getKey(), "unitOfMeasure")) {
                                    addProductActivity.getViewModel().unitOfMeasureSchema = entry2.getValue();
                                    Schema schema5 = addProductActivity.getViewModel().unitOfMeasureSchema;
                                    if (schema5 != null) {
                                        schema5.setKey(entry2.getKey());
                                    }
                                    Schema schema6 = addProductActivity.getViewModel().unitOfMeasureSchema;
                                    if (schema6 != null) {
                                        schema6.setMandatory(true);
                                    }
                                    Schema schema7 = addProductActivity.getViewModel().unitOfMeasureSchema;
                                    if (schema7 == null) {
                                    } else {
                                        Schema schema8 = addProductActivity.getViewModel().unitOfMeasureSchema;
                                        schema7.setTitle((schema8 == null ? null : schema8.getTitle()) + " *");
                                    }
                                } else
                                if (l(entry2.getKey(), SchemaConstants.Companion.getVARIANT_MANDATORY_FIELDS())) {
                                    entry2.getValue().setKey(entry2.getKey());
                                    addProductActivity.getViewModel().schemaByKey.put(entry2.getKey(), entry2.getValue());
                                }
                                else {
                                    // A nested key that matches a top-level attribute schema
                                    // reuses that schema: the top-level object is added to
                                    // extraSchemas (it also stays in attributeSchemas), and the
                                    // nested entry is not added anywhere.
                                    boolean contains = false;
                                    Iterator<Schema> iterator3 = addProductActivity.getViewModel().attributeSchemas.iterator();
                                    while (true) {
                                        if (!iterator3.hasNext()) {
                                            break;
                                        } else {
                                            Schema next2 = iterator3.next();
                                            // The break stops at the first matching attribute
                                            // schema, so each nested key adds at most one entry to
                                            // extraSchemas.
                                            if (g(next2.getKey(), entry2.getKey())) {
                                                addProductActivity.getViewModel().extraSchemas.add(next2);
                                                contains = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!contains) {
                                        // Unmatched nested keys for which k holds against skuIdSet
                                        // join schemas alongside the top-level ones.
                                        if (k(entry2.getKey(), addProductActivity.getViewModel().skuIdSet)) {
                                            entry2.getValue().setKey(entry2.getKey());
                                            addProductActivity.getViewModel().schemas.add(entry2.getValue());
                                        } else if (g(trim(entry2.getKey()).toString(), "primaryColor")) {
                                            // A key for which g holds on its trimmed form and
                                            // "primaryColor" also joins schemas, whatever the
                                            // skuIdSet test gave, so the reorder below can place
                                            // it first.
                                            entry2.getValue().setKey(entry2.getKey());
                                            addProductActivity.getViewModel().schemas.add(entry2.getValue());
                                        } else if (!k(entry2.getKey(), addProductActivity.getViewModel().skuIdSet) && !l(entry2.getKey(), SchemaConstants.Companion.getVARIANT_MANDATORY_FIELDS()) && !l(entry2.getKey(), SchemaConstants.Companion.getNON_PROPERTIES())) {
                                            // Here the nested attributes schema's own required
                                            // list decides the mandatory flag.
                                            if (schema4.getRequired().contains(entry2.getKey())) {
                                                entry2.getValue().setMandatory(true);
                                            }
                                            entry2.getValue().setKey(entry2.getKey());
                                            addProductActivity.getViewModel().variantSchemas.add(entry2.getValue());
                                        }
                                    }
                                }
                            }
                        }
                        // Schemas matching the variation theme go last, primaryColor goes first.
                        Map<String, Schema> colorGroup = new HashMap<String, Schema>();
                        // Both maps are keyed by schema key, so two schemas with the same key
                        // collapse into one; HashMap values come back in no fixed order, so order
                        // within each group is not kept.
                        Map<String, Schema> unselectedMapColor = new HashMap<String, Schema>();
                        // colorSchema holds the primaryColor schema only when it is pulled out of
                        // the unmatched group below.
                        Schema colorSchema = null;
                        // Each theme entry claims the first variation schema whose key it matches;
                        // every schema it does not match is noted in unselectedMapColor.
                        // If no theme content is loaded, both maps stay empty and variationSchemas
                        // ends up empty after the clear below.
                        ApiContent<VariationContent> variationThemeContent = addProductActivity.getViewModel().variationContents;
                        if (variationThemeContent != null) {
                            List<VariationContent> content;
                            if ((content = variationThemeContent.getContent()) != null) {
                                for (VariationContent variationContent : content) {
                                    // Every theme entry is compared with every schema, using a
                                    // case-sensitive match on the trimmed key; a hit puts the
                                    // schema in colorGroup and a miss puts it in
                                    // unselectedMapColor, so with several theme entries a schema
                                    // usually lands in both maps at first.
                                    loop: for (Schema variationSchema : addProductActivity.getViewModel().schemas) {
                                        if (kotlin.text.StringsKt.equals(trim(variationSchema.getKey()).toString(), variationContent.getKey(), false)) {
                                            colorGroup.put(variationSchema.getKey(), variationSchema);
                                            continue loop;
                                        }
                                        unselectedMapColor.put(variationSchema.getKey(), variationSchema);
                                    }
                                }
                            }
                        }
                        // Removing every theme-matched key leaves each key in only one group; for
                        // example, with theme keys size and fit and schemas size and fit, each
                        // schema misses one entry, yet unselectedMapColor ends empty.
                        for (String key : colorGroup.keySet()) {
                            unselectedMapColor.remove(key);
                        }
                        // primaryColor is pulled forward only when no theme entry matched it, and
                        // only under its exact untrimmed key.
                        if (unselectedMapColor.keySet().contains("primaryColor")) {
                            colorSchema = unselectedMapColor.get("primaryColor");
                            unselectedMapColor.remove("primaryColor");
                        }
                        // The rebuilt order is unmatched schemas, then theme-matched ones; for
                        // example, schemas primaryColor and size with theme key size end as
                        // primaryColor, size once primaryColor is inserted at the front.
                        addProductActivity.getViewModel().schemas.clear();
                        addProductActivity.getViewModel().schemas.addAll(unselectedMapColor.values());
                        addProductActivity.getViewModel().schemas.addAll(colorGroup.values());
                        if (colorSchema != null) {
                            addProductActivity.getViewModel().schemas.add(0, colorSchema);
                        }
                        // Stored product detail is applied only when the view model already holds
                        // one.
                        ProductDetailData productDetailData = addProductActivity.getViewModel().productDetail;
                        if (productDetailData != null) {
                            ArrayList list2 = CollectionsKt.arrayListOf(new ArrayList[]{
                                addProductActivity.getViewModel().requiredSchemas,
                                addProductActivity.getViewModel().optionalSchemas,
                                addProductActivity.getViewModel().attributeSchemas,
                                addProductActivity.getViewModel().variantSchemas,
                                addProductActivity.getViewModel().extraSchemas,
                                addProductActivity.getViewModel().draftSchemas});
                            // The array holds the six lists themselves, so the helper gets the
                            // same list objects the view model keeps; schemas and schemaByKey are
                            // not passed.
                            SchemaFormHelper.applyProductDetailData(productDetailData, list2);
                        }

                        ProductDetailData productDetailData2 = addProductActivity.getViewModel().productDetail;
                        if (productDetailData2 == null) {
                        } else {
                            Map<String, AttributesList> variants = productDetailData2.getVariants();
                            // Variants become items only while items is empty, so a later emission
                            // with items already present adds none.
                            if (variants != null && addProductActivity.getViewModel().items.isEmpty()) {
                                for (Map.Entry<String, AttributesList> variantEntry : variants.entrySet()) {
                                    // Each stored variant becomes one CatalogState, built from the
                                    // variant's fields and then from its attribute list.
                                    CatalogState catalogState = new CatalogState();
                                    AttributesList attributesList =  variantEntry.getValue();
                                    // colorCode holds the variant id, and title starts as the
                                    // variant's skuId.
                                    catalogState.colorCode = attributesList.getId();
                                    String variantDisplayName = attributesList.getVariantDisplayName();
                                    if (variantDisplayName == null) {
                                        variantDisplayName = "";
                                    }

                                    catalogState.colorName = variantDisplayName;
                                    // title may be replaced below if the attributes include a
                                    // skuId entry.
                                    catalogState.title = attributesList.getSkuId();
                                    attributesList.isAPOBEnabled();
                                    // isSelected comes from the campaign-associated flag and
                                    // isEnabled from the editable flag.
                                    catalogState.isSelected = attributesList.getCampaignAssociated();
                                    catalogState.isEnabled = attributesList.isEditable();
                                    // The review errors are cleared and then refilled, indexed by
                                    // each error's key.
                                    catalogState.reviewErrors.clear();
                                    Iterable<ReviewError> reviewErrors = attributesList.getReviewErrors();
                                    if (reviewErrors != null) {
                                        for (ReviewError reviewError : reviewErrors) {
                                            catalogState.reviewErrors.put(reviewError.getKey(), reviewError);
                                        }
                                    }
                                    // Each variant starts with every key in skuIdSet among its
                                    // selected keys.
                                    Iterator<String> iterator5 = addProductActivity.getViewModel().skuIdSet.iterator();
                                    while (iterator5.hasNext()) {
                                        catalogState.selectedKeys.add(iterator5.next());
                                    }
                                    // A null attribute value is stored as an empty string, and
                                    // each known key fills a fixed CatalogState field.
                                    Iterator<AttributeX> iterator6 = attributesList.getAttributes().iterator();
                                    while (iterator6.hasNext()) {
                                        AttributeX next3 = iterator6.next();
                                        String value = next3.getValue();
                                        if (value == null) {
                                            value = "";
                                        }
                                        // The fields are filled as the names stand: moq goes to
                                        // brand, sellingPrice to description, mrp to modelName,
                                        // eanNumber to category and stock to featuredImageKey.
                                        if (g(next3.getKey(), "moq")) {
                                            catalogState.brand = value;
                                        } else
                                        if (g(next3.getKey(), "sellingPrice")) {
                                            catalogState.description = value;
                                        } else
                                        if (g(next3.getKey(), "mrp")) {
                                            catalogState.modelName = value;
                                        } else
                                        if (g(next3.getKey(), "eanNumber")) {
                                            catalogState.category = value;
                                        } else
                                        if (g(next3.getKey(), "stock")) {
                                            catalogState.featuredImageKey = value;
                                        } else
                                        if (g(next3.getKey(), "skuId")) {
                                            // A skuId attribute replaces the title taken from the
                                            // variant's skuId above.
                                            catalogState.title = value;
                                        } else
                                        if (g(next3.getKey(), "productWeight")) {
                                            // The variant gets a copy from deepCopy of the shared
                                            // weight schema and writes its value into the copy,
                                            // not into the view-model schema; with no weight
                                            // schema, sizeSchema stays null.
                                            Schema weightSchema = addProductActivity.getViewModel().productWeightSchema;
                                            catalogState.sizeSchema = null;
                                            if (weightSchema == null) {
                                            }
                                            else {
                                                catalogState.sizeSchema = weightSchema.deepCopy();
                                            }
                                            if (catalogState.sizeSchema == null) {
                                            }
                                            else {
                                                catalogState.sizeSchema.setValueString(value);
                                            }
                                        } else
                                        if (g(next3.getKey(), "unitOfMeasure")) {
                                            // unitOfMeasure follows the same pattern, into
                                            // colorSchema.
                                            Schema unitSchema = addProductActivity.getViewModel().unitOfMeasureSchema;
                                            catalogState.colorSchema = null;
                                            if (unitSchema == null) {
                                            }
                                            else {
                                                catalogState.colorSchema = unitSchema.deepCopy();
                                            }
                                            if (catalogState.colorSchema == null) {
                                            }
                                            else {
                                                catalogState.colorSchema.setValueString(value);
                                            }
                                        } else
                                        if (g(next3.getKey(), "footwearSizeType")) {
                                            // footwearSizeType is stored as raw text in
                                            // attributes, with null turned into an empty string.
                                            String sizeType = next3.getValue();
                                            if (sizeType == null) {
                                                sizeType = "";
                                            }
                                            catalogState.attributes.put(next3.getKey(), sizeType);
                                        } else
                                        if (addProductActivity.getViewModel().skuIdSet.contains(next3.getKey())) {
                                            // Keys in skuIdSet are stored as plain text in
                                            // attributes, not as schemas.
                                            catalogState.attributes.put(next3.getKey(), value);
                                        }
                                        else {
                                            // Any other key adds a valued copy of every variant
                                            // schema with the same key to colorSchemas.
                                            for (Schema next5 : addProductActivity.getViewModel().variantSchemas) {
                                                if (g(next5.getKey(), next3.getKey())) {
                                                    Schema deepCopy = next5.deepCopy();
                                                    deepCopy.setValueString(value);
                                                    catalogState.colorSchemas.add(deepCopy);
                                                }
                                            }
                                            // Extra schemas are matched too, so a key found in
                                            // both lists yields two copies.
                                            for (Schema schema8 : addProductActivity.getViewModel().extraSchemas) {
                                                if (g(schema8.getKey(), next3.getKey())) {
                                                    Schema deepCopy2 = schema8.deepCopy();
                                                    deepCopy2.setValueString(value);
                                                    catalogState.colorSchemas.add(deepCopy2);
                                                }
                                            }
                                        }
                                    }
                                    // With no attributes, the variant still gets value-free copies
                                    // of the weight and unit schemas, so those fields remain
                                    // available.
                                    if (attributesList.getAttributes().isEmpty()) {
                                        Schema schema9 = addProductActivity.getViewModel().productWeightSchema;
                                        catalogState.sizeSchema = null;
                                        if (schema9 == null) {
                                        }
                                        else {
                                            catalogState.sizeSchema = schema9.deepCopy();
                                        }
                                        Schema schema10 = addProductActivity.getViewModel().unitOfMeasureSchema;
                                        catalogState.colorSchema = null;
                                        if (schema10 == null) {
                                        }
                                        else {
                                            catalogState.colorSchema = schema10.deepCopy();
                                        }
                                    }
                                    // The primary image becomes the key of the single file; every
                                    // other image is wrapped in a new S3File and appended in list
                                    // order.
                                    catalogState.state.file.setFilekey(attributesList.getPrimaryImage());
                                    List<String> images = attributesList.getImages();
                                    int size = images.size();
                                    int index = 0;
                                    while (index < size) {
                                        S3File file = new S3File();
                                        file.setFilekey(images.get(index));
                                        catalogState.state.files.add(file);
                                        ++index;
                                    }
                                    OrderUtils orderUtils = OrderUtils.INSTANCE;
                                    // A variant is dropped when isNullOrEmpty holds for modelName
                                    // (filled from mrp) or brand (filled from moq), so these two
                                    // attributes decide whether it is listed.
                                    if (orderUtils.isNullOrEmpty(catalogState.modelName) || orderUtils.isNullOrEmpty(catalogState.brand)) {
                                        catalogState = null;
                                    }
                                    if (catalogState != null) {
                                        // Only variants that survive the check above reach items.
                                        addProductActivity.getViewModel().items.add(catalogState);
                                    }
                                }
                            }
                        }
                        // The tabs are added in a fixed order, product details, variants, then
                        // images, and this pager setup runs only when the schema has a variants
                        // property.
                        addProductActivity.pagerAdapter.addFragment(new ProductDetailsFragment(), addProductActivity.getString(R.string.product_details));
                        addProductActivity.pagerAdapter.addFragment(new ProductVariantFragment(), addProductActivity.getString(R.string.variants));
                        TabFragmentAdapter tabFragmentAdapter = addProductActivity.pagerAdapter;
                        Objects.requireNonNull(CatalogImageFragment.Companion);
                        tabFragmentAdapter.addFragment(new CatalogImageFragment(), addProductActivity.getString(R.string.images));
                        // With three pages, an offscreen limit of 3 keeps all of them alive while
                        // the user switches tabs.
                        AddProductActivityBinding binding5 = addProductActivity.binding;
                        (binding5 == null ? null : binding5).orderPager.setOffscreenPageLimit(3);
                        // The adapter is set before the tab layout and the page listener are
                        // attached.
                        AddProductActivityBinding binding6 = addProductActivity.binding;
                        (binding6 == null ? null : binding6).orderPager.setAdapter(addProductActivity.pagerAdapter);
                        AddProductActivityBinding binding7 = addProductActivity.binding;
                        // The tab strip is tied to the same pager that holds the adapter.
                        ViewPagerUtils.attachTabLayout((binding7 == null ? null : binding7).tabs, (binding7 == null ? null : binding7).orderPager);
                        AddProductActivityBinding binding8 = addProductActivity.binding;
                        // Page changes are reported back to the activity through its
                        // PageChangeListener.
                        ViewPagerUtils.setPageChangeListener((binding8 == null ? null : binding8).orderPager, new AddProductActivity.PageChangeListener(addProductActivity));
                    }
                    // The draft button is refreshed after every successful schema, whether or not
                    // a variants property was present.
                    addProductActivity.updateSaveDraftButton();
                }
                break;
            }
        }
    }



    /**
     * Held for the observer's whole life; both modes read and write this activity's view model and
     * binding.
     */
    public final AddProductActivity activity;
}
