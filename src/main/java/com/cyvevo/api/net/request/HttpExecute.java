/*
 * Lazily created singleton that runs Retrofit calls either asynchronously, handing the outcome to
 * an OnDataCallback, or synchronously, returning the raw response body.
 */
package com.cyvevo.api.net.request;

import okhttp3.ResponseBody;

import com.cyvevo.api.net.OnDataCallback;
import com.cyvevo.api.net.been.NetworkingRespondEntity;
import com.cyvevo.api.net.callback.IQBCallbackNet;

import java.io.IOException;

import retrofit2.Call;

public class HttpExecute {
    private static HttpExecute mHttpExecute;

    /**
     * 单例
     */
    public static synchronized HttpExecute getHttpExecute() {
        if (mHttpExecute == null) {
            mHttpExecute = new HttpExecute();
        }
        return mHttpExecute;
    }

    private HttpExecute() {
    }

    /**
     * Bridges IQBCallbackNet to the caller's OnDataCallback: a failure message goes to onError and
     * a success result to onSuccess.
     */
    public <T> void enqueue(Call<NetworkingRespondEntity> call, final OnDataCallback<T> callback) {
        call.enqueue(new IQBCallbackNet<NetworkingRespondEntity>() {
            @Override
            public void onFailure(String result) {
                callback.onError(result);
            }

            @Override
            public void onSucceed(Object result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Blocks the calling thread until the response arrives and returns its body, which Retrofit
     * gives as null for a non-successful response; network errors surface as IOException.
     */
    public <T> Object execute(Call<ResponseBody> call, OnDataCallback<T> callback, final Class<T> clazz)
            throws IOException {
        return call.execute().body();

    }
}
