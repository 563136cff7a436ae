package com.cyvevo.users.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.users.model.FeedbackModel;
import com.cyvevo.users.presenter2.PhoneContract;
import com.cyvevo.users.view.fragment.UserMainFragment;
import com.cyvevo.users.view.fragment.UserReturnFragment;

/**
 * Presenter for the feedback screen. Its model is the FeedbackModel created in bindModel.
 */
public class UserReturnPresenterImpl extends BasePresenter<FeedbackModel, UserReturnFragment> implements PhoneContract {

    public UserReturnPresenterImpl(Context context) {
        super(context);
    }


    /**
     * Sends feedback only when both content and type are non-empty. Otherwise it returns silently
     * and shows no message.
     */
    public void submitFeedback(String content, String type) {

        if (TextUtils.isEmpty(content)){
            return;
        }

        if (TextUtils.isEmpty(type)){
            return;
        }

        /**
         * 反馈信息
         */
        getModel().submitFeedback(content, type, getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean>("returnMsg", getView()) {
            @Override
            protected void onSuccess(HttpResponseBean bean) {

                // If isHTTPFailed returns true for the success flag and message, the user stays here.
                // Otherwise the host BaseActivity's container is replaced with UserMainFragment.
                if(isHTTPFailed(bean.isS(),bean.getM())){
                    return;
                }

                /**
                 * 跳转页面
                 */
                new FragmentBridgeImpl((BaseActivity) UserReturnPresenterImpl.this.getContext()).init(new UserMainFragment(),((BaseActivity) UserReturnPresenterImpl.this.getContext()).initFragmentId()).replace();
            }

            // A failed request only shows a network toast.
            @Override
            protected void onFail(Exception e) {
                ToastUtils.showShort("反馈信息失败，请检查网络！");
            }
        });
    }


    @Override
    public FeedbackModel bindModel() {
        return new FeedbackModel(getContext());
    }

}
