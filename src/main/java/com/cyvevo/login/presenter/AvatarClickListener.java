/*
 * Handles clicks on the avatar screen. Tapping the avatar, once the presenter's permission check
 * passes, shows a bottom popup whose two items start the camera or the photo picker. The login
 * button goes to the main route. The listener registers itself for both popup items, so one shared
 * instance serves both popup clicks and view clicks.
 */
package com.cyvevo.login.presenter;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.cyvevo.api.utils.OpenSystemIntent;
import com.cyvevo.api.widget.pop.BottomItemPop;
import com.cyvevo.login.R;
import com.cyvevo.login.presenter2.ImproveDataTwoPresenter;

public class AvatarClickListener extends PresenterClickListener<ImproveDataTwoPresenter>
        implements BottomItemPop.OnPopTopItemClickListener, BottomItemPop.OnPopDownItemClickListener {

    private static AvatarClickListener instance;

    public static synchronized AvatarClickListener getInstance() {
        if (instance == null) instance = new AvatarClickListener();
        return instance;
    }

    private AvatarClickListener() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.user_icon_img){
            // Stops here when the permission check fails, so no popup appears.
            if (!getPresenter().PermissionDetection()) return;

            BottomItemPop pop = new BottomItemPop(getPresenter().getContext());
            pop.setOnTopItemClickListener(this);
            pop.setOnDownItemClickListener(this);
            pop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }else if (v.getId() == R.id.login_bt){
            ARouter.getInstance().build("/class/iqb/activity/main").navigation();
        }
    }

    @Override
    public void onTopItemClick() {
        // The presenter's context must be an Activity, or this cast throws.
        OpenSystemIntent.takePhoto((Activity) getPresenter().getContext());
    }

    @Override
    public void onDownItemClick() {
        OpenSystemIntent.usePhoto((Activity) getPresenter().getContext());
    }
}
