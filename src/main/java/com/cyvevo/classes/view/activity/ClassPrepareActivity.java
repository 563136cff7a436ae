/*
 * Opens the class preparation screen and connects it to its presenter. intentActivity starts the
 * activity with a boolean extra. The base activity then receives this activity's layout, the
 * activity itself as the view, the presenter, and a ClassPrepareFragment together with the frame
 * that holds it. initOnClicked hands the presenter to the click handler.
 */
package com.cyvevo.classes.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.cyvevo.api.base.view.activity.BaseActivity;
import com.cyvevo.api.base.view.fragment.BaseFragment;
import com.cyvevo.classes.R;
import com.cyvevo.classes.clicklisten.ClassPrepareActClick;
import com.cyvevo.classes.presenter.impl.ClassPreparePresenterAct;
import com.cyvevo.classes.ui.IClassPrepareActivityUI;
import com.cyvevo.classes.view.fragment.ClassPrepareFragment;

/**
 * Class preparation: the pictures a student prepares for a class, with the album and the
 * picture viewer in the same container. The "type" extra is true in a live class.
 */
public class ClassPrepareActivity extends BaseActivity<IClassPrepareActivityUI, ClassPreparePresenterAct>
        implements IClassPrepareActivityUI {

    /**
     * The flag travels as the boolean extra "type". This class never reads it back, so whatever
     * reads it must use the same key.
     */
    public static void intentActivity(Activity activity, boolean type) {
        Intent intent = new Intent(activity, ClassPrepareActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.class_prepare_activity;
    }

    @Override
    protected IClassPrepareActivityUI bindView() {
        return this;
    }

    @Override
    public ClassPreparePresenterAct createPresenter() {
        return new ClassPreparePresenterAct(this);
    }

    @Override
    public BaseFragment initFragment() {
        return new ClassPrepareFragment();
    }

    @Override
    public int initFragmentId() {
        return R.id.class_prepare_frame;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initOnClicked() {
        // The click handler comes from getInstance, so the presenter is handed to a shared object
        // rather than to one made for this screen.
        ClassPrepareActClick.getInstance().initPresenter(getPresenter());
    }
}
