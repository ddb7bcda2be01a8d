/*
 * Attaches user agent, bearer token and language headers to requests bound for the app's API hosts
 * and refreshes the access token when those hosts reject it. A 403 is caught in intercept and a
 * 401 reaches authenticate, and both paths go through refreshTokenAndRetry. A read/write lock lets
 * many requests read the stored token at once, while a refresh holds the write lock so only one
 * thread refreshes and the others wait for its result. If the refresh fails for any reason other
 * than an IOException, stored preferences are cleared and onboarding is launched.
 */
package com.obvevel.commerce.api.helper

import android.content.Intent
import ch.qos.logback.classic.gaffer.SessionFlags
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.refreshtoken.payload.RefreshAccessTokenPayload
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.di.modules.NetworkModule
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.PreferredIpDns
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock

/*
* Interceptor that contains logic to inject authToken in case it has expired for any SME API's
 */
class AuthTokenInterceptor : Authenticator, Interceptor {

    /**
     * Readers are header-building threads in intercept and the single writer is the thread running
     * a refresh, so no request is stamped with a token while it is being replaced.
     */
    var lock = ReentrantReadWriteLock()
    /**
     * Built lazily on the first refresh, with its own OkHttpClient that has no interceptors or
     * authenticator, so a rejected refresh call cannot re-enter this class. Connection failures
     * are not retried silently.
     */
    private val apiService: SmeApiService by lazy {
        val gson = GsonBuilder().create()
        val okHttpClient = OkHttpClient.Builder().apply {
            certificatePinner(NetworkModule.certificatePinner)
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            retryOnConnectionFailure(false)
            dns(PreferredIpDns())
        }.build()
        val retrofit = Retrofit.Builder().apply {
            baseUrl(ServerSetting.url("https://apis.shop.example/"))
            addConverterFactory(GsonConverterFactory.create(gson))
            addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            addCallAdapterFactory(CoroutineCallAdapterFactory())
            client(okHttpClient)
        }.build()
        retrofit.create(SmeApiService::class.java)
    }

    //executed for calling api
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (isAppApiRequest(request)) {
            val requestBuilder = request.newBuilder()
            requestBuilder.header("User-Agent", Pref.getUserAgent())
            val nullDate = Date()
            // The read lock is held only while headers are built and is released before
            // chain.proceed. The same thread may later take the write lock in
            // refreshTokenAndRetry, and a read lock cannot be upgraded to a write lock.
            lock.readLock().lock()
            val date = Date()
            requestBuilder.header("Authorization", "Bearer ${Pref.getAccessToken()}")
            val preferredLanguage = Pref.getPreferredLanguage().ifEmpty { "en" }
            requestBuilder.header("langCode", preferredLanguage)
            lock.readLock().unlock()
            request = requestBuilder.build()
        } else {
            Timber.d("Ignored - ${request.url}")
        }
        // A 403 is handled here because an OkHttp Authenticator is only consulted for 401
        // responses.
        var response = chain.proceed(request)
        if (response.code == 403 && isAppApiRequest(request)) {
            Timber.d("Unauthorized - ${request.url}")
            val updated = refreshTokenAndRetry(request)
            if (updated != null) {
                // The first response is closed before the retry so its connection is released, and
                // the retry's response replaces it. When the refresh returns null, the original
                // 403 is returned unchanged.
                response.close()
                response = chain.proceed(updated)
            }
        }
        return response
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        Timber.d("Refresh needed for ${request.url}")
        if (!isAppApiRequest(request)) {
            Timber.d("Ignoring ${request.url}")
            return null
        }
// API responded with response code 401: Unauthorized, so we can try to refresh the access token.
        Timber.d("Refreshing access Token for 401 ${request.url}")
        // A null result makes OkHttp stop and hand the 401 response back to the caller.
        return refreshTokenAndRetry(request)
    }

    // Add additional checks everywhere else to ensure that
