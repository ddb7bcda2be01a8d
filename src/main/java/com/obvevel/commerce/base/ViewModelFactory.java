/*
 * Creates view models for ViewModelProvider by reflectively calling the requested class's public
 * no-argument constructor, and rethrows any failure unchecked through sneakyThrow.
 */
package com.obvevel.commerce.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        try {
            // Only a public no-argument constructor qualifies, otherwise NoSuchMethodException
            // propagates. A constructor's own exception arrives wrapped in
            // InvocationTargetException, not unwrapped.
            return modelClass.getConstructor().newInstance();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
