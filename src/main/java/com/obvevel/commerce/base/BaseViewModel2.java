package com.obvevel.commerce.base;

/**
 * Declares no members; concrete subclasses must implement every inherited abstract method.
 */
public abstract class BaseViewModel2 implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
}
