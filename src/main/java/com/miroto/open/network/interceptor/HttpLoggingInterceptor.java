/*
 * Logs each HTTP exchange through OkHttp when FnConfigs.DEBUG is on, and passes the call through
 * untouched when it is off. intercept logs the request line, headers and text-like body through
 * logForRequest, then times the call. It buffers a text-like response body and hands the response
 * to logForResponse, which logs status, headers and body and returns the response the chain
 * continues with. isPlaintext decides in both directions whether a body is printed or replaced by
 * a placeholder line. Errors raised while logging are caught and passed to onError instead of the
 * caller.
 */
package com.miroto.open.network.interceptor;

import com.miroto.open.config.FnConfigs;
import com.miroto.open.util.LogUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor{
    /**
     * Charset used when a body's content type names none, and the charset for URL-decoding form
     * bodies.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        //如果配置没有打开debug，则不打印日志
        if (!FnConfigs.DEBUG)
            return  chain.proceed(request);

        // connection() is null when this runs as an application interceptor; logForRequest then
        // labels the request as HTTP/1.1.
        Connection connection = chain.connection();

        //打印请求
        logForRequest(request, connection);

        // Timing starts after request logging, so the reported milliseconds cover only the network
        // call and later interceptors.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // A failed call is logged with its message and rethrown as is, so the caller still
            // sees the original exception.
            e.printStackTrace();
            LogUtils.debug("<-- HTTP FAILED: " + e.getMessage());
            throw e;
        }
        ResponseBody body = response.body();
        if (HttpHeaders.hasBody(response) && body != null && isPlaintext(body.contentType())) {
            try {
                // Buffers the whole body in the source before logging; only text-like bodies are
                // buffered, so binary or streamed bodies are left alone. If buffering fails the
                // response is closed and the error propagates.
                body.source().request(Long.MAX_VALUE);
            } catch (IOException e) {
                response.close();
                throw e;
            }
        }
        //打印响应
        return logForResponse(response, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs));
    }


    /**
     * 打印Request信息
     */
    protected void logForRequest(Request request, Connection connection) throws IOException {
        // Both flags repeat the DEBUG check, so on the path from intercept they are always true.
        boolean logBody = FnConfigs.DEBUG;
        boolean logHeaders = FnConfigs.DEBUG;
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        try {
            LogUtils.d("--> BEGIN " + request.method() + ' ' + request.url() + ' ' + protocol);

            if (logHeaders) {
                Headers headers = request.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    LogUtils.d("\t" + headers.name(i) + ": " + headers.value(i));
                }
            }

            if (logBody && hasRequestBody) {
                // Text-like bodies are printed through bodyToString; anything else, such as a
                // multipart upload, gets a placeholder line instead of its bytes.
                if (isPlaintext(requestBody.contentType())) {
                    LogUtils.d("\tbody:" + bodyToString(request));
                } else {
                    LogUtils.d("\tbody: maybe [file part] , too large too print , ignored!");
                }
            }

        } catch (Exception e) {
            // Logging failures are swallowed here, so a body that cannot be printed never stops
            // the request from being sent.
            onError(e);
        } finally {
            // The END marker sits in finally, so it appears even when logging the headers or body
            // failed.
            if (FnConfigs.DEBUG)
                LogUtils.d("--> END " + request.method());
        }
    }

    /**
     * 打印Response信息
     */
    protected Response logForResponse(Response response,long tookMs) {
        // The rebuilt response is only read for status, headers and body; the method returns
        // either the original response or a new one with a replacement body.
        Response.Builder builder = response.newBuilder();
        Response clone = builder.build();
        ResponseBody responseBody = clone.body();
        boolean logBody = FnConfigs.DEBUG;
        boolean logHeaders = FnConfigs.DEBUG;
        try {
            // tookMs is truncated to whole milliseconds by TimeUnit; for example, 12,800,000 ns
            // elapsed prints as 12ms.
            LogUtils.debug("<-- "
                    + clone.code()
                    + ' '
                    + clone.message()
                    + ' '
                    + clone.request().url()
                    + " (" + tookMs + "ms）");

            if (logHeaders) {
                LogUtils.d(" ");
                Headers headers = clone.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    LogUtils.d("\t" + headers.name(i) + ": " + headers.value(i));
                }
                LogUtils.d(" ");
            }

            // HttpHeaders.hasBody is false for cases such as HEAD requests and 204 or 304 replies,
            // so those print no body line.
            if (logBody && HttpHeaders.hasBody(clone)) {
                if (isPlaintext(responseBody.contentType())) {
                    // string() reads the body to the end and closes it. A new body with the same
                    // content type is therefore built from the text and returned in a fresh
                    // response for the caller to read.
                    String body = responseBody.string();
                    LogUtils.d("\tbody:" + body);
                    responseBody = ResponseBody.create(responseBody.contentType(), body);
                    return response.newBuilder().body(responseBody).build();
                } else {
                    LogUtils.d("\tbody: maybe [file part] , too large too print , ignored!");
                }
                if (FnConfigs.DEBUG)
                    LogUtils.d(" ");
            }
        } catch (Exception e) {
            // Errors while logging only reach onError; the original response is then returned
            // below.
            onError(e);
        } finally {
            if (FnConfigs.DEBUG)
                LogUtils.d("<-- END HTTP");
        }
        // Reached for non-text bodies, bodiless responses or logging errors; the response is
        // passed on as received.
        return response;
    }

    /**
     * Copies the request body into memory to print it, with the charset taken from the content
     * type or UTF-8 by default. Form-encoded bodies are URL-decoded, so name=a%20b%26c becomes
     * name=a b&c. Any exception yields an empty string after onError.
     */
    protected String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = copy.body().contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            String body = buffer.readString(charset);
            if (contentType != null && contentType.subtype() != null
                    && contentType.subtype().toLowerCase().contains("x-www-form-urlencoded"))
                return URLDecoder.decode(body,UTF8.name());
            return body;
        }catch (Exception e) {
            onError(e);
        }
        return "";
    }

    /**
     * A body is printable when its type is text, or its lower-cased subtype contains
     * x-www-form-urlencoded, json, xml or html. For example, application/json; charset=utf-8 gives
     * true, image/png gives false and a missing content type gives false.
     */
    private boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) return false;
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html"))
                return true;
        }
        return false;
    }

    /**
     * Stack traces are printed only while FnConfigs.DEBUG is set; otherwise the error is dropped.
     */
    protected void onError(Throwable e) {
        if (FnConfigs.DEBUG)
            e.printStackTrace();
    }
}
