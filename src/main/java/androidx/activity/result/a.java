/*
 * Routes one callback object to many screens: the constructor records a target object and an
 * integer kind, and each listener method casts the target to the type that kind expects and
 * forwards the event to it. Activity results and swipe refreshes branch on the kind, so a kind
 * paired with the wrong target type fails with a ClassCastException at the first event. Tab
 * titles, window insets and toolbar clicks ignore the kind and use one target type each. Method
 * a(k0) reads a payment response, picks a list of options and reports either that list or a
 * not-eligible message through the target.
 */
package androidx.activity.result;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.payu.base.listeners.VerifyServiceListener;
import com.payu.base.models.ApiResponse;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.models.e;
import com.payu.india.Model.k0;
import com.payu.paymentparamhelper.f;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.base.activity.NewSvImageCropActivity;
import com.obvevel.commerce.base.activity.BaseFragmentActivity;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.cart.fragments.CartPaymentFragment;
import com.obvevel.commerce.ui.cart.fragments.SelectVariantBottomSheet;
import com.obvevel.commerce.ui.catalog.fragments.commission.ProductsRateCardFragment;
import com.obvevel.commerce.ui.manageteams.ManageTeamFragment;
import com.obvevel.commerce.ui.order.OrdersActivity;
import com.obvevel.commerce.ui.order.fragment.GenerateInvoiceFragment;
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment;
import com.obvevel.commerce.ui.order.fragment.OrderSalesFragment;
import com.obvevel.commerce.ui.payment.PaymentActivity;
import com.obvevel.commerce.ui.payment.fragment.PaymentFailureFragment;
import com.obvevel.commerce.ui.payment.fragment.PaymentSucessFragment;
import com.obvevel.commerce.ui.plp.fragment.NewSearchContainerFragment;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.commerce.ui.search.fragments.ProductCollectionFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.GlobalSearchAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GlobalSearchFragment;
import com.obvevel.commerce.ui.web.SecureWebActivity;
import com.obvevel.commerce.ui.wrapper.ViewPagerAdapter;
import com.obvevel.commerce.utils.ImageFileStore;
import com.obvevel.commerce.utils.CommerceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;


import org.json.JSONObject;

