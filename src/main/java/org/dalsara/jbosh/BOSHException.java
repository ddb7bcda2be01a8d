package org.dalsara.jbosh;

/**
 * A BOSH protocol or transport failure.
 */
public class BOSHException extends Exception {

    public BOSHException(String message) {
        super(message);
    }
}
