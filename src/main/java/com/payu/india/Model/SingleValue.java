package com.payu.india.Model;

/**
 * Wrapper holding a single string value.
 */
public final class SingleValue {
    public final String value;

    /**
     * The value is taken once; the field is final afterwards.
     */
    public SingleValue(final Builder builder) {
        this.value = builder.value;
    }

    public static final class Builder {
        public String value;
    }
}
