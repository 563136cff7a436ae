/*
 * Holds process-wide static state for the app: onCreate records the application instance,
 * registers the Glide view tag, creates the thread-pool factory, installs the crash handler and
 * starts ARouter. Network calls go through an ApiService that exists only after setUrlIp has built
 * it for a base URL. The thread-pool proxy is produced on first request and dropped by shutdown.
 * The socket reference is only stored and handed back, with no setup here.
 */
package com.cyvevo.api.base.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.ViewTarget;
import com.cyvevo.api.R;
import com.cyvevo.api.ThreadPoolExecutor.Factory.ThreadPoolExecutorFactoryImpl.ThreadPoolExecutorFactoryImpl;
import com.cyvevo.api.ThreadPoolExecutor.Proxy.IThreadPoolExecutorProxy;
import com.cyvevo.api.net.ApiService;
import com.cyvevo.api.net.converter.IQBConverterFactory;
import com.cyvevo.api.net.socket.AppSocket;

import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class ApiApplication extends Application {

    /**
     * Null until setUrlIp runs, and each later setUrlIp call replaces it with a service bound to
     * the new base URL.
     */
    private static ApiService mApiService;

    private static ApiApplication mApplication;

    private static IThreadPoolExecutorProxy threadPoolProxy;

    /**
     * Created in onCreate; getThreadPoolExecutorProxy dereferences it, so calling that before the
     * application is created throws a NullPointerException.
     */
    private static ThreadPoolExecutorFactoryImpl threadPoolExecutorFactory;

    private static AppSocket mAppSocket;

    public static AppSocket getAppSocket() {
        return mAppSocket;
    }

    public static void setAppSocket(AppSocket appSocket) {
        mAppSocket = appSocket;

    }

    public static synchronized ApiService getApiService() {
        return mApiService;
    }

    public static synchronized Context getApplication() {
        return mApplication;
    }

    /*** 根据IP地址初始化对应的网络服务对象**/
    public static void setUrlIp(String mUrlIp) {
        mApiService = getService(mUrlIp);
    }

    /**
     * Builds an OkHttp client with 30 s connect and read timeouts, a 10 s write timeout and every
     * proxy bypassed, then a Retrofit instance that decodes responses with IQBConverterFactory;
     * baseUrl goes straight to Retrofit, which rejects a malformed URL.
     */
    private static ApiService getService(String baseUrl) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(10, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        clientBuilder.proxy(Proxy.NO_PROXY);

        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Retrofit mRetrofit = new Retrofit.Builder()
                .addConverterFactory(IQBConverterFactory.create())
                .client(clientBuilder.build()).baseUrl(baseUrl)
                .build();
        return mRetrofit.create(ApiService.class);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        // Glide keeps its request on each view under this id, so other code can still use plain
        // view tags without clashing.
        ViewTarget.setTagId(R.id.tag_glide);
        threadPoolExecutorFactory=new ThreadPoolExecutorFactoryImpl();

        initConfig();
        initRouter();
        initData();
    }

    private void initConfig(){
        CrashHandler.getInstance(ApiApplication.this);
    }

    private void initRouter(){
        ARouter.init(this);
    }

    private void initData(){

    }

    /**
     * 对外获取线程池代理对象的方法*/
    public static synchronized IThreadPoolExecutorProxy getThreadPoolExecutorProxy() {
        // The proxy is created once and reused; after shutdown clears it, the next call produces a
        // fresh one.
        if (threadPoolProxy == null) {
            threadPoolProxy = threadPoolExecutorFactory.produce(1);
        }
        return threadPoolProxy;
    }


    /**
     * 对外提供的销毁线程池的接口方法
     */
    public static synchronized void shutdown() {
        if (threadPoolProxy == null) {
            return;
        }
        threadPoolProxy.shutdown();
        threadPoolProxy = null;
    }
}
