/*
 * Loads the card BINs eligible for EMI and merges them into the shared payment option tree before
 * handing the options to the EMI listener. doInBackground posts the payload to an endpoint chosen
 * by request status and turns the reply into an ApiResult2 code and status plus a list of
 * EligibleBinSettings, one per bank. onPostExecute runs on the main thread. It clears the model's
 * in-progress flag and copies each matching bank's BINs onto the EMIOption entries in
 * CheckoutProUtils.paymentOptions. It then reports either those options or an error through the
 * model.
 */
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;
import com.payu.checkoutpro.R;
import com.payu.checkoutpro.models.CheckoutProEmiDetailsModel;
import com.payu.checkoutpro.utils.CheckoutProUtils;
import com.payu.india.Model.ApiRequest;
import com.payu.india.Model.ApiResponse2;
import com.payu.india.Model.ApiResult2;
import com.payu.india.Model.EligibleBinSettings;
import com.payu.india.Payu.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Class is used as EMI details task.
 */
public final class EligibleBinsTask extends AsyncTask<ApiRequest, Void, ApiResponse2> {
    /**
     * Supplies paymentParams, the EMI listener and sendError to onPostExecute, so it must be
     * non-null when the task finishes.
     */
    public CheckoutProEmiDetailsModel model;

    public EligibleBinsTask(CheckoutProEmiDetailsModel model) {
        this.model = model;
    }