//unwanted requests are not verified by Auth module.
    fun isAppApiRequest(request: Request): Boolean {
        // Prefix match on the full URL string, so only these two base URLs get headers and
        // refreshes. Every other host passes through untouched.
        return request.url.toString().startsWith(ServerSetting.url("https://apis.shop.example/"))
                || request.url.toString().startsWith(ServerSetting.url("https://videokyc.shop.example/"))
    }


    fun withAuthHeader(request: Request, token: String): Request {
        val authHeaderValue = "Bearer $token"
        // removeAll runs before add so the rebuilt request carries exactly one Authorization
        // header; for example "Bearer old" becomes "Bearer new".
        val headers = request.headers.newBuilder()
            .removeAll("Authorization")
            .add("Authorization", authHeaderValue)
            .build()
        return request.newBuilder()
            .headers(headers)
            .build()
    }

    fun refreshTokenAndRetry(request: Request): Request? {
        if (!isAppApiRequest(request)) {
            return null
        }
        // The token this request was sent with is compared once the write lock is held. If it
        // differs, another thread already refreshed, and its token is reused instead of refreshing
        // again.
        val lastToken = request.header("Authorization")?.removePrefix("Bearer")?.trim() ?: Pref.getAccessToken()
        lock.writeLock().lock()
        // With no stored refresh token, the method returns null without refreshing or logging out,
        // and the lock is released first because the run block returns from the method.
        val refreshToken = Pref.getString("KEY_REFRESH_TOKEN", "").takeUnless { it.isBlank() } ?: run {
            lock.writeLock().unlock()
            return null
        }
        Timber.d("Thread ${Thread.currentThread().name} Got write lock ${request.url}")
        val currentToken = Pref.getAccessToken()
        if (lastToken != currentToken) {
            lock.writeLock().unlock()
            Timber.d("No need to refresh ${request.url}")
            // A thread that waited for the lock while another thread refreshed ends up here and
            // retries with that thread's token.
            return withAuthHeader(request, currentToken)
        }

        try {
            val refreshTokenPayload = RefreshAccessTokenPayload(
                OrderUtils.prependCountryCode(
                    Pref.getMobileNumber()
                ), refreshToken
            )
            // The call runs synchronously while the write lock is held, so every intercept on
            // other threads blocks on the read lock until the new token is stored. The second
            // argument is a fresh random UUID string for each attempt.
            val refreshResponse =
                apiService.refreshAccessToken(refreshTokenPayload, UUID.randomUUID().toString())
                    .execute()
            val data = refreshResponse.body()
            val newAccessToken = data?.data?.accessToken
            // A missing token in the body, for example from an error response, takes the same
            // failure path as a non-network exception.
            if (newAccessToken != null) {
                Timber.d("Received new access token ${request.url}")
                // The new token is stored before the lock is released, so waiting readers see it
                // as soon as they get the read lock.
                Pref.setAccessToken(newAccessToken)
                Timber.d("Thread ${Thread.currentThread().name} - Releasing write lock ${request.url}")
                lock.writeLock().unlock()
                return withAuthHeader(request, newAccessToken)
            }
        } catch (exception: IOException) {
            // A network failure releases the lock and returns null without clearing the session,
            // so the user stays signed in and the request fails normally.
            Timber.e("Refresh Failed ${request.url} ")
            lock.writeLock().unlock()
            return null
        } catch (exception: Exception) {
            // Any other exception falls through to the logout path below.
            Timber.e("Refresh Failed ${request.url} ")
        }
        Timber.d("Refresh Failed")
        // On failure, preferences are cleared and onboarding is started on a fresh task that
        // clears the back stack. SessionFlags.c_3 is set first, so concurrent failures launch it only once.
        if (SessionFlags.c_3) {
            Timber.d("User is already logged out")
        } else {
            Pref.setAccessToken("")
            Pref.clearAll()
            CommerceUtils
            // The application instance is the context, and it is not an activity, so
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from it.
            val intent = Intent(
                SolvApplication.getInstance(),
                NewOnboardingActivity::class.java
            )
            if (SessionFlags.c_3) {
                Timber.d("User is already logged out")
            } else {
                SessionFlags.c_3 = true
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                SolvApplication.getInstance().startActivity(intent)
            }
        }
        Timber.d("Thread ${Thread.currentThread().name} - Releasing write lock ${request.url}")
        lock.writeLock().unlock()
        return null
    }
}
