package org.igniterealtime.jbosh;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;

/**
 * One BOSH request, posted when the response object is made; the status and body of the answer
 * are kept, or the failure.
 */
final class ApacheHTTPResponse implements HTTPResponse {
    private int status;
    private String responseBody;
    private IOException failure;

    ApacheHTTPResponse(HttpClient client, BOSHClientConfig config, CMSessionParams params, AbstractBody body) {
        HttpPost post = new HttpPost(config.getURI());
        try {
            post.setEntity(new StringEntity(body.toXML(), "UTF-8"));
            post.setHeader("Content-Type", "text/xml; charset=utf-8");
            HttpResponse response = client.execute(post);
            status = response.getStatusLine().getStatusCode();
            responseBody = EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (IOException e) {
            failure = e;
        }
    }
}
