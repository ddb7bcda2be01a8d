/*
 * Implements CoroutineDispatchers by capturing the kotlinx main and IO dispatchers once in the
 * constructor and keeping them in public final fields, which the two getters return.
 */
package com.obvevel.commerce.utils;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * Dispatchers for App
 */

public final class AppDispatchers implements CoroutineDispatchers {

    @NotNull
    public final MainCoroutineDispatcher mainDispatcher;
    @NotNull
    public final CoroutineDispatcher ioDispatcher;

    /**
     * Both fields are final and set only here, so every getter call returns the same instance.
     */
    public AppDispatchers() {
        mainDispatcher = Dispatchers.getMain();
        ioDispatcher = Dispatchers.getIO();
        Dispatchers.getIO();
        Dispatchers.getDefault();
    }

    @Override
    public CoroutineDispatcher getIoDispatcher() {
        return this.mainDispatcher;
    }

    @Override
    @NotNull
    public CoroutineDispatcher getDefaultDispatcher() {
        return this.ioDispatcher;
    }
}