    @Override
    public final ApiResponse2 doInBackground(ApiRequest... requests) {
        ApiRequest request = requests[0];
        ApiResponse2 apiResponse = new ApiResponse2();
        ApiResult2 apiResult = new ApiResult2();
        try {
            /**Created new url object*/
            URL url;
            // Status 1 and 2 share the first endpoint, 3 selects the second, and every other value
            // selects the third.
            switch (request.status) {
                case 1:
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
            /**Created a connection request and opens a connection*/
            URLConnection connection = NetworkUtils.openConnection(url.toString(), request.payload);
            if (connection != null) {
                /**Gets the response*/
                InputStream in = connection.getInputStream();
                int read = -1;
                byte[] bytes = new byte[1024];
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                try {
                    // Bytes are collected first and decoded once as UTF-8, so a multi-byte
                    // character split across two 1024-byte reads still decodes correctly.
                    while ((read = in.read(bytes)) != -1) {
                        byteStream.write(bytes, 0, read);
                    }
                } finally {
                    in.close();
                }
                JSONObject jsonObject = new JSONObject(byteStream.toString("UTF-8"));
                // parse the response
                apiResponse.json = jsonObject;
                // Any msg is kept as the result text whether the call succeeds or not, so on
                // failure it becomes the error message.
                if (jsonObject.has("msg")) {
                    apiResult.setResult(jsonObject.getString("msg"));
                }
                // Only a numeric status of 0 marks the call as failed with code 5019, and a
                // missing status counts as success. A non-numeric status throws here, and the
                // call is reported as failed with code 5014.
                if (jsonObject.has("status") && jsonObject.getInt("status") == 0) {
                    apiResult.setCode(5019);
                    apiResult.setStatus("ERROR");
                } else {
                    apiResult.setCode(0);
                    apiResult.setStatus("SUCCESS");
                }
                if (jsonObject.has("details")) {
                    if (jsonObject.get("details") != null) {


                        // A details value that is not an object throws JSONException, which
                        // replaces the status set above: the call is reported as failed with code
                        // 5014.
                        JSONObject shittyObject = jsonObject.getJSONObject("details");

                        // Two shapes are accepted. In the first, details is keyed by bank and each
                        // value is an object with minAmount and cardBins. In the second, details
                        // is one flat object describing a single bank with bank, isEligible and
                        // minAmount.
                        Iterator<?> shittyKeys = shittyObject.keys();
                        ArrayList<EligibleBinSettings> settingsList = new ArrayList<EligibleBinSettings>();

                        // Example: details
                        // {"HDFC":{"minAmount":3000,"cardBins":["123456","654321"]}} yields one
                        // entry with label HDFC, count 3000, retry count 1 and choices [123456,
                        // 654321].
                        while (shittyKeys.hasNext()) {
                            EligibleBinSettings settings = new EligibleBinSettings();
                            String numericKey = (String) shittyKeys.next();
                            if (shittyObject.optJSONObject(numericKey) != null) {
                                JSONObject brokenObject = shittyObject.optJSONObject(numericKey);
                                settings.label = numericKey;
                                settings.count = brokenObject.optInt("minAmount");
                                settings.setRetryCount(1);
                                ArrayList<String> supportingBins = new ArrayList<String>();

                                // A missing, non-array or empty cardBins leaves choices as an
                                // empty list rather than null.
                                if (brokenObject.has("cardBins") && brokenObject.optJSONArray("cardBins") != null && brokenObject.optJSONArray("cardBins").length() > 0) {

                                    JSONArray jsonArray = brokenObject.getJSONArray("cardBins");
                                    for (int arrayIndex = 0; arrayIndex < jsonArray.length(); arrayIndex++) {
                                        supportingBins.add(jsonArray.getString(arrayIndex));
                                    }
                                }
                                settings.choices = supportingBins;
                                settingsList.add(settings);

                            } else {
                                // The first key whose value is not an object switches to the flat
                                // shape. Fields are read from the details object itself, one entry
                                // is added and the loop stops, keeping any per-bank entries built
                                // before it.
                                settings.setRetryCount(shittyObject.optInt("isEligible"));
                                settings.label = shittyObject.optString("bank");
                                settings.count = shittyObject.optInt("minAmount");
                                // A msg inside details forces the retry count to 0, whatever
                                // isEligible says.
                                if (shittyObject.has("msg")) {
                                    settings.setRetryCount(0);
                                }
                                settingsList.add(settings);
                                break;
                            }
                        }
                        //add shettings list
                        apiResponse.settings = settingsList;
                    }
                }
            }
        } catch (MalformedURLException e) {
            // MalformedURLException and ProtocolException are subclasses of IOException, so they
            // must be caught before it. Each catch records its code, the ERROR status and the
            // exception message.
            apiResult.setCode(5022);
            apiResult.setStatus("ERROR");
            apiResult.setResult(e.getMessage());
        } catch (ProtocolException e) {
            apiResult.setCode(5016);
            apiResult.setStatus("ERROR");
            apiResult.setResult(e.getMessage());
        } catch (IOException e) {
            apiResult.setCode(5016);
            apiResult.setStatus("ERROR");
            apiResult.setResult(e.getMessage());
        } catch (JSONException e){
            apiResult.setCode(5014);
            apiResult.setStatus("ERROR");
            apiResult.setResult(e.getMessage());
        }
        // Attached after the try, so the code, status and message a caught exception sets also
        // reach onPostExecute.
        apiResponse.apiResult = apiResult;
        return apiResponse;
    }

    @Override
    public final void onPostExecute(ApiResponse2 result) {
        super.onPostExecute(result);

        // Cleared first, on every outcome, including the error paths below.
        model.paymentParams.setEmiDetailsApiInProgress$one_payu_biz_sdk_wrapper_android_release(false);

        ArrayList<PaymentOption> emiOptionInfo = null;
        // if the task is success, we merge the available bins with emiOptions
        if (StringsKt.equals(result != null && result.apiResult != null ? result.apiResult.getStatus() : null, "SUCCESS", true)) {

            // merge the supported bins with emi options using bank short name
            if (CheckoutProUtils.paymentOptions != null && result != null && (result.settings != null && result.settings.size() > 0)) {
                // The status test ignores case. Merging needs a non-null
                // CheckoutProUtils.paymentOptions and a non-empty settings list. Leaving this
                // labeled block early skips the assignment at its end, so emiOptionInfo stays null
                // and the unavailable error is sent.
                checkForNulls:
                {
                    ArrayList<EligibleBinSettings> settingsArrayList = result.settings;
                    // The EMIOption objects updated below are the ones held in the static shared
                    // list, and that same list is what gets passed to the listener.
                    for (PaymentOption paymentOption : CheckoutProUtils.paymentOptions) {
                        /* we know that every PaymentOption -> PaymentModes -> PaymentInstruments
                         * each item has its corresponding items, lets check before accessing the collection objects*/
                        if (paymentOption.getOptionList() == null || paymentOption.getOptionList().isEmpty())
                            break checkForNulls;

                        // A top-level option with a null or empty list ends the whole merge, so no
                        // options are reported, and bins already set on earlier options stay set.
                        // A mode with an empty list only ends the loop over that option's modes,
                        // and the next option is then checked.
                        for (PaymentOption paymentMode : paymentOption.getOptionList()) {
                            if (paymentMode.getOptionList() == null || paymentMode.getOptionList().isEmpty())
                                break;

                            for (PaymentOption paymentInstrument : paymentMode.getOptionList()) {
                                // check for the type of paymentInstrument
                                if (paymentInstrument instanceof EMIOption) {
                                    EMIOption emiOption = (EMIOption) paymentInstrument;
                                    String shortName = emiOption.getBankShortName();
                                    // if we have the shortName, lets have a look into our settings list and find a match
                                    EligibleBinSettings match = null;
                                    if (shortName != null && shortName.length() != 0) {
                                        // The first settings entry whose label equals the short
                                        // name, ignoring case, is used; for example, short name
                                        // hdfc matches label HDFC. An EMIOption with no short name
                                        // or no match keeps its current supported bins.
                                        for (EligibleBinSettings settings : settingsArrayList) {

                                            if (StringsKt.equals(settings.label, shortName, true)) {
                                                match = settings;
                                                break;
                                            }
                                        }
                                    }
                                    // if we have found a match, lets add bins to the emiOption
                                    if (match != null) {
                                        emiOption.setSupportedBins(match.choices);
                                    }

                                }
                            }
                        }
                    }
                    // every payment option was checked, so the merged options can be used
                    emiOptionInfo = CheckoutProUtils.paymentOptions;
                }
            }

            if (emiOptionInfo != null && !emiOptionInfo.isEmpty()) {
                // The received flag is set before the listener is called.
                model.paymentParams.setEligibleBinsApiResponseReceived$one_payu_biz_sdk_wrapper_android_release(true);
                if (model.onEmiSelectedListener != null) {
                    model.onEmiSelectedListener.emiDetailsReceived(emiOptionInfo);
                }
                if (model.onEmiSelectedListener != null) {
                    model.onEmiSelectedListener.showProgressDialog(false);
                }
            } else {
                // Also covers a SUCCESS reply with no usable settings, a null shared list or an
                // empty option tree. These are reported with code 111 and a message from the
                // params context's string resources.
                String error = model.paymentParams.getContext().getString(R.string.payu_this_payment_option_currently_unavailable);
                model.sendError(111, error);
            }
        } else {
            // Covers a null result, a missing apiResult and every non-SUCCESS status, such as 5019
            // for a zero status or the network and parse codes set in doInBackground.
            Integer errorCode = result != null && result.apiResult != null ? result.apiResult.getCode() : null;
            String errorMsg = result != null && result.apiResult != null ? result.apiResult.getResult() : null;
            model.sendError(errorCode, errorMsg);
        }
    }
}
