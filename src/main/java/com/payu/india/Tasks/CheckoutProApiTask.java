/*
 * Posts a request payload to one of several gateway endpoints, parses the JSON reply into an
 * ApiResponse2 carrying an ApiResult2 code, status and result, and hands it on when the task
 * finishes. The type field picks between two flows that share the same transport. doInBackground
 * always goes through requestPostService, which handles type 0 itself and passes other types to
 * verifyTransaction, and onPostExecute forwards to deliverResult. For type 0 the session is
 * treated as a FetchConfigSession: a successful configuration is stored in encrypted shared
 * preferences and applied, or the stored copy is used when the reply has no result. For other
 * types the session is treated as a VerifyPaymentSession, and the matching transaction is reshaped
 * into a map for the listener's success, failure or pending callback.
 */
package com.payu.india.Tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.payu.base.listeners.BaseApiListener;
import com.payu.base.listeners.PaymentVerificationListener;
import com.payu.base.models.ErrorResponse;
import com.payu.checkoutpro.layers.PayUbizApiLayer;
import com.payu.checkoutpro.models.CheckoutProSession;
import com.payu.checkoutpro.models.FetchConfigSession;
import com.payu.checkoutpro.models.VerifyPaymentSession;
import com.payu.checkoutpro.utils.ConfigUtils;
import com.payu.india.Model.PayuRequest;
import com.payu.india.Model.ApiResponse2;
import com.payu.india.Model.ApiResult2;
import com.payu.india.Model.TransactionDetail2;
import com.payu.india.Payu.ConnectionUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the first PayuRequest passed to execute is used. The Integer progress type plays no part in
 * the code here. Because deliverResult casts the session according to type, the two constructor
 * arguments must agree or a ClassCastException follows when the result is delivered.
 */
public final class CheckoutProApiTask extends AsyncTask<PayuRequest, Integer, ApiResponse2> {
    // 0 fetches the checkout configuration, any other value verifies a transaction
    public final int type;
    /**
     * Shared between the background request and the result delivery. Its runtime class must be
     * FetchConfigSession when type is 0 and VerifyPaymentSession otherwise.
     */
    public CheckoutProSession session;

    /**
     * Stores both values without checking that the session class fits the type.
     */
    public CheckoutProApiTask(CheckoutProSession session, int type) {
        this.type = type;
        this.session = session;
    }

