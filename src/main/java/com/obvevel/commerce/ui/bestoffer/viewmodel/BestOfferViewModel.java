/*
 * Holds the best-offer result for a screen and starts the coroutine that fetches it. offers is the
 * same MutableLiveData object as mutableOffers, so observers of either see the same values.
 */
package com.obvevel.commerce.ui.bestoffer.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.bestoffer.BestOffer;
import com.obvevel.commerce.base.SvBaseViewModel;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.bestoffer.repository.BestOfferRepository;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;

public final class BestOfferViewModel extends SvBaseViewModel {
    @NotNull
    public BestOfferRepository repository;

    @NotNull
    public final MutableLiveData<Resource<ApiResponse<List<BestOffer>>>> mutableOffers;

    @NotNull
    public final MutableLiveData<Resource<ApiResponse<List<BestOffer>>>> offers;

    public BestOfferViewModel(@NotNull BestOfferRepository repository) {
        this.repository = repository;
        this.mutableOffers = new MutableLiveData<>();
        offers = mutableOffers;
    }

    public final void fetchBestOffers(@NotNull String categoryId, @NotNull String location) {
        // The view model itself is the coroutine scope, so the job runs under its context. Each
        // call launches a separate BestOfferDetailsCoroutine with the given category and location,
        // and earlier ones are not cancelled here.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new BestOfferDetailsCoroutine(this, categoryId, location).run(continuation));
    }

}
