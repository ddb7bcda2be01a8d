/*
 * Requests EMI calculations for a transaction and passes the parsed figures to the model's
 * emiCalculationListener. doInBackground posts the JSON payload with the session headers and keeps
 * the raw reply in ApiResponse2.json; its ApiResult2 only records failures and is never set to a
 * success status. onPostExecute does not read that result. It walks the result object by group and
 * then by bank code, builds one EmiDetails per entry and delivers the whole list in one call. A
 * malformed entry makes onPostExecute throw through sneakyThrow instead of reporting an error.
 */
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.base.models.calculateEmi.EmiDetails;
import com.payu.base.models.calculateEmi.NceDiscount;
import com.payu.checkoutpro.models.CheckoutProEmiModel;
import com.payu.india.Model.ApiRequest;
import com.payu.india.Model.ApiResponse2;
import com.payu.india.Model.ApiResult2;
import com.payu.india.Payu.NetworkRequest.HttpMethod;
import com.payu.india.Payu.NetworkRequest.HttpRequest;
import com.payu.india.Payu.NetworkUtils;
import com.payu.india.Payu.RequestSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Class is used as task to calculate transaction and EMI amount
 */
public final class EmiCalculateTask extends AsyncTask<ApiRequest, Void, ApiResponse2> {

    /**
     * Must be non-null when the task finishes, because onPostExecute reads its
     * emiCalculationListener.
     */
    public CheckoutProEmiModel model;

    public EmiCalculateTask(CheckoutProEmiModel model) {
        this.model = model;
    }

    @Override
    public final ApiResponse2 doInBackground(ApiRequest... params) {
        ApiRequest request = params[0];
        ApiResponse2 apiResponse = new ApiResponse2();
        ApiResult2 apiResult = new ApiResult2();
        try {
            /**Created new url object*/
            URL url;
            // Status 2 selects the first base URL and every other value selects the second;
            // calculateEmi/v3 is appended directly after the trailing slash.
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
            httpRequest.url = url + "calculateEmi/v3";
            httpRequest.body = request.payload;
            // Headers are taken from the RequestSession singleton at the time the task runs in the
            // background.
            httpRequest.headers = RequestSession.getInstance().getHeaders();
            httpRequest.contentType = "application/json";
            // A null connection leaves json unset, so onPostExecute delivers nothing.
            URLConnection uc = NetworkUtils.openConnection(httpRequest.build());
            if (uc != null) {
                /**Gets the response*/
                InputStream in = uc.getInputStream();
                try {
                    int read = -1;
                    byte[] bytes = new byte[1024];
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                    while ((read = in.read(bytes)) != -1) {
                        byteStream.write(bytes, 0, read);
                    }
                    // A reply that is not a JSON object throws here and is recorded as code 5014;
                    // the finally block still closes the stream.
                    JSONObject jsonObject = new JSONObject(byteStream.toString("UTF-8"));
                    apiResponse.json = jsonObject;
                } finally {
                    in.close();
                }
            }

        } catch (MalformedURLException e) {
            // These codes are only stored in apiResult, which onPostExecute does not read, so a
            // failed call produces no callback at all.
            apiResult.setCode(5022);
            apiResult.setStatus("ERROR");
            apiResult.setResult(e.getMessage());
        } catch (JSONException e) {
            apiResult.setCode(5014);
            apiResult.setStatus("ERROR");
            apiResult.setResult(e.getMessage());
        } catch (IOException e) {
            apiResult.setCode(5016);
            apiResult.setStatus("ERROR");
            apiResult.setResult(e.getMessage());
        }
        apiResponse.apiResult = apiResult;
        return apiResponse;
    }

