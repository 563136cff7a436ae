/*
 * Handles clicks on the third profile screen. The avatar opens a photo-source popup once
 * permissions pass, and the login button routes to the main page. The birthday row opens a date
 * picker whose confirm sends the date to the presenter. The sex row opens a two-item popup that
 * saves the chosen label. One shared instance keeps the picked birthday between dialogs and needs
 * its presenter set before any click.
 */
package com.cyvevo.login.presenter;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.cyvevo.api.utils.OpenSystemIntent;
import com.cyvevo.api.widget.dialog.ListPickDialog;
import com.cyvevo.api.widget.pop.BottomItemPop;
import com.cyvevo.login.R;
import com.cyvevo.login.presenter2.ImproveDataThreePresenter;

public class UserInfoClickListener extends PresenterClickListener<ImproveDataThreePresenter>
        implements BottomItemPop.OnPopTopItemClickListener, BottomItemPop.OnPopDownItemClickListener {

    /**
     * Written by the date callback and read by the confirm. It stays on the shared instance, so it
     * holds the last picked value until the next pick.
     */
    private String birthday;
    private static UserInfoClickListener instance;

    public static synchronized UserInfoClickListener getInstance() {
        if (instance == null) instance = new UserInfoClickListener();
        return instance;
    }

    private UserInfoClickListener() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.user_icon_img){
            // Returns before building the popup when the permission check fails.
            if (!getPresenter().PermissionDetection()) return;

            BottomItemPop pop = new BottomItemPop(getPresenter().getContext());
            // This listener serves both popup items, so the top item calls takePhoto and the
            // bottom one calls usePhoto.
            pop.setOnTopItemClickListener(this);
            pop.setOnDownItemClickListener(this);
            pop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }else if (v.getId() == R.id.login_bt){
            ARouter.getInstance().build("/class/iqb/activity/main").navigation();
        }else if (v.getId() == R.id.login_improve_three_birthday_layout){
            new ListPickDialog.Builder<>(getPresenter().getContext())
                    .initTitle(getPresenter().getContext().getString(R.string.birthday_select_title))
                    .onDateSelectedListener((year, month, day) -> {
                        // Unpadded, e.g. 2001, 3, 7 gives "2001-3-7". The confirm hands on the
                        // shown date first.
                        birthday = year + "-" + month + "-" + day;
                    })
                    .initCancelClick(v1 -> {})
                    .initCountersignClick(v1 -> {
                        getPresenter().showBirthday(birthday);
                    })
                    .create()
                    .show();
        } else if (v.getId() == R.id.login_improve_three_six_layout) {
            // The popup gets its own two labels. Anonymous listeners keep these picks from
            // reaching the photo callbacks below.
            BottomItemPop pop = new BottomItemPop(getPresenter().getContext(), "男", "女");
            pop.setOnTopItemClickListener(new BottomItemPop.OnPopTopItemClickListener() {
                @Override
                public void onTopItemClick() {
                    // The saved value is the same label shown on the top item.
                    getPresenter().saveSex("男");
                }
            });
            pop.setOnDownItemClickListener(new BottomItemPop.OnPopDownItemClickListener() {
                @Override
                public void onDownItemClick() {
                    // Likewise, the bottom label is saved as given.
                    getPresenter().saveSex("女");
                }
            });
            pop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onTopItemClick() {
        // Casts the presenter's context, so it must be an Activity.
        OpenSystemIntent.takePhoto((Activity) getPresenter().getContext());
    }

    @Override
    public void onDownItemClick() {
        OpenSystemIntent.usePhoto((Activity) getPresenter().getContext());
    }
}
