package org.igniterealtime.jbosh;

/**
 * A BOSH <body/> element.
 */
abstract class AbstractBody {

    public abstract String toXML();
}
