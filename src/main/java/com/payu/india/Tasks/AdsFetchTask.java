/*
 * Fetches ad asset details on a background thread and hands them to the listener held by a
 * CheckoutProAdsModel. doInBackground posts the request payload as JSON and builds an ApiResponse2
 * holding the raw JSON, the first asset and an ApiResult2 status. onPostExecute then runs on the
 * main thread and turns that into either onAdsDetailsReceived or onError on that same listener.
 * The model passed to the constructor must be non-null, because onPostExecute reads its listener
 * on every path except the success-without-asset return.
 */
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.base.listeners.BaseApiListener;
import com.payu.base.listeners.OnFetchAdsInformationListener;
import com.payu.base.models.AdsInformation;
import com.payu.base.models.ErrorResponse;
import com.payu.checkoutpro.models.CheckoutProAdsModel;
import com.payu.india.Model.ApiRequest;
import com.payu.india.Model.ApiResponse2;
import com.payu.india.Model.ApiResult2;
import com.payu.india.Model.adsinformation.AdsAssetInfo;
import com.payu.india.Payu.NetworkRequest.HttpMethod;
import com.payu.india.Payu.NetworkRequest.HttpRequest;
import com.payu.india.Payu.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handles network call for fetch ads information.
 */
public final class AdsFetchTask extends AsyncTask<ApiRequest, Void, ApiResponse2> {

    public CheckoutProAdsModel adsModel;

    public AdsFetchTask(CheckoutProAdsModel checkoutProAdsModel) {
        adsModel = checkoutProAdsModel;
    }

    @Override
    public final ApiResponse2 doInBackground(ApiRequest... params) {
        // Only the first request is used, so execute must be given at least one ApiRequest.
        ApiRequest request = params[0];
        ApiResponse2 apiResponse = new ApiResponse2();
        ApiResult2 apiResult = new ApiResult2();

        try {
            /*Created new url object */
            URL url;
            // Status 2 selects the first base URL and any other value selects the second; both end
            // with a slash, so the appended path gives base plus ads/FetchAssets.
            switch (request.status) {
                case 2:
                    url = new URL("https://sandbox.gateway.example/");
                    break;
                default:
                    url = new URL("https://api.gateway.example/");
                    break;
            }

            HttpRequest httpRequest = new HttpRequest();
            httpRequest.method = HttpMethod.POST;
            httpRequest.url = url + "ads/FetchAssets";
            httpRequest.body = request.payload;
            httpRequest.contentType = "application/json; charset=utf8";

            // If no connection is returned, apiResult is still attached but has no status set, and
            // onPostExecute treats it as an error.
            URLConnection uc = NetworkUtils.openConnection(httpRequest.build());
            if (uc != null) {
                /**Gets the response*/
                InputStream in = uc.getInputStream();
                int read = -1;
                char[] chars = new char[1024];
                // The reader decodes UTF-8 and reads up to 1024 chars per call; only the count
                // actually read is appended, so the last partial chunk adds no stale chars.
                StringBuffer stringBuffer = new StringBuffer();
                try {
                    InputStreamReader reader = new InputStreamReader(in, "UTF-8");
                    while ((read = reader.read(chars)) != -1) {
                        stringBuffer.append(chars, 0, read);
                    }
                } finally {
                    in.close();
                }
                JSONObject jsonObject = new JSONObject(stringBuffer.toString());
                apiResponse.json = jsonObject;

                // Only the first entry of a non-empty assets array is kept and any further assets
                // are ignored; an empty or non-array assets value leaves adsAssetInfo unset.
                if (jsonObject.has("status") && jsonObject.has("assets")) {
                    JSONArray assetsJsonArray = jsonObject.optJSONArray("assets");
                    if (assetsJsonArray != null && assetsJsonArray.length() != 0) {
                        JSONObject firstAssetJsonObject = assetsJsonArray.getJSONObject(0);
                        AdsAssetInfo adsAssetInfo = new AdsAssetInfo();
                        adsAssetInfo.path = firstAssetJsonObject.optString("path");
                        adsAssetInfo.requestId = firstAssetJsonObject.optString("requestId");
                        adsAssetInfo.source = firstAssetJsonObject.optString("source");
                        apiResponse.adsAssetInfo = adsAssetInfo;
                    }
                }

                //parse the status
                if (jsonObject.has("status") && jsonObject.getBoolean("status")) {
                    apiResult.setCode(0);
                    apiResult.setStatus("SUCCESS");
                } else {
                    // A false or missing status requires a message string. If message is missing,
                    // or status is not a boolean, a JSONException skips the attach step below, so
                    // apiResult stays null.
                    apiResult.setResult(jsonObject.getString("message"));
                    apiResult.setStatus("ERROR");
                }
            }
            apiResponse.apiResult = apiResult;
        } catch (IOException | JSONException e) {
            // Both exception types leave apiResponse.apiResult null; the response is still
            // returned, and json may already be set on it.
            e.getMessage();
        }

        return apiResponse;
    }

    @Override
    public final void onPostExecute(ApiResponse2 result) {
        super.onPostExecute(result);
        CheckoutProAdsModel adsModel = this.adsModel;
        AdsInformation adsInformation = null;
        if (result != null) {
            // This comparison is case-sensitive, so only the exact text SUCCESS takes this branch.
            if (StringsKt.equals(result.apiResult == null ? null : result.apiResult.getStatus(), "SUCCESS", false)) {
                if (result.adsAssetInfo != null) {
                    AdsAssetInfo adsAssetInfo = result.adsAssetInfo;
                    adsInformation = new AdsInformation(adsAssetInfo.path, adsAssetInfo.requestId, adsAssetInfo.source);
                }
                // A success reply without an asset returns here, and neither listener method is
                // called.
                if (adsInformation == null) {
                    return;
                }
                OnFetchAdsInformationListener adsListener = adsModel.onFetchAdsInformationListener;
                if (adsListener == null) {
                    return;
                }
                adsListener.onAdsDetailsReceived(adsInformation);
                return;
            }
        }
        // Reached for a null result, a missing apiResult or any status other than SUCCESS. Code
        // and message may each be null, for example after an exception in doInBackground.
        String errorMsg = result != null && result.apiResult != null ? result.apiResult.getResult() : null;
        Integer errorCode = result != null && result.apiResult != null ? result.apiResult.getCode() : null;
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setErrorMessage(errorMsg);
        errorResponse.setErrorCode(errorCode);
        BaseApiListener listener = adsModel.onFetchAdsInformationListener;
        if (listener != null) {
            listener.onError(errorResponse);
        }
    }
}
