/*
 * Handles the class list screen through one shared instance: taps on list items and icons, long
 * presses on class names, pull-to-refresh and a throttled touch shortcut. Taps open the calendar
 * or prepare screens, join a channel whose id is held in the view's tag, or open a network check
 * dialog. A long press shows the view's full text in a popup, which clickRemove later dismisses.
 * ClassMainActivityClick sets isClick. When it is true, a touch that passes the fast-click check
 * opens a private page through ARouter.
 */
package com.cyvevo.classes.clicklisten;

import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.cyvevo.api.utils.LongClickUtils;
import com.cyvevo.api.utils.SPHelper;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.api.utils.UtilFastClick;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.classes.R;
import com.cyvevo.classes.presenter.impl.ClassMainPresenterFrg;
import com.cyvevo.classes.view.activity.ClassCustomActivity;
import com.cyvevo.classes.view.activity.ClassPrepareActivity;
import com.cyvevo.classes.view.wight.NetDetectionDialog;

public class ClassMainFragmentClick extends BaseOnClick<ClassMainPresenterFrg>
        implements SwipeRefreshLayout.OnRefreshListener, LongClickUtils.ViewLongClick,
        View.OnTouchListener{

    private static ClassMainFragmentClick mClassMainFragmentClick ;
    /**
     * The last popup made by onLongClick, kept so that clickRemove can dismiss it. It is null
     * until the first long press.
     */
    private PopupWindow namePopup;
    /**
     * Set by ClassMainActivityClick: true while the class tab is active, false on the other tabs.
     * onTouch does nothing while it is false.
     */
    private boolean isClick = false;

    private ClassMainFragmentClick(){}

    public static synchronized ClassMainFragmentClick getInstance() {
        if (mClassMainFragmentClick == null){
            mClassMainFragmentClick = new ClassMainFragmentClick();
        }
        return mClassMainFragmentClick;
    }

    @Override
    public void clickRemove() {
        // With no long press yet there is no popup, so there is nothing to dismiss.
        if (namePopup != null) {
            namePopup.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.calendar_icon){
            ClassCustomActivity.intentActivity((Activity) getPresenter().getContext());
        }else if (view.getId() == R.id.list_item_class_prepare){
            ClassPrepareActivity.intentActivity((Activity) getPresenter().getContext(),false);
        }else if (view.getId() == R.id.list_item_class_join){
            // The tag holds the channel id and must be non-null, because toString is called on it.
            // An empty id shows a toast saying the teacher has not started the class or the room
            // is full, and stops there.
            if (TextUtils.isEmpty(view.getTag().toString())){
                ToastUtils.showShort("老师暂未开课或教室已满，请稍后再试！");
                return;
            }
            getPresenter().joinChannel((String) view.getTag());
        }else if (view.getId() == R.id.text_net_icon){
            // The dialog is shown first and then passed to the presenter's initNetwork.
            NetDetectionDialog dialog = new NetDetectionDialog(getPresenter().getContext());
            dialog.show();
            getPresenter().initNetwork(dialog);
        }
    }

    @Override
    public void onLongClick(View v) {
        // The view's context must be an Activity and the view must be a TextView, because its text
        // is copied into the popup.
        View popView = ((Activity)v.getContext()).getLayoutInflater().inflate(R.layout.class_class_name_pp,null);
        IQBTextView content = popView.findViewById(R.id.class_class_name_tv);
        content.setText(((TextView)v).getText());

        // The popup wraps its content and is focusable. Outside touches are allowed, and the
        // transparent ColorDrawable(0) background lets a touch outside dismiss it.
        namePopup = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        namePopup.setOutsideTouchable(true);
        namePopup.setBackgroundDrawable(new ColorDrawable(0));
        namePopup.setTouchable(true);

        // The popup is moved up by the y200 dimension from its usual spot under the view.
        int height = v.getContext().getResources().getDimensionPixelSize(R.dimen.y200);
        namePopup.showAsDropDown(v,0,-height);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the class list through the presenter.
        getPresenter().loadClassList();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //设置快速点击延迟
        UtilFastClick.setMinClickDelayTime(1000);
        // The minimum delay is set to 1000 ms again on every touch before the check. A second
        // touch within that window returns at once.
        if (!UtilFastClick.isClickAllowed()){
            //点击太快--时间没到
            return false;
        }
        // The shortcut works only while the class tab is active.
        if (!isClick)
            return  false ;
        // Opens the private page route with a fixed title and the stored server address as its
        // URL.
        Postcard postcard = ARouter.getInstance().build("/user/iqb/activity/private");
        postcard.withString("TITLE", "示例");
        postcard.withString("URL", SPHelper.getServerAddress());
        postcard.navigation();
        // Every path returns false, so the touch is never consumed and the view's normal touch
        // handling still runs.
        return  false ;
    }

    public void setIsClick(boolean click){
        isClick = click;
    }
}
