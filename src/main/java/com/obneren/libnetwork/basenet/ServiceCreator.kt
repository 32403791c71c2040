/*
 * Builds one shared Retrofit instance from settings that callers assign before first use. BASE_URL
 * and converter must be set, and headerInterceptor optionally, before the first create call,
 * because the lazy builder reads them only once and later changes have no effect. A call to create
 * reaches retrofit, which builds from builder, which finishes the OkHttp client.
 */
package com.obneren.libnetwork.basenet

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

object ServiceCreator {

    var BASE_URL: String? = null
    var headerInterceptor: Interceptor? = null

    var converter: Converter.Factory? = null

    // Bodies carry passwords and personal data: they go to the log only in a debug build.
    private const val DEBUG = false
    private val httpBuilder = okhttp3.OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply {
            level = if (DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        })
        .readTimeout(20L, TimeUnit.SECONDS)
        .writeTimeout(20L, TimeUnit.SECONDS)
        .connectTimeout(20L, TimeUnit.SECONDS)

    init {
        // Never installed on the client
        val trustManager: TrustManager = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {}

            override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {}

            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
    }

    /**
     * Throws on first access if BASE_URL or converter is still null. A Kotlin lazy whose
     * initializer throws stays uninitialized, so a later access runs these checks again. The
     * header interceptor is added after the logging one, so the log shows each request before
     * those headers are applied.
     */
    private val builder by lazy {
        if (BASE_URL == null) {
            throw kotlin.RuntimeException("BASE_URL need initial first!")
        }

        if (converter == null) {
            throw kotlin.RuntimeException("Converter.Factory need initialed")
        }

        this.headerInterceptor?.let {
            httpBuilder.addInterceptor(it)
        }

        return@lazy Retrofit.Builder()
            .baseUrl(BASE_URL!!)
            .client(httpBuilder.build())
            .addConverterFactory(converter!!)
    }

    /**
     * Built once. Every service returned by create shares this client, URL and converter.
     */
    private val retrofit: Retrofit by lazy {
        builder.build()
    }

    /**
     * 供java调用使用
     */
    fun <T> create(serviceClass: Class<T>): T {
        // The first call here triggers both lazy initializers.
        return retrofit.create(serviceClass)
    }

}
