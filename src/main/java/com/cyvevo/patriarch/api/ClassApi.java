/*
 * Declares Retrofit HTTP endpoints: two GETs that return class lists and record pages, a POST with
 * a map body, a DELETE keyed by class id, and a GET driven by query parameters. Each method
 * returns an RxJava Observable that sends its request only when subscribed.
 */
package com.cyvevo.patriarch.api;

import io.reactivex.Observable;

import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.patriarch.been.ClassRecordEntity;
import com.cyvevo.patriarch.been.ClassesListEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ClassApi {
    @GET("/org/api/v3/k12/student/myClass")
    Observable<HttpResponseBean<List<ClassesListEntity>>> getMyClasses();
    /**
     * Retrofit's configured converter writes the map as the request body.
     */
    @POST("/org/api/v3/k12/student/joinClass")
    Observable<HttpResponseBean> joinClass(@Body Map<String, Object> data);

    @DELETE("/org/api/v3/k12/student/deleteClass/{id}")
    Observable<HttpResponseBean> deleteClass(@Path("id")String classId);

    /**
     * Both ints fill path segments, so fetchRecordPage(1, 10, params) requests .../1/10, with the
     * params entries appended as query parameters.
     */
    @GET("/org/api/v3/k12/getStuRecordInfoAllNomatterComments/{pageIndex}/{pageSize}")
    Observable<HttpResponseBean<ClassRecordEntity>> fetchRecordPage(@Path("pageIndex") int pageIndex,
                                                             @Path("pageSize") int pageSize,
                                                             @QueryMap Map<String, Object> params);

    @GET("/org/api/wxMiniProgram/readRecord")
    Observable<HttpResponseBean> readRecord(@QueryMap Map<String, Object> params);
}
