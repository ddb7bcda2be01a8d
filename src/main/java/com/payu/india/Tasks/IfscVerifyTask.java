/*
 * Looks up bank branch details for one IFSC code and shows them, or an error, through the view
 * held by a CheckoutProIfscModel. doInBackground sends the code as an encoded query parameter and
 * reads the body from the input stream or the error stream depending on the HTTP status. It then
 * maps the status and JSON into an ApiResult2, plus an IfscBankInfo on success. onPostExecute
 * hides the progress dialog and passes either IFSCDetails or an ErrorResponse to the view.
 */
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.IFSCDetails;
import com.payu.checkoutpro.models.CheckoutProIfscModel;
import com.payu.india.Model.ApiResponse2;
import com.payu.india.Model.ApiResult2;
import com.payu.india.Model.IfscBankInfo;
import com.payu.india.Payu.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class IfscVerifyTask extends AsyncTask<String, Void, ApiResponse2> {

    /**
     * Must be non-null when the task finishes, because onPostExecute uses its view on every path.
     */
    public CheckoutProIfscModel model;

    public IfscVerifyTask(CheckoutProIfscModel model) {
        this.model = model;
    }

    @Override
    public final ApiResponse2 doInBackground(String... params) {
        // String.valueOf turns a null code into the text null before URL encoding, so a null
        // argument is still sent as a query value.
        String ifscCode = params[0];
        ApiResponse2 apiResponse = new ApiResponse2();
        ApiResult2 apiResult = new ApiResult2();

        try {
               /*Created new url object */
                URL url = new URL("https://api.gateway.example/checkoutx/verifyIFSC");

                /*Created a connection request and opens a connection*/
                HttpsURLConnection connection = NetworkUtils.openSecureConnection(url.toString() + "?ifscCode=" + URLEncoder.encode(String.valueOf(ifscCode), "UTF-8"));
            if (connection != null) {
                try {
                /*Gets the response*/

                InputStream in;
                int responseCode = connection.getResponseCode();
                // Statuses 200 to 399 read the normal stream; any other status reads the error
                // stream, which may be null when the server sent no body.
                if ((responseCode >= 200) && (responseCode < 400)) {
                    in = connection.getInputStream();
                } else {
                    /* error from server */
                    in = connection.getErrorStream();
                }
                int read = -1;
                byte[] bytes = new byte[1024];
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                if (in != null) {
                    try {
                        while ((read = in.read(bytes)) != -1) {
                            buffer.write(bytes, 0, read);
                        }
                    } finally {
                        in.close();
                    }
                }
                // A missing error stream (empty error body) parses as an empty object, so the
                // status code below still decides the error.
                JSONObject jsonObject = new JSONObject(in != null ? buffer.toString("UTF-8") : "{}");
                apiResponse.json = jsonObject;

                // Success needs exactly status 200 and a response object. A 200 reply without that
                // object, or any other 2xx or 3xx status, falls to the last branch with the status
                // as code and description as text; for example, code 200 with an empty message
                // when description is absent.
                if (connection.getResponseCode() == 200 && jsonObject.optJSONObject("response") != null) {
                    JSONObject responseJson = jsonObject.getJSONObject("response");
                    JSONObject bankDetailsJson = responseJson.optJSONObject("result");
                    // A response without a result object is reported as 5051, even though the HTTP
                    // status was 200.
                    if (bankDetailsJson != null) {
                        IfscBankInfo bankInfo = new IfscBankInfo();
                        bankInfo.bank = bankDetailsJson.optString("bank");
                        bankInfo.city = bankDetailsJson.optString("city");
                        bankInfo.ifsc = bankDetailsJson.optString("ifsc");
                        bankInfo.micr = bankDetailsJson.optString("micr");
                        bankInfo.state = bankDetailsJson.optString("state");
                        bankInfo.branch = bankDetailsJson.optString("branch");
                        bankInfo.office = bankDetailsJson.optString("office");
                        bankInfo.address = bankDetailsJson.optString("address");
                        bankInfo.contact = bankDetailsJson.optString("contact");
                        bankInfo.district = bankDetailsJson.optString("district");

                        apiResponse.ifscInfo = bankInfo;

                        apiResult.setCode(0);
                        apiResult.setStatus("SUCCESS");
                    } else {
                        apiResult.setCode(5051);
                        apiResult.setResult("Invalid IFSC Details");
                        apiResult.setStatus("ERROR");
                    }

                } else if (connection.getResponseCode() == 429) {
                    apiResult.setCode(connection.getResponseCode());
                    apiResult.setResult("Oops! Too many requests. Please try after sometime");
                    apiResult.setStatus("ERROR");
                }else if(connection.getResponseCode() == 400){
                    apiResult.setCode(connection.getResponseCode());
                    apiResult.setResult("IFSC not found");
                    apiResult.setStatus("ERROR");
                }else {
                    apiResult.setCode(connection.getResponseCode());
                    apiResult.setResult(jsonObject.optString("description"));
                    apiResult.setStatus("ERROR");
                }
                apiResponse.apiResult = apiResult;
                return apiResponse;
                } finally {
                    // disconnect runs after the return value is fixed, both on normal return and
                    // when an exception is thrown.
                    connection.disconnect();
                }
            }
        } catch (IOException | JSONException e) {
            // A body that is not JSON, or an I/O failure, ends here with apiResult never attached,
            // so onPostExecute reports an error with null code and message. A null connection
            // gives the same result.
            e.getMessage();
        }

        return apiResponse;
    }

    @Override
    public final void onPostExecute(ApiResponse2 result) {
        super.onPostExecute(result);
        // The status test ignores case.
        if (result != null && result.apiResult != null && StringsKt.equals(result.apiResult.getStatus(), "SUCCESS", true)) {
            model.view.showProgressDialog(false);
            IFSCDetails bankInfo = result.ifscInfo != null ? new IFSCDetails(result.ifscInfo.bank, result.ifscInfo.city, result.ifscInfo.ifsc, result.ifscInfo.micr, result.ifscInfo.state, result.ifscInfo.branch, result.ifscInfo.office, result.ifscInfo.address, result.ifscInfo.contact, result.ifscInfo.district) : null;
            if (bankInfo != null) {
                model.view.onIFSCDetailsReceived(bankInfo);
            } else {
                // Reached only if a SUCCESS result carries no bank info; it is reported through
                // the model's static reportError with a fixed message.
                CheckoutProIfscModel.reportError(model, "Invalid IFSC Details");
            }
        } else {
            // The code here is either 5051 or the HTTP status, such as 429 or 400, and each comes
            // with its own message.
            String errorMsg = result != null && result.apiResult != null ? result.apiResult.getResult() : null;
            Integer errorCode = result != null && result.apiResult != null ? result.apiResult.getCode() : null;
            ErrorResponse errorResponse = new ErrorResponse();
            errorResponse.setErrorMessage(errorMsg);
            errorResponse.setErrorCode(errorCode);

            model.view.showProgressDialog(false);
            model.view.onError(errorResponse);
        }
    }
}
