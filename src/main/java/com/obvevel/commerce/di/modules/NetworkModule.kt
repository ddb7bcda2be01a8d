/*
 * Holds network helpers shared by the whole process. The three interceptors are created when the
 * object is first touched. The logging interceptor and the certificate pinner are each built once,
 * on first access, and then reused. The pinner takes the host of each of three base URLs and pins
 * it to the same three SHA-256 key hashes. An OkHttp client using it rejects a connection to those
 * hosts unless the server's chain contains one of the pinned keys.
 */
package com.obvevel.commerce.di.modules

import android.net.Uri
import com.obvevel.commerce.api.helper.AuthTokenInterceptor
import com.obvevel.commerce.api.helper.interceptors.ApiErrorInterceptor
import com.obvevel.commerce.api.helper.interceptors.GzipResponseInterceptor
import okhttp3.CertificatePinner
import okhttp3.logging.HttpLoggingInterceptor

object NetworkModule {

    /**
     * Single instances, reused by every client built from this module.
     */
    val httpInterceptor = ApiErrorInterceptor()
    val errorInterceptor = GzipResponseInterceptor()
    val apiHelper = AuthTokenInterceptor()

    private val loggingInterceptorLazy = lazy {
        HttpLoggingInterceptor().apply {
            // BODY level logs headers and full request and response bodies.
            level = HttpLoggingInterceptor.Level.BODY
        }
    }
    val loggingInterceptor: HttpLoggingInterceptor
        get() = loggingInterceptorLazy.value

    // Each backend host is pinned to the same three public keys
    private val certificatePinnerLazy = lazy {
        CertificatePinner.Builder().apply {
            val apis = "https://apis.shop.example/"
            // Only the host is pinned; the path of a URL such as the commerce-android one is
            // dropped. A null host adds no pins for that URL.
            Uri.parse(apis).host?.let {
                add(it, "sha256/DxH4tt40L+eduF6szpY6TONlxhZhBd+pJ9wbHlQ2fuw=")
                add(it, "sha256/18tkPyr2nckv4fgo0dhAkaUtJ2hu2831xlO2SKhq8dg=")
                add(it, "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
            }
            val videoKyc = "https://videokyc.shop.example/"
            Uri.parse(videoKyc).host?.let {
                add(it, "sha256/DxH4tt40L+eduF6szpY6TONlxhZhBd+pJ9wbHlQ2fuw=")
                add(it, "sha256/18tkPyr2nckv4fgo0dhAkaUtJ2hu2831xlO2SKhq8dg=")
                add(it, "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
            }
            val commerceAconf = "https://aconf.shop.example/commerce-android"
            Uri.parse(commerceAconf).host?.let {
                add(it, "sha256/DxH4tt40L+eduF6szpY6TONlxhZhBd+pJ9wbHlQ2fuw=")
                add(it, "sha256/18tkPyr2nckv4fgo0dhAkaUtJ2hu2831xlO2SKhq8dg=")
                add(it, "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
            }
        }.build()
    }
    /**
     * Reads the lazy value, so the builder runs only once.
     */
    val certificatePinner: CertificatePinner
        get() = certificatePinnerLazy.value
}
