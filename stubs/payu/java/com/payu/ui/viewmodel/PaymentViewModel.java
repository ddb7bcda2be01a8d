// Stand-in for the PayU SDK view model com.payu.ui.viewmodel.PaymentViewModel (not served): the
// checkout screen's state: the extras it was opened with (Z) and when its options were last asked
// for (f0).
package com.payu.ui.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PaymentViewModel extends ViewModel {
    public Bundle Z;
    public final MutableLiveData<Long> f0 = new MutableLiveData<>();
}
