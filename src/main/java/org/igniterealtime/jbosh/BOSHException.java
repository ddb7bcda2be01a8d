package org.igniterealtime.jbosh;

/**
 * A BOSH protocol or transport failure.
 */
public class BOSHException extends Exception {

    public BOSHException(String message) {
        super(message);
    }
}
