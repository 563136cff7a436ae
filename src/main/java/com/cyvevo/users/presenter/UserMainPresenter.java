/*
 * Loads the student for UserMainFragment through StudentDataModel, binds it to the view and caches
 * the birthday in SPHelper. The request is tied to the view lifecycle, and a network failure only
 * shows a toast.
 */
package com.cyvevo.users.presenter;

import android.content.Context;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.users.been.UserStudentEntity;
import com.cyvevo.users.model.StudentDataModel;
import com.cyvevo.users.presenter2.UserMainContract;
import com.cyvevo.users.view.fragment.UserMainFragment;

public class UserMainPresenter extends BasePresenter<StudentDataModel, UserMainFragment> implements UserMainContract {

    public UserMainPresenter(Context context) {
        super(context);
    }

    @Override
    public StudentDataModel bindModel() {
        return new StudentDataModel(getContext());
    }

    /**
     * 获取用户信息
     */
    public void loadStudentData() {
        getModel().getStudentData(getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean<UserStudentEntity>>("getUserData", getView()) {
            @Override
            protected void onSuccess(HttpResponseBean<UserStudentEntity> userStudentEntity) {
                // Returns when isHTTPFailed is true; binding and caching run only when it is false.
                if (isHTTPFailed(userStudentEntity.isS(), userStudentEntity.getM())) {
                    return;
                }
                // Caches only the birthday, not the icon as UserDataPresenter does;
                // getD().getStudent() must be non-null for a successful response.
                UserMainPresenter.this.getView().bindStudent(userStudentEntity.getD());
                SPHelper.saveBirthday(userStudentEntity.getD().getStudent().getBirthday());
            }

            @Override
            protected void onFail(Exception e) {
                ToastUtils.showShort("获取用户信息失败，请检查网络！");

            }
        });
    }


}
