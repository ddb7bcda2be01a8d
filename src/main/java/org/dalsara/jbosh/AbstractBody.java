package org.dalsara.jbosh;

/**
 * A BOSH <body/> element.
 */
abstract class AbstractBody {

    public abstract String toXML();
}
