/*
 * Declares the login module's Retrofit endpoints, each returning an RxJava Observable. Sending and
 * verifying SMS codes pass their map as query parameters. Profile updates and token requests send
 * the map as the request body. The icon upload is a multipart POST with a single file part.
 */
package com.cyvevo.login.net;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.login.been.SignInEntity;
import com.cyvevo.login.been.UpIconEntity;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface LoginApiService {

    /**
     * 发送短信验证码
     */
    @GET("/org/api/sms/code")
    Observable<HttpResponseBean> sendSmsCode(
            @QueryMap Map<String, Object> p
    );

    /**
     * 验证短信验证码
     */
    @GET("/org/api/sms/verify")
    Observable<HttpResponseBean> verifySmsCode(
            @QueryMap Map<String, Object> p
    );

    /**
     * 编辑学生用户信息
     */
    @POST("/org/api/student/update/info")
    Observable<HttpResponseBean> updateStudentInfo(
            @Body Map<String, Object> p
    );

    /**
     * 上传学生头像
     */
    @Multipart
    @POST("/org/api/student/upload/ico")
    Observable<UpIconEntity> uploadIcon(
            @Part MultipartBody.Part file
    );

    /**
     * PATCH whose response data is a SignInEntity; callers decide which keys go into the body map.
     */
    @PATCH("/org/api/token/student")
    Observable<HttpResponseBean<SignInEntity>> requestStudentToken(@Body Map<String, Object> p);

    /**
     * Same body and response shape as requestStudentToken, sent to the signIn token path.
     */
    @PATCH("/org/api/token/signIn")
    Observable<HttpResponseBean<SignInEntity>> requestSignInToken(@Body Map<String, Object> p);

}
