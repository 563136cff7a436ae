/*
 * Main screen activity that binds itself as the view of ClassMainPresenterAct through
 * BaseActivity's hooks: the layout, view binding, presenter and fragment container. initData asks
 * the presenter for the student's data. initOnClicked gives the presenter to the shared
 * ClassMainActivityClick listener, attaches that listener to the tab group, and then checks the
 * first tab.
 */
package com.cyvevo.classes.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.classes.R;
import com.cyvevo.classes.clicklisten.ClassMainActivityClick;
import com.cyvevo.classes.presenter.impl.ClassMainPresenterAct;
import com.cyvevo.classes.ui.IClassMainActivityUI;

/**
 * The main screen: three tabs (my classes, parent, me) at the bottom, each showing its fragment
 * above them. It opens on "my classes".
 */
@Route(path = "/class/iqb/activity/main")
public class ClassMainActivity extends BaseActivity<IClassMainActivityUI, ClassMainPresenterAct>
        implements IClassMainActivityUI {

    public static void intentActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ClassMainActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.class_main_activity;
    }

    @Override
    protected IClassMainActivityUI bindView() {
        return this;
    }

    @Override
    public ClassMainPresenterAct createPresenter() {
        return new ClassMainPresenterAct(this);
    }

    /**
     * None here: checking the first tab (initOnClicked) puts its fragment in.
     */
    @Override
    public BaseFragment initFragment() {
        return null;
    }

    @Override
    public int initFragmentId() {
        return R.id.class_main_frame;
    }

    @Override
    public void initData() {
        getPresenter().getStudentData();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initOnClicked() {
        // The presenter goes in first, because the listener acts through it.
        ClassMainActivityClick.getInstance().initPresenter(getPresenter());
        RadioGroup tabs = findViewById(R.id.class_main_radio_group);
        // The listener must be attached before the first tab is checked, so that the check reaches
        // it and the first fragment is shown.
        tabs.setOnCheckedChangeListener(ClassMainActivityClick.getInstance());
        ((RadioButton) findViewById(R.id.my_class_bt)).setChecked(true);
    }
}
