package com.valteren.whpe.qrcode.bean

import io.reactivex.ObservableEmitter
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException
import retrofit2.HttpException

/** Turns a failed call into a readable error on the emitter, keeping the cause. */
class NetExceptionHandle<T> {
    fun handle(emitter: ObservableEmitter<*>, e: Throwable) {
        val msg = when (e) {
            is HttpException -> "服务器异常(HTTP ${e.code()})"
            is SocketException, is InterruptedIOException, is UnknownHostException -> "网络连接失败，请检查网络"
            else -> e.message ?: e.toString()
        }
        emitter.tryOnError(Exception(msg, e))
    }
}
