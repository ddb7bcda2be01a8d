/*
 * Submits an entered one-time password for verification and reports the outcome to a
 * PayuResponseListener. doInBackground posts the request payload to the verify endpoint on the
 * host chosen by the request's status, with fixed headers from getHeaders. On success the result
 * carries the token from the reply; on failure it carries the server's code and message or an
 * error code for the exception. onPostExecute passes the response to the listener on the main
 * thread.
 */
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.india.Interfaces.PayuResponseListener;
import com.payu.india.Model.ApiResponse2;
import com.payu.india.Model.ApiResult2;
import com.payu.india.Model.PayuRequest;
import com.payu.india.Payu.NetworkUtils;
import com.payu.india.Payu.network.HttpMethod;
import com.payu.india.Payu.network.HttpRequest;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpVerifyTask extends AsyncTask {
    public final PayuResponseListener listener;

    public OtpVerifyTask(PayuResponseListener payuResponseListener) {
        this.listener = payuResponseListener;
    }

    public final HashMap getHeaders() {
        return android.support.v4.media.session.h.f("clientType", "payu", "Content-Type", "application/json");
    }

    @Override
    public final Object doInBackground(Object[] os) {
        // Only the first PayuRequest is read.
        PayuRequest[] payuRequestArr = (PayuRequest[]) os;
        URL url;
        ApiResponse2 apiResponse2 = new ApiResponse2();
        ApiResult2 apiResult2 = new ApiResult2();
        try {
            PayuRequest payuRequest = payuRequestArr[0];
            int env = payuRequest.status;
            // 2 selects the sandbox, any other value production
            if (env != 0) {
                url = env != 2 ? new URL("https://api.payu.in/") : new URL("https://sandbox.payu.in/");
            } else {
                url = new URL("https://api.payu.in/");
            }
            HashMap headers = getHeaders();
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.method = HttpMethod.POST;
            httpRequest.url = url + "otp/verify";
            httpRequest.payload = payuRequest.payload;
            httpRequest.headers = headers;
            HttpsURLConnection connection = NetworkUtils.openConnection(httpRequest.build());
            if (connection != null) {
                StringBuffer response = NetworkUtils.readResponse(connection);
                JSONObject jSONObject = new JSONObject(response.toString());
                // The httpStatusCode field of the JSON body decides success: 200 gives code 0,
                // SUCCESS and the returned token as the result, and any other value gives the
                // body's responseCode and responseMessage. If any of these fields is missing, the
                // JSONException branch reports 5014.
                if (jSONObject.getInt("httpStatusCode") == 200) {
                    apiResult2.setCode(0);
                    apiResult2.setStatus("SUCCESS");
                    apiResult2.setResult(jSONObject.getString("token"));
                } else {
                    apiResult2.setCode(jSONObject.getInt("responseCode"));
                    apiResult2.setStatus("ERROR");
                    apiResult2.setResult(jSONObject.getString("responseMessage"));
                }
            } else {
                // A null connection raises no exception, so 5016 is set here directly.
                apiResult2.setCode(5016);
                apiResult2.setStatus("ERROR");
                apiResult2.setResult("Unable to open connection");
            }
        } catch (MalformedURLException e) {
            e.getMessage();
            apiResult2.setCode(5022);
            apiResult2.setStatus("ERROR");
            apiResult2.setResult(e.getMessage());
        } catch (ProtocolException e2) {
            e2.getMessage();
            apiResult2.setCode(5016);
            apiResult2.setStatus("ERROR");
            apiResult2.setResult(e2.getMessage());
        } catch (IOException e3) {
            e3.getMessage();
            apiResult2.setCode(5016);
            apiResult2.setStatus("ERROR");
            apiResult2.setResult(e3.getMessage());
        } catch (JSONException e4) {
            e4.getMessage();
            apiResult2.setCode(5014);
            apiResult2.setStatus("ERROR");
            apiResult2.setResult(e4.getMessage());
        }
        apiResponse2.responseStatus = apiResult2;
        return apiResponse2;
    }

    @Override
    public final void onPostExecute(Object o) {
        ApiResponse2 apiResponse2 = (ApiResponse2) o;
        super.onPostExecute(apiResponse2);
        this.listener.onResponse(apiResponse2);
    }
}
