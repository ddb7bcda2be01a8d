/*
 * Declares the no-argument injection hook that SizeChartContextListener calls once on the
 * activity's component.
 */
package com.obvevel.commerce.ui.sets;

public interface SizeChartActivityInjector {
    void injectSizeChartActivity();
}
