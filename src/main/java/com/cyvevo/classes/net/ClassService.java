/*
 * Declares the Retrofit HTTP endpoints for student class features: the class list, student info,
 * the schedule, the version check, joining and leaving a live channel, fetching its token, and
 * preparation images and uploads. Most calls return an RxJava Observable wrapping
 * HttpResponseBean, so a request is made only when the caller subscribes. The two multipart
 * uploads return ClassOrepareStaffEntity without the HttpResponseBean wrapper. The version check
 * returns a plain Call carrying the raw response body.
 */
package com.cyvevo.classes.net;

import io.reactivex.Observable;

import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.classes.been.ClassCreateEntity;
import com.cyvevo.classes.been.ClassJoinEntity;
import com.cyvevo.classes.been.ClassLiveImgsEntity;
import com.cyvevo.classes.been.ClassLivePrepareImgsEntity;
import com.cyvevo.classes.been.ClassOrepareStaffEntity;
import com.cyvevo.classes.been.ClassPrepareGetImgs;
import com.cyvevo.patriarch.been.ClassesListEntity;
import com.cyvevo.classes.been.CustomTableEntity;
import com.cyvevo.classes.been.GetLiveTokenEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ClassService {

    @GET("/org/api/v3/k12/student/myClass")
    Observable<HttpResponseBean<List<ClassesListEntity>>> getMyClasses();

    @GET("/org/api/student/info")
    Observable<HttpResponseBean> getStudentData();

    /**
     * Each map entry becomes one query parameter of the schedule request.
     */
    @GET("/org/api/administrator/studentGetSchedule")
    Observable<HttpResponseBean<CustomTableEntity>> getClassTable(@QueryMap Map<String, Object> map);

    /**
     * The query parameter is fixed in the path. The result is a Call, not an Observable, so the
     * caller must run it itself and read the raw body.
     */
    @GET("/v2/api/app/getVersion?name=studentAM")
    Call<ResponseBody> appUpData();

    /**
     * The argument replaces the path segment. leaveChannel takes the same id on a matching path
     * with DELETE.
     */
    @POST("/org/api/v3/k12/student/joinChannel/{liveRecordId}")
    Observable<HttpResponseBean<ClassJoinEntity>> joinChannel(@Path("liveRecordId") String liveRecordId);

    @DELETE("/org/api/v3/k12/student/leaveChannel/{liveRecordId}")
    Observable<HttpResponseBean> leaveChannel(@Path("liveRecordId") String liveRecordId);

    @GET("/org/api/v3/k12/student/agora/access/token/{channel}")
    Observable<HttpResponseBean<GetLiveTokenEntity>> getLiveToken(@Path("channel") String channel);

    /**
     * Each map entry becomes one query parameter, as in getClassTable.
     */
    @GET("/org/api/v3/k12/getStuRecordInfo")
    Observable<HttpResponseBean<ClassLivePrepareImgsEntity>> getStuRecordInfo(@QueryMap Map<String, Object> map);

    @GET("/org/api/administrator/prepare/getLiveImages")
    Observable<HttpResponseBean<ClassLiveImgsEntity>> getLiveImages();

    @GET("/org/api/administrator/prepare/getStudent")
    Observable<HttpResponseBean<ClassPrepareGetImgs>> getClassPrepareImg();

    /**
     * Sends a single prebuilt multipart part, and the response is parsed straight into
     * ClassOrepareStaffEntity.
     */
    @Multipart
    @POST("/org/api/administrator/upload/attachment")
    Observable<ClassOrepareStaffEntity> upStaffImg(@Part MultipartBody.Part part);

    /**
     * Same upload shape as upStaffImg, posted to the live attachment path instead.
     */
    @Multipart
    @POST("/org/api/live/upload/attachment")
    Observable<ClassOrepareStaffEntity> upLiveStaffImg(@Part MultipartBody.Part part);

    /**
     * The converter set up on the Retrofit instance serializes the map as the request body.
     */
    @POST("/org/api/v3/k12/student/update/pic")
    Observable<HttpResponseBean> bindClassPrepareImg(@Body Map<String, Object> map);

    @POST("/org/api/administrator/prepare/setStudent")
    Observable<HttpResponseBean<ClassCreateEntity>> setClassPrepareCreate(@Body Map<String, Object> map);
}
