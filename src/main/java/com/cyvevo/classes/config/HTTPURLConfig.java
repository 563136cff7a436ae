/*
 * Relative endpoint paths for the student client, kept as constants so every caller uses the same
 * string; each starts with a slash, so a host must be put in front before a request is made.
 */
package com.cyvevo.classes.config;

public class HTTPURLConfig {
    public static final String GET_ORGANIZATION_DATA = "/org/api/student/info";//获取公司数据
    public static final String NET_VELOCITY = "/iqb-files/speedtest.zip"; //获取网络速度
    public static final String GET_CLASSES_TABLE = "/org/api/administrator/studentGetSchedule"; //获取班级课程表
    /**
     * The {channel} token is a literal placeholder and has to be replaced with a real channel
     * before the path is requested.
     */
    public static final String GET_LIVE_TOKEN = "/org/api/v3/k12/student/agora/access/token/{channel}";//获取授权
    /**
     * Unlike the other paths, this one already carries its query string, so any extra parameters
     * must be joined with an ampersand.
     */
    public static final String APP_UP_DATA = "/v2/api/app/getVersion?name=studentAM";//APP更新
    public static final String PREPARE_CREATE = "/org/api/administrator/prepare/setStudent";//创建临时课程
    public static final String MY_CLASS = "/org/api/v3/k12/student/myClass";//报名的班级
    /**
     * Also holds a {liveRecordId} placeholder, the same token JOIN_CHANNEL uses.
     */
    public static final String LIVE_CHANNEL = "/org/api/v3/k12/student/leaveChannel/{liveRecordId}";//离开课程{'channel':'xxx'}根据liveRecordId离开频道
    public static final String CLASS_LIVE_IMAGES = "/org/api/administrator/prepare/getLiveImages";//获取学生课后素材
    public static final String GET_CLASS_RECORD = "/org/api/v3/k12/getStuRecordInfo";//获取学生直播课程回放链接
    public static final String PREPARE_CLASS_ICON = "/org/api/administrator/prepare/getStudent";//获取/绑定程序包头像图标
    /**
     * Has the same comment as PREPARE_CLASS_ICON but points to a different path.
     */
    public static final String BIND_PREPARE_CLASS_ICON = "/org/api/v3/k12/student/update/pic";//获取/绑定程序包头像图标
    public static final String JOIN_CHANNEL = "/org/api/v3/k12/student/joinChannel/{liveRecordId}";//加入课程
    public static final String LIVE_UP_STAFF_IMG = "/org/api/live/upload/attachment";//课堂采集图片上传
    public static final String UP_STAFF_IMG = "/org/api/administrator/upload/attachment";//非课堂采集图片上传


}
