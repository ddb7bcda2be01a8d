/*
 * Holds the state and actions of the inventory management screen. Fetch and update calls go
 * through launchTask, which starts a coroutine on the view model's own scope; the helper objects
 * receive this view model and post their results into the LiveData fields the screen observes.
 * getInventoryPagingFlow instead returns a pager flow with a page size of 20 that writes totals
 * into countResponse. The sort starts from the repository's default and is replaced by applySort
 * once sortGroups is loaded. Filter state lives in filters, whose selections clearSelections
 * resets.
 */
package com.obvevel.commerce.ui.ims.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.ims.model.ImsAvailabilityFilter;
import com.obvevel.commerce.ui.ims.model.ImsFilter;
import com.obvevel.commerce.ui.ims.model.ImsFilterGroup;
import com.obvevel.commerce.ui.ims.model.ImsFilterItem;
import com.obvevel.commerce.ui.ims.model.ImsFilters;
import com.obvevel.commerce.ui.ims.model.InventoryEntry;
import com.obvevel.commerce.ui.ims.model.InventoryQuery;
import com.obvevel.commerce.ui.ims.model.SortType;
import com.obvevel.commerce.ui.ims.model.SortValue;
import com.obvevel.commerce.ui.ims.model.StockUpdate;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ImsViewModel extends com.obvevel.commerce.base.SvBaseViewModel {
    @org.jetbrains.annotations.NotNull()
    public final com.obvevel.commerce.ui.ims.repositories.ImsInventoryRepository inventoryRepository;
    @org.jetbrains.annotations.NotNull()
    public final com.obvevel.commerce.ui.ims.repositories.DefaultSortRepository sortRepository;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<com.obvevel.commerce.api.model.ApiResponse<java.util.List<com.obvevel.commerce.ui.ims.model.WareHouseAddress>>>> filtersResponse;
    /**
     * The constructor assigns the very same MutableLiveData to filtersResponse and to this field,
     * and does the same for all seven Response/Data pairs, so a value posted through either name
     * reaches the observers of both.
     */
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<com.obvevel.commerce.api.model.ApiResponse<java.util.List<com.obvevel.commerce.ui.ims.model.WareHouseAddress>>>> filtersData;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<java.lang.Integer>> countResponse;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<java.lang.Integer>> countData;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<java.lang.Boolean>> loadingState;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<java.lang.Boolean>> loadingData;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<com.obvevel.commerce.api.model.ApiResponse<java.util.HashMap<java.lang.String, java.lang.String>>>> optionsResponse;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<com.obvevel.commerce.api.model.ApiResponse<java.util.HashMap<java.lang.String, java.lang.String>>>> optionsData;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<com.obvevel.commerce.api.model.ApiResponse<java.util.HashMap<java.lang.String, java.util.List<java.lang.String>>>>> listResponse;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<com.obvevel.commerce.api.model.ApiResponse<java.util.HashMap<java.lang.String, java.util.List<java.lang.String>>>>> listData;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<com.obvevel.commerce.api.model.ApiResponse<java.util.List<com.obvevel.commerce.ui.ims.model.InventoryItem>>>> itemsResponse;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<com.obvevel.commerce.api.model.ApiResponse<java.util.List<com.obvevel.commerce.ui.ims.model.InventoryItem>>>> itemsData;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<com.obvevel.commerce.api.model.ApiResponse<java.util.List<com.obvevel.commerce.ui.ims.model.InventoryItem>>>> detailsResponse;
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<com.obvevel.commerce.base.model.Resource<com.obvevel.commerce.api.model.ApiResponse<java.util.List<com.obvevel.commerce.ui.ims.model.InventoryItem>>>> detailsData;
    /**
     * Null until it is set from outside; onCleared sets it back to null, so readers must handle
     * null.
     */
    @org.jetbrains.annotations.Nullable()
    public java.util.List<com.obvevel.commerce.ui.ims.model.WareHouseAddress> wareHouseAddressList;
    @org.jetbrains.annotations.NotNull()
    public java.lang.String searchQuery = "";
    /**
     * Stays null until it is assigned from outside; while it is null, applySort changes nothing
     * and selectedSort keeps its default.
     */
    @org.jetbrains.annotations.Nullable()
    public java.util.List<com.obvevel.commerce.ui.ims.model.InventoryQuery> sortGroups;
    /**
     * Non-null right after construction, since the constructor fills it from the sort repository;
     * applySort may replace it with a group from sortGroups.
     */
    @org.jetbrains.annotations.Nullable()
    public com.obvevel.commerce.ui.ims.model.InventoryQuery selectedSort;
    /**
     * clearSelections searches this list for the availability and category filters;
     * getFilterSections rebuilds its contents.
     */
    @org.jetbrains.annotations.NotNull()
    public java.util.ArrayList<ImsFilter> filters;
    @org.jetbrains.annotations.NotNull()
    public java.util.HashMap<java.lang.String, java.lang.String> filterValues;
    /**
     * Starts false; setFilterApplied is its setter.
     */
    public boolean filterApplied;

    /**
     * Both repositories are required, and the sort repository is kept in sortRepository as well as
     * being read here at construction.
     */
    public ImsViewModel(@org.jetbrains.annotations.NotNull()
    com.obvevel.commerce.ui.ims.repositories.ImsInventoryRepository repository, @org.jetbrains.annotations.NotNull()
    com.obvevel.commerce.ui.ims.repositories.DefaultSortRepository sortRepository) {
        super();
        inventoryRepository = repository;
        this.sortRepository = sortRepository;
        // The default sort is taken at construction, so a sort is selected before any sort groups
        // have been loaded.
        selectedSort = sortRepository.defaultSort();
        filters = new ArrayList<>();
        filterValues = new HashMap<>();
        filtersResponse = new MutableLiveData<>();
        filtersData = filtersResponse;
        countResponse = new MutableLiveData<>();
        countData = countResponse;
        loadingState = new MutableLiveData<>();
        loadingData = loadingState;
        optionsResponse = new MutableLiveData<>();
        optionsData = optionsResponse;
        listResponse = new MutableLiveData<>();
        listData = listResponse;
        itemsResponse = new MutableLiveData<>();
        itemsData = itemsResponse;
        detailsResponse = new MutableLiveData<>();
        detailsData = detailsResponse;
    }

    /**
     * Clears wareHouseAddressList, searchQuery and sortGroups. selectedSort, filters and filterValues keep
     * their contents.
     */
    @java.lang.Override()
    public final void onCleared() {
        super.onCleared();
        wareHouseAddressList = null;
        searchQuery = "";
        sortGroups = null;
    }

    /** Unselects every selected or applied availability option and filter item. */
    public final void clearSelections() {
        // If either filter is missing from filters, or its option or group list is null, that
        // part is skipped and nothing is thrown.
        ImsFilter availabilityFilter = ImsFilters.findAvailabilityFilter(filters);
        if (availabilityFilter != null) {
            // The options are iterated as raw objects and cast one at a time, so an element of
            // another type would throw ClassCastException.
            Iterable options = availabilityFilter.availabilityOptions;
            if (options != null) {
                ArrayList<ImsAvailabilityFilter> marked = new ArrayList<>();
                for (Object option : options) {
                    ImsAvailabilityFilter availability = (ImsAvailabilityFilter) option;
                    // An option is collected when either its pending flag (tempSelected) or its
                    // applied flag (isSelected) is true; for example, tempSelected true with
                    // isSelected false still counts. Both flags are then cleared, so pending and
                    // applied choices are dropped together.
                    if (availability.tempSelected || availability.isSelected) {
                        marked.add(availability);
                    }
                }
                // collectionSizeOrDefault returns marked's size because marked is a Collection, so
                // with three marked options the Unit list is sized 3; the list only gathers one
                // Unit per reset entry and is not returned.
                ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(marked, 10));
                for (ImsAvailabilityFilter availability : marked) {
                    availability.tempSelected = false;
                    availability.isSelected = false;
                    results.add(Unit.INSTANCE);
                }
            }
        }
        // The category filter is handled separately from the availability filter, so categories
        // are still cleared when the availability filter is absent.
        ImsFilter groupFilter = ImsFilters.findCategoryFilter(filters);
        if (groupFilter != null) {
            Iterable groups = groupFilter.groups;
            if (groups != null) {
                // Groups are handled one at a time; a group whose items list is null is skipped,
                // while the remaining groups are still cleared.
                for (ImsFilterGroup group : (Iterable<ImsFilterGroup>) groups) {
                    Iterable items = group.items;
                    if (items != null) {
                        ArrayList<ImsFilterItem> marked = new ArrayList<>();
                        for (Object item : items) {
                            ImsFilterItem filterItem = (ImsFilterItem) item;
                            if (filterItem.tempSelected || filterItem.isSelected) {
                                marked.add(filterItem);
                            }
                        }
                        ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(marked, 10));
                        for (ImsFilterItem filterItem : marked) {
                            filterItem.tempSelected = false;
                            filterItem.isSelected = false;
                            results.add(Unit.INSTANCE);
                        }
                    }
                }
            }
        }
    }

    /** Resets the "date modified" sort group to latest-first and makes it the selected sort. */
    public final void applySort() {
        Iterable<InventoryQuery> groups = sortGroups;
        if (groups != null) {
            // Every group whose query passes the check against the date-modified type is
            // processed, and selectedSort is set to each one in turn, so if more than one passes,
            // the last in list order ends up selected.
            for (InventoryQuery group : groups) {
                if (ch.qos.logback.core.net.ssl.f.g(group.query, SortType.SORT_TYPE_DATE_MODIFIED.getValue())) {
                    Iterable values = group.items;
                    if (values != null) {
                        for (InventoryEntry entry : (Iterable<InventoryEntry>) values) {
                            // Every entry in the group gets a new enabled value. The
                            // latest-first entry is the one this check is made against, and any
                            // earlier choice such as oldest-first is overwritten.
                            entry.enabled = ch.qos.logback.core.net.ssl.f.g(entry.title, SortValue.SORT_TYPE_VALUE_LATEST_FIRST.getValue());
                        }
                    }
                    // This runs even when the group's items list is null, so selectedSort can
                    // point to a group with no entries.
                    selectedSort = group;
                }
            }
        }
    }

    public final void setLoading(boolean loading) {
        // postValue may be called from any thread; the value reaches observers on the main thread,
        // and several posts made before delivery collapse into the last one.
        loadingState.postValue(new Resource<>(loading));
    }

    public final void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    /** Rebuilds filters: an empty category section, then the stock status options. */
    public final void getFilterSections() {
        // The helper's invoke is called directly rather than through launchTask, so this method
        // launches no coroutine.
        new GetFilterSectionsCoroutine(this).invoke();
    }

    /** Category codes and their names, posted to optionsResponse. */
    public final void fetchImsInventoryCategories() {
        // The lambda receives the continuation from launchTask and hands it to the helper, which
        // then runs inside the launched coroutine.
        launchTask(continuation -> new FetchImsInventoryCategoriesCoroutine(this).invoke(continuation));
    }

    /** The seller's categories by group, posted to listResponse. */
    public final void fetchImsFilterCategories(@org.jetbrains.annotations.NotNull() String sellerId) {
        // sellerId is captured by the lambda, and the helper is built with it when the coroutine
        // runs, not when this method is called.
        launchTask(continuation -> new FetchImsFilterCategoriesCoroutine(this, sellerId).invoke(continuation));
    }

    /** The seller's warehouses, posted to filtersResponse. */
    public final void fetchWareHouseAddresses(@org.jetbrains.annotations.NotNull() String sellerId) {
        launchTask(continuation -> new FetchWareHouseAddressesCoroutine(this, sellerId).invoke(continuation));
    }

    /** One item's update, given as a JSON array; the result goes to itemsResponse. */
    public final void updateInventory(@org.jetbrains.annotations.NotNull() String inventoryUpdate) {
        // The string is passed on as given; nothing here checks that it holds a JSON array.
        launchTask(continuation -> new SingleInventoryUpdateCoroutine(this, inventoryUpdate).invoke(continuation));
    }

    /** Every pending edit in one request; the result goes to detailsResponse. */
    public final void updateInventories(@org.jetbrains.annotations.NotNull() java.util.List<StockUpdate> updates) {
        // Each update is turned into JSON in list order; an empty list yields the payload "[]",
        // and the task is still launched.
        org.json.JSONArray array = new org.json.JSONArray();
        for (StockUpdate update : updates) {
            array.put(update.toJson());
        }
        // The payload string is fixed before launching, so changes made to the updates after this
        // call do not alter what is sent.
        String payload = array.toString();
        launchTask(continuation -> new BulkInventoriesUpdateCoroutine(this, payload).invoke(continuation));
    }

    /**
     * Pages of the warehouse's stock. The total count of each page is posted to countResponse.
     */
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<com.obvevel.commerce.ui.ims.model.InventoryItem>> getInventoryPagingFlow(
            @org.jetbrains.annotations.NotNull() String warehouseId, @org.jetbrains.annotations.Nullable() String sortBy,
            @org.jetbrains.annotations.Nullable() String searchText, @org.jetbrains.annotations.Nullable() String stockFilter,
            @org.jetbrains.annotations.Nullable() String filterJson) {
        // The factory hands its arguments on to getInventoryByWarehouse in the API's order:
        // sortBy, warehouse, search text, stock filter, then the category body.
        return new androidx.paging.Pager<>(new androidx.paging.PagingConfig(20),
                new com.obvevel.commerce.ui.ims.repositories.InventoryPagingSourceFactory(
                        inventoryRepository, warehouseId, sortBy, searchText, countResponse, stockFilter, filterJson)).getFlow();
    }

    /**
     * The job starts on this view model as its coroutine scope and adds no context elements, so it
     * uses that scope's dispatcher and is a child of its job; cancelling the scope cancels these
     * tasks. CoroutineStart.DEFAULT schedules the job at once, and the block ignores its scope
     * argument.
     */
    private void launchTask(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Unit>, Object> task) {
        kotlinx.coroutines.BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> task.invoke(continuation));
    }
}
