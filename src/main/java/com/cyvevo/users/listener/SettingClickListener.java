/*
 * Dispatches clicks on the settings screen. Most items replace the activity's fragment container
 * with a settings page through FragmentBridgeImpl. The avatar delegates to the presenter's view,
 * log-out opens a confirmation dialog that tears down the session, and the user card opens an
 * agreement dialog behind a fast-click guard. One lazily created instance is shared by all
 * callers, and its presenter must be set before clicks arrive, because every branch except the
 * user card dereferences it. The presenter's context must be a BaseActivity for the
 * fragment-swapping branches.
 */
package com.cyvevo.users.listener;

import android.view.View;

import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.api.net.socket.AppSocket;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.utils.UtilFastClick;
import com.cyvevo.users.R;
import com.cyvevo.users.dialog.AgreementDialog;
import com.cyvevo.users.dialog.UserLoginOutDialog;
import com.cyvevo.users.presenter.UserMainPresenter;
import com.cyvevo.users.view.fragment.UserConfigFragment;
import com.cyvevo.users.view.fragment.UserPrivacyFragment;
import com.cyvevo.users.view.fragment.UserResetPasswordFragment;
import com.cyvevo.users.view.fragment.UserReturnFragment;
import com.cyvevo.users.view.fragment.UserVersionsFragment;

import app.livedata.registry.BusRegistry;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 *  设置监听类
 */
public class SettingClickListener extends PresenterClickListener<UserMainPresenter> {

    private static SettingClickListener Instance;
    private SettingClickListener(){}

    public static synchronized SettingClickListener getInstance() {
        if(Instance == null){
            Instance = new SettingClickListener();
        }
        return Instance;
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens the configuration page in the container given by the activity's initFragmentId.
        if(v.getId() == R.id.config_setting){
            new FragmentBridgeImpl((BaseActivity) getPresenter().getContext())
                    .init(new UserConfigFragment(), ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();


        }else if(v.getId() == R.id.password_setting){//重置密码
            new FragmentBridgeImpl((BaseActivity) getPresenter().getContext())
                    .init(new UserResetPasswordFragment(), ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();

        }else if(v.getId() == R.id.reset_mes_setting){//意见反馈
            new FragmentBridgeImpl((BaseActivity) getPresenter().getContext())
                    .init(new UserReturnFragment(), ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();

        }else if(v.getId() == R.id.privacy_setting){//隐私条例
            // The page address is the stored server address with "privacy.html" appended directly.
            // The stored value therefore needs its own trailing separator.
            new FragmentBridgeImpl((BaseActivity) getPresenter().getContext())
                    .init(new UserPrivacyFragment(SPHelper.getServerAddress() + "privacy.html","隐私条款"), ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();
        }else if(v.getId() == R.id.user_agreement_setting){//用户协议
            new FragmentBridgeImpl((BaseActivity) getPresenter().getContext())
                    .init(new UserPrivacyFragment(SPHelper.getServerAddress() + "agreement.html","用户协议"), ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();
        }else if(v.getId() == R.id.grade_setting){//评分
            // Opens the same UserReturnFragment as the feedback item.
            new FragmentBridgeImpl((BaseActivity) getPresenter().getContext())
                    .init(new UserReturnFragment(), ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();

        }else if(v.getId() == R.id.versions_setting){//版本更新
            new FragmentBridgeImpl((BaseActivity) getPresenter().getContext())
                    .init(new UserVersionsFragment(), ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();

        }else if(v.getId() == R.id.user_main_icon_img){
            // Leaves navigation to the view rather than swapping a fragment here.
            getPresenter().getView().openDataPage();
        }else if(v.getId() == R.id.out_login_setting){//退出登录
            // Nothing runs until the dialog's listener fires, which happens only on confirmation.
            new UserLoginOutDialog(getPresenter().getContext())
                    .setListener(() -> {
                        // Preferences are cleared first. SPHelper.isNotFirstOpen runs after this,
                        // so anything it stores survives the clear.
                        SPHelper.clear();
                        ARouter.getInstance().build("/login/iqb/activity/main").navigation();
                        // Posts an empty string on the "FRAGMENT_MANAGER" bus for whatever
                        // subscribes there.
                        BusRegistry.getInstance().getBus("FRAGMENT_MANAGER")
                                .post("");
                        SPHelper.isNotFirstOpen();
                        AppSocket.getInstance().disConnnect();
                        // The activity is finished last, after routing to the login activity and
                        // disconnecting the socket.
                        getPresenter().getView().getAtyContext().finish();
                    });
        }else if(v.getId() == R.id.user_card_linear){

            // The minimum delay is reset to 1000 ms before every check. The dialog opens only when
            // isClickAllowed() returns true.
            UtilFastClick.setMinClickDelayTime(1000);
            if(!UtilFastClick.isClickAllowed()) return;

            new AgreementDialog(v.getContext()).show();
        }

    }
}
