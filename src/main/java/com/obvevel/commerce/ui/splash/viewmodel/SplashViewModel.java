/*
 * Holds a splash-screen view model with the repository it was given plus loading and
 * app-configuration LiveData; no loading starts in this code. Each public read field refers to the
 * very same object as its mutable counterpart, so a value posted through one is seen by observers
 * of the other.
 */
package com.obvevel.commerce.ui.splash.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.config.AppConfig;
import com.obvevel.commerce.base.BaseViewModel;
import com.obvevel.commerce.ui.splash.repo.SplashRepository;

import org.jetbrains.annotations.NotNull;

public final class SplashViewModel extends BaseViewModel {
    @NotNull
    public final SplashRepository repository;
    @NotNull
    public final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> loading = mutableLoading;
    @NotNull
    public final MutableLiveData<ApiResponse<AppConfig>> mutableConfig = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<ApiResponse<AppConfig>> config = mutableConfig;

    public SplashViewModel(@NotNull SplashRepository repository) {
        super();

        this.repository = repository;
    }

}
