package com.cyvevo.api.base.view.activity;

import com.cyvevo.api.base.view.BaseView;
import com.cyvevo.api.mvp.presenter.impl.PresenterCenter;

/**
 * 顶级Activity
 */

public abstract class BaseActivity<V extends BaseView, P extends PresenterCenter> extends FrameActivity<V, P> {
}
