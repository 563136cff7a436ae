/*
 * Holds one Retrofit at a time, built on the saved server address. getInstance rebuilds it
 * whenever the saved address differs from the one it was built on, and services are made from the
 * current Retrofit through create.
 */
package com.cyvevo.api.net.rx;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyvevo.api.utils.SPHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the app's Retrofit services on the server address (SPHelper.getServerAddress). Each request
 * carries the saved access token in its Authorization header; answers to enqueued calls come on the
 * main thread.
 */
public class RestApi {

    private static RestApi instance;

    private final String baseUrl;

    private final Retrofit retrofit;

    private RestApi(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read on every request, not when the client is built, so a token
                    // saved after login applies to later calls; when there is no token, the header
                    // is left out.
                    String token = SPHelper.getAccessToken();
                    if (!TextUtils.isEmpty(token)) request.header("Authorization", token);
                    return chain.proceed(request.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * A new address setting gives a new Retrofit.
     */
    public static synchronized RestApi getInstance() {
        String address = SPHelper.getServerAddress();
        // Services already made from an earlier instance keep the old address; only services
        // created after the change use the new one.
        if (instance == null || !instance.baseUrl.equals(address)) instance = new RestApi(address);
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
