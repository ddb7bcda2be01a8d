/*
 * Holds private default height 200.0 and width 140.0 as double constants.
 */
package com.obvevel.commerce.api.model.home;

public final class HomeModelKt {
    private static final double DEFAULT_HEIGHT = (double)200.0F;
    private static final double DEFAULT_WIDTH = (double)140.0F;
}
