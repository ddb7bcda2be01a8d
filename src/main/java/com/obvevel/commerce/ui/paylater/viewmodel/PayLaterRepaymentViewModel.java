/*
 * Holds pay-later repayment and OTP state as LiveData for observers, and each State field is the
 * very same object as its matching result or loading field. Three methods launch coroutines with
 * the view model itself as scope, an empty extra context and default start. Each coroutine hands
 * the view model, the call's argument and its continuation to a helper function. setPage posts the
 * current page number.
 */
package com.obvevel.commerce.ui.paylater.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.paylater.davinta.DavintaOTP;
import com.obvevel.commerce.api.model.paylater.davinta.DavintaOTPRequest;
import com.obvevel.commerce.base.BaseViewModel;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.paylater.repo.OtpTransactionRepository;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PayLaterRepaymentViewModel extends BaseViewModel {
    @NotNull
    public final OtpTransactionRepository repository;
    @NotNull
    public final MutableLiveData<Boolean> loading;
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
        this.loading = new MutableLiveData<>();
        // Alias of loading: a value posted to either is seen by observers of both.
        this.loadingState = this.loading;
        this.baseState = new MutableLiveData<>();
        this.davintaOtpResult = new MutableLiveData<>();
        // The same aliasing applies here and to otpState and payLaterState: each is its result
        // object under a second name.
        this.davintaOtpState = this.davintaOtpResult;
        this.otpResult = androidx.appcompat.graphics.drawable.a.b();
        this.otpState = this.otpResult;
        this.page = androidx.appcompat.graphics.drawable.a.b();
        this.payLaterResult = new MutableLiveData<>();
        this.payLaterState = this.payLaterResult;
    }

    public final void setPage(int page) {
        // postValue may be called from any thread. The value reaches observers later on the main
        // thread, and when several posts come before that, only the last is delivered.
        this.page.postValue(page);
    }

    public final void fetchFiOrderStatus(@NotNull String orderId) {
        // Each call starts a separate coroutine, so two calls with the same orderId run two
        // requests side by side.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FiOrderStatusCoroutineKt.fiOrderStatus(this, orderId, continuation));
    }

    public final void autheriseDavintaOtp(@NotNull DavintaOTPRequest request) {
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> AutheriseDavintaOtpCoroutineKt.authoriseDavintaOTP(this, request, continuation));
    }

    public final void resendDavintaOtp(@NotNull String requestId) {
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ResendDavintaOtpCoroutineKt.resendDavintaOtpRequest(this, requestId, continuation));
    }
}
