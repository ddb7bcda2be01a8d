// Stand-in for the PayU checkout screen com.payu.ui.view.activities.CheckoutActivity (not served;
// the gateway's own UI is not rebuilt): it holds the checkout's view model (a_4).
package com.payu.ui.view.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.payu.ui.viewmodel.PaymentViewModel;

public class CheckoutActivity extends AppCompatActivity {
    public PaymentViewModel a_4;
}
