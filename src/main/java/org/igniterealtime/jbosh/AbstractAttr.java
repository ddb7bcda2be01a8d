package org.igniterealtime.jbosh;

/**
 * A BOSH body attribute, holding its parsed value.
 */
abstract class AbstractAttr<T> {
    private final T value;

    protected AbstractAttr(T value) {
        this.value = value;
    }

    public final T getValue() {
        return value;
    }
}
