/*
 * Lets one object serve as an activity-result, chip-group, swipe-refresh or synchronization
 * callback for many screens. The int kind stored at construction picks the branch that runs, and
 * with it how the stored target is cast and which of its methods is called. onActivityResult,
 * onCheckedChanged and onRefresh each switch on the kind and send any unlisted kind to a default
 * target, while execute and a(String) ignore the kind. Kind and target never change after
 * construction, so a target whose type does not fit its kind fails with a ClassCastException only
 * when the callback fires.
 */
package androidx.camera.camera2.interop;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.payu.custombrowser.Bank;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.category.Gst;
import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.databinding.ActivitySmeProfileBinding;
import com.obvevel.commerce.ui.catalog.AddProductActivity;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.fragments.MyCatalogLandingFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.DraftProductListFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.ProductListOnStatusBasesFragment;
import com.obvevel.commerce.ui.catalogRevamped.unit.AddProductActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.CatalogVariantAdapter;
import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.SchemaInputHolder;
import com.obvevel.commerce.ui.dashboard.CategoryLevelFragment;
import com.obvevel.commerce.ui.dashboard.home.HomeFragment;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.manageteams.AddUserFragment;
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingLandingFragment;
import com.obvevel.commerce.ui.order.fragment.OrderDetailsFragment;
import com.obvevel.commerce.ui.order.fragment.ShipmentReturnFragment;
import com.obvevel.commerce.ui.payment.fragment.PaymentFragment;
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity;
import com.obvevel.commerce.ui.sme.profile.adapter.SearchResultAdapter;
import com.obvevel.commerce.ui.smeprofile.fragment.CompanyDetailsFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.ProfileMyDocumentsFragment;
import com.obvevel.commerce.utils.PurchaseOrderUtilsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/* Shared callback; a_4 selects which target in b the call is forwarded to. */
public final class d implements SynchronizationGuard.CriticalSection, ChipGroup.OnCheckedChangeListener, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Branch selector fixed at construction and read by all three switching callbacks. A value
     * that a switch does not list falls to that switch's default branch.
     */
    public final int a_4;
    /**
     * Callback target, held as Object. Each branch casts it to the type that branch needs; for
     * example, kind 5 needs a DraftProductListFragment.
     */
    public final Object b;

    public d(Object obj, int i) {
        this.a_4 = i;
        this.b = obj;
    }

    /**
     * Ignores the kind. Here b must be a Bank, and it is passed with the string to Bank.J.
     */
    public final void a(String value) {
        Bank.J((Bank) this.b, value);
    }

    /**
     * Also ignores the kind. It casts b to ClientHealthMetricsStore and returns the loaded metrics
     * as the critical section's result.
     */
    @Override
    public final Object execute() {
        Object loadClientMetrics;
        loadClientMetrics = ((ClientHealthMetricsStore) this.b).loadClientMetrics();
        return loadClientMetrics;
    }

    /**
     * The type of obj depends on the case. It is a Map for case 12 and an
     * ActivityResult for every other case.
     */
    @Override
    public final void onActivityResult(Object obj) {
        // Stays null throughout. When no leaf category came back, it is passed as the title to the
        // legacy screen and as the numeric id to the revamped screen.
        String fallback = null;
        switch (this.a_4) {
            case 4: {
                CatalogLandingActivity catalogLandingActivity = (CatalogLandingActivity) this.b;
                ActivityResult result = (ActivityResult) obj;
                // -1 equals Activity.RESULT_OK. Any other result code does nothing, not even the
                // fragment swap below.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    ProductCategory leafCategory;
                    // getData may be null, so the leaf category and the category id are both read
                    // defensively and default to null.
                    if (data != null) {
                        leafCategory = (ProductCategory) data.getParcelableExtra("KEY_LEAF_NODE");
                    } else {
                        leafCategory = null;
                    }
                    if (!(leafCategory instanceof ProductCategory)) {
                        leafCategory = null;
                    }
                    Intent categoryData = result.getData();
                    String categoryId;
                    if (categoryData != null) {
                        categoryId = categoryData.getStringExtra("key_category_id");
                    } else {
                        categoryId = null;
                    }
                    // These two categories open the revamped add-product screen.
                    if (!ch.qos.logback.core.net.ssl.f.g(categoryId, "af07e2a8-f218-4697-bb0c-9f240c5bc1d3")
                            && !ch.qos.logback.core.net.ssl.f.g(categoryId, "16abecae-91a8-4096-821f-e77d3703a020")) {
                        // Legacy branch, reached only when both checks in the condition fail.
                        // Unlike the revamped branch, its intent carries no numeric id.
                        AddProductActivity.IntentFactory companion = AddProductActivity.IntentFactory;
                        String id = leafCategory != null ? leafCategory.getId() : null;
                        String hsn = leafCategory != null ? leafCategory.getHsn() : null;
                        ArrayList<Gst> gstList;
                        Gst firstGst;
                        String percentage;
                        // Only the first GST entry counts. A leaf whose GST list holds percentages
                        // "18" then "5" passes "18", and a null or empty list gives null through
                        // getOrNull.
                        if (leafCategory != null && (gstList = leafCategory.getGst()) != null
                                && (firstGst = CollectionsKt.getOrNull(gstList, 0)) != null) {
                            percentage = firstGst.getPercentage();
                        } else {
                            percentage = null;
                        }
                        // Both launches use the action string LAUNCH_ADD_PRODUCT. The leaf title
                        // falls back to the null in fallback when no leaf category was returned.
                        catalogLandingActivity.startActivity(companion.createIntent(catalogLandingActivity, "LAUNCH_ADD_PRODUCT", null, null, null, hsn,
                                percentage, leafCategory != null ? leafCategory.getTitle() : fallback, id, false));
                    } else {
                        AddProductActivityRevamped.Companion companion = AddProductActivityRevamped.Companion;
                        String id = leafCategory != null ? leafCategory.getId() : null;
                        String hsn = leafCategory != null ? leafCategory.getHsn() : null;
                        ArrayList<Gst> gstList;
                        Gst firstGst;
                        String percentage;
                        if (leafCategory != null && (gstList = leafCategory.getGst()) != null
                                && (firstGst = CollectionsKt.getOrNull(gstList, 0)) != null) {
                            percentage = firstGst.getPercentage();
                        } else {
                            percentage = null;
                        }
                        // Compared with the legacy call, this one takes four more nulls before
                        // hsn, and it appends the leaf's numeric id and a second false flag after
                        // the first false.
                        catalogLandingActivity.startActivity(AddProductActivityRevamped.Companion.createIntent(catalogLandingActivity, "LAUNCH_ADD_PRODUCT", null, null, null, null, null, null, null, hsn,
                                percentage, leafCategory != null ? leafCategory.getTitle() : null, id, false,
                                leafCategory != null ? leafCategory.getNumericID() : fallback, false));
                    }
                    Objects.requireNonNull(MyCatalogLandingFragment.Companion);
                    // Runs after either launch, so the landing activity shows a fresh
                    // MyCatalogLandingFragment under the my_catalog title whichever add-product
                    // screen was opened.
                    catalogLandingActivity.showFragmentWithTitle(new MyCatalogLandingFragment(), R.string.my_catalog);
                }
                return;
            }
            case 9:
                // Kinds 9, 10, 15, 16 and 17 hand the raw result to the target's own static
                // handler, and no result code is checked here.
                CategoryLevelFragment.handleActivityResult((CategoryLevelFragment) this.b, (ActivityResult) obj);
                return;
            case 10:
                HomeFragment.handleActivityResult((HomeFragment) this.b, (ActivityResult) obj);
                return;
            case 12:
                // The map goes, together with the fragment, to AddUserFragment's companion. The
                // launcher wired to kind 12 must deliver a map, or the cast fails.
                AddUserFragment.Companion.handlePermissionsResult((AddUserFragment) this.b, (Map) obj);
                return;
            // Kind 13 is built by no caller: NewPanCardCameraFragment handles its camera
            // permission result in its own launcher.
            case 14:
                // The result is not read: the onboarding status is fetched again.
                ((OnBoardingLandingFragment) this.b).viewModel.getOnBoardingOrderStatus();
                return;
            case 15:
                OrderDetailsFragment.handleActivityResult((OrderDetailsFragment) this.b, (ActivityResult) obj);
                return;
            case 16:
                ShipmentReturnFragment.handleActivityResult((ShipmentReturnFragment) this.b, (ActivityResult) obj);
                return;
            case 17:
                PaymentFragment.handleActivityResult((PaymentFragment) this.b, (ActivityResult) obj);
                return;
            case 18: {
                SmeProfileActivity smeProfileActivity = (SmeProfileActivity) this.b;
                ActivityResult result = (ActivityResult) obj;
                SmeProfileActivity.Companion companion = SmeProfileActivity.Companion;
                // Same RESULT_OK gate as kind 4: any other result leaves the cart untouched.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    Serializable serializableExtra;
                    if (data != null) {
                        serializableExtra = data.getSerializableExtra("ADD_PRODUCT");
                    } else {
                        serializableExtra = null;
                    }
                    // instanceof also rejects a null extra, so a missing ADD_PRODUCT entry or a
                    // value that is not PoData ends the branch.
                    if (serializableExtra instanceof PoData) {
                        PoData poData = (PoData) serializableExtra;
                        Map<String, Products> products = poData.getProducts();
                        if (products != null) {
                            for (Map.Entry<String, Products> entry : products.entrySet()) {
                                String key = entry.getKey();
                                Products value = entry.getValue();
                                // Only entries whose key passes the check against the selected product id
                                // update anything, and savePoProducts runs once for each such entry.
                                if (ch.qos.logback.core.net.ssl.f.g(key, smeProfileActivity.getSelectedProductId())) {
                                    // The whole PoData is passed here, not only the matching
                                    // entry.
                                    PurchaseOrderUtilsKt.savePoProducts(poData);
                                    ActivitySmeProfileBinding binding = smeProfileActivity.binding;
                                    RecyclerView.Adapter adapter = binding.recyclerViewSmeProducts.getAdapter();
                                    SearchResultAdapter searchResultAdapter;
                                    // The adapter may be absent or of another type. In that case
                                    // the products are still saved, but no row's cart state is
                                    // updated.
                                    if (adapter instanceof SearchResultAdapter) {
                                        searchResultAdapter = (SearchResultAdapter) adapter;
                                    } else {
                                        searchResultAdapter = null;
                                    }
                                    if (searchResultAdapter != null) {
                                        // The row at the selected position gets the matching
                                        // entry's line-item count; a product with three line items
                                        // sets its row to 3.
                                        searchResultAdapter.updateCartState(smeProfileActivity.getSelectedPosition(), value.getLineItems().size());
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            default:
                // Every kind not listed above, such as 0, lands here, so b must then be a
                // CompanyDetailsFragment.
                CompanyDetailsFragment.handleActivityResult((CompanyDetailsFragment) this.b, (ActivityResult) obj);
                return;
        }
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int i) {
        switch (this.a_4) {
            // Kind 3 (the PayU SDK's own HorizontalAdapter chip lambda) is built by no caller.
            case 7: {
                SchemaInputHolder schemaInputHolder = (SchemaInputHolder) this.b;
                Schema schema = schemaInputHolder.schema;
                CharSequence charSequence = null;
                // The checked id is looked up inside the group. A missing chip or blank text
                // becomes an empty string rather than null, so the schema never receives null from
                // this branch.
                Chip chip = (Chip) chipGroup.findViewById(i);
                CharSequence text = chip != null ? chip.getText() : null;
                String str = "";
                if (text != null && text.length() != 0) {
                    charSequence = text;
                }
                if (charSequence != null) {
                    str = charSequence.toString();
                }
                schema.setValueString(str);
                // The listener is told the holder's own position only after the value is stored,
                // so it sees the new value.
                schemaInputHolder.listener.onPositionChanged(schemaInputHolder.position);
                return;
            }
            default: {
                CatalogVariantAdapter catalogVariantAdapter = (CatalogVariantAdapter) this.b;
                // Only the first variant's colorSchema is updated, so variants must hold at least
                // one entry or get(0) throws. A null colorSchema skips the value update but not
                // the listener call below.
                Schema schema2 = catalogVariantAdapter.variants.get(0).colorSchema;
                if (schema2 != null) {
                    CharSequence charSequence2 = null;
                    Chip chip = (Chip) chipGroup.findViewById(i);
                    CharSequence text = chip != null ? chip.getText() : null;
                    String str2 = "";
                    if (text != null && text.length() != 0) {
                        charSequence2 = text;
                    }
                    if (charSequence2 != null) {
                        str2 = charSequence2.toString();
                    }
                    schema2.setValueString(str2);
                }
                CatalogVariantAdapter.VariantItemListener variantItemListener = catalogVariantAdapter.itemListener;
                if (variantItemListener != null) {
                    // Position 0 matches the first variant, the one whose schema was just updated.
                    variantItemListener.onPositionChanged(0);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.a_4) {
            // Kind 5 reloads drafts, 6 runs the published-products request again and 11 reloads
            // inventories. Nothing here stops the refresh indicator; that is left to the target's
            // code.
            case 5:
                ((DraftProductListFragment) this.b).loadDrafts();
                return;
            case 6:
                ((ProductListOnStatusBasesFragment) this.b).setupGetPublishedProductsAPI();
                return;
            case 11: {
                InventoryDashboardActivity inventoryDashboardActivity = (InventoryDashboardActivity) this.b;
                inventoryDashboardActivity.loadInventories();
                return;
            }
            default:
                // Any other kind reloads documents through the fragment's static helper, so b must
                // be a ProfileMyDocumentsFragment.
                ProfileMyDocumentsFragment.reloadDocuments((ProfileMyDocumentsFragment) this.b);
                return;
        }
    }
}
