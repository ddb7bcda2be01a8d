/*
 * Sends device details to the PayU fems device-details endpoint on a background thread and reports
 * the outcome as an ApiResponse2. The first PayuRequest supplies the environment and the JSON
 * payload. NetworkUtils opens the HTTPS connection and reads the whole body, which is parsed and
 * kept in jsonResponse. Success needs a numeric "status" of 1, and each failure gets an error code
 * chosen by its exception type. onPostExecute only calls the base class.
 */
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.india.Model.ApiResponse2;
import com.payu.india.Model.ApiResult2;
import com.payu.india.Model.PayuRequest;
import com.payu.india.Payu.NetworkUtils;
import com.payu.india.Payu.http.HttpMethod;
import com.payu.india.Payu.http.HttpRequest;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceDetailsTask extends AsyncTask {
    @Override
    public final Object doInBackground(Object[] params) {

        URL apiUrl;
        PayuRequest payuRequest;
        PayuRequest[] requests = (PayuRequest[]) params;
        ApiResult2 result = new ApiResult2();
        ApiResponse2 apiResultResponse = new ApiResponse2();

        try {
            payuRequest = requests[0];
            int environment = payuRequest.environment;
            // environment 2 is the sandbox, every other value uses production
            apiUrl = environment != 0 ? environment != 2 ? new URL("https://api.payu.in/") : new URL("https://sandbox.payu.in/")
                    : new URL("https://api.payu.in/");
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.method = HttpMethod.POST;
            httpRequest.url = apiUrl + "fems/v1/device-details";
            httpRequest.body = payuRequest.payload;
            httpRequest.contentType = "application/json";

            HttpsURLConnection connection = NetworkUtils.openConnection(httpRequest.build());

            if (connection != null) {

                // The full body comes back from NetworkUtils as one buffer, so parsing starts only
                // after the stream is fully read.
                StringBuffer newBuffer = NetworkUtils.readResponse(connection);

                JSONObject jsonObject = new JSONObject(newBuffer.toString());
                apiResultResponse.jsonResponse = jsonObject;

                // optInt returns 0 when status is missing or cannot be read as a number. So
                // {"status":1} gives SUCCESS with code 0, while {"status":true} gives ERROR with
                // "Invalid GAID Request".
                if (jsonObject.has("status") && jsonObject.optInt("status") == 1) {
                    result.setCode(0);
                    result.setStatus("SUCCESS");
                } else {
                    result.setResult("Invalid GAID Request");
                    result.setStatus("ERROR");
                }
            }
        } catch (MalformedURLException malformedURLException) {
            // MalformedURLException and ProtocolException both extend IOException, so they must be
            // caught before it to get 5022 and 5016. Java rejects the reverse order as unreachable
            // catch clauses.
            malformedURLException.getMessage();
            result.setCode(5022);
            result.setStatus("ERROR");
            result.setResult(malformedURLException.getMessage());
        } catch (ProtocolException protocolException) {
            protocolException.getMessage();
            result.setCode(5016);
            result.setStatus("ERROR");
            result.setResult(protocolException.getMessage());
        } catch (IOException ioException) {
            ioException.getMessage();
            result.setCode(5016);
            result.setStatus("ERROR");
            result.setResult(ioException.getMessage());
        } catch (JSONException e) {
            // A body that is not a JSON object, such as an HTML error page, ends here with code
            // 5014 and the parser's message.
            e.getMessage();
            result.setCode(5014);
            result.setStatus("ERROR");
            result.setResult(e.getMessage());
        }
        apiResultResponse.result = result;
        return apiResultResponse;
    }

    @Override
    public final void onPostExecute(Object data) {
        super.onPostExecute(data);
    }
}
