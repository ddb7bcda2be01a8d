/*
 * Fetches a user's saved payment options and recommendation tiles from the PayU recommendation
 * endpoint and delivers them to a PayuResponseListener. QuickPayEventCallback stores a hash in
 * PayuSession and then executes this task, and doInBackground reads that hash into the request, so
 * the hash must be set before execute. The cc, dc, nb and upi arrays under
 * result.savedPaymentOptions are flattened into one SavedPaymentOption list tagged by type, and
 * result.tiles become QuickPayTile objects. A top-level status of "0" gives error 5019, and
 * network or JSON failures give 5016, 5022 or 5014. onPostExecute always calls the callback with
 * the response.
 */
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.india.Interfaces.PayuResponseListener;
import com.payu.india.Model.ApiResponse2;
import com.payu.india.Model.ApiResult2;
import com.payu.india.Model.PayuRequest;
import com.payu.india.Model.QuickPay.QuickPayTile;
import com.payu.india.Model.QuickPay.SavedPaymentOption;
import com.payu.india.Payu.NetworkUtils;
import com.payu.india.Payu.PayuSession;
import com.payu.india.Payu.http.HttpMethod;
import com.payu.india.Payu.http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Quick pay fetch task.
 */
public final class QuickPayFetchTask extends AsyncTask {
    /**
     * onPostExecute calls this listener without a null check, so it must be non-null.
     */
    public final PayuResponseListener callback;

    /**
     * Instantiates a new Quick pay fetch task.
     *
     * @param callback        the callback
     */
    public QuickPayFetchTask(PayuResponseListener callback) {
        this.callback = callback;
    }

    /**
     * Returns true only when key maps to a JSON array with at least one element. A missing key, a
     * non-array value or [] all give false, so the caller skips getJSONArray, which would throw
     * for the first two.
     */
    public final boolean hasOptions(JSONObject jsonResultObject, String key) {
        return jsonResultObject.has(key)
                && jsonResultObject.optJSONArray(key) != null
                && jsonResultObject.optJSONArray(key).length() != 0;
    }

    /**
     * parse Tiles from the JSON response and map it to {@link QuickPayTile} by iterating the list
     *
     * @param jsonResultObject the json result object
     * @param tileList         the tiles present in response
     * @return the tiles as a list of {@link QuickPayTile}
     */
    public final ArrayList<QuickPayTile> parseTiles(JSONArray jsonResultObject, ArrayList<QuickPayTile> tileList) {
        // Each element is parsed inside its own try. An element that is not a JSON object is
        // skipped and the rest are still added; tileList is filled in place and also returned.
        for (int objIndex = 0; objIndex < jsonResultObject.length(); objIndex++) {
            try {
                QuickPayTile item = new QuickPayTile();
                JSONObject result = jsonResultObject.getJSONObject(objIndex);
                String temp = result.optString("paymentMode").toLowerCase(Locale.ROOT);
                HashSet paymentModes = NetworkUtils.paymentModes;
                // Modes are lower-cased with Locale.ROOT first. "CreditCard" and "DEBITCARD" both
                // become "card", "CashCard" becomes "wallet", and any other mode such as "NB" is
                // kept as plain lower case, "nb".
                switch (temp) {
                    case "creditcard":
                    case "debitcard":
                        temp = "card";
                        break;
                    case "cashcard":
                        temp = "wallet";
                        break;
                    default:
                        break;
                }

                item.paymentMode = temp;
                item.ibiboCode = result.optString("ibiboCode");
                item.action = result.optString("action");
                item.tag = result.optString("tag");
                item.userInfo = result.optString("userInfo");
                item.paymentInfo = result.optString("paymentInfo");
                item.eligibilityCheck = result.optBoolean("eligibilityCheck");
                item.eligibleAmount = result.optString("eligibleAmount");
                item.title = result.optString("title");
                item.msg = result.optString("msg");
                tileList.add(item);
            } catch (JSONException jsonException) {
                jsonException.getMessage();
            }
        }
        return tileList;
    }

