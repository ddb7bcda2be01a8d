package com.payu.india.Tasks;

import com.payu.india.Model.PayuRequest;

/**
 * The type Task request.
 */
public final class TaskRequest {
    /**
     * The callbacks pass this to PayuSession.setHash along with the hash.
     */
    public String key;
    public PayuRequest config;

    /**
     * Instantiates a new Task request.
     * @param key the key
     * @param config the config
     */
    public TaskRequest(String key, PayuRequest config) {
        this.key = key;
        this.config = config;
    }

}
