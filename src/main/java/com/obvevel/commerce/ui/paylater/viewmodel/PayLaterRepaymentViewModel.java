package com.obvevel.commerce.ui.paylater.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.paylater.davinta.DavintaOTP;
import com.obvevel.commerce.base.BaseViewModel;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.paylater.repo.OtpTransactionRepository;

import org.jetbrains.annotations.NotNull;

/**
 * Each *State field is the same LiveData instance as its backing field, not a copy.
 */
public final class PayLaterRepaymentViewModel extends BaseViewModel {
    @NotNull
    public final OtpTransactionRepository repository;
    @NotNull
    public final MutableLiveData<Boolean> isLoading;
    @NotNull
    public final MutableLiveData loadingState;

    @NotNull
    public final MutableLiveData baseState;
    @NotNull
    public final MutableLiveData<Resource<ApiResponse<DavintaOTP>>> davintaOtpResult;
    @NotNull
    public final MutableLiveData davintaOtpState;

    @NotNull
    public final MutableLiveData<Resource<ApiResponse<DavintaOTP>>> otpResult;
    @NotNull
    public final MutableLiveData otpState;
    @NotNull
    public final MutableLiveData<Integer> page;
    @NotNull
    public final MutableLiveData<Resource<ApiResponse<String>>> payLaterResult;
    @NotNull
    public final MutableLiveData payLaterState;

    public PayLaterRepaymentViewModel(@NotNull OtpTransactionRepository repository) {
        this.repository = repository;
        this.isLoading = new MutableLiveData<>();
        // Alias of isLoading: a value posted to either is seen by observers of both.
        this.loadingState = this.isLoading;
        this.baseState = new MutableLiveData<>();
        this.davintaOtpResult = new MutableLiveData<>();
        this.davintaOtpState = this.davintaOtpResult;
        this.otpResult = androidx.appcompat.graphics.drawable.a.b();
        this.otpState = this.otpResult;
        this.page = androidx.appcompat.graphics.drawable.a.b();
        this.payLaterResult = new MutableLiveData<>();
        this.payLaterState = this.payLaterResult;
    }

    public final void setPage(int page) {
        // postValue may be called from any thread. The value reaches observers later on the main
        // thread, and only the last of several quick posts is delivered.
        this.page.postValue(page);
    }
}