    /**
     * parse Payment Options from the JSON response and map it to {@link SavedPaymentOption} by
     * iterating the list
     *
     * @param jsonResultObject the json result object
     * @param paymentOptions   the payment options
     * @param paymentType      the payment type
     */
    public final void parsePaymentOptions(JSONArray jsonResultObject, ArrayList<SavedPaymentOption> paymentOptions, String paymentType) {
        // The try wraps the whole loop, so the first element that is not a JSON object stops
        // parsing. Items added before it stay in paymentOptions.
        try {
            for (int objIndex = 0; objIndex < jsonResultObject.length(); objIndex++) {
                SavedPaymentOption savedPaymentOptionsItem = new SavedPaymentOption();
                JSONObject json = jsonResultObject.getJSONObject(objIndex);
                // optInt gives 0 when pgId is missing or not numeric, so pgId is then "0".
                savedPaymentOptionsItem.pgId = String.valueOf(json.optInt("pgId"));
                savedPaymentOptionsItem.pgTitle = json.optString("pgTitle");
                savedPaymentOptionsItem.pgDetails = json.optString("pgDetails");
                savedPaymentOptionsItem.ibiboCode = json.optString("ibiboCode");
                savedPaymentOptionsItem.userCredentials = json.optString("userCredentials");
                savedPaymentOptionsItem.pgDisplay = json.optBoolean("pgDisplay");
                savedPaymentOptionsItem.pgUP = json.optBoolean("pgUP");
                savedPaymentOptionsItem.tokenTxn = json.optBoolean("tokenTxn");
                // paymentType records which array the item came from, since all four arrays feed
                // one shared list.
                savedPaymentOptionsItem.paymentType = paymentType;
                paymentOptions.add(savedPaymentOptionsItem);
            }
        } catch (JSONException jsonException) {
            jsonException.getMessage();
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        URL apiUrl;
        PayuRequest payuRequest;
        PayuRequest[] requests = (PayuRequest[]) params;
        ApiResult2 apiResponse = new ApiResult2();
        ApiResponse2 apiResultResponse = new ApiResponse2();

        try {
            payuRequest = requests[0];
            int environment = payuRequest.environment;
            // environment 2 is the sandbox, every other value uses production
            apiUrl = environment != 0 ? environment != 2 ? new URL("https://api.payu.in/") : new URL("https://sandbox.payu.in/")
                    : new URL("https://api.payu.in/");

            HttpRequest request = new HttpRequest();
            request.method = HttpMethod.POST;
            request.url = apiUrl + "recommendation/v1/fetch";
            request.body = payuRequest.payload;
            // The hash is read from the PayuSession singleton, so the caller must store it there
            // before executing this task.
            request.hash = PayuSession.getInstance().getHash();
            request.contentType = "application/json";

            // A null connection skips reading and gives code 5016.
            URLConnection connection = NetworkUtils.openConnection(request.build());

            if (connection != null) {

                // Read response in chunks
                String line;
                StringBuilder sb = new StringBuilder();
                InputStream inputStream = connection.getInputStream();
                try {
                byte[] bufferArray = new byte[1024];
                int read;
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                while ((read = inputStream.read(bufferArray)) != -1) {
                    bytes.write(bufferArray, 0, read);
                }
                line = bytes.toString("UTF-8");
                sb.append(line);
                JSONObject jsonResult = new JSONObject(sb.toString());
                // getJSONObject throws when "result" or "savedPaymentOptions" is missing. That
                // goes to the JSON catch with code 5014, so such a reply never reaches the status
                // "0" check below.
                JSONObject jsonResponse = jsonResult.getJSONObject("result");
                JSONObject jsonResultObject = jsonResponse.getJSONObject("savedPaymentOptions");

                ArrayList<SavedPaymentOption> savedPaymentOptions = new ArrayList<>();

                // The arrays are checked in the fixed order cc, dc, nb, upi, which sets the order
                // of entries in the combined list.
                if (hasOptions(jsonResultObject, "cc"))
                    parsePaymentOptions(jsonResultObject.getJSONArray("cc"), savedPaymentOptions, "cc");

                if (hasOptions(jsonResultObject, "dc"))
                    parsePaymentOptions(jsonResultObject.getJSONArray("dc"), savedPaymentOptions, "dc");

                if (hasOptions(jsonResultObject, "nb"))
                    parsePaymentOptions(jsonResultObject.getJSONArray("nb"), savedPaymentOptions, "nb");

                if (hasOptions(jsonResultObject, "upi"))
                    parsePaymentOptions(jsonResultObject.getJSONArray("upi"), savedPaymentOptions, "upi");

                apiResultResponse.savedPaymentOptions = savedPaymentOptions;

                //parse tiles part

                if (jsonResponse.has("tiles")) {

                    // tiles stays unset on the response when the key is absent. A tiles value that
                    // is not an array throws here and ends with code 5014.
                    JSONArray tiles = jsonResponse.getJSONArray("tiles");
                    ArrayList<QuickPayTile> quickPayTiles = new ArrayList<>();
                    parseTiles(tiles, quickPayTiles);
                    apiResultResponse.tiles = quickPayTiles;
                }

                // Handle the case when status is 0

                if (jsonResult.has("status") && jsonResult.getString("status").contentEquals("0")) {
                    // Status is compared as a string, so "0" gives error 5019 with the server's
                    // msg. Saved options and tiles parsed above stay on the response even then,
                    // and a missing msg throws and becomes 5014.
                    apiResponse = new ApiResult2();
                    apiResponse.setCode(5019);
                    apiResponse.setStatus("ERROR");
                    apiResponse.setResult(jsonResult.getString("msg"));
                } else {
                    // Any other status value, or no status at all, counts as success with code 0.
                    apiResponse.setCode(0);
                    apiResponse.setResult("Data fetched successfully");
                    apiResponse.setStatus("SUCCESS");
                }

                } finally {
                    // close stream
                    NetworkUtils.closeStream(inputStream);
                    // This runs also when parsing throws, so the stream is closed and the
                    // connection dropped before the outer catch records the error.
                    if (connection instanceof HttpURLConnection) {
                        ((HttpURLConnection) connection).disconnect();
                    }
                }
            } else {
                // Without a connection nothing is read, and the response carries only this error.
                apiResponse.setCode(5016);
                apiResponse.setStatus("ERROR");
                apiResponse.setResult("Unable to open connection");
            }
        } catch (MalformedURLException malformedURLException) {
            malformedURLException.getMessage();
            // A bad URL gets 5022, and this catch must come before the IOException catch because
            // MalformedURLException extends IOException.
            apiResponse.setCode(5022);
            apiResponse.setStatus("ERROR");
            apiResponse.setResult(malformedURLException.getMessage());
        } catch (IOException ioException) {
            ioException.getMessage();
            apiResponse.setCode(5016);
            apiResponse.setStatus("ERROR");
            apiResponse.setResult(ioException.getMessage());
        } catch (JSONException e) {
            e.getMessage();
            apiResponse.setCode(5014);
            apiResponse.setStatus("ERROR");
            apiResponse.setResult(e.getMessage());
        }
        apiResultResponse.result = apiResponse;
        return apiResultResponse;
    }

    @Override
    public final void onPostExecute(Object data) {
        // final result object
        ApiResponse2 apiResponse = (ApiResponse2) data;
        super.onPostExecute(apiResponse);
        Objects.toString(apiResponse);
        // AsyncTask runs onPostExecute on the main thread, so the listener receives the response
        // there, whether it succeeded or failed.
        callback.onResponse(apiResponse);
    }
}
