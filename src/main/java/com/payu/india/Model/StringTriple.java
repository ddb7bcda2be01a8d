/*
 * Holds three mutable strings, first, second and third, with no behaviour.
 */
package com.payu.india.Model;

public final class StringTriple {

    public String first;
    public String second;
    public String third;
}
