/*
 * Performs HTTP calls to the ad server and reports each outcome to a callback. httpPost is
 * synchronous over HttpURLConnection and reports through a Handler.Callback, using message codes
 * 200, 1, 9000 and 9001. okHttpPost (JSON body), okHttpPos (form body) and okHttpGet each build a
 * fresh OkHttpClient, with every timeout set to FnConfigs.NET_WORK_TIME_OUT seconds plus a logging
 * interceptor, and enqueue the call asynchronously. In the asynchronous path, only status 200
 * counts as success. Connect and timeout failures go to onRoundRequest and all other failures go
 * to onError. All four methods use is2String to read response bodies.
 */
package com.miroto.open.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.miroto.open.config.FnConfigs;
import com.miroto.open.network.interceptor.HttpLoggingInterceptor;
import com.miroto.open.util.LogUtils;
import com.miroto.open.util.StringUtil;
import com.miroto.open.util.SystemUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetworkRequest {
    private static String TAG = NetworkRequest.class.getName();

    /**
     * Blocks the calling thread for the whole round trip, so it must run off the Android main
     * thread. handleMessage is invoked directly on that same thread, not through a Handler queue.
     */
    public static void httpPost(String s_action, String str, Handler.Callback httpListener) {
        try {
            LogUtils.debug("请求参数", str);
            LogUtils.debug("请求url", s_action);
            HttpURLConnection con = (HttpURLConnection) new URL(s_action).openConnection();
            con.setRequestMethod("POST");
            // The config value is in seconds, while HttpURLConnection expects milliseconds; a
            // value of 10 would give 10000 ms.
            con.setConnectTimeout(FnConfigs.NET_WORK_TIME_OUT*1000);
            con.setReadTimeout(FnConfigs.NET_WORK_TIME_OUT*1000);
            con.setUseCaches(false);
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            con.setRequestProperty("accept", "application/json");
            con.connect();
            BufferedWriter bufferedWriter = new BufferedWriter(
                    new OutputStreamWriter(con.getOutputStream(), "UTF-8"));
            bufferedWriter.write(str);
            // Closing the writer flushes and completes the request body, which must happen before
            // getResponseCode reads the reply.
            bufferedWriter.close();
            int iCode = con.getResponseCode();
            Log.e(TAG, iCode + "");
            Log.e(TAG, con.getResponseMessage());
            if (iCode == HttpURLConnection.HTTP_OK) {
                // 请求成功
                InputStream inputStream = con.getInputStream();
                String s_json = is2String(inputStream);
                inputStream.close();
                LogUtils.d(s_json);
                // A 200 with an empty or blank body produces no callback at all, so the caller
                // hears nothing.
                if (!TextUtils.isEmpty(s_json)) {
                    Message msg = new Message();
                    msg.what = 200;
                    msg.obj = s_json;
                    httpListener.handleMessage(msg);
                }
            } else {
                // For non-200 statuses, what=1 and obj is built by StringUtil.Map2String from the
                // status code and message, for example 404 with "Not Found".
                Message msg = new Message();
                msg.what = 1;
                msg.obj = StringUtil.Map2String(iCode, con.getResponseMessage());
                httpListener.handleMessage(msg);
            }
            // Reached only when no exception was thrown; the catch blocks do not disconnect.
            con.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.error("网络请求异常", e.getMessage());
            Message msg = new Message();
            msg.what = 9001;
            msg.obj = StringUtil.Map2String(9001, e.getMessage());
            httpListener.handleMessage(msg);
        } catch (IllegalArgumentException e) {
            LogUtils.error("网络请求异常", e.getMessage());
            if (e.getMessage().contains("timed out")) {
                Message msg = new Message();
                msg.what = 9000;
                msg.obj = StringUtil.Map2String(9000, e.getMessage());
                httpListener.handleMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 9001;
                msg.obj = StringUtil.Map2String(9001, e.getMessage());
                httpListener.handleMessage(msg);
            }

        }
    }

    /**
     * Posts str as an application/json body. Results arrive on the main thread through IResponse,
     * except for exceptions thrown while the request is being built.
     */
    public static void okHttpPost(String url, String str, IResponse httpListener) {
        try {
            LogUtils.debug("请求参数", str);
            LogUtils.debug("请求url", url);
            MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, str);
            // A new client per call means no connection pool or dispatcher is shared between
            // requests.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(FnConfigs.NET_WORK_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(FnConfigs.NET_WORK_TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(FnConfigs.NET_WORK_TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor());
            Request request = new Request.Builder()
                    .addHeader("User-Agent", SystemUtil.userAgent())
                    .addHeader("Connection", "Keep-Alive")
                    .addHeader("Charset", "UTF-8")
                    .addHeader("Content-Type", "application/json; charset=UTF-8")
                    .addHeader("accept", "application/json")
                    .url(url)
                    .post(requestBody)
                    .build();
            // 创建一个Call对象,参数就是Request请求对象
            Call call = builder.build().newCall(request);
            // 请求加入调度
            call.enqueue(new Callback() {
                //请求失败
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failures are classified by message text: "Failed to connect to", "time out"
                    // or "timeout" map to onRoundRequest, and anything else, such as a cancelled
                    // call, maps to onError with e.toString().
                    if (httpListener != null&&(e.getMessage().contains("Failed to connect to")||e.getMessage().contains("time out")||e.getMessage().contains("timeout"))) {
                        new Handler(Looper.getMainLooper()).post(() -> httpListener.onRoundRequest());
                    } else {
                        if (httpListener != null) {
                            new Handler(Looper.getMainLooper()).post(() -> httpListener.onError(e.toString()));
                        }
                    }
                }

                //请求成功
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    //获得状态码
                    int code = response.code();
                    //获得状态描述
                    String message = response.message();
                    // Only 200 is success. The listed codes and every other status share the
                    // default branch, which closes the response and reports the HTTP reason
                    // phrase.
                    switch (code) {
                        case 200:
                            //InputStream 字节流转换成String
                            InputStream inputStream = response.body().byteStream();
                            String s_reValue = is2String(inputStream);
                            LogUtils.d(s_reValue);
                            response.close();
                            inputStream.close();
                            if (httpListener != null) {
                                new Handler(Looper.getMainLooper()).post(() -> httpListener.onSuccess(s_reValue));
                            }
                            break;
                        case 302://重定向
                        case 400://错误参数
                        case 500://服务器错误
                        case 403:
                        case 404:
                        default:
                            response.close();
                            if (httpListener != null) {
                                new Handler(Looper.getMainLooper()).post(() -> httpListener.onError(message));
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (httpListener != null) {
                httpListener.onError(e.toString());
            }
        }
    }

    /**
     * Sends params as a form-encoded body. A null map reports onError("参数错误") synchronously and
     * sends nothing.
     */
    public static void okHttpPos(String url, Map<String, Object> params, IResponse httpListener) {
        try {
            LogUtils.debug("请求参数", params);
            LogUtils.debug("请求url", url);
            if (params != null) {
                Set<Map.Entry<String, Object>> entrySet = params.entrySet();
                FormBody.Builder formbody = new FormBody.Builder();
                for (Map.Entry<String, Object> entry : entrySet) {
                    //添加键值对
                    String key = entry.getKey();
                    // Non-null values are stringified with String.valueOf, so an Integer 5 is sent
                    // as "5"; null values are passed on as null.
                    String s_value = entry.getValue() == null ? null : String.valueOf(entry.getValue());
                    formbody.add(key, s_value);
                }
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(FnConfigs.NET_WORK_TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(FnConfigs.NET_WORK_TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(FnConfigs.NET_WORK_TIME_OUT, TimeUnit.SECONDS)
                        .addInterceptor(new HttpLoggingInterceptor());
                // Only User-Agent is set here; the form body supplies its own content type.
                Request request = new Request.Builder().addHeader("User-Agent", SystemUtil.userAgent())
                        .url(url)
                        .post(formbody.build()).build();
                Call call = builder.build().newCall(request);
                // 请求加入调度
                call.enqueue(new Callback() {
                    //请求失败
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (httpListener != null) {
                            // If classifying the failure throws, the fallback onError runs
                            // directly on OkHttp's worker thread rather than on the main thread.
                            try {
                                if (e.getMessage().contains("Failed to connect to")||e.getMessage().contains("time out")||e.getMessage().contains("timeout")) {
                                    new Handler(Looper.getMainLooper()).post(() -> httpListener.onRoundRequest());
                                } else {
                                    new Handler(Looper.getMainLooper()).post(() -> httpListener.onError(e.toString()));
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                httpListener.onError(e.toString());
                            }
                        }
                    }
                    //请求成功
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        //获得状态码
                        int code = response.code();
                        //获得状态描述
                        String message = response.message();
                        // Logs the status code and reason phrase before they are dispatched.
                        LogUtils.debug(TAG, String.valueOf(code));
                        LogUtils.debug(TAG, message);
                        switch (code) {
                            case 200:
                                //InputStream 字节流转换成String
                                InputStream inputStream = response.body().byteStream();
                                String s_reValue = is2String(inputStream);
                                LogUtils.d(s_reValue);
                                response.close();
                                inputStream.close();
                                if (httpListener != null) {
                                    new Handler(Looper.getMainLooper()).post(() -> httpListener.onSuccess(s_reValue));
                                }
                                break;
                            case 302://重定向
                            case 400://错误参数
                            case 500://服务器错误
                            case 403:
                            case 404:
                            default:
                                response.close();
                                if (httpListener != null) {
                                    new Handler(Looper.getMainLooper()).post(() -> httpListener.onError(message));
                                }
                                break;
                        }
                    }
                });
            } else {
                if (httpListener != null) {
                    httpListener.onError("参数错误");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (httpListener != null) {
                httpListener.onError(e.toString());
            }
        }
    }

    /**
     * Issues a GET with the same JSON-style headers as okHttpPost and the same status handling.
     */
    public static void okHttpGet(String url, IResponse httpListener) {
        try {
            LogUtils.debug("请求url", url);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(FnConfigs.NET_WORK_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(FnConfigs.NET_WORK_TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(FnConfigs.NET_WORK_TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor());
            Request.Builder request = new Request.Builder().url(url)
                    .addHeader("User-Agent", SystemUtil.userAgent())
                    .addHeader("Connection", "Keep-Alive")
                    .addHeader("Charset", "UTF-8")
                    .addHeader("Content-Type", "application/json; charset=UTF-8")
                    .addHeader("accept", "application/json")
                    .get();
            Call call = builder.build().newCall(request.build());
            // 请求加入调度
            call.enqueue(new Callback() {
                //请求失败
                @Override
                public void onFailure(Call call, IOException e) {
                    if (httpListener != null) {
                        try {
                            if (e.getMessage().contains("Failed to connect to")||e.getMessage().contains("time out")||e.getMessage().contains("timeout")) {
                                new Handler(Looper.getMainLooper()).post(() -> httpListener.onRoundRequest());
                            } else {
                                // Unlike the POST methods, a non-connection failure calls onError
                                // directly on OkHttp's worker thread instead of posting it to the
                                // main looper.
                                httpListener.onError(e.toString());
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            httpListener.onError(e.toString());
                        }
                    }
                }
                //请求成功
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    //获得状态码
                    int code = response.code();
                    //获得状态描述
                    String message = response.message();

                    switch (code) {
                        case 200:
                            //InputStream 字节流转换成String
                            InputStream inputStream = response.body().byteStream();
                            String s_reValue = is2String(inputStream);
                            LogUtils.d(s_reValue);
                            response.close();
                            inputStream.close();
                            if (httpListener != null) {
                                new Handler(Looper.getMainLooper()).post(() -> httpListener.onSuccess(s_reValue));
                            }
                            break;
                        case 302://重定向
                        case 400://错误参数
                        case 500://服务器错误
                        case 403:
                        case 404:
                        default:
                            response.close();
                            if (httpListener != null) {
                                new Handler(Looper.getMainLooper()).post(() -> httpListener.onError(message));
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (httpListener != null) {
                httpListener.onError(e.toString());
            }
        }
    }

    /**
     * Reads the stream as UTF-8 line by line and joins the lines without separators, then trims
     * the result. A null stream or an all-whitespace body gives "". For example, the lines {"a":1}
     * and a blank line yield {"a":1}. The reader is not closed here; callers close the stream
     * themselves.
     */
    private static String is2String(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return "";
        } else {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            String s_json = stringBuilder.toString().trim();
            if (!TextUtils.isEmpty(s_json)) {
                return s_json;
            }
        }
        return "";
    }
}
