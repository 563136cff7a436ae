/*
 * Sends a user's feedback to the server. submitFeedback puts the content and type strings into a
 * RequestParameter as body parameters and asks the UserApi built by RestApi for submitSuggestion
 * with them. It then subscribes the caller's observer to the stream HttpRxObservable builds from
 * that call and the lifecycle owner; this method keeps nothing of the result.
 */
package com.cyvevo.users.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.been.RequestParameter;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.users.api.UserApi;

public class FeedbackModel extends BaseModel {

    public FeedbackModel(Context context) {
        super(context);
    }

    /**
     * 提交建议或意见
     */
    public void submitFeedback(String content, String type, LifecycleOwner owner, Observer<HttpResponseBean> subscriber) {

        RequestParameter parameter = new RequestParameter();
        parameter.addBodyParameter("content", content);
        parameter.addBodyParameter("type", type);

        Observable<HttpResponseBean> beanObservable =
                RestApi.getInstance().create(UserApi.class).submitSuggestion(parameter.getBodyParams());
        HttpRxObservable.getObservable(beanObservable, owner).subscribe(subscriber);

    }
}
