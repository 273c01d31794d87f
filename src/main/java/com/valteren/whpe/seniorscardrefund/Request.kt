/*
 * Wraps a Retrofit service for card refund requests, created at most once as a singleton, with
 * every call returned as an RxJava Observable. The constructor builds an OkHttp client with equal
 * read, write and connect timeouts and a body-level logging interceptor, then creates the service
 * from the base URL. queryRefundByCard chains identityVerify and queryRefund into one Observable,
 * and main runs that chain from the command line with fallback arguments.
 */
package com.valteren.whpe.seniorscardrefund

import com.valteren.whpe.seniorscardrefund.bean.QueryBean
import com.valteren.whpe.seniorscardrefund.bean.QueryRefundAck
import com.valteren.whpe.seniorscardrefund.bean.StatusAck

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class Request private constructor(baseurl: String = "http://192.168.3.33:8080/GJCard/cardManage/") {

    /**
     * Reassigning this later has no effect on requests, because service was already built from the
     * constructor argument in init.
     */
    var baseurl = baseurl
    private var service: SeniorsCardRefundService

    init {
        val client = OkHttpClient.Builder()
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(MyHttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build()

        // Retrofit rejects a base URL with a path that does not end in "/", so any url passed to
        // getInstance needs the trailing slash.
        service = Retrofit.Builder()
                .baseUrl(baseurl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(SeniorsCardRefundService::class.java)
    }

    companion object {
        @Volatile
        private var mInstance: Request? = null
        private var defaulturl = "http://192.168.3.33:8080/GJCard/cardManage/"
        /**
         * Used in seconds for each of the read, write and connect timeouts.
         */
        private var TIMEOUT: Long = 20

        /**
         * Double-checked locking on the volatile field creates at most one instance; the url only
         * matters on the first call, and later calls return the existing instance whatever url
         * they pass.
         */
        fun getInstance(url: String): Request {
            if (mInstance == null) {
                synchronized(this) {
                    if (mInstance == null) {
                        mInstance = Request(url)
                    }
                }
            }
            return mInstance ?: throw NullPointerException()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            getInstance(args.getOrElse(0) { defaulturl })
                    .queryRefundByCard(args.getOrElse(1) { "1000000000000001" }, args.getOrElse(2) { "110000199001010000" })
                    .subscribe({ println(it) }, { println(it.message) })
        }
    }

    internal fun identityVerify(publishCardNo: String, id: String): Observable<StatusAck> {
        return service.idVerify(publishCardNo, id)
    }

    internal fun queryRefund(publishCardNo: String): Observable<QueryRefundAck> {
        return service.queryRefund(publishCardNo)
    }

    fun refund(publishCardNo: String, bankCardNo: String): Observable<StatusAck> {
        return service.refund(publishCardNo, bankCardNo)
    }

    fun queryRefundByCard(publishCardNo: String, id: String): Observable<QueryBean> {
        // 先校验身份，再查询退款信息; a reply other than "01" ends in onError with its respMsg
        return Observable.create<QueryBean> { emitter ->
            val disposables = CompositeDisposable()
            // Tying the CompositeDisposable to the emitter means that disposing the returned
            // Observable also disposes whichever inner request is still running.
            emitter.setDisposable(disposables)
            disposables.add(identityVerify(publishCardNo, id).subscribe({ status ->
                if (status.respCode != "01") return@subscribe emitter.onError(Exception(status.respMsg))
                // The refund query starts only after verification succeeds, because it is nested
                // inside that success callback.
                disposables.add(queryRefund(publishCardNo).subscribe({
                    if (it.respCode != "01") return@subscribe emitter.onError(Exception(it.respMsg))
                    // A successful reply with null data still emits an empty QueryBean, so on
                    // success subscribers get exactly one item before completion.
                    emitter.onNext(it.data ?: QueryBean())
                    emitter.onComplete()
                }, { emitter.onError(it) }))
            }, { emitter.onError(it) }))
        }
    }
}
