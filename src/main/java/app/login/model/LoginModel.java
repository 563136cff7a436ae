/*
 * Builds sign-in requests and runs them through the login service. Each method fills a
 * RequestParameter body, passes the service call and the caller's lifecycle owner to
 * HttpRxObservable.getObservable, and subscribes the caller's observer. Results and errors
 * therefore arrive at that observer, not as return values.
 */
package app.login.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.been.RequestParameter;
import com.cyvevo.api.net.rx.HttpRxObservable;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.net.rx.RestApi;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.login.been.SignInEntity;
import com.cyvevo.login.net.LoginApiService;

public class LoginModel extends BaseModel {

    public LoginModel(Context context) {
        super(context);
    }

    public void signInWithPassword(String username, String password,
                                   LifecycleOwner lifecycleOwner,
                                   HttpRxObserver<HttpResponseBean<SignInEntity>> observer) {
        RequestParameter requestParameter = new RequestParameter();
        // Password sign-in sends the user name and password along with fixed flag and platform
        // values.
        requestParameter.addBodyParameter("auto", false);
        requestParameter.addBodyParameter("platform", 3);
        requestParameter.addBodyParameter("pwd", password);
        requestParameter.addBodyParameter("uname", username);
        requestParameter.addBodyParameter("v3", true);
        // RestApi creates the LoginApiService implementation, and the lifecycle owner is handed on
        // together with the request.
        HttpRxObservable.
                getObservable(RestApi.getInstance().create(LoginApiService.class).requestStudentToken(requestParameter.getBodyParams()), lifecycleOwner)
                .subscribe(observer);
    }

    public void signInWithMobile(String mobile,
                                 LifecycleOwner lifecycleOwner,
                                 Observer<HttpResponseBean<SignInEntity>> observer) {
        RequestParameter requestParameter = new RequestParameter();
        requestParameter.addBodyParameter("mobile", mobile);
        requestParameter.addBodyParameter("platform", 3);
        // Mobile sign-in sends no password and uses the signature stored by SPHelper instead.
        requestParameter.addBodyParameter("signature", SPHelper.getSignature());
        HttpRxObservable.
                getObservable(RestApi.getInstance().create(LoginApiService.class).requestSignInToken(requestParameter.getBodyParams()), lifecycleOwner)
                .subscribe(observer);
    }

}