// One callback object standing in for several listeners; the field a selects which one it performs on b.
public final class a implements ActivityResultCallback, com.payu.india.Interfaces.a, OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Kind selector; onActivityResult and onRefresh switch on it, and any kind they do not list
     * falls to their default branch, which is SecureWebActivity for results and
     * GlobalSearchFragment for refreshes.
     */
    public final int a;

    /**
     * Target object, held as Object and cast on each event; the caller must pair it with a kind
     * whose branch expects its type.
     */
    public final Object b;

    /**
     * Target comes first and kind second, so new a(fragment, 17) routes refreshes to an
     * OrderPurchasesFragment.
     */
    public a(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Takes the status from response.C; a null response, a null status, or any status other than
     * SUCCESS (ignoring case) ends in the not-eligible error through handler.f.
     */
    @Override // com.payu.india.Interfaces.a
    public final void a(k0 response) {
        e handler = (e) this.b;
        f statusData = response == null ? null : response.C;
        if (kotlin.text.StringsKt.equals(statusData != null ? statusData.getStatus() : null, "SUCCESS", true)) {
            // BNPL payments pass handler.j to o together with the response, while every other
            // type, including a null type, passes handler.i.
            PaymentType paymentType = handler.d.getPaymentType();
            ArrayList<PaymentOption> options;
            if (paymentType != null && paymentType.equals(PaymentType.BNPL)) {
                options = com.payu.checkoutpro.utils.f.a_4.o(response, handler.j);
            } else {
                options = com.payu.checkoutpro.utils.f.a_4.o(response, handler.i);
            }
            // A non-empty list goes to the listener wrapped in an ApiResponse, and if no listener
            // is set the options are dropped. A null or empty list gets the same not-eligible
            // error as a failed status.
            if (options != null && !options.isEmpty()) {
                VerifyServiceListener verifyServiceListener = handler.k;
                if (verifyServiceListener != null) {
                    ApiResponse apiResponse = new ApiResponse();
                    apiResponse.setPaymentOptionList(options);
                    verifyServiceListener.eligibilityDetails(apiResponse);
                    return;
                }
                return;
            }
            handler.f(handler.e_3.getContext().getString(com.payu.checkoutpro.c.payu_emi_not_eligible_error));
            return;
        }
        handler.f(handler.e_3.getContext().getString(com.payu.checkoutpro.c.payu_emi_not_eligible_error));
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Every branch runs inside this try, so checked exceptions from the stream, file and JSON
        // calls leave through rethrow without being wrapped.
        try {
            switch (this.a) {
                // The target is a Kotlin function that receives the raw result object unchanged.
                case 0:
                    ((kotlin.jvm.functions.Function1) this.b).invoke(obj);
                    return;
                case 6: {
                    // Copies the picked document into a new PDF file and hands its path back to the caller.
                    NewSvImageCropActivity activity = (NewSvImageCropActivity) this.b;
                    ActivityResult activityResult = (ActivityResult) obj;
                    NewSvImageCropActivity.Companion companion = NewSvImageCropActivity.Companion;
                    Object handled = null;
                    // -1 is RESULT_OK; a cancelled pick finishes the activity without setting a
                    // result, so the caller sees the default cancel code.
                    if (activityResult.getResultCode() == -1) {
                        Intent data = activityResult.getData();
                        Uri uri = data == null ? null : data.getData();
                        if (uri != null) {
                            byte[] bytes;
                            try (InputStream openInputStream = SolvApplication.Companion.getInstance().getContentResolver().openInputStream(uri)) {
                                // The whole document is read into memory before anything is
                                // written, and the try block closes the stream.
                                bytes = kotlin.io.ByteStreamsKt.readBytes(openInputStream);
                            }
                            // The file name is the current epoch time in milliseconds followed by
                            // .pdf, placed in the image directory.
                            String path = ImageFileStore.getImageDirectory() + "/" + new Date().getTime() + ".pdf";
                            File file = new File(path);
                            // createNewFile runs only when the path is free; an existing file at
                            // that path is overwritten by the stream below.
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                                outputStream.write(bytes);
                            }
                            String absolutePath = file.getAbsolutePath();
                            Intent resultIntent = new Intent();
                            // The result carries the absolute path and echoes the activity's tag
                            // key under a fixed extra name.
                            resultIntent.putExtra(NewSvImageCropActivity.Companion.getFILE_PATH_EXTRA(), absolutePath);
                            resultIntent.putExtra("com.obvevel.commerce.base.activity.NewSvImageCropActivity.TAG_KEY", activity.getTagKey());
                            activity.setResult(-1, resultIntent);
                            activity.finish();
                            handled = kotlin.Unit.INSTANCE;
                        }
                        // handled stays null only when the intent carried no URI, and the activity
                        // then closes without a result.
                        if (handled == null) {
                            activity.finish();
                            return;
                        }
                        return;
                    }
                    activity.finish();
                    return;
                }
                case 7: {
                    CartActivity activity = (CartActivity) this.b;
                    ActivityResult activityResult = (ActivityResult) obj;
                    CartActivity.Companion companion = CartActivity.Companion;
                    // Only RESULT_OK with a non-null RESULT extra is acted on; any other result
                    // leaves the cart screen as it is.
                    if (activityResult.getResultCode() == -1) {
                        Intent data = activityResult.getData();
                        if (data != null) {
                            BaseBundle extras = data.getExtras();
                            if (extras != null && extras.get("RESULT") != null) {
                                BaseBundle extras2 = data.getExtras();
                                Object resultStatus = extras2 == null ? null : extras2.get("RESULT");
                                // The RESULT extra is tested against three status strings in this
                                // order, and if none matches, startCheckout runs again. A failed
                                // status opens the orders screen and closes the cart.
                                if (ch.qos.logback.core.net.ssl.f.g(resultStatus, "STATUS_FAILED")) {
                                    CommerceUtils.instance.navigateTo(activity, OrdersActivity.class);
                                    activity.finish();
                                } else if (ch.qos.logback.core.net.ssl.f.g(resultStatus, "STATUS_PENDING")) {
                                    BaseBundle extras3 = data.getExtras();
                                    // If RESULTDATA is absent, String.valueOf yields the text
                                    // "null", and that text is passed on as the second argument.
                                    String valueOf = String.valueOf(extras3 != null ? extras3.get("RESULTDATA") : null);
                                    activity.navigateToSuccess("PROCESSING", valueOf, null, null);
                                } else if (ch.qos.logback.core.net.ssl.f.g(resultStatus, "STATUS_SUCCESS")) {
                                    BaseBundle extras4 = data.getExtras();
                                    // RESULTDATA must be JSON text holding amount, txnid and mode;
                                    // a missing key or invalid text throws JSONException, which
                                    // leaves through rethrow.
                                    JSONObject jsonObject = new JSONObject(String.valueOf(extras4 != null ? extras4.get("RESULTDATA") : null));
                                    activity.navigateToSuccess(null, jsonObject.get("amount").toString(), jsonObject.get("txnid").toString(), jsonObject.get("mode").toString());
                                } else {
                                    activity.startCheckout();
                                }
                            }
                        }
                    }
                    return;
                }
                case 8:
                    // Kinds 8, 16 and 18 hand the result to a static handler on the target's
                    // class, with the target as the first argument.
                    CartPaymentFragment.onPaylaterResult((CartPaymentFragment) this.b, (ActivityResult) obj);
                    return;
                // Kinds 12, 13 and 24 are built by no caller: ImagesRevampFragment,
                // SetVariantImagesRevampFragment and SellerOrderDetailFragment handle these
                // results in their own launchers.
                case 16:
                    GenerateInvoiceFragment.handleImeiResult((GenerateInvoiceFragment) this.b, (ActivityResult) obj);
                    return;
                case 18:
                    OrderSalesFragment.handleActivityResult((OrderSalesFragment) this.b, (ActivityResult) obj);
                    return;
                case 19: {
                    PaymentActivity activity = (PaymentActivity) this.b;
                    ActivityResult activityResult = (ActivityResult) obj;
                    // Results other than RESULT_OK, or RESULT_OK with no intent, change nothing.
                    if (activityResult.getResultCode() == -1) {
                        Intent data = activityResult.getData();
                        if (data == null) {
                            return;
                        }
                        BaseBundle extras = data.getExtras();
                        // Only a RESULT of STATUS_SUCCESS shows the success screen; any other
                        // value, including a missing extra, shows the failure screen.
                        if (ch.qos.logback.core.net.ssl.f.g(extras != null ? extras.get("RESULT") : null, "STATUS_SUCCESS")) {
                            BaseBundle extras2 = data.getExtras();
                            JSONObject jsonObject = new JSONObject(String.valueOf(extras2 != null ? extras2.get("RESULTDATA") : null));
                            // amount, txnid and addedon are copied into the view model before the
                            // success fragment replaces the holder; a missing key throws
                            // JSONException.
                            activity.getViewModel().mAmount = jsonObject.get("amount").toString();
                            activity.getViewModel().mTxnid = jsonObject.get("txnid").toString();
                            activity.getViewModel().mAddedOn = jsonObject.get("addedon").toString();
                            Objects.requireNonNull(PaymentSucessFragment.Companion);
                            activity.replaceFragment(new PaymentSucessFragment(), R.id.fragment_holder);
                            return;
                        }
                        Objects.requireNonNull(PaymentFailureFragment.Companion);
                        // Mask 2 marks the second parameter, the 0 here, as defaulted, so
                        // replaceFragment's own default for that parameter applies instead of 0.
                        BaseFragmentActivity.replaceFragment$default(activity, new PaymentFailureFragment(), 0, 2, null);
                        return;
                    }
                    return;
                }
                case 21: {
                    ProductDetailActivity activity = (ProductDetailActivity) this.b;
                    ActivityResult it = (ActivityResult) obj;
                    ProductDetailActivity.Launcher launcher = ProductDetailActivity.Companion;
                    // On RESULT_OK the product is reloaded, and the second argument is true only
                    // when approvalStatus passes the f.g test against REJECTED.
                    if (it.getResultCode() == -1) {
                        if (ch.qos.logback.core.net.ssl.f.g(activity.approvalStatus, "REJECTED")) {
                            activity.getViewModel().loadProductDetail(activity.productId, true);
                            return;
                        } else {
                            activity.getViewModel().loadProductDetail(activity.productId, false);
                            return;
                        }
                    }
                    return;
                }
                default: {
                    // Delivers a file chooser result to the page's pending ValueCallback. A non-OK
                    // result sends null, which the WebView takes as a cancel; RESULT_OK sends a
                    // one-element array, or null when no URI came back.
                    SecureWebActivity secureWebActivity = (SecureWebActivity) this.b;
                    ActivityResult result = (ActivityResult) obj;
                    if (result.getResultCode() != -1) {
                        ValueCallback valueCallback = secureWebActivity.chooserState.fileChooserCallback;
                        if (valueCallback != null) {
                            valueCallback.onReceiveValue(null);
                        }
                        // The callback is cleared after each delivery, so each one is used once
                        // and the next chooser request must store a new one.
                        secureWebActivity.chooserState.fileChooserCallback = null;
                        return;
                    }
                    Intent resultData = result.getData();
                    Uri pickedUri = resultData != null ? resultData.getData() : null;
                    Uri[] uriArr = pickedUri != null ? new Uri[]{pickedUri} : null;
                    ValueCallback valueCallback2 = secureWebActivity.chooserState.fileChooserCallback;
                    if (valueCallback2 != null) {
                        valueCallback2.onReceiveValue(uriArr);
                    }
                    secureWebActivity.chooserState.fileChooserCallback = null;
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow throws the original Throwable itself; its RuntimeException return type only
            // lets this line be written as a throw.
            throw rethrow(thrown);
        }
    }

    /**
     * Each tab's text is the adapter's page title at the same position, so tab 2 gets
     * getPageTitle(2).
     */
    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(((ViewPagerAdapter) this.b).getPageTitle(position));
    }

    /**
     * Insets handling is delegated with the stored FrameLayout, and whatever insets that call
     * returns go back to the framework.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SelectVariantBottomSheet.applyBottomSheetInsets((FrameLayout) this.b, view, windowInsetsCompat);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Each kind reloads its own list. Kind 10 turns the spinner on itself, then repeats the
        // search with the current search term.
        switch (this.a) {
            case 10: {
                ProductsRateCardFragment fragment = (ProductsRateCardFragment) this.b;
                fragment.getBinding().refreshLayout.setRefreshing(true);
                fragment.setupSearchAPI(fragment.getSearchTerm());
                return;
            }
            // Kind 11 is built by no caller: ApprovalPendingProductListFragment reloads from its
            // own swipe listener.
            case 15:
                ManageTeamFragment.onSwipeRefresh((ManageTeamFragment) this.b);
                return;
            case 17:
                OrderPurchasesFragment.onSwipeRefresh((OrderPurchasesFragment) this.b);
                return;
            case 22: {
                ProductCollectionFragment fragment = (ProductCollectionFragment) this.b;
                // The adapter is refreshed before the search is set up again.
                fragment.getProductCollectionAdapter().refresh();
                fragment.setupSearchAPI();
                return;
            }
            // Any kind not listed above lands here, so its target must be a GlobalSearchFragment.
            default: {
                GlobalSearchFragment fragment = (GlobalSearchFragment) this.b;
                fragment.getBinding().swipeRefresh.setRefreshing(true);
                GlobalSearchAdapter adapter = fragment.globalSearchAdapter;
                // This reloads the adapter's current query for the selected category, so
                // globalSearchAdapter must already be set.
                fragment.getBucketDataAPI(adapter.query, fragment.getSelectedSearchCategory());
                return;
            }
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem it) {
        // Kind 14 (BuyerCampaignActivity's toolbar) is built by no caller: the activity handles
        // its own menu. Every kind takes its result from NewSearchContainerFragment.
        switch (this.a) {
            // The fragment's boolean is returned to Toolbar as the answer to whether the click was
            // consumed.
            default:
                return NewSearchContainerFragment.onToolbarMenuItemClick((NewSearchContainerFragment) this.b, it);
        }
    }

    // Lets checked exceptions from the callbacks above pass without being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so callers see no checked exception while the
        // original Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
