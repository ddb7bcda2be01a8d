package com.obvevel.commerce.api.helper;

import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.obvevel.commerce.api.SmeApiService;
import com.obvevel.commerce.api.model.feed.Feed;
import com.obvevel.commerce.di.modules.NetworkModule;
import com.obvevel.commerce.utils.PreferredIpDns;
import com.obvevel.commerce.utils.jsonutils.FeedDeserializer;

import java.util.concurrent.TimeUnit;

import okhttp3.e0;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.Nullable;

import retrofit2.adapter.rxjava3.h;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.y;

public final class RetrofitFactory {
    @Nullable
    public static SmeApiService service = null;

    /**
     * Builds a new instance on every call. Nothing here caches it or assigns service.
     */
    public static final y createRetrofit() {
        HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.NONE;
        loggingLevel = HttpLoggingInterceptor.Level.BODY;

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Feed values go through FeedDeserializer instead of Gson's reflective mapping.
        gsonBuilder.registerTypeAdapter(Feed.class, new FeedDeserializer());

        GsonConverterFactory converterFactory = GsonConverterFactory.create(gsonBuilder.create());
        e0.a clientBuilder = new e0.a();
        clientBuilder.b(NetworkModule.INSTANCE.certificatePinner());

        clientBuilder.d(new PreferredIpDns());

        // These are appended in a fixed order. Keep that order when adding more, since it decides
        // which one sees a call first.
        clientBuilder.c_3.add(NetworkModule.httpInterceptor);
        clientBuilder.c_3.add(NetworkModule.errorInterceptor);

        clientBuilder.c_3.add(NetworkModule.apiHelper);
        clientBuilder.g = NetworkModule.apiHelper;

        TimeUnit timeUnit = TimeUnit.SECONDS;
        // All three limits are 30 seconds.
        clientBuilder.c(30L, timeUnit);
        clientBuilder.e(30L, timeUnit);
        clientBuilder.g(30L, timeUnit);
        clientBuilder.f_3 = false;

        y.b retrofitBuilder = new y.b();
        retrofitBuilder.b("https://apis.commerce.example/");
        retrofitBuilder.d.add(converterFactory);

        h rxCallAdapterFactory = new h();
        // Retrofit asks call adapter factories in registration order, so the one in
        // rxCallAdapterFactory is tried before the coroutine one.
        retrofitBuilder.a(rxCallAdapterFactory);
        retrofitBuilder.a(CoroutineCallAdapterFactory.Companion.create());
        retrofitBuilder.b = new e0(clientBuilder);
        return retrofitBuilder.c();
    }
}
