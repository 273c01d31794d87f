/*
 * Builds a Retrofit instance whose OkHttp client writes every request and response, bodies
 * included, to the Android log, and whose Gson converter turns JSON bodies into the return types
 * that service interfaces declare.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.fileupload;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyRetrofitFactory {
    /**
     * Every call builds a fresh OkHttpClient and Retrofit, so nothing is shared or reused between
     * calls, and the client has no HTTP response cache.
     */
    public static Retrofit getRetrofit() {
        // 日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // At BODY level this receives headers and full bodies line by line, and each line
                // goes to the Android log at warning priority under the class tag.
                Log.w("MyRetrofitFactory", "LogInterceptor--: " + message);
            }
        }).setLevel(level);
        //创建okHttp
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(null)
                .addInterceptor(loggingInterceptor)
                .build();
        //创建retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://qrcode-server.example:8443/AppServerWhpe/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        // The base URL must end in "/" or Retrofit rejects it. Relative paths such as
        // "com/prinolix/fileUpload" resolve under "AppServerWhpe/".
        return retrofit;
    }
}
