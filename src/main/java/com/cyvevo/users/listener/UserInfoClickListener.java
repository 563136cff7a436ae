/*
 * Handles clicks on the user-data screen. The birthday field opens a date picker that saves on
 * confirm. The avatar opens a bottom popup, after a permission check, whose two items launch the
 * photo intents. Back returns to the main user fragment. The single shared instance also acts as
 * the popup's listener, so setPresenter must run before any click.
 */
package com.cyvevo.users.listener;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.frgbridge.FragmentBridgeImpl;
import com.cyvevo.api.utils.OpenSystemIntent;
import com.cyvevo.api.widget.dialog.ListPickDialog;
import com.cyvevo.api.widget.pop.BottomItemPop;
import com.cyvevo.users.R;
import com.cyvevo.users.presenter.UserDataPresenter;
import com.cyvevo.users.view.fragment.UserMainFragment;

/**
 *  用户信息监听类
 */
public class UserInfoClickListener extends PresenterClickListener<UserDataPresenter> implements BottomItemPop.OnPopTopItemClickListener,BottomItemPop.OnPopDownItemClickListener{

    private static UserInfoClickListener Instance;
    private UserInfoClickListener(){}

    public static synchronized UserInfoClickListener getInstance() {
        if(Instance == null){
            Instance = new UserInfoClickListener();
        }
        return Instance;
    }

    /**
     * Kept on the singleton between dialogs; the dialog's confirm sets it to the shown date first.
     */
    private String birthday ;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The picked date is joined without zero padding: year 1990, month 5, day 3 become
        // "1990-5-3". Cancel does nothing.
        if(v.getId() == R.id.user_data_birthday_tv){
            //日期选择器
            new ListPickDialog.Builder<>(getPresenter().getContext())
                    .initTitle(getPresenter().getContext().getString(R.string.birthday_select_title))
                    .onDateSelectedListener((year, month, day) -> birthday = year+"-"+month+"-"+day)
                    .initCancelClick(view -> {})
                    .initCountersignClick(view -> getPresenter().getView().saveBirthday(birthday))
                    .create()
                    .show();
        }else if(v.getId() == R.id.user_setting_icon_img){

            // Stops here when the presenter's permission check fails, so no popup appears.
            if(!getPresenter().PermissionDetection()) return;

            BottomItemPop popupWindowItem = new BottomItemPop(getPresenter().getContext());
            popupWindowItem.setOnTopItemClickListener(this);
            popupWindowItem.setOnDownItemClickListener(this);
            // Anchored to the clicked view's window and shown at the bottom, centered
            // horizontally, with no offset.
            popupWindowItem.showAtLocation(v,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        }else if(v.getId() == R.id.user_title_back){

            new FragmentBridgeImpl((BaseActivity) getPresenter().getContext())
                    .init(new UserMainFragment(), ((BaseActivity) getPresenter().getContext()).initFragmentId()).replace();
        }
    }


    @Override
    public void onTopItemClick() {
        // Requires the presenter's context to be an Activity, since the intent helpers take one.
        OpenSystemIntent.takePhoto((Activity) getPresenter().getContext());
    }

    @Override
    public void onDownItemClick() {
        OpenSystemIntent.usePhoto((Activity) getPresenter().getContext());
    }
}
