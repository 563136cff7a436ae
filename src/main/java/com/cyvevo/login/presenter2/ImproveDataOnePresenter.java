/*
 * Handles the first profile step. It checks the nickname and birthday, turns the birthday into a
 * long timestamp with ConvertUtils, and caches both in SPHelper. It then sends them through
 * RegisterModel.register. A successful reply swaps ImproveDataTwoFragment into LoginActivity's
 * container.
 */
package com.cyvevo.login.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.api.utils.ConvertUtils;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.login.R;
import com.cyvevo.login.contract.ImproveDataOneContract;
import com.cyvevo.login.model.RegisterModel;
import com.cyvevo.login.view.activity.LoginActivity;
import com.cyvevo.login.view.fragment.ImproveDataOneFragment;
import com.cyvevo.login.view.fragment.ImproveDataTwoFragment;

public class ImproveDataOnePresenter extends BasePresenter<RegisterModel, ImproveDataOneFragment> implements ImproveDataOneContract {

    public ImproveDataOnePresenter(Context context) {
        super(context);
    }

    /**
     * 覆写Model类实例的获取
     */
    @Override
    public RegisterModel bindModel() {
        return new RegisterModel(getContext());
    }

    /**
     * Passes the picked date straight to the view without padding or storing it.
     */
    public void showBirthday(String birthday) {
        getView().setBirthday(birthday);
    }

    /**
     * 请求完善用户资料
     *
     * @param nickname 昵称
     * @param birthday 生日, 格式为 年-月-日
     */
    public void submitUserData(String nickname, String birthday) {
        // The literal "--" counts as empty, the same as null or a blank string.
        if (TextUtils.isEmpty(nickname) || nickname.equals("--")) {
            ToastUtils.showLong(getView().getString(R.string.name_not_null_content));
            return;
        }

        if (TextUtils.isEmpty(birthday) || birthday.equals("--")) {
            ToastUtils.showLong(getView().getString(R.string.birthday_not_null_content));
            return;
        }

        // Pads single-digit parts so that, for example, 2010-3-7 becomes 2010-03-07 and matches
        // yyyy-MM-dd. The input needs at least three dash-separated parts, and only the first
        // three are kept.
        String[] strings = birthday.split("-");
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].length() == 1) {
                strings[i] = "0" + strings[i];
            }
        }
        birthday = strings[0] + "-" + strings[1] + "-" + strings[2];

        long time = ConvertUtils.getStringToDate(birthday, "yyyy-MM-dd");

        // Both values are cached before the request, so they stay stored even if the server
        // rejects the update.
        SPHelper.saveBirthday(time + "");
        SPHelper.saveNickName(nickname);

        // The timestamp is sent as its decimal string, the same text that was cached.
        getModel().register(nickname, time + "", getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean>("upUserData", getView()) {
            @Override
            protected void onSuccess(HttpResponseBean bean) {
                if (!isHTTPFailed(bean.isS(), bean.getM())) {
                    // Moves to the next step only when isHTTPFailed returns false; on a rejection
                    // the user stays on this fragment.
                    new FragmentBridgeImpl((LoginActivity) getContext()).init(new ImproveDataTwoFragment(), (((LoginActivity) getContext()).initFragmentId())).replace();
                }
            }

            @Override
            protected void onFail(Exception e) {
                ToastUtils.showLong(getView().getString(R.string.up_data_fail_content));
            }
        });
    }
}
