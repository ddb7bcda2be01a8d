/*
 * Backs the seller campaign advanced filter screen, exposing the filter sections and the raw
 * filters API response as LiveData for the UI to observe. Loading the sections is handed to an
 * AdvancedFilterDataLoader built around this instance. Fetching categories for a campaign runs as
 * a coroutine launched in this view model's own scope.
 */
package com.obvevel.commerce.ui.campaign.seller.viewmodel;

import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.joran.conditional.FeatureToggles;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.ResultViewModel;
import com.obvevel.commerce.base.SvBaseViewModel;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterType;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFiltersApiData;
import com.obvevel.commerce.ui.campaign.seller.repository.RemoteAdvancedFilterRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;

public final class AdvancedFiltersViewModel extends ResultViewModel {
    @NotNull
    public final FeatureToggles filterUseCase;
    @NotNull
    public final RemoteAdvancedFilterRepository filterRepository;
    @NotNull
    public final MutableLiveData<List<AdvancedFilterType>> filterTypesData;
    @NotNull
    public MutableLiveData<ApiResponse<AdvancedFiltersApiData>> filtersResponse;
    /**
     * Points at the same object as filterTypesData, so a value posted to either one reaches the
     * same observers.
     */
    @NotNull
    public final MutableLiveData<List<AdvancedFilterType>> filterTypes;
    /**
     * Assigned once from filtersResponse in the constructor. Because filtersResponse is not final,
     * giving it a new object later leaves this field on the old one.
     */
    @NotNull
    public final MutableLiveData<ApiResponse<AdvancedFiltersApiData>> filtersResponseData;
    @NotNull
    public ArrayList<AdvancedFilterType> selectedFilters;

    public AdvancedFiltersViewModel(@NotNull FeatureToggles filterUseCase, @NotNull RemoteAdvancedFilterRepository filterRepository) {
        super();
        this.filterUseCase = filterUseCase;
        this.filterRepository = filterRepository;
        this.selectedFilters = new ArrayList();
        new SvBaseViewModel();
        this.filterTypesData = new MutableLiveData();
        this.filterTypes = this.filterTypesData;
        this.filtersResponse = new MutableLiveData();
        this.filtersResponseData = this.filtersResponse;
    }

    public final MutableLiveData<List<AdvancedFilterType>> getAdvanceFilterData() {
        return filterTypes;
    }

    public final void loadAdvanceFilterData() {
        new AdvancedFilterDataLoader(this).loadData();
    }

    public final void getAdvanceFilterCategories(String campaignId) {
        // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the
        // body right away. Each call builds a fresh AdvancedFilterCategoriesCoroutine and starts a
        // separate job.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new AdvancedFilterCategoriesCoroutine(this, campaignId).run(continuation));
    }
}
