/*
 * Presenter contract for a class list fragment: load classes, check the app version, join a live
 * channel, fetch its token, run network detection, and start a pager.
 */
package com.cyvevo.classes.presenter;

import com.cyvevo.api.widget.IQBViewPager;
import com.cyvevo.classes.view.wight.NetDetectionDialog;

public interface IMyClassPresenterFrg {

    void loadClassList();

    void appUpData();

    void joinChannel(String liveRecordId);

    void getLiveToken(String channel);

    void initNetwork(NetDetectionDialog netDetectionDialog);

    void startPager(IQBViewPager pager);
}