    @Override
    public final void onPostExecute(ApiResponse2 result) {
        try {
            super.onPostExecute(result);
            CheckoutProEmiModel model = this.model;
            // A failed call leaves json null, and a reply without a "result" object is treated the
            // same: no groups are read, the listener is never called, and no error is reported.
            Iterator<?> groupKeys = result != null && result.json != null && result.json.optJSONObject("result") != null
                    ? result.json.getJSONObject("result").keys() : null;
            // Created once outside the group loop, so it collects entries from every group.
            ArrayList<EmiDetails> emiDetailsList = new ArrayList<>();
            if (groupKeys != null) {
                while (groupKeys.hasNext()) {
                    String groupKey = (String) groupKeys.next();
                    JSONObject json = result.json;
                    Iterator<?> bankCodeKeys = json != null
                            ? json.getJSONObject("result").getJSONObject(groupKey).keys() : null;
                    if (bankCodeKeys != null) {
                        while (bankCodeKeys.hasNext()) {
                            String emiBankCode = (String) bankCodeKeys.next();
                            // Each bank-code value must be an object. The getDouble and getString
                            // fields below are required, and any missing one throws JSONException,
                            // which leaves onPostExecute through sneakyThrow before the listener
                            // is called.
                            JSONObject emiJson = result.json.getJSONObject("result").getJSONObject(groupKey).getJSONObject(emiBankCode);
                            EmiDetails details = new EmiDetails();
                            NceDiscount nceDiscount = new NceDiscount();
                            NceDiscount offerDiscount = new NceDiscount();
                            // getDouble also accepts a numeric string, so "1500.50" reads as
                            // 1500.5.
                            details.setTransactionAmount(emiJson.getDouble("transactionAmount"));
                            details.setEmiAmount(emiJson.getDouble("emiAmount"));
                            details.setAdditionalCost(emiJson.getDouble("additionalCost"));
                            details.setBankRate(emiJson.getDouble("bankRate"));
                            details.setBankCharge(emiJson.getDouble("bankCharge"));
                            details.setAmount(emiJson.getDouble("amount"));
                            details.setCardType(emiJson.getString("cardType"));
                            details.setTenure(emiJson.getString("tenure"));
                            details.setLoanAmount(emiJson.getString("loanAmount"));
                            // The offerDiscount and nceDiscount objects are both required. Each
                            // discount is attached only when its total differs from 0.0, so a
                            // total of 0 leaves the setter uncalled. optDouble yields NaN for a
                            // missing or non-numeric total, and NaN is not equal to 0.0, so such a
                            // discount is still attached.
                            JSONObject offerDiscountJson = emiJson.getJSONObject("offerDiscount");
                            offerDiscount.setTotal(offerDiscountJson.optDouble("total"));
                            if (offerDiscount.getTotal() != 0.0) {
                                offerDiscount.setInstant(offerDiscountJson.optDouble("instant"));
                                offerDiscount.setCashback(offerDiscountJson.optDouble("cashback"));
                                details.setOfferDiscount(offerDiscount);
                            }
                            JSONObject nceDiscountJson = emiJson.getJSONObject("nceDiscount");
                            nceDiscount.setTotal(nceDiscountJson.optDouble("total"));
                            if (nceDiscount.getTotal() != 0.0) {
                                nceDiscount.setInstant(nceDiscountJson.optDouble("instant"));
                                nceDiscount.setCashback(nceDiscountJson.optDouble("cashback"));
                                details.setNceDiscount(nceDiscount);
                            }
                            details.setTotalPayableAmount(emiJson.getDouble("totalPayableAmount"));
                            // These optional fields read as NaN when absent.
                            details.setSubventionAmount(emiJson.optDouble("subventionAmount"));
                            details.setEmiValue(emiJson.optDouble("emi_value"));
                            details.setEmiInterestPaid(emiJson.optDouble("emi_interest_paid"));
                            details.setEmiBankCode(emiBankCode);
                            // When present, processingFee must be an object that carries both fee
                            // and message strings.
                            if (emiJson.has("processingFee")) {
                                JSONObject processingFeeJson = emiJson.getJSONObject("processingFee");
                                details.setProcessingFee(kotlin.text.p.f(processingFeeJson.getString("fee")));
                                details.setProcessingFeeMessage(processingFeeJson.getString("message"));
                            }
                            emiDetailsList.add(details);
                        }
                    }
                }
                // Called once, after all groups, with the entries of every group.
                model.emiCalculationListener.onEmiCalculated(emiDetailsList);
            }
        } catch (Throwable throwable) {
            // Anything thrown in onPostExecute, including JSONException and exceptions from the
            // listener, is rethrown unchanged on the main thread.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
