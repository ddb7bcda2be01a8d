/*
 * Sends a PUT with the given JSON payload to the ads update_payuId endpoint on a background thread
 * and reports whether the server accepted it. The first PayuRequest supplies the environment and
 * the body. The reply is read fully, decoded as UTF-8 and parsed, and the JSONObject is kept in
 * jsonResponse. A boolean "status" of true gives SUCCESS with code 0, and anything else gives
 * ERROR. onPostExecute only calls the base class.
 */
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.india.Model.ApiResponse2;
import com.payu.india.Model.ApiResult2;
import com.payu.india.Model.PayuRequest;
import com.payu.india.Payu.NetworkUtils;
import com.payu.india.Payu.http.HttpMethod;
import com.payu.india.Payu.http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Update payu id task.
 */
public final class UpdatePayuIdTask extends AsyncTask {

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
            HttpRequest request = new HttpRequest();
            request.method = HttpMethod.PUT;
            request.url = apiUrl + "ads/update_payuId";
            request.body = payuRequest.payload;
            request.contentType = "application/json; charset=utf8";

            URLConnection connection = NetworkUtils.openConnection(request.build());

            if (connection != null) {

                // Read response in chunks
                String line;
                StringBuffer newBuffer = new StringBuffer();
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                // try-with-resources closes the stream even when a read fails, before the
                // exception reaches the outer catch.
                try (InputStream inputStream = connection.getInputStream()) {
                    byte[] bufferArray = new byte[1024];
                    int read;
                    while ((read = inputStream.read(bufferArray)) != -1) {
                        byteStream.write(bufferArray, 0, read);
                    }
                }
                // The bytes are decoded once after the full read, so a multi-byte UTF-8 character
                // split across 1024-byte reads stays intact.
                line = byteStream.toString("UTF-8");
                newBuffer.append(line);

                JSONObject jsonObject = new JSONObject(newBuffer.toString());
                apiResultResponse.jsonResponse = jsonObject;

                // getBoolean accepts true or false, or the strings "true" and "false". Other
                // values throw and reach the catch, while a missing key or false gives "Invalid
                // RequestID".
                if (jsonObject.has("status") && jsonObject.getBoolean("status")) {
                    result.setCode(0);
                    result.setStatus("SUCCESS");
                } else {
                    result.setResult("Invalid RequestID");
                    result.setStatus("ERROR");
                }
            }
        } catch (IOException | JSONException e) {
            // Network and JSON failures set no code, only the message and status, like the
            // error path above.
            result.setResult(e.getMessage());
            result.setStatus("ERROR");
        }
        apiResultResponse.result = result;
        return apiResultResponse;
    }

    @Override
    public final void onPostExecute(Object data) {
        super.onPostExecute(data);
    }
}
