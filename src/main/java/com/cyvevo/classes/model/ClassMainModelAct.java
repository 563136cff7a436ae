/*
 * Gives the main screen one service call, fetching student data and delivering the raw
 * HttpResponseBean to the caller's observer.
 */
package com.cyvevo.classes.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.classes.net.ClassService;

public class ClassMainModelAct extends BaseModel {
    public ClassMainModelAct(Context context) {
        super(context);
    }

    public void getStudentData(LifecycleOwner lifecycleOwner, HttpRxObserver<HttpResponseBean> observer) {
        // The response is untyped here, so callers must read the body's fields themselves.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ClassService.class).getStudentData(), lifecycleOwner).subscribe(observer);
    }
}
