/*
 * Service that opens a socket connection through a SocketServicePresenter built from the service
 * context. initConfig reads the user id and the authorization from the start Intent and packs them
 * into a query string for the presenter. initData then asks the presenter to connect.
 */
package com.cyvevo.classes.service;

import android.content.Intent;

import com.cyvevo.api.base.service.BaseService;
import com.cyvevo.classes.presenter.impl.SocketServicePresenter;
import com.cyvevo.classes.ui.ISocketServiceUI;

public class ClassSocketService extends BaseService<ISocketServiceUI,SocketServicePresenter>
        implements ISocketServiceUI{

    @Override
    public SocketServicePresenter createPresenter() {
        return new SocketServicePresenter(getServiceContext());
    }


    @Override
    protected void initConfig(Intent intent) {
        String uuId = intent.getStringExtra("UserId");
        String auth = intent.getStringExtra("Authorization");
        // With UserId u1 and Authorization a1 this gives clientId=u1&auth=a1&type=2. An absent
        // extra comes back null and is joined as the text null.
        String paramStr = "clientId="+uuId+"&auth="+auth+"&type=2";

        getPresenter().initConfig(paramStr);
    }

    @Override
    protected void initData() {
        getPresenter().connect();
    }

}
