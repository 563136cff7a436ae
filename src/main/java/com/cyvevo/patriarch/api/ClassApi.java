package com.cyvevo.patriarch.api;

import b.a.o;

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

/**
 * Paths start with a slash, so Retrofit resolves them from the host root and drops any path
 * segment in the base URL.
 */
public interface ClassApi {
    @GET("/org/api/v3/k12/student/myClass")
    o<HttpResponseBean<List<ClassesListEntity>>> getMyClasses();
    @POST("/org/api/v3/k12/student/joinClass")
    o<HttpResponseBean> joinClass(@Body Map<String, Object> data);

    @DELETE("/org/api/v3/k12/student/deleteClass/{id}")
    o<HttpResponseBean> deleteClass(@Path("id")String classId);

    /**
     * Page index and size are filled into the path. Any other filters go in params and are sent as
     * query parameters.
     */
    @GET("/org/api/v3/k12/getStuRecordInfoAllNomatterComments/{pageIndex}/{pageSize}")
    o<HttpResponseBean<ClassRecordEntity>> fetchRecordPage(@Path("pageIndex") int pageIndex,
                                                             @Path("pageSize") int pageSize,
                                                             @QueryMap Map<String, Object> params);

    @GET("/org/api/wxMiniProgram/readRecord")
    o<HttpResponseBean> readRecord(@QueryMap Map<String, Object> params);
}
