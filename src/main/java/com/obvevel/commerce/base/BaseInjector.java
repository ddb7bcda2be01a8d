package com.obvevel.commerce.base;

/**
 * The application's own injector. SolvApplication has no injected members, so it declares none.
 */
public interface BaseInjector {
}
