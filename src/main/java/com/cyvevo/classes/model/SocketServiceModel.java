package com.cyvevo.classes.model;

import android.content.Context;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.socket.AppSocket;
import com.cyvevo.api.net.socket.BaseSocket;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.classes.factory.impl.SocketTypeFactory;

/**
 * Connects the class socket: on the socket-address setting, with the student's query, every event
 * handed to SocketTypeFactory.
 */
public class SocketServiceModel extends BaseModel {

    private String query;

    public SocketServiceModel(Context context) {
        super(context);
    }

    /**
     * @param query "clientId=..&auth=..&type=2"
     */
    public void initConfig(String query) {
        this.query = query;
    }

    public void connect() {
        AppSocket.init(new BaseSocket.Builder(SPHelper.getSocketAddress(), query,
                (event, args) -> SocketTypeFactory.getInstance().createSocketTypeFactory(event, args))).connect();
    }
}
