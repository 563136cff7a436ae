/*
 * Portrait-only activity that hosts ClassAttendFragment in its frame layout and gives its logic to
 * ClassAttendPresenterAct. The static intentActivity is the way in. It splits a comma-separated
 * login string, passes the channel and token as extras, and stores the student and teacher ids in
 * SocketTypeFactory. It also stores those ids in the static fields of HeartbeatThread and
 * CheckConnThread, which later socket messages read.
 */
package com.cyvevo.classes.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.classes.R;
import com.cyvevo.classes.factory.impl.SocketTypeFactory;
import com.cyvevo.classes.presenter.impl.ClassAttendPresenterAct;
import com.cyvevo.classes.thread.CheckConnThread;
import com.cyvevo.classes.thread.HeartbeatThread;
import com.cyvevo.classes.ui.IClassAttendActivityUI;
import com.cyvevo.classes.view.fragment.ClassAttendFragment;

public class ClassAttendActivity extends BaseActivity<IClassAttendActivityUI, ClassAttendPresenterAct>
        implements IClassAttendActivityUI {

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void initView() {
        // Asks for portrait only when another orientation is currently requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void intentActivity(Activity activity, String loginInfo) {
        // Needs at least four comma-separated fields, or indexing throws
        // ArrayIndexOutOfBoundsException. For example, ch1,tok1,s1,t1 gives CHANNEL_ID ch1, TOKEN
        // tok1, student id s1 and teacher id t1.
        String[] key = loginInfo.split(",");
        Intent     intentMain = new Intent(activity, ClassAttendActivity.class);
        intentMain.putExtra("CHANNEL_ID", key[0]);
        SocketTypeFactory.getInstance().reSetId(key[2], key[3]);
        intentMain.putExtra("TOKEN", key[1]);
        activity.startActivity(intentMain);
        // These static ids are used by every later heartbeat and connection-check message until
        // the next call replaces them.
        HeartbeatThread.setStudentId(key[2]);
        HeartbeatThread.setTeacherId(key[3]);
        CheckConnThread.setStudentId(key[2]);
    }

    @Override
    public BaseFragment initFragment() {
        return new ClassAttendFragment();
    }

    @Override
    public int initFragmentId() {
        return R.id.class_attend_frame_layout;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public ClassAttendPresenterAct createPresenter() {
        return new ClassAttendPresenterAct(this);
    }

    @Override
    protected IClassAttendActivityUI bindView() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.class_attend_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initOnClicked() {
    }

}
