package com.obvevel.commerce.base;

import android.app.Application;

import com.obvevel.commerce.api.SmeApiService;
import com.obvevel.commerce.api.VideoUploadService;
import com.obvevel.commerce.api.helper.RetrofitFactory;
import com.obvevel.commerce.utils.AppDispatchers;
import com.obvevel.commerce.utils.CoroutineDispatchers;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The application-wide component, created once by SolvApplication. Every binding here is held
 * through DoubleCheck, so the API services and the dispatchers are built once, on first use, and
 * shared by all the components below it.
 */
public final class SingletonCImpl extends BaseActivity {
  public final Application application;

  public final SingletonCImpl singletonCImpl = this;

  public Provider<SmeApiService> provideApiServiceProvider;

  /**
   * The same provider as provideApiServiceProvider, so both names hand out one service.
   */
  public Provider<SmeApiService> apiServiceProvider;

  public Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  /**
   * The same provider as provideCoroutineDispatchersProvider.
   */
  public Provider<CoroutineDispatchers> utilityProvider;

  public Provider<VideoUploadService> provideOnboardingDependencyProvider;

  public SingletonCImpl(Application application) {
    this.application = application;
    initialize();
  }

  private void initialize() {
    this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<SmeApiService>(singletonCImpl, 0));
    this.apiServiceProvider = provideApiServiceProvider;
    this.provideCoroutineDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatchers>(singletonCImpl, 1));
    this.utilityProvider = provideCoroutineDispatchersProvider;
    this.provideOnboardingDependencyProvider = DoubleCheck.provider(new SwitchingProvider<VideoUploadService>(singletonCImpl, 2));
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  /**
   * Each build() makes a new retained component. Hilt's ActivityRetainedComponentManager keeps the
   * one it gets in the activity's ViewModelStore, so there is one per activity, kept across
   * configuration changes.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCImpl build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonCImpl singletonCImpl;

    public final int id;

    public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.obvevel.commerce.api.SmeApiService
        return (T) RetrofitFactory.getRetrofit().create(SmeApiService.class);

        case 1: // com.obvevel.commerce.utils.CoroutineDispatchers
        return (T) new AppDispatchers();

        case 2: // com.obvevel.commerce.api.VideoUploadService
        return (T) RetrofitFactory.getRetrofit().create(VideoUploadService.class);

        default: throw new AssertionError(id);
      }
    }
  }
}
