package com.cyvevo.users.api;

import b.a.o;

import c.d0;
import c.w;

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
 * Every path starts with "/", so Retrofit resolves it against the host root, not against any path
 * in the base URL.
 */
public interface UserApi {

    /**
     * 更新用户信息
     */
    @POST("/org/api/student/update/info")
    o<HttpResponseBean> updateStudentInfo(@Body Map<String,Object> map);

    /**
     * 用户意见反馈
     */
    @POST("/org/api/student/v2/suggest")
    o<HttpResponseBean> submitSuggestion(@Body Map<String,Object> map);

    /**
     * 用户学生头像更新
     */
    @Multipart
    @POST("/org/api/student/upload/ico")
    o<UpIconEntity> uploadIcon(@Part w.b_2 body);



    /**
     * 用户密码重置
     */
    @POST("/org/api/student/{pwd}/reset")
    o<HttpResponseBean> resetPassword(@Path("pwd") String value);

    /**
     * 获取验证码
     */
    @GET("/org/api/sms/code")
    o<HttpResponseBean> getSmsCode(@QueryMap Map<String,Object> map);

    /**
     * 验证验证码
     */
    @GET("/org/api/sms/verify")
    o<HttpResponseBean> verifySmsCode(@QueryMap Map<String,Object> map);

    /**
     * 获取学生信息
     */
    @GET("/org/api/administrator/getStudentInfoForPhone")
    o<HttpResponseBean<UserStudentEntity>> getStudentData();

    /**
     * The name query parameter is fixed in the path; the raw response body is returned unparsed.
     */
    @GET("/v2/api/app/getVersion?name=studentAM")
    Call<d0> appUpData();
}