    /**
     * Runs on the worker thread through doInBackground. The request array must hold at least one
     * element: an empty array throws ArrayIndexOutOfBoundsException, which none of the catch
     * clauses below handle. For type 0 the reply is parsed here, and any other type is delegated
     * to verifyTransaction.
     */
    public final ApiResponse2 requestPostService(PayuRequest... postServiceRequests) {
        switch (this.type) {
            case 0: {
                URL url;
                ApiResponse2 apiResponse2 = new ApiResponse2();
                ApiResult2 apiResult2 = new ApiResult2();
                try {
                    PayuRequest postServiceRequest = postServiceRequests[0];
                    // The request status picks the host. Status 1 and 2 share one host, 3 uses a
                    // third, and 0 or any value outside 0 to 3 uses the first host.
                    switch (postServiceRequest.status) {
                        case 0:
                            url = new URL("https://info.gateway.example/merchant/postservice.php?form=2");
                            break;
                        case 1:
                            url = new URL("https://test.gateway.example/merchant/postservice?form=2");
                            break;
                        case 2:
                            url = new URL("https://test.gateway.example/merchant/postservice?form=2");
                            break;
                        case 3:
                            url = new URL("https://mobiledev.gateway.example/merchant/postservice?form=2");
                            break;
                        default:
                            url = new URL("https://info.gateway.example/merchant/postservice.php?form=2");
                            break;
                    }
                    // If no connection is returned, nothing is read and no code or status is set
                    // on apiResult2. The response then carries that untouched result and no raw
                    // response.
                    URLConnection connection = ConnectionUtils.getPostConnection(url.toString(), postServiceRequest.payload);
                    if (connection != null) {
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        InputStream inputStream = connection.getInputStream();
                        // The body is read in chunks of up to 1024 bytes until read returns -1.
                        // The whole body is decoded as UTF-8 once reading has finished.
                        byte[] bytes = new byte[1024];
                        while (true) {
                            int read = inputStream.read(bytes);
                            if (read == -1) {
                                break;
                            }
                            buffer.write(bytes, 0, read);
                        }
                        inputStream.close();
                        // The body must parse as a JSON object. Anything else throws JSONException
                        // and is reported as code 5014.
                        JSONObject response = new JSONObject(buffer.toString("UTF-8"));
                        // The whole parsed reply is kept as rawResponse, and deliverResult later
                        // reads its "result" key and may store it.
                        apiResponse2.rawResponse = response;
                        if (response.has("result")) {
                            apiResult2.setResult(response.getString("result"));
                        }
                        // Only an explicit status of 0 marks the call as failed with code 5019. A
                        // reply such as {"status":1} or {} yields code 0 and SUCCESS. A
                        // non-numeric status makes getInt throw JSONException, which becomes code
                        // 5014.
                        if (response.has("status") && response.getInt("status") == 0) {
                            apiResult2.setCode(5019);
                            apiResult2.setStatus("ERROR");
                        } else {
                            apiResult2.setCode(0);
                            apiResult2.setStatus("SUCCESS");
                        }
                    }
                } catch (MalformedURLException e) {
                    apiResult2.setCode(5022);
                    apiResult2.setStatus("ERROR");
                    apiResult2.setResult(e.getMessage());
                } catch (ProtocolException e) {
                    apiResult2.setCode(5016);
                    apiResult2.setStatus("ERROR");
                    apiResult2.setResult(e.getMessage());
                } catch (UnsupportedEncodingException e) {
                    apiResult2.setCode(5004);
                    apiResult2.setStatus("ERROR");
                    apiResult2.setResult(e.getMessage());
                } catch (JSONException e) {
                    apiResult2.setCode(5014);
                    apiResult2.setStatus("ERROR");
                    apiResult2.setResult(e.getMessage());
                } catch (IOException e) {
                    apiResult2.setCode(5016);
                    apiResult2.setStatus("ERROR");
                    apiResult2.setResult(e.getMessage());
                }
                // On every path that reaches this point, including a null connection, the result
                // object is attached to the response before returning.
                apiResponse2.responseStatus = apiResult2;
                return apiResponse2;
            }
            default:
                return verifyTransaction(postServiceRequests);
        }
    }

