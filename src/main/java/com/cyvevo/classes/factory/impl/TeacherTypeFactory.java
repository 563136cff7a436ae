/*
 * Routes a server push to in-app listeners by its message type. Most types repost the untouched
 * JSON body on the BusRegistry bus named after the type, so subscribers parse it themselves.
 * Drawing control is the exception: it is decoded here and sent over EventBus instead. checkConn
 * and unrecognised types are dropped, and every branch returns this.
 */
package com.cyvevo.classes.factory.impl;

import app.livedata.registry.BusRegistry;

import com.cyvevo.classes.been.SocketDrawDataEntity;
import com.cyvevo.classes.been.SocketDrawEntity;
import com.cyvevo.classes.factory.ITeacherTypeFactory;

import org.greenrobot.eventbus.EventBus;

import app.json.JsonConverter;

/*
 * socket老师类型消息接收工厂类 ----实现ITeacherTypeFactory
 * */
public class TeacherTypeFactory implements ITeacherTypeFactory {
    @Override
    public TeacherTypeFactory init(String type, String body) {
        switch (type) {
            case "drawCtl":
                // The decode has two stages: the body's msgContent is itself JSON and is parsed
                // again into SocketDrawDataEntity, so EventBus subscribers get the typed object
                // rather than a string.
                SocketDrawEntity socketDrawEntity = JsonConverter.getInstance().fromJson(body, SocketDrawEntity.class);
                SocketDrawDataEntity drawDataEntity = JsonConverter.getInstance().fromJson(socketDrawEntity.getMsgContent(), SocketDrawDataEntity.class);
                EventBus.getDefault().post(drawDataEntity);
                return this;
            case "commonCtl":
                BusRegistry.getInstance().getBus("commonCtl").post(body);
                return this;
            case "agreeJoin":
                BusRegistry.getInstance().getBus("agreeJoin").post(body);
                return this;
            case "refreshCache":
                BusRegistry.getInstance().getBus("refreshCache").post(body);
                return this;
            case "teacherOffline":
                BusRegistry.getInstance().getBus("teacherOffline").post(body);
                return this;
            case "notifyOffline":
                BusRegistry.getInstance().getBus("notifyOffline").post(body);
                return this;
            case "raiseHand":
                BusRegistry.getInstance().getBus("raiseHand").post(body);
                return this;
            case "leaveChannel":
                BusRegistry.getInstance().getBus("leaveChannel").post(body);
                return this;
            // Connection checks also arrive as pushes, but nothing is done with them.
            case "checkConn":
                return this;
            default:
                return this;
        }
    }


}
