package com.valteren.whpe.seniorscardrefund

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/** okhttp's HttpLoggingInterceptor (a final class) behind an Interceptor whose setLevel returns this type. */
class MyHttpLoggingInterceptor : Interceptor {
    private val logging = HttpLoggingInterceptor()

    fun setLevel(level: HttpLoggingInterceptor.Level): MyHttpLoggingInterceptor {
        logging.level = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response = logging.intercept(chain)
}
