package org.igniterealtime.jbosh;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;

/**
 * One BOSH request, posted when the response object is made; the status and body of the answer
 * are kept, or the failure. A stand-in beside the served jbosh: its own ApacheHTTPResponse takes an
 * org.apache.http HttpClient, where ApacheHTTPSender passes a cz.msebera one.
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

    /**
     * The request was answered before the response object was made, so there is nothing to abort.
     */
    @Override
    public void abort() {
    }

    @Override
    public int getHTTPStatus() throws BOSHException {
        if (failure != null) {
            throw new BOSHException("Could not send request", failure);
        }
        return status;
    }

    @Override
    public AbstractBody getBody() throws BOSHException {
        if (failure != null) {
            throw new BOSHException("Could not send request", failure);
        }
        return StaticBody.fromString(responseBody);
    }
}
