/*
 * Dispatches incoming socket events by event name. Server pushes go to a new TeacherTypeFactory,
 * client reports go to a new StudentTypeFactory, and connection events either start periodic tasks
 * or tear the session down. One lazily created instance holds the student id, teacher id and
 * creation time set by initConfig or reSetId. These values are forwarded on every client report,
 * so they should be set before such events arrive, or nulls are passed on.
 */
package com.cyvevo.classes.factory.impl;

import com.google.gson.Gson;
import app.livedata.registry.BusRegistry;
import com.alibaba.android.arouter.launcher.ARouter;

import com.cyvevo.api.ThreadPoolExecutor.Proxy.ThreadPoolExecutorProxyImpl.ScheduledThreadPoolExecutorProxyImpl;
import com.cyvevo.api.base.app.ApiApplication;
import com.cyvevo.api.net.socket.AppSocket;
import com.cyvevo.classes.been.BaseSocketEntity;
import com.cyvevo.classes.factory.IMsgTypeFactory;
import com.cyvevo.classes.factory.ISocketTypeFactory;
import com.cyvevo.classes.factory.IStudentTypeFactory;
import com.cyvevo.classes.factory.ITeacherTypeFactory;
import com.cyvevo.classes.thread.CheckConnThread;
import com.cyvevo.classes.thread.HeartbeatThread;

/*
 * socket消息接收工厂类 ----实现ISocketTypeFactory
 * */
public class SocketTypeFactory implements ISocketTypeFactory {
    private final Gson gson;
    private String studentId, teacherId, createdAt, url;
    /**
     * Created by getInstance; because that method is synchronized, two threads cannot each create
     * their own copy.
     */
    private static SocketTypeFactory mSocketTypeFactory;

    private SocketTypeFactory() {
        gson = new Gson();
    }

    public static synchronized SocketTypeFactory getInstance() {
        if (mSocketTypeFactory == null) {
            mSocketTypeFactory = new SocketTypeFactory();
        }
        return mSocketTypeFactory;
    }


    @Override
    public IMsgTypeFactory createSocketTypeFactory(String type, Object[] objects) {
        switch (type) {
            case "system_push":
                // The payload is parsed here only to read msgType, and the raw string is passed on
                // so the teacher factory can parse it into its own type; an empty array throws
                // ArrayIndexOutOfBoundsException.
                return createTeacherTypeFactory(gson.fromJson(objects[0].toString(), BaseSocketEntity.class).getMsgType(), objects[0].toString());
            case "client_report":
                // Here the first argument itself is the message type, for example "raiseHand".
                return createStudentTypeFactory(objects[0].toString(), studentId, teacherId, createdAt);
            case "connect":
                // The cast throws ClassCastException if the application's proxy is of another
                // kind; every connect event schedules a new heartbeat task (period 60000) and a
                // new connection check (period 10000), both starting at once.
                ScheduledThreadPoolExecutorProxyImpl threadPoolExecutorProxy = (ScheduledThreadPoolExecutorProxyImpl) ApiApplication.getThreadPoolExecutorProxy();
                threadPoolExecutorProxy.scheduleAtFixedRate(new HeartbeatThread(), 0, 60000);
                threadPoolExecutorProxy.scheduleAtFixedRate(new CheckConnThread(), 0, 10000);
                return null;
            case "disconnect":
            case "error":
                // The order is: tell listeners the user is offline, open the login screen, shut
                // down the components, then drop the socket.
                BusRegistry.getInstance().getBus("notifyOffline").post("");
                //退出登录
                ARouter.getInstance().build("/login/iqb/activity/main").navigation();
                //终止组件
                ApiApplication.shutdown();
                //断开连接
                AppSocket.getInstance().disConnnect();
                return null;
        }
        // Unknown event names also return null; a null type throws NullPointerException at the
        // switch.
        return null;
    }

    @Override
    public IStudentTypeFactory createStudentTypeFactory(String type, String studentId, String teacherId, String createTime) {
        return new StudentTypeFactory().init(type, studentId, teacherId, createTime);
    }

    @Override
    public ITeacherTypeFactory createTeacherTypeFactory(String type, String body) {
        return new TeacherTypeFactory().init(type, body);
    }

    /**
     * Expects at least three elements, read in order as student id, teacher id and creation time;
     * a null element makes toString throw.
     */
    public void initConfig(Object[] objects) {
        this.studentId = objects[0].toString();
        this.teacherId = objects[1].toString();
        this.createdAt = objects[2].toString();
    }

    /**
     * Leaves createdAt unchanged.
     */
    public void reSetId(String studentId, String teacherId) {
        this.studentId = studentId;
        this.teacherId = teacherId;
    }

    @Override
    public ISocketTypeFactory setRefreshUrl(String url) {
        this.url = url;
        return this;
    }
}
