/*
 * Host fragment for a product-listing search that reads its search parameters from the arguments
 * bundle. It places either the product search child or the business search child into
 * fragmentContainer. Arguments are read in onCreateView, and initViews runs from onViewCreated,
 * passing on the listener set earlier through setFragmentCallBacks. A Runnable posted to the main
 * looper then submits the saved parameters to the product child, and also to the business child
 * unless hideBusinessTab is true. Both children are created once per host and reused; the shown
 * one is removed again in onDestroyView.
 */
package com.obvevel.commerce.ui.plp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.fragment.SvBaseFragment;
import com.obvevel.commerce.databinding.PlaceholderBinding;
import com.obvevel.commerce.ui.plp.listeners.ProductListListener;
import com.obvevel.commerce.ui.search.fragments.BusinessSearchFragment;
import com.obvevel.commerce.ui.search.listeners.SearchTermChecker;
import com.obvevel.commerce.ui.search.viewmodel.SearchViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PLPNewSearchFragment extends SvBaseFragment implements SearchTermChecker {
    @NotNull
    public static final Companion Companion = new Companion();
    @Nullable
    private PlaceholderBinding _binding;
    /**
     * Both children live as long as the host; initViews checks isAdded so a recreated view does
     * not add one twice.
     */
    @NotNull
    private final NewProductSearchFragment productSearchFragment = new NewProductSearchFragment();
    @NotNull
    private final BusinessSearchFragment businessSearchFragment = new BusinessSearchFragment();
    /**
     * These defaults stay in use when getArguments returns null and are then passed unchanged to
     * the children.
     */
    @NotNull
    private String l1CategoryId = "";
    @NotNull
    private String inx = "";
    @NotNull
    private String leafCategoryId = "";
    @NotNull
    private String sellers = "";
    /**
     * manualSearchTerm may stay null; isSearchTermEntered and the business submit both treat null
     * as empty.
     */
    @Nullable
    private String manualSearchTerm;
    @NotNull
    private String filterValue = "";
    @NotNull
    private String filterType = "";
    /**
     * Both flags default to true. Since hideBusinessTab is true whenever isProductSearch is, the
     * defaults show the product child and send the business child no search.
     */
    private boolean showBusinessSearch = true;
    private boolean isProductSearch = true;
    @NotNull
    private String rangeValue = "";
    @NotNull
    private String subCategoryId = "";
    /**
     * The two city fields start empty, but onCreateView replaces them with null when the keys are
     * absent, because getString there has no default.
     */
    @Nullable
    private String cityName = "";
    @Nullable
    private String cityPinCode = "";
    @NotNull
    private String productIds = "";
    @NotNull
    private String categoryIds = "";
    /**
     * Must be set through setFragmentCallBacks before onViewCreated, because initViews hands it to
     * the product child only once.
     */
    @Nullable
    private ProductListListener plpFragmentListener;
    @Nullable
    private String searchType;
    @Nullable
    private String sharedProductShareId;
    @Nullable
    private String moengageVertical;
    private boolean showDataInRecentSearch;
    @Nullable
    private String moengageMediaSource;
    @Nullable
    private String moengageLinkUrl;
    @Nullable
    private String moengagePLPPageType;
    @Nullable
    private String moengageSellerName;
    private boolean showOnlyTitle;
    @NotNull
    private String titleDisplayString = "";
    @NotNull
    private final String pageName = "New Search";
    @NotNull
    private String path = "Dashboard/search";
    public SearchViewModel searchViewModel;

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read again on every view creation, so a recreated view overwrites any
        // field changes made since.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.leafCategoryId = arguments.getString("leaf_category_id", "");
            this.l1CategoryId = arguments.getString("l1_category_id", "");
            this.inx = arguments.getString("INX", "");
            this.manualSearchTerm = arguments.getString("key_manual_search_term");
            // For these keys a missing or null value becomes an empty string; getString is called
            // once to test and again to store.
            this.sellers = arguments.getString("KEY_SELLERS") != null ? arguments.getString("KEY_SELLERS") : "";
            this.titleDisplayString = arguments.getString("KEY_TITLE") != null ? arguments.getString("KEY_TITLE") : "";
            this.showOnlyTitle = arguments.getBoolean("KEY_SHOW_ONLY_TITLE", false);
            this.filterValue = arguments.getString("KEY_FILTER_VALUE") != null ? arguments.getString("KEY_FILTER_VALUE") : "";
            this.filterType = arguments.getString("KEY_FILTER_TYPE") != null ? arguments.getString("KEY_FILTER_TYPE") : "";
            this.showBusinessSearch = arguments.getBoolean("KEY_SHOW_BUSINESS_SEARCH", true);
            this.isProductSearch = arguments.getBoolean("KEY_IS_PRODUCTS_SEARCH", true);
            this.rangeValue = arguments.getString("KEY_RANGE_VALUE") != null ? arguments.getString("KEY_RANGE_VALUE") : "";
            this.subCategoryId = arguments.getString("SUB_CATEGORY_ID") != null ? arguments.getString("SUB_CATEGORY_ID") : "";
            this.cityName = arguments.getString("KEY_CITY_NAME");
            this.cityPinCode = arguments.getString("KEY_CITY_PIN_CODE");
            this.productIds = arguments.getString("PRODUCT_IDS") != null ? arguments.getString("PRODUCT_IDS") : "";
            this.categoryIds = arguments.getString("CATEGORY_IDS") != null ? arguments.getString("CATEGORY_IDS") : "";
            this.sharedProductShareId = arguments.getString("KEY_SHARED_PRODUCT_SHARE_ID");
            this.searchType = arguments.getString("searchType");
            this.moengageVertical = arguments.getString("moengageVertical");
            this.moengageLinkUrl = arguments.getString("LINK_URL");
            this.moengageMediaSource = arguments.getString("LINK_TYPE");
            // getBoolean without a default yields false when the key is absent.
            this.showDataInRecentSearch = arguments.getBoolean("key_to_show_data_in_recent_search");
            this.moengagePLPPageType = arguments.getString("KEY_MOENGAGE_PLP_PAGE_TYPE");
            this.moengageSellerName = arguments.getString("SELLER_NAME");
        }
        View view = inflater.inflate(R.layout.fragment_new_search, container, false);
        // Views are checked in the order fragmentContainer, nudge, progressCircular, and missingId
        // holds the first id not found. Example: with nudge absent, the exception names nudge's
        // resource.
        int missingId = R.id.fragmentContainer;
        if (ViewBindings.findChildViewById(view, R.id.fragmentContainer) != null) {
            missingId = R.id.nudge;
            if (ViewBindings.findChildViewById(view, R.id.nudge) != null) {
                missingId = R.id.progressCircular;
                if (ViewBindings.findChildViewById(view, R.id.progressCircular) != null) {
                    // Only the root is kept; the three ids are only checked for presence.
                    this._binding = new PlaceholderBinding((ConstraintLayout) view);
                    return getBinding().rootView;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A layout missing any of the three views fails here, before initViews or
        // removeSearchFragments look up fragmentContainer.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Drops the listener and binding references so the destroyed fragment no longer holds
        // them.
        this.plpFragmentListener = null;
        super.onDestroy();
        this._binding = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; removeSearchFragments decides whether the shown child
        // can be removed.
        removeSearchFragments();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private static final void runNavigationFromHome(PLPNewSearchFragment fragment) {
        // Sets the static SearchViewModel.analyticsSource, which every user of that class shares,
        // before the submit.
        SearchViewModel.analyticsSource = "CategorySearch";
        NewProductSearchFragment newProductSearchFragment = fragment.productSearchFragment;
        // The product child always receives the submit, even when the business child is the one in
        // the container.
        newProductSearchFragment.onSearchSubmitted(fragment.l1CategoryId, fragment.leafCategoryId, fragment.manualSearchTerm, fragment.sellers, fragment.titleDisplayString, fragment.filterValue, fragment.filterType, fragment.rangeValue, fragment.subCategoryId, fragment.cityName, fragment.cityPinCode, fragment.productIds, fragment.categoryIds, fragment.sharedProductShareId, fragment.searchType, fragment.moengageVertical, fragment.showDataInRecentSearch, fragment.moengageLinkUrl, fragment.moengageMediaSource, fragment.moengagePLPPageType, fragment.moengageSellerName, fragment.showOnlyTitle, fragment.inx);

        if (!fragment.hideBusinessTab()) {
            BusinessSearchFragment businessSearchFragment = fragment.businessSearchFragment;
            String searchTerm = fragment.manualSearchTerm;
            // A null manual term is sent as an empty string.
            businessSearchFragment.onSearchSubmitted(searchTerm == null ? "" : searchTerm, fragment.filterValue, fragment.searchType);
        }
    }

    // Entry point for the Runnable posted in handleNavigationFromHome
    public static void navigateFromHome(PLPNewSearchFragment fragment) {
        runNavigationFromHome(fragment);
    }

    private final void initViews() {
        this.productSearchFragment.setPlpFragmentListener(this.plpFragmentListener);
        this.businessSearchFragment.setSearchFragmentListener(this);
        // The business child is chosen when filterValue passes the check against SELLER or
        // isProductSearch is false; otherwise the product child is.
        Fragment fragmentToShow = (ch.qos.logback.core.net.ssl.f.g(this.filterValue, "SELLER") || !this.isProductSearch) ? this.businessSearchFragment : this.productSearchFragment;
        // Skips the add if the chosen child is already attached, for example when initViews runs
        // again before the earlier child was removed.
        if (!fragmentToShow.isAdded()) {
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            beginTransaction.add(R.id.fragmentContainer, fragmentToShow);
            // commit only schedules the add. The submit that follows is posted to the main looper,
            // so it runs in a later message.
            beginTransaction.commit();
        }
        handleNavigationFromHome();
    }

    /**
     * Returns null before onCreateView and after onDestroy.
     */
    private final PlaceholderBinding getBinding() {
        return this._binding;
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    @Override
    @NotNull
    public String getPath() {
        return this.path;
    }

    @Override
    public void setPath(@NotNull String path) {
        this.path = path;
    }

    @NotNull
    public final SearchViewModel getSearchViewModel() {
        SearchViewModel searchViewModel = this.searchViewModel;
        if (searchViewModel != null) {
            return searchViewModel;
        }
        return null;
    }

    public final void setSearchViewModel(@NotNull SearchViewModel searchViewModel) {
        this.searchViewModel = searchViewModel;
    }

    private final void removeSearchFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // findFragmentById returns whichever child currently sits in fragmentContainer, if any.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        // Children were added to the child manager, so they stay added after this view unless removed
        // here. The remove is skipped once state is saved, because commit would then throw
        // IllegalStateException.
        if (fragment != null && ((fragment instanceof NewProductSearchFragment) || (fragment instanceof BusinessSearchFragment)) && !isStateSaved()) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * True when only the title is shown, business search is off, or this is a product search.
     * Example: the defaults (false, true, true) give true.
     */
    private final boolean hideBusinessTab() {
        return this.showOnlyTitle || !this.showBusinessSearch || this.isProductSearch;
    }

    public final void handleNavigationFromHome() {
        // Posted rather than run at once, so the submit happens after initViews and onViewCreated
        // have returned.
        new Handler(Looper.getMainLooper()).post(() -> navigateFromHome(this));
    }

    public final void onPinCodeChangeClick() {
        // Goes straight to the product child even when the business child is the one shown.
        this.productSearchFragment.showAddressChangeBottomSheet();
    }

    public final void setFragmentCallBacks(@Nullable ProductListListener productListListener) {
        // Takes effect for the product child only if called before initViews runs.
        this.plpFragmentListener = productListListener;
    }

    @Override
    public boolean isSearchTermEntered() {
        String searchTerm = this.manualSearchTerm;
        // Returns true when a non-empty term is set.
        return searchTerm != null && searchTerm.length() != 0;
    }

    public static final class Companion {
    }

}