    /**
     * Uses the same endpoint choice and body reading as the type 0 flow, but reads the message
     * from "msg" and, on status 1, turns "transaction_details" into a list of TransactionDetail2.
     * A status of 0 returns code 5019 and ERROR. A missing status, or one other than 0 and 1,
     * returns a result on which this method has set no code or status, only the "msg" text if
     * present.
     */
    private ApiResponse2 verifyTransaction(PayuRequest... postServiceRequests) {
        URL url;
        ApiResponse2 apiResponse2 = new ApiResponse2();
        ApiResult2 apiResult2 = new ApiResult2();
        ArrayList<TransactionDetail2> transactionList = new ArrayList<>();
        try {
            PayuRequest postServiceRequest = postServiceRequests[0];
            // Same mapping from request status to host as in requestPostService.
            switch (postServiceRequest.getStatus()) {
                case 0:
                    url = new URL("https://info.gateway.example/merchant/postservice.php?form=2");
                    break;
                case 1:
                    url = new URL("https://test.gateway.example/merchant/postservice?form=2");
                    break;
                case 2:
                    url = new URL("https://test.gateway.example/merchant/postservice?form=2");
                    break;
                case 3:
                    url = new URL("https://mobiledev.gateway.example/merchant/postservice?form=2");
                    break;
                default:
                    url = new URL("https://info.gateway.example/merchant/postservice.php?form=2");
                    break;
            }
            URLConnection connection = ConnectionUtils.getPostConnection(url.toString(), postServiceRequest.getPayload());
            if (connection != null) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                InputStream inputStream = connection.getInputStream();
                byte[] bytes = new byte[1024];
                // Parsing happens inside the loop once read returns -1, and the method returns
                // from there. The loop ends only through that return or an exception.
                while (true) {
                    int read = inputStream.read(bytes);
                    if (read != -1) {
                        buffer.write(bytes, 0, read);
                    } else {
                        inputStream.close();
                        JSONObject response = new JSONObject(buffer.toString("UTF-8"));
                        apiResponse2.setRawResponse(response);
                        if (response.has("msg")) {
                            apiResult2.setResult(response.getString("msg"));
                        }
                        if (response.has("status")) {
                            // Early return, so the status-1 branch below is never evaluated for a
                            // failed reply.
                            if (response.getInt("status") == 0) {
                                apiResult2.setCode(5019);
                                apiResult2.setStatus("ERROR");
                                apiResponse2.setResponseStatus(apiResult2);
                                return apiResponse2;
                            }
                        }
                        if (response.has("status")) {
                            if (response.getInt("status") == 1) {
                                // SUCCESS is set before the details are parsed. If
                                // "transaction_details" is missing or not an object, getJSONObject
                                // throws JSONException, and the catch below overwrites this with
                                // code 5014 and ERROR. The partly filled list is then not
                                // attached, because setTransactionDetails comes only after the
                                // loop.
                                apiResult2.setCode(0);
                                apiResult2.setStatus("SUCCESS");
                                JSONObject transactionDetails = response.getJSONObject("transaction_details");
                                // Each value under "transaction_details" must itself be a JSON
                                // object, and each becomes one TransactionDetail2, in the order
                                // keys() yields them.
                                Iterator<String> keys = transactionDetails.keys();
                                while (keys.hasNext()) {
                                    JSONObject transaction = transactionDetails.getJSONObject(keys.next());
                                    Iterator<String> fieldKeys = transaction.keys();
                                    TransactionDetail2 transactionDetail2 = new TransactionDetail2();
                                    while (fieldKeys.hasNext()) {
                                        String field = fieldKeys.next();
                                        // Keys are matched exactly, including case, so
                                        // "error_Message" here differs from "Error_Message" used
                                        // in deliverResult. Keys not listed are skipped without
                                        // error.
                                        switch (field) {
                                            case "mihpayid":
                                                transactionDetail2.setMihpayid(transaction.getString("mihpayid"));
                                                break;
                                            case "request_id":
                                                transactionDetail2.setRequestId(transaction.getString("request_id"));
                                                break;
                                            case "bank_ref_num":
                                                transactionDetail2.setBankRefNum(transaction.getString("bank_ref_num"));
                                                break;
                                            case "amt":
                                                transactionDetail2.setAmt(transaction.getString("amt"));
                                                break;
                                            case "txnid":
                                                transactionDetail2.setTxnid(transaction.getString("txnid"));
                                                break;
                                            case "additional_charges":
                                                transactionDetail2.setAdditionalCharges(transaction.getString("additional_charges"));
                                                break;
                                            case "productinfo":
                                                transactionDetail2.setProductinfo(transaction.getString("productinfo"));
                                                break;
                                            case "firstname":
                                                transactionDetail2.setFirstname(transaction.getString("firstname"));
                                                break;
                                            case "bankcode":
                                                transactionDetail2.setBankcode(transaction.getString("bankcode"));
                                                break;
                                            case "udf1":
                                                transactionDetail2.setUdf1(transaction.getString("udf1"));
                                                break;
                                            case "udf2":
                                                transactionDetail2.setUdf2(transaction.getString("udf2"));
                                                break;
                                            case "udf3":
                                                transactionDetail2.setUdf3(transaction.getString("udf3"));
                                                break;
                                            case "udf4":
                                                transactionDetail2.setUdf4(transaction.getString("udf4"));
                                                break;
                                            case "udf5":
                                                transactionDetail2.setUdf5(transaction.getString("udf5"));
                                                break;
                                            case "field9":
                                                transactionDetail2.setField9(transaction.getString("field9"));
                                                break;
                                            case "error_code":
                                                transactionDetail2.setErrorCode(transaction.getString("error_code"));
                                                break;
                                            case "card_type":
                                                transactionDetail2.setCardType(transaction.getString("card_type"));
                                                break;
                                            case "error_Message":
                                                transactionDetail2.setErrorMessage(transaction.getString("error_Message"));
                                                break;
                                            case "net_amount_debit":
                                                transactionDetail2.setNetAmountDebit(transaction.getString("net_amount_debit"));
                                                break;
                                            case "disc":
                                                transactionDetail2.setDisc(transaction.getString("disc"));
                                                break;
                                            case "mode":
                                                transactionDetail2.setMode(transaction.getString("mode"));
                                                break;
                                            case "PG_TYPE":
                                                transactionDetail2.setPgType(transaction.getString("PG_TYPE"));
                                                break;
                                            case "card_no":
                                                transactionDetail2.setCardNo(transaction.getString("card_no"));
                                                break;
                                            case "addedon":
                                                transactionDetail2.setAddedon(transaction.getString("addedon"));
                                                break;
                                            case "status":
                                                transactionDetail2.setStatus(transaction.getString("status"));
                                                break;
                                            case "unmappedstatus":
                                                transactionDetail2.setUnmappedstatus(transaction.getString("unmappedstatus"));
                                                break;
                                            case "Merchant_UTR":
                                                transactionDetail2.setMerchantUtr(transaction.getString("Merchant_UTR"));
                                                break;
                                            case "Settled_At":
                                                transactionDetail2.setSettledAt(transaction.getString("Settled_At"));
                                                break;
                                            case "name_on_card":
                                                transactionDetail2.setNameOnCard(transaction.getString("name_on_card"));
                                                break;
                                            case "merchant_subvention_amount":
                                                transactionDetail2.setMerchantSubventionAmount(transaction.getString("merchant_subvention_amount"));
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    // A detail is added even when none of its keys matched, in
                                    // which case it holds no copied fields.
                                    transactionList.add(transactionDetail2);
                                }
                                apiResponse2.setTransactionDetails(transactionList);
                            }
                        }
                        apiResponse2.setResponseStatus(apiResult2);
                        return apiResponse2;
                    }
                }
            }
        } catch (MalformedURLException e) {
            apiResult2.setCode(5022);
            apiResult2.setStatus("ERROR");
            apiResult2.setResult(e.getMessage());
        } catch (ProtocolException e) {
            apiResult2.setCode(5016);
            apiResult2.setStatus("ERROR");
            apiResult2.setResult(e.getMessage());
        } catch (IOException | JSONException e) {
            apiResult2.setCode(e instanceof JSONException ? 5014 : 5016);
            apiResult2.setStatus("ERROR");
            apiResult2.setResult(e.getMessage());
        }
        // Reached after a caught exception or when no connection was returned.
        apiResponse2.setResponseStatus(apiResult2);
        return apiResponse2;
    }

    @Override
    public final ApiResponse2 doInBackground(PayuRequest... postServiceRequests) {
        switch (this.type) {
            case 0:
                return requestPostService(postServiceRequests);
            default:
                return requestPostService(postServiceRequests);
        }
    }

    @Override
    public final void onPostExecute(ApiResponse2 apiResponse2) {
        switch (this.type) {
            case 0:
                deliverResult(apiResponse2);
                return;
            default:
                deliverResult(apiResponse2);
                return;
        }
    }

    /**
     * Any Throwable raised here, including checked JSONException from put or getString, is
     * rethrown unchecked through sneakyThrow, so it propagates out of onPostExecute instead of
     * being swallowed.
     */
    public final void deliverResult(ApiResponse2 apiResponse2) {
        try {
            switch (this.type) {
                case 0: {
                    super.onPostExecute(apiResponse2);
                    FetchConfigSession configSession = (FetchConfigSession) this.session;
                    String appVersion = "";
                    // Two paths depend on the checkout-API-completed flag. When it is false, a
                    // successful reply marks the config API as completed, is stored or replaced by
                    // the stored copy, and is then applied. When it is true, a successful reply
                    // with a non-null result only refreshes the stored copy and is not applied.
                    if (!configSession.apiLayer.getCheckoutAPICompleted$one_payu_biz_sdk_wrapper_android_release()) {
                        String status = apiResponse2 != null && apiResponse2.responseStatus != null ? apiResponse2.responseStatus.getStatus() : null;
                        if (StringsKt.equals(status, "SUCCESS", true)) {
                            configSession.apiLayer.setConfigAPICompleted$one_payu_biz_sdk_wrapper_android_release(true);
                            // An absent "result" is treated like an explicit JSON null. In
                            // either case the cached configuration then replaces the response.
                            if (JSONObject.NULL.equals((apiResponse2 == null ? null : apiResponse2.rawResponse).opt("result"))) {
                                // If no stored configuration is found, rawResponse keeps the fresh
                                // reply whose result is null, and that reply is what applyConfig
                                // receives below.
                                JSONObject storedConfig = ConfigUtils.getStoredConfig(configSession.apiLayer.getContext().getApplicationContext());
                                if (storedConfig != null && apiResponse2 != null) {
                                    apiResponse2.rawResponse = storedConfig;
                                }
                            } else {
                                Context applicationContext = configSession.apiLayer.getContext().getApplicationContext();
                                JSONObject config = apiResponse2 == null ? null : apiResponse2.rawResponse;
                                try {
                                    // If the package lookup fails, appVersion keeps its initial
                                    // value and the configuration is still stored.
                                    appVersion = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // The version is added to the reply object itself. That same
                                // object, with "app_version" included, is serialised for storage
                                // and later passed to applyConfig.
                                config.put("app_version", appVersion);
                                String configJson = config.toString();
                                SharedPreferences preferences = null;
                                try {
                                    // Opens or creates the "CheckoutProPreference" file with a
                                    // master key using the AES256-GCM scheme. Preference keys are
                                    // encrypted with AES256-SIV and values with AES256-GCM. Any
                                    // exception here leaves preferences null, so nothing is
                                    // written.
                                    preferences = EncryptedSharedPreferences.create(applicationContext,
                                            "CheckoutProPreference",
                                            new MasterKey.Builder(applicationContext)
                                                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                                } catch (Exception e) {
                                    // without preferences the configuration is not stored
                                }
                                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                                if (editor != null) {
                                    // The stored string replaces any earlier value under
                                    // "checkoutpro_config". apply commits it to memory at once and
                                    // writes to disk asynchronously.
                                    editor.putString("checkoutpro_config", configJson);
                                }
                                if (editor != null) {
                                    editor.apply();
                                }
                            }
                            // At this point rawResponse is either the fresh reply with
                            // "app_version" added or, when the reply's result was null, the stored
                            // configuration if one was found.
                            JSONObject config = apiResponse2 == null ? null : apiResponse2.rawResponse;
                            PayUbizApiLayer apiLayer = configSession.apiLayer;
                            ConfigUtils.applyConfig(config, apiLayer != null ? apiLayer.getPayUCheckoutProConfig() : null);
                        } else {
                            // The message and code are copied from responseStatus, and each is
                            // null when the response or its status is missing.
                            ErrorResponse errorResponse = new ErrorResponse();
                            errorResponse.setErrorMessage(apiResponse2 != null && apiResponse2.responseStatus != null ? apiResponse2.responseStatus.getResult() : null);
                            errorResponse.setErrorCode(apiResponse2 != null && apiResponse2.responseStatus != null ? apiResponse2.responseStatus.getCode() : null);
                        }
                    } else if (configSession.apiLayer.getCheckoutAPICompleted$one_payu_biz_sdk_wrapper_android_release()) {
                        String status = apiResponse2 != null && apiResponse2.responseStatus != null ? apiResponse2.responseStatus.getStatus() : null;
                        // As in the first branch, an absent "result" counts the same as JSON null,
                        // and in that case nothing is stored.
                        if (StringsKt.equals(status, "SUCCESS", true)
                                && !JSONObject.NULL.equals((apiResponse2 == null ? null : apiResponse2.rawResponse).opt("result"))) {
                            Context applicationContext = configSession.apiLayer.getContext().getApplicationContext();
                            JSONObject config = apiResponse2 == null ? null : apiResponse2.rawResponse;
                            try {
                                appVersion = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            config.put("app_version", appVersion);
                            String configJson = config.toString();
                            SharedPreferences preferences = null;
                            try {
                                preferences = EncryptedSharedPreferences.create(applicationContext,
                                        "CheckoutProPreference",
                                        new MasterKey.Builder(applicationContext)
                                                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                            } catch (Exception e) {
                                // without preferences the configuration is not stored
                            }
                            // Storage follows the same steps and key as in the first branch. The
                            // configuration is not passed to applyConfig on this path.
                            SharedPreferences.Editor editor = null;
                            if (preferences != null) {
                                editor = preferences.edit();
                            }
                            if (editor != null) {
                                editor.putString("checkoutpro_config", configJson);
                            }
                            if (editor != null) {
                                editor.apply();
                            }
                        }
                    }
                    return;
                }
                default: {
                    super.onPostExecute(apiResponse2);
                    // Verification delivery, which reads the reply kept in rawResponse by
                    // verifyTransaction.
                    VerifyPaymentSession verifySession = (VerifyPaymentSession) this.session;
                    BaseApiListener baseApiListener = verifySession.listener;
                    if (baseApiListener != null) {
                        // The progress dialog is hidden first, so it closes even when no callback
                        // follows.
                        baseApiListener.showProgressDialog(false);
                    }
                    // Processing continues only when a raw response is present. Otherwise no
                    // listener is called.
                    String responseText = apiResponse2 != null && apiResponse2.rawResponse != null ? apiResponse2.rawResponse.toString() : null;
                    if (!(responseText == null || responseText.length() == 0)) {
                        JSONObject rawResponse = apiResponse2 == null ? null : apiResponse2.rawResponse;
                        JSONObject transactionDetails = rawResponse != null ? rawResponse.optJSONObject("transaction_details") : null;
                        // The transaction is looked up by the txnId of the payment params. If that
                        // key is absent, transaction stays null and no callback follows.
                        JSONObject transaction = transactionDetails != null ? transactionDetails.optJSONObject(verifySession.paymentParams.getTxnId()) : null;
                        HashMap hashMap = new HashMap();
                        JSONObject payuResponse;
                        if (transaction != null) {
                            try {
                                // Builds a new object with string values from the transaction. For
                                // example, {"amt":100.5,"mihpayid":"X","status":"success"} becomes
                                // {"amount":"100.5","id":"X","status":"success"}.
                                payuResponse = new JSONObject();
                                Iterator<String> keys = transaction.keys();
                                while (keys.hasNext()) {
                                    String field = keys.next();
                                    if (field != null) {
                                        switch (field) {
                                            // amount and id are taken from alternative source fields
                                            case "amount":
                                            // Reached for either key. "amt" wins over
                                            // "transaction_amount". Since "transaction_amount" is
                                            // not itself a case, it is used only when the
                                            // transaction also has an "amount" key and no "amt"
                                            // key.
                                            case "amt":
                                                if (transaction.has("amt")) {
                                                    payuResponse.put("amount", transaction.get("amt").toString());
                                                } else if (transaction.has("transaction_amount")) {
                                                    payuResponse.put("amount", transaction.get("transaction_amount").toString());
                                                }
                                                break;
                                            case "id":
                                            // "id" wins over "mihpayid", and both are written
                                            // under "id". If both keys are present, the same value
                                            // is simply put twice.
                                            case "mihpayid":
                                                if (transaction.has("id")) {
                                                    payuResponse.put("id", transaction.get("id").toString());
                                                } else if (transaction.has("mihpayid")) {
                                                    payuResponse.put("id", transaction.get("mihpayid").toString());
                                                }
                                                break;
                                            case "ibibo_code":
                                            case "unmappedstatus":
                                            case "productinfo":
                                            case "field9":
                                            case "addedon":
                                            case "status":
                                            case "payment_source":
                                            case "card_type":
                                            case "key":
                                            case "furl":
                                            case "hash":
                                            case "mode":
                                            case "surl":
                                            case "email":
                                            case "PG_TYPE":
                                            case "txnid":
                                            case "firstname":
                                            case "is_seamless":
                                            case "discount":
                                            case "bank_ref_num":
                                            case "cardCategory":
                                            case "Error_Message":
                                            case "card_no":
                                            case "card_token":
                                            case "additional_charges":
                                            case "transaction_fee":
                                            case "issuingBank":
                                            case "error_code":
                                            case "name_on_card":
                                            case "merchant_hash":
                                            case "field1":
                                            case "field2":
                                            case "field3":
                                            case "field4":
                                            case "udf1":
                                            case "udf2":
                                            case "udf3":
                                            case "udf4":
                                            case "udf5":
                                                // Listed keys are copied under their own names as
                                                // strings. Every other key of the transaction is
                                                // dropped.
                                                if (transaction.has(field)) {
                                                    payuResponse.put(field, transaction.get(field).toString());
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                ch.qos.logback.core.net.ssl.f.o("Exception: ", e.getMessage());
                                payuResponse = null;
                            }
                        } else {
                            payuResponse = null;
                        }
                        // The map always holds "payuResponse", which may be null, and
                        // "merchantResponse" set to null. Both the success and failure callbacks
                        // receive this map.
                        hashMap.put("payuResponse", payuResponse);
                        String status = null;
                        hashMap.put("merchantResponse", null);
                        if (payuResponse != null) {
                            // If the transaction had no "status" key, getString throws
                            // JSONException. That exception leaves deliverResult through
                            // sneakyThrow, and no callback is made.
                            status = payuResponse.getString("status");
                        }
                        // Statuses are compared ignoring case. "success" calls the success
                        // callback and "failure" the failed callback. "Not Found" or a null status
                        // calls nothing. Any other text, such as "pending", calls the pending
                        // callback with an ErrorResponse carrying that text and code 5202.
                        if (status != null && StringsKt.equals(status, "success", true)) {
                            PaymentVerificationListener listener = verifySession.listener;
                            if (listener != null) {
                                listener.onPaymentVerificationSuccess(hashMap);
                            }
                        } else if (status != null && StringsKt.equals(status, "failure", true)) {
                            PaymentVerificationListener listener = verifySession.listener;
                            if (listener != null) {
                                listener.onPaymentVerificationFailed(hashMap);
                            }
                        } else if (status != null && !StringsKt.equals(status, "Not Found", true)) {
                            ErrorResponse errorResponse = new ErrorResponse();
                            errorResponse.setErrorMessage(status);
                            errorResponse.setErrorCode(5202);
                            PaymentVerificationListener listener = verifySession.listener;
                            if (listener != null) {
                                listener.onPaymentVerificationPending(errorResponse);
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Writing throw in front of the call lets the compiler treat the catch block as ending
            // the method, although sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at runtime, and the original
        // Throwable, checked or not, is thrown unchanged. The RuntimeException return type exists
        // only so that callers can write throw in front of the call.
        throw (T) thrown;
    }
}
