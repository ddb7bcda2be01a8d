package com.obvevel.commerce.utils;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * Source of two coroutine dispatchers, one for default work and one for I/O.
 */
public interface CoroutineDispatchers {
    @NotNull
    CoroutineDispatcher getDefaultDispatcher();

    @NotNull
    CoroutineDispatcher getIoDispatcher();
}
