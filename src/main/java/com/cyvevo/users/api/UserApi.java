/*
 * Declares the Retrofit HTTP endpoints for student profile updates, feedback, avatar upload,
 * password reset, SMS code request and check, student info and the app version. Every endpoint but
 * the version query returns an RxJava Observable; the reset value goes into the URL path, and the
 * SMS maps become query parameters.
 */
package com.cyvevo.users.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.users.been.UpIconEntity;
import com.cyvevo.users.been.UserStudentEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Every path starts with a slash, so Retrofit resolves it from the base URL's host root and drops
 * any path the base URL carries.
 */
public interface UserApi {

    /**
     * 更新用户信息
     */
    @POST("/org/api/student/update/info")
    Observable<HttpResponseBean> updateStudentInfo(@Body Map<String,Object> map);

    /**
     * 用户意见反馈
     */
    @POST("/org/api/student/v2/suggest")
    Observable<HttpResponseBean> submitSuggestion(@Body Map<String,Object> map);

    /**
     * 用户学生头像更新
     */
    @Multipart
    @POST("/org/api/student/upload/ico")
    Observable<UpIconEntity> uploadIcon(@Part MultipartBody.Part body);



    /**
     * 用户密码重置
     */
    @POST("/org/api/student/{pwd}/reset")
    Observable<HttpResponseBean> resetPassword(@Path("pwd") String value);

    /**
     * 获取验证码
     */
    @GET("/org/api/sms/code")
    Observable<HttpResponseBean> getSmsCode(@QueryMap Map<String,Object> map);

    /**
     * 验证验证码
     */
    @GET("/org/api/sms/verify")
    Observable<HttpResponseBean> verifySmsCode(@QueryMap Map<String,Object> map);

    /**
     * 获取学生信息
     */
    @GET("/org/api/administrator/getStudentInfoForPhone")
    Observable<HttpResponseBean<UserStudentEntity>> getStudentData();

    /**
     * Returns a raw Call of the unparsed body, so callers must execute or enqueue it and close the
     * ResponseBody; the name parameter is fixed.
     */
    @GET("/v2/api/app/getVersion?name=studentAM")
    Call<ResponseBody> appUpData();
}
