package com.obvevel.commerce.base;

/**
 * Declares no members; concrete subclasses must implement every inherited abstract method.
 */
public abstract class BaseActivity implements BaseInjector, dagger.hilt.android.flags.a.a_2,
        dagger.hilt.android.internal.managers.c.a, dagger.hilt.internal.a {
}
